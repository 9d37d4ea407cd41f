/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a user profile of a workflow, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class WorkflowProfile {

    private Long id;

    private String name;

    private String profileBusinessId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileBusinessId() {
        return profileBusinessId;
    }

    public void setProfileBusinessId(String profileBusinessId) {
        this.profileBusinessId = profileBusinessId;
    }

}
