/*
 * Composite primary key of PedidosSuspensao, made of a Long code and a Date. Both are reachable
 * through typed getters and setters and through name-based access that matches names ignoring
 * case. Static helpers give a Relations builder tied to a shared dummy instance, a
 * HibernateDataSet bound to the session factory named in SESSION_FACTORY_NAME, and the primary-key
 * name list. Identity is value-based: equals(Object) and hashCode use both fields, and
 * getIdAsString joins them with a colon in Fields.values() order.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link PedidosSuspensao},
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidosSuspensaoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidosSuspensaoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPEDIDOSUSPENSAO = "codePedidoSuspensao";
        public static final String DATEPEDIDO = "datePedido";

        /**
         * Builds a new list on each call, in the order code then date; getIdAsString depends on
         * this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPEDIDOSUSPENSAO);
            _fields.add(DATEPEDIDO);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions, so all keys of this type see the same
     * definition objects.
     */
    public static PedidosSuspensaoIdFieldAttributes FieldAttributes = new PedidosSuspensaoIdFieldAttributes();

    @Override
    public PedidosSuspensaoIdFieldAttributes getDefinitions() {
        return PedidosSuspensaoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PedidosSuspensaoId.this, currentPath);
        }

        public String CODEPEDIDOSUSPENSAO() {
            return buildPath("codePedidoSuspensao");
        }

        public String DATEPEDIDO() {
            return buildPath("datePedido");
        }

    }

    /**
     * Serves only as the enclosing instance that the inner Relations class needs; its own fields
     * stay null.
     */
    private static PedidosSuspensaoId dummyObj = new PedidosSuspensaoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidosSuspensaoId> getDataSet() {
        return PedidosSuspensaoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidosSuspensaoId> getDataSetInstance() {
        // Creates a new data set on each call. The factory is looked up by the current value of
        // SESSION_FACTORY_NAME, and the key list comes from getPKFieldListAsString.
        return new HibernateDataSet(PedidosSuspensaoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case; an unknown name returns null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePedidoSuspensao".equalsIgnoreCase(attributeName))
            return this.codePedidoSuspensao;
        if ("datePedido".equalsIgnoreCase(attributeName))
            return this.datePedido;
        return null;
    }

    /**
     * Casts without checking, so a value of the wrong type throws ClassCastException; unknown
     * names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePedidoSuspensao".equalsIgnoreCase(attributeName))
            this.codePedidoSuspensao = (Long) attributeValue;
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = (java.util.Date) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock. The list starts empty and nothing in this class
        // adds names to it, so isCompositePK returns false here.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas and no spaces, so a list [a, b] gives "a,b"; each iteration
        // calls the synchronized getter again.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PedidosSuspensaoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidosSuspensaoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PedidosSuspensaoId.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. Dotted paths go to the inherited path parser; plain names go
     * through the inherited getAttribute, with null turned into "" and other values trimmed.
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

    private Long codePedidoSuspensao;
    private java.util.Date datePedido;
    private static java.util.List<String> pkFieldList;

    public PedidosSuspensaoId() {
    }

    public PedidosSuspensaoId(Long codePedidoSuspensao, java.util.Date datePedido) {
        this.codePedidoSuspensao = codePedidoSuspensao;
        this.datePedido = datePedido;
    }

    public Long getCodePedidoSuspensao() {
        return this.codePedidoSuspensao;
    }

    public PedidosSuspensaoId setCodePedidoSuspensao(Long codePedidoSuspensao) {
        this.codePedidoSuspensao = codePedidoSuspensao;
        return this;
    }

    public java.util.Date getDatePedido() {
        return this.datePedido;
    }

    public PedidosSuspensaoId setDatePedido(java.util.Date datePedido) {
        this.datePedido = datePedido;
        return this;
    }

    /**
     * Example: code 12 and a null date give "12:", because the null date becomes "" but the
     * separator is still appended before it.
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hash printed here comes from the overridden hashCode, which depends on both fields,
        // so two keys with equal values print the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPEDIDOSUSPENSAO).append("='").append(getCodePedidoSuspensao()).append("' ");
        buffer.append(Fields.DATEPEDIDO).append("='").append(getDatePedido()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen when the argument's static type is PedidosSuspensaoId. It compares
     * toString output and throws NullPointerException if other is null.
     */
    public boolean equals(PedidosSuspensaoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PedidosSuspensaoId))
            return false;
        PedidosSuspensaoId castOther = (PedidosSuspensaoId) other;
        // Objects.equals treats two null fields as equal, which matches the zero hash that
        // hashCode uses for null.
        return java.util.Objects.equals(this.codePedidoSuspensao, castOther.codePedidoSuspensao)
            && java.util.Objects.equals(this.datePedido, castOther.datePedido);
    }

    @Override
    public int hashCode() {
        // Example: code 5 and a null date give 37*17+5 = 634, then 37*634+0 = 23458.
        int result = 17;
        result = 37 * result + (this.codePedidoSuspensao == null ? 0 : this.codePedidoSuspensao.hashCode());
        result = 37 * result + (this.datePedido == null ? 0 : this.datePedido.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePedidoSuspensao".equalsIgnoreCase(attributeName))
            this.codePedidoSuspensao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("datePedido".equalsIgnoreCase(attributeName))
            this.datePedido = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
    }

    public Session getSession() {
        // Returns the session bound to the factory's current context rather than opening a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
