/*
 * Maps one row of T_TURMAS_CURSO to a bean with a composite TurmasCursoId key, three scalar fields
 * and three associated beans, and reads and writes them by attribute name. For a dotted name such
 * as "cursos.codeCurso", the setters create the nested bean if it is null and pass the rest of the
 * name down to it. getAttributeAsString and setAttributeFromString turn the key into ':'-joined
 * text and back, in the field order of TurmasCursoId.Fields. The Relations inner class builds
 * property-path strings for queries. The static lookups use the "alratro" session factory and open
 * a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table T_TURMAS_CURSO,
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmasCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmasCurso>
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
         * Only the first three constants are listed by values(); the others name the key, the
         * associations and other properties.
         */
        public static final String CODEASCUR = "codeASCur";
        public static final String CODERAMO = "codeRamo";
        public static final String DESCTURMAUNICA = "descTurmaUnica";
        public static final String CURSOS = "cursos";
        public static final String TABLEPERIODOS = "tablePeriodos";
        public static final String TABLEREGIMEFREQ = "tableRegimeFreq";
        public static final String ID = "id";
        public static final String CODECURSO = "codeCurso";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String TURMAUNICA = "turmaUnica";

        /**
         * Returns a new list each call, holding only the scalar attributes, without the key or the
         * associated beans.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            _fields.add(CODERAMO);
            _fields.add(DESCTURMAUNICA);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance and by getDataSetInstance.
     */
    public static TurmasCursoFieldAttributes FieldAttributes = new TurmasCursoFieldAttributes();

    @Override
    public TurmasCursoFieldAttributes getDefinitions() {
        return TurmasCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path given here is the prefix for every name that buildPath produces; FK() passes
         * null for the root.
         */
        public Relations(String currentPath) {
            super(TurmasCurso.this, currentPath);
        }

        /**
         * Each navigation method creates a throwaway target bean so it can build that bean's
         * Relations with a path extended by this property name.
         */
        public TurmasCursoId.Relations id() {
            TurmasCursoId c = new TurmasCursoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        public pt.bratevex.alratro.model.data.alratro.TablePeriodos.Relations tablePeriodos() {
            pt.bratevex.alratro.model.data.alratro.TablePeriodos c = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            return c.new Relations(buildPath("tablePeriodos"));
        }

        public pt.bratevex.alratro.model.data.cse.TableRegimeFreq.Relations tableRegimeFreq() {
            pt.bratevex.alratro.model.data.cse.TableRegimeFreq c = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            return c.new Relations(buildPath("tableRegimeFreq"));
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        public String DESCTURMAUNICA() {
            return buildPath("descTurmaUnica");
        }

    }

    /**
     * Exists only so that the static FK() can build an inner Relations, which needs an enclosing
     * TurmasCurso.
     */
    private static TurmasCurso dummyObj = new TurmasCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmasCurso> getDataSet() {
        return TurmasCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmasCurso> getDataSetInstance() {
        // Builds a new data set on each call. It passes the key fields as one comma-separated
        // string along with the shared definitions.
        return new HibernateDataSet(TurmasCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case. An unknown name returns null, just as a known field holding
     * null does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("descTurmaUnica".equalsIgnoreCase(attributeName))
            return this.descTurmaUnica;
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            return this.tablePeriodos;
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            return this.tableRegimeFreq;
        return null;
    }

    /**
     * The checks are not chained with else, so each one is tested. An exact name and a "name."
     * prefix never both match. Exact names ignore case, but the prefix tests are case-sensitive. A
     * value of the wrong type throws ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TurmasCursoId) attributeValue;
        // split("\\.", 2) keeps only the text after the first dot, so "id.a.b" passes "a.b" to the
        // key, which resolves it further. The key is created here if it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmasCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName))
            this.tablePeriodos = (pt.bratevex.alratro.model.data.alratro.TablePeriodos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegimeFreq".equalsIgnoreCase(attributeName))
            this.tableRegimeFreq = (pt.bratevex.alratro.model.data.cse.TableRegimeFreq) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("descTurmaUnica".equalsIgnoreCase(attributeName))
            this.descTurmaUnica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Fills the list lazily the first time it is called; synchronized so that two threads
        // cannot both build it. Callers get the cached list itself, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TurmasCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key fields with commas and no spaces; for example, fields a and b give "a,b".
        // An empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmasCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmasCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when TurmasCursoId lists more than one field.
        return (TurmasCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The "id" match is case-sensitive here. Each key field is written in TurmasCursoId.Fields
        // order and joined with ':'. When the key is null, every part is empty, so three fields
        // give "::".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TurmasCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // The name must not be null. Dotted names are resolved through the associated bean by the
        // inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "", and other values are trimmed, so a descTurmaUnica of " A "
        // reads as "A".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key, read and written through the "id" attribute name or "id."-prefixed paths.
     */
    private TurmasCursoId id;
    private Long codeASCur;
    private Long codeRamo;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private String descTurmaUnica;
    private pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos;
    private pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq;
    /**
     * Cached key field names shared by all instances; it is null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TurmasCurso() {
    }

    public TurmasCurso(TurmasCursoId id) {
        this.id = id;
    }

    public TurmasCursoId getId() {
        return this.id;
    }

    public TurmasCurso setId(TurmasCursoId id) {
        this.id = id;
        return this;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    public TurmasCurso setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public TurmasCurso setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public TurmasCurso setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public String getDescTurmaUnica() {
        return this.descTurmaUnica;
    }

    public TurmasCurso setDescTurmaUnica(String descTurmaUnica) {
        this.descTurmaUnica = descTurmaUnica;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TablePeriodos getTablePeriodos() {
        return this.tablePeriodos;
    }

    public TurmasCurso setTablePeriodos(pt.bratevex.alratro.model.data.alratro.TablePeriodos tablePeriodos) {
        this.tablePeriodos = tablePeriodos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableRegimeFreq getTableRegimeFreq() {
        return this.tableRegimeFreq;
    }

    public TurmasCurso setTableRegimeFreq(pt.bratevex.alratro.model.data.cse.TableRegimeFreq tableRegimeFreq) {
        this.tableRegimeFreq = tableRegimeFreq;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Includes hashCode() and only the three scalar fields; the key and the associated beans
        // are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.DESCTURMAUNICA).append("='").append(getDescTurmaUnica()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmasCurso other) {
        // Compares toString text, so it depends on hashCode() as well as the three scalar fields.
        // It overloads equals(Object) rather than overriding it, so collections do not call it. A
        // null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The inverse of getAttributeAsString("id"): the parts are assigned in
        // TurmasCursoId.Fields order, and the key is replaced only after every part is parsed.
        if ("id".equals(attributeName)) {
            TurmasCursoId newID = new TurmasCursoId();
            // String.split drops trailing empty parts, so the text needs at least one non-trailing
            // part per key field. Fewer parts throw ArrayIndexOutOfBoundsException.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TurmasCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TurmasCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names work as in setAttribute: the nested bean is created if needed and receives
        // the text after the first dot as a string.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePeriodos.")) {
            if (this.tablePeriodos == null)
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
            this.tablePeriodos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegimeFreq.")) {
            if (this.tableRegimeFreq == null)
                this.tableRegimeFreq = new pt.bratevex.alratro.model.data.cse.TableRegimeFreq();
            this.tableRegimeFreq.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // An empty or null value clears the association. Any other value creates a new Cursos
        // carrying only its codeCurso, which is a reference by key rather than a loaded row.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("tablePeriodos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tablePeriodos = null;
            else {
                this.tablePeriodos = new pt.bratevex.alratro.model.data.alratro.TablePeriodos();
                // Here the text is taken as the codePeriodo of the new TablePeriodos.
                this.tablePeriodos.setAttributeFromString("codePeriodo", attributeValue);
            }
        }
        // Only a null value or exactly "" gives null. Other text is trimmed and parsed, so " 12 "
        // gives 12, while blank or non-numeric text throws NumberFormatException.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored as given, without trimming.
        if ("descTurmaUnica".equalsIgnoreCase(attributeName))
            this.descTurmaUnica = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, so the caller shares whatever session context
        // that factory keeps.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TurmasCurso getProxy(Session session, pt.bratevex.alratro.model.data.cse.TurmasCursoId id) {
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialized proxy without querying. A missing row then
        // shows up only when the proxy is first used, not here as null.
        return (TurmasCurso) session.load(TurmasCurso.class, id);
    }

    public static TurmasCurso getProxy(pt.bratevex.alratro.model.data.cse.TurmasCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction, so this method commits only a
        // transaction it began itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TurmasCurso result = (TurmasCurso) session.load(TurmasCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TurmasCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TurmasCursoId id) {
        if (id == null)
            return null;
        // Hibernate's get queries at once and returns null when no row has this key.
        return (TurmasCurso) session.get(TurmasCurso.class, id);
    }

    public static TurmasCurso getInstance(pt.bratevex.alratro.model.data.cse.TurmasCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same transaction handling as getProxy(id), but with get, so the result is loaded now or
        // is null.
        TurmasCurso result = (TurmasCurso) session.get(TurmasCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
