/*
 * Backs the page where a logged-in student lists their enrollments and requests or cancels a
 * change of assessment method. Session-scoped filters from the search form narrow an AJAX grid of
 * Inscri rows, limited to the student's own course and student code and joined to any change
 * request with its state and methods. init resets filters holding "null" and, when limpar is true,
 * those the request left out; execute sets the current academic year when none is held. PUT
 * requests on the grid reach MetodoAvaliacaoFlow through handleRestActions, and one lazily built
 * rules object serves the period check and the action column.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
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
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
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
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoConstants;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoFlow;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoRules;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Pedidos de Alteração do Método de Avaliação", service = "MetodoAvaliacaoService")
@View(target = "csenet/metodoavaliacao/pedido_alteracao_metodo.jsp")
@AccessControl(groups = "alunosLeccionamento,alunos")
public class PedidoAlteracaoMetodoAvaliacao {

	/**
	 * Compared with the "operacaoTemp" attribute of a PUT body in handleRestActions to choose
	 * between cancelling and creating a request; the two values differ, so one PUT runs at most
	 * one of the two operations.
	 */
	public static final String DO_CANCELAR = "doCancelar";
	public static final String DO_INSERIR = "doInserir";
	@Context
	protected IDIFContext context;

	/**
	 * The four filter fields are bound to the search form and kept in the session, so a value
	 * stays in force across grid reloads until init or a new form value replaces it.
	 */
	@Parameter(linkToForm = "pesquisaPedidoMetodoAvaliacao", scope = ParameterScope.SESSION)
	protected Long           filtroCodeDiscip;
	
	@Parameter(linkToForm = "pesquisaPedidoMetodoAvaliacao", scope = ParameterScope.SESSION)
	protected String 		 filtroCodeLectivo;

	@Parameter(linkToForm = "pesquisaPedidoMetodoAvaliacao", scope = ParameterScope.SESSION)
	protected String         filtroEstado;
	
	@Parameter(linkToForm = "pesquisaPedidoMetodoAvaliacao", scope = ParameterScope.SESSION)
	protected String 		 filtroMetodo;
	
	/**
	 * Not session-scoped, so it only reflects the current request and lets init tell a "clear"
	 * submission from an ordinary reload.
	 */
	@Parameter(linkToForm = "pesquisaPedidoMetodoAvaliacao")
	protected Boolean        limpar;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@InjectAluno
	AlunoUser aluno;
	
	@InjectMessages
	Map<String, String> stageMessages;
	
	/**
	 * Null until getMetodoAvaliacaosRules first needs it; then reused for the life of this stage
	 * instance.
	 */
	private MetodoAvaliacaoRules metodoAvaliacaoRules = null;

	
	
	/**
	 * Fills in a default academic year only when the session holds none, so a year the student
	 * picked is never overwritten.
	 */
	@Execute
	public void execute() throws Exception
	{
		// Ano Lectivo Actual
		if ( filtroCodeLectivo == null )
		{
			RuleResult<TableLectivo> ruleResult = CSERules.getInstance(alratro).getAnoLectivoActual();
		
			if ( !ruleResult.isSuccess() )
			{
				// A failed lookup stops the stage, wrapping the rule's own exception as the cause.
				throw new Exception(ruleResult.getException());
			}
			else if ( ruleResult.getResult() != null )
			{
				// A successful lookup with no current year leaves the filter null, and the grid
				// then applies no year filter.
				filtroCodeLectivo = ruleResult.getResult().getCodeLectivo();
			}
		}
	}
	
	/**
	 * Read by the view as a bean property; delegates to the cached rules object, which decides
	 * whether today falls in the change period.
	 */
	public Boolean getDentroPeriodoAlteracao() throws MissingContextException, RuleGroupException, ConfigurationException
	{
		return getMetodoAvaliacaosRules().isDentroPeriodoAlteracaoMetodo();
	}
	
	public String getForaPeriodoMessage()
	{
		return "--";
	}
	
	/**
	 * Builds the rules object on the first call and returns the same one afterwards, so the grid's
	 * action column and the period check share it.
	 */
	private MetodoAvaliacaoRules getMetodoAvaliacaosRules() throws MissingContextException, RuleGroupException {
		
		if (metodoAvaliacaoRules == null) {
			metodoAvaliacaoRules = MetodoAvaliacaoRules.getInstance(alratro);
		}
		
		return metodoAvaliacaoRules;
	}
	
	/**
	 * Turns the sorted academic years returned by the rules into view options.
	 */
	public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException, RuleGroupException
	{
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}
	
	
	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException
	{
		// id is the discipline code and the label joins name and code, so discipline 123 named
		// "Matemática" shows as "Matemática (123)"; the || concatenation is Oracle syntax, which
		// is why the dataset below uses the Oracle dialect.
		String sql = 	"SELECT  CD_DISCIP AS id , DS_DISCIP || ' (' || CD_DISCIP   || ')' AS DS_DISCI FROM CSE.T_TBDISCIP";
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
								
        JSONResponseDataSetComboBox<GenericBeanAttributes> response;       
        
        // DS_DISCI is the column the combo box shows as each option's text.
        response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(context, ds, "DS_DISCI");
        
        return response;
    }
	
	public List<Option<String>> getOpcoesFiltroEstado() 					
	{
		List<Option<String>> result = new ArrayList<Option<String>>();

		// "T" stands for no state filter: the grid skips the state filter when filtroEstado is
		// "T".
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>(MetodoAvaliacaoConstants.CODE_ESTADO_PENDENTE.toString(), stageMessages.get("pendente")));
		result.add(new Option<String>(MetodoAvaliacaoConstants.CODE_ESTADO_APROVADO.toString(), stageMessages.get("aprovado")));
		result.add(new Option<String>(MetodoAvaliacaoConstants.CODE_ESTADO_RECUSADO.toString(), stageMessages.get("recusado")));
		
		return result;
	}
	
	@OnAJAX("opcoesFiltroMetodos")
	public List<Option<String>> getOpcoesFiltroMetodos() throws MissingContextException, DataSetException, RuleGroupException
	{
		List<Option<String>> listaMetodos = new ArrayList<Option<String>>();
		
		// Blank first entry, then "1" and "2" for the two methods with labels from the stage
		// messages.
		listaMetodos.add(new Option<String>("", ""));
		listaMetodos.add(new Option<String>("1", stageMessages.get("metodoA")));
		listaMetodos.add(new Option<String>("2", stageMessages.get("metodoB")));
		
		return listaMetodos;
	}
	
	/**
	 * Grid com os pedidos de alteração do método de avaliação
	 */
	@OnAJAX("pedidosalteracaometodo")
	public IJSONResponse getPedidosAlteracaoMetodoAvaliacao() throws MissingContextException, RuleGroupException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException, DataSetException
	{
		String [] fields;
		 
		
		
		// Grid columns: discipline description and code, the enrollment's current method code, and
		// from the change request its id, request date, class, and the descriptions of the target
		// and origin methods.
		fields = new String[] {
				StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName()) + "." + "descDiscip",
				Inscri.FK().tableDiscip().CODEDISCIP(),
				Inscri.FK().tableMetodosCurso().CODEMETODO(),
				Inscri.FK().altMetodoAvas().ID(),
				Inscri.FK().altMetodoAvas().DATEPEDIDO(),
				Inscri.FK().altMetodoAvas().TURMA(),
				Inscri.FK().altMetodoAvas().tableMetodosCursoByCdMetodoDst().DESCRICAO(),
				Inscri.FK().altMetodoAvas().tableMetodosCursoByCdMetodoOrg().DESCRICAO()};

		IDataSet<Inscri> inscriDataSet = alratro.getCSE().getInscriDataSet();
		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(inscriDataSet);
		
		response.setFields(fields);

		// Builds a single year-and-period column from the enrollment key's year and duration
		// codes.
		response.addCalculatedField("anoLectivoPeriodoCalc", new AnoLectivoPeriodoCalcField("id.codeLectivo",
																							"id.codeDuracao"));
		//ALUNO
		response.addFilter(new Filter(StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "." + 
						   StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "." +
						   StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + ".id." + 
						   "codeCurso",FilterType.EQUALS, aluno.getAluno().getId().getCodeCurso().toString()));
		
		
		// Together with the course filter just above, this matches the logged-in student's course
		// and student code through histPeriodos.histalun.alunos, so only that student's
		// enrollments appear regardless of the other filters.
		response.addFilter(new Filter(StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "." + 
							   StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "." +
							   StringUtils.toLowerFirstChar(Alunos.class.getSimpleName()) + ".id." + 
							   "codeAluno",FilterType.EQUALS, aluno.getAluno().getId().getCodeAluno().toString()));

		
		
		// NVL shows "-" when the enrollment has no method; the method join is a left outer join,
		// so such rows stay in the grid.
		response.addCalculatedField("metodoCalc", new NVL(Inscri.FK().tableMetodosCurso().DESCRICAO(),"-" ));
		response.addCalculatedField("turmaCalc", new NVL("codeTurmaP","-" ));
		// The action column depends on the shared rules object and the stage messages, so its
		// content follows the same rules as the period check.
		response.addCalculatedField("accaoCalc", new AccaoPedidoAltMetodoCalcField(stageMessages, getMetodoAvaliacaosRules()));
		response.addCalculatedField("turmasPraticasCalc", new TurmasPraticasCalcField(alratro));
		response.addCalculatedField("EstadoCalc", new EstadoCalcField(stageMessages));
		response.addCalculatedField("DatePedidoCalc", new DatePedidoCalField());
		response.addCalculatedField("IdPedidoCalc", new IdPedidoCalcField());
		
		HashMap<String, String> metodoPedir = new HashMap<>();
		
		// Each method maps to the other, so metodoPedirCalc shows the method the student would ask
		// for: a row on method A shows B and a row on B shows A.
		metodoPedir.put(MetodoAvaliacaoConstants.CODE_METODO_A.toString(), MetodoAvaliacaoConstants.CODE_METODO_B.toString());
		metodoPedir.put(MetodoAvaliacaoConstants.CODE_METODO_B.toString(), MetodoAvaliacaoConstants.CODE_METODO_A.toString());
		
		response.addCalculatedField("metodoPedirCalc", new Decode(Inscri.FK().tableMetodosCurso().CODEMETODO()
				, metodoPedir));	

		// Status and discipline are inner joins, so an enrollment lacking either is left out; the
		// method and change-request joins are left outer, so enrollments without a request still
		// list with blank request columns.
		response.addJoin(Inscri.FK().tableStatus(),JoinType.NORMAL);
		response.addJoin(Inscri.FK().tableDiscip(),JoinType.NORMAL);
		response.addJoin(Inscri.FK().tableMetodosCurso(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Inscri.FK().altMetodoAvas(),JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Inscri.FK().altMetodoAvas().tableEstAltMetAva(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Inscri.FK().altMetodoAvas().tableMetodosCursoByCdMetodoDst(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Inscri.FK().altMetodoAvas().tableMetodosCursoByCdMetodoOrg(), JoinType.LEFT_OUTER_JOIN);
		
		
		if (filtroCodeDiscip!=null)
		{
			// Compares the discipline code as text with the chosen code.
			response.addFilter(new Filter(StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName()) + "." + "codeDiscip",FilterType.EQUALS, filtroCodeDiscip.toString()));
		}
		
		if (filtroCodeLectivo!=null)
		{
			// Year filter goes through the student's period history to the academic-year table.
			response.addFilter(new Filter(StringUtils.toLowerFirstChar(HistPeriodos.class.getSimpleName()) + "." + 
					   StringUtils.toLowerFirstChar(Histalun.class.getSimpleName()) + "." +
					   StringUtils.toLowerFirstChar(TableLectivo.class.getSimpleName()) + "." + 
					   "codeLectivo",FilterType.EQUALS, filtroCodeLectivo.toString()));
		}
		
		if (filtroMetodo!=null) {
			// Compares the enrollment's current method code with the chosen value.
			response.addFilter(new Filter(Inscri.FK().tableMetodosCurso().CODEMETODO(), FilterType.EQUALS, filtroMetodo));
		}
		
		if (filtroEstado!=null && !"T".equals(filtroEstado)) {
			// A specific state matches the change request's state code; null or "T" leaves states
			// unfiltered.
			response.addFilter(new Filter(Inscri.FK().altMetodoAvas().tableEstAltMetAva().CODEESTADO(),FilterType.EQUALS, filtroEstado));
		}

		//SÓ DISICPLINAS CONFIRMADAS 
		response.addFilter(new Filter(Inscri.FK().tableStatus().CODESTATUS(), FilterType.NOT_EQUALS, "5"));

		//ORDENAÇÃO 
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "id.codeLectivo"));
		// Ascending year, then period within the year, keeps each year's periods together.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "id.codeDuracao"));
		
		// ACÇÕES  
		response = handleRestActions(response);
		return response;
	}
	
	
	
	/**
	 * Offers only a blank option; per-row practical classes come from the turmasPraticasCalc
	 * column.
	 */
	public List<Option<String>> getTurmasPraticas() {
		List<Option<String>> options = new ArrayList<Option<String>>();
		
		options.add(new Option<String>("","")); 
		return options;
	}
	
	/**
	 * Acts only on PUT; the body gives the enrollment row id, the chosen practical class, the
	 * target method, the operation and, for cancelling, the request id. Cancelling needs a
	 * non-empty request id, creating does not. Other methods pass the response through unchanged.
	 */
	private JSONResponseDataSetGrid<Inscri> handleRestActions(
			JSONResponseDataSetGrid<Inscri> response) {
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			Map<String, String> map = response
					.getBeanAttributesFromJSONRequestBody(context);
			String id = map.get("id");
			String turmaPratica = map.get("TurmaPraticaTemp");
			String metodoAlterar = map.get("metodoAlterarTemp");
			String operacao = map.get("operacaoTemp");
			String idPedido =  map.get("idPedidoTemp");
			
			try {
				if (idPedido!=null && !"".equals(idPedido) 	&& PedidoAlteracaoMetodoAvaliacao.DO_CANCELAR.toString().equals(operacao)) {
					FlowActionResult<Boolean> actionResult = MetodoAvaliacaoFlow.getInstance(alratro).cancelarPedidoAlteracaoMetodoAvaliacao(idPedido);

					// The success response with the refreshed row is set first and replaced below
					// when the flow reports anything other than SUCCESS.
					response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(id)));

					if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
						response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(),false, null));
					}					
				}
				
				if (PedidoAlteracaoMetodoAvaliacao.DO_INSERIR.toString().equals(operacao)) {
					FlowActionResult<AltMetodoAva> actionResult = MetodoAvaliacaoFlow.getInstance(alratro).criarPedidoAlteracaoMetodoAvaliacao(id,turmaPratica,metodoAlterar);
					response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(id)));

					if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
						response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(),false, null));
					} else {
						// On success the response becomes the grid row for the enrollment the new
						// request belongs to, read back through the REST executor by its id.
						response.setActionResponse(response.getRESTfulExecutor().get(((AltMetodoAva) actionResult.getValue()).getInscri().getAttributeAsString("id")));
					}
				}
				
			} catch (Exception e) {
				// Any exception from either operation becomes a failed response with a message in
				// the user's language, so the grid request itself still completes.
				response.setActionResponse(new RESTfullResponse(
						response.getRESTfulExecutor().getErrorMessage(e,context.getLanguage()), false, null));
			}
		}
		return response;
	}

	/**
	 * Runs on each request to reset filters: a field holding the text "null" becomes null, and
	 * with limpar true each filter the request did not send is cleared, so a session value does
	 * not survive a clear. With limpar true and only filtroEstado sent, discipline, method and
	 * year are cleared while the state is kept.
	 */
	@Init
	public void init()
	{
		if ( "null".equals(filtroCodeDiscip) )
		{
			filtroCodeDiscip = null;
		}
		
		if ( "null".equals(filtroCodeLectivo) )
		{
			filtroCodeLectivo = null;
		}
		
		if ( "null".equals(filtroMetodo) )
		{
			filtroMetodo = null;
		}
		
		if ( "null".equals(filtroEstado) )
		{
			filtroEstado = null;
		}
		
		// limpar is a Boolean that a request may leave unbound; only an explicit true clears the
		// filters that the request did not send.
		if ( Boolean.TRUE.equals(limpar) )
		{
			if ( context.getRequest().getParameter("filtroCodeDiscip") == null )
			{
				filtroCodeDiscip = null;
			}
			
			if ( context.getRequest().getParameter("filtroMetodo") == null )
			{
				filtroMetodo = null;
			}
			
			if ( context.getRequest().getParameter("filtroCodeLectivo") == null )
			{
				filtroCodeLectivo = null;
			}
			
			if ( context.getRequest().getParameter("filtroEstado") == null )
			{
				filtroEstado = null;
			}			
		}
	}
}
