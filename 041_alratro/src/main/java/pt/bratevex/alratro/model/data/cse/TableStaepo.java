/*
 * Maps a row of TableStaepo to a bean with a Long key, two String attributes and a set of
 * CfgStaepoStatus objects, and exposes it by name to the generic data layer. The Relations that
 * FK() returns build criteria paths and can step into CfgStaepoStatus through cfgStaepoStatuses().
 * Four static lookups fetch a row by id. getProxy uses Session.load and getInstance uses
 * Session.get, each either on a session the caller passes or on the alratro current session. On
 * the current session they open and commit a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table TableStaepo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableStaepo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableStaepo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESTAEPO = "codeStaEpo";
        public static final String DESCSTAEPO = "descStaEpo";
        public static final String CODEPUBLICA = "codePublica";
        public static final String CFGSTAEPOSTATUSES = "cfgStaepoStatuses";

        /**
         * Lists only the three scalar names; CFGSTAEPOSTATUSES is defined but left out of the
         * list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESTAEPO);
            _fields.add(DESCSTAEPO);
            _fields.add(CODEPUBLICA);
            return _fields;
        }
    }

    /**
     * Single shared definitions object returned by getDefinitions on every instance.
     */
    public static TableStaepoFieldAttributes FieldAttributes = new TableStaepoFieldAttributes();

    @Override
    public TableStaepoFieldAttributes getDefinitions() {
        return TableStaepo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableStaepo.this, currentPath);
        }

        /**
         * Uses a fresh CfgStaepoStatus as the enclosing object and passes the path built for
         * cfgStaepoStatuses as the starting path of the returned Relations. Paths taken from that
         * Relations therefore continue from this collection.
         */
        public pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus.Relations cfgStaepoStatuses() {
            pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus c = new pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus();
            return c.new Relations(buildPath("cfgStaepoStatuses"));
        }

        public String CODESTAEPO() {
            return buildPath("codeStaEpo");
        }

        public String DESCSTAEPO() {
            return buildPath("descStaEpo");
        }

    }

    /**
     * Static instance used only as the enclosing object that FK() needs for the inner Relations
     * class.
     */
    private static TableStaepo dummyObj = new TableStaepo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts at this table's root, and each call creates a new Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableStaepo> getDataSet() {
        return TableStaepo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableStaepo> getDataSetInstance() {
        // Builds a new data set on every call, keyed by "codeStaEpo".
        return new HibernateDataSet(TableStaepo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names case-insensitively and can also return the status collection. Unknown names
     * give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("cfgStaepoStatuses".equalsIgnoreCase(attributeName))
            return this.cfgStaepoStatuses;
        if ("codeStaEpo".equalsIgnoreCase(attributeName))
            return this.codeStaEpo;
        if ("descStaEpo".equalsIgnoreCase(attributeName))
            return this.descStaEpo;
        if ("codePublica".equalsIgnoreCase(attributeName))
            return this.codePublica;
        return null;
    }

    /**
     * The key is cast to Long and the collection is cast unchecked to a Set of CfgStaepoStatus.
     * The element type of that set is not checked at run time.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeStaEpo".equalsIgnoreCase(attributeName))
            this.codeStaEpo = (Long) attributeValue;
        if ("descStaEpo".equalsIgnoreCase(attributeName))
            this.descStaEpo = (String) attributeValue;
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = (String) attributeValue;
        if ("cfgStaepoStatuses".equalsIgnoreCase(attributeName))
            this.cfgStaepoStatuses = (java.util.Set<pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation of the shared single-entry key list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESTAEPO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With the single entry, the result is "codeStaEpo".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableStaepoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableStaepo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, because the key list holds only codeStaEpo.
        return (TableStaepo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is handed to the base class path parser instead of being looked up
        // directly.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed. The set renders through its own toString.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Set<pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus> cfgStaepoStatuses;
    private Long codeStaEpo;
    private String descStaEpo;
    private String codePublica;
    private static java.util.List<String> pkFieldList;

    public TableStaepo() {
    }

    /**
     * Sets only the key and leaves the other attributes null.
     */
    public TableStaepo(Long codeStaEpo) {
        this.codeStaEpo = codeStaEpo;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus> getCfgStaepoStatuses() {
        return this.cfgStaepoStatuses;
    }

    public TableStaepo setCfgStaepoStatuses(java.util.Set<pt.bratevex.alratro.model.data.lnd.CfgStaepoStatus> cfgStaepoStatuses) {
        this.cfgStaepoStatuses = cfgStaepoStatuses;
        return this;
    }

    public Long getCodeStaEpo() {
        return this.codeStaEpo;
    }

    public TableStaepo setCodeStaEpo(Long codeStaEpo) {
        this.codeStaEpo = codeStaEpo;
        return this;
    }

    public String getDescStaEpo() {
        return this.descStaEpo;
    }

    public TableStaepo setDescStaEpo(String descStaEpo) {
        this.descStaEpo = descStaEpo;
        return this;
    }

    public String getCodePublica() {
        return this.codePublica;
    }

    public TableStaepo setCodePublica(String codePublica) {
        this.codePublica = codePublica;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only codeStaEpo and descStaEpo are written. Two instances that differ only in
        // codePublica or in the status set render alike, apart from the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESTAEPO).append("='").append(getCodeStaEpo()).append("' ");
        buffer.append(Fields.DESCSTAEPO).append("='").append(getDescStaEpo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload comparing the full toString text, so the hash code and the two printed fields
     * decide the result. A null argument throws NullPointerException.
     */
    public boolean equals(TableStaepo other) {
        return toString().equals(other.toString());
    }

    /**
     * The status collection has no branch here, so a name of cfgStaepoStatuses changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeStaEpo".equalsIgnoreCase(attributeName))
            this.codeStaEpo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descStaEpo".equalsIgnoreCase(attributeName))
            this.descStaEpo = attributeValue;
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current-context session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without reading the row, so a missing row
     * only shows up when the proxy is first used. A null id returns null before the session is
     * touched.
     */
    public static TableStaepo getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableStaepo) session.load(TableStaepo.class, id);
    }

    public static TableStaepo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already had a transaction, so that only a transaction begun
        // here is committed and a caller's transaction stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The commit that follows does not initialize the proxy, so its fields may still need
        // loading after this method returns.
        TableStaepo result = (TableStaepo) session.load(TableStaepo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableStaepo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get returns the instance from the session or the database, or null when no row
        // has this id.
        return (TableStaepo) session.get(TableStaepo.class, id);
    }

    public static TableStaepo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Starts a transaction only when none is active and commits only that transaction, leaving
        // a caller's transaction untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns null when no TableStaepo has this id.
        TableStaepo result = (TableStaepo) session.get(TableStaepo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
