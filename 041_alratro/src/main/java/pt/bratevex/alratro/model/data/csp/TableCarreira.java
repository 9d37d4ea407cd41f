/*
 * Maps a career table with a Long code key and a text description under the "alratro" session
 * factory. Besides name-based get/set, string parsing, the Relations path builder and a
 * HibernateDataSet factory, it offers static loaders keyed by id. getProxy uses Session.load,
 * which can return an uninitialised proxy. getInstance uses Session.get, which returns null when
 * no row exists. The one-argument loaders run on the factory's current session. They open and
 * commit a transaction only when none is already active, so they work both inside and outside a
 * caller's transaction.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableCarreira,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCarreira extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCarreira>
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
         * Both constants are listed by values(), in the order code then description.
         */
        public static final String CODECARREIRA = "codeCarreira";
        public static final String DESCCARREIRA = "descCarreira";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECARREIRA);
            _fields.add(DESCCARREIRA);
            return _fields;
        }
    }

    /**
     * Shared metadata instance given to getDefinitions and to each dataset.
     */
    public static TableCarreiraFieldAttributes FieldAttributes = new TableCarreiraFieldAttributes();

    @Override
    public TableCarreiraFieldAttributes getDefinitions() {
        return TableCarreira.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing TableCarreira is supplied by FK() through dummyObj, and currentPath is the
         * prefix for buildPath.
         */
        public Relations(String currentPath) {
            super(TableCarreira.this, currentPath);
        }

        public String CODECARREIRA() {
            return buildPath("codeCarreira");
        }

        public String DESCCARREIRA() {
            return buildPath("descCarreira");
        }

    }

    private static TableCarreira dummyObj = new TableCarreira();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes TableCarreira the root of the criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCarreira> getDataSet() {
        return TableCarreira.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCarreira> getDataSetInstance() {
        // The key-column string passed here is "codeCarreira".
        return new HibernateDataSet(TableCarreira.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup, and any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCarreira".equalsIgnoreCase(attributeName))
            return this.codeCarreira;
        if ("descCarreira".equalsIgnoreCase(attributeName))
            return this.descCarreira;
        return null;
    }

    /**
     * Direct casts: codeCarreira needs a Long value and descCarreira a String value. Unknown names
     * are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCarreira".equalsIgnoreCase(attributeName))
            this.codeCarreira = (Long) attributeValue;
        if ("descCarreira".equalsIgnoreCase(attributeName))
            this.descCarreira = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily built, shared static key list containing only "codeCarreira". The synchronized
        // method guards its creation, and callers must not modify the returned list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECARREIRA);
        }
        return pkFieldList;
    }

    /**
     * Returns "codeCarreira" for the single key.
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
        return TableCarreiraFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCarreira.getPKFieldList();
    }

    /**
     * Always false, since there is one key field.
     */
    public boolean isCompositePK() {
        return (TableCarreira.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. For other names, null values become "" and the
     * rest are trimmed; attributeName must be non-null.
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

    private Long codeCarreira;
    private String descCarreira;
    private static java.util.List<String> pkFieldList;

    public TableCarreira() {
    }

    /**
     * Sets only the key, leaving descCarreira null.
     */
    public TableCarreira(Long codeCarreira) {
        this.codeCarreira = codeCarreira;
    }

    public Long getCodeCarreira() {
        return this.codeCarreira;
    }

    public TableCarreira setCodeCarreira(Long codeCarreira) {
        this.codeCarreira = codeCarreira;
        return this;
    }

    public String getDescCarreira() {
        return this.descCarreira;
    }

    public TableCarreira setDescCarreira(String descCarreira) {
        this.descCarreira = descCarreira;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and hashCode() in hex, then both fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECARREIRA).append("='").append(getCodeCarreira()).append("' ");
        buffer.append(Fields.DESCCARREIRA).append("='").append(getDescCarreira()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that compares toString() text, hash part included. It throws if other is null.
     */
    public boolean equals(TableCarreira other) {
        return toString().equals(other.toString());
    }

    /**
     * Null or "" clears codeCarreira, and "  12 " parses to 12L. Non-numeric or whitespace-only
     * text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCarreira".equalsIgnoreCase(attributeName))
            this.codeCarreira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descCarreira".equalsIgnoreCase(attributeName))
            this.descCarreira = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. Otherwise Session.load may hand back a
     * proxy without querying. If no row exists, Hibernate fails when the proxy is first used, not
     * here.
     */
    public static TableCarreira getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableCarreira) session.load(TableCarreira.class, id);
    }

    /**
     * Records whether a transaction was already active before calling load. It begins and commits
     * only its own transaction, so a caller's transaction is neither started nor ended here.
     */
    public static TableCarreira getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableCarreira result = (TableCarreira) session.load(TableCarreira.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries or uses the session cache, and it returns null when no row has this id.
     * A null id returns null without a query.
     */
    public static TableCarreira getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableCarreira) session.get(TableCarreira.class, id);
    }

    /**
     * Same begin-if-needed and commit-only-what-was-begun pattern as getProxy(Long). It uses
     * Session.get, so a missing row gives null instead of a proxy.
     */
    public static TableCarreira getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableCarreira result = (TableCarreira) session.get(TableCarreira.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
