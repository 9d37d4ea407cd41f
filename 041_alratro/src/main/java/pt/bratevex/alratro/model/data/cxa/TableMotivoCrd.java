/*
 * Holds one row of the TableMotivoCrd table from the "alratro" session factory: codeMotivo, a Long
 * and the only primary-key field, and descMotivo, a String. Values can be read and written through
 * typed getters and chaining setters, or by name through case-insensitive attribute methods that
 * also convert to and from text. getDataSetInstance combines the key helpers and the shared
 * FieldAttributes into a HibernateDataSet, and FK() hands out a Relations builder for criteria
 * paths.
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
 * Bean with relations and attributes definitions for the table TableMotivoCrd,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMotivoCrd extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMotivoCrd>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEMOTIVO = "codeMotivo";
        public static final String DESCMOTIVO = "descMotivo";

        /**
         * Returns a new list on each call, in declaration order, so a caller may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMOTIVO);
            _fields.add(DESCMOTIVO);
            return _fields;
        }
    }

    /**
     * Created during class initialization; constructing it first runs the static block of
     * TableMotivoCrdFieldAttributes, which fills the definitions.
     */
    public static TableMotivoCrdFieldAttributes FieldAttributes = new TableMotivoCrdFieldAttributes();

    @Override
    public TableMotivoCrdFieldAttributes getDefinitions() {
        return TableMotivoCrd.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableMotivoCrd.this, currentPath);
        }

        public String CODEMOTIVO() {
            return buildPath("codeMotivo");
        }

        public String DESCMOTIVO() {
            return buildPath("descMotivo");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean exists only to
     * provide one for FK().
     */
    private static TableMotivoCrd dummyObj = new TableMotivoCrd();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMotivoCrd> getDataSet() {
        return TableMotivoCrd.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMotivoCrd> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, passing the comma-joined key names, here
        // just "codeMotivo".
        return new HibernateDataSet(TableMotivoCrd.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match in any letter case; an unknown name gives null, just as an unset property does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeMotivo".equalsIgnoreCase(attributeName))
            return this.codeMotivo;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            return this.descMotivo;
        return null;
    }

    /**
     * An unknown name is ignored; a value of another type, such as an Integer for codeMotivo,
     * throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeMotivo".equalsIgnoreCase(attributeName))
            this.codeMotivo = (Long) attributeValue;
        if ("descMotivo".equalsIgnoreCase(attributeName))
            this.descMotivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, on first use; every later call returns this same list
        // object, so a change by one caller is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEMOTIVO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas between them: one key gives "codeMotivo", two keys would
        // give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableMotivoCrdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMotivoCrd.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableMotivoCrd.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "a.b" go to the inherited bean-path parser rather than a direct
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes "" and other values are trimmed, so a descMotivo of " Falta " is returned
        // as "Falta".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeMotivo;
    private String descMotivo;
    private static java.util.List<String> pkFieldList;

    public TableMotivoCrd() {
    }

    public Long getCodeMotivo() {
        return this.codeMotivo;
    }

    public TableMotivoCrd setCodeMotivo(Long codeMotivo) {
        this.codeMotivo = codeMotivo;
        return this;
    }

    public String getDescMotivo() {
        return this.descMotivo;
    }

    public TableMotivoCrd setDescMotivo(String descMotivo) {
        this.descMotivo = descMotivo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Class name, then "@" and hashCode in hex, then each field as name='value', with a null
        // printed as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMOTIVO).append("='").append(getCodeMotivo()).append("' ");
        buffer.append(Fields.DESCMOTIVO).append("='").append(getDescMotivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableMotivoCrd other) {
        // True only when the complete toString text matches, including the class-name and hashCode
        // prefix, not just the two field values.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the code; other text is trimmed and parsed, so " 42 " gives 42, while
        // "abc" or an all-blank value throws NumberFormatException.
        if ("codeMotivo".equalsIgnoreCase(attributeName))
            this.codeMotivo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descMotivo".equalsIgnoreCase(attributeName))
            this.descMotivo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
