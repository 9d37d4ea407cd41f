package pt.bratevex.alratro.entities.config;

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
 * The MailNet account that netpa sends its mail with. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaMailNetConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaMailNetConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/MailNet")
public class NetpaMailNetConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/MailNet";

	/**
	 * Shared by every caller. It stays null until the first successful read or a save.
	 */
	private static NetpaMailNetConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaMailNetConfiguration getInstance() throws ConfigurationException {
		// If the read throws, the field stays null, so the next call tries the read again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaMailNetConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaMailNetConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The value is written before the field is replaced. If the write throws, callers keep
		// getting the previous instance.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	/**
	 * A Long, so an unset value (null) stays distinct from an account id of 0.
	 */
	private Long mailNetAccountId;

	public NetpaMailNetConfiguration() {
		super();
	}

	@ConfigAlias(name = "MailNetAccountId", description = "ID da conta MailNet registada para o netpa")
	public Long getMailNetAccountId() {
		return mailNetAccountId;
	}

	/**
	 * This changes only this object. On the shared instance every caller sees the change at once,
	 * but nothing is stored until saveConfiguration.
	 */
	public void setMailNetAccountId(Long mailNetAccountId) {
		this.mailNetAccountId = mailNetAccountId;
	}
}
