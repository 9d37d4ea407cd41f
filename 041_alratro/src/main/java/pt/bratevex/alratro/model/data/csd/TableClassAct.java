/*
 * Maps one row of a Hibernate-managed table, with a Long key codeClassAct and a String
 * descClassAct, onto a bean that can be read and written by attribute name. The Fields names, the
 * TableClassActFieldAttributes definitions and the primary-key list feed getDataSetInstance, which
 * wraps the class in a HibernateDataSet bound to the alratro session factory. Relations, reached
 * through FK(), turns property names into criteria paths. The name-based accessors defined here
 * match names case-insensitively and ignore unknown names.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableClassAct,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClassAct extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClassAct>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECLASSACT = "codeClassAct";
        public static final String DESCCLASSACT = "descClassAct";

        /**
         * Returns a new mutable list on every call, so a caller may change it without touching the
         * constants.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECLASSACT);
            _fields.add(DESCCLASSACT);
            return _fields;
        }
    }

    public static TableClassActFieldAttributes FieldAttributes = new TableClassActFieldAttributes();

    @Override
    public TableClassActFieldAttributes getDefinitions() {
        return TableClassAct.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableClassAct.this, currentPath);
        }

        public String CODECLASSACT() {
            return buildPath("codeClassAct");
        }

        public String DESCCLASSACT() {
            return buildPath("descClassAct");
        }

    }

    /**
     * Never filled with row data in this class. FK() uses it only as the enclosing instance that
     * an inner Relations requires, and starts it from a null path.
     */
    private static TableClassAct dummyObj = new TableClassAct();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClassAct> getDataSet() {
        return TableClassAct.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClassAct> getDataSetInstance() {
        // Creates a new data set on every call. It passes the key list as the comma-joined string,
        // which is "codeClassAct" for this table.
        return new HibernateDataSet(TableClassAct.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeClassAct".equalsIgnoreCase(attributeName))
            return this.codeClassAct;
        if ("descClassAct".equalsIgnoreCase(attributeName))
            return this.descClassAct;
        return null;
    }

    /**
     * A value of the wrong runtime type, such as an Integer for codeClassAct, throws
     * ClassCastException at the cast. A null value is accepted and clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeClassAct".equalsIgnoreCase(attributeName))
            this.codeClassAct = (Long) attributeValue;
        if ("descClassAct".equalsIgnoreCase(attributeName))
            this.descClassAct = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the key list lazily on the first call. The synchronized modifier keeps two
        // threads from both seeing null and creating separate lists, and the same list object is
        // then returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECLASSACT);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. One key gives "codeClassAct", while a
     * two-entry list would give "a,b".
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
        return TableClassActFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClassAct.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableClassAct.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is handed to the path parser. Otherwise a null value becomes the empty string,
     * and any other value is rendered with toString and trimmed, so " abc " comes back as "abc". A
     * null name throws NullPointerException at the contains check.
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

    private Long codeClassAct;
    private String descClassAct;
    private static java.util.List<String> pkFieldList;

    public TableClassAct() {
    }

    public Long getCodeClassAct() {
        return this.codeClassAct;
    }

    public TableClassAct setCodeClassAct(Long codeClassAct) {
        this.codeClassAct = codeClassAct;
        return this;
    }

    public String getDescClassAct() {
        return this.descClassAct;
    }

    public TableClassAct setDescClassAct(String descClassAct) {
        this.descClassAct = descClassAct;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECLASSACT).append("='").append(getCodeClassAct()).append("' ");
        buffer.append(Fields.DESCCLASSACT).append("='").append(getDescClassAct()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares both fields with a null-safe test, so two rows with null codes and equal
     * descriptions match. Passing null as other throws NullPointerException.
     */
    public boolean equals(TableClassAct other) {
        return (getCodeClassAct() == null ? other.getCodeClassAct() == null : getCodeClassAct().equals(other.getCodeClassAct()))
            && (getDescClassAct() == null ? other.getDescClassAct() == null : getDescClassAct().equals(other.getDescClassAct()));
    }

    /**
     * A null or empty string clears the code. Otherwise the text is trimmed and parsed, so " 42 "
     * becomes 42L and non-numeric text throws NumberFormatException. The description is stored
     * exactly as given, without trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeClassAct".equalsIgnoreCase(attributeName))
            this.codeClassAct = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descClassAct".equalsIgnoreCase(attributeName))
            this.descClassAct = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the alratro factory. No transaction is
     * begun here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
