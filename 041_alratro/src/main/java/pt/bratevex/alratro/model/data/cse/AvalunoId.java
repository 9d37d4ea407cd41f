/*
 * Holds the seven-part composite key of an Avaluno row and lets generic code read, write, print
 * and compare it by attribute name. The names in the nested Fields class drive getIdAsString and
 * toString. The Relations inner class passes the same names to the inherited buildPath to form
 * criteria paths. Data-set access goes through getDataSetInstance, which looks up the Hibernate
 * session factory named by SESSION_FACTORY_NAME and passes in the shared AvalunoIdFieldAttributes.
 * The static state (FieldAttributes, dummyObj and the lazily created pkFieldList) is shared by
 * every instance.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Avaluno},
 * hibernate sessionFactory alratro.
 *
 **/
public class AvalunoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AvalunoId>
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
         * These names match the private field names. getAttributeNoGraphNavigation, setAttribute
         * and setAttributeFromString compare against them ignoring case.
         */
        public static final String CODEALUNO = "codeAluno";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a fresh list on each call, so callers may change it freely. Its order fixes the
         * order of the parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNO);
            _fields.add(CODEAVALIA);
            _fields.add(CODECURSO);
            _fields.add(CODEDISCIP);
            _fields.add(CODEDURACAO);
            _fields.add(CODEGRUAVA);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * Created during AvalunoId's class initialization. Constructing it first initializes
     * AvalunoIdFieldAttributes, whose static block fills in the definitions this instance exposes.
     */
    public static AvalunoIdFieldAttributes FieldAttributes = new AvalunoIdFieldAttributes();

    @Override
    public AvalunoIdFieldAttributes getDefinitions() {
        // Every instance returns this one shared object, not a copy of it.
        return AvalunoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing AvalunoId along with the path, so every Relations is tied to some
         * AvalunoId instance.
         */
        public Relations(String currentPath) {
            super(AvalunoId.this, currentPath);
        }

        /**
         * Each method passes its attribute's name to the inherited buildPath and returns the
         * result. The names match those in Fields.
         */
        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODEAVALIA() {
            return buildPath("codeAvalia");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODEGRUAVA() {
            return buildPath("codeGruAva");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Needed because Relations is an inner, non-static class and cannot be created without an
     * enclosing instance. FK() uses this single object for every Relations it creates.
     */
    private static AvalunoId dummyObj = new AvalunoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a Relations with a null currentPath. A new Relations is returned on every call.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AvalunoId> getDataSet() {
        // Ignores this instance's values and returns the same fresh data set that the static
        // method builds.
        return AvalunoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AvalunoId> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call. It passes the session factory found by
        // name, the key names joined by commas, and the shared FieldAttributes. The lookup happens
        // at call time, so a changed SESSION_FACTORY_NAME takes effect on the next call.
        return new HibernateDataSet(AvalunoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "CODEALUNO" returns codeAluno. A name that matches nothing
        // returns null, which looks the same as an unset field.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            return this.codeAvalia;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            return this.codeGruAva;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every name is tested with no else, but the names are distinct, so at most one field
        // changes and an unknown name changes nothing. A value of the wrong type, such as an
        // Integer for codeAluno, throws ClassCastException. Null is accepted for any field.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on the first call while holding the class lock. Every caller gets the same
        // mutable list, so names added by one caller are seen by all, including isCompositePK and
        // getPKFieldListAsString.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. For example, ["codeAluno","codeAvalia"]
        // gives "codeAluno,codeAvalia", and an empty list gives an empty string. Each step calls
        // the synchronized getPKFieldList again.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AvalunoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AvalunoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the shared key list holds two or more names. One name or none gives
        // false.
        return (AvalunoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser instead of being looked up directly on
        // this bean.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string, and any other value is trimmed, so a codeDuracao of " A "
        // comes back as "A".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_ALUNO */
    private Long codeAluno;
    /** column CD_AVALIA */
    private Long codeAvalia;
    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_DISCIP */
    private Long codeDiscip;
    /** column CD_DURACAO */
    private String codeDuracao;
    /** column CD_GRU_AVA */
    private Long codeGruAva;
    /** column CD_LECTIVO */
    private String codeLectivo;
    /**
     * Has no initializer, so it stays null until getPKFieldList creates it.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves all seven parts null. They are filled through the chained setters, setAttribute or
     * setAttributeFromString.
     */
    public AvalunoId() {
    }

    /**
     * Takes its arguments in the same order as Fields, which is also the order used by
     * getIdAsString.
     */
    public AvalunoId(Long codeAluno, Long codeAvalia, Long codeCurso, Long codeDiscip, String codeDuracao, Long codeGruAva, String codeLectivo) {
        this.codeAluno = codeAluno;
        this.codeAvalia = codeAvalia;
        this.codeCurso = codeCurso;
        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
        this.codeGruAva = codeGruAva;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    /**
     * The setters return this, so parts can be set in one chain, e.g. new
     * AvalunoId().setCodeAluno(5L).setCodeAvalia(2L).
     */
    public AvalunoId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    public AvalunoId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public AvalunoId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public AvalunoId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public AvalunoId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public AvalunoId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public AvalunoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdAsString() {
        // Joins getAttributeAsString of each part with ':' in Fields order. For example, codeAluno
        // 123, codeAvalia 4, codeCurso 9, codeDiscip 77, codeDuracao "A", codeGruAva 1 and
        // codeLectivo "L1" give "123:4:9:77:A:1:L1". A separator is added only once some text
        // exists, so empty leading parts leave no slot: with codeAluno null the result starts
        // "4:9". An empty later part does leave "::".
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
        // Starts with the class name and the hex of hashCode(). Since hashCode() is computed from
        // the key values, two equal keys print the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * The compiler picks this overload instead of equals(Object) when the argument's declared type
     * is AvalunoId. It compares the full toString text, including the class name and the hash.
     */
    public boolean equals(AvalunoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // The same object returns true at once. The instanceof test also rejects null, so
        // equals(null) returns false.
        if (this == other)
            return true;
        if (!(other instanceof AvalunoId))
            return false;
        AvalunoId castOther = (AvalunoId) other;
        // Objects.equals treats two nulls as equal, so two keys whose matching parts are both null
        // still compare equal.
        return java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Multiplies by 37 and adds each part's hash in Fields order, using 0 for null, so it
        // agrees with equals(Object). With codeAluno 5L, the first step gives 37*17+5 = 634. Int
        // overflow wraps silently.
        int result = 17;
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For Long parts, null or "" becomes null, and any other text is trimmed and parsed, so "
        // 42 " gives 42L. Emptiness is tested before trimming, so text of only spaces reaches
        // Long.valueOf("") and throws NumberFormatException, as any non-numeric text does.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Returns the session that the named factory binds to the current context, not a newly
        // opened one. This requires Hibernate's current-session context to be configured for that
        // factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
