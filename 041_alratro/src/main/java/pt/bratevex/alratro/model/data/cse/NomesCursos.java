/*
 * Hibernate entity bean for NomesCursos, reached through the alratro session factory, whose only
 * state is a composite key object of type NomesCursosId. The generic accessors treat the name "id"
 * as that key and send dotted names such as "id.codeCurso" to the key's own setters. The string
 * form of "id" joins the key fields with ':'. The primary-key name list is copied lazily from
 * NomesCursosId.Fields and is passed to each HibernateDataSet that getDataSetInstance builds.
 * Static lookups find a row by key, either in a given session or in the current one.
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
 * Bean with relations and attributes definitions for the table NomesCursos,
 * hibernate sessionFactory alratro.
 *
 **/
public class NomesCursos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NomesCursos>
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
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call. Nothing is added to it, so iterating NomesCursos names
         * yields nothing; the key names come from NomesCursosId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set made
     * by getDataSetInstance.
     */
    public static NomesCursosFieldAttributes FieldAttributes = new NomesCursosFieldAttributes();

    @Override
    public NomesCursosFieldAttributes getDefinitions() {
        return NomesCursos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(NomesCursos.this, currentPath);
        }

        /**
         * Hands buildPath("id") to a NomesCursosId.Relations as its current path, so that
         * relation's paths extend this one.
         */
        public NomesCursosId.Relations id() {
            NomesCursosId c = new NomesCursosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Relations is an inner, non-static class and needs an enclosing instance. FK uses this shared
     * static object for that.
     */
    private static NomesCursos dummyObj = new NomesCursos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<NomesCursos> getDataSet() {
        return NomesCursos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NomesCursos> getDataSetInstance() {
        // Creates a new data set on each call, passing the class, the alratro session factory, the
        // key string "codeCurso,codeLectivo" and the shared FieldAttributes.
        return new HibernateDataSet(NomesCursos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches "id" in any letter case. Any other name, or null, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * "id" replaces the whole key and needs a NomesCursosId value, or the cast throws
     * ClassCastException. For "id.x", the key is created if it is null and then gets the rest of
     * the name; split with limit 2 keeps "id.a.b" as "a.b".
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.NomesCursosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.NomesCursosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that only one thread fills the lazy list. The same list instance is
        // returned to every caller, so changes a caller makes to it are seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : NomesCursosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no trailing comma, giving "codeCurso,codeLectivo".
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
        return NomesCursosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NomesCursos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Returns true, because the list holds the two key names.
        return (NomesCursos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Unlike getAttributeNoGraphNavigation, this test is case-sensitive. With codeCurso 12 and
        // codeLectivo "A1" the result is "12:A1". A null key makes every part empty, and ':' is
        // added only once the buffer is non-empty, so the result is "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : NomesCursosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names are resolved by the base class's bean-path parser. The plain-name lookup
        // below is skipped for them.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private NomesCursosId id;
    private static java.util.List<String> pkFieldList;

    public NomesCursos() {
    }

    public NomesCursos(NomesCursosId id) {
        this.id = id;
    }

    public NomesCursosId getId() {
        return this.id;
    }

    public NomesCursos setId(NomesCursosId id) {
        this.id = id;
        return this;
    }

    /**
     * Prints the class name and hashCode in hex with nothing between the brackets, because no
     * field is appended.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that takes a NomesCursos, not an override of equals(Object). It compares the two
     * toString results, which differ whenever the hashCode values differ.
     */
    public boolean equals(NomesCursos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits the text on every ':' and assigns the parts in Fields.values() order. "12:A1"
        // sets codeCurso 12 and codeLectivo "A1". Parts past the second are ignored, and fewer
        // than two throw ArrayIndexOutOfBoundsException.
        if ("id".equals(attributeName)) {
            NomesCursosId newID = new NomesCursosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : NomesCursosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Same path routing as setAttribute, except the named key field converts the text itself.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.NomesCursosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load returns the entity or a proxy for the key, without checking that the row
     * exists. A null id gives null before the session is touched.
     */
    public static NomesCursos getProxy(Session session, pt.bratevex.alratro.model.data.cse.NomesCursosId id) {
        if (id == null)
            return null;
        return (NomesCursos) session.load(NomesCursos.class, id);
    }

    public static NomesCursos getProxy(pt.bratevex.alratro.model.data.cse.NomesCursosId id) {
        if (id == null)
            return null;
        // Uses the factory's current session. A transaction is begun and committed only when none
        // is already active, so a caller's open transaction is left for the caller to finish.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NomesCursos result = (NomesCursos) session.load(NomesCursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static NomesCursos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.NomesCursosId id) {
        if (id == null)
            return null;
        // Session.get returns null when no row has this key.
        return (NomesCursos) session.get(NomesCursos.class, id);
    }

    /**
     * Same transaction handling as getProxy without a session, but it uses Session.get, so a
     * missing row gives null.
     */
    public static NomesCursos getInstance(pt.bratevex.alratro.model.data.cse.NomesCursosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        NomesCursos result = (NomesCursos) session.get(NomesCursos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
