/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.AbstractDDMUserProfile, the base of
 * dataminer profiles: keeps instance IDs, admin mode and an indicator cache; areas come from the DashboardManager catalog,
 * restricted by the areas' groups unless in admin mode; names/descriptions from the application's messages. */
package pt.bratevex.dif.dataminer.session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dataminer.definition.Area;
import pt.bratevex.dif.dataminer.definition.DashboardManager;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.impl.MessageManagerImpl;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public abstract class AbstractDDMUserProfile implements IDDMUserProfile {

    private List<String> instanceIDs = new ArrayList<String>();

    private String activeInstanceID;

    private boolean adminMode = false;

    private final Map<String, Object> indicatorCache = new ConcurrentHashMap<String, Object>();

    public String getID() {
        return getClass().getName();
    }

    public String getName(String instanceID, String languageID) {
        return instanceID == null ? getProfileNameOnly(instanceID, languageID)
                : getProfileNameOnly(instanceID, languageID) + " " + getProfileInstanceDescriptionOnly(instanceID, languageID);
    }

    public String getDescription(String instanceID, String languageID) {
        return getName(instanceID, languageID);
    }

    public String getInstanceIDBusinessDescription(String profileInstanceID) {
        return profileInstanceID;
    }

    public String getProfileInstanceDescriptionOnly(String instanceID, String languageID) {
        return getInstanceIDBusinessDescription(instanceID);
    }

    public String getProfileNameOnly(String instanceID, String languageID) {
        return getClass().getSimpleName();
    }

    public boolean isAllowUserToSelectInstance() {
        return false;
    }

    public List<String> getInstanceIDs() {
        return instanceIDs;
    }

    public IDDMUserProfile setInstanceIDs(List<String> instanceIDs) {
        this.instanceIDs = instanceIDs == null ? new ArrayList<String>() : instanceIDs;
        if (activeInstanceID == null || !this.instanceIDs.contains(activeInstanceID))
            activeInstanceID = this.instanceIDs.isEmpty() ? null : this.instanceIDs.get(0);
        return this;
    }

    public String getActiveInstanceID() {
        return activeInstanceID;
    }

    public void setActiveInstanceID(String instanceID) {
        this.activeInstanceID = instanceID;
    }

    /** In admin mode every area of the catalog; else those with no restricting groups or with a group of the session's user. */
    public Map<String, Area> getAreas(IDIFSession session, String catalogInstanceID) {
        Map<String, Area> result = new LinkedHashMap<String, Area>();
        for (Area area : DashboardManager.getInstance(catalogInstanceID).getAreas().values()) {
            List<String> groups = area.getDefaultGroupsToRestrict();
            if (adminMode || groups == null || groups.isEmpty()) {
                result.put(area.getId(), area);
            } else if (session != null && session.isLogged() && session.getUser() != null) {
                try {
                    if (!Collections.disjoint(groups, session.getUser().getGroupIDs()))
                        result.put(area.getId(), area);
                } catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
                    // the user's groups cannot be read: the restricted area stays out
                }
            }
        }
        return result;
    }

    public boolean isAdminMode() {
        return adminMode;
    }

    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
    }

    public Map<String, Object> getIndicatorCache() {
        return indicatorCache;
    }

    public void clearIndicatorCache() {
        indicatorCache.clear();
    }

    /** The application's message in the language, its "{0}" replaced by the argument; the argument alone when there is no such message. */
    protected String getMessageFromApplicationMessages(String applicationID, String messageID, String argument, String languageID) {
        String message = null;
        IDEMManager demManager = DIFIoCRegistry.get(IDEMManager.class);
        IApplication application = demManager == null ? null : demManager.getApplication(applicationID);
        if (application != null) {
            IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
            if (messageManager == null)
                messageManager = new MessageManagerImpl();
            message = messageManager.getMessages(application, languageID).get(messageID);
        }
        if (message == null)
            return argument;
        return message.contains("{0}") ? message.replace("{0}", argument == null ? "" : argument) : message;
    }

    @Override
    public String toString() {
        return getID() + instanceIDs;
    }
}
