/*
 * Backs a page that lists AltMetodoAva requests in an AJAX grid and lets users act on them.
 * execute seeds the session-scoped filters with defaults, and the option providers feed the filter
 * form. getPedidosAlteracaoMetodoAvaliacao builds the grid query from those filters, and narrows
 * it to the user's own classes when the user is a docente. On a REST PUT, handleRestActions loads
 * the targeted request, stamps it with the current funcionario's code and passes it to
 * MetodoAvaliacaoFlow for the chosen operation. Failures are reported back through the grid
 * response.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.backoffice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.model.AnoLectivoPeriodoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoConstants;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoFlow;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoRules;
import pt.bratevex.alratro.model.rules.alratro.config.ALRATROConfigurations;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Aprovação de Alteração do Método de Avaliação", service = "MetodoAvaliacaoService")
@View(target = "csenet/metodoavaliacao/AprovacaoAlteracaoMetodoAvaliacao.jsp")
@AccessControl(groups = "funcionarios,docentes")
@Callback
public class AprovacaoAlteracaoMetodoAvaliacao {

	/**
	 * Values of the "operacao" attribute sent in a PUT body, which handleRestActions compares to
	 * pick the flow call. DO_REJEITAR holds "doRecusar", not its own name, so clients must send
	 * that string to reject.
	 */
	public static final String	DO_APROVAR		= "doAprovar";
	public static final String	DO_EXPORTAR		= "doExportar";
	public static final String	DO_REJEITAR		= "doRecusar";
	public static final String	DO_REVERTER		= "doReverter";

	/**
	 * Supplies the session user, the request's REST action and the language used for error
	 * messages.
	 */
	@Context
	protected IDIFContext		context;

	/**
	 * Filters bound to the pesquisaPedidoMetodoAvaliacao form and kept in session scope, so a
	 * choice made on the page is still set when the AJAX grid and combo calls arrive. For
	 * filtroAluno and filtroCodeDiscip, null means that filter is not applied.
	 */
	@Parameter(linkToForm="pesquisaPedidoMetodoAvaliacao", scope=ParameterScope.SESSION)
	protected Long				filtroAluno;

	@Parameter(linkToForm="pesquisaPedidoMetodoAvaliacao", scope=ParameterScope.SESSION)
	protected Long				filtroCodeDiscip;

	@Parameter(linkToForm="pesquisaPedidoMetodoAvaliacao", scope=ParameterScope.SESSION)
	protected String            filtroCodeLectivo;

	/**
	 * Defaults to the pending state in execute; "T" removes the state filter.
	 */
	@Parameter(linkToForm="pesquisaPedidoMetodoAvaliacao", scope=ParameterScope.SESSION)
	protected String            filtroEstado;

	
	/**
	 * Applied only for non-docente users, as the destination-method filter; "T" removes it.
	 */
	@Parameter(linkToForm="pesquisaPedidoMetodoAvaliacao", scope=ParameterScope.SESSION)
	protected String			filtroMetodo;

	@InjectALRATRO
	protected ISIGESInstance	alratro;

    @InjectMessages
    Map<String, String> stageMessages;

	/**
	 * Filled lazily by getMetodoAvaliacaosRules.
	 */
	private MetodoAvaliacaoRules metodoAvaliacaoRules = null;

	@Execute
	public void execute() throws Exception {
		
		// Only null filters are filled, so a value already kept in the session is never
		// overwritten. If the current-year lookup fails, the stage aborts. If it succeeds with no
		// result, filtroCodeLectivo stays null, and the grid then applies no year filter.
		if (filtroCodeLectivo == null) {
			RuleResult<TableLectivo> ruleResult = CSERules.getInstance(alratro).getAnoLectivoActual(); 
			
			if (!ruleResult.isSuccess()) {
				throw new Exception(ruleResult.getException());
			}else if(ruleResult.getResult()!=null){				
				filtroCodeLectivo = ruleResult.getResult().getCodeLectivo();				
			}
		}

		// By default the grid shows only pending requests and, for non-docentes, only requests
		// whose destination is method A.
		if (filtroEstado == null) {
			filtroEstado = MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.toString();
		}

		if (filtroMetodo == null) {
			filtroMetodo = MetodoAvaliacaoConstants.CODE_METODO_A.toString();
		}

	}

	
	/**
	 * Finds the Funcionarios row whose joined individuo has the id stored on the session user
	 * under the configured key. Precondition: the session user carries that attribute, because
	 * toString is called on it directly.
	 */
	public Funcionarios getFuncionario() throws DataSetException, ConfigurationException {
		
		Query<Funcionarios> queryFuncionario = 	alratro.getCSP().getFuncionariosDataSet().query();
		queryFuncionario.addJoin(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName()), JoinType.NORMAL);
		queryFuncionario.addFilter(new Filter(StringUtils.toLowerFirstChar(Individuo.class.getSimpleName())+"."+"idIndividuo", 
							 FilterType.EQUALS, context.getSession().getUser().getAttribute(ALRATROConfigurations.getInstance().getKeyIndividuo()).toString()));
		Funcionarios funcionario =  queryFuncionario.singleValue();
		return funcionario;
		
	}
	
	/**
	 * Read from user preferences; the grid uses it to choose between the docente restriction and
	 * the method filter.
	 */
	public boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}


	/**
	 * Creates the rules instance on first use and reuses it for the rest of this stage object's
	 * life.
	 */
	private MetodoAvaliacaoRules getMetodoAvaliacaosRules() throws MissingContextException, RuleGroupException {
		
		if (metodoAvaliacaoRules == null) {
			metodoAvaliacaoRules = MetodoAvaliacaoRules.getInstance(alratro);
		}
		return metodoAvaliacaoRules;
	}

	/**
	 * Combo source for the student filter, labelled by nameCompleto. The join path is built from
	 * each simple class name with its first letter lowered plus a suffix, giving
	 * "alunoses.histaluns.histPeriodoses.inscris"; it must match the association names on
	 * Individuo exactly.
	 */
	@OnAJAX("opcoesFiltroAluno")
	public IJSONResponse getOpcoesFiltroAluno() throws MissingContextException, DataSetException, RuleGroupException {

		Query<Individuo> query = alratro.getALRATRO().getIndividuoDataSet().query();
		query.addField("idIndividuo");
		query.addJoin(StringUtils.toLowerFirstChar(Alunos.class.getSimpleName())+"es."+
						StringUtils.toLowerFirstChar(Histalun.class.getSimpleName())+"s."+
						StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName())+"es."+
						StringUtils.toLowerFirstChar(Inscri.class.getSimpleName())+"s", JoinType.NORMAL);
		// When a year is selected, only individuos with an inscri in that year are offered.
		if (filtroCodeLectivo != null) {
			query.addFilter(new Filter(StringUtils.toLowerFirstChar(Alunos.class.getSimpleName())+"es."+
										StringUtils.toLowerFirstChar(Histalun.class.getSimpleName())+"s."+
										StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName())+"es."+
										StringUtils.toLowerFirstChar(Inscri.class.getSimpleName())+"s.id."+"codeLectivo",
									  FilterType.EQUALS, filtroCodeLectivo.toString()));
		}

		JSONResponseDataSetComboBox<Individuo> response = new JSONResponseDataSetComboBox<Individuo>(
				context, (IDataSet<Individuo>) alratro.getALRATRO().getIndividuoDataSet(), "nameCompleto");
		// Distinct keeps an individuo joined to several inscri rows from appearing once per row.
		query.setDistinct(true);
		response.setQuery(query);

		return response;
	}

	/**
	 * Year options come from the sorted list that ALRATRORules returns.
	 */
	public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException, RuleGroupException {		
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException {
		// Lists every discipline with its code as id and the label "DS_DISCIP (CD_DISCIP)". For
		// example, code 12 with description D shows as "D (12)". The combo displays the DS_DISCI
		// alias.
		String sql ="SELECT  CD_DISCIP AS id , DS_DISCIP || ' (' || CD_DISCIP   || ')' AS DS_DISCI FROM CSE.T_TBDISCIP";
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(
				context, ds , "DS_DISCI");
		return response;
	}

	/**
	 * "T" is the all-states entry, and the grid skips the state filter for it. The other codes
	 * come from MetodoAvaliacaoConstants, so they match what execute sets and what the grid
	 * compares.
	 */
	public List<Option<String>> getOpcoesFiltroEstado() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option("T", stageMessages.get("todos")));
		result.add(new Option(MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.toString(), stageMessages.get("pendente")));
		result.add(new Option(MetodoAvaliacaoConstants.CODE_ESTADO_APROVADO.toString(), stageMessages.get("aprovado")));
		result.add(new Option(MetodoAvaliacaoConstants.CODE_ESTADO_RECUSADO.toString(), stageMessages.get("recusado")));
		return result;
	}

	/**
	 * The selected code is used directly as the destination CODEMETODO filter, so the literals "1"
	 * and "2" must match the stored method codes.
	 */
	@OnAJAX("opcoesFiltroMetodos")
	public List<Option<String>> getOpcoesFiltroMetodos() throws MissingContextException, DataSetException, RuleGroupException {
		
	    List<Option<String>> listaMetodos = new ArrayList<Option<String>>();
		listaMetodos.add(new Option("T", stageMessages.get("todos")));
		listaMetodos.add(new Option("1", stageMessages.get("metodoA")));
		listaMetodos.add(new Option("2", stageMessages.get("metodoB")));
		return listaMetodos;
	}

	/**
	 * Builds the request grid: fields lists the columns returned, the calculated fields render
	 * per-row text, and each filter is added only when its session value is set.
	 */
	@OnAJAX("pedidosalteracaometodo")
	public IJSONResponse getPedidosAlteracaoMetodoAvaliacao() throws MissingContextException, RuleGroupException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ConfigurationException {


        // Filtro Fields
        String fields[] = { AltMetodoAva.FK().inscri().tableDiscip().DESCDISCIP(),
                			AltMetodoAva.FK().inscri().tableDiscip().CODEDISCIP(),
                			AltMetodoAva.FK().inscri().tableMetodosCurso().CODEMETODO(),
                			AltMetodoAva.FK().tableMetodosCursoByCdMetodoDst().DESCRICAO(),
                			AltMetodoAva.FK().tableMetodosCursoByCdMetodoOrg().DESCRICAO(),
                			AltMetodoAva.FK().inscri().histPeriodos().histalun().alunos().individuo().NAMECOMPLETO(),
        					AltMetodoAva.FK().inscri().id().CODELECTIVO()};


        // Creation and complete of response
        JSONResponseDataSetGrid<AltMetodoAva> response = new JSONResponseDataSetGrid<AltMetodoAva>(this.alratro.getWEBCSE().getAltMetodoAvaDataSet());

		// Each calculated field is computed per row from the loaded AltMetodoAva; the NVL fields
		// show "-" when the named attribute is empty.
		response.addCalculatedField("infoAlunoCalc",new InfoAlunoCalcField(context.getSession()));
		response.addCalculatedField("DisciplinaCalc", new DisciplinaCalcField());
		response.addCalculatedField("EstadoCalc", new EstadoBackofficeCalcField());
		response.addCalculatedField("DataPedidoCalc", new NVL("datePedido", "-"));
		response.addCalculatedField("TurmaCalc", new NVL("turma", "-"));
	    response.addCalculatedField("DataAlteracaoCalc", new NVL("dateAlteracao", "-"));
		response.addCalculatedField("FuncionarioCalc", new FuncionarioCalc(alratro));
		// The action column receives the current funcionario, so getFuncionario runs on every grid
		// request and any exception it throws fails the whole call.
		response.addCalculatedField("AccaoCalc", new AccaoAprovPedidoAltMetodoCalcField(stageMessages, getMetodoAvaliacaosRules(),
																						getFuncionario()));
		// Inscri and the state table are inner joins, so requests lacking either are not listed.
		// The epoava join is outer, so requests with no such record still appear.
		response.addJoin( AltMetodoAva.FK().inscri(), JoinType.NORMAL);
		response.addJoin( AltMetodoAva.FK().inscri().tableEpoavaByInscrInsTbepoavaFk(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin( AltMetodoAva.FK().tableEstAltMetAva(), JoinType.NORMAL);

		// Add Filters
		if (filtroCodeDiscip != null) {
			response.addFilter(new Filter(AltMetodoAva.FK().inscri().tableDiscip().CODEDISCIP(), FilterType.EQUALS, filtroCodeDiscip
					.toString()));
		}
		// Here the year is matched through histalun's tableLectivo, not through inscri's id as in
		// the student combo.
		if (filtroCodeLectivo != null) {
			response.addFilter(new Filter(AltMetodoAva.FK().inscri().histPeriodos().histalun().tableLectivo().CODELECTIVO(),
										  FilterType.EQUALS, filtroCodeLectivo.toString()));
		}
		if (filtroAluno != null) {
			response.addFilter(new Filter(AltMetodoAva.FK().inscri().histPeriodos().histalun().alunos().individuo().IDINDIVIDUO(),
										  FilterType.EQUALS,filtroAluno.toString()));
		}

		if (filtroEstado!= null && !"T".equals(filtroEstado)) {
			response.addFilter(new Filter(AltMetodoAva.FK().tableEstAltMetAva().CODEESTADO(), FilterType.EQUALS, filtroEstado));
		}

		// se for Docente mostra apenas os pedidos das disciplinas a seu cargo para a turma em questao
		// se for Funcionario mostra todos
		if (getIsDocente() ) {
			
	
			// Docentes see only requests moving from method B to method A. They also see only
			// requests where a DOC_TURMA row links their cd_funcionario to the request's
			// discipline, year, duration and class. this_ refers to the request row of the outer
			// query. filtroMetodo is ignored on this path.
			response.addFilter(new Filter( AltMetodoAva.FK().tableMetodosCursoByCdMetodoOrg().CODEMETODO(), FilterType.EQUALS , MetodoAvaliacaoConstants.CODE_METODO_B.toString() ));
			response.addFilter(new Filter( AltMetodoAva.FK().tableMetodosCursoByCdMetodoDst().CODEMETODO(),FilterType.EQUALS,  MetodoAvaliacaoConstants.CODE_METODO_A.toString() ));
			response.addFilter(new Filter(FilterType.SQL, "(SELECT COUNT(CD_TURMA)  FROM DOC_TURMA DOC WHERE "+
															"DOC.CD_DISCIP = this_.CD_DISCIP  AND " +
															"DOC.Cd_Lectivo = this_.CD_LECTIVO  AND " +
															"DOC.Cd_Duracao = this_.CD_DURACAO AND "+
															"DOC.cd_turma = this_.TURMA AND "+
															"DOC.CD_DOCENTE = "	+context.getSession().getUser().getAttribute("cd_funcionario")+") > 0" )	);

		}else {			// FUNCIONARIOS
			// Non-docentes may narrow by destination method; null or "T" shows every method.
			if (filtroMetodo != null && !"T".equals(filtroMetodo)) {
					response.addFilter(new Filter(AltMetodoAva.FK().tableMetodosCursoByCdMetodoDst().CODEMETODO(), FilterType.EQUALS, filtroMetodo	));
			}
		}

		// The year and period label is derived from the inscri key's codeLectivo and codeDuracao.
		response.addCalculatedField("anoLectivoPeriodoCalc", new AnoLectivoPeriodoCalcField( "inscri.id.codeLectivo", "inscri.id.codeDuracao"  ));
		// The mandatory ascending sort on id gives the grid a fixed row order whatever the user
		// sorts by.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "id"));
		response.setFields(fields);

		// On PUT requests, the chosen operation is applied before this same response is returned.
		response = handleRestActions(response);
        return response;
	}

	/**
	 * Only PUT is handled; any other REST action returns the response unchanged.
	 */
	private JSONResponseDataSetGrid<AltMetodoAva> handleRestActions(	JSONResponseDataSetGrid<AltMetodoAva> response) {
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
            response.setHandleRESTActions(true, true, true, true, null);


			// The JSON body must carry "operacao", holding one of the DO_ constants, and "id",
			// holding the request's id.
			Map<String, String> map = response.getBeanAttributesFromJSONRequestBody(context);
			String operacaoEfectuar = map.get("operacao");
			String numberPedido = map.get("id");


			try {
				// Reloads the request by id with inscri joined, so the flow works on stored data
				// rather than on the posted values.
				Query<AltMetodoAva> query = alratro.getWEBCSE().getAltMetodoAvaDataSet().query();
				query.addJoin(AltMetodoAva.FK().inscri(), JoinType.NORMAL);
				query.addFilter(new Filter("id", FilterType.EQUALS, numberPedido.toString()));
				AltMetodoAva altMetodoAva = query.singleValue();


				FlowActionResult<AltMetodoAva> actionResult = null;
				// The acting funcionario's code is set on the request before any flow call, so
				// every operation receives it. FuncionarioCalc renders this same code in the grid.
				altMetodoAva.setCodeFuncionario(getFuncionario().getCodeFuncionario());
				

				// An operacao matching none of the constants leaves actionResult null: no flow
				// call runs and no error is returned.
				if (operacaoEfectuar.equals(DO_EXPORTAR)) {
					actionResult = MetodoAvaliacaoFlow.getInstance(alratro).exportarPedido(altMetodoAva);
				}else if (operacaoEfectuar.equals(DO_APROVAR)) {
					actionResult = MetodoAvaliacaoFlow.getInstance(alratro).aprovarPedido(altMetodoAva);
				}else if (operacaoEfectuar.equals(DO_REJEITAR)) {
					actionResult = MetodoAvaliacaoFlow.getInstance(alratro).recusarPedido(altMetodoAva);
				}else if (operacaoEfectuar.equals(DO_REVERTER)) {
					actionResult = MetodoAvaliacaoFlow.getInstance(alratro).reverterAlteracaoPedido(altMetodoAva);
				}

				if (actionResult != null) {

					// Only a non-SUCCESS result sets an action response, carrying the flow
					// exception's message.
					if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
						response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(), false, null));						
					}

				}

			} catch (Exception e) {
				// Any exception from the lookup or the flow becomes a failed response, with a
				// message resolved for the context language.
				response.setActionResponse(new RESTfullResponse(response.getRESTfulExecutor().getErrorMessage(e,
						this.context.getLanguage()), false, null));
			}
		}
		return response;
	}
	


	/**
	 * Nothing is prepared at init; filter defaults are set in execute.
	 */
	@Init
	public void init() {

	}

}
