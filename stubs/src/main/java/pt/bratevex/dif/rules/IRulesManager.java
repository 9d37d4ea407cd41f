/* Stand-in for the maker's web framework (pt.bratevex.dif): IRulesManager. */
package pt.bratevex.dif.rules;

import java.util.Map;

import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor;

/** Gives instances of rule groups, their @ContextParameter fields filled from the parameters given. */
public interface IRulesManager {

    <T> T getRuleGroupInstance(Class<T> ruleGroupClass) throws MissingContextException, RuleGroupException;

    <T> T getRuleGroupInstance(Class<T> ruleGroupClass, Map<String, Object> contextParameters)
            throws MissingContextException, RuleGroupException;

    <T> T getRuleGroupInstance(Class<T> ruleGroupClass, Object... contextParameters)
            throws MissingContextException, RuleGroupException;

    /** Makes a rule group class known, so condition rules can name it. */
    void registerRuleGroup(Class<?> ruleGroupClass);

    /** The known rule group with this id ("parentGroup.name", the name or the class's simple name), or null. */
    RuleGroupDescriptor getRuleGroup(String id);
}
