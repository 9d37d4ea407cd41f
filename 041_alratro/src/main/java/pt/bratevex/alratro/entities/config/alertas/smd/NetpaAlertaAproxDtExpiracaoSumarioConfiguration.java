package pt.bratevex.alratro.entities.config.alertas.smd;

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
 * The alert of the approaching expiry date for writing a lesson summary. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(NetpaAlertaAproxDtExpiracaoSumarioConfiguration.CONFIG_ID)
@ConfigSectionID(NetpaAlertaAproxDtExpiracaoSumarioConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("netpa/Alertas/SMD/AproxDtExpiracaoSumario")
public class NetpaAlertaAproxDtExpiracaoSumarioConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "netpa";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/Alertas/SMD/AproxDtExpiracaoSumario";

	/**
	 * Stays null until the first getInstance or saveConfiguration. After that every caller shares
	 * this one object, so a setter called on it changes what later callers see.
	 */
	private static NetpaAlertaAproxDtExpiracaoSumarioConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static NetpaAlertaAproxDtExpiracaoSumarioConfiguration getInstance() throws ConfigurationException {
		// Only the first call reads the store. Values changed in the store by other means are not
		// seen until the class is loaded again.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(NetpaAlertaAproxDtExpiracaoSumarioConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(NetpaAlertaAproxDtExpiracaoSumarioConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write comes before the cached instance is replaced. If it throws, getInstance keeps
		// handing out the previous configuration.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String diasLancamentoAposExpiracao;

	public NetpaAlertaAproxDtExpiracaoSumarioConfiguration() {
		super();
	}

	/**
	 * The value is a single text of comma-separated days, for example "1,3,7" for three days. It
	 * is kept as given and not split or checked here.
	 */
	@ConfigAlias(name = "DiasLancamentoAposExpiracao", description = "Dias (separados por vírgulas) em que o alerta é lançado")
	public String getDiasLancamentoAposExpiracao() {
		return diasLancamentoAposExpiracao;
	}

	public void setDiasLancamentoAposExpiracao(String diasLancamentoAposExpiracao) {
		this.diasLancamentoAposExpiracao = diasLancamentoAposExpiracao;
	}
}
