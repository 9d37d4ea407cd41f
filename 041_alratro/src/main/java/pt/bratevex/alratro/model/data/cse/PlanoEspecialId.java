/*
 * Holds the three Long parts of the PlanoEspecial composite key and exposes them through typed
 * fluent setters and through name-based access for the generic dataset layer.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString each match a name
 * case-insensitively against the three property names and ignore any other name. Equality and
 * hashing use all three values, and getIdAsString joins them with ':' in the order of
 * Fields.values(). getDataSetInstance wraps the "alratro" session factory, the key-name list and
 * the shared FieldAttributes in a new HibernateDataSet.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link PlanoEspecial},
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoEspecialId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoEspecialId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECURSO = "codeCurso";
        public static final String CODEPESPECIAL = "codePespecial";
        public static final String CODEPLANO = "codePlano";

        /**
         * Fixed order codeCurso, codePespecial, codePlano, which getIdAsString uses to lay out the
         * key; a fresh list is built on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEPESPECIAL);
            _fields.add(CODEPLANO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed into every dataset from
     * getDataSetInstance; creating it initialises PlanoEspecialIdFieldAttributes and its static
     * definitions.
     */
    public static PlanoEspecialIdFieldAttributes FieldAttributes = new PlanoEspecialIdFieldAttributes();

    @Override
    public PlanoEspecialIdFieldAttributes getDefinitions() {
        return PlanoEspecialId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class tied to the enclosing key instance; currentPath is the prefix each accessor
         * extends through buildPath.
         */
        public Relations(String currentPath) {
            super(PlanoEspecialId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEPESPECIAL() {
            return buildPath("codePespecial");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

    }

    /**
     * Created during class initialisation only to serve as the enclosing instance FK() needs.
     */
    private static PlanoEspecialId dummyObj = new PlanoEspecialId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path, making this the starting point of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoEspecialId> getDataSet() {
        return PlanoEspecialId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoEspecialId> getDataSetInstance() {
        // Builds a new dataset on each call; its key argument is the comma-joined text from
        // getPKFieldListAsString.
        return new HibernateDataSet(PlanoEspecialId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * An unknown name and an unset field both give null, so callers cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codePespecial".equalsIgnoreCase(attributeName))
            return this.codePespecial;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        return null;
    }

    /**
     * The names are distinct, so at most one assignment runs; the value must be a Long or null, or
     * the cast throws ClassCastException (an Integer is rejected), and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codePespecial".equalsIgnoreCase(attributeName))
            this.codePespecial = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily creates the shared list under the class lock; it starts empty and this method
        // adds nothing, so with the list untouched the key string is empty and isCompositePK is
        // false. Callers get the live list, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Commas go only between names: [a, b] gives "a,b", and an empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlanoEspecialIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoEspecialId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only for two or more key names; one name or none gives false.
        return (PlanoEspecialId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; attributeName must not be null, since
        // contains would throw.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed text, e.g. a codePlano of 7 gives "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCurso;
    private Long codePespecial;
    private Long codePlano;
    private static java.util.List<String> pkFieldList;

    public PlanoEspecialId() {
    }

    /**
     * Sets all three key parts at once; nulls are stored as given.
     */
    public PlanoEspecialId(Long codeCurso, Long codePespecial, Long codePlano) {
        this.codeCurso = codeCurso;
        this.codePespecial = codePespecial;
        this.codePlano = codePlano;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public PlanoEspecialId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodePespecial() {
        return this.codePespecial;
    }

    public PlanoEspecialId setCodePespecial(Long codePespecial) {
        this.codePespecial = codePespecial;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public PlanoEspecialId setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            // The ':' is added only once the buffer has text and a null part renders as "", so
            // leading null parts leave no separator: parts null, 4, 7 give "4:7", while 1, 4, 7
            // give "1:4:7".
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hex value is the field-based hashCode below, not an identity hash, so keys with
        // equal parts print identically.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEPESPECIAL).append("='").append(getCodePespecial()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen only when the argument's static type is PlanoEspecialId; equal parts yield
     * equal toString text, so it agrees with equals(Object). other must not be null.
     */
    public boolean equals(PlanoEspecialId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlanoEspecialId))
            return false;
        PlanoEspecialId castOther = (PlanoEspecialId) other;
        // Objects.equals treats two nulls as equal, so keys with the same null part still match.
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codePespecial, castOther.codePespecial)
            && java.util.Objects.equals(this.codePlano, castOther.codePlano);
    }

    @Override
    public int hashCode() {
        // Folds the same three fields equals uses, counting null as 0, so equal keys hash alike;
        // all nulls give 17·37³ = 861101.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codePespecial == null ? 0 : this.codePespecial.hashCode());
        result = 37 * result + (this.codePlano == null ? 0 : this.codePlano.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the part; otherwise the text is trimmed and parsed, so " 42 " gives
        // 42, while whitespace-only or non-numeric text throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePespecial".equalsIgnoreCase(attributeName))
            this.codePespecial = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // getCurrentSession takes the session from the factory's configured current-session
        // context instead of opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
