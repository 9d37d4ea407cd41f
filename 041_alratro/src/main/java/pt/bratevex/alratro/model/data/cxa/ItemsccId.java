/*
 * Holds the two Long values, itemConta and numberConta, that together identify an Itemscc row.
 * They can be reached through typed fluent getters and setters or by name, with names matched
 * ignoring case. Text input is parsed into Long, and values are written back as trimmed text or as
 * a colon-joined id. Every instance shares the same static state: the field definitions, a lazily
 * created key-name list, and one dummy instance that the Relations objects for criteria paths are
 * created from.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Itemscc},
 * hibernate sessionFactory alratro.
 *
 **/
public class ItemsccId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ItemsccId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ITEMCONTA = "itemConta";
        public static final String NUMBERCONTA = "numberConta";

        /**
         * Builds a new list on each call, so callers may change it freely. The order, numberConta
         * then itemConta, sets the part order in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERCONTA);
            _fields.add(ITEMCONTA);
            return _fields;
        }
    }

    /**
     * Creating this object initializes ItemsccIdFieldAttributes, whose static block fills in both
     * attribute definitions before any definitions map is built.
     */
    public static ItemsccIdFieldAttributes FieldAttributes = new ItemsccIdFieldAttributes();

    @Override
    public ItemsccIdFieldAttributes getDefinitions() {
        return ItemsccId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ItemsccId.this, currentPath);
        }

        public String ITEMCONTA() {
            return buildPath("itemConta");
        }

        public String NUMBERCONTA() {
            return buildPath("numberConta");
        }

    }

    /**
     * Kept only as the enclosing instance that the inner Relations class needs, because an inner
     * class cannot be created without one.
     */
    private static ItemsccId dummyObj = new ItemsccId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ItemsccId> getDataSet() {
        return ItemsccId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ItemsccId> getDataSetInstance() {
        // Creates a new data set on every call. It receives the named session factory, the
        // comma-joined key names and the shared definitions.
        return new HibernateDataSet(ItemsccId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so ITEMCONTA returns itemConta. Any other name yields null rather
     * than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("itemConta".equalsIgnoreCase(attributeName))
            return this.itemConta;
        if ("numberConta".equalsIgnoreCase(attributeName))
            return this.numberConta;
        return null;
    }

    /**
     * The name checks are independent and an unknown name is ignored. A value that is not a Long
     * throws ClassCastException, and null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("itemConta".equalsIgnoreCase(attributeName))
            this.itemConta = (Long) attributeValue;
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on first call and kept in a static field; synchronized so that concurrent first
        // calls share one list. No names are added here, so the list grows only if a caller adds
        // to the returned list; while it stays empty, isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return ItemsccIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ItemsccId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ItemsccId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as rel.field goes to the inherited path parser instead of a direct
        // field lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long itemConta;
    private Long numberConta;
    private static java.util.List<String> pkFieldList;

    public ItemsccId() {
    }

    public ItemsccId(Long itemConta, Long numberConta) {
        this.itemConta = itemConta;
        this.numberConta = numberConta;
    }

    public Long getItemConta() {
        return this.itemConta;
    }

    public ItemsccId setItemConta(Long itemConta) {
        this.itemConta = itemConta;
        return this;
    }

    public Long getNumberConta() {
        return this.numberConta;
    }

    public ItemsccId setNumberConta(Long numberConta) {
        this.numberConta = numberConta;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Parts follow the Fields.values() order and are joined with colons, so numberConta 2 and
        // itemConta 1 give 2:1.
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
        // The hash shown comes from the value-based hashCode below, so equal field values print
        // the same. With itemConta 1 and numberConta 2 it prints 5b10.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ITEMCONTA).append("='").append(getItemConta()).append("' ");
        buffer.append(Fields.NUMBERCONTA).append("='").append(getNumberConta()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ItemsccId other) {
        // This is an overload, not an override. It compares full toString output, which holds the
        // runtime class name, the value-based hash and both fields, so it is true when the runtime
        // class and field values match.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Uses Objects.equals, so nulls in the same field count as equal. Any argument that is not
        // an ItemsccId, including null, gives false.
        if (this == other)
            return true;
        if (!(other instanceof ItemsccId))
            return false;
        ItemsccId castOther = (ItemsccId) other;
        return java.util.Objects.equals(this.itemConta, castOther.itemConta)
            && java.util.Objects.equals(this.numberConta, castOther.numberConta);
    }

    @Override
    public int hashCode() {
        // Starts from the seed 17 and multiplies by 37 before adding each field, a null field
        // adding 0. itemConta 1 and numberConta 2 give (17*37+1)*37+2 = 23312.
        int result = 17;
        result = 37 * result + (this.itemConta == null ? 0 : this.itemConta.hashCode());
        result = 37 * result + (this.numberConta == null ? 0 : this.numberConta.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the field. Other text is trimmed and parsed, so
        // whitespace-only or non-numeric text throws NumberFormatException.
        if ("itemConta".equalsIgnoreCase(attributeName))
            this.itemConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session instead of opening one, so callers share whatever
        // session the factory binds to the current context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
