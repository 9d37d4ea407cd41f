/*
 * Adds LNDRules to the supplied ClassesRegistry when rules are registered; LNDRulesModule binds
 * this registrator under the id PautasRules.
 */
package pt.bratevex.alratro.lnd.business.register;

import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.alratro.lnd.business.LNDRules;

public class LNDRuleRegistrator implements IRulesRegistrator {

    @Override
    public void registerRules(ClassesRegistry classesRegistry) {
        classesRegistry.addClass(LNDRules.class);
    }

}
