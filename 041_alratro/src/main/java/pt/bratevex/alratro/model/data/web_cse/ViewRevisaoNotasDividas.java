/*
 * Maps a row of a three-column view as a bean whose values can be read and written by attribute
 * name as well as through typed accessors. numberPedido is the only primary key: getPKFieldList
 * builds that one-element list lazily, and getPKFieldListAsString joins it for the
 * HibernateDataSet that getDataSetInstance creates on the "alratro" session factory together with
 * the shared FieldAttributes definitions. Relations and FK() give path builders for criteria, and
 * getSession returns the factory's current session.
 */
package pt.bratevex.alratro.model.data.web_cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ViewRevisaoNotasDividas,
 * hibernate sessionFactory alratro.
 *
 **/
public class ViewRevisaoNotasDividas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ViewRevisaoNotasDividas>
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
         * These strings must match the literals compared in getAttributeNoGraphNavigation,
         * setAttribute and setAttributeFromString.
         */
        public static final String ITEMPAGO = "itemPago";
        public static final String ITEMPROVAPAGO = "itemProvaPago";
        public static final String NUMBERPEDIDO = "numberPedido";

        /**
         * Builds a new list on every call, so callers can change it without touching the class.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ITEMPAGO);
            _fields.add(ITEMPROVAPAGO);
            _fields.add(NUMBERPEDIDO);
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions hands the same instance to every bean.
     */
    public static ViewRevisaoNotasDividasFieldAttributes FieldAttributes = new ViewRevisaoNotasDividasFieldAttributes();

    @Override
    public ViewRevisaoNotasDividasFieldAttributes getDefinitions() {
        return ViewRevisaoNotasDividas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here, which marks the root of a path.
         */
        public Relations(String currentPath) {
            super(ViewRevisaoNotasDividas.this, currentPath);
        }

        /**
         * Only these two attributes get path methods; numberPedido has none.
         */
        public String ITEMPAGO() {
            return buildPath("itemPago");
        }

        public String ITEMPROVAPAGO() {
            return buildPath("itemProvaPago");
        }

    }

    /**
     * Exists only so FK() has an enclosing instance, which creating the inner Relations class
     * requires.
     */
    private static ViewRevisaoNotasDividas dummyObj = new ViewRevisaoNotasDividas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ViewRevisaoNotasDividas> getDataSet() {
        return ViewRevisaoNotasDividas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ViewRevisaoNotasDividas> getDataSetInstance() {
        // A new data set is created on each call, keyed by the string from getPKFieldListAsString,
        // here "numberPedido".
        return new HibernateDataSet(ViewRevisaoNotasDividas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case; an unknown name returns null, which looks the same as a known
     * attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("itemPago".equalsIgnoreCase(attributeName))
            return this.itemPago;
        if ("itemProvaPago".equalsIgnoreCase(attributeName))
            return this.itemProvaPago;
        if ("numberPedido".equalsIgnoreCase(attributeName))
            return this.numberPedido;
        return null;
    }

    /**
     * Values are cast without checks, so a wrong type throws ClassCastException; unknown names are
     * ignored silently.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("itemPago".equalsIgnoreCase(attributeName))
            this.itemPago = (String) attributeValue;
        if ("itemProvaPago".equalsIgnoreCase(attributeName))
            this.itemProvaPago = (String) attributeValue;
        if ("numberPedido".equalsIgnoreCase(attributeName))
            this.numberPedido = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so concurrent first calls build and fill the list only once.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.NUMBERPEDIDO);
        }
        return pkFieldList;
    }

    /**
     * The separator is added only before entries after the first, so the single key here yields
     * "numberPedido" with no comma.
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
        return ViewRevisaoNotasDividasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ViewRevisaoNotasDividas.getPKFieldList();
    }

    /**
     * Returns false here, since the key list has one entry.
     */
    public boolean isCompositePK() {
        return (ViewRevisaoNotasDividas.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths go to the inherited path parser; otherwise null becomes "" and other values are
     * trimmed, so " 7 " gives "7".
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

    private String itemPago;
    private String itemProvaPago;
    private Long numberPedido;
    /**
     * Lazily filled cache; read it through getPKFieldList, not directly.
     */
    private static java.util.List<String> pkFieldList;

    public ViewRevisaoNotasDividas() {
    }

    public String getItemPago() {
        return this.itemPago;
    }

    public ViewRevisaoNotasDividas setItemPago(String itemPago) {
        this.itemPago = itemPago;
        return this;
    }

    public String getItemProvaPago() {
        return this.itemProvaPago;
    }

    public ViewRevisaoNotasDividas setItemProvaPago(String itemProvaPago) {
        this.itemProvaPago = itemProvaPago;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ITEMPAGO).append("='").append(getItemPago()).append("' ");
        buffer.append(Fields.ITEMPROVAPAGO).append("='").append(getItemProvaPago()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares all three fields, null-safe per field, so two beans with every field null are
     * equal.
     */
    public boolean equals(ViewRevisaoNotasDividas other) {
        return (itemPago == null ? other.itemPago == null : itemPago.equals(other.itemPago))
            && (itemProvaPago == null ? other.itemProvaPago == null : itemProvaPago.equals(other.itemProvaPago))
            && (numberPedido == null ? other.numberPedido == null : numberPedido.equals(other.numberPedido));
    }

    /**
     * Null or empty text clears numberPedido; "12" becomes 12L, and non-numeric text throws
     * NumberFormatException from Long.valueOf.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("itemPago".equalsIgnoreCase(attributeName))
            this.itemPago = attributeValue;
        if ("itemProvaPago".equalsIgnoreCase(attributeName))
            this.itemProvaPago = attributeValue;
        if ("numberPedido".equalsIgnoreCase(attributeName))
            this.numberPedido = attributeValue == null || attributeValue.isEmpty() ? null : Long.valueOf(attributeValue);
    }

    /**
     * Returns whichever session the factory binds to the current context, not a newly opened one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
