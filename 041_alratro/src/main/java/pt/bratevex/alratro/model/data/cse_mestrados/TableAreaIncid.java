/*
 * Maps one row of TableAreaIncid, a Long code and a String description, as a bean that can be read
 * and written by attribute name as well as through typed getters and setters. Static helpers
 * supply the primary-key list, which holds codeAreaIncid alone, a HibernateDataSet built from the
 * "alratro" session factory and that key list, and Relations objects for building criteria paths.
 * Name-based access matches names case-insensitively, and setAttributeFromString parses text into
 * the Long code.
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
 * Bean with relations and attributes definitions for the table TableAreaIncid,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAreaIncid extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAreaIncid>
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
         * These constants must match, apart from case, the literal names tested in
         * getAttributeNoGraphNavigation and the setters.
         */
        public static final String CODEAREAINCID = "codeAreaIncid";
        public static final String DESCAREAINCID = "descAreaIncid";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAREAINCID);
            _fields.add(DESCAREAINCID);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and passed to each dataset; creating it
     * initializes TableAreaIncidFieldAttributes, whose static block fills in the definitions.
     */
    public static TableAreaIncidFieldAttributes FieldAttributes = new TableAreaIncidFieldAttributes();

    @Override
    public TableAreaIncidFieldAttributes getDefinitions() {
        return TableAreaIncid.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableAreaIncid.this, currentPath);
        }

        public String CODEAREAINCID() {
            return buildPath("codeAreaIncid");
        }

        public String DESCAREAINCID() {
            return buildPath("descAreaIncid");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean serves that
     * role for FK, which starts it with a null path.
     */
    private static TableAreaIncid dummyObj = new TableAreaIncid();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAreaIncid> getDataSet() {
        return TableAreaIncid.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAreaIncid> getDataSetInstance() {
        // Builds a new dataset on every call, passing the key string "codeAreaIncid" and the
        // shared attribute definitions.
        return new HibernateDataSet(TableAreaIncid.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown names return null, the same as a known attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAreaIncid".equalsIgnoreCase(attributeName))
            return this.codeAreaIncid;
        if ("descAreaIncid".equalsIgnoreCase(attributeName))
            return this.descAreaIncid;
        return null;
    }

    /**
     * Each branch casts, so a value of the wrong type throws ClassCastException; null clears the
     * field, and an unmatched name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAreaIncid".equalsIgnoreCase(attributeName))
            this.codeAreaIncid = (Long) attributeValue;
        if ("descAreaIncid".equalsIgnoreCase(attributeName))
            this.descAreaIncid = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call only; synchronized so concurrent first calls cannot both create
        // it, and every caller then gets the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEAREAINCID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, so the single key here gives "codeAreaIncid".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableAreaIncidFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAreaIncid.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False while the list holds only codeAreaIncid.
        return (TableAreaIncid.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string, and other values are trimmed, so " X " yields "X".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeAreaIncid;
    private String descAreaIncid;
    private static java.util.List<String> pkFieldList;

    public TableAreaIncid() {
    }

    public Long getCodeAreaIncid() {
        return this.codeAreaIncid;
    }

    public TableAreaIncid setCodeAreaIncid(Long codeAreaIncid) {
        this.codeAreaIncid = codeAreaIncid;
        return this;
    }

    public String getDescAreaIncid() {
        return this.descAreaIncid;
    }

    public TableAreaIncid setDescAreaIncid(String descAreaIncid) {
        this.descAreaIncid = descAreaIncid;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output starts with the class name and hexadecimal hash code, then lists each field as
        // name='value', with a null field shown as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAREAINCID).append("='").append(getCodeAreaIncid()).append("' ");
        buffer.append(Fields.DESCAREAINCID).append("='").append(getDescAreaIncid()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableAreaIncid other) {
        // Compares the toString output, so two beans match only when their hash codes and both
        // fields render identically; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAreaIncid".equalsIgnoreCase(attributeName))
            this.codeAreaIncid = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descAreaIncid".equalsIgnoreCase(attributeName))
            this.descAreaIncid = attributeValue;
    }

    public Session getSession() {
        // Which session counts as current depends on how the "alratro" factory is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
