/* Stand-in for the maker's web framework (pt.bratevex.dif): a request to a stage. Keeps for real its parameters, attributes,
 * REST action, client, session and target stage. */
package pt.bratevex.dif.controller.objects;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFClient;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

public class DIFRequest implements IDIFRequest {

    private Map<String, Object>       parameters = new Parameters();
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private RESTAction                restAction;
    private boolean                   ajaxMode;
    private boolean                   componentMode;
    private IDIFClient                client     = new DIFClient();
    private IDIFSession               session;
    private String                    stage;

    public DIFRequest() {
    }

    public DIFRequest(String stage, Map<String, Object> parameters) {
        this.stage = stage;
        if (parameters != null)
            this.parameters.putAll(parameters);
    }

    public void addParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public String getParameterRawValue(String name) {
        Object value = parameters.get(name);
        return value == null ? null : value.toString();
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = new Parameters();
        if (parameters != null)
            this.parameters.putAll(parameters);
    }

    /** The parameters in the order given, read by their names in any case (the stages read some by their lower-case ids). */
    private static class Parameters extends LinkedHashMap<String, Object> {
        @Override
        public Object get(Object name) {
            if (super.containsKey(name) || !(name instanceof String))
                return super.get(name);
            for (Map.Entry<String, Object> parameter: entrySet())
                if (parameter.getKey().equalsIgnoreCase((String) name))
                    return parameter.getValue();
            return null;
        }

        @Override
        public boolean containsKey(Object name) {
            return get(name) != null || super.containsKey(name);
        }
    }

    public void addAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public RESTAction getRestAction() {
        return restAction;
    }

    public void setRestAction(RESTAction restAction) {
        this.restAction = restAction;
    }

    public boolean isAjaxMode() {
        return ajaxMode;
    }

    public void setAjaxMode(boolean ajaxMode) {
        this.ajaxMode = ajaxMode;
    }

    public boolean isComponentMode() {
        return componentMode;
    }

    public void setComponentMode(boolean componentMode) {
        this.componentMode = componentMode;
    }

    public IDIFClient getClient() {
        return client;
    }

    public void setClient(IDIFClient client) {
        this.client = client;
    }

    public IDIFSession getSession() {
        return session;
    }

    public void setSession(IDIFSession session) {
        this.session = session;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
