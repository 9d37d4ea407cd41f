/*
 * Holds the four Long parts of ReembolsoDet's composite key and exposes them through getters,
 * chained setters and name-based access. The name-based reads and writes match names
 * case-insensitively against the same four literals listed in Fields; a name with no match is
 * ignored. Data sets and sessions come from the factory named by SESSION_FACTORY_NAME, while
 * primary-key names come from the static pkFieldList shared by every instance. equals and hashCode
 * use all four values, and a null part counts as a value of its own.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ReembolsoDet},
 * hibernate sessionFactory alratro.
 *
 **/
public class ReembolsoDetId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReembolsoDetId>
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
        public static final String NUMBERREEMBOLSO = "numberReembolso";

        /**
         * Builds a new list on each call, in the order getIdAsString follows.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDSERIE);
            _fields.add(NUMBERITEM);
            _fields.add(NUMBERREEMBOLSO);
            return _fields;
        }
    }

    /**
     * Created during class initialisation; getDefinitions returns it for every instance, and each
     * HibernateDataSet receives it.
     */
    public static ReembolsoDetIdFieldAttributes FieldAttributes = new ReembolsoDetIdFieldAttributes();

    @Override
    public ReembolsoDetIdFieldAttributes getDefinitions() {
        return ReembolsoDetId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is handed to the base class, and each accessor below passes its attribute
         * name to buildPath; FK passes null.
         */
        public Relations(String currentPath) {
            super(ReembolsoDetId.this, currentPath);
        }

        public String IDIFINANCEIRA() {
            return buildPath("idifinanceira");
        }

        public String IDSERIE() {
            return buildPath("idserie");
        }

        public String NUMBERITEM() {
            return buildPath("numberItem");
        }

        public String NUMBERREEMBOLSO() {
            return buildPath("numberReembolso");
        }

    }

    /**
     * An inner Relations needs an enclosing instance, so FK builds every Relations on this one
     * static object instead of on a real key.
     */
    private static ReembolsoDetId dummyObj = new ReembolsoDetId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReembolsoDetId> getDataSet() {
        return ReembolsoDetId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReembolsoDetId> getDataSetInstance() {
        // Creates a new data set on every call and passes the comma-joined primary-key names, so
        // it receives whatever names pkFieldList holds at that moment.
        return new HibernateDataSet(ReembolsoDetId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares against each field name ignoring case, so "NUMBERITEM" finds numberItem; any other
     * name, including a dotted path, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            return this.idifinanceira;
        if ("idserie".equalsIgnoreCase(attributeName))
            return this.idserie;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        if ("numberReembolso".equalsIgnoreCase(attributeName))
            return this.numberReembolso;
        return null;
    }

    /**
     * Casts the value to Long, so a value of another type throws ClassCastException; null clears
     * the field, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = (Long) attributeValue;
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
        if ("numberReembolso".equalsIgnoreCase(attributeName))
            this.numberReembolso = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the list under the class lock; the same mutable list is returned every
        // time, so entries a caller adds are seen by all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces: idifinanceira and idserie give
        // "idifinanceira,idserie", and an empty list gives an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ReembolsoDetIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReembolsoDetId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when pkFieldList holds two or more names, whatever the four fields of this
        // class hold.
        return (ReembolsoDetId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dot sends the whole name to the base class path parser, so a dotted name never
        // reaches getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed; getIdAsString builds its
        // parts from this.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idifinanceira;
    private Long idserie;
    private Long numberItem;
    private Long numberReembolso;
    private static java.util.List<String> pkFieldList;

    public ReembolsoDetId() {
    }

    public ReembolsoDetId(Long idifinanceira, Long idserie, Long numberItem, Long numberReembolso) {
        this.idifinanceira = idifinanceira;
        this.idserie = idserie;
        this.numberItem = numberItem;
        this.numberReembolso = numberReembolso;
    }

    public Long getIdifinanceira() {
        return this.idifinanceira;
    }

    public ReembolsoDetId setIdifinanceira(Long idifinanceira) {
        this.idifinanceira = idifinanceira;
        return this;
    }

    public Long getIdserie() {
        return this.idserie;
    }

    public ReembolsoDetId setIdserie(Long idserie) {
        this.idserie = idserie;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public ReembolsoDetId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    public Long getNumberReembolso() {
        return this.numberReembolso;
    }

    public ReembolsoDetId setNumberReembolso(Long numberReembolso) {
        this.numberReembolso = numberReembolso;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the parts with ':' in Fields.values() order, so 1, 2, 3, 4 gives "1:2:3:4". The
        // separator goes in only once the buffer holds text, so empty leading parts leave no mark:
        // parts "", "2", "3", "4" give "2:3:4".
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
        // Prints the class name, the value of hashCode in hex, then each field as name='value',
        // with an unset field shown as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdifinanceira()).append("' ");
        buffer.append(Fields.IDSERIE).append("='").append(getIdserie()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append(Fields.NUMBERREEMBOLSO).append("='").append(getNumberReembolso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString text, which covers the class name, the hash and all four values;
     * other must not be null.
     */
    public boolean equals(ReembolsoDetId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ReembolsoDetId))
            return false;
        ReembolsoDetId castOther = (ReembolsoDetId) other;
        // Objects.equals makes two null parts equal, so keys with the same nulls in the same
        // places compare equal.
        return java.util.Objects.equals(this.idifinanceira, castOther.idifinanceira)
            && java.util.Objects.equals(this.idserie, castOther.idserie)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem)
            && java.util.Objects.equals(this.numberReembolso, castOther.numberReembolso);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each part, multiplies by 37 and adds its hash, with null adding 0.
        // Four nulls give 31860737, and parts 1, 2, 3, 4 give ((630*37+2)*37+3)*37+4 = 31914243.
        int result = 17;
        result = 37 * result + (this.idifinanceira == null ? 0 : this.idifinanceira.hashCode());
        result = 37 * result + (this.idserie == null ? 0 : this.idserie.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        result = 37 * result + (this.numberReembolso == null ? 0 : this.numberReembolso.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the field; anything else is trimmed and parsed, so " 42 " stores 42,
        // while text of only spaces passes the empty check and then throws NumberFormatException.
        if ("idifinanceira".equalsIgnoreCase(attributeName))
            this.idifinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idserie".equalsIgnoreCase(attributeName))
            this.idserie = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberReembolso".equalsIgnoreCase(attributeName))
            this.numberReembolso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Looks up the factory by the value SESSION_FACTORY_NAME holds at call time and returns
        // its current session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
