/*
 * Lists lesson plans (PlanoAula records) grouped by academic year and curricular unit, and handles
 * the AJAX events that create, copy, bulk-copy and delete them. The framework injects the form
 * parameters and filter fields. execute fills filtroAnoLetivo with the current year when none was
 * sent, and the grid and create handlers then read it. The three synchronous write handlers share
 * one pattern: take the PlanoAula data set's Hibernate session, begin a transaction only if none
 * is active, do the work, commit or roll back, and publish success, message and result as stage
 * results. The bulk copy runs in a GenericServerProcessWorker, which reads the selected unit codes
 * from a grid selection handler keyed by PLANOS_AULAS_COPIAR_AJAX_EVENT.
 */
package pt.bratevex.alratro.entities.csenet.planosaulas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.csenet.planosaulas.conf.PlanosAulasConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.data.csh.TableModoAula;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.web_cse.PlanoAula;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de planos de aulas", service = "PlanosAulasService")
public abstract class AbstractListaPlanosAulas {

	public static final String	PLANOS_AULAS_COPIAR_AJAX_EVENT	= "planosAulasCopiar";

	/**
	 * Source of stage results, request parameters, the HTTP session and the language used for
	 * every error message.
	 */
	@Context
	protected IDIFContext		context;

	/**
	 * Target unit for copiarPlanoAula; its year is not a parameter of its own but comes from
	 * filtroAnoLetivo.
	 */
	@Parameter(constraints = "required", linkToForm="copiarPlanoAulaForm")
	protected Long				copiarPlanoAulaUCDestino;

	@Parameter(constraints = "required", linkToForm="copiarPlanoAulaForm")
	protected Long				copiarPlanoAulaUCOrigem;

	/**
	 * Both bulk-copy years are copied into the worker's parameter map rather than read as fields
	 * inside the worker.
	 */
	@Parameter(constraints = "required", linkToForm="copiarPlanosAulasAnoLetivoForm")
	protected String			copiarPlanosAulasAnoLetivoDestino;

	@Parameter(constraints = "required", linkToForm="copiarPlanosAulasAnoLetivoForm")
	protected String			copiarPlanosAulasAnoLetivoOrigem;

	/**
	 * Marked required, but execute supplies the current year when the request carries none.
	 */
	@Parameter(linkToForm = "planosAulasFilters", constraints = "required")
	protected String			filtroAnoLetivo;

	/**
	 * Optional unit filter; when set it also narrows the doc_turma subqueries in the grid
	 * handlers.
	 */
	@Parameter(linkToForm = "planosAulasFilters")
	protected String			filtroUC;

	/**
	 * Message texts by key, such as erroPlanoMesmaUC, copiarPlanosAulasErros and the ones passed
	 * to the action column.
	 */
	@InjectMessages
	protected Map<String, String>	messages;

	/**
	 * The four novoPlano fields are read only by adicionarPlano; the year of the new lessons comes
	 * from filtroAnoLetivo.
	 */
	@Parameter(linkToForm = "adicionarPlanoForm", constraints = "required")
	protected Long				novoPlanoDuracao;

	@Parameter(linkToForm = "adicionarPlanoForm", constraints = "required")
	protected Long				novoPlanoFormaEnsino;

	@Parameter(linkToForm = "adicionarPlanoForm", constraints = "required")
	protected String			novoPlanoTitulo;

	@Parameter(linkToForm = "adicionarPlanoForm", constraints = "required")
	protected Long				novoPlanoUC;

	@InjectParameterErrors
	protected ParameterErrors	parameterErrors;

	/**
	 * Bound to the planoAulaDetail form; the loop variable of the same name in adicionarPlano
	 * hides this field inside that loop.
	 */
	@ParameterBean(linkToForm="planoAulaDetail")
	protected PlanoAula			planoAula;

	/**
	 * Gives access to the WEBCSE PlanoAula data set, whose Hibernate session frames the write
	 * handlers' transactions.
	 */
	@InjectALRATRO
	protected ISIGESInstance 	alratro;

	/**
	 * Creates a full set of numbered lessons for novoPlanoUC in filtroAnoLetivo, with the count
	 * taken from the unit's duration through TablePeriodos. It refuses when the unit already has
	 * any plan in that year. The method returns "executed" on every path, and the caller learns
	 * the outcome from the stage results.
	 */
	@OnAJAX("adicionarPlano")
	public String adicionarPlano() {

		FlowActionResult<PlanoAula> actionResult = new FlowActionResult<PlanoAula>(FlowActionResults.FAILED);

		Session session = alratro.getWEBCSE().getPlanoAulaDataSet().getSession();

		// Remembering whether a transaction was already open lets the normal paths commit or roll
		// back only a transaction this method began, leaving an outer one to its owner.
		boolean isActive = session.getTransaction().isActive();

		if (!isActive) {

			session.beginTransaction();
		}

		try {

			TableLectivo anoLetivo = TableLectivo.getInstance(filtroAnoLetivo);
			TableDiscip uc = TableDiscip.getInstance(novoPlanoUC);
			TableModoAula formaEnsino = TableModoAula.getInstance(novoPlanoFormaEnsino);

			// Duplicate guard: any existing plan for this year and unit sends control to the else
			// branch with the erroPlanoMesmaUC message, and nothing is inserted.
			if (PlanoAula.getDataSetInstance().query()
				.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo)
				.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), novoPlanoUC.toString())
				.asList().isEmpty()) {

				String duracaoUC = null;

				// The unit's own default duration is preferred; the study-plan view is consulted
				// only when it is null.
				if (uc.getDuracaoDef() != null) {

					duracaoUC = uc.getDuracaoDef();
				}
				else {

					Query<ViewInsPlanodisciplinaTodas> query = ViewInsPlanodisciplinaTodas.getDataSetInstance().query();

					// The OR filter set matches rows where the unit is the discipline itself or
					// appears as codeOpcao, so a unit offered only as an option still yields a
					// duration.
					query.filterSet(ConditionOperator.OR)
						.equals(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP(), uc.getCodeDiscip().toString())
						.equals("codeOpcao", uc.getCodeDiscip().toString());

					// singleValue takes its value from this codeDuracao-sorted query when several
					// plan rows match the unit.
					query.sortBy("codeDuracao");

					duracaoUC = ((ViewInsPlanodisciplinaTodas) query.singleValue()).getCodeDuracao();
				}

				// numeroAulas is unboxed in the loop test, so a null count raises an exception
				// that the catch block turns into a failed result.
				Long numeroAulas = TablePeriodos.getInstance(duracaoUC).getNumberAulas();
				String descAula = PlanosAulasConfiguration.getInstance().getDescricaoAula();

				// Example: with descAula "Aula", title "Intro" and numeroAulas 3, the records get
				// aula "Aula 1" to "Aula 3" and titles "Intro - Aula 1" to "Intro - Aula 3". A
				// count of 0 inserts nothing and still reports SUCCESS.
				for (int aula = 1; aula <= numeroAulas; aula++) {

					PlanoAula planoAula = new PlanoAula();

					planoAula.setTableLectivo(anoLetivo);
					planoAula.setTableDiscip(uc);
					planoAula.setAula(descAula + " " + aula);
					planoAula.setTitulo(novoPlanoTitulo + " - " + descAula + " " + aula);
					planoAula.setTableModoAula(formaEnsino);
					planoAula.setDuracao(novoPlanoDuracao);

					planoAula = PlanoAula.getDataSetInstance().insert(planoAula);
				}

				if (!isActive) {

					session.getTransaction().commit();
				}

				actionResult.setResult(FlowActionResults.SUCCESS);
			}
			else {

				// Nothing was inserted on this branch, but a transaction this method opened must
				// still be closed.
				if (!isActive) {

					session.getTransaction().rollback();
				}

				actionResult.setResult(FlowActionResults.FAILED);
				actionResult.setException(new BusinessException(messages.get("erroPlanoMesmaUC")));
			}
		}
		catch (Exception e) {

			// Any exception, including a failed lookup or a missing TablePeriodos entry, rolls
			// back the session's current transaction, whoever began it. The exception then becomes
			// the reported cause.
			session.getTransaction().rollback();

			actionResult.setResult(FlowActionResults.FAILED);
			actionResult.setException(e);
		}

		// The AJAX caller reads a boolean "success", a localized "message" only when an exception
		// exists, and the whole FlowActionResult under "result".
		context.addStageResult("success", actionResult.getResult() == FlowActionResults.SUCCESS);

		if (actionResult.getException() != null) {

			// HibernateUtil.getMessage turns the exception into a message in the request's
			// language, and that message becomes the text shown to the user.
			context.addStageResult("message", HibernateUtil.getMessage(actionResult.getException(), context.getLanguage()).getMessage());
		}

		context.addStageResult("result", actionResult);

		return "executed";
	}

	/**
	 * Copies every lesson of copiarPlanoAulaUCOrigem in filtroAnoLetivo to
	 * copiarPlanoAulaUCDestino. Like adicionarPlano, it refuses with erroPlanoMesmaUC when the
	 * destination already has any plan in that year, and it reports through the same stage
	 * results.
	 */
	@OnAJAX("copiarPlanoAula")
	public String copiarPlanoAula() {

		FlowActionResult<PlanoAula> actionResult = new FlowActionResult<PlanoAula>(FlowActionResults.FAILED);

		Session session = alratro.getWEBCSE().getPlanoAulaDataSet().getSession();

		boolean isActive = session.getTransaction().isActive();

		if (!isActive) {

			session.beginTransaction();
		}

		try {

			TableDiscip ucDestino = TableDiscip.getInstance(copiarPlanoAulaUCDestino);

			if (PlanoAula.getDataSetInstance().query()
				.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo)
				.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), copiarPlanoAulaUCDestino.toString())
				.asList().isEmpty()) {

				List<PlanoAula> aulasPlanoAulaOrigem = PlanoAula.getDataSetInstance().query()
					.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo)
					.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), copiarPlanoAulaUCOrigem.toString())
					.asList();

				for (PlanoAula aula : aulasPlanoAulaOrigem) {

					// Per-lesson check on the aula label: a lesson whose label already exists for
					// the destination unit and year is skipped instead of inserted again.
					if (PlanoAula.getDataSetInstance().query()
						.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo)
						.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), ucDestino.getCodeDiscip().toString())
						.equals("aula", aula.getAula())
						.asList().isEmpty()) {

						PlanoAula copiaPlano = new PlanoAula();

						// The year comes from the source lesson, which the query above already
						// limited to filtroAnoLetivo. Only the unit changes; every content field
						// is carried over.
						copiaPlano.setTableLectivo(aula.getTableLectivo());
						copiaPlano.setTableDiscip(ucDestino);
						copiaPlano.setAula(aula.getAula());
						copiaPlano.setTitulo(aula.getTitulo());
						copiaPlano.setTableModoAula(aula.getTableModoAula());
						copiaPlano.setDuracao(aula.getDuracao());
						copiaPlano.setDescricao(aula.getDescricao());
						copiaPlano.setBibliografia(aula.getBibliografia());
						copiaPlano.setLinkAula(aula.getLinkAula());
						copiaPlano.setObservacoes(aula.getObservacoes());

						copiaPlano = PlanoAula.getDataSetInstance().insert(copiaPlano);
					}
				}

				if (!isActive) {

					session.getTransaction().commit();
				}

				actionResult.setResult(FlowActionResults.SUCCESS);
			}
			else {

				if (!isActive) {

					session.getTransaction().rollback();
				}

				actionResult.setResult(FlowActionResults.FAILED);
				actionResult.setException(new BusinessException(messages.get("erroPlanoMesmaUC")));
			}
		}
		catch (Exception e) {

			session.getTransaction().rollback();

			actionResult.setResult(FlowActionResults.FAILED);
			actionResult.setException(e);
		}

		context.addStageResult("success", actionResult.getResult() == FlowActionResults.SUCCESS);

		if (actionResult.getException() != null) {

			context.addStageResult("message", HibernateUtil.getMessage(actionResult.getException(), context.getLanguage()).getMessage());
		}

		context.addStageResult("result", actionResult);

		return "executed";
	}

	/**
	 * Starts the copy of the selected units' lessons from one year to another as a background
	 * process and returns its ServerProcessResult. Context and years travel in paramsForProcess,
	 * and the worker hands this map back to execute as params.
	 */
	@OnAJAX("copiarPlanosAulas")
	public ServerProcessResult copiarPlanosAulas() throws Exception {

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context); //$NON-NLS-1$
		paramsForProcess.put("copiarPlanosAulasAnoLetivoOrigem", copiarPlanosAulasAnoLetivoOrigem); //$NON-NLS-1$
		paramsForProcess.put("copiarPlanosAulasAnoLetivoDestino", copiarPlanosAulasAnoLetivoDestino); //$NON-NLS-1$

		ServerProcessResult result = GenericServerProcessWorker.getInstance(
			new IServerProcessExecutor() {

				@Override
				public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

					try {

						IDIFContext context = (IDIFContext) params.get("context");
						String anoLetivoOrigem = (String) params.get("copiarPlanosAulasAnoLetivoOrigem");
						String anoLetivoDestino = (String) params.get("copiarPlanosAulasAnoLetivoDestino");

						TableLectivo tableLectivoDestino = TableLectivo.getInstance(anoLetivoDestino);
						// The selection is stored per session under ListaPlanosAulas's simple name
						// and the copy grid's event. Its record IDs are unit codes, because
						// getPlanosAulasCopiar sets the "id" field to CODEDISCIP.
						GridSelectionHandler planosAulasCopiarGridHandler = GridSelectionHandler.getSelectionHandler(
							context.getSession(), ListaPlanosAulas.class.getSimpleName(), PLANOS_AULAS_COPIAR_AJAX_EVENT);
						List<String> listaPlanosAulasID = planosAulasCopiarGridHandler.getSelectedRecordsIDList();

						// Progress is counted in units, not lessons. For example, three selected
						// units of ten lessons each give a total of 3.
						int total = listaPlanosAulasID.size();
						int count = 0;
						worker.setTotal(total);
						List<Exception> exceptions = new ArrayList<Exception>();

						for (String codeuc : listaPlanosAulasID) {

							List<PlanoAula> listaAulas = PlanoAula.getDataSetInstance().query()
								.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), anoLetivoOrigem)
								.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), codeuc)
								.asList();

							// Each lesson is wrapped on its own, so one failed insert is collected
							// and the remaining lessons and units are still processed; no
							// transaction is opened here.
							for (PlanoAula aula : listaAulas) {

								try {

									// Skips a lesson whose unit and aula label already exist in
									// the destination year, so running the copy again does not
									// duplicate lessons.
									if (PlanoAula.getDataSetInstance().query()
										.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), tableLectivoDestino.getCodeLectivo())
										.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), aula.getTableDiscip().getCodeDiscip().toString())
										.equals("aula", aula.getAula())
										.asList().isEmpty()) {

										PlanoAula copiaPlano = new PlanoAula();

										// Only the year is replaced; unit, label and content are
										// kept from the source lesson.
										copiaPlano.setTableLectivo(tableLectivoDestino);
										copiaPlano.setTableDiscip(aula.getTableDiscip());
										copiaPlano.setAula(aula.getAula());
										copiaPlano.setTitulo(aula.getTitulo());
										copiaPlano.setTableModoAula(aula.getTableModoAula());
										copiaPlano.setDuracao(aula.getDuracao());
										copiaPlano.setDescricao(aula.getDescricao());
										copiaPlano.setBibliografia(aula.getBibliografia());
										copiaPlano.setLinkAula(aula.getLinkAula());
										copiaPlano.setObservacoes(aula.getObservacoes());

										copiaPlano = PlanoAula.getDataSetInstance().insert(copiaPlano);
									}
								}
								catch (Exception e) {

									exceptions.add(e);
								}
							}

							// count++ passes the value before incrementing, so for 3 units the
							// notifications report 0, 1 and 2.
							worker.notify("Executing...", count++, total);
						}

						// Collected failures become one HTML list under the copiarPlanosAulasErros
						// text, with each distinct message listed once. For example, five failures
						// with the same message produce a single <li>, and the process is marked
						// failed.
						if (exceptions.size() > 0) {

							List<String> msgs = new ArrayList<String>();
							String description = messages.get("copiarPlanosAulasErros");
							description += "<ul>";

							for (Exception e : exceptions) {

								// The language is read through the enclosing instance's context,
								// the same object that was placed in the parameter map.
								String desc = HibernateUtil.getMessage(e, AbstractListaPlanosAulas.this.context.getLanguage()).getMessage();

								if (!msgs.contains(desc)) {

									description += "<li>" + desc + "</li>";

									msgs.add(desc);
								}
							}

							description += "</ul>";

							worker.setActionDescription(description);
							worker.setProcessFailed();
						}
						else {

							worker.setProcessEnded();
						}
					}
					catch (Exception e) {

						// A failure outside the per-lesson loop, such as the year lookup or the
						// selection handler, fails the whole process with that single message.
						worker.setActionDescription(HibernateUtil.getMessage(e, AbstractListaPlanosAulas.this.context.getLanguage()).getMessage());
						worker.setProcessFailed();
						e.printStackTrace();
					}
				}
			}, context.getSession(), "copiarPlanosAulas", paramsForProcess, true).getResultAndCleanupAfterFinish();

		return result;
	}

	/**
	 * Deletes every lesson for the raw "anoletivo" and "uc" request parameters, not the injected
	 * filter fields, and reports through the same stage results as the other write handlers.
	 */
	@OnAJAX("eliminarAulas")
	public String eliminarAulas() {

		FlowActionResult<PlanoAula> actionResult = new FlowActionResult<PlanoAula>(FlowActionResults.FAILED);

		Session session = alratro.getWEBCSE().getPlanoAulaDataSet().getSession();

		boolean isActive = session.getTransaction().isActive();

		if (!isActive) {

			session.beginTransaction();
		}

		try {

			// Values are cast straight to String, so a non-string parameter raises
			// ClassCastException, which is reported as a failed result.
			Map<String, Object> params = context.getRequest().getParameters();

			String anoLetivoEliminar = (String) params.get("anoletivo");
			String ucEliminar = (String) params.get("uc");

			List<PlanoAula> aulasEliminar = PlanoAula.getDataSetInstance().query()
				.equals(PlanoAula.FK().tableLectivo().CODELECTIVO(), anoLetivoEliminar)
				.equals(PlanoAula.FK().tableDiscip().CODEDISCIP(), ucEliminar)
				.asList();

			for (PlanoAula aula : aulasEliminar) {

				PlanoAula.getDataSetInstance().delete(aula);
			}

			if (!isActive) {

				session.getTransaction().commit();
			}

			actionResult.setResult(FlowActionResults.SUCCESS);
		}
		catch (Exception e) {

			session.getTransaction().rollback();

			actionResult.setResult(FlowActionResults.FAILED);
			actionResult.setException(e);
		}

		context.addStageResult("success", actionResult.getResult() == FlowActionResults.SUCCESS);

		if (actionResult.getException() != null) {

			context.addStageResult("message", HibernateUtil.getMessage(actionResult.getException(), context.getLanguage()).getMessage());
		}

		context.addStageResult("result", actionResult);

		return "executed";
	}

	/**
	 * Runs when the stage executes; a filtroAnoLetivo received from the request is kept. When the
	 * CSERules lookup fails or returns no year, filtroAnoLetivo stays null.
	 */
	@Execute
	public void execute() throws RuleGroupException, MissingContextException, DataSetException {

		// Obter o ano letivo actual
		if (filtroAnoLetivo == null) {

			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();

			if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {

				filtroAnoLetivo = ruleLectivo.getResult().getCodeLectivo();
			}
		}
	}

	/**
	 * Returns the user's funcionario code only when the preferences mark the user as docente, and
	 * null otherwise. A null code makes every grid handler skip its doc_turma subquery.
	 */
	public String getCodeDocente() throws NetpaUserPreferencesException, ConfigurationException {

		NetpaPreferences netPAUser = NetpaUserPreferences.getUserPreferences(context);

		if (!netPAUser.isDocente()) {

			return null;
		}

		return netPAUser.getCodeFuncionario();
	}
	
	/**
	 * Configured defaults shown to the add form; the description variant below resolves the
	 * configured code.
	 */
	public String getDuracaoOmissao() throws ConfigurationException {

		return PlanosAulasConfiguration.getInstance().getDuracaoAula();
	}

	public String getFormaEnsinoOmissaoCode() throws ConfigurationException {

		return PlanosAulasConfiguration.getInstance().getFormaEnsino();
	}

	/**
	 * A blank configured code gives null. A non-blank one must be numeric, since Long.valueOf
	 * throws NumberFormatException otherwise.
	 */
	public String getFormaEnsinoOmissaoDesc() throws ConfigurationException {

		String formaEnsino = PlanosAulasConfiguration.getInstance().getFormaEnsino();

		if (StringUtils.isNotBlank(formaEnsino)) {

			return TableModoAula.getInstance(Long.valueOf(formaEnsino)).getDescricao();
		}

		return null;
	}

	/**
	 * Supplied by subclasses; when it returns non-null, getPlanosAulasCopiar restricts the copy
	 * grid to that object's unit.
	 */
	public abstract Fuc getFuc();

	/**
	 * Fixed grid height and page size, returned as strings for the view.
	 */
	public String getGridHeight() {

		return "530";
	}

	public String getGridRecords() {

		return "20";
	}

	/**
	 * Grid of the individual lessons of one year and unit, with all four REST action kinds enabled
	 * so rows can be edited in place.
	 */
	@OnAJAX("listaAulasUC")
	public IJSONResponse getListaAulasUC() {

		JSONResponseDataSetGrid<PlanoAula> response = new JSONResponseDataSetGrid<PlanoAula>(PlanoAula.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true);
		response.setFields(PlanoAula.Fields.values());
		response.addField(PlanoAula.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableDiscip().CODEDISCIP(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableDiscip().DESCDISCIP(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableModoAula().ID(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableModoAula().DESCRICAO(), JoinType.NORMAL);

		Map<String, Object> params = context.getRequest().getParameters();

		// Both keys must be present; otherwise the "1=2" SQL filter returns no rows instead of
		// every lesson. A key that is present but blank just skips its own filter.
		if (params.containsKey("anoletivo") && params.containsKey("uc")) {

			String anoLetivo = (String) params.get("anoletivo");
			if (StringUtils.isNotBlank(anoLetivo)) {

				response.addFilter(new Filter(PlanoAula.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoLetivo));
			}

			String uc = (String) params.get("uc");
			if (StringUtils.isNotBlank(uc)) {

				response.addFilter(new Filter(PlanoAula.FK().tableDiscip().CODEDISCIP(), FilterType.EQUALS, uc));
			}

			// On POST, new rows get the shown year and unit as defaults so they attach to the plan
			// being displayed.
			if (RESTAction.POST.equals(context.getRequest().getRestAction())) {

				response.addDefaultValueForNewRecords(PlanoAula.FK().tableLectivo().CODELECTIVO(), anoLetivo);
				response.addDefaultValueForNewRecords(PlanoAula.FK().tableDiscip().CODEDISCIP(), uc);
			}
		}
		else {

			response.addFilter(new Filter(FilterType.SQL, "1=2"));
		}

		return response;
	}

	public abstract Boolean getModoFuc();

	/**
	 * Main list: one row per year and unit, labelled by a calculated field and followed by an
	 * action column. It is filtered by the filter fields and, for a docente, by doc_turma.
	 */
	@OnAJAX("planosAulas")
	public IJSONResponse getPlanosAulas() throws NetpaUserPreferencesException, ConfigurationException {

		JSONResponseDataSetGrid<PlanoAula> response = new JSONResponseDataSetGrid<PlanoAula>(PlanoAula.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true);
		// With only year and unit codes and the unit description as fields, distinct collapses a
		// unit's lessons into one row.
		response.setDistinct(true);

		response.addField(PlanoAula.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableDiscip().CODEDISCIP(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableDiscip().DESCDISCIP(), JoinType.NORMAL);

		response.addCalculatedField("anoLetivoucCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {

				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				PlanoAula planoAula = (PlanoAula) record;

				// Example: for unit code 123 named "Física", the label is the stored procedure's
				// description of the year followed by " | 123 - Física".
				return ALRATROStoredProcedures.getAnoLectivoDescription(planoAula.getTableLectivo().getCodeLectivo())
					+ " | " + planoAula.getTableDiscip().getCodeDiscip() + " - " + planoAula.getTableDiscip().getDescDiscip();
			}
		});

		response.addCalculatedField("acaoCalc", new ListaPlanosAulasAcaoCalcField(messages));

		// The action column is for on-screen use and is left out of exports.
		response.setFieldsToExcludeFromExport(Arrays.asList("acaoCalc"));

		if (StringUtils.isNotBlank(filtroAnoLetivo)) {

			response.addFilter(new Filter(PlanoAula.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroAnoLetivo));
		}

		if (StringUtils.isNotBlank(filtroUC)) {

			response.addFilter(new Filter(PlanoAula.FK().tableDiscip().CODEDISCIP(), FilterType.EQUALS, filtroUC));
		}

		String codeDocente = getCodeDocente();

		if (StringUtils.isNotBlank(codeDocente)) {

			// The {uc} placeholder is bound to CODEDISCIP by the string pair passed with the
			// filter. Single quotes in the year and unit are doubled so they stay inside the SQL
			// literals.
			StringBuffer filtro = new StringBuffer();

			filtro.append("{uc} in (select cd_discip\n");
			filtro.append("         from   doc_turma\n");
			filtro.append("         where  cd_docente = " + codeDocente + "\n");

			if (StringUtils.isNotBlank(filtroAnoLetivo)) {

				filtro.append("         and    cd_lectivo = '" + filtroAnoLetivo.replace("'", "''") + "'\n");
			}

			if (StringUtils.isNotBlank(filtroUC)) {

				filtro.append("         and    cd_discip  = '" + filtroUC.replace("'", "''") + "'\n");
			}

			filtro.append("        )\n");

			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] {"uc", PlanoAula.FK().tableDiscip().CODEDISCIP()}));
		}

		return response;
	}

	/**
	 * Source grid of the bulk-copy wizard. It shows one distinct row per unit in the origin year
	 * and exposes the unit code as "id", which the selection handler read by copiarPlanosAulas
	 * relies on.
	 */
	@OnAJAX("planosAulasCopiar")
	public IJSONResponse getPlanosAulasCopiar() throws NetpaUserPreferencesException, ConfigurationException {

		JSONResponseDataSetGrid<PlanoAula> response = new JSONResponseDataSetGrid<PlanoAula>(PlanoAula.getDataSetInstance());
		response.setHandleRESTActions(true, false, true, false);
		response.setDistinct(true);

		response.addField(PlanoAula.FK().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableDiscip().CODEDISCIP(), JoinType.NORMAL);
		response.addField(PlanoAula.FK().tableDiscip().DESCDISCIP(), JoinType.NORMAL);

		response.addCalculatedField("id", new ValueOf(PlanoAula.FK().tableDiscip().CODEDISCIP()));

		Map<String, Object> params = context.getRequest().getParameters();

		String anoletivoorigem = (String) params.get("anoletivoorigem");

		if (StringUtils.isNotBlank(anoletivoorigem)) {

			response.addFilter(new Filter(PlanoAula.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, anoletivoorigem));
		}
		else {

			// Without an origin year the "1=2" condition keeps the grid empty.
			response.addFilter(new FilterExtendedSQL("1=2"));
		}

		if (getFuc() != null) {

			response.addFilter(new Filter(PlanoAula.FK().tableDiscip().CODEDISCIP(), FilterType.EQUALS, getFuc().getTableDiscip().getCodeDiscip().toString()));
		}

		// The doc_turma subquery here is limited by the origin year only, not by filtroUC.
		String codeDocente = getCodeDocente();

		if (StringUtils.isNotBlank(codeDocente)) {

			StringBuffer filtro = new StringBuffer();

			filtro.append("{uc} in (select cd_discip\n");
			filtro.append("         from   doc_turma\n");
			filtro.append("         where  cd_docente = " + codeDocente + "\n");

			if (StringUtils.isNotBlank(anoletivoorigem)) {

				filtro.append("         and    cd_lectivo = '" + anoletivoorigem.replace("'", "''") + "'\n");
			}

			filtro.append("        )\n");

			response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] {"uc", PlanoAula.FK().tableDiscip().CODEDISCIP()}));
		}

		return response;
	}

	/**
	 * Units with no plan in filtroAnoLetivo, matching the duplicate guard of adicionarPlano, so
	 * the add form offers only units that can be created. For a docente they are further limited
	 * through doc_turma.
	 */
	@OnAJAX("unidadesCurriculares")
	public IJSONResponse getUnidadesCurriculares() throws NetpaUserPreferencesException, ConfigurationException {

		JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());

		response.addField("codeDiscip");
		response.addField("descDiscip");

		StringBuffer filtro = new StringBuffer();

		filtro.append("{uc} not in (select cd_discip\n");
		filtro.append("             from   plano_aula\n");
		// String.valueOf turns a null filtroAnoLetivo into the text "null", so the subquery then
		// compares cd_lectivo with that literal.
		filtro.append("             where  cd_lectivo = '" + String.valueOf(filtroAnoLetivo).replace("'", "''") + "')\n");

		response.addFilter(new FilterExtendedSQL(filtro.toString(), new String[] {"uc", "codeDiscip"}));

		String codeDocente = getCodeDocente();

		if (StringUtils.isNotBlank(codeDocente)) {

			StringBuffer filtroDocente = new StringBuffer();

			filtroDocente.append("{uc} in (select cd_discip\n");
			filtroDocente.append("         from   doc_turma\n");
			filtroDocente.append("         where  cd_docente = " + codeDocente + "\n");

			if (StringUtils.isNotBlank(filtroAnoLetivo)) {

				filtroDocente.append("         and    cd_lectivo = '" + filtroAnoLetivo.replace("'", "''") + "'\n");
			}

			if (StringUtils.isNotBlank(filtroUC)) {

				filtroDocente.append("         and    cd_discip  = '" + filtroUC.replace("'", "''") + "'\n");
			}

			filtroDocente.append("        )\n");

			response.addFilter(new FilterExtendedSQL(filtroDocente.toString(), new String[] {"uc", "codeDiscip"}));
		}

		// Sorted by description for display in the picker.
		response.sortBy("descDiscip");

		return response;
	}

	/**
	 * Fixed height of the copy wizard, returned as a string for the view.
	 */
	public String getWizardCopiaHeight() {

		return "620";
	}

}
