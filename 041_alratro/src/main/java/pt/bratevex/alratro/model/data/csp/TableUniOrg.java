/*
 * Holds one row of the TableUniOrg table: two String columns, with codeuniorg as the only primary
 * key, exposed both through typed getters and setters and by name. Name-based reads and writes
 * ignore case; Fields lists the names, and Relations turns them into criteria paths. Data access
 * uses the Hibernate session factory named by SESSION_FACTORY_NAME, either through a fresh
 * HibernateDataSet built from the key list and FieldAttributes, or through the factory's current
 * session.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableUniOrg,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableUniOrg extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableUniOrg>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEUNIORG = "codeuniorg";
        public static final String DESCUNIORG = "descuniorg";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEUNIORG);
            _fields.add(DESCUNIORG);
            return _fields;
        }
    }

    /**
     * Creating this instance initializes TableUniOrgFieldAttributes, whose static block fills both
     * definitions before getDefinitions can hand them out.
     */
    public static TableUniOrgFieldAttributes FieldAttributes = new TableUniOrgFieldAttributes();

    @Override
    public TableUniOrgFieldAttributes getDefinitions() {
        return TableUniOrg.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableUniOrg.this, currentPath);
        }

        public String CODEUNIORG() {
            return buildPath("codeuniorg");
        }

        public String DESCUNIORG() {
            return buildPath("descuniorg");
        }

    }

    private static TableUniOrg dummyObj = new TableUniOrg();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every Relations object made here shares the one static dummy instance as its outer
        // object and starts from a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableUniOrg> getDataSet() {
        return TableUniOrg.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableUniOrg> getDataSetInstance() {
        // Each call builds a new data set; the key argument is the comma-joined list from
        // getPKFieldListAsString, here just "codeuniorg".
        return new HibernateDataSet(TableUniOrg.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match regardless of case, so "CodeUniOrg" reads codeuniorg; any other name yields
        // null.
        if ("codeuniorg".equalsIgnoreCase(attributeName))
            return this.codeuniorg;
        if ("descuniorg".equalsIgnoreCase(attributeName))
            return this.descuniorg;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored, null clears the field, and a value that is not a String fails
        // with ClassCastException.
        if ("codeuniorg".equalsIgnoreCase(attributeName))
            this.codeuniorg = (String) attributeValue;
        if ("descuniorg".equalsIgnoreCase(attributeName))
            this.descuniorg = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily under the class lock, so concurrent first calls create only one
        // list. Callers receive the shared list itself, so any change to it reaches every later
        // key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEUNIORG);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces: keys [a, b] give "a,b", and the single key
        // here gives "codeuniorg".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableUniOrgFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableUniOrg.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableUniOrg.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved as bean paths by the inherited parser. Plain names go through
        // getAttribute, with null shown as an empty string and other values trimmed, so " X1 "
        // becomes "X1".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeuniorg;
    private String descuniorg;
    private static java.util.List<String> pkFieldList;

    public TableUniOrg() {
    }

    public String getCodeuniorg() {
        return this.codeuniorg;
    }

    public TableUniOrg setCodeuniorg(String codeuniorg) {
        this.codeuniorg = codeuniorg;
        return this;
    }

    public String getDescuniorg() {
        return this.descuniorg;
    }

    public TableUniOrg setDescuniorg(String descuniorg) {
        this.descuniorg = descuniorg;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output looks like ClassName@1a2b [codeuniorg='U1' descuniorg='x' ], and null fields
        // print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEUNIORG).append("='").append(getCodeuniorg()).append("' ");
        buffer.append(Fields.DESCUNIORG).append("='").append(getDescuniorg()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableUniOrg other) {
        // Compares the toString texts, which hold the class name and hex hashCode as well as both
        // fields, so equal fields match only when the hash codes also agree. This overloads
        // Object.equals rather than overriding it.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Uses the same case-insensitive matching as setAttribute but stores the text unchanged,
        // empty strings included.
        if ("codeuniorg".equalsIgnoreCase(attributeName))
            this.codeuniorg = attributeValue;
        if ("descuniorg".equalsIgnoreCase(attributeName))
            this.descuniorg = attributeValue;
    }

    public Session getSession() {
        // Returns whatever session the named factory treats as current; no transaction is started
        // here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
