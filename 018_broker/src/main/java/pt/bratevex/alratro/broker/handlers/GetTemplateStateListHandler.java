/*
 * Reports the state of every report template the ReportTemplatesManager knows. The result is a map
 * from template key to state description, wrapped in a successful ExecutionResult.
 */
package pt.bratevex.alratro.broker.handlers;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.alratro.broker.AbstractRequestHandler;
import pt.bratevex.alratro.broker.ExecutionResult;
import pt.bratevex.alratro.broker.ReportTemplatesManager;
import pt.bratevex.alratro.broker.annotations.Handler;
import pt.bratevex.alratro.broker.exceptions.InvalidParameterException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;

@Handler("TemplateStateList")
public class GetTemplateStateListHandler extends AbstractRequestHandler{

	@Override
	protected void internalAddParameter(String parameterID,String value) throws AlraTroBrokerException {
		// Accepts no parameters: any id is rejected here, and likewise in internalGetParameter
		// below.
		throw new InvalidParameterException(this, parameterID);
		
	}

	@Override
	protected ExecutionResult internalExecute() {
		Map<String, String> result = new HashMap<String, String>();
		for(Map.Entry<String,TemplateState> entry : ReportTemplatesManager.getInstance().getTemplateStates().entrySet()) {
			result.put(entry.getKey(), entry.getValue().getStateDescription());
		}
		// Success is reported even when the manager holds no templates; the map is then empty.
		return new ExecutionResult(true, result);
	}

	/**
	 * Nothing to prepare, as no template is rendered.
	 */
	public void prepareExecutionEnvirionment() throws Exception {
	}

	@Override
	public String internalGetParameter(String parameterID) throws AlraTroBrokerException {
		throw new InvalidParameterException(this, parameterID);
	}
}
