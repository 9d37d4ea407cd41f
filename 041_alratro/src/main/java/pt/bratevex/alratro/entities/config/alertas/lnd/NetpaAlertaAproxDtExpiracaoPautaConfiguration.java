package pt.bratevex.alratro.entities.config.alertas.lnd;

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
 * The alert of the approaching expiry date of a grades sheet (pauta). Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaAlertaAproxDtExpiracaoPautaConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaAlertaAproxDtExpiracaoPautaConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Alertas/LND/AproxDtExpiracaoPauta")
public class NetpaAlertaAproxDtExpiracaoPautaConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Alertas/LND/AproxDtExpiracaoPauta";

	/**
	 * One instance for the whole process. It is filled on the first successful read and replaced
	 * only by saveConfiguration.
	 */
	private static NetpaAlertaAproxDtExpiracaoPautaConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaAlertaAproxDtExpiracaoPautaConfiguration getInstance() throws ConfigurationException {
		// A read that throws leaves this null, so a later call retries it instead of caching a
		// failure.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaAlertaAproxDtExpiracaoPautaConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaAlertaAproxDtExpiracaoPautaConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes first, so a failed write leaves the previous instance in place for
		// callers.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String diasLancamentoAposExpiracao;

	public NetpaAlertaAproxDtExpiracaoPautaConfiguration() {
		super();
	}

	/**
	 * The value is returned as the raw text, for example "1,3". It is not split or checked here,
	 * so parsing and how each number relates to the expiry date are left to the reader.
	 */
	@ConfigAlias(name = "DiasLancamentoAposExpiracao", description = "Dias (separados por vírgulas) em que o alerta é lançado")
	public String getDiasLancamentoAposExpiracao() {
		return diasLancamentoAposExpiracao;
	}

	/**
	 * On the shared instance this is seen by every caller at once, but it is not stored until
	 * saveConfiguration.
	 */
	public void setDiasLancamentoAposExpiracao(String diasLancamentoAposExpiracao) {
		this.diasLancamentoAposExpiracao = diasLancamentoAposExpiracao;
	}
}
