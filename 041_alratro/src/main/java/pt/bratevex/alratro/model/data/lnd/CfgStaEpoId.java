/*
 * Represents the two-part key of CfgStaEpo, a pair of Long values, and exposes it to a generic
 * data layer by attribute name. Parts are read and written through case-insensitive names or
 * fluent setters, FieldAttributes supplies metadata, and getDataSetInstance builds a Hibernate
 * data set for the factory named by SESSION_FACTORY_NAME. equals and hashCode depend only on the
 * two values.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link CfgStaEpo},
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgStaEpoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgStaEpoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDCONFIG = "idConfig";
        public static final String STAEPOVALD = "staepoVald";

        /**
         * Returns a new list on every call, in the order idConfig then staepoVald; getIdAsString
         * relies on that order when joining the parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDCONFIG);
            _fields.add(STAEPOVALD);
            return _fields;
        }
    }

    public static CfgStaEpoIdFieldAttributes FieldAttributes = new CfgStaEpoIdFieldAttributes();

    @Override
    public CfgStaEpoIdFieldAttributes getDefinitions() {
        return CfgStaEpoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is tied to an enclosing CfgStaEpoId; the
         * constructor hands that instance and the current path to AbstractRelations.
         */
        public Relations(String currentPath) {
            super(CfgStaEpoId.this, currentPath);
        }

        public String IDCONFIG() {
            return buildPath("idConfig");
        }

        public String STAEPOVALD() {
            return buildPath("staepoVald");
        }

    }

    /**
     * Gives FK an enclosing instance for creating Relations; it is built during class
     * initialization, after FieldAttributes, in declaration order.
     */
    private static CfgStaEpoId dummyObj = new CfgStaEpoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call returns a new Relations with a null current path, all sharing the one dummy
        // instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgStaEpoId> getDataSet() {
        return CfgStaEpoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgStaEpoId> getDataSetInstance() {
        // Builds a new data set on each call, reading SESSION_FACTORY_NAME and the joined key
        // names at that moment.
        return new HibernateDataSet(CfgStaEpoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "IDCONFIG" returns idConfig; any other name yields null
     * rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            return this.idConfig;
        if ("staepoVald".equalsIgnoreCase(attributeName))
            return this.staepoVald;
        return null;
    }

    /**
     * Each value is cast to Long, so a value of another type throws ClassCastException; an unknown
     * name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = (Long) attributeValue;
        if ("staepoVald".equalsIgnoreCase(attributeName))
            this.staepoVald = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list lazily under the class lock and returns the same mutable instance
        // afterwards; in this class no field name is added to it, so its size starts at zero.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas, so a list of a and b gives "a,b"; getPKFieldList is called
        // on each pass, taking the class lock each time.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CfgStaEpoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgStaEpoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgStaEpoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "" and other values are trimmed, so a missing part and a blank one
        // read alike.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idConfig;
    private Long staepoVald;
    private static java.util.List<String> pkFieldList;

    public CfgStaEpoId() {
    }

    public CfgStaEpoId(Long idConfig, Long staepoVald) {
        this.idConfig = idConfig;
        this.staepoVald = staepoVald;
    }

    public Long getIdConfig() {
        return this.idConfig;
    }

    public CfgStaEpoId setIdConfig(Long idConfig) {
        this.idConfig = idConfig;
        return this;
    }

    public Long getStaepoVald() {
        return this.staepoVald;
    }

    public CfgStaEpoId setStaepoVald(Long staepoVald) {
        this.staepoVald = staepoVald;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins each part's string form with ':' in Fields.values() order; idConfig 5 with
        // staepoVald null gives "5:".
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // hashCode here is derived from the two parts, so equal keys produce the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDCONFIG).append("='").append(getIdConfig()).append("' ");
        buffer.append(Fields.STAEPOVALD).append("='").append(getStaepoVald()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is CfgStaEpoId; it compares
     * toString output and throws NullPointerException for a null argument.
     */
    public boolean equals(CfgStaEpoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CfgStaEpoId))
            return false;
        CfgStaEpoId castOther = (CfgStaEpoId) other;
        return java.util.Objects.equals(this.idConfig, castOther.idConfig)
            && java.util.Objects.equals(this.staepoVald, castOther.staepoVald);
    }

    @Override
    public int hashCode() {
        // Combines the parts with multiplier 37 from seed 17, a null part counting as 0; idConfig
        // 1 and staepoVald 2 give (17*37+1)*37+2 = 23312.
        int result = 17;
        result = 37 * result + (this.idConfig == null ? 0 : this.idConfig.hashCode());
        result = 37 * result + (this.staepoVald == null ? 0 : this.staepoVald.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the part; otherwise the trimmed text goes to Long.valueOf, so " 42 "
        // gives 42 while "abc" or whitespace-only text throws NumberFormatException.
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("staepoVald".equalsIgnoreCase(attributeName))
            this.staepoVald = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Reads the public SESSION_FACTORY_NAME on each call, so changing that field redirects
        // later sessions as well.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
