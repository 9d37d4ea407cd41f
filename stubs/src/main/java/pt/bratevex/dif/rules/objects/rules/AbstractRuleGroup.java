/* Stand-in for the maker's web framework (pt.bratevex.dif): AbstractRuleGroup. */
package pt.bratevex.dif.rules.objects.rules;

import java.util.LinkedHashMap;
import java.util.Map;

/** Base of rule groups: keeps the context parameters the instance was made with. */
public abstract class AbstractRuleGroup {

    private Map<String, Object> contextParameters = new LinkedHashMap<String, Object>();

    /** The context parameters this instance was made with. */
    public Map<String, Object> getContextParameters() {
        return contextParameters;
    }

    public void setContextParameters(Map<String, Object> contextParameters) {
        this.contextParameters = contextParameters == null ? new LinkedHashMap<String, Object>() : contextParameters;
    }
}
