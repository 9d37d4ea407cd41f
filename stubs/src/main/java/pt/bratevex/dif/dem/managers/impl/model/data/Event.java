/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's data bean an event (its publisher, category, business record, state and date), a plain bean. */
package pt.bratevex.dif.dem.managers.impl.model.data;

public class Event {

    private Long id;

    private String businessId;

    private String publisherId;

    private String categoryId;

    private String state;

    private java.util.Date eventDate;

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public java.util.Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(java.util.Date eventDate) {
        this.eventDate = eventDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /** Builds the attribute paths of an event (for the data set's filters and joins). */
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
