/*
 * Backs a teacher's page of training courses. The detail and filter form fields are bound as
 * parameters, and getCursosFormacao answers the grid's AJAX calls. It does so by querying the
 * logged-in teacher's FormacaoDoc rows, joined with the employee, workplace, classification and
 * country tables. The filter fields persist in the session and narrow that query by date overlap,
 * description and role, while the option getters supply codes and labels from lookup tables or
 * from the two role messages. execute only clears parameter errors, and getCSDRules builds
 * CSDRules on first use from the injected instance and context.
 */
package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas;

import java.util.ArrayList;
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
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.FormacaoDoc;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(
		name = "Cursos de formação",
		service = "AtividadesNaoLetivasService"
		)
@View(
		target = "csdnet/docente/atividadesnaoletivas/cursosformacao.jsp"
		)
@Callback
public class CursosFormacao {
	
	@Parameter(constraints="required",linkToForm="cursosFormacaoDet")
	protected String						campoClassificacao;
	
	@Parameter(constraints="required,date",linkToForm="cursosFormacaoDet")
	protected String						campoDataInicio;
	
	/**
	 * Defaults to F, the code that getFuncoes and the descFuncao decode in getCursosFormacao pair
	 * with the formadorValue message.
	 */
	@Parameter(constraints="required",linkToForm="cursosFormacaoDet",defaultValue="F")
	protected String						campoFuncao;
	
	@Parameter(constraints="required",linkToForm="cursosFormacaoDet")
	protected String						campoNrDias;
	
	@Parameter(constraints="required",linkToForm="cursosFormacaoDet")
	protected String						campoNrHoras;
	
	@Parameter(constraints="required",linkToForm="cursosFormacaoDet")
	protected String						campoPais;
	
	@Context
	protected IDIFContext					context;

	/**
	 * Stays null until the first getCSDRules call builds it, then that same object is returned for
	 * the life of this stage instance.
	 */
	CSDRules								csdRules			= null;

	@InjectDocente
	DocenteUser								docenteUser;
	
	/**
	 * Upper bound of the date filter, kept in the session so later grid requests still see it; it
	 * is only used together with filtroDataDe.
	 */
	@Parameter(linkToForm = "cursosFormacaoFilter", constraints="date")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroDataAte;

	@Parameter(linkToForm = "cursosFormacaoFilter", constraints="date")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroDataDe;

	/**
	 * Matched with LIKE against descCurso when set.
	 */
	@Parameter(linkToForm = "cursosFormacaoFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroDescricao;
	
	/**
	 * Compared for equality with codeTipo, so it filters by the F or M role codes.
	 */
	@Parameter(linkToForm = "cursosFormacaoFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String						filtroFuncao;
	
	/**
	 * getFuncoes and the descFuncao decode both read the formadorValue and formandoValue keys from
	 * this map.
	 */
	@InjectMessages
	Map<String, String>						messages;
	
	@InjectParameterErrors
	protected ParameterErrors				parameterErrors;	
	
	@InjectALRATRO
	ISIGESInstance							alratro;
	
	@Execute
	public void execute() throws DataSetException {
		
		// Every parameter error gathered for this request is dropped, so the required and date
		// constraints above do not surface as errors when the page itself runs.
		parameterErrors.discardAllErrors();
		
	}
	
	public List<Option<String>> getClassificacoes() throws DataSetException {
		
		// Reads every TableClassAct row with no filter or sort; each option takes codeClassAct as
		// value and descClassAct as label.
		Query<TableClassAct> query = alratro.getCSD().getTableClassActDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeClassAct", "descClassAct");
		
	}
	
	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		
		// Needs context already injected, since CSDRules.getInstance is handed both it and the
		// instance returned by getAlratro.
		if(csdRules == null) {
			csdRules = CSDRules.getInstance(getAlratro(), context);
		}
		
		return csdRules;
		
	}
	
	@OnAJAX("cursosFormacao")
	public IJSONResponse getCursosFormacao() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		// FK() paths name columns of joined tables, which is why each of those four tables gets a
		// join below.
		String[] fields = new String[] { "id", FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), "dateInicio", "dateFim", "codeTipo", "numberDias", "numberHoras", "descCurso", FormacaoDoc.FK().tableLocalTrab().CODELOCALTRAB(),
										FormacaoDoc.FK().tableLocalTrab().DESCLOCALTRAB(), FormacaoDoc.FK().tableClassAct().CODECLASSACT(), FormacaoDoc.FK().tableClassAct().DESCCLASSACT(), FormacaoDoc.FK().tableNaciona().CODENACIONA(),
										FormacaoDoc.FK().tableNaciona().DESCPAIS(), "linkInfo" 
		};

		JSONResponseDataSetGrid<FormacaoDoc> response = new JSONResponseDataSetGrid<FormacaoDoc>(alratro.getCSD().getFormacaoDocDataSet(), fields);

		// Because the grid response handles REST actions, the request's REST action is checked
		// further down.
		response.setHandleRESTActions(true, true, true, true, null);

		response.addJoin(FormacaoDoc.FK().funcionarios(), JoinType.NORMAL);

		// This workplace join is the only left outer one, so a course without a workplace still
		// lists with empty workplace columns.
		response.addJoin(FormacaoDoc.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		
		response.addJoin(FormacaoDoc.FK().tableClassAct(), JoinType.NORMAL);
		
		response.addJoin(FormacaoDoc.FK().tableNaciona(), JoinType.NORMAL);
		
		// The decode string lists each code followed by its label, so codeTipo M shows the
		// formandoValue text and F the formadorValue text.
		response.addCalculatedField("descFuncao", new Decode("codeTipo", "F," + messages.get("formadorValue") + ",M," + messages.get("formandoValue")));
		
		// Added on every call, so the grid only ever lists rows carrying the logged-in teacher's
		// employee code, whatever filters follow.
		response.addFilter(new Filter(FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
		
		// Records whose period overlaps the filter interval
		if (filtroDataDe != null && filtroDataAte != null) {
			// With only one bound set, no date filter is added. Each single quote is doubled so
			// the value stays inside the SQL string literal, and TO_DATE reads it as DD/MM/YYYY.
			String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
			String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
			// The clause uses the raw columns dt_inicio and dt_fim. When dt_fim is null, the last
			// three tests are never true, so such a row is kept only if dt_inicio lies within the
			// interval.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}
		
		if (filtroDescricao != null) {
			response.addFilter(new Filter("descCurso", FilterType.LIKE, filtroDescricao));
		}
		
		if (filtroFuncao != null) {
			response.addFilter(new Filter("codeTipo", FilterType.EQUALS, filtroFuncao));
		}
		
		// Newest start date first, unless the request asks for another order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		
		// Other actions leave the request body as it is.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			// On create and update, the employee code in the JSON body is overwritten with the logged-in
			// teacher's, so a new record is always tied to the current user whatever the client
			// sent.
			response.getBeanAttributesFromJSONRequestBody(context).put(FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
		}
		
		return response;

	}
	
	public List<Option<String>> getFuncoes() throws DataSetException {
		
		List<Option<String>>	values	= new ArrayList<Option<String>>();
		
		// These codes must stay in step with the decode in getCursosFormacao and with the
		// campoFuncao default.
		values.add(new Option<String>("F", messages.get("formadorValue")));
		values.add(new Option<String>("M", messages.get("formandoValue")));
		
		return values;
		
	}
	
	public List<Option<String>> getLocais() throws DataSetException {
		
		// Unfiltered workplace list, with codeLocalTrab as value and descLocalTrab as label, the
		// same pair the grid shows through its left outer join.
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
		
	}
	
	public List<Option<String>> getPaises() throws DataSetException {
		
		// Unfiltered country list, with codeNaciona as value and descPais as label.
		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeNaciona", "descPais");
		
	}
	
	public ISIGESInstance getAlratro() {
		// getCSDRules passes this instance to CSDRules.getInstance.
		return alratro;
	}
	
}
