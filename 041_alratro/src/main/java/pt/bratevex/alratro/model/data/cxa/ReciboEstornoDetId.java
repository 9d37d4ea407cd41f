/*
 * Composite key of ReciboEstornoDet: four Long values whose equals(Object) and hashCode() compare
 * and combine all four, as identifier lookups need. Like the entity, it reads and writes its parts
 * by name, as objects or parsed from strings, and offers criteria paths through Relations from
 * FK(). Fields.values() fixes the part order used by getIdAsString and by the entity's ':'-joined
 * form of the key. Its own static key-name list is created empty and nothing adds to it, so the
 * data set it builds gets an empty key string and isCompositePK() returns false.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ReciboEstornoDet},
 * hibernate sessionFactory alratro.
 *
 **/
public class ReciboEstornoDetId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReciboEstornoDetId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDIFINANCEIRA = "idifinanceira";
        public static final String IDSERIE = "idserie";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERRECBESTORNO = "numberRecbEstorno";

        /**
         * This order governs every ':'-joined key string: idifinanceira, idserie, numberItem,
         * numberRecbEstorno. A new list is built on each call, so callers may modify it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERITEM);
            _fields.add(NUMBERRECBESTORNO);
            return _fields;
        }
    }

    /**
     * Shared definitions, returned by getDefinitions() for every key instance.
     */
    public static ReciboEstornoDetIdFieldAttributes FieldAttributes = new ReciboEstornoDetIdFieldAttributes();

    @Override
    public ReciboEstornoDetIdFieldAttributes getDefinitions() {
        return ReciboEstornoDetId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReciboEstornoDetId.this, currentPath);
        }

        /**
         * Each method appends one key part to the current path; reached from ReciboEstornoDet's
         * id(), they give paths under "id".
         */
        public String IDIFINANCEIRA() {
            return buildPath("idifinanceira");
        }

        public String IDSERIE() {
            return buildPath("idserie");
        }

        public String NUMBERITEM() {
            return buildPath("numberItem");
        }

        public String NUMBERRECBESTORNO() {
            return buildPath("numberRecbEstorno");
        }

    }

    /**
     * Enclosing instance that the inner Relations class requires; FK() does not read its values.
     */
    private static ReciboEstornoDetId dummyObj = new ReciboEstornoDetId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReciboEstornoDetId> getDataSet() {
        return ReciboEstornoDetId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReciboEstornoDetId> getDataSetInstance() {
        return new HibernateDataSet(ReciboEstornoDetId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of the four parts; any other name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            return this.idifinanceira;
        if ("idserie".equalsIgnoreCase(attributeName))
            return this.idserie;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        if ("numberRecbEstorno".equalsIgnoreCase(attributeName))
            return this.numberRecbEstorno;
        return null;
    }

    /**
     * Each value must be a Long or null; an Integer, for example, throws ClassCastException.
     * Unknown names change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = (Long) attributeValue;
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
        if ("numberRecbEstorno".equalsIgnoreCase(attributeName))
            this.numberRecbEstorno = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Only creates the list; nothing adds names, so it stays empty and
        // getPKFieldListAsString() returns "".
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
        return ReciboEstornoDetIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReciboEstornoDetId.getPKFieldList();
    }

    /**
     * False here, because the list above is empty.
     */
    public boolean isCompositePK() {
        return (ReciboEstornoDetId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go through the inherited bean-path parser; otherwise a null value gives "" and
     * other values give trimmed text.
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

    private Long idifinanceira;
    private Long idserie;
    private Long numberItem;
    private Long numberRecbEstorno;
    /**
     * Shared by all instances; created on the first getPKFieldList() call.
     */
    private static java.util.List<String> pkFieldList;

    public ReciboEstornoDetId() {
    }

    public ReciboEstornoDetId(Long idifinanceira, Long idserie, Long numberItem, Long numberRecbEstorno) {
        this.idifinanceira = idifinanceira;
        this.idserie = idserie;
        this.numberItem = numberItem;
        this.numberRecbEstorno = numberRecbEstorno;
    }

    public Long getIdifinanceira() {
        return this.idifinanceira;
    }

    public ReciboEstornoDetId setIdifinanceira(Long idifinanceira) {
        this.idifinanceira = idifinanceira;
        return this;
    }

    public Long getIdserie() {
        return this.idserie;
    }

    public ReciboEstornoDetId setIdserie(Long idserie) {
        this.idserie = idserie;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public ReciboEstornoDetId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    public Long getNumberRecbEstorno() {
        return this.numberRecbEstorno;
    }

    public ReciboEstornoDetId setNumberRecbEstorno(Long numberRecbEstorno) {
        this.numberRecbEstorno = numberRecbEstorno;
        return this;
    }

    /**
     * Joins the four parts with ':' in Fields order, so 1,2,3,4 gives "1:2:3:4". A null part adds
     * nothing, and a separator is added only once text exists, so an all-null key gives "".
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
        // Lists all four parts, and the hash code comes from the value-based hashCode(), so equal
        // keys give equal text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdifinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdserie()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append(Fields.NUMBERRECBESTORNO).append("='").append(getNumberRecbEstorno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that compares toString() texts; these hold the class name, the hash and all four
     * values, so equal keys match. A null argument throws NullPointerException.
     */
    public boolean equals(ReciboEstornoDetId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Value equality over all four parts, with two nulls counted as equal by Objects.equals; a
        // subclass instance can match because instanceof is used.
        if (this == other)
            return true;
        if (!(other instanceof ReciboEstornoDetId))
            return false;
        ReciboEstornoDetId castOther = (ReciboEstornoDetId) other;
        return java.util.Objects.equals(this.idifinanceira, castOther.idifinanceira)
            && java.util.Objects.equals(this.idserie, castOther.idserie)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem)
            && java.util.Objects.equals(this.numberRecbEstorno, castOther.numberRecbEstorno);
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each part multiplies by 37 and adds its hash, with null adding 0,
        // in the same order as equals. Parts 1,2,3,4 give 630, 23312, 862547, then 31914243; an
        // all-null key gives 31860737.
        int result = 17;
        result = 37 * result + (this.idifinanceira == null ? 0 : this.idifinanceira.hashCode());
        result = 37 * result + (this.idserie == null ? 0 : this.idserie.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        result = 37 * result + (this.numberRecbEstorno == null ? 0 : this.numberRecbEstorno.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the part; otherwise the text is trimmed and parsed, so " 12 " gives
        // 12. The empty check runs before trimming, so "abc" or a blank string such as "  " throws
        // NumberFormatException.
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRecbEstorno".equalsIgnoreCase(attributeName))
            this.numberRecbEstorno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the factory's current session rather than opening a new one, so callers share it
     * with other code in the same context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
