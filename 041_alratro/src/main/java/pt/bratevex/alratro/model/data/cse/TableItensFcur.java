/*
 * Holds one row as a bean with a Long key codeItem and a String descItem, which code can reach
 * through typed accessors or by attribute name compared without regard to case. Typed values
 * arrive through setAttribute, and text arrives through setAttributeFromString, which parses the
 * key as a Long. Each call to getDataSet builds a new HibernateDataSet over the "alratro" session
 * factory, using the key "codeItem" and the shared TableItensFcurFieldAttributes. Relations and
 * FK() build criteria paths for the two attributes.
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
 * Bean with relations and attributes definitions for the table TableItensFcur,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableItensFcur extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableItensFcur>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEITEM = "codeItem";
        public static final String DESCITEM = "descItem";

        /**
         * Returns a new list each time, with codeItem before descItem.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEITEM);
            _fields.add(DESCITEM);
            return _fields;
        }
    }

    /**
     * The one definitions object shared by getDefinitions() and every data set this class creates.
     */
    public static TableItensFcurFieldAttributes FieldAttributes = new TableItensFcurFieldAttributes();

    @Override
    public TableItensFcurFieldAttributes getDefinitions() {
        return TableItensFcur.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableItensFcur.this, currentPath);
        }

        public String CODEITEM() {
            return buildPath("codeItem");
        }

        public String DESCITEM() {
            return buildPath("descItem");
        }

    }

    /**
     * Needed only as the outer instance for the inner Relations that FK() returns.
     */
    private static TableItensFcur dummyObj = new TableItensFcur();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableItensFcur> getDataSet() {
        return TableItensFcur.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableItensFcur> getDataSetInstance() {
        // Each call returns a new data set with "codeItem" as the key string.
        return new HibernateDataSet(TableItensFcur.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, and an unmatched name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeItem".equalsIgnoreCase(attributeName))
            return this.codeItem;
        if ("descItem".equalsIgnoreCase(attributeName))
            return this.descItem;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An Integer or String value throws ClassCastException here; only a Long or null is
        // accepted.
        if ("codeItem".equalsIgnoreCase(attributeName))
            this.codeItem = (Long) attributeValue;
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily once; later calls return the same shared, mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEITEM);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas; the single key gives "codeItem".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableItensFcurFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableItensFcur.getPKFieldList();
    }

    public boolean isCompositePK() {
        // One key field, so this is false.
        return (TableItensFcur.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // null becomes "", and any other value is converted with toString() and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeItem;
    private String descItem;
    private static java.util.List<String> pkFieldList;

    public TableItensFcur() {
    }

    public Long getCodeItem() {
        return this.codeItem;
    }

    public TableItensFcur setCodeItem(Long codeItem) {
        this.codeItem = codeItem;
        return this;
    }

    public String getDescItem() {
        return this.descItem;
    }

    public TableItensFcur setDescItem(String descItem) {
        this.descItem = descItem;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hex of hashCode() and both field values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEITEM).append("='").append(getCodeItem()).append("' ");
        buffer.append(Fields.DESCITEM).append("='").append(getDescItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableItensFcur other) {
        // Equal only when the toString() texts match, so hashCode() counts as well as codeItem and
        // descItem. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeItem".equalsIgnoreCase(attributeName))
            this.codeItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descItem".equalsIgnoreCase(attributeName))
            this.descItem = attributeValue;
    }

    public Session getSession() {
        // Only returns the current session; any transaction is the caller's to manage.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
