/*
 * Holds the two Long parts of the Emolumes composite key and exposes them through the generic
 * attribute API of AbstractBeanRelationsAttributes. That API covers name-based getters and
 * setters, string conversion and a Relations builder for criteria paths. Names are matched
 * case-insensitively against codeEmolume and codePreco; unknown names are ignored on write and
 * give null from getAttributeNoGraphNavigation. Static helpers create a HibernateDataSet or fetch
 * the current Session on the alratro session factory, passing the metadata held in
 * FieldAttributes. equals and hashCode depend only on the two key values.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Emolumes},
 * hibernate sessionFactory alratro.
 *
 **/
public class EmolumesId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EmolumesId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEEMOLUME = "codeEmolume";
        public static final String CODEPRECO = "codePreco";

        /**
         * Builds a new list on every call, always in the order codeEmolume then codePreco;
         * getIdAsString relies on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEMOLUME);
            _fields.add(CODEPRECO);
            return _fields;
        }
    }

    /**
     * Single shared metadata instance; creating it also runs the static initializer of
     * EmolumesIdFieldAttributes.
     */
    public static EmolumesIdFieldAttributes FieldAttributes = new EmolumesIdFieldAttributes();

    @Override
    public EmolumesIdFieldAttributes getDefinitions() {
        return EmolumesId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EmolumesId.this, currentPath);
        }

        public String CODEEMOLUME() {
            return buildPath("codeEmolume");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this throwaway object supplies
     * it for FK().
     */
    private static EmolumesId dummyObj = new EmolumesId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, unlike nested Relations objects, which receive the path
        // built by their parent.
        return dummyObj.new Relations(null);
    }

    public IDataSet<EmolumesId> getDataSet() {
        return EmolumesId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EmolumesId> getDataSetInstance() {
        // A new data set is built on each call; the key string passed here comes from
        // getPKFieldListAsString, which is empty while the key list has no entries.
        return new HibernateDataSet(EmolumesId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeEmolume".equalsIgnoreCase(attributeName))
            return this.codeEmolume;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        return null;
    }

    /**
     * Casts straight to Long, so a value of another type throws ClassCastException; a null value
     * clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeEmolume".equalsIgnoreCase(attributeName))
            this.codeEmolume = (Long) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock and nothing is added to it here, so it
        // starts empty and isCompositePK returns false. The same mutable list object is returned
        // to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas, e.g. [a, b] gives "a,b"; an empty list gives an empty
        // string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EmolumesIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EmolumesId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EmolumesId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths are resolved by the inherited bean-path parser; plain names are read and
        // rendered trimmed, with null shown as an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEmolume;
    private Long codePreco;
    private static java.util.List<String> pkFieldList;

    public EmolumesId() {
    }

    public EmolumesId(Long codeEmolume, Long codePreco) {
        this.codeEmolume = codeEmolume;
        this.codePreco = codePreco;
    }

    public Long getCodeEmolume() {
        return this.codeEmolume;
    }

    public EmolumesId setCodeEmolume(Long codeEmolume) {
        this.codeEmolume = codeEmolume;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public EmolumesId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the parts with ':' in Fields order, e.g. 1 and 2 give "1:2". A separator is only
        // added once the buffer holds something, so null then 2 gives "2".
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
        buffer.append(Fields.CODEEMOLUME).append("='").append(getCodeEmolume()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString forms, which include the class name, the hash code and both values, so
     * keys with equal values of the same class compare equal.
     */
    public boolean equals(EmolumesId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof EmolumesId))
            return false;
        EmolumesId castOther = (EmolumesId) other;
        return java.util.Objects.equals(this.codeEmolume, castOther.codeEmolume)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco);
    }

    @Override
    public int hashCode() {
        // Example: codeEmolume 1 and codePreco 2 give 37*17+1 = 630, then 37*630+2 = 23312; a null
        // part contributes 0.
        int result = 17;
        result = 37 * result + (this.codeEmolume == null ? 0 : this.codeEmolume.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or empty string clears the field; otherwise the trimmed text is parsed, so " 42 "
        // becomes 42, while blank or non-numeric text throws NumberFormatException.
        if ("codeEmolume".equalsIgnoreCase(attributeName))
            this.codeEmolume = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session from the alratro factory's current-session context; no transaction
        // is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
