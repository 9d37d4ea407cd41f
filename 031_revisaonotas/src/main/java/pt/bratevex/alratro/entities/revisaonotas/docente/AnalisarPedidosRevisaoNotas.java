/*
 * Lists the grade-revision requests assigned to the logged-in teacher, lets the teacher filter
 * that list, and acts on single requests through REST PUT calls. execute fills in defaults for the
 * session-persisted filter fields and reads the revision configuration. The getOpcoes* methods
 * feed the filter drop-downs, some of them through AJAX. getPedidosRevisao builds a grid query
 * from the same filter fields and passes it to handleRevisaoNotasRestActions, which on PUT loads
 * one request and runs a conclude, reopen, revise or clear-document flow action on it. The rules
 * object is fetched once per instance and shared by execute, the state options and the grid's
 * action column.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.revisaonotas.docente.calcfields.AccaoDocumentoProvaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.docente.calcfields.AccaoPedidoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.docente.calcfields.DetalhePedidoRevisaoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.docente.calcfields.DisciplinaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.docente.calcfields.EpocaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.docente.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasConstants;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasFlow;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
                 name = "Analisar de Pedidos Revisão de Nota",
                 service = "AnalisarRevisaoNotasService"
)
@View(
      target = "revisaonotas/docente/analisarPedidosRevisaoNotas.jsp"
)
@Callback
public class AnalisarPedidosRevisaoNotas {

	/**
	 * Values matched against the "operacao" attribute of a PUT body in
	 * handleRevisaoNotasRestActions; any other value runs no flow action.
	 */
	public final static String DO_REVER_NOTA = "doReverNota";
	public final static String DO_CONCLUIR = "doConcluir";
	public final static String DO_REABRIR = "doReabrir";
	public final static String DO_APAGAR_DOCUMENTO_PROVA = "doApagarDocumentoProva";

	/**
	 * Joins group and evaluation codes into one option value in getOpcoesFiltroEpocaAvaliacao, and
	 * splits it apart again in getPedidosRevisao.
	 */
	private final String SEPARATOR_EPOCA_AVALICAO_CODE = "-";

	@Context
	protected IDIFContext						 context;

	/**
	 * Bound to a form, but the revise action reads the key of the same name from the JSON body
	 * instead.
	 */
	@Parameter(
			   linkToForm = "inserirPedidoRevisao"
	)
	protected String descParecerTemp;

	@InjectDocente
	protected DocenteUser						 docenteUser;

	/**
	 * Individual id of the student; compared with IDINDIVIDUO when the grid is filtered.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected Long								 filtroAluno;

	/**
	 * When null, no discipline filter is applied, and the turma combo in
	 * getOpcoesFiltroTurmasDisciplinas comes back empty.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected Long								 filtroCodeDiscip;

	/**
	 * Holds "group-evaluation" as built from SEPARATOR_EPOCA_AVALICAO_CODE; values without the
	 * separator are ignored by the grid.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String						     filtroCodeEpocaAvaliacao;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected Long								 filtroCodeEstadoPedido;

	/**
	 * Defaults to the current school year in execute; also restricts the turma options.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String								 filtroCodeLectivo;

	/**
	 * Colon-separated value; getPedidosRevisao uses only its fourth segment as the turma code.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String								 filtroCodeTurma;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							  filtroDataAvaliacaoAte;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							  filtroDataAvaliacaoDe;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							  filtroDataPedidoRevisaoAte;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							  filtroDataPedidoRevisaoDe;

	/**
	 * Lower and upper bounds for the evaluation date, used only when filtroTipoDataAvaliacao is
	 * "E".
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							  filtroDateLancamentoAvalicaoAte;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							   filtroDateLancamentoAvalicaoDe;

	/**
	 * Bounds for the request date, used only when filtroTipoDataPedidoRevisao is "E".
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							   filtroDatePedidoRevisaoAte;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao",
			   constraints = "date"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							   filtroDatePedidoRevisaoDe;

	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected Long								 filtroNumberPedido;

	/**
	 * One of the codes from getOpcoesFiltroTipoData; the dependent rule ties the two bounds to the
	 * value "E", the same value for which getPedidosRevisao reads them.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Rule(
		  ruleId = "dependent",
		  parameters = "filtroDateLancamentoAvalicaoDe,filtroDateLancamentoAvalicaoAte", value = "E"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							       filtroTipoDataAvaliacao;

	/**
	 * Same choice as filtroTipoDataAvaliacao, applied to the request date; "E" ties in the two
	 * request-date bounds.
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Rule(
		  ruleId = "dependent",
		  parameters = "filtroDatePedidoRevisaoDe,filtroDatePedidoRevisaoAte", value = "E"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							  		filtroTipoDataPedidoRevisao;

	/**
	 * "T" all, "A" only requests in appreciation, "S" the state picked in filtroCodeEstadoPedido,
	 * which the rule ties to "S".
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Rule(
		  ruleId = "dependent",
		  parameters = "filtroCodeEstadoPedido", value = "S"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String							    	 filtroTipoEstado;

	/**
	 * "T" or "F"; the dependent rule links the specific filters to the value "F".
	 */
	@Parameter(
			   linkToForm = "pesquisaPedidoRevisao"
	)
	@Rule(
		  ruleId = "dependent",
		  parameters = "filtroAluno,filtroCodeDiscip,filtroCodeTurma,filtroCodeEpocaAvaliacao,filtroTipoDataPedidoRevisao,filtroTipoDataAvaliacao", value = "F"
	)
	@Persist(
			 scope = ParameterScope.SESSION
	)
	protected String								 filtroTipoFiltroRevisao;

	/**
	 * Required parameters; execute and init drop errors stored under their lowercased names.
	 */
	@Parameter(
			   constraints = "required"
	)
	protected BigDecimal							 notaRevista;

	/**
	 * Bound to a form, but the revise action reads "numberNotaRevTemp" from the JSON body, not
	 * this field.
	 */
	@Parameter(
			   linkToForm = "inserirPedidoRevisao"
	)
	protected Long									 numberNotaRevTemp;

	@Parameter(
			   linkToForm = "inserirPedidoRevisao"
	)
	protected Long									 numberPedidoRevisaoId;

	@Parameter(
			   constraints = "required"
	)
	protected String								 parecerRevisao;

	@InjectALRATRO
	protected ISIGESInstance						 alratro;

	@Parameter(
			   linkToForm = "documentUpload"
	)
	DocumentRepositoryEntry docEntry;

	@InjectParameterErrors
	ParameterErrors							 parameterErrors;

	@Parameter(
			   linkToForm = "inserirPedidoRevisao"
	)
	DocumentRepositoryEntry						 provaUpload;

	@InjectMessages
	Map<String, String> 						 stageMessages;

	/**
	 * Starts true and is recomputed from the revision configuration on every execute.
	 */
	private Boolean							 permiteAtribuicaoNotaInferiorExame = true;

	/**
	 * Cached by getRevisaoNotasRules; null until first use.
	 */
	private RevisaoNotasRules revisaoNotasRules = null;

	@Execute
	public void execute() throws Exception {
		// Ano lectivo
		if (filtroCodeLectivo == null) {
			// Only looked up when no year is in session, so a year the user picked earlier is
			// kept.
			RuleResult<TableLectivo> ruleResult = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (!ruleResult.isSuccess()) {
				// A failed lookup aborts the stage; a successful lookup with no current year
				// leaves the filter null, and the grid then skips the year filter.
				throw new Exception(ruleResult.getException());
			}
			if (ruleResult.getResult() != null) {
				filtroCodeLectivo = ruleResult.getResult().getCodeLectivo();
			}
		}

		// Defaults para os filtros nas drop downs
		if (filtroTipoFiltroRevisao == null) {
			// "T" shows every option; these defaults give the first load an unfiltered list,
			// except the state filter.
			filtroTipoFiltroRevisao = "T";
		}

		if (filtroTipoDataPedidoRevisao == null) {
			filtroTipoDataPedidoRevisao = "T";
		}

		if (filtroTipoDataAvaliacao == null) {
			filtroTipoDataAvaliacao = "T";
		}

		if (filtroTipoEstado == null) {
			// "A" makes the first listing show only requests in appreciation.
			filtroTipoEstado = "A";
		}

		// Aviso
		parameterErrors.getAllParameterErrors().remove("notarevista");
		// Removes the errors stored under the two required fields, so their missing values are not
		// reported on this stage.
		parameterErrors.getAllParameterErrors().remove("parecerrevisao");
		// Null when no revision-type configuration exists; the warning below is then not added.
		Long numberDiasRespostaDocente = getRevisaoNotasRules().getTableTiposRevisaoNota() != null ? getRevisaoNotasRules().getTableTiposRevisaoNota().getNumberDiasRespDoc() : null;
		if (numberDiasRespostaDocente != null) {
			// Fills the ${dias} placeholder of the localized warning, so a limit of 10 inserts
			// "10".
			context.addStageResult("numberDiasRespostaDocente", stageMessages.get("avisoTempoRespostaDocente").replace("${dias}", numberDiasRespostaDocente.toString()));
		}

		try {
			// Check if the configuration allows the evaluator to grade a student with a grade lower than the one initially attributed to the student
			setPermiteAtribuicaoNotaInferiorExame(getRevisaoNotasRules().getTableTiposRevisaoNota() == null || getRevisaoNotasRules().getTableTiposRevisaoNota().getPerAtribNotaInfExam() == null || "S".equals(getRevisaoNotasRules().getTableTiposRevisaoNota().getPerAtribNotaInfExam()));
		}
		catch (Exception e) {
			// Rethrown wrapped, so any error here also aborts the stage.
			throw new Exception(e);
		}
	}

	@OnAJAX("opcoesFiltroAluno")
	public IJSONResponse getOpcoesFiltroAluno() throws MissingContextException, DataSetException, RuleGroupException {
		// Only idIndividuo is selected; the combo labels come from nameCompleto on the same
		// dataset.
		Query<Individuo> query = alratro.getALRATRO().getIndividuoDataSet().query();
		query.addField("idIndividuo");
		// The normal join through enrolments and evaluations down to revision requests keeps only
		// individuals with at least one request.
		query.addJoin(Individuo.FK().alunoses().histaluns().histPeriodoses().inscris().avalunos().revisaoNotases(), JoinType.NORMAL);
		JSONResponseDataSetComboBox<Individuo> response = new JSONResponseDataSetComboBox<Individuo>(context, alratro.getALRATRO().getIndividuoDataSet(), "nameCompleto");
		// Distinct, because one individual with several requests would otherwise appear once per
		// joined row.
		query.setDistinct(true);
		response.setQuery(query);
		return response;
	}

	public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException, RuleGroupException {
		// The rules supply the years already sorted; mapToOptions turns them into options.
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
		// Starts from the rules' discipline query and narrows it to disciplines that have revision
		// requests.
		Query<TableDiscip> query = CSERules.getInstance(alratro).getDisciplinas().getResult();
		query.addJoin(TableDiscip.FK().inscris().avalunos().revisaoNotases(), JoinType.NORMAL);
		// Only requests whose assigned functionary is the current teacher count, so the combo
		// lists just this teacher's disciplines.
		query.addFilter(new Filter(TableDiscip.FK().inscris().avalunos().revisaoNotases().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
		JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<TableDiscip>(context, alratro.getCSE().getTableDiscipDataSet(), "descDiscip");
		response.setQuery(query);
		return response;
	}

	public List<Option<String>> getOpcoesFiltroEpocaAvaliacao() throws MissingContextException, RuleGroupException, DataSetException {
		Query<TableEpoava> query = CSERules.getInstance(alratro).getEpocasAvaliacaoPublicas().getResult();
		List<Option<String>> optionList = new ArrayList<Option<String>>();
		// Each public evaluation period becomes one option; codes "A" and "B" give the value "A-B"
		// and the period description as the label.
		for (TableEpoava record : query.asList()) {
			optionList.add(new Option<String>(record.getId().getCodeGruAva() + SEPARATOR_EPOCA_AVALICAO_CODE + record.getId().getCodeAvalia(), record.getDescAvalia()));
		}
		return optionList;
	}

	public List<Option<String>> getOpcoesFiltroEstadoPedido() throws MissingContextException, DataSetException, RuleGroupException {
		Query<TableEstRevisao> query = getRevisaoNotasRules().getEstadosRevisao().getResult();
		// Option values are the state codes, which the grid later compares with CODEESTADO.
		return Option.listToOptions(query.asList(), "codeEstado", "descEstado");
	}

	/**
	 * "F" is the value whose dependent rule enables the specific filters on the search form.
	 */
	public List<Option<String>> getOpcoesFiltroRevisao() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>("F", stageMessages.get("filtroEspecifico")));
		return result;
	}

	/**
	 * Codes read by getPedidosRevisao: "O" is yesterday, "M" runs from the first of the current
	 * month to today, "E" uses the From/To fields.
	 */
	public List<Option<String>> getOpcoesFiltroTipoData() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>("O", stageMessages.get("ontem")));
		result.add(new Option<String>("M", stageMessages.get("mes")));
		result.add(new Option<String>("E", stageMessages.get("entreDatas")));
		return result;
	}

	public List<Option<String>> getOpcoesFiltroTipoEstado() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>("A", stageMessages.get("activos")));
		// TODO: carregar esta opção com os estados de pedido de revisão.
		result.add(new Option<String>("S", stageMessages.get("situacaoEspecifica")));
		return result;
	}

	@OnAJAX("opcoesFiltroTurmasDisciplinas")
	public IJSONResponse getOpcoesFiltroTurmasDisciplinas() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException  {
		// Turmas only make sense for a chosen discipline; with none, an empty combo is returned.
		if (filtroCodeDiscip != null) {
			JSONResponseDataSetComboBox<Turma> response = new JSONResponseDataSetComboBox<Turma>(context, alratro.getCSE().getTurmaDataSet(), "id." + "codeTurma");
			Query<Turma> query = alratro.getCSE().getTurmaDataSet().query();
			// Limits to the filtered year, the chosen discipline and turmas linked to this teacher
			// through docTurmas.
			query.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, filtroCodeLectivo.toString()));
			query.addFilter(new Filter(Turma.FK().id().CODEDISCIP(), FilterType.EQUALS, filtroCodeDiscip.toString()));
			query.addFilter(new Filter(Turma.FK().docTurmas().id().CODEDOCENTE(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
			response.setQuery(query);
			return response;
		}
		else {
			// Empty combo named "turmas", so the client still gets a valid response with no
			// records.
			JSONResponseComboBox response = new JSONResponseComboBox("turmas", context);
			response.setRecordsFromBeans(new ArrayList<RevisaoNotas>(), "", "");
			return response;
		}
	}

	@SuppressWarnings("deprecation")
	@OnAJAX("pedidosrevisao")
	public IJSONResponse getPedidosRevisao() throws MissingContextException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {

		// Grid over all revision requests; filters are added below and the columns are set at the
		// end.
		JSONResponseDataSetGrid<RevisaoNotas> response = new JSONResponseDataSetGrid<RevisaoNotas>(alratro.getRevisaoNotas().getRevisaoNotasDataSet());
		// Colunas a apresentar
		String[] fields = { "numberPedido", "dateIniAprec", "numberNotaOrg", "numberNotaRev", "descParecer", RevisaoNotas.FK().funcionarios().CODEFUNCIONARIO().toString(), RevisaoNotas.FK().avaluno().id().CODELECTIVO().toString(), RevisaoNotas.FK().avaluno().id().CODEDURACAO().toString(),
				RevisaoNotas.FK().avaluno().id().CODEDISCIP().toString(), RevisaoNotas.FK().avaluno().id().CODECURSO().toString(), RevisaoNotas.FK().avaluno().id().CODEALUNO().toString(), RevisaoNotas.FK().avaluno().id().CODEGRUAVA().toString(), RevisaoNotas.FK().avaluno().id().CODEAVALIA().toString(), RevisaoNotas.FK().avaluno().tableEpoava().DESCAVALIA().toString(),
				RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().individuo().NAMECOMPLETO().toString(), RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().cursos().NAMECURSO().toString(), RevisaoNotas.FK().avaluno().inscri().tableDiscip().DESCDISCIP().toString(), RevisaoNotas.FK().tableEstRevisao().DESCESTADO().toString()};

		// Calculated columns are derived per row by the calc-field classes; the revised grade
		// shows "-" while it is null.
		response.addCalculatedField("numberNotaRevCalc", new NVL("numberNotaRev", "-"));
		response.addCalculatedField("detalheCalc", new DetalhePedidoRevisaoCalcField(stageMessages));
		// The action column uses the same cached rules object as the rest of the stage.
		response.addCalculatedField("accaoCalc", new AccaoPedidoCalcField(stageMessages, getRevisaoNotasRules()));
		response.addCalculatedField("descDiscipCalc", new DisciplinaCalcField());
		response.addCalculatedField("descEpocaCalc", new EpocaCalcField());
		response.addCalculatedField("infoAlunoCalc", new InfoAlunoCalcField(context.getSession()));
		response.addCalculatedField("accaoDocumentoProvaCalcField", new AccaoDocumentoProvaCalcField(stageMessages, context.getSession()));

		// Left outer joins so that the functionary and their individual can be reached for
		// filtering.
		response.addJoin(RevisaoNotas.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(RevisaoNotas.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);

		// Always applied, so a teacher only ever sees requests assigned to their own functionary
		// code.
		response.addFilter(new Filter(RevisaoNotas.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
		if (filtroCodeLectivo != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroCodeLectivo.toString()));
		}
		if (filtroNumberPedido != null) {
			response.addFilter(new Filter("numberPedido", FilterType.EQUALS, filtroNumberPedido.toString()));
		}
		if (filtroCodeDiscip != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().avaluno().inscri().tableDiscip().CODEDISCIP(), FilterType.EQUALS, filtroCodeDiscip.toString()));
			if (filtroCodeTurma != null) {
				// Quotes are doubled so the value stays a SQL string literal
				String codeTurma = filtroCodeTurma.split(":")[3].replace("'", "''");
				// Matches the turma against every turma column of the row or the exam turma; the
				// turma filter is only applied together with a discipline.
				response.addFilter(new Filter(FilterType.SQL, "('" + codeTurma + "' in ( cd_turma_t, cd_turma_p, cd_turma_l, cd_turma_tp , cd_turma_e , cd_turma_o , cd_turma_c , cd_turma_s) or turma_exame = '" + codeTurma + "')"));
			}
		}
		// Without the separator the value cannot be split into its two codes, so the period filter
		// is skipped.
		if (filtroCodeEpocaAvaliacao != null && filtroCodeEpocaAvaliacao.contains(SEPARATOR_EPOCA_AVALICAO_CODE)) {
			String[] values = filtroCodeEpocaAvaliacao.split(SEPARATOR_EPOCA_AVALICAO_CODE);
			// "A-B" gives two parts and both filters are added; a code that itself held "-" gives
			// more parts, and no period filter is added.
			if (values.length == 2) {
				String codeGruAva = values[0];
				String codeAvalia = values[1];
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAva));
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia));
			}
		}
		// Applied whenever a state is chosen, regardless of filtroTipoEstado.
		if (filtroCodeEstadoPedido != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.EQUALS, filtroCodeEstadoPedido.toString()));
		}
		// "T" or null means no request-date filter.
		if (filtroTipoDataPedidoRevisao != null && !filtroTipoDataPedidoRevisao.equals("T")) {
			if (filtroTipoDataPedidoRevisao.equals("O")) {
				Calendar calendar = Calendar.getInstance();
				// Yesterday, relative to the server clock, compared for an exact date match.
				calendar.add(Calendar.DATE, -1);
				response.addFilter(new Filter("datePedido", FilterType.EQUALS, DateUtils.simpleDateToString(calendar.getTime())));
			}
			else if (filtroTipoDataPedidoRevisao.equals("M")) {
				Calendar calendar = Calendar.getInstance();
				// Moves the calendar to day 1 of the current month, so the range runs from the
				// first of the month to today.
				calendar.set(Calendar.DATE, 1);
				response.addFilter(new Filter("datePedido", FilterType.BETWEEN, DateUtils.simpleDateToString(calendar.getTime()), DateUtils.simpleDateToString(new Date())));
			}
			else if (filtroDatePedidoRevisaoDe != null && filtroDatePedidoRevisaoAte != null) {
				response.addFilter(new Filter("datePedido", FilterType.BETWEEN, filtroDatePedidoRevisaoDe, filtroDatePedidoRevisaoAte));
			}
		}
		// Same three cases as above, applied to the evaluation date instead of the request date.
		if (filtroTipoDataAvaliacao != null && !filtroTipoDataAvaliacao.equals("T")) {
			if (filtroTipoDataAvaliacao.equals("O")) {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE, -1);
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().DATEAVALIA(), FilterType.EQUALS, DateUtils.simpleDateToString(calendar.getTime())));
			}
			else if (filtroTipoDataAvaliacao.equals("M")) {
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.DATE, 1);
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().DATEAVALIA(), FilterType.BETWEEN, DateUtils.simpleDateToString(calendar.getTime()), DateUtils.simpleDateToString(new Date())));
			}
			else if (filtroDateLancamentoAvalicaoDe != null && filtroDateLancamentoAvalicaoAte != null) {
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().DATEAVALIA(), FilterType.BETWEEN, filtroDateLancamentoAvalicaoDe, filtroDateLancamentoAvalicaoAte));
			}
		}
		if (filtroTipoEstado != null && !"T".equals(filtroTipoEstado)) {
			if (filtroTipoEstado.equals("A")) {
				// "A" shows only requests in the appreciation state, whatever state was picked in
				// filtroCodeEstadoPedido.
				response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.EQUALS, RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO.toString()));
			}
			else {
				// With "S", the chosen state is filtered again; with no state chosen, every state
				// is shown.
				if (filtroCodeEstadoPedido != null) {
					response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.EQUALS, filtroCodeEstadoPedido.toString()));
				}
			}
		}
		// Compares with the individual id produced by the student combo.
		if (filtroAluno != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().individuo().IDINDIVIDUO(), FilterType.EQUALS, filtroAluno.toString()));
		}

		// Columns are set last; the FK paths become the dotted attribute names sent to the client.
		response.setFields(fields);

		// PUT requests are handled on this same grid response, so the reply can return the updated
		// row.
		return handleRevisaoNotasRestActions(response);
	}

	public Boolean getPermiteAtribuicaoNotaInferiorExame() {
		return permiteAtribuicaoNotaInferiorExame;
	}

	public void setPermiteAtribuicaoNotaInferiorExame(Boolean permiteAtribuicaoNotaInferiorExame) {
		this.permiteAtribuicaoNotaInferiorExame = permiteAtribuicaoNotaInferiorExame;
	}

	/**
	 * Created on first call and reused for the rest of this stage instance.
	 */
	private RevisaoNotasRules getRevisaoNotasRules() throws MissingContextException, RuleGroupException {
		if (revisaoNotasRules == null) {
			revisaoNotasRules = RevisaoNotasRules.getInstance(alratro);
		}
		return revisaoNotasRules;
	}

	/**
	 * Any request method other than PUT returns the grid untouched; a PUT body carries "operacao"
	 * (one of the DO_ constants) and "id" (the request number).
	 */
	private JSONResponseDataSetGrid<RevisaoNotas> handleRevisaoNotasRestActions(JSONResponseDataSetGrid<RevisaoNotas> response) {
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			Map<String, String> map = response.getBeanAttributesFromJSONRequestBody(context);
			String operacaoEfectuar = map.get("operacao");
			String numberPedido = map.get("id");

			try {
				Query<RevisaoNotas> queryRevisao = alratro.getRevisaoNotas().getRevisaoNotasDataSet().query();
				queryRevisao.addJoin(RevisaoNotas.FK().avaluno(), JoinType.NORMAL);
				queryRevisao.addJoin(RevisaoNotas.FK().funcionarios(), JoinType.NORMAL);
				// A missing id or operacao ends up in the catch below and is reported as an error
				// response.
				queryRevisao.equals("numberPedido", numberPedido.toString());
				// The same functionary filter as the grid, so a PUT only loads a request assigned
				// to the current teacher.
				queryRevisao.addFilter(new Filter(RevisaoNotas.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
				RevisaoNotas revisaoNota = queryRevisao.singleValue();
				FlowActionResult<RevisaoNotas> actionResult = null;
				if (operacaoEfectuar.equals(DO_CONCLUIR)) {
					actionResult = RevisaoNotasFlow.getInstance(alratro).concluirPedidoFuncionario(revisaoNota);
				}
				else if (operacaoEfectuar.equals(DO_REABRIR)) {
					actionResult = RevisaoNotasFlow.getInstance(alratro).reabrirPedido(revisaoNota);
				}
				else if (operacaoEfectuar.equals(DO_REVER_NOTA)) {
					BigDecimal notaRevista = null;
					// Key present: a comma is read as the decimal point, so "7,5" becomes 7.5, and
					// a blank value sends a null grade.
					if (map.get("numberNotaRevTemp") != null) {
						String notaRevistaTem = map.get("numberNotaRevTemp");
						notaRevistaTem = notaRevistaTem.replace(',', '.').trim();
						if (!"".equals(notaRevistaTem)) {
							notaRevista = new BigDecimal(notaRevistaTem);
						}
					}
					else {
						// Key absent: the grade stored on the request is kept.
						notaRevista = ((RevisaoNotas) revisaoNota).getNumberNotaRev();
					}
					String parecer;
					if (map.containsKey("descParecerTemp")) {
						parecer = map.get("descParecerTemp");
						// Text equal to the localized help placeholder counts as no opinion, so an
						// empty string is sent.
						if (stageMessages.get("motivoHelpText").equals(parecer.trim())) {
							parecer = "";
						}
					}
					else {
						// Key absent: the opinion stored on the request is kept.
						parecer = ((RevisaoNotas) revisaoNota).getDescParecer();
					}
					actionResult = RevisaoNotasFlow.getInstance(alratro).revisaoNotaDocente(revisaoNota, notaRevista, parecer);
				}
				else if (operacaoEfectuar.equals(DO_APAGAR_DOCUMENTO_PROVA)) {
					actionResult = RevisaoNotasFlow.getInstance(alratro).clearProvaRevisao(revisaoNota);
				}

				// An unknown operacao leaves the result null and, like success, returns the
				// reloaded row for that request number.
				if (actionResult == null || FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
					response.setActionResponse(response.getRESTfulExecutor().get(numberPedido));
				}
				else {
					// A failed flow action returns its exception message with the success flag set
					// to false.
					response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(), false, null));
				}
			}
			catch (Exception e) {
				// Any exception, including a failed lookup or a badly formed grade, becomes a
				// localized error response rather than propagating.
				response.setActionResponse(new RESTfullResponse(response.getRESTfulExecutor().getErrorMessage(e, context.getLanguage()), false, null));
			}
		}

		return response;
	}

	@Init
	public void init() {
		// Same clearing as in execute, done when the stage is initialized.
		parameterErrors.getAllParameterErrors().remove("notarevista");
		parameterErrors.getAllParameterErrors().remove("parecerrevisao");
	}

}
