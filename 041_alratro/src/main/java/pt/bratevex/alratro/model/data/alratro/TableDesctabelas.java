/*
 * Maps an alratro row with one String attribute, descTable, and gives it the same name-based
 * access, criteria path helper and HibernateDataSet factory as the other beans of this package.
 * Attributes are read and written by case-insensitive name, with dotted names handed to the
 * inherited path parser. No key field is listed, so the data set is built with no key names and
 * the class offers no lookup-by-id helpers.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableDesctabelas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDesctabelas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDesctabelas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCTABLE = "descTable";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCTABLE);
            return _fields;
        }
    }

    /**
     * Built once when the class loads and shared by every instance through getDefinitions.
     */
    public static TableDesctabelasFieldAttributes FieldAttributes = new TableDesctabelasFieldAttributes();

    @Override
    public TableDesctabelasFieldAttributes getDefinitions() {
        return TableDesctabelas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null here to mark the root; DESCTABLE() builds "descTable" beneath whatever
         * prefix is given.
         */
        public Relations(String currentPath) {
            super(TableDesctabelas.this, currentPath);
        }

        public String DESCTABLE() {
            return buildPath("descTable");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create the inner Relations.
     */
    private static TableDesctabelas dummyObj = new TableDesctabelas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDesctabelas> getDataSet() {
        return TableDesctabelas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDesctabelas> getDataSetInstance() {
        // A new data set on every call, built from the class, the "alratro" factory, the joined
        // key names and the shared definitions.
        return new HibernateDataSet(TableDesctabelas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match; unknown names return null.
        if ("descTable".equalsIgnoreCase(attributeName))
            return this.descTable;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value must be a String or the cast throws ClassCastException; other names change
        // nothing.
        if ("descTable".equalsIgnoreCase(attributeName))
            this.descTable = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on first call under the class lock and never filled here, so getPKFields returns
        // an empty list and isCompositePK is false.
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
        return TableDesctabelasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDesctabelas.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableDesctabelas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited parser; otherwise null gives "" and other values are
        // trimmed, so " abc " gives "abc".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descTable;
    private static java.util.List<String> pkFieldList;

    public TableDesctabelas() {
    }

    public String getDescTable() {
        return this.descTable;
    }

    public TableDesctabelas setDescTable(String descTable) {
        this.descTable = descTable;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name, '@' and the hex hashCode, followed by descTable in quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCTABLE).append("='").append(getDescTable()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableDesctabelas other) {
        // Compares descTable alone with a null-safe test; as an overload of equals rather than an
        // override, it is chosen only when the argument's static type is TableDesctabelas.
        return descTable == null ? other.descTable == null : descTable.equals(other.descTable);
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Stores the text as given, without trimming; other names are ignored.
        if ("descTable".equalsIgnoreCase(attributeName))
            this.descTable = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
