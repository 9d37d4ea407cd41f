package pt.bratevex.alratro.model.rules.cse.metodoavaliacao;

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
 * The flow of MetodoAvaliacao; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "MetodoAvaliacao", parentGroup = "NETPA")
public abstract class MetodoAvaliacaoFlow extends AbstractFlow {

	private static IFlowManager manager = (IFlowManager) DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static MetodoAvaliacaoFlow getInstance(ISIGESDirectory alratro) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getFlowInstance(MetodoAvaliacaoFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

}
