/*
 * Serves a teacher's training-course records (FormacaoDoc) to a grid and to its detail and filter
 * forms. Before the methods run, the framework injects the campo* detail fields, the
 * session-persisted filtro* filter fields, the messages, the current DocenteUser and the alratro
 * instance. The cursosFormacao AJAX call builds one grid response that lists, creates and edits
 * records. That response is always limited to the logged-in teacher and is narrowed by whichever
 * filters are set. The other getters feed option lists; getFuncoes uses the same F/M codes and
 * messages as the grid's descFuncao decode, so the two must change together.
 */
package pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas;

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

@StageDefinition(name = "Cursos de formação", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/cursosformacao.jsp")
@Callback
public class CursosFormacao {

	@Parameter(constraints = "required", linkToForm = "cursosFormacaoDet")
	protected String 	campoClassificacao;
	
	@Parameter(constraints = "required,date", linkToForm = "cursosFormacaoDet")
	protected String 	campoDataInicio;
	
	/**
	 * Defaults to F, the first code offered by getFuncoes and decoded in descFuncao.
	 */
	@Parameter(constraints = "required", linkToForm = "cursosFormacaoDet", defaultValue = "F")
	protected String 	campoFuncao;
	
	@Parameter(constraints = "required", linkToForm = "cursosFormacaoDet")
	protected String 	campoNrDias;
	
	@Parameter(constraints = "required", linkToForm = "cursosFormacaoDet")
	protected String 	campoNrHoras;
	
	@Parameter(constraints = "required", linkToForm = "cursosFormacaoDet")
	protected String 	campoPais;
	
	@Context
	protected IDIFContext context;
	
	/**
	 * Built on the first call to getCSDRules and reused afterwards; null means it has not been
	 * built yet.
	 */
	CSDRules 							csdRules 			= null;
	
	@InjectDocente
	DocenteUser							docenteUser;
	
	/**
	 * The filtro* fields come from cursosFormacaoFilter and are kept in the session, so a filter
	 * set once still applies to later grid requests; getCursosFormacao reads all four.
	 */
	@Parameter(linkToForm = "cursosFormacaoFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroDataAte;
	
	@Parameter(linkToForm = "cursosFormacaoFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroDataDe;
	
	@Parameter(linkToForm = "cursosFormacaoFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroDescricao;
	
	@Parameter(linkToForm = "cursosFormacaoFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroFuncao;
		
	@InjectMessages
	Map<String, String> messages;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
			
	@InjectALRATRO
	ISIGESInstance 						alratro;
	
	@Execute
	public void execute() throws DataSetException {
		// Discards every parameter error gathered for this request, so failed required or date
		// constraints are not reported when the stage page itself runs.
		parameterErrors.discardAllErrors();
	}
	
	public List<Option<String>> getClassificacoes() throws DataSetException {
		
		Query<TableClassAct> query = alratro.getCSD().getTableClassActDataSet().query();
		
		// Every classification row becomes an option with codeClassAct as value and descClassAct
		// as label; no filter or sort is applied.
		return Option.listToOptions(query.asList(), "codeClassAct", "descClassAct");
	}
	
	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		// The first call builds the rules from alratro and the context; later calls return the
		// cached object.
		if (csdRules == null)
			csdRules = CSDRules.getInstance(getAlratro(), context);
		return csdRules;
	}
	
	@OnAJAX("cursosFormacao")
	public IJSONResponse getCursosFormacao() throws HibernateException, IdentityManagerException, 
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		
		// Grid columns; the FK() paths name columns of the related tables joined below.
		String[] fields = new String[] {
			"id",
			FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(),
			"dateInicio",
			"dateFim",
			"codeTipo",
			"numberDias",
			"numberHoras",
			"descCurso",
			FormacaoDoc.FK().tableLocalTrab().CODELOCALTRAB(),
			FormacaoDoc.FK().tableLocalTrab().DESCLOCALTRAB(),
			FormacaoDoc.FK().tableClassAct().CODECLASSACT(),
			FormacaoDoc.FK().tableClassAct().DESCCLASSACT(),
			FormacaoDoc.FK().tableNaciona().CODENACIONA(),
			FormacaoDoc.FK().tableNaciona().DESCPAIS(),
			"linkInfo"
		};

		JSONResponseDataSetGrid<FormacaoDoc> response = new JSONResponseDataSetGrid<FormacaoDoc>(alratro.getCSD().getFormacaoDocDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		
		response.addJoin(FormacaoDoc.FK().funcionarios(), JoinType.NORMAL);
		// Workplace is a left outer join, so a course with no workplace still appears with empty
		// workplace columns; the other relations use NORMAL joins.
		response.addJoin(FormacaoDoc.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(FormacaoDoc.FK().tableClassAct(), JoinType.NORMAL);
		response.addJoin(FormacaoDoc.FK().tableNaciona(), JoinType.NORMAL);
		
		// descFuncao is derived from codeTipo by a Decode written as code,label pairs: a row with
		// codeTipo M shows the formandoValue message, and one with F shows formadorValue.
		response.addCalculatedField(
			"descFuncao", 
			new Decode(
				"codeTipo",
				new StringBuilder()
					.append("F")
					.append(",")
					.append(messages.get("formadorValue"))
					.append(",")
					.append("M")
					.append(",")
					.append(messages.get("formandoValue"))
					.toString()
			)
		);
		
		// Always applied, whatever the filters: only records whose employee code equals the
		// logged-in teacher's code are returned.
		response.addFilter(new Filter(FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
		
		// Filters
		if (filtroDataDe != null && filtroDataAte != null) {
			// Quotes are doubled so the values stay inside the SQL string literals
			String fltDataDe = new StringBuilder().append("TO_DATE('").append(filtroDataDe.replace("'", "''")).append("', 'DD/MM/YYYY')").toString();
			String fltDataAte = new StringBuilder().append("TO_DATE('").append(filtroDataAte.replace("'", "''")).append("', 'DD/MM/YYYY')").toString();
			
			// Keeps any course whose period overlaps the range: it starts in it, ends in it, or
			// covers either bound. For a range from day 10 to day 20, a course from day 5 to day
			// 12 matches by its end, and one from day 1 to day 30 matches by covering day 10. With
			// only one bound set, no date filter is added. A row with a null dt_fim can match only
			// through dt_inicio.
			response.addFilter(
				new Filter(
					FilterType.SQL, 
					new StringBuilder()
						.append("((dt_inicio BETWEEN ").append(fltDataDe).append(" AND ").append(fltDataAte).append(") OR ")
						.append("(dt_fim BETWEEN ").append(fltDataDe).append(" AND ").append(fltDataAte).append(") OR ")
						.append("(").append(fltDataDe).append(" BETWEEN dt_inicio AND dt_fim) OR ")
						.append("(").append(fltDataAte).append(" BETWEEN dt_inicio AND dt_fim))")
						.toString()
				)
			);
		}
		
		if (filtroDescricao != null) {
			response.addFilter(
				new Filter("descCurso", FilterType.LIKE, filtroDescricao)
			);
		}
		
		// Exact match on codeTipo, so the value must be one of the F or M codes from getFuncoes.
		if (filtroFuncao != null) {
			response.addFilter(
				new Filter("codeTipo", FilterType.EQUALS, filtroFuncao)
			);
		}
		
		// Newest start date first when the grid requests no other order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		
		// On creation and update, the owner is forced to the current teacher, so a record never belongs
		// to anyone else, whatever the request body sends.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT)
			response.getBeanAttributesFromJSONRequestBody(context).put(
				FormacaoDoc.FK().funcionarios().CODEFUNCIONARIO(), 
				docenteUser.getCodeFuncionario().toString()
			);
		
		return response;
	}
	
	/**
	 * Same codes and message keys as the descFuncao decode; adding a function means changing both.
	 */
	public List<Option<String>> getFuncoes() throws DataSetException {
		List<Option<String>> values = new ArrayList<>();
		values.add(new Option<String>("F", messages.get("formadorValue")));
		values.add(new Option<String>("M", messages.get("formandoValue")));
		return values;
	}
	
	public List<Option<String>> getLocais() throws DataSetException {
		
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
	}
	
	public List<Option<String>> getPaises() throws DataSetException {
		
		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeNaciona", "descPais");
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}
}
