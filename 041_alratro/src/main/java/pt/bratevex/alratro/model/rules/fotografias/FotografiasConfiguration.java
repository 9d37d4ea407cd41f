package pt.bratevex.alratro.model.rules.fotografias;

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
 * The configuration of the photographs validation. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(FotografiasConfiguration.CONFIG_ID)
@ConfigSectionID(FotografiasConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("Fotografias/Gerais")
public class FotografiasConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "fotografias";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance reads it. After that only saveConfiguration replaces it.
	 */
	private static FotografiasConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static FotografiasConfiguration getInstance() throws ConfigurationException {
		// The configuration is read once. Values stored later by other means are not seen here.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(FotografiasConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(FotografiasConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The configuration is written before it is handed out, so a failing write leaves the
		// previous one in place.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String emailEnviarNotificacaoValidacao;

	private Boolean quandoAtualizaFotografiasColocaPendente;

	public FotografiasConfiguration() {
		super();
	}

	/**
	 * There is no default, so this is null when not stored.
	 */
	@ConfigAlias(name = "EmailEnviarNotificacaoValidacao", description = "Endereço a notificar quando há fotografias para validar")
	public String getEmailEnviarNotificacaoValidacao() {
		return emailEnviarNotificacaoValidacao;
	}

	public void setEmailEnviarNotificacaoValidacao(String emailEnviarNotificacaoValidacao) {
		this.emailEnviarNotificacaoValidacao = emailEnviarNotificacaoValidacao;
	}

	/**
	 * Off unless stored as true.
	 */
	@ConfigDefault("false")
	public Boolean getQuandoAtualizaFotografiasColocaPendente() {
		return quandoAtualizaFotografiasColocaPendente;
	}

	public void setQuandoAtualizaFotografiasColocaPendente(Boolean quandoAtualizaFotografiasColocaPendente) {
		this.quandoAtualizaFotografiasColocaPendente = quandoAtualizaFotografiasColocaPendente;
	}
}
