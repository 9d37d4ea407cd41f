/* Stand-in for the maker's web framework (pt.bratevex.dif): RuleException. */
package pt.bratevex.dif.rules.exceptions.rules;

import pt.bratevex.dif.exception.DIFException;
import pt.bratevex.dif.rules.objects.rules.RuleDescriptor;

/** A rule failed; tells which rule. */
public class RuleException extends DIFException {

    private static final long serialVersionUID = 1L;

    private RuleDescriptor rule;

    public RuleException(String message) {
        super(message);
    }

    public RuleException(RuleDescriptor rule, Throwable cause) {
        super(rule == null ? String.valueOf(cause) : rule.toString() + ": " + (cause == null ? "" : cause.getMessage()), cause);
        this.rule = rule;
    }

    public RuleDescriptor getRule() {
        return rule;
    }
}
