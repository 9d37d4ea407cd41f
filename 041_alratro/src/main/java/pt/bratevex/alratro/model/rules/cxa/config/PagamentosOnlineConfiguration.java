/*
 * Holds six on/off flags, one per online payment kind, stored under configuration id
 * "pagamentosonline". There are two caches. getInstance() reads the general section
 * "Config/General" once into a static field. getInstance(String) reads one section per financial
 * institution, "Config/General/" plus its id, once per id into a static map, and falls back to the
 * general object for a null id. saveConfiguration writes through IConfigurations and replaces only
 * the general cached object.
 */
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
 * Which online payment kinds are active. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(PagamentosOnlineConfiguration.CONFIG_ID)
@ConfigSectionID(PagamentosOnlineConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CXA/PagamentosOnline")
public class PagamentosOnlineConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "pagamentosonline";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * The general object; null until the first getInstance() or saveConfiguration call.
	 */
	private static PagamentosOnlineConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static PagamentosOnlineConfiguration getInstance() throws ConfigurationException {
		// Read only while nothing is cached; later calls return the same object until
		// saveConfiguration replaces it.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(PagamentosOnlineConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Per-institution objects by id. No method in the class clears the map, and an entry holding a
	 * non-null object is never replaced.
	 */
	private static java.util.Map<String, PagamentosOnlineConfiguration> configurationsByInstituicao = new java.util.HashMap<String, PagamentosOnlineConfiguration>();

	/**
	 * The configuration of the given financial institution (kept in its own section, CONFIG_SECTION_ID + "/" + id),
	 * read once and then kept; the general one for a null id.
	 */
	@ConfigIgnore
	public static synchronized PagamentosOnlineConfiguration getInstance(String idIfinanceira) throws ConfigurationException {
		// A null id goes to the general object and adds nothing to the map; because this method is
		// synchronized, that call also runs under the class lock.
		if (idIfinanceira == null)
			return getInstance();
		PagamentosOnlineConfiguration result = configurationsByInstituicao.get(idIfinanceira);
		if (result == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			// The section is built by joining the two parts, e.g. id "7" gives "Config/General/7",
			// and it is passed explicitly together with the configuration id.
			result = iConfigurations.readConfiguration(CONFIG_ID, CONFIG_SECTION_ID + "/" + idIfinanceira, PagamentosOnlineConfiguration.class);
			// The object read is stored even if null; in that case the next call for the same id
			// reads again.
			configurationsByInstituicao.put(idIfinanceira, result);
		}
		return result;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(PagamentosOnlineConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Written before the cache changes. The per-institution map is left as it is, so
		// getInstance(id) keeps returning the object it read for that id.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	/**
	 * Each flag's getter defaults to false, but an instance made with new holds null in all six
	 * fields.
	 */
	private Boolean tipoPagamentoMBWAYActiva;

	private Boolean tipoPagamentoPayPalActiva;

	private Boolean tipoPagamentoREDUNICREActiva;

	private Boolean tipoPagamentoReferenciasMultiBancoActiva;

	private Boolean tipoPagamentoSIBSOPPActiva;

	private Boolean tipoPagamentoTPAVirtualActiva;

	public PagamentosOnlineConfiguration() {
		super();
	}

	@ConfigDefault("false")
	public Boolean getTipoPagamentoMBWAYActiva() {
		return tipoPagamentoMBWAYActiva;
	}

	public void setTipoPagamentoMBWAYActiva(Boolean tipoPagamentoMBWAYActiva) {
		this.tipoPagamentoMBWAYActiva = tipoPagamentoMBWAYActiva;
	}

	@ConfigDefault("false")
	public Boolean getTipoPagamentoPayPalActiva() {
		return tipoPagamentoPayPalActiva;
	}

	public void setTipoPagamentoPayPalActiva(Boolean tipoPagamentoPayPalActiva) {
		this.tipoPagamentoPayPalActiva = tipoPagamentoPayPalActiva;
	}

	@ConfigDefault("false")
	public Boolean getTipoPagamentoREDUNICREActiva() {
		return tipoPagamentoREDUNICREActiva;
	}

	public void setTipoPagamentoREDUNICREActiva(Boolean tipoPagamentoREDUNICREActiva) {
		this.tipoPagamentoREDUNICREActiva = tipoPagamentoREDUNICREActiva;
	}

	@ConfigDefault("false")
	public Boolean getTipoPagamentoReferenciasMultiBancoActiva() {
		return tipoPagamentoReferenciasMultiBancoActiva;
	}

	public void setTipoPagamentoReferenciasMultiBancoActiva(Boolean tipoPagamentoReferenciasMultiBancoActiva) {
		this.tipoPagamentoReferenciasMultiBancoActiva = tipoPagamentoReferenciasMultiBancoActiva;
	}

	@ConfigDefault("false")
	public Boolean getTipoPagamentoSIBSOPPActiva() {
		return tipoPagamentoSIBSOPPActiva;
	}

	public void setTipoPagamentoSIBSOPPActiva(Boolean tipoPagamentoSIBSOPPActiva) {
		this.tipoPagamentoSIBSOPPActiva = tipoPagamentoSIBSOPPActiva;
	}

	@ConfigDefault("false")
	public Boolean getTipoPagamentoTPAVirtualActiva() {
		return tipoPagamentoTPAVirtualActiva;
	}

	public void setTipoPagamentoTPAVirtualActiva(Boolean tipoPagamentoTPAVirtualActiva) {
		this.tipoPagamentoTPAVirtualActiva = tipoPagamentoTPAVirtualActiva;
	}
}
