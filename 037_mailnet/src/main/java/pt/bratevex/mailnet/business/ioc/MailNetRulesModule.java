/*
 * Binds each registrator interface to its MailNet implementation in configure, giving the two
 * bindings distinct ids.
 */
package pt.bratevex.mailnet.business.ioc;

import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class MailNetRulesModule extends AbstractMailNetModule {

	@Override
	public void configure(IoCBinder binder) {

		// The id equals the name in the RuleGroup annotation on MailNetRules.
		binder.bind(IRulesRegistrator.class, MailNetRuleRegistrator.class).withId("MailNetRules");
		binder.bind(IFlowRegistrator.class, MailNetFlowRegistrator.class).withId("MailNetFlows");
	}

}
