/*
 * Holds the seven values that together identify one ModPropMatric row, and lets generic code read
 * and write them by name. Fields.values() fixes the attribute order, and getIdAsString and
 * toString follow it. getAttributeNoGraphNavigation, setAttribute and setAttributeFromString map
 * the same names onto the fields, ignoring case. Persistence goes through the alratro session
 * factory: getDataSetInstance wraps it in a HibernateDataSet with the key list and the shared
 * FieldAttributes, and getSession returns its current session. equals(Object) and hashCode use the
 * same seven fields, so the two stay consistent for use as map keys.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ModPropMatric},
 * hibernate sessionFactory alratro.
 *
 **/
public class ModPropMatricId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ModPropMatricId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String PERIODO = "periodo";
        public static final String CODEPROPINA = "codePropina";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEMODALIDADE = "codeModalidade";

        /**
         * Builds a new list on every call, so callers may change the result without touching the
         * constants; the order here sets the order of segments in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            _fields.add(PERIODO);
            _fields.add(CODEPROPINA);
            _fields.add(CODEPRECO);
            _fields.add(CODEMODALIDADE);
            return _fields;
        }
    }

    /**
     * One instance shared by every ModPropMatricId; getDefinitions and getDataSetInstance both
     * hand out this same object.
     */
    public static ModPropMatricIdFieldAttributes FieldAttributes = new ModPropMatricIdFieldAttributes();

    @Override
    public ModPropMatricIdFieldAttributes getDefinitions() {
        return ModPropMatricId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing instance on to AbstractRelations; FK() supplies dummyObj as that
         * instance and a null starting path.
         */
        public Relations(String currentPath) {
            super(ModPropMatricId.this, currentPath);
        }

        /**
         * Each of these methods hands one literal attribute name to the inherited buildPath; the
         * literals repeat the names in Fields, so renaming a field means changing both places.
         */
        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String PERIODO() {
            return buildPath("periodo");
        }

        public String CODEPROPINA() {
            return buildPath("codePropina");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String CODEMODALIDADE() {
            return buildPath("codeModalidade");
        }

    }

    /**
     * Exists only to be the outer instance for the Relations objects that FK() creates; it is
     * built during class initialisation with every field null.
     */
    private static ModPropMatricId dummyObj = new ModPropMatricId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ModPropMatricId> getDataSet() {
        return ModPropMatricId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ModPropMatricId> getDataSetInstance() {
        // A new HibernateDataSet is built on every call, reading SESSION_FACTORY_NAME at that
        // moment. The key argument is the comma-joined result of getPKFieldListAsString, which is
        // empty while the list from getPKFieldList stays as created.
        return new HibernateDataSet(ModPropMatricId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the field whose name matches, ignoring case. It yields null for an unknown name, for
     * a field that is unset, and for a null name, because equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("periodo".equalsIgnoreCase(attributeName))
            return this.periodo;
        if ("codePropina".equalsIgnoreCase(attributeName))
            return this.codePropina;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            return this.codeModalidade;
        return null;
    }

    /**
     * Every test runs even after a match, but the names differ, so at most one field changes, and
     * an unknown name changes nothing. The value is cast to the field's type: an Integer for
     * codeCurso throws ClassCastException, while null clears any field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("periodo".equalsIgnoreCase(attributeName))
            this.periodo = (String) attributeValue;
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = (Long) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock and left empty, so getPKFieldListAsString returns an
        // empty string and isCompositePK returns false; every caller gets the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces: a list of codeLectivo and codeCurso gives
     * "codeLectivo,codeCurso". getPKFieldList is called again on each loop step.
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
        return ModPropMatricIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ModPropMatricId.getPKFieldList();
    }

    /**
     * True only when the key list holds two or more names.
     */
    public boolean isCompositePK() {
        return (ModPropMatricId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names are resolved by the inherited bean-path parser. For a plain name, a null value
     * becomes an empty string and any other value its trimmed toString. A null attributeName
     * throws NullPointerException at the contains check.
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
     * Nothing in this class stops these key fields from being null, even though
     * ModPropMatricIdFieldAttributes marks each one mandatory.
     */
    private String codeLectivo;
    private Long codeCurso;
    private Long codeAluno;
    private String periodo;
    private Long codePropina;
    private Long codePreco;
    private Long codeModalidade;
    private static java.util.List<String> pkFieldList;

    public ModPropMatricId() {
    }

    public ModPropMatricId(String codeLectivo, Long codeCurso, Long codeAluno, String periodo, Long codePropina, Long codePreco, Long codeModalidade) {
        this.codeLectivo = codeLectivo;
        this.codeCurso = codeCurso;
        this.codeAluno = codeAluno;
        this.periodo = periodo;
        this.codePropina = codePropina;
        this.codePreco = codePreco;
        this.codeModalidade = codeModalidade;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * Each setter returns this, so calls can be chained, as in new
     * ModPropMatricId().setCodeCurso(5L).setCodeAluno(7L).
     */
    public ModPropMatricId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ModPropMatricId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public ModPropMatricId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public String getPeriodo() {
        return this.periodo;
    }

    public ModPropMatricId setPeriodo(String periodo) {
        this.periodo = periodo;
        return this;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public ModPropMatricId setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public ModPropMatricId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodeModalidade() {
        return this.codeModalidade;
    }

    public ModPropMatricId setCodeModalidade(Long codeModalidade) {
        this.codeModalidade = codeModalidade;
        return this;
    }

    /**
     * A colon is added only once the buffer is non-empty, so leading empty values leave no trace
     * while later ones do. For example, the values "", "5", "123", "1", "", "", "" give
     * "5:123:1:::".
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
        // The hex part uses the overridden hashCode, so it follows the field values rather than
        // object identity.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.PERIODO).append("='").append(getPeriodo()).append("' ");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEMODALIDADE).append("='").append(getCodeModalidade()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen at compile time only when the argument's static type is
     * ModPropMatricId; collections call equals(Object) instead. It compares toString output: for
     * two instances of the same class with equal fields, the class name, content hash and field
     * values all match. A null argument throws NullPointerException.
     */
    public boolean equals(ModPropMatricId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared with Objects.equals, so two nulls count as equal, and the instanceof
        // test lets a subclass instance equal a ModPropMatricId.
        if (this == other)
            return true;
        if (!(other instanceof ModPropMatricId))
            return false;
        ModPropMatricId castOther = (ModPropMatricId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.periodo, castOther.periodo)
            && java.util.Objects.equals(this.codePropina, castOther.codePropina)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codeModalidade, castOther.codeModalidade);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 accumulation over the same seven fields as equals, with null counting as
        // 0. Int overflow wraps silently, and equal objects still get equal hashes.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.periodo == null ? 0 : this.periodo.hashCode());
        result = 37 * result + (this.codePropina == null ? 0 : this.codePropina.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codeModalidade == null ? 0 : this.codeModalidade.hashCode());
        return result;
    }

    /**
     * For numeric fields, null or exactly "" becomes null, and other text is trimmed and parsed by
     * Long.valueOf. So "  42 " gives 42, but a blank "   " reaches Long.valueOf("") and throws
     * NumberFormatException, as does any non-numeric text. String fields are stored untrimmed.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("periodo".equalsIgnoreCase(attributeName))
            this.periodo = attributeValue;
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Goes through Hibernate's getCurrentSession, so which session comes back depends on the
     * current-session context that the alratro factory is set up with.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
