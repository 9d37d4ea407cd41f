/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a subscription to events of a category, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class EventSubscription {

    private Long id;

    private String categoryId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

}
