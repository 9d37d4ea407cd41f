/*
 * Holds the three Long values that together form the composite key of CfgInscEpoca. It exposes
 * them through typed fluent setters and also through string-named access for the data-set
 * framework. The name lookups in getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString compare case-insensitively against the names in Fields. Fields.values()
 * fixes the order used when the key is written out as colon-joined text. equals and hashCode use
 * the three values, so two keys built separately from the same numbers are equal and hash alike.
 * Data sets and sessions come from the "alratro" session factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link CfgInscEpoca},
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgInscEpocaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgInscEpocaId>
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
         * Property names of the three key parts; their order in values() is the order
         * getIdAsString uses to join them.
         */
        public static final String IDCONFIG = "idConfig";
        public static final String CODEGRUAVAINS = "codegruavains";
        public static final String CODEAVALIAINS = "codeavaliains";

        /**
         * Returns a fresh list on every call, so a caller may change it without affecting anyone
         * else; the order is idConfig, codegruavains, codeavaliains.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDCONFIG);
            _fields.add(CODEGRUAVAINS);
            _fields.add(CODEAVALIAINS);
            return _fields;
        }
    }

    /**
     * A single shared definitions object, returned by getDefinitions and passed to each
     * HibernateDataSet that getDataSetInstance builds.
     */
    public static CfgInscEpocaIdFieldAttributes FieldAttributes = new CfgInscEpocaIdFieldAttributes();

    @Override
    public CfgInscEpocaIdFieldAttributes getDefinitions() {
        return CfgInscEpocaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The given path is the prefix under which the three attribute names are built; FK()
         * passes null to start from this bean itself.
         */
        public Relations(String currentPath) {
            super(CfgInscEpocaId.this, currentPath);
        }

        public String IDCONFIG() {
            return buildPath("idConfig");
        }

        public String CODEGRUAVAINS() {
            return buildPath("codegruavains");
        }

        public String CODEAVALIAINS() {
            return buildPath("codeavaliains");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so this static bean exists only
     * to supply one for FK().
     */
    private static CfgInscEpocaId dummyObj = new CfgInscEpocaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgInscEpocaId> getDataSet() {
        return CfgInscEpocaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgInscEpocaId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It is bound to the alratro session factory
        // and given the comma-joined primary key names and the shared attribute definitions.
        return new HibernateDataSet(CfgInscEpocaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field directly without following dotted paths. Names are compared
     * case-insensitively, and an unknown name yields null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            return this.idConfig;
        if ("codegruavains".equalsIgnoreCase(attributeName))
            return this.codegruavains;
        if ("codeavaliains".equalsIgnoreCase(attributeName))
            return this.codeavaliains;
        return null;
    }

    /**
     * Assigns the field whose name matches case-insensitively. A value that is not a Long throws
     * ClassCastException, and an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = (Long) attributeValue;
        if ("codegruavains".equalsIgnoreCase(attributeName))
            this.codegruavains = (Long) attributeValue;
        if ("codeavaliains".equalsIgnoreCase(attributeName))
            this.codeavaliains = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared static list on the first call only. The method is synchronized so
        // that concurrent first calls create just one list. Callers receive the live list, not a
        // copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names in list order with commas and no spaces; this is the form
     * getDataSetInstance hands to HibernateDataSet.
     */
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
        return CfgInscEpocaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgInscEpocaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgInscEpocaId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser. Otherwise a null value becomes the empty
     * string and any other value its trimmed toString, so Long 42 gives "42".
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

    /**
     * The three key parts. All are null on a bean made with the no-argument constructor, and
     * equals and hashCode treat null as a value of its own.
     */
    private Long idConfig;
    private Long codegruavains;
    private Long codeavaliains;
    private static java.util.List<String> pkFieldList;

    public CfgInscEpocaId() {
    }

    /**
     * Sets all three key parts at once, in the same order as Fields.values().
     */
    public CfgInscEpocaId(Long idConfig, Long codegruavains, Long codeavaliains) {
        this.idConfig = idConfig;
        this.codegruavains = codegruavains;
        this.codeavaliains = codeavaliains;
    }

    public Long getIdConfig() {
        return this.idConfig;
    }

    /**
     * The fluent setters return this so a key can be built in one chain, for example new
     * CfgInscEpocaId().setIdConfig(1L).setCodegruavains(2L).
     */
    public CfgInscEpocaId setIdConfig(Long idConfig) {
        this.idConfig = idConfig;
        return this;
    }

    public Long getCodegruavains() {
        return this.codegruavains;
    }

    public CfgInscEpocaId setCodegruavains(Long codegruavains) {
        this.codegruavains = codegruavains;
        return this;
    }

    public Long getCodeavaliains() {
        return this.codeavaliains;
    }

    public CfgInscEpocaId setCodeavaliains(Long codeavaliains) {
        this.codeavaliains = codeavaliains;
        return this;
    }

    /**
     * Joins each key part's text with ':' in Fields order. For example, 5, null, 7 gives "5::7",
     * because null is written as the empty string.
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
        // The prefix uses the overridden hashCode, so two keys with equal values print the same
        // prefix; the three fields follow in Fields order.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDCONFIG).append("='").append(getIdConfig()).append("' ");
        buffer.append(Fields.CODEGRUAVAINS).append("='").append(getCodegruavains()).append("' ");
        buffer.append(Fields.CODEAVALIAINS).append("='").append(getCodeavaliains()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is CfgInscEpocaId. Comparing
     * the printed strings amounts to comparing the class name and the three values. A null
     * argument throws NullPointerException.
     */
    public boolean equals(CfgInscEpocaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Value equality over the three parts, where two nulls count as equal; it agrees with
        // hashCode below.
        if (this == other)
            return true;
        if (!(other instanceof CfgInscEpocaId))
            return false;
        CfgInscEpocaId castOther = (CfgInscEpocaId) other;
        return java.util.Objects.equals(this.idConfig, castOther.idConfig)
            && java.util.Objects.equals(this.codegruavains, castOther.codegruavains)
            && java.util.Objects.equals(this.codeavaliains, castOther.codeavaliains);
    }

    @Override
    public int hashCode() {
        // Starts at 17, multiplies by 37 at each step and counts null as 0. For small non-negative
        // Longs the hash is the value itself, so (1, 2, 3) gives 37*17+1 = 630, then 37*630+2 =
        // 23312, then 37*23312+3 = 862547.
        int result = 17;
        result = 37 * result + (this.idConfig == null ? 0 : this.idConfig.hashCode());
        result = 37 * result + (this.codegruavains == null ? 0 : this.codegruavains.hashCode());
        result = 37 * result + (this.codeavaliains == null ? 0 : this.codeavaliains.hashCode());
        return result;
    }

    /**
     * Parses text into the matching field. Null or an empty string clears it; otherwise the
     * trimmed text goes to Long.valueOf, so " 12 " becomes 12 and non-numeric text throws
     * NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codegruavains".equalsIgnoreCase(attributeName))
            this.codegruavains = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeavaliains".equalsIgnoreCase(attributeName))
            this.codeavaliains = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the alratro factory's current session; beginning and ending a transaction is left to
     * the caller.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
