/*
 * Composite key of ReciboNotaCredDet, made of three Long parts and one String part. Like the
 * detail bean, it offers access by name: setAttribute and getAttributeNoGraphNavigation ignore
 * case, and setAttributeFromString parses text. getIdAsString joins the parts with ':' in Fields
 * order, the same format ReciboNotaCredDet writes and splits for its "id" attribute.
 * equals(Object) and hashCode both use all four parts, so keys with equal values compare equal and
 * hash alike. Relations and FK() build criteria paths to each part.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link ReciboNotaCredDet},
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboNotaCredDetId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboNotaCredDetId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDIFINANCEIRARECBNC = "idIfinanceiraRecbNc";
        public static final String IDSERIERECBNC = "idSerieRecbNc";
        public static final String NUMBERRECBNC = "numberRecbNc";
        public static final String NUMBERITEMRECBNC = "numberitemrecbnc";

        /**
         * A new list is returned on each call. Its fixed order sets the position of each part in
         * the colon-joined strings here and in ReciboNotaCredDet.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRARECBNC);
            _fields.add(IDSERIERECBNC);
            _fields.add(NUMBERRECBNC);
            _fields.add(NUMBERITEMRECBNC);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every key instance.
     */
    public static ReciboNotaCredDetIdFieldAttributes FieldAttributes = new ReciboNotaCredDetIdFieldAttributes();

    @Override
    public ReciboNotaCredDetIdFieldAttributes getDefinitions() {
        return ReciboNotaCredDetId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReciboNotaCredDetId.this, currentPath);
        }

        /**
         * Each method appends one part name to the current path; reached through
         * ReciboNotaCredDet.FK().id(), the result lies under the "id" path.
         */
        public String IDIFINANCEIRARECBNC() {
            return buildPath("idIfinanceiraRecbNc");
        }

        public String IDSERIERECBNC() {
            return buildPath("idSerieRecbNc");
        }

        public String NUMBERRECBNC() {
            return buildPath("numberRecbNc");
        }

        public String NUMBERITEMRECBNC() {
            return buildPath("numberitemrecbnc");
        }

    }

    /**
     * Enclosing instance needed to create the inner Relations in FK(); it carries no key values.
     */
    private static ReciboNotaCredDetId dummyObj = new ReciboNotaCredDetId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboNotaCredDetId> getDataSet() {
        return ReciboNotaCredDetId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboNotaCredDetId> getDataSetInstance() {
        return new HibernateDataSet(ReciboNotaCredDetId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case; any other name yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceiraRecbNc".equalsIgnoreCase(attributeName))
            return this.idIfinanceiraRecbNc;
        if ("idSerieRecbNc".equalsIgnoreCase(attributeName))
            return this.idSerieRecbNc;
        if ("numberRecbNc".equalsIgnoreCase(attributeName))
            return this.numberRecbNc;
        if ("numberitemrecbnc".equalsIgnoreCase(attributeName))
            return this.numberitemrecbnc;
        return null;
    }

    /**
     * A value of the wrong type throws ClassCastException; for example, an Integer for a Long part
     * fails because no widening happens. Unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceiraRecbNc".equalsIgnoreCase(attributeName))
            this.idIfinanceiraRecbNc = (Long) attributeValue;
        if ("idSerieRecbNc".equalsIgnoreCase(attributeName))
            this.idSerieRecbNc = (Long) attributeValue;
        if ("numberRecbNc".equalsIgnoreCase(attributeName))
            this.numberRecbNc = (Long) attributeValue;
        if ("numberitemrecbnc".equalsIgnoreCase(attributeName))
            this.numberitemrecbnc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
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
        return ReciboNotaCredDetIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboNotaCredDetId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ReciboNotaCredDetId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Otherwise null becomes "" and other values
        // are trimmed, so a Long 345 gives "345".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The three Long parts and the String part below form the key; the Fields order governs their
     * position in joined strings.
     */
    private Long idIfinanceiraRecbNc;
    private Long idSerieRecbNc;
    private Long numberRecbNc;
    private String numberitemrecbnc;
    private static java.util.List<String> pkFieldList;

    public ReciboNotaCredDetId() {
    }

    /**
     * Arguments follow the Fields order, the same order used by getIdAsString and by
     * ReciboNotaCredDet when it splits an "id" string.
     */
    public ReciboNotaCredDetId(Long idIfinanceiraRecbNc, Long idSerieRecbNc, Long numberRecbNc, String numberitemrecbnc) {
        this.idIfinanceiraRecbNc = idIfinanceiraRecbNc;
        this.idSerieRecbNc = idSerieRecbNc;
        this.numberRecbNc = numberRecbNc;
        this.numberitemrecbnc = numberitemrecbnc;
    }

    public Long getIdIfinanceiraRecbNc() {
        return this.idIfinanceiraRecbNc;
    }

    public ReciboNotaCredDetId setIdIfinanceiraRecbNc(Long idIfinanceiraRecbNc) {
        this.idIfinanceiraRecbNc = idIfinanceiraRecbNc;
        return this;
    }

    public Long getIdSerieRecbNc() {
        return this.idSerieRecbNc;
    }

    public ReciboNotaCredDetId setIdSerieRecbNc(Long idSerieRecbNc) {
        this.idSerieRecbNc = idSerieRecbNc;
        return this;
    }

    public Long getNumberRecbNc() {
        return this.numberRecbNc;
    }

    public ReciboNotaCredDetId setNumberRecbNc(Long numberRecbNc) {
        this.numberRecbNc = numberRecbNc;
        return this;
    }

    public String getNumberitemrecbnc() {
        return this.numberitemrecbnc;
    }

    public ReciboNotaCredDetId setNumberitemrecbnc(String numberitemrecbnc) {
        this.numberitemrecbnc = numberitemrecbnc;
        return this;
    }

    /**
     * Parts are joined in Fields order with null parts shown as "", so (10, 2, 345, "A") gives
     * "10:2:345:A" and an all-null key gives ":::". An item string containing ':' adds a
     * separator, so splitting the result gives more than four parts.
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
        buffer.append(Fields.IDIFINANCEIRARECBNC).append("='").append(getIdIfinanceiraRecbNc()).append("' ");
        buffer.append(Fields.IDSERIERECBNC).append("='").append(getIdSerieRecbNc()).append("' ");
        buffer.append(Fields.NUMBERRECBNC).append("='").append(getNumberRecbNc()).append("' ");
        buffer.append(Fields.NUMBERITEMRECBNC).append("='").append(getNumberitemrecbnc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ReciboNotaCredDetId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ReciboNotaCredDetId))
            return false;
        ReciboNotaCredDetId castOther = (ReciboNotaCredDetId) other;
        return java.util.Objects.equals(this.idIfinanceiraRecbNc, castOther.idIfinanceiraRecbNc)
            && java.util.Objects.equals(this.idSerieRecbNc, castOther.idSerieRecbNc)
            && java.util.Objects.equals(this.numberRecbNc, castOther.numberRecbNc)
            && java.util.Objects.equals(this.numberitemrecbnc, castOther.numberitemrecbnc);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.idIfinanceiraRecbNc == null ? 0 : this.idIfinanceiraRecbNc.hashCode());
        result = 37 * result + (this.idSerieRecbNc == null ? 0 : this.idSerieRecbNc.hashCode());
        result = 37 * result + (this.numberRecbNc == null ? 0 : this.numberRecbNc.hashCode());
        result = 37 * result + (this.numberitemrecbnc == null ? 0 : this.numberitemrecbnc.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For the Long parts, null or "" gives null; anything else is trimmed and parsed, so " 345
        // " gives 345, while "   " trims to "" and throws NumberFormatException, as "abc" does.
        // The String part is stored as given, untrimmed, and "" is kept.
        if ("idIfinanceiraRecbNc".equalsIgnoreCase(attributeName))
            this.idIfinanceiraRecbNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerieRecbNc".equalsIgnoreCase(attributeName))
            this.idSerieRecbNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRecbNc".equalsIgnoreCase(attributeName))
            this.numberRecbNc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberitemrecbnc".equalsIgnoreCase(attributeName))
            this.numberitemrecbnc = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory, the same one the detail bean's static
     * lookups use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
