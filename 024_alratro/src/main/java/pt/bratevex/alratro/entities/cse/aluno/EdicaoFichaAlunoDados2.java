/*
 * Stage for the second data page of a student record, which manages the student's mobility
 * records. getAluno loads the student from codeCurso and codeAluno and caches it. getMobilidade
 * serves the mobility grid for that student only and prepares create and update requests. The
 * combo endpoints feed the grid form's dropdowns for periods, countries, plans, programs and
 * branches. Each combo reads the form's current values from request parameters named
 * "mobilidadeGridForm" plus the field path, with dots turned to underscores and the whole name
 * lowercased. Rules on the mobilidade bean hide form fields, and validateMobilidadeGridForm
 * requires a country when modo is "O".
 */
package pt.bratevex.alratro.entities.cse.aluno;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.IncludeMessagesFromStages;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.PeriodoLectivoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Mobilidade;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableInstAcolMob;
import pt.bratevex.alratro.model.data.cse.TableProgMobilidade;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(service = "CSEAlunoService", name = "Edição de Ficha Aluno (dados2)")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Ficha de aluno (dados2)")
@View(target = "cse/aluno/EdicaoFichaAlunoDados2.jsp")
@IncludeMessagesFromStages(value="EdicaoFichaAlunoDados")
public class EdicaoFichaAlunoDados2 {
	@Parameter
	protected Long codeAluno;
	@Parameter
	protected Long codeCurso;
	/**
	 * Used by getMobilidade as a substitute course code when codeCurso is absent.
	 */
	@Parameter
	protected Long codeCursoMobilidade;
	@Context
	protected IDIFContext context;
	
	/**
	 * Each rule hides the listed form fields when its attribute has the given value. For example,
	 * modo "I" hides grauCurOri, nivelFormacao and metodo; modo "O" hides the host institution;
	 * nivelFormacao or grauCurOri equal to "4" hide the matching "Outro" field.
	 */
	@ParameterBean(
			linkToForm="mobilidadeGridForm",
			rules={
					@RuleForAttribute(
							attributeID = "modo",
							ruleId = "dependent",
							parameters={"grauCurOri","nivelFormacao","metodo"},
							value = "I",
							action = ParameterRuleAction.HIDE
					),
					@RuleForAttribute(
							attributeID = "modo",
							ruleId = "dependent",
							parameters={"tableInstAcolMob_codeInstituicao"},
							value = "O",
							action = ParameterRuleAction.HIDE
					),
					
					@RuleForAttribute(
							attributeID = "metodo",
							ruleId = "dependent",
							parameters={"tableInstituic_codeInstituic","tableAreaEstudo_codeAreaEstudo"},
							value = "C",
							action = ParameterRuleAction.HIDE
					),
					@RuleForAttribute(
							attributeID = "metodo",
							ruleId = "dependent",
							parameters={"ramos_id_codeCurso","ramos_id_codePlano","ramos_id"},
							value = "B",
							action = ParameterRuleAction.HIDE
					),
					@RuleForAttribute(
							attributeID = "nivelFormacao",
							ruleId = "dependent",
							parameters={"nivelFormacaoOutro"},
							value = "4",
							action = ParameterRuleAction.HIDE
					),
					
					
					@RuleForAttribute(
							attributeID = "grauCurOri",
							ruleId = "dependent",
							parameters={"grauCurOriOutro"},
							value = "4",
							action = ParameterRuleAction.HIDE
					)
				
		})
	protected Mobilidade mobilidade;
	@Parameter(linkToForm="mobilidadeGridForm")
	protected Long mobilidadeGridFormramos_id_codeCurso;
	@Parameter(linkToForm="mobilidadeGridForm")
	protected Long mobilidadeGridFormramos_id_codePlano;
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	@InjectALRATRO
	protected ISIGESInstance	alratro;
	
	/**
	 * Per-instance cache. While AlunoUser returns null, the cache stays empty and every call
	 * repeats the lookup.
	 */
	private Alunos	alunoCache = null;
	
	/**
	 * Before the first load, sets the session attribute podeVisualizarPhoto on the request stored
	 * as "originalRequest". That attribute must be present, or this throws a NullPointerException.
	 * Synchronized so concurrent calls do not load the student twice.
	 */
	public synchronized Alunos getAluno() throws Exception {
		if (alunoCache == null) {
			HttpServletRequest originalRequest = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");
			originalRequest.getSession().setAttribute("podeVisualizarPhoto", true);
			alunoCache = AlunoUser.getAluno(alratro, codeCurso, codeAluno);
		}
		return alunoCache;
	}
	
	@OnAJAX(value="mobilidadeAjax")
	public IJSONResponse getMobilidade() throws Exception {
		// The fallback fills codeCurso before getAluno runs, because the lookup depends on it.
		if (codeCursoMobilidade != null && codeCurso == null) {
			codeCurso = codeCursoMobilidade;
		}
		// With no student found, the endpoint returns no grid at all.
		if (getAluno() == null) {
			return null;
		}
		String alunoId = getAluno().getIdAluno().toString();
		JSONResponseDataSetGrid<Mobilidade> response = new JSONResponseDataSetGrid<Mobilidade>(Mobilidade.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);
		response.setFields(Mobilidade.Fields.values());
		// Period year and period use normal joins, so every row needs a period. Area, institutions
		// and nationality use left outer joins, so rows that lack them still appear.
		response.addField(Mobilidade.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO(), JoinType.NORMAL);
		response.addField(Mobilidade.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO(), JoinType.NORMAL);
		
		response.addField(Mobilidade.FK().tableAreaEstudo().CODEAREAESTUDO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mobilidade.FK().tableAreaEstudo().DESCAREAESTUDO());
		response.addField(Mobilidade.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mobilidade.FK().tableInstituic().DESCINSTITUIC());
		
		response.addField(Mobilidade.FK().tableInstAcolMob().CODEINSTITUICAO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mobilidade.FK().tableInstAcolMob().DESCINSTITUICAO());
		
		response.addField(Mobilidade.FK().tableNaciona().CODENACIONA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mobilidade.FK().tableNaciona().DESCNACIONA());
		response.addField(Mobilidade.FK().tableNaciona().DESCPAIS());
		
		response.addField(Mobilidade.FK().tableProgMobilidade().CODEPROGMOBILIDADE(), JoinType.NORMAL);
		response.addField(Mobilidade.FK().tableProgMobilidade().DESCPROGMOBILIDADE());
		response.addField(Mobilidade.FK().tableTipoProgMob().CODETIPOPROGMOB(), JoinType.NORMAL);
		response.addField(Mobilidade.FK().tableTipoProgMob().DESCTIPOPROGMOB());
		response.addField(Mobilidade.FK().ramos().id().CODECURSO());
		response.addField(Mobilidade.FK().ramos().id().CODEPLANO());
		response.addField(Mobilidade.FK().ramos().id().path());
		// Composes the grid's period key from the year code and period code as "year:period". For
		// example, year Y and period P give "Y:P". A POST copies this key into the period id path.
		response.addCalculatedField("anoLetivoPeriodoID", new TemplateFieldsCalc("${"+Mobilidade.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO()+"}:${"+Mobilidade.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO()+"}"));
		response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Mobilidade.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO()));
		response.addCalculatedField("periodoLetivo", new PeriodoLectivoCalcField(Mobilidade.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO()));
		
		
		// For creates and updates, the course and plan codes of the branch are removed from the
		// parsed request attributes.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
			/** "Hack" to change the composed ID to use it properly
			 */
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			//Remove the BD blocked fields for update
			params.remove(Mobilidade.FK().ramos().id().CODECURSO());
			params.remove(Mobilidade.FK().ramos().id().CODEPLANO());
			
			String modoParam = (String) context.getRequest().getParameter("modo");
			String paisParam = (String) context.getRequest().getParameter("tableNaciona_codeNaciona");
			
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				// On a create that carries anoLetivoPeriodoID, the composed key is written to the
				// period id path. New records then get the current student's id as IDALUNO by
				// default.
				if (alunoId != null && params.get("anoLetivoPeriodoID") != null)
				{
					String idanoLetivoPeriodoID = params.get("anoLetivoPeriodoID");
					
				    params.put(Mobilidade.FK().tablePeriodolectivo().id().path(), idanoLetivoPeriodoID);

				    response.addDefaultValueForNewRecords(Mobilidade.FK().IDALUNO(), alunoId);
				}
			} else if (context.getRequest().getRestAction() == RESTAction.PUT) {
			}
		}
		
        // The student filter applies to every request, so the grid and its REST actions only ever
        // see this student's rows. The mandatory sorts order rows by year, then by period.
        response.addFilter(new Filter(Mobilidade.FK().IDALUNO(), FilterType.EQUALS, alunoId));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Mobilidade.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO()));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, Mobilidade.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO()));
		
		return response;		
	}
	
	@OnAJAX(value="mobilidadePeriodosCombo")
	public IJSONResponse getMobilidadePeriodosCombo() throws Exception
	{
		// Period dropdown keyed by period code, excluding the codes "P" and "TP", and ordered by
		// code.
		JSONResponseDataSetComboBox<TablePeriodos>  response = 
				new JSONResponseDataSetComboBox<TablePeriodos>(TablePeriodos.getDataSetInstance(), TablePeriodos.FK().DESCPERIODO(), true);
		response.setKeyField(TablePeriodos.FK().CODEPERIODO());
		
		response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "P"));
		response.addFilter(new Filter(TablePeriodos.FK().CODEPERIODO(), FilterType.NOT_EQUALS, "TP"));
		response.setOrderByField(TablePeriodos.FK().CODEPERIODO());
		
		return response;
	}
	
	@OnAJAX(value="paisMobilidadeList")
	public IJSONResponse getPaisMobilidadeList() throws Exception
	{
		JSONResponseDataSetComboBox<TableNaciona>  response = 
				new JSONResponseDataSetComboBox<TableNaciona>(TableNaciona.getDataSetInstance(), "descPais", false);
		response.setKeyField(TableNaciona.FK().CODENACIONA());
		
		//Apply filter for Institution - when not null
		String instituicaoFilter = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("mobilidadeGridForm" + Mobilidade.FK().tableInstAcolMob().CODEINSTITUICAO().replaceAll("\\.", "_")).toLowerCase()));
		if (instituicaoFilter != null)
		{
			try {
				// If no host institution matches the code, the filter stays at "0". If the
				// institution has a null country, toString throws and the catch skips the filter.
				Long paisfilter = 0L;
				TableInstAcolMob tableInstAcolMob = TableInstAcolMob.getDataSetInstance().query().equals(TableInstAcolMob.FK().CODEINSTITUICAO(), instituicaoFilter).singleValue();
				if (tableInstAcolMob != null)
				{
					paisfilter = tableInstAcolMob.getTableNacionaId();
				}
				
				response.addFilter(new Filter(TableNaciona.FK().CODENACIONA(), FilterType.EQUALS, paisfilter.toString()));
			}
			catch (NullPointerException ne)
			{
				// Institution without a country: no country filter is applied
			}
		}
		
		response.setOrderByField(TableNaciona.FK().DESCPAIS());
		return response;
	}
	
	
	@OnAJAX(value="planosCombo")
	public IJSONResponse getPlanos()	throws DataSetException, RuleGroupException, MissingContextException
	{
		
		JSONResponseDataSetComboBox<Planos>  response = 
				new JSONResponseDataSetComboBox<Planos>(Planos.getDataSetInstance(), Planos.FK().NAMEPLANO(),true);
		response.setKeyField(Planos.FK().id().CODEPLANO());
		response.getBeanAttributesFromJSONRequestBody(context);
		
		try {
		    // Plans are only offered once a course is chosen. Without one, or if any lookup along
		    // the way is null, the endpoint returns null instead of a combo.
		    String paramCodeCurso = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("mobilidadeGridForm" + Mobilidade.FK().ramos().id().CODECURSO().replaceAll("\\.", "_")).toLowerCase()));

		    if (paramCodeCurso != null) {
		        response.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS, paramCodeCurso));
		        response.setOrderByField(Planos.FK().id().CODEPLANO());
		    } else {
		        response = null;
		    }
		} catch (NullPointerException e) {
		    response = null;
		}
		
        return response;
	}
	
	@OnAJAX(value="progMobilidadeList")
	public IJSONResponse getProgMobilidadeList() throws Exception
	{
		
		
		//Filter by TipoMobilidade
		String tipoMobilidadefilter = StringUtils.toStringOrNull(context.getRequest().getParameters().get(("mobilidadeGridForm" + Mobilidade.FK().tableTipoProgMob().CODETIPOPROGMOB().replaceAll("\\.", "_")).toLowerCase()));

		// Lists only active programs (ACTIVO "S") of the chosen mobility type. With no type
		// chosen, the endpoint returns null.
		if (tipoMobilidadefilter != null)
		{
			JSONResponseDataSetComboBox<TableProgMobilidade>  response = 
				new JSONResponseDataSetComboBox<TableProgMobilidade> (TableProgMobilidade.getDataSetInstance(), "descProgMobilidade",true);
			response.addJoin(TableProgMobilidade.FK().tableTipoProgMob(), JoinType.LEFT_OUTER_JOIN);
			response.setKeyField(TableProgMobilidade.FK().CODEPROGMOBILIDADE());
		
			response.addFilter(new Filter(TableProgMobilidade.FK().ACTIVO(), FilterType.EQUALS, "S"));
			response.addFilter(new Filter(TableProgMobilidade.FK().tableTipoProgMob().CODETIPOPROGMOB(), FilterType.EQUALS, tipoMobilidadefilter.toString() ));
			response.setOrderByField(TableProgMobilidade.FK().CODEPROGMOBILIDADE());
		
			return response;
		} else return null;
		
	}
	
	@OnAJAX(value="ramosCombo")
	public IJSONResponse getRamos() throws DataSetException {
		JSONResponseDataSetComboBox<Ramos>  response = 
				new JSONResponseDataSetComboBox<Ramos>(Ramos.getDataSetInstance(), Ramos.FK().NAMERAMO(),true);
		Map<String, Object> params = context.getRequest().getParameters();
		
		String paramCodePlano = StringUtils.toStringOrNull(params.get(("mobilidadeGridForm" + Mobilidade.FK().ramos().id().CODEPLANO().replaceAll("\\.", "_")).toLowerCase()));
		String paramCodeCurso = StringUtils.toStringOrNull(params.get(("mobilidadeGridForm" + Mobilidade.FK().ramos().id().CODECURSO().replaceAll("\\.", "_")).toLowerCase()));
		
		// Branches need both course and plan. If either is missing, the endpoint returns null.
		if (paramCodeCurso != null && paramCodePlano != null) {
			response.addFilter(new Filter(Ramos.FK().id().CODECURSO(), FilterType.EQUALS, paramCodeCurso));
			response.addFilter(new Filter(Ramos.FK().id().CODEPLANO(), FilterType.EQUALS, paramCodePlano));
			response.setOrderByField(Ramos.FK().id().CODERAMO());
		}else response = null; 

		
		return response;
	}

	@OnSubmitValidationLogic(value="mobilidadeGridForm")
	public void validateMobilidadeGridForm() throws ParameterException {
		// Outgoing mode "O" requires a country. The error key is built like the combo parameter
		// names, so it points to the form's nationality field.
		if ("O".equals(mobilidade.getModo())){
			if (mobilidade.getTableNacionaId() == null)
				parameterErrors.addParameterError(("mobilidadeGridForm" + Mobilidade.FK().tableNaciona().CODENACIONA()).replaceAll("\\.", "_").toLowerCase(), new ParameterError(null, ParameterErrorType.MISSING));
		}
	}
}
