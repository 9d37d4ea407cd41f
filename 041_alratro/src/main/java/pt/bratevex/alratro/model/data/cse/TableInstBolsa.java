/*
 * Holds one row of schema CSE, table T_TBINST_BOLSA, as a bean with a String key codeinstbolsa and
 * a String descInstBolsa. Code can read and write it through typed getters and setters or by
 * attribute name, with names matched without regard to case. Queries go through a new
 * HibernateDataSet built from the "alratro" session factory, the comma-joined key names and the
 * shared TableInstBolsaFieldAttributes instance. Relations and FK() supply path strings for
 * criteria on this table's attributes.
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
 * Bean with relations and attributes definitions for the table TableInstBolsa,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableInstBolsa extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableInstBolsa>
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
         * These literals are the same names the name-based accessors below compare against,
         * ignoring case.
         */
        public static final String CODEINSTBOLSA = "codeinstbolsa";
        public static final String DESCINSTBOLSA = "descInstBolsa";

        /**
         * Builds a new list on each call, key first and then description, so a caller may change
         * it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTBOLSA);
            _fields.add(DESCINSTBOLSA);
            return _fields;
        }
    }

    /**
     * One shared definitions object, created when this class is initialized and given both to
     * getDefinitions() and to every HibernateDataSet this class builds.
     */
    public static TableInstBolsaFieldAttributes FieldAttributes = new TableInstBolsaFieldAttributes();

    @Override
    public TableInstBolsaFieldAttributes getDefinitions() {
        return TableInstBolsa.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableInstBolsa.this, currentPath);
        }

        public String CODEINSTBOLSA() {
            return buildPath("codeinstbolsa");
        }

        public String DESCINSTBOLSA() {
            return buildPath("descInstBolsa");
        }

    }

    /**
     * Exists only to be the enclosing object FK() needs, because Relations is an inner, non-static
     * class.
     */
    private static TableInstBolsa dummyObj = new TableInstBolsa();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts with a null current path, since no relation has been followed yet.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableInstBolsa> getDataSet() {
        return TableInstBolsa.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableInstBolsa> getDataSetInstance() {
        // Each call creates a new data set; the key argument here is "codeinstbolsa".
        return new HibernateDataSet(TableInstBolsa.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the field whose name matches ignoring case, so "CODEINSTBOLSA" gives codeinstbolsa;
     * any other name, including a dotted path, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeinstbolsa".equalsIgnoreCase(attributeName))
            return this.codeinstbolsa;
        if ("descInstBolsa".equalsIgnoreCase(attributeName))
            return this.descInstBolsa;
        return null;
    }

    /**
     * Both checks run, but the names differ, so at most one field changes. An unknown name changes
     * nothing, and a value that is not a String throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeinstbolsa".equalsIgnoreCase(attributeName))
            this.codeinstbolsa = (String) attributeValue;
        if ("descInstBolsa".equalsIgnoreCase(attributeName))
            this.descInstBolsa = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call and then shared. Every caller gets the same mutable
        // list, so adding to it would change the key for all later callers. The synchronized
        // modifier keeps two first callers from each building a list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINSTBOLSA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces, so the single key here gives
        // "codeinstbolsa" and a list [a, b] would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableInstBolsaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableInstBolsa.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableInstBolsa.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is a path through related beans and is handed to the inherited path parser
        // instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "" and any other value is trimmed, so "  abc " comes back as "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeinstbolsa;
    private String descInstBolsa;
    private static java.util.List<String> pkFieldList;

    public TableInstBolsa() {
    }

    public String getCodeinstbolsa() {
        return this.codeinstbolsa;
    }

    public TableInstBolsa setCodeinstbolsa(String codeinstbolsa) {
        this.codeinstbolsa = codeinstbolsa;
        return this;
    }

    public String getDescInstBolsa() {
        return this.descInstBolsa;
    }

    public TableInstBolsa setDescInstBolsa(String descInstBolsa) {
        this.descInstBolsa = descInstBolsa;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output looks like ...TableInstBolsa@1b6d3586 [codeinstbolsa='X' descInstBolsa='null' ],
        // with the hex of hashCode() and "null" for an unset field.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTBOLSA).append("='").append(getCodeinstbolsa()).append("' ");
        buffer.append(Fields.DESCINSTBOLSA).append("='").append(getDescInstBolsa()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableInstBolsa other) {
        // This overloads rather than overrides Object.equals, so it runs only when the argument's
        // static type is TableInstBolsa. It compares toString() output, so the result depends on
        // hashCode() as well as on both fields, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Text is stored as given, with no trimming and no conversion of "" to null.
        if ("codeinstbolsa".equalsIgnoreCase(attributeName))
            this.codeinstbolsa = attributeValue;
        if ("descInstBolsa".equalsIgnoreCase(attributeName))
            this.descInstBolsa = attributeValue;
    }

    public Session getSession() {
        // No transaction is begun here; the caller must manage one on the returned session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
