package pt.bratevex.alratro.model.rules.csp.config;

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
 * The general configuration of the CSP (staff) applications. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSPConfiguration.CONFIG_ID)
@ConfigSectionID(CSPConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSP/Gerais")
public class CSPConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "csp";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance; after that only saveConfiguration replaces it.
	 */
	private static CSPConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSPConfiguration getInstance() throws ConfigurationException {
		// The store is read only while nothing is kept. Later changes made straight in the store
		// are not seen until saveConfiguration replaces the kept instance.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CSPConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSPConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The configuration is written before it is kept, so when writeConfiguration throws, the
		// previous instance stays the one handed out.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private Boolean funcionarioPodeEditarFicha;

	public CSPConfiguration() {
		super();
	}

	/**
	 * The default is false when the value is not stored. An instance built with the constructor
	 * has this field null until it is set.
	 */
	@ConfigDefault("false")
	public Boolean getFuncionarioPodeEditarFicha() {
		return funcionarioPodeEditarFicha;
	}

	public void setFuncionarioPodeEditarFicha(Boolean funcionarioPodeEditarFicha) {
		this.funcionarioPodeEditarFicha = funcionarioPodeEditarFicha;
	}
}
