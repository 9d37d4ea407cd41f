package pt.bratevex.alratro.entities.config.alertas.cxa;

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
 * The alert of tuition fees about to fall due. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaAlertaVencimentoPropinasConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaAlertaVencimentoPropinasConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Alertas/CXA/VencimentoPropinas")
public class NetpaAlertaVencimentoPropinasConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Alertas/CXA/VencimentoPropinas";

	/**
	 * One instance for the whole process. It is filled on the first successful read and replaced
	 * only by saveConfiguration.
	 */
	private static NetpaAlertaVencimentoPropinasConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaAlertaVencimentoPropinasConfiguration getInstance() throws ConfigurationException {
		// A read that throws leaves this null, so a later call retries it.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaAlertaVencimentoPropinasConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaAlertaVencimentoPropinasConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes first, so a failed write leaves the previous instance in place for
		// callers.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String diasLancamentoAlertas;

	public NetpaAlertaVencimentoPropinasConfiguration() {
		super();
	}

	/**
	 * The value is returned as the raw text, for example "30,15,1". It is not split or checked
	 * here, and how its numbers are counted against the due date is left to the reader.
	 */
	@ConfigAlias(name = "DiasLancamentoAlertas", description = "Dias antes do vencimento (separados por vírgulas) em que o alerta é lançado")
	public String getDiasLancamentoAlertas() {
		return diasLancamentoAlertas;
	}

	/**
	 * On the shared instance this is seen by every caller at once, but it is not stored until
	 * saveConfiguration.
	 */
	public void setDiasLancamentoAlertas(String diasLancamentoAlertas) {
		this.diasLancamentoAlertas = diasLancamentoAlertas;
	}
}
