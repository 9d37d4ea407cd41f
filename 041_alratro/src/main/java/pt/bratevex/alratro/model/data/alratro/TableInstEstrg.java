/*
 * Maps one row of a two-column table, a numeric key codeInstEstrg and a text column descInstEstrg,
 * to a bean that a generic data-set layer reads and writes by attribute name. Name-based access
 * goes through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and each of
 * them matches names case-insensitively against the same two literals that Fields holds. The
 * static members tie the class to the session factory named by SESSION_FACTORY_NAME:
 * getDataSetInstance passes that factory, the comma-joined key list and the shared FieldAttributes
 * to a new HibernateDataSet. The key list is built lazily, once, and then shared by every caller.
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
 * Bean with relations and attributes definitions for the table TableInstEstrg,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableInstEstrg extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableInstEstrg>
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
         * The name-based accessors further down repeat these values as their own string literals
         * instead of referring to the constants, so renaming a property means changing both
         * places.
         */
        public static final String CODEINSTESTRG = "codeInstEstrg";
        public static final String DESCINSTESTRG = "descInstEstrg";

        /**
         * Builds a fresh list on every call, in declaration order, so a caller may modify it
         * without affecting anyone else; here it yields [codeInstEstrg, descInstEstrg].
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTESTRG);
            _fields.add(DESCINSTESTRG);
            return _fields;
        }
    }

    /**
     * One definitions object, shared by every instance and by each data set this class creates;
     * getDefinitions returns this object rather than a per-bean copy.
     */
    public static TableInstEstrgFieldAttributes FieldAttributes = new TableInstEstrgFieldAttributes();

    @Override
    public TableInstEstrgFieldAttributes getDefinitions() {
        return TableInstEstrg.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Gives the inherited relations base this bean as the outer instance and the path prefix;
         * FK passes null as the prefix for a root path.
         */
        public Relations(String currentPath) {
            super(TableInstEstrg.this, currentPath);
        }

        /**
         * Each accessor passes its exact property name to the inherited buildPath, which combines
         * it with the prefix kept from construction.
         */
        public String CODEINSTESTRG() {
            return buildPath("codeInstEstrg");
        }

        public String DESCINSTESTRG() {
            return buildPath("descInstEstrg");
        }

    }

    /**
     * Exists only as the enclosing instance that the inner Relations class requires; its own
     * fields are never set.
     */
    private static TableInstEstrg dummyObj = new TableInstEstrg();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableInstEstrg> getDataSet() {
        return TableInstEstrg.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableInstEstrg> getDataSetInstance() {
        // Creates a new data set on every call; the key string comes from getPKFieldListAsString,
        // which for this table is just codeInstEstrg.
        return new HibernateDataSet(TableInstEstrg.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so CODEINSTESTRG also returns the key; an unknown name or a
        // dotted path returns null instead of failing.
        if ("codeInstEstrg".equalsIgnoreCase(attributeName))
            return this.codeInstEstrg;
        if ("descInstEstrg".equalsIgnoreCase(attributeName))
            return this.descInstEstrg;
        return null;
    }

    /**
     * Each branch casts without checking, so an Integer given for codeInstEstrg throws
     * ClassCastException; a null value clears the field, and an unmatched name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeInstEstrg".equalsIgnoreCase(attributeName))
            this.codeInstEstrg = (Long) attributeValue;
        if ("descInstEstrg".equalsIgnoreCase(attributeName))
            this.descInstEstrg = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creating the list under the class lock means concurrent first calls build it only once;
        // the same mutable list is returned every time, so adding to it changes the key for every
        // user.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINSTESTRG);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; with the single key here the loop appends
        // only codeInstEstrg, while two keys a and b would give a,b.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableInstEstrgFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableInstEstrg.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key name is ever added, so this returns false.
        return (TableInstEstrg.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dot sends the name to the inherited path parser; plain names are read through
        // getAttribute, and a null name throws NullPointerException at this contains call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        // Null becomes the empty string and any other value becomes its trimmed text; a Long 7
        // gives 7, and a description of "  abc " gives abc.
        return value.toString().trim();
    }

    private Long codeInstEstrg;
    private String descInstEstrg;
    private static java.util.List<String> pkFieldList;

    public TableInstEstrg() {
    }

    public Long getCodeInstEstrg() {
        return this.codeInstEstrg;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * TableInstEstrg().setCodeInstEstrg(1L).setDescInstEstrg(d).
     */
    public TableInstEstrg setCodeInstEstrg(Long codeInstEstrg) {
        this.codeInstEstrg = codeInstEstrg;
        return this;
    }

    public String getDescInstEstrg() {
        return this.descInstEstrg;
    }

    public TableInstEstrg setDescInstEstrg(String descInstEstrg) {
        this.descInstEstrg = descInstEstrg;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The class name and the hexadecimal hashCode come first, then name='value' pairs; a null
        // value prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTESTRG).append("='").append(getCodeInstEstrg()).append("' ");
        buffer.append(Fields.DESCINSTESTRG).append("='").append(getDescInstEstrg()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads Object.equals rather than overriding it, so it is chosen only when the
     * argument's static type is TableInstEstrg; both fields are compared with Objects.equals,
     * which treats two nulls as equal.
     */
    public boolean equals(TableInstEstrg other) {
        if (other == null)
            return false;
        return java.util.Objects.equals(getCodeInstEstrg(), other.getCodeInstEstrg())
                && java.util.Objects.equals(getDescInstEstrg(), other.getDescInstEstrg());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the key, and any other text is trimmed and parsed, so " 12 "
        // gives 12; non-numeric text, or text of only spaces, throws NumberFormatException.
        if ("codeInstEstrg".equalsIgnoreCase(attributeName))
            this.codeInstEstrg = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored as given, without trimming, and empty text stays empty rather
        // than becoming null.
        if ("descInstEstrg".equalsIgnoreCase(attributeName))
            this.descInstEstrg = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on every call and returns that factory's
        // current session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
