/*
 * Manages the curriculum documents of active teaching staff for each curriculum model. An AJAX
 * grid lists staff with one calculated state column per model, filtered by institution, school
 * year, code, name and a per-model state (available, old or missing). Single documents are
 * generated or deleted on demand, and generate-all or delete-all run as background workers tracked
 * in the session. getBatchParamMap copies the current filter fields into a string map, which the
 * worker reads and which the two applyParams helpers turn into query conditions. Models are read
 * sorted by id, and init and customizeParameters register a message and a request parameter for
 * each one.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.curriculum;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.IQueryPart;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.ListaDocentesActionsCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.ModeloCurriculoDocenteState;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_csd.CurriculumDoc;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.exception.ReportingException;

@StageDefinition(name = "Gestão dos Curriculum dos docentes", service = "configcurriculumdocservice")
@View(target = "csdnet/funcionario/curriculum/GestaoCurriculumDocentes.jsp")
@Callback
public class GestaoCurriculumDocentes {

	/**
	 * Constant names are compared with the per-model request values in getDocentes and also serve
	 * as message keys in getEstadosModelo. ALL matches none of the branches there, so it adds no
	 * condition for its model.
	 */
	private enum ESTADOS_MODELO {
		ALL, ANTIGO, DISPONIVEL, INEXISTENTE;
	}

	/**
	 * Joined with a model id to form one name, e.g. model 7 gives "estadomodelo7". The same name
	 * is used as the request parameter in customizeParameters and getDocentes and as the message
	 * key in init.
	 */
	public static final String ESTADOMODELO_PARAMETER_PREFIX = "estadomodelo";
	/**
	 * Session key under which the delete-all worker is registered. It is kept distinct from the
	 * generate-all key so the two processes are tracked apart.
	 */
	private static final String DELETE_ALL_SESSION_ID = "deleteAllCurriculum_Process_SessionID";

	private static final String GENERATE_ALL_SESSION_ID = "generateAllCurriculum_Process_SessionID";

	/**
	 * Builds CurriculumDoc conditions from the string map made by getBatchParamMap. Each key adds
	 * a condition only when its value is not null. For example, {curriculumModeloID="3", others
	 * null} yields model id = 3 plus the two fixed flags. The restriction to active teaching staff
	 * ("S") is always applied, and the name key uses like instead of equals.
	 */
	private static void applyParamsToCurriculumDocQuery(IQueryPart<CurriculumDoc> query, Map<String, Object> params) throws DataSetException {
		if (params.get("curriculumModeloID") != null) {
			query.equals(CurriculumDoc.FK().curriculumModelos().ID(), params.get("curriculumModeloID").toString());
		}

		if (params.get("codeInstituicao") != null) {
			query.equals(CurriculumDoc.FK().funcionarios().tableInstituic().CODEINSTITUIC(), params.get("codeInstituicao").toString());
		}

		if (params.get("codeLetivo") != null) {
			query.equals(CurriculumDoc.FK().funcionarios().historicoDocentes().id().CODELECTIVO(), params.get("codeLetivo").toString());
		}

		if (params.get("codeDocente") != null) {
			query.equals(CurriculumDoc.FK().funcionarios().CODEFUNCIONARIO(), params.get("codeDocente").toString());
		}

		if (params.get("descDocente") != null) {
			query.like(CurriculumDoc.FK().funcionarios().individuo().NOME(), params.get("descDocente").toString());
		}

		query.equals(CurriculumDoc.FK().funcionarios().ACTIVO(), "S");
		query.equals(CurriculumDoc.FK().funcionarios().DOCENTE(), "S");
	}

	/**
	 * Same conditions as the CurriculumDoc version, but rooted at Funcionarios and without the
	 * model key. Generate-all passes the model to the rules separately.
	 */
	private static void applyParamsToFuncionariosQuery(IQueryPart<Funcionarios> query, Map<String, Object> params) throws DataSetException {
		if (params.get("codeInstituicao") != null) {
			query.equals(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), params.get("codeInstituicao").toString());
		}

		if (params.get("codeLetivo") != null) {
			query.equals(Funcionarios.FK().historicoDocentes().id().CODELECTIVO(), params.get("codeLetivo").toString());
		}

		if (params.get("codeDocente") != null) {
			query.equals(Funcionarios.FK().CODEFUNCIONARIO(), params.get("codeDocente").toString());
		}

		if (params.get("descDocente") != null) {
			query.like(Funcionarios.FK().individuo().NOME(), params.get("descDocente").toString());
		}

		query.equals(Funcionarios.FK().ACTIVO(), "S");
		query.equals(Funcionarios.FK().DOCENTE(), "S");
	}

	/**
	 * The fields linked to filterform (codeDocente, codeInstituicao, codeLetivo, descDocente) feed
	 * both the grid filters in getDocentes and the batch map.
	 */
	@Parameter(linkToForm = "filterform")
	protected Long codeDocente;

	@Parameter(linkToForm = "filterform")
	protected Long codeInstituicao;

	@Parameter(linkToForm = "filterform")
	protected String codeLetivo;

	@Context
	protected IDIFContext context;

	@Parameter
	protected Long curriculumDocID;

	/**
	 * Required by both batch operations and by single generation. When it is null, the batch map
	 * carries no model id and the worker fails at once.
	 */
	@Parameter
	protected Long curriculumModeloID;

	@Parameter(linkToForm = "filterform")
	protected String descDocente;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectMessages
	protected Map<String, String> stageMessages;

	/**
	 * Used only by the single delete. The batch delete fetches its manager from the IoC registry
	 * inside the worker.
	 */
	@Inject
	IDocumentRepositoryManager documentManager;

	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		// The cast assumes the runtime stage object implements IStageInstance.
		// refreshParameterValue below needs that instance.
		IStageInstance stage = (IStageInstance) this;
		// Replaces the injected instance at this point, because getModelos below needs a ALRATRO
		// instance while the parameters are being customized.
		this.alratro = new ALRATROInstanceImpl(null);

		StringParameter paramString;
		for (CurriculumModelos modelo : getModelos()) {
			// One optional request-scoped string parameter per model. It is refreshed right away
			// so it carries the value of the current request.
			paramString = (StringParameter) parameters.addStageParameter(StringParameter.class, ESTADOMODELO_PARAMETER_PREFIX + modelo.getId(), ParameterScope.REQUEST, null, null);
			((IEditableParameter) paramString).setRequired(false);
			paramString.refreshParameterValue(stage);
		}
	}

	@OnAJAX("deleteAll")
	public ServerProcessResult deleteAllCurriculumDoc() {

		// The executor receives a snapshot of the filter fields through the params map, taken at
		// this call, and reads its filters only from that map. The worker is stored in the session
		// under DELETE_ALL_SESSION_ID.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					// Without a model id nothing is deleted and the process is marked failed. This
					// keeps documents of every model from being removed at once.
					if (StringUtils.isBlank(StringUtils.toStringOrNull(params.get("curriculumModeloID")))) {
						worker.setProcessFailed();
					} else {
						IDocumentRepositoryManager documentRepositoryManager;
						documentRepositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
						Query<CurriculumDoc> query = alratro.getWEBCSD().getCurriculumDocDataSet().query();

						// Only records that still point at a stored document are processed.
						query.isNotNull("documentId");

						applyParamsToCurriculumDocQuery(query, params);

						worker.setCurrent(0);
						// The total is fixed from the count taken before the loop, and current
						// advances once per record. With 40 matching records, progress runs from 0
						// to 40.
						worker.setTotal(new Long(query.count()).intValue());
						worker.setActionDescription(StringUtils.toStringOrNull(params.get("message")));

						int count = 0;
						for (CurriculumDoc curriculum : query.asList()) {

							// The id is read before it is cleared. The record is updated first and
							// the stored document is deleted afterwards. If the deletion throws,
							// the catch ends the whole run, and the updated record no longer
							// refers to that document.
							Long documentID = curriculum.getDocumentId();

							curriculum.setDocumentId(null);
							curriculum.setDocumentDate(null);

							alratro.getWEBCSD().getCurriculumDocDataSet().update(curriculum);
							documentRepositoryManager.deleteDocument(documentID);
							count++;
							worker.setCurrent(count);
						}
					}
				} catch (Exception e) {
					// Any exception stops the loop, marks the process failed and logs the
					// parameter map. Records handled before the failure stay changed.
					worker.setProcessFailed();
					new BusinessException("Não foi possível eliminar todos os curriculums!", e).addToExceptionContext("Parametros", params).log(LogLevel.ERROR);
					e.printStackTrace();
				}
			}
		}, context.getSession(), DELETE_ALL_SESSION_ID, getBatchParamMap(stageMessages.get("deletingBatch")), true).getResultAndCleanupAfterFinish();
	}

	@OnAJAX("deleteCurriculumDoc")
	public Boolean deleteDocenteCurriculumDoc() throws DataSetException, DocumentRepositoryException {

		// False only when no id was sent. A missing record, or one without a document, changes
		// nothing but still returns true below.
		if (curriculumDocID == null) {
			return false;
		}

		CurriculumDoc config = alratro.getWEBCSD().getCurriculumDocDataSet().get(curriculumDocID.toString());

		if (config != null && config.getDocumentId() != null) {
			Long documentID = config.getDocumentId();

			config.setDocumentId(null);
			config.setDocumentDate(null);

			alratro.getWEBCSD().getCurriculumDocDataSet().update(config);
			documentManager.deleteDocument(documentID);
		}
		return true;
	}

	@OnAJAX("generateAll")
	public ServerProcessResult generateAllCurriculumDoc() throws MissingContextException, RuleGroupException {

		// Counts the staff that match the filters and loads the model once. It then asks CSDRules
		// for a PDF curriculum per staff member, advancing progress after each one.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					// The same guard as delete-all: no model id means a failed process and nothing
					// generated.
					if (StringUtils.isBlank(StringUtils.toStringOrNull(params.get("curriculumModeloID")))) {
						worker.setProcessFailed();
					} else {
						Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();

						applyParamsToFuncionariosQuery(query, params);

						worker.setCurrent(0);
						worker.setTotal(new Long(query.count()).intValue());
						worker.setActionDescription(StringUtils.toStringOrNull(params.get("message")));

						int count = 0;
						CSDRules csdRules = CSDRules.getInstance(alratro, context);
						// Looked up by the id string from the map rather than the stage field, so
						// the worker depends only on its snapshot.
						CurriculumModelos modelo = alratro.getWEBCSD().getCurriculumModelosDataSet().get(StringUtils.toStringOrNull(params.get("curriculumModeloID")));

						for (Funcionarios funcionario : query.asList()) {
							csdRules.generateCurriculumDocente(funcionario.getCodeFuncionario().toString(), modelo, ReportExportFormat.PDF);
							count++;
							worker.setCurrent(count);
						}
					}
				} catch (Exception e) {
					worker.setProcessFailed();
					new BusinessException("Não foi possível gerar todos os curriculums!", e).addToExceptionContext("Parametros", params).log(LogLevel.ERROR);
					e.printStackTrace();
				}
			}
		}, context.getSession(), GENERATE_ALL_SESSION_ID, getBatchParamMap(stageMessages.get("generatingBatch")), true).getResultAndCleanupAfterFinish();
	}

	@OnAJAX("generateCurriculumDoc")
	public Boolean generateDocenteCurriculumDoc() throws DataSetException, DocumentRepositoryException, MissingContextException, ReportingException, RuleGroupException {

		// Both the model and the staff code are needed; otherwise nothing is generated and false
		// is returned.
		if (curriculumModeloID == null || codeDocente == null) {
			return false;
		}

		CurriculumModelos config = alratro.getWEBCSD().getCurriculumModelosDataSet().get(curriculumModeloID.toString());

		CSDRules.getInstance(this.alratro, this.context).generateCurriculumDocente(codeDocente.toString(), config, ReportExportFormat.PDF);

		return true;
	}

	public List<Option<String>> getAnosLetivos() throws DataSetException, MissingContextException, RuleGroupException {

		// Sorted school years from the rules, mapped to options for the filter form.
		return Option.mapToOptions(ALRATRORules.getInstance(this.alratro).getAnosLectivosSorted().getResult());
	}

	/**
	 * Each field is stored through toStringOrNull, and the applyParams helpers skip keys whose
	 * value is null. The message becomes the worker's action description.
	 */
	private Map<String, Object> getBatchParamMap(String message) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("curriculumModeloID", StringUtils.toStringOrNull(curriculumModeloID));
		params.put("codeInstituicao", StringUtils.toStringOrNull(codeInstituicao));
		params.put("codeLetivo", StringUtils.toStringOrNull(codeLetivo));
		params.put("codeDocente", StringUtils.toStringOrNull(codeDocente));
		params.put("descDocente", StringUtils.toStringOrNull(descDocente));
		params.put("message", message);

		return params;
	}

	@OnAJAX("docentes")
	public IJSONResponse getDocentes() throws DataSetException, ConfigurationException {

		// Grid over staff with code and name columns, limited below to active teaching staff.
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(), new String[] { "codeFuncionario", Funcionarios.FK().individuo().NOME() });
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));

		// The left outer join keeps staff without any curriculum record. Distinct entities stop a
		// row repeating for each record.
		response.addJoin(Funcionarios.FK().curriculumDocs(), JoinType.LEFT_OUTER_JOIN);
		response.setDistinctEntities(true);
		response.setHandleRESTActions(true, false, true, false, null);

		// One state column per model is added under "modelo" plus the id, after the fixed update
		// flag and actions columns.
		response.addCalculatedField("updated", new ConstantValue("Y"));
		response.addCalculatedField("accoes", new ListaDocentesActionsCalcField(this.context.getSession(), this.stageMessages, "S"));

		for (CurriculumModelos modelo : getModelos()) {
			response.addCalculatedField("modelo" + modelo.getId(), new ModeloCurriculoDocenteState(modelo, this.stageMessages, this.context));
		}

		// On a PUT the single row named by the id in the JSON body is reloaded and returned. The
		// filters below are skipped.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			response.setActionResponse(response.getRESTfulExecutor().get((String) response.getBeanAttributesFromJSONRequestBody(context).get("id")));
		} else {
			if (this.codeInstituicao != null) {
				response.addFilter(new Filter(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, this.codeInstituicao.toString()));
			}

			if (StringUtils.isNotBlank(this.codeLetivo)) {
				// Filtering by school year needs the join through the teaching history to its year
				// table.
				response.addJoin(Funcionarios.FK().historicoDocentes().tableLectivo(), JoinType.NORMAL);
				response.addFilter(new Filter(Funcionarios.FK().historicoDocentes().tableLectivo().CODELECTIVO(), FilterType.EQUALS, this.codeLetivo));
			}

			if (this.codeDocente != null) {
				// The numeric code is matched with LIKE on its string form.
				response.addFilter(new Filter("codeFuncionario", FilterType.LIKE, this.codeDocente.toString()));
			}

			if (StringUtils.isNotBlank(this.descDocente)) {
				response.addFilter(new Filter(Funcionarios.FK().individuo().NOME(), FilterType.LIKE, this.descDocente));
			}

			List<Long> codigosModelosSemFiltro = new ArrayList<Long>();
			FilterSetList<Funcionarios> filterSet = null;
			String paramValue;

			// Documents dated on or before this limit are considered old
			Calendar dataLimiteParaAntigo = Calendar.getInstance();
			// The limit is today minus the configured number of months. With 6 months and today
			// being 15 August, the limit is 15 February: a document dated after it counts as
			// available, and one on or before it counts as old.
			dataLimiteParaAntigo.setTime(new Date());
			dataLimiteParaAntigo.add(Calendar.MONTH, -CSDConfiguration.getInstance().getCurriculumMesesParaConsiderarAntigo());

			for (CurriculumModelos modelo : getModelos()) {

				paramValue = StringUtils.toStringOrNull(this.context.getRequest().getParameter(ESTADOMODELO_PARAMETER_PREFIX + modelo.getId().toString()));

				// Models with no state value in the request add no condition.
				if (paramValue == null) {
					codigosModelosSemFiltro.add(modelo.getId());
					continue;
				}

				// The OR set is created the first time a model has a value, and each model's
				// condition joins it. For example, model 1 DISPONIVEL plus model 2 INEXISTENTE
				// keeps staff with a recent document for model 1 or no document for model 2.
				if (filterSet == null) {
					filterSet = response.addFilterSet(ConditionOperator.OR);
				}

				if (ESTADOS_MODELO.DISPONIVEL.name().equals(paramValue)) {
					filterSet.filterSet(ConditionOperator.AND).equals(Funcionarios.FK().curriculumDocs().curriculumModelos().ID(), modelo.getId().toString()).isNotNull(Funcionarios.FK().curriculumDocs().DOCUMENTID()).graterThan(Funcionarios.FK().curriculumDocs().DOCUMENTDATE(), DateUtils.simpleDateToString(dataLimiteParaAntigo.getTime()));
				} else if (ESTADOS_MODELO.ANTIGO.name().equals(paramValue)) {
					filterSet.filterSet(ConditionOperator.AND).equals(Funcionarios.FK().curriculumDocs().curriculumModelos().ID(), modelo.getId().toString()).isNotNull(Funcionarios.FK().curriculumDocs().DOCUMENTID()).lesserOrEqualsThan(Funcionarios.FK().curriculumDocs().DOCUMENTDATE(), DateUtils.simpleDateToString(dataLimiteParaAntigo.getTime()));
				} else if (ESTADOS_MODELO.INEXISTENTE.name().equals(paramValue)) {
					// Missing means the subquery finds zero rows for this staff member and model
					// with a non-null document id. The subquery refers to the root entity through
					// the SQL alias this_, and the model id is appended as a number taken from the
					// database record.
					filterSet.addFilter(new FilterExtendedSQL("(select count(*) from web_csd.t_curriculum_doc where cd_funcionario = this_.cd_funcionario and id_modelo = " + modelo.getId().toString() + " and document_id is not null) = 0"));
				}
			}

			if (filterSet != null) {
				response.setDistinctEntities(true, true);
			}
		}

		return response;
	}

	/**
	 * Options for each per-model state selector, using the enum names as values. The labels for
	 * available and old are HTML: an icon image with the message as its alt text and tooltip,
	 * followed by the message itself.
	 */
	public List<Option<String>> getEstadosModelo() {

		List<Option<String>> estados = new ArrayList<Option<String>>();
		estados.add(new Option(ESTADOS_MODELO.ALL.name(), this.stageMessages.get(ESTADOS_MODELO.ALL.name())));
		estados.add(new Option(ESTADOS_MODELO.INEXISTENTE.name(), this.stageMessages.get(ESTADOS_MODELO.INEXISTENTE.name())));
		estados.add(new Option(ESTADOS_MODELO.DISPONIVEL.name(),
				"<img alt=\"" + this.stageMessages.get(ESTADOS_MODELO.DISPONIVEL.name()) + "\" src=\"img/s.gif\" class=\"inlineOK iconImage\" data-qtip=\"" + this.stageMessages.get(ESTADOS_MODELO.DISPONIVEL.name()) + "\"> " + this.stageMessages.get(ESTADOS_MODELO.DISPONIVEL.name())));

		estados.add(new Option(ESTADOS_MODELO.ANTIGO.name(), "<img alt=\"" + this.stageMessages.get(ESTADOS_MODELO.ANTIGO.name()) + "\" src=\"img/s.gif\" class=\"inlineWarn iconImage\" data-qtip=\"" + this.stageMessages.get(ESTADOS_MODELO.ANTIGO.name()) + "\"> " + this.stageMessages.get(ESTADOS_MODELO.ANTIGO.name())));
		return estados;
	}

	public List<Option<String>> getInstituicoes() throws DataSetException, ConfigurationException, NetpaUserPreferencesException {
		Query<TableInstituic> query = this.alratro.getALRATRO().getTableInstituicDataSet().query();

		// With multi-institution mode on, only the institutions in the user's preferences are
		// offered, through an IN filter. A null preference falls back to "-1" so the filter always
		// gets a value.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(this.context).getInstituicoesFuncionario();

			if (instituicoes == null) {
				instituicoes = "-1";
			}
			query.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoes));
		}
		return Option.listToOptions(query.asList(), "codeInstituic", "descInstituic");
	}

	public List<CurriculumModelos> getModelos() throws DataSetException {
		// Sorting by id keeps the grid columns, parameters and messages in the same model order on
		// every call.
		return this.alratro.getWEBCSD().getCurriculumModelosDataSet().query().sortBy("id").asList();
	}

	@OnAJAX("modelos")
	public IJSONResponse getModelosAJAX() {

		// An unfiltered grid over all curriculum models.
		return new JSONResponseDataSetGrid<CurriculumModelos>(this.alratro.getWEBCSD().getCurriculumModelosDataSet());
	}

	@Init
	protected void init() throws DataSetException, HibernateException, MissingContextException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, RuleGroupException, ALRATROException {

		for (CurriculumModelos modelo : getModelos()) {
			// Adds the label for each model's state filter. For model 7 described as "Base", the
			// key "estadomodelo7" gets the "estado" message, a space, then "Base".
			this.stageMessages.put(ESTADOMODELO_PARAMETER_PREFIX + modelo.getId(), this.stageMessages.get("estado") + " " + modelo.getDescricao());
		}

	}
}
