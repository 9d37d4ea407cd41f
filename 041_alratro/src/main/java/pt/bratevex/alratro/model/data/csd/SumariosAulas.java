/*
 * Maps one lesson-summary row of the session factory named in SESSION_FACTORY_NAME, and exposes
 * its fields three ways: typed getters with chainable setters, case-insensitive string names
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and dotted
 * criteria paths through the inner Relations class reached from FK(). For dotted names the setters
 * create the related bean when it is absent and forward the rest of the name to it.
 * getDataSetInstance builds a HibernateDataSet from this class, the named session factory, the
 * comma-joined primary-key list (codeSumario alone) and the shared FieldAttributes. toString lists
 * the sixteen scalar fields and drives the equals overload.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table SumariosAulas,
 * hibernate sessionFactory alratro.
 *
 **/
public class SumariosAulas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<SumariosAulas>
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
         * Attribute names used by toString, values() and the primary-key list. They must match the
         * field names that the string-based accessors compare against.
         */
        public static final String BIBLIOGRAFIA = "bibliografia";
        public static final String CODESUMARIO = "codeSumario";
        public static final String DATALIMITELANC = "dataLimiteLanc";
        public static final String DATECRIACAO = "dateCriacao";
        public static final String DESCRICAO = "descricao";
        public static final String HORAFINAL = "horaFinal";
        public static final String HORAINICIAL = "horaInicial";
        public static final String IDENTIFICADOR = "identificador";
        public static final String KEYWORD = "keyword";
        public static final String LINKAULA = "linkAula";
        public static final String NUMBERPRESENCAS = "numberPresencas";
        public static final String NUMEROALUNOS = "numeroAlunos";
        public static final String NUMEROAULA = "numeroAula";
        public static final String OBSEXTDTLIM = "obsExtDtLim";
        public static final String OBSMARCFALT = "obsMarcFalt";
        public static final String TITULO = "titulo";
        /**
         * The three relation names are defined here but left out of values(). dateAlteracaoEstado
         * has no constant, although the name-based methods accept it.
         */
        public static final String FUNCIONARIOSBYCDDOCCODOCENCIA = "funcionariosByCdDocCodocencia";
        public static final String TABLESTASUMARIOS = "tableStasumarios";
        public static final String TABLETIPOAULASUM = "tableTipoAulaSum";

        /**
         * Builds a new list on each call, in the listed order with the sixteen scalar names, so a
         * caller may change its copy without affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(BIBLIOGRAFIA);
            _fields.add(CODESUMARIO);
            _fields.add(DATALIMITELANC);
            _fields.add(DATECRIACAO);
            _fields.add(DESCRICAO);
            _fields.add(HORAFINAL);
            _fields.add(HORAINICIAL);
            _fields.add(IDENTIFICADOR);
            _fields.add(KEYWORD);
            _fields.add(LINKAULA);
            _fields.add(NUMBERPRESENCAS);
            _fields.add(NUMEROALUNOS);
            _fields.add(NUMEROAULA);
            _fields.add(OBSEXTDTLIM);
            _fields.add(OBSMARCFALT);
            _fields.add(TITULO);
            return _fields;
        }
    }

    /**
     * One shared instance, returned by every getDefinitions() call and handed to each data set
     * built by getDataSetInstance.
     */
    public static SumariosAulasFieldAttributes FieldAttributes = new SumariosAulasFieldAttributes();

    @Override
    public SumariosAulasFieldAttributes getDefinitions() {
        return SumariosAulas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the path builder to the enclosing bean; FK() passes null as the path of the root.
         */
        public Relations(String currentPath) {
            super(SumariosAulas.this, currentPath);
        }

        /**
         * A throwaway Funcionarios is created only because its inner Relations needs an enclosing
         * instance. The returned builder continues from the path built here, so chained calls give
         * dotted paths like the example in the class comment.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionariosByCdDocCodocencia() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionariosByCdDocCodocencia"));
        }

        public pt.bratevex.alratro.model.data.csd.TableStasumarios.Relations tableStasumarios() {
            pt.bratevex.alratro.model.data.csd.TableStasumarios c = new pt.bratevex.alratro.model.data.csd.TableStasumarios();
            return c.new Relations(buildPath("tableStasumarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoAulaSum.Relations tableTipoAulaSum() {
            pt.bratevex.alratro.model.data.csd.TableTipoAulaSum c = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            return c.new Relations(buildPath("tableTipoAulaSum"));
        }

        /**
         * Each attribute method appends its field name to the current path through buildPath. The
         * names equal the Fields constants, so both can be used in the same criteria.
         */
        public String BIBLIOGRAFIA() {
            return buildPath("bibliografia");
        }

        public String CODESUMARIO() {
            return buildPath("codeSumario");
        }

        public String DATALIMITELANC() {
            return buildPath("dataLimiteLanc");
        }

        public String DATECRIACAO() {
            return buildPath("dateCriacao");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String HORAFINAL() {
            return buildPath("horaFinal");
        }

        public String HORAINICIAL() {
            return buildPath("horaInicial");
        }

        public String IDENTIFICADOR() {
            return buildPath("identificador");
        }

        public String KEYWORD() {
            return buildPath("keyword");
        }

        public String LINKAULA() {
            return buildPath("linkAula");
        }

        public String NUMBERPRESENCAS() {
            return buildPath("numberPresencas");
        }

        public String NUMEROALUNOS() {
            return buildPath("numeroAlunos");
        }

        public String NUMEROAULA() {
            return buildPath("numeroAula");
        }

        public String OBSEXTDTLIM() {
            return buildPath("obsExtDtLim");
        }

        public String OBSMARCFALT() {
            return buildPath("obsMarcFalt");
        }

        public String TITULO() {
            return buildPath("titulo");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create the inner Relations.
     */
    private static SumariosAulas dummyObj = new SumariosAulas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new root builder on each call, so paths built from separate calls do not share
        // state.
        return dummyObj.new Relations(null);
    }

    /**
     * Delegates to the static factory, so each call yields a new data set rather than a cached
     * one.
     */
    public IDataSet<SumariosAulas> getDataSet() {
        return SumariosAulas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<SumariosAulas> getDataSetInstance() {
        // The primary-key argument is the string from getPKFieldListAsString, which here is
        // "codeSumario".
        return new HibernateDataSet(SumariosAulas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares names case-insensitively and returns at the first match, so "TITULO" and "titulo"
     * both read titulo. Relation names return the related bean itself, not one of its fields. An
     * unknown or null name matches nothing and yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("bibliografia".equalsIgnoreCase(attributeName))
            return this.bibliografia;
        if ("codeSumario".equalsIgnoreCase(attributeName))
            return this.codeSumario;
        if ("dataLimiteLanc".equalsIgnoreCase(attributeName))
            return this.dataLimiteLanc;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            return this.dateCriacao;
        if ("dateAlteracaoEstado".equalsIgnoreCase(attributeName))
            return this.dateAlteracaoEstado;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("funcionariosByCdDocCodocencia".equalsIgnoreCase(attributeName))
            return this.funcionariosByCdDocCodocencia;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            return this.horaFinal;
        if ("horaInicial".equalsIgnoreCase(attributeName))
            return this.horaInicial;
        if ("identificador".equalsIgnoreCase(attributeName))
            return this.identificador;
        if ("keyword".equalsIgnoreCase(attributeName))
            return this.keyword;
        if ("linkAula".equalsIgnoreCase(attributeName))
            return this.linkAula;
        if ("numberPresencas".equalsIgnoreCase(attributeName))
            return this.numberPresencas;
        if ("numeroAlunos".equalsIgnoreCase(attributeName))
            return this.numeroAlunos;
        if ("numeroAula".equalsIgnoreCase(attributeName))
            return this.numeroAula;
        if ("obsExtDtLim".equalsIgnoreCase(attributeName))
            return this.obsExtDtLim;
        if ("obsMarcFalt".equalsIgnoreCase(attributeName))
            return this.obsMarcFalt;
        if ("tableStasumarios".equalsIgnoreCase(attributeName))
            return this.tableStasumarios;
        if ("tableTipoAulaSum".equalsIgnoreCase(attributeName))
            return this.tableTipoAulaSum;
        if ("titulo".equalsIgnoreCase(attributeName))
            return this.titulo;
        return null;
    }

    /**
     * No branch returns early, so every test runs for each call. Unknown or null names change
     * nothing. A bare relation name assigns the value cast to the relation's type, and each scalar
     * branch casts to the field's exact type. A value of another type, such as an Integer for
     * codeSumario, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionariosByCdDocCodocencia".equalsIgnoreCase(attributeName))
            this.funcionariosByCdDocCodocencia = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // Prefix tests are case-sensitive, unlike the equalsIgnoreCase tests. When the name starts
        // with the relation name and a dot, a missing related bean is created first. Then the part
        // after the first dot is forwarded: "tableStasumarios.a.b" hands "a.b" to the related
        // bean, which resolves the rest itself.
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocCodocencia.")) {
            if (this.funcionariosByCdDocCodocencia == null)
                this.funcionariosByCdDocCodocencia = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocCodocencia.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStasumarios".equalsIgnoreCase(attributeName))
            this.tableStasumarios = (pt.bratevex.alratro.model.data.csd.TableStasumarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStasumarios.")) {
            if (this.tableStasumarios == null)
                this.tableStasumarios = new pt.bratevex.alratro.model.data.csd.TableStasumarios();
            this.tableStasumarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoAulaSum".equalsIgnoreCase(attributeName))
            this.tableTipoAulaSum = (pt.bratevex.alratro.model.data.csd.TableTipoAulaSum) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoAulaSum.")) {
            if (this.tableTipoAulaSum == null)
                this.tableTipoAulaSum = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            this.tableTipoAulaSum.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = (String) attributeValue;
        // Numeric fields require a Long here; string input goes through setAttributeFromString
        // instead, which parses it.
        if ("codeSumario".equalsIgnoreCase(attributeName))
            this.codeSumario = (Long) attributeValue;
        if ("dataLimiteLanc".equalsIgnoreCase(attributeName))
            this.dataLimiteLanc = (java.util.Date) attributeValue;
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = (java.util.Date) attributeValue;
        // dateAlteracaoEstado can be set by name even though it has no Fields constant and does
        // not appear in toString.
        if ("dateAlteracaoEstado".equalsIgnoreCase(attributeName))
            this.dateAlteracaoEstado = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            this.horaFinal = (Long) attributeValue;
        if ("horaInicial".equalsIgnoreCase(attributeName))
            this.horaInicial = (Long) attributeValue;
        if ("identificador".equalsIgnoreCase(attributeName))
            this.identificador = (String) attributeValue;
        if ("keyword".equalsIgnoreCase(attributeName))
            this.keyword = (String) attributeValue;
        if ("linkAula".equalsIgnoreCase(attributeName))
            this.linkAula = (String) attributeValue;
        if ("numberPresencas".equalsIgnoreCase(attributeName))
            this.numberPresencas = (Long) attributeValue;
        if ("numeroAlunos".equalsIgnoreCase(attributeName))
            this.numeroAlunos = (Long) attributeValue;
        if ("numeroAula".equalsIgnoreCase(attributeName))
            this.numeroAula = (Long) attributeValue;
        if ("obsExtDtLim".equalsIgnoreCase(attributeName))
            this.obsExtDtLim = (String) attributeValue;
        if ("obsMarcFalt".equalsIgnoreCase(attributeName))
            this.obsMarcFalt = (String) attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once, under the class lock, and the same list is returned to every caller, so
        // all callers share one instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESUMARIO);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas: one key gives "codeSumario", and two keys would give "a,b".
     * getPKFieldList is called again on each iteration and each time returns the same shared list.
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
        return SumariosAulasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return SumariosAulas.getPKFieldList();
    }

    /**
     * With the single key codeSumario this returns false.
     */
    public boolean isCompositePK() {
        return (SumariosAulas.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, because contains is called on it first. Dotted names go to
     * the inherited path parser; plain names read the value and turn null into "". Otherwise the
     * trimmed toString is returned, so a numeroAula of 12 gives "12".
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

    private String bibliografia;
    private Long codeSumario;
    private java.util.Date dataLimiteLanc;
    private java.util.Date dateCriacao;
    /**
     * Reachable through its getter, its setter and the name-based methods, but left out of Fields,
     * values() and toString.
     */
    private java.util.Date dateAlteracaoEstado;

    public java.util.Date getDateAlteracaoEstado() {
        return this.dateAlteracaoEstado;
    }

    public SumariosAulas setDateAlteracaoEstado(java.util.Date dateAlteracaoEstado) {
        this.dateAlteracaoEstado = dateAlteracaoEstado;
        return this;
    }
    private String descricao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocCodocencia;
    private Long horaFinal;
    private Long horaInicial;
    private String identificador;
    private String keyword;
    private String linkAula;
    private Long numberPresencas;
    private Long numeroAlunos;
    private Long numeroAula;
    private String obsExtDtLim;
    private String obsMarcFalt;
    private pt.bratevex.alratro.model.data.csd.TableStasumarios tableStasumarios;
    private pt.bratevex.alratro.model.data.csd.TableTipoAulaSum tableTipoAulaSum;
    private String titulo;
    /**
     * Filled lazily by getPKFieldList; read it through that method rather than directly.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field and relation null. The name-based setters create related beans on demand
     * when a dotted name arrives.
     */
    public SumariosAulas() {
    }

    public String getBibliografia() {
        return this.bibliografia;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * SumariosAulas().setCodeSumario(1L).setTitulo(t).
     */
    public SumariosAulas setBibliografia(String bibliografia) {
        this.bibliografia = bibliografia;
        return this;
    }

    public Long getCodeSumario() {
        return this.codeSumario;
    }

    public SumariosAulas setCodeSumario(Long codeSumario) {
        this.codeSumario = codeSumario;
        return this;
    }

    public java.util.Date getDataLimiteLanc() {
        return this.dataLimiteLanc;
    }

    public SumariosAulas setDataLimiteLanc(java.util.Date dataLimiteLanc) {
        this.dataLimiteLanc = dataLimiteLanc;
        return this;
    }

    public java.util.Date getDateCriacao() {
        return this.dateCriacao;
    }

    public SumariosAulas setDateCriacao(java.util.Date dateCriacao) {
        this.dateCriacao = dateCriacao;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public SumariosAulas setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionariosByCdDocCodocencia() {
        return this.funcionariosByCdDocCodocencia;
    }

    /**
     * Assigns the related bean as given; setting null here lets a later dotted setAttribute call
     * create a new empty related bean.
     */
    public SumariosAulas setFuncionariosByCdDocCodocencia(pt.bratevex.alratro.model.data.csp.Funcionarios funcionariosByCdDocCodocencia) {
        this.funcionariosByCdDocCodocencia = funcionariosByCdDocCodocencia;
        return this;
    }

    public Long getHoraFinal() {
        return this.horaFinal;
    }

    public SumariosAulas setHoraFinal(Long horaFinal) {
        this.horaFinal = horaFinal;
        return this;
    }

    public Long getHoraInicial() {
        return this.horaInicial;
    }

    public SumariosAulas setHoraInicial(Long horaInicial) {
        this.horaInicial = horaInicial;
        return this;
    }

    public String getIdentificador() {
        return this.identificador;
    }

    public SumariosAulas setIdentificador(String identificador) {
        this.identificador = identificador;
        return this;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public SumariosAulas setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getLinkAula() {
        return this.linkAula;
    }

    public SumariosAulas setLinkAula(String linkAula) {
        this.linkAula = linkAula;
        return this;
    }

    public Long getNumberPresencas() {
        return this.numberPresencas;
    }

    public SumariosAulas setNumberPresencas(Long numberPresencas) {
        this.numberPresencas = numberPresencas;
        return this;
    }

    public Long getNumeroAlunos() {
        return this.numeroAlunos;
    }

    public SumariosAulas setNumeroAlunos(Long numeroAlunos) {
        this.numeroAlunos = numeroAlunos;
        return this;
    }

    public Long getNumeroAula() {
        return this.numeroAula;
    }

    public SumariosAulas setNumeroAula(Long numeroAula) {
        this.numeroAula = numeroAula;
        return this;
    }

    public String getObsExtDtLim() {
        return this.obsExtDtLim;
    }

    public SumariosAulas setObsExtDtLim(String obsExtDtLim) {
        this.obsExtDtLim = obsExtDtLim;
        return this;
    }

    public String getObsMarcFalt() {
        return this.obsMarcFalt;
    }

    public SumariosAulas setObsMarcFalt(String obsMarcFalt) {
        this.obsMarcFalt = obsMarcFalt;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableStasumarios getTableStasumarios() {
        return this.tableStasumarios;
    }

    public SumariosAulas setTableStasumarios(pt.bratevex.alratro.model.data.csd.TableStasumarios tableStasumarios) {
        this.tableStasumarios = tableStasumarios;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoAulaSum getTableTipoAulaSum() {
        return this.tableTipoAulaSum;
    }

    public SumariosAulas setTableTipoAulaSum(pt.bratevex.alratro.model.data.csd.TableTipoAulaSum tableTipoAulaSum) {
        this.tableTipoAulaSum = tableTipoAulaSum;
        return this;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public SumariosAulas setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    /**
     * Produces the class name, "@", the hex hash code, then name='value' pairs for the sixteen
     * scalar fields, with null printed as null. Relations and dateAlteracaoEstado are not
     * included.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.BIBLIOGRAFIA).append("='").append(getBibliografia()).append("' ");
        buffer.append(Fields.CODESUMARIO).append("='").append(getCodeSumario()).append("' ");
        buffer.append(Fields.DATALIMITELANC).append("='").append(getDataLimiteLanc()).append("' ");
        buffer.append(Fields.DATECRIACAO).append("='").append(getDateCriacao()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.HORAFINAL).append("='").append(getHoraFinal()).append("' ");
        buffer.append(Fields.HORAINICIAL).append("='").append(getHoraInicial()).append("' ");
        buffer.append(Fields.IDENTIFICADOR).append("='").append(getIdentificador()).append("' ");
        buffer.append(Fields.KEYWORD).append("='").append(getKeyword()).append("' ");
        buffer.append(Fields.LINKAULA).append("='").append(getLinkAula()).append("' ");
        buffer.append(Fields.NUMBERPRESENCAS).append("='").append(getNumberPresencas()).append("' ");
        buffer.append(Fields.NUMEROALUNOS).append("='").append(getNumeroAlunos()).append("' ");
        buffer.append(Fields.NUMEROAULA).append("='").append(getNumeroAula()).append("' ");
        buffer.append(Fields.OBSEXTDTLIM).append("='").append(getObsExtDtLim()).append("' ");
        buffer.append(Fields.OBSMARCFALT).append("='").append(getObsMarcFalt()).append("' ");
        buffer.append(Fields.TITULO).append("='").append(getTitulo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals rather than overriding it, so it runs only when the argument's
     * static type is SumariosAulas. other must be non-null. The comparison uses the whole toString
     * text, hash-code prefix included.
     */
    public boolean equals(SumariosAulas other) {
        return toString().equals(other.toString());
    }

    /**
     * The string counterpart of setAttribute. Relation branches only handle dotted names and
     * forward them to the related bean's own string setter, creating it when absent. A bare
     * relation name matches no branch and changes nothing.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionariosByCdDocCodocencia.")) {
            if (this.funcionariosByCdDocCodocencia == null)
                this.funcionariosByCdDocCodocencia = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionariosByCdDocCodocencia.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStasumarios.")) {
            if (this.tableStasumarios == null)
                this.tableStasumarios = new pt.bratevex.alratro.model.data.csd.TableStasumarios();
            this.tableStasumarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoAulaSum.")) {
            if (this.tableTipoAulaSum == null)
                this.tableTipoAulaSum = new pt.bratevex.alratro.model.data.csd.TableTipoAulaSum();
            this.tableTipoAulaSum.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("bibliografia".equalsIgnoreCase(attributeName))
            this.bibliografia = attributeValue;
        // Only null or the exact empty string becomes null. Other values are trimmed and parsed,
        // so "  42 " gives 42L. A value of spaces alone trims to empty and Long.valueOf throws
        // NumberFormatException, as does any non-numeric text.
        if ("codeSumario".equalsIgnoreCase(attributeName))
            this.codeSumario = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dates follow the same empty-to-null rule and are otherwise parsed by
        // AttributeParser.toDate, whose accepted formats decide what text is valid.
        if ("dataLimiteLanc".equalsIgnoreCase(attributeName))
            this.dataLimiteLanc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateAlteracaoEstado".equalsIgnoreCase(attributeName))
            this.dateAlteracaoEstado = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateCriacao".equalsIgnoreCase(attributeName))
            this.dateCriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // Text fields are assigned exactly as given, without trimming, and an empty string stays
        // empty rather than becoming null.
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        if ("horaFinal".equalsIgnoreCase(attributeName))
            this.horaFinal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("horaInicial".equalsIgnoreCase(attributeName))
            this.horaInicial = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("identificador".equalsIgnoreCase(attributeName))
            this.identificador = attributeValue;
        if ("keyword".equalsIgnoreCase(attributeName))
            this.keyword = attributeValue;
        if ("linkAula".equalsIgnoreCase(attributeName))
            this.linkAula = attributeValue;
        if ("numberPresencas".equalsIgnoreCase(attributeName))
            this.numberPresencas = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numeroAlunos".equalsIgnoreCase(attributeName))
            this.numeroAlunos = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numeroAula".equalsIgnoreCase(attributeName))
            this.numeroAula = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obsExtDtLim".equalsIgnoreCase(attributeName))
            this.obsExtDtLim = attributeValue;
        if ("obsMarcFalt".equalsIgnoreCase(attributeName))
            this.obsMarcFalt = attributeValue;
        if ("titulo".equalsIgnoreCase(attributeName))
            this.titulo = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory. Its lifetime and
     * transaction handling depend on how that factory's current-session context is configured.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
