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
 * The settings of the highlights (destaques) shown on the netpa home page. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaDestaquesConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaDestaquesConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Destaques")
public class NetpaDestaquesConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Destaques";

	/**
	 * Shared by every caller. It stays null until the first getInstance, and saveConfiguration
	 * replaces it. CONFIG_ID "netpa" is shared with the other netpa configurations; only the
	 * section differs.
	 */
	private static NetpaDestaquesConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaDestaquesConfiguration getInstance() throws ConfigurationException {
		// The store is read only on the first call. If reading throws, the field stays null and
		// the next call reads again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaDestaquesConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaDestaquesConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The configuration is written before it is cached, so a failed write leaves the previous
		// instance in use.
		iConfigurations.writeConfiguration(newConfiguration);
		// The caller's object itself becomes the shared instance.
		configuration = newConfiguration;
	}

	/**
	 * No default is set for this value, so it is null when not stored.
	 */
	private String modoDestaquesDocente;

	public NetpaDestaquesConfiguration() {
		super();
	}

	@ConfigAlias(name = "ModoDestaquesDocente", description = "Modo dos destaques do docente")
	public String getModoDestaquesDocente() {
		return modoDestaquesDocente;
	}

	public void setModoDestaquesDocente(String modoDestaquesDocente) {
		this.modoDestaquesDocente = modoDestaquesDocente;
	}
}
