/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.domain.Category, an e-learning platform course category, a plain bean. */
package pt.bratevex.dif.elearning.domain;

public class Category {

    private Integer id;

    public Category() {
    }

    public Category(Integer id) {
        this.id = id;
    }

    private String name;

    private Integer parentId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
