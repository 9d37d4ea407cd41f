/* Stand-in for the maker's web framework (pt.bratevex.dif): DIFGroupImpl. */
package pt.bratevex.dif.controller.security.objects;

/** A plain group kept in memory. */
public class DIFGroupImpl implements IDIFGroup {

    private String id;

    private String name;

    private String description;

    private String parentGroupID;

    public DIFGroupImpl() {
    }

    public DIFGroupImpl(String id, String name, String description, String parentGroupID) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.parentGroupID = parentGroupID;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentGroupID() {
        return parentGroupID;
    }

    public void setParentGroupID(String parentGroupID) {
        this.parentGroupID = parentGroupID;
    }

    @Override
    public String toString() {
        return "Group[" + id + "]";
    }
}
