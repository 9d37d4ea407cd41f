/*
 * IoC module that binds the two registrators, each under its own ID, so that the rule and flow
 * classes of this module are reachable through IRulesRegistrator and IFlowRegistrator.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class PROJETOSRulesModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		binder.bind(IRulesRegistrator.class, PROJETOSRuleRegistrator.class).withId("PROJETOSRules");
		binder.bind(IFlowRegistrator.class, PROJETOSFlowRegistrator.class).withId("PROJETOSFlows");
	}

}
