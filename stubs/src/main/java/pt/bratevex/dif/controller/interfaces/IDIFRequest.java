/* Stand-in for the maker's web framework (pt.bratevex.dif): a request to a stage - its parameters, attributes, REST action, client and mode. */
package pt.bratevex.dif.controller.interfaces;

import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;

public interface IDIFRequest {

    void addParameter(String name, Object value);

    Object getParameter(String name);

    String getParameterRawValue(String name);

    Map<String, Object> getParameters();

    void setParameters(Map<String, Object> parameters);

    void addAttribute(String name, Object value);

    void setAttribute(String name, Object value);

    Object getAttribute(String name);

    Map<String, Object> getAttributes();

    RESTAction getRestAction();

    void setRestAction(RESTAction restAction);

    boolean isAjaxMode();

    boolean isComponentMode();

    IDIFClient getClient();

    void setClient(IDIFClient client);

    IDIFSession getSession();

    void setSession(IDIFSession session);

    String getStage();

    void setStage(String stage);
}
