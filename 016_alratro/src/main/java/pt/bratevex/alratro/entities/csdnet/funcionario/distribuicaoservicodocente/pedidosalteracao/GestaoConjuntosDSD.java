/*
 * Backs a web stage for managing sets of teaching-service units (ConjuntoDsd) and their versions,
 * moving each version through elaboration, conclusion, approval and homologation via
 * ConjuntosFlow. Form-bound fields feed AJAX handlers. getConjuntos builds the filtered grid from
 * getQuery and sends any non-GET REST call through handleRestActions to the matching flow method.
 * The batch handlers run inside a GenericServerProcessWorker, copying their inputs into a params
 * map first, and build an HTML log of successes and failures. Approve, conclude and homologate
 * load their rows from the grid itself, so they act on exactly what the user sees. The flow and
 * rules helpers are built lazily and cached on the instance, so repeated calls within one stage
 * instance share them.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.NumberUtils;
import org.apache.commons.lang.StringEscapeUtils;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.exceptions.rules.RuleException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.AccaoConjuntoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.ConjuntoAreasCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.ConjuntoCursosCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.ConjuntoDepartamentosCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.ProgressoConjuntoCalcField;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_csd.ConjuntoDsd;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.VersaoConjuntoDsd;
import pt.bratevex.alratro.model.rules.csd.CSDConstants;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.csd.conjuntos.ConjuntosFlow;
import pt.bratevex.alratro.model.rules.csd.conjuntos.ConjuntosRules;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.presentation.calcfields.MinutesToHourCalcField;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Define a stage "Elaboracao Distribuição Serviço Docente". Página de gestão dos conjuntos de USD
 * 
 */
@StageDefinition(name = "Elaboração Distribuição Serviço Docente", service = "GestaoPedidosService") @View(target = "csdnet/funcionario/distribuicaoservicodocente/gestaoConjuntosDSD.jsp") public class GestaoConjuntosDSD
		extends AbstractGestaoPedidos {

	

	/**
	 * Fields prefixed "add" belong to the form that adds a new set. When a set is posted,
	 * handleRestActions reads its values from the JSON request body, not from these fields.
	 * addConjInstituicao is the one exception: the list* combo handlers read it directly.
	 */
	@Parameter(linkToForm = "adicionarNovoConjunto") protected StringArray addAreas;

	// Required
	@Parameter(linkToForm = "adicionarNovoConjunto", constraints = "required") @Rule(ruleId = "dependent", parameters = "addConjPeriodo", action = ParameterRuleAction.DISABLE) protected String addConjAnoLectivo;

	@Parameter(linkToForm = "adicionarNovoConjunto", constraints = "required") protected String addConjDescricao;

	/**
	 * execute() fills this when it is still null and exactly one institution is available. The
	 * area, course and department combo handlers query only when it is non-blank and all digits.
	 */
	@Parameter(linkToForm = "adicionarNovoConjunto", constraints = "required") protected String addConjInstituicao;

	@Parameter(linkToForm = "adicionarNovoConjunto") protected String addConjObservacoes;

	/**
	 * Starts as null. addConjAnoLectivo declares a "dependent" rule naming this parameter with
	 * DISABLE, which ties the period input to the chosen school year.
	 */
	@Parameter(linkToForm = "adicionarNovoConjunto", constraints = "required") protected String addConjPeriodo = null;

	@Parameter(linkToForm = "adicionarNovoConjunto") protected StringArray addCursos;

	@Parameter(linkToForm = "adicionarNovoConjunto") protected StringArray addDepartamentos;

	/**
	 * The "apagar" fields are copied into the params map of apagarConjuntosPorUCProcess. The
	 * institution and year select the sets, and each set's periodos must occur inside this period
	 * text for the set to be deleted.
	 */
	@Parameter(linkToForm = "apagarConjuntoPorUCForm", constraints = "required") protected String apagarConjAnoLectivo;

	@Parameter(linkToForm = "apagarConjuntoPorUCForm", constraints = "required") protected String apagarConjInstituicao;

	@Parameter(linkToForm = "apagarConjuntoPorUCForm", constraints = "required") protected String apagarConjPeriodo;

	/**
	 * Passed as an argument to every registarPedidoAdicionarUSD and
	 * registarPedidoAdicionarAutimaticoUSD call in the creation handlers. The acting user's own
	 * code is taken from getFuncionarioUser() instead.
	 */
	@Parameter protected Long codeFuncionario;

	/**
	 * When a previous school year exists, this is unboxed in the copy test inside
	 * criarConjuntosPorUCProcess. It must therefore hold a value; true copies that year's teacher
	 * assignments.
	 */
	@Parameter(linkToForm = "criarConjuntoPorUCForm") protected Boolean copiarAnoLectivoAnterior;

	/**
	 * The "criar" fields are copied into the params map of criarConjuntosPorUCProcess. The period
	 * text has its whitespace stripped before it reaches the rules SQL builder.
	 */
	@Parameter(linkToForm = "criarConjuntoPorUCForm", constraints = "required") protected String criarConjAnoLectivo;

	@Parameter(linkToForm = "criarConjuntoPorUCForm", constraints = "required") protected String criarConjInstituicao;

	@Parameter(linkToForm = "criarConjuntoPorUCForm", constraints = "required") protected String criarConjPeriodo;

	/**
	 * Fields prefixed "dest" describe the new set made by copiarNovoConjunto from the version in
	 * idVersaoConjuntoCopiar.
	 */
	@Parameter(linkToForm = "copiarNovoConjunto", constraints = "required") @Rule(ruleId = "dependent", parameters = "destConjPeriodo", action = ParameterRuleAction.DISABLE) protected String destConjAnoLectivo;

	@Parameter(linkToForm = "copiarNovoConjunto", constraints = "required") protected String destConjDescricao;

	@Parameter(linkToForm = "copiarNovoConjunto", constraints = "required") protected String destConjInstituicao;

	@Parameter(linkToForm = "copiarNovoConjunto") protected String destConjObservacoes;

	@Parameter(linkToForm = "copiarNovoConjunto", constraints = "required") protected String destConjPeriodo = null;

	/**
	 * Session-scoped, so the search text persists across requests. When it is not blank,
	 * getConjuntos adds an OR group that matches it against both id and descricao.
	 */
	@Parameter(linkToForm = "pesquisaPedido", scope = ParameterScope.SESSION) protected String filtroPesquisaConjunto;

	/**
	 * Set id used by the history grid, the request grid, automatic USD creation and
	 * getNumberUSDToAdd. The two grid handlers return null when it is missing.
	 */
	@Parameter protected Long idConjunto;

	/**
	 * Id of the existing version passed to copiarConjunto as the source of the copy.
	 */
	@Parameter(linkToForm = "copiarNovoConjunto", constraints = "required") protected Long idVersaoConjuntoCopiar = null;

	/**
	 * Reason handed to concluirConjunto for every record concluded by the batch conclude process.
	 */
	@Parameter(linkToForm = "concluirConjuntoForm", constraints = "required") protected String motivoConcluir;

	/**
	 * Required by the alterarPedido form, but customizeValidationAlterarPedido drops its error
	 * unless the operation needs a reason. It is also the reason passed to batch approve and
	 * homologate, to the params map of performAction, and to DELETE in handleRestActions.
	 */
	@Parameter(linkToForm = "alterarPedido", constraints = "required") protected String motivoNew;

	/**
	 * Operation code compared case-insensitively against the GestaoPedidos constants. It selects
	 * the flow call in handleRestActions (PUT) and in performActionProcess.
	 */
	@Parameter protected String operacao;

	/**
	 * Validation errors injected by the framework. customizeValidationAlterarPedido removes the
	 * reason error from it when no reason is needed.
	 */
	@InjectParameterErrors ParameterErrors errors;

	/**
	 * Each process name is passed to GenericServerProcessWorker.getInstance. The approve, conclude
	 * and homologate handlers also check for a session attribute with their name to tell a first
	 * call from later ones. performActionProcess runs under the approval name, and
	 * criarConjuntosPorUCProcess under the automatic-USD name.
	 */
	private String APAGAR_AUTOMATICAMENTE_USD_PROCESS = "apagarUSDAutometicamenteProcess";

	private String APROVAR_CONJUNTOS_PROCESS          = "aprovarConjuntosProcess";

	private String CONCLUIR_CONJUNTOS_PROCESS         = "concluirConjuntosProcess";

	private String CRIAR_AUTOMATICAMENTE_USD_PROCESS  = "criarUSDAutometicamenteProcess";

	private String HOMOLOGAR_CONJUNTOS_PROCESS        = "homologarConjuntosProcess";

	// cache objects.
	private ConjuntosFlow conjuntosFlow               = null;

	/**
	 * Built on first use by getConjuntosRule and kept for the life of this stage instance. The
	 * permission getters and getCanElaborar all read it.
	 */
	private ConjuntosRules conjuntosRules             = null;

	// cache objects.
	private PedidosUSDFlow pedidosUSDFlow             = null;

	/**
	 * Deletes, in the background, every set of one institution and school year whose periodos fall
	 * within the requested periods. All USD requests of a set are deleted before the set itself.
	 * The deletion of the set runs in its own transaction, so one failing set is rolled back
	 * without stopping the loop.
	 */
	@OnAJAX("apagarConjuntosPorUCProcess") public ServerProcessResult apagarConjuntosPorUCProcess() throws DataSetException, MissingContextException, FlowException, RuleGroupException {
		// The executor reads its inputs from this map rather than from the stage fields, because
		// it runs later inside the worker.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codeInstituicao", this.apagarConjInstituicao);
		params.put("codeAnoLectivo", this.apagarConjAnoLectivo);
		params.put("periodos", this.apagarConjPeriodo);

		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				Integer processed = 0;
				String sucessfullyProcessed = "";
				String failedProcesses = "";
				Integer i = 0;
				try {

					String codeInstituicao = (String) params.get("codeInstituicao");
					String codeAnoLectivo = (String) params.get("codeAnoLectivo");
					String periodos = (String) params.get("periodos");

					// Selects all sets of the institution and year, joining the discipline and the
					// version, since each loop pass reads the set's version id.
					Query<ConjuntoDsd> queryConj = alratro.getWEBCSD().getConjuntoDsdDataSet().query();
					queryConj.equals(ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC(), codeInstituicao);
					queryConj.equals(ConjuntoDsd.FK().tableLectivo().CODELECTIVO(), codeAnoLectivo);
					queryConj.addJoin(ConjuntoDsd.FK().tableDiscip(), JoinType.NORMAL);
					queryConj.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd().conjuntoDsd(), JoinType.NORMAL);

					List<ConjuntoDsd> conjs = queryConj.asList();
					int total = conjs.size();
					// The total counts every set of the institution and year, including those the
					// period test skips, so progress moves one step per set either way.
					worker.setTotal(total);
					worker.notify(messages.get("iniciarProcessamento"), 0, 1);
					for (ConjuntoDsd record : conjs) {
						// A plain substring test. With a requested text of "A,B", a set whose
						// periodos is "A" or "A,B" is processed and one with "C" is skipped.
						if (periodos.contains(record.getPeriodos())) {
							try {
								// primeiro é necessário eliminar todos os pedidos de USD associados a este conjunto
								Query<PedidoAltUsd> queryPedidos = alratro.getWEBCSD().getPedidoAltUsdDataSet().query();
								// The version id is compared as a string, matching how the other
								// filters in this file pass ids.
								queryPedidos.equals(PedidoAltUsd.FK().versaoConjuntoDsd().ID(), record.getVersaoConjuntoDsd().getId().toString());

								List<PedidoAltUsd> usds = queryPedidos.asList();
								for (PedidoAltUsd usd : usds) {
									// Each request is deleted through the requests flow before the
									// transaction below is opened. An exception here jumps to the
									// catch that records the set as failed.
									getPedidosFlow().eliminarPedido(getFuncionarioUser().getCodeFuncionario(), usd.getId());
								}

								// If eliminarConjunto throws, the transaction is rolled back and
								// actionResult stays null. Such a set is counted neither as
								// deleted nor as failed.
								FlowActionResult<VersaoConjuntoDsd> actionResult = null;
								try {
									alratro.getSession().beginTransaction();
									actionResult = getConjuntosFlow().eliminarConjunto(getFuncionarioUser().getCodeFuncionario(), record.getVersaoConjuntoDsd().getId(), "");
									alratro.getSession().getTransaction().commit();
								} catch (Exception e) {
									e.printStackTrace();
									alratro.getSession().getTransaction().rollback();
								}

								if (actionResult != null) {
									if (actionResult.getResult().equals(FlowActionResults.SUCCESS)) {
										// getMessageConjuntoProcessadoSucesso returns only the new
										// list item, so the += builds up one item per deleted set.
										sucessfullyProcessed += getMessageConjuntoProcessadoSucesso(sucessfullyProcessed, record);
										processed++;
									} else {
										// The failure text comes from the attached exception. A
										// RuleException gives its rule's description, and a
										// ConditionRuleInvalidException ends up with its own
										// getMessage(). Any other type leaves the text empty.
										String message = "";
										RuleException ruleException = null;
										ConditionRuleInvalidException conditionalRuleException = null;
										if (actionResult.getException() != null && actionResult.getException() instanceof RuleException) {
											ruleException = (RuleException) actionResult.getException();
											message = ruleException.getRule().getDescription();
										} else if (actionResult.getException() != null && actionResult.getException() instanceof ConditionRuleInvalidException) {
											conditionalRuleException = (ConditionRuleInvalidException) actionResult.getException();
											if (conditionalRuleException.getRule() != null && conditionalRuleException.getRule() != null) {
												message = conditionalRuleException.getRule().getDescription();
											}
											message = conditionalRuleException.getMessage();
										}
										if (ruleException != null) {
											message = ruleException.getRule().getDescription();
										}
										failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
									}
								}
							} catch (Exception e) {
								// An exception thrown while processing one set is logged against
								// that set and the loop goes on. A RuleException gives its rule's
								// description; anything else gives the exception message.
								RuleException ruleException = null;
								if (e instanceof RuleException) {
									ruleException = (RuleException) e;
								}
								String message = e.getMessage();
								if (ruleException != null) {
									message = ruleException.getRule().getDescription();
								}
								failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
							}
						}
						// The counter is bumped for every set, processed or skipped, so the last
						// call reports total of total.
						worker.notify("Executing...", ++i, total);
					}
					// The log has a success section when at least one set was deleted and a
					// failure section when any failed. When both are empty, it falls back to the
					// "nothing to delete" message.
					String log = "";
					if (processed != 0) {
						log += getMessageTotalProcessados("foramEliminados", total, processed, sucessfullyProcessed);
					}
					if (StringUtils.isNotEmpty(failedProcesses)) {
						log += getMessageTotalProcessoFalhou("naoFoiPossivelEliminar", failedProcesses);
					}
					if (StringUtils.isEmpty(log)) {
						log = messages.get("naoTemConjuntosEliminar");
					}

					// The log is stored in the result props before the process is marked ended, so
					// it is there by the time the ended state can be seen.
					worker.getResult().getProps().put("log", log);
					worker.setProcessEnded();

				} catch (Exception e) {
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), APAGAR_AUTOMATICAMENTE_USD_PROCESS, params, false);

		// The same call serves the first request and the later polls for this process name.
		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	/**
	 * Batch-approves the sets currently shown in the grid. Only versions in ESTADO_ELABORADO are
	 * sent to aprovarConjunto; the others just advance the progress counter.
	 */
	@OnAJAX("aprovarConjuntosProcess") public ServerProcessResult aprovarConjuntosPorUCProcess() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("motivo", motivoNew);

		// Só na primeira chamada: carrega os registos da grelha para o processo
		if (context.getSession().getAttribute(this.APROVAR_CONJUNTOS_PROCESS) == null) {
			context.getRequest().setRestAction(RESTAction.GET);
			params.putAll(context.getRequest().getParameters());
			params.put("records", getConjuntos().getRawData(context).getResults());
			params.put("stageInstance", this);
		}

		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				// These are the rows captured on the first call, each with its joined version and
				// state.
				List<ConjuntoDsd> records = (List<ConjuntoDsd>) params.get("records");
				Integer total = records.size();
				Integer i = 0;
				Integer processed = 0;
				String sucessfullyProcessed = "";
				String failedProcesses = "";
				try {
					for (ConjuntoDsd record : records) {
						if (record.getVersaoConjuntoDsd().getTableEstadoAltPedido().getCodeEstado().equals(CSDConstants.ESTADO_ELABORADO)) {
							try {
								FlowActionResult<VersaoConjuntoDsd> actionResult = null;

								// The reason is read from the stage field motivoNew captured by
								// the anonymous class, not from the "motivo" entry in params.
								actionResult = getConjuntosFlow().aprovarConjunto(getFuncionarioUser().getCodeFuncionario(), record.getVersaoConjuntoDsd().getId(), motivoNew);
								if (actionResult != null) {
									if (actionResult.getResult().equals(FlowActionResults.SUCCESS)) {
										sucessfullyProcessed += getMessageConjuntoProcessadoSucesso(sucessfullyProcessed, record);
										processed++;
									} else {
										String message = "";
										RuleException ruleException = null;
										ConditionRuleInvalidException conditionalRuleException = null;
										// Failure text follows the same rules as in the delete
										// process: a rule description for a RuleException, the
										// exception message for a ConditionRuleInvalidException,
										// otherwise empty.
										if (actionResult.getException() != null && actionResult.getException() instanceof RuleException) {
											ruleException = (RuleException) actionResult.getException();
											message = ruleException.getRule().getDescription();
										} else if (actionResult.getException() != null && actionResult.getException() instanceof ConditionRuleInvalidException) {
											conditionalRuleException = (ConditionRuleInvalidException) actionResult.getException();
											if (conditionalRuleException.getRule() != null && conditionalRuleException.getRule() != null) {
												message = conditionalRuleException.getRule().getDescription();
											}
											message = conditionalRuleException.getMessage();
										}
										if (ruleException != null) {
											message = ruleException.getRule().getDescription();
										}
										failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
									}
								}
							} catch (Exception e) {
								RuleException ruleException = null;
								if (e instanceof RuleException) {
									ruleException = (RuleException) e;
								}
								String message = e.getMessage();
								if (ruleException != null) {
									message = ruleException.getRule().getDescription();
								}
								failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
							}
						}
						worker.notify("Executing...", ++i, total);
					}
					// The process is marked ended before the log is built below.
					worker.setProcessEnded();
				} catch (Exception e) {
					worker.setProcessFailed();
					e.printStackTrace();
				}
				// The log is assembled after the try/catch, so it is written even when the loop
				// fails part-way.
				String log = "";
				if (processed != 0) {
					log += getMessageTotalProcessados("foramAprovados", total, processed, sucessfullyProcessed);
				}
				if (StringUtils.isNotEmpty(failedProcesses)) {
					log += getMessageTotalProcessoFalhou("naoFoiPossivelAprovar", failedProcesses);
				}
				if (StringUtils.isEmpty(log)) {
					log = messages.get("naoTemConjuntosAprovar");
				}

				worker.getResult().getProps().put("log", log);
			}
		}, context.getSession(), this.APROVAR_CONJUNTOS_PROCESS, params, true);

		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	/**
	 * Batch-concludes the grid's sets whose version is in ESTADO_EM_ELABORACAO. Each conclusion
	 * runs in its own transaction, and a rollback keeps one failing set from affecting the next.
	 */
	@OnAJAX("concluirConjuntosProcess") public ServerProcessResult concluirConjuntosPorUCProcess() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("motivoConcluir", motivoConcluir);

		// Só na primeira chamada: carrega os registos da grelha para o processo
		if (context.getSession().getAttribute(this.CONCLUIR_CONJUNTOS_PROCESS) == null) {
			context.getRequest().setRestAction(RESTAction.GET);
			params.putAll(context.getRequest().getParameters());
			params.put("records", getConjuntos().getRawData(context).getResults());
			params.put("stageInstance", this);
		}

		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				List<ConjuntoDsd> records = (List<ConjuntoDsd>) params.get("records");
				Integer total = records.size();
				Integer i = 0;
				Integer processed = 0;
				String sucessfullyProcessed = "";
				String failedProcesses = "";
				try {
					for (ConjuntoDsd record : records) {
						if (record.getVersaoConjuntoDsd().getTableEstadoAltPedido().getCodeEstado().equals(CSDConstants.ESTADO_EM_ELABORACAO)) {
							FlowActionResult<VersaoConjuntoDsd> actionResult = null;

							try {
								try {
									alratro.getSession().beginTransaction();
									actionResult = getConjuntosFlow().concluirConjunto(getFuncionarioUser().getCodeFuncionario(), record.getVersaoConjuntoDsd().getId(), motivoConcluir);
									// Flushing before commit sends pending writes to the database
									// inside the transaction. Database errors then surface here,
									// where the catch can still roll back.
									alratro.getSession().flush();
									alratro.getSession().getTransaction().commit();
								} catch (Exception e) {
									e.printStackTrace();
									alratro.getSession().getTransaction().rollback();
								}

								// A null result, left when the transactional block threw, falls to
								// the else branch. The set is then listed as failed with an empty
								// message, unlike in the delete process.
								if (actionResult != null && actionResult.getResult().equals(FlowActionResults.SUCCESS)) {
									sucessfullyProcessed += getMessageConjuntoProcessadoSucesso(sucessfullyProcessed, record);
									processed++;
								} else {
									String message = "";
									RuleException ruleException = null;
									ConditionRuleInvalidException conditionalRuleException = null;
									if (actionResult != null && actionResult.getException() != null && actionResult.getException() instanceof RuleException) {
										ruleException = (RuleException) actionResult.getException();
										message = ruleException.getRule().getDescription();
									} else if (actionResult != null && actionResult.getException() != null && actionResult.getException() instanceof ConditionRuleInvalidException) {
										conditionalRuleException = (ConditionRuleInvalidException) actionResult.getException();
										if (conditionalRuleException.getRule() != null && conditionalRuleException.getRule() != null) {
											message = conditionalRuleException.getRule().getDescription();
										}
										message = conditionalRuleException.getMessage();
									} else if (actionResult != null && actionResult.getException() != null && actionResult.getException().getCause() != null) {
										message = actionResult.getException().getCause().getMessage();
									}
									if (ruleException != null) {
										message = ruleException.getRule().getDescription();
									}
									failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
								}
							} catch (Exception e) {
								RuleException ruleException = null;
								if (e instanceof RuleException) {
									ruleException = (RuleException) e;
								}
								String message = e.getMessage();
								if (ruleException != null) {
									message = ruleException.getRule().getDescription();
								}
								failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
							}
						}
						worker.notify("Executing...", ++i, total);
					}
					worker.setProcessEnded();
				} catch (Exception e) {
					worker.setProcessFailed();
					e.printStackTrace();
				}
				String log = "";
				if (processed != 0) {
					log += getMessageTotalProcessados("foramConcluidos", total, processed, sucessfullyProcessed);
				}
				if (StringUtils.isNotEmpty(failedProcesses)) {
					log += getMessageTotalProcessoFalhou("naoFoiPossivelConcluir", failedProcesses);
				}
				if (StringUtils.isEmpty(log)) {
					log = messages.get("naoTemConjuntosConcluir");
				}

				worker.getResult().getProps().put("log", log);
			}
		}, context.getSession(), this.CONCLUIR_CONJUNTOS_PROCESS, params, true);

		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	/**
	 * Copies the version in idVersaoConjuntoCopiar into a new set described by the dest* fields.
	 * The stage result "success" reports whether the flow returned SUCCESS. When the flow attached
	 * an exception, "message" carries its localized text.
	 */
	@OnAJAXSubmit("copiarNovoConjunto") public void copiarNovoConjunto() throws Exception {
		FlowActionResult<VersaoConjuntoDsd> actionResult = this.getConjuntosFlow().copiarConjunto(this.destConjDescricao, this.destConjInstituicao, this.destConjAnoLectivo,
				this.destConjPeriodo, this.destConjObservacoes, this.getFuncionarioUser().getCodeFuncionario(), this.idVersaoConjuntoCopiar);
		context.addStageResult("success", actionResult.getResult() == FlowActionResults.SUCCESS);
		if (actionResult.getException() != null) {
			context.addStageResult("message", HibernateUtil.getMessage(actionResult.getException(), context.getLanguage()).getMessage());
		}
	}

	/**
	 * For one institution and year, creates a set per discipline and period that lacks one, then
	 * registers USD requests in each set still under elaboration. The rows come from the SQL built
	 * by getUSDCriarAutomaticamenteSQL. When asked, it copies the teacher assignments of the
	 * previous school year and moves their dates forward by one year.
	 */
	@OnAJAX("criarConjuntosPorUCProcess") public ServerProcessResult criarConjuntosPorUCProcess() throws DataSetException, MissingContextException, FlowException, RuleGroupException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codeInstituicao", this.criarConjInstituicao);
		params.put("codeAnoLectivo", this.criarConjAnoLectivo);
		params.put("periodos", this.criarConjPeriodo);
		params.put("copiarAnoLectivoAnterior", this.copiarAnoLectivoAnterior);

		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				Integer processed = 0;
				try {
					String codeInstituicao = (String) params.get("codeInstituicao");
					String codeAnoLectivo = (String) params.get("codeAnoLectivo");
					String periodos = (String) params.get("periodos");
					// All whitespace is removed, so "A, B" is passed to the SQL builder as "A,B".
					periodos = periodos.replaceAll("\\s+", "");
					Boolean copiarAnoLectivoAnterior = (Boolean) params.get("copiarAnoLectivoAnterior");

					// The previous year is the largest codeLectivo strictly below the chosen one:
					// filter lesser, sort descending, take one. It is null when no earlier year
					// exists.
					TableLectivo anoLectivoAnterior = (TableLectivo) alratro.getCSE().getTableLectivoDataSet().query().lesserThan("codeLectivo", codeAnoLectivo).sortBy("codeLectivo", SortMode.DESCENDING)
							.singleValue();

					String errorReport = "";
					int erros = 0;
					// Existing sets are keyed as "discipline code-periodos", so each discipline
					// and period pair maps to one set.
					Map<String, ConjuntoDsd> listaUCsConjunto = new HashMap<String, ConjuntoDsd>();

					Query<ConjuntoDsd> queryConj = alratro.getWEBCSD().getConjuntoDsdDataSet().query();
					queryConj.equals(ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC(), codeInstituicao);
					queryConj.equals(ConjuntoDsd.FK().tableLectivo().CODELECTIVO(), codeAnoLectivo);
					queryConj.addJoin(ConjuntoDsd.FK().tableDiscip(), JoinType.NORMAL);
					queryConj.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido(), JoinType.NORMAL);

					List<ConjuntoDsd> listaConjuntos = queryConj.asList();
					// Pre-loading existing sets means rows for a discipline and period that
					// already has a set reuse it instead of inserting a duplicate.
					for (ConjuntoDsd conj : listaConjuntos) {
						listaUCsConjunto.put(conj.getTableDiscip().getCodeDiscip() + "-" + conj.getPeriodos(), conj);
					}

					String sqlUCCriarAutomaticamente = getConjuntosFlow().getConjuntosRules().getUSDCriarAutomaticamenteSQL(new Long(codeInstituicao), codeAnoLectivo, periodos, null, null, null,
							true);

					SQLDataSet dsUCCriar = new SQLDataSet(alratro.getSession(), sqlUCCriarAutomaticamente, SQLDialect.ORACLE);
					List<GenericBeanAttributes> listUCCriar = dsUCCriar.query().asList();

					int totalDiscip = listUCCriar.size();
					worker.setTotal(totalDiscip);
					for (GenericBeanAttributes ucCriar : listUCCriar) {
						String codeDisicp = ucCriar.getAttributeAsString("CD_DISCIP");
						String descDisicp = ucCriar.getAttributeAsString("DS_DISCIP");

						String codeTurma = ucCriar.getAttributeAsString("CD_TURMA");
						String codeDuracao = ucCriar.getAttributeAsString("CD_DURACAO");
						// The lookup key uses the row's CD_DURACAO as the period, matching the
						// periodos of sets created below. Discipline 123 with duration D gives
						// "123-D".
						String conjKey = codeDisicp + '-' + codeDuracao;
						ConjuntoDsd conjunto;
						if (!listaUCsConjunto.containsKey(conjKey)) {
							listaUCsConjunto.put(ucCriar.getAttributeAsString("CD_DISCIP"), null);
							// A new set is described as "name  (code)", gets the row's duration as
							// its periods, and has no observations, courses, areas or departments.
							FlowActionResult<VersaoConjuntoDsd> actionResult = getConjuntosFlow().inserirConjunto(descDisicp + "  (" + codeDisicp + ")", codeInstituicao.toString(), codeAnoLectivo,
									codeDuracao, null, getFuncionarioUser().getCodeFuncionario(), null, null, null);

							// The inserted set is marked as auto-created with its USD not yet
							// filled, linked to its discipline, and saved.
							conjunto = actionResult.getValue().getConjuntoDsd();
							conjunto.setCriadoAuto("S");
							conjunto.setUsdPreenchidas("N");
							conjunto.setTableDiscip((alratro.getCSE().getTableDiscipDataSet().get(codeDisicp)));
							conjunto = alratro.getWEBCSD().getConjuntoDsdDataSet().update(conjunto);
							// The set is reloaded with its discipline and its version's state
							// joined. The state test further down reads them.
							conjunto = alratro.getWEBCSD().getConjuntoDsdDataSet().query().equals(ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC(), codeInstituicao)
									.equals(ConjuntoDsd.FK().tableLectivo().CODELECTIVO(), codeAnoLectivo).addJoin(ConjuntoDsd.FK().tableDiscip(), JoinType.NORMAL)
									.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido(), JoinType.NORMAL).equals("id", conjunto.getId().toString()).singleValue();

							// Caching the reloaded set makes later rows of the same discipline and
							// duration, such as other classes, reuse it.
							listaUCsConjunto.put(conjKey, conjunto);
						} else {
							conjunto = listaUCsConjunto.get(conjKey);
						}

						processed++;

						// processed counts rows, so the message reads like "label: 4 / 10".
						worker.notify(messages.get("aProcessarCriarUSD") + ": " + processed + " / " + totalDiscip, processed);
						// Requests are only added while the set's version is under elaboration.
						// Otherwise the row counts as an error with an explanatory line.
						if (CSDConstants.ESTADO_EM_ELABORACAO.equals(conjunto.getVersaoConjuntoDsd().getTableEstadoAltPedido().getCodeEstado())) {

							boolean inserirRegistoUnico = true;
							// Each previous-year assignment for the same duration, discipline and
							// class becomes one request with its teacher, function, hours,
							// grouping and factor. Finding even one clears inserirRegistoUnico.
							if (anoLectivoAnterior != null && copiarAnoLectivoAnterior) {

								Query<DocTurma> queryDocTurma = alratro.getCSD().getDocTurmaDataSet().query();
								queryDocTurma.equals(DocTurma.FK().id().CODELECTIVO(), anoLectivoAnterior.getCodeLectivo());
								queryDocTurma.equals(DocTurma.FK().id().CODEDURACAO(), codeDuracao);
								queryDocTurma.equals(DocTurma.FK().id().CODEDISCIP(), codeDisicp);
								queryDocTurma.equals(DocTurma.FK().id().CODETURMA(), codeTurma);

								List<DocTurma> docTurmaAnteriorList = queryDocTurma.asList();
								for (DocTurma docTurma : docTurmaAnteriorList) {
									inserirRegistoUnico = false;
									// Both association dates are moved forward by one calendar
									// year with Calendar.add; a null date stays null and is passed
									// on as null.
									Date dataInicialAssociacao = docTurma.getDataInicialAssociacao() == null ? null : docTurma.getDataInicialAssociacao();
									if (dataInicialAssociacao != null) {
										Calendar cal = Calendar.getInstance();
										cal.setTime(dataInicialAssociacao);
										cal.add(Calendar.YEAR, 1);
										dataInicialAssociacao = cal.getTime();
									}

									Date dataFinalAssociacao = docTurma.getDataFinalAssociacao() == null ? null : docTurma.getDataFinalAssociacao();
									if (dataFinalAssociacao != null) {
										Calendar cal = Calendar.getInstance();
										cal.setTime(dataFinalAssociacao);
										cal.add(Calendar.YEAR, 1);
										dataFinalAssociacao = cal.getTime();
									}

									FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> result = getPedidosFlow().registarPedidoAdicionarUSD(conjunto.getTableLectivo().getCodeLectivo(), codeDuracao,
											docTurma.getFuncionarios().getCodeFuncionario(), new Long(codeDisicp), codeTurma, null, null, codeFuncionario,
											dataInicialAssociacao == null ? null : DateUtils.dateToString(dataInicialAssociacao),
											dataFinalAssociacao == null ? null : DateUtils.dateToString(dataFinalAssociacao),
											docTurma.getNumberHoraSemnl() == null ? null : docTurma.getNumberHoraSemnl().toString(),
											docTurma.getNumberHoraAnual() == null ? null : docTurma.getNumberHoraAnual().toString(),
											docTurma.getTableFuncaoDoc().getCodeFuncaoDoc().toString(),
											docTurma.getDescAgrupamento() == null ? null : docTurma.getDescAgrupamento().toString(), null, false, conjunto.getVersaoConjuntoDsd().getId(),
											docTurma.getFactorPond() == null ? null : docTurma.getFactorPond().toString());

									if (!result.getResult().equals(FlowActionResults.SUCCESS)) {
										errorReport += result.getException().getMessage() + " <br />";
										erros++;
									}
								}
							}
							// With no copy, or no previous-year assignment found, one request is
							// registered with no teacher and no dates or hours.
							if (inserirRegistoUnico) {
								FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> result = getPedidosFlow().registarPedidoAdicionarUSD(conjunto.getTableLectivo().getCodeLectivo(), codeDuracao, null,
										new Long(codeDisicp), codeTurma, null, null, codeFuncionario, null, null, null, null, null, null, null, false, conjunto.getVersaoConjuntoDsd().getId(),
										null);

								if (!result.getResult().equals(FlowActionResults.SUCCESS)) {
									errorReport += result.getException().getMessage() + " <br />";
									erros++;
								}
							}
							// Stripping the prefix from the whole accumulated report each time
							// leaves only the application's message text.
							errorReport = errorReport.replace("ORA-20000: ", "");
						} else {
							erros++;
							errorReport += "A USD " + descDisicp + " não pode ser inseridas porque o seu conjunto encontra-se num estado  diferente \"Em elaboração\".";
						}
					}

					// errorLog is reset first, so a run without errors reports an empty log rather
					// than a stale one.
					worker.getProps().put("errorLog", "");

					int criadas = 0;
					if (erros != 0) {
						// criadas is rows minus errors; 10 rows with 3 errors gives 7. The numbers
						// fill the #criadas#, #totalDiscip# and #erros# placeholders of the
						// "resultadoinit" template.
						criadas = totalDiscip - erros;
						String message = messages.get("resultadoinit").replaceAll("#criadas#", criadas + "").replaceAll("#totalDiscip#", totalDiscip + "").replaceAll("#erros#", erros + "");

						errorReport = message + errorReport;

						worker.getProps().put("errorLog", errorReport);
					}

					worker.setProcessEnded();
				} catch (Exception e) {
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), this.CRIAR_AUTOMATICAMENTE_USD_PROCESS, params, true);

		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	/**
	 * Fills the set in idConjunto with the USD requests listed by the rules SQL for that set. The
	 * set is reloaded with its year and version first, because both are read when registering each
	 * request. It runs in the background and returns the set's version id in the result props.
	 */
	@OnAJAX("criarUSDAutometicamenteProcess") public ServerProcessResult criarUSDAutomaticamenteProcess() throws DataSetException, MissingContextException, FlowException, RuleGroupException {
		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				Integer processed = 0;
				try {
					ConjuntoDsd conjunto = (ConjuntoDsd) alratro.getWEBCSD().getConjuntoDsdDataSet().query().addJoin(ConjuntoDsd.FK().tableLectivo(), JoinType.NORMAL)
							.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd(), JoinType.NORMAL).addFilter(new Filter("id", FilterType.EQUALS, idConjunto.toString())).singleValue();

					worker.notify(messages.get("iniciarProcessamento"), 0, 1);

					String sqlUSDCriarAutomaticamente = getConjuntosFlow().getConjuntosRules().getUSDCriarAutomaticamenteSQL(idConjunto);
					SQLDataSet sqlDataset = new SQLDataSet(alratro.getSession(), sqlUSDCriarAutomaticamente, SQLDialect.ORACLE);
					List<GenericBeanAttributes> listUSDCriar = sqlDataset.query().asList();

					// The set is marked auto-created with its USD not filled only when there is at
					// least one row to add. An empty list leaves the set unchanged.
					if (listUSDCriar.size() != 0) {
						conjunto.setCriadoAuto("S");
						conjunto.setUsdPreenchidas("N");
						conjunto = alratro.getWEBCSD().getConjuntoDsdDataSet().update(conjunto);
					}

					worker.setTotal(listUSDCriar.size());
					String errorReport = "";
					int erros = 0;
					int totalDiscip = listUSDCriar.size();

					// Failed requests are counted and their messages collected; the loop carries
					// on with the next row.
					for (GenericBeanAttributes usdCriar : listUSDCriar) {
						processed++;
						worker.notify(messages.get("aProcessarCriarUSD") + ": " + processed + " / " + listUSDCriar.size(), processed);
						FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> result = getPedidosFlow().registarPedidoAdicionarAutimaticoUSD(conjunto.getTableLectivo().getCodeLectivo(),
								usdCriar.getAttributeAsString("CD_DURACAO"), new Long(usdCriar.getAttributeAsString("CD_DISCIP")), usdCriar.getAttributeAsString("CD_TURMA"),
								codeFuncionario, conjunto.getVersaoConjuntoDsd().getId());

						if (!result.getResult().equals(FlowActionResults.SUCCESS)) {
							errorReport += result.getException().getMessage() + " <br />";
							erros++;
						}

						// remover a msg de erro que ocorre com ORA-20000
						errorReport = errorReport.replace("ORA-20000: ", "");
					}

					// errorLog is cleared first and only replaced when some request failed, with
					// the same summary template as the per-discipline creation process.
					worker.getProps().put("errorLog", "");

					int criadas = 0;
					if (erros != 0) {
						criadas = totalDiscip - erros;
						String message = messages.get("resultadoinit").replaceAll("#totalDiscip#", totalDiscip + "").replaceAll("#criadas#", criadas + "").replaceAll("#erros#", erros + "");

						errorReport = message + errorReport;

						worker.getProps().put("errorLog", errorReport);
					}

					worker.setProcessEnded();
					// The caller gets the version id, so it can open the set's requests once the
					// process ends.
					worker.getResult().getProps().put("idVersao", conjunto.getVersaoConjuntoDsd().getId() + "");
				} catch (Exception e) {
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), this.CRIAR_AUTOMATICAMENTE_USD_PROCESS, null, true);

		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	/**
	 * Starts or polls the same automatic-creation process but throws away its progress result and
	 * always answers "1".
	 */
	@OnAJAX("criarUSDAutometicamenteProcessSilent") public String criarUSDAutomaticamenteProcessSilent() throws DataSetException, MissingContextException, FlowException, RuleGroupException {
		this.criarUSDAutomaticamenteProcess();
		return "1";
	}

	/**
	 * A reason is needed only for not approving, not homologating and cancelling. For every other
	 * operation the reason's validation error is discarded.
	 */
	@OnSubmitValidationLogic("alterarPedido") public void customizeValidationAlterarPedido() {
		// Não é necessário nenhum motivo
		if (!GestaoPedidos.DO_NAOAPROVAR.equals(operacao) && !GestaoPedidos.DO_NAOHOMOLOGAR.equals(operacao) && !GestaoPedidos.DO_CANCELAR.equals(operacao)) {
			errors.discardErrors("motivonew");
		}
	}

	/**
	 * After the inherited setup, when no institution is chosen and exactly one is available, that
	 * institution is pre-selected for the add form. The current user's code is exposed to the
	 * view.
	 */
	@Override @Execute public void execute() throws Exception {
		super.execute();
		// adicionar parâmetros prontos para adicionar conjunto
		// Selecionar automaticament a instituição
		Long numeroInstituicoesDisponiveis = super.getInstituicoesQuery().count();
		if (this.addConjInstituicao == null && numeroInstituicoesDisponiveis == 1l) {
			this.addConjInstituicao = ((TableInstituic) super.getInstituicoesQuery().singleValue()).getCodeInstituic().toString();
		}
		context.addStageResult("codeFuncionario", this.getFuncionarioUser().getCodeFuncionario());
	}

	/**
	 * Creating sets needs both the rules permission and membership of the
	 * "gestao_distribuicao_servico_docente" group.
	 */
	public boolean getCanElaborar() throws DataSetException, Exception {
		return getConjuntosRule().canCriarConjuntos() && context.getSession().getUser().getGroupIDs().contains("gestao_distribuicao_servico_docente");
	}

	/**
	 * Grid of sets with their version, state and the names of the requesting and state-changing
	 * staff. Calculated columns add state, courses, areas, departments, progress and available
	 * actions. Non-GET requests change data through handleRestActions before the response is
	 * returned.
	 */
	@OnAJAX("conjuntos") public JSONResponseDataSetGrid<ConjuntoDsd> getConjuntos() throws Exception {
		String[] fields = { "id", "descricao", "id", "periodos", ConjuntoDsd.FK().tableLectivo().CODELECTIVO(), ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC(),
				ConjuntoDsd.FK().tableInstituic().DESCINSTITUIC(), ConjuntoDsd.FK().versaoConjuntoDsd().ID(), ConjuntoDsd.FK().versaoConjuntoDsd().DATAESTADO(),
				ConjuntoDsd.FK().versaoConjuntoDsd().DATAPEDIDO(), ConjuntoDsd.FK().versaoConjuntoDsd().MOTIVO(), ConjuntoDsd.FK().versaoConjuntoDsd().OBSERVACOES(),
				ConjuntoDsd.FK().versaoConjuntoDsd().RESHOMOLOGACAO(), ConjuntoDsd.FK().versaoConjuntoDsd().VERSAO(),
				ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido().DESCESTADO(),
				ConjuntoDsd.FK().versaoConjuntoDsd().funcionariosByUserPedido().individuo().NAMECOMPLETO(),
				ConjuntoDsd.FK().versaoConjuntoDsd().funcionariosByUserEstado().individuo().NAMECOMPLETO() };
		JSONResponseDataSetGrid<ConjuntoDsd> response = new JSONResponseDataSetGrid<ConjuntoDsd>(alratro.getWEBCSD().getConjuntoDsdDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		// getQuery supplies the joins and the visibility and filter restrictions; the grid only
		// adds the free-text search on top.
		response.setQuery(getQuery());
		response.addCalculatedField("estadoCalc", new EstadoCalcField(messages));
		response.addCalculatedField("cursosCalc", new ConjuntoCursosCalcField(alratro));
		response.addCalculatedField("idConjunto", new ValueOf("id"));

		// Progress and actions are computed through the cached flow, and the action column also
		// gets the acting user's code.
		ProgressoConjuntoCalcField progressoCalcField = new ProgressoConjuntoCalcField(getConjuntosFlow());
		response.addCalculatedField("progressoCalc", progressoCalcField);
		response.addCalculatedField("departamentosCalc", new ConjuntoDepartamentosCalcField(alratro));
		response.addCalculatedField("areasCalc", new ConjuntoAreasCalcField(alratro));

		response.addCalculatedField("accaoCalc", new AccaoConjuntoCalcField(messages, alratro, getConjuntosFlow(), getFuncionarioUser().getCodeFuncionario()));

		// The OR group lets a row match when either its id or its description is LIKE the search
		// text.
		if (StringUtils.isNotBlank(filtroPesquisaConjunto)) {
			response.addFilterSet(ConditionOperator.OR).addFilter(new Filter("id", FilterType.LIKE, filtroPesquisaConjunto)).addFilter(new Filter("descricao", FilterType.LIKE, filtroPesquisaConjunto));
		}

		return handleRestActions(response);
	}

	/**
	 * Built once per stage instance with the current user. Later calls in the same request,
	 * including those inside background executors, reuse it.
	 */
	private ConjuntosFlow getConjuntosFlow() throws TooManyContextParamsException, MissingContextException, FlowException, NetpaUserPreferencesException, ConfigurationException {
		if (conjuntosFlow == null) {
			conjuntosFlow = ConjuntosFlow.getInstance(alratro, context, getFuncionarioUser());
		}

		return conjuntosFlow;
	}

	/**
	 * Same lazy pattern as the flow getter, used for the permission checks that decide what the
	 * page offers.
	 */
	private ConjuntosRules getConjuntosRule() throws MissingContextException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {
		if (conjuntosRules == null) {
			conjuntosRules = ConjuntosRules.getInstance(alratro, context, getFuncionarioUser());
		}
		return conjuntosRules;
	}

	/**
	 * Indicar se o utilizador pode aprovar um conjunto pela página.
	 */
	public boolean getFuncCanAprovarPedido() throws DataSetException, Exception {
		// Reads the approval permission from the cached rules object.
		return getConjuntosRule().canAprovacaoConjuntos();
	}

	/**
	 * Indicar se o utilizador pode concluir um conjunto pela página.
	 */
	public boolean getFuncCanConcluirPedido() throws DataSetException, Exception {
		return getConjuntosRule().canConcluirConjuntos();
	}

	/**
	 * Indicar se o utilizador pode homologar um conjunto pela página.
	 */
	public boolean getFuncCanHomologarPedido() throws DataSetException, Exception {
		return getConjuntosRule().canHomologacaoConjuntos();
	}

	/**
	 * Loads the help template for the current language and returns it as text.
	 */
	public String getHelpDescription() throws IOException {
		return TemplateUtils.getTemplateContent("templates/GestaoConjuntosHelp.html", context.getLanguage(), null).toString();
	}

	/**
	 * Lists every version of the set in idConjunto in ascending version order, with the state and
	 * who changed it. Without an id there is no response.
	 */
	@OnAJAX("historicoversoes") public IJSONResponse getHistoricoVersoes() throws DataSetException {
		if (idConjunto == null) {
			return null;
		}
		String[] fields = { "id", "versao", "dataEstado", VersaoConjuntoDsd.FK().tableEstadoAltPedido().DESCESTADO(), VersaoConjuntoDsd.FK().funcionariosByUserEstado().individuo().NAMECOMPLETO() };
		JSONResponseDataSetGrid<VersaoConjuntoDsd> response = new JSONResponseDataSetGrid<VersaoConjuntoDsd>(alratro.getWEBCSD().getVersaoConjuntoDsdDataSet(), fields);
		response.addFilter(new Filter(VersaoConjuntoDsd.FK().conjuntoDsd().ID(), FilterType.EQUALS, idConjunto.toString()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "versao"));
		return response;
	}

	/**
	 * Builds a PDF of the teaching-service distribution per course unit, taking its parameters
	 * from the page filters. The template path comes from the configuration.
	 */
	@OnDocument("imprimeDSDUnidadeCurricular") public IDocumentResponse getImprimeDSDUnidadeCurricular() throws Exception {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("imprimeDSDUnidadeCurricular", ReportExportFormat.PDF);
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("anoLetivo", this.filtroAnoLectivo);
		props.put("periodo", this.filtroPeriodo);
		props.put("instituicao", this.filtroInstituicao);
		props.put("estado", this.filtroEstado);
		props.put("docente", this.filtroDocente);
		props.put("uc", this.filtroDisciplina);

		NetpaPreferences userPrefs = NetpaUserPreferences.getUserPreferences(context);
		// A teacher always gets their own code as the teacher parameter, replacing any teacher
		// filter they chose.
		if (userPrefs.isDocente()) {
			props.put("docente", userPrefs.getCodeFuncionario());
		}

		documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getTemplateElaboracaoDSDPorUC());
		documentResponse.getReport().setParameters(props);

		// Compilar o relatorio
		alratro.getSession().beginTransaction();
		// Compile, fill and generate all run over the Hibernate session's JDBC connection, between
		// the begin and commit of one transaction.
		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		alratro.getSession().getTransaction().commit();

		return documentResponse;
	}

	/**
	 * Lista de áreas ao adicionar o conjunto.
	 */
	@OnAJAX("listaAreasAdd") public IJSONResponse getListaAreasAddDSD() throws MissingContextException, RuleGroupException, DataSetException, NetpaUserPreferencesException {
		// Builds the area combo for the add form. It covers areas of the chosen institution plus
		// areas tied to no institution, keyed by code and ordered by name.
		JSONResponseComboBox result = new JSONResponseComboBox();

		Map<String, String> map = new LinkedHashMap<String, String>();

		// Without an all-digit institution code the SQL is never built and an empty combo is
		// returned. The check means only digits are ever concatenated into the statement.
		if (StringUtils.isNotBlank(this.addConjInstituicao) && NumberUtils.isDigits(this.addConjInstituicao)) {
			String sql = "SELECT CD_AREA, DS_AREA\n" + "  FROM CSE.T_TBAREAS A\n" + "  WHERE  a.cd_instituic = " + this.addConjInstituicao + " or a.cd_instituic is null ORDER BY DS_AREA ASC ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			// The rows are wrapped in a ListDataSet keyed by CD_AREA so they can be sorted again
			// in memory. The LinkedHashMap then keeps that order for the combo.
			ListDataSet<GenericBeanAttributes> areas = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_AREA", ds.query().asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = areas.query();
			query.sortBy("DS_AREA", SortMode.ASCENDING);

			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_AREA"), generic.getAttributeAsString("DS_AREA"));
			}
		}

		result.setRecords(map);

		return result;
	}

	/**
	 * Lista de cursos ao adicionar o conjunto.
	 */
	@OnAJAX("listaCursosAdd") public IJSONResponse getListaCursosAddDSD() throws MissingContextException, RuleGroupException, DataSetException, NetpaUserPreferencesException {
		// Course combo for the add form: public courses of the institution or of no institution.
		// Each label is "name (code)" as built by the SQL concatenation.
		JSONResponseComboBox result = new JSONResponseComboBox();

		Map<String, String> map = new LinkedHashMap<String, String>();

		if (StringUtils.isNotBlank(this.addConjInstituicao) && NumberUtils.isDigits(this.addConjInstituicao)) {
			String sql = "SELECT DISTINCT CR.CD_CURSO    AS  CD_CURSO ,\n" + "               CR.NM_CUR_ABR AS   NM_CUR_ABR ,     CR.NM_CURSO   AS  NM_CURSO,  CR.NM_CURSO || ' ('"
					+ " || CD_CURSO || ')' AS DS_CURSO  \n";
			sql += "  FROM CURSOS CR ";
			sql += "  WHERE (CR.Cd_Instituic = " + this.addConjInstituicao + " or cr.cd_instituic is null) ";
			sql += "  AND CR.CD_PUBLICO = 'S' ORDER BY NM_CURSO ASC ";

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> cursos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_CURSO", ds.query().asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = cursos.query();
			query.sortBy("NM_CURSO", SortMode.ASCENDING);

			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_CURSO"), generic.getAttributeAsString("DS_CURSO"));
			}
		}

		result.setRecords(map);

		return result;
	}

	/**
	 * Lista de departamentos ao adicionar o conjunto.
	 */
	@OnAJAX("listaDepartamentosAdd") public IJSONResponse getListaDepartamentosAddDSD() throws MissingContextException, RuleGroupException, DataSetException, NetpaUserPreferencesException {
		// Department combo for the add form: public departments linked to the institution through
		// the association table, ordered by name.
		JSONResponseComboBox result = new JSONResponseComboBox();

		Map<String, String> map = new LinkedHashMap<String, String>();

		if (StringUtils.isNotBlank(this.addConjInstituicao) && NumberUtils.isDigits(this.addConjInstituicao)) {
			String sql = "SELECT D.CD_DEPART, D.DS_DEPART FROM ALRATRO.T_TBDEPART D,ALRATRO.T_ASSOC_DEPART_INST AI\n"
					+ "WHERE D.CD_DEPART = AI.CD_DEPART\n" + "AND AI.CD_INSTITUIC =  " + this.addConjInstituicao + "\n"
					+ "AND D.Cd_Publico = 'S'\n" + "ORDER BY D.DS_DEPART ASC\n";
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
			ListDataSet<GenericBeanAttributes> departamentos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DEPART", ds.query().asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = departamentos.query();
			query.sortBy("DS_DEPART", SortMode.ASCENDING);

			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_DEPART"), generic.getAttributeAsString("DS_DEPART"));
			}
		}

		result.setRecords(map);

		return result;
	}

	/**
	 * Devolve os períodos lectivos disponíveis para o ano lectivo do filtro.
	 */
	@OnAJAX("listaPeriodosLectivos") public IJSONResponse getListaPeriodosLectivos() throws DataSetException {
		// No period list can be built without a school year filter, so no response is returned.
		if (filtroAnoLectivo == null)
			return null;
		return getListaPeriodos(filtroAnoLectivo, null);
	}

	@OnAJAX("listaPeriodosLectivosAddDSD") public IJSONResponse getListaPeriodosLectivosAddDSD() throws DataSetException {
		// The period list follows the add form's selected year, so the dependent period field is
		// refreshed when the year changes.
		return getListaPeriodos(addConjAnoLectivo, null);
	}

	/**
	 * Localized label used by the view for the action that opens a set.
	 */
	public String getMessageAbrirConjunto() {
		return messages.get("abrirConjunto");
	}

	/**
	 * Returns only the new list item, ignoring the value passed in; callers append it with +=. The
	 * description is HTML-escaped, so "A & B" with id 42 becomes an item reading "A &amp; B (42)".
	 */
	private String getMessageConjuntoProcessadoSucesso(String sucessfullyProcessed, ConjuntoDsd record) {
		sucessfullyProcessed = "<li style=\"list-style-type: square\">" + StringEscapeUtils.escapeHtml(record.getDescricao()) + " (" + record.getId() + ")</li>";
		return sucessfullyProcessed;
	}

	/**
	 * Drops the "ORA-20000: " prefix and then cuts the text at the first remaining "ORA". A
	 * message like "ORA-20000: text ORA-…" becomes "text ". The item shows the escaped
	 * description, the set id and this message.
	 */
	private String getMessageFalhaProcessamentoConjunto(String failedProcesses, ConjuntoDsd record, String message) {
		message = message.replace("ORA-20000: ", "");
		Integer oraPos = message.indexOf("ORA");
		if (oraPos != -1) {
			message = message.substring(0, oraPos);
		}
		failedProcesses = "<li style=\"list-style-type: square\">" + StringEscapeUtils.escapeHtml(record.getDescricao()) + " (" + record.getId() + ") " + message + "</li>";
		return failedProcesses;
	}

	/**
	 * Builds the success header twice, as the icon's alt text and as visible text, in the form
	 * "<action> 3 <of a total of> 5 <sets>". The accumulated list items follow in a ul.
	 */
	private String getMessageTotalProcessados(String nomeMessageAccao, Integer total, Integer processed, String sucessfullyProcessed) {
		String log = "";
		log += "<p class=\"font110\">" + "<img width=\"35px\" class=\"floatLeft\" src=\"img/icon_warn_info.png\" alt=\"" + messages.get(nomeMessageAccao) + " " + processed + " "
				+ messages.get("conjuntosDeTotalDe") + " " + total + " " + messages.get("conjuntos")
				+ "\"/><span class=\"displayinlineblock leftPad10 paddingtop5 gray\">" + messages.get(nomeMessageAccao) + " " + processed + " " + messages.get("conjuntosDeTotalDe") + " " + total
				+ " " + messages.get("conjuntos") + "</span></p> <br />";
		log += "<ul class=\"marginleft20\">";
		log += sucessfullyProcessed;
		log += "</ul><br />";
		return log;
	}

	/**
	 * Failure header with a warning icon and the localized action text, followed by the
	 * accumulated failure items.
	 */
	private String getMessageTotalProcessoFalhou(String messageAccaoFalhou, String failedProcesses) {
		String log = "";
		log += "<p class=\"font110\">" + "<img width=\"35px\" class=\"floatLeft\" src=\"img/popup_warning.png\" alt=\"" + messages.get(messageAccaoFalhou) + "\"/>"
				+ "<span class=\"displayinlineblock leftPad10 paddingtop5 gra\">" + messages.get(messageAccaoFalhou) + "</span></p> <br />";
		log += "<ul class=\"marginleft20\">";
		log += failedProcesses;
		log += "</ul>";
		return log;
	}

	/**
	 * Devolve o número de USD que vão ser adicionadas automaticamente ao conjunto indicado.
	 */
	@OnAJAX("getNumberUSDToAdd") public String getNumberUSDToAdd() throws TooManyContextParamsException, MissingContextException, DataSetException, RuleGroupException, FlowException,
			NetpaUserPreferencesException, ConfigurationException {
		// The count comes from the rules object reached through the flow and is returned as text
		// for the AJAX caller.
		return getConjuntosFlow().getConjuntosRules().getNumberUSDCriarAutomaticamente(this.idConjunto) + "";
	}

	/**
	 * Grid of the USD requests belonging to the id in idConjunto, matched against the request's
	 * version id. It shows discipline, period, class, teacher, function, hours and state.
	 */
	@OnAJAX("pedidosalteracao") public JSONResponseDataSetGrid<PedidoAltUsd> getPedidosAlteracao() throws Exception {
		String[] fields = { "id", "objectivo", PedidoAltUsd.FK().turma().id().CODEDISCIP(), PedidoAltUsd.FK().turma().tableDiscip().DESCDISCIP(),
				PedidoAltUsd.FK().turma().tablePeriodolectivo().tablePeriodos().DESCPERIODO(), PedidoAltUsd.FK().turma().id().CODETURMA(),
				PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(), PedidoAltUsd.FK().tableFuncaoDoc().CODEFUNCAODOC(), PedidoAltUsd.FK().tableFuncaoDoc().DESCFUNCAODOC(),
				PedidoAltUsd.FK().turma().tableDiscip().CODEDISCIP(), PedidoAltUsd.FK().funcionariosByCdDocente().individuo().NAMECOMPLETO(), "descAgrupamento", "requisitos", "factorPond",
				PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(), PedidoAltUsd.FK().tableEstadoAltPedido().DESCESTADO(), "dataEstado",
				PedidoAltUsd.FK().turma().id().CODELECTIVO(), PedidoAltUsd.FK().turma().id().CODEDURACAO(), "codeDocTurma", "dataInicio", "dataFim", "numberHoraSemnl", "numberHoraAnual" };

		JSONResponseDataSetGrid<PedidoAltUsd> response = new JSONResponseDataSetGrid<PedidoAltUsd>(alratro.getWEBCSD().getPedidoAltUsdDataSet(), fields);
		// Extra columns are derived from the stored weekly and annual hour values.
		response.addCalculatedField("numberHoraSemnlCalc", new MinutesToHourCalcField("numberHoraSemnl"));
		response.addCalculatedField("numberHoraAnualCalc", new MinutesToHourCalcField("numberHoraAnual"));

		response.addJoin(PedidoAltUsd.FK().turma(), JoinType.NORMAL);
		response.addJoin(PedidoAltUsd.FK().turma().id(), JoinType.NORMAL);
		response.addJoin(PedidoAltUsd.FK().turma().tablePeriodolectivo(), JoinType.NORMAL);
		response.addJoin(PedidoAltUsd.FK().turma().tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
		// Outer joins keep requests with no teacher or no function in the grid, such as those
		// registered without a teacher by the creation processes.
		response.addJoin(PedidoAltUsd.FK().funcionariosByCdDocente().individuo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PedidoAltUsd.FK().funcionariosByCdDocente(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PedidoAltUsd.FK().tableFuncaoDoc(), JoinType.LEFT_OUTER_JOIN);

		// The filter is added before the null check returns, but a missing id returns no response
		// at all rather than an unfiltered grid.
		if (this.idConjunto != null) {
			response.addFilter(new Filter(PedidoAltUsd.FK().versaoConjuntoDsd().ID(), FilterType.EQUALS, idConjunto.toString()));
		} else {
			return null;
		}

		return response;
	}

	/**
	 * Built once per stage instance like the sets flow and used for deleting, registering and
	 * copying USD requests.
	 */
	private PedidosUSDFlow getPedidosFlow() throws TooManyContextParamsException, MissingContextException, FlowException, ConfigurationException, NetpaUserPreferencesException {
		if (pedidosUSDFlow == null) {
			pedidosUSDFlow = PedidosUSDFlow.getInstance(alratro, context, getFuncionarioUser());
		}
		return pedidosUSDFlow;
	}

	/**
	 * Base query for the sets grid: joins the version, state, requester, year and institution,
	 * then narrows by configuration, user and filters. Each filter is added only when its value is
	 * present. The value -1 means "all" for institution and state.
	 */
	private Query<ConjuntoDsd> getQuery() throws DataSetException, NetpaUserPreferencesException, IdentityManagerException, ConfigurationException {
		Query<ConjuntoDsd> query = alratro.getWEBCSD().getConjuntoDsdDataSet().query();
		query.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd().conjuntoDsd(), JoinType.NORMAL);
		query.addJoin(ConjuntoDsd.FK().tableLectivo(), JoinType.NORMAL);
		query.addJoin(ConjuntoDsd.FK().tableInstituic(), JoinType.NORMAL);
		query.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido(), JoinType.NORMAL);
		query.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd().funcionariosByUserPedido().individuo(), JoinType.NORMAL);
		query.addJoin(ConjuntoDsd.FK().versaoConjuntoDsd(), JoinType.NORMAL);

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			// Apenas colocar comsultas relativas apenas às instituições que o utilizador faz parte
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// With multi-institution on and no institutions for the user, "-1" makes the IN filter
			// match nothing, so the grid is empty.
			if (instituicoes == null) {
				instituicoes = "-1"; // Apenas para ficar a lista vazia
			}
			query.addFilter(new Filter(ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC(), FilterType.IN, instituicoes));
		}

		if (filtroAnoLectivo != null) {
			query.addFilter(new Filter(ConjuntoDsd.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroAnoLectivo));
		}
		if (filtroPeriodo != null) {
			// The period filter is a substring match, because a set's periodos can list several
			// periods.
			query.addFilter(new Filter("periodos", FilterType.LIKE, "%" + filtroPeriodo + "%"));
		}
		if (this.filtroInstituicao != null && NumberUtils.isNumber(filtroInstituicao.toString()) && !this.filtroInstituicao.equals(Integer.toString(-1))) {
			query.addFilter(new Filter(ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filtroInstituicao));
		}
		// The state filter is parsed as a long, so it must be numeric whenever it is present.
		if (this.filtroEstado != null && Long.parseLong(this.filtroEstado) != -1l) {
			query.addFilter(new Filter(ConjuntoDsd.FK().versaoConjuntoDsd().tableEstadoAltPedido().CODEESTADO(), FilterType.EQUALS, filtroEstado));
		}

		// Teachers, and users outside the management group, only see sets of disciplines they lead
		// in the filtered school year. Single quotes in the year are doubled before the year is
		// placed in the SQL literal.
		if (NetpaUserPreferences.getUserPreferences(context).isDocente() || !context.getSession().getUser().getGroupIDs().contains("gestao_distribuicao_servico_docente")) {
			query.addFilter(new Filter(
					FilterType.SQL,
					"this_.CD_DISCIPLINA IN (SELECT DR.CD_DISCIP\n"
							+ " FROM VWDISCIPLINA_REGENCIA DR\n"
							+ "where cd_docente = "
							+ NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario()
							+ "\n"
							+ "and CD_LECTIVO = '"
							+ (this.filtroAnoLectivo == null ? null : this.filtroAnoLectivo.replace("'", "''"))
							+ "'\n"
							+ ")"));
		}

		return query;
	}

	/**
	 * Carries out grid edits. DELETE removes a set's version, POST inserts a set, and PUT runs the
	 * flow step named by operacao. A GET passes the response through unchanged. On success the
	 * edited row is reloaded from the query; on failure the localized exception message is
	 * returned.
	 */
	private JSONResponseDataSetGrid<ConjuntoDsd> handleRestActions(JSONResponseDataSetGrid<ConjuntoDsd> response) throws Exception {
		// Realizar a ação associada ao tratamento da acção.
		if (!RESTAction.GET.equals(context.getRequest().getRestAction())) {
			// Starts as FAILED, so a PUT with an operation that matches nothing leaves a failure
			// without an exception, and no action response is set.
			FlowActionResult<VersaoConjuntoDsd> actionResult = new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.FAILED);
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			Long idVersao = null;
			Long id = null;
			// The row id and version id are read only when the body has a version id. A POST of a
			// new set therefore starts with both null.
			if (StringUtils.isNotBlank(params.get(ConjuntoDsd.FK().versaoConjuntoDsd().ID()))) {
				id = Long.valueOf(params.get("id"));
				idVersao = Long.valueOf(params.get(ConjuntoDsd.FK().versaoConjuntoDsd().ID()));
			}
			if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
				actionResult = getConjuntosFlow().eliminarConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivoNew);
			} else if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
				// Multi-select values arrive as JSON array text; removing brackets, quotes and
				// encoded quotes turns ["A","B"] into A,B for the flow.
				String periodos = params.get("periodos");
				periodos = periodos.replace("[", "");
				periodos = periodos.replace("]", "");
				periodos = periodos.replace("\"", "");
				periodos = periodos.replace("&#34;", "");

				String cursos = params.get("cursos");
				if (cursos != null) {
					cursos = cursos.replace("[", "");
					cursos = cursos.replace("]", "");
					cursos = cursos.replace("\"", "");
					cursos = cursos.replace("&#34;", "");
				}

				String departamentos = params.get("departamentos");
				if (departamentos != null) {
					departamentos = departamentos.replace("[", "");
					departamentos = departamentos.replace("]", "");
					departamentos = departamentos.replace("\"", "");
					departamentos = departamentos.replace("&#34;", "");
				}

				String areas = params.get("areas");
				if (areas != null) {
					areas = areas.replace("[", "");
					areas = areas.replace("]", "");
					areas = areas.replace("\"", "");
					areas = areas.replace("&#34;", "");
				}

				actionResult = getConjuntosFlow().inserirConjunto(params.get("descricao"),
						params.get(ConjuntoDsd.FK().tableInstituic().CODEINSTITUIC()), params.get(ConjuntoDsd.FK().tableLectivo().CODELECTIVO()), periodos,
						params.get(ConjuntoDsd.FK().versaoConjuntoDsd().OBSERVACOES()), getFuncionarioUser().getCodeFuncionario(), cursos, areas, departamentos);
				// The id of the inserted set is what lets the success branch reload and return the
				// new row.
				id = actionResult.getValue().getConjuntoDsd().getId();
			} else if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
				String motivo = params.get(ConjuntoDsd.FK().versaoConjuntoDsd().MOTIVO());
				// A blank reason becomes null and any other reason is trimmed, so whitespace-only
				// input counts as no reason.
				if (StringUtils.isBlank(motivo)) {
					motivo = null;
				} else {
					motivo = motivo.trim();
				}

				if (GestaoPedidos.DO_CONCLUIR.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().concluirConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				} else if (GestaoPedidos.DO_CANCELAR.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().cancelarConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				} else if (GestaoPedidos.DO_APROVAR.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().aprovarConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				} else if (GestaoPedidos.DO_NAOAPROVAR.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().naoAprovarConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				} else if (GestaoPedidos.DO_HOMOLOGAR.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().homologarConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				} else if (GestaoPedidos.DO_NAOHOMOLOGAR.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().naoHomologarConjunto(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				} else if (GestaoPedidos.DO_ABRIR_VERSAO.equalsIgnoreCase(operacao)) {
					actionResult = getConjuntosFlow().abrirVersao(getFuncionarioUser().getCodeFuncionario(), idVersao, motivo);
				}
			}

			// A failure with no exception sets no action response, and the grid answers as if
			// nothing was requested.
			if (actionResult.getResult() != FlowActionResults.SUCCESS) {
				if (actionResult.getException() != null) {
					actionResult.getException().printStackTrace();
					response.setActionResponse(new RESTfullResponse(HibernateUtil.getMessage(actionResult.getException(), context.getLanguage()).getMessage(), false, null));
				}
			} else {
				if (id != null) {
					// The changed row is read back through the grid's own query, so the client
					// receives it with every joined and calculated column.
					response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(id.toString())));
				}
			}
		}
		return response;
	}

	/**
	 * Batch-homologates the grid's sets whose version is in ESTADO_APROVADO, recording each result
	 * in the same HTML log format as approval.
	 */
	@OnAJAX("homologarConjuntosProcess") public ServerProcessResult homologarConjuntosPorUCProcess() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("motivo", motivoNew);

		// Só na primeira chamada: carrega os registos da grelha para o processo
		if (context.getSession().getAttribute(this.HOMOLOGAR_CONJUNTOS_PROCESS) == null) {
			context.getRequest().setRestAction(RESTAction.GET);
			params.putAll(context.getRequest().getParameters());
			params.put("records", getConjuntos().getRawData(context).getResults());
			params.put("stageInstance", this);
		}

		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				List<ConjuntoDsd> records = (List<ConjuntoDsd>) params.get("records");
				Integer total = records.size();
				Integer i = 0;
				Integer processed = 0;
				String sucessfullyProcessed = "";
				String failedProcesses = "";
				try {
					for (ConjuntoDsd record : records) {
						if (record.getVersaoConjuntoDsd().getTableEstadoAltPedido().getCodeEstado().equals(CSDConstants.ESTADO_APROVADO)) {
							try {

								FlowActionResult<VersaoConjuntoDsd> actionResult = null;

								// Each set is homologated with motivoNew from the stage field. A
								// failure is logged against that set and the loop continues.
								actionResult = getConjuntosFlow().homologarConjunto(getFuncionarioUser().getCodeFuncionario(), record.getVersaoConjuntoDsd().getId(), motivoNew);
								if (actionResult != null) {
									if (actionResult.getResult().equals(FlowActionResults.SUCCESS)) {
										sucessfullyProcessed += getMessageConjuntoProcessadoSucesso(sucessfullyProcessed, record);
										processed++;
									} else {
										String message = "";
										RuleException ruleException = null;
										ConditionRuleInvalidException conditionalRuleException = null;
										if (actionResult.getException() != null && actionResult.getException() instanceof RuleException) {
											ruleException = (RuleException) actionResult.getException();
											message = ruleException.getRule().getDescription();
										} else if (actionResult.getException() != null && actionResult.getException() instanceof ConditionRuleInvalidException) {
											conditionalRuleException = (ConditionRuleInvalidException) actionResult.getException();
											if (conditionalRuleException.getRule() != null && conditionalRuleException.getRule() != null) {
												message = conditionalRuleException.getRule().getDescription();
											}
											message = conditionalRuleException.getMessage();
										}
										if (ruleException != null) {
											message = ruleException.getRule().getDescription();
										}
										failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
									}
								}
							} catch (Exception e) {
								RuleException ruleException = null;
								if (e instanceof RuleException) {
									ruleException = (RuleException) e;
								}
								String message = e.getMessage();
								if (ruleException != null) {
									message = ruleException.getRule().getDescription();
								}
								failedProcesses += getMessageFalhaProcessamentoConjunto(failedProcesses, record, message);
							}
						}
						worker.notify("Executing...", ++i, total);
					}
					worker.setProcessEnded();
				} catch (Exception e) {
					worker.setProcessFailed();
					e.printStackTrace();
				}
				String log = "";
				if (processed != 0) {
					log += getMessageTotalProcessados("foramHomologados", total, processed, sucessfullyProcessed);
				}
				if (StringUtils.isNotEmpty(failedProcesses)) {
					log += getMessageTotalProcessoFalhou("naoFoiPossivelHomologar", failedProcesses);
				}
				if (StringUtils.isEmpty(log)) {
					log = messages.get("naoTemConjuntosHomologar");
				}

				worker.getResult().getProps().put("log", log);
			}
		}, context.getSession(), this.HOMOLOGAR_CONJUNTOS_PROCESS, params, true);

		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	/**
	 * Turns off legacy combos for this request. When per-unit sets are not configured, teachers
	 * are sent to their home stage.
	 */
	@Init public void init() throws ConfigurationException, NetpaUserPreferencesException {
		context.getRequest().addParameter("_legacyCombos", false);
		// Se os conjuntos por UC não estiverem configurados, redireciona para a difhome do docente
		if (!CSDConfiguration.getInstance().getConjuntosPorUC() && NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			context.redirectTo("difhomestage");
		}
	}

	/**
	 * Runs a single flow operation on one version as a background process. The idVersao, motivo
	 * and operacao values are copied into params. The flow calls, however, use the stage's
	 * idVersao field, while the reason and operation come from params. It runs under the approval
	 * process name.
	 */
	@OnAJAX("performAction") public ServerProcessResult performActionProcess() throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("motivo", motivoNew);
		params.put("idVersao", idVersao);
		params.put("operacao", operacao);

		GenericServerProcessWorker generServerProcessWorker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				FlowActionResult<VersaoConjuntoDsd> actionResult = new FlowActionResult<VersaoConjuntoDsd>(FlowActionResults.FAILED);
				Integer total = 0;
				Integer processed = 0;
				String sucessfullyProcessed = "";
				String failedProcesses = "";
				try {

					String motivo = StringUtils.toStringOrNull(params.get("motivo"));
					String operacao = StringUtils.toStringOrNull(params.get("operacao"));
					String idVersao = StringUtils.toStringOrNull(params.get("idVersao"));

					// A blank reason becomes null and any other reason is trimmed before it
					// reaches the flow.
					if (StringUtils.isBlank(motivo)) {
						motivo = null;
					} else {
						motivo = motivo.trim();
					}

					if (GestaoConjuntosDSD.DO_ELIMINAR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().eliminarConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_CONCLUIR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().concluirConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_CANCELAR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().cancelarConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_APROVAR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().aprovarConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_NAOAPROVAR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().naoAprovarConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_HOMOLOGAR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().homologarConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_NAOHOMOLOGAR.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().naoHomologarConjunto(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					} else if (GestaoPedidos.DO_ABRIR_VERSAO.equalsIgnoreCase(operacao)) {
						actionResult = getConjuntosFlow().abrirVersao(getFuncionarioUser().getCodeFuncionario(), GestaoConjuntosDSD.this.idVersao, motivo);
					}

					// A failed result with an exception adds its message, localized for "pt", to
					// the result's log lines. An unmatched operation leaves FAILED with no
					// exception and logs nothing.
					if (!actionResult.getResult().equals(FlowActionResults.SUCCESS)) {
						if (actionResult.getException() != null) {
							worker.getResult().getLogLines().add(HibernateUtil.getMessage(actionResult.getException(), "pt").getMessage());
						}
					}

					worker.setProcessEnded();
				} catch (Exception e) {
					// An exception thrown by the flow marks the process failed and exposes its
					// message under "log".
					worker.setProcessFailed();
					e.printStackTrace();
					worker.getResult().getProps().put("log", e.getMessage());
				}
			}
		}, context.getSession(), this.APROVAR_CONJUNTOS_PROCESS, params, true);

		return generServerProcessWorker.getResultAndCleanupAfterFinish();
	}

	public class IdConjuntoCalcField extends AbstractCalcField {

		/**
		 * Offers no ordering field, so the column cannot be sorted on a database field.
		 */
		@Override public String getOrderByField() {
			return null;
		}

		/**
		 * Returns null for every record and field id.
		 */
		@Override public String getValue(Object record, String calcFieldID) {
			return null;
		}

	}
}
