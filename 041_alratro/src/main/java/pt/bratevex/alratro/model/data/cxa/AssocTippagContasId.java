/*
 * Holds the two Long key parts, codeTippag and idcontabanc, of an AssocTippagContas row and lets
 * generic code read and write them by name. The name-based accessors match names ignoring case and
 * skip unknown names, and the string form joins the parts with ':' in Fields order. Static helpers
 * give a Hibernate data set and current session from the "alratro" factory, and FK() builds
 * criteria paths for both fields. equals and hashCode compare the two parts by value.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AssocTippagContas},
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocTippagContasId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocTippagContasId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPPAG = "codeTippag";
        public static final String IDCONTABANC = "idcontabanc";

        /**
         * Builds a fresh list on each call in the fixed order codeTippag then idcontabanc;
         * getIdAsString depends on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPPAG);
            _fields.add(IDCONTABANC);
            return _fields;
        }
    }

    /**
     * Creating this shared instance initialises AssocTippagContasIdFieldAttributes and its static
     * definitions.
     */
    public static AssocTippagContasIdFieldAttributes FieldAttributes = new AssocTippagContasIdFieldAttributes();

    @Override
    public AssocTippagContasIdFieldAttributes getDefinitions() {
        return AssocTippagContasId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocTippagContasId.this, currentPath);
        }

        public String CODETIPPAG() {
            return buildPath("codeTippag");
        }

        public String IDCONTABANC() {
            return buildPath("idcontabanc");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean serves that
     * role for FK().
     */
    private static AssocTippagContasId dummyObj = new AssocTippagContasId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocTippagContasId> getDataSet() {
        return AssocTippagContasId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocTippagContasId> getDataSetInstance() {
        // Builds a new data set on each call from the comma-joined key field list, which for this
        // class stays empty, so an empty string is passed.
        return new HibernateDataSet(AssocTippagContasId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTippag".equalsIgnoreCase(attributeName))
            return this.codeTippag;
        if ("idcontabanc".equalsIgnoreCase(attributeName))
            return this.idcontabanc;
        return null;
    }

    /**
     * The value must be a Long or null, otherwise the cast throws ClassCastException; an unknown
     * name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTippag".equalsIgnoreCase(attributeName))
            this.codeTippag = (Long) attributeValue;
        if ("idcontabanc".equalsIgnoreCase(attributeName))
            this.idcontabanc = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock; nothing adds to it here, so it stays empty and
        // isCompositePK returns false.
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
        return AssocTippagContasIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocTippagContasId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocTippagContasId.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. Dotted names go to bean-path parsing; a plain name gives ""
     * for a null value, otherwise the trimmed toString, so 42L gives "42".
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

    private Long codeTippag;
    private Long idcontabanc;
    private static java.util.List<String> pkFieldList;

    public AssocTippagContasId() {
    }

    public AssocTippagContasId(Long codeTippag, Long idcontabanc) {
        this.codeTippag = codeTippag;
        this.idcontabanc = idcontabanc;
    }

    public Long getCodeTippag() {
        return this.codeTippag;
    }

    public AssocTippagContasId setCodeTippag(Long codeTippag) {
        this.codeTippag = codeTippag;
        return this;
    }

    public Long getIdcontabanc() {
        return this.idcontabanc;
    }

    public AssocTippagContasId setIdcontabanc(Long idcontabanc) {
        this.idcontabanc = idcontabanc;
        return this;
    }

    /**
     * Joins both parts in Fields.values() order with ':', so codeTippag 3 and idcontabanc 7 give
     * "3:7".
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

    /**
     * Includes the value-based hashCode in hex, so two keys with equal parts produce the same
     * text.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPPAG).append("='").append(getCodeTippag()).append("' ");
        buffer.append(Fields.IDCONTABANC).append("='").append(getIdcontabanc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen when the argument's static type is this class; it compares toString output,
     * which matches for equal parts because that text is built from hashCode and both values.
     * other must not be null.
     */
    public boolean equals(AssocTippagContasId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AssocTippagContasId))
            return false;
        AssocTippagContasId castOther = (AssocTippagContasId) other;
        return java.util.Objects.equals(this.codeTippag, castOther.codeTippag)
            && java.util.Objects.equals(this.idcontabanc, castOther.idcontabanc);
    }

    /**
     * Combines the parts as 37*(37*17 + h1) + h2 with 0 for null; codeTippag 1 and idcontabanc 2
     * give 37*630 + 2 = 23312.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.codeTippag == null ? 0 : this.codeTippag.hashCode());
        result = 37 * result + (this.idcontabanc == null ? 0 : this.idcontabanc.hashCode());
        return result;
    }

    /**
     * Only null or exactly "" clears a field; other text is trimmed and parsed with Long.valueOf,
     * so " 5 " gives 5, while blank text such as " " trims to "" and throws NumberFormatException,
     * as does non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTippag".equalsIgnoreCase(attributeName))
            this.codeTippag = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idcontabanc".equalsIgnoreCase(attributeName))
            this.idcontabanc = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
