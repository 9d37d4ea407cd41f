/*
 * Serves a teacher's thesis-supervision records (OrientaTese) to a grid, along with the combo
 * boxes and option lists that its detail and filter forms use. campoTipo selects internal (I) or
 * external (E) students, and framework rules on the course and student fields tie them to that
 * choice and to each other. The alunos* combo calls read the injected campoCursoInterno or
 * campoCursoExterno and list only students of that course, so the chosen course has to arrive with
 * the request. The orientacaoTeses call builds the grid. The grid is limited to the logged-in
 * teacher and narrowed by the session-persisted filters.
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
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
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
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.atividadesnaoletivas.calcfields.AlunoOrientacaoTeseCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.AlunoExt;
import pt.bratevex.alratro.model.data.csd.CursoExt;
import pt.bratevex.alratro.model.data.csd.OrientaTese;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(name = "Orientação de teses", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/orientacaoteses.jsp")
@Callback
public class OrientacaoTeses {

	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String 	campoAlunoExterno;
	
	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String 	campoAlunoInterno;
	
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String 	campoClassificacao;
	
	/**
	 * A dependent rule with DISABLE action links this field to campoAlunoExterno;
	 * campoCursoInterno below pairs with campoAlunoInterno the same way.
	 */
	@Parameter(linkToForm = "orientacaoTesesDet")
	@Rule(
		ruleId = "dependent", 
		parameters = "campoAlunoExterno", 
		action = ParameterRuleAction.DISABLE
	)
	protected String 	campoCursoExterno;
	
	@Parameter(linkToForm = "orientacaoTesesDet")
	@Rule(
		ruleId = "dependent", 
		parameters = "campoAlunoInterno", 
		action = ParameterRuleAction.DISABLE
	)
	protected String 	campoCursoInterno;
	
	@Parameter(constraints = "required,date", linkToForm = "orientacaoTesesDet")
	protected String 	campoDataInicio;
	
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String 	campoProva;
	
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	@Rules({
		@Rule(
			ruleId = "dependent", 
			parameters = "campoCursoInterno,campoAlunoInterno", 
			action = ParameterRuleAction.HIDE,
			value = "I"
		),
		@Rule(
			ruleId = "dependent", 
			parameters = "campoCursoExterno,campoAlunoExterno", 
			action = ParameterRuleAction.HIDE,
			value = "E"
		)
	})
	protected String 	campoTipo;
	
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String 	campoTipoOrientacao;
	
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
	 * The filtro* fields come from orientacaoTesesFilter and are kept in the session, so a filter
	 * set once still applies to later grid requests.
	 */
	@Parameter(linkToForm = "orientacaoTesesFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroDataAte;
	
	@Parameter(linkToForm = "orientacaoTesesFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroDataDe;
	
	@Parameter(linkToForm = "orientacaoTesesFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroDescricao;
	
	@Parameter(linkToForm = "orientacaoTesesFilter", defaultValue = "I")
	@Persist(scope = ParameterScope.SESSION)
	protected String 	filtroTipo;
	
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
	
	@OnAJAX("alunosExternos")
	public IJSONResponse getAlunosExternos() {
		
		JSONResponseDataSetComboBox<AlunoExt> response = new JSONResponseDataSetComboBox<AlunoExt>(
			alratro.getCSD().getAlunoExtDataSet(),
			"nameAlunoExt",
			true
		);

		// Only students of the external course currently held in campoCursoExterno are listed.
		if (campoCursoExterno != null) {
			response.addFilter(new Filter(AlunoExt.FK().id().CODECURSOEXT(), FilterType.EQUALS, campoCursoExterno));
		}
		else {
			// With no course chosen, a filter is still added, on the fixed code -1, so the whole
			// external student table is not returned.
			response.addFilter(new Filter(AlunoExt.FK().id().CODECURSOEXT(), FilterType.EQUALS, "-1"));
		}
		
		return response;
	}
	
	@OnAJAX("alunosInternos")
	public IJSONResponse getAlunosInternos() {
		
		// Internal students are labelled with the full name from their related individuo record.
		JSONResponseDataSetComboBox<Alunos> response = new JSONResponseDataSetComboBox<Alunos>(
			alratro.getCSE().getAlunosDataSet(),
			Alunos.FK().individuo().NAMECOMPLETO(),
			true
		);
		
		if (campoCursoInterno != null) {
			// Same scheme as the external list: filter on the chosen internal course, or on -1
			// when none is set.
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, campoCursoInterno));
		}
		else {
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, "-1"));
		}
		
		return response;
	}
	
	public List<Option<String>> getClassificacoes() throws DataSetException {
		
		Query<TableClassAct> query = alratro.getCSD().getTableClassActDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeClassAct", "descClassAct");
	}
	
	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		// The first call builds the rules from alratro and the context; later calls return the
		// cached object.
		if (csdRules == null)
			csdRules = CSDRules.getInstance(getAlratro(), context);
		return csdRules;
	}
	
	@OnAJAX("cursosExternos")
	public IJSONResponse getCursosExternos() {
		
		// External courses are offered with no filter.
		JSONResponseDataSetComboBox<CursoExt> response = new JSONResponseDataSetComboBox<CursoExt>(
			alratro.getCSD().getCursoExtDataSet(),
			"descCursoExt",
			true
		);
		
		return response;
	}
	
	@OnAJAX("cursosInternos")
	public IJSONResponse getCursosInternos() {
		
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
			alratro.getCSE().getCursosDataSet(),
			"nameCurso",
			true
		);

		// Only internal courses whose codeActivo is S are offered.
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		
		return response;
	}
	
	public List<Option<String>> getLocais() throws DataSetException {
		
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeLocalTrab", "descLocalTrab");
	}
	
	@OnAJAX("orientacaoTeses")
	public IJSONResponse getOrientacaoTeses() throws HibernateException, IdentityManagerException, 
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		
		// codeCurso and codeAluno are plain columns of the record; the curso, aluno and cursoaluno
		// columns are added separately below as calculated fields.
		String[] fields = new String[] {
			"id",
			OrientaTese.FK().funcionarios().CODEFUNCIONARIO(),
			"codeTipo",
			"codeCurso",
			"codeAluno",
			"dateInicio",
			"dateFim",
			"descTese",
			OrientaTese.FK().tableLocalTrab().CODELOCALTRAB(),
			OrientaTese.FK().tableLocalTrab().DESCLOCALTRAB(),
			OrientaTese.FK().tableOrientacao().CODEORIENTACAO(),
			OrientaTese.FK().tableOrientacao().DESCORIENTACAO(),
			OrientaTese.FK().tableProva().CODEPROVA(),
			OrientaTese.FK().tableProva().DESCPROVA(),
			OrientaTese.FK().tableClassAct().CODECLASSACT(),
			OrientaTese.FK().tableClassAct().DESCCLASSACT(),
			"linkInfo"
		};

		JSONResponseDataSetGrid<OrientaTese> response = new JSONResponseDataSetGrid<OrientaTese>(alratro.getCSD().getOrientaTeseDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		
		response.addJoin(OrientaTese.FK().funcionarios(), JoinType.NORMAL);
		// Workplace is a left outer join, so a supervision with no workplace is still listed;
		// orientation type, exam and classification use NORMAL joins.
		response.addJoin(OrientaTese.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(OrientaTese.FK().tableOrientacao(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().tableProva(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().tableClassAct(), JoinType.NORMAL);
		
		// One calculated-field object, built with alratro, is registered under three column names,
		// so cursoaluno, curso and aluno share it.
		AlunoOrientacaoTeseCalcField alunoOrientacaoTeseCalcField = new AlunoOrientacaoTeseCalcField(alratro);
		response.addCalculatedField("cursoaluno", alunoOrientacaoTeseCalcField);
		response.addCalculatedField("curso", alunoOrientacaoTeseCalcField);
		response.addCalculatedField("aluno", alunoOrientacaoTeseCalcField);
		
		// Always applied, whatever the filters: only supervisions whose employee code equals the
		// logged-in teacher's code are returned.
		response.addFilter(new Filter(OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
		
		// Filters
		if (filtroDataDe != null && filtroDataAte != null) {
			// Quotes are doubled so the values stay inside the SQL string literals
			String fltDataDe = new StringBuilder().append("TO_DATE('").append(filtroDataDe.replace("'", "''")).append("', 'DD/MM/YYYY')").toString();
			String fltDataAte = new StringBuilder().append("TO_DATE('").append(filtroDataAte.replace("'", "''")).append("', 'DD/MM/YYYY')").toString();
			
			// Same overlap test as for training courses: a supervision matches if it starts or
			// ends within the range, or covers either bound. No date filter is added unless both
			// bounds are set.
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
		
		// The description filter applies LIKE to descTese with the value as entered.
		if (filtroDescricao != null) {
			response.addFilter(
				new Filter("descTese", FilterType.LIKE, filtroDescricao)
			);
		}
		
		// Newest start date first when the grid requests no other order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));
		
		// On creation and update, the owner is set to the current teacher regardless of the request
		// body, so supervisions are always attached to the logged-in user.
		if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT)
			response.getBeanAttributesFromJSONRequestBody(context).put(
				OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), 
				docenteUser.getCodeFuncionario().toString()
			);
		
		return response;
	}
	
	public List<Option<String>> getProvas() throws DataSetException {
		
		Query<TableProva> query = alratro.getCSD().getTableProvaDataSet().query();
		
		return Option.listToOptions(query.asList(), "codeProva", "descProva");
	}
	
	public ISIGESInstance getAlratro() {
		return alratro;
	}
	
	public List<Option<String>> getTipos() throws DataSetException {
		List<Option<String>> values = new ArrayList<>();
		values.add(new Option<String>("I", messages.get("internaValue")));
		values.add(new Option<String>("E", messages.get("externaValue")));
		return values;
	}
	
	public List<Option<String>> getTiposOrientacao() throws DataSetException {
		
		Query<TableOrientacao> query = alratro.getCSD().getTableOrientacaoDataSet().query();
		
		// Every orientation-type row becomes an option with codeOrientacao as value and
		// descOrientacao as label.
		return Option.listToOptions(query.asList(), "codeOrientacao", "descOrientacao");
	}
}
