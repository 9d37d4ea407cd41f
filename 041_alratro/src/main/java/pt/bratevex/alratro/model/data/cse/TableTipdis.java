/*
 * Wraps a record of a Long code, the single primary-key column, and a String description as a bean
 * the generic dataset layer reads and writes by attribute name. getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString map names to fields, ignoring case, and Relations turns
 * the same names into criteria paths. getDataSetInstance combines the class, the session factory
 * named by SESSION_FACTORY_NAME, the key list and the shared FieldAttributes into a new
 * HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableTipdis,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipdis extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipdis>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPDIS = "codeTipdis";
        public static final String DESCTIPDIS = "descTipdis";

        public static java.util.List<String> values() {
            // A fresh list is built on each call, in declaration order, so a caller may change it
            // freely.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPDIS);
            _fields.add(DESCTIPDIS);
            return _fields;
        }
    }

    /**
     * One definitions object serves every instance and every data set built below.
     */
    public static TableTipdisFieldAttributes FieldAttributes = new TableTipdisFieldAttributes();

    @Override
    public TableTipdisFieldAttributes getDefinitions() {
        return TableTipdis.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipdis.this, currentPath);
        }

        public String CODETIPDIS() {
            return buildPath("codeTipdis");
        }

        public String DESCTIPDIS() {
            return buildPath("descTipdis");
        }

    }

    private static TableTipdis dummyObj = new TableTipdis();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations is an inner class and needs an enclosing instance, which the static dummy
        // object supplies; each call returns a new Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipdis> getDataSet() {
        return TableTipdis.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipdis> getDataSetInstance() {
        // Each call creates a new data set, and the key string passed here is "codeTipdis".
        return new HibernateDataSet(TableTipdis.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTipdis".equalsIgnoreCase(attributeName))
            return this.codeTipdis;
        if ("descTipdis".equalsIgnoreCase(attributeName))
            return this.descTipdis;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Names match ignoring case, so "CODETIPDIS" sets codeTipdis. A value of another type
        // throws ClassCastException, and an unknown name changes nothing.
        if ("codeTipdis".equalsIgnoreCase(attributeName))
            this.codeTipdis = (Long) attributeValue;
        if ("descTipdis".equalsIgnoreCase(attributeName))
            this.descTipdis = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock. After that, the same list object is
        // returned to every caller, so a change made through it is seen everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPDIS);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas, so ["a","b"] gives "a,b"; the single key here gives
        // "codeTipdis".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipdisFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipdis.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTipdis.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed: code 7 gives "7", and description " Ab "
        // gives "Ab".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipdis;
    private String descTipdis;
    private static java.util.List<String> pkFieldList;

    public TableTipdis() {
    }

    public Long getCodeTipdis() {
        return this.codeTipdis;
    }

    public TableTipdis setCodeTipdis(Long codeTipdis) {
        this.codeTipdis = codeTipdis;
        return this;
    }

    public String getDescTipdis() {
        return this.descTipdis;
    }

    public TableTipdis setDescTipdis(String descTipdis) {
        this.descTipdis = descTipdis;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // With code 3 and description "Ab", the text ends in [codeTipdis='3' descTipdis='Ab' ]; a
        // null field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPDIS).append("='").append(getCodeTipdis()).append("' ");
        buffer.append(Fields.DESCTIPDIS).append("='").append(getDescTipdis()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipdis other) {
        // Compares the toString text, so the hex hashCode must match as well as each field; a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipdis".equalsIgnoreCase(attributeName))
            this.codeTipdis = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipdis".equalsIgnoreCase(attributeName))
            this.descTipdis = attributeValue;
    }

    public Session getSession() {
        // Looks the factory up by name on each call and returns its current session instead of
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
