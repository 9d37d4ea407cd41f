/*
 * Maps a bean with a String conta, a String descricao and a Long id key to the session factory
 * named by SESSION_FACTORY_NAME. It offers chaining setters and name-based get and set methods
 * that match names case-insensitively. getDataSetInstance combines FieldAttributes, the key list
 * and the session factory into a new HibernateDataSet, and FK builds Relations objects that give
 * criteria paths for the three attributes. Static helpers fetch one row by id, either as a
 * Hibernate proxy via load or as a loaded object or null via get. The helpers that take no session
 * begin and commit a transaction themselves when none is active.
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
 * Bean with relations and attributes definitions for the table ContaBanc,
 * hibernate sessionFactory alratro.
 *
 **/
public class ContaBanc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContaBanc>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CONTA = "conta";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";

        /**
         * Returns a new list on each call, in the order conta, descricao, id.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CONTA);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            return _fields;
        }
    }

    public static ContaBancFieldAttributes FieldAttributes = new ContaBancFieldAttributes();

    @Override
    public ContaBancFieldAttributes getDefinitions() {
        return ContaBanc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ContaBanc.this, currentPath);
        }

        public String CONTA() {
            return buildPath("conta");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Serves as the enclosing instance that FK needs to create the inner Relations class.
     */
    private static ContaBanc dummyObj = new ContaBanc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContaBanc> getDataSet() {
        return ContaBanc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContaBanc> getDataSetInstance() {
        // The key string passed is "id", because the key list holds only that name.
        return new HibernateDataSet(ContaBanc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Checks each name with equalsIgnoreCase. An unknown name returns null, the same result as a
     * stored null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("conta".equalsIgnoreCase(attributeName))
            return this.conta;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * Each check is independent, and unknown names change nothing. Values for conta and descricao
     * must be String, and id must be Long, or the cast throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("conta".equalsIgnoreCase(attributeName))
            this.conta = (String) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created on first use under the class lock and then shared by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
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
        return ContaBancFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContaBanc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ContaBanc.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the bean-path parser. A plain name gives "" for null and trimmed text
     * otherwise, so a conta of " 123 " reads as "123".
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

    private String conta;
    private String descricao;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public ContaBanc() {
    }

    /**
     * Sets only the id, leaving conta and descricao null.
     */
    public ContaBanc(Long id) {
        this.id = id;
    }

    public String getConta() {
        return this.conta;
    }

    public ContaBanc setConta(String conta) {
        this.conta = conta;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public ContaBanc setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ContaBanc setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // For id 5, conta "PT1" and no descricao, the result is the class name, "@", the hex hash,
        // then " [conta='PT1' descricao='null' id='5' ]". Null values print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CONTA).append("='").append(getConta()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ContaBanc other) {
        // Compares the toString texts, hash included. A null other throws NullPointerException,
        // and this overload does not replace equals(Object).
        return toString().equals(other.toString());
    }

    /**
     * conta and descricao are stored as given, without trimming, while id is trimmed and parsed.
     * Null or "" gives a null id, and non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("conta".equalsIgnoreCase(attributeName))
            this.conta = attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and returns null for a null id. Hibernate's load may return an
     * uninitialized proxy and throws ObjectNotFoundException once that proxy is used if no row has
     * the id.
     */
    public static ContaBanc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ContaBanc) session.load(ContaBanc.class, id);
    }

    public static ContaBanc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The active state is read once and reused. The method therefore commits only a
        // transaction it began itself and leaves a caller's open transaction alone.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContaBanc result = (ContaBanc) session.load(ContaBanc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, Hibernate's get returns an initialized object, or null when no row has the
     * id.
     */
    public static ContaBanc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (ContaBanc) session.get(ContaBanc.class, id);
    }

    /**
     * Handles the transaction the same way as getProxy(Long), but returns a loaded object or null
     * instead of a proxy.
     */
    public static ContaBanc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ContaBanc result = (ContaBanc) session.get(ContaBanc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
