/*
 * Adds LNDFlow to the supplied ClassesRegistry when flows are registered; LNDRulesModule binds
 * this registrator under the id PautasFlow.
 */
package pt.bratevex.alratro.lnd.business.register;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.alratro.lnd.business.LNDFlow;

public class LNDFlowRegistrator implements IFlowRegistrator {

	public void registerFlow(ClassesRegistry classesRegistry) {
		classesRegistry.addClass(LNDFlow.class);
	}

}
