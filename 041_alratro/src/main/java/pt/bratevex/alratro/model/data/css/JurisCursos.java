/*
 * Maps one row of the JurisCursos table, held in the alratro Hibernate session factory, to a bean
 * that can be read and written through typed accessors or by attribute name. Relations builds
 * property paths for criteria queries starting from FK(), and getDataSetInstance wraps the class,
 * that factory, the comma-joined key list and FieldAttributes in a HibernateDataSet. setAttribute
 * and setAttributeFromString pass names with a dotted prefix to the matching related bean,
 * creating it when absent, so a flat set of names can fill a whole object graph. Each of the four
 * related entities is held both as a bean reference and as an InstanceFromId key, and the typed
 * setters for those keys rebuild the bean.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table JurisCursos,
 * hibernate sessionFactory alratro.
 *
 **/
public class JurisCursos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<JurisCursos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String ACTIVO = "activo";
        public static final String ALTDADOS = "altDados";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String FUNCIONARIOSINSTANCEFROMID = "funcionariosInstanceFromId";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLELECTIVOINSTANCEFROMID = "tableLectivoInstanceFromId";
        public static final String TABLEREGCANDINSTANCEFROMID = "tableRegCandInstanceFromId";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String CURSOINSTITUICINSTANCEFROMID = "cursoInstituicInstanceFromId";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEREGCAND = "tableRegCand";

        /**
         * Lists only the nine scalar and key attributes, in the same order toString prints them;
         * the four bean references and CURSOINSTITUICINSTANCEFROMID are not included. Each call
         * builds and returns a new ArrayList.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ACTIVO);
            _fields.add(ALTDADOS);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(FUNCIONARIOSINSTANCEFROMID);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLELECTIVOINSTANCEFROMID);
            _fields.add(TABLEREGCANDINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * One instance is shared by every JurisCursos through getDefinitions and passed to each
     * HibernateDataSet that getDataSetInstance builds.
     */
    public static JurisCursosFieldAttributes FieldAttributes = new JurisCursosFieldAttributes();

    /**
     * Returns the shared static definitions, not a per-instance copy.
     */
    @Override
    public JurisCursosFieldAttributes getDefinitions() {
        return JurisCursos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for every path built by this object; FK passes null for the
         * root table.
         */
        public Relations(String currentPath) {
            super(JurisCursos.this, currentPath);
        }

        /**
         * Each method hands its own property name to buildPath, which joins it to currentPath to
         * form paths such as the "individuo.nome" style shown above.
         */
        public String ID() {
            return buildPath("id");
        }

        /**
         * A new CursoInstituic is created only because its Relations is an inner class and needs
         * an enclosing instance; the returned Relations starts from this path, so calls can be
         * chained across tables.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        /**
         * Same pattern as cursoInstituic, but the path runs through the key object
         * cursoInstituicInstanceFromId.
         */
        public pt.bratevex.alratro.model.data.css.CursoInstituicId.Relations cursoInstituicInstanceFromId() {
            pt.bratevex.alratro.model.data.css.CursoInstituicId c = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            return c.new Relations(buildPath("cursoInstituicInstanceFromId"));
        }

        /**
         * Relations to a bean in the csp package; the path continues through the funcionarios
         * property.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        /**
         * Relations to a bean in the cse package; the path continues through the tableLectivo
         * property.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Relations to TableRegCand; the path continues through the tableRegCand property.
         */
        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        /**
         * The remaining methods return plain String paths for scalar columns and keys, which
         * cannot be navigated further.
         */
        public String ACTIVO() {
            return buildPath("activo");
        }

        public String ALTDADOS() {
            return buildPath("altDados");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String FUNCIONARIOSINSTANCEFROMID() {
            return buildPath("funcionariosInstanceFromId");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLELECTIVOINSTANCEFROMID() {
            return buildPath("tableLectivoInstanceFromId");
        }

        public String TABLEREGCANDINSTANCEFROMID() {
            return buildPath("tableRegCandInstanceFromId");
        }

    }

    /**
     * Used only as the enclosing instance needed to create Relations from the static FK method;
     * its fields are not read.
     */
    private static JurisCursos dummyObj = new JurisCursos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations with a null prefix on each call, so paths start at this table's
        // own properties.
        return dummyObj.new Relations(null);
    }

    /**
     * Returns a new data set on each call.
     */
    public IDataSet<JurisCursos> getDataSet() {
        return JurisCursos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<JurisCursos> getDataSetInstance() {
        // The key list is passed as the text "id", since getPKFieldList holds Fields.ID as its
        // single entry.
        return new HibernateDataSet(JurisCursos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares names ignoring case and returns the field exactly as stored, bean references
     * included, without following dotted paths; a null or unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("altDados".equalsIgnoreCase(attributeName))
            return this.altDados;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursoInstituicInstanceFromId;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosInstanceFromId".equalsIgnoreCase(attributeName))
            return this.funcionariosInstanceFromId;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoInstanceFromId;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableRegCandInstanceFromId;
        return null;
    }

    /**
     * Each if is tested on its own rather than as an else chain, but at most one branch matches
     * any name. A value of the wrong type throws ClassCastException at its cast, and an unknown
     * name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        // The dotted prefix is matched with startsWith, so it is case-sensitive, unlike the exact
        // names. The split stops at the first dot, so "cursoInstituic.a.b" passes "a.b" to the
        // child bean. A missing child is created first, so a nested set always leaves this
        // reference non-null.
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Assigns only the key object; unlike setCursoInstituicInstanceFromId, it does not rebuild
        // cursoInstituic.
        if ("cursoInstituicInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursoInstituicInstanceFromId = (pt.bratevex.alratro.model.data.css.CursoInstituicId) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (String) attributeValue;
        if ("altDados".equalsIgnoreCase(attributeName))
            this.altDados = (String) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        // The three scalar keys below are stored without rebuilding their related beans, unlike
        // the typed setters with the same names.
        if ("funcionariosInstanceFromId".equalsIgnoreCase(attributeName))
            this.funcionariosInstanceFromId = (Long) attributeValue;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = (String) attributeValue;
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call and then shared; the method is synchronized so that
        // concurrent first calls create only one list. Every caller, getPKFields included, gets
        // this same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces, e.g. keys "a" and "b" would give "a,b"; with
        // the single key here the result is "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Gives null, since the attribute definitions name no description field.
     */
    public String getDescriptionField() {
        return JurisCursosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return JurisCursos.getPKFieldList();
    }

    /**
     * False here, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (JurisCursos.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath. Plain names are read through
     * getAttribute, with null becoming the empty string and other values trimmed, e.g. a value " S
     * " comes back as "S". A null name throws NullPointerException at contains.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Each related entity is held twice: as a bean reference and as an InstanceFromId key.
     * tableLectivoId is a separate String that no setter links to tableLectivo.
     */
    private Long id;
    private String activo;
    private String altDados;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private String tableLectivoInstanceFromId;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private Long tableRegCandInstanceFromId;
    /**
     * Filled lazily by getPKFieldList; read it through that method rather than directly.
     */
    private static java.util.List<String> pkFieldList;

    public JurisCursos() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * JurisCursos().setId(1L).setActivo(...).
     */
    public JurisCursos setId(Long id) {
        this.id = id;
        return this;
    }

    public String getActivo() {
        return this.activo;
    }

    public JurisCursos setActivo(String activo) {
        this.activo = activo;
        return this;
    }

    public String getAltDados() {
        return this.altDados;
    }

    public JurisCursos setAltDados(String altDados) {
        this.altDados = altDados;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public JurisCursos setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituicId getCursoInstituicInstanceFromId() {
        return this.cursoInstituicInstanceFromId;
    }

    /**
     * Also replaces cursoInstituic with a new bean built from the key, or clears it when the key
     * is null; setCursoInstituic only assigns the bean and leaves this key unchanged.
     */
    public JurisCursos setCursoInstituicInstanceFromId(pt.bratevex.alratro.model.data.css.CursoInstituicId cursoInstituicInstanceFromId) {
        this.cursoInstituicInstanceFromId = cursoInstituicInstanceFromId;
        this.cursoInstituic = cursoInstituicInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.CursoInstituic(cursoInstituicInstanceFromId);
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public JurisCursos setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public JurisCursos setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public JurisCursos setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosInstanceFromId() {
        return this.funcionariosInstanceFromId;
    }

    /**
     * Replaces funcionarios with a new Funcionarios whose code is this value, or clears it when
     * the key is null, so any earlier bean and its loaded state are dropped.
     */
    public JurisCursos setFuncionariosInstanceFromId(Long funcionariosInstanceFromId) {
        this.funcionariosInstanceFromId = funcionariosInstanceFromId;
        this.funcionarios = funcionariosInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.csp.Funcionarios().setCodeFuncionario(funcionariosInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public JurisCursos setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    /**
     * Only tableLectivoId changes; tableLectivo and tableLectivoInstanceFromId are left as they
     * are.
     */
    public JurisCursos setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public String getTableLectivoInstanceFromId() {
        return this.tableLectivoInstanceFromId;
    }

    /**
     * Replaces tableLectivo with a bean built from this String key, or clears it when the key is
     * null.
     */
    public JurisCursos setTableLectivoInstanceFromId(String tableLectivoInstanceFromId) {
        this.tableLectivoInstanceFromId = tableLectivoInstanceFromId;
        this.tableLectivo = tableLectivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public JurisCursos setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public Long getTableRegCandInstanceFromId() {
        return this.tableRegCandInstanceFromId;
    }

    /**
     * Replaces tableRegCand with a bean built from this Long key, or clears it when the key is
     * null.
     */
    public JurisCursos setTableRegCandInstanceFromId(Long tableRegCandInstanceFromId) {
        this.tableRegCandInstanceFromId = tableRegCandInstanceFromId;
        this.tableRegCand = tableRegCandInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.css.TableRegCand(tableRegCandInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hashCode in hex and then the nine attributes in Fields.values
        // order; related beans are not printed, so objects that differ only in those beans give
        // the same text after the prefix.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.ALTDADOS).append("='").append(getAltDados()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.FUNCIONARIOSINSTANCEFROMID).append("='").append(getFuncionariosInstanceFromId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLELECTIVOINSTANCEFROMID).append("='").append(getTableLectivoInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEREGCANDINSTANCEFROMID).append("='").append(getTableRegCandInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the whole toString text, including its hashCode prefix, so two objects match only
     * when their hashCodes and all nine printed values agree. The JurisCursos parameter makes this
     * an overload, not an override of Object.equals, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(JurisCursos other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into each field's type. For Long, date and bean fields a null or empty value
     * gives null, and Long text is trimmed first, e.g. " 42 " becomes 42, while non-numeric text
     * throws NumberFormatException. String fields keep the text exactly as given, the empty string
     * included.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituicInstanceFromId.")) {
            if (this.cursoInstituicInstanceFromId == null)
                this.cursoInstituicInstanceFromId = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.cursoInstituicInstanceFromId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain related name takes that bean's key as text and builds a new bean with only its
        // key set: "id" for CursoInstituic, "codeLectivo" for TableLectivo and "codeRegCand" for
        // TableRegCand. It replaces any existing bean, so nested values set earlier are dropped.
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue;
        if ("altDados".equalsIgnoreCase(attributeName))
            this.altDados = attributeValue;
        // The date text is handed to AttributeParser.toDate, so the accepted format is decided
        // there.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // As in setAttribute, the key is stored without rebuilding funcionarios.
        if ("funcionariosInstanceFromId".equalsIgnoreCase(attributeName))
            this.funcionariosInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = attributeValue;
        if ("tableRegCandInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableRegCandInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Uses getCurrentSession, so the session comes from the factory's current-session context and
     * is not opened here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
