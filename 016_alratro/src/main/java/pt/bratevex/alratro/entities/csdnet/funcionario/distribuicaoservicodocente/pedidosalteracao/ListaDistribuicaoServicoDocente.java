/*
 * Backs the staff page that lists teaching-service assignments and lets users file or decide
 * change requests on them. The search filters are session-scoped parameters: execute() defaults
 * the academic year, and the grid and combo-box AJAX handlers read the filters to narrow their
 * queries. Each lookup handler returns null until the filters it depends on are set, following the
 * year, period, discipline and class chain. A PUT to the grid handler goes through registarPedido,
 * which splits the row id into its key parts and calls the lazily created PedidosUSDFlow, then
 * reports the flow result back in the grid response.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields.DetalheDSDCalcField;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão Distribuição Serviço Docente", service = "GestaoPedidosService") 
@View(target = "csdnet/funcionario/distribuicaoservicodocente/listaDistribuicaoServicoDocente.jsp") 
@Callback
public class ListaDistribuicaoServicoDocente extends AbstractGestaoPedidos {

	/**
	 * Session scope keeps the chosen year across requests, so execute() only fills it when it is
	 * still null. The dependent rule ties it to filtroPeriodoDSD with the DISABLE action, the
	 * first link of the year, period, discipline and class chain.
	 */
	@Parameter(linkToForm = "pesquisaDSD", scope = ParameterScope.SESSION, preventSQLInjection = true)
	@Rule(ruleId = "dependent", parameters = { "filtroPeriodoDSD" }, action = ParameterRuleAction.DISABLE) 
	protected String filtroAnoLectivoDSD;
	
	/**
	 * Held as a Long. It is turned into a string before it is compared with the text code columns
	 * in the grid filter.
	 */
	@Parameter(linkToForm = "pesquisaDSD", scope = ParameterScope.SESSION) 
	@Rule(ruleId = "dependent", parameters = { "filtroTurmaDSD" }, action = ParameterRuleAction.DISABLE)
	protected Long filtroDisciplinaDSD = null;
	
	@Parameter(linkToForm = "pesquisaDSD", scope = ParameterScope.SESSION)
	protected String filtroDocenteDSD = null;

	/**
	 * A value of -1 is treated the same as null by both the grid handler and the discipline
	 * lookup, so neither adds a single-institution filter for it.
	 */
	@Parameter(linkToForm = "pesquisaDSD", scope = ParameterScope.SESSION)
	protected Long filtroInstituicaoDSD;
	
	@Parameter(linkToForm = "pesquisaDSD", scope = ParameterScope.SESSION, preventSQLInjection = true) 
	@Rule(ruleId = "dependent", parameters = { "filtroDisciplinaDSD" }, action = ParameterRuleAction.DISABLE)
	protected String filtroPeriodoDSD = null;
	
	@Parameter(linkToForm = "pesquisaDSD", scope = ParameterScope.SESSION)
	protected String filtroTurmaDSD = null;
	
	/**
	 * Row id sent by the page when it asks for calculated fields. It must match the id attribute
	 * of a distribution record.
	 */
	@Parameter
	protected String idDSD;
	
	/**
	 * Cached by getPedidosUSDFlow. It stays null until the first request action needs it.
	 */
	private PedidosUSDFlow pedidosUSDFlow;

	@Override
	@Execute
	public void execute() throws DataSetException, NetpaUserPreferencesException, MissingContextException, RuleGroupException {		
		// Defini o ano lectivo por atual
		if( filtroAnoLectivoDSD == null) {
			// Takes the code of the current academic year from the CSE rules. It is only set when
			// the session holds no year, so a year the user picked is never overwritten.
			filtroAnoLectivoDSD = ((TableLectivo) getCSERules().getAnoLectivoActual().getResult()).getCodeLectivo();
		}
	}
	
	@OnAJAX("calcFieldsDSD")
	public Map<String, String> getCalcFieldsDSD() throws MissingContextException, DataSetException, RuleGroupException {
		// Queries the full distribution data set and keeps the one row whose id equals idDSD. If
		// no row matches, the record is null and the first getAttributeAsString call throws.
		SQLDataSet dataSet =  (SQLDataSet) getCSDRules().getDistribuicaoServico(false, true).getResult();
		GenericBeanAttributes record = (GenericBeanAttributes) dataSet.query().equals("id", idDSD).singleValue();
		// Copies seven attributes of that row into a plain map, keyed by the same attribute names
		// the page reads.
		Map<String, String> result = new HashMap<String, String>();
		result.put("horaSemanalPrevisto", record.getAttributeAsString("horaSemanalPrevisto"));
		result.put("horaPeriodoPrevisto", record.getAttributeAsString("horaPeriodoPrevisto"));
		result.put("descTipoOcupacao", record.getAttributeAsString("descTipoOcupacao"));
		result.put("codeInstituicao", record.getAttributeAsString("codeInstituicao"));
		result.put("nomeInstituicao", record.getAttributeAsString("nomeInstituicao"));
		result.put("nomeCurso" , record.getAttributeAsString("nomeCurso"));
		result.put("descRegime", record.getAttributeAsString("descRegime"));
		return result;
	}
	
	@OnAJAX("distribuicaoservicodocente")
	public IJSONResponse getDistribuicaoServicoDocente() throws Exception {

		// Only these attributes are sent for each grid row. The calculated fields added below read
		// descAgrupamento, dataInicial and dataFinal from them.
		String fields[] = new String[] { "id", "codeLectivo", "anoLectivo", "codePeriodo", "periodo", "codeDocente",
				"nomeDocente", "codeDiscip", "descDiscip", "turma", "tipoTurma", "idDSD", "dataInicial", "dataFinal",
				"horaSemanal", "horaSemanalPrevisto", "horaPeriodo", "horaPeriodoPrevisto", "horaServico",
				"codeAgrupamento", "descAgrupamento", "codeFuncaoDoc", "descFuncaoDoc", "codeTipoOcupacao",
				"descTipoOcupacao", "requisitos", "codeInstituicao", "nomeInstituicao", "codeCurso", "nomeCurso",
				"codeRegime", "descRegime" };
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid(
				(IDataSet) getCSDRules().getDistribuicaoServico(true,false).getResult(),
				fields);
		
		response.addCalculatedField("detalheDSDCalc", new DetalheDSDCalcField(messages));
		// Each NVL field shows "-" when its source attribute is empty, so the grid never shows a
		// blank agrupamento or date.
		response.addCalculatedField("descAgrupamentoCalc", new NVL("descAgrupamento","-"));
		
		response.addCalculatedField("dataInicialCalc", new NVL("dataInicial","-"));
		response.addCalculatedField("dataFinalCalc", new NVL("dataFinal","-"));
		
		// Filtra por ano lectivo
		if (filtroAnoLectivoDSD != null) {
			// Each non-null session filter adds one EQUALS filter. The filters combine, so setting
			// year and period together narrows to rows that match both.
			response.addFilter(new Filter("codeLectivo", FilterType.EQUALS, filtroAnoLectivoDSD));
		}

		// Filtra por periodo
		if (filtroPeriodoDSD != null) {
			response.addFilter(new Filter("codePeriodo", FilterType.EQUALS, filtroPeriodoDSD));
		}
		
		// Filtra por disciplina
		if (filtroDisciplinaDSD != null) {
			response.addFilter(new Filter("codeDiscip", FilterType.EQUALS, filtroDisciplinaDSD.toString()));
		}
		
		// Filtra por turma
		if (filtroTurmaDSD != null) {
			response.addFilter(new Filter("turma", FilterType.EQUALS, filtroTurmaDSD));
		}
		
		// Filtra por docente
		if (filtroDocenteDSD != null) {
			response.addFilter(new Filter("codeDocente", FilterType.EQUALS, filtroDocenteDSD));
		}
		
		// Filtra por instituicao
		if (filtroInstituicaoDSD != null && !filtroInstituicaoDSD.equals(-1L)) {
			response.addFilter(new Filter("codeInstituicao", FilterType.EQUALS, filtroInstituicaoDSD.toString()));
			response.addFilter(new Filter("codeInstituicaoDocente", FilterType.EQUALS, filtroInstituicaoDSD.toString()));
		} else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if (instituicoes == null) {
				// Falls back to -1 when the preference is null, so the IN list is never empty and
				// the SQL stays well formed.
				instituicoes = "-1";
			}
			response.addFilter(new Filter(FilterType.SQL, "(codeInstituicao IS NULL OR codeInstituicao IN ( " + instituicoes + " )) "));
			response.addFilter(new Filter(FilterType.SQL, "( codeInstituicaoDocente IS NULL OR codeInstituicaoDocente IN ( " + instituicoes + " )) "));
		}
		
		// Define o sort default
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "nomeDocente"));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeLectivo"));
		
		// Tratamento da AJAX paga as ações efectuadas sobre a lista
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			String idAlterar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");
			String operacaoEfectuar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("operacao");
			
			String motivo = (String) response.getBeanAttributesFromJSONRequestBody(context).get("motivo");
			
			String dataInicialNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataInicialDSDNova");
			String dataFinalNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataFinalDSDNova");
			
			String horasSemanaisNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasSemanaisDSDNovas");
			String horasPeriodoNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasPeriodoDSDNovas");
			
			String funcaoDocenteNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("funcaoDocenteDSDNova");
			
			String descAgrupamento = (String) response.getBeanAttributesFromJSONRequestBody(context).get("descAgrupamento");
			
			String requisitosNovos = (String) response.getBeanAttributesFromJSONRequestBody(context).get("requisitosDSDNovos");
			
			// The request is recorded against the logged-in staff member's code, not against the
			// docente on the row.
			Long userPedido = getFuncionarioUser().getCodeFuncionario();
			
			FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult =registarPedido(
					operacaoEfectuar, idAlterar, motivo, dataInicialNova, dataFinalNova, horasSemanaisNovas, horasPeriodoNovas, funcaoDocenteNova,
					descAgrupamento,requisitosNovos,userPedido);
			// On failure the exception message from the flow result goes back to the page, marked
			// as unsuccessful.
			if (actionResult.getResult() != FlowActionResults.SUCCESS) {
				response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(), false, null));
			} else if (DO_HOMOLOGAR.equals(operacaoEfectuar)) {
				response.setActionResponse(new RESTfullResponse(true, null));
			} else {
				response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(idAlterar)));
			}
		} else if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
			response.setActionResponse(new RESTfullResponse(true, null));
		}
		return response;
	}

	@OnAJAX("listaDisciplinasDSD")
	public IJSONResponse getListaDisciplinasDSD() throws DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		// Disciplines depend on both year and period. Returning null leaves the combo box without
		// data until both are chosen.
		if (filtroAnoLectivoDSD == null || filtroPeriodoDSD == null) {
			return null;
		}

		// Joins classes to the discipline table, so only disciplines with a class in the chosen
		// year and period are listed. Each label is the name followed by the code in brackets.
		String sql = ""
				+ "SELECT DISTINCT D.CD_DISCIP CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP "
				+ "FROM TURMA T, TBDISCIP D\n"
				+ "WHERE T.CD_DISCIP = D.CD_DISCIP AND T.CD_LECTIVO = " + toSQLLiteral(filtroAnoLectivoDSD) +"\n AND T.CD_DURACAO = " + toSQLLiteral(filtroPeriodoDSD);
		
		// Applies the same institution restriction as the grid, using the user's preference list
		// with the "-1" fallback.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			sql = sql + "AND ( D.CD_INSTITUIC IS NULL OR D.CD_INSTITUIC IN ( " + instituicoes + " ) )";
		}
		
		if (filtroInstituicaoDSD != null && !filtroInstituicaoDSD.equals(new Long(-1))) {
			sql = sql + "AND D.CD_INSTITUIC = " + filtroInstituicaoDSD;
		}
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		// Reloads the rows into a ListDataSet keyed by CD_DISCIP, so they can be sorted by code.
		// The LinkedHashMap then keeps that order for the combo box.
		ListDataSet<GenericBeanAttributes> periodos = new ListDataSet(GenericBeanAttributes.class, "CD_DISCIP",
				ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = periodos.query();
		query.sortBy("CD_DISCIP", SortMode.ASCENDING);
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIP"));
		}
		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}

	@OnAJAX("listaPeriodosLectivosDSD")
	public IJSONResponse getListaPeriodosLectivosDSD() throws DataSetException {
		if (filtroAnoLectivoDSD == null) {
			return null;
		}

		// Lists the periods defined for the chosen year. The description comes from the database
		// function CALC.DEVOLVE_DS_PERIODO, not from a table column.
		String sql = ""
				+ "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n"
				+ "FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = " + toSQLLiteral(filtroAnoLectivoDSD);

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		ListDataSet<GenericBeanAttributes> periodos = new ListDataSet(GenericBeanAttributes.class, "CD_DURACAO",
				ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = periodos.query();
		query.sortBy("CD_DURACAO", SortMode.ASCENDING);
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));
		}
		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}
	
	@OnAJAX("listaTurmasDSD")
	public IJSONResponse getListaTurmasDSD() throws DataSetException {
		// Classes need year, period and discipline, so the later null checks on period and
		// discipline always pass once this guard is passed.
		if (filtroAnoLectivoDSD == null || filtroPeriodoDSD == null || filtroDisciplinaDSD == null) {
			return null;
		}

		String sql = ""
				+ "SELECT DISTINCT CD_TURMA FROM TURMA WHERE CD_LECTIVO = " + toSQLLiteral(filtroAnoLectivoDSD);
		if (filtroPeriodoDSD != null) {
			sql = sql + " AND CD_DURACAO = " + toSQLLiteral(filtroPeriodoDSD);
		}
		if (filtroDisciplinaDSD != null) {
			// The discipline code is a Long, so it is quoted directly rather than passed through
			// toSQLLiteral.
			sql = sql + " AND CD_DISCIP = '" + filtroDisciplinaDSD +"'";
		}
		
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		ListDataSet<GenericBeanAttributes> periodos = new ListDataSet(GenericBeanAttributes.class, "CD_TURMA",
				ds.query().asList(), ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = periodos.query();
		query.sortBy("CD_TURMA", SortMode.ASCENDING);
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			// A class has no separate description, so CD_TURMA serves as both the key and the
			// label.
			map.put(generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("CD_TURMA"));
		}
		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}

	/**
	 * Doubles each single quote and wraps the value in quotes, so the input O'Neil becomes
	 * 'O''Neil'. A null value throws, which is why every caller checks its filter for null first.
	 */
	private static String toSQLLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * The flow is created on first use and reused for the rest of this stage instance. It is bound
	 * to the alratro, context and user in place at that first call.
	 */
	private PedidosUSDFlow getPedidosUSDFlow() throws TooManyContextParamsException, MissingContextException, FlowException, ConfigurationException, NetpaUserPreferencesException {
		// The flow instance is built from alratro, context and the staff user.
		if (pedidosUSDFlow == null) {
			pedidosUSDFlow = PedidosUSDFlow.getInstance(alratro, context, getFuncionarioUser());
		}
		return pedidosUSDFlow;
	}
	
	private FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> registarPedido(String operacaoEfectuar, String idAlterar, String motivo, String dataInicialNova, String dataFinalNova,
			String horasSemanaisNovas, String horasPeriodoNovas, String funcaoDocenteNova, String descAgrupamento, String requisitosNovos, Long userPedido)
			throws TooManyContextParamsException, MissingContextException, FlowException, DataSetException, ConfigurationException, NetpaUserPreferencesException {
		// Starts as SUCCESS. If the operation matches no branch, or the approval lookup finds no
		// request, SUCCESS is returned without any flow call.
		FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = new FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD>(FlowActionResults.SUCCESS);
		
		// The row id must hold six hyphen-separated parts: year, period, docente, discipline,
		// class and assignment id. For example, "L1-P1-12-34-T1-5" gives docente 12, discipline
		// 34, class "T1" and idDSD 5. With fewer parts the indexing throws, and a non-numeric
		// docente, discipline or id makes parseLong throw.
		String[] ids = idAlterar.split("-");
		String anoLectivo = ids[0];
		String periodo = ids[1];
		Long docente = Long.parseLong(ids[2]);
		Long discip = Long.parseLong(ids[3]);
		String turma = ids[4];
		Long idDSD = Long.parseLong(ids[5]);
		
		// Delete and change requests are registered from the row key itself. Both pass true as
		// their last argument.
		if (DO_ELIMINAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().registarPedidoEliminarUSD(anoLectivo, periodo, docente, discip, turma, idDSD, motivo, userPedido,true);
		}
		if (DO_ALTERAR.equals(operacaoEfectuar)) {
			actionResult = getPedidosUSDFlow().registarPedidoAlterarUSD(anoLectivo, periodo, docente, discip, turma, idDSD, motivo, userPedido,dataInicialNova,dataFinalNova,horasSemanaisNovas,horasPeriodoNovas,funcaoDocenteNova,descAgrupamento,requisitosNovos,true);
		}
		
		// Decisions act on an existing request, so the request is found first. The lookup filters
		// on the class key parts, the docente and the assignment id.
		if (DO_APROVAR.equals(operacaoEfectuar) || DO_HOMOLOGAR.equals(operacaoEfectuar) || DO_NAOAPROVAR.equals(operacaoEfectuar) || DO_NAOHOMOLOGAR.equals(operacaoEfectuar)) {
			Query<PedidoAltUsd> query = alratro.getWEBCSD().getPedidoAltUsdDataSet().query();	
			query.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODELECTIVO(), FilterType.EQUALS, anoLectivo));
			query.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODEDURACAO(), FilterType.EQUALS, periodo));
			query.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODEDISCIP(), FilterType.EQUALS, discip.toString()));
			query.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODETURMA(), FilterType.EQUALS, turma));
			query.addFilter(new Filter(PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(), FilterType.EQUALS, docente.toString()));
			query.addFilter(new Filter("codeDocTurma", FilterType.EQUALS, idDSD.toString()));
			// Sorting by request date and then id, both descending, puts the matching requests
			// newest first before singleValue is taken.
			query.sortBy("dataPedido", SortMode.DESCENDING);
			query.sortBy("id", SortMode.DESCENDING);
			
			PedidoAltUsd pedidoAltUsd = (PedidoAltUsd) query.singleValue();
			// Each decision passes the found request's id, the acting user and null to the
			// matching flow method.
			if (pedidoAltUsd != null) {
				if (DO_APROVAR.equals(operacaoEfectuar)) {
					actionResult = getPedidosUSDFlow().aprovarPedido(pedidoAltUsd.getId(), userPedido, null);
				}
				if (DO_NAOAPROVAR.equals(operacaoEfectuar)) {
					actionResult = getPedidosUSDFlow().naoHomologarPedido(pedidoAltUsd.getId(), userPedido, null);
				}
				if (DO_HOMOLOGAR.equals(operacaoEfectuar)) {
					actionResult = getPedidosUSDFlow().homologarPedido(pedidoAltUsd.getId(), userPedido, null);
				}
				if (DO_NAOHOMOLOGAR.equals(operacaoEfectuar)) {
					actionResult = getPedidosUSDFlow().naoHomologarPedido(pedidoAltUsd.getId(), userPedido, null);
				}	
			}
		}
		return actionResult;
	}
}
