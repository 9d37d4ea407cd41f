/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.rules.exceptions.rules.RuleGroupException. */
package pt.bratevex.dif.rules.exceptions.rules;

import pt.bratevex.dif.exception.DIFException;

public class RuleGroupException extends DIFException {

    private static final long serialVersionUID = 1L;

    public RuleGroupException() {
        super();
    }

    public RuleGroupException(String message) {
        super(message);
    }

    public RuleGroupException(Throwable cause) {
        super(cause);
    }

    public RuleGroupException(String message, Throwable cause) {
        super(message, cause);
    }
}
