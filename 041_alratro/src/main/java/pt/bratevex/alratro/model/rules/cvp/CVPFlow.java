package pt.bratevex.alratro.model.rules.cvp;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of CVP; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "CVP", parentGroup = "NETPA")
public abstract class CVPFlow extends AbstractFlow {

	private static IFlowManager manager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static CVPFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(CVPFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

}
