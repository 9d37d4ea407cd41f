/*
 * Represents one ProjParticipante row of the Hibernate session factory named "alratro", holding
 * scalar columns and references to related beans such as Projeto, Alunos and Funcionarios. Generic
 * name-based access (getAttributeNoGraphNavigation, setAttribute, setAttributeFromString) lets
 * callers read or write properties by string name, and a dotted name like "projeto.x" lazily
 * creates the related bean and forwards the remainder to it. The inner Relations class builds
 * dotted property path strings for criteria, starting from FK(). Static getProxy and getInstance
 * helpers fetch by id through the factory's current session and start and commit a transaction
 * only when none is active. The primary key list is built lazily and holds only "id".
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ProjParticipante,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjParticipante extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjParticipante>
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
         * Each constant matches the field name used by the string switches below and by toString.
         */
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String EMAIL = "email";
        public static final String FUNCIONARIOSBYCDDOCENTEINSTANCEFROMID = "funcionariosByCdDocenteInstanceFromId";
        public static final String ID = "id";
        public static final String IMPUTARVENCIMENTO = "imputarVencimento";
        public static final String NOME = "nome";
        public static final String NUMBERTELEFONE = "numberTelefone";
        public static final String ORDEM = "ordem";
        public static final String PERCAFETO = "percAfeto";
        public static final String TABLEPROJTIPOPARTINSTANCEFROMID = "tableProjTipoPartInstanceFromId";
        /**
         * The remaining constants name related beans; values() stops before them.
         */
        public static final String ALUNOS = "alunos";
        public static final String FUNCIONARIOSBYCDDOCENTE = "funcionariosByCdDocente";
        public static final String FUNCIONARIOSBYCDDOCENTEID = "funcionariosByCdDocenteId";
        public static final String FUNCIONARIOSBYCDFUNCIONARIO = "funcionariosByCdFuncionario";
        public static final String PROJETO = "projeto";
        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String TABLEPROJENTIDADE = "tableProjEntidade";
        public static final String TABLEPROJTIPOPART = "tableProjTipoPart";

        /**
         * Builds a new list on every call, so a caller may change it freely. It holds only the
         * eleven scalar names from DATEFIM to TABLEPROJTIPOPARTINSTANCEFROMID, in declaration
         * order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(EMAIL);
            _fields.add(FUNCIONARIOSBYCDDOCENTEINSTANCEFROMID);
            _fields.add(ID);
            _fields.add(IMPUTARVENCIMENTO);
            _fields.add(NOME);
            _fields.add(NUMBERTELEFONE);
            _fields.add(ORDEM);
            _fields.add(PERCAFETO);
            _fields.add(TABLEPROJTIPOPARTINSTANCEFROMID);
            return _fields;
        }
    }

    /**
     * A single instance shared by all ProjParticipante objects; getDefinitions and
     * getDataSetInstance both hand out this same object.
     */
    public static ProjParticipanteFieldAttributes FieldAttributes = new ProjParticipanteFieldAttributes();

    @Override
    public ProjParticipanteFieldAttributes getDefinitions() {
        return ProjParticipante.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing bean and the path reached so far to AbstractRelations, whose
         * buildPath then extends that path with one more property name.
         */
        public Relations(String currentPath) {
            super(ProjParticipante.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse.Alunos.Relations alunos() {
            // This Alunos is created only to host the inner Relations class, which needs an
            // enclosing instance. The returned Relations carries the extended path, so calls chain
            // from one bean's Relations to the next.
            pt.bratevex.alratro.model.data.cse.Alunos c = new pt.bratevex.alratro.model.data.cse.Alunos();
            return c.new Relations(buildPath("alunos"));
        }

        /**
         * The three Funcionarios methods return the same Relations type and differ only in the
         * property name they append.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocente() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocente"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocenteId() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocenteId"));
        }

        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdFuncionario() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdFuncionario"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.Relations tableProjEntidade() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade c = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            return c.new Relations(buildPath("tableProjEntidade"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart.Relations tableProjTipoPart() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart c = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
            return c.new Relations(buildPath("tableProjTipoPart"));
        }

        /**
         * Each upper-case method returns the full path string for one scalar attribute under the
         * current path, for use as a criteria property name.
         */
        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String EMAIL() {
            return buildPath("email");
        }

        public String FUNCIONARIOSBYCDDOCENTEINSTANCEFROMID() {
            return buildPath("funcionariosByCdDocenteInstanceFromId");
        }

        public String ID() {
            return buildPath("id");
        }

        public String IMPUTARVENCIMENTO() {
            return buildPath("imputarVencimento");
        }

        public String NOME() {
            return buildPath("nome");
        }

        public String NUMBERTELEFONE() {
            return buildPath("numberTelefone");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

        public String PERCAFETO() {
            return buildPath("percAfeto");
        }

        public String TABLEPROJTIPOPARTINSTANCEFROMID() {
            return buildPath("tableProjTipoPartInstanceFromId");
        }

    }

    /**
     * Exists only as the enclosing instance needed to construct a Relations in FK().
     */
    private static ProjParticipante dummyObj = new ProjParticipante();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts with a null current path, so the paths built from here begin at this bean's own
        // properties.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjParticipante> getDataSet() {
        return ProjParticipante.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjParticipante> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call from the class, the "alratro" factory, the
        // comma-joined key names (here just "id") and the shared FieldAttributes.
        return new HibernateDataSet(ProjParticipante.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name against each property in turn, ignoring case, and returns the first match.
     * There is no dotted navigation here. An unknown name returns null, and so does a null name,
     * since equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("alunos".equalsIgnoreCase(attributeName))
            return this.alunos;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("email".equalsIgnoreCase(attributeName))
            return this.email;
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocente;
        if ("funcionariosByCdDocenteId".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocenteId;
        if ("funcionariosByCdDocenteInstanceFromId".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocenteInstanceFromId;
        if ("funcionariosByCdFuncionario".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdFuncionario;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("imputarVencimento".equalsIgnoreCase(attributeName))
            return this.imputarVencimento;
        if ("nome".equalsIgnoreCase(attributeName))
            return this.nome;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            return this.numberTelefone;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("percAfeto".equalsIgnoreCase(attributeName))
            return this.percAfeto;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            return this.tableProjEntidade;
        if ("tableProjTipoPart".equalsIgnoreCase(attributeName))
            return this.tableProjTipoPart;
        if ("tableProjTipoPartInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableProjTipoPartInstanceFromId;
        return null;
    }

    /**
     * Every check runs in sequence with no early return, and unknown names are ignored. An exact
     * name assigns the value through a cast, so a value of the wrong type throws
     * ClassCastException. A dotted name such as "projeto.nome" creates the related bean if it is
     * missing, splits once on the first dot and calls setAttribute("nome", value) on it. The
     * prefix tests are case-sensitive, unlike the exact-name tests.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("alunos".equalsIgnoreCase(attributeName))
            this.alunos = (pt.bratevex.alratro.model.data.cse.Alunos) attributeValue;
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdDocente".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocente = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // "funcionariosByCdDocenteId.x" does not match this prefix, because the character after
        // "Docente" is 'I', not '.', so it reaches only the next block.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdDocenteId".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocenteId = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocenteId.")) {
            if (this.funcionariosByCdDocenteId == null)
                this.funcionariosByCdDocenteId = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocenteId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("funcionariosByCdFuncionario".equalsIgnoreCase(attributeName))
            this.funcionariosByCdFuncionario = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncionario.")) {
            if (this.funcionariosByCdFuncionario == null)
                this.funcionariosByCdFuncionario = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncionario.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            this.tableProjEntidade = (pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjTipoPart".equalsIgnoreCase(attributeName))
            this.tableProjTipoPart = (pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjTipoPart.")) {
            if (this.tableProjTipoPart == null)
                this.tableProjTipoPart = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
            this.tableProjTipoPart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("email".equalsIgnoreCase(attributeName))
            this.email = (String) attributeValue;
        // Unlike setFuncionariosByCdDocenteInstanceFromId, this assignment leaves
        // funcionariosByCdDocente as it is.
        if ("funcionariosByCdDocenteInstanceFromId".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocenteInstanceFromId = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("imputarVencimento".equalsIgnoreCase(attributeName))
            this.imputarVencimento = (String) attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = (String) attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = (String) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
        if ("percAfeto".equalsIgnoreCase(attributeName))
            this.percAfeto = (Long) attributeValue;
        // Likewise, this leaves tableProjTipoPart unchanged, whereas
        // setTableProjTipoPartInstanceFromId rebuilds it.
        if ("tableProjTipoPartInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableProjTipoPartInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronization means concurrent first callers see one list, built once. The method
        // returns the shared static list itself, not a copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no separator before the first. With the single key it
     * yields "id"; with keys a and b it would yield "a,b". getPKFieldList is called again on each
     * pass, taking its lock each time.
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
        return ProjParticipanteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjParticipante.getPKFieldList();
    }

    /**
     * True only with more than one key name, so with the single "id" it returns false.
     */
    public boolean isCompositePK() {
        return (ProjParticipante.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to getAttributeAsStringParseBeanPath. Otherwise the value from
     * getAttribute is returned as its trimmed toString, or "" when null. A null attributeName
     * throws NullPointerException at contains.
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
     * Related beans are kept as object references; the *InstanceFromId Long fields below carry a
     * related key as a plain number.
     */
    private pt.bratevex.alratro.model.data.cse.Alunos alunos;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String email;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocenteId;
    /**
     * setFuncionariosByCdDocenteInstanceFromId sets this field and funcionariosByCdDocente
     * together.
     */
    private Long funcionariosByCdDocenteInstanceFromId;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncionario;
    private Long id;
    private String imputarVencimento;
    private String nome;
    private String numberTelefone;
    private Long ordem;
    private Long percAfeto;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart tableProjTipoPart;
    private Long tableProjTipoPartInstanceFromId;
    /**
     * Stays null until the first getPKFieldList call.
     */
    private static java.util.List<String> pkFieldList;

    public ProjParticipante() {
    }

    /**
     * Sets only the key, for example to stand for an existing row by id.
     */
    public ProjParticipante(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse.Alunos getAlunos() {
        return this.alunos;
    }

    public ProjParticipante setAlunos(pt.bratevex.alratro.model.data.cse.Alunos alunos) {
        this.alunos = alunos;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public ProjParticipante setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public ProjParticipante setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public ProjParticipante setEmail(String email) {
        this.email = email;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocente() {
        return this.funcionariosByCdDocente;
    }

    public ProjParticipante setFuncionariosByCdDocente(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocente) {
        this.funcionariosByCdDocente = funcionariosByCdDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocenteId() {
        return this.funcionariosByCdDocenteId;
    }

    public ProjParticipante setFuncionariosByCdDocenteId(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocenteId) {
        this.funcionariosByCdDocenteId = funcionariosByCdDocenteId;
        return this;
    }

    public Long getFuncionariosByCdDocenteInstanceFromId() {
        return this.funcionariosByCdDocenteInstanceFromId;
    }

    /**
     * Also replaces funcionariosByCdDocente, not funcionariosByCdDocenteId. A null id clears it,
     * and otherwise it becomes a new Funcionarios carrying only that code; for 42 that is a
     * Funcionarios with codeFuncionario 42 and nothing else set.
     */
    public ProjParticipante setFuncionariosByCdDocenteInstanceFromId(Long funcionariosByCdDocenteInstanceFromId) {
        this.funcionariosByCdDocenteInstanceFromId = funcionariosByCdDocenteInstanceFromId;
        this.funcionariosByCdDocente = funcionariosByCdDocenteInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.csp.Funcionarios().setCodeFuncionario(funcionariosByCdDocenteInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdFuncionario() {
        return this.funcionariosByCdFuncionario;
    }

    public ProjParticipante setFuncionariosByCdFuncionario(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdFuncionario) {
        this.funcionariosByCdFuncionario = funcionariosByCdFuncionario;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public ProjParticipante setId(Long id) {
        this.id = id;
        return this;
    }

    public String getImputarVencimento() {
        return this.imputarVencimento;
    }

    public ProjParticipante setImputarVencimento(String imputarVencimento) {
        this.imputarVencimento = imputarVencimento;
        return this;
    }

    public String getNome() {
        return this.nome;
    }

    public ProjParticipante setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public String getNumberTelefone() {
        return this.numberTelefone;
    }

    public ProjParticipante setNumberTelefone(String numberTelefone) {
        this.numberTelefone = numberTelefone;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ProjParticipante setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public Long getPercAfeto() {
        return this.percAfeto;
    }

    public ProjParticipante setPercAfeto(Long percAfeto) {
        this.percAfeto = percAfeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjParticipante setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public ProjParticipante setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade getTableProjEntidade() {
        return this.tableProjEntidade;
    }

    public ProjParticipante setTableProjEntidade(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade) {
        this.tableProjEntidade = tableProjEntidade;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart getTableProjTipoPart() {
        return this.tableProjTipoPart;
    }

    public ProjParticipante setTableProjTipoPart(pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart tableProjTipoPart) {
        this.tableProjTipoPart = tableProjTipoPart;
        return this;
    }

    public Long getTableProjTipoPartInstanceFromId() {
        return this.tableProjTipoPartInstanceFromId;
    }

    /**
     * Keeps tableProjTipoPart in step the same way: null clears it, and otherwise a new
     * TableProjTipoPart is built from the id through its Long constructor.
     */
    public ProjParticipante setTableProjTipoPartInstanceFromId(Long tableProjTipoPartInstanceFromId) {
        this.tableProjTipoPartInstanceFromId = tableProjTipoPartInstanceFromId;
        this.tableProjTipoPart = tableProjTipoPartInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart(tableProjTipoPartInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode() in hex, followed by the eleven scalar fields
        // in Fields order; related beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.EMAIL).append("='").append(getEmail()).append("' ");
        buffer.append(Fields.FUNCIONARIOSBYCDDOCENTEINSTANCEFROMID).append("='").append(getFuncionariosByCdDocenteInstanceFromId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.IMPUTARVENCIMENTO).append("='").append(getImputarVencimento()).append("' ");
        buffer.append(Fields.NOME).append("='").append(getNome()).append("' ");
        buffer.append(Fields.NUMBERTELEFONE).append("='").append(getNumberTelefone()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append(Fields.PERCAFETO).append("='").append(getPercAfeto()).append("' ");
        buffer.append(Fields.TABLEPROJTIPOPARTINSTANCEFROMID).append("='").append(getTableProjTipoPartInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Having a ProjParticipante parameter, this overloads rather than overrides Object.equals, so
     * collections use the inherited equals. It compares toString output, which includes
     * hashCode(), so equal field values alone are not enough. A null other throws
     * NullPointerException.
     */
    public boolean equals(ProjParticipante other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded the same way as in setAttribute. A bare relation name builds a
     * new related bean and sets only its key from the string: for example ("projeto", "7") makes a
     * Projeto whose "id" is set from "7", while null or "" clears the relation. The three
     * Funcionarios relations have no bare-name branch, so such names are ignored.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("alunos.")) {
            if (this.alunos == null)
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
            this.alunos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocente.")) {
            if (this.funcionariosByCdDocente == null)
                this.funcionariosByCdDocente = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocenteId.")) {
            if (this.funcionariosByCdDocenteId == null)
                this.funcionariosByCdDocenteId = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocenteId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("funcionariosByCdFuncionario.")) {
            if (this.funcionariosByCdFuncionario == null)
                this.funcionariosByCdFuncionario = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdFuncionario.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjTipoPart.")) {
            if (this.tableProjTipoPart == null)
                this.tableProjTipoPart = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
            this.tableProjTipoPart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("alunos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.alunos = null;
            else {
                this.alunos = new pt.bratevex.alratro.model.data.cse.Alunos();
                this.alunos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                // TableEntidades is keyed through "codeEntidad" rather than "id".
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjEntidade = null;
            else {
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
                this.tableProjEntidade.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjTipoPart".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjTipoPart = null;
            else {
                this.tableProjTipoPart = new pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart();
                this.tableProjTipoPart.setAttributeFromString("id", attributeValue);
            }
        }
        // Dates are parsed by AttributeParser.toDate, and null or "" gives null.
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text properties are stored exactly as given, without trimming, so "" stays "" rather
        // than becoming null.
        if ("email".equalsIgnoreCase(attributeName))
            this.email = attributeValue;
        // Numbers are trimmed and then parsed, so " 12 " gives 12. The empty test runs before
        // trim, so a blank "  " reaches Long.valueOf("") and, like any non-numeric text, throws
        // NumberFormatException.
        if ("funcionariosByCdDocenteInstanceFromId".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocenteInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("imputarVencimento".equalsIgnoreCase(attributeName))
            this.imputarVencimento = attributeValue;
        if ("nome".equalsIgnoreCase(attributeName))
            this.nome = attributeValue;
        if ("numberTelefone".equalsIgnoreCase(attributeName))
            this.numberTelefone = attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("percAfeto".equalsIgnoreCase(attributeName))
            this.percAfeto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableProjTipoPartInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableProjTipoPartInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns whatever session the "alratro" factory binds to the current context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null without touching the session. session.load may return an
     * uninitialized proxy without querying, so a missing row shows up only when the proxy is first
     * used.
     */
    public static ProjParticipante getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (ProjParticipante) session.load(ProjParticipante.class, id);
    }

    public static ProjParticipante getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // The transaction is started and committed here only when the caller has none open; an
        // outer transaction is left for its owner to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The result may be an uninitialized proxy, so reading its fields later depends on the
        // state of the session at that time.
        ProjParticipante result = (ProjParticipante) session.load(ProjParticipante.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProjParticipante getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // session.get hits the session cache or the database, and returns null when no row has
        // this id.
        return (ProjParticipante) session.get(ProjParticipante.class, id);
    }

    public static ProjParticipante getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same rule as getProxy(Long): a transaction is begun and committed here only
        // when none is already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjParticipante result = (ProjParticipante) session.get(ProjParticipante.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
