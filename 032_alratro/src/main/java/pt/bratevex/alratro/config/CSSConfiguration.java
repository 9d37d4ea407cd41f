package pt.bratevex.alratro.config;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/**
 * The settings of the CSSnet candidate portal's home page and registration: how the home page is shown
 * ("N" normal page, anything else the dynamic page), its texts and the registration form to use.
 */
@ConfigID("CSS")
@ConfigSectionID("Home")
public class CSSConfiguration {

    /**
     * Cached on first use; no setter here writes back, so every change lives in memory only, until
     * the process ends.
     */
    private static CSSConfiguration instance;

    private String modoApresentacaoPaginaPrincipal;
    private Boolean abrirPrimeiroRegimeHomeDinamica;
    private String disclaimer;
    private String messageHomeInfoText;
    private String registrationForm;
    private Boolean escolhaRegimeFrequencia;

    /** The settings, read from the configurations on first use. */
    @ConfigIgnore
    public static synchronized CSSConfiguration getInstance() throws ConfigurationException {
        // Synchronized so concurrent first calls share one read; later changes to the stored
        // configuration are not picked up.
        if (instance == null) {
            instance = ConfigurationsProvider.getConfigurations().readConfiguration(CSSConfiguration.class);
        }
        return instance;
    }

    /** "N" shows the normal home page (a page per number of active regimes); any other value the dynamic page. */
    @ConfigDefault("N")
    public String getModoApresentacaoPaginaPrincipal() {
        return modoApresentacaoPaginaPrincipal;
    }

    /**
     * Takes any text; every value but "N" selects the dynamic page.
     */
    public void setModoApresentacaoPaginaPrincipal(String modoApresentacaoPaginaPrincipal) {
        this.modoApresentacaoPaginaPrincipal = modoApresentacaoPaginaPrincipal;
    }

    /** Whether the dynamic home page opens the first regime's panel. */
    @ConfigDefault("false")
    public Boolean getAbrirPrimeiroRegimeHomeDinamica() {
        return abrirPrimeiroRegimeHomeDinamica;
    }

    public void setAbrirPrimeiroRegimeHomeDinamica(Boolean abrirPrimeiroRegimeHomeDinamica) {
        this.abrirPrimeiroRegimeHomeDinamica = abrirPrimeiroRegimeHomeDinamica;
    }

    /** The disclaimer text shown on the home page. */
    public String getDisclaimer() {
        // Unlike the modes and flags, it has no ConfigDefault, so its value is only what is
        // stored.
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /** The template of the information text shown on the home page. */
    public String getMessageHomeInfoText() {
        // Also has no ConfigDefault.
        return messageHomeInfoText;
    }

    public void setMessageHomeInfoText(String messageHomeInfoText) {
        this.messageHomeInfoText = messageHomeInfoText;
    }

    /** "simple" uses the framework's simple registration form; any other value the CSS registration form. */
    @ConfigDefault("simple")
    public String getRegistrationForm() {
        return registrationForm;
    }

    public void setRegistrationForm(String registrationForm) {
        this.registrationForm = registrationForm;
    }

    /** Whether the candidate chooses the frequency regime (day/evening...) of his candidatura. */
    @ConfigDefault("false")
    public Boolean getEscolhaRegimeFrequencia() {
        // A Boolean, so callers comparing it with true should allow for null when a copy is built
        // outside getInstance.
        return escolhaRegimeFrequencia;
    }

    public void setEscolhaRegimeFrequencia(Boolean escolhaRegimeFrequencia) {
        this.escolhaRegimeFrequencia = escolhaRegimeFrequencia;
    }
}
