/*
 * Adds the MailNetRules class to the registry passed to registerRules; MailNetRulesModule binds
 * this class as the IRulesRegistrator with id MailNetRules.
 */
package pt.bratevex.mailnet.business.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.mailnet.business.rules.MailNetRules;

public class MailNetRuleRegistrator implements IRulesRegistrator {

	@Override
	public void registerRules(ClassesRegistry classesRegistry) {

		classesRegistry.addClass(MailNetRules.class);
	}

}
