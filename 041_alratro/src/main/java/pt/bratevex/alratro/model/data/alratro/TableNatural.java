/*
 * Maps one row of the T_TBNATURAL table, as named in its attribute definitions, through the
 * alratro Hibernate session factory, as a bean with two attributes, codeNatural and descNatural.
 * It adds the name-based access the surrounding framework uses: attributes can be read and written
 * by name, ignoring case, either as typed objects or as strings. The key list is built lazily once
 * and feeds getDataSetInstance, which wraps this class, the session factory, the comma-joined key
 * names and the shared FieldAttributes in a HibernateDataSet. The inner Relations class, created
 * through FK() on a static placeholder instance, builds property paths for criteria queries.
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
 * Bean with relations and attributes definitions for the table TableNatural,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableNatural extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableNatural>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODENATURAL = "codeNatural";
        public static final String DESCNATURAL = "descNatural";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODENATURAL);
            _fields.add(DESCNATURAL);
            return _fields;
        }
    }

    /**
     * Shared by every instance: getDefinitions returns this one object, and getDataSetInstance
     * passes it to each new HibernateDataSet.
     */
    public static TableNaturalFieldAttributes FieldAttributes = new TableNaturalFieldAttributes();

    @Override
    public TableNaturalFieldAttributes getDefinitions() {
        return TableNatural.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableNatural.this, currentPath);
        }

        public String CODENATURAL() {
            return buildPath("codeNatural");
        }

        public String DESCNATURAL() {
            return buildPath("descNatural");
        }

    }

    /**
     * Placeholder enclosing instance, needed because Relations is a non-static inner class; it
     * lets FK() be static, so callers need no bean of their own.
     */
    private static TableNatural dummyObj = new TableNatural();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path to the Relations constructor; how paths are then prefixed is
        // decided by the inherited buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableNatural> getDataSet() {
        return TableNatural.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableNatural> getDataSetInstance() {
        // Builds a new data set on every call; the key string is "codeNatural", since the key list
        // has that one entry.
        return new HibernateDataSet(TableNatural.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "CODENATURAL" returns codeNatural; an unknown name yields
        // null, the same as an unset attribute.
        if ("codeNatural".equalsIgnoreCase(attributeName))
            return this.codeNatural;
        if ("descNatural".equalsIgnoreCase(attributeName))
            return this.descNatural;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unmatched names are silently ignored. A value of the wrong class, such as an Integer for
        // codeNatural, fails the cast with ClassCastException.
        if ("codeNatural".equalsIgnoreCase(attributeName))
            this.codeNatural = (Long) attributeValue;
        if ("descNatural".equalsIgnoreCase(attributeName))
            this.descNatural = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call and reused afterwards; synchronized so that concurrent first
        // callers do not each build a list, and every caller receives the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODENATURAL);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces: ["a", "b"] would give "a,b". With the
        // single key here, the result is just "codeNatural".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableNaturalFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableNatural.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, whose key list holds one name.
        return (TableNatural.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" is a path through related beans, so it goes to the inherited
        // parser instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed, so a descNatural of "  abc "
        // is returned as "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeNatural;
    private String descNatural;
    private static java.util.List<String> pkFieldList;

    public TableNatural() {
    }

    public Long getCodeNatural() {
        return this.codeNatural;
    }

    public TableNatural setCodeNatural(Long codeNatural) {
        this.codeNatural = codeNatural;
        return this;
    }

    public String getDescNatural() {
        return this.descNatural;
    }

    public TableNatural setDescNatural(String descNatural) {
        this.descNatural = descNatural;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODENATURAL).append("='").append(getCodeNatural()).append("' ");
        buffer.append(Fields.DESCNATURAL).append("='").append(getDescNatural()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a TableNatural, so it is chosen only where the argument's static type is TableNatural.
     * Both fields are compared with Objects.equals, so two null values count as equal; a null
     * other throws NullPointerException.
     */
    public boolean equals(TableNatural other) {
        return java.util.Objects.equals(getCodeNatural(), other.getCodeNatural())
                && java.util.Objects.equals(getDescNatural(), other.getDescNatural());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears codeNatural; otherwise the text is trimmed and parsed, so " 42
        // " gives 42L. Non-numeric or all-blank text throws NumberFormatException.
        if ("codeNatural".equalsIgnoreCase(attributeName))
            this.codeNatural = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descNatural".equalsIgnoreCase(attributeName))
            this.descNatural = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current session, whose scope depends on how that factory
        // is configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
