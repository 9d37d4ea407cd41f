package pt.bratevex.alratro.model.rules.cxa.config;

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
 * The configuration of the requests to associate paying entities. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(PedidosEntidadesPagadorasConfiguration.CONFIG_ID)
@ConfigSectionID(PedidosEntidadesPagadorasConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CXA/PedidosEntidadesPagadoras")
public class PedidosEntidadesPagadorasConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "pedidosentidadespagadoras";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Null until the first getInstance reads it. After that only saveConfiguration replaces it.
	 */
	private static PedidosEntidadesPagadorasConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static PedidosEntidadesPagadorasConfiguration getInstance() throws ConfigurationException {
		// The configuration is read once. Values stored later by other means are not seen here.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(PedidosEntidadesPagadorasConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(PedidosEntidadesPagadorasConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The configuration is written before it is handed out, so a failing write
		// (ConfigurationException) leaves the previous one in place.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private Boolean permiteAssociacaoEntidadesPagadoras;

	public PedidosEntidadesPagadorasConfiguration() {
		super();
	}

	/**
	 * Association of paying entities is off unless stored as true.
	 */
	@ConfigDefault("false")
	public Boolean getPermiteAssociacaoEntidadesPagadoras() {
		return permiteAssociacaoEntidadesPagadoras;
	}

	public void setPermiteAssociacaoEntidadesPagadoras(Boolean permiteAssociacaoEntidadesPagadoras) {
		this.permiteAssociacaoEntidadesPagadoras = permiteAssociacaoEntidadesPagadoras;
	}
}
