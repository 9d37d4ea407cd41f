package pt.bratevex.alratro.model.rules.cse.config;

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
 * The configuration of the requests to change evaluation method. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(MetodoAvaliacaoConfiguration.CONFIG_ID)
@ConfigSectionID(MetodoAvaliacaoConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSE/MetodoAvaliacao")
public class MetodoAvaliacaoConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "metodoavaliacao";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/** The id of the registered service of the evaluation method change requests */
	public final static String MertodoAvaliacaoService = "metodoavaliacaoservice";

	private static MetodoAvaliacaoConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static MetodoAvaliacaoConfiguration getInstance() throws ConfigurationException {
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(MetodoAvaliacaoConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(MetodoAvaliacaoConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private Boolean jobAutomatismoActivo;

	public MetodoAvaliacaoConfiguration() {
		super();
	}

	@ConfigDefault("false")
	public Boolean getJobAutomatismoActivo() {
		return jobAutomatismoActivo;
	}

	public void setJobAutomatismoActivo(Boolean jobAutomatismoActivo) {
		this.jobAutomatismoActivo = jobAutomatismoActivo;
	}
}
