/*
 * Maps a table row that has a Long code, which is the only primary key, and a String description
 * to a bean tied to the "alratro" Hibernate session factory. Callers read and write attributes by
 * name through case-insensitive string dispatch. They build criteria paths through the Relations
 * inner class returned by FK(). getDataSetInstance wraps the class, the session factory, the
 * comma-joined key names and the shared FieldAttributes in a new HibernateDataSet. The primary key
 * name list is built lazily once and is shared by all instances.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableRamosTese,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRamosTese extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRamosTese>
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
         * These constants are the same strings matched in the attribute dispatch methods and
         * passed to buildPath in Relations.
         */
        public static final String CODERAMOTESE = "codeRamoTese";
        public static final String DESCRAMOTESE = "descRamoTese";

        /**
         * A new list is built on each call, so a caller can change it without affecting other
         * callers; the order is code, then description.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODERAMOTESE);
            _fields.add(DESCRAMOTESE);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every bean, returned by getDefinitions and handed to
     * each data set.
     */
    public static TableRamosTeseFieldAttributes FieldAttributes = new TableRamosTeseFieldAttributes();

    @Override
    public TableRamosTeseFieldAttributes getDefinitions() {
        return TableRamosTese.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // TableRamosTese.this binds the relation to the enclosing bean; FK supplies the static
            // dummyObj as that bean.
            super(TableRamosTese.this, currentPath);
        }

        public String CODERAMOTESE() {
            return buildPath("codeRamoTese");
        }

        public String DESCRAMOTESE() {
            return buildPath("descRamoTese");
        }

    }

    /**
     * A Relations object is an inner-class instance and needs an enclosing object, so this static
     * instance lets the static FK() create one.
     */
    private static TableRamosTese dummyObj = new TableRamosTese();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRamosTese> getDataSet() {
        return TableRamosTese.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRamosTese> getDataSetInstance() {
        // A new HibernateDataSet is built on every call, and the key string passed here is
        // "codeRamoTese".
        return new HibernateDataSet(TableRamosTese.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The name match ignores case, so "CODERAMOTESE" also matches; any other name returns
        // null, which looks the same as a field that holds null.
        if ("codeRamoTese".equalsIgnoreCase(attributeName))
            return this.codeRamoTese;
        if ("descRamoTese".equalsIgnoreCase(attributeName))
            return this.descRamoTese;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent ifs, and an unknown name changes nothing; a value that is not
        // a Long makes the cast throw ClassCastException.
        if ("codeRamoTese".equalsIgnoreCase(attributeName))
            this.codeRamoTese = (Long) attributeValue;
        if ("descRamoTese".equalsIgnoreCase(attributeName))
            this.descRamoTese = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized, so concurrent first calls cannot both build the list. The
        // same list object is returned every time and is not copied.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODERAMOTESE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Names are joined with commas and no comma goes before the first one, so this single-key
        // table yields just "codeRamoTese".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableRamosTeseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRamosTese.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key list has one entry, so this is false.
        return (TableRamosTese.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the superclass path parser; a null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string, and any other value is trimmed, so " ab " is
        // returned as "ab".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeRamoTese;
    private String descRamoTese;
    /**
     * This static list is filled only by getPKFieldList and is shared by every instance.
     */
    private static java.util.List<String> pkFieldList;

    public TableRamosTese() {
    }

    public Long getCodeRamoTese() {
        return this.codeRamoTese;
    }

    public TableRamosTese setCodeRamoTese(Long codeRamoTese) {
        this.codeRamoTese = codeRamoTese;
        return this;
    }

    public String getDescRamoTese() {
        return this.descRamoTese;
    }

    public TableRamosTese setDescRamoTese(String descRamoTese) {
        this.descRamoTese = descRamoTese;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, hashCode in hex and both fields, and equals compares this
        // whole string, so two beans are equal only when all of these match.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODERAMOTESE).append("='").append(getCodeRamoTese()).append("' ");
        buffer.append(Fields.DESCRAMOTESE).append("='").append(getDescRamoTese()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableRamosTese other) {
        // This overload is chosen only when the argument's static type is TableRamosTese; a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" becomes null, and any other value is trimmed and parsed, so " 12 " gives 12L.
        // The empty check runs before trimming, so "  " reaches Long.valueOf as "" and throws
        // NumberFormatException, as does any non-numeric text.
        if ("codeRamoTese".equalsIgnoreCase(attributeName))
            this.codeRamoTese = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descRamoTese".equalsIgnoreCase(attributeName))
            this.descRamoTese = attributeValue;
    }

    public Session getSession() {
        // getCurrentSession returns the session bound to the current context of the "alratro"
        // factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
