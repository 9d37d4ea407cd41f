/*
 * Represents the embedded key object held in ConfigCsh.id, carrying a single BigDecimal
 * vldSobHorInst and the same name-based accessors as its owner. ConfigCsh forwards "id." attribute
 * paths here and joins or splits this bean's fields with colons when rendering or parsing its id.
 * equals(Object) and hashCode both depend only on vldSobHorInst, giving the value equality
 * expected of identifier objects. This class's own getPKFieldList stays empty, so
 * getDataSetInstance passes an empty key string to its data set.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfigCsh},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigCshId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigCshId>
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
         * The only field, and values() returns it alone. ConfigCsh relies on this order when it
         * joins or splits colon-separated ids.
         */
        public static final String VLDSOBHORINST = "vldSobHorInst";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(VLDSOBHORINST);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and passed to each data set built here.
     */
    public static ConfigCshIdFieldAttributes FieldAttributes = new ConfigCshIdFieldAttributes();

    @Override
    public ConfigCshIdFieldAttributes getDefinitions() {
        return ConfigCshId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigCshId.this, currentPath);
        }

        public String VLDSOBHORINST() {
            return buildPath("vldSobHorInst");
        }

    }

    /**
     * Only serves as the enclosing instance for the inner Relations built in FK().
     */
    private static ConfigCshId dummyObj = new ConfigCshId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigCshId> getDataSet() {
        return ConfigCshId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigCshId> getDataSetInstance() {
        return new HibernateDataSet(ConfigCshId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match; any other name returns null.
        if ("vldSobHorInst".equalsIgnoreCase(attributeName))
            return this.vldSobHorInst;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The cast throws ClassCastException unless the value is a BigDecimal or null. Any other
        // name is ignored.
        if ("vldSobHorInst".equalsIgnoreCase(attributeName))
            this.vldSobHorInst = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is never filled. getPKFieldListAsString therefore returns "" and isCompositePK
        // returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConfigCshIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigCshId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfigCshId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.math.BigDecimal vldSobHorInst;
    private static java.util.List<String> pkFieldList;

    public ConfigCshId() {
    }

    public ConfigCshId(java.math.BigDecimal vldSobHorInst) {
        this.vldSobHorInst = vldSobHorInst;
    }

    public java.math.BigDecimal getVldSobHorInst() {
        return this.vldSobHorInst;
    }

    public ConfigCshId setVldSobHorInst(java.math.BigDecimal vldSobHorInst) {
        this.vldSobHorInst = vldSobHorInst;
        return this;
    }

    /**
     * Joins each field's string form with colons. With one field, a value of 1.50 gives "1.50",
     * and a null value gives an empty string.
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.VLDSOBHORINST).append("='").append(getVldSobHorInst()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload comparing the toString() text, which includes the class name and hashCode()
     * followed by vldSobHorInst. A null argument throws NullPointerException.
     */
    public boolean equals(ConfigCshId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // instanceof also rejects null. Objects.equals treats two null values as equal, and
        // BigDecimal.equals takes scale into account, so 1.5 and 1.50 count as different keys.
        if (!(other instanceof ConfigCshId))
            return false;
        ConfigCshId castOther = (ConfigCshId) other;
        return java.util.Objects.equals(this.vldSobHorInst, castOther.vldSobHorInst);
    }

    @Override
    public int hashCode() {
        // Mixes the one field with 17 and 37. A null value gives 37 * 17 = 629, which keeps the
        // result consistent with equals treating two nulls as equal.
        int result = 17;
        result = 37 * result + (this.vldSobHorInst == null ? 0 : this.vldSobHorInst.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("vldSobHorInst".equalsIgnoreCase(attributeName))
            this.vldSobHorInst = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
