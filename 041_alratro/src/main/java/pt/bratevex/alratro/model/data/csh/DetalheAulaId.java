/*
 * Holds the four-part composite key of a DetalheAula row (campoReferencia, dateOcupacao,
 * numberOcupacao and numberDetalhe) and exposes it through name-based accessors for the generic
 * data-set layer. The attribute names in Fields drive getIdAsString and toString. Relations turns
 * the same names into criteria paths. getDataSetInstance pairs the class with the alratro session
 * factory and the static DetalheAulaIdFieldAttributes. equals(Object) and hashCode use all four
 * values, so two keys with the same values match.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DetalheAula},
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalheAulaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalheAulaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String DATEOCUPACAO = "dateOcupacao";
        public static final String NUMBEROCUPACAO = "numberOcupacao";
        public static final String NUMBERDETALHE = "numberDetalhe";

        /**
         * Builds a new list on each call in the order campoReferencia, dateOcupacao,
         * numberOcupacao, numberDetalhe, and getIdAsString joins values in this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPOREFERENCIA);
            _fields.add(DATEOCUPACAO);
            _fields.add(NUMBEROCUPACAO);
            _fields.add(NUMBERDETALHE);
            return _fields;
        }
    }

    /**
     * Shared by every instance; getDefinitions and getDataSetInstance both hand out this one
     * object.
     */
    public static DetalheAulaIdFieldAttributes FieldAttributes = new DetalheAulaIdFieldAttributes();

    @Override
    public DetalheAulaIdFieldAttributes getDefinitions() {
        return DetalheAulaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix from earlier navigation, or null at the root as passed by
         * FK().
         */
        public Relations(String currentPath) {
            super(DetalheAulaId.this, currentPath);
        }

        public String CAMPOREFERENCIA() {
            return buildPath("campoReferencia");
        }

        public String DATEOCUPACAO() {
            return buildPath("dateOcupacao");
        }

        public String NUMBEROCUPACAO() {
            return buildPath("numberOcupacao");
        }

        public String NUMBERDETALHE() {
            return buildPath("numberDetalhe");
        }

    }

    /**
     * Gives static FK() an outer instance from which to create Relations; each FK() call returns a
     * new Relations with no path prefix.
     */
    private static DetalheAulaId dummyObj = new DetalheAulaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalheAulaId> getDataSet() {
        return DetalheAulaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalheAulaId> getDataSetInstance() {
        // Creates a fresh data set on each call. The key-field string comes from
        // getPKFieldListAsString, which is empty here because pkFieldList starts empty and nothing
        // in this class adds to it.
        return new HibernateDataSet(DetalheAulaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match without regard to case, and an unknown name returns null rather than throwing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            return this.campoReferencia;
        if ("dateOcupacao".equalsIgnoreCase(attributeName))
            return this.dateOcupacao;
        if ("numberOcupacao".equalsIgnoreCase(attributeName))
            return this.numberOcupacao;
        if ("numberDetalhe".equalsIgnoreCase(attributeName))
            return this.numberDetalhe;
        return null;
    }

    /**
     * Each check is independent and an unmatched name changes nothing. A value of the wrong type
     * fails the cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = (Long) attributeValue;
        if ("dateOcupacao".equalsIgnoreCase(attributeName))
            this.dateOcupacao = (java.util.Date) attributeValue;
        if ("numberOcupacao".equalsIgnoreCase(attributeName))
            this.numberOcupacao = (Long) attributeValue;
        if ("numberDetalhe".equalsIgnoreCase(attributeName))
            this.numberDetalhe = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so concurrent first calls create the list only once; every caller gets the
        // same static list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so [a, b] gives a,b and an empty list gives an empty
     * string.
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
        return DetalheAulaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalheAulaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is listed; with the empty list in this class it is
        // false.
        return (DetalheAulaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to getAttributeAsStringParseBeanPath instead of a direct lookup; a null
        // name throws NullPointerException here. Null values become an empty string and others are
        // trimmed, so a stored value printing as " 7 " reads as 7.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CAMPO_REFERENCIA */
    private Long campoReferencia;
    /** column DT_OCUPACAO */
    private java.util.Date dateOcupacao;
    /** column NR_OCUPACAO */
    private Long numberOcupacao;
    /** column NR_DETALHE */
    private Long numberDetalhe;
    private static java.util.List<String> pkFieldList;

    public DetalheAulaId() {
    }

    public DetalheAulaId(Long campoReferencia, java.util.Date dateOcupacao, Long numberOcupacao, Long numberDetalhe) {
        this.campoReferencia = campoReferencia;
        this.dateOcupacao = dateOcupacao;
        this.numberOcupacao = numberOcupacao;
        this.numberDetalhe = numberDetalhe;
    }

    public Long getCampoReferencia() {
        return this.campoReferencia;
    }

    /**
     * Setters return this so key parts can be chained, e.g. new
     * DetalheAulaId().setCampoReferencia(1L).setNumberDetalhe(2L).
     */
    public DetalheAulaId setCampoReferencia(Long campoReferencia) {
        this.campoReferencia = campoReferencia;
        return this;
    }

    public java.util.Date getDateOcupacao() {
        return this.dateOcupacao;
    }

    public DetalheAulaId setDateOcupacao(java.util.Date dateOcupacao) {
        this.dateOcupacao = dateOcupacao;
        return this;
    }

    public Long getNumberOcupacao() {
        return this.numberOcupacao;
    }

    public DetalheAulaId setNumberOcupacao(Long numberOcupacao) {
        this.numberOcupacao = numberOcupacao;
        return this;
    }

    public Long getNumberDetalhe() {
        return this.numberDetalhe;
    }

    public DetalheAulaId setNumberDetalhe(Long numberDetalhe) {
        this.numberDetalhe = numberDetalhe;
        return this;
    }

    public String getIdAsString() {
        // Joins the four key values with ':' in Fields order, so campoReferencia 12,
        // numberOcupacao 3 and numberDetalhe 1 give 12, then the date text, then 3 and 1,
        // separated by colons.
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
        // The text starts with the class name and hashCode, which depends only on the field
        // values, so keys with equal values produce equal strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CAMPOREFERENCIA).append("='").append(getCampoReferencia()).append("' ");
        buffer.append(Fields.DATEOCUPACAO).append("='").append(getDateOcupacao()).append("' ");
        buffer.append(Fields.NUMBEROCUPACAO).append("='").append(getNumberOcupacao()).append("' ");
        buffer.append(Fields.NUMBERDETALHE).append("='").append(getNumberDetalhe()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalheAulaId other) {
        // This overload is chosen at compile time when the argument's static type is
        // DetalheAulaId. It compares the toString texts and throws NullPointerException on a null
        // argument.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DetalheAulaId))
            return false;
        DetalheAulaId castOther = (DetalheAulaId) other;
        // Objects.equals treats two nulls as equal, so partly filled keys with the same values
        // compare equal.
        return java.util.Objects.equals(this.campoReferencia, castOther.campoReferencia)
            && java.util.Objects.equals(this.dateOcupacao, castOther.dateOcupacao)
            && java.util.Objects.equals(this.numberOcupacao, castOther.numberOcupacao)
            && java.util.Objects.equals(this.numberDetalhe, castOther.numberDetalhe);
    }

    @Override
    public int hashCode() {
        // Multiplies by 37 and adds each field hash in turn, starting from 17, with null counting
        // as 0. A key with all four fields null therefore hashes to 17*37*37*37*37 = 31860737.
        int result = 17;
        result = 37 * result + (this.campoReferencia == null ? 0 : this.campoReferencia.hashCode());
        result = 37 * result + (this.dateOcupacao == null ? 0 : this.dateOcupacao.hashCode());
        result = 37 * result + (this.numberOcupacao == null ? 0 : this.numberOcupacao.hashCode());
        result = 37 * result + (this.numberDetalhe == null ? 0 : this.numberDetalhe.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or an empty string clears a field; other text is trimmed and parsed, so " 42 "
        // becomes 42L, and non-numeric text throws NumberFormatException. The emptiness check runs
        // before trimming, so text made only of spaces also reaches Long.valueOf and throws.
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dates are parsed by AttributeParser.toDate, which decides which text formats are
        // accepted.
        if ("dateOcupacao".equalsIgnoreCase(attributeName))
            this.dateOcupacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("numberOcupacao".equalsIgnoreCase(attributeName))
            this.numberOcupacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberDetalhe".equalsIgnoreCase(attributeName))
            this.numberDetalhe = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory; no transaction
        // is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
