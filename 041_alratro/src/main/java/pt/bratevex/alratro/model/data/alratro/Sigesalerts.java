/*
 * Maps a row of the Sigesalerts table in the alratro Hibernate session factory to a bean with
 * three attributes: the numeric key id, a tablename string and a tablerowid number. Generic
 * callers reach the attributes by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, all of which compare names ignoring case, while FK and the inner
 * Relations class produce property paths for criteria. getDataSetInstance ties the class to a
 * HibernateDataSet built from the session factory name, the key list from getPKFieldList and the
 * shared FieldAttributes definitions.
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
 * Bean with relations and attributes definitions for the table Sigesalerts,
 * hibernate sessionFactory alratro.
 *
 **/
public class Sigesalerts extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Sigesalerts>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLENAME = "tablename";
        public static final String TABLEROWID = "tablerowid";
        public static final String ID = "id";

        /**
         * Returns a new list on each call, ordered id, tablename, tablerowid, so a caller may
         * change it without affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TABLENAME);
            _fields.add(TABLEROWID);
            return _fields;
        }
    }

    public static SigesalertsFieldAttributes FieldAttributes = new SigesalertsFieldAttributes();

    @Override
    public SigesalertsFieldAttributes getDefinitions() {
        return Sigesalerts.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Sigesalerts.this, currentPath);
        }

        public String TABLENAME() {
            return buildPath("tablename");
        }

        public String TABLEROWID() {
            return buildPath("tablerowid");
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Relations is an inner, non-static class and needs an enclosing Sigesalerts; this instance
     * exists only to supply it for FK.
     */
    private static Sigesalerts dummyObj = new Sigesalerts();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, whereas relation methods on other beans pass a path
        // already built by buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Sigesalerts> getDataSet() {
        return Sigesalerts.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Sigesalerts> getDataSetInstance() {
        // Builds a new data set on each call; the key string passed here is "id", from
        // getPKFieldListAsString.
        return new HibernateDataSet(Sigesalerts.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // An unknown name returns null, the same result as a known attribute whose value is null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tablename".equalsIgnoreCase(attributeName))
            return this.tablename;
        if ("tablerowid".equalsIgnoreCase(attributeName))
            return this.tablerowid;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each check is separate and ignores case, so "ID" sets id; a value of the wrong type
        // throws ClassCastException, and an unknown or null name changes nothing.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("tablename".equalsIgnoreCase(attributeName))
            this.tablename = (String) attributeValue;
        if ("tablerowid".equalsIgnoreCase(attributeName))
            this.tablerowid = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then returned as the same list object to every
        // caller, so a change made to it is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with the single key here the result is
        // "id", while keys a and b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return SigesalertsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Sigesalerts.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (Sigesalerts.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser; attributeName must not be null, since
        // contains would throw NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string and other values are trimmed, so a tablename of "
        // X " comes back as "X".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String tablename;
    private Long tablerowid;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public Sigesalerts() {
    }

    public Long getId() {
        return this.id;
    }

    public Sigesalerts setId(Long id) {
        this.id = id;
        return this;
    }

    public String getTablename() {
        return this.tablename;
    }

    public Sigesalerts setTablename(String tablename) {
        this.tablename = tablename;
        return this;
    }

    public Long getTablerowid() {
        return this.tablerowid;
    }

    public Sigesalerts setTablerowid(Long tablerowid) {
        this.tablerowid = tablerowid;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // id is not written, so the text holds only the hash-code part and the two other fields,
        // as in "...Sigesalerts@1b6d3586 [tablename='A' tablerowid='7' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.TABLENAME).append("='").append(getTablename()).append("' ");
        buffer.append(Fields.TABLEROWID).append("='").append(getTablerowid()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Sigesalerts other) {
        // Takes a Sigesalerts rather than Object, so it overloads equals(Object) and is chosen
        // only when the argument's static type is Sigesalerts; the hash-code text from toString
        // takes part in the comparison.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tablename".equalsIgnoreCase(attributeName))
            this.tablename = attributeValue;
        if ("tablerowid".equalsIgnoreCase(attributeName))
            this.tablerowid = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
