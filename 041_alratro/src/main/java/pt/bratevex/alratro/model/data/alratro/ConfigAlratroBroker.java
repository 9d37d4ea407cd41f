/*
 * ConfigAlratroBroker is a persistent bean whose only property is a composite key, a
 * ConfigAlratroBrokerId holding ipBroker and portNumber. Name-based access treats "id" specially:
 * getAttributeAsString joins the key parts with ':' and setAttributeFromString splits such text
 * back. Names of the form "id.part" are passed to the key bean. The key name list comes from
 * ConfigAlratroBrokerId.Fields. Data sets, proxies and instances are obtained through
 * HibernateUtil's "alratro" factory, beginning and committing a transaction only when none is
 * active.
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
 * Bean with relations and attributes definitions for the table ConfigAlratroBroker,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigAlratroBroker extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigAlratroBroker>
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
         * IPBROKER and PORTNUMBER name the key parts, which are stored on ConfigAlratroBrokerId
         * rather than in this class.
         */
        public static final String ID = "id";
        public static final String IPBROKER = "ipBroker";
        public static final String PORTNUMBER = "portNumber";

        /**
         * Returns a new empty list on each call, as this bean has no scalar attributes of its own.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static ConfigAlratroBrokerFieldAttributes FieldAttributes = new ConfigAlratroBrokerFieldAttributes();

    @Override
    public ConfigAlratroBrokerFieldAttributes getDefinitions() {
        return ConfigAlratroBroker.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path starts at the root when currentPath is null, as FK() passes.
         */
        public Relations(String currentPath) {
            super(ConfigAlratroBroker.this, currentPath);
        }

        /**
         * Navigates into the composite key, so key parts get paths built from "id".
         */
        public ConfigAlratroBrokerId.Relations id() {
            ConfigAlratroBrokerId c = new ConfigAlratroBrokerId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path of the key as a whole.
         */
        public String ID() {
            return buildPath("id");
        }

    }

    private static ConfigAlratroBroker dummyObj = new ConfigAlratroBroker();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigAlratroBroker> getDataSet() {
        return ConfigAlratroBroker.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigAlratroBroker> getDataSetInstance() {
        return new HibernateDataSet(ConfigAlratroBroker.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Only "id", matched ignoring case, is known; anything else, including a dotted name, returns
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * A whole ConfigAlratroBrokerId can be assigned under "id". A name such as "id.portNumber"
     * goes to the key bean, created if missing, with "portNumber" as the name. The exact test
     * ignores case but the prefix test does not.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once from the key class's field names, giving ipBroker then portNumber. As a
        // result, getPKFieldListAsString returns "ipBroker,portNumber" and isCompositePK returns
        // true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConfigAlratroBrokerId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return ConfigAlratroBrokerFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigAlratroBroker.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfigAlratroBroker.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // An exact, case-sensitive "id" renders the key parts in Fields order joined by ':'. For
        // ipBroker "brokerhost" and portNumber 61616 the result is "brokerhost:61616". The
        // separator is added only once something has been written, so a null id gives "" and a
        // null ipBroker with port 61616 gives "61616".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConfigAlratroBrokerId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names, such as "id.ipBroker", go to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ConfigAlratroBrokerId id;
    private static java.util.List<String> pkFieldList;

    public ConfigAlratroBroker() {
    }

    public ConfigAlratroBroker(ConfigAlratroBrokerId id) {
        this.id = id;
    }

    public ConfigAlratroBrokerId getId() {
        return this.id;
    }

    public ConfigAlratroBroker setId(ConfigAlratroBrokerId id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code; the key is not included, so
        // equals(ConfigAlratroBroker) below compares just that prefix.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object); a null argument throws NullPointerException.
     */
    public boolean equals(ConfigAlratroBroker other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverse of getAttributeAsString("id"): the text is split on ':' and the parts are
        // assigned in Fields.values() order, so "brokerhost:61616" sets ipBroker "brokerhost" and
        // portNumber 61616. A null value throws NullPointerException, and fewer parts than key
        // fields throws ArrayIndexOutOfBoundsException. The new key replaces the old one only
        // after every part is set.
        if ("id".equals(attributeName)) {
            ConfigAlratroBrokerId newID = new ConfigAlratroBrokerId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConfigAlratroBrokerId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Sets one key part in place, creating the key if needed; for example, "id.portNumber"
        // with "61616" sets only the port.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null; otherwise Session.load may return an uninitialised proxy without
     * querying the database.
     */
    public static ConfigAlratroBroker getProxy(Session session, pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId id) {
        if (id == null)
            return null;
        return (ConfigAlratroBroker) session.load(ConfigAlratroBroker.class, id);
    }

    public static ConfigAlratroBroker getProxy(pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and commits a transaction only when none is active, leaving a caller's
        // transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConfigAlratroBroker result = (ConfigAlratroBroker) session.load(ConfigAlratroBroker.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConfigAlratroBroker getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId id) {
        if (id == null)
            return null;
        // Session.get returns null when no row matches the key.
        return (ConfigAlratroBroker) session.get(ConfigAlratroBroker.class, id);
    }

    public static ConfigAlratroBroker getInstance(pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same lookup through Session.get, wrapped in the conditional transaction above.
        ConfigAlratroBroker result = (ConfigAlratroBroker) session.get(ConfigAlratroBroker.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
