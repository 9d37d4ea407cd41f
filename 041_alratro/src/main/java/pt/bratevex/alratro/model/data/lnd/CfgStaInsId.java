/*
 * Models the two-part key of CfgStaIns, made of two Long values: idConfig and stainsVald.
 * CfgStaIns forwards "id."-prefixed names into setAttribute and setAttributeFromString here. It
 * also reads the parts by name through getAttributeAsString when it prints the joined key.
 * equals(Object) and hashCode compare the two values, which Hibernate needs in order to match
 * composite identifiers.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link CfgStaIns},
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgStaInsId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgStaInsId>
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
        public static final String STAINSVALD = "stainsVald";

        /**
         * Fixed order: idConfig, then stainsVald. CfgStaIns uses this order to build its key list
         * and to join and split the "a:b" key text, so reordering changes both the key list and
         * that text format.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDCONFIG);
            _fields.add(STAINSVALD);
            return _fields;
        }
    }

    /**
     * Shared definitions that mark both parts as mandatory Long values.
     */
    public static CfgStaInsIdFieldAttributes FieldAttributes = new CfgStaInsIdFieldAttributes();

    @Override
    public CfgStaInsIdFieldAttributes getDefinitions() {
        return CfgStaInsId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgStaInsId.this, currentPath);
        }

        /**
         * Each call appends the field name to this builder's path; under CfgStaIns.FK().id(), for
         * example, it yields a path nested under the key.
         */
        public String IDCONFIG() {
            return buildPath("idConfig");
        }

        public String STAINSVALD() {
            return buildPath("stainsVald");
        }

    }

    private static CfgStaInsId dummyObj = new CfgStaInsId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgStaInsId> getDataSet() {
        return CfgStaInsId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgStaInsId> getDataSetInstance() {
        return new HibernateDataSet(CfgStaInsId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up the two key parts, ignoring case; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            return this.idConfig;
        if ("stainsVald".equalsIgnoreCase(attributeName))
            return this.stainsVald;
        return null;
    }

    /**
     * Values are cast to Long, so another type throws ClassCastException; unknown names are
     * ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = (Long) attributeValue;
        if ("stainsVald".equalsIgnoreCase(attributeName))
            this.stainsVald = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the cached list under the class lock. Nothing is added here, so
        // getPKFieldListAsString returns "" and isCompositePK returns false unless a caller fills
        // the list.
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
        return CfgStaInsIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgStaInsId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgStaInsId.getPKFieldList().size() > 1);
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

    private Long idConfig;
    private Long stainsVald;
    private static java.util.List<String> pkFieldList;

    public CfgStaInsId() {
    }

    public CfgStaInsId(Long idConfig, Long stainsVald) {
        this.idConfig = idConfig;
        this.stainsVald = stainsVald;
    }

    public Long getIdConfig() {
        return this.idConfig;
    }

    public CfgStaInsId setIdConfig(Long idConfig) {
        this.idConfig = idConfig;
        return this;
    }

    public Long getStainsVald() {
        return this.stainsVald;
    }

    public CfgStaInsId setStainsVald(Long stainsVald) {
        this.stainsVald = stainsVald;
        return this;
    }

    /**
     * Joins the parts with ':' in Fields order, so 7 and 3 give "7:3". A null part contributes "",
     * so a missing stainsVald gives "7:".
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
        // The hex value comes from the value-based hashCode below, so two keys with equal parts
        // print identical text, and equals(CfgStaInsId) then agrees with equals(Object).
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDCONFIG).append("='").append(getIdConfig()).append("' ");
        buffer.append(Fields.STAINSVALD).append("='").append(getStainsVald()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CfgStaInsId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares both parts null-safely; any CfgStaInsId, including a subclass instance, can
        // match.
        if (this == other)
            return true;
        if (!(other instanceof CfgStaInsId))
            return false;
        CfgStaInsId castOther = (CfgStaInsId) other;
        return java.util.Objects.equals(this.idConfig, castOther.idConfig)
            && java.util.Objects.equals(this.stainsVald, castOther.stainsVald);
    }

    @Override
    public int hashCode() {
        // Combines the parts with 17 and 37, counting null as 0. For example, idConfig 1 and
        // stainsVald 2 give 37*17+1 = 630, then 37*630+2 = 23312; two nulls give 23273.
        int result = 17;
        result = 37 * result + (this.idConfig == null ? 0 : this.idConfig.hashCode());
        result = 37 * result + (this.stainsVald == null ? 0 : this.stainsVald.hashCode());
        return result;
    }

    /**
     * The empty check runs before trimming. Null and "" clear the part, but "  " trims to "" and
     * Long.valueOf throws NumberFormatException, as it does for any non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("stainsVald".equalsIgnoreCase(attributeName))
            this.stainsVald = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
