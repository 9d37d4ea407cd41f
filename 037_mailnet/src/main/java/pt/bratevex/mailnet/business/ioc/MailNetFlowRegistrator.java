/*
 * Adds the MailNetFlow class to the registry passed to registerFlow; MailNetRulesModule binds this
 * class as the IFlowRegistrator with id MailNetFlows.
 */
package pt.bratevex.mailnet.business.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.mailnet.business.rules.MailNetFlow;

public class MailNetFlowRegistrator implements IFlowRegistrator {

	@Override
	public void registerFlow(ClassesRegistry classesRegistry) {

		classesRegistry.addClass(MailNetFlow.class);
	}

}
