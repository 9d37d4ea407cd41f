/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.identity.GroupBean, a group of the identity manager as
 * a data set record (id, name, description and the group). */
package pt.bratevex.dif.utils.identity;

import pt.bratevex.dif.controller.security.objects.IDIFGroup;

public class GroupBean {

    private String id;

    private String name;

    private String description;

    private IDIFGroup group;

    public GroupBean() {
    }

    public GroupBean(IDIFGroup group) {
        this.group = group;
        this.id = group.getID();
        this.name = group.getName();
        this.description = group.getDescription();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public IDIFGroup getGroup() {
        return group;
    }

    public void setGroup(IDIFGroup group) {
        this.group = group;
    }
}
