/*
 * Backs the page that manages requests to add, change, cancel, approve or homologate teaching
 * service units (USD), either on their own or scoped to one version of a DSD set chosen through
 * filtroConjunto. getConjuntoDetails loads that set version once and caches it, and most handlers
 * use it to narrow the institution, year, periods, courses and listed requests. AJAX handlers feed
 * the cascading add form (year, period, discipline, class type, class, teacher) from Oracle SQL or
 * dataset queries, and validate hours, dates and grouping names. Every state change goes through
 * alterarPedido, which hands an operation code to the lazily created PedidosUSDFlow.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.DeclareTrustedParameters;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.AccaoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.DetalhePedidoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.DisciplinaCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.InfoDocente;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.TipologiaTurmaCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableAreas;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdAreas;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdCursos;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepart;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.csd.conjuntos.ConjuntosRules;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDRules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.csd.CSDStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.csd.ValidacaoPedidosUSDResult;
import pt.bratevex.alratro.presentation.calcfields.MinutesToHourCalcField;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

@StageDefinition(name = "Gestão Distribuição Serviço Docente", service = "GestaoPedidosService")
@View(target = "csdnet/funcionario/distribuicaoservicodocente/GestaoPedidosUSD.jsp")
@DeclareTrustedParameters(value = "descAgrupamento")
public class GestaoPedidosUSD extends AbstractGestaoPedidos {

	/**
	 * Required year of the add form. Its "dependent" rule names addDSDPeriodo with the DISABLE
	 * action. Together with the rules on the period and discipline fields, this forms the chain
	 * year, period, discipline, class.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	@Rule(ruleId = "dependent", parameters = "addDSDPeriodo", action = ParameterRuleAction.DISABLE)
	protected String addDSDAnoLectivo;

	/**
	 * End date of the add form, kept as the submitted string. It goes unparsed to the flow and to
	 * validaDatasLeccionacaoUSD, and feeds analisaPedidosUSD.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD")
	protected String addDSDDataFinal;

	@Parameter(linkToForm = "adicionarNovaDSD")
	protected String addDSDDataInicial;

	/**
	 * Grouping description for the new request, passed to registarPedidoAdicionarUSD as submitted.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD")
	protected String addDSDDescAgrupamento;

	/**
	 * Discipline code. adicionarDSD parses it with Long.valueOf, so a non-numeric value fails
	 * there. The list handlers also reject the literal "UNDEFINED" that can arrive before a
	 * discipline is picked.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	@Rule(ruleId = "dependent", parameters = "addDSDTurma", action = ParameterRuleAction.DISABLE)
	protected String addDSDDisciplina = null;

	/**
	 * Teacher code, parsed with Long.valueOf on submission. getDadosAutoPreenchimento echoes it
	 * back as codeDocente.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	protected String addDSDDocente = null;

	/**
	 * Service factor, defaulting to "1" when the form sends none; passed to the flow as a string.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required", defaultValue = "1")
	protected String addDSDFactorServico;

	/**
	 * Institution filter of the add form. execute copies the set's institution into it.
	 * getDisciplinasQuery treats "-1" as no institution restriction.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD")
	protected String addDSDFiltroInstituicao;

	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	protected String addDSDFuncaoDocente;

	/**
	 * Period hours, limited to a number of at most 999. getValidarHorasDSD multiplies this value
	 * by the number of selected classes.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required,numeric,max=999")
	protected String addDSDHorasPeriodo;

	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required,numeric,max=999")
	protected String addDSDHorasSemanais;

	@Parameter(linkToForm = "adicionarNovaDSD")
	protected String addDSDMotivo;

	/**
	 * Period of the add form. When the selected set lists exactly one period, execute fills it so
	 * the user does not have to choose.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	@Rule(ruleId = "dependent", parameters = "addDSDDisciplina", action = ParameterRuleAction.DISABLE)
	protected String addDSDPeriodo = null;

	@Parameter(linkToForm = "adicionarNovaDSD")
	protected String addDSDRequisitos;

	/**
	 * Class type code, one of the codes offered by getTiposTurma. getListaTurmasAddDSD compares it
	 * with CALC.DEVOLVE_SIGLA_TIPO_TURMA and uses it to pick the hours column in its DECODE.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	protected String addDSDTipoTurma = null;

	/**
	 * One class code or a comma-separated list. adicionarDSD registers one request per entry, and
	 * getValidarHorasDSD counts the entries.
	 */
	@Parameter(linkToForm = "adicionarNovaDSD", constraints = "required")
	protected String addDSDTurma = null;

	/**
	 * Teacher chosen in the change form; getListaAgrupamentosDocenteAlterar lists that teacher's
	 * groupings.
	 */
	@Parameter(linkToForm = "alterarPedido", constraints = "required")
	protected String alterarDSDDocente = null;

	@Parameter(linkToForm = "alterarPedido")
	protected String alterardsddescagrupamento;

	/**
	 * Year of the request being changed. getPesquisaDocentes falls back to it when
	 * addDSDAnoLectivo is absent.
	 */
	@Parameter
	protected String anoLectivoPedidoAlterar;

	@Parameter
	protected String disciplinaPedidoAlterar;

	@Parameter(linkToForm = "alterarPedido", constraints = "required")
	protected String factorServicoNovasA = null;

	/**
	 * Passed unchanged to UrlCalc, which puts it as the third argument of every row's
	 * seleccionarDocente link.
	 */
	@Parameter
	protected String fieldNamePesquisaDocentes;

	/**
	 * Session-scoped, so the chosen curricular year or semester stays in force across later grid
	 * requests; "-1" disables the filter.
	 */
	@Parameter(linkToForm = "pesquisaPedido", scope = ParameterScope.SESSION)
	protected String filtroAnoSemestreCurricular;

	/**
	 * Course code used in getPesquisaDisciplinas. As a Long it is concatenated into the SQL as a
	 * plain number.
	 */
	@Parameter(linkToForm = "pesquisaDisciplinasForm")
	protected Long filtroCursoDiscip;

	@Parameter(linkToForm = "pesquisaDisciplinasForm")
	protected String filtroDescDiscip;

	/**
	 * "C" limits the teacher search to rows with available hours above zero; "T" shows everyone.
	 */
	@Parameter(linkToForm = "pesquisaDocentesForm", defaultValue = "C")
	protected String filtroHorasLeccionacao;

	@Parameter(linkToForm = "pesquisaDocentesForm")
	protected String filtroNomeDocente;

	/**
	 * "C" makes getPesquisaDocentes pass the request's dates to the hours calculation; "A" passes
	 * none.
	 */
	@Parameter(linkToForm = "pesquisaDocentesForm", defaultValue = "C")
	protected String filtroTipoHorasDisponiveis;

	/**
	 * "C" limits teachers to the current institution or to none; "T" lifts that limit.
	 */
	@Parameter(linkToForm = "pesquisaDocentesForm", defaultValue = "C")
	protected String filtroUnidadeOrganica;

	@Parameter(linkToForm = "alterarPedido", constraints = "required")
	protected String funcaoDocenteNovaA = null;

	@Parameter(linkToForm = "alterarPedido", constraints = "required")
	protected String horasPeriodoNovasA = null;

	@Parameter(linkToForm = "alterarPedido", constraints = "required")
	protected String horasSemanaisNovasA = null;

	@Parameter
	protected String instituicaoPedidoAlterar;

	@Parameter
	protected String periodoPedidoAlterar;

	@Parameter
	protected String turmaPedidoAlterar;

	@InjectParameterErrors
	ParameterErrors errors;

	/**
	 * Created on first use by getConjuntosRule and reused for the rest of the request.
	 */
	private ConjuntosRules conjuntosRules = null;

	private PedidosUSDFlow pedidosUSDFlow;

	private PedidosUSDRules pedidosUSDRules;

	/**
	 * Cache for getConjuntoDetails. It stays null while no set is selected, so each call without a
	 * set repeats the null check only.
	 */
	private VersaoConjuntoDsd versaoConjuntoDsd = null;

	/**
	 * Registers an add request for every class in addDSDTurma. It returns the id of the request
	 * created for the last class, or -1 on failure. It also publishes "success", an optional
	 * "message" and "result" as stage results for the page.
	 */
	@OnAJAX(value = "adicionarDSD")
	public Long adicionarDSD() throws Exception {
		Long result = -1L;

		// Starts as FAILED. String.split always returns at least one element, even for "", so the
		// loop replaces this value at least once.
		FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = new FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD>(
				FlowActionResults.FAILED);

		Long conjuntoId = null;

		// conjuntoId stays null without a set. The flow then receives true in the argument
		// computed as conjuntoId == null, marking a request outside any set.
		if (getConjuntoDetails() != null) {
			conjuntoId = getConjuntoDetails().getId();
		}

		Long userPedido = getFuncionarioUser().getCodeFuncionario();

		// With "T1,T2,T3" the flow is called for T1, then T2, then T3 with otherwise identical
		// data. If T2 fails, the loop stops: T3 is never tried, and this method does nothing to
		// the request already made for T1.
		for (String turma : addDSDTurma.split(",")) {
			actionResult = getPedidosUSDFlow().registarPedidoAdicionarUSD(
					addDSDAnoLectivo, addDSDPeriodo, Long.valueOf(addDSDDocente), Long.valueOf(addDSDDisciplina),
					turma, 0l, addDSDMotivo, userPedido, addDSDDataInicial,
					addDSDDataFinal, addDSDHorasSemanais, addDSDHorasPeriodo,
					addDSDFuncaoDocente, addDSDDescAgrupamento,
					addDSDRequisitos, (conjuntoId == null), conjuntoId,
					addDSDFactorServico);
			if (actionResult.getResult() != FlowActionResults.SUCCESS) {
				break;
			}
		}

		// Reached only when every class succeeded. The id returned is the one from the last
		// iteration, so for "T1,T2" it is T2's request.
		if (actionResult.getResult() == FlowActionResults.SUCCESS) {
			result = actionResult.getValue().getPedidoAltUsd().getId();
		}

		context.addStageResult("success",
				actionResult.getResult() == FlowActionResults.SUCCESS);

		// The message is added only when the flow attached an exception. A failure without one
		// leaves the page with success=false and no text.
		if (actionResult.getException() != null) {
			context.addStageResult("message", HibernateUtil.getMessage(
					actionResult.getException(), context.getLanguage())
					.getMessage());
		}
		context.addStageResult("result", result);

		return result;
	}

	/**
	 * Applies one operation code to an existing request by comparing it with the inherited DO_
	 * constants in separate ifs. At most one matches, and its flow call produces the result. The
	 * flow's own checks decide whether the transition is allowed.
	 */
	private FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> alterarPedido(
			String operacaoEfectuar, String idAlterar, String motivo,
			String dataInicialNova, String dataFinalNova,
			String horasSemanaisNovas, String horasPeriodoNovas,
			String funcaoDocenteNova, String requisitosNovos, Long userEstado,
			String factorServico, String descAgrupamento, String docenteNovo)
					throws Exception {
		// Defaults to SUCCESS, so an operation code that matches no constant returns success
		// without calling the flow.
		FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = new FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD>(
				FlowActionResults.SUCCESS);

		// Long.valueOf throws NumberFormatException for a null or non-numeric id before any
		// operation is attempted.
		Long idPedido = Long.valueOf(idAlterar);
		if (StringUtils.isNotEmpty(descAgrupamento)) {
			descAgrupamento = descAgrupamento.trim();
		}

		if (DO_CANCELAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().cancelarPedido(idPedido,
					userEstado, motivo);
		}
		// Elimination records the logged-in user's code, not userEstado. This is why the REST
		// DELETE path can pass 0L as userEstado.
		if (DO_ELIMINAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().eliminarPedido(
					getFuncionarioUser().getCodeFuncionario(), idPedido);
		}
		if (DO_ALTERAR.equals(operacaoEfectuar)) {
			// The change operation is rejected here, with a business message, when the new teacher
			// function is null, empty or whitespace. The flow is never called in that case.
			if (StringUtils.isBlank(funcaoDocenteNova)) {
				actionResult = new FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD>(
						FlowActionResults.FAILED);
				actionResult
				.setException(new BusinessException(
						"A função do docente é de preenchimento obrigatório!"));
			} else {
				// The boolean argument is true when no set version is selected. An empty
				// docenteNovo becomes null, and any other value must parse as a Long.
				actionResult = getPedidosUSDFlow()
						.alterarPedido(
								idPedido,
								motivo,
								userEstado,
								dataInicialNova,
								dataFinalNova,
								horasSemanaisNovas,
								horasPeriodoNovas,
								funcaoDocenteNova,
								requisitosNovos,
								getConjuntoDetails() == null ? true : false,
										factorServico, descAgrupamento,
										StringUtils.isNotEmpty(docenteNovo) ? new Long(
												docenteNovo) : null);
			}
		}
		// Changes only the teacher of the request. It gets the same set flag and the same null
		// handling of docenteNovo as the full change.
		if (DO_ALTERAR_DOCENTE.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().alterarDocentePedido(
					idPedido,
					motivo,
					userEstado,
					getConjuntoDetails() == null ? true : false,
							StringUtils.isNotEmpty(docenteNovo) ? new Long(docenteNovo)
									: null);
		}
		// The approval and homologation operations pass only the id, the acting user and the
		// motive.
		if (DO_APROVAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().aprovarPedido(idPedido,
					userEstado, motivo);
		}
		if (DO_HOMOLOGAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().homologarPedido(idPedido,
					userEstado, motivo);
		}
		if (DO_NAOAPROVAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().naoHomologarPedido(idPedido,
					userEstado, motivo);
		}
		if (DO_NAOHOMOLOGAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().naoHomologarPedido(idPedido,
					userEstado, motivo);
		}
		return actionResult;
	}

	/**
	 * Applies the inherited opPedidoAdicionado to idPedidoAdicionado and answers "success" or
	 * "failure". Every new value is null, so DO_ALTERAR through this entry point always fails on
	 * the blank-function check.
	 */
	@OnAJAX(value = "alterarPedidoAdicionar")
	public String alterarPedidoAdicionar() throws Exception {
		String result = "failure";

		Long userEstado = getFuncionarioUser().getCodeFuncionario();

		FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = alterarPedido(
				opPedidoAdicionado, idPedidoAdicionado, null, null, null, null, null, null, null, userEstado, null, null, null);

		if (actionResult.getResult() == FlowActionResults.SUCCESS) {
			result = "success";
		}

		return result;
	}

	@Override
	@Execute
	public void execute() throws Exception {
		// Turns off the framework's legacy combo handling for this request before the page
		// renders.
		context.getRequest().addParameter("_legacyCombos", false);

		// In set mode the institution, year and, where possible, the period come from the set. The
		// parent's execute runs only when no set is selected.
		if (getConjuntoDetails() != null) {
			this.filtroInstituicao = getConjuntoDetails().getConjuntoDsd().getTableInstituic().getCodeInstituic().toString();
			this.filtroAnoLectivo = getConjuntoDetails().getConjuntoDsd().getTableLectivo().getCodeLectivo();

			// A set with periods "1S" fixes the add form's period. One with "1S,2S" leaves it for
			// the user to choose.
			if (!getConjuntoDetails().getConjuntoDsd().getPeriodos().contains(",")) {
				this.addDSDPeriodo = getConjuntoDetails().getConjuntoDsd().getPeriodos();
			}

			this.addDSDFiltroInstituicao = filtroInstituicao;
			this.addDSDAnoLectivo = filtroAnoLectivo;

			context.addStageResult("filtroConjunto", getConjuntoDetails().getId());
			context.addStageResult("versionNumber", getConjuntoDetails().getVersao());
		} else {
			super.execute();
		}
	}

	/**
	 * Lists the distinct curricular year codes of classes in filtroAnoLectivo, ascending. Each
	 * label comes from the stored procedure getAnoCurricularDescription.
	 */
	public List<Option<String>> getAnosCurriculares() throws MissingContextException, RuleGroupException,
	DataSetException {
		List<Option<String>> result = new ArrayList<Option<String>>();

		Query<Turma> query = alratro.getCSE().getTurmaDataSet().query();
		query.setDistinct(true);
		query.addJoin(Turma.FK().tablePeriodolectivo(), JoinType.NORMAL);
		query.addField("codeASCur");
		// Classes with no curricular year are excluded, so getCodeASCur is non-null in the loop
		// below.
		query.addFilter(new Filter("codeASCur", FilterType.IS_NOT_NULL));
		query.addFilter(new Filter(Turma.FK().tablePeriodolectivo().id()
				.CODELECTIVO(), FilterType.EQUALS, filtroAnoLectivo));
		query.sortBy("codeASCur", SortMode.ASCENDING);

		for (Turma turma : query.asList()) {
			result.add(new Option<String>(turma.getCodeASCur().toString(),
					ALRATROStoredProcedures.getAnoCurricularDescription(turma.getCodeASCur().toString())));
		}

		return result;
	}

	/**
	 * Grid of the areas attached to the selected set, built in memory with codeArea as the key.
	 * Without a set the grid is empty.
	 */
	@OnAJAX("areasConjunto")
	public JSONResponseDataSetGrid<TableAreas> getAreasConjunto()
			throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		List<TableAreas> areas = new ArrayList<TableAreas>();

		if (getConjuntoDetails() != null) {
			for (ConjuntoDsdAreas conjuntoDsdArea : getConjuntoDetails().getConjuntoDsd().getConjuntoDsdAreases()) {
				areas.add(conjuntoDsdArea.getTableAreas());
			}
		}

		String[] fields = { "codeArea", "descArea" };

		ListDataSet<TableAreas> areasDataset = new ListDataSet<TableAreas>(TableAreas.class, "codeArea", areas);

		JSONResponseDataSetGrid<TableAreas> response = new JSONResponseDataSetGrid<TableAreas>(
				areasDataset, fields);
		response.getDefaultSorts().add(new Sort(SortMode.ASCENDING, "codeArea"));

		return response;
	}

	/**
	 * Asks the rules whether a request may be inserted. The set version may be null, and that case
	 * is left to canInserirPedidoObj.
	 */
	public boolean getCanInserirPedido()
			throws TooManyContextParamsException, DataSetException,
			FlowException, Exception {

		return getPedidosUSDRules().canInserirPedidoObj(getConjuntoDetails());
	}

	/**
	 * Returns the set version whose id equals filtroConjunto, loading it on the first call and
	 * reusing it afterwards. It returns null whenever filtroConjunto is null.
	 */
	public VersaoConjuntoDsd getConjuntoDetails()
			throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		if (filtroConjunto != null) {
			// The cached version is not refreshed if filtroConjunto changes later on the same
			// stage instance.
			if (versaoConjuntoDsd == null) {
				Query<VersaoConjuntoDsd> query = alratro.getWEBCSD().getVersaoConjuntoDsdDataSet().query();
				// Normal joins fetch relations every version has: set, state, institution and
				// year. The left outer joins below keep versions whose set has no UC, courses,
				// areas or departments.
				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd(), JoinType.NORMAL);
				query.addJoin(VersaoConjuntoDsd.FK().tableEstadoAltPedido(), JoinType.NORMAL);
				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd().tableInstituic(), JoinType.NORMAL);
				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd().tableLectivo(), JoinType.NORMAL);
				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd().conjuntoDsdCursoses().cursos(),JoinType.LEFT_OUTER_JOIN);

				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd().conjuntoDsdAreases().tableAreas(), JoinType.LEFT_OUTER_JOIN);
				query.addJoin(VersaoConjuntoDsd.FK().conjuntoDsd().conjuntoDsdDeparts().tableDepart(), JoinType.LEFT_OUTER_JOIN);
				query.addFilter(new Filter("id".toString(), FilterType.EQUALS, filtroConjunto.toString()));

				// singleValue yields the one version with that id. The joined relations arrive
				// with it, so the many callers can walk them without further queries.
				versaoConjuntoDsd = (VersaoConjuntoDsd) query.singleValue();
			}

			return versaoConjuntoDsd;
		}

		return null;
	}

	/**
	 * Returns "false" without a set. Otherwise it returns the rules' boolean, as text, for whether
	 * the set version still has USDs with information to fill in.
	 */
	public String getConjuntoTemUSDPorPreencher()
			throws IdentityManagerException, MissingContextException,
			TooManyContextParamsException, DataSetException,
			RuleGroupException, FlowException, ConfigurationException, NetpaUserPreferencesException {
		if (getConjuntoDetails() == null) {
			return "false";
		}

		return getConjuntosRule()
				.hasUSDComInformacaoPorPreencher(
						getConjuntoDetails().getId())
						+ "";
	}

	/**
	 * Builds ConjuntosRules once per stage instance for the current user and reuses it.
	 */
	private ConjuntosRules getConjuntosRule() throws MissingContextException,
	RuleGroupException, NetpaUserPreferencesException, ConfigurationException {

		if (conjuntosRules == null) {
			conjuntosRules = ConjuntosRules.getInstance(
					alratro, context, getFuncionarioUser());
		}

		return conjuntosRules;
	}

	/**
	 * Combo of courses of the add form's institution. The label joins name and code, so code 123
	 * shows as "NAME (123)".
	 */
	@OnAJAX(value = "cursos")
	public IJSONResponse getCursos() throws DataSetException {

		StringBuffer query = new StringBuffer();

		query.append("SELECT CD_CURSO ID, NM_CURSO || ' (' || CD_CURSO   || ')' AS nameCurso\n");
		query.append("FROM   CURSOS\n");
		// The institution goes through toSQLLiteral. A null institution produces "= NULL", which
		// matches no row in SQL.
		query.append("WHERE CD_INSTITUIC = " + toSQLLiteral(addDSDFiltroInstituicao));

		IDataSet<GenericBeanAttributes> dataset = new SQLDataSet(
				alratro.getSession(), query.toString(), SQLDialect.ORACLE);

		JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(
				dataset, "nameCurso");

		return response;
	}

	@OnAJAX("cursosConjunto")
	public JSONResponseDataSetGrid<Cursos> getCursosConjunto()
			throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		List<Cursos> cursos = new ArrayList<Cursos>();

		if (getConjuntoDetails() != null) {
			for (ConjuntoDsdCursos conjuntoDsdCurso : getConjuntoDetails().getConjuntoDsd().getConjuntoDsdCursoses()) {
				cursos.add(conjuntoDsdCurso.getCursos());
			}
		}

		String[] fields = { "codeCurso", "nameCurso" };

		ListDataSet<Cursos> cursosDataset = new ListDataSet<Cursos>(Cursos.class, "codeCurso", cursos);

		JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(cursosDataset, fields);
		response.getDefaultSorts().add(new Sort(SortMode.ASCENDING, "codeCurso"));

		return response;
	}

	/**
	 * Pre-fills the add form's hours and dates for the chosen year, period, discipline, class and
	 * teacher. The result stays empty until all five are present.
	 */
	@OnAJAX("dadosAutoPreenchimento")
	public Map<String, String> getDadosAutoPreenchimento() throws SQLException {
		Map<String, String> result = new HashMap<String, String>();

		if (addDSDAnoLectivo != null && addDSDPeriodo != null
				&& addDSDDisciplina != null && addDSDTurma != null
				&& addDSDDocente != null) {

			Session alratroSession = alratro.getSession();
			// The stored procedure runs inside a transaction that is begun and committed around
			// the single call.
			alratroSession.beginTransaction();

			// The procedure returns fields separated by semicolons. split drops trailing empty
			// fields, so "3;4;;" gives two elements and the dates come back empty.
			String[] dadosUSD = CSDStoredProcedures.devolveDadosUSD(
					alratroSession, addDSDAnoLectivo, addDSDPeriodo,
					addDSDDisciplina, addDSDTurma, addDSDDocente)
					.split(";");

			alratroSession.getTransaction().commit();

			// Indexing [1] requires at least two fields. A result such as "3" or "3;" throws
			// ArrayIndexOutOfBoundsException here.
			String horasSemanais = dadosUSD[0];
			String horasPeriodo = dadosUSD[1];

			// Adds a leading zero to a bare decimal: ".5" becomes "0.5" and ",5" becomes "0,5".
			if (StringUtils.isNotBlank(horasSemanais)
					&& (horasSemanais.startsWith(".")
							|| horasSemanais.startsWith(","))) {
				horasSemanais = "0" + horasSemanais;
			}

			if (StringUtils.isNotBlank(horasPeriodo)
					&& (horasPeriodo.startsWith(".") || horasPeriodo
							.startsWith(","))) {
				horasPeriodo = "0" + horasPeriodo;
			}

			result.put("horasSemanais", horasSemanais);
			result.put("horasPeriodo", horasPeriodo);

			// Dates are returned only when exactly four fields came back. Any other count sends
			// empty strings, so the page clears the fields.
			if (dadosUSD.length == 4) {
				result.put("dataInicio", dadosUSD[2]);
				result.put("dataFim", dadosUSD[3]);
			} else {
				result.put("dataInicio", "");
				result.put("dataFim", "");
			}

			result.put("codeDocente", addDSDDocente);
		}

		return result;
	}

	/**
	 * Grid of the departments attached to the selected set, keyed by codeDepart. Without a set the
	 * grid is empty.
	 */
	@OnAJAX("departamentosConjunto")
	public JSONResponseDataSetGrid<TableDepart> getDepartamentosConjunto()
			throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		List<TableDepart> departamentos = new ArrayList<TableDepart>();

		if (getConjuntoDetails() != null) {
			for (ConjuntoDsdDepart conjuntoDsdDepart : getConjuntoDetails().getConjuntoDsd().getConjuntoDsdDeparts()) {
				departamentos.add(conjuntoDsdDepart.getTableDepart());
			}
		}

		String[] fields = {"codeDepart", "descDepart" };

		ListDataSet<TableDepart> departamentosDataset = new ListDataSet<TableDepart>(TableDepart.class, "codeDepart", departamentos);

		JSONResponseDataSetGrid<TableDepart> response = new JSONResponseDataSetGrid<TableDepart>(departamentosDataset,
				fields);
		response.getDefaultSorts().add(new Sort(SortMode.ASCENDING, "codeDepart"));

		return response;
	}

	/**
	 * Builds the SQL for disciplines selectable in the add form, with columns CD_DISCIP and
	 * DS_DISCIP (label "NAME (code)"). Both branches end inside a WHERE, so every later clause
	 * starts with AND and getPesquisaDisciplinas can append more.
	 */
	private String getDisciplinasQuery()
			throws NetpaUserPreferencesException,
			TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		String sql = "SELECT DISTINCT D.CD_DISCIP CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n";

		// True only when a set is loaded and at least one of its course, area or department lists
		// is non-empty. A set with all three empty takes the plain TURMA branch, as if no set were
		// chosen.
		if (getConjuntoDetails() != null
				&& (getConjuntoDetails() == null
				|| !getConjuntoDetails().getConjuntoDsd()
				.getConjuntoDsdCursoses().isEmpty()
				|| !getConjuntoDetails().getConjuntoDsd()
				.getConjuntoDsdAreases().isEmpty() || !getConjuntoDetails()
				.getConjuntoDsd().getConjuntoDsdDeparts().isEmpty())) {
			if (!getConjuntoDetails().getConjuntoDsd()
					.getConjuntoDsdCursoses().isEmpty()
					|| !getConjuntoDetails().getConjuntoDsd()
					.getConjuntoDsdAreases().isEmpty()
					|| !getConjuntoDetails().getConjuntoDsd()
					.getConjuntoDsdDeparts().isEmpty()) {

				// Wraps the set's automatic USD query from ConjuntosRules as subquery D and keeps
				// only rows of the chosen period, CD_DURACAO.
				sql += " FROM ( "
						+ getConjuntosRule().getUSDCriarAutomaticamenteSQL(
								getConjuntoDetails().getConjuntoDsd().getId())
								+ " ) D  WHERE CD_DURACAO = " + toSQLLiteral(addDSDPeriodo);
			}
		} else {
			// Without set restrictions, a discipline qualifies when it has a class in the chosen
			// year and period and is public and active. Disciplines with several such classes
			// appear once, because of DISTINCT.
			sql += " FROM TURMA T, TBDISCIP D\nWHERE T.CD_DISCIP = D.CD_DISCIP AND T.CD_LECTIVO = "
					+ toSQLLiteral(addDSDAnoLectivo)
					+ "\n AND T.CD_DURACAO = "
					+ toSQLLiteral(addDSDPeriodo)
					+ " AND D.Cd_Publico = 'S' and d.activa = 'S'  ";
		}

		// With multi-institution on, disciplines must have no institution or one of the employee's
		// institutions. When the preferences hold no list, "-1" fills it so the IN clause stays
		// valid SQL.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(
					context).getInstituicoesFuncionario();

			if (instituicoes == null) {
				instituicoes = "-1";
			}
			sql += " AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ( "
					+ instituicoes + " ) )";
		}

		// "-1" means every institution, so the clause is skipped for it as well as for null.
		if (addDSDFiltroInstituicao != null
				&& !addDSDFiltroInstituicao.equals(Integer.toString(-1))) {
			sql += " AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC = "
					+ toSQLLiteral(addDSDFiltroInstituicao) + ")";
		}

		return sql;

	}

	/**
	 * Quotes a value as an SQL string literal by doubling single quotes, so "O'Neil" becomes
	 * 'O''Neil'. null becomes the bare keyword NULL, not a quoted string.
	 */
	private static String toSQLLiteral(String value) {
		if (value == null) {
			return "NULL";
		}

		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * Builds the SQL for active teachers, labelled "NAME (code)". When horasLeccionacao is true,
	 * MANU_CSD.DOCENTE_TEM_HORAS_LIVRES must answer 'S' for the year.
	 */
	private String getDocentesQuery(boolean horasLeccionacao,
			String codeUnidadeOrganica, String anoLectivo, String instituicao)
					throws NetpaUserPreferencesException, ConfigurationException {
		StringBuffer sql = new StringBuffer();

		sql.append("SELECT CD_DOCENTE, NM_COMPLETO ||' ('|| CD_DOCENTE ||')' NM_COMPLETO ");
		sql.append("FROM VWDOCENTE ");
		sql.append("WHERE ACTIVO = 'S' ");

		if (horasLeccionacao) {
			sql.append("AND MANU_CSD.DOCENTE_TEM_HORAS_LIVRES(" + toSQLLiteral(anoLectivo) + ", CD_DOCENTE) = 'S' ");
		}

		// The institution clause is added only when the configuration forbids seeing other
		// institutions' teachers and the unit filter is "C". Teachers without an institution
		// always pass it.
		if (!CSDConfiguration.getInstance().getPermiteVerDocentesOutrasInstituicoes()) {
			if (codeUnidadeOrganica != null && "C".equalsIgnoreCase(codeUnidadeOrganica)) {
				sql.append("AND (CD_INSTITUICAO IS NULL OR CD_INSTITUICAO = " + toSQLLiteral(instituicao) + ")");
			}

		}

		return sql.toString();
	}

	/**
	 * Options for filtroHorasLeccionacao; "C" is also that field's default.
	 */
	public List<Option<String>> getFiltroHorasLeccionacaoOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("C", messages.get("comHorasDisponiveis")));
		result.add(new Option<String>("T", messages.get("todos")));

		return result;
	}

	public List<Option<String>> getFiltroTipoHorasDisponiveisOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("A", messages.get("tipoHorasDisponiveisOptionsA")));
		result.add(new Option<String>("C", messages.get("tipoHorasDisponiveisOptionsC")));

		return result;
	}

	public List<Option<String>> getFiltroUnidadeOrganicaOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("C", messages.get("unidadeOrganicaOptionsC")));
		result.add(new Option<String>("T", messages.get("todos")));

		return result;
	}

	/**
	 * Same check as getCanInserirPedido, exposed under another name.
	 */
	public boolean getFuncCanAddUSD() throws Exception {
		boolean result = getPedidosUSDRules().canInserirPedidoObj(getConjuntoDetails());

		return result;
	}

	/**
	 * Help HTML taken from a template in the current language.
	 */
	public String getHelpDescription() throws IOException {
		return TemplateUtils.getTemplateContent(
				"templates/GestaoPedidosHelp.html", context.getLanguage(),
				null).toString();
	}

	/**
	 * PDF report of the DSD for the set's curricular unit, with year, period and institution taken
	 * from the stage filters.
	 */
	@OnDocument(value = "imprimeDSDUnidadeCurricular")
	public IDocumentResponse getImprimeDSDUnidadeCurricular() throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl(
				"imprimeDSDUnidadeCurricular", ReportExportFormat.PDF);

		Map<String, Object> props = new HashMap<String, Object>();

		props.put("anoLetivo", filtroAnoLectivo);
		props.put("periodo", filtroPeriodo);
		props.put("instituicao", filtroInstituicao);
		// Needs a selected set that has a UC. Without either, this chain throws
		// NullPointerException before the report is built.
		props.put("uc", getConjuntoDetails().getConjuntoDsd().getTableDiscip().getCodeDiscip());

		documentResponse.getReport().setTemplatePath(
				CSDConfiguration.getInstance().getTemplateElaboracaoDSDPorUC());

		documentResponse.getReport().setParameters(props);

		// Compiling, filling and generating all use the session's JDBC connection inside one
		// transaction, committed only after the report is generated.
		alratro.getSession().beginTransaction();

		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);

		alratro.getSession().getTransaction().commit();

		return documentResponse;
	}

	/**
	 * True only for version 1 of the selected set; false with no set.
	 */
	public boolean getIsPrimeiraVersao()
			throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		if (getConjuntoDetails() != null) {
			return getConjuntoDetails().getVersao().equals(1L);
		}

		return false;
	}

	/**
	 * Combo of the distinct grouping descriptions already used in the teacher's requests for the
	 * year, limited to the selected set version when there is one. Key and label are both the
	 * description.
	 */
	private JSONResponseComboBox getListaAgrupamentos(String codeLectivo,
			String docente) throws DataSetException,
			TooManyContextParamsException, MissingContextException,
			RuleGroupException, FlowException, ConfigurationException {
		Query<PedidoAltUsd> pedidoQuery = alratro.getWEBCSD().getPedidoAltUsdDataSet().query();
		pedidoQuery.setDistinct(true);
		pedidoQuery = pedidoQuery.addField("descAgrupamento");
		pedidoQuery = pedidoQuery.addFilter(new Filter(PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
				FilterType.EQUALS, docente));
		pedidoQuery = pedidoQuery.addFilter(new Filter(
				PedidoAltUsd.FK().turma().id().CODELECTIVO(),
				FilterType.EQUALS, codeLectivo));

		if (getConjuntoDetails() != null) {
			pedidoQuery.addJoin(PedidoAltUsd.FK().versaoConjuntoDsd(),
					JoinType.NORMAL);
			pedidoQuery.addJoin(PedidoAltUsd.FK().versaoConjuntoDsd()
					.conjuntoDsd(), JoinType.NORMAL);
			pedidoQuery.addJoin(PedidoAltUsd.FK().versaoConjuntoDsd()
					.tableEstadoAltPedido(), JoinType.NORMAL);

			pedidoQuery.addFilter(new Filter(PedidoAltUsd.FK()
					.versaoConjuntoDsd().ID(), FilterType.EQUALS,
					getConjuntoDetails().getId().toString()));
		}

		pedidoQuery.sortBy("descAgrupamento", SortMode.ASCENDING);

		// The LinkedHashMap keeps the ascending sort of the query. Requests without a grouping are
		// skipped.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (PedidoAltUsd pedido : pedidoQuery.asList()) {
			if (pedido.getDescAgrupamento() != null) {
				map.put(pedido.getDescAgrupamento(),
						pedido.getDescAgrupamento());
			}
		}

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(map);

		return response;
	}

	/**
	 * Returns null, meaning no combo data, until both year and teacher of the add form are known.
	 */
	@OnAJAX("listaAgrupamentosDocenteADD")
	public IJSONResponse getListaAgrupamentosDocenteAdd()
			throws DataSetException, TooManyContextParamsException,
			MissingContextException, RuleGroupException, FlowException,
			ConfigurationException {
		if (addDSDAnoLectivo != null && addDSDDocente != null) {
			JSONResponseComboBox response = getListaAgrupamentos(addDSDAnoLectivo, addDSDDocente);
			return response;
		}

		return null;
	}

	@OnAJAX("listaAgrupamentosDocenteAlterar")
	public IJSONResponse getListaAgrupamentosDocenteAlterar()
			throws DataSetException, TooManyContextParamsException,
			MissingContextException, RuleGroupException, FlowException,
			ConfigurationException {
		if (anoLectivoPedidoAlterar != null && alterarDSDDocente != null) {
			JSONResponseComboBox response = getListaAgrupamentos(
					anoLectivoPedidoAlterar, alterarDSDDocente);
			return response;
		}

		return null;
	}

	/**
	 * Discipline combo for the add form, built from getDisciplinasQuery. It returns null until
	 * year, period and institution are all set.
	 */
	@OnAJAX(value = "listaDisciplinasAddDSD")
	public IJSONResponse getListaDisciplinasAddDSD()
			throws DataSetException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException,
			TooManyContextParamsException, MissingContextException,
			RuleGroupException, FlowException, ConfigurationException {
		if (addDSDAnoLectivo != null && addDSDPeriodo != null && addDSDFiltroInstituicao != null) {
			JSONResponseComboBox result = new JSONResponseComboBox();

			alratro.getSession().beginTransaction();

			SQLDataSet ds = new SQLDataSet(alratro.getSession(),
					getDisciplinasQuery(), SQLDialect.ORACLE);

			// The SQL rows are copied into a list dataset so they can be sorted by CD_DISCIP in
			// memory before filling the ordered map.
			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(
					GenericBeanAttributes.class, "CD_DISCIP",
					ds.query().asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("CD_DISCIP", SortMode.ASCENDING);

			Map<String, String> map = new LinkedHashMap<String, String>();

			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_DISCIP"),
						generic.getAttributeAsString("DS_DISCIP"));
			}

			result.setRecords(map);

			alratro.getSession().getTransaction().commit();

			return result;
		}

		return null;
	}

	/**
	 * Teacher combo sorted by name. Period, discipline and class are only required to be present.
	 * The query itself uses only the year and institution, with no free-hours condition and the
	 * institution limit chosen by "C".
	 */
	public IJSONResponse getListaDocentes(String anoLectivo, String periodo,
			String disciplina, String turma, String instituicao)
					throws NetpaUserPreferencesException, DataSetException, ConfigurationException {
		if (anoLectivo != null && periodo != null && disciplina != null
				&& !"UNDEFINED".equalsIgnoreCase(disciplina) && turma != null) {
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), getDocentesQuery(false, "C", anoLectivo
					, instituicao), SQLDialect.ORACLE);

			ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(
					GenericBeanAttributes.class, "CD_DOCENTE",
					ds.query().asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = docentes.query();
			query.sortBy("NM_COMPLETO", SortMode.ASCENDING);

			JSONResponseComboBox result = new JSONResponseComboBox();
			Map<String, String> map = new LinkedHashMap<String, String>();

			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_DOCENTE"),
						generic.getAttributeAsString("NM_COMPLETO"));
			}

			result.setRecords(map);

			return result;
		}

		return null;
	}

	@OnAJAX(value = "listaDocentesAddDSD")
	public IJSONResponse getListaDocentesAddDSD()
			throws DataSetException, NetpaUserPreferencesException, ConfigurationException {

		return getListaDocentes(addDSDAnoLectivo, addDSDPeriodo, addDSDDisciplina, addDSDTurma, addDSDFiltroInstituicao);
	}

	@OnAJAX(value = "listaDocentesAlterarDSD")
	public IJSONResponse getListaDocentesAlterarDSD()
			throws DataSetException, NetpaUserPreferencesException, ConfigurationException {

		return getListaDocentes(anoLectivoPedidoAlterar, periodoPedidoAlterar,
				disciplinaPedidoAlterar, turmaPedidoAlterar, instituicaoPedidoAlterar);
	}

	/**
	 * Period combo for the search filter. Without a year it returns null. With a set, the
	 * inherited getListaPeriodos receives the set's period list.
	 */
	@OnAJAX(value = "listaPeriodosLectivos")
	public IJSONResponse getListaPeriodosLectivos()
			throws DataSetException, TooManyContextParamsException,
			MissingContextException, RuleGroupException, FlowException,
			ConfigurationException {
		if (filtroAnoLectivo == null) {
			return null;
		}

		String periodos = null;

		if (getConjuntoDetails() != null) {
			periodos = getConjuntoDetails().getConjuntoDsd().getPeriodos();
		}
		return getListaPeriodos(filtroAnoLectivo, periodos);
	}

	@OnAJAX(value = "listaPeriodosLectivosAddDSD")
	public IJSONResponse getListaPeriodosLectivosAddDSD()
			throws DataSetException, TooManyContextParamsException,
			MissingContextException, RuleGroupException, FlowException,
			ConfigurationException {
		String periodos = null;

		if (getConjuntoDetails() != null) {
			periodos = getConjuntoDetails().getConjuntoDsd().getPeriodos();
		}

		return getListaPeriodos(addDSDAnoLectivo, periodos);
	}

	/**
	 * Class combo for the add form. It lists classes of the discipline open to DSD in the chosen
	 * year and period whose type code equals addDSDTipoTurma, labelled with their hours for that
	 * type.
	 */
	@OnAJAX(value = "listaTurmasAddDSD")
	public IJSONResponse getListaTurmasAddDSD()
			throws DataSetException, TooManyContextParamsException,
			MissingContextException, RuleGroupException, FlowException,
			ConfigurationException {
		if (addDSDAnoLectivo != null && addDSDPeriodo != null
				&& addDSDDisciplina != null
				&& !"UNDEFINED".equalsIgnoreCase(addDSDDisciplina)
				&& addDSDTipoTurma != null) {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT CD_TURMA,\n");
			sql.append("       CD_TURMA ||' - '|| \n");

			// Obtem a descrição da turma
			sql.append("       NVL((SELECT MAX(DECODE("
					+ toSQLLiteral(addDSDTipoTurma)
					+ ",\n");
			sql.append("                        'T',  DECODE(P.CD_TEORICA,    'S', P.HR_TEORICA,    NULL),\n");
			sql.append("                        'TP', DECODE(P.CD_TEO_PRA,    'S', P.HR_TEO_PRA,    NULL),\n");
			sql.append("                        'P',  DECODE(P.CD_PRATICA,    'S', P.HR_PRATICA,    NULL),\n");
			sql.append("                        'TC', DECODE(P.CD_CAMPO,      'S', P.HR_CAMPO,      NULL),\n");
			sql.append("                        'S',  DECODE(P.CD_SEMINAR,    'S', P.HR_SEMINAR,    NULL),\n");
			sql.append("                        'E',  DECODE(P.CD_ESTAGIO_HR, 'S', P.HR_ESTAGIO,    NULL),\n");
			sql.append("                        'OT', DECODE(P.CD_ORIENTACAO, 'S', P.HR_ORIENTACAO, NULL),\n");
			sql.append("                        'O',  DECODE(P.CD_OUTRA,      'S', P.HR_OUTRA,      NULL),\n");
			sql.append("                        'L',  DECODE(P.CD_LABORAT,    'S', P.HR_LABORAT,    NULL)))\n");
			sql.append("       FROM  VW_INS_PLANODISCIPLINAS_TODAS P\n");
			sql.append("       WHERE P.CD_DISCIP = T.CD_DISCIP\n");
			// A class without a course matches the plan rows of every course that has the
			// discipline.
			sql.append("       AND   P.CD_CURSO  = NVL(T.CD_CURSO, P.CD_CURSO)\n");
			sql.append("       AND   P.CD_ACTIVA = 'S' AND P.PLANO_ACTIVO = 'S'\n");
			sql.append("       AND   P.CURSO_ACTIVO = 'S'), 'N/D') DS_TURMA\n");
			sql.append("FROM (SELECT DISTINCT T.CD_TURMA, T.CD_DISCIP, T.CD_CURSO\n");
			sql.append("      FROM   TURMA T\n");
			sql.append("      WHERE  T.CD_LECTIVO = " + toSQLLiteral(addDSDAnoLectivo)
					+ "\n");
			sql.append("      AND    T.CD_DURACAO = " + toSQLLiteral(addDSDPeriodo)
					+ "\n");

			sql.append("      AND    T.DISP_DSD   = 'S'\n");
			sql.append("      AND    T.CD_DISCIP  = " + toSQLLiteral(addDSDDisciplina) + "\n");
			sql.append("      AND    CALC.DEVOLVE_SIGLA_TIPO_TURMA(T.ID_TIPOLOGIA) = "+ toSQLLiteral(addDSDTipoTurma) + "\n");

			// When the set lists courses, only classes without a course or in those courses pass.
			// The discipline, or the discipline it is an option for, must also belong to an active
			// plan of one of those courses.
			if (getConjuntoDetails() != null && !getConjuntoDetails().getConjuntoDsd().getConjuntoDsdCursoses().isEmpty()) {
				String cursos = "";
				for (ConjuntoDsdCursos conjuntoDsdCurso : getConjuntoDetails().getConjuntoDsd().getConjuntoDsdCursoses()) {
					Long curso = conjuntoDsdCurso.getCursos().getCodeCurso();
					cursos += curso+",";
				}
				// Strips the trailing comma of the list: "12,34," becomes "12,34". The isEmpty
				// check above guarantees the list has at least one entry.
				cursos = cursos.substring(0, cursos.length()-1);
				sql.append("      AND    (T.CD_CURSO IS NULL OR CD_CURSO IN ("+cursos+"))\n");
				sql.append("      AND    T.CD_DISCIP IN (SELECT DISTINCT NVL(CD_OPCAO, VPT.CD_DISCIP)\n");
				sql.append("                             FROM   VW_INS_PLANODISCIPLINAS_TODAS VPT\n");
				sql.append("                             WHERE  VPT.CD_CURSO IN (" + cursos + ")\n");
				sql.append("                             AND    VPT.CD_ACTIVA = 'S'\n");
				sql.append("                             AND    VPT.PLANO_ACTIVO = 'S'\n");
				sql.append("                             AND    VPT.CURSO_ACTIVO = 'S'\n");
				sql.append("                             AND    NVL(VPT.CD_OPC_ACT, VPT.CD_ACTIVA) = 'S'\n");
				sql.append("                             AND    VPT.CD_CURSO = NVL(T.CD_CURSO, VPT.CD_CURSO))\n");		
			}			
			sql.append("     ) T\n");

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(),
					SQLDialect.ORACLE);

			ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(
					GenericBeanAttributes.class, "CD_TURMA",
					ds.query().asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = periodos.query();
			query.sortBy("CD_TURMA", SortMode.ASCENDING);

			JSONResponseComboBox result = new JSONResponseComboBox();
			// Each option's key is CD_TURMA and its label DS_TURMA, for example "T1 - 3" or "T1 -
			// N/D".
			result.setRecordsFromBeans(query.asList(), "CD_TURMA", "DS_TURMA");

			return result;
		}

		return null;
	}

	/**
	 * Grid of change requests, filtered by the inherited search filters and by the selected set
	 * version. The same handler carries out REST DELETE and PUT actions on a row and returns the
	 * outcome in the response.
	 */
	@OnAJAX(value = "pedidosalteracao")
	public JSONResponseDataSetGrid<PedidoAltUsd> getPedidosAlteracao()
			throws Exception {
		String[] fields = { "id", "dataPedido","objectivoCalc", "objectivo", PedidoAltUsd.FK().turma().id().CODEDISCIP(),
				PedidoAltUsd.FK().turma().tableDiscip().DESCDISCIP(),
				PedidoAltUsd.FK().turma().tablePeriodolectivo().tablePeriodos().DESCPERIODO(),
				PedidoAltUsd.FK().turma().id().CODETURMA(), "tipologiaCalc",
				PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
				"infoDocenteCalc", PedidoAltUsd.FK().tableFuncaoDoc().CODEFUNCAODOC(),
				PedidoAltUsd.FK().tableFuncaoDoc().DESCFUNCAODOC(),
				PedidoAltUsd.FK().turma().tableDiscip().CODEDISCIP(),
				PedidoAltUsd.FK().funcionariosByCdDocente().individuo().NAMECOMPLETO(),
				"descAgrupamento", "requisitos", "factorPond",
				PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
				PedidoAltUsd.FK().funcionariosByUserPedido().individuo().NAMECOMPLETO(),
				PedidoAltUsd.FK().tableEstadoAltPedido().CODEESTADO(),
				PedidoAltUsd.FK().tableEstadoAltPedido().DESCESTADO(),
				"dataEstado",
				PedidoAltUsd.FK().funcionariosByUserEstado().CODEFUNCIONARIO(),
				PedidoAltUsd.FK().funcionariosByUserEstado().individuo().NAMECOMPLETO(),
				"motivo", PedidoAltUsd.FK().turma().id().CODELECTIVO(),
				PedidoAltUsd.FK().turma().id().CODEDURACAO(), "codeDocTurma", "dataInicio" ,
				"dataFim", "numberHoraSemnl", "numberHoraAnual", "estadoCalc" };

		JSONResponseDataSetGrid<PedidoAltUsd> response = new JSONResponseDataSetGrid<PedidoAltUsd>(
				alratro.getWEBCSD().getPedidoAltUsdDataSet(), fields);

		// Obtém o nome do utilizador que fez o pedido
		response.addJoin(PedidoAltUsd.FK().funcionariosByUserPedido(),
				JoinType.NORMAL);
		response.addJoin(PedidoAltUsd.FK().funcionariosByUserPedido()
				.individuo(), JoinType.NORMAL);
		// Obtém o nome do utilizador que registou estado
		response.addJoin(PedidoAltUsd.FK().funcionariosByUserEstado(),
				JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PedidoAltUsd.FK().funcionariosByUserEstado()
				.individuo(), JoinType.LEFT_OUTER_JOIN);
		// Estado do pedido
		response.addJoin(PedidoAltUsd.FK().tableEstadoAltPedido(),
				JoinType.NORMAL);
		// Obtém o período lectivo
		response.addJoin(PedidoAltUsd.FK().turma(), JoinType.NORMAL);
		response.addJoin(PedidoAltUsd.FK().turma().id(), JoinType.NORMAL);
		response.addJoin(
				PedidoAltUsd.FK().turma().tablePeriodolectivo(), JoinType.NORMAL);
		response.addJoin(PedidoAltUsd.FK().turma()
				.tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
		// Tipo de turma

		response.addJoin(PedidoAltUsd.FK().turma().tableTipologiaTurma(),
				JoinType.NORMAL);

		// Obtem o nome do docente
		response.addJoin(PedidoAltUsd.FK().funcionariosByCdDocente()
				.individuo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(
				PedidoAltUsd.FK().funcionariosByCdDocente(),
				JoinType.LEFT_OUTER_JOIN);

		response.addJoin(PedidoAltUsd.FK().tableFuncaoDoc(),
				JoinType.LEFT_OUTER_JOIN);

		if (filtroAnoLectivo != null) {
			response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODELECTIVO(),
					FilterType.EQUALS, filtroAnoLectivo));
		}

		if (filtroPeriodo != null) {
			response.addFilter(new Filter(
					PedidoAltUsd.FK().turma().id().CODEDURACAO(),
					FilterType.EQUALS, filtroPeriodo));
		}

		if (filtroDisciplina != null) {
			response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODEDISCIP(),
					FilterType.EQUALS, filtroDisciplina));
		}

		if (filtroTurma != null) {
			response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODETURMA(),
					FilterType.EQUALS, filtroTurma));
		}

		// "-1" is the "all" choice of the combo, so no curricular year filter is added for it.
		if (filtroAnoSemestreCurricular != null && !"-1".equals(filtroAnoSemestreCurricular)) {
			response.addFilter(new Filter(PedidoAltUsd.FK().turma().CODEASCUR(),
					FilterType.EQUALS, filtroAnoSemestreCurricular));
		}

		if (filtroDocente != null) {
			response.addFilter(new Filter(PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
					FilterType.EQUALS, filtroDocente));
		}

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(
					context).getInstituicoesFuncionario();

			if (instituicoes == null) {
				instituicoes = "-1";
			}

			// Raw SQL filter on the root table, whose alias in the generated query is this_. It
			// keeps requests whose discipline has no institution or belongs to the employee's
			// institutions; "-1" stands in when the preferences hold no list.
			response.addFilter(new Filter(
					FilterType.SQL,
					"this_.CD_DISCIP IN (SELECT CD_DISCIP "
							+ "FROM TBDISCIP WHERE (CD_INSTITUIC IS NULL OR CD_INSTITUIC IN ("
							+ instituicoes + ")))"));
		}

		// The state filter must be numeric, because Long.parseLong throws NumberFormatException
		// otherwise. -1 means every state.
		if (filtroEstado !=  null) {
			if (Long.parseLong(filtroEstado) != -1) {
				response.addFilter(new Filter(
						PedidoAltUsd.FK().tableEstadoAltPedido().CODEESTADO(),
						FilterType.EQUALS, filtroEstado));
			}
		}

		if (filtroObjectivo != null && !filtroObjectivo.equals("-1")) {
			response.addFilter(new Filter("objectivo", FilterType.EQUALS,
					filtroObjectivo));
		}

		// In set mode only requests of the selected version are listed.
		if (getConjuntoDetails() != null) {
			response.addJoin(PedidoAltUsd.FK().versaoConjuntoDsd(),
					JoinType.NORMAL);
			response.addJoin(PedidoAltUsd.FK().versaoConjuntoDsd()
					.conjuntoDsd(), JoinType.NORMAL);
			response.addJoin(PedidoAltUsd.FK().versaoConjuntoDsd()
					.tableEstadoAltPedido(), JoinType.NORMAL);

			response.addFilter(new Filter(PedidoAltUsd.FK()
					.versaoConjuntoDsd().ID(), FilterType.EQUALS,
					getConjuntoDetails().getId().toString()));

		}

		response.addCalculatedField("infoDocenteCalc", new InfoDocente(
				context.getSession()));
		response.addCalculatedField("detalhePedidoCalc",
				new DetalhePedidoCalcField(messages));

		response.addCalculatedField("lectivoCalc", new AnoLectivoCalcField("turma.id.codeLectivo"));

		response.addCalculatedField("estadoCalc", new EstadoCalcField(messages));

		response.addCalculatedField("objectivoCalc", new Decode("objectivo",
				new StringBuilder().append("I,")
				.append(messages.get("aInserir")).append(",A,")
				.append(messages.get("aAlterar")).append(",C,")
				.append(messages.get("aCancelar")).append(",E,")
				.append(messages.get("aEliminar")).append(',')
				.append("M").append(',')
				.append(messages.get("aManter")).toString()));

		response.addCalculatedField("lectivoCalc", new AnoLectivoCalcField("turma.id.codeLectivo"));

		response.addCalculatedField("discipCalc", new DisciplinaCalcField());

		response.addCalculatedField("tipologiaCalc",
				new TipologiaTurmaCalcField(alratro));

		// The action column is computed per row with the flow, the current user and the set
		// version, so which actions appear depends on the same rules that carry them out.
		response.addCalculatedField("accaoCalc",
				new AccaoCalcField(messages, alratro, getPedidosUSDFlow(),
						getFuncionarioUser().getCodeFuncionario(),
						getConjuntoDetails()));
		// The two hour columns hold minutes, and these fields present them as hours.
		response.addCalculatedField("numberHoraSemnlCalc", new MinutesToHourCalcField("numberHoraSemnl"));

		response.addCalculatedField("numberHoraAnualCalc", new MinutesToHourCalcField("numberHoraAnual"));

		// Without a set, or in a set without a UC, rows are always ordered by discipline, class
		// and id. In a UC set, id is only the default order and the user can change it.
		if (getConjuntoDetails() == null || getConjuntoDetails().getConjuntoDsd().getTableDiscip() == null) {
			response.addMandatorySort(new Sort(SortMode.ASCENDING, PedidoAltUsd.FK().turma().tableDiscip().DESCDISCIP()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING,PedidoAltUsd.FK().turma().id().CODETURMA()));
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));
		} else {
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
		}

		// DELETE eliminates the request whose id is in the JSON body. Empty strings and 0L fill
		// the unused arguments, since elimination ignores them.
		if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
			String idAlterar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");

			FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = alterarPedido(DO_ELIMINAR,
					idAlterar, "", "", "", "", "", "", "", 0L, null, null, null);

			if (actionResult.getResult() != FlowActionResults.SUCCESS) {
				response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(),
						Boolean.valueOf(false), null));
			} else {
				response.setActionResponse(new RESTfullResponse(
						Boolean.valueOf(true), null));
			}
		} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			// PUT reads the operation and the new values from the JSON body and applies them
			// through alterarPedido, recording the current user as the state user.
			String idAlterar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");
			String operacaoEfectuar = (String) response
					.getBeanAttributesFromJSONRequestBody(context)
					.get("operacao");
			String motivo = (String) response.getBeanAttributesFromJSONRequestBody(context).get("motivo");
			String dataInicialNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataInicialNova");
			String docenteNovo = (String) response.getBeanAttributesFromJSONRequestBody(context).get("docenteNovo");
			String dataFinalNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataFinalNova");
			String horasSemanaisNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasSemanaisNovas");
			String horasPeriodoNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasPeriodoNovas");
			String funcaoDocenteNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("funcaoDocenteNova");
			String requisitosNovos = (String) response.getBeanAttributesFromJSONRequestBody(context).get("requisitosNovos");
			String factorPondNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("factorPond");
			String descAgrupamento = (String) response.getBeanAttributesFromJSONRequestBody(context).get("descAgrupamento");

			// A missing grouping becomes "" and a given one is trimmed, so the flow never receives
			// null here.
			if (descAgrupamento == null) {
				descAgrupamento = "";
			} else {
				descAgrupamento = descAgrupamento.trim();
			}

			Long userEstado = getFuncionarioUser().getCodeFuncionario();

			FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = alterarPedido(operacaoEfectuar,
					idAlterar, motivo, dataInicialNova, dataFinalNova, horasSemanaisNovas, horasPeriodoNovas,
					funcaoDocenteNova, requisitosNovos, userEstado,
					factorPondNovas, descAgrupamento, docenteNovo);

			if (actionResult.getResult() != FlowActionResults.SUCCESS) {

				PedidoAltUsd pedidoAltUsd = new PedidoAltUsd();
				// On failure the request is read again by id to build the message: its class gives
				// the year and its objectivo chooses the text.
				pedidoAltUsd = (PedidoAltUsd) alratro.getWEBCSD().
						getPedidoAltUsdDataSet().query().
						equals("id", (String) response.
								getBeanAttributesFromJSONRequestBody(context).
								get("id")).
								singleValue();

				if (actionResult.getException() != null) {
					// The flow signals the history error with the message "ERRO_HISTORICO". It is
					// shown as the homologation error text followed by the request's year
					// description.
					if ("ERRO_HISTORICO".equals(actionResult.getException().getMessage())) {
						response.setActionResponse(new RESTfullResponse(
								messages.get("ErroHomologacao") + " "
										+ ALRATROStoredProcedures.getAnoLectivoDescription(pedidoAltUsd.getTurma().getId().getCodeLectivo()),
										Boolean.valueOf(false),
										null));
					} else {
						response.setActionResponse(new RESTfullResponse(
								HibernateUtil.getMessage(actionResult.getException(),	context.getLanguage()).getMessage(),
								Boolean.valueOf(false), null));
					}
					
					
				} else {
		
					// A failure without an exception is explained by the request's objective: E
					// for eliminate and A for change each have their own text. Any other objective
					// sends a null message.
					String objectivo = pedidoAltUsd.getObjectivo();
					String message = null;
					
					if ("E".equals(objectivo)) {
						message = messages.get("erroFaltaDSDEliminar");
					} else if ("A".equals(objectivo)) {
						message = messages.get("erroFaltaDSDEditar");
					}
					
					response.setActionResponse(new RESTfullResponse(message,
							Boolean.valueOf(false), null));
				}
				

			} else {
				// On success the response carries the row reloaded through the grid's query, so
				// the page shows the updated state and calculated columns.
				response.setActionResponse(new RESTfullResponse(Boolean.valueOf(true), response
						.getRESTfulExecutor().getRecordFromQuery(idAlterar)));
			}

		}

		// These columns exist for the page's editing and actions only. They are left out of
		// exported files.
		response.getFieldsToExcludeFromExport().add("id");
		response.getFieldsToExcludeFromExport().add("operacao");
		response.getFieldsToExcludeFromExport().add("detalhePedidoCalc");
		response.getFieldsToExcludeFromExport().add("funcCanAprovarPedido");
		response.getFieldsToExcludeFromExport().add("funcCanHomologarPedido");
		response.getFieldsToExcludeFromExport().add("dataInicialNova");
		response.getFieldsToExcludeFromExport().add("dataFinalNova");
		response.getFieldsToExcludeFromExport().add("docenteNovo");
		response.getFieldsToExcludeFromExport().add("horasPeriodoNovas");
		response.getFieldsToExcludeFromExport().add("funcaoDocenteNova");
		response.getFieldsToExcludeFromExport().add("requisitosNovos");
		response.getFieldsToExcludeFromExport().add("tableEstadoAltPedido.codeEstado");
		response.getFieldsToExcludeFromExport().add("tableEstadoAltPedido.descEstado");
		response.getFieldsToExcludeFromExport().add("objectivo");
		response.getFieldsToExcludeFromExport().add("turma.id.codeLectivo");
		response.getFieldsToExcludeFromExport().add("turma.id.codePeriodo");
		response.getFieldsToExcludeFromExport().add("codeDocTurma");
		response.getFieldsToExcludeFromExport().add("tableFuncaoDoc.codeFuncaoDoc");
		response.getFieldsToExcludeFromExport().add("factorPond");
		response.getFieldsToExcludeFromExport().add("turma.id.codeDuracao");
		response.getFieldsToExcludeFromExport().add("accaoCalc");
		response.getFieldsToExcludeFromExport().add("funcionariosByCdDocente.individuo.nameCompleto");

		return response;
	}

	/**
	 * Creates the request flow once per stage instance for the current user. alterarPedido,
	 * adicionarDSD and the action column all share that instance.
	 */
	private PedidosUSDFlow getPedidosUSDFlow()
			throws TooManyContextParamsException, MissingContextException,
			FlowException, ConfigurationException, NetpaUserPreferencesException {
		if (pedidosUSDFlow == null) {
			pedidosUSDFlow = PedidosUSDFlow.getInstance(
					alratro, context, getFuncionarioUser());
		}

		return pedidosUSDFlow;
	}

	/**
	 * Creates PedidosUSDRules once per stage instance for the current user.
	 */
	private PedidosUSDRules getPedidosUSDRules() throws MissingContextException,
	RuleGroupException, ConfigurationException,	NetpaUserPreferencesException {
		if (pedidosUSDRules == null) {
			pedidosUSDRules = PedidosUSDRules.getInstance(
					alratro, context, getFuncionarioUser());
		}

		return pedidosUSDRules;
	}

	/**
	 * Search grid over the same disciplines as the add form's combo. It can be narrowed to one
	 * course's plan and to descriptions containing the typed text.
	 */
	@OnAJAX("pesquisaDisciplinas")
	public JSONResponseDataSetGrid<GenericBeanAttributes> getPesquisaDisciplinas()
			throws NetpaUserPreferencesException,
			TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {

		String[] fields = { "CD_DISCIP", "DS_DISCIP" };

		String sql = getDisciplinasQuery();

		// Adds a PLANDISC condition; it only works because getDisciplinasQuery always leaves the
		// SQL inside a WHERE.
		if (filtroCursoDiscip != null) {
			sql += " AND D.CD_DISCIP IN ( "
					+ "SELECT CD_DISCIP FROM PLANDISC WHERE CD_CURSO = "
					+ filtroCursoDiscip + ")";
		}

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql,
				SQLDialect.ORACLE);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				ds, fields);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "DS_DISCIP"));

		if (filtroDescDiscip != null) {
			response.addFilter(new Filter("DS_DISCIP", FilterType.LIKE, "%"
					+ filtroDescDiscip.toString() + "%"));
		}

		return response;
	}

	/**
	 * Teacher search grid with hours contracted, allocated and available, taken from CSDRules for
	 * the year and, when "C" is chosen, for the request's date range.
	 */
	@OnAJAX("pesquisaDocentes")
	public JSONResponseDataSetGrid<GenericBeanAttributes> getPesquisaDocentes()
			throws NetpaUserPreferencesException,
			MissingContextException, DataSetException, RuleGroupException,
			ParseException {
		String[] fields = { "CODEDOCENTE", "NOME", "DESCHORASCONTRATADASSEM",
				"DESCHORASCONTRATADASPER", "DESCTOTALSEMANAL",
				"DESCTOTALANUAL", "DESCTOTALSEMANALELAB",
				"DESCTOTALANUALELAB", "DESCHORASDISPONIVEISSEM",
				"DESCHORASDISPONIVEISPER", "HORASDISPONIVEISSEM",
				"HORASDISPONIVEISPER" };

		// The add form's year and institution take priority. The change form's values are used
		// when the add form has none.
		String anoLectivo = addDSDAnoLectivo == null ? anoLectivoPedidoAlterar
				: addDSDAnoLectivo;
		String instituicao = addDSDFiltroInstituicao == null ? instituicaoPedidoAlterar
				: addDSDFiltroInstituicao;
		String dataInicioStr = (String) context.getRequest().getParameter("dataInicio");
		String dataFimStr = (String) context.getRequest().getParameter("dataFim");

		Date dataInicio = null;
		Date dataFim = null;
		// Dates are parsed only for type "C". With "A", both stay null and the hours are computed
		// without a date range.
		if (dataInicioStr != null && "C".equalsIgnoreCase(filtroTipoHorasDisponiveis)) {
			dataInicio = DateUtils.stringToSimpleDate(dataInicioStr);
		}
		if (dataFimStr != null && "C".equalsIgnoreCase(filtroTipoHorasDisponiveis)) {
			dataFim = DateUtils.stringToSimpleDate(dataFimStr);
		}

		SQLDataSet ds = (SQLDataSet) CSDRules.getInstance(alratro, context).getControloHorasContratadas(anoLectivo, dataInicio, dataFim).getResult();

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds,
				fields);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nome"));
		response.addCalculatedField("urlCalc",
				new UrlCalc(fieldNamePesquisaDocentes));
		response.getFieldsToExcludeFromExport().add("urlCalc");

		// One OR group: a teacher passes when either the weekly or the period available hours are
		// above zero.
		if ("C".equalsIgnoreCase(filtroHorasLeccionacao)) {
			response.addFilterSet(ConditionOperator.OR)
			.addFilter(new Filter("horasDisponiveisSem", FilterType.GRATER_THAN, "0"))
			.addFilter(new Filter("horasDisponiveisPer", FilterType.GRATER_THAN, "0"));

		}

		if (filtroUnidadeOrganica != null
				&& "C".equalsIgnoreCase(filtroUnidadeOrganica)) {
			response.addFilterSet(ConditionOperator.OR)
			.addFilter(new Filter("codeInstituicao", FilterType.IS_NULL))
			.addFilter(new Filter("codeInstituicao", FilterType.EQUALS, instituicao));
		}

		// All digits searches the teacher code, for example "123" matches codes containing 123.
		// Anything else searches the name. Both use a LIKE on %text%.
		if (filtroNomeDocente != null) {
			if (StringUtils.isNumeric(filtroNomeDocente)) {
				response.addFilter(new Filter("codeDocente", FilterType.LIKE, "%" + filtroNomeDocente.toString() + "%"));
			} else {
				response.addFilter(new Filter("nome", FilterType.LIKE, "%" + filtroNomeDocente.toString() + "%"));
			}
		}

		return response;
	}

	/**
	 * True only when the CSD configuration's restringeDatas is "S"; getValidarDatasLeccionacao
	 * checks dates only then.
	 */
	public Boolean getRestringirDatas() throws DataSetException {
		return "S".equals(getConfigCSDId().getRestringeDatas());
	}

	/**
	 * Builds an HTML hint naming which of the set's courses, areas and departments restrict the
	 * disciplines. Each one is a link that opens its dialog, joined by ", ". The result is empty
	 * outside such a set.
	 */
	public String getTipDisciplinas()
			throws TooManyContextParamsException, MissingContextException,
			DataSetException, RuleGroupException, FlowException,
			ConfigurationException {
		String result = "";

		if (getConjuntoDetails() != null
				&& (!getConjuntoDetails().getConjuntoDsd()
						.getConjuntoDsdCursoses().isEmpty()
						|| !getConjuntoDetails().getConjuntoDsd()
						.getConjuntoDsdAreases().isEmpty() || !getConjuntoDetails()
						.getConjuntoDsd().getConjuntoDsdDeparts().isEmpty())) {
			result = "<span class=\"font120\">" + messages.get("tipDisciplinas");

			if (!getConjuntoDetails().getConjuntoDsd().getConjuntoDsdCursoses().isEmpty()) {
				result += TagLibUtils.getLink("funccursosConjuntoDialog();",
						messages.get("cursos"), messages.get("cursos"),
						messages.get("cursos"), "", "", "", true)
						+ ", ";
			}

			if (!getConjuntoDetails().getConjuntoDsd().getConjuntoDsdAreases().isEmpty()) {
				result += TagLibUtils.getLink("funcareasConjuntoDialog();", messages.get("areas"), messages.get("areas"),
						messages.get("areas"), "", "", "", true)
						+ ", ";
			}

			if (!getConjuntoDetails().getConjuntoDsd().getConjuntoDsdDeparts().isEmpty()) {
				result += TagLibUtils.getLink("funcdeparamentosConjuntoDialog();", messages.get("departamentos"),
						messages.get("departamentos"), messages.get("departamentos"), "", "", "", true)
						+ ", ";
			}

			// Remove a última vírgula
			result = result.substring(0, result.length() - 2);

			// The trailing ", " of the last link was cut just before this. The condition
			// guarantees at least one link was added, so the cut never reaches the span's opening
			// text.
			result += " " + messages.get("doConjunto") + "</span>";
		}

		return result;
	}

	/**
	 * Class type codes; they match the DECODE branches in getListaTurmasAddDSD. "O" takes its
	 * label from the key tipoTurmaOU.
	 */
	public List<Option<String>> getTiposTurma() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("T", messages.get("tipoTurmaT")));
		result.add(new Option<String>("TP", messages.get("tipoTurmaTP")));
		result.add(new Option<String>("P", messages.get("tipoTurmaP")));
		result.add(new Option<String>("TC", messages.get("tipoTurmaTC")));
		result.add(new Option<String>("S", messages.get("tipoTurmaS")));
		result.add(new Option<String>("E", messages.get("tipoTurmaE")));
		result.add(new Option<String>("OT", messages.get("tipoTurmaOT")));
		result.add(new Option<String>("O", messages.get("tipoTurmaOU")));
		result.add(new Option<String>("L", messages.get("tipoTurmaL")));

		return result;
	}

	/**
	 * Checks that a grouping name is not already used by another teacher in the same year, when
	 * the configuration forbids same-name groupings. Otherwise, or with missing parameters, it
	 * answers true.
	 */
	@OnAJAX("validaAgrupamento")
	public Boolean getValidarAgrupamento() throws SQLException,
	MissingContextException, DataSetException, RuleGroupException {
		if (getConfigCSDId().getPermiteAgrupMesmoNome() != null
				&& !"S".equals(getConfigCSDId().getPermiteAgrupMesmoNome())) {
			// Reads the lowercase raw request parameters directly rather than the bound stage
			// fields.
			String adddsdanolectivo = context.getRequest().getParameters().get("adddsdanolectivo") != null ? context.getRequest().getParameters().get("adddsdanolectivo").toString() : null;
			String adddsddocente = context.getRequest().getParameters().get("adddsddocente") != null ? context.getRequest().getParameters().get("adddsddocente").toString() : null;
			String descagrupamento = context.getRequest().getParameters().get("descagrupamento") != null ? context.getRequest().getParameters().get("descagrupamento").toString() : null;

			Boolean result = true;

			if (adddsdanolectivo != null && adddsddocente != null && descagrupamento != null) {
				Session alratroSession = alratro.getSession();
				alratroSession.beginTransaction();

				StringBuffer sql = new StringBuffer();

				// Counts matching rows in requests and in DOC_TURMA, ignoring case and the
				// teacher's own rows, then sums them. UNION merges equal counts, so 2 and 2 sum to
				// 2, but any non-zero count still makes the sum non-zero.
				sql.append("SELECT SUM(CONTAGRUPAMENTO) AS COUNTAGRUPAMENTO\n");
				sql.append("FROM (SELECT COUNT(*) AS CONTAGRUPAMENTO\n");
				sql.append("      FROM   PEDIDO_ALT_USD\n");
				sql.append("      WHERE  CD_LECTIVO            = "+toSQLLiteral(adddsdanolectivo)+"\n");
				sql.append("      AND    LOWER(DS_AGRUPAMENTO) = LOWER('"+descagrupamento.replaceAll("'", "''")+"')\n");
				sql.append("      AND    CD_DOCENTE           <> "+toSQLLiteral(adddsddocente)+"\n");
				sql.append("      UNION\n");
				sql.append("      SELECT COUNT(*) AS CONTAGRUPAMENTO\n");
				sql.append("      FROM   DOC_TURMA D\n");
				sql.append("      WHERE  CD_LECTIVO              = "+toSQLLiteral(adddsdanolectivo)+"\n");
				sql.append("      AND    LOWER(D.DS_AGRUPAMENTO) = LOWER('"+descagrupamento.replaceAll("'", "''")+"')\n");
				sql.append("      AND    CD_DOCENTE             <> "+toSQLLiteral(adddsddocente)+")");

				alratroSession.getTransaction().commit();

				SQLDataSet sqlDataset = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
				GenericBeanAttributes generic = (GenericBeanAttributes) sqlDataset.query().singleValue();

				// Any row with the same grouping under another teacher makes the name invalid.
				if (!"0".equals(generic.getAttributeAsString("COUNTAGRUPAMENTO"))) {
					result = false;
				}
			}

			return result;
		}

		return true;
	}

	/**
	 * Returns result "true" unless date restriction is on and the stored procedure reports a
	 * problem. In that case result is "false" and erro holds the procedure's text.
	 */
	@OnAJAX("validaDatasLeccionacao")
	public Map<String, String> getValidarDatasLeccionacao() throws DataSetException {
		Map<String, String> result = new HashMap<String, String>();

		result.put("result", "true");

		if (getRestringirDatas()) {
			try {
				if (addDSDAnoLectivo != null && addDSDPeriodo != null
						&& addDSDDisciplina != null && addDSDTurma != null
						&& addDSDDocente != null && addDSDDataInicial != null
						&& addDSDDataFinal != null) {
					Session alratroSession = alratro.getSession();
					alratroSession.beginTransaction();

					String validacao = CSDStoredProcedures
							.validaDatasLeccionacaoUSD(alratroSession,
									addDSDAnoLectivo, addDSDPeriodo,
									addDSDDisciplina, addDSDTurma,
									addDSDDocente, addDSDDataInicial,
									addDSDDataFinal);

					alratroSession.getTransaction().commit();

					// The procedure returns null for valid dates and an error text otherwise, so
					// null maps to "true".
					result.put("result", (new Boolean(validacao == null))
							.toString());

					if (validacao != null) {
						result.put("erro", validacao);
					}
				}
			} catch (Exception e) {
				result.put("result", "false");
				result.put("erro", e.getMessage());
			}
		}

		return result;
	}

	/**
	 * Compares the hours already allocated to the discipline and classes, plus those being
	 * requested, with the hours available. It lists the existing requests and the requests per
	 * date interval, and reports "valido".
	 */
	@OnAJAX("validarHorasDSD")
	public Map<String, Object> getValidarHorasDSD() throws SQLException,
	MissingContextException, DataSetException, RuleGroupException, ConfigurationException, NetpaUserPreferencesException {
		Map<String, Object> result = new HashMap<String, Object>();

		if (addDSDAnoLectivo != null && addDSDPeriodo != null
				&& addDSDDisciplina != null && addDSDTurma != null) {
			Session alratroSession = alratro.getSession();
			alratroSession.beginTransaction();

			// idPedido is the inherited request id and is passed to the analysis as text; a null
			// stays null.
			ValidacaoPedidosUSDResult analisePedidosUSD = ConjuntosRules
					.getInstance(alratro, context,
							getFuncionarioUser())
					.analisaPedidosUSD(addDSDAnoLectivo, addDSDPeriodo,
							addDSDDisciplina, addDSDTurma,
							idPedido == null ? null : idPedido.toString(),
									addDSDDataInicial, addDSDDataFinal);

			String[] dadosUSD = CSDStoredProcedures.devolveDadosUSD(
					alratroSession, addDSDAnoLectivo, addDSDPeriodo,
					addDSDDisciplina, addDSDTurma, addDSDDocente)
					.split(";");

			// The requested hours count once per selected class: 30 period hours for "T1,T2" add
			// 60 to the allocated total.
			BigDecimal totalDeTurmas = new BigDecimal(addDSDTurma.split(",").length);

			if (StringUtils.isNotBlank(addDSDHorasPeriodo)) {
				analisePedidosUSD.setTotalHorasPeriodoAlocadas(analisePedidosUSD
						.getTotalHorasPeriodoAlocadas().add(
								(new BigDecimal(addDSDHorasPeriodo)).multiply(totalDeTurmas)));
			}

			if (StringUtils.isNotBlank(addDSDHorasSemanais)) {
				analisePedidosUSD
				.setTotalHorasSemanaisAlocadas(analisePedidosUSD
						.getTotalHorasSemanaisAlocadas().add(
								(new BigDecimal(addDSDHorasSemanais)).multiply(totalDeTurmas)));
			}

			alratroSession.getTransaction().commit();

			result.put("totalAlocadoSemanais",
					analisePedidosUSD.getTotalHorasSemanaisAlocadas());
			result.put("totalAlocadoPeriodo",
					analisePedidosUSD.getTotalHorasPeriodoAlocadas());

			// Available totals are the first two fields of devolveDadosUSD. BigDecimal throws
			// NumberFormatException if a field is empty.
			result.put("totalHorasSemanais", new BigDecimal(dadosUSD[0]));
			result.put("totalHorasPeriodo", new BigDecimal(dadosUSD[1]));

			List<Map<String, String>> listaPedidos = new ArrayList<Map<String, String>>();
			List<Map<String, String>> listaPedidosPorDatas = new ArrayList<Map<String, String>>();

			Map<String, BigDecimal> horasSemanaisTurma = new HashMap<String, BigDecimal>();
			Map<String, BigDecimal> horasPeriodoTurma = new HashMap<String, BigDecimal>();

			for (PedidoAltUsd pedido : analisePedidosUSD.getPedidosExistentes()) {
				Map<String, String> campos = new HashMap<String, String>();

				campos.put("conjunto", pedido.getVersaoConjuntoDsd().getConjuntoDsd().getDescricao());
				campos.put("docente", pedido.getFuncionariosByCdDocente().getIndividuo().getNameCompleto());
				campos.put("turma", pedido.getTurma().getId().getCodeTurma());

				if (horasSemanaisTurma.get(pedido.getTurma().getId().getCodeTurma()) == null) {
					horasSemanaisTurma.put(pedido.getTurma().getId().getCodeTurma(), new BigDecimal(0));
				}

				if (horasPeriodoTurma.get(pedido.getTurma().getId().getCodeTurma()) == null) {
					horasPeriodoTurma.put(pedido.getTurma().getId().getCodeTurma(), new BigDecimal(0));
				}

				if (pedido.getNumberHoraAnual() == null) {
					campos.put("horasPeriodo", "");
				} else {
					horasPeriodoTurma.put(pedido.getTurma().getId().getCodeTurma(), horasPeriodoTurma.get(pedido.getTurma().getId().getCodeTurma()).add(pedido.getNumberHoraAnual()));
					campos.put("horasPeriodo", pedido.getNumberHoraAnual().toString());
				}

				if (pedido.getNumberHoraSemnl() == null) {
					campos.put("horasSemanais", "");
				} else {
					horasSemanaisTurma.put(pedido.getTurma().getId().getCodeTurma(), horasSemanaisTurma.get(pedido.getTurma().getId().getCodeTurma()).add(pedido.getNumberHoraSemnl()));
					campos.put("horasSemanais", pedido.getNumberHoraSemnl().toString());
				}

				listaPedidos.add(campos);
			}

			// count numbers the rows of listaPedidosPorDatas across every interval, so the second
			// interval's first row continues from the first interval's last number.
			int count = 1;
			for (GenericBeanAttributes totalParcial : analisePedidosUSD.getTotaisParciais()) {
				@SuppressWarnings("unchecked")
				List<PedidoAltUsd> pedidosDoParcial = (List<PedidoAltUsd>) totalParcial.getAttribute("records");

				for (PedidoAltUsd pedido : pedidosDoParcial) {
					Map<String, String> campos = new HashMap<String, String>();

					// The label is "number - start a end", with dates formatted by
					// DateUtils.simpleDateToString.
					campos.put(
							"intervaloDatas",
							count
							+ " - "
							+ DateUtils.simpleDateToString((Date) totalParcial.getAttribute("data_inicio"))
							+ " a "
							+ DateUtils.simpleDateToString((Date) totalParcial
									.getAttribute("data_fim")));

					campos.put("conjunto", pedido.getVersaoConjuntoDsd()
							.getConjuntoDsd().getDescricao());

					campos.put("docente", pedido.getFuncionariosByCdDocente()
							.getIndividuo().getNameCompleto());

					campos.put("turma", pedido.getTurma().getId().getCodeTurma());

					campos.put("horasPeriodo", pedido.getNumberHoraAnual() != null ? pedido
							.getNumberHoraAnual().toString() : "0");

					campos.put("horasSemanais", pedido.getNumberHoraSemnl() != null ? pedido
							.getNumberHoraSemnl().toString() : "0");

					listaPedidosPorDatas.add(campos);

					count++;
				}
			}

			result.put("listaPedidos", listaPedidos);
			result.put("listaPedidosPorDatas", listaPedidosPorDatas);

			// Valid only when both allocated totals, weekly and period, are at most their
			// available totals. Equality counts as valid.
			result.put(
					"valido",
					analisePedidosUSD
					.getTotalHorasSemanaisAlocadas()
					.compareTo(
							new BigDecimal((result.get("totalHorasSemanais") != null) ? result
									.get("totalHorasSemanais").toString() : "0")) <= 0
									&& analisePedidosUSD.getTotalHorasPeriodoAlocadas().compareTo(new BigDecimal((result.get("totalHorasPeriodo") != null) ? result.get("totalHorasPeriodo")
											.toString() : "0")) <= 0);
		}

		return result;
	}

	/**
	 * Same answer as getConjuntoTemUSDPorPreencher, but it passes filtroConjunto directly and
	 * skips that method's null check.
	 */
	@OnAJAX(value = "verificaUSDPorPreencher")
	public String verificaUSDPorPreencher()
			throws IdentityManagerException, MissingContextException,
			DataSetException, RuleGroupException, NetpaUserPreferencesException,
			ConfigurationException {
		return getConjuntosRule().hasUSDComInformacaoPorPreencher(filtroConjunto) + "";
	}
	
	/**
	 * Calculated column of the teacher search grid that renders a "choose" link per row. As an
	 * inner class it reads the stage's messages.
	 */
	public class UrlCalc extends AbstractCalcField {

		String fieldName;

		public UrlCalc(String fieldName) {
			this.fieldName = fieldName;
		}

		/**
		 * Returns no ordering field for this column.
		 */
		@Override
		public String getOrderByField() {
			return null;
		}

		/**
		 * The link calls seleccionarDocente with the teacher's code, name and target field name.
		 * The name is HTML-escaped and then JavaScript-escaped so quotes in it stay inside the
		 * string literal.
		 */
		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes beanAttributes = (GenericBeanAttributes) record;

			return TagLibUtils.getLink("javascript:seleccionarDocente('"
					+ beanAttributes.getAttributeAsString("CODEDOCENTE") + "','"
					+ StringEscapeUtils.escapeJavaScript(StringEscapeUtils.escapeHtml(beanAttributes.getAttributeAsString("NOME"))) + "', '"
					+ fieldName + "')", null, messages.get("escolher"),
					messages.get("escolher"), null, null);
		}

	}
}
