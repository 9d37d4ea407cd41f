/*
 * Serves a teacher's associative-activity records as a JSON data grid over the ActivAssoc data
 * set. getAtividadesAssociativas joins employee and workplace data, keeps only the logged-in
 * teacher's rows and adds the optional date and description filters held in the filter fields. On
 * POST or PUT it also overwrites the employee code in the request body. execute only clears
 * parameter errors, getLocais supplies workplace options, and getCSDRules builds its rules object
 * lazily. Every method dereferences the injected alratro, docenteUser or context fields without
 * null checks.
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
import pt.bratevex.alratro.model.data.csd.ActivAssoc;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(
	name = "Atividades associativas",
	service = "AtividadesNaoLetivasService"
)
@View(
	target = "csdnet/docente/atividadesnaoletivas/atividadesassociativas.jsp"
)
@Callback
public class AtividadesAssociativas {
		
	/**
	 * Start date of the detail form, declared as both required and a date.
	 */
	@Parameter(
		constraints = "required,date",
		linkToForm = "atividadesAssociativasDet"
	)
	protected String campoDataInicio;
	
	@Context
	protected IDIFContext context;
	
	/**
	 * Stays null until the first getCSDRules call, which then caches the instance.
	 */
	CSDRules csdRules = null;
	
	@InjectDocente
	DocenteUser docenteUser;
	
	/**
	 * Upper bound of the date filter; it is used only when filtroDataDe is also set.
	 */
	@Parameter(
		linkToForm = "atividadesAssociativasFilter",
		constraints = "date"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroDataAte;
	
	@Parameter(
		linkToForm = "atividadesAssociativasFilter",
		constraints = "date"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroDataDe;
	
	/**
	 * Text matched with LIKE against descActividade; a null value adds no filter.
	 */
	@Parameter(
		linkToForm = "atividadesAssociativasFilter"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroDescricao;
	
	@InjectMessages
	Map<String, String> messages;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@InjectALRATRO
	ISIGESInstance alratro;
	
	@Execute
	public void execute()
		throws DataSetException
	{
		// Clears all parameter errors on every execution, so validation errors such as an empty
		// required campoDataInicio are not carried into this render.
		parameterErrors.discardAllErrors();
	}
	
	@OnAJAX("atividadesAssociativas")
	public IJSONResponse getAtividadesAssociativas()
		throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			   ALRATROException
	{
		String[] fields = new String[] {
			"id",
			ActivAssoc.FK().funcionarios().CODEFUNCIONARIO(),
			"dateInicio",
			"dateFim",
			"descActividade",
			ActivAssoc.FK().tableLocalTrab().CODELOCALTRAB(),
			ActivAssoc.FK().tableLocalTrab().DESCLOCALTRAB(),
			"linkInfo"
		};
		
		JSONResponseDataSetGrid<ActivAssoc> response = new JSONResponseDataSetGrid<ActivAssoc>(
			alratro.getCSD().getActivAssocDataSet(),
			fields
		);
		
		// Turns on REST action handling for the grid response; the POST/PUT branch below reads the
		// REST action of this same request.
		response.setHandleRESTActions(true, true, true, true, null);
		
		// The normal join drops activities with no matching employee, while the left outer join on
		// workplace keeps activities that have none, leaving the location columns empty.
		response.addJoin(ActivAssoc.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(ActivAssoc.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		
		// Limits every grid query to the current teacher by comparing the employee code as a
		// string with the teacher's code converted through toString.
		response.addFilter(
			new Filter(
				ActivAssoc.FK().funcionarios().CODEFUNCIONARIO(),
				FilterType.EQUALS,
				docenteUser.getCodeFuncionario().toString()
			)
		);
		
		// Both bounds must be present; if only one date is set, no date filter is added at all.
		if ((filtroDataDe != null) && (filtroDataAte != null)) {
			// Doubling each single quote keeps the text inside the SQL string literal, so O'X
			// becomes O''X. The value is then parsed with the DD/MM/YYYY mask.
			String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
			String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
			
			// Activities whose period overlaps the filter period
			response.addFilter(
				new Filter(
					FilterType.SQL,
					"((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
					"(dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR " +
					"(" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR " +
					"(" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"
				)
			);
		}
		
		// The value goes to the LIKE filter exactly as received; this code adds no wildcards.
		if (filtroDescricao != null) {
			response.addFilter(
				new Filter(
					"descActividade",
					FilterType.LIKE,
					filtroDescricao
				)
			);
		}
		
		// Default order puts the newest start date first.
		response.addDefaultSort(
			new Sort(
				SortMode.DESCENDING,
				"dateInicio"
			)
		);
		
		// On a POST or PUT the employee code in the request body is replaced by the logged-in teacher's
		// code, so a new record is always owned by the current user whatever the client sends.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			response
				.getBeanAttributesFromJSONRequestBody(context)
				.put(
					ActivAssoc.FK().funcionarios().CODEFUNCIONARIO(),
					docenteUser.getCodeFuncionario().toString()
				);
		}
		
		return response;
	}
	
	/**
	 * Builds CSDRules on the first call from the instance and context and then reuses it for as
	 * long as this stage object lives.
	 */
	public CSDRules getCSDRules()
		throws TooManyContextParamsException, MissingContextException, RuleGroupException
	{
		if (csdRules == null) {
			csdRules = CSDRules.getInstance(getAlratro(), context);
		}
		return csdRules;
	}
	
	/**
	 * Options for the workplace selector: the value is codeLocalTrab and the label is
	 * descLocalTrab, taken from a query with no filter or sort added here.
	 */
	public List<Option<String>> getLocais()
		throws DataSetException
	{
		Query<TableLocalTrab> query = getAlratro().getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
	}
	
	/**
	 * Also used by getCSDRules and getLocais to reach the injected instance.
	 */
	public ISIGESInstance getAlratro()
	{
		return alratro;
	}
}
