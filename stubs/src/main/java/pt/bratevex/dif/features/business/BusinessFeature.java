/* Stand-in for the maker's web framework (pt.bratevex.dif): a business feature as a @Feature field declares it (ID, name, active by
 * default, access group). It is used when it is active and, if it names an access group, by a signed-in user of that group (a direct
 * group of the user, or one the identity manager in the registry says the user is in). The object for a @Feature field comes from
 * forField/fromAnnotation; whether each feature is active is kept in memory (setActive). */
package pt.bratevex.dif.features.business;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class BusinessFeature implements IFeature {

    /** Feature ID -> active, for features turned on/off. */
    private static final Map<String, Boolean> ACTIVE = new ConcurrentHashMap<String, Boolean>();

    private final String id;

    private final String name;

    private final boolean activeByDefault;

    private final String accessGroup;

    public BusinessFeature(String id, String name, boolean activeByDefault, String accessGroup) {
        this.id = id;
        this.name = name;
        this.activeByDefault = activeByDefault;
        this.accessGroup = accessGroup;
    }

    public static BusinessFeature fromAnnotation(Feature feature) {
        return new BusinessFeature(feature.id(), feature.name(), feature.activeByDefault(), feature.accessGroup());
    }

    /** The feature a field annotated with @Feature declares; null for another field. */
    public static BusinessFeature forField(Field field) {
        Feature feature = field.getAnnotation(Feature.class);
        return feature == null ? null : fromAnnotation(feature);
    }

    /** Turns the feature with the ID on or off. */
    public static void setActive(String featureID, boolean active) {
        ACTIVE.put(featureID, active);
    }

    public String getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        Boolean active = ACTIVE.get(id);
        return active == null ? activeByDefault : active;
    }

    public String getAccessGroup() {
        return accessGroup;
    }

    public boolean hasAccess(IDIFSession session) throws AuthorizationManagerException {
        if (!isActive())
            return false;
        if (accessGroup == null || accessGroup.trim().isEmpty())
            return true;
        if (session == null || !session.isLogged() || session.getUser() == null)
            return false;
        IIdentityManager identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
        try {
            if (session.getUser().getGroupIDs() != null && session.getUser().getGroupIDs().contains(accessGroup))
                return true;
            if (identityManager == null)
                return false;
            return identityManager.isUserInGroup(session.getUser().getID(), accessGroup);
        } catch (IdentityManagerException e) {
            throw new AuthorizationManagerException(e);
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
