package tasks.sianet.requirement.engine;

import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * Configuration of the enrolment requirements engine: for each requirement (its name, e.g.
 * FICHA_CGD) the phases it applies to and whether its document is printed, as the EngineValues
 * letters (e.g. "MIP"). Read once from the "sianet" configuration, section "Config/Requirements".
 */
public class EngineSianetConfiguration {

	public static final String CONFIG_ID = "sianet";

	public static final String CONFIG_SECTION_ID = "Config/Requirements";

	/**
	 * Guarded by the class lock of getInstance.
	 */
	private static EngineSianetConfiguration instance;

	private final Properties properties;

	private EngineSianetConfiguration(Properties properties) {
		this.properties = properties;
	}

	/** The configuration; when it cannot be read the error is logged and no requirement is configured (not kept, so it is read again). */
	public static synchronized EngineSianetConfiguration getInstance() {
		// Only a successful read is cached. After a failure, each call tries again and returns an
		// empty configuration.
		if (instance == null) {
			try {
				IConfigurations configurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
				Properties properties = configurations.readConfiguration(CONFIG_ID, CONFIG_SECTION_ID);
				// A missing section gives an empty configuration, and that one is cached for good.
				instance = new EngineSianetConfiguration(properties != null ? properties : new Properties());
			} catch (ConfigurationException e) {
				DIFLogger.getLogger().error(e);
				return new EngineSianetConfiguration(new Properties());
			}
		}
		return instance;
	}

	/** The phases configured for the requirement, or null when it is not configured. */
	public String getProperty(String requirement) {
		return properties.getProperty(requirement);
	}
}
