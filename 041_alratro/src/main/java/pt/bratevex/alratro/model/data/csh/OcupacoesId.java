/*
 * Composite key value for Ocupacoes, made of campoReferencia, dateOcupacao and numberOcupacao,
 * with name-based get, set, parse and format operations plus Hibernate helpers. The order in
 * Fields.values() drives getIdAsString, which joins the three values with ':'. FK() creates
 * Relations from the static dummyObj to build criteria path strings. pkFieldList is created empty
 * and nothing in this class adds to it, so getPKFieldListAsString yields "" and isCompositePK
 * yields false. equals(Object) and hashCode compare the three fields.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Ocupacoes},
 * hibernate sessionFactory alratro.
 *
 **/
public class OcupacoesId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OcupacoesId>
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
         * Attribute names; the order in which values() adds them fixes the order of segments in
         * getIdAsString.
         */
        public static final String CAMPOREFERENCIA = "campoReferencia";
        public static final String DATEOCUPACAO = "dateOcupacao";
        public static final String NUMBEROCUPACAO = "numberOcupacao";

        /**
         * Returns a new list on every call, so a caller that changes it does not affect other
         * callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CAMPOREFERENCIA);
            _fields.add(DATEOCUPACAO);
            _fields.add(NUMBEROCUPACAO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and returned by getDefinitions.
     */
    public static OcupacoesIdFieldAttributes FieldAttributes = new OcupacoesIdFieldAttributes();

    @Override
    public OcupacoesIdFieldAttributes getDefinitions() {
        return OcupacoesId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath marks the root of a path, as FK() passes.
         */
        public Relations(String currentPath) {
            super(OcupacoesId.this, currentPath);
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

    }

    /**
     * Exists only to act as the outer instance that the inner Relations class needs.
     */
    private static OcupacoesId dummyObj = new OcupacoesId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations rooted at a null path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<OcupacoesId> getDataSet() {
        return OcupacoesId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OcupacoesId> getDataSetInstance() {
        // Builds a new data set on every call, using the session factory registered as "alratro"
        // and the comma-joined key list, which is "" here.
        return new HibernateDataSet(OcupacoesId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case; an unknown name returns null, just as a null field would.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            return this.campoReferencia;
        if ("dateOcupacao".equalsIgnoreCase(attributeName))
            return this.dateOcupacao;
        if ("numberOcupacao".equalsIgnoreCase(attributeName))
            return this.numberOcupacao;
        return null;
    }

    /**
     * Each test runs on its own and unknown names are ignored; a value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = (Long) attributeValue;
        if ("dateOcupacao".equalsIgnoreCase(attributeName))
            this.dateOcupacao = (java.util.Date) attributeValue;
        if ("numberOcupacao".equalsIgnoreCase(attributeName))
            this.numberOcupacao = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create a single list; in this class the list
        // stays empty.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, so ["a", "b"] gives "a,b" and an empty list gives "".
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
        return OcupacoesIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OcupacoesId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when there are two or more key names; with the empty list here it is false.
        return (OcupacoesId.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null. Dotted names go to the base class path parser; otherwise a
     * null value gives "" and any other value gives its trimmed toString.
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

    /** column CAMPO_REFERENCIA */
    private Long campoReferencia;
    /** column DT_OCUPACAO */
    private java.util.Date dateOcupacao;
    /** column NR_OCUPACAO */
    private Long numberOcupacao;
    private static java.util.List<String> pkFieldList;

    public OcupacoesId() {
    }

    public OcupacoesId(Long campoReferencia, java.util.Date dateOcupacao, Long numberOcupacao) {
        this.campoReferencia = campoReferencia;
        this.dateOcupacao = dateOcupacao;
        this.numberOcupacao = numberOcupacao;
    }

    public Long getCampoReferencia() {
        return this.campoReferencia;
    }

    public OcupacoesId setCampoReferencia(Long campoReferencia) {
        this.campoReferencia = campoReferencia;
        return this;
    }

    public java.util.Date getDateOcupacao() {
        return this.dateOcupacao;
    }

    public OcupacoesId setDateOcupacao(java.util.Date dateOcupacao) {
        this.dateOcupacao = dateOcupacao;
        return this;
    }

    public Long getNumberOcupacao() {
        return this.numberOcupacao;
    }

    public OcupacoesId setNumberOcupacao(Long numberOcupacao) {
        this.numberOcupacao = numberOcupacao;
        return this;
    }

    /**
     * Writes ':' only once text is already present. With values 5, null and 12 this gives "5::12",
     * but a null first value adds no separator before the next value.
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
        // The hash written here comes from the field-based hashCode below, so the text depends
        // only on the class name and the three values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CAMPOREFERENCIA).append("='").append(getCampoReferencia()).append("' ");
        buffer.append(Fields.DATEOCUPACAO).append("='").append(getDateOcupacao()).append("' ");
        buffer.append(Fields.NUMBEROCUPACAO).append("='").append(getNumberOcupacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is OcupacoesId; it compares
     * toString text and throws on a null argument.
     */
    public boolean equals(OcupacoesId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OcupacoesId))
            return false;
        OcupacoesId castOther = (OcupacoesId) other;
        // Objects.equals makes two null fields count as equal.
        return java.util.Objects.equals(this.campoReferencia, castOther.campoReferencia)
            && java.util.Objects.equals(this.dateOcupacao, castOther.dateOcupacao)
            && java.util.Objects.equals(this.numberOcupacao, castOther.numberOcupacao);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 37 and adds the field's hash, with null adding 0. With all
        // fields null this gives 17, then 629, then 23273, then 861101.
        int result = 17;
        result = 37 * result + (this.campoReferencia == null ? 0 : this.campoReferencia.hashCode());
        result = 37 * result + (this.dateOcupacao == null ? 0 : this.dateOcupacao.hashCode());
        result = 37 * result + (this.numberOcupacao == null ? 0 : this.numberOcupacao.hashCode());
        return result;
    }

    /**
     * The null or "" check comes before trimming, so "  " reaches Long.valueOf("") and throws
     * NumberFormatException, as does any non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("campoReferencia".equalsIgnoreCase(attributeName))
            this.campoReferencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("dateOcupacao".equalsIgnoreCase(attributeName))
            this.dateOcupacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("numberOcupacao".equalsIgnoreCase(attributeName))
            this.numberOcupacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session that Hibernate binds as current for the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
