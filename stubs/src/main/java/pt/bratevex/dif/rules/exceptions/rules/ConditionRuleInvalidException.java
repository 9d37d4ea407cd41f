/* Stand-in for the maker's web framework (pt.bratevex.dif): ConditionRuleInvalidException. */
package pt.bratevex.dif.rules.exceptions.rules;

import pt.bratevex.dif.exception.DIFException;
import pt.bratevex.dif.rules.objects.rules.RuleDescriptor;

/** The condition rule of a rule or flow action did not hold; tells which condition rule. */
public class ConditionRuleInvalidException extends DIFException {

    private static final long serialVersionUID = 1L;

    private RuleDescriptor rule;

    public ConditionRuleInvalidException(String message) {
        super(message);
    }

    public ConditionRuleInvalidException(RuleDescriptor rule, String message) {
        super(message);
        this.rule = rule;
    }

    /** The condition rule that did not hold (null when it could not be found). */
    public RuleDescriptor getRule() {
        return rule;
    }
}
