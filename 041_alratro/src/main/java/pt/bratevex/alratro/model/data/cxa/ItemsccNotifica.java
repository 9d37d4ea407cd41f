/*
 * Holds an ItemsccNotifica row made of numberConta, itemConta and the text notificacao, and lists
 * all three as its primary key names. The values have no typed accessors; they are read and
 * written only by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, with names matched ignoring case. The shared static state is the
 * definitions object, a lazily built key-name list, and a dummy instance that Relations objects
 * are created from. Relations adds no column or link methods of its own. Data sets and sessions
 * come from the Hibernate factory named by SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the table ItemsccNotifica,
 * hibernate sessionFactory alratro.
 *
 **/
public class ItemsccNotifica extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ItemsccNotifica>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NOTIFICACAO = "notificacao";

        /**
         * Builds a new list each call. numberConta and itemConta are written as literals because
         * Fields has no constants for them, and the order matches getPKFieldList.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add("numberConta");
            _fields.add("itemConta");
            _fields.add(NOTIFICACAO);
            return _fields;
        }
    }

    public static ItemsccNotificaFieldAttributes FieldAttributes = new ItemsccNotificaFieldAttributes();

    @Override
    public ItemsccNotificaFieldAttributes getDefinitions() {
        return ItemsccNotifica.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ItemsccNotifica.this, currentPath);
        }

    }

    private static ItemsccNotifica dummyObj = new ItemsccNotifica();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // dummyObj exists only to be the enclosing instance that the inner Relations class needs.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ItemsccNotifica> getDataSet() {
        return ItemsccNotifica.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ItemsccNotifica> getDataSetInstance() {
        // The data set receives the key names as numberConta,itemConta,notificacao.
        return new HibernateDataSet(ItemsccNotifica.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, and an unknown name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("notificacao".equalsIgnoreCase(attributeName))
            return this.notificacao;
        if ("numberConta".equalsIgnoreCase(attributeName))
            return this.numberConta;
        if ("itemConta".equalsIgnoreCase(attributeName))
            return this.itemConta;
        return null;
    }

    /**
     * Casts to String or Long depending on the name. A value of another type throws
     * ClassCastException, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("notificacao".equalsIgnoreCase(attributeName))
            this.notificacao = (String) attributeValue;
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = (Long) attributeValue;
        if ("itemConta".equalsIgnoreCase(attributeName))
            this.itemConta = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once on first call under the class lock, and the same list is returned
        // afterwards. With three names, isCompositePK returns true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add("numberConta");
            pkFieldList.add("itemConta");
            pkFieldList.add("notificacao");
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
        return ItemsccNotificaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ItemsccNotifica.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ItemsccNotifica.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private static java.util.List<String> pkFieldList;
    private String notificacao;
    private Long numberConta;
    private Long itemConta;

    public ItemsccNotifica() {
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints only the class name and hash code, since no field values are appended.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ItemsccNotifica other) {
        // Compares toString output, which holds only the class name and hashCode(), so field
        // values matter only through hashCode().
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For the two Long keys, null or empty text clears the field and other text is trimmed and
        // parsed, throwing NumberFormatException on bad input. notificacao stores the text exactly
        // as given, untrimmed and possibly null.
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("itemConta".equalsIgnoreCase(attributeName))
            this.itemConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("notificacao".equalsIgnoreCase(attributeName))
            this.notificacao = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, not a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
