/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): configurations stored in the user's java.util.prefs tree, one node per section, under "generalPrefix/configID/sectionID". */
package pt.bratevex.utils.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class ConfigurationsPreferencesImpl extends AbstractConfigurationsImpl {

    /** The node path of the section under the user root, with the general prefix in front. */
    public static String getNodePath(String configID, String sectionID) {
        List<String> parts = new ArrayList<String>();
        for (String part : new String[] { getGeneralPrefix(), configID, sectionID }) {
            for (String name : (part == null ? "" : part).split("/")) {
                if (!name.trim().isEmpty()) {
                    parts.add(name);
                }
            }
        }
        return String.join("/", parts);
    }

    public Properties readConfiguration(String configID, String sectionID) throws ConfigurationException {
        Properties properties = new Properties();
        try {
            String path = getNodePath(configID, sectionID);
            if (Preferences.userRoot().nodeExists(path)) {
                Preferences node = Preferences.userRoot().node(path);
                for (String key : node.keys()) {
                    String value = node.get(key, null);
                    if (value != null) {
                        properties.setProperty(key, value);
                    }
                }
            }
        } catch (BackingStoreException | IllegalArgumentException e) {
            throw new ConfigurationException("Cannot read configuration " + configID + "/" + sectionID, e);
        }
        return properties;
    }

    public void writeConfiguration(String configID, String sectionID, Properties properties) throws ConfigurationException {
        try {
            Preferences node = Preferences.userRoot().node(getNodePath(configID, sectionID));
            node.clear();
            for (String key : properties.stringPropertyNames()) {
                node.put(key, properties.getProperty(key));
            }
            node.flush();
        } catch (BackingStoreException | IllegalArgumentException e) {
            throw new ConfigurationException("Cannot write configuration " + configID + "/" + sectionID, e);
        }
    }
}
