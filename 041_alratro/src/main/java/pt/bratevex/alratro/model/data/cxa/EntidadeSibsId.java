/*
 * Models the two-part key, entidade plus idIfinanceira, that identifies an EntidadeSibs row, and
 * exposes it through the generic bean interface used for Hibernate data sets. Callers can read and
 * write the parts through typed accessors or by attribute name: setAttribute takes Long values,
 * setAttributeFromString takes text, and getIdAsString flattens both parts into one
 * colon-separated string. Static helpers build a HibernateDataSet over the session factory named
 * by SESSION_FACTORY_NAME and Relations objects for criteria paths. The shared FieldAttributes
 * instance supplies the attribute definitions. equals(Object) and hashCode both derive from the
 * same two fields, so equal keys hash alike.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link EntidadeSibs},
 * hibernate sessionFactory alratro.
 *
 **/
public class EntidadeSibsId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EntidadeSibsId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ENTIDADE = "entidade";
        public static final String IDIFINANCEIRA = "idIfinanceira";

        /**
         * Returns a fresh list on each call, in the fixed order entidade then idIfinanceira.
         * getIdAsString relies on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ENTIDADE);
            _fields.add(IDIFINANCEIRA);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance and by each data set built in
     * getDataSetInstance.
     */
    public static EntidadeSibsIdFieldAttributes FieldAttributes = new EntidadeSibsIdFieldAttributes();

    @Override
    public EntidadeSibsIdFieldAttributes getDefinitions() {
        return EntidadeSibsId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EntidadeSibsId.this, currentPath);
        }

        public String ENTIDADE() {
            return buildPath("entidade");
        }

        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

    }

    /**
     * Exists only to serve as the enclosing instance that the inner Relations class needs. FK uses
     * it with no base path.
     */
    private static EntidadeSibsId dummyObj = new EntidadeSibsId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EntidadeSibsId> getDataSet() {
        return EntidadeSibsId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EntidadeSibsId> getDataSetInstance() {
        // Creates a new data set on every call and resolves the session factory by name at call
        // time. SESSION_FACTORY_NAME is not final, so reassigning it changes the factory used by
        // later calls.
        return new HibernateDataSet(EntidadeSibsId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and returns null for any other name, which is the same result as
     * for a key part that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("entidade".equalsIgnoreCase(attributeName))
            return this.entidade;
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        return null;
    }

    /**
     * Unknown names are ignored. A value that is not a Long throws ClassCastException, and null
     * clears the part.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("entidade".equalsIgnoreCase(attributeName))
            this.entidade = (Long) attributeValue;
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily and shared by all instances; the method is synchronized so two threads
        // cannot both create it. The live list is returned, so anything a caller adds changes
        // getPKFieldListAsString and isCompositePK for every instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, so a list of a and b yields "a,b" and an empty list
        // yields an empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EntidadeSibsIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EntidadeSibsId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EntidadeSibsId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser. Plain names are read through getAttribute;
        // null becomes an empty string and other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long entidade;
    private Long idIfinanceira;
    private static java.util.List<String> pkFieldList;

    public EntidadeSibsId() {
    }

    public EntidadeSibsId(Long entidade, Long idIfinanceira) {
        this.entidade = entidade;
        this.idIfinanceira = idIfinanceira;
    }

    public Long getEntidade() {
        return this.entidade;
    }

    public EntidadeSibsId setEntidade(Long entidade) {
        this.entidade = entidade;
        return this;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    public EntidadeSibsId setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the parts with ':' in Fields.values order: entidade 5 and idIfinanceira 12 give
        // "5:12", and a null idIfinanceira gives "5:". A null entidade leaves the buffer empty, so
        // no separator is added and the result is just "12".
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
        // With entidade 5 and idIfinanceira 12 the output is the class name followed by "@5bae
        // [entidade='5' idIfinanceira='12' ]", since hashCode is 23470, which is 5bae in hex.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ENTIDADE).append("='").append(getEntidade()).append("' ");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is EntidadeSibsId. It compares
     * the toString text, which holds the class name, hashCode and both parts, and throws
     * NullPointerException for a null argument.
     */
    public boolean equals(EntidadeSibsId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EntidadeSibsId))
            return false;
        EntidadeSibsId castOther = (EntidadeSibsId) other;
        // Objects.equals treats two null parts as equal, which matches hashCode's use of 0 for
        // null.
        return java.util.Objects.equals(this.entidade, castOther.entidade)
            && java.util.Objects.equals(this.idIfinanceira, castOther.idIfinanceira);
    }

    @Override
    public int hashCode() {
        // For entidade 5 and idIfinanceira 12: 37*17+5 = 634, then 37*634+12 = 23470. For small
        // non-negative numbers a Long's hashCode equals its value.
        int result = 17;
        result = 37 * result + (this.entidade == null ? 0 : this.entidade.hashCode());
        result = 37 * result + (this.idIfinanceira == null ? 0 : this.idIfinanceira.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the part; otherwise the text is trimmed and parsed, so " 7 "
        // becomes 7. Non-numeric text throws NumberFormatException, and so does text made only of
        // spaces, because the empty check runs before trimming.
        if ("entidade".equalsIgnoreCase(attributeName))
            this.entidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session as Hibernate's getCurrentSession defines it. No
        // transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
