/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.Area, an area of a dashboard catalog: its database, groups allowed, indicators and dashboards. */
package pt.bratevex.dif.dataminer.definition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Area {

    private final String id;

    private final String title;

    private String databaseURL;

    private String databaseUsername;

    private String databasePassword;

    private List<String> defaultGroupsToRestrict = new ArrayList<String>();

    private final Map<String, IIndicator> indicators = new LinkedHashMap<String, IIndicator>();

    private final Map<String, DashBoard> dashBoards = new LinkedHashMap<String, DashBoard>();

    public Area(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDatabaseURL() {
        return databaseURL;
    }

    public void setDatabaseURL(String databaseURL) {
        this.databaseURL = databaseURL;
    }

    public String getDatabaseUsername() {
        return databaseUsername;
    }

    public void setDatabaseUsername(String databaseUsername) {
        this.databaseUsername = databaseUsername;
    }

    public String getDatabasePassword() {
        return databasePassword;
    }

    public void setDatabasePassword(String databasePassword) {
        this.databasePassword = databasePassword;
    }

    public List<String> getDefaultGroupsToRestrict() {
        return defaultGroupsToRestrict;
    }

    public void setDefaultGroupsToRestrict(List<String> defaultGroupsToRestrict) {
        this.defaultGroupsToRestrict = defaultGroupsToRestrict;
    }

    /** Adds the indicator under its ID (its getId(), else its position). */
    public Area addIndicator(IIndicator indicator) {
        indicators.put(idOf(indicator), indicator);
        return this;
    }

    private String idOf(IIndicator indicator) {
        try {
            Object value = indicator.getClass().getMethod("getId").invoke(indicator);
            if (value != null) {
                return value.toString();
            }
        } catch (ReflectiveOperationException e) {
            // no id: keyed by position
        }
        return String.valueOf(indicators.size() + 1);
    }

    public Map<String, IIndicator> getIndicators() {
        return indicators;
    }

    public Area addDashBoard(DashBoard dashBoard) {
        dashBoards.put(dashBoard.getId(), dashBoard);
        return this;
    }

    public Map<String, DashBoard> getDashBoards() {
        return dashBoards;
    }
}
