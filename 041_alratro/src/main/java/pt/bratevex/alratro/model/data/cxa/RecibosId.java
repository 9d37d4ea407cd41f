/*
 * Composite primary key of Recibos, made of three Long parts, with access by attribute name for a
 * generic data-set layer. Attribute names from Fields and Relations feed string-keyed getters and
 * setters that match names case-insensitively. getDataSetInstance wraps this class in a
 * HibernateDataSet bound to the "alratro" session factory, together with the primary-key list and
 * the shared RecibosIdFieldAttributes. equals and hashCode both use the three key parts, and
 * getIdAsString joins them with colons in Fields order.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Recibos},
 * hibernate sessionFactory alratro.
 *
 **/
public class RecibosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RecibosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDSERIE = "idSerie";
        public static final String NUMBERRECIBO = "numberRecibo";

        /**
         * Returns a fresh list on each call, so a caller may modify it without affecting others.
         * Its order (idIfinanceira, idSerie, numberRecibo) fixes the part order in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERRECIBO);
            return _fields;
        }
    }

    /**
     * One static instance, which getDefinitions returns for every RecibosId.
     */
    public static RecibosIdFieldAttributes FieldAttributes = new RecibosIdFieldAttributes();

    @Override
    public RecibosIdFieldAttributes getDefinitions() {
        return RecibosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Each method below passes one attribute name to the inherited buildPath, together with
         * the path given to this constructor.
         */
        public Relations(String currentPath) {
            super(RecibosId.this, currentPath);
        }

        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String IDSERIE() {
            return buildPath("idSerie");
        }

        public String NUMBERRECIBO() {
            return buildPath("numberRecibo");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so FK builds its Relations from
     * this shared empty key.
     */
    private static RecibosId dummyObj = new RecibosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks this as the starting point of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<RecibosId> getDataSet() {
        return RecibosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RecibosId> getDataSetInstance() {
        // Builds a new data set on each call, passing the comma-joined primary-key names and the
        // shared attribute definitions.
        return new HibernateDataSet(RecibosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively, so "NUMBERRECIBO" also works. An unknown name returns null,
     * the same result as a known attribute that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("idSerie".equalsIgnoreCase(attributeName))
            return this.idSerie;
        if ("numberRecibo".equalsIgnoreCase(attributeName))
            return this.numberRecibo;
        return null;
    }

    /**
     * The value is cast to Long, so a value of any other type throws ClassCastException. A null
     * value clears the part, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = (Long) attributeValue;
        if ("numberRecibo".equalsIgnoreCase(attributeName))
            this.numberRecibo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized so that concurrent first calls create only one list. Every
        // later call returns that same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas, so a list of "a" and "b" gives "a,b" and an empty list gives
     * "". getPKFieldList is called again on each pass, and each call takes the class lock.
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
        return RecibosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RecibosId.getPKFieldList();
    }

    /**
     * True only when the shared list holds more than one name.
     */
    public boolean isCompositePK() {
        return (RecibosId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted path such as "x.y" goes to the inherited path parser. Otherwise a null value
     * becomes "" and any other value is trimmed, so a numberRecibo of 42 gives "42".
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
     * All three parts may be null and all of them take part in equals and hashCode.
     */
    private Long idIfinanceira;
    private Long idSerie;
    private Long numberRecibo;
    /**
     * Static, so it is shared by every instance; it is created lazily in getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public RecibosId() {
    }

    public RecibosId(Long idIfinanceira, Long idSerie, Long numberRecibo) {
        this.idIfinanceira = idIfinanceira;
        this.idSerie = idSerie;
        this.numberRecibo = numberRecibo;
    }

    /**
     * Leaves idSerie and numberRecibo null.
     */
    public RecibosId(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    /**
     * Setters return this for chaining, for example new
     * RecibosId().setIdSerie(2L).setNumberRecibo(7L).
     */
    public RecibosId setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public Long getIdSerie() {
        return this.idSerie;
    }

    public RecibosId setIdSerie(Long idSerie) {
        this.idSerie = idSerie;
        return this;
    }

    public Long getNumberRecibo() {
        return this.numberRecibo;
    }

    public RecibosId setNumberRecibo(Long numberRecibo) {
        this.numberRecibo = numberRecibo;
        return this;
    }

    /** Same attribute as idIfinanceira. */
    public Long getIdifinanceira() {
        return getIdIfinanceira();
    }

    /**
     * Alias of setIdIfinanceira; it also returns this.
     */
    public RecibosId setIdifinanceira(Long idifinanceira) {
        return setIdIfinanceira(idifinanceira);
    }

    /** Same attribute as idSerie. */
    public Long getIdserie() {
        return getIdSerie();
    }

    public RecibosId setIdserie(Long idserie) {
        return setIdSerie(idserie);
    }

    /**
     * Each part goes through getAttributeAsString, so null parts become "". For parts 5, 2 and 7
     * the result is "5:2:7", and for 5, 2 and null it is "5:2:".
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
        // The output looks like "...RecibosId@<hex hash> [idIfinanceira='5' idSerie='2'
        // numberRecibo='7' ]", and a null part prints as 'null'. The hash comes from the key
        // parts, so equal keys give the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdSerie()).append("' ");
        buffer.append(Fields.NUMBERRECIBO).append("='").append(getNumberRecibo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is picked at compile time only when the argument's static type is RecibosId,
     * and it throws a NullPointerException on null. Other calls use equals(Object).
     */
    public boolean equals(RecibosId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RecibosId))
            return false;
        RecibosId castOther = (RecibosId) other;
        // Objects.equals makes the comparison null-safe, so two keys whose parts are all null are
        // equal.
        return java.util.Objects.equals(this.idIfinanceira, castOther.idIfinanceira)
            && java.util.Objects.equals(this.idSerie, castOther.idSerie)
            && java.util.Objects.equals(this.numberRecibo, castOther.numberRecibo);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 scheme with a null part counted as 0, which keeps the hash consistent
        // with equals. All-null parts give 17·37³ = 861101.
        int result = 17;
        result = 37 * result + (this.idIfinanceira == null ? 0 : this.idIfinanceira.hashCode());
        result = 37 * result + (this.idSerie == null ? 0 : this.idSerie.hashCode());
        result = 37 * result + (this.numberRecibo == null ? 0 : this.numberRecibo.hashCode());
        return result;
    }

    /**
     * A null or empty string clears the part. Otherwise the value is trimmed and parsed, so " 12 "
     * becomes 12L, while non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRecibo".equalsIgnoreCase(attributeName))
            this.numberRecibo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory, as Hibernate's configured
        // current-session context resolves it.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
