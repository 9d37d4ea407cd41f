/*
 * Rules registrator that adds PROJETOSRules to the supplied ClassesRegistry; PROJETOSRulesModule
 * binds it to IRulesRegistrator under the ID PROJETOSRules.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.alratro.rules.PROJETOSRules;

public class PROJETOSRuleRegistrator implements IRulesRegistrator {

	@Override
	public void registerRules(ClassesRegistry classesRegistry) {
		classesRegistry.addClass(PROJETOSRules.class);
	}

}
