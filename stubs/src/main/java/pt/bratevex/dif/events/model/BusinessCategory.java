/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.events.model.BusinessCategory, a category of events a
 * publisher declares: its ID and description. */
package pt.bratevex.dif.events.model;

public class BusinessCategory {

    private final String id;

    private final String description;

    public BusinessCategory(String id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return id + (description == null ? "" : " (" + description + ")");
    }
}
