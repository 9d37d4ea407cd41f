/*
 * Maps one row of a Hibernate table, reached through the session factory named by
 * SESSION_FACTORY_NAME, whose only attribute is the Long key id. It offers name-based access to
 * id, a lazily built key list, a HibernateDataSet factory, a Relations builder for criteria paths,
 * and lookups by id through a given session or the current one. Its typed equals compares ids
 * only, so a loaded row with id 5 matches new EstadoPedidoCreditacao(5L).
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
 * Bean with relations and attributes definitions for the table EstadoPedidoCreditacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class EstadoPedidoCreditacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EstadoPedidoCreditacao>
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
     * Shared by every instance; creating it initializes the definitions class, whose static block
     * sets id before a data set receives this object.
     */
    public static EstadoPedidoCreditacaoFieldAttributes FieldAttributes = new EstadoPedidoCreditacaoFieldAttributes();

    @Override
    public EstadoPedidoCreditacaoFieldAttributes getDefinitions() {
        return EstadoPedidoCreditacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EstadoPedidoCreditacao.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Exists so that the static FK method has an enclosing instance for the inner Relations class.
     */
    private static EstadoPedidoCreditacao dummyObj = new EstadoPedidoCreditacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EstadoPedidoCreditacao> getDataSet() {
        return EstadoPedidoCreditacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EstadoPedidoCreditacao> getDataSetInstance() {
        // Creates a new data set on each call, keyed by "id" and bound to the factory looked up by
        // name at call time.
        return new HibernateDataSet(EstadoPedidoCreditacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * "Id" or "ID" return id; an unknown name gives null, the same as an unset id.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Other names are ignored; a value that is not a Long throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created on first use under the class lock; the list is shared, so changes to it
        // reach every caller, including isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names, giving "id" for this single-key bean.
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
        return EstadoPedidoCreditacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EstadoPedidoCreditacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EstadoPedidoCreditacao.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; a plain name yields "" for null, otherwise the
     * trimmed toString, so id 12 gives "12". A null name throws NullPointerException.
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

    public EstadoPedidoCreditacao() {
    }

    public EstadoPedidoCreditacao(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public EstadoPedidoCreditacao setId(Long id) {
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
     * Returns false for null and otherwise compares ids with equals, treating two null ids as
     * equal, so two instances with no id match each other.
     */
    public boolean equals(EstadoPedidoCreditacao other) {
        if (other == null)
            return false;
        return getId() == null ? other.getId() == null : getId().equals(other.getId());
    }

    /**
     * Null or exactly "" sets id to null; other text is trimmed and parsed, so " 12 " gives 12 and
     * text such as "x" throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate load may hand back an uninitialized proxy without querying, so a missing row is
     * reported only when the proxy is first used; a null id returns null.
     */
    public static EstadoPedidoCreditacao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (EstadoPedidoCreditacao) session.load(EstadoPedidoCreditacao.class, id);
    }

    /**
     * Starts a transaction only when the current session has none active and commits just that
     * one, so an open transaction of the caller stays open.
     */
    public static EstadoPedidoCreditacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EstadoPedidoCreditacao result = (EstadoPedidoCreditacao) session.load(EstadoPedidoCreditacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Hibernate get returns the row, or null when none has that id.
     */
    public static EstadoPedidoCreditacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (EstadoPedidoCreditacao) session.get(EstadoPedidoCreditacao.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but the result is the row or null rather than a
     * proxy.
     */
    public static EstadoPedidoCreditacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EstadoPedidoCreditacao result = (EstadoPedidoCreditacao) session.get(EstadoPedidoCreditacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
