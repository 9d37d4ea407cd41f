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
 * The debts alert (items em dívida): the days of the month it runs on and the oldest year of the items it covers. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaAlertasItemsDividasConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaAlertasItemsDividasConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Alertas/CXA/ItemsDividas")
public class NetpaAlertasItemsDividasConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Alertas/CXA/ItemsDividas";

	/**
	 * One instance for the whole process. It is filled on the first successful read and replaced
	 * only by saveConfiguration.
	 */
	private static NetpaAlertasItemsDividasConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaAlertasItemsDividasConfiguration getInstance() throws ConfigurationException {
		// A read that throws leaves this null, so a later call retries it.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaAlertasItemsDividasConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaAlertasItemsDividasConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes first, so a failed write leaves the previous instance in place for
		// callers.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String diasAvisoAlertas;

	/**
	 * This is held as text, not a number. A value such as "2019" is not parsed or range-checked
	 * here.
	 */
	private String yearGreaterThan;

	public NetpaAlertasItemsDividasConfiguration() {
		super();
	}

	/**
	 * The value is returned as the raw text, for example "1,15". Splitting it into days of the
	 * month is left to the reader.
	 */
	@ConfigAlias(name = "DiasAvisoAlertas", description = "Dias do mês (separados por vírgulas) em que o alerta é lançado")
	public String getDiasAvisoAlertas() {
		return diasAvisoAlertas;
	}

	public void setDiasAvisoAlertas(String diasAvisoAlertas) {
		this.diasAvisoAlertas = diasAvisoAlertas;
	}

	@ConfigAlias(name = "YearGreaterThan", description = "Só itens de anos posteriores a este; vazio: todos")
	public String getYearGreaterThan() {
		return yearGreaterThan;
	}

	/**
	 * On the shared instance this is seen by every caller at once, but it is not stored until
	 * saveConfiguration.
	 */
	public void setYearGreaterThan(String yearGreaterThan) {
		this.yearGreaterThan = yearGreaterThan;
	}
}
