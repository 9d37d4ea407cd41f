/*
 * Holds the CSS portal's general settings as a bean that IConfigurations reads and writes under id
 * "css", section "Config/General". getInstance reads the settings lazily on the first call and
 * caches them in a static field. saveConfiguration writes a new object and replaces the cache, so
 * later getInstance calls return that object without reading again. Getters marked @ConfigDefault
 * fall back to "false" when no value is stored.
 */
package pt.bratevex.alratro.model.rules.css.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * The general configuration of the CSS (applications to courses) portal. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSSConfiguration.CONFIG_ID)
@ConfigSectionID(CSSConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSS/Gerais")
public class CSSConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "css";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * The cache stays null until the first successful getInstance or saveConfiguration.
	 */
	private static CSSConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSSConfiguration getInstance() throws ConfigurationException {
		// The read runs only while the cache is null. A read that throws leaves the cache null, so
		// the next call tries again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CSSConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSSConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// The cache is replaced only after writeConfiguration returns. If the write throws, the
		// previous configuration is still handed out.
		configuration = newConfiguration;
	}

	private String abrirPrimeiroRegimeHomeDinamica;

	private String disclaimer;

	private Boolean escolhaRegimeFrequencia;

	private Boolean formalizarCandidaturaComTodosDocumentosObrigatoriosEntregues;

	private String messageHomeInfoText;

	private Boolean modoApresentacaoPaginaPrincipal;

	private Boolean registrationForm;

	private Boolean tipoCriacaoNomeUtilizador;

	public CSSConfiguration() {
		super();
	}

	public String getAbrirPrimeiroRegimeHomeDinamica() {
		return abrirPrimeiroRegimeHomeDinamica;
	}

	public void setAbrirPrimeiroRegimeHomeDinamica(String abrirPrimeiroRegimeHomeDinamica) {
		this.abrirPrimeiroRegimeHomeDinamica = abrirPrimeiroRegimeHomeDinamica;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	/**
	 * Boolean rather than boolean, so an unset field is null on the bean itself. The "false"
	 * default applies when the configuration is read.
	 */
	@ConfigDefault("false")
	public Boolean getEscolhaRegimeFrequencia() {
		return escolhaRegimeFrequencia;
	}

	public void setEscolhaRegimeFrequencia(Boolean escolhaRegimeFrequencia) {
		this.escolhaRegimeFrequencia = escolhaRegimeFrequencia;
	}

	@ConfigDefault("false")
	public Boolean getFormalizarCandidaturaComTodosDocumentosObrigatoriosEntregues() {
		return formalizarCandidaturaComTodosDocumentosObrigatoriosEntregues;
	}

	public void setFormalizarCandidaturaComTodosDocumentosObrigatoriosEntregues(Boolean formalizarCandidaturaComTodosDocumentosObrigatoriosEntregues) {
		this.formalizarCandidaturaComTodosDocumentosObrigatoriosEntregues = formalizarCandidaturaComTodosDocumentosObrigatoriosEntregues;
	}

	public String getMessageHomeInfoText() {
		return messageHomeInfoText;
	}

	public void setMessageHomeInfoText(String messageHomeInfoText) {
		this.messageHomeInfoText = messageHomeInfoText;
	}

	@ConfigDefault("false")
	public Boolean getModoApresentacaoPaginaPrincipal() {
		return modoApresentacaoPaginaPrincipal;
	}

	public void setModoApresentacaoPaginaPrincipal(Boolean modoApresentacaoPaginaPrincipal) {
		this.modoApresentacaoPaginaPrincipal = modoApresentacaoPaginaPrincipal;
	}

	@ConfigDefault("false")
	public Boolean getRegistrationForm() {
		return registrationForm;
	}

	public void setRegistrationForm(Boolean registrationForm) {
		this.registrationForm = registrationForm;
	}

	@ConfigDefault("false")
	public Boolean getTipoCriacaoNomeUtilizador() {
		return tipoCriacaoNomeUtilizador;
	}

	public void setTipoCriacaoNomeUtilizador(Boolean tipoCriacaoNomeUtilizador) {
		this.tipoCriacaoNomeUtilizador = tipoCriacaoNomeUtilizador;
	}
}
