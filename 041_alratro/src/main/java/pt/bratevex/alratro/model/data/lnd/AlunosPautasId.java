/*
 * Holds the eight key values of an AlunosPautas row and exposes them two ways: through typed
 * getters and setters, and through name-based access for the generic data-set layer.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match names
 * case-insensitively against the same eight fields that Fields.values() lists. All instances share
 * the attribute definitions, a dummy instance that anchors FK() relation paths, and a lazily built
 * key-name list. equals and hashCode compare every field null-safely, so two ids holding the same
 * values work interchangeably as map or set keys.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link AlunosPautas},
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunosPautasId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunosPautasId>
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
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPAUTA = "codePauta";

        /**
         * Builds a new list on every call. Its order is the order getIdAsString joins values in,
         * so reordering these adds changes the id text.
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
            _fields.add(CODEPAUTA);
            return _fields;
        }
    }

    /**
     * One instance shared by every bean. Creating it initializes AlunosPautasIdFieldAttributes,
     * whose static block builds the per-field definitions first.
     */
    public static AlunosPautasIdFieldAttributes FieldAttributes = new AlunosPautasIdFieldAttributes();

    @Override
    public AlunosPautasIdFieldAttributes getDefinitions() {
        return AlunosPautasId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Bound to the enclosing bean instance. currentPath is the prefix that buildPath extends,
         * and FK() passes null to start at the root.
         */
        public Relations(String currentPath) {
            super(AlunosPautasId.this, currentPath);
        }

        /**
         * Each accessor gives the property name extended onto the current path, ready to use as a
         * criteria path.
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

        public String CODEPAUTA() {
            return buildPath("codePauta");
        }

    }

    /**
     * Exists so FK() has an enclosing instance for the inner Relations class. Its own fields are
     * never set here.
     */
    private static AlunosPautasId dummyObj = new AlunosPautasId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunosPautasId> getDataSet() {
        return AlunosPautasId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunosPautasId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It is given the session factory looked up
        // by SESSION_FACTORY_NAME, the comma-joined key names and the shared FieldAttributes.
        return new HibernateDataSet(AlunosPautasId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the raw field for a case-insensitive name match. An unknown name and an unset field
     * both give null, so a caller cannot tell the two apart.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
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
        if ("codePauta".equalsIgnoreCase(attributeName))
            return this.codePauta;
        return null;
    }

    /**
     * Each test is separate, and an unknown name leaves the bean unchanged. The value is cast to
     * the field's type, so an Integer given for codeAluno throws ClassCastException; null clears
     * the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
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
        if ("codePauta".equalsIgnoreCase(attributeName))
            this.codePauta = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on first use under the class lock, so concurrent first calls end up with one list.
        // Every caller receives that same mutable list, so a change made through it is seen
        // everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: a list of "a" and "b" gives "a,b".
     * getPKFieldList is called on each pass and takes the class lock each time.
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
        // getDescriptionField in the definitions class returns null, so this always returns null.
        return AlunosPautasIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AlunosPautasId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when two or more key names are listed.
        return (AlunosPautasId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved by the inherited getAttributeAsStringParseBeanPath. A plain name
     * is read through getAttribute: null becomes an empty string and anything else is its trimmed
     * toString. A null name throws NullPointerException at contains.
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

    /**
     * codeDuracao and codeLectivo hold text and the other six hold Long. These types match the
     * definitions in AlunosPautasIdFieldAttributes and the casts in setAttribute.
     */
    private Long codeAluno;
    private Long codeAvalia;
    private Long codeCurso;
    private Long codeDiscip;
    private String codeDuracao;
    private Long codeGruAva;
    private String codeLectivo;
    private Long codePauta;
    private static java.util.List<String> pkFieldList;

    public AlunosPautasId() {
    }

    /**
     * Parameters follow the same order as Fields.values(), which keeps them aligned with
     * getIdAsString.
     */
    public AlunosPautasId(Long codeAluno, Long codeAvalia, Long codeCurso, Long codeDiscip, String codeDuracao, Long codeGruAva, String codeLectivo, Long codePauta) {
        this.codeAluno = codeAluno;
        this.codeAvalia = codeAvalia;
        this.codeCurso = codeCurso;
        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
        this.codeGruAva = codeGruAva;
        this.codeLectivo = codeLectivo;
        this.codePauta = codePauta;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    /**
     * Every setter returns this so calls can be chained, as in new
     * AlunosPautasId().setCodeAluno(1L).setCodePauta(2L).
     */
    public AlunosPautasId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    public AlunosPautasId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public AlunosPautasId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public AlunosPautasId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public AlunosPautasId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public AlunosPautasId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public AlunosPautasId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodePauta() {
        return this.codePauta;
    }

    public AlunosPautasId setCodePauta(Long codePauta) {
        this.codePauta = codePauta;
        return this;
    }

    /**
     * Joins all eight values with ':' in Fields order; with values 12, 3, 40, 7, "A", 1, "X", 9
     * the result is "12:3:40:7:A:1:X:9". A separator is added only once the buffer is non-empty,
     * so if codeAluno is null and codeAvalia is 3, the text begins "3" with no leading colon.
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
        // Starts with the class name and the hex of hashCode, which depends only on field values,
        // then gives each field as name='value'; a null field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEPAUTA).append("='").append(getCodePauta()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override: it is picked only when the argument's static type is
     * AlunosPautasId, while collections call equals(Object). It compares toString text and throws
     * NullPointerException when other is null.
     */
    public boolean equals(AlunosPautasId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AlunosPautasId))
            return false;
        AlunosPautasId castOther = (AlunosPautasId) other;
        // Objects.equals treats two nulls as equal. The instanceof test also admits subclass
        // instances.
        return java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codePauta, castOther.codePauta);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds each field in as 37 * result + field hash, with null counting as
        // 0. If only codeAluno = 5 is set, the first step gives 37 * 17 + 5 = 634, and each later
        // null field multiplies by 37. Int overflow wraps silently.
        int result = 17;
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codePauta == null ? 0 : this.codePauta.hashCode());
        return result;
    }

    /**
     * Null or empty text clears a Long field; any other text is trimmed and parsed, so non-numeric
     * text throws NumberFormatException. The two String fields take the text as given, so an empty
     * string is kept rather than turned into null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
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
        if ("codePauta".equalsIgnoreCase(attributeName))
            this.codePauta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the factory named by
        // SESSION_FACTORY_NAME, so callers in the same context share one session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
