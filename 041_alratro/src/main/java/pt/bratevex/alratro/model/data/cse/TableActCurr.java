/*
 * Represents one row with two String fields and lets generic code read and write them by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, each matching
 * names regardless of case. Every instance shares the static state. SESSION_FACTORY_NAME picks the
 * Hibernate factory used by getDataSetInstance and getSession, FieldAttributes holds the attribute
 * definitions, and pkFieldList is built on first use with codeactcurr as its only key. FK returns
 * a Relations object whose methods produce property paths for criteria queries.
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
 * Bean with relations and attributes definitions for the table TableActCurr,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableActCurr extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableActCurr>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEACTCURR = "codeactcurr";
        public static final String DESCACTCURR = "descActCurr";

        /**
         * Builds a fresh list on each call, so a caller may change it freely; the order is
         * CODEACTCURR then DESCACTCURR.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEACTCURR);
            _fields.add(DESCACTCURR);
            return _fields;
        }
    }

    public static TableActCurrFieldAttributes FieldAttributes = new TableActCurrFieldAttributes();

    @Override
    public TableActCurrFieldAttributes getDefinitions() {
        return TableActCurr.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableActCurr.this, currentPath);
        }

        public String CODEACTCURR() {
            return buildPath("codeactcurr");
        }

        public String DESCACTCURR() {
            return buildPath("descActCurr");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean exists so the
     * static FK method can supply one.
     */
    private static TableActCurr dummyObj = new TableActCurr();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableActCurr> getDataSet() {
        return TableActCurr.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableActCurr> getDataSetInstance() {
        // Each call builds a new data set, handing it the key text from getPKFieldListAsString,
        // here "codeactcurr", and the shared FieldAttributes.
        return new HibernateDataSet(TableActCurr.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Null comes back both for an unknown name and for a field that is still null, so callers
     * cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeactcurr".equalsIgnoreCase(attributeName))
            return this.codeactcurr;
        if ("descActCurr".equalsIgnoreCase(attributeName))
            return this.descActCurr;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeactcurr".equalsIgnoreCase(attributeName))
            this.codeactcurr = (String) attributeValue;
        if ("descActCurr".equalsIgnoreCase(attributeName))
            this.descActCurr = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list once. The same mutable list
        // is returned every time, so adding to it changes the key for every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEACTCURR);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas: the single key here gives "codeactcurr", while keys a and b
        // would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableActCurrFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableActCurr.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableActCurr.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "" and any other is printed and trimmed, so " A1 " gives "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeactcurr;
    private String descActCurr;
    private static java.util.List<String> pkFieldList;

    public TableActCurr() {
    }

    public String getCodeactcurr() {
        return this.codeactcurr;
    }

    public TableActCurr setCodeactcurr(String codeactcurr) {
        this.codeactcurr = codeactcurr;
        return this;
    }

    public String getDescActCurr() {
        return this.descActCurr;
    }

    public TableActCurr setDescActCurr(String descActCurr) {
        this.descActCurr = descActCurr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and hashCode() in hex, so the equals below compares
        // hash codes as well as field values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEACTCURR).append("='").append(getCodeactcurr()).append("' ");
        buffer.append(Fields.DESCACTCURR).append("='").append(getDescActCurr()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it applies only when the argument's static
     * type is TableActCurr. A null argument throws NullPointerException.
     */
    public boolean equals(TableActCurr other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeactcurr".equalsIgnoreCase(attributeName))
            this.codeactcurr = attributeValue;
        if ("descActCurr".equalsIgnoreCase(attributeName))
            this.descActCurr = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current-context session rather than opening a new one, so it
        // relies on a session bound to the calling context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
