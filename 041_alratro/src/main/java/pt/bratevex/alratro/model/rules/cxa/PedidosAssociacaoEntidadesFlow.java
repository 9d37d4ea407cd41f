/*
 * Creates the paying entity that an association request needs and links the request to it.
 * getInstance puts the directory and context under the names of the two @ContextParameter fields
 * and asks the shared IFlowManager for an instance, which comes back with those fields filled.
 * criarEntidadeDoPedidoAssociacao then finds the highest entity code, inserts a TableEntidades
 * with the next code, the request's tax number and its postal record, and sets the inserted entity
 * on the request object.
 */
package pt.bratevex.alratro.model.rules.cxa;

import java.util.HashMap;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.annotations.FlowAction;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of PedidosAssociacaoEntidades; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "PedidosAssociacaoEntidades", parentGroup = "NETPA")
public abstract class PedidosAssociacaoEntidadesFlow extends AbstractFlow {

	/**
	 * Looked up once, when the class is initialised, and shared by every getInstance call.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static PedidosAssociacaoEntidadesFlow getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The keys equal the names of the fields alratro and context below.
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		return manager.getFlowInstance(PedidosAssociacaoEntidadesFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	/**
	 * Creates the paying entity of an association request (from its tax number and postal code) and links the request
	 * to it; returns the new entity.
	 */
	@FlowAction(name = "criarEntidadeDoPedidoAssociacao", description = "Cria a entidade de um pedido de associação")
	public TableEntidades criarEntidadeDoPedidoAssociacao(PedAssocEntd pedido) throws DataSetException {
		// Sorted descending by code, offset 0, one row: the entity with the highest code, or null
		// when the table has none.
		TableEntidades ultima = TableEntidades.getDataSetInstance().query().sortBy("codeEntidad", SortMode.DESCENDING).filterResults(0, 1)
				.singleValue();
		TableEntidades entidade = TableEntidades.getDataSetInstance().newDataInstance();
		// The next code is the highest plus one, e.g. 41 gives 42; an empty table or a null
		// highest code gives 1.
		entidade.setCodeEntidad(ultima == null || ultima.getCodeEntidad() == null ? 1L : ultima.getCodeEntidad() + 1);
		entidade.setNumberContrib(pedido.getNif());
		entidade.setTablePostais(pedido.getTablePostais());
		// The instance returned by insert replaces the local one, so the request is linked to, and
		// the caller receives, the inserted entity.
		entidade = TableEntidades.getDataSetInstance().insert(entidade);
		pedido.setTableEntidades(entidade);
		return entidade;
	}
}
