/*
 * Maps a one-column table, keyed by the Long codeActivEnt, to a Hibernate bean on the session
 * factory named in SESSION_FACTORY_NAME. Reads and writes by attribute name match the name as a
 * string, ignoring case. The static primary-key list feeds both the data-set factory and the
 * composite-key check. Relations builds criteria path strings from a shared dummy instance. The
 * static lookups either use a caller's Session or borrow the current session, opening and
 * committing a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableActivEnt,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableActivEnt extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableActivEnt>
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
         * The only attribute, and also the sole primary-key column returned by getPKFieldList.
         */
        public static final String CODEACTIVENT = "codeActivEnt";

        /**
         * Builds a new list on each call, so a caller can change the result without affecting
         * other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTIVENT);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and passed to each HibernateDataSet
     * built by getDataSetInstance. Creating it initialises TableActivEntFieldAttributes, whose
     * static block fills in the codeActivEnt definition.
     */
    public static TableActivEntFieldAttributes FieldAttributes = new TableActivEntFieldAttributes();

    @Override
    public TableActivEntFieldAttributes getDefinitions() {
        return TableActivEnt.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the path helper to an enclosing bean instance; FK supplies the static dummy
            // object for this, so no real row is needed.
            super(TableActivEnt.this, currentPath);
        }

        public String CODEACTIVENT() {
            // Passes the attribute name to the inherited buildPath along with the current path;
            // through FK() that starting path is null.
            return buildPath("codeActivEnt");
        }

    }

    /**
     * Exists only so FK can create inner Relations objects, which need an enclosing TableActivEnt.
     */
    private static TableActivEnt dummyObj = new TableActivEnt();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableActivEnt> getDataSet() {
        return TableActivEnt.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableActivEnt> getDataSetInstance() {
        // Builds a new data set on each call from this class, the named session factory, the
        // comma-joined key names (here just "codeActivEnt") and the shared attribute definitions.
        return new HibernateDataSet(TableActivEnt.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "CODEACTIVENT" also returns the field; any other name yields
        // null rather than an error.
        if ("codeActivEnt".equalsIgnoreCase(attributeName))
            return this.codeActivEnt;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value must be a Long or null, or the cast throws ClassCastException. Unknown names
        // are ignored.
        if ("codeActivEnt".equalsIgnoreCase(attributeName))
            this.codeActivEnt = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, lazily; the method is synchronized so concurrent first calls cannot each
        // create a list. The same mutable list is returned to every caller, including getPKFields.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEACTIVENT);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces. For the single key here the result is
        // "codeActivEnt"; for keys a and b it would be "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableActivEntFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableActivEnt.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the key list holds only codeActivEnt.
        return (TableActivEnt.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited bean-path parser instead of the local
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string, and other values are converted with toString and then
        // trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Primary-key value and the only persistent attribute of this bean.
     */
    private Long codeActivEnt;
    private static java.util.List<String> pkFieldList;

    public TableActivEnt() {
    }

    public TableActivEnt(Long codeActivEnt) {
        this.codeActivEnt = codeActivEnt;
    }

    public Long getCodeActivEnt() {
        return this.codeActivEnt;
    }

    /**
     * Returns this so setters can be chained.
     */
    public TableActivEnt setCodeActivEnt(Long codeActivEnt) {
        this.codeActivEnt = codeActivEnt;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output has the form ClassName@hex [codeActivEnt='5' ], where hex is hashCode() in
        // hexadecimal and an unset key prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTIVENT).append("='").append(getCodeActivEnt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableActivEnt other) {
        // Compares the whole toString text, which includes the hash-code prefix as well as the
        // field value.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the key. Other text is trimmed and parsed, so " 42 " becomes
        // 42L, while non-numeric or whitespace-only text makes Long.valueOf throw
        // NumberFormatException.
        if ("codeActivEnt".equalsIgnoreCase(attributeName))
            this.codeActivEnt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session that Hibernate's getCurrentSession binds to the current context of
        // the named factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session as given; no transaction is begun or committed here.
     */
    public static TableActivEnt getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // load may return an uninitialised proxy without querying, and a missing row surfaces as
        // ObjectNotFoundException only when the proxy is first used.
        return (TableActivEnt) session.load(TableActivEnt.class, id);
    }

    public static TableActivEnt getProxy(Long id) {
        // A null id returns null before any session is fetched.
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so this method commits only a
        // transaction it opened itself and leaves an outer one to its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableActivEnt result = (TableActivEnt) session.load(TableActivEnt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableActivEnt getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns null when no row has this id, instead of returning a proxy.
        return (TableActivEnt) session.get(TableActivEnt.class, id);
    }

    public static TableActivEnt getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long): begin and commit only when no transaction
        // was active on entry.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableActivEnt result = (TableActivEnt) session.get(TableActivEnt.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
