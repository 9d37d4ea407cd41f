/*
 * Represents the two-part key of a FuncEdificio row, a building code and an employee code held as
 * Longs, and exposes it to the generic data layer by attribute name. String-based getters and
 * setters match names case-insensitively and convert between Long values and trimmed text. The
 * order in Fields.values() is what FuncEdificio relies on when it joins and splits the key as
 * colon-separated text. Relations builds criteria paths from a shared placeholder object, and
 * equals and hashCode compare both codes by value.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link FuncEdificio},
 * hibernate sessionFactory alratro.
 *
 **/
public class FuncEdificioId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<FuncEdificioId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEEDIFICIO = "codeEdificio";
        public static final String CODEFUNCIONARIO = "codeFuncionario";

        /**
         * Builds a fresh list each call; the order, codeEdificio then codeFuncionario, decides
         * which part of a text such as '4:9' fills which field in
         * FuncEdificio.setAttributeFromString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEDIFICIO);
            _fields.add(CODEFUNCIONARIO);
            return _fields;
        }
    }

    public static FuncEdificioIdFieldAttributes FieldAttributes = new FuncEdificioIdFieldAttributes();

    @Override
    public FuncEdificioIdFieldAttributes getDefinitions() {
        return FuncEdificioId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(FuncEdificioId.this, currentPath);
        }

        public String CODEEDIFICIO() {
            return buildPath("codeEdificio");
        }

        public String CODEFUNCIONARIO() {
            return buildPath("codeFuncionario");
        }

    }

    /**
     * Carries no key data; it exists only so the static FK method has an outer object through
     * which to create the inner Relations class.
     */
    private static FuncEdificioId dummyObj = new FuncEdificioId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<FuncEdificioId> getDataSet() {
        return FuncEdificioId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<FuncEdificioId> getDataSetInstance() {
        // A new HibernateDataSet is built on every call, using the factory named by
        // SESSION_FACTORY_NAME, the comma-joined key names and the shared definitions.
        return new HibernateDataSet(FuncEdificioId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so 'CODEFUNCIONARIO' reads codeFuncionario; any other name
        // returns null.
        if ("codeEdificio".equalsIgnoreCase(attributeName))
            return this.codeEdificio;
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            return this.codeFuncionario;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values are cast straight to Long, so passing a value of another type throws
        // ClassCastException; an unmatched name changes nothing.
        if ("codeEdificio".equalsIgnoreCase(attributeName))
            this.codeEdificio = (Long) attributeValue;
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily on the first call; the synchronized modifier keeps two first callers from
        // each creating a list.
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
        return FuncEdificioIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return FuncEdificioId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (FuncEdificioId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must be non-null. Dotted paths are resolved by the inherited parser, and a
        // null value is returned as "" while other values are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEdificio;
    private Long codeFuncionario;
    private static java.util.List<String> pkFieldList;

    public FuncEdificioId() {
    }

    public FuncEdificioId(Long codeEdificio, Long codeFuncionario) {
        this.codeEdificio = codeEdificio;
        this.codeFuncionario = codeFuncionario;
    }

    public Long getCodeEdificio() {
        return this.codeEdificio;
    }

    public FuncEdificioId setCodeEdificio(Long codeEdificio) {
        this.codeEdificio = codeEdificio;
        return this;
    }

    public Long getCodeFuncionario() {
        return this.codeFuncionario;
    }

    public FuncEdificioId setCodeFuncionario(Long codeFuncionario) {
        this.codeFuncionario = codeFuncionario;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Fields are joined with ':' in Fields.values() order, so codes 2 and 3 give '2:3'; a null
        // code contributes no text.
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
        // The hash in the text comes from the value-based hashCode, so codes 2 and 3 always print
        // as '...FuncEdificioId@5b36 [codeEdificio='2' codeFuncionario='3' ]'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEDIFICIO).append("='").append(getCodeEdificio()).append("' ");
        buffer.append(Fields.CODEFUNCIONARIO).append("='").append(getCodeFuncionario()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(FuncEdificioId other) {
        // The compared strings depend only on the class and both codes, so keys with the same
        // codes are equal; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof FuncEdificioId))
            return false;
        FuncEdificioId castOther = (FuncEdificioId) other;
        // Objects.equals treats two null codes as equal, so two keys created with the no-argument
        // constructor are equal.
        return java.util.Objects.equals(this.codeEdificio, castOther.codeEdificio)
            && java.util.Objects.equals(this.codeFuncionario, castOther.codeFuncionario);
    }

    @Override
    public int hashCode() {
        // A null code counts as 0. For codes 2 and 3: 17*37+2 = 631, then 631*37+3 = 23350.
        int result = 17;
        result = 37 * result + (this.codeEdificio == null ? 0 : this.codeEdificio.hashCode());
        result = 37 * result + (this.codeFuncionario == null ? 0 : this.codeFuncionario.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty text clears the code. Other text is trimmed before parsing, so ' 9
        // ' gives 9, while blank or non-numeric text throws NumberFormatException.
        if ("codeEdificio".equalsIgnoreCase(attributeName))
            this.codeEdificio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeFuncionario".equalsIgnoreCase(attributeName))
            this.codeFuncionario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the alratro factory; no transaction is begun here, so
        // callers manage one themselves.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
