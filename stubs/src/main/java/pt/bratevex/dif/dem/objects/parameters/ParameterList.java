/* Stand-in for the maker's web framework (pt.bratevex.dif): a list of parameters by id (kept in the order they were added). */
package pt.bratevex.dif.dem.objects.parameters;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterList {

    private final Map<String, IParameter> parameters = new LinkedHashMap<String, IParameter>();

    public void addParameter(IParameter parameter) {
        parameters.put(parameter.getId(), parameter);
    }

    public IParameter getParameter(String id) {
        IParameter parameter = parameters.get(id);
        if (parameter == null && id != null)
            parameter = parameters.get(id.toLowerCase());
        return parameter;
    }

    public Map<String, IParameter> getParameters() {
        return parameters;
    }

    public boolean containsParameter(String id) {
        return getParameter(id) != null;
    }
}
