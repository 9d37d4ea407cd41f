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
}
