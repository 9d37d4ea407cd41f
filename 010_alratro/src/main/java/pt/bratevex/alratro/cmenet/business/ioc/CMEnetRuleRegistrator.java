/*
 * Adds the CMEnetRules rule group class to the rules class registry when the framework asks this
 * registrator for its rules.
 */
package pt.bratevex.alratro.cmenet.business.ioc;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.alratro.cmenet.business.rules.CMEnetRules;

public class CMEnetRuleRegistrator implements IRulesRegistrator {

	public void registerRules(ClassesRegistry classesRegistry) {
		classesRegistry.addClass(CMEnetRules.class);
	}
	
}
