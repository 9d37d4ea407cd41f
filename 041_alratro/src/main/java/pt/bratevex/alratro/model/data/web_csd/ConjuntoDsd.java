/*
 * Hibernate bean for a ConjuntoDsd row from the "alratro" session factory: scalar columns, four
 * single links and three sets of child rows. Besides chained setters, it offers access by name:
 * plain names match ignoring case, and dotted names such as "tableLectivo.x" are forwarded to the
 * linked bean, which is created if absent. setAttributeFromString does the same from text and
 * turns a bare link name into a new linked bean holding only its key. Relations and FK() build
 * criteria path strings, and static helpers fetch rows by id, opening a transaction only when none
 * is active.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConjuntoDsd,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConjuntoDsd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConjuntoDsd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * Each constant equals the bean property name used by the string-based accessors and by
         * toString.
         */
        public static final String CRIADOAUTO = "criadoAuto";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String PERIODOS = "periodos";
        public static final String USDPREENCHIDAS = "usdPreenchidas";
        public static final String TABLEDISCIP = "tableDiscip";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String VERSAOCONJUNTODSD = "versaoConjuntoDsd";
        public static final String CONJUNTODSDAREASES = "conjuntoDsdAreases";
        public static final String CONJUNTODSDCURSOSES = "conjuntoDsdCursoses";
        public static final String CONJUNTODSDDEPARTS = "conjuntoDsdDeparts";

        /**
         * Lists only the five scalar names; link and set names are left out, and toString prints
         * the same five. A new list is built on each call, so a caller may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CRIADOAUTO);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(PERIODOS);
            _fields.add(USDPREENCHIDAS);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances; getDefinitions returns this same object,
     * not a copy.
     */
    public static ConjuntoDsdFieldAttributes FieldAttributes = new ConjuntoDsdFieldAttributes();

    @Override
    public ConjuntoDsdFieldAttributes getDefinitions() {
        return ConjuntoDsd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix passed to buildPath; FK() passes null to start a path at this
         * bean.
         */
        public Relations(String currentPath) {
            super(ConjuntoDsd.this, currentPath);
        }

        /**
         * Relations is an inner class, so a throwaway TableDiscip is created only to be its
         * enclosing instance. The returned Relations carries this path extended by "tableDiscip",
         * so chained calls walk the object graph. The other link and set methods below follow the
         * same pattern.
         */
        public pt.bratevex.alratro.model.data.cse.TableDiscip.Relations tableDiscip() {
            pt.bratevex.alratro.model.data.cse.TableDiscip c = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            return c.new Relations(buildPath("tableDiscip"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd.Relations versaoConjuntoDsd() {
            pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd c = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            return c.new Relations(buildPath("versaoConjuntoDsd"));
        }

        public pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas.Relations conjuntoDsdAreases() {
            pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas c = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas();
            return c.new Relations(buildPath("conjuntoDsdAreases"));
        }

        public pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos.Relations conjuntoDsdCursoses() {
            pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos c = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos();
            return c.new Relations(buildPath("conjuntoDsdCursoses"));
        }

        public pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart.Relations conjuntoDsdDeparts() {
            pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart c = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart();
            return c.new Relations(buildPath("conjuntoDsdDeparts"));
        }

        /**
         * The upper-case methods end a path at a scalar column and return the path text instead of
         * another Relations.
         */
        public String CRIADOAUTO() {
            return buildPath("criadoAuto");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String PERIODOS() {
            return buildPath("periodos");
        }

        public String USDPREENCHIDAS() {
            return buildPath("usdPreenchidas");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create a Relations; nothing is ever
     * stored in it.
     */
    private static ConjuntoDsd dummyObj = new ConjuntoDsd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    /**
     * Each call creates a new data set through getDataSetInstance.
     */
    public IDataSet<ConjuntoDsd> getDataSet() {
        return ConjuntoDsd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConjuntoDsd> getDataSetInstance() {
        // The data set receives the key field names as one comma-joined string, here "id",
        // together with the shared definitions.
        return new HibernateDataSet(ConjuntoDsd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, so "ID" and "id" both return the id field; a null or
     * unknown name returns null and does not throw.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("conjuntoDsdAreases".equalsIgnoreCase(attributeName))
            return this.conjuntoDsdAreases;
        if ("conjuntoDsdCursoses".equalsIgnoreCase(attributeName))
            return this.conjuntoDsdCursoses;
        if ("conjuntoDsdDeparts".equalsIgnoreCase(attributeName))
            return this.conjuntoDsdDeparts;
        if ("criadoAuto".equalsIgnoreCase(attributeName))
            return this.criadoAuto;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("periodos".equalsIgnoreCase(attributeName))
            return this.periodos;
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            return this.tableDiscip;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("usdPreenchidas".equalsIgnoreCase(attributeName))
            return this.usdPreenchidas;
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName))
            return this.versaoConjuntoDsd;
        return null;
    }

    /**
     * Every test runs, with no else, but a name can match at most one of them. Plain names match
     * ignoring case, while the dotted forms use startsWith and so must match case exactly. Scalar
     * and link values are cast to the field type, so a value of another type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableDiscip".equalsIgnoreCase(attributeName))
            this.tableDiscip = (pt.bratevex.alratro.model.data.cse.TableDiscip) attributeValue;
        // Example: "tableDiscip.codeDiscip" is split at its first dot only, and "codeDiscip" is
        // set on the linked bean; a deeper path such as "tableDiscip.a.b" passes "a.b" on, so each
        // bean in the chain handles one level.
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            // A missing linked bean is created empty first, so a nested set never fails on null
            // and leaves a new bean in the link.
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName))
            this.versaoConjuntoDsd = (pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd) attributeValue;
        if (attributeName != null && attributeName.startsWith("versaoConjuntoDsd.")) {
            if (this.versaoConjuntoDsd == null)
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            this.versaoConjuntoDsd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("criadoAuto".equalsIgnoreCase(attributeName))
            this.criadoAuto = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("periodos".equalsIgnoreCase(attributeName))
            this.periodos = (String) attributeValue;
        if ("usdPreenchidas".equalsIgnoreCase(attributeName))
            this.usdPreenchidas = (String) attributeValue;
        // The set is stored as given, not copied. The generic cast is unchecked, so wrong element
        // types only show up when the set is read.
        if ("conjuntoDsdAreases".equalsIgnoreCase(attributeName))
            this.conjuntoDsdAreases = (java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas>) attributeValue;
        if ("conjuntoDsdCursoses".equalsIgnoreCase(attributeName))
            this.conjuntoDsdCursoses = (java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos>) attributeValue;
        if ("conjuntoDsdDeparts".equalsIgnoreCase(attributeName))
            this.conjuntoDsdDeparts = (java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. With the single key "id" the loop runs once and returns
     * "id"; a list holding x and y would give "x,y".
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static definitions class, so every instance reports the same description
     * field.
     */
    public String getDescriptionField() {
        return ConjuntoDsdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConjuntoDsd.getPKFieldList();
    }

    /**
     * Returns false as long as the key list holds only its single "id" entry.
     */
    public boolean isCompositePK() {
        return (ConjuntoDsd.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, since contains is called on it. Dotted paths go to the
     * inherited path parser. Other names are read through getAttribute: null becomes "" and any
     * other value becomes its trimmed text, so a descricao of " Abc " gives "Abc".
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

    private java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas> conjuntoDsdAreases;
    private java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos> conjuntoDsdCursoses;
    private java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart> conjuntoDsdDeparts;
    private String criadoAuto;
    private String descricao;
    private Long id;
    private String periodos;
    private pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String usdPreenchidas;
    private pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd versaoConjuntoDsd;
    /**
     * Shared by all instances and filled on the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ConjuntoDsd() {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public ConjuntoDsd(Long id) {
        this.id = id;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas> getConjuntoDsdAreases() {
        return this.conjuntoDsdAreases;
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public ConjuntoDsd setConjuntoDsdAreases(java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas> conjuntoDsdAreases) {
        this.conjuntoDsdAreases = conjuntoDsdAreases;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos> getConjuntoDsdCursoses() {
        return this.conjuntoDsdCursoses;
    }

    public ConjuntoDsd setConjuntoDsdCursoses(java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos> conjuntoDsdCursoses) {
        this.conjuntoDsdCursoses = conjuntoDsdCursoses;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart> getConjuntoDsdDeparts() {
        return this.conjuntoDsdDeparts;
    }

    public ConjuntoDsd setConjuntoDsdDeparts(java.util.Set<pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart> conjuntoDsdDeparts) {
        this.conjuntoDsdDeparts = conjuntoDsdDeparts;
        return this;
    }

    public String getCriadoAuto() {
        return this.criadoAuto;
    }

    public ConjuntoDsd setCriadoAuto(String criadoAuto) {
        this.criadoAuto = criadoAuto;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ConjuntoDsd setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ConjuntoDsd setId(Long id) {
        this.id = id;
        return this;
    }

    public String getPeriodos() {
        return this.periodos;
    }

    public ConjuntoDsd setPeriodos(String periodos) {
        this.periodos = periodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableDiscip getTableDiscip() {
        return this.tableDiscip;
    }

    public ConjuntoDsd setTableDiscip(pt.bratevex.alratro.model.data.cse.TableDiscip tableDiscip) {
        this.tableDiscip = tableDiscip;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public ConjuntoDsd setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public ConjuntoDsd setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getUsdPreenchidas() {
        return this.usdPreenchidas;
    }

    public ConjuntoDsd setUsdPreenchidas(String usdPreenchidas) {
        this.usdPreenchidas = usdPreenchidas;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd getVersaoConjuntoDsd() {
        return this.versaoConjuntoDsd;
    }

    public ConjuntoDsd setVersaoConjuntoDsd(pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd versaoConjuntoDsd) {
        this.versaoConjuntoDsd = versaoConjuntoDsd;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hash code in hex and the five scalar values in single quotes.
        // Link and set fields are not read, so printing never walks into related rows.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CRIADOAUTO).append("='").append(getCriadoAuto()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.PERIODOS).append("='").append(getPeriodos()).append("' ");
        buffer.append(Fields.USDPREENCHIDAS).append("='").append(getUsdPreenchidas()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * True only when both beans print the same text, which includes the hash code as well as the
     * five scalar values; a null argument throws NullPointerException.
     */
    public boolean equals(ConjuntoDsd other) {
        return toString().equals(other.toString());
    }

    /**
     * As in setAttribute, every test runs, a name matches at most one, and the dotted forms need
     * exact case. They recurse into the linked bean's own text setter, creating the bean first if
     * it is absent.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableDiscip.")) {
            if (this.tableDiscip == null)
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
            this.tableDiscip.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("versaoConjuntoDsd.")) {
            if (this.versaoConjuntoDsd == null)
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
            this.versaoConjuntoDsd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name takes the linked row's key as text. Null or "" clears the link; any
        // other text replaces the link with a new TableDiscip whose codeDiscip is set from that
        // text, dropping whatever bean was held before. The next three links do the same with
        // codeInstituic, codeLectivo and id.
        if ("tableDiscip".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableDiscip = null;
            else {
                this.tableDiscip = new pt.bratevex.alratro.model.data.cse.TableDiscip();
                this.tableDiscip.setAttributeFromString("codeDiscip", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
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
        if ("versaoConjuntoDsd".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.versaoConjuntoDsd = null;
            else {
                this.versaoConjuntoDsd = new pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd();
                this.versaoConjuntoDsd.setAttributeFromString("id", attributeValue);
            }
        }
        // String columns are stored exactly as given, so "" stays "" and does not become null.
        if ("criadoAuto".equalsIgnoreCase(attributeName))
            this.criadoAuto = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // Null or "" gives null. Other text is trimmed and parsed, so " 42 " gives 42L; text that
        // is not a whole number, including blanks that trim to "", makes Long.valueOf throw
        // NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("periodos".equalsIgnoreCase(attributeName))
            this.periodos = attributeValue;
        if ("usdPreenchidas".equalsIgnoreCase(attributeName))
            this.usdPreenchidas = attributeValue;
    }

    /**
     * Returns the factory's session for the current context rather than opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. Session.load may hand back an uninitialised proxy
     * without querying, so a missing row only fails when the proxy is first used. A null id
     * returns null and never reaches Hibernate.
     */
    public static ConjuntoDsd getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ConjuntoDsd) session.load(ConjuntoDsd.class, id);
    }

    public static ConjuntoDsd getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a caller's transaction is already running, so this method commits only a
        // transaction it began itself and leaves an outer one open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsd result = (ConjuntoDsd) session.load(ConjuntoDsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads the row, or takes it from the session cache, and returns null when no row
     * has this id, unlike getProxy.
     */
    public static ConjuntoDsd getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ConjuntoDsd) session.get(ConjuntoDsd.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but it uses Session.get, so the row is actually
     * read and a missing id yields null.
     */
    public static ConjuntoDsd getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsd result = (ConjuntoDsd) session.get(ConjuntoDsd.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
