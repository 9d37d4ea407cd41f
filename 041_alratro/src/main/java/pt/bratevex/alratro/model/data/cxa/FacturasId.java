/*
 * Represents the three-part Long key of a Facturas row (idIfinanceira, idSerie, numberFactura) and
 * links it to a data-set layer. Values are read and written through typed getters, fluent setters,
 * or by attribute name, with names matched ignoring case and strings parsed into Longs. Static
 * helpers supply the shared FacturasIdFieldAttributes, a Relations builder for criteria paths, a
 * new HibernateDataSet bound to the factory named by SESSION_FACTORY_NAME, and a lazily created
 * shared list of primary-key names. equals(Object) and hashCode both work on the three values.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Facturas},
 * hibernate sessionFactory alratro.
 *
 **/
public class FacturasId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<FacturasId>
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
        public static final String NUMBERFACTURA = "numberFactura";

        /**
         * Returns a new list on every call, always in the order idIfinanceira, idSerie,
         * numberFactura. getIdAsString relies on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERFACTURA);
            return _fields;
        }
    }

    /**
     * One static instance, returned by getDefinitions and passed by getDataSetInstance, so every
     * FacturasId reports the same definitions object.
     */
    public static FacturasIdFieldAttributes FieldAttributes = new FacturasIdFieldAttributes();

    @Override
    public FacturasIdFieldAttributes getDefinitions() {
        return FacturasId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null as currentPath. Each method below hands its attribute name to the
         * inherited buildPath.
         */
        public Relations(String currentPath) {
            super(FacturasId.this, currentPath);
        }

        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String IDSERIE() {
            return buildPath("idSerie");
        }

        public String NUMBERFACTURA() {
            return buildPath("numberFactura");
        }

    }

    /**
     * Relations is an inner class, so it needs an enclosing FacturasId. This static instance
     * serves as that enclosing object in FK().
     */
    private static FacturasId dummyObj = new FacturasId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<FacturasId> getDataSet() {
        return FacturasId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<FacturasId> getDataSetInstance() {
        // Creates a new data set on every call, looking up the session factory by name each time
        // and passing the primary-key names as one comma-joined string.
        return new HibernateDataSet(FacturasId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "IDSERIE" returns idSerie. An unknown name returns null,
     * which looks the same as an unset value.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("idSerie".equalsIgnoreCase(attributeName))
            return this.idSerie;
        if ("numberFactura".equalsIgnoreCase(attributeName))
            return this.numberFactura;
        return null;
    }

    /**
     * attributeValue must be a Long or null because it is cast to Long; an Integer such as 5
     * throws ClassCastException. An unknown name changes nothing and raises no error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = (Long) attributeValue;
        if ("numberFactura".equalsIgnoreCase(attributeName))
            this.numberFactura = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created empty on the first call and then reused. The same mutable list goes
        // to every caller, and synchronized keeps two first calls from creating separate lists.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces: idSerie and numberFactura give
     * "idSerie,numberFactura", and an empty list gives an empty string.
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
        return FacturasIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return FacturasId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only with two or more names; an empty or one-element list gives false.
        return (FacturasId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is treated as a path through related beans and resolved by the inherited
        // parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string, and any other value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idIfinanceira;
    private Long idSerie;
    private Long numberFactura;
    private static java.util.List<String> pkFieldList;

    public FacturasId() {
    }

    public FacturasId(Long idIfinanceira, Long idSerie, Long numberFactura) {
        this.idIfinanceira = idIfinanceira;
        this.idSerie = idSerie;
        this.numberFactura = numberFactura;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    public FacturasId setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public Long getIdSerie() {
        return this.idSerie;
    }

    public FacturasId setIdSerie(Long idSerie) {
        this.idSerie = idSerie;
        return this;
    }

    public Long getNumberFactura() {
        return this.numberFactura;
    }

    public FacturasId setNumberFactura(Long numberFactura) {
        this.numberFactura = numberFactura;
        return this;
    }

    /** Same attribute as idIfinanceira. */
    public Long getIdifinanceira() {
        return getIdIfinanceira();
    }

    public FacturasId setIdifinanceira(Long idifinanceira) {
        return setIdIfinanceira(idifinanceira);
    }

    /** Same attribute as idSerie. */
    public Long getIdserie() {
        return getIdSerie();
    }

    public FacturasId setIdserie(Long idserie) {
        return setIdSerie(idserie);
    }

    /**
     * Joins the three parts in Fields order, adding ':' only once the buffer is non-empty, so (5,
     * 2, 100) gives "5:2:100". A null part contributes empty text.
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
        // The hex comes from the value-based hashCode, so equal keys print the same text. For (5,
        // 2, 100) the bracket reads [idIfinanceira='5' idSerie='2' numberFactura='100' ] after
        // "@d3f18", and a null part prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdSerie()).append("' ");
        buffer.append(Fields.NUMBERFACTURA).append("='").append(getNumberFactura()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override, chosen only when the argument's static type is
     * FacturasId. It compares toString output, which includes the class name and the value-based
     * hash. A null argument throws NullPointerException.
     */
    public boolean equals(FacturasId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares the three parts by value. Objects.equals treats two nulls as equal, so two keys
        // with all parts unset are equal.
        if (this == other)
            return true;
        if (!(other instanceof FacturasId))
            return false;
        FacturasId castOther = (FacturasId) other;
        return java.util.Objects.equals(this.idIfinanceira, castOther.idIfinanceira)
            && java.util.Objects.equals(this.idSerie, castOther.idSerie)
            && java.util.Objects.equals(this.numberFactura, castOther.numberFactura);
    }

    @Override
    public int hashCode() {
        // Combines the parts by multiplying by 37 and adding each part's hash, with a null part
        // adding 0. For (5, 2, 100) the running values are 634, 23460 and 868120. Keys equal under
        // equals(Object) get the same hash.
        int result = 17;
        result = 37 * result + (this.idIfinanceira == null ? 0 : this.idIfinanceira.hashCode());
        result = 37 * result + (this.idSerie == null ? 0 : this.idSerie.hashCode());
        result = 37 * result + (this.numberFactura == null ? 0 : this.numberFactura.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // null or "" becomes null. Any other text is trimmed and parsed, so " 42 " gives 42, while
        // whitespace-only or non-numeric text throws NumberFormatException.
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idSerie".equalsIgnoreCase(attributeName))
            this.idSerie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberFactura".equalsIgnoreCase(attributeName))
            this.numberFactura = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Uses Hibernate's getCurrentSession on the named factory, so it returns the session bound
        // to the current context instead of opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
