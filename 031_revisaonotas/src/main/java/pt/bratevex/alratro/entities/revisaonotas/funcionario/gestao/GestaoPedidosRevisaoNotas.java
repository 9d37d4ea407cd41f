/*
 * Backs the staff page for managing grade-revision requests. Session-scoped filter parameters
 * drive getPedidosRevisao, which builds a grid query over RevisaoNotas. AJAX option providers fill
 * the filter combos, and getAvaliacoes lists assessments that can still receive a new request.
 * init resets filters that hold the text "null" and drops the errors of form-only required
 * parameters; execute fills in the defaults the query builders expect. Grid PUT and POST requests
 * go through handleRevisaoNotasRestActions, which maps an operation name to a RevisaoNotasFlow
 * step, or creates a request, and answers with the refreshed row. Two form submissions attach
 * proof documents to existing requests.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.entities.model.AnoLectivoPeriodoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.DisciplinaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields.EpocaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.AccaoDocumentoProvaCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.AccaoPedidoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.AtribuirDocenteCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.DetalhePedidoRevisaoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.ValorPedidoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.data.web_cse.TableEstRevisao;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.CSPRules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasConstants;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasFlow;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the gestaoPedidosRevisaoNotas JSP. Its fields are filled by the framework from
 * request, session, messages and injected context before the annotated methods run.
 */
@StageDefinition(name = "Gestão de Pedidos Revisão de Nota", service = "GestaoRevisaoNotasService")
@View(target = "revisaonotas/funcionario/gestaoPedidosRevisaoNotas.jsp")
@Callback
public class GestaoPedidosRevisaoNotas {

	
	/**
	 * Operation names arriving in the "operacao" attribute of a grid PUT body.
	 * handleRevisaoNotasRestActions compares against each one to choose the flow step, and an
	 * unmatched name runs no step.
	 */
	public static final String	DO_APAGAR_DOCUMENTO_PROVA	= "doApagarDocumentoProva";
	public static final String	DO_ATRIBUIR_DOCENTE			= "doAtribuirDocente";
	public static final String	DO_CONCLUIR					= "doConcluir";

	/**
	 * Export step; dispatched to RevisaoNotasFlow.exportarNota.
	 */
	public static final String	DO_EXPORTAR					= "doExportar";
	public static final String	DO_REABRIR					= "doReabrir";
	public static final String	DO_REJEITAR					= "doRejeitar";

	/**
	 * Revise-grade step; the only operation that reads the temporary grade and opinion attributes
	 * from the PUT body.
	 */
	public static final String	DO_REVER_NOTA				= "doReverNota";

	/**
	 * Validation step; dispatched to RevisaoNotasFlow.validarPedido.
	 */
	public static final String	DO_VALIDAR					= "doValidar";

	/**
	 * Joins the evaluation group code and evaluation code into one combo value. getPedidosRevisao
	 * splits on it again, so the two must stay in step. Example: group 1 and evaluation 3 give
	 * "1-3".
	 */
	private final String		SEPARATOR_EPOCA_AVALICAO_CODE	= "-";

	/**
	 * Framework context giving access to the request, session, language and stage results.
	 */
	@Context
	protected IDIFContext		context;

	/**
	 * Student (individual id) chosen in the search form; kept in the session so the grid keeps
	 * filtering on later requests.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected Long				filtroAluno;

	/**
	 * Individual id used by getAvaliacoes to pick the student for a new request. It is required
	 * only for that dialog, so execute and init remove its error.
	 */
	@Parameter(constraints = "required")
	protected Long				filtroAlunoCriarRevisao;

	/**
	 * Student code that is the alternative key for getAvaliacoes. When both this and
	 * filtroAlunoCriarRevisao are set, both filters apply.
	 */
	@Parameter(constraints = "required")
	protected Long				filtroCodeAlunoCriarRevisao;

	/**
	 * Discipline filter. It also gates filtroCodeTurma in getPedidosRevisao and the class combo in
	 * getOpcoesFiltroTurmasDisciplinas.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected Long				filtroCodeDiscip;

	/**
	 * Teacher code. It is only applied when filtroTipoDocente is "A".
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected Long				filtroCodeDocente;

	/**
	 * Combined evaluation season code in the form group-separator-evaluation, as built by
	 * getOpcoesFiltroEpocaAvaliacao.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected String			filtroCodeEpocaAvaliacao;

	/**
	 * Specific request state code. getPedidosRevisao applies it whenever it is set, and again
	 * under filtroTipoEstado "S".
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected Long				filtroCodeEstadoPedido;

	/**
	 * School year code. execute defaults it to the current year, and several option queries call
	 * toString on it without a null check.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected String			filtroCodeLectivo;

	/**
	 * Class combo value. getPedidosRevisao takes its fourth colon-separated part as the class
	 * code.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected String			filtroCodeTurma;

	/**
	 * Date bounds declared with the date constraint. getPedidosRevisao reads the Date...Lancamento
	 * and DatePedido fields, not these Data fields.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDataAvaliacaoAte;

	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDataAvaliacaoDe;

	/**
	 * Upper request-date bound, paired with filtroDataPedidoRevisaoDe.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDataPedidoRevisaoAte;
	/**
	 * Lower request-date bound, paired with filtroDataPedidoRevisaoAte.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDataPedidoRevisaoDe;

	/**
	 * Upper assessment-date bound. It is used only when filtroTipoDataAvaliacao is "E" and both
	 * bounds are set.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDateLancamentoAvalicaoAte;

	/**
	 * Lower assessment-date bound for the "E" (between dates) case.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDateLancamentoAvalicaoDe;

	/**
	 * Upper request-date bound. It is used only when filtroTipoDataPedidoRevisao is "E" and both
	 * bounds are set.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDatePedidoRevisaoAte;

	/**
	 * Lower request-date bound for the "E" case.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", constraints = "date", scope = ParameterScope.SESSION)
	protected String			filtroDatePedidoRevisaoDe;

	/**
	 * Exact request number filter.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected Long				filtroNumberPedido;

	/**
	 * Payment filter: "T" ignores payment, while "S" and "N" select rows through the DECODE SQL in
	 * getPedidosRevisao.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	protected String            filtroPagamentoDivida;

	/**
	 * Dependent rule tying the two assessment-date bounds to the value "E" of this field. Codes T,
	 * O, M and E are those offered by getOpcoesFiltroTipoData.
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroDateLancamentoAvalicaoDe,filtroDateLancamentoAvalicaoAte", value = "E")
	protected String			filtroTipoDataAvaliacao;

	/**
	 * Same dependent rule for the request-date bounds on value "E".
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroDatePedidoRevisaoDe,filtroDatePedidoRevisaoAte", value = "E")
	protected String			filtroTipoDataPedidoRevisao;

	/**
	 * "T" means all, "P" means requests without a teacher, and "A" means requests of
	 * filtroCodeDocente, which the rule ties to the value "A".
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroCodeDocente", value = "A")
	protected String			filtroTipoDocente;

	/**
	 * "T" means all, "A" means the five active states, "E" means concluded, and "S" means
	 * filtroCodeEstadoPedido, which the rule ties to "S".
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroCodeEstadoPedido", value = "S")
	protected String			filtroTipoEstado;

	/**
	 * "T" or "F"; the rule ties every specific filter listed in parameters to the value "F".
	 */
	@Parameter(linkToForm = "pesquisaPedidoRevisao", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroAluno,filtroCodeDiscip,filtroCodeTurma,filtroTipoDocente,filtroCodeEpocaAvaliacao,filtroTipoDataPedidoRevisao,filtroTipoDataAvaliacao,filtroPagamentoDivida", value = "F")
	protected String			filtroTipoFiltroRevisao;

	/**
	 * Revised grade submitted with the proof document. If present, submitDocumentoProva records it
	 * before loading the document.
	 */
	@Parameter(constraints = "required")
	protected BigDecimal		notaRevistaFuncionario;

	/**
	 * Request number targeted by the associarProva form.
	 */
	@Parameter(linkToForm = "associarProva")
	protected Long				numberPedidoProvaId;

	/**
	 * Request number targeted by the inserirPedidoRevisao form.
	 */
	@Parameter(linkToForm = "inserirPedidoRevisao")
	protected Long				numberPedidoRevisaoId;

	/**
	 * Opinion text passed with notaRevistaFuncionario to revisaoNotaDocente.
	 */
	@Parameter(constraints = "required")
	protected String			parecerRevisaoFuncionario;

	/**
	 * Data-access instance used for every dataset, rule and flow lookup.
	 */
	@InjectALRATRO
	protected ISIGESInstance	alratro;

	/**
	 * Uploaded proof document of the inserirPedidoRevisao form. Upload errors are read under the
	 * parameter name "docEntry".
	 */
	@Parameter(linkToForm = "inserirPedidoRevisao")
	DocumentRepositoryEntry		docEntry;

	/**
	 * Uploaded proof document of the associarProva form. Upload errors are read under
	 * "docEntryProva".
	 */
	@Parameter(linkToForm = "associarProva")
	DocumentRepositoryEntry		docEntryProva;

	/**
	 * Messages used for the upload error titles in the submit handlers.
	 */
	@InjectMessages
	Map<String, String>			messages;

	/**
	 * Validation errors that init, execute and the submit handlers prune or read.
	 */
	@InjectParameterErrors
	ParameterErrors				parameterErrors;

	@Parameter(linkToForm = "inserirPedidoRevisao")
	DocumentRepositoryEntry		provaUpload;

	@Parameter(linkToForm = "associarProva")
	DocumentRepositoryEntry		provaUploadProva;

	/**
	 * Stage messages used for option labels, the calculated fields and the "motivoHelpText"
	 * placeholder comparison.
	 */
	@InjectMessages
	Map<String, String>			stageMessages;

	/**
	 * Exposed to the view. execute recomputes it from the revision type configuration on every
	 * execution.
	 */
	private Boolean				permiteAtribuicaoNotaInferiorExame	= true;

	/**
	 * Cached by getRevisaoNotasRules so each request builds the rules object at most once.
	 */
	private RevisaoNotasRules	revisaoNotasRules					= null;

	
	/**
	 * Fills default filter values and page data. It rethrows any rule failure as a plain
	 * Exception, so the page does not render with missing defaults.
	 */
	@SuppressWarnings("unchecked")
	@Execute
	public void execute()
	throws Exception {

		// Only an empty school year is replaced. A year kept in the session or sent by the form
		// wins over the current year.
		if (filtroCodeLectivo == null) {
			RuleResult<TableLectivo> ruleResult = CSERules.getInstance(alratro).
					getAnoLectivoActual();

			// A failed lookup aborts the stage. A successful lookup with no current year leaves
			// the filter null.
			if (!ruleResult.isSuccess()) {
				throw new Exception(ruleResult.getException());
			} else if (ruleResult.getResult() != null) {
				this.filtroCodeLectivo = ruleResult.getResult().getCodeLectivo();
			}
		}

		// Defaults: "T" (all) for the filter mode, teacher, both date types and payment, and "A"
		// (active states) for the state type, so the first grid load shows only active requests.
		if (this.filtroTipoFiltroRevisao == null) {
			this.filtroTipoFiltroRevisao = "T";
		}
		if (this.filtroTipoDocente == null) {
			this.filtroTipoDocente = "T";
		}
		if (this.filtroTipoDataPedidoRevisao == null) {
			this.filtroTipoDataPedidoRevisao = "T";
		}
		if (this.filtroTipoDataAvaliacao == null) {
			this.filtroTipoDataAvaliacao = "T";
		}
		if (this.filtroPagamentoDivida == null) {
			this.filtroPagamentoDivida = "T";
		}
		if (this.filtroTipoEstado == null) {
			this.filtroTipoEstado = "A";
		}

		// Lower grades are allowed unless a revision type exists with a non-null flag other than
		// "S". Example: flag "N" gives false, while a missing type or a null flag gives true.
		try {
			setPermiteAtribuicaoNotaInferiorExame(this.getRevisaoNotasRules().getTableTiposRevisaoNota() == null
					|| this.getRevisaoNotasRules().getTableTiposRevisaoNota().getPerAtribNotaInfExam() == null
					|| "S".equals(this.getRevisaoNotasRules().getTableTiposRevisaoNota().getPerAtribNotaInfExam()));
		} catch (Exception e) {
			throw new Exception(e);
		}

		// Staff name shown on the page. getFuncionario fails if the session user has no individual
		// attribute or no staff record.
		this.context.addStageResult("nomeFuncionario", this.getFuncionario().getIndividuo().getNome());

		// The four required parameters belong to specific dialogs. Their missing-value errors are
		// dropped so they do not count against this general stage execution.
		this.parameterErrors.getAllParameterErrors().remove("notarevistafuncionario");
		this.parameterErrors.getAllParameterErrors().remove("parecerrevisaofuncionario");
		this.parameterErrors.getAllParameterErrors().remove("filtroalunocriarrevisao");
		this.parameterErrors.getAllParameterErrors().remove("filtrocodealunocriarrevisao");
	}

	/**
	 * Grid source for the new-request dialog: the selected student's assessments in the current
	 * year that can still be revised.
	 */
	@OnAJAX("avaliacoes")
	public IJSONResponse getAvaliacoes()
	throws MissingContextException, RuleGroupException, DataSetException, ConfigurationException {
		JSONResponseDataSetGrid<Avaluno> response = new JSONResponseDataSetGrid<Avaluno>(alratro.getCSE().getAvalunoDataSet());

		// Columns: evaluation description, discipline description, assessment date, grade and
		// course code.
		String fields[] =
				new String[] { Avaluno.FK().tableEpoava().DESCAVALIA(),
							   Avaluno.FK().inscri().tableDiscip().DESCDISCIP(),
							   Avaluno.Fields.DATEAVALIA,
							   Avaluno.Fields.NUMBERAVALIA.toString(),
							   Avaluno.FK().inscri().id().CODECURSO() };

		// Every non-GET action is acknowledged as successful without touching data, because
		// requests are created through the pedidosrevisao grid instead.
		if (this.context.getRequest().getRestAction() != RESTAction.GET) {
			response.setActionResponse(new RESTfullResponse<Long>(true, null));
		} else {

			// With no student chosen, an empty grid is returned rather than querying every
			// student's assessments.
			if (this.filtroAlunoCriarRevisao == null && this.filtroCodeAlunoCriarRevisao == null) {
				JSONResponseGrid resp = new JSONResponseGrid();
				resp.setRecordsFromBeans(new ArrayList<Avaluno>(), "id", fields);
				resp.setTotalRecords(0);
				return resp;
			}
			response.setFields(fields);
			response.setHandleRESTActions(false, false, false, true, null);

			// Calculated columns: school year with period, dates and revision fields fall back to
			// "-", and the fee comes from ValorPedidoCalcField with the stage messages and
			// revision rules.
			response.addCalculatedField("anoLectivoPeriodoCalc", new AnoLectivoPeriodoCalcField("id.codeLectivo", "id.codeDuracao"));
			response.addCalculatedField("dateAvaliaCalc", new NVL(Avaluno.Fields.DATEAVALIA.toString(), "-"));
			// These columns read the first element of the assessment's revision collection.
			response.addCalculatedField("descEstadoCalc", new NVL(Avaluno.FK().revisaoNotases() + ".toArray[0]." + RevisaoNotas.FK().tableEstRevisao().DESCESTADO(), "-"));
			response.addCalculatedField("datePedidoCalc", new NVL(Avaluno.FK().revisaoNotases() + ".toArray[0]." + RevisaoNotas.Fields.DATEPEDIDO, "-"));
			response.addCalculatedField("numberNotaRevCalc", new NVL(Avaluno.FK().revisaoNotases() + ".toArray[0]." + RevisaoNotas.Fields.NUMBERNOTAREV, "-"));

			response.addCalculatedField("descDiscipCalc", new DisciplinaCalcField());
			response.addCalculatedField("descEpocaCalc", new EpocaCalcField());
			response.addCalculatedField("valorCalc", new ValorPedidoCalcField(stageMessages, getRevisaoNotasRules()));

			// Left outer joins to the student's current accounts, the course price table and
			// existing revision requests. They let the filters below test for absence without
			// dropping rows early.
			response.addJoin(Avaluno.FK().inscri() + "." + Inscri.FK().histPeriodos().histalun().alunos().contascorrenteses(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Avaluno.FK().inscri().histPeriodos().histalun().alunos().cursos().tablePrecos(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Avaluno.FK().revisaoNotases(), JoinType.LEFT_OUTER_JOIN);

			// Builds the path inscri.histPeriodos.histalun.tableLectivo.codeLectivo from class
			// simple names. Renaming any of these classes changes the path.
			response.addFilter(new Filter(StringUtils.toLowerFirstChar(Inscri.class.getSimpleName()) + "." + 
					StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "." +
					StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "." +
					StringUtils.toLowerFirstChar(TableLectivo.class.getSimpleName()) + "." +
					TableLectivo.Fields.CODELECTIVO, FilterType.EQUALS, this.filtroCodeLectivo.toString()));
			// Only graded assessments, only students with a current account number, only
			// assessments with no revision request yet (left join plus IS_NULL), and only
			// evaluation seasons flagged "S" for revision.
			response.addFilter(new Filter(Avaluno.Fields.NUMBERAVALIA.toString(), FilterType.IS_NOT_NULL));
			response.addFilter(new Filter(Avaluno.FK().inscri().histPeriodos().histalun().alunos().contascorrenteses().NUMBERCONTA(), FilterType.IS_NOT_NULL));
			response.addFilter(new Filter(Avaluno.FK().revisaoNotases().NUMBERPEDIDO(), FilterType.IS_NULL));
			response.addFilter(new Filter(Avaluno.FK().tableEpoava().REVISAONOTA(), FilterType.EQUALS, "S"));

			// Either or both student keys narrow the list; with both, an assessment must match
			// both.
			if (this.filtroAlunoCriarRevisao != null) {
				response.addFilter(new Filter(Avaluno.FK().inscri().histPeriodos().histalun().alunos()
						.individuo().IDINDIVIDUO(), FilterType.EQUALS,
						this.filtroAlunoCriarRevisao.toString()));
			}

			if (this.filtroCodeAlunoCriarRevisao != null) {
				response.addFilter(new Filter(Avaluno.FK().inscri().histPeriodos().histalun().alunos()
						.id().CODEALUNO(), FilterType.EQUALS,
						this.filtroCodeAlunoCriarRevisao.toString()));
			}

		}

		return response;
	}

	/**
	 * Teachers who can be assigned to a request, limited to those teaching the discipline in the
	 * request's year, period and class codes taken from request parameters.
	 */
	@OnAJAX("docentesLeccionamRevisao")
	public IJSONResponse getDocentesLeccionamRevisao()
	throws MissingContextException, RuleGroupException, Exception {
		JSONResponseDataSetComboBox<Funcionarios> response =
				new JSONResponseDataSetComboBox<Funcionarios>(context, alratro.getCSP().getFuncionariosDataSet(),
						Funcionarios.FK().individuo().NAMECOMPLETO().toString());

		String codeLectivo = (String) context.getRequest().getParameter("codeLectivo");
		String codeDuracao = (String) context.getRequest().getParameter("codeDuracao");
		String codeDiscip = (String) context.getRequest().getParameter("codeDiscip");

		// If year, period or discipline is missing, the always-false SQL filter returns an empty
		// combo instead of every staff member.
		if (codeLectivo == null || codeDuracao == null || codeDiscip == null) {
			response.addFilter(new Filter(FilterType.SQL, "1=0"));
		} else {
			String codeTurmaT = (String) context.getRequest().getParameter("codeTurmaT");
			String codeTurmaP = (String) context.getRequest().getParameter("codeTurmaP");
			String codeTurmaL = (String) context.getRequest().getParameter("codeTurmaL");
			String codeTurmaTP = (String) context.getRequest().getParameter("codeTurmaTP");
			String codeTurmaE = (String) context.getRequest().getParameter("codeTurmaE");
			String codeTurmaO = (String) context.getRequest().getParameter("codeTurmaO");
			String codeTurmaC = (String) context.getRequest().getParameter("codeTurmaC");
			String codeTurmaS = (String) context.getRequest().getParameter("codeTurmaS");
			String turmaExame = (String) context.getRequest().getParameter("turmaExame");

			// Long.valueOf throws NumberFormatException on a non-numeric discipline code, which
			// fails the AJAX call.
			Query<Funcionarios> queryDocentes = CSPRules.getInstance(alratro).getDocentesDisciplina(codeLectivo, codeDuracao, Long.valueOf(codeDiscip));

			// Request values are embedded in SQL literals, so single quotes are escaped
			if (turmaExame != null) {
				// An exam class, when given, replaces the eight class-type codes as the only class
				// considered.
				queryDocentes.addFilter(new Filter(FilterType.SQL, "cd_turma = '" + turmaExame.replace("'", "''") + "'"));
			} else {
				// Each missing class code becomes "-", so the IN list always has eight literals.
				// Example: only T1 and P2 given gives ('T1','P2','-','-','-','-','-','-').
				queryDocentes.addFilter(new Filter(FilterType.SQL,
						"cd_turma in ( '" + StringUtils.nvl(codeTurmaT, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaP, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaL, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaTP, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaE, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaO, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaC, "-").replace("'", "''") + "'," +
								"'" + StringUtils.nvl(codeTurmaS, "-").replace("'", "''") + "')"));
			}

			response.setQuery(queryDocentes);
		}
		return response;
	}

	/**
	 * @return the funcionario a partir do individuo em session
	 */
	public Funcionarios getFuncionario()
	throws DataSetException, ConfigurationException {
		//Identificação do funcionario a partir do individuo
		Query<Funcionarios> queryFuncionario = alratro.getCSP().getFuncionariosDataSet().query();
		// Finds the staff record whose individual id equals the session user's individual
		// attribute, whose key comes from configuration. toString throws if the attribute is
		// absent, and singleValue returns the single match.
		queryFuncionario.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		queryFuncionario.addFilter(new Filter(Funcionarios.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS,
				context.getSession().getUser().getAttribute(ALRATROConfigurations.getInstance().getKeyIndividuo()).toString()));
		Funcionarios funcionario = queryFuncionario.singleValue();
		return funcionario;

	}

	/**
	 * Student combo. By default it lists only students with at least one revision request; with
	 * showAll it lists students with assessments in the selected year.
	 */
	@OnAJAX("opcoesFiltroAluno")
	public IJSONResponse getOpcoesFiltroAluno()
	throws MissingContextException, DataSetException, RuleGroupException {
		Query<Individuo> query = (Query<Individuo>) alratro.getALRATRO().getIndividuoDataSet().query();
		query.addField(Individuo.Fields.IDINDIVIDUO);
		// The inner join to assessments drops individuals who never had an assessment.
		query.addJoin(Individuo.FK().alunoses().histaluns().histPeriodoses().inscris().avalunos(), JoinType.NORMAL);

		
		// The revision join is inner, so students without a request disappear. The showAll branch
		// skips it and filters by year instead.
		if (context.getRequest().getParameter("showAll") == null) {
			query.addJoin(Individuo.FK().alunoses().histaluns().histPeriodoses().inscris().avalunos().revisaoNotases(), JoinType.NORMAL);
		} else {
			query.addFilter(new Filter(Individuo.FK().alunoses().histaluns().histPeriodoses().inscris().avalunos().id().CODELECTIVO(), FilterType.EQUALS, this.filtroCodeLectivo.toString()));
		}

		JSONResponseDataSetComboBox<Individuo> response = new JSONResponseDataSetComboBox<Individuo>(context, alratro.getALRATRO().getIndividuoDataSet(), Individuo.Fields.NAMECOMPLETO.toString());
		// Distinct collapses the duplicates produced by joining one individual to many
		// assessments.
		query.setDistinct(true);
		response.setQuery(query);

		return response;
	}

	/**
	 * School year options come from the sorted years rule result, mapped directly to options.
	 */
	public List<Option<String>> getOpcoesFiltroAnoLectivo()
	throws MissingContextException, DataSetException, RuleGroupException {
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	/**
	 * Discipline combo limited to disciplines with at least one revision request (inner join) in
	 * the selected school year.
	 */
	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina()
	throws MissingContextException, DataSetException, RuleGroupException {
		Query<TableDiscip> query = (Query<TableDiscip>) CSERules.getInstance(alratro).getDisciplinas().getResult();
		query.addJoin(TableDiscip.FK().inscris().avalunos().revisaoNotases(), JoinType.NORMAL);
		query.addFilter(new Filter(TableDiscip.FK().inscris().histPeriodos().histalun().tableLectivo().CODELECTIVO(), FilterType.EQUALS, this.filtroCodeLectivo.toString()));

		JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<TableDiscip>(context, alratro.getCSE().getTableDiscipDataSet(), TableDiscip.Fields.DESCDISCIP.toString());
		response.setQuery(query);
		return response;
	}

	/**
	 * Teacher combo: active staff with at least one revision request assigned in the selected
	 * year.
	 */
	@OnAJAX("opcoesFiltroDocentes")
	public IJSONResponse getOpcoesFiltroDocentes()
	throws DataSetException {

		Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();
		// Distinct is needed because the join to requests repeats a teacher once per assigned
		// request.
		query.setDistinct(true);
		query.addField(Funcionarios.Fields.CODEFUNCIONARIO.toString());
		query.addField(Funcionarios.FK().individuo().NAMECOMPLETO());

		query.addJoin(Funcionarios.FK().revisaoNotases(), JoinType.NORMAL);

		query.addFilter(new Filter(Funcionarios.Fields.ACTIVO, FilterType.EQUALS, "S"));
		query.addFilter(new Filter(Funcionarios.FK().revisaoNotases().avaluno().inscri().histPeriodos().histalun().tableLectivo().CODELECTIVO(), FilterType.EQUALS, this.filtroCodeLectivo.toString()));

		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(context, alratro.getCSP().getFuncionariosDataSet(), Funcionarios.FK().individuo().NAMECOMPLETO());
		response.setQuery(query);
		return response;
	}

	/**
	 * Season options only cover public evaluation seasons. The value is group code, separator and
	 * evaluation code, which getPedidosRevisao parses back.
	 */
	public List<Option<String>> getOpcoesFiltroEpocaAvaliacao()
	throws MissingContextException, RuleGroupException, DataSetException {
		Query<TableEpoava> query = (Query<TableEpoava>) CSERules.getInstance(alratro).getEpocasAvaliacaoPublicas().getResult();

		List<Option<String>> optionList = new ArrayList<Option<String>>();

		// Example: a season with group 2 and evaluation 5 gives the option value "2-5" labelled
		// with its description.
		for (TableEpoava record: query.asList()) {
			optionList.add(new Option<String>(record.getId().getCodeGruAva() + SEPARATOR_EPOCA_AVALICAO_CODE + record.getId()
					.getCodeAvalia(), record.getDescAvalia()));
		}

		return optionList;
	}

	/**
	 * State options built from the revision state table, using the code as value and the
	 * description as label.
	 */
	public List<Option<String>> getOpcoesFiltroEstadoPedido()
	throws MissingContextException, DataSetException, RuleGroupException {
		Query<TableEstRevisao> query = (Query<TableEstRevisao>) getRevisaoNotasRules().getEstadosRevisao().getResult();
		return Option.listToOptions(query.asList(), TableEstRevisao.Fields.CODEESTADO.toString(), TableEstRevisao.Fields.DESCESTADO.toString());
	}

	/**
	 * Codes "T" and "F" match the dependent rule on filtroTipoFiltroRevisao.
	 */
	public List<Option<String>> getOpcoesFiltroRevisao() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todas")));
		result.add(new Option<String>("F", stageMessages.get("filtroEspecifico")));

		return result;
	}

	/**
	 * Codes match the date branches in getPedidosRevisao: T all, O yesterday, M current month, E
	 * between the chosen dates.
	 */
	public List<Option<String>> getOpcoesFiltroTipoData() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>("O", stageMessages.get("ontem")));
		result.add(new Option<String>("M", stageMessages.get("mes")));
		result.add(new Option<String>("E", stageMessages.get("entreDatas")));
		return result;
	}

	/**
	 * Codes match the teacher branch in getPedidosRevisao: P selects requests with no teacher, A
	 * selects the chosen teacher.
	 */
	public List<Option<String>> getOpcoesFiltroTipoDocente() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>("P", stageMessages.get("porAtribuirDocente")));
		result.add(new Option<String>("A", stageMessages.get("porDocente")));
		return result;
	}

	/**
	 * Codes match the state branch in getPedidosRevisao: A active set, E concluded, S the chosen
	 * state.
	 */
	public List<Option<String>> getOpcoesFiltroTipoEstado() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>("A", stageMessages.get("activos")));
		result.add(new Option<String>("E", stageMessages.get("aguardamExportacao")));
		result.add(new Option<String>("S", stageMessages.get("situacaoEspecifica")));
		return result;
	}

	/**
	 * Class combo for the chosen discipline, also narrowed to the school year when one is set.
	 */
	@OnAJAX("opcoesFiltroTurmasDisciplinas")
	public IJSONResponse getOpcoesFiltroTurmasDisciplinas()
	throws DataSetException {
		if (this.filtroCodeDiscip != null) {
			// Options display the class code nested in the composite id.
			JSONResponseDataSetComboBox<Turma> response = new JSONResponseDataSetComboBox<Turma>(context, alratro.getCSE().getTurmaDataSet(), Turma.Fields.ID + "." + Turma.Fields.CODETURMA.toString());
			Query<Turma> query = alratro.getCSE().getTurmaDataSet().query();

			if (this.filtroCodeLectivo != null) {
				query.addFilter(new Filter(Turma.Fields.ID + "." + Turma.Fields.CODELECTIVO, FilterType.EQUALS, this.filtroCodeLectivo.toString()));
			}
			if (this.filtroCodeDiscip != null) {
				query.addFilter(new Filter(Turma.Fields.ID + "." + Turma.Fields.CODEDISCIP, FilterType.EQUALS, this.filtroCodeDiscip.toString()));
			}

			response.setQuery(query);
			return response;
		} else {
			// Without a discipline, an empty combo named "turmas" is returned.
			JSONResponseComboBox response = new JSONResponseComboBox("turmas", context);
			response.setRecordsFromBeans(new ArrayList<>(), "", "");
			return response;
		}
	}

	/**
	 * Options for filtroPagamentoDivida; "S" and "N" invert in the SQL filter of
	 * getPedidosRevisao.
	 */
	public List<Option<String>> getOpcoesfiltroPagamentoDivida() {
        List<Option<String>> result = new ArrayList<Option<String>>();
        result.add(new Option<String>("T", stageMessages.get("todos")));
        result.add(new Option<String>("S", stageMessages.get("SIM")));
        result.add(new Option<String>("N", stageMessages.get("NAO")));
        return result;
    }

	/**
	 * Main grid of revision requests. Session filters are turned into query filters, then PUT and
	 * POST actions are handled.
	 */
	@OnAJAX("pedidosrevisao")
	public IJSONResponse getPedidosRevisao()
	throws MissingContextException, RuleGroupException, DataSetException, ConfigurationException {
		JSONResponseDataSetGrid<RevisaoNotas> response = new JSONResponseDataSetGrid<RevisaoNotas>(alratro.getRevisaoNotas().getRevisaoNotasDataSet());
		// The current staff member is passed to AccaoPedidoCalcField, which builds the per-row
		// actions.
		Funcionarios funcionario = this.getFuncionario();

		// The id components and the eight class codes plus the exam class are sent with each row,
		// so the client can pass them to the docentesLeccionamRevisao call.
		String fields[] =
				new String[] { RevisaoNotas.Fields.NUMBERPEDIDO.toString(),
						RevisaoNotas.Fields.DATEPEDIDO.toString(),
						RevisaoNotas.Fields.NUMBERNOTAORG.toString(),
						RevisaoNotas.Fields.NUMBERNOTAREV.toString(),
						RevisaoNotas.Fields.DESCPARECER.toString(),

						RevisaoNotas.FK().funcionarios().CODEFUNCIONARIO(),

						RevisaoNotas.FK().avaluno().id().CODELECTIVO(),
						RevisaoNotas.FK().avaluno().id().CODEDURACAO(),
						RevisaoNotas.FK().avaluno().id().CODEDISCIP(),
						RevisaoNotas.FK().avaluno().id().CODECURSO(),
						RevisaoNotas.FK().avaluno().id().CODEALUNO(),
						RevisaoNotas.FK().avaluno().id().CODEGRUAVA(),
						RevisaoNotas.FK().avaluno().id().CODEAVALIA(),

						RevisaoNotas.FK().avaluno().tableEpoava().DESCAVALIA(),
						RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().individuo() + "." + Individuo.Fields.NAMECOMPLETO.toString(),
						RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().cursos().NAMECURSO(),
						RevisaoNotas.FK().avaluno().inscri().tableDiscip().DESCDISCIP(),
						RevisaoNotas.FK().tableEstRevisao().DESCESTADO(),

						RevisaoNotas.FK().avaluno().inscri().CODETURMAT(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMAP(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMAL(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMATP(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMAE(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMAO(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMAC(),
						RevisaoNotas.FK().avaluno().inscri().CODETURMAS(),

						RevisaoNotas.FK().avaluno().TURMAEXAME() };

		// Calculated columns for revised grade, detail, actions, assigned teacher, discipline,
		// student info and proof document actions. The last two receive the session.
		response.addCalculatedField("numberNotaRevCalc", new NVL(RevisaoNotas.Fields.NUMBERNOTAREV.toString(), "-"));
		response.addCalculatedField("detalheCalc", new DetalhePedidoRevisaoCalcField(stageMessages));
		response.addCalculatedField("accaoCalc", new AccaoPedidoCalcField(stageMessages, getRevisaoNotasRules(), funcionario));
		response.addCalculatedField("descNomeDocenteCalc", new AtribuirDocenteCalcField(stageMessages, getRevisaoNotasRules()));
		response.addCalculatedField("descDiscipCalc", new pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields.DisciplinaCalcField());
		response.addCalculatedField("infoAlunoCalc", new InfoAlunoCalcField(context.getSession()));
		response.addCalculatedField("accaoDocumentoProvaCalcField", new AccaoDocumentoProvaCalcField(stageMessages, context.getSession()));
		// Left outer joins keep requests that have no teacher assigned.
		response.addJoin(RevisaoNotas.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(RevisaoNotas.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);

		if (filtroCodeLectivo != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroCodeLectivo.toString()));
		}

		if (filtroNumberPedido != null) {
			response.addFilter(new Filter(RevisaoNotas.Fields.NUMBERPEDIDO.toString(), FilterType.EQUALS, filtroNumberPedido.toString()));
		}

		if (filtroAluno != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().avaluno().inscri().histPeriodos().histalun().alunos().individuo().IDINDIVIDUO(), FilterType.EQUALS, filtroAluno.toString()));
		}

		if (filtroCodeDiscip != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().avaluno().inscri().tableDiscip().CODEDISCIP(), FilterType.EQUALS, filtroCodeDiscip.toString()));

			// The class filter applies only together with a discipline. The class code matches any
			// class type column or the exam class. Example: "a:b:c:T1" gives T1. A value with
			// fewer than four colon-separated parts throws ArrayIndexOutOfBoundsException.
			if (this.filtroCodeTurma != null) {
				// The class code is embedded in an SQL literal, so single quotes are escaped
				response.addFilter(new Filter(FilterType.SQL, "( '" + filtroCodeTurma.split(":")[3].replace("'", "''") +
						"' in ( cd_turma_t, cd_turma_p, cd_turma_l, cd_turma_tp " + 
						", cd_turma_e " +
						", cd_turma_o " +
						", cd_turma_c " +
						", cd_turma_s " +
						") or " +
						"turma_exame = '" + filtroCodeTurma.split(":")[3].replace("'", "''") + "')"));
			}
		}

		// "A" with a teacher code filters on that teacher. "P", or "A" with no code, selects
		// requests with no teacher.
		if (filtroTipoDocente != null && !"T".equals(filtroTipoDocente)) {
			if ("A".equals(filtroTipoDocente) && filtroCodeDocente != null) {
				response.addFilter(new Filter(RevisaoNotas.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroCodeDocente.toString()));
			} else {
				response.addFilter(new Filter(RevisaoNotas.FK().funcionarios().CODEFUNCIONARIO(), FilterType.IS_NULL));
			}
		}

		// Values without the separator, or splitting into other than two parts, add no season
		// filter. Example: "1-3" filters group 1 and evaluation 3, while "1-3-4" is ignored.
		if (filtroCodeEpocaAvaliacao != null && filtroCodeEpocaAvaliacao.contains(SEPARATOR_EPOCA_AVALICAO_CODE)) {
			String values[] = filtroCodeEpocaAvaliacao.split(SEPARATOR_EPOCA_AVALICAO_CODE);

			if (values.length == 2) {
				String codeGruAva = values[0];
				String codeAvalia = values[1];

				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAva));
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia));
			}
		}

		// "O" matches yesterday's date, "M" ranges from the first of the current month to today,
		// and any other value uses the explicit bounds only if both are set.
		if (filtroTipoDataPedidoRevisao != null && !filtroTipoDataPedidoRevisao.equals("T")) {
			if (filtroTipoDataPedidoRevisao.equals("O")) {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE, -1);
				response.addFilter(new Filter(RevisaoNotas.Fields.DATEPEDIDO.toString(), FilterType.EQUALS, DateUtils.simpleDateToString(calendar.getTime())));
			} else if (filtroTipoDataPedidoRevisao.equals("M")) {
				Calendar calendar = Calendar.getInstance();
				//Define a data minima como o primeiro dia do mês corrente
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				//Define a data máxima como a data corrente
				response.addFilter(new Filter(RevisaoNotas.Fields.DATEPEDIDO.toString(), FilterType.BETWEEN, DateUtils.simpleDateToString(calendar.getTime()), DateUtils.simpleDateToString(new Date())));
			} else if (filtroDatePedidoRevisaoDe != null && filtroDatePedidoRevisaoAte != null) {
				response.addFilter(new Filter(RevisaoNotas.Fields.DATEPEDIDO.toString(), FilterType.BETWEEN, filtroDatePedidoRevisaoDe, filtroDatePedidoRevisaoAte));
			}
		}

		// Same date logic applied to the assessment date, with the Lancamento bounds for the
		// explicit range.
		if (filtroTipoDataAvaliacao != null && !filtroTipoDataAvaliacao.equals("T")) {
			if (filtroTipoDataAvaliacao.equals("O")) {
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE, -1);
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().DATEAVALIA(), FilterType.EQUALS, DateUtils.simpleDateToString(calendar.getTime())));
			} else if (filtroTipoDataAvaliacao.equals("M")) {
				Calendar calendar = Calendar.getInstance();
				//Define a data minima como o primeiro dia do mês corrente
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				//Define a data máxima como a data corrente
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().DATEAVALIA(), FilterType.BETWEEN, DateUtils.simpleDateToString(calendar.getTime()), DateUtils.simpleDateToString(new Date())));
			} else if (filtroDateLancamentoAvalicaoDe != null && filtroDateLancamentoAvalicaoAte != null) {
				response.addFilter(new Filter(RevisaoNotas.FK().avaluno().DATEAVALIA(), FilterType.BETWEEN, filtroDateLancamentoAvalicaoDe, filtroDateLancamentoAvalicaoAte));
			}
		}

		// Each row's payment flag comes from the prova account item for COPIA_PROVA rows and the
		// request account item for REVISAO_NOTA rows. A null item counts as 'S', otherwise
		// ITEM_PAGO's result is used. Filter "S" keeps rows whose flag is 'N', and filter "N"
		// keeps rows whose flag is 'S'. this_ is the alias the generated query gives the request
		// table.
		if (filtroPagamentoDivida != null && !"T".equals(filtroPagamentoDivida)) {
			response.addFilter(new Filter(FilterType.SQL, 
					" DECODE(this_.TIPO_PEDIDO, 'COPIA_PROVA', " +
					" DECODE(this_.ITEM_CONTA_PROVA, NULL, 'S', CXA.P_MANU_CXA.ITEM_PAGO(this_.NR_CONTA_PROVA, this_.ITEM_CONTA_PROVA))" +
					", 'REVISAO_NOTA', DECODE(this_.ITEM_CONTA, NULL, 'S', CXA.P_MANU_CXA.ITEM_PAGO(this_.NR_CONTA, this_.ITEM_CONTA)))" +
					" = '" + ("S".equals(filtroPagamentoDivida) ? "N" : "S") + "'"));
		}

		// Applied whenever set, so it also intersects with the "A" and "E" state filters below.
		if (filtroCodeEstadoPedido != null) {
			response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.EQUALS, filtroCodeEstadoPedido.toString()));
		}

		// "A" keeps the five listed active states and "E" keeps only concluded requests. The "S"
		// case repeats the earlier state filter and does nothing when no state is chosen.
		if (filtroTipoEstado != null && !"T".equals(filtroTipoEstado)) {
			if (filtroTipoEstado.equals("A")) {
				List<Long> estadosActivos = new ArrayList<Long>();
				estadosActivos.add(RevisaoNotasConstants.CODE_ESTADO_EM_AVALIACAO);
				estadosActivos.add(RevisaoNotasConstants.CODE_ESTADO_EM_APRECIACAO);
				estadosActivos.add(RevisaoNotasConstants.CODE_ESTADO_CONCLUIDO);
				estadosActivos.add(RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PROVA);
				estadosActivos.add(RevisaoNotasConstants.CODE_ESTADO_AGUARDA_PEDIDO_REVISAO);

				response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.IN, CollectionUtils.listToCommaSeparatedString(estadosActivos)));
			} else if (filtroTipoEstado.equals("E")) {
				response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.EQUALS, RevisaoNotasConstants.CODE_ESTADO_CONCLUIDO.toString()));
			} else if (filtroCodeEstadoPedido != null) {
				response.addFilter(new Filter(RevisaoNotas.FK().tableEstRevisao().CODEESTADO(), FilterType.EQUALS, filtroCodeEstadoPedido.toString()));
			}
		}

		// Fields are set after filtering. The REST handler below may replace the response body
		// with an action result.
		response.setFields(fields);
		return this.handleRevisaoNotasRestActions(response);
	}

	/**
	 * Read by the view to decide whether a revised grade below the exam grade may be entered.
	 */
	public Boolean getPermiteAtribuicaoNotaInferiorExame() {
		return permiteAtribuicaoNotaInferiorExame;
	}

	public void setPermiteAtribuicaoNotaInferiorExame(Boolean permiteAtribuicaoNotaInferiorExame) {
		this.permiteAtribuicaoNotaInferiorExame = permiteAtribuicaoNotaInferiorExame;
	}

	/**
	 * Obtém a instância de RevisaoNotasRules
	 */
	private RevisaoNotasRules getRevisaoNotasRules()
	throws MissingContextException, RuleGroupException {
		// Builds the rules object on first use and reuses it for the rest of this stage instance.
		if (revisaoNotasRules == null) {
			revisaoNotasRules = RevisaoNotasRules.getInstance(alratro);
		}

		return revisaoNotasRules;
	}

	/**
	 * Runs grid write actions. PUT changes an existing request according to "operacao" and POST
	 * creates a request. Both set the action response to the refreshed row, or to a failure with a
	 * message. Other actions return the grid unchanged.
	 */
	@SuppressWarnings("unchecked")
	private JSONResponseDataSetGrid<RevisaoNotas> handleRevisaoNotasRestActions(
			JSONResponseDataSetGrid<RevisaoNotas> response) {
		if (RESTAction.PUT.equals(this.context.getRequest().getRestAction())) {
			// The JSON body is read as a flat map of string attributes.
			Map<String, String> map = (Map<String, String>) response.getBeanAttributesFromJSONRequestBody(this.context);

			String operacaoEfectuar = map.get("operacao");
			// A missing id makes numberPedido null, and the toString below throws. The catch turns
			// that into an error response.
			String numberPedido = map.get("id");

			try {

				Query<RevisaoNotas> queryRevisao = alratro.getRevisaoNotas().getRevisaoNotasDataSet().query();
				// The assessment is joined in because the flow steps work on the request together
				// with its assessment.
				queryRevisao.addJoin(RevisaoNotas.FK().avaluno(), JoinType.NORMAL);
				queryRevisao.equals("numberPedido",numberPedido.toString());

				// singleValue yields the one request with this number.
				RevisaoNotas revisaoNota = queryRevisao.singleValue();

				// Stays null when no step runs: an unknown operation, or a teacher assignment
				// without a teacher code. The row is then returned unchanged as a success.
				FlowActionResult<RevisaoNotas> actionResult = null;

				if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_EXPORTAR)) {

					actionResult = RevisaoNotasFlow.getInstance(alratro).exportarNota(revisaoNota);
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_CONCLUIR)) {

					actionResult = RevisaoNotasFlow.getInstance(alratro).concluirPedidoFuncionario(revisaoNota);
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_REJEITAR)) {

					actionResult = RevisaoNotasFlow.getInstance(alratro).rejeitarPedido(revisaoNota);
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_VALIDAR)) {

					actionResult = RevisaoNotasFlow.getInstance(alratro).validarPedido(revisaoNota);
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_REABRIR)) {

					actionResult = RevisaoNotasFlow.getInstance(alratro).reabrirPedido(revisaoNota);
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_REVER_NOTA)) {

					// A temporary grade attribute wins. Blank text means no grade (null), and a
					// missing attribute keeps the stored grade. Example: " 14,5 " becomes "14.5"
					// and then 14.5.
					BigDecimal notaRevista = null;

					if (map.get("numberNotaRevTemp") != null) {
						String notaRevistaTem = map.get("numberNotaRevTemp");
						notaRevistaTem = notaRevistaTem.replace(',', '.').trim();

						if (!"".equals(notaRevistaTem)) {
							// Non-numeric text throws NumberFormatException, which the catch
							// reports as an error response.
							notaRevista = new BigDecimal(notaRevistaTem);
						}
					} else {
						notaRevista = revisaoNota.getNumberNotaRev();
					}

					String parecer;

					// Text equal to the help placeholder is treated as an empty opinion, and a
					// missing attribute keeps the stored opinion.
					if (map.containsKey("descParecerTemp")) {
						parecer = map.get("descParecerTemp");

						if (stageMessages.get("motivoHelpText").equals(parecer.trim())) {
							parecer = "";
						}
					} else {
						parecer = revisaoNota.getDescParecer();
					}

					actionResult = RevisaoNotasFlow.getInstance(alratro).revisaoNotaFuncionario(revisaoNota, notaRevista, parecer);
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_ATRIBUIR_DOCENTE)) {

					// Long.valueOf rejects a non-numeric teacher code with NumberFormatException,
					// which is reported through the catch.
					if (map.containsKey("codeFuncionarioTemp")) {
						Long codeDocente = Long.valueOf(map.get("codeFuncionarioTemp"));

						actionResult = RevisaoNotasFlow.getInstance(alratro).atribuirDocenteRevisao(revisaoNota, codeDocente);
					}
				} else if (operacaoEfectuar.equals(GestaoPedidosRevisaoNotas.DO_APAGAR_DOCUMENTO_PROVA)) {
					actionResult = RevisaoNotasFlow.getInstance(alratro).clearProvaRevisao(revisaoNota);
				}

				// A failed step reports its exception message. Success, or no step at all,
				// re-reads the row by number so the grid shows its new state.
				if (actionResult != null && !FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
					response.setActionResponse(new RESTfullResponse<String>(actionResult.getException().getMessage(),
							false, null));

				} else {
					response.setActionResponse(response.getRESTfulExecutor().get(numberPedido));
				}
			} catch (Exception e) {
				// Any exception, including from the lookup or parsing, becomes a localized error
				// message.
				response.setActionResponse(new RESTfullResponse<String>(response.getRESTfulExecutor()
						.getErrorMessage(e, this.context.getLanguage()), false, null));
			}
		} else if (RESTAction.POST.equals(this.context.getRequest().getRestAction())) {
			Map<String, String> map = (Map<String, String>) response.getBeanAttributesFromJSONRequestBody(this.context);

			// "avaliacaoIDTemp" identifies the assessment the new request is created for.
			String id = map.get("avaliacaoIDTemp");
			String justificacao = map.get("justificacaoPedidoTemp");

			// A missing justification, or one equal to the placeholder, is sent as empty text.
			if (justificacao == null || stageMessages.get("motivoHelpText").equals(justificacao.trim())) {
				justificacao = "";
			}

			FlowActionResult<RevisaoNotas> actionResult = null;

			try {
				actionResult = RevisaoNotasFlow.getInstance(alratro).criarPedidoRevisaoNota(id, justificacao);

				// On success the response carries the created request, fetched by the number
				// assigned to it.
				if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
					response.setActionResponse(new RESTfullResponse<String>(actionResult.getException().getMessage(), false, null));
				} else {
					response.setActionResponse(response.getRESTfulExecutor().get(actionResult.getValue().getNumberPedido().toString()));
				}
			} catch (Exception e) {
				response.setActionResponse(new RESTfullResponse<String>(response.getRESTfulExecutor()
						.getErrorMessage(e, this.context.getLanguage()), false, null));
			}
		}

		return response;
	}

	/**
	 * Runs the error pruning again, then resets filters whose value is the text "null" so later
	 * branches treat them as unset.
	 */
	@Init
	public void init() {
		this.parameterErrors.getAllParameterErrors().remove("notarevistafuncionario");
		this.parameterErrors.getAllParameterErrors().remove("parecerrevisaofuncionario");
		this.parameterErrors.getAllParameterErrors().remove("filtroalunocriarrevisao");
		this.parameterErrors.getAllParameterErrors().remove("filtrocodealunocriarrevisao");

		// Each check resets one filter. Only a field holding the exact string "null" is changed.
		if ("null".equals(filtroAluno)) {
			filtroAluno = null;
		}

		if ("null".equals(filtroAlunoCriarRevisao)) {
			filtroAlunoCriarRevisao = null;
		}

		if ("null".equals(filtroCodeAlunoCriarRevisao)) {
			filtroCodeAlunoCriarRevisao = null;
		}

		if ("null".equals(filtroCodeDiscip)) {
			filtroCodeDiscip = null;
		}

		if ("null".equals(filtroCodeDocente)) {
			filtroCodeDocente = null;
		}

		if ("null".equals(filtroCodeEpocaAvaliacao)) {
			filtroCodeEpocaAvaliacao = null;
		}

		if ("null".equals(filtroCodeEstadoPedido)) {
			filtroCodeEstadoPedido = null;
		}

		if ("null".equals(filtroCodeLectivo)) {
			filtroCodeLectivo = null;
		}

		if ("null".equals(filtroCodeTurma)) {
			filtroCodeTurma = null;
		}

		if ("null".equals(filtroDataAvaliacaoAte)) {
			filtroDataAvaliacaoAte = null;
		}

		if ("null".equals(filtroDataAvaliacaoDe)) {
			filtroDataAvaliacaoDe = null;
		}

		if ("null".equals(filtroDataPedidoRevisaoAte)) {
			filtroDataPedidoRevisaoAte = null;
		}

		if ("null".equals(filtroDataPedidoRevisaoDe)) {
			filtroDataPedidoRevisaoDe = null;
		}

		if ("null".equals(filtroDateLancamentoAvalicaoAte)) {
			filtroDateLancamentoAvalicaoAte = null;
		}

		if ("null".equals(filtroDateLancamentoAvalicaoDe)) {
			filtroDateLancamentoAvalicaoDe = null;
		}

		if ("null".equals(filtroDatePedidoRevisaoAte)) {
			filtroDatePedidoRevisaoAte = null;
		}

		if ("null".equals(filtroDatePedidoRevisaoDe)) {
			filtroDatePedidoRevisaoDe = null;
		}

		if ("null".equals(filtroNumberPedido)) {
			filtroNumberPedido = null;
		}

		if ("null".equals(filtroPagamentoDivida)) {
			filtroPagamentoDivida = null;
		}

		if ("null".equals(filtroTipoDataAvaliacao)) {
			filtroTipoDataAvaliacao = null;
		}

		if ("null".equals(filtroTipoDocente)) {
			filtroTipoDocente = null;
		}

		if ("null".equals(filtroTipoEstado)) {
			filtroTipoEstado = null;
		}

		if ("null".equals(this.filtroTipoFiltroRevisao)) {
			this.filtroTipoFiltroRevisao = null;
		}
	}

	/**
	 * Submissão da associação do documento que contem a prova da revisão de nota a um pedido já existente
	 *
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws FlowException
	 */
	@OnSubmit("associarProva")
	public void submitAssociarProva()
	throws DataSetException, MissingContextException, FlowException {
		// If the upload produced errors, the first message is shown as a warning and the list is
		// cleared so it is not reported again. Otherwise the document is attached to the request;
		// true is passed for this associarProva form.
		ParameterErrorList errosUpload = this.parameterErrors.getErrorsForParameter("docEntryProva");

		if (errosUpload != null && !errosUpload.getErrorList().isEmpty()) {
			context.addResultMessage("warn", messages.get("uploadError"), ((ParameterError) errosUpload.getErrorList().get(0)).getMessage(), true);
			errosUpload.getErrorList().clear();
		} else {
			// Without a document or a request number nothing happens and no message is shown.
			if (docEntryProva != null && numberPedidoProvaId != null) {
				FlowActionResult<Boolean> result = RevisaoNotasFlow.getInstance(alratro).carregarDocumentoProva(numberPedidoProvaId, docEntryProva, true);

				// A failed attach shows its exception message as an error.
				if (!FlowActionResults.SUCCESS.equals(result.getResult())) {
					context.addResultMessage("error", messages.get("uploadError"), result.getException().getMessage(), true);
				}
			}
		}
	}

	/**
	 * Submissão do documento que contem a prova da revisão de nota de um pedido existente, registando a nota
	 * revista quando indicada.
	 *
	 * @throws MissingContextException
	 * @throws DataSetException
	 * @throws FlowException
	 */
	@OnSubmit("inserirPedidoRevisao")
    public void submitDocumentoProva()
    throws DataSetException, MissingContextException, FlowException {
        // Same upload error handling as submitAssociarProva, for the "docEntry" parameter.
        ParameterErrorList errosUpload = this.parameterErrors.getErrorsForParameter("docEntry");

        if (errosUpload != null && !errosUpload.getErrorList().isEmpty()) {
            context.addResultMessage("warn", messages.get("uploadError"), ((ParameterError) errosUpload.getErrorList().get(0)).getMessage(), true);
            errosUpload.getErrorList().clear();
        } else {
            // The request and its assessment are loaded first because revisaoNotaDocente needs the
            // request object.
            if (docEntry != null && numberPedidoRevisaoId != null) {
                Query<RevisaoNotas> queryRevisao = alratro.getRevisaoNotas().getRevisaoNotasDataSet().query();
                queryRevisao.addJoin(RevisaoNotas.FK().avaluno(), JoinType.NORMAL);
                queryRevisao.equals("numberPedido", numberPedidoRevisaoId.toString());

                RevisaoNotas revisao = queryRevisao.singleValue();

                // The revised grade is recorded before the document is loaded. If recording it
                // fails, the error is reported and the document is not loaded.
                if (notaRevistaFuncionario != null && !"".equals(notaRevistaFuncionario)) {
                    FlowActionResult<?> notaResult = RevisaoNotasFlow.getInstance(alratro).revisaoNotaDocente(revisao, notaRevistaFuncionario,
                            parecerRevisaoFuncionario);

                    if (!FlowActionResults.SUCCESS.equals(notaResult.getResult())) {
                        context.addResultMessage("error", messages.get("uploadError"), notaResult.getException().getMessage(),
                                true);
                        return;
                    }
                }

                // The document is loaded with false for this form, in contrast to true in
                // submitAssociarProva.
                FlowActionResult<Boolean> result = RevisaoNotasFlow.getInstance(alratro).carregarDocumentoProva(numberPedidoRevisaoId, docEntry, false);

                // Load failures show their exception message as an error. Success adds no message.
                if (!FlowActionResults.SUCCESS.equals(result.getResult())) {
                    context.addResultMessage("error", messages.get("uploadError"), result.getException().getMessage(),
                            true);
                }
            }
        }
    }
}
