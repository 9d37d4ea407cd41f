/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.session.IDDMUserProfile, a dataminer profile of
 * the signed-in user: its instance IDs (what it covers), names/descriptions and the catalog areas it may see. */
package pt.bratevex.dif.dataminer.session;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dataminer.definition.Area;

public interface IDDMUserProfile {

    String getID();

    String getName(String instanceID, String languageID);

    String getDescription(String instanceID, String languageID);

    String getInstanceIDBusinessDescription(String profileInstanceID);

    String getProfileInstanceDescriptionOnly(String instanceID, String languageID);

    String getProfileNameOnly(String instanceID, String languageID);

    boolean isAllowUserToSelectInstance();

    List<String> getInstanceIDs();

    IDDMUserProfile setInstanceIDs(List<String> instanceIDs);

    String getActiveInstanceID();

    void setActiveInstanceID(String instanceID);

    /** The areas of the catalog instance this profile may see, by area ID. */
    Map<String, Area> getAreas(IDIFSession session, String catalogInstanceID);

    boolean isAdminMode();

    void setAdminMode(boolean adminMode);

    /** Values of indicators computed for this profile, by key. */
    Map<String, Object> getIndicatorCache();

    void clearIndicatorCache();
}
