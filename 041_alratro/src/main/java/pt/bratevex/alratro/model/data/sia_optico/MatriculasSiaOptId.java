/*
 * Holds the two-column key of MatriculasSiaOpt, codeLectivo and numberMatricula, with the same
 * name-based get and set machinery as the other beans, so generic code can read and fill it. Value
 * equality comes from equals(Object) and hashCode, which both use exactly these two fields, so the
 * key behaves consistently in hash-based collections and as a Hibernate identifier. getIdAsString
 * gives a colon-joined text form. Static helpers create data sets and criteria-path builders
 * through the alratro session factory.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link MatriculasSiaOpt},
 * hibernate sessionFactory alratro.
 *
 **/
public class MatriculasSiaOptId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MatriculasSiaOptId>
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
         * This order sets the order of getIdAsString output: codeLectivo first, then
         * numberMatricula.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String NUMBERMATRICULA = "numberMatricula";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(NUMBERMATRICULA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every key instance and handed to each new data set.
     */
    public static MatriculasSiaOptIdFieldAttributes FieldAttributes = new MatriculasSiaOptIdFieldAttributes();

    @Override
    public MatriculasSiaOptIdFieldAttributes getDefinitions() {
        return MatriculasSiaOptId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Receives a parent's path when reached through a relation, or null from FK(); the two
         * methods below extend that path with a field name.
         */
        public Relations(String currentPath) {
            super(MatriculasSiaOptId.this, currentPath);
        }

        /**
         * Path to the codeLectivo column, built by the inherited buildPath from the path given to
         * the constructor.
         */
        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String NUMBERMATRICULA() {
            return buildPath("numberMatricula");
        }

    }

    /**
     * Serves only as the enclosing instance that the inner Relations class needs in FK().
     */
    private static MatriculasSiaOptId dummyObj = new MatriculasSiaOptId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<MatriculasSiaOptId> getDataSet() {
        return MatriculasSiaOptId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MatriculasSiaOptId> getDataSetInstance() {
        // The key string comes from getPKFieldListAsString and is joined from whatever
        // getPKFieldList holds.
        return new HibernateDataSet(MatriculasSiaOptId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case; an unknown name returns null, just like a known field
     * whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            return this.numberMatricula;
        return null;
    }

    /**
     * The value must already be a String or a Long respectively, or the cast throws
     * ClassCastException; an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            this.numberMatricula = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // No names are added, so the shared list stays empty unless a caller adds to it, and
        // isCompositePK then returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas, so an empty list gives an empty string.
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
        return MatriculasSiaOptIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MatriculasSiaOptId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (MatriculasSiaOptId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited path parser; otherwise null becomes "" and other values
     * are trimmed toString() text.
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

    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column NR_MATRICULA */
    private Long numberMatricula;
    private static java.util.List<String> pkFieldList;

    public MatriculasSiaOptId() {
    }

    /**
     * Fills both key parts at once, for example when building a key to look a row up.
     */
    public MatriculasSiaOptId(String codeLectivo, Long numberMatricula) {
        this.codeLectivo = codeLectivo;
        this.numberMatricula = numberMatricula;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public MatriculasSiaOptId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getNumberMatricula() {
        return this.numberMatricula;
    }

    public MatriculasSiaOptId setNumberMatricula(Long numberMatricula) {
        this.numberMatricula = numberMatricula;
        return this;
    }

    /**
     * Joins the text of each field in Fields order with ':', e.g. codeLectivo "A1" and
     * numberMatricula 42 give "A1:42". A separator is written only when the buffer already holds
     * text, so a null or blank codeLectivo gives just "42".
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
        // hashCode here depends only on the two fields, so keys with equal values produce
        // identical text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.NUMBERMATRICULA).append("='").append(getNumberMatricula()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload that compares toString() text; because the text holds the class name, the
     * field-based hash and the values, two keys of the same class with equal fields match. A null
     * argument throws NullPointerException.
     */
    public boolean equals(MatriculasSiaOptId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference shortcut comes first, then instanceof, which also rejects null; fields
        // are compared with Objects.equals, so two null values count as equal.
        if (this == other)
            return true;
        if (!(other instanceof MatriculasSiaOptId))
            return false;
        MatriculasSiaOptId castOther = (MatriculasSiaOptId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.numberMatricula, castOther.numberMatricula);
    }

    @Override
    public int hashCode() {
        // The 17/37 combination with a null field counting as 0; e.g. codeLectivo null and
        // numberMatricula 5L give 37*17 = 629, then 37*629 + 5 = 23278. It reads the same fields
        // as equals, so equal keys get equal hashes.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.numberMatricula == null ? 0 : this.numberMatricula.hashCode());
        return result;
    }

    /**
     * codeLectivo is stored as given. numberMatricula is null for null or "", and otherwise is the
     * trimmed text parsed with Long.valueOf, which throws NumberFormatException on non-numeric
     * input.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("numberMatricula".equalsIgnoreCase(attributeName))
            this.numberMatricula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Uses the session bound to the alratro factory's current context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
