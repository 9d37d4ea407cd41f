/*
 * Drives the student-facing flow for cancelling enrolments in curricular units, serving grid,
 * combo and filter data over AJAX and acting on cancellation requests. The execute stage first
 * defaults the academic-year filter, which the grids later read. When the request carries
 * acaoAnular, it turns one enrolment into a persisted cancellation request and starts a workflow
 * instance for it. The enrolment grid emits, for each row, a link to a generated JavaScript
 * function that reloads the page with acaoAnular and inscricaoId; execute then consumes those
 * parameters. Subclasses supply the stage used in that URL and the requests grid.
 */
package pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.WorkflowCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.calcfields.PedidoAnulacaoUCCalcField;
import pt.bratevex.alratro.entities.csenet.anulacaoinscricoesuc.funcionario.PedidosAnulacaoInscricaoUCFuncionario;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.PedidoAnulaInscUc;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.anulacaoinscricaouc.AnulacaoInscricaoUCFlow;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.AnulacaoInscricaoUC.AnulacaoInscricaoUCWorkflow;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Abstrat class to deal with the anulacao de uc.
 *
 */
public abstract class AbstractAnulacaoInscricaoUC {

    /** DEM manager */
    @Inject
    IDEMManager demManager;

    /** Request parameter */
    @Parameter
    protected Boolean acaoAnular = false;

    /** Context */
    @Context
    protected IDIFContext context;

    /** Erros */
    @InjectParameterErrors
    protected ParameterErrors error;

    /** Request parameter. */
    @Parameter(linkToForm = "filtros")
    protected String filtroAnoLetivo;

    /**
     * Request parameter
     */
    @Parameter
    protected String inscricaoId = null;

    /** Messages injected automatically by the framework */
    @InjectMessages
    protected Map<String, String> messages;

    /**
     * Cached preferences of the session user, filled on first call of getNetPAUser so later checks
     * in the same instance reuse them.
     */
    protected NetpaPreferences netPAUser;

    /** Erros */
    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    /** Injected ALRATRO instance. */
    @InjectALRATRO
    protected ISIGESInstance alratro;

    /**
     * Cached flow object; only getAnulacaoInscricaoUCFlow reads or sets it.
     */
    private AnulacaoInscricaoUCFlow anulacaoInscricaoUCFlow;

    /**
     * Executes the anulacao da inscirpcao
     * @throws Exception
     */
    @Execute
    public void execute() throws Exception {
        // With no year chosen, fall back to the current academic year so that getBase and
        // getInscricoesAnular filter on it; if the rule fails or returns nothing, the filter stays
        // null.
        if (filtroAnoLetivo == null) {
            RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
            if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
                filtroAnoLetivo = ruleLectivo.getResult().getCodeLectivo();
            }
        }
        // Only requests sent by the generated anular() JavaScript set this flag; a plain page load
        // just prepares the filter.
        if (acaoAnular) {
            // The enrolment is looked up by the raw id from the request, so any id can arrive here
            // and must pass the ownership check below.
            Inscri inscri = alratro.getCSE().getInscriDataSet().get(inscricaoId);
            // Only an enrolment of the student in session may be cancelled
            if (inscri == null || !inscri.getId().getCodeCurso().toString().equals(getNetPAUser().getCodeCurso())
                    || !inscri.getId().getCodeAluno().toString().equals(getNetPAUser().getCodeAluno())) {
                // A missing enrolment and one owned by another course or student both end here,
                // before anything is written.
                throw new BusinessException("A inscrição indicada não pertence ao aluno");
            }
            PedidoAnulaInscUc pedido = new PedidoAnulaInscUc();
            pedido.setInscri(inscri);
            // The request is stored first because the workflow instance below is keyed by this
            // record's id; the returned record is kept so that id is available.
            pedido = alratro.getCSE().getPedidoAnulaInscUcDataSet().insert(pedido);
            try {
                WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(context);
                // One workflow instance of AnulacaoInscricaoUCWorkflow is opened per request,
                // identified by the request id as a string.
                WorkflowAPIInstance workflowInstance = WorkflowManager.getInstance().newWorkflowInstance(
                        AnulacaoInscricaoUCWorkflow.class, workflowContext, pedido.getId().toString(), true);
                // Linking the instance id lets getBase read the workflow state through its
                // workflowInstanceId column.
                pedido.setWorkflowInstanceId(workflowInstance.getWorkflowInstanceID());
                pedido = alratro.getCSE().getPedidoAnulaInscUcDataSet().update(pedido);
            } catch (Exception e) {
                // If starting or linking the workflow fails, the inserted request is removed so no
                // request stays without a workflow, and the original exception is rethrown.
                alratro.getCSE().getPedidoAnulaInscUcDataSet().delete(pedido);
                throw e;
            }
            // Prevent the request from being resubmitted on redirection
            context.setPreventPreviousSubmitOnRedirection();
        }
    }

    /**
     * Returns the flow singleton, fetching it once and keeping it in the field for later calls.
     */
    protected AnulacaoInscricaoUCFlow getAnulacaoInscricaoUCFlow() throws Exception {
        if (anulacaoInscricaoUCFlow == null) {
            anulacaoInscricaoUCFlow = AnulacaoInscricaoUCFlow.getInstance();
        }
        return anulacaoInscricaoUCFlow;
    }

    /**
     * gets the JSON information to be displayed in the grid
     * @return
     */
    public JSONResponseDataSetGrid<PedidoAnulaInscUc> getBase() {

        // Builds the grid of cancellation requests, each joined to its enrolment so course unit,
        // period, group, status and dates can be shown beside the request.
        JSONResponseDataSetGrid<PedidoAnulaInscUc> response = new JSONResponseDataSetGrid<PedidoAnulaInscUc>(alratro
                .getCSE().getPedidoAnulaInscUcDataSet());

        // join tables
        response.addJoin(PedidoAnulaInscUc.FK().inscri(), JoinType.NORMAL);

        // add DB fields
        response.addFields(PedidoAnulaInscUc.Fields.values());
        response.addField(PedidoAnulaInscUc.FK().inscri().id().CODELECTIVO());
        response.addField(PedidoAnulaInscUc.FK().inscri().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
        response.addField(PedidoAnulaInscUc.FK().inscri().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(PedidoAnulaInscUc.FK().inscri().tableDiscip().CODEDISCIP());
        response.addField(PedidoAnulaInscUc.FK().inscri().tableDiscip().DESCDISCIP());
        // Group is joined as left outer so enrolments without a group still appear.
        response.addField(PedidoAnulaInscUc.FK().inscri().tableGrupos().CODEGRUPO(), JoinType.LEFT_OUTER_JOIN);
        response.addField(PedidoAnulaInscUc.FK().inscri().CODEDISMAE());
        response.addField(PedidoAnulaInscUc.FK().inscri().tableStatus().CODESTATUS());
        response.addField(PedidoAnulaInscUc.FK().inscri().tableStatus().DESCSTATUS());
        response.addField(PedidoAnulaInscUc.FK().inscri().DATEINSCRI());
        response.addField(PedidoAnulaInscUc.FK().inscri().DATEFIMINS());

        // calculated fields
        response.addCalculatedField("anulaPropWarn",
                new PedidoAnulacaoUCCalcField(PedidoAnulaInscUc.FK().inscri().path()));
        // Adds a displayable academic-year label computed from the enrolment's year code.
        response.addCalculatedField("anoLetivoCalc",
                new AnoLectivoCalcField(PedidoAnulaInscUc.FK().inscri().id().CODELECTIVO()));
        // Derives the workflow state of each row from its workflowInstanceId column, in the
        // request language.
        response.addCalculatedField("state", new WorkflowCalcField("workflowInstanceId", null, true, false,
                context.getLanguage(), false, false, false, null, null, null, false, false, false));

        // add joins to history tables
        response.addJoin(PedidoAnulaInscUc.FK().inscri().histPeriodos().histalun().alunos().individuo(),
                JoinType.NORMAL);

        // add filters
        if (StringUtils.isNotBlank(filtroAnoLetivo)) {
            // The year filter is applied only when a year is set, so a blank value lists requests
            // from every year.
            response.addFilter(new Filter(PedidoAnulaInscUc.FK().inscri().id().CODELECTIVO(), FilterType.EQUALS,
                    filtroAnoLetivo));
        }
        // The column name must match the field filled in execute, or the state filter finds no
        // workflow reference.
        response.applyWorkflowStateFilter(context, "workflowInstanceId");

        // response configuration
        response.setHandleRESTActions(true, false, true, false, null);

        return response;
    }

    /**
     * Gets all academic years for filtering purposes
     * @return
     */
    @OnAJAX("filtroAnosLetivos")
    public IJSONResponse getFiltroAnosLetivos() throws Exception {
        // Fills the academic-year combo with every year, newest code first.
        JSONResponseComboBox response = new JSONResponseComboBox("anoLetivo", context);
        Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
        query.sortBy("codeLectivo", SortMode.DESCENDING);
        // A LinkedHashMap keeps the descending order of the query when the records are sent.
        LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
        for (TableLectivo letivo : query.asList()) {
            // Each key is the year code and each value its description from the stored procedure.
            result.put(letivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(letivo.getCodeLectivo()));
        }
        response.setRecords(result);
        return response;
    }

    /**
     * Gets the filter for the states
     * @return
     * @throws DataSetException
     * @throws ConfigurationException
     * @throws WorkflowException
     */
    public List<Option<String>> getFiltroEstados() throws DataSetException, ConfigurationException, WorkflowException {
        // Turns the workflow's state records into options, using their id as value and name as
        // label.
        return Option.listToOptions(WorkflowManager.getInstance().getWorkflowStateRecords(
                AnulacaoInscricaoUCWorkflow.class), "id",
                "name");
    }

    /**
     * Gets the subjects 2 be deleted
     * @param codeCurso
     * @param codeAluno
     * @return
     */
    public IJSONResponse getInscricoesAnular(final Long codeCurso, final Long codeAluno) {
        // Lists the enrolments of one student and course in the chosen year that the student may
        // still cancel; codeCurso and codeAluno must be non-null because they are turned into
        // strings for the filters.
        JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(alratro.getCSE()
                .getInscriDataSet());

        response.addField(Inscri.FK().id().path());
        response.addField(Inscri.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO());
        response.addField(Inscri.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO());
        response.addField(Inscri.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
        response.addField(Inscri.FK().tableDiscip().CODEDISCIP());
        response.addField(Inscri.FK().tableDiscip().DESCDISCIP());
        response.addField(Inscri.FK().tableGrupos().CODEGRUPO(), JoinType.LEFT_OUTER_JOIN);
        // Some columns are given by property name instead of by foreign-key path.
        response.addField("codeDisMae");
        response.addField(Inscri.FK().tableStatus().CODESTATUS());
        response.addField(Inscri.FK().tableStatus().DESCSTATUS());
        response.addField("dateInscri");

        // calculated fields
        response.addCalculatedField("anulaPropWarn", new PedidoAnulacaoUCCalcField(""));
        // Action column: each row gets one link, and the page gets the JavaScript that the link
        // calls.
        response.addCalculatedField("acoesCalc", new AbstractActionCalcField() {

            @Override
            protected List<String> getActions(Object record) throws ConfigurationException {
                // Rows come from the Inscri dataset, so the cast holds for this grid.
                Inscri inscricao = (Inscri) record;
                List<String> result = new ArrayList<String>();
                // The link calls anular with the enrolment id as a string, which later returns to
                // execute as inscricaoId.
                result.add(TagLibUtils.getLink(" javascript:anular('" + inscricao.getId().getIdAsString() + "');",
                        null, messages.get("anular"), messages.get("anular"), null, null));
                return result;
            }

            @Override
            public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
                    throws ConfigurationException {
                // Keeps the contributions of the base class and appends the anular function to
                // them.
                List<IDocumentContribution> resultList = super.getContributions(tag, calcFieldID);

                // prepare all parameters
                String stage = getStage();
                String aanular = messages.get("aAnularInscricao");
                StringBuffer snippet = new StringBuffer();
                snippet.append("function anular(inscricaoId){\n ");
                // The confirmation dialog uses the injected messages for title and question; only
                // a yes answer reloads the page.
                snippet.append(" Ext.MessageBox.confirm('" + messages.get("anular") + "', '"
                        + messages.get("confirmar") + "', ");
                snippet.append(" function(btn){\n");
                snippet.append(" if (btn == 'yes')\n");
                // For stage S1 and id 123 the reload goes to
                // page?stage=S1&acaoAnular=true&inscricaoId=123, showing the aAnularInscricao
                // message while loading.
                snippet.append(" dif.ui.effects.Page.refresh('page?stage=" + stage
                        + "&acaoAnular=true&inscricaoId='+ inscricaoId, '" + aanular + "');\n");
                snippet.append(" return false;\n");
                snippet.append(" });\n");
                snippet.append("}\n");
                // The script is registered as a document contribution under the id criarRUC.
                JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution("criarRUC");
                contribution.addJavaScriptSnippet(snippet.toString());
                resultList.add(contribution);

                return resultList;
            }

        });
        // filtros
        response.addFilter(new Filter(Inscri.FK().tableStatus().PERMITEANULAR(), FilterType.EQUALS, "S"));
        // Uses the year resolved in execute or chosen by the user.
        response.addFilter(new Filter(Inscri.FK().id().CODELECTIVO(), FilterType.EQUALS, filtroAnoLetivo));
        response.addFilter(new Filter(Inscri.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
        response.addFilter(new Filter(Inscri.FK().id().CODEALUNO(), FilterType.EQUALS, codeAluno.toString()));
        // Rows are ordered by duration code and then by unit code, both ascending.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEDURACAO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().id().CODEDISCIP()));

        // Unlike the requests grid, no REST action is enabled, so rows can only be acted on
        // through the anular link.
        response.setHandleRESTActions(false, false, false, false, null);
        return response;

    }

    /**
     * gets the net user for operations
     * @return
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     */
    public NetpaPreferences getNetPAUser() throws NetpaUserPreferencesException, ConfigurationException {
        // Preferences are loaded from the context on first use and reused afterwards.
        if (netPAUser == null) {
            netPAUser = NetpaUserPreferences.getUserPreferences(context);
        }
        return netPAUser;
    }

    /**
     * Gets the JSON information to be displayed in the grid
     * @return
     * @throws DataSetException
     * @throws ALRATROException
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     */
    @OnAJAX("pedidos")
    public abstract IJSONResponse getPedidos() throws ConfigurationException, NetpaUserPreferencesException,
            ALRATROException, DataSetException;

    /**
     * Gets the stage that will be used in the results grid
     * @return
     */
    public abstract String getStage();

    /**
     * Return true if is aluno actual user
     * @return
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     */
    public boolean isAluno() throws NetpaUserPreferencesException, ConfigurationException {
        // Delegates to the cached preferences, so the first call may load them.
        return getNetPAUser().isAluno();
    }

    /**
     * true if is a funcionario
     * @return
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     */
    public boolean isFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
        // Being an employee is not enough: the session user must also be allowed to access the
        // stage named after PedidosAnulacaoInscricaoUCFuncionario.
        return getNetPAUser().isFuncionario()
                && (context.getSession().getUser()).canAccess(demManager
                        .getStage(PedidosAnulacaoInscricaoUCFuncionario.class.getSimpleName()));
    }
}
