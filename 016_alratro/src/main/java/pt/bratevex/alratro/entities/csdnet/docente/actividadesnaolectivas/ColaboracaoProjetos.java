/*
 * Serves a teacher's project-collaboration records as a JSON data grid over the ColabProj data
 * set, with option lists for the detail and filter forms. getColaboracaoProjetos joins employee,
 * workplace, orientation type, country and scope data, keeps only the logged-in teacher's rows and
 * applies optional date, description and orientation-type filters from the filter fields. On POST
 * or PUT it replaces the employee code in the request body with the teacher's code. The
 * getAlcancesProjeto, getLocais, getPaises and getTiposOrientacao methods each turn a lookup data
 * set into code/description options through getAlratro. execute only clears parameter errors, and
 * getCSDRules builds its rules object on first use.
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
import pt.bratevex.alratro.model.data.csd.ColabProj;
import pt.bratevex.alratro.model.data.csd.TableAlcance;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(
	name = "Colaboração em projetos",
	service = "AtividadesNaoLetivasService"
)
@View(
	target = "csdnet/docente/atividadesnaoletivas/colaboracaoprojetos.jsp"
)
@Callback
public class ColaboracaoProjetos {
	//--------------------------------------------------------------------------
	//  Atributos
	//--------------------------------------------------------------------------
	@Parameter(
		constraints = "required,date",
		linkToForm = "colaboracaoProjetosDet"
	)
	protected String campoDataInicio;
	
	/**
	 * Required country of the detail form.
	 */
	@Parameter(
		constraints = "required",
		linkToForm = "colaboracaoProjetosDet"
	)
	protected String campoPais;
	
	/**
	 * Required orientation type of the detail form.
	 */
	@Parameter(
		constraints = "required",
		linkToForm = "colaboracaoProjetosDet"
	)
	protected String campoTipoOrientacao;
	
	@Context
	protected IDIFContext context;
	
	/**
	 * Stays null until getCSDRules first runs, which then caches the instance here.
	 */
	CSDRules csdRules = null;
	
	@InjectDocente
	DocenteUser docenteUser;
	
	/**
	 * Upper bound of the date filter; it has no effect unless filtroDataDe is also set.
	 */
	@Parameter(
		linkToForm = "colaboracaoProjetosFilter",
		constraints = "date"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroDataAte;
	
	@Parameter(
		linkToForm = "colaboracaoProjetosFilter",
		constraints = "date"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroDataDe;
	
	/**
	 * Matched with LIKE against descProjecto when not null.
	 */
	@Parameter(
		linkToForm = "colaboracaoProjetosFilter"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroDescricao;
	
	/**
	 * Orientation-type code compared for equality with CODEORIENTACAO; null means no filter on
	 * orientation type.
	 */
	@Parameter(
		linkToForm = "colaboracaoProjetosFilter"
	)
	@Persist(
		scope = ParameterScope.SESSION
	)
	protected String filtroTipoOrientacao;
	
	@InjectMessages
	Map<String, String> messages;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@InjectALRATRO
	ISIGESInstance alratro;
		
	//--------------------------------------------------------------------------
	//  Métodos
	//--------------------------------------------------------------------------
	@Execute
	public void execute()
		throws DataSetException
	{
		// Discards every parameter error on each execution, so required detail fields such as
		// campoPais or campoTipoOrientacao do not raise errors on a plain render.
		parameterErrors.discardAllErrors();
	}
	
	/**
	 * Scope options: the value is codeAlcance and the label is descAlcance, from a query with no
	 * filter or sort added here.
	 */
	public List<Option<String>> getAlcancesProjeto()
		throws DataSetException
	{
		Query<TableAlcance> query = getAlratro().getCSD().getTableAlcanceDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeAlcance", "descAlcance");
	}
	
	@OnAJAX("colaboracaoProjetos")
	public IJSONResponse getColaboracaoProjetos()
		throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			   ALRATROException
	{
		// Names given as strings must match the ColabProj bean properties.
		String[] fields = new String[] {
			"id",
			ColabProj.FK().funcionarios().CODEFUNCIONARIO(),
			"dateInicio",
			"dateFim",
			"descProjecto",
			ColabProj.FK().tableLocalTrab().CODELOCALTRAB(),
			ColabProj.FK().tableLocalTrab().DESCLOCALTRAB(),
			ColabProj.FK().tableOrientacao().CODEORIENTACAO(),
			ColabProj.FK().tableOrientacao().DESCORIENTACAO(),
			ColabProj.FK().tableNaciona().CODENACIONA(),
			ColabProj.FK().tableNaciona().DESCPAIS(),
			"equipa",
			"descCofinancia",
			ColabProj.FK().tableAlcance().CODEALCANCE(),
			ColabProj.FK().tableAlcance().DESCALCANCE(),
			"linkInfo"
		};
		
		// The grid reads from the ColabProj data set and exposes only the fields listed above.
		JSONResponseDataSetGrid<ColabProj> response = new JSONResponseDataSetGrid<ColabProj>(
			alratro.getCSD().getColabProjDataSet(),
			fields
		);
		
		// Turns on REST action handling for the grid response; the POST/PUT branch further down
		// reads the REST action of the same request.
		response.setHandleRESTActions(true, true, true, true, null);
		
		// Normal joins on employee, orientation type and country drop projects that lack a match
		// in any of them. Left outer joins on workplace and scope keep projects without those
		// values, leaving their columns empty.
		response.addJoin(ColabProj.FK().funcionarios(), JoinType.NORMAL);
		response.addJoin(ColabProj.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(ColabProj.FK().tableOrientacao(), JoinType.NORMAL);
		response.addJoin(ColabProj.FK().tableNaciona(), JoinType.NORMAL);
		response.addJoin(ColabProj.FK().tableAlcance(), JoinType.LEFT_OUTER_JOIN);
		
		// Limits every query to the current teacher's rows, comparing the employee code with the
		// teacher's code converted to a string.
		response.addFilter(
			new Filter(
				ColabProj.FK().funcionarios().CODEFUNCIONARIO(),
				FilterType.EQUALS,
				docenteUser.getCodeFuncionario().toString()
			)
		);
		
		// Both dates must be set for any date filter; with only one date given, projects are
		// listed without a date limit. A project starting before the period and ending after it
		// matches only through the last two BETWEEN tests. A project whose dt_fim is null can
		// match only through the first test, because BETWEEN against null is not true in SQL.
		if ((filtroDataDe != null) && (filtroDataAte != null)) {
			// Doubling single quotes keeps the value within the SQL string literal, turning O'X
			// into O''X, before TO_DATE parses it as DD/MM/YYYY.
			String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
			String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
			
			// Projects whose period overlaps the filter period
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
		
		// This filters on "descProjecto", one of the grid fields listed above.
		if (filtroDescricao != null) {
			// The description is passed to LIKE unchanged; this code adds no wildcards.
			response.addFilter(
				new Filter(
					"descProjecto",
					FilterType.LIKE,
					filtroDescricao
				)
			);
		}
		
		if (filtroTipoOrientacao != null) {
			// Exact match on the orientation code, which getTiposOrientacao supplies as the option
			// value.
			response.addFilter(
				new Filter(
					ColabProj.FK().tableOrientacao().CODEORIENTACAO(),
					FilterType.EQUALS,
					filtroTipoOrientacao
				)
			);
		}
		
		// Newest start date first, unless the request asks for another sort order.
		response.addDefaultSort(
			new Sort(
				SortMode.DESCENDING,
				"dateInicio"
			)
		);
		
		// On a POST or PUT the employee code from the current user overwrites any value in the request
		// body, so new projects are always owned by the logged-in teacher.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			response
				.getBeanAttributesFromJSONRequestBody(context)
				.put(
					ColabProj.FK().funcionarios().CODEFUNCIONARIO(),
					docenteUser.getCodeFuncionario().toString()
				);
		}
		
		return response;
	}
	
	/**
	 * Created once per stage object, from the injected instance and context, and then returned
	 * from the cache.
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
	 * Workplace options: the value is codeLocalTrab and the label is descLocalTrab.
	 */
	public List<Option<String>> getLocais()
		throws DataSetException
	{
		Query<TableLocalTrab> query = getAlratro().getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
	}
	
	/**
	 * Country options from the TableNaciona data set: the value is codeNaciona, the same column
	 * the grid shows through the tableNaciona join, and the label is descPais.
	 */
	public List<Option<String>> getPaises()
		throws DataSetException
	{
		Query<TableNaciona> query = getAlratro().getALRATRO().getTableNacionaDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeNaciona", "descPais");
	}
	
	/**
	 * Every option-list method and getCSDRules reach the injected instance through this getter.
	 */
	public ISIGESInstance getAlratro()
	{
		return alratro;
	}
	
	/**
	 * Orientation options: the value is codeOrientacao, the same code column that the
	 * filtroTipoOrientacao filter compares, and the label is descOrientacao.
	 */
	public List<Option<String>> getTiposOrientacao()
		throws DataSetException
	{
		Query<TableOrientacao> query = getAlratro().getCSD().getTableOrientacaoDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeOrientacao", "descOrientacao");
	}
}
