/*
 * Maps a lookup row with a numeric code and a description, keyed by codeAcesso alone, and gives
 * the framework name-based access to both fields. Static helpers fetch a row by key through
 * Hibernate: getProxy uses Session.load, which may return an uninitialised proxy, and getInstance
 * uses Session.get, which queries and returns null when no row exists. The overloads without a
 * session parameter use the factory's current session and open a transaction only when none is
 * active, committing only the transaction they opened. The key-name list, the definitions, a
 * placeholder instance for Relations and the session factory name are static and shared by all
 * instances.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableAcesso,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAcesso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAcesso>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEACESSO = "codeAcesso";
        public static final String DESCACESSO = "descAcesso";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACESSO);
            _fields.add(DESCACESSO);
            return _fields;
        }
    }

    /**
     * The one definitions instance, shared by getDefinitions and each data set built by
     * getDataSetInstance.
     */
    public static TableAcessoFieldAttributes FieldAttributes = new TableAcessoFieldAttributes();

    @Override
    public TableAcessoFieldAttributes getDefinitions() {
        return TableAcesso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableAcesso.this, currentPath);
        }

        public String CODEACESSO() {
            return buildPath("codeAcesso");
        }

        public String DESCACESSO() {
            return buildPath("descAcesso");
        }

    }

    /**
     * Exists only so the static FK can create the inner Relations class, which needs an enclosing
     * instance.
     */
    private static TableAcesso dummyObj = new TableAcesso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAcesso> getDataSet() {
        return TableAcesso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAcesso> getDataSetInstance() {
        // Builds a new data set on every call; the key string passed here is "codeAcesso", since
        // the key list has that single entry.
        return new HibernateDataSet(TableAcesso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * An unknown name gives null, just like a field that has no value.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAcesso".equalsIgnoreCase(attributeName))
            return this.codeAcesso;
        if ("descAcesso".equalsIgnoreCase(attributeName))
            return this.descAcesso;
        return null;
    }

    /**
     * Values are cast to the field's type, so an Integer 5 for codeAcesso throws
     * ClassCastException; an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAcesso".equalsIgnoreCase(attributeName))
            this.codeAcesso = (Long) attributeValue;
        if ("descAcesso".equalsIgnoreCase(attributeName))
            this.descAcesso = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on first call with the single key name, so isCompositePK is false for this
        // table; the same mutable list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEACESSO);
        }
        return pkFieldList;
    }

    /**
     * With one key name no comma is added, so the result is "codeAcesso".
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
        return TableAcessoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAcesso.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableAcesso.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved as a bean path; otherwise null becomes "" and other values are
     * trimmed.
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

    private Long codeAcesso;
    private String descAcesso;
    private static java.util.List<String> pkFieldList;

    public TableAcesso() {
    }

    /**
     * Sets only the key; descAcesso stays null until set.
     */
    public TableAcesso(Long codeAcesso) {
        this.codeAcesso = codeAcesso;
    }

    public Long getCodeAcesso() {
        return this.codeAcesso;
    }

    public TableAcesso setCodeAcesso(Long codeAcesso) {
        this.codeAcesso = codeAcesso;
        return this;
    }

    public String getDescAcesso() {
        return this.descAcesso;
    }

    public TableAcesso setDescAcesso(String descAcesso) {
        this.descAcesso = descAcesso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Includes the class name and hex hashCode before the two field values; null fields print
        // as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACESSO).append("='").append(getCodeAcesso()).append("' ");
        buffer.append(Fields.DESCACESSO).append("='").append(getDescAcesso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableAcesso other) {
        // An overload, used only when the argument's static type is TableAcesso; it compares both
        // fields, handling null on this side, and throws NullPointerException when other is null.
        return (getCodeAcesso() == null ? other.getCodeAcesso() == null : getCodeAcesso().equals(other.getCodeAcesso()))
                && (getDescAcesso() == null ? other.getDescAcesso() == null : getDescAcesso().equals(other.getDescAcesso()));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAcesso".equalsIgnoreCase(attributeName))
            this.codeAcesso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descAcesso".equalsIgnoreCase(attributeName))
            this.descAcesso = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableAcesso getProxy(Session session, Long id) {
        // A null id returns null before Hibernate is called.
        if (id == null)
            return null;
        // Session.load may return a proxy without querying, so a missing row is reported only when
        // the proxy is first used.
        return (TableAcesso) session.load(TableAcesso.class, id);
    }

    public static TableAcesso getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether the caller already has a transaction, so that only a transaction
        // opened here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableAcesso result = (TableAcesso) session.load(TableAcesso.class, id);
        if (!activeTransaction) {
            // Commits only the transaction begun above; an existing caller transaction is left
            // open.
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableAcesso getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get queries for the row and returns null when it does not exist.
        return (TableAcesso) session.get(TableAcesso.class, id);
    }

    public static TableAcesso getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long): the caller's active transaction is joined
        // rather than committed.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // With Session.get a missing row gives null here rather than an exception on later access.
        TableAcesso result = (TableAcesso) session.get(TableAcesso.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
