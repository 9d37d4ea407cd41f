/*
 * Maps the ConfigEmail table, whose single field is a ConfigEmailId key object, onto the dataset
 * framework of the "alratro" session factory. Access by name (getAttribute, setAttribute and their
 * string variants) sends the plain name "id" to the key object as a whole, while "id.x" paths are
 * forwarded into the key's own setters. Relations builds criteria paths that start at "id". Static
 * helpers create HibernateDataSet queries or load records through Hibernate sessions, and the
 * no-argument getInstance treats the first record as the configuration. FieldAttributes and the
 * lazily built pkFieldList are static state shared by every instance.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConfigEmail,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigEmail extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigEmail>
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

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions returns it, and every HibernateDataSet that
     * getDataSetInstance creates receives it.
     */
    public static ConfigEmailFieldAttributes FieldAttributes = new ConfigEmailFieldAttributes();

    @Override
    public ConfigEmailFieldAttributes getDefinitions() {
        return ConfigEmail.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigEmail.this, currentPath);
        }

        /**
         * A ConfigEmailId is created only so its inner Relations can be constructed, receiving
         * this relation's buildPath("id") as its starting path.
         */
        public ConfigEmailId.Relations id() {
            ConfigEmailId c = new ConfigEmailId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Used only as the enclosing object for Relations in FK, since a non-static inner class needs
     * an outer ConfigEmail instance.
     */
    private static ConfigEmail dummyObj = new ConfigEmail();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigEmail> getDataSet() {
        return ConfigEmail.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigEmail> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. It receives the session factory named by
        // SESSION_FACTORY_NAME, the primary key names joined by commas, and the shared
        // FieldAttributes.
        return new HibernateDataSet(ConfigEmail.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches "id" ignoring case; any other name, including null, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Both checks always run. "id", matched ignoring case, replaces the key object, and a
     * non-String cast failure throws ClassCastException. A name beginning with "id.", matched
     * case-sensitively, creates a key if none exists and forwards the part after the first dot:
     * "id.userAutenticacao" sets that field on the ConfigEmailId.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.ConfigEmailId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.ConfigEmailId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once. The list copies
        // ConfigEmailId.Fields.values() in order (autenticarEnvioEmail, userAutenticacao,
        // pswdAutenticacao), and later calls return the same cached list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConfigEmailId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, giving
     * "autenticarEnvioEmail,userAutenticacao,pswdAutenticacao" for the three ConfigEmailId fields.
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
        return ConfigEmailFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigEmail.getPKFieldList();
    }

    /**
     * True here, because getPKFieldList holds the three key names.
     */
    public boolean isCompositePK() {
        return (ConfigEmail.getPKFieldList().size() > 1);
    }

    /**
     * For "id", matched case-sensitively, the three key fields are read in Fields order and joined
     * with ':'. A null field, or a null key, yields an empty segment: "S", null, "x" gives "S::x",
     * the format setAttributeFromString splits. A dotted name goes to the base path parser, other
     * values are trimmed with null becoming "", and a null name throws NullPointerException at
     * contains.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfigEmailId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ConfigEmailId id;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public ConfigEmail() {
    }

    public ConfigEmail(ConfigEmailId id) {
        this.id = id;
    }

    public ConfigEmailId getId() {
        return this.id;
    }

    public ConfigEmail setId(ConfigEmailId id) {
        this.id = id;
        return this;
    }

    /**
     * Produces ClassName@hexHash followed by an empty bracket pair, since no field values are
     * appended.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, which embed hashCode() in hex, so the result follows hashCode.
     * A null argument throws NullPointerException. This method overloads equals rather than
     * overriding equals(Object).
     */
    public boolean equals(ConfigEmail other) {
        return toString().equals(other.toString());
    }

    /**
     * Splits the value on ':' and assigns the pieces to the key fields in Fields order, replacing
     * the old key with a new one: "a:b:c" sets the fields to "a", "b" and "c". String.split drops
     * trailing empty pieces, so "a::" yields one piece and throws ArrayIndexOutOfBoundsException,
     * as does any value with fewer than three pieces. Extra pieces are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            ConfigEmailId newID = new ConfigEmailId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfigEmailId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Forwards "id.x" names to the key's own string setter, creating a key first if none
        // exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.ConfigEmailId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Returns the session bound to the current context of the "alratro" factory, as Hibernate's
     * getCurrentSession defines.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /** The record of this configuration table (its first one), or null if it has none. */
    public static ConfigEmail getInstance() {
        try {
            // Loads every record of a fresh dataset query into a list. No ordering is set here, so
            // which record counts as first depends on the order in which the query returns rows.
            java.util.List<ConfigEmail> records = getDataSetInstance().query().asList();
            return records.isEmpty() ? null : records.get(0);
        } catch (pt.bratevex.dif.model.dataset.DataSetException e) {
            // Rethrows dataset failures as an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Session.load may return an uninitialized proxy without querying the database; a missing row
     * surfaces only when that proxy is first accessed.
     */
    public static ConfigEmail getProxy(Session session, pt.bratevex.alratro.model.data.alratro.ConfigEmailId id) {
        if (id == null)
            return null;
        return (ConfigEmail) session.load(ConfigEmail.class, id);
    }

    /**
     * Begins and commits a transaction only when none is already active, so an enclosing
     * transaction is left for its owner to finish. The result may still be an uninitialized proxy
     * after the commit.
     */
    public static ConfigEmail getProxy(pt.bratevex.alratro.model.data.alratro.ConfigEmailId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigEmail result = (ConfigEmail) session.load(ConfigEmail.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get reads from the session or the database and returns null when no row has this
     * key.
     */
    public static ConfigEmail getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.ConfigEmailId id) {
        if (id == null)
            return null;
        return (ConfigEmail) session.get(ConfigEmail.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy, but with Session.get, so the result is a
     * loaded object or null rather than a proxy.
     */
    public static ConfigEmail getInstance(pt.bratevex.alratro.model.data.alratro.ConfigEmailId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigEmail result = (ConfigEmail) session.get(ConfigEmail.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
