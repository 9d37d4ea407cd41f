/*
 * Hands the event rule group class to the rules registry when the rules engine asks registrators
 * for their classes.
 */
package pt.bratevex.alratro.sigesevents.ioc;

import pt.bratevex.alratro.sigesevents.model.rules.EventRules;
import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;

public class EventRulesRegistrator implements IRulesRegistrator {

    public void registerRules(ClassesRegistry classesRegistry) {
        classesRegistry.addClass(EventRules.class);

    }

}
