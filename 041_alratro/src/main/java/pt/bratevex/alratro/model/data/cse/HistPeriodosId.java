/*
 * Models the four-part composite key of HistPeriodos: two Long values and two String values. The
 * values are read and written through typed getters and fluent setters, or by name through
 * getAttribute, setAttribute and setAttributeFromString, where names match ignoring case. The
 * static FieldAttributes instance supplies the attribute definitions. FK() yields a Relations
 * object that turns attribute names into criteria path strings. getDataSetInstance wraps the class
 * in a HibernateDataSet bound to the session factory named by SESSION_FACTORY_NAME. equals(Object)
 * and hashCode compare all four values, and getIdAsString joins them with colons.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link HistPeriodos},
 * hibernate sessionFactory alratro.
 *
 **/
public class HistPeriodosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistPeriodosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call, always in the order aluno, curso, duracao, lectivo;
         * getIdAsString relies on this order for its segments.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(CODEDURACAO);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * One shared definitions instance for the class; getDefinitions returns it and
     * getDataSetInstance passes it to every data set it creates.
     */
    public static HistPeriodosIdFieldAttributes FieldAttributes = new HistPeriodosIdFieldAttributes();

    @Override
    public HistPeriodosIdFieldAttributes getDefinitions() {
        return HistPeriodosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds these relations to the enclosing instance; each accessor below hands its
            // attribute name to the inherited buildPath, along with the path given here.
            super(HistPeriodosId.this, currentPath);
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Exists so that the static FK method has an enclosing instance, which it needs to create the
     * inner Relations class.
     */
    private static HistPeriodosId dummyObj = new HistPeriodosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts the relations with a null current path, and every call returns a new Relations
        // object.
        return dummyObj.new Relations(null);
    }

    public IDataSet<HistPeriodosId> getDataSet() {
        return HistPeriodosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<HistPeriodosId> getDataSetInstance() {
        // Creates a new data set on each call, passing the class, the named session factory, the
        // comma-joined key names from getPKFieldListAsString and the shared definitions.
        return new HibernateDataSet(HistPeriodosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case; an unknown name returns null, just like a known field that is
     * unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * The checks are independent ifs, so only a matching name changes a field and an unknown name
     * is ignored. The cast throws ClassCastException if the value has the wrong type, for example
     * an Integer passed for codeAluno.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create only one list. The list starts empty
        // and this class adds no names to it. Every caller gets the same list instance, so
        // anything added to it is seen by all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas, placing one between each pair; for example ["a","b"] gives
     * "a,b". An empty list yields an empty string.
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
        return HistPeriodosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return HistPeriodosId.getPKFieldList();
    }

    /**
     * True only when the key list holds two or more names.
     */
    public boolean isCompositePK() {
        return (HistPeriodosId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names are passed to the inherited path parser. Otherwise a null value becomes "", and
     * any other value is its toString with surrounding spaces trimmed. A null attributeName throws
     * NullPointerException at contains.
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

    /** column CD_ALUNO */
    private Long codeAluno;
    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_DURACAO */
    private String codeDuracao;
    /** column CD_LECTIVO */
    private String codeLectivo;
    /**
     * Created lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public HistPeriodosId() {
    }

    public HistPeriodosId(Long codeAluno, Long codeCurso, String codeDuracao, String codeLectivo) {
        this.codeAluno = codeAluno;
        this.codeCurso = codeCurso;
        this.codeDuracao = codeDuracao;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public HistPeriodosId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public HistPeriodosId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public HistPeriodosId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public HistPeriodosId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    /**
     * Appends a colon only once the buffer is non-empty. For example, codeAluno 123, codeCurso 9,
     * codeDuracao S1 and codeLectivo L1 give "123:9:S1:L1". If codeAluno is null, no leading
     * segment is written, so the result is "9:S1:L1". A null in a later field leaves an empty
     * segment, as in "123::S1:L1".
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
        // The hex number comes from the value-based hashCode below, so two ids with equal values
        // print identical strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that is chosen when the argument's static type is HistPeriodosId. It compares the
     * toString output, which holds the class name, the hash and the four values. A null argument
     * throws NullPointerException.
     */
    public boolean equals(HistPeriodosId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HistPeriodosId))
            return false;
        HistPeriodosId castOther = (HistPeriodosId) other;
        // Objects.equals treats two nulls as equal, so ids with the same fields unset compare
        // equal.
        return java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the usual seed 17 and multiplier 37, and a null field adds
        // 0. This keeps the hash consistent with equals(Object), since equal fields give equal
        // hashes.
        int result = 17;
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    /**
     * For the Long fields, null or "" clear the field, and any other text is trimmed and parsed,
     * so " 42 " becomes 42. Text of only spaces passes the "" check, becomes empty after trimming
     * and then makes Long.valueOf throw NumberFormatException, as non-numeric text does. The
     * String fields are stored exactly as given, without trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Looks up the named factory on each call and returns its current session rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
