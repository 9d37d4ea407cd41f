package pt.bratevex.alratro.entities.config.alertas.mail;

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
 * The state of the alerts job: when the time-based alerts last ran ("dd-MM-yyyy HH:mm:ss"). Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaAlertasConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaAlertasConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Alertas")
public class NetpaAlertasConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Alertas";

	/**
	 * Stays null until the first getInstance or saveConfiguration. After that every caller shares
	 * this one object, so a setter called on it changes what later callers see.
	 */
	private static NetpaAlertasConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaAlertasConfiguration getInstance() throws ConfigurationException {
		// Only the first call reads the store. Values changed in the store by other means are not
		// seen until the class is loaded again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaAlertasConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaAlertasConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes before the cached instance is replaced. If it throws, getInstance keeps
		// handing out the previous configuration.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String lastTimeExecuted;

	public NetpaAlertasConfiguration() {
		super();
	}

	/**
	 * The value is stored and returned as text in the "dd-MM-yyyy HH:mm:ss" form. It is not parsed
	 * here.
	 */
	@ConfigAlias(name = "LastTimeExecuted", description = "Data da última execução dos alertas temporais (dd-MM-yyyy HH:mm:ss)")
	public String getLastTimeExecuted() {
		return lastTimeExecuted;
	}

	public void setLastTimeExecuted(String lastTimeExecuted) {
		this.lastTimeExecuted = lastTimeExecuted;
	}
}
