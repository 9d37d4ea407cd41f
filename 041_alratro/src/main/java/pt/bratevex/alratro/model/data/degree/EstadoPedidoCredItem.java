/*
 * Maps one row of a Hibernate table, reached through the session factory named by
 * SESSION_FACTORY_NAME, whose only attribute is the Long key id. It offers name-based access to
 * id, a lazily built key list, a HibernateDataSet factory, a Relations builder for criteria paths,
 * and lookups by id. The lookups either use a session passed in by the caller or wrap the current
 * session in a transaction when none is active.
 */
package pt.bratevex.alratro.model.data.degree;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table EstadoPedidoCredItem,
 * hibernate sessionFactory alratro.
 *
 **/
public class EstadoPedidoCredItem extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EstadoPedidoCredItem>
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
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared by all instances; creating it initializes the attribute-definitions class, so the id
     * definition is set before any data set receives it.
     */
    public static EstadoPedidoCredItemFieldAttributes FieldAttributes = new EstadoPedidoCredItemFieldAttributes();

    @Override
    public EstadoPedidoCredItemFieldAttributes getDefinitions() {
        return EstadoPedidoCredItem.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EstadoPedidoCredItem.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Serves only as the enclosing instance that FK needs to create the inner Relations class from
     * a static method.
     */
    private static EstadoPedidoCredItem dummyObj = new EstadoPedidoCredItem();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EstadoPedidoCredItem> getDataSet() {
        return EstadoPedidoCredItem.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EstadoPedidoCredItem> getDataSetInstance() {
        // Creates a new data set on each call, with "id" as the key string and the factory looked
        // up at call time.
        return new HibernateDataSet(EstadoPedidoCredItem.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive, so "ID" returns id; any other name returns null, as does id itself when
     * unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Any other name is ignored; a non-Long value for id, such as an Integer, throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once on the first call under the class lock and shared afterwards, so a change
        // to the returned list affects every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * With the single key this yields "id"; more keys would be joined as "a,b".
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
        return EstadoPedidoCredItemFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EstadoPedidoCredItem.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EstadoPedidoCredItem.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; otherwise null becomes "" and an id of 7 gives
     * "7". A null name throws NullPointerException.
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

    private Long id;
    private static java.util.List<String> pkFieldList;

    public EstadoPedidoCredItem() {
    }

    public EstadoPedidoCredItem(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public EstadoPedidoCredItem setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString texts, which include both hashCodes along with id; a null other throws
     * NullPointerException.
     */
    public boolean equals(EstadoPedidoCredItem other) {
        return toString().equals(other.toString());
    }

    /**
     * Null or exactly "" clears id; other text is trimmed and parsed, so " 7 " gives 7 and
     * non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate load can return an uninitialized proxy, so a missing row surfaces only on first
     * use; a null id returns null without touching the session.
     */
    public static EstadoPedidoCredItem getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (EstadoPedidoCredItem) session.load(EstadoPedidoCredItem.class, id);
    }

    /**
     * Begins a transaction only if none is active and commits only the one it began.
     */
    public static EstadoPedidoCredItem getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EstadoPedidoCredItem result = (EstadoPedidoCredItem) session.load(EstadoPedidoCredItem.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate get returns the row, or null when no row has that id.
     */
    public static EstadoPedidoCredItem getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (EstadoPedidoCredItem) session.get(EstadoPedidoCredItem.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), returning the row or null instead of a proxy.
     */
    public static EstadoPedidoCredItem getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EstadoPedidoCredItem result = (EstadoPedidoCredItem) session.get(EstadoPedidoCredItem.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
