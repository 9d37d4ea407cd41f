package pt.bratevex.alratro.jobs.config;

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
 * The settings of the background jobs of the application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(JobsConfiguration.CONFIG_ID)
@ConfigSectionID(JobsConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("jobs/Gerais")
public class JobsConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "jobs";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance or saveConfiguration.
	 */
	private static JobsConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static JobsConfiguration getInstance() throws ConfigurationException {
		// Read only on the first call; later changes to the stored values are not seen unless they
		// go through saveConfiguration.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(JobsConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(JobsConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Written before it is kept, so a failed write leaves the previous instance in use.
		iConfigurations.writeConfiguration(newConfiguration);
		// The object itself is kept, so later setter calls on it change what getInstance returns.
		configuration = newConfiguration;
	}

	private Long alratroMailInterval;

	public JobsConfiguration() {
		super();
	}

	/**
	 * The value is in minutes. The default 0 applies when nothing is stored, and the jobs turn it
	 * into 0 seconds.
	 */
	@ConfigAlias(name = "AlratroMailInterval", description = "Intervalo (minutos) do envio dos emails do ALRATRO; 0: desativado")
	@ConfigDefault("0")
	public Long getAlratroMailInterval() {
		return alratroMailInterval;
	}

	public void setAlratroMailInterval(Long alratroMailInterval) {
		this.alratroMailInterval = alratroMailInterval;
	}
}
