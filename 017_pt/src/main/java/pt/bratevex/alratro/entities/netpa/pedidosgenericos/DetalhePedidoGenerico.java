/*
 * Backs a page that shows one request, picked by an id kept in the session, to students and staff.
 * The execute step sends users back to the request list when there is no id, unless the request
 * arrives in component mode. getPedido loads the request once and caches it in a field. The state
 * label, type description and AJAX detail grid all build on that cached request. Students can
 * reach only requests whose id begins with their own course and student codes.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields.CampoCalcField;
import pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields.ValorNovoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(name = "Detalhe pedido", service = "pedidosgenericosservice")
@View(target="netpa/pedidosGenericos/detalhePedidoGenerico.jsp")
@AccessControl(groups = "alunos,funcionarios")
public class DetalhePedidoGenerico {

	@Context
	protected IDIFContext											context;

	@Parameter(scope = ParameterScope.SESSION)
	protected Long													idPedido;

	@InjectMessages
	Map<String, String>												messages;

	@InjectALRATRO
	ISIGESInstance													alratro;

	private Pedido													pedido;

	/**
	 * Redirects only outside component mode, so an embedded component without an id still renders,
	 * and the getters then return empty values.
	 */
	@Execute
	public void execute()
	{
		if (idPedido == null && !context.getRequest().isComponentMode()) {
			context.redirectTo(PedidosGenericos.class.getSimpleName());
		}
	}

	/**
	 * Reads the cached field directly rather than calling getPedido, so it returns an empty string
	 * until getPedido has run on this instance. A state code other than P, C, A or R gives null,
	 * not an empty string.
	 */
	public String getDescricaoEstado()
	{

		if (pedido != null) {
			String estado = pedido.getEstado();
			String result = null;

			if ("P".equals(estado)) {
				result = messages.get("estadoPendente");
			} else if ("C".equals(estado)) {
				result = messages.get("estadoCancelado");
			} else if ("A".equals(estado)) {
				result = messages.get("estadoAceite");
			} else if ("R".equals(estado)) {
				result = messages.get("estadoRejeitado");
			}

			return result;

		}

		return "";

	}

	public String getDescricaoPedido() throws DataSetException, NetpaUserPreferencesException
	{
		if (getPedido() != null) {
			// The request's type code picks which registered ITipoPedidoAlteracaoDados
			// implementation supplies the description. The second getPedido call reuses the cached
			// request and does not query again.
			ITipoPedidoAlteracaoDados accao = (ITipoPedidoAlteracaoDados) DIFIoCRegistry.getRegistry()
					.getImplementation(
							ITipoPedidoAlteracaoDados.class,
							getPedido().getTipoPedido());

			return accao.getDescricao();
		}

		return "";
	}

	/**
	 * Builds a grid of the request's detail lines, joined to their parent request and filtered to
	 * the session id. When no visible request exists, including one hidden from a student, it
	 * returns an empty grid instead.
	 */
	@OnAJAX("detalhesPedido")
	public IJSONResponse getDetalhesPedido() throws DataSetException, NetpaUserPreferencesException
	{
		if (getPedido() != null) {
			String fields[] =
				{ PedidoDet.FK().pedido().ID(), "tabela",
					"campo", "descActual",
					"vlNovo", "descNovo" };

			JSONResponseDataSetGrid<PedidoDet> response = new JSONResponseDataSetGrid<PedidoDet>(
					alratro.getALRATRO().getPedidoDetDataSet(), fields);
			response.setHandleRESTActions(true, false, false, false, null);
			response.addJoin(PedidoDet.FK().pedido(), JoinType.NORMAL);
			response.addFilter(new Filter(PedidoDet.FK().pedido().ID(),
					FilterType.EQUALS, idPedido.toString()));

			response.addCalculatedField("campoCalc", new CampoCalcField(alratro));
			// Shows "-" in the grid when a line has no current description.
			response.addCalculatedField(
					"valorActualCalc",
					new NVL("descActual",
							"-"));
			response.addCalculatedField("valorNovoCalc",
					new ValorNovoCalcField());
			return response;
		}
		return new JSONResponseGrid();

	}

	public Pedido getPedido() throws DataSetException, NetpaUserPreferencesException
	{

		// When the query finds nothing or the request is hidden, the field stays null, so the next
		// call queries again.
		if (pedido == null && idPedido != null) {
			Query<Pedido> query = alratro.getALRATRO().getPedidoDataSet().query();
			query.addFilter(new Filter("id", FilterType.EQUALS, idPedido.toString()));
			pedido = query.singleValue();
			// A student sees only his own requests, whose id starts with his course and student codes
			NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
			// The dash added to the request id lets an exact match pass while blocking longer
			// codes. With course 9119 and student 42, the prefix is "9119-42-". The id "9119-42-7"
			// becomes "9119-42-7-" and passes. The id "9119-421-3" becomes "9119-421-3-" and is
			// rejected.
			if (pedido != null && preferences.isAluno()
					&& !(pedido.getIdPedido() + "-").startsWith(preferences.getCodeCurso() + "-" + preferences.getCodeAluno() + "-")) {
				pedido = null;
			}
		}

		return pedido;
	}

}
