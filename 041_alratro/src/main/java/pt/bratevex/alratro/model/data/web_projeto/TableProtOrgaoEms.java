/*
 * Maps one row of the TableProtOrgaoEms table, bound to the "alratro" Hibernate session factory,
 * with a text descricao and a Long id that is the sole primary key. Generic code reads and writes
 * the two columns by case-insensitive name and builds criteria paths through the Relations inner
 * class obtained from FK(). It queries the table through a HibernateDataSet that combines the
 * session factory, the comma-joined key names and the shared FieldAttributes metadata. Static
 * lookups fetch a row by id from the thread's current session, opening and committing a
 * transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableProtOrgaoEms,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProtOrgaoEms extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProtOrgaoEms>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared metadata, returned by getDefinitions for every instance and passed to each data set
     * this class creates.
     */
    public static TableProtOrgaoEmsFieldAttributes FieldAttributes = new TableProtOrgaoEmsFieldAttributes();

    @Override
    public TableProtOrgaoEmsFieldAttributes getDefinitions() {
        return TableProtOrgaoEms.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableProtOrgaoEms.this, currentPath);
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean supplies one so
     * FK() can be static.
     */
    private static TableProtOrgaoEms dummyObj = new TableProtOrgaoEms();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call creates a fresh Relations tied to dummyObj, starting from a null current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProtOrgaoEms> getDataSet() {
        return TableProtOrgaoEms.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProtOrgaoEms> getDataSetInstance() {
        // A new data set is built on every call; the key string passed in is "id", the single
        // primary-key field.
        return new HibernateDataSet(TableProtOrgaoEms.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name ignoring case, so "ID" and "id" both return the id. An unknown name gives
     * null, the same result as a column whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Each value is cast to the column's type, so passing, for example, an Integer for id throws
     * ClassCastException. Unknown names are ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, with no comma before the first. With the one key here the
     * result is "id"; a two-key list such as [a, b] would give "a,b".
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
        return TableProtOrgaoEmsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProtOrgaoEms.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the key list has exactly one entry.
        return (TableProtOrgaoEms.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, since contains is called on it. A dotted name such as "x.y"
     * goes to the inherited bean-path parser. A plain name is read through getAttribute: null
     * becomes "" and any other value is trimmed, so a descricao of "  Abc " returns "Abc".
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

    private String descricao;
    private Long id;
    /**
     * Stays null until getPKFieldList fills it on first use.
     */
    private static java.util.List<String> pkFieldList;

    public TableProtOrgaoEms() {
    }

    public TableProtOrgaoEms(Long id) {
        this.id = id;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public TableProtOrgaoEms setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public TableProtOrgaoEms setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hex form of hashCode(), then lists both
        // fields with their values in quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProtOrgaoEms other) {
        // Overloads rather than overrides Object.equals, so it is chosen only when the argument's
        // static type is this class. It compares the full toString text, including the hash part,
        // and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load can return a proxy without querying the database; a missing row only surfaces, as
     * ObjectNotFoundException, when the proxy is first initialised. The caller's session and its
     * transaction state are used as given.
     */
    public static TableProtOrgaoEms getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableProtOrgaoEms) session.load(TableProtOrgaoEms.class, id);
    }

    public static TableProtOrgaoEms getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so only a transaction started here is
        // committed and an outer caller's transaction is left for that caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProtOrgaoEms result = (TableProtOrgaoEms) session.load(TableProtOrgaoEms.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike load, get reads the session cache or database at once and returns null when no row
     * has this id.
     */
    public static TableProtOrgaoEms getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableProtOrgaoEms) session.get(TableProtOrgaoEms.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but returns a fully read object, or null when
     * no row has this id.
     */
    public static TableProtOrgaoEms getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableProtOrgaoEms result = (TableProtOrgaoEms) session.get(TableProtOrgaoEms.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
