/*
 * Replaces the default right navigation bar with one that loads the labels of many applications
 * and tells the view which application's menu to show. Every flag method resolves the current
 * application ID through getMainApplicationID. Several flags can be overridden by the
 * showMenuForApp request parameter. The context field used throughout is inherited from
 * RightNavBar.
 */
package pt.bratevex.alratro.entities.sigesbo.dif;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFResponse;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.presentation.entities.system.admin.workflows.WorkflowInstanceStage;
import pt.bratevex.dif.presentation.entities.system.home.RightNavBar;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(id = "sigesborightnavbar", name = "Right Navigation Bar", service = "difhomeservice", 
				 overrideDefault = "difrightnavbar")
@View(target = "internal/rightnavbar.jsp", defaultView = true)
@DispatcherMode(authenticate = false, authorize = false)
public class SIGESBORightNavBar extends RightNavBar {

    @Inject
    protected IDEMManager demManager;

    @Inject
    protected IMessageManager messageManager;

    @InjectMessages
    protected Map<String, String> messages;

    @Parameter
    protected String showMenuForApp;

    /**
     * Merges the message maps of 17 applications into the injected messages map. Map.putAll
     * overwrites on duplicate keys, so when two applications share a key, the later call in this
     * list decides the text.
     */
    @Execute
    public void execute() {
        messages.putAll(getApplicationMessages("css"));
        messages.putAll(getApplicationMessages("cse"));
        messages.putAll(getApplicationMessages("cxa"));
        messages.putAll(getApplicationMessages("cseestagios"));
        messages.putAll(getApplicationMessages("csepostgrad"));
        messages.putAll(getApplicationMessages("csd"));
        messages.putAll(getApplicationMessages("csp"));
        messages.putAll(getApplicationMessages("csh"));
        messages.putAll(getApplicationMessages("msd"));
        messages.putAll(getApplicationMessages("ltd"));
        messages.putAll(getApplicationMessages("lnd"));
        messages.putAll(getApplicationMessages("sianet"));
        messages.putAll(getApplicationMessages("raides"));
        messages.putAll(getApplicationMessages("a3esis"));
        messages.putAll(getApplicationMessages("previna"));
        messages.putAll(getApplicationMessages("alertas"));
        messages.putAll(getApplicationMessages("mailnet"));
    }

    /**
     * Looks up the application by its ID and fetches its messages in the language of the current
     * context.
     */
    private Map<String, String> getApplicationMessages(String appID) {
        IApplication app = demManager.getApplication(appID);
        Map<String, String> appMessages = messageManager.getMessages(app, context.getLanguage());
        return appMessages;
    }

    /**
     * Exposed as a getter so the view can read it as a property. It is true only when the resolved
     * application ID is exactly "a3esis".
     */
    public boolean getIsA3ESISApp() {
        return getMainApplicationID().equals("a3esis");
    }

    /**
     * Takes the first source that works. On the workflow instance stage it uses the application ID
     * stored in the workflow's database record. Otherwise it reads the main response's stage. If
     * there is no main response, it falls back to this stage's own service.
     */
    private String getMainApplicationID() {
        /*
         * On the workflow instance stage, take the application from the
         * workflow's database record.
         */
        if (context.getMainRequest() != null
                && context.getMainRequest().getStage()
                .equals(WorkflowInstanceStage.class.getSimpleName())) {
            // Passing null asks the workflow manager for the instance in the current context. Any
            // exception here falls through to the response-based lookup below instead of failing
            // the bar.
            try {
                return WorkflowManager.getInstance().getWorkflowInstance(null, context).getWorkflow()
                        .getWorkflowDatabaseRecord().getApplicationId();
            } catch (Exception e) {
                // Fall back to the application of the main response below.
            }
        }

        // When the bar is rendered inside another request, the stage that owns the page is reached
        // through the "mainResponseObject" request attribute.
        IDIFResponse mainResponse = (IDIFResponse) context.getRequest().getAttribute("mainResponseObject");
        if (mainResponse == null) {
            return context.getStageInstance().getService().getApplication().getID();
        } else {
            return mainResponse.getStageInstance().getService().getApplication().getID();
        }

    }

    /**
     * Always false, so the view never shows the user information block.
     */
    public Boolean getShowUserInfo() {
        return false;
    }

    /**
     * True for any of the three administration application IDs. Each comparison is exact and
     * case-sensitive.
     */
    public boolean isAdminApp() {
        return getMainApplicationID().equals("difadmin")
                || getMainApplicationID().equals("system")
                || getMainApplicationID().equals("rgpdpremiumapplication");
    }

    /**
     * With showMenuForApp blank, the choice follows the main application ID. The "alertasnet" ID
     * matches even when the parameter names another application. For example, showMenuForApp "cse"
     * with main ID "alertas" gives false, while main ID "alertasnet" gives true.
     */
    public boolean isAlertasApp() {
        return (StringUtils.isBlank(showMenuForApp)
                && getMainApplicationID().equals("alertas"))
                || getMainApplicationID().equals("alertasnet")
                || "alertas".equalsIgnoreCase(showMenuForApp);
    }

    /**
     * Ignores showMenuForApp and checks only the resolved ID, accepting both "csd" and "csdnet".
     */
    public boolean isCSDApp() {
        return getMainApplicationID().equals("csd")
                || getMainApplicationID().equals("csdnet");
    }

    public boolean isCSEApp() {
        return (StringUtils.isBlank(showMenuForApp)
                && getMainApplicationID().equals("cse"))
                || getMainApplicationID().equals("csenet")
                || "cse".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isCSEEstagiosApp() {
        return (StringUtils.isBlank(showMenuForApp) && getMainApplicationID()
                .equals("cseestagios"))
                || "cseestagios".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isCSEPostGradApp() {
        return (StringUtils.isBlank(showMenuForApp) && getMainApplicationID()
                .equals("csepostgrad"))
                || "csepostgrad".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isCSHApp() {
        return getMainApplicationID().equals("csh");
    }

    public boolean isCSPApp() {
        return getMainApplicationID().equals("csp");
    }

    /**
     * Same pattern as the others. A non-blank showMenuForApp replaces the ID check. For example,
     * showMenuForApp "CSE" with main ID "css" makes isCSSApp false and isCSEApp true, because the
     * parameter is compared ignoring case.
     */
    public boolean isCSSApp() {
        return (StringUtils.isBlank(showMenuForApp)
                && getMainApplicationID().equals("css"))
                || "css".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isCXAApp() {
        return (StringUtils.isBlank(showMenuForApp)
                && getMainApplicationID().equals("cxa"))
                || "cxa".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isLNDApp() {
        return (StringUtils.isBlank(showMenuForApp)
                && getMainApplicationID().equals("lnd"))
                || "lnd".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isLTDApp() {
        return getMainApplicationID().equals("ltd");
    }

    /**
     * Unlike the pattern above, the main ID still counts when showMenuForApp names another
     * application, so both isMSDApp and another flag can be true at once.
     */
    public boolean isMSDApp() {
        return getMainApplicationID().equals("msd")
                || "msd".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isMailnetApp() {
        return (StringUtils.isBlank(showMenuForApp)
                && getMainApplicationID().equals("mailnet"))
                || getMainApplicationID().equals("mailnet")
                || "mailnet".equalsIgnoreCase(showMenuForApp);
    }

    public boolean isPREVINAApp() {
        return getMainApplicationID().equals("previna");
    }

    public boolean isRAIDESApp() {
        return getMainApplicationID().equals("raides");
    }

    public boolean isSIAApp() {
        return getMainApplicationID().equals("sianet");
    }

}
