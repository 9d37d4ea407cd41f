/*
 * Maps one table row to a Hibernate-backed bean with a Long codeTipoPub, the sole primary key, and
 * a String descTipoPub. Attributes can be read and written by name, ignoring case, as typed
 * objects or as strings parsed here, so generic data-set code needs no knowledge of the getters.
 * Static helpers expose the key list, build a HibernateDataSet on the "alratro" session factory
 * and create Relations for criteria paths. Metadata for each attribute comes from one shared
 * TableTipoPubFieldAttributes instance.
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
 * Bean with relations and attributes definitions for the table TableTipoPub,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoPub extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoPub>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOPUB = "codeTipoPub";
        public static final String DESCTIPOPUB = "descTipoPub";

        /**
         * Returns a new list on each call, in declaration order, so changes by a caller do not
         * leak.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOPUB);
            _fields.add(DESCTIPOPUB);
            return _fields;
        }
    }

    /**
     * One instance per class, shared by getDefinitions() and by every data set that
     * getDataSetInstance() builds.
     */
    public static TableTipoPubFieldAttributes FieldAttributes = new TableTipoPubFieldAttributes();

    @Override
    public TableTipoPubFieldAttributes getDefinitions() {
        return TableTipoPub.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipoPub.this, currentPath);
        }

        /**
         * Passes the attribute name to buildPath, which prefixes it with the path held by this
         * Relations object.
         */
        public String CODETIPOPUB() {
            return buildPath("codeTipoPub");
        }

        public String DESCTIPOPUB() {
            return buildPath("descTipoPub");
        }

    }

    /**
     * Exists only as the outer instance needed to create the inner Relations class from static
     * FK().
     */
    private static TableTipoPub dummyObj = new TableTipoPub();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoPub> getDataSet() {
        return TableTipoPub.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoPub> getDataSetInstance() {
        // A fresh data set on each call, given the entity class, the "alratro" factory, the key
        // string "codeTipoPub" and the shared definitions.
        return new HibernateDataSet(TableTipoPub.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive lookup; an unknown name returns null, the same as an unset attribute.
        if ("codeTipoPub".equalsIgnoreCase(attributeName))
            return this.codeTipoPub;
        if ("descTipoPub".equalsIgnoreCase(attributeName))
            return this.descTipoPub;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Names that match neither attribute change nothing; a value of the wrong type, such as an
        // Integer for codeTipoPub, throws ClassCastException.
        if ("codeTipoPub".equalsIgnoreCase(attributeName))
            this.codeTipoPub = (Long) attributeValue;
        if ("descTipoPub".equalsIgnoreCase(attributeName))
            this.descTipoPub = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock and shared afterwards; it holds only "codeTipoPub".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOPUB);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names without spaces; with one key the result is simply
        // "codeTipoPub".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoPubFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoPub.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key is registered, so this is false.
        return (TableTipoPub.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name containing a dot is resolved by the inherited bean-path parser rather than by a
        // local lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null renders as "" and other values are trimmed, e.g. a descTipoPub of " A " becomes
        // "A".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipoPub;
    private String descTipoPub;
    private static java.util.List<String> pkFieldList;

    public TableTipoPub() {
    }

    public Long getCodeTipoPub() {
        return this.codeTipoPub;
    }

    /**
     * Returns this so setters can be chained.
     */
    public TableTipoPub setCodeTipoPub(Long codeTipoPub) {
        this.codeTipoPub = codeTipoPub;
        return this;
    }

    public String getDescTipoPub() {
        return this.descTipoPub;
    }

    public TableTipoPub setDescTipoPub(String descTipoPub) {
        this.descTipoPub = descTipoPub;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, @, hashCode() in hex, then each field as name='value', where
        // null prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOPUB).append("='").append(getCodeTipoPub()).append("' ");
        buffer.append(Fields.DESCTIPOPUB).append("='").append(getDescTipoPub()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoPub other) {
        // Equal only when the two toString() texts match, including the hashCode() part; null
        // other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipoPub".equalsIgnoreCase(attributeName))
            this.codeTipoPub = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipoPub".equalsIgnoreCase(attributeName))
            this.descTipoPub = attributeValue;
    }

    public Session getSession() {
        // Uses getCurrentSession() of the "alratro" factory; which session comes back depends on
        // how that factory binds sessions.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
