/*
 * Maps the CfgStaIndisp table for a generic data layer: one Long key, idConfig, plus three String
 * attributes. Values are read and written through case-insensitive names or typed fluent setters,
 * metadata comes from the shared FieldAttributes, and getDataSetInstance passes the joined key
 * list to a Hibernate data set for the factory named by SESSION_FACTORY_NAME. Relations, created
 * by FK, builds criteria paths for the same four names.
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
 * Bean with relations and attributes definitions for the table CfgStaIndisp,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgStaIndisp extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgStaIndisp>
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
        public static final String NOTASQUALIT = "notasQualit";
        public static final String STATUSEPOCA = "statusEpoca";
        public static final String STATUSINSCR = "statusInscr";

        /**
         * Returns a fresh list in declaration order; toString lists the values in the same order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDCONFIG);
            _fields.add(NOTASQUALIT);
            _fields.add(STATUSEPOCA);
            _fields.add(STATUSINSCR);
            return _fields;
        }
    }

    /**
     * Shared static metadata, returned by getDefinitions and passed to each new data set.
     */
    public static CfgStaIndispFieldAttributes FieldAttributes = new CfgStaIndispFieldAttributes();

    @Override
    public CfgStaIndispFieldAttributes getDefinitions() {
        return CfgStaIndisp.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds this Relations to its enclosing CfgStaIndisp and the path it extends.
         */
        public Relations(String currentPath) {
            super(CfgStaIndisp.this, currentPath);
        }

        public String IDCONFIG() {
            return buildPath("idConfig");
        }

        public String NOTASQUALIT() {
            return buildPath("notasQualit");
        }

        public String STATUSEPOCA() {
            return buildPath("statusEpoca");
        }

        public String STATUSINSCR() {
            return buildPath("statusInscr");
        }

    }

    /**
     * Provides the enclosing instance that FK needs to create the inner Relations class.
     */
    private static CfgStaIndisp dummyObj = new CfgStaIndisp();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Every call builds a new Relations with a null current path on the shared dummy instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgStaIndisp> getDataSet() {
        return CfgStaIndisp.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgStaIndisp> getDataSetInstance() {
        // Passes "idConfig" as the key list, since getPKFieldList holds only that one name.
        return new HibernateDataSet(CfgStaIndisp.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Name matching ignores case, so "statusepoca" finds statusEpoca; unmatched names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            return this.idConfig;
        if ("notasQualit".equalsIgnoreCase(attributeName))
            return this.notasQualit;
        if ("statusEpoca".equalsIgnoreCase(attributeName))
            return this.statusEpoca;
        if ("statusInscr".equalsIgnoreCase(attributeName))
            return this.statusInscr;
        return null;
    }

    /**
     * The checks are separate ifs, but the names differ so at most one matches; a value of the
     * wrong type for that name throws ClassCastException, and an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = (Long) attributeValue;
        if ("notasQualit".equalsIgnoreCase(attributeName))
            this.notasQualit = (String) attributeValue;
        if ("statusEpoca".equalsIgnoreCase(attributeName))
            this.statusEpoca = (String) attributeValue;
        if ("statusInscr".equalsIgnoreCase(attributeName))
            this.statusInscr = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled on first use under the class lock with idConfig only, so the shared list has size
        // 1 and isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDCONFIG);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With a single entry the loop adds no comma and the result is "idConfig".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CfgStaIndispFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgStaIndisp.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgStaIndisp.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser rather than the flat lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, so notasQualit "  ok  " reads as "ok".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idConfig;
    private String notasQualit;
    private String statusEpoca;
    private String statusInscr;
    private static java.util.List<String> pkFieldList;

    public CfgStaIndisp() {
    }

    /**
     * Sets only the key; the three String attributes stay null.
     */
    public CfgStaIndisp(Long idConfig) {
        this.idConfig = idConfig;
    }

    public Long getIdConfig() {
        return this.idConfig;
    }

    public CfgStaIndisp setIdConfig(Long idConfig) {
        this.idConfig = idConfig;
        return this;
    }

    public String getNotasQualit() {
        return this.notasQualit;
    }

    /**
     * Setters return this so calls can be chained, as in new CfgStaIndisp(1L).setStatusEpoca(s).
     */
    public CfgStaIndisp setNotasQualit(String notasQualit) {
        this.notasQualit = notasQualit;
        return this;
    }

    public String getStatusEpoca() {
        return this.statusEpoca;
    }

    public CfgStaIndisp setStatusEpoca(String statusEpoca) {
        this.statusEpoca = statusEpoca;
        return this;
    }

    public String getStatusInscr() {
        return this.statusInscr;
    }

    public CfgStaIndisp setStatusInscr(String statusInscr) {
        this.statusInscr = statusInscr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output starts with the class name and the hex of hashCode, then lists each attribute as
        // name='value' in Fields order.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDCONFIG).append("='").append(getIdConfig()).append("' ");
        buffer.append(Fields.NOTASQUALIT).append("='").append(getNotasQualit()).append("' ");
        buffer.append(Fields.STATUSEPOCA).append("='").append(getStatusEpoca()).append("' ");
        buffer.append(Fields.STATUSINSCR).append("='").append(getStatusInscr()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is used only when the argument's static type is CfgStaIndisp; it compares the
     * full toString output, hash text included, and a null argument throws NullPointerException.
     */
    public boolean equals(CfgStaIndisp other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("notasQualit".equalsIgnoreCase(attributeName))
            this.notasQualit = attributeValue;
        if ("statusEpoca".equalsIgnoreCase(attributeName))
            this.statusEpoca = attributeValue;
        if ("statusInscr".equalsIgnoreCase(attributeName))
            this.statusInscr = attributeValue;
    }

    public Session getSession() {
        // Looks the factory up by SESSION_FACTORY_NAME on each call and returns its current
        // session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
