/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's start modes, kept in the configuration ("dif2", "Startup"). */
package pt.bratevex.dif.startup;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;

/**
 * Reads the framework's start-mode flags once from the "dif2" preferences section "Startup" and
 * keeps them in one shared Properties object. Each mode getter looks up its key there and returns
 * a boolean. setReplicaMode changes only that in-memory copy, and updateConfig writes the copy
 * back for later starts.
 */
public class DIFStartupConfiguration {

    private static final String CONFIG_ID = "dif2";
    private static final String SECTION_ID = "Startup";

    /**
     * Filled on first use by getConfiguration and then reused by every getter, setter and
     * updateConfig.
     */
    private static Properties configuration;

    private static synchronized Properties getConfiguration() {
        if (configuration == null) {
            try {
                configuration = new ConfigurationsPreferencesImpl().readConfiguration(CONFIG_ID, SECTION_ID);
            } catch (ConfigurationException e) {
                Logger.getLogger(DIFStartupConfiguration.class.getName()).log(Level.WARNING, "Cannot read the startup configuration", e);
                // On a read failure an empty Properties is cached, so every mode reads false and
                // the read is not tried again.
                configuration = new Properties();
            }
        }
        return configuration;
    }

    private static boolean getMode(String mode) {
        // A missing key counts as "false", and parseBoolean accepts only "true" in any letter
        // case, so "yes" or "1" also give false.
        return Boolean.parseBoolean(getConfiguration().getProperty(mode, "false"));
    }

    public static boolean getDeveloperMode() {
        return getMode("developerMode");
    }

    public static boolean getTestingMode() {
        return getMode("testingMode");
    }

    public static boolean getDemoMode() {
        return getMode("demoMode");
    }

    public static boolean getReplicaMode() {
        return getMode("replicaMode");
    }

    public static void setReplicaMode(boolean replicaMode) {
        getConfiguration().setProperty("replicaMode", Boolean.toString(replicaMode));
    }

    /** Stores the modes as they are now, for later starts. */
    public static synchronized void updateConfig() {
        try {
            // Writes the whole cached section, including any change made by setReplicaMode since
            // start-up.
            new ConfigurationsPreferencesImpl().writeConfiguration(CONFIG_ID, SECTION_ID, getConfiguration());
        } catch (ConfigurationException e) {
            Logger.getLogger(DIFStartupConfiguration.class.getName()).log(Level.WARNING, "Cannot store the startup configuration", e);
        }
    }
}
