/*
 * Backs a stage where the logged-in docente lists and maintains his own non-teaching activities
 * through one AJAX grid endpoint. Work-location and activity-type options are built from lookup
 * tables to fill the view's selects. The grid endpoint reads the three search filters, which
 * persist in the session, and turns them into query filters on top of a fixed filter on the
 * docente's own code. For POST and PUT requests it also rewrites the JSON body before the grid
 * applies it.
 */
package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas;

import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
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
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.OutrasActiv;
import pt.bratevex.alratro.model.data.csd.TableTipoActiv;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@Callback
@StageDefinition(name = "Gestão outras actividades não lectivas", service = "OutrasActividadesNaoLectivasService")
@View(target = "csdnet/docente/actividadesnaolectivas/outrasactividadesnaolectivas.jsp")
public class OutrasActividadesNaoLectivas {

    @Parameter(constraints = "required")
    protected String campoDataInicio;
    @Parameter(constraints = "required")
    protected String campoDescricao;
    @Parameter(constraints = "required")
    protected String campoTipoActividade;
    @Context
    protected IDIFContext context;
    /**
     * Built on first use by getCSDRules rather than injected, then reused for the rest of this
     * stage instance.
     */
    CSDRules csdRules = null;
    @InjectDocente
    DocenteUser docenteUser;
    /**
     * All three search filters are session-scoped, so a search stays applied across later grid
     * requests until the form changes it.
     */
    @Parameter(linkToForm = "pesquisaActividades", constraints = "date")
    @Persist(scope = ParameterScope.SESSION)
    protected String filtroDataAte;
    @Parameter(linkToForm = "pesquisaActividades", constraints = "date")
    @Persist(scope = ParameterScope.SESSION)
    protected String filtroDataDe;
    @Parameter(linkToForm = "pesquisaActividades")
    @Persist(scope = ParameterScope.SESSION)
    protected String filtroTipoActividade;
    @InjectMessages
    Map<String, String> messages;
    @InjectParameterErrors
    protected ParameterErrors parameterErrors;
    @InjectALRATRO
    ISIGESInstance alratro;

    @Execute
    public void execute() throws DataSetException {
        // Drops every parameter error gathered for this request, including failures of the
        // required and date constraints declared on the fields above.
        parameterErrors.discardAllErrors();
    }

    /**
     * Lazily creates the rules object from the injected instance and the context, so both must be
     * set before the first call.
     */
    public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
        if (csdRules == null) {
            csdRules = CSDRules.getInstance(getAlratro(), context);
        }
        return csdRules;
    }

    /**
     * The code of each work location becomes the option value and its description the label.
     */
    public List<Option<String>> getLocaisTrabalho() throws DataSetException {
        Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
        return Option.listToOptions(query.asList(), "codeLocalTrab".toString(), "descLocalTrab"
                .toString());
    }

    @OnAJAX("outrasactividadesnaolectivas")
    public IJSONResponse getOutrasActividadesNaoLectivas() throws HibernateException, IdentityManagerException,
            InternalFrameworkException, ALRATROException, TooManyContextParamsException, MissingContextException, FlowException,
            DataSetException, RuleGroupException, NetpaUserPreferencesException {

        // Dotted paths reach into related entities and rely on the joins added below.
        String[] fields = new String[] {
                "funcionarios.codeFuncionario",
                "idActiv", "tableTipoActiv.codeTipoActiv",
                "tableTipoActiv.descTipoActiv",
                "tableLocalTrab.codeLocalTrab",
                "tableLocalTrab.descLocalTrab", "dateInicio",
                "dateFim", "descricao", "detalhes", "ligacoes" };

        JSONResponseDataSetGrid<OutrasActiv> response = new JSONResponseDataSetGrid<OutrasActiv>(alratro.getCSD()
                .getOutrasActivDataSet(), fields);

        response.setHandleRESTActions(true, true, true, true, null);

        // Normal joins keep only activities that have both an owner and a type.
        response.addJoin("funcionarios", JoinType.NORMAL);
        response.addJoin("tableTipoActiv", JoinType.NORMAL);
        // A left outer join keeps activities with no work location, whose location fields are then
        // empty.
        response.addJoin("tableLocalTrab", JoinType.LEFT_OUTER_JOIN);

        // filtros
        response.addFilter(new Filter("funcionarios.codeFuncionario",
                FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));

        // A null filter or the value -1 leaves activity types unfiltered.
        if (filtroTipoActividade != null && !filtroTipoActividade.equals(Integer.toString(-1))) {
            response.addFilter(new Filter("tableTipoActiv.codeTipoActiv",
                    FilterType.EQUALS, filtroTipoActividade));
        }
        // The date filter is added only when both bounds are set; with just one, no date filtering
        // happens. Raw SQL is used, so it names the columns dt_inicio and dt_fim rather than bean
        // properties. A row is kept when its period overlaps the range. For example, with the
        // range running from day 10 to day 20, an activity from day 5 to day 25 has neither end
        // inside the range, but day 10 lies between its start and end, so the third clause keeps
        // it. When dt_fim is null, every clause that uses it is unknown, and the row is kept only
        // if dt_inicio falls in the range.
        if (filtroDataDe != null && filtroDataAte != null) {
            // quotes are doubled so the values stay inside the SQL string literals
            String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
            String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
            response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte
                    + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR ("
                    + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
        }

        // Rows come back oldest start first unless the request asks for another order.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, "dateInicio"));

        // On creation and update, the owner is overwritten with the logged-in docente's code. On
        // creation actividadeLectiva is forced to "N"; an update keeps the stored flag, whatever
        // the request body sent.
        if (context.getRequest().getRestAction() == RESTAction.POST
                || context.getRequest().getRestAction() == RESTAction.PUT) {
            // The owner is forced before the grid uses the body, so a request cannot file an
            // activity under another docente.
            response.getBeanAttributesFromJSONRequestBody(context).put("funcionarios.codeFuncionario",
                    docenteUser.getCodeFuncionario().toString());
            if (context.getRequest().getRestAction() == RESTAction.POST)
                response.getBeanAttributesFromJSONRequestBody(context).put("actividadeLectiva",
                        "N");
            else
                response.getBeanAttributesFromJSONRequestBody(context).remove("actividadeLectiva");
        }

        return response;
    }

    public ISIGESInstance getAlratro() {
        return alratro;
    }

    /**
     * Same pattern as getLocaisTrabalho, using the activity type code as the value and its
     * description as the label.
     */
    public List<Option<String>> getTiposActividade() throws DataSetException {
        Query<TableTipoActiv> query = alratro.getCSD().getTableTipoActivDataSet().query();
        return Option.listToOptions(query.asList(), "codeTipoActiv".toString(), "descTipoActiv"
                .toString());
    }
}
