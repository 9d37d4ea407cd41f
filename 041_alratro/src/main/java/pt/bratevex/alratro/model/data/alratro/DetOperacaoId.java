/*
 * Composite key bean of DetOperacao, made of a String campo and a Long operId, readable and
 * writable by attribute name like the table beans. Equality and hashCode both use exactly these
 * two fields, and getIdAsString gives the ':'-joined form that DetOperacao parses back into a key.
 * Unlike the table beans it has no load or get helpers, and its own primary-key list starts empty.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DetOperacao},
 * hibernate sessionFactory alratro.
 *
 **/
public class DetOperacaoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetOperacaoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CAMPO = "campo";
        public static final String OPERID = "operId";

        /**
         * Key fields in the order used to join and split the ':' form: campo first, then operId.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPO);
            _fields.add(OPERID);
            return _fields;
        }
    }

    public static DetOperacaoIdFieldAttributes FieldAttributes = new DetOperacaoIdFieldAttributes();

    @Override
    public DetOperacaoIdFieldAttributes getDefinitions() {
        return DetOperacaoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DetOperacaoId.this, currentPath);
        }

        public String CAMPO() {
            return buildPath("campo");
        }

        public String OPERID() {
            return buildPath("operId");
        }

    }

    /**
     * Enclosing instance that lets FK() create the inner Relations with a null starting path.
     */
    private static DetOperacaoId dummyObj = new DetOperacaoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetOperacaoId> getDataSet() {
        return DetOperacaoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetOperacaoId> getDataSetInstance() {
        // The key list passed here is whatever getPKFieldList holds, an empty string while that
        // list stays empty.
        return new HibernateDataSet(DetOperacaoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campo".equalsIgnoreCase(attributeName))
            return this.campo;
        if ("operId".equalsIgnoreCase(attributeName))
            return this.operId;
        return null;
    }

    /**
     * Casts directly, so operId must be given a Long or the cast throws; text such as "7" goes
     * through setAttributeFromString instead.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campo".equalsIgnoreCase(attributeName))
            this.campo = (String) attributeValue;
        if ("operId".equalsIgnoreCase(attributeName))
            this.operId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty and this class adds nothing to it, so getPKFieldListAsString gives an
        // empty string and isCompositePK is false unless a caller fills the returned list.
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
        return DetOperacaoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetOperacaoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DetOperacaoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; otherwise null becomes an empty
        // string and other values are trimmed, so operId 7 gives "7".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String campo;
    private Long operId;
    private static java.util.List<String> pkFieldList;

    public DetOperacaoId() {
    }

    public DetOperacaoId(String campo, Long operId) {
        this.campo = campo;
        this.operId = operId;
    }

    public String getCampo() {
        return this.campo;
    }

    public DetOperacaoId setCampo(String campo) {
        this.campo = campo;
        return this;
    }

    public Long getOperId() {
        return this.operId;
    }

    public DetOperacaoId setOperId(Long operId) {
        this.operId = operId;
        return this;
    }

    /**
     * Joins the fields with ':' in Fields order, so campo "X" and operId 7 give "X:7"; a null
     * field adds nothing and the separator is only written after non-empty output, so null campo
     * with operId 7 gives "7".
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
        buffer.append(Fields.CAMPO).append("='").append(getCampo()).append("' ");
        buffer.append(Fields.OPERID).append("='").append(getOperId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload taking DetOperacaoId, separate from equals(Object) below: it compares toString
     * outputs, which include the hex hashCode and both fields.
     */
    public boolean equals(DetOperacaoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares campo and operId with Objects.equals, so two null fields count as equal; this
        // agrees with hashCode, which uses the same two fields.
        if (this == other)
            return true;
        if (!(other instanceof DetOperacaoId))
            return false;
        DetOperacaoId castOther = (DetOperacaoId) other;
        return java.util.Objects.equals(this.campo, castOther.campo)
            && java.util.Objects.equals(this.operId, castOther.operId);
    }

    @Override
    public int hashCode() {
        // Folds each field into 17 with multiplier 37, a null field counting as 0: with both
        // fields null the result is 37*(37*17) = 23273.
        int result = 17;
        result = 37 * result + (this.campo == null ? 0 : this.campo.hashCode());
        result = 37 * result + (this.operId == null ? 0 : this.operId.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("campo".equalsIgnoreCase(attributeName))
            this.campo = attributeValue;
        // Null or exactly empty text gives null; otherwise the value is trimmed and parsed, so "
        // 42 " gives 42, while whitespace-only text fails the parse with NumberFormatException.
        if ("operId".equalsIgnoreCase(attributeName))
            this.operId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
