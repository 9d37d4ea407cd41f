/*
 * Serves a list page of credit requests (PedidoCreditacao) and the AJAX data behind it.
 * getPedidosCommonResponse builds a grid over the requests and narrows it with filter parameters,
 * several of which are session-scoped and so persist between requests. Two calculated columns and
 * several filters resolve workflow instances and their states through WorkflowManager or the
 * WorkflowInstance data set. The student grid and getTiposPedido feed the new-request dialog, and
 * execute creates the request once newRecordTipoID arrives. Concrete subclasses supply
 * isBOInterface and inherit injected context, messages and cached user preferences from
 * AbstractPedidosCreditacaoCommon.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectCandidato;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.NovaCreditacaoAlunosActionsCalcField;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoWorkflow;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessRules;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.PeriodoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.CandidatoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractListaPedidosCreditacaoUC extends AbstractPedidosCreditacaoCommon {

	/**
	 * Injected student and candidate users; either may be null, so getTiposPedido checks aluno and
	 * aluno.getAluno() before reading codes from it.
	 */
	@InjectAluno
	protected AlunoUser				  aluno;

	@InjectCandidato
	protected CandidatoUser			  candidato;

	/**
	 * Numeric filters treat null and -1 alike as no filter; the SESSION scope keeps the chosen
	 * year, course, closed flag and institution across requests.
	 */
	@Parameter(linkToForm = "pedidosFilterForm", scope = ParameterScope.SESSION)
	protected Long					  filterAnoLetivoID;

	@Parameter(linkToForm = "pedidosFilterForm", scope = ParameterScope.SESSION)
	protected Long					  filterCursoId;

	/**
	 * Workflow state keyword to filter by; blank or "-1" disables the filter.
	 */
	@Parameter(linkToForm = "pedidosFilterForm")
	protected String				  filterEstadoID;

	/**
	 * "Y" keeps requests in a final workflow state and "N" keeps those in a non-final one; any
	 * other non-blank value keeps every instance of the request workflow.
	 */
	@Parameter(linkToForm = "pedidosFilterForm", scope = ParameterScope.SESSION)
	protected String				  filterFechado;

	@Parameter(linkToForm = "pedidosFilterForm")
	protected String				  filterIndividuoText;

	@Parameter(linkToForm = "pedidosFilterForm", scope = ParameterScope.SESSION)
	protected Long					  filterInstituicId;

	@Parameter(linkToForm = "pedidosFilterForm")
	protected Long					  filterTipoID;

	/**
	 * Student and course codes for the request being created; getTiposPedido fills both from the
	 * logged-in student when both are blank.
	 */
	@Parameter
	protected String				  insertCodeAluno;

	@Parameter
	protected String				  insertCodeCurso;

	/**
	 * On its own this flag does nothing; getModeCoordenacaoCursoActive also requires the
	 * coordination context in the session.
	 */
	@Parameter(defaultValue = "false", scope = ParameterScope.SESSION)
	protected Boolean				  modeCoordenacaoCursoActive;

	/**
	 * A non-null type id makes execute create a new request of that type.
	 */
	@Parameter
	protected Long					  newRecordTipoID;

	@Execute
	public void execute() throws DocumentRepositoryException, DataSetException, NetpaUserPreferencesException, ConfigurationException, MissingContextException, RuleGroupException, ALRATROException, SQLException {
		// Ordinary page loads carry no type id and skip creation; the rules receive the codes
		// chosen in the dialog along with preferences, messages and context.
		if (newRecordTipoID != null)
		{
			PedidoCreditacaoUCProcessRules.getInstance().criacaoPedidoCreditacao(newRecordTipoID, getUserPreferences(), messages, context, insertCodeCurso, insertCodeAluno);
		}

	}

	@OnAJAX("alunos")
	public IJSONResponse getAlunosCriacaoPedidos() throws NumberFormatException {
		// Student grid with course code, student code, course name and person name, plus a per-row
		// actions column.
		JSONResponseDataSetGrid<Alunos> response = new JSONResponseDataSetGrid<Alunos>(alratro.getCSE().getAlunosDataSet(), new String[] { Alunos.FK().id().CODECURSO(), Alunos.FK().id().CODEALUNO(), Alunos.FK().cursos().NAMECURSO(), Alunos.FK().individuo().NOME() });
		response.addCalculatedField("actions", new NovaCreditacaoAlunosActionsCalcField(messages));
		return response;
	}

	/**
	 * Uses the concrete subclass's simple name, so each subclass points back to its own stage.
	 */
	public String getDestinationStageId() { return getClass().getSimpleName(); }

	@OnAJAX("estados")
	public List<Option<String>> getEstados() throws DataSetException, WorkflowException {
		// Options take their value from the state "keyword" and their label from "name", matching
		// the keywords that filterEstadoID compares against.
		return Option.listToOptions(PedidoCreditacaoWorkflow.getWorkflowStates(), "keyword", "name");
	}

	public String getFilterAnoLetivoDesc() {
		// An empty string rather than null when no year is selected.
		if (filterAnoLetivoID != null)
			return ALRATROStoredProcedures.getAnoLectivoDescription(filterAnoLetivoID.toString());
		else
			return "";
	}

	public Boolean getIsNovosPedidosAvailable() throws ConfigurationException {
		// New requests are available unless configuration says to block them.
		return !DeGreeCreditacaoUCAlunosConfiguration.getInstance().getImpedeNovosPedidosCreditacao();
	}

	/**
	 * True when no periods exist at all, or when an active period with no course, or one for the
	 * user's course, has started by today and has no end or ends on or after today.
	 */
	public Boolean getIsPeriodoEmVigor() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		boolean result = false;
		Query<PeriodoCreditacao> periodosQuery = PeriodoCreditacao.getDataSetInstance().query();

		// With no periods configured, requests are never restricted by period.
		if (periodosQuery.count() == 0)
		{
			result = true;
		}
		else
		{

			// Today and the period dates are compared in the string form that
			// DateUtils.simpleDateToString produces.
			String today = DateUtils.simpleDateToString(new Date());

			// Aferir se existem periodos associados - ativos, sem curso associado, em vigor
			Query<PeriodoCreditacao> filteredPeriodosQuerySemCursoAssociado = PeriodoCreditacao.getDataSetInstance().query().equals("ativo", "S").addJoin(PeriodoCreditacao.FK().cursos(), JoinType.LEFT_OUTER_JOIN).isNull(PeriodoCreditacao.FK().cursos().CODECURSO()).lesserOrEqualsThan("dataInicio", today);
			// The OR group makes the end date optional: a null dataFim counts as open-ended.
			filteredPeriodosQuerySemCursoAssociado.filterSet(ConditionOperator.OR).isNull("dataFim").graterOrEqualsThan("dataFim", today);

			long periodosEmVigor = filteredPeriodosQuerySemCursoAssociado.count();
			if (periodosEmVigor > 0)
			{
				result = true;
			}

			// Aferir se existem periodos - ativos, associados ao curso do utilizador, em vigor
			Query<PeriodoCreditacao> filteredPeriodosQueryComCursoAssociado = PeriodoCreditacao.getDataSetInstance().query().equals("ativo", "S").addJoin(PeriodoCreditacao.FK().cursos(), JoinType.LEFT_OUTER_JOIN).equals(PeriodoCreditacao.FK().cursos().CODECURSO(), getUserPreferences() != null ? getUserPreferences().getCodeCurso() : "-1").isNotNull(PeriodoCreditacao.FK().cursos().CODECURSO()).lesserOrEqualsThan("dataInicio", today);
			filteredPeriodosQueryComCursoAssociado.filterSet(ConditionOperator.OR).isNull("dataFim").graterOrEqualsThan("dataFim", today);
			long periodosEmVigorCurso = filteredPeriodosQueryComCursoAssociado.count();
			if (periodosEmVigorCurso > 0)
			{
				result = true;
			}

		}
		return result;
	}

	public Boolean getModeCoordenacaoCursoActive() {
		DocenteCoordenacaoContext docenteCoordenacaoContext = (DocenteCoordenacaoContext) context.getSession().getAttribute("DocenteCoordenacaoContext_SessionID");
		// Both the session flag and the coordination context stored under
		// "DocenteCoordenacaoContext_SessionID" are needed for coordination mode.
		return modeCoordenacaoCursoActive && (docenteCoordenacaoContext != null);
	}

	/**
	 * Filters are added only for parameters that are set, so with every filter unset the grid
	 * lists all requests that have a workflow instance.
	 */
	public JSONResponseDataSetGrid<PedidoCreditacao> getPedidosCommonResponse() throws RuleGroupException, MissingContextException, DataSetException, FlowException, WorkflowException, ConfigurationException {
		JSONResponseDataSetGrid<PedidoCreditacao> response = new JSONResponseDataSetGrid<PedidoCreditacao>(PedidoCreditacao.getDataSetInstance());
		response.setFields(PedidoCreditacao.Fields.values());

		response.addField(PedidoCreditacao.FK().tipoPedidoCreditacao().ID());
		response.addField(PedidoCreditacao.FK().tipoPedidoCreditacao().NOME());
		response.addField(PedidoCreditacao.FK().tableLectivo().CODELECTIVO());

		// "true" for any state outside the listed ones; for the listed states the configuration
		// flag decides, so with state PEDIDO_APROVADO and getFuncPodeApagarPedidos false the value
		// is "false".
		response.addCalculatedField("deleteReadonlyCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				PedidoCreditacao pedidoCreditacao = (PedidoCreditacao) record;
				boolean result = true;
				try
				{
					// The workflow is loaded for every row, so this column costs one workflow
					// lookup per record.
					String state = getWorkflowState(pedidoCreditacao);

					switch (state) {
						case "PEDIDO_APROVADO":
						case "PEDIDO_RECUSADO":
						case "PEDIDO_SUBMETIDO":
						case "PEDIDO_ANULADO":
						case "PEDIDO_EM_ANALISE_COMISSAO":
						case "PEDIDO_EM_ANALISE_CTC":
						case "PEDIDO_AGUARDA_PAGAMENTO":
						case "PEDIDO_AGUARDA_ACEITACAO_ALUNO":
						case "PEDIDO_RECUSADO_ALUNO":
						case "VERIFICACAO_ACEITACAO":
							result = DeGreeCreditacaoUCAlunosConfiguration.getInstance().getFuncPodeApagarPedidos();
							break;
					}

				} catch (DataSetException | WorkflowException e)
				{
					// getValue declares only ConfigurationException, so data and workflow errors
					// are rethrown unchecked.
					throw new RuntimeException(e);
				}
				return Boolean.toString(result);
			}

		});

		// "true" when the row's workflow instance sits in a final state of the request workflow,
		// "false" otherwise.
		response.addCalculatedField("isFechado", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				PedidoCreditacao pedidoCreditacao = (PedidoCreditacao) record;
				String result = "";
				try
				{
					// One query per row: it matches this instance's id, a final state and the
					// request workflow's name, and yields null when any of these fails.
					WorkflowInstance workflowInstance = WorkflowInstance.getDataSetInstance().query().addJoin(WorkflowInstance.FK().workflowState(), JoinType.LEFT_OUTER_JOIN).equals(WorkflowInstance.FK().workflowState().ISFINAL(), "true").equals("id", pedidoCreditacao.getWorkflowInstanceId().toString()).equals(WorkflowInstance.FK().workflow().NAME(), WorkflowManager.getInstance().getWorkflow(PedidoCreditacaoWorkflow.class).getName())
							.singleValue();

					result = (workflowInstance != null) ? "true" : "false";

					return result;
				} catch (DataSetException | WorkflowException e)
				{
					throw new RuntimeException(e);
				}

			}

		});

		// Normal joins on year, student, course, institution and type let the filters below refer
		// to those related fields.
		response.addJoin(PedidoCreditacao.FK().tableLectivo(), JoinType.NORMAL);
		response.addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL);
		response.addJoin(PedidoCreditacao.FK().alunos().cursos(), JoinType.NORMAL);
		response.addJoin(PedidoCreditacao.FK().alunos().cursos().tableInstituic(), JoinType.NORMAL);
		response.addJoin(PedidoCreditacao.FK().tipoPedidoCreditacao(), JoinType.NORMAL);

		// Requests without a workflow instance never appear in the list.
		response.addFilter(new Filter("workflowInstanceId", FilterType.IS_NOT_NULL));

		if (StringUtils.isNotBlank(filterIndividuoText))
			response.addFilter(new Filter(PedidoCreditacao.FK().individuo().NAMECOMPLETO(), FilterType.LIKE, filterIndividuoText));

		if (StringUtils.isNotBlank(filterEstadoID) && !"-1".equals(filterEstadoID))
		{
			// Collects every workflow instance whose state has the chosen keyword and turns their
			// ids into an IN filter.
			List<WorkflowInstance> workflowInstanceList = WorkflowInstance.getDataSetInstance().query().equals(WorkflowInstance.FK().workflowState().KEYWORD(), filterEstadoID).asList();
			if (!workflowInstanceList.isEmpty())
			{
				response.addFilter(new Filter("workflowInstanceId", FilterType.IN, CollectionUtils.listToCommaSeparatedString(workflowInstanceList, "id")));
			}
			else
			{
				// When no instance has that state, the id -1 filter leaves the grid empty instead
				// of dropping the filter.
				response.addFilter(new Filter("workflowInstanceId", FilterType.EQUALS, "-1"));
			}

		}
		if (filterTipoID != null && filterTipoID != -1L)
			response.addFilter(new Filter(PedidoCreditacao.FK().tipoPedidoCreditacao().ID(), FilterType.EQUALS, filterTipoID.toString()));

		if (getModeCoordenacaoCursoActive())
		{
			// Coordination mode keeps only requests whose workflow state is in the keyword list
			// from getStatesComissaoFilterList.
			List<WorkflowInstance> workflowInstanceList = WorkflowInstance.getDataSetInstance().query().addJoin(WorkflowInstance.FK().workflowState(), JoinType.LEFT_OUTER_JOIN).in(WorkflowInstance.FK().workflowState().KEYWORD(), getStatesComissaoFilterList()).asList();
			response.addFilter(new Filter("workflowInstanceId", FilterType.IN, CollectionUtils.listToCommaSeparatedString(workflowInstanceList, "id")));
		}

		if (filterAnoLetivoID != null && filterAnoLetivoID != -1L)
			response.addFilter(new Filter(PedidoCreditacao.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filterAnoLetivoID.toString()));

		if (filterInstituicId != null && filterInstituicId != -1L)
			response.addFilter(new Filter(PedidoCreditacao.FK().alunos().cursos().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filterInstituicId.toString()));

		if (filterCursoId != null && filterCursoId != -1L)
			response.addFilter(new Filter(PedidoCreditacao.FK().alunos().cursos().CODECURSO(), FilterType.EQUALS, filterCursoId.toString()));

		if (StringUtils.isNotBlank(filterFechado))
		{
			// Selects only the id column of instances belonging to the request workflow; the
			// closed flag then narrows it by ISFINAL.
			Query<WorkflowInstance> workflowInstancesQuery = WorkflowInstance.getDataSetInstance().query().addField("id").addJoin(WorkflowInstance.FK().workflowState(), JoinType.LEFT_OUTER_JOIN).equals(WorkflowInstance.FK().workflow().NAME(), WorkflowManager.getInstance().getWorkflow(PedidoCreditacaoWorkflow.class).getName()).getQuery();
			if (filterFechado.equals("Y"))
			{
				workflowInstancesQuery.equals(WorkflowInstance.FK().workflowState().ISFINAL(), "true");
			}
			else if (filterFechado.equals("N"))
			{
				workflowInstancesQuery.equals(WorkflowInstance.FK().workflowState().ISFINAL(), "false");
			}

			List<?> workflowInstances = workflowInstancesQuery.asSelectedColumnsList();
			// With no matching instances no filter is added, so this case leaves the grid
			// unrestricted by closure.
			if (workflowInstances != null && !workflowInstances.isEmpty())
			{
				response.addFilter(new Filter("workflowInstanceId", FilterType.IN, CollectionUtils.listToCommaSeparatedString(workflowInstances)));
			}

		}
		// The default order is id descending.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
		return response;
	}

	public String getStatesComissaoFilterList() {
		// Comma-separated keywords, passed whole to the query's in() condition.
		return "PEDIDO_EM_ANALISE_COMISSAO,PEDIDO_EM_ANALISE_CTC,PEDIDO_APROVADO,PEDIDO_AGUARDA_ACEITACAO_ALUNO,PEDIDO_RECUSADO_ALUNO,PEDIDO_ANULADO,PEDIDO_RECUSADO";
	}

	@OnAJAX("tipos")
	public JSONResponseDataSetComboBox<TipoPedidoCreditacao> getTipos() {
		// Combo of all request types labelled by "nome".
		return new JSONResponseDataSetComboBox<TipoPedidoCreditacao>(alratro.getDeGree().getTipoPedidoCreditacaoDataSet(), "nome");
	}

	@OnAJAX("tiposPedido")
	public IJSONResponse getTiposPedido() throws DataSetException, NetpaUserPreferencesException, ConfigurationException, ALRATROException {
		// With no codes given, the logged-in student's own course and student codes are used.
		if (StringUtils.isBlank(insertCodeCurso) && StringUtils.isBlank(insertCodeAluno) && (aluno != null) && (aluno.getAluno() != null))
		{
			insertCodeCurso = aluno.getAluno().getId().getCodeCurso().toString();
			insertCodeAluno = aluno.getAluno().getId().getCodeAluno().toString();
		}
		// Returns null when no student can be identified, so no type list is sent.
		if (!StringUtils.isBlank(insertCodeCurso) && !StringUtils.isBlank(insertCodeAluno))
		{

			JSONResponseDataSetGrid<TipoPedidoCreditacao> response = new JSONResponseDataSetGrid<TipoPedidoCreditacao>(TipoPedidoCreditacao.getDataSetInstance());
			response.addField("id");
			response.addField("nome");
			response.addField("descricao");
			response.addField("valor");
			response.addCalculatedField("desc", new AbstractCalcField() {

				// Per-response map from type id to whether the student already has a request of
				// that type, filled in prepareData and read in getValue.
				HashMap<Long, Boolean> tiposPedido = new HashMap<Long, Boolean>();

				@Override
				public String getOrderByField() {
					return null;
				}

				@Override
				public String getValue(Object record, String calcFieldID) {
					TipoPedidoCreditacao tipoPedidoCreditacao = (TipoPedidoCreditacao) record;

					boolean isPt = context.getLanguage().equals("pt");
					// The label is the bold type name, then the description, or nothing when the
					// description is null.
					String desc = "<b>" + tipoPedidoCreditacao.getNome() + "</b><br/>" + StringUtils.nvl(tipoPedidoCreditacao.getDescricao(), "");

					// The warning needs the type flagged "S" and a true entry in the map; a
					// missing entry means no warning.
					if ("S".equals(tipoPedidoCreditacao.getMostraAviso()) && (tiposPedido.get(tipoPedidoCreditacao.getId()) != null) && tiposPedido.get(tipoPedidoCreditacao.getId()))
					{
						desc += "<br/><br/>" + TagLibUtils.getIconImage("img/icongeral_warning.png", 17, true) + messages.get("avisoNovosPedidos");
					}

					return desc;
				}

				@Override
				public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
					super.prepareData(results);
					// Type ids of the rows in results, checked against all requests of the chosen
					// student.
					List<Long> tiposPedidoCreditacao = CollectionUtils.toListFromBeansAsType("id", results, Long.class);
					try
					{

						List<PedidoCreditacao> pedidosAluno = PedidoCreditacao.getDataSetInstance().query().equals(PedidoCreditacao.FK().alunos().id().CODEALUNO(), insertCodeAluno).equals(PedidoCreditacao.FK().alunos().id().CODECURSO(), insertCodeCurso).asList();

						for (Long tipoPedidoID : tiposPedidoCreditacao)
						{
							// A mismatch writes false, but a later match overwrites it with true
							// and stops the scan; for a type 3 and requests of types 5 then 3 the
							// entry goes false, then true. With no requests the inner loop never
							// runs and the map stays empty.
							for (PedidoCreditacao pedidoCreditacao : pedidosAluno)
							{
								if (tipoPedidoID.equals(pedidoCreditacao.getTipoPedidoCreditacao().getId()))
								{
									tiposPedido.put(tipoPedidoID, true);
									break;
								}
								else
								{
									tiposPedido.put(tipoPedidoID, false);
								}
							}
						}
					} catch (DataSetException e)
					{
						throw new RuntimeException(e);
					}
				}

			});

			// Only active types are offered.
			response.addFilter(new Filter("ativo", FilterType.EQUALS, "S"));
			response.setHandleRESTActions(true, false, false, false);
			return response;
		}
		return null;

	}

	public abstract boolean isBOInterface();

	/**
	 * Resolves the request's workflow instance id through WorkflowManager within the current
	 * context.
	 */
	public WorkflowAPIInstance getWorkflowInstance(PedidoCreditacao pedidoCreditacao) throws DataSetException, WorkflowException, ConfigurationException {
		return WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId(), context);
	}

	public String getWorkflowState(PedidoCreditacao pedidoCreditacao) throws DataSetException, WorkflowException, ConfigurationException {
		// The state keyword returned here is what deleteReadonlyCalc compares with its case
		// labels.
		return WorkflowManager.getInstance().getWorkflowInstance(pedidoCreditacao.getWorkflowInstanceId(), context).getState().getStateRecord().getKeyword();
	}
}
