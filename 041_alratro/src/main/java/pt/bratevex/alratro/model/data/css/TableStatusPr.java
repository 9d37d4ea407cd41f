/*
 * Maps TableStatusPr rows of the "alratro" session factory to a bean with a Long code and a String
 * description, and lets the generic data layer read and write them by name. The names in Fields,
 * one mixed-case and one lowercase, are repeated verbatim in the string-keyed accessors, the key
 * list, Relations and toString. getDataSetInstance passes the session factory, the comma-joined
 * key names and the shared FieldAttributes to a HibernateDataSet. The key list is built lazily
 * into a static field used by all instances.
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
 * Bean with relations and attributes definitions for the table TableStatusPr,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableStatusPr extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableStatusPr>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESTATUSPR = "codeStatusPr";
        public static final String DESCSTATUSPR = "descstatuspr";

        /**
         * Each call returns a fresh list of the two names in declaration order, so modifying it
         * affects no one else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESTATUSPR);
            _fields.add(DESCSTATUSPR);
            return _fields;
        }
    }

    /**
     * One shared definitions object for all instances and data sets; constructing it initialises
     * TableStatusPrFieldAttributes and so runs its static block.
     */
    public static TableStatusPrFieldAttributes FieldAttributes = new TableStatusPrFieldAttributes();

    @Override
    public TableStatusPrFieldAttributes getDefinitions() {
        return TableStatusPr.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableStatusPr.this, currentPath);
        }

        public String CODESTATUSPR() {
            return buildPath("codeStatusPr");
        }

        public String DESCSTATUSPR() {
            return buildPath("descstatuspr");
        }

    }

    /**
     * Supplies the enclosing instance that the non-static inner Relations class needs; FK() builds
     * each Relations from it with a null current path.
     */
    private static TableStatusPr dummyObj = new TableStatusPr();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableStatusPr> getDataSet() {
        return TableStatusPr.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableStatusPr> getDataSetInstance() {
        // Builds a new data set per call, with "codeStatusPr" as the key string.
        return new HibernateDataSet(TableStatusPr.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Comparison ignores case, so "codestatuspr" and "CODESTATUSPR" both return the code; anything
     * else, dotted paths included, returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeStatusPr".equalsIgnoreCase(attributeName))
            return this.codeStatusPr;
        if ("descstatuspr".equalsIgnoreCase(attributeName))
            return this.descstatuspr;
        return null;
    }

    /**
     * The code must be a Long or null, otherwise the cast throws ClassCastException; the
     * description must be a String; unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeStatusPr".equalsIgnoreCase(attributeName))
            this.codeStatusPr = (Long) attributeValue;
        if ("descstatuspr".equalsIgnoreCase(attributeName))
            this.descstatuspr = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build: concurrent first callers cannot create two lists, and every
        // later caller receives the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESTATUSPR);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Commas separate names with no spaces; with one key the output is "codeStatusPr" and no
        // comma is added.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableStatusPrFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableStatusPr.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false, because the key list has a single entry.
        return (TableStatusPr.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are parsed by the inherited bean-path method; a null name fails here with
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null yields "", other values are stringified and trimmed, e.g. a code 7 gives "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeStatusPr;
    private String descstatuspr;
    private static java.util.List<String> pkFieldList;

    public TableStatusPr() {
    }

    public Long getCodeStatusPr() {
        return this.codeStatusPr;
    }

    public TableStatusPr setCodeStatusPr(Long codeStatusPr) {
        this.codeStatusPr = codeStatusPr;
        return this;
    }

    public String getDescstatuspr() {
        return this.descstatuspr;
    }

    public TableStatusPr setDescstatuspr(String descstatuspr) {
        this.descstatuspr = descstatuspr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output is the class name, "@", the hex hash code, then codeStatusPr='…' and
        // descstatuspr='…', with null shown as the word null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESTATUSPR).append("='").append(getCodeStatusPr()).append("' ");
        buffer.append(Fields.DESCSTATUSPR).append("='").append(getDescstatuspr()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableStatusPr other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeStatusPr".equalsIgnoreCase(attributeName))
            this.codeStatusPr = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descstatuspr".equalsIgnoreCase(attributeName))
            this.descstatuspr = attributeValue;
    }

    public Session getSession() {
        // Looks up the named factory each time and returns its current-context session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
