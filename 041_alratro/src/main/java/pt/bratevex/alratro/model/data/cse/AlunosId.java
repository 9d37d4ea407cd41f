/*
 * Holds the two Long key parts, codeCurso and codeAluno, of an Alunos row. They are reachable
 * through typed getters, chained setters and name-based access that matches attribute names
 * case-insensitively. The object setter, text setter, string getter and getIdAsString all read or
 * write the same two fields, so a new key part must be added to each of those blocks as well as to
 * Fields and AlunosIdFieldAttributes. Every instance shares the static definitions object, a dummy
 * instance that hosts Relations, and the lazily built primary-key name list. Data access goes
 * through a HibernateDataSet or the current session of the factory named alratro.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Alunos},
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunosId>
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
         * These constants must equal the private field names, because the name-based accessors
         * below compare against the same literals.
         */
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";

        /**
         * Builds a new list on each call, in the order codeCurso then codeAluno; getIdAsString
         * relies on this order for the position of each part.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to every data set this
     * class creates.
     */
    public static AlunosIdFieldAttributes FieldAttributes = new AlunosIdFieldAttributes();

    @Override
    public AlunosIdFieldAttributes getDefinitions() {
        return AlunosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Needs an enclosing AlunosId instance, which is why FK goes through the static dummy
         * object.
         */
        public Relations(String currentPath) {
            super(AlunosId.this, currentPath);
        }

        /**
         * Appends "codeCurso" to the current path through the inherited buildPath, giving a
         * criteria path string.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

    }

    /**
     * Serves only as the enclosing instance for the Relations that FK returns; its fields are
     * never set.
     */
    private static AlunosId dummyObj = new AlunosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path, so path building starts at this bean with no parent prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunosId> getDataSet() {
        return AlunosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunosId> getDataSetInstance() {
        // Builds a new data set on each call from the alratro session factory, the comma-joined
        // key names and the shared definitions.
        return new HibernateDataSet(AlunosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the field whose name matches in any case. Null comes back both for an unset field
     * and for an unknown name.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        return null;
    }

    /**
     * The value is cast to Long, so any other type throws ClassCastException. A null value clears
     * the field, and an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation stops two first callers from building two lists. Callers get
        // the shared static list itself, so a change by one caller is seen by all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces; ["a.b", "c"] gives "a.b,c", and an empty list
     * gives "".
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
        return AlunosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AlunosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AlunosId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Plain names go through getAttribute, where
     * null becomes "" and any other value is trimmed. A null name throws NullPointerException at
     * contains.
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

    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_ALUNO */
    private Long codeAluno;
    private static java.util.List<String> pkFieldList;

    public AlunosId() {
    }

    public AlunosId(Long codeCurso, Long codeAluno) {
        this.codeCurso = codeCurso;
        this.codeAluno = codeAluno;
    }

    /**
     * Sets only codeCurso and leaves codeAluno null.
     */
    public AlunosId(Long codeCurso) {
        this.codeCurso = codeCurso;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    /**
     * Returns this so calls can be chained, as in new
     * AlunosId().setCodeCurso(1L).setCodeAluno(2L).
     */
    public AlunosId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public AlunosId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    /**
     * Appends ':' only when the buffer is already non-empty. codeCurso 12 with codeAluno 345 gives
     * "12:345", and a null codeAluno gives "12:". A null codeCurso with codeAluno 345 gives just
     * "345".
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
        // The hex hashCode depends only on the two fields, so equal keys print the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is picked only when the argument's static type is AlunosId. It compares
     * toString output, which covers the class name, hashCode and both values, and a null argument
     * throws NullPointerException.
     */
    public boolean equals(AlunosId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AlunosId))
            return false;
        AlunosId castOther = (AlunosId) other;
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeAluno, castOther.codeAluno);
    }

    @Override
    public int hashCode() {
        // With codeCurso 1 and codeAluno 2 this gives 37*17+1 = 630, then 37*630+2 = 23312; a null
        // part adds 0.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        return result;
    }

    /**
     * Null or "" clears the field; other text is trimmed and parsed, so non-numeric text makes
     * Long.valueOf throw NumberFormatException. Unknown names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns Hibernate's current session for the alratro factory, so it depends on whatever
     * context binds that session.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
