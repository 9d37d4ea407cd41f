/*
 * Holds one record of TableFuncJuri from the alratro Hibernate session factory: a Long code, which
 * is its single primary key, and a String description. By-name access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, all of which match names
 * ignoring case. The shared FieldAttributes and the comma-joined key string feed each
 * HibernateDataSet that getDataSetInstance builds. FK() returns Relations objects attached to a
 * static dummy instance, which produce criteria paths for the attributes.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableFuncJuri,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableFuncJuri extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableFuncJuri>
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
         * These constants are the attribute names used by Relations, toString and the primary-key
         * list.
         */
        public static final String CODEFUNCJURI = "codeFuncJuri";
        public static final String DESCFUNCJURI = "descFuncJuri";

        /**
         * Returns a new list on every call, in declaration order, so callers may change it without
         * touching the constants.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFUNCJURI);
            _fields.add(DESCFUNCJURI);
            return _fields;
        }
    }

    /**
     * Shared by every instance and by getDataSetInstance. Creating it initializes
     * TableFuncJuriFieldAttributes, whose static block fills in the definitions first.
     */
    public static TableFuncJuriFieldAttributes FieldAttributes = new TableFuncJuriFieldAttributes();

    @Override
    public TableFuncJuriFieldAttributes getDefinitions() {
        return TableFuncJuri.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Relations is an inner class, so each object is bound to a TableFuncJuri.
            // TableFuncJuri.this is handed to the parent class together with the prefix used by
            // buildPath.
            super(TableFuncJuri.this, currentPath);
        }

        public String CODEFUNCJURI() {
            return buildPath("codeFuncJuri");
        }

        public String DESCFUNCJURI() {
            return buildPath("descFuncJuri");
        }

    }

    /**
     * Lets the static FK() create Relations objects, which need an enclosing instance. Its own
     * fields stay null.
     */
    private static TableFuncJuri dummyObj = new TableFuncJuri();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null currentPath, bound to the shared dummy
        // rather than to any real record.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableFuncJuri> getDataSet() {
        return TableFuncJuri.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableFuncJuri> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call. The session factory is looked up by the
        // current SESSION_FACTORY_NAME, and the key string passed here is "codeFuncJuri".
        return new HibernateDataSet(TableFuncJuri.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "CODEFUNCJURI" also returns codeFuncJuri. An unknown name
        // returns null, exactly like an attribute whose value is null.
        if ("codeFuncJuri".equalsIgnoreCase(attributeName))
            return this.codeFuncJuri;
        if ("descFuncJuri".equalsIgnoreCase(attributeName))
            return this.descFuncJuri;
        return null;
    }

    /**
     * Unknown names are ignored without error. The value is cast to the attribute's type, so
     * passing an Integer for codeFuncJuri throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeFuncJuri".equalsIgnoreCase(attributeName))
            this.codeFuncJuri = (Long) attributeValue;
        if ("descFuncJuri".equalsIgnoreCase(attributeName))
            this.descFuncJuri = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use and reused after that. The method is synchronized so that concurrent
        // first calls create the list only once. The shared list itself is returned, so a caller
        // that changes it changes the key for all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEFUNCJURI);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and adds none at the end. Here the result is "codeFuncJuri";
        // a list ["a","b"] would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableFuncJuriFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableFuncJuri.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, because the list holds a single name.
        return (TableFuncJuri.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited bean-path parser instead of a direct
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "" and any other value is trimmed, so a description "  abc " comes
        // back as "abc".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeFuncJuri;
    private String descFuncJuri;
    private static java.util.List<String> pkFieldList;

    public TableFuncJuri() {
    }

    public Long getCodeFuncJuri() {
        return this.codeFuncJuri;
    }

    public TableFuncJuri setCodeFuncJuri(Long codeFuncJuri) {
        this.codeFuncJuri = codeFuncJuri;
        return this;
    }

    public String getDescFuncJuri() {
        return this.descFuncJuri;
    }

    public TableFuncJuri setDescFuncJuri(String descFuncJuri) {
        this.descFuncJuri = descFuncJuri;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEFUNCJURI).append("='").append(getCodeFuncJuri()).append("' ");
        buffer.append(Fields.DESCFUNCJURI).append("='").append(getDescFuncJuri()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableFuncJuri other) {
        // Compares the toString texts, which contain the class name, the hexadecimal hashCode()
        // and both values. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or empty string sets codeFuncJuri to null. Other text is trimmed and parsed, so "
        // 42 " stores 42, while non-numeric text makes Long.valueOf throw NumberFormatException.
        // The description is stored untrimmed.
        if ("codeFuncJuri".equalsIgnoreCase(attributeName))
            this.codeFuncJuri = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descFuncJuri".equalsIgnoreCase(attributeName))
            this.descFuncJuri = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory on each call and returns its current session rather than opening a
        // new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
