/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.security.managers.DIF1Integration, the bridge to
 * the older (DIF1) framework. No DIF1 application is registered here (isApplicationRegisterer answers false, like the other
 * registration checks); DIF1 access is what grantAccess gave to the user or one of the user's groups; the temporary groups of a
 * session's user (added, and excluded) are kept in the session's attributes. */
package pt.bratevex.dif.controller.security.managers;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

public class DIF1Integration {

    /** Session attribute with the temporary groups of the user. */
    public static final String TEMPORARY_GROUPS = DIF1Integration.class.getName() + ".temporaryGroups";

    /** Session attribute with the groups the user is temporarily taken out of. */
    public static final String EXCLUDED_GROUPS = DIF1Integration.class.getName() + ".excludedGroups";

    /** "user or group ID|application|service|stage|access" granted. */
    private static final Set<String> GRANTS = ConcurrentHashMap.newKeySet();

    private DIF1Integration() {
    }

    /** Whether the DIF1 application is registered: none is. */
    public static boolean isApplicationRegisterer(String applicationID) {
        return false;
    }

    /** Grants the DIF1 access to the user or group. */
    public static void grantAccess(String userOrGroupID, String applicationID, String serviceID, String stageID, String access) {
        GRANTS.add(key(userOrGroupID, applicationID, serviceID, stageID, access));
    }

    /** Whether the session's (signed-in) user, or one of its groups (temporary ones included, excluded ones left out), was granted the access. */
    public static boolean hasAccess(IDIFSession session, String applicationID, String serviceID, String stageID, String access) {
        if (session == null || !session.isLogged() || session.getUser() == null)
            return false;
        if (GRANTS.contains(key(session.getUser().getID(), applicationID, serviceID, stageID, access)))
            return true;
        Set<String> groups = new LinkedHashSet<String>();
        try {
            if (session.getUser().getGroupIDs() != null)
                groups.addAll(session.getUser().getGroupIDs());
        } catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
            // the user's groups cannot be read: only the user's own and temporary grants count
        }
        groups.addAll(groups(session, TEMPORARY_GROUPS));
        groups.removeAll(groups(session, EXCLUDED_GROUPS));
        for (String group : groups)
            if (GRANTS.contains(key(group, applicationID, serviceID, stageID, access)))
                return true;
        return false;
    }

    public static void addUserTemporaryGroup(IDIFContext context, String groupID) {
        if (groupID != null && context != null && context.getSession() != null) {
            groups(context.getSession(), TEMPORARY_GROUPS).add(groupID);
            groups(context.getSession(), EXCLUDED_GROUPS).remove(groupID);
        }
    }

    public static void addGroupExcludeTemporarilyUser(IDIFContext context, String groupID) {
        if (groupID != null && context != null && context.getSession() != null)
            groups(context.getSession(), EXCLUDED_GROUPS).add(groupID);
    }

    public static void removeGroupExcludeTemporarily(IDIFContext context, String groupID) {
        if (groupID != null && context != null && context.getSession() != null)
            groups(context.getSession(), EXCLUDED_GROUPS).remove(groupID);
    }

    /** The groups kept in the session attribute (created empty when missing). */
    @SuppressWarnings("unchecked")
    public static synchronized Set<String> groups(IDIFSession session, String attribute) {
        Object kept = session.getAttribute(attribute);
        if (kept instanceof Set)
            return (Set<String>) kept;
        Set<String> groups = ConcurrentHashMap.newKeySet();
        session.addAttribute(attribute, groups);
        return groups;
    }

    private static String key(String userOrGroupID, String applicationID, String serviceID, String stageID, String access) {
        return userOrGroupID + "|" + applicationID + "|" + serviceID + "|" + stageID + "|" + access;
    }
}
