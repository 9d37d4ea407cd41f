/*
 * Maps one row of the CursoAnoLetivo table and gives both typed and name-driven access to its
 * values. Scalars and relations live in private fields reached three ways: fluent typed setters,
 * setAttribute for already-typed values, and setAttributeFromString for text. The last two match
 * plain names case-insensitively and pass names prefixed "cursos." or "tableLectivo." down to the
 * related bean. Relations and FK() build criteria path strings, while getDataSetInstance, getProxy
 * and getInstance reach rows through the session factory named by SESSION_FACTORY_NAME. Metadata
 * comes from the shared CursoAnoLetivoFieldAttributes instance, and the only primary key is id.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CursoAnoLetivo,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoAnoLetivo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoAnoLetivo>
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
         * These constants are the same names matched by getAttributeNoGraphNavigation,
         * setAttribute and setAttributeFromString; ID is also the sole entry of the primary key
         * list.
         */
        public static final String DATEINICIOENTFA = "dateInicioEntFa";
        public static final String DATELIMENTFA = "dateLimEntFa";
        public static final String ATIVOFA = "ativoFa";
        public static final String CURSOSID = "cursosId";
        public static final String CURSOSINSTANCEFROMID = "cursosInstanceFromId";
        public static final String CURSOSPROXYFROMID = "cursosProxyFromId";
        public static final String EXPORTARGUIACURSOS = "exportarGuiaCursos";
        public static final String ID = "id";
        public static final String TABLELECTIVOID = "tableLectivoId";
        public static final String TABLELECTIVOINSTANCEFROMID = "tableLectivoInstanceFromId";
        public static final String TABLELECTIVOPROXYFROMID = "tableLectivoProxyFromId";
        public static final String CURSOS = "cursos";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String CURSOANOLETIVOPERIODOS = "cursoAnoLetivoPeriodos";
        public static final String DEFPRORROGACAOS = "defProrrogacaos";

        /**
         * Returns a new list on each call holding only the eleven non-relation names in
         * declaration order; CURSOS, TABLELECTIVO, CURSOANOLETIVOPERIODOS and DEFPRORROGACAOS are
         * left out, so a caller iterating it never reaches a related bean or set.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEINICIOENTFA);
            _fields.add(DATELIMENTFA);
            _fields.add(ATIVOFA);
            _fields.add(CURSOSID);
            _fields.add(CURSOSINSTANCEFROMID);
            _fields.add(CURSOSPROXYFROMID);
            _fields.add(EXPORTARGUIACURSOS);
            _fields.add(ID);
            _fields.add(TABLELECTIVOID);
            _fields.add(TABLELECTIVOINSTANCEFROMID);
            _fields.add(TABLELECTIVOPROXYFROMID);
            return _fields;
        }
    }

    /**
     * One metadata instance shared by all beans: every getDefinitions call returns it and every
     * HibernateDataSet built by getDataSetInstance receives it.
     */
    public static CursoAnoLetivoFieldAttributes FieldAttributes = new CursoAnoLetivoFieldAttributes();

    @Override
    public CursoAnoLetivoFieldAttributes getDefinitions() {
        return CursoAnoLetivo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to this enclosing bean; FK() passes null here for the starting
         * entity.
         */
        public Relations(String currentPath) {
            super(CursoAnoLetivo.this, currentPath);
        }

        /**
         * Each String method appends one attribute name to the current path through the inherited
         * buildPath; no field value is read.
         */
        public String DATEINICIOENTFA() {
            return buildPath("dateInicioEntFa");
        }

        public String DATELIMENTFA() {
            return buildPath("dateLimEntFa");
        }

        /**
         * Relations is an inner, non-static class, so a throwaway Cursos is created only to act as
         * its enclosing instance; the returned builder carries the path extended by "cursos", and
         * calls chained on it continue from that prefix.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        /**
         * Same pattern as cursos(): the new TableLectivo exists only as the enclosing instance for
         * its Relations.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        /**
         * Navigates into the set-valued relation; the path names the collection, and the new
         * CursoAnoLetivoPeriodo serves only as enclosing instance.
         */
        public pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo.Relations cursoAnoLetivoPeriodos() {
            pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo c = new pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo();
            return c.new Relations(buildPath("cursoAnoLetivoPeriodos"));
        }

        /**
         * The related type lives in package cse_mestrados; otherwise this works like the other
         * navigation methods.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao.Relations defProrrogacaos() {
            pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao c = new pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao();
            return c.new Relations(buildPath("defProrrogacaos"));
        }

        public String ATIVOFA() {
            return buildPath("ativoFa");
        }

        public String CURSOSID() {
            return buildPath("cursosId");
        }

        public String CURSOSINSTANCEFROMID() {
            return buildPath("cursosInstanceFromId");
        }

        public String CURSOSPROXYFROMID() {
            return buildPath("cursosProxyFromId");
        }

        public String EXPORTARGUIACURSOS() {
            return buildPath("exportarGuiaCursos");
        }

        public String ID() {
            return buildPath("id");
        }

        public String TABLELECTIVOID() {
            return buildPath("tableLectivoId");
        }

        public String TABLELECTIVOINSTANCEFROMID() {
            return buildPath("tableLectivoInstanceFromId");
        }

        public String TABLELECTIVOPROXYFROMID() {
            return buildPath("tableLectivoProxyFromId");
        }

    }

    /**
     * Held only so the static FK() has an enclosing instance for the inner Relations class; it
     * carries no data and is created when the class initializes.
     */
    private static CursoAnoLetivo dummyObj = new CursoAnoLetivo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null starting path, all sharing dummyObj as
        // enclosing instance.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call builds a new data set instead of reusing one.
     */
    public IDataSet<CursoAnoLetivo> getDataSet() {
        return CursoAnoLetivo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoAnoLetivo> getDataSetInstance() {
        // The key argument comes from getPKFieldListAsString, which yields "id" here, and the
        // factory is looked up by SESSION_FACTORY_NAME on each call, so reassigning that static
        // field changes where later data sets read from.
        return new HibernateDataSet(CursoAnoLetivo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads direct fields only, matching the name case-insensitively, so "ID" and "id" both return
     * this.id, while a dotted name such as "cursos.codeCurso" matches nothing. Null comes back
     * both for an unknown name and for a field that holds null, so callers cannot tell the two
     * apart. Relation names return the related bean or the set reference itself.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateInicioEntFa".equalsIgnoreCase(attributeName))
            return this.dateInicioEntFa;
        if ("dateLimEntFa".equalsIgnoreCase(attributeName))
            return this.dateLimEntFa;
        if ("ativoFa".equalsIgnoreCase(attributeName))
            return this.ativoFa;
        if ("cursoAnoLetivoPeriodos".equalsIgnoreCase(attributeName))
            return this.cursoAnoLetivoPeriodos;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("cursosId".equalsIgnoreCase(attributeName))
            return this.cursosId;
        if ("cursosInstanceFromId".equalsIgnoreCase(attributeName))
            return this.cursosInstanceFromId;
        if ("cursosProxyFromId".equalsIgnoreCase(attributeName))
            return this.cursosProxyFromId;
        if ("defProrrogacaos".equalsIgnoreCase(attributeName))
            return this.defProrrogacaos;
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            return this.exportarGuiaCursos;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            return this.tableLectivoId;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoInstanceFromId;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableLectivoProxyFromId;
        return null;
    }

    /**
     * Takes an already-typed value and casts it to the field's type, so a value of another class
     * throws ClassCastException; an unknown name is ignored. No branch returns early, but no plain
     * name starts with either dotted prefix, so at most one branch fires. Unlike the typed
     * setters, setting cursosInstanceFromId, cursosProxyFromId or their tableLectivo counterparts
     * here leaves the related bean unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dateInicioEntFa".equalsIgnoreCase(attributeName))
            this.dateInicioEntFa = (java.util.Date) attributeValue;
        if ("dateLimEntFa".equalsIgnoreCase(attributeName))
            this.dateLimEntFa = (java.util.Date) attributeValue;
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        // This prefix test is case-sensitive, unlike the plain names: "cursos.codeCurso" is
        // forwarded as "codeCurso" to cursos, which is created empty if missing, while
        // "CURSOS.codeCurso" is ignored. The split limit of 2 keeps deeper paths whole, so
        // "cursos.a.b" passes "a.b" on.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        // Same forwarding for tableLectivo: "tableLectivo.codeLectivo" reaches the related
        // TableLectivo as "codeLectivo".
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativoFa".equalsIgnoreCase(attributeName))
            this.ativoFa = (String) attributeValue;
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = (Long) attributeValue;
        if ("cursosInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursosInstanceFromId = (Long) attributeValue;
        if ("cursosProxyFromId".equalsIgnoreCase(attributeName))
            this.cursosProxyFromId = (Long) attributeValue;
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            this.exportarGuiaCursos = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        // The tableLectivo id fields are Strings while the cursos id fields are Long, so passing a
        // Long for any of these three names throws ClassCastException.
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = (String) attributeValue;
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = (String) attributeValue;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = (String) attributeValue;
        // The cast checks only that the value is a Set; its element type is not verified at this
        // point.
        if ("cursoAnoLetivoPeriodos".equalsIgnoreCase(attributeName))
            this.cursoAnoLetivoPeriodos = (java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo>) attributeValue;
        if ("defProrrogacaos".equalsIgnoreCase(attributeName))
            this.defProrrogacaos = (java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the key list lazily on the first call; synchronized so that concurrent first
        // calls create it only once. Callers get the cached list itself, so adding or removing an
        // entry changes the key seen by every later caller, getPKFieldListAsString and
        // isCompositePK included.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces: the single key here gives "id", and a list [a, b]
     * would give "a,b".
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

    public String getDescriptionField() {
        // Passes through the value from the attributes class, which is null for this entity.
        return CursoAnoLetivoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoAnoLetivo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the single-entry key list this is false.
        return (CursoAnoLetivo.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; others are read through the inherited
     * getAttribute, where null becomes "" and any other value's toString is trimmed, so a value
     * printing as " X " yields "X". A null name throws NullPointerException at contains.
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
     * Relation fields cursos and tableLectivo sit beside the plain id fields: the InstanceFromId
     * and ProxyFromId setters rebuild the related bean, but setCursosId and setTableLectivoId do
     * not.
     */
    private String ativoFa;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo> cursoAnoLetivoPeriodos;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long cursosId;
    private Long cursosInstanceFromId;
    private Long cursosProxyFromId;
    private java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao> defProrrogacaos;
    private String exportarGuiaCursos;
    private Long id;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private String tableLectivoId;
    private String tableLectivoInstanceFromId;
    private String tableLectivoProxyFromId;
    private java.util.Date dateLimEntFa;
    private java.util.Date dateInicioEntFa;
    /**
     * Shared by all instances and null until getPKFieldList first builds it.
     */
    private static java.util.List<String> pkFieldList;

    public CursoAnoLetivo() {
    }

    /**
     * Sets only the key; every other field, relations included, stays null.
     */
    public CursoAnoLetivo(Long id) {
        this.id = id;
    }

    public String getAtivoFa() {
        return this.ativoFa;
    }

    public CursoAnoLetivo setAtivoFa(String ativoFa) {
        this.ativoFa = ativoFa;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo> getCursoAnoLetivoPeriodos() {
        return this.cursoAnoLetivoPeriodos;
    }

    public CursoAnoLetivo setCursoAnoLetivoPeriodos(java.util.Set<pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo> cursoAnoLetivoPeriodos) {
        this.cursoAnoLetivoPeriodos = cursoAnoLetivoPeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public CursoAnoLetivo setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getCursosId() {
        return this.cursosId;
    }

    public CursoAnoLetivo setCursosId(Long cursosId) {
        this.cursosId = cursosId;
        return this;
    }

    public Long getCursosInstanceFromId() {
        return this.cursosInstanceFromId;
    }

    /**
     * Also replaces cursos with new Cursos(cursosInstanceFromId), or sets it to null for a null
     * id, discarding any related bean already held. setCursosProxyFromId does the same, so
     * whichever of the two runs last decides cursos; cursosId is not touched.
     */
    public CursoAnoLetivo setCursosInstanceFromId(Long cursosInstanceFromId) {
        this.cursosInstanceFromId = cursosInstanceFromId;
        this.cursos = cursosInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.Cursos(cursosInstanceFromId);
        return this;
    }

    public Long getCursosProxyFromId() {
        return this.cursosProxyFromId;
    }

    /**
     * Same effect on cursos as setCursosInstanceFromId, but the id is recorded in
     * cursosProxyFromId.
     */
    public CursoAnoLetivo setCursosProxyFromId(Long cursosProxyFromId) {
        this.cursosProxyFromId = cursosProxyFromId;
        this.cursos = cursosProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse.Cursos(cursosProxyFromId);
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao> getDefProrrogacaos() {
        return this.defProrrogacaos;
    }

    public CursoAnoLetivo setDefProrrogacaos(java.util.Set<pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao> defProrrogacaos) {
        this.defProrrogacaos = defProrrogacaos;
        return this;
    }

    public String getExportarGuiaCursos() {
        return this.exportarGuiaCursos;
    }

    public CursoAnoLetivo setExportarGuiaCursos(String exportarGuiaCursos) {
        this.exportarGuiaCursos = exportarGuiaCursos;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public CursoAnoLetivo setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public CursoAnoLetivo setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public String getTableLectivoId() {
        return this.tableLectivoId;
    }

    public CursoAnoLetivo setTableLectivoId(String tableLectivoId) {
        this.tableLectivoId = tableLectivoId;
        return this;
    }

    public String getTableLectivoInstanceFromId() {
        return this.tableLectivoInstanceFromId;
    }

    /**
     * Mirrors setCursosInstanceFromId for tableLectivo, passing the String id to the TableLectivo
     * constructor.
     */
    public CursoAnoLetivo setTableLectivoInstanceFromId(String tableLectivoInstanceFromId) {
        this.tableLectivoInstanceFromId = tableLectivoInstanceFromId;
        this.tableLectivo = tableLectivoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoInstanceFromId);
        return this;
    }

    public String getTableLectivoProxyFromId() {
        return this.tableLectivoProxyFromId;
    }

    /**
     * Like setTableLectivoInstanceFromId, so the later of the two calls decides tableLectivo.
     */
    public CursoAnoLetivo setTableLectivoProxyFromId(String tableLectivoProxyFromId) {
        this.tableLectivoProxyFromId = tableLectivoProxyFromId;
        this.tableLectivo = tableLectivoProxyFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableLectivo(tableLectivoProxyFromId);
        return this;
    }

    public java.util.Date getDateLimEntFa() {
        return this.dateLimEntFa;
    }

    public CursoAnoLetivo setDateLimEntFa(java.util.Date dateLimEntFa) {
        this.dateLimEntFa = dateLimEntFa;
        return this;
    }

    public java.util.Date getDateInicioEntFa() {
        return this.dateInicioEntFa;
    }

    public CursoAnoLetivo setDateInicioEntFa(java.util.Date dateInicioEntFa) {
        this.dateInicioEntFa = dateInicioEntFa;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEINICIOENTFA).append("='").append(getDateInicioEntFa()).append("' ");
        buffer.append(Fields.DATELIMENTFA).append("='").append(getDateLimEntFa()).append("' ");
        buffer.append(Fields.ATIVOFA).append("='").append(getAtivoFa()).append("' ");
        buffer.append(Fields.CURSOSID).append("='").append(getCursosId()).append("' ");
        buffer.append(Fields.CURSOSINSTANCEFROMID).append("='").append(getCursosInstanceFromId()).append("' ");
        buffer.append(Fields.CURSOSPROXYFROMID).append("='").append(getCursosProxyFromId()).append("' ");
        buffer.append(Fields.EXPORTARGUIACURSOS).append("='").append(getExportarGuiaCursos()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLELECTIVOID).append("='").append(getTableLectivoId()).append("' ");
        buffer.append(Fields.TABLELECTIVOINSTANCEFROMID).append("='").append(getTableLectivoInstanceFromId()).append("' ");
        buffer.append(Fields.TABLELECTIVOPROXYFROMID).append("='").append(getTableLectivoProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is CursoAnoLetivo. Two beans match only when their toString texts are equal,
     * which covers the hashCode hex and the scalar fields but no relation; a null other throws
     * NullPointerException.
     */
    public boolean equals(CursoAnoLetivo other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into each field's type: null or "" clears date and Long fields, and Long text is
     * trimmed before Long.valueOf, so " 12 " gives 12 while non-numeric text throws
     * NumberFormatException. A value made only of spaces passes the empty test and reaches
     * Long.valueOf as "", which also throws. String fields store the text as given, "" included,
     * and unknown names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("dateInicioEntFa".equalsIgnoreCase(attributeName))
            this.dateInicioEntFa = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateLimEntFa".equalsIgnoreCase(attributeName))
            this.dateLimEntFa = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Dotted names are handled first; as in setAttribute the prefix check is case-sensitive
        // and a missing related bean is created empty.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare "cursos" value is taken as the related bean's key: "cursos"="7" builds a fresh
        // Cursos and hands "7" to its setAttributeFromString as "codeCurso", replacing any bean
        // held before, while null or "" clears the relation.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        // Likewise a bare "tableLectivo" value becomes the codeLectivo of a fresh TableLectivo.
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("ativoFa".equalsIgnoreCase(attributeName))
            this.ativoFa = attributeValue;
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Unlike setCursosInstanceFromId, these parsed assignments leave cursos as it is.
        if ("cursosInstanceFromId".equalsIgnoreCase(attributeName))
            this.cursosInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("cursosProxyFromId".equalsIgnoreCase(attributeName))
            this.cursosProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("exportarGuiaCursos".equalsIgnoreCase(attributeName))
            this.exportarGuiaCursos = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableLectivoId".equalsIgnoreCase(attributeName))
            this.tableLectivoId = attributeValue;
        // The tableLectivo id fields stay Strings, so they are stored without parsing or trimming.
        if ("tableLectivoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoInstanceFromId = attributeValue;
        if ("tableLectivoProxyFromId".equalsIgnoreCase(attributeName))
            this.tableLectivoProxyFromId = attributeValue;
    }

    public Session getSession() {
        // Returns the session Hibernate binds to the current context of the named factory; what
        // that context is depends on the Hibernate configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses session.load, which may hand back an uninitialized proxy without reading the row; a
     * missing row shows up as an exception when the proxy is first used rather than as null. Only
     * a null id gives null.
     */
    public static CursoAnoLetivo getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (CursoAnoLetivo) session.load(CursoAnoLetivo.class, id);
    }

    /**
     * Starts a transaction only when none is active and commits only the one it started, so a
     * caller's open transaction is left for the caller to finish.
     */
    public static CursoAnoLetivo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CursoAnoLetivo result = (CursoAnoLetivo) session.load(CursoAnoLetivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses session.get, which returns null when no row has that id instead of a proxy.
     */
    public static CursoAnoLetivo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (CursoAnoLetivo) session.get(CursoAnoLetivo.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but with session.get, so a missing row yields
     * null.
     */
    public static CursoAnoLetivo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CursoAnoLetivo result = (CursoAnoLetivo) session.get(CursoAnoLetivo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
