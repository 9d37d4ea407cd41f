/*
 * Maps one row of T_CONTASCORRENTES from the alratro session factory to a bean with scalar columns
 * and references to related beans. Callers read and write attributes by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. A dotted name such as
 * "individuo.x" creates the related bean on demand and passes the rest of the name down to it.
 * FK() and the inner Relations class build property paths for criteria queries. The static helpers
 * load rows by the single key numberConta, either through a Hibernate session the caller supplies
 * or through the factory's current session with a transaction opened only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_CONTASCORRENTES,
 * hibernate sessionFactory alratro.
 *
 **/
public class Contascorrentes extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Contascorrentes>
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
         * These hold the attribute names exactly as spelled in the bean's fields, including the
         * lower-case f in "datefecho". Lookups elsewhere ignore case, but the dotted prefixes in
         * setAttribute do not.
         */
        public static final String CCTYPE = "ccType";
        public static final String CODEESTADO = "codeEstado";
        public static final String DATEABERTURA = "dateAbertura";
        public static final String DATEFECHO = "datefecho";
        public static final String FUNCIONARIOSID = "funcionariosId";
        public static final String INDIVIDUOID = "individuoId";
        public static final String NUMBERCONTA = "numberConta";
        public static final String TABLEENTIDADESID = "tableEntidadesId";
        public static final String ALUNOS = "alunos";
        public static final String ALUNOSID = "alunosId";
        public static final String CANDIDATOS = "candidatos";
        public static final String CANDIDATOSID = "candidatosId";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLEENTIDADES = "tableEntidades";

        /**
         * Builds a new list on each call. It holds only the eight scalar column names; the
         * relation names (alunos, individuo, and so on) are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CCTYPE);
            _fields.add(CODEESTADO);
            _fields.add(DATEABERTURA);
            _fields.add(DATEFECHO);
            _fields.add(FUNCIONARIOSID);
            _fields.add(INDIVIDUOID);
            _fields.add(NUMBERCONTA);
            _fields.add(TABLEENTIDADESID);
            return _fields;
        }
    }

    /**
     * Created once, when the class initialises. It is returned by getDefinitions and passed to
     * every data set that getDataSetInstance builds.
     */
    public static ContascorrentesFieldAttributes FieldAttributes = new ContascorrentesFieldAttributes();

    @Override
    public ContascorrentesFieldAttributes getDefinitions() {
        return Contascorrentes.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath marks the root, as passed by FK().
         */
        public Relations(String currentPath) {
            super(Contascorrentes.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway instance of the related bean only so it has an
         * outer object for that bean's inner Relations. It passes on the path extended with this
         * relation's name, so a chained call continues the path from there.
         */
        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        public pt.bratevex.alratro.model.data.cse.AlunosId.Relations alunosId() {
            pt.bratevex.alratro.model.data.cse.AlunosId c = new pt.bratevex.alratro.model.data.cse.AlunosId();
            return c.new Relations(buildPath("alunosId"));
        }

        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.CandidatosId.Relations candidatosId() {
            pt.bratevex.alratro.model.data.css.CandidatosId c = new pt.bratevex.alratro.model.data.css.CandidatosId();
            return c.new Relations(buildPath("candidatosId"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        /**
         * The column methods return the built path for a scalar attribute of this class, for use
         * as a criteria property name.
         */
        public String CCTYPE() {
            return buildPath("ccType");
        }

        public String CODEESTADO() {
            return buildPath("codeEstado");
        }

        public String DATEABERTURA() {
            return buildPath("dateAbertura");
        }

        public String DATEFECHO() {
            return buildPath("datefecho");
        }

        public String FUNCIONARIOSID() {
            return buildPath("funcionariosId");
        }

        public String INDIVIDUOID() {
            return buildPath("individuoId");
        }

        public String NUMBERCONTA() {
            return buildPath("numberConta");
        }

        public String TABLEENTIDADESID() {
            return buildPath("tableEntidadesId");
        }

    }

    /**
     * Exists only as the enclosing instance that FK() needs to create an inner Relations object;
     * it holds no data.
     */
    private static Contascorrentes dummyObj = new Contascorrentes();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a fresh Relations rooted at this class, with no path prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Contascorrentes> getDataSet() {
        return Contascorrentes.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Contascorrentes> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call. It uses the named session factory, the
        // primary-key string (just "numberConta") and the shared FieldAttributes.
        return new HibernateDataSet(Contascorrentes.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads one field directly, matching the name without regard to case, so "NUMBERCONTA" returns
     * numberConta. It covers relation fields as well as scalar ones. The name is never split on
     * dots.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("alunosId".equalsIgnoreCase(attributeName))
            return this.alunosId;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("candidatosId".equalsIgnoreCase(attributeName))
            return this.candidatosId;
        if ("ccType".equalsIgnoreCase(attributeName))
            return this.ccType;
        if ("codeEstado".equalsIgnoreCase(attributeName))
            return this.codeEstado;
        if ("dateAbertura".equalsIgnoreCase(attributeName))
            return this.dateAbertura;
        if ("datefecho".equalsIgnoreCase(attributeName))
            return this.datefecho;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            return this.funcionariosId;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("individuoId".equalsIgnoreCase(attributeName))
            return this.individuoId;
        if ("numberConta".equalsIgnoreCase(attributeName))
            return this.numberConta;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableEntidadesId".equalsIgnoreCase(attributeName))
            return this.tableEntidadesId;
        // An unknown name, a dotted path or a null name all fall through to null, the same result
        // as a field that holds null.
        return null;
    }

    /**
     * Every test is run in turn rather than as an else-chain, but the names are distinct, so at
     * most one branch applies to a given name. Each plain-name branch casts attributeValue to the
     * field's type; a value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        // Dotted names are matched case-sensitively, and the dot right after the prefix keeps
        // "alunosId.x" from matching "alunos.". The related bean is created if it is missing.
        // split with a limit of 2 passes on everything after the first dot: "alunos.a.b" sends
        // "a.b" to the Alunos instance.
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunosId".equalsIgnoreCase(attributeName))
            this.alunosId = (pt.bratevex.alratro.model.data.cse.AlunosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunosId.")) {
            if (this.alunosId == null)
                this.alunosId = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.alunosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatosId".equalsIgnoreCase(attributeName))
            this.candidatosId = (pt.bratevex.alratro.model.data.css.CandidatosId) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatosId.")) {
            if (this.candidatosId == null)
                this.candidatosId = new pt.bratevex.alratro.model.data.css.CandidatosId();
            this.candidatosId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only the plain scalar names remain from here on; none of them takes a dotted form.
        if ("ccType".equalsIgnoreCase(attributeName))
            this.ccType = (Character) attributeValue;
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = (Character) attributeValue;
        if ("dateAbertura".equalsIgnoreCase(attributeName))
            this.dateAbertura = (java.util.Date) attributeValue;
        if ("datefecho".equalsIgnoreCase(attributeName))
            this.datefecho = (java.util.Date) attributeValue;
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = (Long) attributeValue;
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = (Long) attributeValue;
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = (Long) attributeValue;
        if ("tableEntidadesId".equalsIgnoreCase(attributeName))
            this.tableEntidadesId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The method is synchronized so that two threads cannot both see null and each build the
        // list. Every caller then shares one mutable static list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.NUMBERCONTA);
        }
        return pkFieldList;
    }

    /**
     * The key names are joined with commas. With the single key this gives "numberConta"; two keys
     * would give "a,b" with no spaces.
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
        return ContascorrentesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Contascorrentes.getPKFieldList();
    }

    /**
     * Always false here, because getPKFieldList holds one name.
     */
    public boolean isCompositePK() {
        return (Contascorrentes.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved along the bean path by the base class. Otherwise a null value
     * becomes "" and any other value is returned trimmed: a Character ' ' gives "". A null
     * attributeName throws NullPointerException at contains.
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

    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private pt.bratevex.alratro.model.data.cse.AlunosId alunosId;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.CandidatosId candidatosId;
    private Character ccType;
    private Character codeEstado;
    private java.util.Date dateAbertura;
    private java.util.Date datefecho;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long funcionariosId;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private Long individuoId;
    private Long numberConta;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private Long tableEntidadesId;
    /**
     * Starts as null and is filled on the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public Contascorrentes() {
    }

    /**
     * Sets only the key, which suits a bean that is later attached to or filled from a session.
     */
    public Contascorrentes(Long numberConta) {
        this.numberConta = numberConta;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    /**
     * The setters return this so calls can be chained, for example new
     * Contascorrentes().setNumberConta(1L).setCcType('A').
     */
    public Contascorrentes setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.AlunosId getAlunosId() {
        return this.alunosId;
    }

    public Contascorrentes setAlunosId(pt.bratevex.alratro.model.data.cse.AlunosId alunosId) {
        this.alunosId = alunosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public Contascorrentes setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CandidatosId getCandidatosId() {
        return this.candidatosId;
    }

    public Contascorrentes setCandidatosId(pt.bratevex.alratro.model.data.css.CandidatosId candidatosId) {
        this.candidatosId = candidatosId;
        return this;
    }

    public Character getCcType() {
        return this.ccType;
    }

    public Contascorrentes setCcType(Character ccType) {
        this.ccType = ccType;
        return this;
    }

    public Character getCodeEstado() {
        return this.codeEstado;
    }

    public Contascorrentes setCodeEstado(Character codeEstado) {
        this.codeEstado = codeEstado;
        return this;
    }

    public java.util.Date getDateAbertura() {
        return this.dateAbertura;
    }

    public Contascorrentes setDateAbertura(java.util.Date dateAbertura) {
        this.dateAbertura = dateAbertura;
        return this;
    }

    public java.util.Date getDatefecho() {
        return this.datefecho;
    }

    public Contascorrentes setDatefecho(java.util.Date datefecho) {
        this.datefecho = datefecho;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public Contascorrentes setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getFuncionariosId() {
        return this.funcionariosId;
    }

    public Contascorrentes setFuncionariosId(Long funcionariosId) {
        this.funcionariosId = funcionariosId;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public Contascorrentes setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public Long getIndividuoId() {
        return this.individuoId;
    }

    public Contascorrentes setIndividuoId(Long individuoId) {
        this.individuoId = individuoId;
        return this;
    }

    public Long getNumberConta() {
        return this.numberConta;
    }

    public Contascorrentes setNumberConta(Long numberConta) {
        this.numberConta = numberConta;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public Contascorrentes setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public Long getTableEntidadesId() {
        return this.tableEntidadesId;
    }

    public Contascorrentes setTableEntidadesId(Long tableEntidadesId) {
        this.tableEntidadesId = tableEntidadesId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output starts with the class name, "@" and hashCode in hex, then lists only the
        // eight scalar fields as name='value'. Related beans are not printed, and null values
        // appear as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CCTYPE).append("='").append(getCcType()).append("' ");
        buffer.append(Fields.CODEESTADO).append("='").append(getCodeEstado()).append("' ");
        buffer.append(Fields.DATEABERTURA).append("='").append(getDateAbertura()).append("' ");
        buffer.append(Fields.DATEFECHO).append("='").append(getDatefecho()).append("' ");
        buffer.append(Fields.FUNCIONARIOSID).append("='").append(getFuncionariosId()).append("' ");
        buffer.append(Fields.INDIVIDUOID).append("='").append(getIndividuoId()).append("' ");
        buffer.append(Fields.NUMBERCONTA).append("='").append(getNumberConta()).append("' ");
        buffer.append(Fields.TABLEENTIDADESID).append("='").append(getTableEntidadesId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals rather than overriding equals(Object), so collections do not use it.
     * It compares the whole toString text, so the hashCode part must match as well as the scalar
     * fields; relations are ignored. A null argument throws NullPointerException.
     */
    public boolean equals(Contascorrentes other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses text into typed fields. Dotted paths are handled first and delegate downward,
     * creating the related bean if it is missing. For each remaining plain name, null or "" clears
     * the field.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("alunosId.")) {
            if (this.alunosId == null)
                this.alunosId = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.alunosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatosId.")) {
            if (this.candidatosId == null)
                this.candidatosId = new pt.bratevex.alratro.model.data.css.CandidatosId();
            this.candidatosId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name stands for the related row's key. A new bean is created holding
        // only that key, which replaces any existing related object.
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                // Alunos and Candidatos take their key as "id", Individuo as "idIndividuo" and
                // TableEntidades as "codeEntidad". A bare funcionarios, alunosId or candidatosId
                // name matches no plain-name branch here.
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        // Only the first character is kept, so "AB" stores 'A'.
        if ("ccType".equalsIgnoreCase(attributeName))
            this.ccType = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("codeEstado".equalsIgnoreCase(attributeName))
            this.codeEstado = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // The date text goes to AttributeParser.toDate; the format it accepts is decided there.
        if ("dateAbertura".equalsIgnoreCase(attributeName))
            this.dateAbertura = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("datefecho".equalsIgnoreCase(attributeName))
            this.datefecho = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // The value is trimmed before parsing, so " 42 " gives 42. The empty test runs before the
        // trim, so "  " reaches Long.valueOf as "" and, like any non-numeric text, throws
        // NumberFormatException.
        if ("funcionariosId".equalsIgnoreCase(attributeName))
            this.funcionariosId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableEntidadesId".equalsIgnoreCase(attributeName))
            this.tableEntidadesId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the alratro factory; whether one is bound depends on how that
     * factory is set up.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load can return an uninitialised proxy without reading the database. A missing row
     * only surfaces, as an exception, when the proxy is first used. A null id returns null before
     * the session is touched.
     */
    public static Contascorrentes getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (Contascorrentes) session.load(Contascorrentes.class, id);
    }

    public static Contascorrentes getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction state is recorded first so that the method commits only a transaction it
        // began itself; one the caller already opened is left running.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Contascorrentes result = (Contascorrentes) session.load(Contascorrentes.class, id);
        if (!activeTransaction) {
            // After this commit the returned object may still be an uninitialised proxy, so using
            // it later needs a session it can load through.
            session.getTransaction().commit();
        }
        return result;
    }

    public static Contascorrentes getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike load, session.get reads the row straight away and returns null when no row has
        // this key.
        return (Contascorrentes) session.get(Contascorrentes.class, id);
    }

    /**
     * This combines getInstanceForSession with the current-session handling of getProxy(Long): a
     * transaction is opened and committed here only when none was already active. The result is a
     * loaded object, or null for a missing row or a null id.
     */
    public static Contascorrentes getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Contascorrentes result = (Contascorrentes) session.get(Contascorrentes.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
