package pt.bratevex.alratro.entities.config.alertas.fuc;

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
 * The alert of the expired deadline for editing the FUC. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaAlertaLimiteEdicaoFUCExpirouConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaAlertaLimiteEdicaoFUCExpirouConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Alertas/FUC/LimiteEdicaoFUCExpirou")
public class NetpaAlertaLimiteEdicaoFUCExpirouConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Alertas/FUC/LimiteEdicaoFUCExpirou";

	/**
	 * One instance for the whole process. It is filled on the first successful read and replaced
	 * only by saveConfiguration.
	 */
	private static NetpaAlertaLimiteEdicaoFUCExpirouConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaAlertaLimiteEdicaoFUCExpirouConfiguration getInstance() throws ConfigurationException {
		// A read that throws leaves this null, so a later call retries it instead of caching a
		// failure.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaAlertaLimiteEdicaoFUCExpirouConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaAlertaLimiteEdicaoFUCExpirouConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes first, so a failed write leaves the previous instance in place for
		// callers.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String diasPeriodicidadeAvisos;

	public NetpaAlertaLimiteEdicaoFUCExpirouConfiguration() {
		super();
	}

	/**
	 * The value is returned as the raw text, for example "1,7". It is not split or checked here,
	 * so parsing and the meaning of each number are left to the reader.
	 */
	@ConfigAlias(name = "DiasPeriodicidadeAvisos", description = "Dias (separados por vírgulas) em que o aviso é lançado")
	public String getDiasPeriodicidadeAvisos() {
		return diasPeriodicidadeAvisos;
	}

	/**
	 * On the shared instance this is seen by every caller at once, but it is not stored until
	 * saveConfiguration.
	 */
	public void setDiasPeriodicidadeAvisos(String diasPeriodicidadeAvisos) {
		this.diasPeriodicidadeAvisos = diasPeriodicidadeAvisos;
	}
}
