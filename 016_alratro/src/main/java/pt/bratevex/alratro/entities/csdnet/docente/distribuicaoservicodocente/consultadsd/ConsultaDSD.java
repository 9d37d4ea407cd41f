/*
 * Serves the stage where the logged-in docente views their teaching service distribution and asks
 * for changes to it or removal of rows. execute seeds the session-scoped filters. The grid AJAX
 * handler then reads that docente's rows through CSDRules, applies year and period filters and
 * sorts, and on a PUT request forwards the edited values to PedidosUSDFlow. Two other AJAX
 * handlers fill the year and period combos straight from SQL, and the period list depends on the
 * selected year. The rules objects and the flow are created lazily and cached in fields.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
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
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.consultadsd.calcfields.DetalheDSDCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name="Consulta Distribuição Serviço Docente", service = "ConsultaDSDService")
@View(target="csdnet/docente/distribuicaoservicodocente/consultaDSD.jsp")
@Callback
public class ConsultaDSD {

	/**
	 * Operation codes matched against the "operacao" value of a PUT body in registarPedido.
	 */
	public static String DO_ALTERAR = "alterar";
	public static String DO_ELIMINAR = "eliminar";
	
	/**
	 * Used to build CSDRules and the flow, and to read the REST action and JSON body of the
	 * request.
	 */
	@Context
	protected IDIFContext context;

	/**
	 * Name of a grid attribute used as the second sort key and returned by getGroupColumn. It is
	 * kept in session, so a choice survives later requests.
	 */
	@Parameter(linkToForm="pesquisaDSD", scope=ParameterScope.SESSION)
	protected String filtroAgrupamento = null;

	/**
	 * Filters grid rows by codeLectivo and selects which periods getListaPeriodosLectivos loads.
	 * The "dependent" rule ties it to filtroPeriodo with the DISABLE action.
	 */
	@Parameter(linkToForm="pesquisaDSD", scope=ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroPeriodo", action = ParameterRuleAction.DISABLE)
	protected String filtroAnoLectivo = null;

	/**
	 * When set, keeps only grid rows whose codePeriodo equals it.
	 */
	@Parameter(linkToForm="pesquisaDSD", scope=ParameterScope.SESSION)
	protected String filtroPeriodo = null;

	/**
	 * Cached rules objects, filled on first use by their getters.
	 */
	CSDRules		csdRules			= null;
	CSERules cseRules         = null;
	@InjectDocente
	DocenteUser     docenteUser;
	@InjectMessages
	Map<String, String> messages;
	@InjectALRATRO
	ISIGESInstance  alratro;
	/**
	 * Cached by getWEBCSDFlow so all requests handled by this instance share one flow.
	 */
	private PedidosUSDFlow pedidosUSDFlow;

	/**
	 * Sets defaults only for values still null. Because both filters live in session, a user's
	 * earlier choice is kept and not reset to the current year.
	 */
	@Execute
	public void execute() throws DataSetException, NetpaUserPreferencesException, IdentityManagerException, MissingContextException, RuleGroupException {

		// inicia os valores para a drop down dos anos letivos
		if(filtroAnoLectivo == null){
			// The current academic year comes back as a TableLectivo inside the rule result; its
			// code becomes the default year filter.
			filtroAnoLectivo = ((TableLectivo) getCseRules().getAnoLectivoActual().getResult()).getCodeLectivo();
		}

		if (filtroAgrupamento == null) {
			filtroAgrupamento = "descDiscip";
		}
	}

	/**
	 * Built once from alratro and context and then reused; alratro and context must already be
	 * injected when it is first called.
	 */
	public CSDRules getCSDRules() throws MissingContextException, RuleGroupException {
		if (csdRules == null) {
			csdRules = CSDRules.getInstance(alratro, context);
		}
		return csdRules;
	}

	/**
	 * Same lazy caching as getCSDRules, but built from alratro alone.
	 */
	public CSERules getCseRules() throws MissingContextException, RuleGroupException {
	  if(cseRules == null){
	    cseRules = CSERules.getInstance(alratro);
	  }
	  return cseRules;
	}

	/**
	 * Grid endpoint: loads the docente's distribution rows, adds the detail calc field, filters
	 * and sorts them, and on PUT registers the requested change before returning the grid
	 * response.
	 */
	@OnAJAX("distribuicaoservicodocente")
	public IJSONResponse getDistribuicaoServicoDocente() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
		InternalFrameworkException, ALRATROException, TooManyContextParamsException, MissingContextException, FlowException, DataSetException, RuleGroupException, NumberFormatException, ConfigurationException {

		// Attributes exposed to the grid; "id" is the composite key that registarPedido splits.
		String fields[] = new String[] { "id".toString(), "codeLectivo".toString(), "anoLectivo".toString(), "codePeriodo".toString(),
										 "periodo".toString(), "codeDocente".toString(), "nomeDocente".toString(), "codeDiscip".toString(),
										 "descDiscip".toString(), "turma".toString(), "tipoTurma".toString(), "idDSD".toString(),
										 "dataInicial".toString(), "dataFinal".toString(), "horaSemanal".toString(), "horaSemanalPrevisto".toString(),
										 "horaPeriodo".toString(), "horaPeriodoPrevisto".toString(), "horaServico".toString(),
										 "codeAgrupamento".toString(), "descAgrupamento".toString(), "codeFuncaoDoc".toString(), "descFuncaoDoc".toString(),
										 "codeTipoOcupacao".toString(), "descTipoOcupacao".toString(), "requisitos".toString(), "codeInstituicao".toString(),
										 "nomeInstituicao".toString(), "codeCurso".toString(), "nomeCurso".toString(), "codeRegime".toString(), "descRegime".toString() };

		// The rows are scoped to the logged-in docente by codeFuncionario, whatever the request
		// sends.
		JSONResponseDataSetGrid<GenericBeanAttributes> response =
				new JSONResponseDataSetGrid<>((IDataSet) getCSDRules().getDistribuicaoServicoDocente(docenteUser.getCodeFuncionario().toString(), false).getResult(), fields);

		// Define campo calculado(links/botões)
		response.addCalculatedField("detalheDSDCalc", new DetalheDSDCalcField(messages));

		// Aplica filtros
		if(filtroAnoLectivo != null){
			// A null filter means that attribute is not filtered, so a null period shows every
			// period of the year.
			response.addFilter(new Filter("codeLectivo", FilterType.EQUALS, filtroAnoLectivo));
		}
		if(filtroPeriodo != null){
			response.addFilter(new Filter("codePeriodo", FilterType.EQUALS, filtroPeriodo));
		}

		// Aplica sorts
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeLectivo"));
		// Rows sort by codeLectivo first and then by the grouping column. With "nomeCurso" chosen,
		// rows are ordered by year, then by course name within each year.
		if(filtroAgrupamento != null){
			response.addDefaultSort(new Sort(SortMode.ASCENDING, filtroAgrupamento));
		}

		// Verifica se trata de uma operação de edição
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {

			// The id has the form year-period-docente-discipline-turma-idDSD and is also used
			// after success to reread the updated row.
			String idAlterar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");

			// Each value is read from the request body by key; a missing key gives null.
			String operacaoEfectuar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("operacao");
			String motivo = (String) response.getBeanAttributesFromJSONRequestBody(context).get("motivo");
			String dataInicialNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataInicialNova");
			String dataFinalNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataFinalNova");
			String horasSemanaisNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasSemanaisNovas");
			String horasPeriodoNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasPeriodoNovas");
			String funcaoDocenteNova = (String) response.getBeanAttributesFromJSONRequestBody(context).get("funcaoDocenteNova");
			String descAgrupamento = (String) response.getBeanAttributesFromJSONRequestBody(context).get("descAgrupamento");
			String requisitosNovos = (String) response.getBeanAttributesFromJSONRequestBody(context).get("requisitosNovos");
			// Only the exact string "S" confirms the request; any other value, or none, gives
			// false.
			Boolean confirmaPedido = "S".equals(response.getBeanAttributesFromJSONRequestBody(context).get("confirmaPedido")) ? true : false;
			// The requester is always the logged-in docente, never a value taken from the body.
			Long userPedido = docenteUser.getCodeFuncionario();

			FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult =
					registarPedido(operacaoEfectuar, idAlterar, motivo, dataInicialNova, dataFinalNova, horasSemanaisNovas, horasPeriodoNovas, funcaoDocenteNova,
							descAgrupamento, requisitosNovos, userPedido, confirmaPedido);

			// On failure the exception message goes back to the client. On success the row is
			// reread through the REST executor so the grid shows its current state.
			if (actionResult.getResult() != FlowActionResults.SUCCESS) {
				response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(), false, null));
			} else {
				response.setActionResponse(new RESTfullResponse(true, response.getRESTfulExecutor().getRecordFromQuery(idAlterar)));
			}

		}

		return response;
	}

	/**
	 * Combo options over every TableFuncaoDoc row, with codeFuncaoDoc as value and descFuncaoDoc
	 * as label.
	 */
	public List<Option<String>> getFuncoesDocente() throws DataSetException{

		Query<TableFuncaoDoc> query = this.alratro.getCSD().getTableFuncaoDocDataSet().query();
		return Option.listToOptions(query.asList(), "codeFuncaoDoc".toString(), "descFuncaoDoc".toString());
	}

	public String getGroupColumn(){
		return filtroAgrupamento;
	}

	/**
	 * Combo of academic years read from TBLECTIVO and ordered by CD_LECTIVO descending, so higher
	 * codes come first.
	 */
	@OnAJAX("listaAnosLectivos")
	public IJSONResponse getListaAnosLectivos() throws MissingContextException, RuleGroupException, DataSetException{

		// The label is the formatted year cut to its first nine characters.
		String sql = "SELECT CD_LECTIVO, SUBSTR(CALC.LECT_FORMATADO(CD_LECTIVO), 1, 9) CD_LECT_FMT\n" +
										"FROM TBLECTIVO";

		SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> anosLectivos = new ListDataSet<>(GenericBeanAttributes.class, "CD_LECTIVO", ds.query().asList(), ds.getAttributesDefinition());

		Query<GenericBeanAttributes> query = anosLectivos.query();
		query.sortBy("CD_LECTIVO", SortMode.DESCENDING);

		JSONResponseComboBox result = new JSONResponseComboBox();

		// LinkedHashMap keeps the sorted order in the combo; an equal key would overwrite an
		// earlier entry.
		Map<String, String> map = new LinkedHashMap<>();
		for(GenericBeanAttributes generic : query.asList()){
			map.put(generic.getAttributeAsString("CD_LECTIVO"), generic.getAttributeAsString("CD_LECT_FMT"));
		}
		result.setRecords(map);
		return result;

	}

	/**
	 * Periods of the selected year, ordered ascending by CD_DURACAO, for the period combo.
	 */
	@OnAJAX("listaPeriodosLectivos")
	public IJSONResponse getListaPeriodosLectivos() throws DataSetException{

		// With no year chosen it returns null rather than an empty combo.
		if(filtroAnoLectivo == null){
			return null;
		}

		// O ano letivo vem do pedido: é passado como literal com as plicas escapadas
		String sql = "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n" +
								  "FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = '" + filtroAnoLectivo.replace("'", "''") + "'";

		SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<>(GenericBeanAttributes.class, "CD_DURACAO", ds.query().asList(), ds.getAttributesDefinition());

		Query<GenericBeanAttributes> query = periodos.query();
		query.sortBy("CD_DURACAO", SortMode.ASCENDING);

		Map<String, String> map = new LinkedHashMap<>();
		for(GenericBeanAttributes generic : query.asList()){
			map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));
		}

		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);
		return result;
	}

	/**
	 * The four grouping choices; each value must be a grid attribute name, since it is used as a
	 * sort key. A missing message key gives a null label.
	 */
	public List<Option<String>> getOpcoesFiltroAgrupamento(){

		List<Option<String>> result = new ArrayList<>();
		result.add(new Option<>("descDiscip", messages.get("agrupaUC")));
		result.add(new Option<>("tipoTurma", messages.get("agrupaTipologia")));
		result.add(new Option<>("nomeInstituicao", messages.get("agrupaInstituicao")));
		result.add(new Option<>("nomeCurso", messages.get("agrupaCurso")));

		return result;
	}


	/**
	 * Builds the request flow once with alratro, context and the docente, then reuses it.
	 */
	protected PedidosUSDFlow getWEBCSDFlow() throws TooManyContextParamsException, MissingContextException, FlowException, ConfigurationException {

		if (pedidosUSDFlow == null) {
			pedidosUSDFlow = PedidosUSDFlow.getInstance(alratro, context, docenteUser);
		}

		return pedidosUSDFlow;
	}

	/**
	 * Splits the composite id and sends the request to the flow according to the operation. For
	 * example "A-B-123-456-T1-7" gives docente 123, discipline 456, turma "T1" and idDSD 7. Fewer
	 * than six parts, or a non-numeric docente, discipline or idDSD, throws.
	 */
	private FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> registarPedido(
			String operacaoEfectuar, String idAlterar, String motivo,
			String dataInicialNova, String dataFinalNova,
			String horasSemanaisNovas, String horasPeriodoNovas,
			String funcaoDocenteNova, String descAgrupamento,
			String requisitosNovos, Long userPedido, Boolean confirmaPedido)
			throws TooManyContextParamsException, MissingContextException,
			FlowException, ConfigurationException {

		// Stays SUCCESS when the operation is neither "eliminar" nor "alterar", so no request is
		// registered.
		FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = new FlowActionResult<>(FlowActionResults.SUCCESS);

		String[] ids = idAlterar.split("-");
		String anoLectivo = ids[0];
		String periodo = ids[1];
		Long docente = Long.parseLong(ids[2]);
		Long discip = Long.parseLong(ids[3]);
		String turma = ids[4];
		Long idDSD = Long.parseLong(ids[5]);

		// A removal request carries only the motivo and confirmation, besides the row key and
		// requester.
		if(DO_ELIMINAR.equals(operacaoEfectuar)){
			actionResult = getWEBCSDFlow().registarPedidoEliminarUSD(anoLectivo, periodo, docente, discip, turma, idDSD, motivo, userPedido, confirmaPedido);
		}

		// A change request also passes the new dates, hours, role, grouping and requisites, as
		// given in the body.
		if(DO_ALTERAR.equals(operacaoEfectuar)){
			actionResult = getWEBCSDFlow().registarPedidoAlterarUSD(anoLectivo, periodo, docente, discip, turma, idDSD, motivo, userPedido, dataInicialNova, dataFinalNova,
					horasSemanaisNovas, horasPeriodoNovas, funcaoDocenteNova, descAgrupamento, requisitosNovos, confirmaPedido);
		}

		return actionResult;
	}

}
