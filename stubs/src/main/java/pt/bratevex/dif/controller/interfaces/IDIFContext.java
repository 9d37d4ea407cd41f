/* Stand-in for the maker's web framework (pt.bratevex.dif): the context of one request - its request, session, stage, the stage results handed to the view, result messages, redirection and HTTP headers. */
package pt.bratevex.dif.controller.interfaces;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.ResultMessage;
import pt.bratevex.dif.controller.objects.ViewConfig;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public interface IDIFContext {

    void addHTTPHeader(String name, String value);

    Map<String, String> getHTTPHeaders();

    /** The view settings of the request (the template its view is shown in). */
    ViewConfig getViewConfig();

    void addResultMessage(String type, String title, String description);

    void addResultMessage(String type, String title, String description, boolean popupMode);

    void addResultMessage(String type, String title, String description, boolean popupMode, boolean modalMode);

    List<ResultMessage> getResultMessages();

    void addStageResult(String id, Object value);

    Map<String, Object> getStageResults();

    void declareFormCustomizerStageAlias(String formName, String stageID);

    Map<String, String> getFormCustomizerStageAliases();

    String getEventID();

    void setEventID(String eventID);

    String getLanguage();

    IDIFRequest getMainRequest();

    void setMainRequest(IDIFRequest mainRequest);

    IDIFRequest getRequest();

    void setRequest(IDIFRequest request);

    IDIFSession getSession();

    void setSession(IDIFSession session);

    String getStage();

    void setStage(String stage);

    IStageInstance getStageInstance();

    void setStageInstance(IStageInstance stageInstance);

    String getUserID();

    boolean isStageAccessReadonly();

    void setStageAccessReadonly(boolean readonly);

    void redirectTo(String stageID);

    void redirectTo(String stageID, Map<String, Object> parameters);

    /** Redirects with the parameters given as a query string ("name=value&name2=value2"). */
    default void redirectTo(String stageID, String parameters) {
        Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        if (parameters != null) {
            for (String pair : parameters.split("&")) {
                if (pair.isEmpty())
                    continue;
                int equals = pair.indexOf('=');
                if (equals < 0)
                    map.put(pair, null);
                else
                    map.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        redirectTo(stageID, map);
    }

    /** Redirects with the parameters given as a query string; the flag (how the browser is sent on) makes no difference here. */
    default void redirectTo(String stageID, String parameters, boolean flag) {
        redirectTo(stageID, parameters);
    }

    String getRedirectionStage();

    Map<String, Object> getRedirectionParameters();

    /** Whether a redirection to another stage was asked for this request. */
    default boolean hasRedirection() {
        return getRedirectionStage() != null;
    }

    void setPreventPreviousSubmitOnRedirection();

    boolean isPreventPreviousSubmitOnRedirection();
}
