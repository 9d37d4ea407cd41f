/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.identity.IdentityManagerCache, the users and groups of
 * the identity manager in the IoC registry as in-memory data sets (by id), built on first use and rebuilt when asked (refresh). */
package pt.bratevex.dif.utils.identity;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;

public class IdentityManagerCache {

    private static IDataSet<UserBean> usersCache;

    private static IDataSet<GroupBean> groupsCache;

    private IdentityManagerCache() {
    }

    public static synchronized IDataSet<UserBean> getUsersCache(boolean refresh) throws IdentityManagerException {
        if (usersCache == null || refresh) {
            List<UserBean> users = new ArrayList<UserBean>();
            IIdentityManager identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
            if (identityManager != null)
                for (IDIFUser user : identityManager.getAllUsers())
                    users.add(new UserBean(user));
            usersCache = new ListDataSet<UserBean>(UserBean.class, "id", users);
        }
        return usersCache;
    }

    public static synchronized IDataSet<GroupBean> getGroupsCache(boolean refresh) throws IdentityManagerException {
        if (groupsCache == null || refresh) {
            List<GroupBean> groups = new ArrayList<GroupBean>();
            IIdentityManager identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
            if (identityManager != null)
                for (IDIFGroup group : identityManager.getAllGroups())
                    groups.add(new GroupBean(group));
            groupsCache = new ListDataSet<GroupBean>(GroupBean.class, "id", groups);
        }
        return groupsCache;
    }
}
