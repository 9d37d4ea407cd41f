/*
 * Holds one row as a bean with a Long key codeTipo and a String descItem, readable and writable
 * through typed accessors or by attribute name matched without regard to case. The setAttribute
 * method takes typed objects, while setAttributeFromString takes text and parses the key with
 * Long.valueOf. Each query gets a fresh HibernateDataSet built from the "alratro" session factory,
 * the key name "codeTipo" and the shared TableItemscontFieldAttributes. Relations and FK() supply
 * criteria path strings for the two attributes.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableItemscont,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableItemscont extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableItemscont>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPO = "codeTipo";
        public static final String DESCITEM = "descItem";

        /**
         * Returns a new list on each call, in the order codeTipo then descItem.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPO);
            _fields.add(DESCITEM);
            return _fields;
        }
    }

    /**
     * Shared by getDefinitions() and by every data set built in getDataSetInstance().
     */
    public static TableItemscontFieldAttributes FieldAttributes = new TableItemscontFieldAttributes();

    @Override
    public TableItemscontFieldAttributes getDefinitions() {
        return TableItemscont.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableItemscont.this, currentPath);
        }

        public String CODETIPO() {
            return buildPath("codeTipo");
        }

        public String DESCITEM() {
            return buildPath("descItem");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create the inner Relations class.
     */
    private static TableItemscont dummyObj = new TableItemscont();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableItemscont> getDataSet() {
        return TableItemscont.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableItemscont> getDataSetInstance() {
        // A new data set is created on each call; the key string passed is "codeTipo".
        return new HibernateDataSet(TableItemscont.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * A name that matches neither field, a dotted path for example, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTipo".equalsIgnoreCase(attributeName))
            return this.codeTipo;
        if ("descItem".equalsIgnoreCase(attributeName))
            return this.descItem;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = (Long) attributeValue;
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once on first use and then shared, so every caller receives the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas; with the single key here the result is "codeTipo".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableItemscontFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableItemscont.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key field is listed, so this returns false.
        return (TableItemscont.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited bean-path parser instead of a field lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // null gives "", and other values are trimmed, so a codeTipo of 7L gives "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipo;
    private String descItem;
    private static java.util.List<String> pkFieldList;

    public TableItemscont() {
    }

    public Long getCodeTipo() {
        return this.codeTipo;
    }

    public TableItemscont setCodeTipo(Long codeTipo) {
        this.codeTipo = codeTipo;
        return this;
    }

    public String getDescItem() {
        return this.descItem;
    }

    public TableItemscont setDescItem(String descItem) {
        this.descItem = descItem;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex of hashCode() and both fields, with "null" for an unset
        // one.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPO).append("='").append(getCodeTipo()).append("' ");
        buffer.append(Fields.DESCITEM).append("='").append(getDescItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableItemscont other) {
        // Compares the toString() text, so the result depends on hashCode() as well as on the
        // fields. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipo".equalsIgnoreCase(attributeName))
            this.codeTipo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = attributeValue;
    }

    public Session getSession() {
        // Gives the factory's current session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
