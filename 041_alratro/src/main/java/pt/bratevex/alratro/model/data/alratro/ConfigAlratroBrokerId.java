/*
 * ConfigAlratroBrokerId is the composite key of ConfigAlratroBroker, holding ipBroker and
 * portNumber. It offers the same name-based access as the other beans, matching names ignoring
 * case and parsing portNumber from text. It overrides equals(Object) and hashCode on the two
 * fields, so equal keys compare and hash alike. getIdAsString joins the parts with ':' in
 * Fields.values() order, the format that ConfigAlratroBroker parses in setAttributeFromString.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ConfigAlratroBroker},
 * hibernate sessionFactory alratro.
 *
 **/
public class ConfigAlratroBrokerId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConfigAlratroBrokerId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IPBROKER = "ipBroker";
        public static final String PORTNUMBER = "portNumber";

        /**
         * Key part order; ConfigAlratroBroker relies on it both to join the key with ':' and to
         * split it back, so reordering changes the text format.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IPBROKER);
            _fields.add(PORTNUMBER);
            return _fields;
        }
    }

    public static ConfigAlratroBrokerIdFieldAttributes FieldAttributes = new ConfigAlratroBrokerIdFieldAttributes();

    @Override
    public ConfigAlratroBrokerIdFieldAttributes getDefinitions() {
        return ConfigAlratroBrokerId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ConfigAlratroBrokerId.this, currentPath);
        }

        public String IPBROKER() {
            return buildPath("ipBroker");
        }

        public String PORTNUMBER() {
            return buildPath("portNumber");
        }

    }

    /**
     * Only serves as the enclosing instance for the Relations that FK() builds.
     */
    private static ConfigAlratroBrokerId dummyObj = new ConfigAlratroBrokerId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConfigAlratroBrokerId> getDataSet() {
        return ConfigAlratroBrokerId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConfigAlratroBrokerId> getDataSetInstance() {
        return new HibernateDataSet(ConfigAlratroBrokerId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown or null names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("ipBroker".equalsIgnoreCase(attributeName))
            return this.ipBroker;
        if ("portNumber".equalsIgnoreCase(attributeName))
            return this.portNumber;
        return null;
    }

    /**
     * portNumber must be given as a Long; an Integer throws ClassCastException. Unknown names
     * change nothing, and dotted paths are not handled.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("ipBroker".equalsIgnoreCase(attributeName))
            this.ipBroker = (String) attributeValue;
        if ("portNumber".equalsIgnoreCase(attributeName))
            this.portNumber = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is never filled, so getPKFieldListAsString returns "" and isCompositePK is
        // false for the key class itself.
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
        return ConfigAlratroBrokerIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConfigAlratroBrokerId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ConfigAlratroBrokerId.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException at contains; values are trimmed, so a port of 61616
     * gives "61616" and a null part gives "".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String ipBroker;
    private Long portNumber;
    private static java.util.List<String> pkFieldList;

    public ConfigAlratroBrokerId() {
    }

    /**
     * Builds a complete key in one step, ready for getInstance or getProxy on ConfigAlratroBroker.
     */
    public ConfigAlratroBrokerId(String ipBroker, Long portNumber) {
        this.ipBroker = ipBroker;
        this.portNumber = portNumber;
    }

    public String getIpBroker() {
        return this.ipBroker;
    }

    public ConfigAlratroBrokerId setIpBroker(String ipBroker) {
        this.ipBroker = ipBroker;
        return this;
    }

    public Long getPortNumber() {
        return this.portNumber;
    }

    public ConfigAlratroBrokerId setPortNumber(Long portNumber) {
        this.portNumber = portNumber;
        return this;
    }

    /**
     * Same join as ConfigAlratroBroker.getAttributeAsString("id"): "brokerhost" and 61616 give
     * "brokerhost:61616", and an empty first part suppresses the separator.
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
        buffer.append(Fields.IPBROKER).append("='").append(getIpBroker()).append("' ");
        buffer.append(Fields.PORTNUMBER).append("='").append(getPortNumber()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString text, which holds the class name, hashCode and both fields; since hashCode
     * depends only on those fields, keys with equal fields compare equal here too.
     */
    public boolean equals(ConfigAlratroBrokerId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Null-safe, field-by-field equality that stays consistent with hashCode below; Hibernate
        // relies on this pair when comparing composite identifiers.
        if (this == other)
            return true;
        if (!(other instanceof ConfigAlratroBrokerId))
            return false;
        ConfigAlratroBrokerId castOther = (ConfigAlratroBrokerId) other;
        return java.util.Objects.equals(this.ipBroker, castOther.ipBroker)
            && java.util.Objects.equals(this.portNumber, castOther.portNumber);
    }

    @Override
    public int hashCode() {
        // A 17/37 combination in which a null field contributes 0. For ipBroker null and
        // portNumber 0L, 37*17 = 629, then 37*629 + 0 = 23273.
        int result = 17;
        result = 37 * result + (this.ipBroker == null ? 0 : this.ipBroker.hashCode());
        result = 37 * result + (this.portNumber == null ? 0 : this.portNumber.hashCode());
        return result;
    }

    /**
     * For portNumber, null or "" gives null; otherwise the trimmed text is parsed, so " 61616 "
     * gives 61616L and non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("ipBroker".equalsIgnoreCase(attributeName))
            this.ipBroker = attributeValue;
        if ("portNumber".equalsIgnoreCase(attributeName))
            this.portNumber = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Current session of the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
