/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.identity.UserBean, a user of the identity manager as a
 * data set record (id, name and the user). */
package pt.bratevex.dif.utils.identity;

import pt.bratevex.dif.controller.security.objects.IDIFUser;

public class UserBean {

    private String id;

    private String name;

    private IDIFUser user;

    public UserBean() {
    }

    public UserBean(IDIFUser user) {
        this.user = user;
        this.id = user.getID();
        this.name = user.getName();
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

    public IDIFUser getUser() {
        return user;
    }

    public void setUser(IDIFUser user) {
        this.user = user;
    }
}
