/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean a subscription to events of a category, a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class EventSubscription {

    private Long id;

    private String categoryId;

    private String publisherId;

    private Boolean isEnabled;

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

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

    /** Builds the attribute paths of a subscription (for the data set's filters and joins). */
    public static class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {

        public Relations(String currentPath) {
            super(null, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }
    }

    public static Relations FK() {
        return new Relations(null);
    }

}
