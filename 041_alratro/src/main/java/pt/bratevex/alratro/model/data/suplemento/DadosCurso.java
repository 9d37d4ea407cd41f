/*
 * Maps a row keyed only by the composite DadosCursoId to a Hibernate-backed bean, with
 * string-named attribute access, criteria path building and lookup helpers. An attribute name
 * either addresses the whole key ("id") or reaches into it with an "id." prefix. In the prefixed
 * case the call is forwarded to the DadosCursoId instance, and one is created if none is set.
 * Primary key names are taken from DadosCursoId.Fields and cached in a static list that also feeds
 * the HibernateDataSet. Lookups use the current session of the "alratro" factory and begin and
 * commit a transaction only when none is already active.
 */
package pt.bratevex.alratro.model.data.suplemento;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DadosCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class DadosCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DadosCurso>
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
        public static final String CODECURSO = "codeCurso";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String CODEFONTE = "codeFonte";
        public static final String NUMBERCICLO = "numberCiclo";

        /**
         * Returns a new empty list on every call. The constants above are not added, so iterating
         * this list yields no attribute names.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * A single shared definitions instance, returned by getDefinitions and passed to every
     * HibernateDataSet that getDataSetInstance builds.
     */
    public static DadosCursoFieldAttributes FieldAttributes = new DadosCursoFieldAttributes();

    @Override
    public DadosCursoFieldAttributes getDefinitions() {
        return DadosCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DadosCurso.this, currentPath);
        }

        /**
         * Builds DadosCursoId relations rooted at this path plus "id", so key fields can be
         * chained, as in DadosCurso.FK().id().CODECURSO().
         */
        public DadosCursoId.Relations id() {
            DadosCursoId c = new DadosCursoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Exists only to supply the outer instance that the inner Relations class needs in FK.
     */
    private static DadosCurso dummyObj = new DadosCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DadosCurso> getDataSet() {
        return DadosCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DadosCurso> getDataSetInstance() {
        // Creates a new data set on each call. The PK argument is
        // "codeCurso,codePlano,codeRamo,codeFonte,numberCiclo", built by getPKFieldListAsString.
        return new HibernateDataSet(DadosCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches "id" regardless of case. Any other name, including "id.codeCurso", yields null
        // here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.suplemento.DadosCursoId) attributeValue;
        // For "id.codeCurso" the name is split once, at the first dot, and "codeCurso" is passed
        // to the key's own setAttribute. A missing key object is created first so the nested value
        // has somewhere to go. A value of the wrong type fails with ClassCastException at the
        // cast.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.suplemento.DadosCursoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock and then cached. The same mutable list goes to every
        // caller, so changing it changes what getPKFields, isCompositePK and
        // getPKFieldListAsString report everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DadosCursoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces. An empty list would yield "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DadosCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DadosCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns true here, because the list holds the five DadosCursoId field names.
        return (DadosCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // This match is case-sensitive, unlike setAttribute. Key values are joined with ':' in
        // DadosCursoId.Fields order, for example "10:20:30:1:A". A colon is added only once the
        // buffer is non-empty, so a null id gives "" and empty leading values add no separator.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DadosCursoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names such as "id.codeCurso" go to the inherited bean-path parser. A null name
        // throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Non-null values are trimmed, so padded text comes back without its surrounding blanks.
        return value.toString().trim();
    }

    private DadosCursoId id;
    private static java.util.List<String> pkFieldList;

    public DadosCurso() {
    }

    public DadosCurso(DadosCursoId id) {
        this.id = id;
    }

    public DadosCursoId getId() {
        return this.id;
    }

    public DadosCurso setId(DadosCursoId id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name and hashCode() in hex, followed by empty brackets; the id is not
        // included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads equals(Object) rather than overriding it, so collections that call equals(Object)
     * never reach this method. It compares toString output, which holds only the class name and
     * hash. A null argument throws NullPointerException.
     */
    public boolean equals(DadosCurso other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects the five key values joined by ':' in DadosCursoId.Fields order, for example
        // "10:20:30:1:A", and always replaces any existing id with a new object. String.split
        // drops trailing empty parts, so fewer than five resulting parts throws
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            DadosCursoId newID = new DadosCursoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DadosCursoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Uses the same one-dot split as setAttribute, but the value is parsed from text by
        // DadosCursoId.setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.suplemento.DadosCursoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate load returns a proxy for the id without requiring a database query, so a missing
     * row only surfaces when the proxy is initialized. A null id returns null without touching the
     * session.
     */
    public static DadosCurso getProxy(Session session, pt.bratevex.alratro.model.data.suplemento.DadosCursoId id) {
        if (id == null)
            return null;
        return (DadosCurso) session.load(DadosCurso.class, id);
    }

    public static DadosCurso getProxy(pt.bratevex.alratro.model.data.suplemento.DadosCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins a transaction that is already active on the current session. Otherwise it opens
        // one just for the load and commits it before returning.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DadosCurso result = (DadosCurso) session.load(DadosCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static DadosCurso getInstanceForSession(Session session, pt.bratevex.alratro.model.data.suplemento.DadosCursoId id) {
        if (id == null)
            return null;
        // Hibernate get checks the session cache or the database and returns null when no row
        // matches.
        return (DadosCurso) session.get(DadosCurso.class, id);
    }

    public static DadosCurso getInstance(pt.bratevex.alratro.model.data.suplemento.DadosCursoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: this method commits only a transaction it began
        // itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DadosCurso result = (DadosCurso) session.get(DadosCurso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
