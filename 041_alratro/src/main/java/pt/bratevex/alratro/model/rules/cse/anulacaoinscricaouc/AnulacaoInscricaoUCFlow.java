/*
 * Hands out instances of the AnulacaoInscricaoUC flow from the flow manager, which is found once
 * through the IoC registry. The class declares no actions or context parameters.
 */
package pt.bratevex.alratro.model.rules.cse.anulacaoinscricaouc;

import java.util.HashMap;
import java.util.Map;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

/**
 * The flow of AnulacaoInscricaoUC; instances come from the flow manager (getInstance), with their context parameters filled.
 */
@Flow(name = "AnulacaoInscricaoUC", parentGroup = "NETPA")
public abstract class AnulacaoInscricaoUCFlow extends AbstractFlow {

	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static AnulacaoInscricaoUCFlow getInstance() throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The map stays empty because the class declares no @ContextParameter fields.
		return manager.getFlowInstance(AnulacaoInscricaoUCFlow.class, parameters);
	}

}
