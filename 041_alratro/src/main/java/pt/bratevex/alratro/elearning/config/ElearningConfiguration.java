package pt.bratevex.alratro.elearning.config;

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
 * The e-learning integration settings: the platform implementation to use and how often users are synchronised with it. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(ElearningConfiguration.CONFIG_ID)
@ConfigSectionID(ElearningConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("elearning/Gerais")
public class ElearningConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "elearning";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	private static ElearningConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static ElearningConfiguration getInstance() throws ConfigurationException {
		// Read on the first call only; later calls return the same object, so stored changes show
		// only once saveConfiguration replaces it.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(ElearningConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(ElearningConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// Replaced only after writeConfiguration returns, so a failed write keeps the previous
		// instance handed out.
		configuration = newConfiguration;
	}

	private String elearningPlatform;

	/**
	 * Minutes between user synchronisations; 0 turns them off, and ConfigDefault("0") applies when
	 * no value is stored.
	 */
	private Integer synchronizationInterval;

	public ElearningConfiguration() {
		super();
	}

	@ConfigAlias(name = "ElearningPlatform", description = "ID da implementação da plataforma de e-learning (ex.: moodle)")
	@ConfigDefault("moodle")
	public String getElearningPlatform() {
		return elearningPlatform;
	}

	public void setElearningPlatform(String elearningPlatform) {
		this.elearningPlatform = elearningPlatform;
	}

	@ConfigAlias(name = "SynchronizationInterval", description = "Intervalo (minutos) da sincronização de utilizadores; 0: desativada")
	@ConfigDefault("0")
	public Integer getSynchronizationInterval() {
		return synchronizationInterval;
	}

	public void setSynchronizationInterval(Integer synchronizationInterval) {
		this.synchronizationInterval = synchronizationInterval;
	}
}
