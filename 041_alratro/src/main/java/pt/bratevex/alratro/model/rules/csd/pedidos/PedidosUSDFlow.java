package pt.bratevex.alratro.model.rules.csd.pedidos;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of PedidosUSD; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "PedidosUSD", parentGroup = "NETPA")
public abstract class PedidosUSDFlow extends AbstractFlow {

	private static IFlowManager manager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static PedidosUSDFlow getInstance(ISIGESDirectory alratro, IDIFContext context, AbstractALRATROUser user) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		parameters.put("user", user);
		return manager.getFlowInstance(PedidosUSDFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	@ContextParameter
	protected AbstractALRATROUser user;

}
