/*
 * Maps a row of TableStatus to a bean with a Long key and three String attributes, and exposes it
 * by name to the generic data layer. It follows the same scheme as the other beans here:
 * case-insensitive name lookups, Relations paths from FK(), a lazily built single-entry key list,
 * and a HibernateDataSet on the alratro factory. Four static lookups fetch a row by codeStatus.
 * getProxy goes through Session.load and getInstance through Session.get, each on a given session
 * or on the current alratro session. On the current session they open and commit a transaction
 * only when none is active.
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
 * Bean with relations and attributes definitions for the table TableStatus,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableStatus extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableStatus>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESTATUS = "codeStatus";
        public static final String DESCSTATUS = "descStatus";
        public static final String PERMITEANULAR = "permiteanular";
        public static final String CODEPUBLICA = "codePublica";

        /**
         * Includes codePublica, although Relations has no path method for it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESTATUS);
            _fields.add(DESCSTATUS);
            _fields.add(PERMITEANULAR);
            _fields.add(CODEPUBLICA);
            return _fields;
        }
    }

    /**
     * Single shared definitions object returned by getDefinitions on every instance.
     */
    public static TableStatusFieldAttributes FieldAttributes = new TableStatusFieldAttributes();

    @Override
    public TableStatusFieldAttributes getDefinitions() {
        return TableStatus.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Offers path methods for codeStatus, descStatus and permiteanular only.
         */
        public Relations(String currentPath) {
            super(TableStatus.this, currentPath);
        }

        public String CODESTATUS() {
            return buildPath("codeStatus");
        }

        public String DESCSTATUS() {
            return buildPath("descStatus");
        }

        public String PERMITEANULAR() {
            return buildPath("permiteanular");
        }

    }

    /**
     * Static instance used only as the enclosing object that FK() needs for the inner Relations
     * class.
     */
    private static TableStatus dummyObj = new TableStatus();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts at this table's root, and each call creates a new Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableStatus> getDataSet() {
        return TableStatus.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableStatus> getDataSetInstance() {
        // Builds a new data set on every call, keyed by "codeStatus".
        return new HibernateDataSet(TableStatus.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive, so "PERMITEANULAR" returns permiteanular. Unknown names return null, the
     * same as unset fields.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeStatus".equalsIgnoreCase(attributeName))
            return this.codeStatus;
        if ("descStatus".equalsIgnoreCase(attributeName))
            return this.descStatus;
        if ("permiteanular".equalsIgnoreCase(attributeName))
            return this.permiteanular;
        if ("codePublica".equalsIgnoreCase(attributeName))
            return this.codePublica;
        return null;
    }

    /**
     * At most one branch matches. A value of the wrong type throws ClassCastException, and unknown
     * names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeStatus".equalsIgnoreCase(attributeName))
            this.codeStatus = (Long) attributeValue;
        if ("descStatus".equalsIgnoreCase(attributeName))
            this.descStatus = (String) attributeValue;
        if ("permiteanular".equalsIgnoreCase(attributeName))
            this.permiteanular = (String) attributeValue;
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation of the shared key list, which holds only codeStatus.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESTATUS);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // One entry, so no comma is added and the result is "codeStatus".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableStatusFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableStatus.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, because the key list has one name.
        return (TableStatus.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is handed to the base class path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, so " S " yields "S".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeStatus;
    private String descStatus;
    private String permiteanular;
    private String codePublica;
    private static java.util.List<String> pkFieldList;

    public TableStatus() {
    }

    /**
     * Sets only the key and leaves the String attributes null.
     */
    public TableStatus(Long codeStatus) {
        this.codeStatus = codeStatus;
    }

    public Long getCodeStatus() {
        return this.codeStatus;
    }

    public TableStatus setCodeStatus(Long codeStatus) {
        this.codeStatus = codeStatus;
        return this;
    }

    public String getDescStatus() {
        return this.descStatus;
    }

    public TableStatus setDescStatus(String descStatus) {
        this.descStatus = descStatus;
        return this;
    }

    public String getPermiteanular() {
        return this.permiteanular;
    }

    public TableStatus setPermiteanular(String permiteanular) {
        this.permiteanular = permiteanular;
        return this;
    }

    public String getCodePublica() {
        return this.codePublica;
    }

    public TableStatus setCodePublica(String codePublica) {
        this.codePublica = codePublica;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // codePublica is not printed, so two instances differing only there render alike apart
        // from the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESTATUS).append("='").append(getCodeStatus()).append("' ");
        buffer.append(Fields.DESCSTATUS).append("='").append(getDescStatus()).append("' ");
        buffer.append(Fields.PERMITEANULAR).append("='").append(getPermiteanular()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload comparing the full toString text, hash code included. A null argument throws
     * NullPointerException.
     */
    public boolean equals(TableStatus other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeStatus".equalsIgnoreCase(attributeName))
            this.codeStatus = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descStatus".equalsIgnoreCase(attributeName))
            this.descStatus = attributeValue;
        // permiteanular and codePublica are stored as given, untrimmed.
        if ("permiteanular".equalsIgnoreCase(attributeName))
            this.permiteanular = attributeValue;
        if ("codePublica".equalsIgnoreCase(attributeName))
            this.codePublica = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current-context session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying, so a missing row only
     * surfaces when the proxy is used. A null id returns null first.
     */
    public static TableStatus getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableStatus) session.load(TableStatus.class, id);
    }

    public static TableStatus getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already active, so that only one begun here is
        // committed.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The commit that follows does not initialize the proxy, so its fields may still need
        // loading afterwards.
        TableStatus result = (TableStatus) session.load(TableStatus.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableStatus getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get returns null when no row has this id.
        return (TableStatus) session.get(TableStatus.class, id);
    }

    public static TableStatus getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens and commits a transaction only when the caller has none, leaving an existing
        // transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Returns null when no TableStatus has this id.
        TableStatus result = (TableStatus) session.get(TableStatus.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
