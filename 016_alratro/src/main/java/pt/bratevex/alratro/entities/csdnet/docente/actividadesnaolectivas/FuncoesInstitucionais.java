/*
 * Backs a teacher's page of institutional functions, built the same way as the training course
 * page. Parameters bind the detail form and a session-persisted filter form.
 * getFuncoesInstitucionais answers the grid's AJAX calls with the logged-in teacher's FuncoesInst
 * rows, joined to the employee, function type, workplace, performed-by and remuneration type
 * tables. The filters narrow that query by date overlap, description text and function type code,
 * and the option getters load the lookup tables whose codes the joined columns carry. execute only
 * clears parameter errors, and getCSDRules creates CSDRules once from the injected instance and
 * context.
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
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.FuncoesInst;
import pt.bratevex.alratro.model.data.csd.TableExercidaPor;
import pt.bratevex.alratro.model.data.csd.TableTipoFuncInst;
import pt.bratevex.alratro.model.data.csd.TableTipoRemun;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(
		name = "Funções institucionais",
		service = "AtividadesNaoLetivasService"
		)
@View(
		target = "csdnet/docente/atividadesnaoletivas/funcoesinstitucionais.jsp"
		)
@Callback
public class FuncoesInstitucionais {
	
	@Parameter(constraints="required,date",linkToForm="funcoesInstitucionaisDet")
	protected String						campoDataInicio;

	/**
	 * Holds a function type code; the values offered by getFuncoes come from the codigo column of
	 * TableTipoFuncInst.
	 */
	@Parameter(constraints="required",linkToForm="funcoesInstitucionaisDet")
	protected String						campoFuncao;
	
	@Context
	protected IDIFContext					context;
	
	/**
	 * Null until getCSDRules first runs, then reused for as long as this stage instance lives.
	 */
	CSDRules								csdRules			= null;
	
	@InjectDocente
	DocenteUser 							docenteUser;
	
	/**
	 * End of the date filter. It is persisted in the session so it carries over to later grid
	 * requests, and it only takes effect when filtroDataDe is also set.
	 */
	@Parameter(linkToForm = "funcoesInstitucionaisFilter", constraints="date")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroDataAte;

	@Parameter(linkToForm = "funcoesInstitucionaisFilter", constraints="date")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroDataDe;

	/**
	 * Matched with LIKE against the free-text descFuncao column.
	 */
	@Parameter(linkToForm = "funcoesInstitucionaisFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroDescricao;
	
	/**
	 * Compared for equality with the joined function type code, not with descFuncao.
	 */
	@Parameter(linkToForm = "funcoesInstitucionaisFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroFuncao;
	
	/**
	 * Injected message texts; no key is read from it in this class.
	 */
	@InjectMessages
	Map<String, String>						messages;
	
	@InjectParameterErrors
	protected ParameterErrors				parameterErrors;

	@InjectALRATRO
	ISIGESInstance 							alratro;
	
	@Execute
	public void execute() throws DataSetException {
		
		// All parameter errors for this request are discarded, so the required and date
		// constraints of the detail fields do not show up when the page is executed.
		parameterErrors.discardAllErrors();
		
	}

	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		
		if(csdRules == null) {
			// CSDRules.getInstance receives the injected instance through getAlratro and the
			// injected context, so both must already be set.
			csdRules = CSDRules.getInstance(getAlratro(), context);
		}
		
		return csdRules;
		
	}

	public List<Option<String>> getExercidaPor() throws DataSetException {
		
		// Every performed-by row, unfiltered and unsorted, with codeExercidaPor as value and
		// descExercidaPor as label.
		Query<TableExercidaPor> query = alratro.getCSD().getTableExercidaPorDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeExercidaPor", "descExercidaPor");
		
	}
	
	public List<Option<String>> getFuncoes() throws DataSetException {
		
		Query<TableTipoFuncInst> query = alratro.getCSD().getTableTipoFuncInstDataSet().query();
		
		// Unlike the training page, where the roles are two fixed message-based options, the
		// function choices here come from the TableTipoFuncInst table, keyed by codigo and
		// labelled by tipo.
		return Option.listToOptions(query.asList(), "codigo", "tipo");
		
	}
	
	@OnAJAX("funcoesInstitucionais")
	public IJSONResponse getFuncoesInstitucionais() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		// Columns returned to the grid. Each FK() path reaches into a joined table, so every table
		// it names must be joined below.
		String[] fields = new String[] { "id", FuncoesInst.FK().funcionarios().CODEFUNCIONARIO(), "dateInicio", "dateFim", "descFuncao", FuncoesInst.FK().tableTipoFuncInst().CODIGO(), FuncoesInst.FK().tableTipoFuncInst().TIPO(), 
										FuncoesInst.FK().tableLocalTrab().CODELOCALTRAB(), FuncoesInst.FK().tableLocalTrab().DESCLOCALTRAB(), FuncoesInst.FK().tableExercidaPor().CODEEXERCIDAPOR(), 
										FuncoesInst.FK().tableExercidaPor().DESCEXERCIDAPOR(), FuncoesInst.FK().tableTipoRemun().CODETIPOREMUN(), FuncoesInst.FK().tableTipoRemun().DESCTIPOREMUN(), 
										"observacoes", "linkInfo" 
		};

		JSONResponseDataSetGrid<FuncoesInst> response = new JSONResponseDataSetGrid<FuncoesInst>(alratro.getCSD().getFuncoesInstDataSet(), fields);

		// Since REST actions are handled here, the current action decides further down whether the
		// request body is adjusted.
		response.setHandleRESTActions(true, true, true, true, null);

		response.addJoin(FuncoesInst.FK().funcionarios(), JoinType.NORMAL);

		// Employee and function type use normal joins. Workplace, performed-by and remuneration
		// type are left outer joins, so a function missing any of those three still appears with
		// empty columns for it.
		response.addJoin(FuncoesInst.FK().tableTipoFuncInst(), JoinType.NORMAL);

		response.addJoin(FuncoesInst.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);

		response.addJoin(FuncoesInst.FK().tableExercidaPor(), JoinType.LEFT_OUTER_JOIN);

		response.addJoin(FuncoesInst.FK().tableTipoRemun(), JoinType.LEFT_OUTER_JOIN);

		// Always added, so whatever the other filters say, rows are restricted to the logged-in
		// teacher's employee code.
		response.addFilter(new Filter(FuncoesInst.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));		

		// Records whose period overlaps the filter interval
		if (filtroDataDe != null && filtroDataAte != null) {
			// The filter is skipped unless both bounds are set. Single quotes are doubled to keep
			// each value inside its SQL literal, and TO_DATE parses the value as DD/MM/YYYY
			// against the raw dt_inicio and dt_fim columns.
			String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
			String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
			// The four BETWEEN tests keep a record when its period and the filter interval share
			// at least one day, such as a function 15/02–10/03 against a 01/03–31/03 filter. A
			// null dt_fim makes the last two tests unknown, so open-ended functions are kept by a
			// separate test when dt_inicio is on or before the end of the interval.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim) OR (dt_fim IS NULL AND dt_inicio <= " + fltDataAte + "))"));
		}

		if (filtroDescricao != null) {
			// Here the description filter targets descFuncao, the free-text name of the function.
			response.addFilter(new Filter("descFuncao", FilterType.LIKE, filtroDescricao));
		}

		if (filtroFuncao != null) {
			// Matches the codigo values that getFuncoes offers for the filter's select.
			response.addFilter(new Filter(FuncoesInst.FK().tableTipoFuncInst().CODIGO(), FilterType.EQUALS, filtroFuncao));
		}

		// Most recent start date first, unless the request sets its own sort.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));

		// Only create and update requests have their body changed; other actions pass through
		// unchanged.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			// On create and update, the employee code in the JSON body is overwritten with the logged-in
			// teacher's, so a new function is always tied to the current user whatever the client
			// sent.
			response.getBeanAttributesFromJSONRequestBody(context).put(FuncoesInst.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
		}

		return response;

	}
	
	public List<Option<String>> getLocais() throws DataSetException {
		
		// Same workplace lookup as on the training page: codeLocalTrab as value and descLocalTrab
		// as label.
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
		
	}
	
	public ISIGESInstance getAlratro() {
		// getCSDRules builds the rules object from this instance.
		return alratro;
	}
	
	public List<Option<String>> getTiposRemuneracao() throws DataSetException {
		
		// Every remuneration type row as options, with codeTipoRemun as value and descTipoRemun as
		// label, matching the left-joined tableTipoRemun columns in the grid.
		Query<TableTipoRemun> query = alratro.getCSD().getTableTipoRemunDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeTipoRemun", "descTipoRemun");
		
	}
	
}
