/*
 * Backs the student history page, whose history row is identified by the course year, course and
 * student codes (codeLetivo, codeCurso, codeAluno) that the framework injects into the request
 * fields. Each AJAX action named in an @OnAJAX annotation returns either a grid or a combo box,
 * built from a dataset plus filters on those three keys. On a POST, several grids set default key
 * values so that new child records attach to the current history row. Some of them also call
 * inserirHistPeriodo, which makes sure a hist_periodos row exists for the chosen duration. Some
 * combos run raw SQL, built with toSQLLiteral, to exclude codes already recorded. The form
 * handlers load Histalun beans, record validation errors, and write the merged bean back only when
 * the injected parameterErrors is empty.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.cse.aluno.calcFields.AtributosTurmaUnica;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.HistBolsas;
import pt.bratevex.alratro.model.data.cse.HistEntidades;
import pt.bratevex.alratro.model.data.cse.HistIsencao;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.HistPeriodosId;
import pt.bratevex.alratro.model.data.cse.HistTunicaOrd;
import pt.bratevex.alratro.model.data.cse.HistTurUnica;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.PlanoEspecial;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.Sitaluno;
import pt.bratevex.alratro.model.data.cse.TableInstBolsa;
import pt.bratevex.alratro.model.data.cse.TableSitalu;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cse.Tipaluno;
import pt.bratevex.alratro.model.data.cse.TurmasCurso;
import pt.bratevex.alratro.model.data.cse.UnidInvestigaAluno;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.cxa.TableTipises;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cse.config.Arredondamento;
import pt.bratevex.alratro.model.rules.cse.config.TipoMedia;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Classe que contem a logica de controlo da pagina JSP Historico
 */
@StageDefinition(name = "Histórico de Aluno", service = "CSEAlunoService")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Edição de Histórico")
@View(target = "cse/aluno/Historico.jsp")
public class Historico
    extends
        AbstractALRATROStage {
    
    /**
     * Bound to bolsaEstudosForm. submitbolsaEstudosForm takes the course year from this bean's
     * table lectivo, or from its id, and merges the bean into the stored Histalun row.
     */
    @ParameterBean(linkToForm = "bolsaEstudosForm")
    protected Histalun           bolsaEstudos;
    
    /**
     * Required rounding for the final average; calcularMedia converts it with
     * Arredondamento.getById.
     */
    @Parameter(constraints = "required", linkToForm = "calculoMediaRequestForm")
    protected String             calcularMediaArredondamentoFinal;
    /**
     * Rounding applied per curricular unit. Unlike the other two calculation fields it carries no
     * required constraint, so it can arrive empty.
     */
    @Parameter(linkToForm = "calculoMediaRequestForm")
    protected String             calcularMediaArredondamentoUC;    
    /**
     * Required average type. calcularMedia converts it with TipoMedia.getById and, when saving,
     * stores this raw string as cfgMedia.
     */
    @Parameter(constraints = "required", linkToForm = "calculoMediaRequestForm")
    protected String             calcularMediaTipo;
    
    /**
     * Student code. Several methods parse it with Long.valueOf, so it must be numeric text
     * wherever it is parsed. The grid methods return null when it is null.
     */
    @Parameter
    protected String             codeAluno;
    /**
     * Course code, handled like codeAluno: it is parsed with Long.valueOf, and most grids return
     * null when it is absent.
     */
    @Parameter
    protected String             codeCurso;
    /**
     * Course year code, kept as a string. Dataset filters swap a null for "-1" via
     * StringUtils.nvl. Raw SQL gets it through toSQLLiteral, which turns null into the SQL keyword
     * null.
     */
    @Parameter
    protected String             codeLetivo;
    /**
     * Used only as the suffix of the default name built by getLoadFunctionName.
     */
    @Parameter
    protected String             componentID;
    @Parameter
    protected String             descLetivo;
    @ParameterBean(linkToForm = "entidadesDetailForm")
    protected HistEntidades      entidade;
    /**
     * calcularMedia unboxes this Boolean directly inside an if, so it must be present whenever
     * that action runs.
     */
    @Parameter
    protected Boolean            gravarCalculoMedia;
    /**
     * Bound to historicoForm. The validation step checks its ramo, special plan and plan edition.
     * submithistoricoForm compares its ramo and special plan ids with the stored row before
     * merging it.
     */
    @ParameterBean(linkToForm = "historicoForm")
    protected Histalun           historico;
    @ParameterBean(linkToForm = "mediaForm")
    protected Histalun           historicoMedia;
    @ParameterBean(linkToForm = "isencoesDetailForm")
    protected HistIsencao        isencao;
    /**
     * Explicit name of the client load function; when null, getLoadFunctionName builds a default
     * name.
     */
    @Parameter
    protected String             loadFunctionName;
    /**
     * Error collection filled by submitValidationhistoricoForm. The two saving submit handlers
     * check hasErrors() and write nothing while it holds entries.
     */
    @InjectParameterErrors
    protected ParameterErrors    parameterErrors;
    @ParameterBean(linkToForm = "situacoesAlunoDetailForm")
    protected Sitaluno           sitaluno;
    @ParameterBean(linkToForm = "tiposAlunoDetailForm")
    protected Tipaluno           tipaluno;
    @ParameterBean(linkToForm = "turmasUnicasDetailForm")
    protected HistTurUnica       turmaUnica;
    @Parameter(linkToForm = "historicoForm")
    protected String             turmaUnicaParam;
    @ParameterBean(linkToForm = "unidadesInvestigacaoDetailForm")
    protected UnidInvestigaAluno unidadesInvestigacao;

    public Historico() {

    }

    /**
     * Calculo da media
     * O calculo da media e dado pelo metodo calculoMediaHistorico da classe {@link CSERules}. Caso
     * <code>gravarCalculoMedia</code> esteja activo, a media calculada e gravada no historico. E lancada a
     * <code>Exception</code> do resultado caso o calculo seja identificado como falhado.
     */
    @OnAJAX("calcularMedia")
    public BigDecimal calcularMedia() throws Exception {
        // The CSERules instance does the calculation and returns a RuleResult that carries either
        // the value or an exception. codeCurso and codeAluno must parse as longs here, otherwise
        // NumberFormatException is thrown before the rule runs.
        RuleResult<BigDecimal> result = CSERules.getInstance(this.alratro).calculoMediaHistorico(codeLetivo,
                                                                                               Long.valueOf(codeCurso),
                                                                                               Long.valueOf(codeAluno),
                                                                                               TipoMedia.getById(calcularMediaTipo),
                                                                                               Arredondamento.getById(calcularMediaArredondamentoFinal),
                                                                                               Arredondamento.getById(calcularMediaArredondamentoUC));
        // A failed result skips the save block, so nothing is stored and the rule's own exception
        // reaches the AJAX caller.
        if (result.isSuccess()) {
            if (this.gravarCalculoMedia) {
                // The key is rebuilt from the same request parameters the rule received, so the
                // row updated is the one whose average was computed.
                HistalunId id = new HistalunId();

                id.setCodeLectivo(this.codeLetivo);
                id.setCodeCurso(Long.valueOf(this.codeCurso));
                id.setCodeAluno(Long.valueOf(this.codeAluno));

                Histalun historicoInDB = Histalun.getInstance(id);

                historicoInDB.setMedia(result.getResult());
                // The save time and the type id are stored alongside the value. limparMedia clears
                // exactly these three fields: media, dataMedia and cfgMedia.
                historicoInDB.setDataMedia(new Date());
                historicoInDB.setCfgMedia(this.calcularMediaTipo);

                // Saved through the Histalun dataset with no explicit transaction handling, unlike
                // submithistoricoForm.
                Histalun.getDataSetInstance().update(historicoInDB);
            }
            // The caller gets the average whether or not gravarCalculoMedia caused it to be saved.
            return result.getResult();
        } else {
            throw result.getException();
        }
    }

    /**
     * Obtem a lista de edições do curso, filtrada pelo plano indicado no formulario <code>historicoForm</code>, caso
     * exista.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("edicoes")
    public IJSONResponseComboBox getEdicoes() {
        // Combo of plan editions, labelled by "nome". The first filter always restricts it to the
        // current course.
        JSONResponseDataSetComboBox<PlanoEdicao> response = new JSONResponseDataSetComboBox<PlanoEdicao>(PlanoEdicao.getDataSetInstance(),
                                                                                                         "nome");
        response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));

        // The plan id is read straight from the raw request, not from the historico bean. The key
        // is "historicoForm" followed by the ramos.planos.id path with dots turned into
        // underscores, all lowercased. A path written a.b.c would give "historicoforma_b_c".
        // getPlanosEspeciais and getRamos build the same key.
        String planoId = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(("historicoForm" + Histalun.FK().ramos().planos().id().path().replaceAll("\\.",
                                                                                                                                                                      "_")).toLowerCase()));

        // If the plan field is missing or blank, no plan filter is added and the list covers every
        // edition of the course.
        if (StringUtils.isNotBlank(planoId)) {
            Planos plano = new Planos();

            // setAttributeFromString parses the composite id string into a Planos id. Only its
            // plan code is used, because the course is already fixed by the first filter.
            plano.setAttributeFromString("id",
                                         planoId);

            response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODEPLANO(),
                                          FilterType.EQUALS,
                                          Long.toString(plano.getId().getCodePlano())));
        }

        return response;
    }

    /**
     * Obtem a lista de entidades relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("entidades")
    public IJSONResponse getEntidades() throws DataSetException {
        // Both keys must be present. Otherwise null is returned instead of a grid with null
        // filters. codeLetivo is not checked here; the nvl fallback below covers it.
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        JSONResponseDataSetGrid<HistEntidades> response = new JSONResponseDataSetGrid<HistEntidades>(HistEntidades.getDataSetInstance());

        // Switches on REST handling with all four flags true, so this one action both lists
        // records and accepts edits, which the POST branch below relies on.
        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        // All own fields of HistEntidades, plus the code and name of the linked entity. The join
        // added below resolves those two extra fields.
        response.setFields(HistEntidades.Fields.values());

        response.addField(HistEntidades.FK().tableEntidades().CODEENTIDAD());
        response.addField(HistEntidades.FK().tableEntidades().NAMEENTIDAD());

        // readOnlyCalc gives every row the text "true" or "false"; its order-by field is null.
        response.addCalculatedField("readOnlyCalc",
                                    new AbstractCalcField() {

            @Override
            public String getOrderByField() { return null; }

            @Override
            public String getValue(Object record,
                                   String calcFieldID) throws ConfigurationException {
                HistEntidades registo = (HistEntidades) record;

                // "E".equals(...) turns a null posse into "false" without a NullPointerException,
                // and String.valueOf renders the boolean as its text.
                return String.valueOf("E".equals(registo.getPosse()));
            }

                                    });

        response.addJoin(HistEntidades.FK().tableEntidades(),
                         JoinType.NORMAL);

        // These three filters tie the grid to a single history row. A null codeLetivo is compared
        // as the literal "-1" instead of null.
        response.addFilter(new Filter(HistEntidades.FK().histalun().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(HistEntidades.FK().histalun().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(HistEntidades.FK().histalun().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        // Default sorts: start date first, then entity name as the tie breaker. The mandatory
        // sorts used in other grids are not applied here.
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         "dateInicio"));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         HistEntidades.FK().tableEntidades().NAMEENTIDAD()));

        // For POST requests, new records receive the history row's composite id, written as one
        // string on the histalun id path, which links them to the current history. The guard above
        // has already ensured that both numeric codes are non-null.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
            HistalunId id = new HistalunId();
            id.setCodeLectivo(this.codeLetivo);
            id.setCodeCurso(Long.valueOf(this.codeCurso));
            id.setCodeAluno(Long.valueOf(this.codeAluno));

            response.addDefaultValueForNewRecords(HistEntidades.FK().histalun().id().path(),
                                                  id.getIdAsString());
        }

        return response;
    }

    /**
     * Obtem a lista de isencoes relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("isencoes")
    public IJSONResponse getIsencoes() throws DataSetException {
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        // Same pattern as getEntidades, but for exemption records, with the exemption type
        // description pulled in through the tableTipises join.
        JSONResponseDataSetGrid<HistIsencao> response = new JSONResponseDataSetGrid<HistIsencao>(HistIsencao.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(HistIsencao.Fields.values());

        response.addField(HistIsencao.FK().tableTipises().DESCTIPISE());

        response.addJoin(HistIsencao.FK().tableTipises(),
                         JoinType.NORMAL);

        // The same three history key filters, with the "-1" fallback for a null course year.
        response.addFilter(new Filter(HistIsencao.FK().histalun().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(HistIsencao.FK().histalun().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(HistIsencao.FK().histalun().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         "dateInicio"));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         HistIsencao.FK().tableTipises().DESCTIPISE()));

        // New exemptions are linked to the current history through its composite id string,
        // exactly as new entities are.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
            HistalunId id = new HistalunId();
            id.setCodeLectivo(this.codeLetivo);
            id.setCodeCurso(Long.valueOf(this.codeCurso));
            id.setCodeAluno(Long.valueOf(this.codeAluno));

            response.addDefaultValueForNewRecords(HistIsencao.FK().histalun().id().path(),
                                                  id.getIdAsString());
        }

        return response;
    }

    /**
     * Obtem o nome da funcao de carregamento, ou "refresh" seguido do id do componente caso nao esteja definido.
     *
     * @return <code>String</code>
     */
    public String getLoadFunctionName() {
        // Example: loadFunctionName null and componentID "Grid1" give "refreshGrid1". If
        // componentID is also null, Java string concatenation gives "refreshnull".
        return StringUtils.nvl(this.loadFunctionName, "refresh" + this.componentID);
    }

    /**
     * Obtem a lista de ordens para as turmas unicas relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("ordemTurmasUnicas")
    public IJSONResponse getOrdemTurmasUnicas() throws DataSetException {
        // Unlike most other grids, this one has no null guard on codeCurso or codeAluno, and the
        // filters below receive them as they are.
        JSONResponseDataSetGrid<HistTunicaOrd> response = new JSONResponseDataSetGrid<HistTunicaOrd>(HistTunicaOrd.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(HistTunicaOrd.Fields.values());

        response.addField(HistTunicaOrd.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(HistTunicaOrd.FK().turmasCurso().DESCTURMAUNICA());

        // Normal joins supply the period description and the class description that were added as
        // fields.
        response.addJoin(HistTunicaOrd.FK().tablePeriodolectivo().tablePeriodos(),
                         JoinType.NORMAL);
        response.addJoin(HistTunicaOrd.FK().turmasCurso(),
                         JoinType.NORMAL);

        response.addFilter(new Filter(HistTunicaOrd.FK().histalun().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(HistTunicaOrd.FK().histalun().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(HistTunicaOrd.FK().histalun().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        // Mandatory sorts put records in duration order and then by prioridade, so each period's
        // classes appear in priority order.
        response.addMandatorySort(new Sort(SortMode.ASCENDING,
                                           HistTunicaOrd.FK().tablePeriodolectivo().id().CODEDURACAO()));
        response.addMandatorySort(new Sort(SortMode.ASCENDING,
                                           "prioridade"));

        return response;
    }

    /**
     * Obtem a lista de bolsas relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("outrasBolsas")
    public IJSONResponse getOutrasBolsas() throws DataSetException {
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        // Grid of other scholarships linked to the history row. It returns null when the course or
        // student is missing.
        JSONResponseDataSetGrid<HistBolsas> response = new JSONResponseDataSetGrid<HistBolsas>(HistBolsas.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(HistBolsas.Fields.values());

        // The type, institution and situation fields use LEFT_OUTER_JOIN, so a scholarship still
        // appears when any of them is empty. The currency fields use JoinType.NORMAL instead.
        response.addField(HistBolsas.FK().tableTiposBolsa().CODIGO(),
                          JoinType.LEFT_OUTER_JOIN);
        response.addField(HistBolsas.FK().tableTiposBolsa().DESCRICAO(),
                          JoinType.LEFT_OUTER_JOIN);
        response.addField(HistBolsas.FK().tableInstBolsa().CODEINSTBOLSA(),
                          JoinType.LEFT_OUTER_JOIN);
        response.addField(HistBolsas.FK().tableInstBolsa().DESCINSTBOLSA(),
                          JoinType.LEFT_OUTER_JOIN);
        response.addField(HistBolsas.FK().tableSitbolsa().CODESITBOLSA(),
                          JoinType.LEFT_OUTER_JOIN);
        response.addField(HistBolsas.FK().tableSitbolsa().DESCSITBOLSA(),
                          JoinType.LEFT_OUTER_JOIN);
        response.addField(HistBolsas.FK().tableMoedas().CODEMOEDA(),
                          JoinType.NORMAL);
        response.addField(HistBolsas.FK().tableMoedas().DESCSIGLA(),
                          JoinType.NORMAL);

        response.addFilter(new Filter(HistBolsas.FK().histalun().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(HistBolsas.FK().histalun().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(HistBolsas.FK().histalun().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        // On POST the defaults are set one key column at a time: course year, course and student.
        // Other grids set a single composite id string on the relation path instead.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
            response.getBeanAttributesFromJSONRequestBody(this.context);

            response.addDefaultValueForNewRecords(HistBolsas.FK().histalun().id().CODELECTIVO(),
                                                  this.codeLetivo);
            response.addDefaultValueForNewRecords(HistBolsas.FK().histalun().id().CODECURSO(),
                                                  this.codeCurso);
            response.addDefaultValueForNewRecords(HistBolsas.FK().histalun().id().CODEALUNO(),
                                                  this.codeAluno);
        }

        return response;
    }

    /**
     * Obtem a lista de periodos letivos do registo do historico.
     *
     * @return <code>IJSONResponse</code>
     */
    @OnAJAX("periodosLetivos")
    public IJSONResponse getPeriodosLetivos() {
        // Starts as null and stays null unless all three keys are non-blank. isNotBlank is
        // stricter than the plain null checks in the other grids, since it also rejects empty or
        // whitespace values.
        JSONResponseDataSetGrid response = null;
        if (StringUtils.isNotBlank(this.codeAluno) && StringUtils.isNotBlank(this.codeCurso) && StringUtils.isNotBlank(this.codeLetivo)) {
            response = new JSONResponseDataSetGrid<HistPeriodos>(HistPeriodos.getDataSetInstance());
            // Every field of the composite HistPeriodosId is added, together with the period
            // description reached through a normal join.
            response.addFields(HistPeriodos.FK().id(),
                               HistPeriodosId.Fields.values());
            response.addField(HistPeriodos.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO(),
                              JoinType.NORMAL);

            response.addFilter(new Filter(HistPeriodos.FK().id().CODECURSO(),
                                          FilterType.EQUALS,
                                          this.codeCurso));
            response.addFilter(new Filter(HistPeriodos.FK().id().CODEALUNO(),
                                          FilterType.EQUALS,
                                          this.codeAluno));
            response.addFilter(new Filter(HistPeriodos.FK().id().CODELECTIVO(),
                                          FilterType.EQUALS,
                                          this.codeLetivo));

            // This four-argument call passes false as its third flag, unlike the five-argument
            // calls the other grids make with every flag true.
            response.setHandleRESTActions(true,
                                          true,
                                          false,
                                          true);
        }
        return response;
    }

    /**
     * Obtem a lista de planos activos do curso.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("planos")
    public IJSONResponseComboBox getPlanos() {
        // Without a course there is nothing to list, so the combo is null.
        if (this.codeCurso == null) {
            return null;
        }

        JSONResponseDataSetComboBox<Planos> response = new JSONResponseDataSetComboBox<Planos>(Planos.getDataSetInstance(),
                                                                                               "namePlano",
                                                                                               true);

        response.addFilter(new Filter(Planos.FK().cursos().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        // Only plans whose codeActivo equals "S" are offered.
        response.addFilter(new Filter("codeActivo",
                                      FilterType.EQUALS,
                                      "S"));

        return response;
    }

    /**
     * Obtem a lista de planos especiais do curso, filtrada pelo plano indicado no formulario
     * <code>historicoForm</code>, caso exista.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("planosEspeciais")
    public IJSONResponseComboBox getPlanosEspeciais() {

        // No course guard here: the course filter receives codeCurso even when it is null.
        JSONResponseDataSetComboBox<PlanoEspecial> response = new JSONResponseDataSetComboBox<PlanoEspecial>(PlanoEspecial.getDataSetInstance(),
                                                                                                             "descPespecial");
        response.addFilter(new Filter(PlanoEspecial.FK().planos().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));

        // Same request-key lookup as getEdicoes; a non-blank plan id narrows the special plans to
        // that plan's code.
        String planoId = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(("historicoForm" + Histalun.FK().ramos().planos().id().path().replaceAll("\\.",
                                                                                                                                                                      "_")).toLowerCase()));

        if (StringUtils.isNotBlank(planoId)) {
            Planos plano = new Planos();

            plano.setAttributeFromString("id",
                                         planoId);

            response.addFilter(new Filter(PlanoEspecial.FK().planos().id().CODEPLANO(),
                                          FilterType.EQUALS,
                                          Long.toString(plano.getId().getCodePlano())));
        }

        return response;
    }

    /**
     * Obtem a lista de ramos activos do curso, filtrada pelo plano indicado no formulario <code>historicoForm</code>,
     * caso exista.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("ramos")
    public IJSONResponseComboBox getRamos() {
        // Branches of the course, optionally narrowed to the plan currently chosen in
        // historicoForm.
        JSONResponseDataSetComboBox<Ramos> response = new JSONResponseDataSetComboBox<Ramos>(Ramos.getDataSetInstance(),
                                                                                              "nameRamo");
        response.addFilter(new Filter(Ramos.FK().planos().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));

        // Same lowercase request key as getEdicoes and getPlanosEspeciais.
        String planoId = StringUtils.toStringOrNull(this.context.getRequest().getParameters().get(("historicoForm" + Histalun.FK().ramos().planos().id().path().replaceAll("\\.",
                                                                                                                                                                      "_")).toLowerCase()));

        if (StringUtils.isNotBlank(planoId)) {
            Planos plano = new Planos();

            plano.setAttributeFromString("id",
                                         planoId);

            response.addFilter(new Filter(Ramos.FK().planos().id().CODEPLANO(),
                                          FilterType.EQUALS,
                                          Long.toString(plano.getId().getCodePlano())));
        }
        // The codeActivo "S" filter is added after the optional plan filter, so it applies whether
        // or not a plan was chosen.
        response.addFilter(new Filter("codeActivo",
                                      FilterType.EQUALS,
                                      "S"));

        return response;
    }

    /**
     * Obtem a lista de situacoes relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("situacoesAluno")
    public IJSONResponse getSituacoesAluno() throws DataSetException {
        // Grid of student situations for the history row. It returns null when the course or
        // student is missing.
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        JSONResponseDataSetGrid<Sitaluno> response = new JSONResponseDataSetGrid<Sitaluno>(Sitaluno.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(Sitaluno.Fields.values());

        response.addField(Sitaluno.FK().histPeriodos().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(Sitaluno.FK().tableSitalu().DESCSITALU());

        // descSituacao renders as "description (code)"; a description Normal with code 3 becomes
        // "Normal (3)".
        response.addCalculatedField("descSituacao",
                                    new TemplateFieldsCalc("${" + Sitaluno.FK().tableSitalu().DESCSITALU() + "} (${" + Sitaluno.FK().tableSitalu().CODESITALU() + "})"));

        response.addJoin(Sitaluno.FK().histPeriodos().tablePeriodolectivo().tablePeriodos(),
                         JoinType.NORMAL);
        response.addJoin(Sitaluno.FK().tableSitalu(),
                         JoinType.NORMAL);

        response.addFilter(new Filter(Sitaluno.FK().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(Sitaluno.FK().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(Sitaluno.FK().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        // Duration is a mandatory first sort key, so the start-date and description defaults only
        // order rows within one duration.
        response.addMandatorySort(new Sort(SortMode.ASCENDING,
                                           Sitaluno.FK().id().CODEDURACAO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         "dateIniSit"));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         Sitaluno.FK().tableSitalu().DESCSITALU()));

        // On POST the composite key is assembled from two sources: course year, course and student
        // come from the stage, while duration and situation code come from the JSON body.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {

            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

            response.addDefaultValueForNewRecords(Sitaluno.FK().id().CODELECTIVO(),
                                                  this.codeLetivo);
            response.addDefaultValueForNewRecords(Sitaluno.FK().id().CODEDURACAO(),
                                                  params.get(Sitaluno.FK().id().CODEDURACAO()));
            response.addDefaultValueForNewRecords(Sitaluno.FK().id().CODECURSO(),
                                                  this.codeCurso);
            response.addDefaultValueForNewRecords(Sitaluno.FK().id().CODEALUNO(),
                                                  this.codeAluno);
            response.addDefaultValueForNewRecords(Sitaluno.FK().id().CODESITALU(),
                                                  params.get(Sitaluno.FK().id().CODESITALU()));

            // The hist_periodos row for the posted duration is inserted directly here, whether or
            // not the grid record itself is written afterwards.
            inserirHistPeriodo(params.get(Sitaluno.FK().id().CODEDURACAO()));

        }

        return response;
    }

    /**
     * Metodo que valida se a subturma esta activa ou nao
     *
     * @return <code>boolean</code>
     * @throws DataSetException
     */
    public boolean getSubTurmaAtiva() throws DataSetException {
        // True only when the configured value is exactly "S"; a null configuration value gives
        // false.
        return "S".equals(ALRATROConfigs.getConfigCSE().getRegistoSubTurma());
    }

    @OnAJAX("tabelaEntidades")
    public IJSONResponseComboBox getTabelaEntidades() {

        // Entity combo labelled by nameEntidad, limited to entities whose ambito id equals "1".
        JSONResponseDataSetComboBox<TableEntidades> response = new JSONResponseDataSetComboBox<TableEntidades>(TableEntidades.getDataSetInstance(),
                                                                                                               "nameEntidad",
                                                                                                               true);

        response.addFilter(new Filter(TableEntidades.FK().tableEntAmbitos().id().AMBITO(),
                                      FilterType.EQUALS,
                                      "1"));

        return response;
    }

    @OnAJAX("tabelaInstituicoesBolsa")
    public IJSONResponseComboBox getTabelaInstituicoesBolsa() {

        JSONResponseDataSetComboBox<TableInstBolsa> response = new JSONResponseDataSetComboBox<TableInstBolsa>(TableInstBolsa.getDataSetInstance(),
                                                                                                               "descInstBolsa",
                                                                                                               true);
        // Only institutions whose activo equals "S" are listed.
        response.addFilter(new Filter("activo",
                                      FilterType.EQUALS,
                                      "S"));
        return response;
    }

    @OnAJAX("tabelaPeriodosLetivos")
    public IJSONResponseComboBox getTabelaPeriodosLetivos() {

        // Periods are joined to their course-year periods and limited to the current codeLetivo
        // with CODEINSCRICAO "S". There is no guard here for a null codeLetivo.
        JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(TablePeriodos.getDataSetInstance(),
                                                                                                             "descPeriodo");

        response.addJoin(TablePeriodos.FK().tablePeriodolectivos(),
                         JoinType.NORMAL);
        response.addFilter(new Filter(TablePeriodos.FK().tablePeriodolectivos().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      this.codeLetivo));
        response.addFilter(new Filter(TablePeriodos.FK().tablePeriodolectivos().CODEINSCRICAO(),
                                      FilterType.EQUALS,
                                      "S"));

        return response;
    }

    /**
     * Obtem a lista de situacoes disponiveis para o registo do historico.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("tabelaSituacoesAluno")
    public IJSONResponseComboBox getTabelaSituacoesAluno() {
        // The duration comes from a request parameter named by the form id directly followed by
        // "filtroDuracao". Null is returned unless the course, the student and this duration are
        // all present.
        String filtroDuracao = StringUtils.toStringOrNull(this.context.getRequest().getParameter("situacoesAlunoDetailFormfiltroDuracao"));

        if (this.codeCurso == null || this.codeAluno == null || filtroDuracao == null) {
            return null;
        }

        JSONResponseDataSetComboBox<TableSitalu> response = new JSONResponseDataSetComboBox<TableSitalu>(TableSitalu.getDataSetInstance(),
                                                                                                         "descSitAlu",
                                                                                                         true);

        // {cd_sit_alu} is a placeholder that FilterExtendedSQL resolves through the name pairs
        // passed below. The subquery removes situations already recorded for this course year,
        // duration, course and student, so the same situation cannot be offered twice.
        StringBuffer filtro = new StringBuffer();
        filtro.append("({cd_sit_alu} not in (select cd_sit_alu\n");
        filtro.append("                      from   sitaluno\n");
        // Every value goes through toSQLLiteral, so it appears quoted, with any inner quotes
        // doubled.
        filtro.append("                      where  cd_lectivo = " + toSQLLiteral(this.codeLetivo) + "\n");
        filtro.append("                      and    cd_duracao = " + toSQLLiteral(filtroDuracao) + "\n");
        filtro.append("                      and    cd_curso   = " + toSQLLiteral(this.codeCurso) + "\n");
        filtro.append("                      and    cd_aluno   = " + toSQLLiteral(this.codeAluno) + "))\n"); // A situacao ja existe para o ano letivo, a duracao e o aluno

        // The array pairs the placeholder name with the bean attribute, as placeholder then
        // attribute, in the same way as the longer array in getTabelaTurmasUnicas.
        response.addFilter(new FilterExtendedSQL(filtro.toString(),
                                                 new String[] { "cd_sit_alu", "codeSitAlu" }));

        return response;
    }

    /**
     * Obtem a lista de tipos de aluno disponiveis para o registo do historico.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("tabelaTiposAluno")
    public IJSONResponseComboBox getTabelaTiposAluno() {
        String filtroDuracao = StringUtils.toStringOrNull(this.context.getRequest().getParameter("tiposAlunoDetailFormfiltroDuracao"));

        if (this.codeCurso == null || this.codeAluno == null || filtroDuracao == null) {
            return null;
        }

        JSONResponseDataSetComboBox<TableTipalu> response = new JSONResponseDataSetComboBox<TableTipalu>(TableTipalu.getDataSetInstance(),
                                                                                                         "descTipAlu",
                                                                                                         true);

        // Three exclusions are joined with and: types already recorded for this course year,
        // duration and student; types referenced by tbregimes_estudo; and the configured
        // failed-student type.
        StringBuffer filtro = new StringBuffer();
        filtro.append("({cd_tip_alu} not in (select cd_tip_alu\n");
        filtro.append("                      from   tipaluno\n");
        filtro.append("                      where  cd_lectivo = " + toSQLLiteral(this.codeLetivo) + "\n");
        filtro.append("                      and    cd_duracao = " + toSQLLiteral(filtroDuracao) + "\n");
        filtro.append("                      and    cd_curso   = " + toSQLLiteral(this.codeCurso) + "\n");
        filtro.append("                      and    cd_aluno   = " + toSQLLiteral(this.codeAluno) + "))\n"); // O tipo de aluno ja existe para o ano letivo, a duracao e o aluno
        filtro.append("and ({cd_tip_alu} not in (select cd_tip_alu\n");
        filtro.append("                          from   tbregimes_estudo\n");
        // In SQL, NOT IN over a list that contains a null matches no row at all, so the
        // is-not-null condition keeps null codes out of this subquery.
        filtro.append("                          where  cd_tip_alu is not null))\n");
        // decode returns tipalu_aluno_reprovado only when activar_tipalu_aluno_rep is 'S';
        // otherwise the subquery yields -99 in its place, so that type is excluded only while the
        // flag is on.
        filtro.append("and ({cd_tip_alu} not in (select decode(activar_tipalu_aluno_rep,\n");
        filtro.append("                                        'S', tipalu_aluno_reprovado,\n");
        filtro.append("                                             -99)\n");
        filtro.append("                          from   config_cse))\n"); // Exclui o tipo de aluno reprovado, caso esteja activo na configuracao

        response.addFilter(new FilterExtendedSQL(filtro.toString(),
                                                 new String[] { "cd_tip_alu", "codeTipAlu" }));

        return response;
    }

    /**
     * Obtem a lista de tipos de isencao nao manuais.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("tabelaTiposIsencao")
    public IJSONResponseComboBox getTabelaTiposIsencao() {
        JSONResponseDataSetComboBox<TableTipises> response = new JSONResponseDataSetComboBox<TableTipises>(TableTipises.getDataSetInstance(),
                                                                                                           "descTipise",
                                                                                                           true);

        // Only exemption types whose descManual equals "N" are offered.
        response.addFilter(new Filter("descManual",
                                      FilterType.EQUALS,
                                      "N"));

        return response;
    }

    /**
     * Obtem a lista de tipo de turmas unicas relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponseComboBox</code>
     */
    @OnAJAX("tabelaTurmasUnicas")
    public IJSONResponseComboBox getTabelaTurmasUnicas() {
        // Duration comes from turmasUnicasDetailFormfiltroDuracao. Course, student and duration
        // are all required, otherwise the method returns null.
        final String filtroDuracao = StringUtils.toStringOrNull(this.context.getRequest().getParameter("turmasUnicasDetailFormfiltroDuracao"));

        if (this.codeCurso == null || this.codeAluno == null || filtroDuracao == null) {
            return null;
        }

        // Classes are keyed by TURMAUNICA and labelled by the computed "atributos" field, which
        // AtributosTurmaUnica fills in.
        JSONResponseDataSetComboBox<TurmasCurso> response = new JSONResponseDataSetComboBox<TurmasCurso>(TurmasCurso.getDataSetInstance(),
                                                                                                         TurmasCurso.FK().id().TURMAUNICA(),
                                                                                                         "atributos");

        response.setKeyField(TurmasCurso.FK().id().TURMAUNICA());

        // Left outer joins keep classes that have no frequency regime or period, and those classes
        // match the is-null branches of the filter below.
        response.addJoin(TurmasCurso.FK().tableRegimeFreq(),
                         JoinType.LEFT_OUTER_JOIN);
        response.addJoin(TurmasCurso.FK().tablePeriodos(),
                         JoinType.LEFT_OUTER_JOIN);
        response.addCalculatedField("atributos",
                                    new AtributosTurmaUnica());

        /*
        * Obter os dados do historico do aluno para construir as restricoes do dataset
        */
        final HistalunId histId = new HistalunId();
        histId.setCodeLectivo(this.codeLetivo);
        histId.setCodeCurso(Long.valueOf(this.codeCurso));
        histId.setCodeAluno(Long.valueOf(this.codeAluno));

        // Reads the history row so the filter can use its curricular year, ramo and regime. When
        // no row exists the method returns null (the else branch) instead of an unfiltered list.
        Histalun hist = alratro.getCSE().getHistalunDataSet().get(histId);
        StringBuffer filtro = new StringBuffer();
        if (hist != null) {
            // getRamos is dereferenced without a null check, so a history record without a ramo
            // throws NullPointerException here. A missing ano curricular gives the SQL null.
            String anoCurricular = String.valueOf(hist.getCodeASCur());
            String ramo = hist.getRamos().getId().getCodeRamo().toString();
            String regFrequencia = "";
            // Each optional attribute of a class either equals the student's value or is null on
            // the class, so a class that leaves an attribute unset is offered to every student.
            filtro.append("({cd_lectivo}   = " + toSQLLiteral(this.codeLetivo) + ") and\n"); // Filtra segundo o ano lectivo
            // codeCurso is non-null here, so nvl always returns it and this reduces to a plain
            // course match.
            filtro.append("({cd_curso}     = nvl(" + this.codeCurso + ", {cd_curso})) and\n"); // Filtra segundo o curso
            // If the student has a regime, classes with that regime or with no regime match. A
            // student without a regime only sees classes without one.
            if (hist.getTableRegimeFreq() != null) {
                regFrequencia = "'" + hist.getTableRegimeFreq().getCodeRegime() + "'"; // Regime de frequencia
                filtro.append("({cd_reg_freq} = " + regFrequencia + " or {cd_reg_freq} is null) and\n"); // Filtra segundo o regime de frequencia do aluno ou os registos sem regime definido
            } else {
                filtro.append("({cd_reg_freq} is null) and\n");
            }
            // filtroDuracao is non-null past the guard, so nvl yields it. A class matches when its
            // period equals the chosen duration or when its period is null.
            filtro.append("(({cd_periodo}  = nvl(" + toSQLLiteral(filtroDuracao) + ", {cd_periodo})) or\n");
            filtro.append(" ({cd_periodo} is null)) and\n"); // Filtra segundo a duracao ou de forma a procurar registos que nao tenham a duracao definida
            // If the curricular year was null, nvl(null, {cd_a_s_cur}) compares the column with
            // itself, so every non-null year matches and nulls match through the second branch.
            filtro.append("(({cd_a_s_cur}  = nvl(" + anoCurricular + ", {cd_a_s_cur})) or\n");
            filtro.append(" ({cd_a_s_cur} is null)) and\n");
            filtro.append("(({cd_ramo}     = nvl(" + ramo + ", {cd_ramo})) or\n");
            filtro.append(" ({cd_ramo} is null)) and\n"); // Filtra o ramo se tiver definido ou seleciona como opcao a custa de nao estar definido
            // Classes already recorded in hist_tur_unica for this course year, duration, course
            // and student are left out.
            filtro.append("({turma_unica} not in (select turma_unica\n");
            filtro.append("                       from   hist_tur_unica\n");
            filtro.append("                       where  cd_lectivo = " + toSQLLiteral(this.codeLetivo) + "\n");
            filtro.append("                       and    cd_duracao = " + toSQLLiteral(filtroDuracao) + "\n");
            filtro.append("                       and    cd_curso   = " + this.codeCurso + "\n");
            filtro.append("                       and    cd_aluno   = " + this.codeAluno + "))\n"); // Filtra as turmas unicas do aluno para a duracao (periodo letivo)

            // Each placeholder name is followed by the attribute path it resolves to. For example,
            // cd_reg_freq maps to the regime code reached through the left-joined tableRegimeFreq.
            response.addFilter(new FilterExtendedSQL(filtro.toString(),
                                                     new String[] { "cd_lectivo", TurmasCurso.FK().id().CODELECTIVO(),
                                                                   "cd_curso", TurmasCurso.FK().id().CODECURSO(),
                                                                   "cd_reg_freq", TurmasCurso.FK().tableRegimeFreq().CODEREGIME(),
                                                                   "cd_periodo", TurmasCurso.FK().tablePeriodos().CODEPERIODO(),
                                                                   "cd_a_s_cur", "codeASCur",
                                                                   "cd_ramo", "codeRamo",
                                                                   "turma_unica", TurmasCurso.FK().id().TURMAUNICA() }));
            // Only classes whose estado equals "S" are returned.
            response.addFilter(new Filter("estado",
                                          FilterType.EQUALS,
                                          "S"));

            return response;
        } else {
            return null;
        }
    }

    /**
     * Obtem a lista de tipo de alunos relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("tiposAluno")
    public IJSONResponse getTiposAluno() throws DataSetException {
        // Grid of student types, built in the same way as getSituacoesAluno.
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        JSONResponseDataSetGrid<Tipaluno> response = new JSONResponseDataSetGrid<Tipaluno>(Tipaluno.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(Tipaluno.Fields.values());

        response.addField(Tipaluno.FK().histPeriodos().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(Tipaluno.FK().tableTipalu().DESCTIPALU());

        // descTipo renders as "description (code)", in the same format as descSituacao.
        response.addCalculatedField("descTipo",
                                    new TemplateFieldsCalc("${" + Tipaluno.FK().tableTipalu().DESCTIPALU() + "} (${" + Tipaluno.FK().tableTipalu().CODETIPALU() + "})"));

        response.addJoin(Tipaluno.FK().histPeriodos().tablePeriodolectivo().tablePeriodos(),
                         JoinType.NORMAL);
        response.addJoin(Tipaluno.FK().tableTipalu(),
                         JoinType.NORMAL);

        response.addFilter(new Filter(Tipaluno.FK().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(Tipaluno.FK().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(Tipaluno.FK().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        // Duration is the mandatory first sort; start date and type description only order rows
        // within it.
        response.addMandatorySort(new Sort(SortMode.ASCENDING,
                                           Tipaluno.FK().id().CODEDURACAO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         "dateIniTip"));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         Tipaluno.FK().tableTipalu().DESCTIPALU()));

        // Course year, course and student come from the stage. Duration and type code come from
        // the JSON body and together complete the composite key of the new Tipaluno.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
            Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(this.context);

            response.addDefaultValueForNewRecords(Tipaluno.FK().id().CODELECTIVO(),
                                                  this.codeLetivo);
            response.addDefaultValueForNewRecords(Tipaluno.FK().id().CODEDURACAO(),
                                                  params.get(Tipaluno.FK().id().CODEDURACAO()));
            response.addDefaultValueForNewRecords(Tipaluno.FK().id().CODECURSO(),
                                                  this.codeCurso);
            response.addDefaultValueForNewRecords(Tipaluno.FK().id().CODEALUNO(),
                                                  this.codeAluno);
            response.addDefaultValueForNewRecords(Tipaluno.FK().id().CODETIPALU(),
                                                  params.get(Tipaluno.FK().id().CODETIPALU()));

            // Makes sure a hist_periodos row exists for the posted duration, which is read from
            // the request body again.
            inserirHistPeriodo(response.getBeanAttributesFromJSONRequestBody(this.context).get(Tipaluno.FK().id().CODEDURACAO()));

        }

        return response;
    }

    /**
     * Obtem a lista de totais relacionadas com o registo do historico aluno.
     *
     * @return <code>IJSONResponse</code>
     */
    @OnAJAX("totaisHistorico")
    public IJSONResponse getTotais() {
        // Builds one Oracle query that returns the totals as rows: ordem 1-3 read the units,
        // credits and ECTS stored on histalun, and ordem 5-7 aggregate the additional-plan
        // enrolments in inscri_adic. Every key goes through toSQLLiteral.
        StringBuffer sql = new StringBuffer();

        sql.append("select group_col, info, inscrito, aprovado, reprovado, total\n");
        sql.append("from ( select 1 ordem, 'Totais' group_col, 'Unidades curriculares' info,\n");
        sql.append("              nr_dis_ins inscrito, nr_dis_apr aprovado, nr_dis_rep reprovado, nr_discip total\n");
        sql.append("       from   histalun\n");
        sql.append("       where  cd_lectivo = " + toSQLLiteral(this.codeLetivo) + "\n");
        sql.append("       and    cd_curso   = " + toSQLLiteral(this.codeCurso) + "\n");
        sql.append("       and    cd_aluno   = " + toSQLLiteral(this.codeAluno) + "\n");
        sql.append("       union\n");
        sql.append("       select 2 ordem, 'Totais' group_col, 'Créditos' info,\n");
        sql.append("              nr_cre_ins inscrito, nr_cre_apr aprovado, nr_cre_rep reprovado, nr_credito total\n");
        sql.append("       from   histalun\n");
        sql.append("       where  cd_lectivo = " + toSQLLiteral(this.codeLetivo) + "\n");
        sql.append("       and    cd_curso   = " + toSQLLiteral(this.codeCurso) + "\n");
        sql.append("       and    cd_aluno   = " + toSQLLiteral(this.codeAluno) + "\n");
        sql.append("       union\n");
        sql.append("       select 3 ordem, 'Totais' group_col, 'ECTS' info,\n");
        sql.append("              nr_cre_eur_ins inscrito, nr_cre_eur_apr aprovado,\n");
        sql.append("              nr_cre_eur_rep reprovado, nr_cre_eur total\n");
        sql.append("       from   histalun\n");
        sql.append("       where  cd_lectivo = " + toSQLLiteral(this.codeLetivo) + "\n");
        sql.append("       and    cd_curso   = " + toSQLLiteral(this.codeCurso) + "\n");
        sql.append("       and    cd_aluno   = " + toSQLLiteral(this.codeAluno) + "\n");
        sql.append("       union\n");
        sql.append("       select 5 ordem, 'Totais planos adicionais' group_col, 'Unidades curriculares' info,\n");
        // count ignores nulls, so decode turns each status into a per-status count. Statuses
        // 1,2,2,3 give inscrito 1, aprovado 2, reprovado 1 and total 4.
        sql.append("              count(decode(cd_status, 1, 1, null)) inscrito,\n");
        sql.append("              count(decode(cd_status, 2, 2, null)) aprovado,\n");
        sql.append("              count(decode(cd_status, 3, 3, null)) reprovado,\n");
        sql.append("              count(*) total\n");
        sql.append("       from ( select i.cd_lectivo, i.cd_curso, i.cd_aluno, i.cd_status\n");
        sql.append("              from   inscri_adic i, plano_adic_disc pd\n");
        sql.append("              where  i.id_plan_adic_disc = pd.id\n");
        sql.append("              and    i.cd_lectivo        = " + toSQLLiteral(this.codeLetivo) + "\n");
        sql.append("              and    i.cd_curso          = " + toSQLLiteral(this.codeCurso) + "\n");
        sql.append("              and    i.cd_aluno          = " + toSQLLiteral(this.codeAluno) + " )\n");
        sql.append("       union\n");
        sql.append("       select 6 ordem, 'Totais planos adicionais' group_col, 'Créditos' info,\n");
        // Without group by, these aggregates still return one row when no enrolment matches. The
        // outer nvl turns the null sums into 0, so rows 5-7 are always present, whereas rows 1-3
        // appear only if the histalun row exists.
        sql.append("              nvl(sum(decode(cd_status, 1, nr_creditos, 0)), 0) inscrito,\n");
        sql.append("              nvl(sum(decode(cd_status, 2, nr_creditos, 0)), 0) aprovado,\n");
        sql.append("              nvl(sum(decode(cd_status, 3, nr_creditos, 0)), 0) reprovado,\n");
        sql.append("              nvl(sum(nr_creditos), 0) total\n");
        sql.append("       from ( select i.cd_lectivo, i.cd_curso, i.cd_aluno, i.cd_status,\n");
        // The enrolment's own credit value wins over the plan discipline's value, and 0 is used
        // when both are null. Enrolment null and discipline 6 give 6.
        sql.append("                     nvl(nvl(i.nr_credito, pd.nr_credito), 0) nr_creditos\n");
        sql.append("              from   inscri_adic i, plano_adic_disc pd\n");
        sql.append("              where  i.id_plan_adic_disc = pd.id\n");
        sql.append("              and    i.cd_lectivo        = " + toSQLLiteral(this.codeLetivo) + "\n");
        sql.append("              and    i.cd_curso          = " + toSQLLiteral(this.codeCurso) + "\n");
        sql.append("              and    i.cd_aluno          = " + toSQLLiteral(this.codeAluno) + " )\n");
        sql.append("       union\n");
        sql.append("       select 7 ordem, 'Totais planos adicionais' group_col, 'ECTS' info,\n");
        sql.append("              nvl(sum(decode(cd_status, 1, ects, 0)), 0) inscrito,\n");
        sql.append("              nvl(sum(decode(cd_status, 2, ects, 0)), 0) aprovado,\n");
        sql.append("              nvl(sum(decode(cd_status, 3, ects, 0)), 0) reprovado,\n");
        sql.append("              nvl(sum(ects), 0) total\n");
        sql.append("       from ( select i.cd_lectivo, i.cd_curso, i.cd_aluno, i.cd_status,\n");
        sql.append("                     nvl(nvl(i.nr_cre_eur, pd.nr_cre_eur), 0) ects\n");
        sql.append("              from   inscri_adic i, plano_adic_disc pd\n");
        sql.append("              where  i.id_plan_adic_disc = pd.id\n");
        sql.append("              and    i.cd_lectivo        = " + toSQLLiteral(this.codeLetivo) + "\n");
        sql.append("              and    i.cd_curso          = " + toSQLLiteral(this.codeCurso) + "\n");
        sql.append("              and    i.cd_aluno          = " + toSQLLiteral(this.codeAluno) + " ) )\n");
        // "Totais" sorts before "Totais planos adicionais", being its prefix, so the histalun rows
        // come first, and ordem orders the rows inside each group.
        sql.append("order by group_col, ordem\n");

        // Oracle dialect because the query uses decode and nvl. The grid gets no REST handling,
        // filters or sorts, so it only displays the result.
        SQLDataSet ds = new SQLDataSet(alratro.getSession(),
                                       sql.toString(),
                                       SQLDialect.ORACLE);

        JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);

        return response;
    }

    /**
     * Obtem a lista de turmas unicas relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("turmasUnicas")
    public IJSONResponse getTurmasUnicas() throws DataSetException {
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        // Grid of the student's single classes. It returns null when the course or student is
        // missing.
        JSONResponseDataSetGrid<HistTurUnica> response = new JSONResponseDataSetGrid<HistTurUnica>(HistTurUnica.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(HistTurUnica.Fields.values());

        response.addField(HistTurUnica.FK().histPeriodos().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(HistTurUnica.FK().turmasCurso().id().TURMAUNICA());
        response.addField(HistTurUnica.FK().turmasCurso().DESCTURMAUNICA());

        // The same AtributosTurmaUnica computed field used by the class combo, so the grid and the
        // combo show the same attributes text.
        response.addCalculatedField("atributos",
                                    new AtributosTurmaUnica());

        // Joins through the period and the class, including their id paths, so that the added
        // description and TURMAUNICA fields resolve.
        response.addJoin(HistTurUnica.FK().histPeriodos().tablePeriodolectivo().id(),
                         JoinType.NORMAL);
        response.addJoin(HistTurUnica.FK().histPeriodos().tablePeriodolectivo().tablePeriodos(),
                         JoinType.NORMAL);
        response.addJoin(HistTurUnica.FK().turmasCurso(),
                         JoinType.NORMAL);
        response.addJoin(HistTurUnica.FK().turmasCurso().id(),
                         JoinType.NORMAL);

        response.addFilter(new Filter(HistTurUnica.FK().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(HistTurUnica.FK().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(HistTurUnica.FK().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        // Mandatory duration sort, then class code as the default within each duration.
        response.addMandatorySort(new Sort(SortMode.ASCENDING,
                                           HistTurUnica.FK().id().CODEDURACAO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         HistTurUnica.FK().turmasCurso().id().TURMAUNICA()));

        // New records get the course year, course and student from the stage. Duration is not
        // defaulted; it is read from the body only for inserirHistPeriodo.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
            response.getBeanAttributesFromJSONRequestBody(this.context);

            response.addDefaultValueForNewRecords(HistTurUnica.FK().id().CODELECTIVO(),
                                                  this.codeLetivo);
            response.addDefaultValueForNewRecords(HistTurUnica.FK().id().CODECURSO(),
                                                  this.codeCurso);
            response.addDefaultValueForNewRecords(HistTurUnica.FK().id().CODEALUNO(),
                                                  this.codeAluno);

            inserirHistPeriodo(response.getBeanAttributesFromJSONRequestBody(this.context).get(HistTurUnica.FK().id().CODEDURACAO()));
        }

        return response;
    }

    /**
     * Obtem a lista de unidades de investigacao relacionadas com o registo do historico.
     *
     * @return <code>IJSONResponse</code>
     * @throws DataSetException
     */
    @OnAJAX("unidadesInvestigacao")
    public IJSONResponse getUnidadesInvestigacao() throws DataSetException {
        if (this.codeCurso == null || this.codeAluno == null) {
            return null;
        }

        // Grid of research units linked to the history row, with the unit and link-type ids and
        // descriptions joined in.
        JSONResponseDataSetGrid<UnidInvestigaAluno> response = new JSONResponseDataSetGrid<UnidInvestigaAluno>(UnidInvestigaAluno.getDataSetInstance());

        response.setHandleRESTActions(true,
                                      true,
                                      true,
                                      true,
                                      null);
        response.setFields(UnidInvestigaAluno.Fields.values());

        response.addField(UnidInvestigaAluno.FK().tableUnidInvestigacao().ID());
        response.addField(UnidInvestigaAluno.FK().tableUnidInvestigacao().DESCRICAO());
        response.addField(UnidInvestigaAluno.FK().tableTipoLigacaoUi().ID());
        response.addField(UnidInvestigaAluno.FK().tableTipoLigacaoUi().DESCRICAO());

        // Normal joins to histalun and both lookup tables, so that the added id and description
        // fields resolve.
        response.addJoin(UnidInvestigaAluno.FK().histalun(),
                         JoinType.NORMAL);
        response.addJoin(UnidInvestigaAluno.FK().tableUnidInvestigacao(),
                         JoinType.NORMAL);
        response.addJoin(UnidInvestigaAluno.FK().tableTipoLigacaoUi(),
                         JoinType.NORMAL);

        response.addFilter(new Filter(UnidInvestigaAluno.FK().histalun().id().CODELECTIVO(),
                                      FilterType.EQUALS,
                                      StringUtils.nvl(this.codeLetivo, "-1")));
        response.addFilter(new Filter(UnidInvestigaAluno.FK().histalun().id().CODECURSO(),
                                      FilterType.EQUALS,
                                      this.codeCurso));
        response.addFilter(new Filter(UnidInvestigaAluno.FK().histalun().id().CODEALUNO(),
                                      FilterType.EQUALS,
                                      this.codeAluno));

        response.addDefaultSort(new Sort(SortMode.ASCENDING,
                                         "dateInicio"));

        // As in getEntidades, a POST links the new record through the history's composite id
        // string on the histalun relation path.
        if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
            HistalunId id = new HistalunId();
            id.setCodeLectivo(this.codeLetivo);
            id.setCodeCurso(Long.valueOf(this.codeCurso));
            id.setCodeAluno(Long.valueOf(this.codeAluno));

            response.addDefaultValueForNewRecords(UnidInvestigaAluno.FK().histalun().id().path(),
                                                  id.getIdAsString());
        }

        return response;
    }

    /**
     * Metodo que permite inserir um registo de hist_periodo
     *
     * @param codeDuracao
     * @throws DataSetException
     */
    private void inserirHistPeriodo(String codeDuracao) throws DataSetException {
        // The key combines the stage's three codes with the given duration, and codeCurso and
        // codeAluno must parse as longs. Because the row is inserted only when absent, posting
        // several records for the same duration creates a single period row.
        HistPeriodosId periodoId = new HistPeriodosId();
        periodoId.setCodeLectivo(this.codeLetivo);
        periodoId.setCodeCurso(Long.valueOf(this.codeCurso));
        periodoId.setCodeAluno(Long.valueOf(this.codeAluno));
        periodoId.setCodeDuracao(codeDuracao);
        if (alratro.getCSE().getHistPeriodosDataSet().get(periodoId) == null) {
            // Cada registo associado a uma duracao deve ter um hist_periodos correspondente
            HistPeriodos periodo = new HistPeriodos();
            periodo.setId(periodoId);
            alratro.getCSE().getHistPeriodosDataSet().insert(periodo);
        }

    }

    /**
     * Converte um valor num literal SQL entre plicas, escapando as plicas internas. Devolve <code>null</code> (SQL) se
     * o valor for nulo.
     *
     * @param value
     * @return <code>String</code>
     */
    private static String toSQLLiteral(String value) {
        // Returns the bare keyword, so a comparison such as cd_lectivo = null is never true in SQL
        // and the enclosing condition matches no row.
        if (value == null) {
            return "null";
        }
        // Doubling inner quotes keeps the value inside one literal: O'Neil becomes 'O''Neil'.
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Limpa a média
     *
     * @throws Exception
     */
    @OnAJAX("limparMedia")
    public void limparMedia() throws Exception {
        // Clears media, dataMedia and cfgMedia, the three fields calcularMedia writes, on the row
        // named by the request keys.
        HistalunId id = new HistalunId();

        id.setCodeLectivo(this.codeLetivo);
        id.setCodeCurso(Long.valueOf(this.codeCurso));
        id.setCodeAluno(Long.valueOf(this.codeAluno));

        Histalun historicoInDB = Histalun.getInstance(id);

        historicoInDB.setMedia(null);
        historicoInDB.setDataMedia(null);
        historicoInDB.setCfgMedia(null);

        Histalun.getDataSetInstance().update(historicoInDB);
    }

    /**
     * Carrega o formulario <code>bolsaEstudosForm</code> com os dados da base de dados
     *
     * @return <code>Histalun</code>
     * @throws IllegalAccessException
     * @throws DataSetException
     * @throws InstantiationException
     */
    @OnAJAX("bolsaEstudosForm")
    public Histalun loadbolsaEstudosForm() throws IllegalAccessException, DataSetException, InstantiationException {
        // Form.loadBean builds the Histalun for bolsaEstudosForm from the request context.
        return (Histalun) Form.loadBean(context,
                                        Histalun.class);
    }

    /**
     * Carrega o formulario <code>historicoForm</code> com os dados da base de dados
     *
     * @return <code>Histalun</code>
     * @throws IllegalAccessException
     * @throws DataSetException
     * @throws InstantiationException
     */
    @OnAJAX("historicoForm")
    public Histalun loadhistoricoForm() throws IllegalAccessException, DataSetException, InstantiationException {
        // Eager joins on ramos and regimesAluno load those relations together with the bean, so
        // the form can show them.
        Histalun hist = (Histalun) Form.loadBeanEagerRelations(context,
                                                               Histalun.class).join(Histalun.FK().ramos()
                                                                                            .path())
                                       .join(Histalun.FK().regimesAluno().path())
                                       .getBean();

        return hist;
    }

    /**
     * Carrega o formulario <code>mediaForm</code> com os dados da base de dados
     *
     * @return <code>Histalun</code>
     * @throws IllegalAccessException
     * @throws DataSetException
     * @throws InstantiationException
     */
    @OnAJAX("mediaForm")
    public Histalun loadmediaForm() throws IllegalAccessException, DataSetException, InstantiationException {
        // Same bean as the history form, loaded without extra relation joins.
        Histalun hist = (Histalun) Form.loadBeanEagerRelations(context,
                                                               Histalun.class).getBean();

        return hist;
    }

    /**
     * A-Logic que valida todos os controlos do formulario <code>historicoForm</code>
     *
     * @throws NoSuchFieldException
     * @throws DataSetException
     * @throws InstantiationException
     * @throws ParameterException
     * @throws IllegalAccessException
     */
    @OnSubmitValidationLogic("historicoForm")
    public void submitValidationhistoricoForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException {
        // Each error key is "historicoForm" plus the relation path with dots replaced by
        // underscores, and the message comes from the campoPreenchimentoObrigatorio entry. A path
        // a.b would give "historicoForma_b".
        if (this.historico.getRamos() == null) {
            parameterErrors.addParameterError("historicoForm" + StringUtils.replace(Histalun.FK().ramos().id().path(),
                                                                                    ".",
                                                                                    "_"),
                                              new ParameterError((String) this.messages.get("campoPreenchimentoObrigatorio"),
                                                                 ParameterErrorType.CONSTRAINT));
        }
        if (this.historico.getPlanoEspecial() == null) {
            parameterErrors.addParameterError("historicoForm" + StringUtils.replace(Histalun.FK().planoEspecial().id().path(),
                                                                                    ".",
                                                                                    "_"),
                                              new ParameterError((String) this.messages.get("campoPreenchimentoObrigatorio"),
                                                                 ParameterErrorType.CONSTRAINT));
        }
        if (this.historico.getPlanoEdicao() == null) {
            // The error key is built from the planoEdicao ID attribute, not from an id().path()
            // like the two checks above.
            parameterErrors.addParameterError("historicoForm" + StringUtils.replace(Histalun.FK().planoEdicao().ID(),
                                                                                    ".",
                                                                                    "_"),
                                              new ParameterError((String) this.messages.get("campoPreenchimentoObrigatorio"),
                                                                 ParameterErrorType.CONSTRAINT));
        }
    }

    /**
     * Atualiza o historico com os dados do formulario <code>bolsaEstudosForm</code> (caso o formulario nao tenha
     * erros)
     *
     * @return <code>boolean</code>
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws ParameterException
     * @throws IllegalAccessException
     * @throws DataSetException
     */
    @OnAJAXSubmit("bolsaEstudosForm")
    public boolean submitbolsaEstudosForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException {
        // Nothing is written while validation errors exist, and the method then returns false.
        boolean result = false;
        if (!this.parameterErrors.hasErrors()) {
            HistalunId id = new HistalunId();
            // The course year prefers the table lectivo chosen on the form and falls back to the
            // bean's id. Course and student prefer the stage parameters and fall back to the
            // bean's id.
            if (this.bolsaEstudos.getTableLectivo() != null) {
                id.setCodeLectivo(this.bolsaEstudos.getTableLectivo().getCodeLectivo());
            } else {
                id.setCodeLectivo(this.bolsaEstudos.getId().getCodeLectivo());
            }
            if (this.codeCurso != null) {
                id.setCodeCurso(Long.valueOf(this.codeCurso));
            } else {
                id.setCodeCurso(Long.valueOf(this.bolsaEstudos.getId().getCodeCurso()));
            }
            if (this.codeAluno != null) {
                id.setCodeAluno(Long.valueOf(this.codeAluno));
            } else {
                id.setCodeAluno(Long.valueOf(this.bolsaEstudos.getId().getCodeAluno()));
            }

            Histalun historicoInDB = Histalun.getInstance(id);

            // Form.mergeBean copies the bolsaEstudosForm fields onto the stored row, and the CSE
            // Histalun dataset then saves it.
            Form.mergeBean(historicoInDB,
                           this.bolsaEstudos,
                           this.context,
                           "bolsaEstudosForm");
            alratro.getCSE().getHistalunDataSet().update(historicoInDB);
            result = true;
        }
        return result;
    }

    /**
     * Atualiza o objeto <code>historicoForm</code> com os dados do formulario com o mesmo id (caso o formulario nao tenha
     * erros)
     *
     * @return <code>boolean</code>
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws ParameterException
     * @throws IllegalAccessException
     * @throws DataSetException
     */
    @OnAJAXSubmit("historicoForm")
    public boolean submithistoricoForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException {
        // Nothing is written while validation errors exist; the method then returns false.
        boolean result = false;
        if (!this.parameterErrors.hasErrors()) {
            HistalunId id = new HistalunId();
            // The key is resolved in the same way as in submitbolsaEstudosForm: form course year
            // first, stage codes before the bean's own id.
            if (this.historico.getTableLectivo() != null) {
                id.setCodeLectivo(this.historico.getTableLectivo().getCodeLectivo());
            } else {
                id.setCodeLectivo(this.historico.getId().getCodeLectivo());
            }
            if (this.codeCurso != null) {
                id.setCodeCurso(Long.valueOf(this.codeCurso));
            } else {
                id.setCodeCurso(Long.valueOf(this.historico.getId().getCodeCurso()));
            }
            if (this.codeAluno != null) {
                id.setCodeAluno(Long.valueOf(this.codeAluno));
            } else {
                id.setCodeAluno(Long.valueOf(this.historico.getId().getCodeAluno()));
            }
            // openTransaction reports whether a transaction was already active. The commit below
            // runs only when it was not, so any outer transaction is left to whoever opened it.
            boolean wasActive = ALRATROFactory.openTransaction(null);

            Histalun historicoInDB = Histalun.getInstance(id);

            // The stored ramo id string is compared with the submitted one. On a change, a native
            // update sets cd_plano and cd_ramo on the row before the merge and the dataset update.
            if (!historicoInDB.getAttributeAsString(Histalun.FK().ramos().id().path())
                              .equals(this.historico.getAttributeAsString(Histalun.FK().ramos().id().path()))) {
                // The plan and ramo codes come from the submitted ramo's id. Course and student
                // are written as numbers, and the course year is quoted through toSQLLiteral.
                ALRATROFactory.getSession(null)
                            .createSQLQuery("update histalun set cd_plano = "
                                            + this.historico.getRamos().getId().getCodePlano() + ", cd_ramo = "
                                            + this.historico.getRamos().getId().getCodeRamo() + " where cd_lectivo = "
                                            + toSQLLiteral(id.getCodeLectivo()) + " and cd_curso = " + id.getCodeCurso()
                                            + " and cd_aluno = " + id.getCodeAluno())
                            .executeUpdate();
            }
            // The same change check and native update for cd_pespecial, using the submitted
            // special plan's code.
            if (!historicoInDB.getAttributeAsString(Histalun.FK().planoEspecial().id().path())
                              .equals(this.historico.getAttributeAsString(Histalun.FK().planoEspecial().id().path()))) {
                ALRATROFactory.getSession(null)
                            .createSQLQuery("update histalun set cd_pespecial = "
                                            + this.historico.getPlanoEspecial().getId().getCodePespecial()
                                            + " where cd_lectivo = " + toSQLLiteral(id.getCodeLectivo()) + " and cd_curso = "
                                            + id.getCodeCurso() + " and cd_aluno = " + id.getCodeAluno())
                            .executeUpdate();
            }

            // The remaining form fields are merged onto the stored row and saved in the same
            // session before the optional commit.
            Form.mergeBean(historicoInDB,
                           this.historico,
                           this.context,
                           "historicoForm");
            Histalun.getDataSetInstance().update(historicoInDB);
            if (!wasActive) {
                ALRATROFactory.getSession(null)
                            .getTransaction()
                            .commit();
            }
            result = true;
        }
        return result;
    }

    /**
     * Submissao do formulario <code>mediaForm</code>; nao efetua qualquer alteracao.
     *
     * @return <code>boolean</code> sempre <code>false</code>
     */
    @OnAJAXSubmit("mediaForm")
    public boolean submitmediaForm() {
        // Always returns false. mediaForm changes are stored only through calcularMedia and
        // limparMedia.
        return false;
    }
}
