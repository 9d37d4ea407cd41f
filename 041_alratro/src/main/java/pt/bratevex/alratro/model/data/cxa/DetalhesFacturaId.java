/*
 * Composite key of a DetalhesFactura row, made of four Long parts that Fields.values keeps in a
 * fixed order: idifinanceira, idserie, numberFactura, numberItem. That order drives the ':' text
 * built by getIdAsString and by the owner's getAttributeAsString, and the owner's
 * setAttributeFromString reads the text back in the same order. equals(Object) and hashCode both
 * use the four values, which Hibernate and hash-based collections need from a key type. Like the
 * owning bean, it offers name-based get and set, Relations paths for criteria and a
 * HibernateDataSet.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DetalhesFactura},
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalhesFacturaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalhesFacturaId>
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
        public static final String NUMBERFACTURA = "numberFactura";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Returns a fresh list of the four key names on each call; callers rely on this order to
         * pair the split text parts with key parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERFACTURA);
            _fields.add(NUMBERITEM);
            return _fields;
        }
    }

    public static DetalhesFacturaIdFieldAttributes FieldAttributes = new DetalhesFacturaIdFieldAttributes();

    @Override
    public DetalhesFacturaIdFieldAttributes getDefinitions() {
        return DetalhesFacturaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Receives the parent's path, e.g. from DetalhesFactura.Relations.id(), so the methods
         * below extend that path instead of starting at the root.
         */
        public Relations(String currentPath) {
            super(DetalhesFacturaId.this, currentPath);
        }

        public String IDIFINANCEIRA() {
            return buildPath("idifinanceira");
        }

        public String IDSERIE() {
            return buildPath("idserie");
        }

        public String NUMBERFACTURA() {
            return buildPath("numberFactura");
        }

        public String NUMBERITEM() {
            return buildPath("numberItem");
        }

    }

    /**
     * Host instance for the inner Relations that FK builds.
     */
    private static DetalhesFacturaId dummyObj = new DetalhesFacturaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalhesFacturaId> getDataSet() {
        return DetalhesFacturaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalhesFacturaId> getDataSetInstance() {
        // Passes getPKFieldListAsString, which is empty here because this class puts no names into
        // pkFieldList.
        return new HibernateDataSet(DetalhesFacturaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Ignores case and knows only the four key parts; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            return this.idifinanceira;
        if ("idserie".equalsIgnoreCase(attributeName))
            return this.idserie;
        if ("numberFactura".equalsIgnoreCase(attributeName))
            return this.numberFactura;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        return null;
    }

    /**
     * Independent if tests; a value that is not a Long, even an Integer, fails its cast with
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = (Long) attributeValue;
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = (Long) attributeValue;
        if ("numberFactura".equalsIgnoreCase(attributeName))
            this.numberFactura = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list, but nothing here adds names to it. It stays empty unless
        // a caller adds to the returned list, and while empty, isCompositePK returns false.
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
        return DetalhesFacturaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalhesFacturaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DetalhesFacturaId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise a null value reads as "" and other
     * values as trimmed text, e.g. 42L gives "42".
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
    /** column NR_FACTURA */
    private Long numberFactura;
    /** column NR_ITEM */
    private Long numberItem;
    /**
     * Cache for getPKFieldList, shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public DetalhesFacturaId() {
    }

    /**
     * Arguments follow Fields.values order, the same order as the ':' text form.
     */
    public DetalhesFacturaId(Long idifinanceira, Long idserie, Long numberFactura, Long numberItem) {
        this.idifinanceira = idifinanceira;
        this.idserie = idserie;
        this.numberFactura = numberFactura;
        this.numberItem = numberItem;
    }

    public Long getIdifinanceira() {
        return this.idifinanceira;
    }

    public DetalhesFacturaId setIdifinanceira(Long idifinanceira) {
        this.idifinanceira = idifinanceira;
        return this;
    }

    public Long getIdserie() {
        return this.idserie;
    }

    public DetalhesFacturaId setIdserie(Long idserie) {
        this.idserie = idserie;
        return this;
    }

    public Long getNumberFactura() {
        return this.numberFactura;
    }

    public DetalhesFacturaId setNumberFactura(Long numberFactura) {
        this.numberFactura = numberFactura;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public DetalhesFacturaId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    /**
     * Joins the four parts with ':', so 1, 2, 3, 4 give "1:2:3:4". The colon is added only after
     * text exists, so a null idifinanceira with 2, 3, 4 gives "2:3:4", and all nulls give "".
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
        // Lists all four parts; a null part shows as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdifinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdserie()).append("' ");
        buffer.append(Fields.NUMBERFACTURA).append("='").append(getNumberFactura()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalhesFacturaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Each part is compared null-safely through Objects.equals, so two keys with the same null
        // parts are equal; a null or non-key argument returns false.
        if (this == other)
            return true;
        if (!(other instanceof DetalhesFacturaId))
            return false;
        DetalhesFacturaId castOther = (DetalhesFacturaId) other;
        return java.util.Objects.equals(this.idifinanceira, castOther.idifinanceira)
            && java.util.Objects.equals(this.idserie, castOther.idserie)
            && java.util.Objects.equals(this.numberFactura, castOther.numberFactura)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem);
    }

    @Override
    public int hashCode() {
        // Combines the parts with the 17/37 scheme, a null part counting as 0, so equal keys hash
        // alike. For 1, 2, 3, 4 the steps give 630, 23312, 862547 and 31914243; large values wrap
        // around in int arithmetic.
        int result = 17;
        result = 37 * result + (this.idifinanceira == null ? 0 : this.idifinanceira.hashCode());
        result = 37 * result + (this.idserie == null ? 0 : this.idserie.hashCode());
        result = 37 * result + (this.numberFactura == null ? 0 : this.numberFactura.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        return result;
    }

    /**
     * Names match ignoring case. Null or exact "" clears a part, and other text is trimmed and
     * parsed, so " 5 " gives 5 while a blank like "  " raises NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberFactura".equalsIgnoreCase(attributeName))
            this.numberFactura = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Current session of the "alratro" factory, the same factory used by getDataSetInstance.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
