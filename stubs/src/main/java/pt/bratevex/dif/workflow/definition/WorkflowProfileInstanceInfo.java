/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.workflow.definition.WorkflowProfileInstanceInfo, who fills a profile in an instance (id, name, e-mail, whether a user exists). */
package pt.bratevex.dif.workflow.definition;

public class WorkflowProfileInstanceInfo<T> {

    private final ProfileDefinition profile;

    private String businessProfileInstanceID;

    private String businessProfileInstanceName;

    private String email;

    private boolean hasUser;

    private T businessObject;

    public WorkflowProfileInstanceInfo(ProfileDefinition profile) {
        this.profile = profile;
    }

    public ProfileDefinition getProfile() {
        return profile;
    }

    public String getBusinessProfileInstanceID() {
        return businessProfileInstanceID;
    }

    public void setBusinessProfileInstanceID(String businessProfileInstanceID) {
        this.businessProfileInstanceID = businessProfileInstanceID;
    }

    public String getBusinessProfileInstanceName() {
        return businessProfileInstanceName;
    }

    public void setBusinessProfileInstanceName(String businessProfileInstanceName) {
        this.businessProfileInstanceName = businessProfileInstanceName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isHasUser() {
        return hasUser;
    }

    public void setHasUser(boolean hasUser) {
        this.hasUser = hasUser;
    }

    public T getBusinessObject() {
        return businessObject;
    }

    public void setBusinessObject(T businessObject) {
        this.businessObject = businessObject;
    }
}
