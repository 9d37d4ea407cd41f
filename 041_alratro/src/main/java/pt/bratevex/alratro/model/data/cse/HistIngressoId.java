/*
 * Holds the two-part key of a HistIngresso row, idAluno and idIngresso, and exposes it through
 * typed getters, chainable setters and the framework's name-based attribute access. Callers can
 * read or write either part by name, matched ignoring case, either as an object or from a string.
 * getIdAsString joins both parts into one colon-separated text. equals and hashCode compare the
 * two values, so equal keys behave as the same key in hash-based collections. The static side
 * supplies a Relations builder for criteria paths, a HibernateDataSet bound to the alratro session
 * factory, and the shared HistIngressoIdFieldAttributes metadata.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link HistIngresso},
 * hibernate sessionFactory alratro.
 *
 **/
public class HistIngressoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistIngressoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDALUNO = "idAluno";
        public static final String IDINGRESSO = "idIngresso";

        /**
         * Returns a new list on each call, in the order idAluno then idIngresso. getIdAsString
         * relies on this order for the layout of its text.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDALUNO);
            _fields.add(IDINGRESSO);
            return _fields;
        }
    }

    /**
     * A single metadata instance is shared by all HistIngressoId objects, and both getDefinitions
     * and getDataSetInstance hand out this same object.
     */
    public static HistIngressoIdFieldAttributes FieldAttributes = new HistIngressoIdFieldAttributes();

    @Override
    public HistIngressoIdFieldAttributes getDefinitions() {
        return HistIngressoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(HistIngressoId.this, currentPath);
        }

        /**
         * Each of these methods returns the current path extended by the attribute name through
         * buildPath, for use in criteria on this key.
         */
        public String IDALUNO() {
            return buildPath("idAluno");
        }

        public String IDINGRESSO() {
            return buildPath("idIngresso");
        }

    }

    /**
     * This static instance serves as the enclosing object that the inner Relations class needs,
     * and it is created once during class initialization.
     */
    private static HistIngressoId dummyObj = new HistIngressoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a path with a null current path, which the chained methods then extend with
        // attribute names.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistIngressoId> getDataSet() {
        return HistIngressoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistIngressoId> getDataSetInstance() {
        // Creates a new data set on every call, passing the entity class, the alratro session
        // factory, the key names joined by commas and the shared attribute definitions.
        return new HibernateDataSet(HistIngressoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched ignoring case, so "IDALUNO" also returns idAluno. An unknown name
        // returns null rather than failing.
        if ("idAluno".equalsIgnoreCase(attributeName))
            return this.idAluno;
        if ("idIngresso".equalsIgnoreCase(attributeName))
            return this.idIngresso;
        return null;
    }

    /**
     * The value is cast to Long, so any other type throws ClassCastException. A null value clears
     * the field, and an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = (Long) attributeValue;
        if ("idIngresso".equalsIgnoreCase(attributeName))
            this.idIngresso = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily under the class lock, so concurrent first calls create only
        // one instance. Callers receive that shared, mutable list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, writing a comma before every entry except the
     * first; for example, names a and b give "a,b".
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
        return HistIngressoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistIngressoId.getPKFieldList();
    }

    /**
     * Returns true only when more than one key name is listed.
     */
    public boolean isCompositePK() {
        return (HistIngressoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "x.y" go to the inherited path parser instead of a direct lookup. A
        // null name fails here with NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string and any other value is trimmed, so a plain name
        // does not yield null.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idAluno;
    private Long idIngresso;
    private static java.util.List<String> pkFieldList;

    public HistIngressoId() {
    }

    public HistIngressoId(Long idAluno, Long idIngresso) {
        this.idAluno = idAluno;
        this.idIngresso = idIngresso;
    }

    public Long getIdAluno() {
        return this.idAluno;
    }

    /**
     * Returns this so that setters can be chained, e.g. new
     * HistIngressoId().setIdAluno(1L).setIdIngresso(2L).
     */
    public HistIngressoId setIdAluno(Long idAluno) {
        this.idAluno = idAluno;
        return this;
    }

    public Long getIdIngresso() {
        return this.idIngresso;
    }

    public HistIngressoId setIdIngresso(Long idIngresso) {
        this.idIngresso = idIngresso;
        return this;
    }

    /**
     * Joins both parts with ':' in Fields order, e.g. idAluno 1 and idIngresso 2 give "1:2". A
     * null part contributes an empty string, and the separator is written only once the buffer is
     * non-empty, so a null idAluno with idIngresso 2 gives "2".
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
        // The text includes the class name, the value-based hash code in hex and both key values,
        // so two keys with equal values give equal text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDALUNO).append("='").append(getIdAluno()).append("' ");
        buffer.append(Fields.IDINGRESSO).append("='").append(getIdIngresso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload compares toString output, which is built from the two values and the
     * value-based hashCode. It therefore agrees with equals(Object) for non-null arguments of this
     * class, while a null argument throws NullPointerException.
     */
    public boolean equals(HistIngressoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HistIngressoId))
            return false;
        HistIngressoId castOther = (HistIngressoId) other;
        // Objects.equals treats two nulls as equal, so two keys with both parts unset are equal.
        return java.util.Objects.equals(this.idAluno, castOther.idAluno)
            && java.util.Objects.equals(this.idIngresso, castOther.idIngresso);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 combination, with a null part counting as 0. For idAluno 1 and idIngresso
        // 2: 17*37+1 = 630, then 630*37+2 = 23312.
        int result = 17;
        result = 37 * result + (this.idAluno == null ? 0 : this.idAluno.hashCode());
        result = 37 * result + (this.idIngresso == null ? 0 : this.idIngresso.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty input clears the field. Otherwise the trimmed text goes to
        // Long.valueOf, so non-numeric or whitespace-only text throws NumberFormatException.
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idIngresso".equalsIgnoreCase(attributeName))
            this.idIngresso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
