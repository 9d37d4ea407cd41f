/*
 * Flow registrator that adds PROJETOSFlow to the ClassesRegistry it receives; PROJETOSRulesModule
 * binds it under the ID PROJETOSFlows.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.alratro.rules.PROJETOSFlow;

public class PROJETOSFlowRegistrator implements IFlowRegistrator {
	
	@Override
	public void registerFlow(ClassesRegistry classesRegistry) {
		classesRegistry.addClass(PROJETOSFlow.class);
	}

}
