/* Stand-in for the maker's web framework (pt.bratevex.dif): AbstractFlow. */
package pt.bratevex.dif.rules.objects.flow;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base of flows: keeps the context parameters the instance was made with. */
public abstract class AbstractFlow {

    private Map<String, Object> contextParameters = new LinkedHashMap<String, Object>();

    /** The context parameters this instance was made with. */
    public Map<String, Object> getContextParameters() {
        return contextParameters;
    }

    public void setContextParameters(Map<String, Object> contextParameters) {
        this.contextParameters = contextParameters == null ? new LinkedHashMap<String, Object>() : contextParameters;
    }

    /** An instance of the rule group with the given id ("parentGroup.name", name or class name), made with this flow's context parameters. */
    protected Object getRuleGroup(String id) throws pt.bratevex.dif.rules.exceptions.rules.RuleGroupException,
            pt.bratevex.dif.rules.exceptions.MissingContextException {
        pt.bratevex.dif.rules.objects.rules.RuleGroupDescriptor group = pt.bratevex.dif.rules.RulesManager.getInstance().getRuleGroup(id);
        if (group == null)
            throw new pt.bratevex.dif.rules.exceptions.rules.RuleGroupException("No rule group " + id);
        return pt.bratevex.dif.rules.RulesManager.getInstance().getRuleGroupInstance(group.getGroupClass(), getContextParameters());
    }
}
