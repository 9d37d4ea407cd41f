/*
 * Entity bean for a ConjuntoDsdCursos row, keyed by an embedded ConjuntoDsdCursosId and linked to
 * one Cursos, exposing its fields by name to the data-set framework. The name-based setters route
 * plain names to the fields and dotted names such as "id.idConjunto" to a child bean they create
 * on demand. getAttributeAsString and setAttributeFromString convert the whole key to and from a
 * ':'-joined string. Static lookups fetch rows through the alratro session factory, and the two
 * without a session argument open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table ConjuntoDsdCursos,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConjuntoDsdCursos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConjuntoDsdCursos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CURSOS = "cursos";
        public static final String ID = "id";
        public static final String IDCONJUNTO = "idConjunto";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            // Returns a new empty list, so none of the names above appears in it.
            return _fields;
        }
    }

    public static ConjuntoDsdCursosFieldAttributes FieldAttributes = new ConjuntoDsdCursosFieldAttributes();

    @Override
    public ConjuntoDsdCursosFieldAttributes getDefinitions() {
        return ConjuntoDsdCursos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConjuntoDsdCursos.this, currentPath);
        }

        /**
         * Builds the key's Relations rooted at this path, so key field names chain onto it. A
         * throwaway ConjuntoDsdCursosId serves only as the outer instance.
         */
        public ConjuntoDsdCursosId.Relations id() {
            ConjuntoDsdCursosId c = new ConjuntoDsdCursosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the Cursos link: a new Cursos anchors its Relations under the "cursos"
         * path.
         */
        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

    }

    private static ConjuntoDsdCursos dummyObj = new ConjuntoDsdCursos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConjuntoDsdCursos> getDataSet() {
        return ConjuntoDsdCursos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConjuntoDsdCursos> getDataSetInstance() {
        return new HibernateDataSet(ConjuntoDsdCursos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Returns the child objects themselves, not their fields. Any other name gives null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each branch is tested on its own, so a plain "id" assigns the object directly, while
        // "id.idConjunto" creates an empty key if needed and forwards "idConjunto". The exact-name
        // checks ignore case, but the prefix checks do not.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId();
            // split with a limit of 2 keeps any further dots, so "id.a.b" forwards "a.b" to the
            // child.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once from the key class's field list, so it holds ["idConjunto"].
        // getPKFieldListAsString then gives "idConjunto", and isCompositePK is false because the
        // size is 1.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConjuntoDsdCursosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Calls the synchronized getter on every pass. Names are comma-joined with no trailing
        // comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConjuntoDsdCursosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConjuntoDsdCursos.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConjuntoDsdCursos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact "id" (case matters here) is rendered field by field from the key and joined by
        // ':', so idConjunto 42 gives "42". A null key gives "" for each field.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConjuntoDsdCursosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths, such as "cursos.x", go to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names are read through getAttribute. Null becomes "", and other values become
        // trimmed strings.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ConjuntoDsdCursosId id;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    /**
     * Shared by all instances and filled on first use by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ConjuntoDsdCursos() {
    }

    public ConjuntoDsdCursos(ConjuntoDsdCursosId id) {
        this.id = id;
    }

    public ConjuntoDsdCursosId getId() {
        return this.id;
    }

    public ConjuntoDsdCursos setId(ConjuntoDsdCursosId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public ConjuntoDsdCursos setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists no field values, so the text varies only with the class name and hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConjuntoDsdCursos other) {
        // Compares the toString text, so the result depends on the class name and hashCode alone.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            // Inverse of getAttributeAsString("id"): splits on ':' and assigns the parts to the
            // key fields in Fields order, so "42" sets idConjunto to 42. A new key object replaces
            // the old one each time.
            ConjuntoDsdCursosId newID = new ConjuntoDsdCursosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConjuntoDsdCursosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted names build the child on demand and pass the rest of the path along with the raw
        // string.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName)) {
            // A plain "cursos" string is stored as the "codeCurso" value of a fresh Cursos. Null
            // or "" clears the link instead.
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Session.load, which may return an uninitialized proxy without
     * reading the row. A null id returns null before the session is touched.
     */
    public static ConjuntoDsdCursos getProxy(Session session, pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId id) {
        if (id == null)
            return null;
        return (ConjuntoDsdCursos) session.load(ConjuntoDsdCursos.class, id);
    }

    public static ConjuntoDsdCursos getProxy(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so only a transaction started here
        // gets committed. An outer caller's transaction stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsdCursos result = (ConjuntoDsdCursos) session.load(ConjuntoDsdCursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConjuntoDsdCursos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId id) {
        if (id == null)
            return null;
        // Session.get reads the row and returns null if none has this id.
        return (ConjuntoDsdCursos) session.get(ConjuntoDsdCursos.class, id);
    }

    public static ConjuntoDsdCursos getInstance(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but with Session.get, so the result is a loaded
        // object or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsdCursos result = (ConjuntoDsdCursos) session.get(ConjuntoDsdCursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
