/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.DashboardManager, one catalog of areas per ID, kept in memory. */
package pt.bratevex.dif.dataminer.definition;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

public class DashboardManager {

    private static final Map<String, DashboardManager> INSTANCES = new ConcurrentHashMap<String, DashboardManager>();

    private final String id;

    private final Map<String, Area> areas = new LinkedHashMap<String, Area>();

    private final Set<IDIFSession> sessionsWithEditAccess = new HashSet<IDIFSession>();

    private DashboardManager(String id) {
        this.id = id;
    }

    public static DashboardManager getInstance(String id) {
        return INSTANCES.computeIfAbsent(id, DashboardManager::new);
    }

    public String getId() {
        return id;
    }

    public synchronized void addArea(Area area) {
        areas.put(area.getId(), area);
    }

    public synchronized Map<String, Area> getAreas() {
        return areas;
    }

    public synchronized int getTotalIndicators() {
        int total = 0;
        for (Area area : areas.values()) {
            total += area.getIndicators().size();
        }
        return total;
    }

    /** Lets the session's user edit every indicator of this catalog. */
    public synchronized void grantEditAccessToAllIndicators(IDIFSession session) {
        sessionsWithEditAccess.add(session);
    }

    public synchronized boolean hasEditAccessToAllIndicators(IDIFSession session) {
        return sessionsWithEditAccess.contains(session);
    }

    private String defaultConfiguration;

    public String getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public void setDefaultConfiguration(String defaultConfiguration) {
        this.defaultConfiguration = defaultConfiguration;
    }

    private java.util.Map<String,String> visibleConfigurationsAvailable;

    public java.util.Map<String,String> getVisibleConfigurationsAvailable() {
        return visibleConfigurationsAvailable;
    }

    public void setVisibleConfigurationsAvailable(java.util.Map<String,String> visibleConfigurationsAvailable) {
        this.visibleConfigurationsAvailable = visibleConfigurationsAvailable;
    }
}
