/*
 * When the rules framework calls registerRules, adds the SASISRules class to the supplied
 * registry. SASAppModules binds this registrator under that class's simple name.
 */
package pt.bratevex.alratro.ioc;

import pt.business.rules.SASISRules;
import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;

public class SASRuleRegistrator implements IRulesRegistrator {

    @Override
    public void registerRules(ClassesRegistry classesRegistry) {
        classesRegistry.addClass(SASISRules.class);
    }
}
