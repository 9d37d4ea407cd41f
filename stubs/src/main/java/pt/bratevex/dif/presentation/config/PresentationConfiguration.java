/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.config.PresentationConfiguration. */
package pt.bratevex.dif.presentation.config;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

@ConfigID("dif2")
@ConfigSectionID("Presentation")
public class PresentationConfiguration {

    private static PresentationConfiguration instance;

    private Boolean ignoreBrowserDefaultLanguage;
    private String theme;

    /** The presentation settings, read from the configurations on first use. */
    @ConfigIgnore
    public static synchronized PresentationConfiguration getInstance() {
        if (instance == null) {
            try {
                instance = ConfigurationsProvider.getConfigurations().readConfiguration(PresentationConfiguration.class);
            } catch (ConfigurationException e) {
                instance = new PresentationConfiguration();
            }
        }
        return instance;
    }

    /** Whether the browser's language is ignored when picking the UI language. */
    @ConfigDefault("false")
    public Boolean getIgnoreBrowserDefaultLanguage() {
        return ignoreBrowserDefaultLanguage;
    }

    public void setIgnoreBrowserDefaultLanguage(Boolean ignoreBrowserDefaultLanguage) {
        this.ignoreBrowserDefaultLanguage = ignoreBrowserDefaultLanguage;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /** Whether a theme is configured. */
    public boolean hasConfiguredTheme() {
        return theme != null && !theme.trim().isEmpty();
    }
}
