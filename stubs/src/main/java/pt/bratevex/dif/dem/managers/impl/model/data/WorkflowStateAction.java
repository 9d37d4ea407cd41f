/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an action of a workflow state, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class WorkflowStateAction {

    private Long id;

    private String keyword;

    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
