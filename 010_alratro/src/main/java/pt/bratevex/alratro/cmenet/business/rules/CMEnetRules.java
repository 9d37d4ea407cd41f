/*
 * Declares the CMEnet rule group and gives static access to the instance the rules manager builds
 * for it. The class is abstract, so callers get the group only through getInstance, which asks the
 * shared rules manager.
 */
package pt.bratevex.alratro.cmenet.business.rules;

import org.w3c.dom.events.EventException;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

@RuleGroup(name="GerEventosEventsRules")
abstract public class CMEnetRules extends AbstractRuleGroup {

    /**
     * Resolved once when the class loads, so the IoC registry must already hold an IRulesManager
     * by then.
     */
    private static IRulesManager ruleManager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);
    
    /**
     * Gets an instance of this rule group
     * 
     * @return
     * @throws EventException
     * @throws MissingContextException
     * @throws RuleGroupException
     */
    public static CMEnetRules getInstance() throws EventException, MissingContextException, RuleGroupException {
        // The rules manager builds or returns the rule group instance for this class, so the cast
        // to CMEnetRules holds.
        return (CMEnetRules) ruleManager.getRuleGroupInstance(CMEnetRules.class);
    }
    
}
