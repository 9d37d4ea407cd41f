/*
 * Backs the request-management page: it keeps the search filters in the session, builds the option
 * lists for the page's drop-downs and bulk actions, and serves the "pedidos" AJAX grid. execute
 * fills in default type and state filters. getPedidos turns each filter that is set into a dataset
 * filter, adds computed columns and sorts by request date, newest first. On a PUT it reads an
 * operation, an id and notes from the JSON body and loads that Pedido. It then hands the Pedido to
 * the handler registered for its type to accept or reject it, and reports a DataSetException as a
 * failed action response.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields.AccaoCalcField;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields.DetalhePedidoCalcField;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields.EstadoPedidoCalcField;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields.TipoPedidoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestao de pedidos", service = "pedidosgenericosservice")
@View(target = "netpa/pedidosGenericos/pedidosGenericos.jsp")
@Callback
public class PedidosGenericos {

	/**
	 * These values are offered as bulk actions and compared with the "operacao" attribute of a PUT
	 * body in getPedidos.
	 */
	public static String													ACCAO_ACEITAR						= "aceitar";
	public static String													ACCAO_REJEITAR						= "rejeitar";

	@Context
	protected IDIFContext													context;

	@InjectParameterErrors
	protected ParameterErrors												errors;

	@Parameter(linkToForm = "pesquisaPedido", constraints = "date", scope = ParameterScope.SESSION)
	protected String														filtroDataFim						= null;

	@Parameter(linkToForm = "pesquisaPedido", constraints = "date", scope = ParameterScope.SESSION)
	protected String														filtroDataInicio					= null;

	@Parameter(linkToForm = "pesquisaPedido", scope = ParameterScope.SESSION)
	protected String														filtroDescPedido					= null;

	/**
	 * "P" is the pending state. Choosing "T" from getOpcoesFiltroEstadoPedido removes the state
	 * filter altogether.
	 */
	@Parameter(linkToForm = "pesquisaPedido", scope = ParameterScope.SESSION)
	protected String														filtroEstadoPedido					= "P";

	@Parameter(linkToForm = "pesquisaPedido", scope = ParameterScope.SESSION)
	protected String														filtroTipoPedido					= null;

	@InjectMessages
	protected Map<String, String>											messages;

	@InjectALRATRO
	protected ISIGESInstance												alratro;

	@Execute
	public void execute()
	{
		if (filtroTipoPedido == null) {
			filtroTipoPedido = "TODOS";
		}

		if (filtroEstadoPedido == null) {
			filtroEstadoPedido = "P";
		}

	}

	public List<Option<String>> getBulkActions()
	{
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option(ACCAO_ACEITAR, messages.get("accaoAceitar")));
		result.add(new Option(ACCAO_REJEITAR, messages.get("accaoRejeitar")));
		return result;

	}

	/**
	 * "P", "C", "A" and "R" are matched against the grid's estado field. "T" is the one value
	 * getPedidos skips.
	 */
	public List<Option<String>> getOpcoesFiltroEstadoPedido()
	{

		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option("T", messages.get("todos")));
		result.add(new Option("P", messages.get("estadoPendente")));
		result.add(new Option("C", messages.get("estadoCancelado")));
		result.add(new Option("A", messages.get("estadoAceite")));
		result.add(new Option("R", messages.get("estadoRejeitado")));

		return result;

	}

	public List<Option<String>> getOpcoesFiltroTipoPedido()
	{

		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option("TODOS", messages.get("todos")));

		// Each registered implementation adds one option keyed by its id. getPedidos compares that
		// same id with tipoPedido and uses it again to find the handler for accept or reject.
		for (ITipoPedidoAlteracaoDados tipo : DIFIoCRegistry.getRegistry().getImplementations(ITipoPedidoAlteracaoDados.class)) {
			result.add(new Option(tipo.getId(), tipo.getDescricao()));
		}

		return result;

	}

	@OnAJAX("pedidos")
	public JSONResponseDataSetGrid<Pedido> getPedidos() throws NumberFormatException, DataSetException, ConfigurationException {
		// These are the Pedido attributes sent to the grid. The calculated columns added below
		// appear next to them.
		String fields[] = 
				{ "id", "datePedido", "tipoPedido", "estado",
				"idPedido", "descPedido", "observacoes" };

		JSONResponseDataSetGrid<Pedido> response = new JSONResponseDataSetGrid<Pedido>(alratro.getALRATRO().getPedidoDataSet(), fields);
		
		response.setHandleRESTActions(true, true, true, true, null);
						
		if (filtroTipoPedido != null && !"TODOS".equals(filtroTipoPedido)) {
			response.addFilter(new Filter("tipoPedido", FilterType.EQUALS, filtroTipoPedido));
		}
		if (filtroEstadoPedido != null && !"T".equals(filtroEstadoPedido)) {
			response.addFilter(new Filter("estado", FilterType.EQUALS, filtroEstadoPedido));
		}
		// The value goes to the LIKE filter as typed, and no wildcards are added here.
		if (filtroDescPedido != null) {
			response.addFilter(new Filter("descPedido", FilterType.LIKE, filtroDescPedido));
		}
		// The date range applies only when both ends are set. A start date with no end date adds
		// no date filter.
		if (filtroDataInicio != null && filtroDataFim != null) {
			response.addFilter(new Filter("datePedido", FilterType.BETWEEN, filtroDataInicio, filtroDataFim));
		}

		response.addCalculatedField("detalheCalc", new DetalhePedidoCalcField(messages));
		response.addCalculatedField("tipoPedidoCalc", new TipoPedidoCalcField(messages));
		response.addCalculatedField("estadoPedidoCalc", new EstadoPedidoCalcField(messages));
		response.addCalculatedField("accaoCalc", new AccaoCalcField(messages));
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "datePedido"));

		// A PUT carries an accept or reject decision. The grid response is still built with the
		// filters above and returned in every case.
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			// Each of these three lines reads the request body again to fetch one attribute.
			String operacao = (String) response.getBeanAttributesFromJSONRequestBody(context).get("operacao");
			String idPedido = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");
			String observacoes = (String) response.getBeanAttributesFromJSONRequestBody(context).get("observacoes");

			Query<Pedido> query = alratro.getALRATRO().getPedidoDataSet().query();
			query.addFilter(new Filter("id", FilterType.EQUALS, idPedido));
			Pedido pedido = query.singleValue();

			// The handler is chosen by the stored request's own type id, the same ids listed in
			// getOpcoesFiltroTipoPedido.
			ITipoPedidoAlteracaoDados accao = (ITipoPedidoAlteracaoDados) DIFIoCRegistry.getRegistry().getImplementation(ITipoPedidoAlteracaoDados.class, pedido.getTipoPedido());

			// An operacao that matches neither constant leaves the request unchanged and sets no
			// action response.
			if (ACCAO_ACEITAR.equals(operacao)) {

				try {
					accao.aceitar(pedido, observacoes, context.getLanguage(), true);
				} catch (DataSetException e) {
					// On success no action response is set here. On failure the exception message,
					// localised for the user's language, is returned as an unsuccessful
					// RESTfullResponse.
					e.printStackTrace();
					response.setActionResponse(new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null));
				}
			}

			if (ACCAO_REJEITAR.equals(operacao)) {

				try {
					accao.rejeitar(pedido, observacoes, context.getLanguage());
				} catch (DataSetException e) {
					e.printStackTrace();
					response.setActionResponse(new RESTfullResponse(HibernateUtil.getMessage(e, context.getLanguage()).getMessage(), false, null));
				}

			}

		}

		return response;
	}


}
