/*
 * Holds the four Long values that together identify a DetalhesRecibo row, and lets framework code
 * read and write them by name. getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString match names case-insensitively and ignore names they do not know.
 * getAttributeAsString and getIdAsString turn the values into text. The static members are shared:
 * one FieldAttributes definition set, one lazily built primary-key name list, and a placeholder
 * instance for Relations. equals(Object) and hashCode both use all four fields, so keys behave
 * consistently in hash-based collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DetalhesRecibo},
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalhesReciboId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalhesReciboId>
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
        public static final String NUMBERRECIBO = "numberRecibo";

        /**
         * Returns a new list on each call, so callers may change it freely. The order
         * IDIFINANCEIRA, IDSERIE, NUMBERITEM, NUMBERRECIBO is the order getIdAsString uses for its
         * colon-separated text.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERITEM);
            _fields.add(NUMBERRECIBO);
            return _fields;
        }
    }

    /**
     * Single shared definition set, returned by getDefinitions and passed to each HibernateDataSet
     * built by getDataSetInstance.
     */
    public static DetalhesReciboIdFieldAttributes FieldAttributes = new DetalhesReciboIdFieldAttributes();

    @Override
    public DetalhesReciboIdFieldAttributes getDefinitions() {
        return DetalhesReciboId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * AbstractRelations receives the enclosing instance, which is why a DetalhesReciboId
         * object is needed to create a Relations; FK passes null as the starting path.
         */
        public Relations(String currentPath) {
            super(DetalhesReciboId.this, currentPath);
        }

        /**
         * Each accessor returns buildPath applied to its attribute name, giving the criteria path
         * for that column under this object's current path.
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

        public String NUMBERRECIBO() {
            return buildPath("numberRecibo");
        }

    }

    /**
     * Exists only so FK has an enclosing object for the inner Relations class; FK never reads its
     * field values.
     */
    private static DetalhesReciboId dummyObj = new DetalhesReciboId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalhesReciboId> getDataSet() {
        return DetalhesReciboId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalhesReciboId> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call from the "alratro" factory, the comma-joined
        // key names and the shared FieldAttributes.
        return new HibernateDataSet(DetalhesReciboId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches case-insensitively, so "NUMBERITEM" finds numberItem. An unknown or null name
     * returns null instead of throwing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            return this.idifinanceira;
        if ("idserie".equalsIgnoreCase(attributeName))
            return this.idserie;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        if ("numberRecibo".equalsIgnoreCase(attributeName))
            return this.numberRecibo;
        return null;
    }

    /**
     * The names are distinct, so at most one field changes, and unknown names are ignored. The
     * cast means an Integer or String value throws ClassCastException, while null clears the
     * field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = (Long) attributeValue;
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
        if ("numberRecibo".equalsIgnoreCase(attributeName))
            this.numberRecibo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create only one list. The same static list
        // is returned every time, so a caller's changes to it are seen by isCompositePK and
        // getPKFieldListAsString.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces: ["a", "b"] gives "a,b", and an empty list
        // gives an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DetalhesReciboIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalhesReciboId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DetalhesReciboId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "x.y" go to the inherited bean-path parser. A null attributeName
        // throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string, and any other value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idifinanceira;
    private Long idserie;
    private Long numberItem;
    private Long numberRecibo;
    private static java.util.List<String> pkFieldList;

    public DetalhesReciboId() {
    }

    public DetalhesReciboId(Long idifinanceira, Long idserie, Long numberItem, Long numberRecibo) {
        this.idifinanceira = idifinanceira;
        this.idserie = idserie;
        this.numberItem = numberItem;
        this.numberRecibo = numberRecibo;
    }

    public Long getIdifinanceira() {
        return this.idifinanceira;
    }

    public DetalhesReciboId setIdifinanceira(Long idifinanceira) {
        this.idifinanceira = idifinanceira;
        return this;
    }

    public Long getIdserie() {
        return this.idserie;
    }

    public DetalhesReciboId setIdserie(Long idserie) {
        this.idserie = idserie;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public DetalhesReciboId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    public Long getNumberRecibo() {
        return this.numberRecibo;
    }

    public DetalhesReciboId setNumberRecibo(Long numberRecibo) {
        this.numberRecibo = numberRecibo;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the values in Fields.values() order with ':', writing a null part as empty text.
        // For example, 5, 2, null, 7 gives "5:2::7".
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
        // Lists the class name, the hash in hex, and each field as name='value'; an unset field
        // prints as idserie='null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdifinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdserie()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append(Fields.NUMBERRECIBO).append("='").append(getNumberRecibo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalhesReciboId other) {
        // The compiler picks this overload only when the argument's static type is
        // DetalhesReciboId. It compares full toString text, which includes the class name and the
        // field-based hash, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two nulls as equal, so keys with nulls in the same places compare
        // equal.
        if (this == other)
            return true;
        if (!(other instanceof DetalhesReciboId))
            return false;
        DetalhesReciboId castOther = (DetalhesReciboId) other;
        return java.util.Objects.equals(this.idifinanceira, castOther.idifinanceira)
            && java.util.Objects.equals(this.idserie, castOther.idserie)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem)
            && java.util.Objects.equals(this.numberRecibo, castOther.numberRecibo);
    }

    @Override
    public int hashCode() {
        // Folds the four fields with 17 and 37, counting null as 0. With idifinanceira 1 and the
        // rest null: 37*17+1 = 630, then 23310, 862470 and 31911390.
        int result = 17;
        result = 37 * result + (this.idifinanceira == null ? 0 : this.idifinanceira.hashCode());
        result = 37 * result + (this.idserie == null ? 0 : this.idserie.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        result = 37 * result + (this.numberRecibo == null ? 0 : this.numberRecibo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or an exact empty string clears the field; other text is trimmed and parsed. "
        // 12 " sets 12, while " " or "abc" throws NumberFormatException.
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRecibo".equalsIgnoreCase(attributeName))
            this.numberRecibo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session the "alratro" factory binds to the current context; no new session
        // is opened.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
