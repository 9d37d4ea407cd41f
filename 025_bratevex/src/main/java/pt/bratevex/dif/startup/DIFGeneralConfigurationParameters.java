/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's general parameters (client name, default language), a configuration bean. */
package pt.bratevex.dif.startup;

import java.util.logging.Level;
import java.util.logging.Logger;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/**
 * The configuration reader fills this bean from the "General" section of "dif2". The "pt" declared
 * on getDefaultLanguage is a default for that reader only; a bean made with new, as in the
 * fallback below, starts with both fields null.
 */
@ConfigID("dif2")
@ConfigSectionID("General")
public class DIFGeneralConfigurationParameters {

    /**
     * Created by the first getInstance call and then kept. The method is synchronized, so
     * concurrent first calls read the configuration only once.
     */
    private static DIFGeneralConfigurationParameters instance;

    private String client;
    private String defaultLanguage;

    @ConfigIgnore
    public static synchronized DIFGeneralConfigurationParameters getInstance() {
        if (instance == null) {
            try {
                instance = new ConfigurationsPreferencesImpl().readConfiguration(DIFGeneralConfigurationParameters.class);
            } catch (ConfigurationException e) {
                Logger.getLogger(DIFGeneralConfigurationParameters.class.getName()).log(Level.WARNING, "Cannot read the general parameters", e);
                // If the read fails, a bare bean is kept instead. Its client and defaultLanguage
                // stay null until set, and later calls return this bean without trying the read
                // again.
                instance = new DIFGeneralConfigurationParameters();
            }
        }
        return instance;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    @ConfigDefault("pt")
    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }
}
