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
    private String httpCSSTemplate;
    private String httpCSSTemplateTheme;
    private Long maxDocumentSize = 10240L;
    private String siteKeywords;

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

    /** The URL of the CSS sheet of the page template. */
    @ConfigDefault("css/css_diftemplate.css")
    public String getHttpCSSTemplate() {
        return httpCSSTemplate;
    }

    public void setHttpCSSTemplate(String httpCSSTemplate) {
        this.httpCSSTemplate = httpCSSTemplate;
    }

    /** The URL of the CSS sheet of the template's theme (empty: the bundled one). */
    public String getHttpCSSTemplateTheme() {
        return httpCSSTemplateTheme;
    }

    public void setHttpCSSTemplateTheme(String httpCSSTemplateTheme) {
        this.httpCSSTemplateTheme = httpCSSTemplateTheme;
    }

    /** The largest document accepted in an upload, in KB. */
    @ConfigDefault("10240")
    public Long getMaxDocumentSize() {
        return maxDocumentSize;
    }

    public void setMaxDocumentSize(Long maxDocumentSize) {
        this.maxDocumentSize = maxDocumentSize;
    }

    /** The keywords of the site, written in the pages' meta tags. */
    public String getSiteKeywords() {
        return siteKeywords;
    }

    public void setSiteKeywords(String siteKeywords) {
        this.siteKeywords = siteKeywords;
    }
}
