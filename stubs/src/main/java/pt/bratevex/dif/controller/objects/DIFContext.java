/* Stand-in for the maker's web framework (pt.bratevex.dif): the context of one request. Keeps for real the request, session, stage,
 * the stage results handed to the view, result messages, redirection asked by the stage and HTTP headers to add. */
package pt.bratevex.dif.controller.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class DIFContext implements IDIFContext {

    /** The language used when neither the context nor the session names one. */
    public static final String DEFAULT_LANGUAGE = "pt";

    private final Map<String, String>  httpHeaders            = new LinkedHashMap<String, String>();
    private final List<ResultMessage>  resultMessages         = new ArrayList<ResultMessage>();
    private final Map<String, Object>  stageResults           = new HashMap<String, Object>();
    private final Map<String, String>  formCustomizerAliases  = new HashMap<String, String>();
    private final ViewConfig           viewConfig             = new ViewConfig();
    private String                     eventID;
    private String                     language;
    private IDIFRequest                mainRequest;
    private IDIFRequest                request;
    private IDIFSession                session;
    private String                     stage;
    private IStageInstance             stageInstance;
    private boolean                    stageAccessReadonly;
    private String                     redirectionStage;
    private Map<String, Object>        redirectionParameters;
    private boolean                    preventPreviousSubmitOnRedirection;

    public DIFContext() {
    }

    public DIFContext(IDIFRequest request, IDIFSession session) {
        this.request = request;
        this.mainRequest = request;
        this.session = session;
        if (request != null)
            this.stage = request.getStage();
    }

    public void addHTTPHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    public Map<String, String> getHTTPHeaders() {
        return httpHeaders;
    }

    public ViewConfig getViewConfig() {
        return viewConfig;
    }

    public void addResultMessage(String type, String title, String description) {
        addResultMessage(type, title, description, false, false);
    }

    public void addResultMessage(String type, String title, String description, boolean popupMode) {
        addResultMessage(type, title, description, popupMode, false);
    }

    public void addResultMessage(String type, String title, String description, boolean popupMode, boolean modalMode) {
        resultMessages.add(new ResultMessage(type, title, description, popupMode, modalMode));
    }

    public List<ResultMessage> getResultMessages() {
        return resultMessages;
    }

    public void addStageResult(String id, Object value) {
        stageResults.put(id, value);
    }

    public Map<String, Object> getStageResults() {
        return stageResults;
    }

    public void declareFormCustomizerStageAlias(String formName, String stageID) {
        formCustomizerAliases.put(formName, stageID);
    }

    public Map<String, String> getFormCustomizerStageAliases() {
        return formCustomizerAliases;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getLanguage() {
        if (language != null)
            return language;
        if (session != null && session.getLanguage() != null)
            return session.getLanguage();
        return DEFAULT_LANGUAGE;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public IDIFRequest getMainRequest() {
        return mainRequest != null ? mainRequest : request;
    }

    public void setMainRequest(IDIFRequest mainRequest) {
        this.mainRequest = mainRequest;
    }

    public IDIFRequest getRequest() {
        return request;
    }

    public void setRequest(IDIFRequest request) {
        this.request = request;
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

    public IStageInstance getStageInstance() {
        return stageInstance;
    }

    public void setStageInstance(IStageInstance stageInstance) {
        this.stageInstance = stageInstance;
    }

    public String getUserID() {
        if (session == null || !session.isLogged())
            return null;
        return session.getUser().getID();
    }

    public boolean isStageAccessReadonly() {
        return stageAccessReadonly;
    }

    public void setStageAccessReadonly(boolean readonly) {
        this.stageAccessReadonly = readonly;
    }

    public void redirectTo(String stageID) {
        redirectTo(stageID, (Map<String, Object>) null);
    }

    public void redirectTo(String stageID, Map<String, Object> parameters) {
        this.redirectionStage = stageID;
        this.redirectionParameters = parameters == null ? new HashMap<String, Object>() : parameters;
    }

    public String getRedirectionStage() {
        return redirectionStage;
    }

    public Map<String, Object> getRedirectionParameters() {
        return redirectionParameters;
    }

    public void setPreventPreviousSubmitOnRedirection() {
        this.preventPreviousSubmitOnRedirection = true;
    }

    public boolean isPreventPreviousSubmitOnRedirection() {
        return preventPreviousSubmitOnRedirection;
    }

    /** True when the JVM runs with -Ddif.developmentMode=true. */
    public static boolean isInDevelopementMode() {
        return Boolean.getBoolean("dif.developmentMode");
    }
}
