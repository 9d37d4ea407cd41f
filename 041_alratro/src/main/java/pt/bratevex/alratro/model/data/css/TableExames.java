/*
 * Maps one row of the TableExames table, a Long codeExame primary key and a String descexame, to a
 * bean that can be read and written by property name as well as through ordinary getters and
 * setters. Access by name matches names case-insensitively, and setAttributeFromString also
 * converts text into the Long key. Static helpers expose the attribute definitions, the
 * primary-key list and criteria path builders through FK(), and create a new HibernateDataSet
 * bound to the "alratro" session factory.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableExames,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableExames extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableExames>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEEXAME = "codeExame";
        public static final String DESCEXAME = "descexame";

        /**
         * Builds a fresh list on every call, so callers may modify it without affecting Fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEXAME);
            _fields.add(DESCEXAME);
            return _fields;
        }
    }

    public static TableExamesFieldAttributes FieldAttributes = new TableExamesFieldAttributes();

    @Override
    public TableExamesFieldAttributes getDefinitions() {
        return TableExames.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableExames.this, currentPath);
        }

        public String CODEEXAME() {
            return buildPath("codeExame");
        }

        public String DESCEXAME() {
            return buildPath("descexame");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this shared empty bean supplies
     * it so the static FK() can create one.
     */
    private static TableExames dummyObj = new TableExames();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableExames> getDataSet() {
        return TableExames.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableExames> getDataSetInstance() {
        // Creates a new data set on each call, passing the comma-joined primary-key names, here
        // just "codeExame", and the shared attribute definitions.
        return new HibernateDataSet(TableExames.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown names return null, the same result as a known attribute whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeExame".equalsIgnoreCase(attributeName))
            return this.codeExame;
        if ("descexame".equalsIgnoreCase(attributeName))
            return this.descexame;
        return null;
    }

    /**
     * Values are cast directly, so a value of the wrong type, such as an Integer for codeExame,
     * throws ClassCastException; unrecognised names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeExame".equalsIgnoreCase(attributeName))
            this.codeExame = (Long) attributeValue;
        if ("descexame".equalsIgnoreCase(attributeName))
            this.descexame = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on first use; the method is synchronized so concurrent first calls cannot
        // both create the list. Every caller receives the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEEXAME);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with the single key here the result is
        // just "codeExame".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableExamesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableExames.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableExames.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "a.b" go to getAttributeAsStringParseBeanPath instead of this
        // bean's own fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string and other values are trimmed, so a descexame of "  Oral "
        // is returned as "Oral".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeExame;
    private String descexame;
    private static java.util.List<String> pkFieldList;

    public TableExames() {
    }

    public Long getCodeExame() {
        return this.codeExame;
    }

    public TableExames setCodeExame(Long codeExame) {
        this.codeExame = codeExame;
        return this;
    }

    public String getDescexame() {
        return this.descexame;
    }

    public TableExames setDescexame(String descexame) {
        this.descexame = descexame;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEXAME).append("='").append(getCodeExame()).append("' ");
        buffer.append(Fields.DESCEXAME).append("='").append(getDescexame()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a TableExames parameter, so it is chosen only where the argument's static type is
     * TableExames. It compares runtime class and both fields with null-safe checks, and a null
     * argument throws NullPointerException at other.getClass().
     */
    public boolean equals(TableExames other) {
        return getClass().equals(other.getClass())
            && (codeExame == null ? other.getCodeExame() == null : codeExame.equals(other.getCodeExame()))
            && (descexame == null ? other.getDescexame() == null : descexame.equals(other.getDescexame()));
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeExame".equalsIgnoreCase(attributeName))
            this.codeExame = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descexame".equalsIgnoreCase(attributeName))
            this.descexame = attributeValue;
    }

    public Session getSession() {
        // Returns Hibernate's contextual session for the "alratro" factory rather than opening a
        // new one, so its lifetime follows the factory's configured session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
