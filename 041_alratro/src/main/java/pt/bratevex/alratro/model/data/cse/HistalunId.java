/*
 * Holds the composite key of Histalun, made of codeLectivo, codeCurso and codeAluno, and lets the
 * generic data-set layer read and write those parts by name. Attribute names are matched ignoring
 * case by getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which fits the
 * case-insensitive map built by HistalunIdFieldAttributes. getDefinitions returns that class's one
 * shared instance. getDataSetInstance and getSession both look up the Hibernate session factory
 * named by SESSION_FACTORY_NAME, so changing that static field moves both to another factory.
 * equals and hashCode use the same three fields.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Histalun},
 * hibernate sessionFactory alratro.
 *
 **/
public class HistalunId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistalunId>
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
         * These are the attribute names matched in getAttributeNoGraphNavigation and the setters.
         * The same strings are given to the definitions in HistalunIdFieldAttributes.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";

        /**
         * Returns a new list on each call, so a caller may change it without affecting anyone
         * else. Its order, CODELECTIVO, then CODECURSO, then CODEALUNO, is the order in which
         * getIdAsString joins the values.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances. Creating it here runs
     * HistalunIdFieldAttributes' static block, which builds the three definitions.
     */
    public static HistalunIdFieldAttributes FieldAttributes = new HistalunIdFieldAttributes();

    @Override
    public HistalunIdFieldAttributes getDefinitions() {
        return HistalunId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The enclosing instance passed to the superclass is the HistalunId that created this
         * Relations object. For FK() that is the shared dummy.
         */
        public Relations(String currentPath) {
            super(HistalunId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

    }

    /**
     * Relations is a non-static inner class and cannot be created without an enclosing HistalunId,
     * so FK() uses this instance. Its key fields stay null.
     */
    private static HistalunId dummyObj = new HistalunId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Builds a new Relations with a null current path on each call. The strings its methods
        // return come from buildPath in AbstractRelations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistalunId> getDataSet() {
        return HistalunId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistalunId> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call rather than caching one. It receives this
        // class, the session factory named by SESSION_FACTORY_NAME, the primary-key names joined
        // by commas, and the shared FieldAttributes.
        return new HibernateDataSet(HistalunId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case, so CODECURSO and codecurso both return codeCurso. Any other
     * name returns null, just as an unset field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        return null;
    }

    /**
     * Writes only the field whose name matches, ignoring case, and quietly ignores unknown names.
     * The value must already have the field's type: a Long passed for codeLectivo or a String for
     * codeCurso throws ClassCastException, while null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list on the first call. The method is synchronized so that concurrent first
        // callers all get one list. The same mutable list is returned every time, so entries a
        // caller adds are seen by all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Puts a comma before every entry except the first, so a list holding a and b gives a,b.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return HistalunIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistalunId.getPKFieldList();
    }

    /**
     * True only when the shared key-name list holds more than one entry.
     */
    public boolean isCompositePK() {
        return (HistalunId.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot is treated as a path into related beans and passed to
     * getAttributeAsStringParseBeanPath. A plain name is read directly. A null value becomes an
     * empty string and any other value is trimmed, so a codeLectivo of " X1 " gives "X1".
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
    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_ALUNO */
    private Long codeAluno;
    /**
     * Shared by all instances and null until getPKFieldList first runs, so read it through that
     * method.
     */
    private static java.util.List<String> pkFieldList;

    public HistalunId() {
    }

    public HistalunId(String codeLectivo, Long codeCurso, Long codeAluno) {
        this.codeLectivo = codeLectivo;
        this.codeCurso = codeCurso;
        this.codeAluno = codeAluno;
    }

    /**
     * Sets only codeCurso; codeLectivo and codeAluno stay null.
     */
    public HistalunId(Long codeCurso) {
        this.codeCurso = codeCurso;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * Each setter returns this so that calls can be chained, for example new
     * HistalunId().setCodeLectivo("A1").setCodeCurso(7L).
     */
    public HistalunId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public HistalunId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public HistalunId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    /**
     * Joins the three values with ':' in Fields.values() order, so A1, 7 and 12 give A1:7:12. The
     * separator depends on the buffer already holding text, so when codeLectivo is null or empty
     * no separator comes before the next value: null, 7, 12 gives 7:12.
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
        // The hex part comes from the content-based hashCode, so two keys with equal fields print
        // the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString forms of both keys. other must not be null, because its toString is
     * called. Java picks this overload only when the argument's static type is HistalunId; all
     * other calls go to equals(Object).
     */
    public boolean equals(HistalunId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HistalunId))
            return false;
        HistalunId castOther = (HistalunId) other;
        // Objects.equals treats two nulls as equal, so keys with the same parts missing compare
        // equal.
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeAluno, castOther.codeAluno);
    }

    @Override
    public int hashCode() {
        // Folds in each field as 37 * result plus the field's hash, counting null as 0. With all
        // three fields null the result is 17 * 37 * 37 * 37 = 861101. It uses the same fields as
        // equals, so equal keys get equal hashes.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        return result;
    }

    /**
     * Stores codeLectivo exactly as given. The two Long fields become null for null or an empty
     * string; otherwise the text is trimmed and parsed, so " 42 " gives 42L. Non-numeric text
     * makes Long.valueOf throw NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // getCurrentSession returns the session bound to the factory's current context instead of
        // opening a new one, so callers share it with other code in that context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
