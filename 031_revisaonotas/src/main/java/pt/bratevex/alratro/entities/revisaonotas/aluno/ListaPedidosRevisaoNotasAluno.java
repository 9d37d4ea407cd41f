/*
 * Lists the current student's assessment grades in seasons open to revision, with any revision
 * request on each, and lets the student file a revision request or an exam-copy request. execute
 * sets the default academic year, the deadline notes and the fee amounts shown on the page, then
 * hands over to the base class. The option getters fill the search form, whose values persist in
 * the session and are read back by the AJAX grid in getPedidosRevisao. That grid is always
 * narrowed to the student's own course and number, and PUT requests on it go through
 * handleRestActions into the revision flow.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.model.AnoLectivoPeriodoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.AccaoPedidoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.DetalhePedidoRevisaoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.DisciplinaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.EpocaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.NotaRevistaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.NumberNotaOrgCalc;
import pt.bratevex.alratro.entities.netpa.notas.NotasAlunoBase;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasFlow;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the listing JSP and to PedidoRevisaoNotasService, so access follows that
 * service's group restriction.
 */
@StageDefinition(name = "Lista Pedidos Revisão de Nota do Aluno", service = "PedidoRevisaoNotasService")
@View(target = {"revisaonotas/aluno/listaPedidosRevisaoNotasAluno.jsp"})
@Callback
public class ListaPedidosRevisaoNotasAluno extends NotasAlunoBase {

	// justificação especial que indica um pedido de cópia da prova em vez de revisão
	public static final String ACCAO_PEDIDO_COPIA_PROVA = "#pedidocopia#";

	// Joins group code and assessment code into one option value; getPedidosRevisao splits on the
	// same string, so both must change together.
	private final String SEPARATOR_EPOCA_AVALICAO_CODE = "-";

	// The search-form filters below persist in session scope, so a student's filter choices
	// survive between requests until cleared.
	@Parameter(linkToForm = "pesquisaPedidoRevisao")
	@Persist(scope = ParameterScope.SESSION)
	protected Long filtroCodeDiscip;

	@Parameter(linkToForm = "pesquisaPedidoRevisao")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroCodeEpocaAvaliacao;

	@Parameter(linkToForm = "pesquisaPedidoRevisao")
	@Persist(scope = ParameterScope.SESSION)
	protected Long filtroCodeEstadoPedido;

	@Parameter(linkToForm = "pesquisaPedidoRevisao")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroCodeLectivo;

	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDateLancamentoAvalicaoAte;

	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDateLancamentoAvalicaoDe;

	// Declared required, but execute drops its validation error, so the listing loads without it.
	@Parameter(constraints = "required")
	protected String justificacaoPedirRevisao;

	// When true, Init clears each filter that the current request does not send.
	@Parameter(linkToForm = "pesquisaPedidoRevisao")
	protected Boolean limpar;

	private RevisaoNotasRules revisaoNotasRules = null;

	// Turns the literal text "null", which the form can post back, into a real null so the filters
	// below skip that criterion.
	@Init
	public void Init() {
		if ("null".equals(this.filtroCodeLectivo))
			this.filtroCodeLectivo = null;

		if ("null".equals(this.filtroCodeDiscip))
			this.filtroCodeDiscip = null;

		if ("null".equals(this.filtroCodeEpocaAvaliacao))
			this.filtroCodeEpocaAvaliacao = null;

		if ("null".equals(this.filtroCodeEstadoPedido))
			this.filtroCodeEstadoPedido = null;

		if ("null".equals(this.filtroDateLancamentoAvalicaoDe))
			this.filtroDateLancamentoAvalicaoDe = null;

		if ("null".equals(this.filtroDateLancamentoAvalicaoAte))
			this.filtroDateLancamentoAvalicaoAte = null;

		// Runs only when limpar has a value, since the Boolean is unboxed here; a filter absent
		// from the request is reset rather than kept from the session.
		if (this.limpar) {
			if (this.context.getRequest().getParameter("filtroCodeLectivo") == null)
				this.filtroCodeLectivo = null;

			if (this.context.getRequest().getParameter("filtroCodeDiscip") == null)
				this.filtroCodeDiscip = null;

			if (this.context.getRequest().getParameter("filtroCodeEpocaAvaliacao") == null)
				this.filtroCodeEpocaAvaliacao = null;

			if (this.context.getRequest().getParameter("filtroDateLancamentoAvalicaoDe") == null)
				this.filtroDateLancamentoAvalicaoDe = null;

			if (this.context.getRequest().getParameter("filtroDateLancamentoAvalicaoAte") == null)
				this.filtroDateLancamentoAvalicaoAte = null;

			if (this.context.getRequest().getParameter("filtroCodeEstadoPedido") == null)
				this.filtroCodeEstadoPedido = null;

		}

	}

	@Override
	@Execute
	public void execute() throws Exception {

		// Removes any error recorded for the required justification, so a plain listing request
		// without one is not shown as invalid.
		parameterErrors.getAllParameterErrors().remove("justificacaopedirrevisao");

		// With no year chosen, defaults to the current academic year; a failed rule aborts the
		// stage, while a successful but empty result leaves the filter null and the grid
		// unfiltered by year.
		if (this.filtroCodeLectivo == null) {
			RuleResult<TableLectivo> lectivoActual = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (!lectivoActual.isSuccess()) {
				throw new Exception(lectivoActual.getException());
			}
			if (lectivoActual.getResult() != null) {
				this.filtroCodeLectivo = lectivoActual.getResult().getCodeLectivo();
			}
		}

		Long numberDiasRespostaDocente = getRevisaoNotasRules().getTableTiposRevisaoNota().getNumberDiasRespDoc();
		// The teacher-reply notice is shown only when a reply period is set and the type's
		// request-validation flag is "N".
		if (numberDiasRespostaDocente != null && "N".equals(getRevisaoNotasRules().getTableTiposRevisaoNota().getFuncValidaPedido()))
			this.context.addStageResult("numberDiasRespostaDocente", messages.get("avisoTempoRespostaDocente").replace(
					"${dias}", numberDiasRespostaDocente.toString()));

		// Each deadline note replaces ${dias} in its message with the configured day count, e.g.
		// 10 gives "... 10 ..."; a null count omits the note.
		Long numberDiasPedirCopiaProva = getRevisaoNotasRules().getTableTiposRevisaoNota().getNumberDiasPedirProva();
		if (numberDiasPedirCopiaProva != null)
			this.context.addStageResult("numberDiasPedirCopiaProva", messages.get("prazoExpProvaFootnote").replace("${dias}",
					numberDiasPedirCopiaProva.toString()));

		Long numberDiasPedirRevisao = getRevisaoNotasRules().getTableTiposRevisaoNota().getNumberDiasPedirRev();
		if (numberDiasPedirRevisao != null)
			this.context.addStageResult("numberDiasPedirRevisao", messages.get("prazoExpRevisaoFootnote").replace(
					"${dias}", numberDiasPedirRevisao.toString()));

		// Fee shown with two decimals plus " Eur", e.g. 7.5 becomes "7.50 Eur" (decimal separator
		// from the default locale); a null fee shows "-".
		RuleResult<BigDecimal> result = this.getRevisaoNotasRules().getValorEmolumentoCopiaProva(this.aluno.getAluno());
		if (result.isSuccess()) {
			if (result.getResult() == null)
				this.context.addStageResult("valorCopiaProva", "-");
			else {
				DecimalFormat df = new DecimalFormat("0.00");
				this.context.addStageResult("valorCopiaProva", df.format(result.getResult()) + " Eur");
			}
		} else {
			this.context.addStageResult("valorCopiaProva", "-");
			if (result.getException() != null) {
				// A failure whose message mentions "conta corrente" is shown with the friendlier
				// faltaConta text; other failures show their own message, and the fee shows "-"
				// either way.
				if (result.getException().getMessage().contains("conta corrente")) {
					this.context.addResultMessage("ERROR", messages.get("title"), messages.get("faltaConta"), true);
				} else {
					this.context.addResultMessage("ERROR", messages.get("title"), result.getException().getMessage(), true);
				}
			}
		}

		// Same handling as the copy fee, for the revision fee in valorRevisao.
		result = this.getRevisaoNotasRules().getValorEmolumentoRevisao(this.aluno.getAluno());
		if (result.isSuccess()) {
			if (result.getResult() == null)
				this.context.addStageResult("valorRevisao", "-");
			else {
				DecimalFormat df = new DecimalFormat("0.00");
				this.context.addStageResult("valorRevisao", df.format(result.getResult()) + " Eur");
			}
		} else {
			this.context.addStageResult("valorRevisao", "-");
			if (result.getException() != null) {
				if (result.getException().getMessage().contains("conta corrente")) {
					this.context.addResultMessage("ERROR", messages.get("title"), messages.get("faltaConta"), true);
				} else {
					this.context.addResultMessage("ERROR", messages.get("title"), result.getException().getMessage(), true);
				}
			}
		}

		// Base-class work runs last, after the stage results above are set.
		super.execute();
	}
	
	public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException,
			RuleGroupException {
		// Year options from all academic years in sorted order.
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	// Discipline combo box filled over AJAX from the CSE disciplines query, labelled by
	// descDiscip.
	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException,
			RuleGroupException {
		Query<TableDiscip> query = CSERules.getInstance(alratro).getDisciplinas().getResult();

		JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<TableDiscip>(context,
				this.alratro.getCSE().getTableDiscipDataSet(), "descDiscip");

		response.setQuery(query);

		return response;
	}
	
	public List<Option<String>> getOpcoesFiltroEpocaAvaliacao() throws MissingContextException, RuleGroupException,
			DataSetException {
		// Only public seasons marked revisaoNota "S" are offered, matching the season filter on
		// the grid.
		Query<TableEpoava> query = CSERules.getInstance(alratro).getEpocasAvaliacaoPublicas().getResult();
		query.addFilter(new Filter("revisaoNota", FilterType.EQUALS, "S"));

		List<Option<String>> optionList = new ArrayList<Option<String>>();
		for (TableEpoava record : query.asList()) {
			// Option value is group code, separator, assessment code, e.g. group 2 and code 5 give
			// "2-5", which getPedidosRevisao splits back.
			optionList.add(new Option<String>(record.getId().getCodeGruAva() + this.SEPARATOR_EPOCA_AVALICAO_CODE
					+ record.getId().getCodeAvalia(), record.getDescAvalia()));
		}

		return optionList;
	}

	public List<Option<String>> getOpcoesFiltroEstadoPedido() throws MissingContextException, DataSetException,
			RuleGroupException {
		Query<TableEstRevisao> query = this.getRevisaoNotasRules().getEstadosRevisao().getResult();
		// Request-state options map codeEstado to descEstado.
		return Option.listToOptions(query.asList(), "codeEstado", "descEstado");
	}

	@OnAJAX("pedidosrevisao")
	public IJSONResponse getPedidosRevisao() throws MissingContextException, RuleGroupException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException,
			DataSetException, ConfigurationException {
		// Grid rows are assessment results (Avaluno), showing season, discipline and assessment
		// date.
		JSONResponseDataSetGrid<Avaluno> response = new JSONResponseDataSetGrid<Avaluno>(this.alratro.getCSE()
				.getAvalunoDataSet());
		String[] fields = { (Avaluno.FK().tableEpoava().DESCAVALIA()).toString(),
				(Avaluno.FK().inscri().tableDiscip().DESCDISCIP()).toString(), "dateAvalia" };

		response.setFields(fields);

		// Enrolment uses an inner join, while the revision request, its state and its debt view
		// use left outer joins so grades with no request still appear.
		response.addJoin(Avaluno.FK().inscri(), JoinType.NORMAL);
		response.addJoin(Avaluno.FK().revisaoNotases(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Avaluno.FK().revisaoNotases().tableEstRevisao(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Avaluno.FK().revisaoNotases().viewRevisaoNotasDividas(), JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("detalhePedidoRevisaoCalc", new DetalhePedidoRevisaoCalcField(messages));
		response.addCalculatedField("anoLectivoPeriodoCalc", new AnoLectivoPeriodoCalcField("id.codeLectivo", "id.codeDuracao"));
		response.addCalculatedField("descDiscipCalc", new DisciplinaCalcField());
		response.addCalculatedField("descEpocaCalc", new EpocaCalcField());
		response.addCalculatedField("numberNotaOrgCalc", new NumberNotaOrgCalc(context));
		response.addCalculatedField("dateNotaCalc", new NVL("dateNota", "-"));
		// State comes from the first element of the row's request collection, shown as "-" when
		// there is none.
		response.addCalculatedField("descEstadoCalc", new NVL(
				Avaluno.FK().revisaoNotases() + ".toArray[0]." + RevisaoNotas.FK().tableEstRevisao().DESCESTADO(), "-"));
		response.addCalculatedField("numberNotaRevCalc", new NotaRevistaCalcField(messages, context));
		response.addCalculatedField("accaoCalc", new AccaoPedidoCalcField(messages, getRevisaoNotasRules()));

		// Course and student number filters are always added, so a student only ever sees his own
		// grades.
		response.addFilter(new Filter((Avaluno.FK().inscri().histPeriodos().histalun().alunos().id().CODECURSO())
				.toString(), FilterType.EQUALS, aluno.getAluno().getId().getCodeCurso().toString()));

		response.addFilter(new Filter((Avaluno.FK().inscri().histPeriodos().histalun().alunos().id().CODEALUNO())
				.toString(), FilterType.EQUALS, aluno.getAluno().getId().getCodeAluno().toString()));

		// Keeps only seasons open to revision and assessments that have a numberAvalia.
		response.addFilter(new Filter(Avaluno.FK().tableEpoava().REVISAONOTA(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter("numberAvalia", FilterType.IS_NOT_NULL));
		if (this.filtroCodeLectivo != null) {
			response.addFilter(new Filter(Avaluno.FK().inscri().histPeriodos().histalun().tableLectivo().CODELECTIVO(),
					FilterType.EQUALS, this.filtroCodeLectivo.toString()));
		}

		if (this.filtroCodeDiscip != null) {
			response.addFilter(new Filter(Avaluno.FK().inscri().tableDiscip().CODEDISCIP(), FilterType.EQUALS,
					this.filtroCodeDiscip.toString()));
		}

		// A season filter applies only when the value splits into exactly two parts, e.g. "2-5"; a
		// code containing the separator itself yields more parts and the filter is silently
		// dropped.
		if (this.filtroCodeEpocaAvaliacao != null
				&& this.filtroCodeEpocaAvaliacao.contains(this.SEPARATOR_EPOCA_AVALICAO_CODE)) {
			String[] values = this.filtroCodeEpocaAvaliacao.split(this.SEPARATOR_EPOCA_AVALICAO_CODE);
			if (values.length == 2) {
				String codeGruAva = values[0];
				String codeAvalia = values[1];
				response.addFilter(new Filter(Avaluno.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAva));
				response.addFilter(new Filter(Avaluno.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia));
			}
		}

		if (this.filtroCodeEstadoPedido != null) {
			response.addFilter(new Filter(Avaluno.FK().revisaoNotases().tableEstRevisao().CODEESTADO(),
					FilterType.EQUALS, this.filtroCodeEstadoPedido.toString()));
		}

		// The grade-date range is applied only when both bounds are set; one bound alone is
		// ignored.
		if ((this.filtroDateLancamentoAvalicaoAte != null) && (this.filtroDateLancamentoAvalicaoDe != null))
			response.addFilter(new Filter("dateNota", FilterType.BETWEEN, this.filtroDateLancamentoAvalicaoDe, this.filtroDateLancamentoAvalicaoAte));

		// A PUT on the grid is handled here, after all filters, so the reloaded row is read
		// through the same filtered executor.
		response = handleRestActions(response);

		return response;
	}

	// Created on first use and kept for this stage instance, so execute and the grid share one
	// rules object.
	private RevisaoNotasRules getRevisaoNotasRules() throws MissingContextException, RuleGroupException {
		if (this.revisaoNotasRules == null) {
			this.revisaoNotasRules = RevisaoNotasRules.getInstance(this.alratro);
		}
		return this.revisaoNotasRules;
	}

	private JSONResponseDataSetGrid<Avaluno> handleRestActions(JSONResponseDataSetGrid<Avaluno> response) {
		// apenas é possível a criação de um registo na revisao de notas
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			// The row id and the typed justification come from the JSON body of the PUT.
			Map<String, String> map = response.getBeanAttributesFromJSONRequestBody(context);

			String id = map.get("id");
			String justificacao = map.get("justificacaoPedidoTemp");
			// Justification equal to the field's help placeholder, after trimming, counts as none,
			// so the hint text is never stored.
			if (justificacao == null || messages.get("motivoHelpText").equals(justificacao.trim()))
				justificacao = "";

			// Starts as a failed response; only a successful flow action replaces it.
			RESTfullResponse actionResponse = new RESTfullResponse(false, null);
			try {
				FlowActionResult<RevisaoNotas> actionResult;

				// The special justification value selects an exam-copy request instead of a
				// revision request for the same row.
				if (ACCAO_PEDIDO_COPIA_PROVA.equals(justificacao))
					actionResult = RevisaoNotasFlow.getInstance(alratro).criarPedidoCopiaProva(id);
				else
					actionResult = RevisaoNotasFlow.getInstance(alratro).criarPedidoRevisaoNota(id, justificacao);

				// On failure the flow's exception becomes a message in the user's language; on
				// success the row is read again by id so the grid gets its updated state and
				// action.
				if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
					actionResponse.setMessage(response.getRESTfulExecutor().getErrorMessage(actionResult.getException(),
							context.getLanguage()));
				} else {
					actionResponse = response.getRESTfulExecutor().get(id);
				}
			} catch (Exception e) {
				actionResponse.setMessage(response.getRESTfulExecutor().getErrorMessage(e, context.getLanguage()));
			}
			response.setActionResponse(actionResponse);
		}
		return response;
	}
}
