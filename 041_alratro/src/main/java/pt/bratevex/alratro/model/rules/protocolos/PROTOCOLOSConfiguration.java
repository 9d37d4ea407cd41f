package pt.bratevex.alratro.model.rules.protocolos;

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
 * The configuration of the protocols application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(PROTOCOLOSConfiguration.CONFIG_ID)
@ConfigSectionID(PROTOCOLOSConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("Protocolos/Gerais")
public class PROTOCOLOSConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "protocolos";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * The cached configuration. It is null until the first getInstance call, and saveConfiguration
	 * replaces it.
	 */
	private static PROTOCOLOSConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static PROTOCOLOSConfiguration getInstance() throws ConfigurationException {
		// Read through IConfigurations only once. Later calls return the cached object.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(PROTOCOLOSConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(PROTOCOLOSConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// Replaced only after the write succeeds. A failing write keeps the old configuration.
		configuration = newConfiguration;
	}

	private Long situacaoAtribuirProtocoloNovo;

	public PROTOCOLOSConfiguration() {
		super();
	}

	/**
	 * The situation code given to a new protocol. It has no ConfigDefault, so it may be missing
	 * when not stored.
	 */
	@ConfigAlias(name = "SituacaoAtribuirProtocoloNovo", description = "Situação atribuída a um protocolo novo")
	public Long getSituacaoAtribuirProtocoloNovo() {
		return situacaoAtribuirProtocoloNovo;
	}

	public void setSituacaoAtribuirProtocoloNovo(Long situacaoAtribuirProtocoloNovo) {
		this.situacaoAtribuirProtocoloNovo = situacaoAtribuirProtocoloNovo;
	}
}
