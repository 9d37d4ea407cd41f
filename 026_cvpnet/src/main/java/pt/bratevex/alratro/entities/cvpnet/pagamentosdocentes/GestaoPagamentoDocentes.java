/*
 * Manages teacher payments for the selected payment batch (Lote): it creates, approves, closes and
 * deletes payments, and it notifies teachers and course coordinators. A batch of type "A" gets
 * payments built from launched class summaries, and a batch of any other type gets payments built
 * from teaching-service (DSD) assignments. The long operations run through
 * GenericServerProcessWorker, each under its own session attribute, and each worker opens its own
 * transaction only when none is active. The form fields bound to listaPagamentosFiltros feed the
 * grid and combo queries, while the workers read the same filters from request parameters with
 * lower-case keys. execute sets filtroLote to a default batch, and getListaPagamentos and
 * getLoteDataUltimaAtualizacao need that value before they return data.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.MoneyFormater;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.AccaoMapaValidacaoCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.AccaoNotificarDocenteCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.DadosPagamentoCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.DescLote;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.HoraCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.InfoDocenteNotificarCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.PagamentoSumarioCalcField;
import pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields.PagamentoUnidadesCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.web_cvp.DetalhePagamentoDocente;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.LoteCurso;
import pt.bratevex.alratro.model.data.web_cvp.LoteDocente;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Gestão Pagamento Docentes", service = "GestaoPagamentoDocentesService")
@View(target = "cvpnet/pagamentosdocentes/gestaoPagamentoDocentes.jsp")
public class GestaoPagamentoDocentes extends AbstractLotesPagamentoDocentes {

	/**
	 * Course code from the filter form. It is passed to the payments list query, and the approve
	 * and close workers read it as request key filtrocodecurso.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected Long filtroCodeCurso;

	/**
	 * Discipline code. The workers read it as request key filtrocodedisicp, the lower-case form of
	 * this name, so the two must change together.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected Long filtroCodeDisicp;

	/**
	 * Teacher (employee) code. In getOpcoesFiltroDisciplina a non-null value is what switches on
	 * the teacher, year and period restrictions.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected Long filtroCodeDocente;

	/**
	 * Payment state code, one of C, P, A, N or F as offered by getFiltroEstados. When set, the
	 * grid gets an equality filter on codeEstado.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected String filtroCodeEstado;

	/**
	 * School-year code. It scopes the period and teacher combos to the chosen year.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected String filtroCodeLectivo;

	/**
	 * Period code. The discipline combo compares it with doc_turma's duration column, the same
	 * pairing that criarPagamentos uses in SQL (cd_periodo against cd_duracao).
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected String filtroCodePeriodo;


	/**
	 * Selected batch id, marked required on the form. When it is absent execute picks a default,
	 * and getListaPagamentos returns no grid until it is set.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros", constraints="required")
	protected Long filtroLote;


	/**
	 * Summary filter. COM keeps payments whose summary was launched within the batch period; any
	 * other value except -1 keeps the others; null or -1 applies no filter.
	 */
	@Parameter(linkToForm = "listaPagamentosFiltros")
	protected String filtroSumario;


	/**
	 * Deletes the selected batch in a worker stored under the session attribute apagarLoteWorker
	 * and returns that worker's result. A missing filtrolote key throws inside the executor's try,
	 * so it ends as a failed process instead of an exception to the caller.
	 */
	@OnAJAX("apagarLote")
	public ServerProcessResult apagarLote() throws Exception {
		/* Se o worker estiver a null, é inicializado. Se já estiver inicializado, o que importa são os parâmetros que já foram marcados aquando da sua criação */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		// Parameters are copied only while no worker exists yet. The stage instance and the
		// alratro handle are added because the executor sees only this map.
		if (context.getSession().getAttribute("apagarLoteWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("alratro", this.alratro);
		}
		// The session attribute name passed to getInstance must equal the one tested in the null
		// check above, or every call would refill the parameters for a different worker.
		ServerProcessResult x = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				/* Buscar o alratro criado como sessionVar */
				ISIGESInstance alratro = (ISIGESInstance) params.get("alratro");
				// Records whether a transaction was already open, so begin, commit and rollback
				// are issued only when this executor owns the transaction. An outer transaction is
				// left to whoever opened it.
				boolean wasActive = alratro.getSession().getTransaction().isActive();
				if (!wasActive)
					alratro.getSession().getTransaction().begin();

				try {

					String filtroLote = params.get("filtrolote").toString();

					alratro.getWEB_CVP().getLoteDataSet().delete(filtroLote);
					worker.setProcessEnded();
					// Both counts are fixed at 1 because exactly one batch is deleted. This gives
					// the result the same total and atualizadas keys as the other workers.
					worker.getResult().getProps().put("total", "1");
					worker.getResult().getProps().put("atualizadas", "1");

					if (!wasActive)
						alratro.getSession().getTransaction().commit();
				} catch (Exception e) {
					/* Tratar o erro a enviar de volta para o browser. */
					String errorMessage = e.getMessage();
					// Removes the exception-class prefix that wrapped messages carry before the
					// text goes into the HTML error message. For example, "java.lang.Exception: X"
					// becomes " X".
					if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
						errorMessage = errorMessage.replace("java.lang.Exception:", "");
					}
					// The BusinessException is logged with the worker and the parameter map as
					// context, and its message becomes the worker's action description.
					BusinessException be = new BusinessException("Erro a Eliminar lote pagamentos. <br /><br />" + errorMessage, e);
					be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
					// The failure is marked before the rollback, so the result already reports the
					// error if the rollback itself throws.
					worker.setProcessFailed();
					worker.setActionDescription(be.getMessage());

					if (!wasActive)
						alratro.getSession().getTransaction().rollback();
				}
			}

		}, context.getSession(), "apagarLoteWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return x;

	}


	/**
	 * Approves the payments that match the list filters and the batch, in a worker stored under
	 * aprovarPagamentosWorker. The candidate rows come from
	 * CVPRules.getListaPagamentosPorAprovarQuery and are passed to AprovarPagamentosProcessor
	 * through processList.
	 */
	@OnAJAX("aprovarPagamentos")
	public ServerProcessResult aprovarPagamentos() throws Exception {
		/* Se o worker estiver a null, é inicializado. Se já estiver inicializado, o que importa são os parâmetros que já foram marcados aquando da sua criação */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		if (context.getSession().getAttribute("aprovarPagamentosWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("alratro", this.alratro);
		}
		ServerProcessResult x = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				/* Buscar o alratro criado como sessionVar */
				ISIGESInstance alratro = (ISIGESInstance) params.get("alratro");
				boolean wasActive = alratro.getSession().getTransaction().isActive();
				if (!wasActive)
					alratro.getSession().getTransaction().begin();

				try {

					// Filters are read from lower-case request keys. A blank or non-numeric value
					// for a Long key makes new Long throw NumberFormatException, which the catch
					// reports as a failed process.
					String codeLectivo = params.get("filtrocodelectivo") != null ? params.get("filtrocodelectivo").toString(): null;
					Long codeCurso = params.get("filtrocodecurso") != null ? new Long(params.get("filtrocodecurso").toString()) : null;
					Long codeDiscip = params.get("filtrocodedisicp") != null ? new Long(params.get("filtrocodedisicp").toString()) : null;
					Long filtroCodeDocente = params.get("filtrocodedocente") != null ? new Long(params.get("filtrocodedocente").toString()) : null;
					String filtroCodePeriodo = params.get("filtrocodeperiodo") != null ? params.get("filtrocodeperiodo").toString() : null;
					Long filtroLote = params.get("filtrolote") != null ? new Long(params.get("filtrolote").toString()) : null;

					Query<PagamentoDocente> pagamentosQuery =
							CVPRules.getInstance(alratro).getListaPagamentosPorAprovarQuery(codeCurso,codeDiscip,codeLectivo,filtroCodeDocente,filtroCodePeriodo, filtroLote);


					// Counting first gives the processor a known total for progress. With zero
					// rows processList is skipped and the worker is ended here; otherwise this
					// method never ends the worker itself.
					Long total = pagamentosQuery.count();
					Integer atualizadas = 0;
					// atualizadas is an immutable Integer passed by value, so the number of
					// updated payments is read back from processor.getAtualizadas() and not from
					// the local variable.
					AprovarPagamentosProcessor processor = new AprovarPagamentosProcessor(alratro, worker, total, atualizadas);
					if (total!=0l)
						pagamentosQuery.processList(processor);
					else
						worker.setProcessEnded();

					worker.getResult().getProps().put("total", total.toString());
					worker.getResult().getProps().put("atualizadas", processor.getAtualizadas().toString());

					// The commit runs after the result properties are filled and inside the try,
					// so a commit failure is caught and reported like any other error.
					if(!wasActive)
						alratro.getSession().getTransaction().commit();

				} catch (Exception e) {
					/* Tratar o erro a enviar de volta para o browser. */
					String errorMessage = e.getMessage();
					if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
						errorMessage = errorMessage.replace("java.lang.Exception:", "");
					}
					BusinessException be = new BusinessException("Erro a apagar pagamentos. <br /><br />" + errorMessage, e);
					be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
					worker.setProcessFailed();
					worker.setActionDescription(be.getMessage());

					if (!wasActive)
						alratro.getSession().getTransaction().rollback();
				}
			}

		}, context.getSession(), "aprovarPagamentosWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return x;

	}

	/**
	 * Creates or refreshes the payments of the selected batch in a worker stored under
	 * criarPagamentosWorker. For type "A" it reads launched class summaries, and for any other
	 * type it reads teaching-service assignments. In both cases it then stamps the batch's update
	 * date and returns total, atualizadas and criacaolote.
	 */
	@OnAJAX("criarPagamentos")
	public ServerProcessResult criarPagamentos() throws Exception {
		/* Se o worker estiver a null, é inicializado. Se já estiver inicializado, o que importa são os parâmetros que já foram marcados aquando da sua criação */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		if (context.getSession().getAttribute("criarPagamentosWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("alratro", this.alratro);
		}
		ServerProcessResult x = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				/* Buscar o alratro criado como sessionVar */
				ISIGESInstance alratro = (ISIGESInstance) params.get("alratro");
				boolean wasActive = alratro.getSession().getTransaction().isActive();
				if (!wasActive)
					alratro.getSession().getTransaction().begin();

				try {

					// filtrolote is mandatory. criacaolote is optional and is only passed back
					// unchanged in the result properties.
					String idLote = params.get("filtrolote").toString();
					String criacaolote = null;
					if (params.get("criacaolote") != null)
						criacaolote = params.get("criacaolote").toString();

					// A null lote would make the getTipo call throw, and the catch reports that as
					// a failure.
					Lote lote = (Lote) alratro.getWEB_CVP().getLoteDataSet().get(idLote);


					Long total = 0l;
					Integer atualizadas = 0;

					/* criação de pagamentos de aulas */
					if ("A".equals(lote.getTipo())) {

						// Distinct projection of class occurrences with these fields: year,
						// period, teacher code and name, occupation date, and the summary's id,
						// number, type and start and end hours. These are the projected fields
						// that PagamentoDocenteProcessors works on.
						Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query();
						query.setDistinct(true);

						query.addField(DetalheAula.FK().turma().tablePeriodolectivo().tableLectivo().CODELECTIVO());
						query.addField(DetalheAula.FK().turma().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
						query.addField(DetalheAula.FK().funcionarios().CODEFUNCIONARIO());
						query.addField(DetalheAula.FK().funcionarios().individuo().NOME());
						query.addField(DetalheAula.FK().id().DATEOCUPACAO());

						query.addField(DetalheAula.FK().sumariosAulas().CODESUMARIO());
						query.addField(DetalheAula.FK().sumariosAulas().NUMEROAULA());
						query.addField(DetalheAula.FK().sumariosAulas().tableTipoAulaSum().CODETIPO());
						query.addField(DetalheAula.FK().sumariosAulas().HORAINICIAL());
						query.addField(DetalheAula.FK().sumariosAulas().HORAFINAL());

						// Only summaries in the launched state count toward payment.
						query.equals(DetalheAula.FK().sumariosAulas().tableStasumarios().CODESTASUM(), SMDConstants.STATUS_SUMARIO_LANCADO.toString());

						// Restricts classes to (year, period, discipline, teacher) tuples whose
						// doc_turma row has remuneravel = 'S' and forma_obt_remuneracao null or
						// 'S'. doc_turma's cd_duracao column is matched against the class's
						// cd_periodo.
						String sqlFilter = "(this_.cd_lectivo,this_.cd_periodo,this_.cd_discip,this_.cd_docente) in  (select cd_lectivo,cd_duracao,cd_discip,cd_docente from doc_turma where remuneravel = 'S' and (forma_obt_remuneracao is null or forma_obt_remuneracao = 'S'))" ;
						// Both bounds are whole days and inclusive, because trunc drops the time
						// of the state change. For a batch ending on day D, a summary launched on
						// D at 18:00 is included. The formatted dates are concatenated into the
						// SQL and must parse under the dd-mm-yyyy mask.
						sqlFilter = sqlFilter + " and trunc({alias}.dt_alteracao_estado) >= to_date('" + DateUtils.simpleDateToString(lote.getDateInicio()) +"', 'dd-mm-yyyy') ";
						sqlFilter = sqlFilter + " and trunc({alias}.dt_alteracao_estado) <= to_date('" + DateUtils.simpleDateToString(lote.getDateFim()) +"', 'dd-mm-yyyy') ";

						// The {alias} placeholder is tied to the sumariosAulas association given
						// as the third argument, so dt_alteracao_estado is the summary's
						// state-change date.
						query.addFilter(new Filter(FilterType.SQL, sqlFilter, DetalheAula.FK().sumariosAulas()));

						// total drives the processor's progress. When it is zero no processor is
						// created and atualizadas stays 0.
						total = query.count();
						atualizadas = 0;
						if (total>0) {
							PagamentoDocenteProcessors pagamentoDocenteProcessors = new PagamentoDocenteProcessors(alratro, worker, total, lote);
							query.processList(pagamentoDocenteProcessors);
							atualizadas=pagamentoDocenteProcessors.getAtualizadas();
						}
					} else {
						/* criação de pagamentos de dsds */

						Query<DocTurma> query = alratro.getCSD().getDocTurmaDataSet().query();
						// DSD branch. It joins the teaching function and the teacher's person
						// record, then keeps remunerable assignments (remuneravel = 'S') whose
						// formaObtRemuneracao is 'U' or null, whereas the class branch accepts 'S'
						// or null.
						query.addJoin(DocTurma.FK().tableFuncaoDoc(),JoinType.NORMAL);
						query.addJoin(DocTurma.FK().funcionarios().individuo(),JoinType.NORMAL);
						query.equals("remuneravel", "S");
						// filterSet with OR groups the two conditions, giving (formaObtRemuneracao
						// = 'U' or formaObtRemuneracao is null) next to the remuneravel condition.
						query.filterSet(ConditionOperator.OR).equals("formaObtRemuneracao", "U").isNull("formaObtRemuneracao");
						// An assignment qualifies when its association end date, truncated to the
						// day, lies between the batch's start and end dates inclusive. Here the
						// mask is dd/mm/yyyy.
						String sqlFilter = " trunc(data_final_associacao) between to_date('" + DateUtils.simpleDateToString(lote.getDateInicio()) + "', 'dd/mm/yyyy')  and to_date('"+ DateUtils.simpleDateToString(lote.getDateFim()) +"', 'dd/mm/yyyy') ";
						query.addFilter(new Filter(FilterType.SQL, sqlFilter));


						total = query.count();
						atualizadas = 0;
						if (total>0) {
							PagamentoDSDProcessors pagamentoDocenteProcessors = new PagamentoDSDProcessors(alratro, worker, total, lote);
							query.processList(pagamentoDocenteProcessors);
							atualizadas=pagamentoDocenteProcessors.getAtualizadas();
						}
					}
					// The worker is ended here for both branches, after the processors have run.
					// The batch's update date is set only on this success path and is saved in the
					// same transaction, so a rollback by this executor also discards it.
					worker.setProcessEnded();
					lote.setDateAtualizacaoPagamentos(new Date());

					alratro.getWEB_CVP().getLoteDataSet().update(lote);

					worker.getResult().getProps().put("atualizadas", atualizadas.toString());
					worker.getResult().getProps().put("total", total.toString());
					// criacaolote may be null and is stored as it is.
					worker.getResult().getProps().put("criacaolote", criacaolote);

					if(!wasActive)
						alratro.getSession().getTransaction().commit();

				} catch (Exception e) {
					/* Tratar o erro a enviar de volta para o browser. */
					String errorMessage = e.getMessage();
					if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
						errorMessage = errorMessage.replace("java.lang.Exception:", "");
					}
					BusinessException be = new BusinessException("Erro a criar/atualizar pagamentos dos docentes. <br /><br />" + errorMessage, e);
					be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
					worker.setProcessFailed();
					worker.setActionDescription(be.getMessage());

					if (!wasActive)
						alratro.getSession().getTransaction().rollback();
				}
			}

		}, context.getSession(), "criarPagamentosWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return x;

	}

	/**
	 * Chooses the batch for the page. It uses the one named by filtroLote or, when none is given,
	 * the single value of a query sorted by id descending, and it copies that id back into
	 * filtroLote for the AJAX handlers that need a batch. With no batches at all, lote and
	 * filtroLote stay null and the stage result lote is null.
	 */
	@Execute
	public void execute() throws MissingContextException, DataSetException, RuleGroupException {

		Lote lote = null;
		if (filtroLote == null) {
			lote = (Lote) alratro.getWEB_CVP().getLoteDataSet().query().sortBy("id", SortMode.DESCENDING).getQuery().singleValue();
			if (lote!=null) {
				this.filtroLote = lote.getId();
			}
		} else {
			lote = (Lote) alratro.getWEB_CVP().getLoteDataSet().get(filtroLote.toString());
		}
		context.addStageResult("lote", lote);
	}

	/**
	 * Asks CVPRules whether coordinators were already notified for the batch, year and teacher
	 * taken from the request keys. The teacher code stays a String here, unlike the Long that the
	 * workers use.
	 */
	@OnAJAX("existemCoordenadoresNotificados")
	public Boolean existemCoordenadoresNotificados() throws MissingContextException, DataSetException, RuleGroupException {

		Map<String, Object> params = context.getRequest().getParameters();

		Long filtroLote = params.get("filtrolote") != null ? new Long(params.get("filtrolote").toString()) : null;
		String codeLectivo = params.get("filtrocodelectivo") != null ? params.get("filtrocodelectivo").toString(): null;
		String codeDocente = params.get("filtrocodedocente") != null ? params.get("filtrocodedocente").toString() : null;

		return (Boolean)CVPRules.getInstance(alratro).existemCoordenadoresNotificados(codeLectivo, filtroLote, codeDocente).getResult();

	}

	/**
	 * Same lookup as existemCoordenadoresNotificados, but for teachers. There is no catch here, so
	 * a non-numeric filtrolote throws NumberFormatException straight to the caller.
	 */
	@OnAJAX("existemDocentesNotificados")
	public Boolean existemDocentesNotificados() throws MissingContextException, DataSetException, RuleGroupException {
		Map<String, Object> params = context.getRequest().getParameters();

		Long filtroLote = params.get("filtrolote") != null ? new Long(params.get("filtrolote").toString()) : null;
		String codeLectivo = params.get("filtrocodelectivo") != null ? params.get("filtrocodelectivo").toString(): null;
		String codeDocente = params.get("filtrocodedocente") != null ? params.get("filtrocodedocente").toString() : null;

		return (Boolean)CVPRules.getInstance(alratro).existemDocentesNotificados(codeLectivo, filtroLote, codeDocente).getResult();
	}

	/**
	 * Closes the payments that match the filters, using CVPRules.getListaPagamentosPorFecharQuery
	 * and FecharPagamentosProcessor, in a worker stored under fecharPagamentosWorker. Parameter
	 * parsing, counting, zero-row handling and transaction ownership follow aprovarPagamentos step
	 * for step.
	 */
	@OnAJAX("fecharPagamentos")
	public ServerProcessResult fecharPagamentos() throws Exception {
		/* Se o worker estiver a null, é inicializado. Se já estiver inicializado, o que importa são os parâmetros que já foram marcados aquando da sua criação */

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		if (context.getSession().getAttribute("fecharPagamentosWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("alratro", this.alratro);
		}
		ServerProcessResult x = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				/* Buscar o alratro criado como sessionVar */
				ISIGESInstance alratro = (ISIGESInstance) params.get("alratro");
				boolean wasActive = alratro.getSession().getTransaction().isActive();
				if (!wasActive)
					alratro.getSession().getTransaction().begin();

				try {

					String codeLectivo = params.get("filtrocodelectivo") != null ? params.get("filtrocodelectivo").toString(): null;
					Long codeCurso = params.get("filtrocodecurso") != null ? new Long(params.get("filtrocodecurso").toString()) : null;
					Long codeDiscip = params.get("filtrocodedisicp") != null ? new Long(params.get("filtrocodedisicp").toString()) : null;
					Long filtroCodeDocente = params.get("filtrocodedocente") != null ? new Long(params.get("filtrocodedocente").toString()) : null;
					String filtroCodePeriodo = params.get("filtrocodeperiodo") != null ? params.get("filtrocodeperiodo").toString() : null;
					Long filtroLote = params.get("filtrolote") != null ? new Long(params.get("filtrolote").toString()) : null;

					Query<PagamentoDocente> pagamentosQuery =
							CVPRules.getInstance(alratro).getListaPagamentosPorFecharQuery(codeCurso,codeDiscip,codeLectivo,filtroCodeDocente,filtroCodePeriodo, filtroLote);

					Long total = pagamentosQuery.count();
					Integer atualizadas = 0;
					FecharPagamentosProcessor processor = new FecharPagamentosProcessor(alratro, worker, total, atualizadas);
					// With zero payments to close the worker ends at once, and both total and
					// atualizadas report 0.
					if (total!=0l)
						pagamentosQuery.processList(processor);
					else
						worker.setProcessEnded();

					worker.getResult().getProps().put("total", total.toString());
					worker.getResult().getProps().put("atualizadas", processor.getAtualizadas().toString());

					if(!wasActive)
						alratro.getSession().getTransaction().commit();

				} catch (Exception e) {
					/* Tratar o erro a enviar de volta para o browser. */
					String errorMessage = e.getMessage();
					if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
						errorMessage = errorMessage.replace("java.lang.Exception:", "");
					}
					BusinessException be = new BusinessException("Erro a fechar pagamentos. <br /><br />" + errorMessage, e);
					be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
					worker.setProcessFailed();
					worker.setActionDescription(be.getMessage());

					if (!wasActive)
						alratro.getSession().getTransaction().rollback();
				}
			}

		}, context.getSession(), "fecharPagamentosWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return x;
	}

	/**
	 * Builds the school-year combo from every TableLectivo row, newest code first. The
	 * LinkedHashMap keeps that descending order in the response, and each label comes from
	 * ALRATROStoredProcedures.getAnoLectivoDescription.
	 */
	@OnAJAX("filtroAnosLectivos")
	public IJSONResponse getFiltroAnosLectivos() throws Exception {

		JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", this.context);

		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();

		for (TableLectivo lectivo : query.asList()) {
			result.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}
		response.setRecords(result);

		return response;
	}

	/**
	 * Fixed list of the five payment states, with labels from the stage messages estadoC to
	 * estadoF. Insertion order C, P, A, N, F is kept by the LinkedHashMap, and these are the same
	 * letters that notificarCoordenadores filters on.
	 */
	@OnAJAX("filtroEstados")
	public IJSONResponse getFiltroEstados() throws Exception {

		JSONResponseComboBox response = new JSONResponseComboBox("estados", context);
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();

		result.put("C", this.stageMessages.get("estadoC"));
		result.put("P", this.stageMessages.get("estadoP"));
		result.put("A", this.stageMessages.get("estadoA"));
		result.put("N", this.stageMessages.get("estadoN"));
		result.put("F", this.stageMessages.get("estadoF"));

		response.setRecords(result);
		return response;
	}

	@OnAJAX("filtroPeriodos")
	public IJSONResponse getFiltroPeriodos() throws Exception {
		// Periods of the chosen year that are flagged public (CODEPUBLICO = S), sorted by period
		// code and labelled by descPeriodo.
		@SuppressWarnings({ "rawtypes", "unchecked" })
		JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox(this.alratro.getALRATRO().getTablePeriodosDataSet(), "descPeriodo");

		Query<TablePeriodos> query = alratro.getALRATRO().getTablePeriodosDataSet().query();

		query.equals(TablePeriodos.FK().tablePeriodolectivos().CODEPUBLICO(), "S");
		query.equals(TablePeriodos.FK().tablePeriodolectivos().tableLectivo().CODELECTIVO(), this.filtroCodeLectivo);
		query.sortBy("codePeriodo");

		response.setQuery(query);
		return response;
	}

	/**
	 * HTML legend that pairs the positive icon with the comSumario message and the warning icon
	 * with semSumario. These are the same icons and labels that getOpcoesFiltroSumario attaches to
	 * COM and SEM.
	 */
	public String getLegendaSinalizacao() {

		return "<img width=\"16px\" src=\"img/positive.png\" alt=\"" + this.stageMessages.get("comSumario") + "\" title=\"" + this.stageMessages.get("comSumario") + "\"> " + this.stageMessages.get("comSumario")
		+ " "
		+ "<img width=\"16px\" src=\"img/popup_warning.png\" alt=\"" + this.stageMessages.get("semSumario") + "\" title=\"" + this.stageMessages.get("semSumario") + "\"> " + this.stageMessages.get("semSumario")
		+ " ";
	}

	/**
	 * Grid of the batch's teachers for notification, sorted by name, with a teacher-info column
	 * and an action column. It returns null when the request has no filtrolote. Teacher and scope
	 * are passed to the rule as null here, whereas notificarDocentes passes the request's values.
	 */
	@OnAJAX("listaDocentesNotificar")
	public IJSONResponse getListaDocentesNotificar() throws Exception {
		String[] fields = new String[] {
				LoteDocente.FK().funcionarios().CODEFUNCIONARIO(),
				LoteDocente.FK().funcionarios().individuo().NOME()
		};
		JSONResponseDataSetGrid<LoteDocente> response = new JSONResponseDataSetGrid<LoteDocente>(this.alratro.getWEB_CVP().getLoteDocenteDataSet(), fields);

		/* Preencher parametros requeridos */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.putAll(context.getRequest().getParameters());

		// Obter o lote
		Long idLote = paramsForProcess.get("filtrolote") != null ? new Long(paramsForProcess.get("filtrolote").toString()) : null;

		if (idLote == null) {
			return null;
		}

		response.setQuery((Query) CVPRules.getInstance(alratro).getListaDocentesNotificarQuery(idLote, null, null).getResult());

		response.addCalculatedField("infoDocenteCalc", new InfoDocenteNotificarCalcField(this.context.getSession()));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, LoteDocente.FK().funcionarios().individuo().NOME()));
		response.addCalculatedField("accaoCalcField", new AccaoNotificarDocenteCalcField(this.stageMessages, this.context));

		return response;
	}

	/**
	 * Builds the payments grid for the selected batch. The columns, calculated fields and join
	 * depend on whether the batch type is "A" (class payments) or not (DSD payments); then the
	 * rule query, the state and summary filters and delete handling are added. It returns null
	 * without a batch and, under multi-institution mode, for an employee with no institutions.
	 */
	@OnAJAX("listaPagamentos")
	public IJSONResponse getListaPagamentos() throws Exception {

		if (filtroLote == null) {
			return null;
		}

		String instituicFuncionario = "";

		// Under multi-institution mode, an employee user whose institution list is empty gets no
		// grid at all.
		if (NetpaUserPreferences.getUserPreferences(context).isFuncionario() && NetpaConfiguration.getInstance().getMultiInstituicaoActiva()){

			instituicFuncionario = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();

			if (StringUtils.isEmpty(instituicFuncionario))
				return null;
		}

		Lote lote = (Lote) alratro.getWEB_CVP().getLoteDataSet().get(this.filtroLote.toString());

		// Fields shared by both batch types frame the type-specific ones, so each type keeps a
		// fixed column order.
		ArrayList<String> fields = new ArrayList<String>();
		fields.add("id");
		fields.add(PagamentoDocente.FK().tableLectivo().CODELECTIVO());
		fields.add(PagamentoDocente.FK().tablePeriodos().DESCPERIODO());


		// Class batches show the class date, and DSD batches show the assignment's start and end
		// dates instead.
		if ("A".equals(lote.getTipo())) {
			fields.add(PagamentoDocente.FK().pagamentoAulas().DATEAULA());
		} else {
			fields.add(PagamentoDocente.FK().pagamentoDsds().DATEINICIODSD());
			fields.add(PagamentoDocente.FK().pagamentoDsds().DATEFIMDSD());
		}

		fields.add(PagamentoDocente.FK().funcionarios().CODEFUNCIONARIO());
		fields.add(PagamentoDocente.FK().funcionarios().individuo().NOME());
		if ("A".equals(lote.getTipo())) {
			fields.add(PagamentoDocente.FK().pagamentoAulas().CODESUMARIO());
			fields.add(PagamentoDocente.FK().pagamentoAulas().NUMBERAULA());
			fields.add(PagamentoDocente.FK().pagamentoAulas().tableTipoAulaSum().DESCTIPO());
		} else {
			fields.add(PagamentoDocente.FK().pagamentoDsds().CODETURMA());
			fields.add(PagamentoDocente.FK().pagamentoDsds().tableFuncaoDoc().CODEFUNCAODOC());
			fields.add(PagamentoDocente.FK().pagamentoDsds().tableFuncaoDoc().DESCFUNCAODOC());
		}
		fields.add("valorUnidade");
		fields.add("valorTotal");
		fields.add("obsCalcValor");
		fields.add("codeEstado");
		fields.add("dateEstado");
		fields.add("dateCriacao");

		// The array is sized from the list, so toArray fills it in place.
		String[] fieldsArray = new String[fields.size()];
		JSONResponseDataSetGrid<PagamentoDocente> response = new JSONResponseDataSetGrid<PagamentoDocente>(this.alratro.getWEB_CVP().getPagamentoDocenteDataSet(), fields.toArray(fieldsArray));

		response.addCalculatedField("unidadesCalcField", new PagamentoUnidadesCalcField(this.stageMessages));

		// Summary and hour columns and the join to pagamentoAulas apply only to class batches. A
		// left outer join keeps payments with no matching detail row, and DSD batches join
		// pagamentoDsds the same way.
		if ("A".equals(lote.getTipo())) {
			PagamentoSumarioCalcField pagamentoSumariosCalcField = new PagamentoSumarioCalcField(this.stageMessages, alratro);
			response.addCalculatedField("sumarioCalcField", pagamentoSumariosCalcField);
			response.addCalculatedField("horaCalcField", new HoraCalcField(this.context));
			response.addJoin(PagamentoDocente.FK().pagamentoAulas(), JoinType.LEFT_OUTER_JOIN);
		} else {
			response.addJoin(PagamentoDocente.FK().pagamentoDsds(), JoinType.LEFT_OUTER_JOIN);
		}

		// One DadosPagamentoCalcField instance serves both the course column and the discipline
		// column.
		DadosPagamentoCalcField dadosPagamentoCalcField = new DadosPagamentoCalcField(this.stageMessages, alratro);
		response.addCalculatedField("cursosCalcField", dadosPagamentoCalcField);
		response.addCalculatedField("disciplinaCalcField", dadosPagamentoCalcField);

		response.addCalculatedField("infoDocenteCalc", new InfoDocenteCalcField(this.context.getSession()));
		response.addCalculatedField("estadoCalc", new EstadoCalcField(this.stageMessages));
		response.addCalculatedField("valorUnidadeCalc", new MoneyFormater("valorUnidade", "###.00", " Eur"));
		response.addCalculatedField("valorTotalCalc", new MoneyFormater("valorTotal", "###.00", " Eur"));


		response.getFieldsToExcludeFromExport();

		// The base rows come from CVPRules.getListaPagamentosQuery with the form filters. The
		// state and summary filters below are added on top by the grid.
		response.setQuery((Query) CVPRules.getInstance(alratro).getListaPagamentosQuery(filtroCodeCurso, filtroCodeDisicp, filtroCodeLectivo, filtroCodeDocente, filtroCodePeriodo, filtroLote).getResult());

		if (this.filtroCodeEstado != null) {
			response.addFilter(new Filter("codeEstado", FilterType.EQUALS, this.filtroCodeEstado));
		}

		// -1 is the "no choice" value, so -1 and null both skip the summary filter.
		if (this.filtroSumario != null && !"-1".equals(this.filtroSumario)) {

			// Subquery of launched summaries whose state-change day falls between the batch's
			// dt_inicio and dt_fim. {alias} is tied to the lote association, so those dates are
			// the payment's batch dates. COM keeps payments whose cd_sumario is in this set, and
			// any other value, such as SEM, keeps those not in it.
			String filter = "(select cd_sumario from sumarios_aulas where cd_estado = " + SMDConstants.STATUS_SUMARIO_LANCADO +
					" and trunc(dt_alteracao_estado) between trunc({alias}.dt_inicio) and trunc({alias}.dt_fim) ) ";

			if ("COM".equalsIgnoreCase(this.filtroSumario)) {

				response.addFilter(new Filter(FilterType.SQL, "cd_sumario in " + filter, PagamentoDocente.FK().lote()));
			} else {
				response.addFilter(new Filter(FilterType.SQL, "cd_sumario not in " + filter, PagamentoDocente.FK().lote()));
			}
		}


		/* HANDLE REST REQUEST FOR jqxgrid external crud */
		response.setHandleRESTActions(true, false, false, true, null);
		// On a DELETE from the grid, the payment id is read from the JSON body and removed through
		// CVPRules.apagaPagamentoDocente. Success answers true; a failure with an exception
		// answers its message, localized by HibernateUtil for the request language; any other
		// failure answers false. Without an id no action response is set.
		if (this.context.getRequest().getRestAction() == RESTAction.DELETE) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			String pagamentoDocenteId = params.get("id");
			if (pagamentoDocenteId != null) {

				RuleResult<Boolean> result = CVPRules.getInstance(alratro).apagaPagamentoDocente(pagamentoDocenteId);
				if (result.isSuccess())
					response.setActionResponse(new RESTfullResponse(true, null));
				else if (result.getException() != null) {
					response.setActionResponse(new RESTfullResponse(HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage(), false, null));
				} else
					response.setActionResponse(new RESTfullResponse(false, null));
			}
		}
		return response;
	}

	/**
	 * Returns the batch's last payment-update date, as stamped by criarPagamentos and formatted by
	 * DateUtils. A single space stands for "no batch" or "no date yet".
	 */
	@OnAJAX("loteDataUltimaAtualizacao")
	public String getLoteDataUltimaAtualizacao() throws DataSetException {
		String result = " ";
		if (filtroLote != null) {
			Lote lote = (Lote) alratro.getWEB_CVP().getLoteDataSet().get(this.filtroLote.toString());
			if (lote != null && lote.getDateAtualizacaoPagamentos()!=null) {
				result = DateUtils.simpleDateToString(lote.getDateAtualizacaoPagamentos());
			}
		}
		return result;
	}

	/**
	 * Grid of the courses that have payment details in the batch, sorted by course name, each with
	 * an action column. It returns null without filtrolote, while a missing year is passed on as
	 * null. Course code and batch id are the pair that imprimeMapaValidacaoCurso uses to look up a
	 * LoteCurso.
	 */
	@OnAJAX("mapaValidacaoCursos")
	public IJSONResponse getMapaValidacaoCursos() throws Exception {
		String[] fields = new String[] {
				DetalhePagamentoDocente.FK().cursos().CODECURSO(),
				DetalhePagamentoDocente.FK().cursos().NAMECURSO(),
				DetalhePagamentoDocente.FK().pagamentoDocente().lote().ID()
		};
		JSONResponseDataSetGrid<DetalhePagamentoDocente> response = new JSONResponseDataSetGrid<DetalhePagamentoDocente>(this.alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet(), fields);


		/* Preencher parametros requeridos */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.putAll(context.getRequest().getParameters());

		String codeLectivo = paramsForProcess.get("filtrocodelectivo") != null ? paramsForProcess.get("filtrocodelectivo").toString() : null;
		String idLote = paramsForProcess.get("filtrolote") != null ? paramsForProcess.get("filtrolote").toString() : null;

		if (idLote == null) {
			return null;
		}

		response.setQuery((Query) CVPRules.getInstance(alratro).getListaDetalhesPagamentosQuery(null, codeLectivo, null, new Long(idLote)).getResult());

		response.addDefaultSort(new Sort(SortMode.ASCENDING, DetalhePagamentoDocente.FK().cursos().NAMECURSO()));

		response.addCalculatedField("accaoCalcField", new AccaoMapaValidacaoCalcField(this.stageMessages, this.context));

		return response;
	}

	@OnAJAX("opcoesCursos")
	public IJSONResponse getOpcoesFiltroCurso() throws NetpaUserPreferencesException, Exception {

		// Course combo keyed by codeCurso, labelled by nameCurso and limited to public courses.
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(this.alratro.getCSE().getCursosDataSet(), "nameCurso", true);
		response.setKeyField("codeCurso");

		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		return response;
	}

	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws HibernateException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, FlowException, ParseException, ALRATROException, Exception {

		// Discipline combo of distinct public disciplines keyed by codeDiscip. Only when a teacher
		// is chosen is it narrowed to that teacher's doc_turma disciplines, and then further by
		// year and by period (matched to doc_turma's duration column) when those are set. With no
		// teacher, every public discipline is listed.
		Query<TableDiscip> queryDiscip = alratro.getCSE().getTableDiscipDataSet().query();
		queryDiscip.addField("descDiscip");
		queryDiscip.addField("codeDiscip");
		queryDiscip.setDistinct(true);
		queryDiscip.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));

		JSONResponseDataSetComboBox<TableDiscip> response =
				new JSONResponseDataSetComboBox<TableDiscip>(this.alratro.getCSE().getTableDiscipDataSet(), "descDiscip", true);

		if (filtroCodeDocente != null) {
			if (filtroCodeDocente != null)
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, filtroCodeDocente.toString()));
			else
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario()));

			if (filtroCodeLectivo != null)
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().id().CODELECTIVO(), FilterType.EQUALS, filtroCodeLectivo));

			if (filtroCodePeriodo != null)
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().id().CODEDURACAO(), FilterType.EQUALS, filtroCodePeriodo));
		}

		response.setQuery(queryDiscip);
		response.setKeyField("codeDiscip");
		return response;
	}

	@OnAJAX("opcoesFiltroDocente")
	public IJSONResponse getOpcoesFiltroDocente() throws MissingContextException, DataSetException, RuleGroupException {
		// Teacher combo: active employees who have a doc_turma row in the chosen year, keyed by
		// codeFuncionario and labelled by full name. setDistinct collapses the repeats produced by
		// the join through doc_turma.
		Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();


		query.addField(Funcionarios.FK().individuo().NAMECOMPLETO());
		query.addField("codeFuncionario");
		query.setDistinct(true);

		query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		query.addFilter(new Filter("activo", FilterType.EQUALS, "S"));

		query.addFilter(new Filter(Funcionarios.FK().docTurmas().id().CODELECTIVO(), FilterType.EQUALS, this.filtroCodeLectivo));

		@SuppressWarnings({ "rawtypes", "unchecked" })
		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox(this.alratro.getCSP().getFuncionariosDataSet(), Funcionarios.FK().individuo().NAMECOMPLETO(), true);

		response.setKeyField("codeFuncionario");
		response.setQuery(query);

		return response;
	}

	@OnAJAX("opcoesLote")
	public IJSONResponse getOpcoesFiltroLote() throws NetpaUserPreferencesException, Exception {

		// Batch combo over all batches, highest id first, labelled by the DescLote calculated
		// field descCalc.
		JSONResponseDataSetComboBox<Lote> response = new JSONResponseDataSetComboBox<Lote>(this.alratro.getWEB_CVP().getLoteDataSet(), "descCalc");

		Query<Lote> queryLote = alratro.getWEB_CVP().getLoteDataSet().query();
		queryLote.sortBy("id", SortMode.DESCENDING);

		response.addCalculatedField("descCalc",new DescLote());
		response.setQuery(queryLote);
		return response;
	}


	/**
	 * Options for the summary filter: COM and SEM, each with its message and an HTML label
	 * carrying the matching icon. getListaPagamentos treats COM as "summary launched" and any
	 * other value as "not launched".
	 */
	public List<Option<String>> getOpcoesFiltroSumario() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("COM", this.stageMessages.get("comSumario"), "<img width=\"16px\" alt=\"" + this.stageMessages.get("comSumario") + "\" "
				+ "src=\"img/positive.png\" data-qtip=\"" + this.stageMessages.get("comSumario") + "\"> " + this.stageMessages.get("comSumario")));
		result.add(new Option<String>("SEM", this.stageMessages.get("semSumario"), "<img width=\"16px\" alt=\"" + this.stageMessages.get("semSumario")
				+ "\" src=\"img/popup_warning.png\" data-qtip=\"" + this.stageMessages.get("semSumario") + "\"> " + this.stageMessages.get("semSumario")));

		return result;

	}

	@OnDocument("imprimeMapaValidacaoCurso")
	protected IDocumentResponse imprimeMapaValidacaoCurso() throws Exception {

		// Looks up the single LoteCurso matching request parameters codecurso and idLote. Both
		// must be present, because each is converted with toString.
		Query<LoteCurso> loteCursoQuery = alratro.getWEB_CVP().getLoteCursoDataSet().query()
				.addFilter(new Filter(LoteCurso.FK().cursos().CODECURSO(), FilterType.EQUALS, context.getRequest().getParameter("codecurso").toString()))
				.addFilter(new Filter(LoteCurso.FK().lote().ID(), FilterType.EQUALS, context.getRequest().getParameter("idLote").toString()));

		LoteCurso loteCurso = loteCursoQuery.singleValue();

		// The year is optional and is passed to the rule as null when absent.
		String codeLectivo = context.getRequest().getParameter("codelectivo") != null ? context.getRequest().getParameter("codelectivo").toString() : null;

		RuleResult<DocumentRepositoryEntry> result = CVPRules.getInstance(alratro).getMapaValidacaoCursoPDF(codeLectivo, loteCurso);

		// On success, the document entry's bytes are wrapped in a stream and served as
		// mapaValidacaoCurso.pdf. On failure, the rule's exception is rethrown.
		if (result.isSuccess()) {
			DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("mapaValidacaoCurso.pdf", "application/pdf");

			InputStream input = new ByteArrayInputStream(result.getResult().getBytes());
			response.setData(input);
			return response;
		} else {
			throw result.getException();
		}
	}

	/**
	 * Same flow as imprimeMapaValidacaoCurso, but for the teacher notification PDF: a LoteDocente
	 * found by codeDocente and idLote, served as notificacaoDocente.pdf.
	 */
	@OnDocument("imprimeNotificacaoDocente")
	protected IDocumentResponse imprimeNotificacaoDocente() throws Exception {

		Query<LoteDocente> loteDocenteQuery = alratro.getWEB_CVP().getLoteDocenteDataSet().query()
				.addFilter(new Filter(LoteDocente.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, context.getRequest().getParameter("codeDocente").toString()))
				.addFilter(new Filter(LoteDocente.FK().lote().ID(), FilterType.EQUALS, context.getRequest().getParameter("idLote").toString()));

		LoteDocente loteDocente = loteDocenteQuery.singleValue();

		String codeLectivo = context.getRequest().getParameter("codelectivo") != null ? context.getRequest().getParameter("codelectivo").toString() : null;

		RuleResult<DocumentRepositoryEntry> result = CVPRules.getInstance(alratro).getNotificacaoDocentePDF(codeLectivo, loteDocente);

		if (result.isSuccess()) {
			DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("notificacaoDocente.pdf", "application/pdf");

			InputStream input = new ByteArrayInputStream(result.getResult().getBytes());
			response.setData(input);
			return response;
		} else {
			throw result.getException();
		}
	}

	/**
	 * Notifies course coordinators for the batch in a worker stored under
	 * notificarCoordenadoresWorker. It gathers the distinct courses with payment details in the
	 * batch, optionally restricted to one course and to the states the scope allows, and passes
	 * them to NotificarCoordenadorProcessors, whose result text is returned as
	 * resultadoProcessamento.
	 */
	@OnAJAX("notificarCoordenadores")
	public ServerProcessResult notificarCoordenadores() throws Exception {
		/* Se o worker estiver a null, é inicializado. Se já estiver inicializado, o que importa são os parâmetros que já foram marcados aquando da sua criação */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		if (context.getSession().getAttribute("notificarCoordenadoresWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("alratro", this.alratro);
		}
		ServerProcessResult x = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				/* Buscar o alratro criado como sessionVar */
				ISIGESInstance alratro = (ISIGESInstance) params.get("alratro");
				boolean wasActive = alratro.getSession().getTransaction().isActive();
				if (!wasActive)
					alratro.getSession().getTransaction().begin();

				try {
					String codeLectivo = params.get("filtrocodelectivo") != null ? params.get("filtrocodelectivo").toString(): null;
					Long codeCurso = params.get("filtrocodecurso") != null ? new Long(params.get("filtrocodecurso").toString()) : null;
					// filtrolote is required here, and a missing key fails the process through the
					// catch.
					Long idLote = new Long(params.get("filtrolote").toString());
					String ambitoNotificacao = params.get("ambito") != null?params.get("ambito").toString():null;

					/* Obter uma coleccao de cursos para serem notificados */
					Query<DetalhePagamentoDocente> loteCursoQuery = alratro.getWEB_CVP().getDetalhePagamentoDocenteDataSet().query();
					// Distinct projection of course code, course name and batch id over payment
					// details joined to their batch and course, so each course appears once per
					// batch.
					loteCursoQuery.addJoin(DetalhePagamentoDocente.FK().pagamentoDocente().lote(),JoinType.NORMAL);
					loteCursoQuery.addJoin(DetalhePagamentoDocente.FK().cursos(),JoinType.NORMAL);
					loteCursoQuery.setDistinct(true);

					loteCursoQuery.addField(DetalhePagamentoDocente.FK().cursos().CODECURSO());
					loteCursoQuery.addField(DetalhePagamentoDocente.FK().cursos().NAMECURSO());
					loteCursoQuery.addField(DetalhePagamentoDocente.FK().pagamentoDocente().lote().ID());

					loteCursoQuery.addFilter(new Filter(DetalhePagamentoDocente.FK().pagamentoDocente().lote().ID(), FilterType.EQUALS, idLote.toString()));

					if (codeCurso!=null) {
						loteCursoQuery.equals(DetalhePagamentoDocente.FK().cursos().CODECURSO(), codeCurso.toString());
					}
					List<String> estados = new ArrayList<String>();
					// Scope N limits notification to courses with payments in state C. Any other
					// scope, or none, accepts all five states F, A, N, P and C.
					if (ambitoNotificacao!=null && "N".equals(ambitoNotificacao)) {
						estados.add("C");
					} else {
						estados.add("F");
						estados.add("A");
						estados.add("N");
						estados.add("P");
						estados.add("C");
					}
					loteCursoQuery.in(DetalhePagamentoDocente.FK().pagamentoDocente().CODEESTADO(), estados);


					// total counts the distinct course rows. The whole list is then loaded with
					// asList and processed in one call.
					Long total = loteCursoQuery.count();
					// stageMessages belongs to the enclosing stage instance and is captured by the
					// anonymous executor.
					NotificarCoordenadorProcessors processor = new NotificarCoordenadorProcessors(alratro, worker, total, codeLectivo, stageMessages);
					processor.processAllRecords(loteCursoQuery.asList());

					worker.getResult().getProps().put("resultadoProcessamento", processor.getResultado().toString());
					worker.getResult().getProps().put("total", total.toString());

					if(!wasActive)
						alratro.getSession().getTransaction().commit();

				} catch (Exception e) {
					/* Tratar o erro a enviar de volta para o browser. */
					String errorMessage = e.getMessage();
					if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
						errorMessage = errorMessage.replace("java.lang.Exception:", "");
					}
					BusinessException be = new BusinessException("Erro a notificar coordenadores. <br /><br />" + errorMessage, e);
					be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
					worker.setProcessFailed();
					worker.setActionDescription(be.getMessage());

					if (!wasActive)
						alratro.getSession().getTransaction().rollback();
				}
			}

		}, context.getSession(), "notificarCoordenadoresWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return x;

	}

	/**
	 * Notifies the batch's teachers in a worker stored under notificarDocentesWorker and builds an
	 * HTML summary of who was notified and who has no e-mail address. The teacher filter comes
	 * from request key filtrodocente, not filtrocodedocente as in the other handlers.
	 */
	@OnAJAX("notificarDocentes")
	public ServerProcessResult notificarDocentes() throws Exception {
		/* Se o worker estiver a null, é inicializado. Se já estiver inicializado, o que importa são os parâmetros que já foram marcados aquando da sua criação */
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		if (context.getSession().getAttribute("notificarDocentesWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("alratro", this.alratro);
		}
		ServerProcessResult x = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				/* Buscar o alratro criado como sessionVar */
				ISIGESInstance alratro = (ISIGESInstance) params.get("alratro");
				boolean wasActive = alratro.getSession().getTransaction().isActive();
				if (!wasActive)
					alratro.getSession().getTransaction().begin();

				try {
					String codeLectivo = params.get("filtrocodelectivo") != null ? params.get("filtrocodelectivo").toString(): null;
					Long codeDocente = params.get("filtrodocente") != null ? new Long(params.get("filtrodocente").toString()) : null;
					Long idLote = new Long(params.get("filtrolote").toString());
					String ambitoNotificacao = params.get("ambito") != null?params.get("ambito").toString():null;

					/* Obter uma colecção de docentes para serem notificados */


					Query<LoteDocente> loteDocenteQuery = (Query) CVPRules.getInstance(alratro).getListaDocentesNotificarQuery(idLote, codeDocente, ambitoNotificacao).getResult();

					// Unlike the grid in getListaDocentesNotificar, the rule query here receives
					// the chosen teacher and the notification scope.
					Long total = loteDocenteQuery.count();
					NotificarDocentesProcessors processor = new NotificarDocentesProcessors(alratro, worker, total, codeLectivo, stageMessages);
					processor.processAllRecords(loteDocenteQuery.asList());


					// Builds the summary text. With 3 of 5 teachers notified, the first block puts
					// 3 and 5 between the foramNotificados and docentesDeUmTotal messages,
					// followed by three indented name lines. The no-e-mail block and the
					// observations appear only when non-empty or non-null, and two line breaks
					// always end the text.
					StringBuffer str = new StringBuffer("");
					if (!processor.getResultadoProcessamento().getDocentesNotificados().isEmpty()) {
						str.append("&nbsp;&nbsp;" + stageMessages.get("foramNotificados") + " " + processor.getResultadoProcessamento().getNumeroDocentesNotificados() + " "
								+ stageMessages.get("docentesDeUmTotal") + " " + processor.getResultadoProcessamento().getTotalDocentesNotificar() + ": <br /> ");
					}
					for (String docente : processor.getResultadoProcessamento().getDocentesNotificados()) {
						str.append("&nbsp;&nbsp;&nbsp;- " + docente + "<br />");
					}

					if (!processor.getResultadoProcessamento().getDocentesSemEmail().isEmpty()) {
						str.append("&nbsp;&nbsp;" + stageMessages.get("foramEncontrados") + " " + processor.getResultadoProcessamento().getNumeroDocentesSemEmail() + " "
								+ stageMessages.get("docentesSemEmail") + " :<br />");
					}
					for (String docente : processor.getResultadoProcessamento().getDocentesSemEmail()) {
						str.append("&nbsp;&nbsp;&nbsp;- " + docente + "<br />");
					}
					if (processor.getResultadoProcessamento().getObservacoes() != null) {
						str.append("&nbsp;&nbsp;" + processor.getResultadoProcessamento().getObservacoes() + "<br />");
					}
					str.append("<br /><br />");

					worker.getResult().getProps().put("resultadoProcessamento", str.toString());
					worker.getResult().getProps().put("total", total.toString());

					if (!wasActive)
						alratro.getSession().getTransaction().commit();

				} catch (Exception e) {
					/* Tratar o erro a enviar de volta para o browser. */
					String errorMessage = e.getMessage();
					if (StringUtils.isNotBlank(errorMessage) && errorMessage.contains("java.lang.Exception:")) {
						errorMessage = errorMessage.replace("java.lang.Exception:", "");
					}
					BusinessException be = new BusinessException("Erro a notificar docente(s). <br /><br />" + errorMessage, e);
					be.addToExceptionContext("Worker", worker).addToExceptionContext(params).log(LogLevel.ERROR);
					worker.setProcessFailed();
					worker.setActionDescription(be.getMessage());

					if (!wasActive)
						alratro.getSession().getTransaction().rollback();
				}
			}

		}, context.getSession(), "notificarDocentesWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return x;

	}

}
