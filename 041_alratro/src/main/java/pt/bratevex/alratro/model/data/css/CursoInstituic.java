/*
 * Maps one row of the CursoInstituic table, reached through the alratro Hibernate session factory,
 * to a bean whose key is the composite CursoInstituicId. Besides typed getters and chaining
 * setters, it gives access by name: getAttributeNoGraphNavigation and setAttribute read and write
 * fields by case-insensitive name, while getAttributeAsString and setAttributeFromString convert
 * to and from text. Dotted names are handed on to the related bean, which is created first when
 * absent. Relations and FK() build criteria path strings, and getDataSetInstance wraps the class
 * in a HibernateDataSet. The static getProxy and getInstance helpers load a row by key, starting
 * and committing a transaction when none is active.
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
 * Bean with relations and attributes definitions for the table CursoInstituic,
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoInstituic extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoInstituic>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ACTIVO = "activo";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String CURSOSID = "cursosId";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String CURSOCAND = "cursoCand";
        public static final String CURSOS = "cursos";
        public static final String TABLEINSTITUIC = "tableInstituic";
        public static final String CURSOCANDEDICAOS = "cursoCandEdicaos";
        public static final String NOTASCURSOS = "notasCursos";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINSTITUIC = "codeInstituic";

        /**
         * Returns a new list holding only the six scalar column names, in the same order toString
         * prints them. The key name, the relation names, CODECURSO and CODEINSTITUIC are left out.
         * Callers may change the list without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVO);
            _fields.add(CODEDISCIP);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(CURSOSID);
            _fields.add(TABLEINSTITUICID);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; getDefinitions returns it and every
     * HibernateDataSet built here receives it.
     */
    public static CursoInstituicFieldAttributes FieldAttributes = new CursoInstituicFieldAttributes();

    @Override
    public CursoInstituicFieldAttributes getDefinitions() {
        return CursoInstituic.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path given here is the prefix that buildPath extends with each name; FK() passes
         * null to start from this table.
         */
        public Relations(String currentPath) {
            super(CursoInstituic.this, currentPath);
        }

        /**
         * Each relation method creates a throwaway instance of the related bean only because that
         * bean's Relations is an inner class and needs an enclosing object. The returned Relations
         * starts from this path extended by the relation name, so calls can chain from table to
         * table.
         */
        public CursoInstituicId.Relations id() {
            CursoInstituicId c = new CursoInstituicId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.CursoCand.Relations cursoCand() {
            pt.bratevex.alratro.model.data.css.CursoCand c = new pt.bratevex.alratro.model.data.css.CursoCand();
            return c.new Relations(buildPath("cursoCand"));
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.CursoCandEdicao.Relations cursoCandEdicaos() {
            pt.bratevex.alratro.model.data.css.CursoCandEdicao c = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            return c.new Relations(buildPath("cursoCandEdicaos"));
        }

        public pt.bratevex.alratro.model.data.css.NotasCurso.Relations notasCursos() {
            pt.bratevex.alratro.model.data.css.NotasCurso c = new pt.bratevex.alratro.model.data.css.NotasCurso();
            return c.new Relations(buildPath("notasCursos"));
        }

        /**
         * Column methods return the path to that column and end the chain, unlike the relation
         * methods above, which return another Relations.
         */
        public String ACTIVO() {
            return buildPath("activo");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        public String CURSOSID() {
            return buildPath("cursosId");
        }

        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

    }

    /**
     * Exists so the static FK() has an outer object for the inner Relations class.
     */
    private static CursoInstituic dummyObj = new CursoInstituic();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null path, the starting point for a chain that begins at this table.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance route to the same factory method; each call returns a new HibernateDataSet.
     */
    public IDataSet<CursoInstituic> getDataSet() {
        return CursoInstituic.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoInstituic> getDataSetInstance() {
        // Builds a new data set on every call, bound to the alratro session factory, with the key
        // field names joined by commas and the shared FieldAttributes.
        return new HibernateDataSet(CursoInstituic.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches plain names while ignoring case and returns the field exactly as stored, the two
     * sets included. Dotted paths and unknown names both yield null, so a null result cannot tell
     * an unknown name from an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("activo".equalsIgnoreCase(attributeName))
            return this.activo;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("cursoCand".equalsIgnoreCase(attributeName))
            return this.cursoCand;
        if ("cursoCandEdicaos".equalsIgnoreCase(attributeName))
            return this.cursoCandEdicaos;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("cursosId".equalsIgnoreCase(attributeName))
            return this.cursosId;
        if ("notasCursos".equalsIgnoreCase(attributeName))
            return this.notasCursos;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        return null;
    }

    /**
     * Each check is a separate if, and plain names are compared ignoring case, while dotted
     * prefixes such as "id." are matched with startsWith and so are case-sensitive. For a dotted
     * name the related object is created if it is null, and the text after the first dot is passed
     * on: "cursos.codeCurso" calls cursos.setAttribute("codeCurso", value), and "a.b.c" passes
     * "b.c" down. Unknown names are ignored, a null name matches nothing, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.CursoInstituicId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCand".equalsIgnoreCase(attributeName))
            this.cursoCand = (pt.bratevex.alratro.model.data.css.CursoCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = (String) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = (Long) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
        // The sets are stored as given; the generic cast is unchecked, so a set holding another
        // element type is not caught here.
        if ("cursoCandEdicaos".equalsIgnoreCase(attributeName))
            this.cursoCandEdicaos = (java.util.Set<pt.bratevex.alratro.model.data.css.CursoCandEdicao>) attributeValue;
        if ("notasCursos".equalsIgnoreCase(attributeName))
            this.notasCursos = (java.util.Set<pt.bratevex.alratro.model.data.css.NotasCurso>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, from the key class's field names. Later calls return
        // the same list, so callers must not modify it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CursoInstituicId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and puts no separator before the first: names a and b give
     * "a,b", a single name gives just that name, and an empty list gives "".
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
        return CursoInstituicFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoInstituic.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key class lists two or more fields.
        return (CursoInstituic.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lowercase "id" takes this branch, which joins each key field's text with
        // ':' in key-field order, so parts "3" and "7" give "3:7". The separator is added only
        // once the buffer is non-empty: an empty first part drops it ("" and "7" give "7"), and a
        // null id gives "" whatever the number of key fields.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CursoInstituicId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths are resolved by the inherited getAttributeAsStringParseBeanPath; a null
        // name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Other names go through the inherited getAttribute; null becomes "", and any other value
        // becomes its toString() with surrounding whitespace trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key; the fields below hold the columns and the related beans, and the two sets
     * hold collections of related rows.
     */
    private CursoInstituicId id;
    private String activo;
    private Long codeDiscip;
    private Long codePlano;
    private Long codeRamo;
    private pt.bratevex.alratro.model.data.css.CursoCand cursoCand;
    private java.util.Set<pt.bratevex.alratro.model.data.css.CursoCandEdicao> cursoCandEdicaos;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private Long cursosId;
    private java.util.Set<pt.bratevex.alratro.model.data.css.NotasCurso> notasCursos;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long tableInstituicId;
    /**
     * Filled lazily by getPKFieldList; null until its first call.
     */
    private static java.util.List<String> pkFieldList;

    public CursoInstituic() {
    }

    /**
     * Sets only the key; every other field starts null.
     */
    public CursoInstituic(CursoInstituicId id) {
        this.id = id;
    }

    public CursoInstituicId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public CursoInstituic setId(CursoInstituicId id) {
        this.id = id;
        return this;
    }

    public String getActivo() {
        return this.activo;
    }

    public CursoInstituic setActivo(String activo) {
        this.activo = activo;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public CursoInstituic setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public CursoInstituic setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public CursoInstituic setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCand getCursoCand() {
        return this.cursoCand;
    }

    public CursoInstituic setCursoCand(pt.bratevex.alratro.model.data.css.CursoCand cursoCand) {
        this.cursoCand = cursoCand;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.CursoCandEdicao> getCursoCandEdicaos() {
        return this.cursoCandEdicaos;
    }

    public CursoInstituic setCursoCandEdicaos(java.util.Set<pt.bratevex.alratro.model.data.css.CursoCandEdicao> cursoCandEdicaos) {
        this.cursoCandEdicaos = cursoCandEdicaos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public CursoInstituic setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public Long getCursosId() {
        return this.cursosId;
    }

    public CursoInstituic setCursosId(Long cursosId) {
        this.cursosId = cursosId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.NotasCurso> getNotasCursos() {
        return this.notasCursos;
    }

    public CursoInstituic setNotasCursos(java.util.Set<pt.bratevex.alratro.model.data.css.NotasCurso> notasCursos) {
        this.notasCursos = notasCursos;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public CursoInstituic setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public CursoInstituic setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, '@' and the hex hashCode, then the six scalar fields as
        // name='value'. The key and the relations are left out, and a null field prints as null.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVO).append("='").append(getActivo()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.CURSOSID).append("='").append(getCursosId()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so collections, and any call whose argument
     * is typed Object, use the inherited equals instead. It compares toString() output, which
     * includes the hashCode, and throws NullPointerException when other is null.
     */
    public boolean equals(CursoInstituic other) {
        return toString().equals(other.toString());
    }

    /**
     * Follows the same dispatch as setAttribute, but from text, with each relation's key given as
     * text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The exact lowercase "id" is split on ':', and the pieces are assigned to the key fields
        // by position, so "3:7" sets the first field from "3" and the second from "7". Fewer
        // pieces than key fields throws ArrayIndexOutOfBoundsException. This includes trailing
        // empty pieces, because split drops them. A null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            CursoInstituicId newID = new CursoInstituicId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CursoInstituicId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.CursoInstituicId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoCand.")) {
            if (this.cursoCand == null)
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
            this.cursoCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain relation name takes the related key as text. Null or "" clears the link;
        // otherwise a new related bean is created with only codeCurso set, or only codeInstituic
        // for tableInstituic.
        if ("cursoCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoCand = null;
            else {
                this.cursoCand = new pt.bratevex.alratro.model.data.css.CursoCand();
                this.cursoCand.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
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
        // activo is stored verbatim, with no trimming and without the empty-to-null conversion
        // used for the numbers.
        if ("activo".equalsIgnoreCase(attributeName))
            this.activo = attributeValue;
        // For the numbers, null or "" gives null; otherwise the trimmed text is parsed, so " 42 "
        // gives 42. Whitespace-only text trims to "" and, like any non-numeric text, throws
        // NumberFormatException.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("cursosId".equalsIgnoreCase(attributeName))
            this.cursosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the alratro factory's current session; which session that is depends on how the
        // factory is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CursoInstituic getProxy(Session session, pt.bratevex.alratro.model.data.css.CursoInstituicId id) {
        // A null id returns null. session.load returns a proxy for the key without necessarily
        // querying, so a missing row surfaces as an exception when the proxy is first initialised,
        // not as null.
        if (id == null)
            return null;
        return (CursoInstituic) session.load(CursoInstituic.class, id);
    }

    public static CursoInstituic getProxy(pt.bratevex.alratro.model.data.css.CursoInstituicId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Starts a transaction only when none is active, and commits only a transaction started
        // here; an active one is left to whoever began it.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CursoInstituic result = (CursoInstituic) session.load(CursoInstituic.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CursoInstituic getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.CursoInstituicId id) {
        // session.get queries the database or uses the session cache, and returns null when no row
        // has this key.
        if (id == null)
            return null;
        return (CursoInstituic) session.get(CursoInstituic.class, id);
    }

    /**
     * Works like getInstanceForSession on the current session, with the same transaction handling
     * as getProxy(id).
     */
    public static CursoInstituic getInstance(pt.bratevex.alratro.model.data.css.CursoInstituicId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CursoInstituic result = (CursoInstituic) session.get(CursoInstituic.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
