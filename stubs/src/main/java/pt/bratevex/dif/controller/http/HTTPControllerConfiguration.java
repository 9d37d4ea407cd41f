/* Stand-in for the maker's web framework (pt.bratevex.dif): HTTPControllerConfiguration. */
package pt.bratevex.dif.controller.http;

/** The HTTP controller's settings (server base URL, registration and password recovery pages...). Defaults come from system properties "dif.http.*". */
public class HTTPControllerConfiguration {

    private static final HTTPControllerConfiguration INSTANCE = new HTTPControllerConfiguration();

    private String serverBaseURL = System.getProperty("dif.http.serverBaseURL", "http://localhost:8080");

    private String registrationStageID;

    private String registrationURL;

    private boolean registrationActive;

    private String recoveryPasswordID;

    private String recoveryPasswordURL;

    private boolean showChangeUIMode;

    private boolean showSubFooter = true;

    public static HTTPControllerConfiguration getInstance() {
        return INSTANCE;
    }

    public String getServerBaseURL() {
        return serverBaseURL;
    }

    public void setServerBaseURL(String serverBaseURL) {
        this.serverBaseURL = serverBaseURL;
    }

    public String getRegistrationStageID() {
        return registrationStageID;
    }

    public void setRegistrationStageID(String registrationStageID) {
        this.registrationStageID = registrationStageID;
    }

    public String getRegistrationURL() {
        return registrationURL;
    }

    public void setRegistrationURL(String registrationURL) {
        this.registrationURL = registrationURL;
    }

    public boolean getRegistrationActive() {
        return registrationActive;
    }

    public void setRegistrationActive(boolean registrationActive) {
        this.registrationActive = registrationActive;
    }

    public String getRecoveryPasswordID() {
        return recoveryPasswordID;
    }

    public void setRecoveryPasswordID(String recoveryPasswordID) {
        this.recoveryPasswordID = recoveryPasswordID;
    }

    public String getRecoveryPasswordURL() {
        return recoveryPasswordURL;
    }

    public void setRecoveryPasswordURL(String recoveryPasswordURL) {
        this.recoveryPasswordURL = recoveryPasswordURL;
    }

    public boolean getShowChangeUIMode() {
        return showChangeUIMode;
    }

    public void setShowChangeUIMode(boolean showChangeUIMode) {
        this.showChangeUIMode = showChangeUIMode;
    }

    public boolean getShowSubFooter() {
        return showSubFooter;
    }

    public void setShowSubFooter(boolean showSubFooter) {
        this.showSubFooter = showSubFooter;
    }

    private boolean showChangeLanguage;

    public boolean getShowChangeLanguage() {
        return showChangeLanguage;
    }

    public void setShowChangeLanguage(boolean showChangeLanguage) {
        this.showChangeLanguage = showChangeLanguage;
    }

    private String listenerDocName = System.getProperty("dif.http.listenerDocName", "doc");

    private String changePasswordID = System.getProperty("dif.http.changePasswordID");

    /** The name (URL) of the servlet that serves the repository's documents (takes "docID"). */
    public String getListenerDocName() {
        return listenerDocName;
    }

    public void setListenerDocName(String listenerDocName) {
        this.listenerDocName = listenerDocName;
    }

    /** The stage where the user changes the password. */
    public String getChangePasswordID() {
        return changePasswordID;
    }

    public void setChangePasswordID(String changePasswordID) {
        this.changePasswordID = changePasswordID;
    }
}
