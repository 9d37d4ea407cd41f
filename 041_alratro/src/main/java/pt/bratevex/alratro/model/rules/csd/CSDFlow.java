/*
 * Gives callers a CSD flow bound to a directory and a context. getInstance puts both into a map
 * under the names of the two @ContextParameter fields. It then asks the flow manager, resolved
 * once from the IoC registry, for an instance. The class declares no flow actions of its own.
 */
package pt.bratevex.alratro.model.rules.csd;

import java.util.HashMap;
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
 * The flow of CSD; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "CSD", parentGroup = "NETPA")
public abstract class CSDFlow extends AbstractFlow {

	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static CSDFlow getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		// Being abstract, the class is not built with new; the manager returns the instance.
		return manager.getFlowInstance(CSDFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

}
