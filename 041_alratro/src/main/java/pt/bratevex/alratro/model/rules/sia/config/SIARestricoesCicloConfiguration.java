/*
 * Holds the client address white list and the lists of cycles whose access is limited to it. It is
 * stored under the same "sianet" id as SIAConfiguration but in its own "Config/RestricoesCiclo"
 * section. It uses the same pattern of one shared static instance: it is read once on the first
 * getInstance call and replaced by saveConfiguration. validateIPHasAccess reads the white list
 * through getInstance and compares the browser's address with each comma-separated entry.
 */
package pt.bratevex.alratro.model.rules.sia.config;

import pt.bratevex.dif.controller.http.WebBrowserInfo;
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
 * The enrolment restrictions by cycle: the cycles only reachable from the white list of addresses. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(SIARestricoesCicloConfiguration.CONFIG_ID)
@ConfigSectionID(SIARestricoesCicloConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("SIAnet/RestricoesCiclo")
public class SIARestricoesCicloConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "sianet";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/RestricoesCiclo";

	/**
	 * Shared slot, null until the first getInstance or saveConfiguration call.
	 */
	private static SIARestricoesCicloConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static SIARestricoesCicloConfiguration getInstance() throws ConfigurationException {
		// A value read once is kept; only saveConfiguration replaces it.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(SIARestricoesCicloConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(SIARestricoesCicloConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// Assigned only after writeConfiguration returns, so a failed write leaves the previous
		// instance in use.
		configuration = newConfiguration;
	}

	/**
	 * Comma-separated cycle lists: this one is general, and the two that follow are for enrolments
	 * (inscrição) and matriculas.
	 */
	private String ciclosComAcessoRestritoPorWhiteList;

	private String ciclosComAcessoRestritoPorWhiteListInscricao;

	private String ciclosComAcessoRestritoPorWhiteListMatricula;

	/**
	 * Comma-separated addresses that validateIPHasAccess compares against the browser's address.
	 */
	private String whiteList;

	public SIARestricoesCicloConfiguration() {
		super();
	}

	@ConfigAlias(name = "CiclosComAcessoRestritoPorWhiteList", description = "Ciclos (separados por vírgulas) com acesso restrito")
	public String getCiclosComAcessoRestritoPorWhiteList() {
		return ciclosComAcessoRestritoPorWhiteList;
	}

	public void setCiclosComAcessoRestritoPorWhiteList(String ciclosComAcessoRestritoPorWhiteList) {
		this.ciclosComAcessoRestritoPorWhiteList = ciclosComAcessoRestritoPorWhiteList;
	}

	@ConfigAlias(name = "CiclosComAcessoRestritoPorWhiteListInscricao", description = "Ciclos (separados por vírgulas) com acesso restrito nas inscrições")
	public String getCiclosComAcessoRestritoPorWhiteListInscricao() {
		return ciclosComAcessoRestritoPorWhiteListInscricao;
	}

	public void setCiclosComAcessoRestritoPorWhiteListInscricao(String ciclosComAcessoRestritoPorWhiteListInscricao) {
		this.ciclosComAcessoRestritoPorWhiteListInscricao = ciclosComAcessoRestritoPorWhiteListInscricao;
	}

	@ConfigAlias(name = "CiclosComAcessoRestritoPorWhiteListMatricula", description = "Ciclos (separados por vírgulas) com acesso restrito nas matrículas")
	public String getCiclosComAcessoRestritoPorWhiteListMatricula() {
		return ciclosComAcessoRestritoPorWhiteListMatricula;
	}

	public void setCiclosComAcessoRestritoPorWhiteListMatricula(String ciclosComAcessoRestritoPorWhiteListMatricula) {
		this.ciclosComAcessoRestritoPorWhiteListMatricula = ciclosComAcessoRestritoPorWhiteListMatricula;
	}

	@ConfigAlias(name = "WhiteList", description = "Endereços IP (separados por vírgulas) com acesso")
	public String getWhiteList() {
		return whiteList;
	}

	public void setWhiteList(String whiteList) {
		this.whiteList = whiteList;
	}

	/**
	 * Whether the browser's address is in the configured white list (comma separated addresses). With no white list
	 * no address has access.
	 */
	@ConfigIgnore
	public static boolean validateIPHasAccess(WebBrowserInfo browserInfo) throws ConfigurationException {
		// The configuration is read before the null checks, so a ConfigurationException propagates
		// even when browserInfo is null.
		String whiteList = getInstance().getWhiteList();
		// With a missing browser, a missing address or no white list, the method denies access.
		if (browserInfo == null || browserInfo.getIpAddress() == null || whiteList == null)
			return false;
		// Entries are split on commas only, so a list like "A, B" gives "A" and " B", and the trim
		// makes " B" match "B".
		for (String ip : whiteList.split(",")) {
			// Exact, case-sensitive string equality on the trimmed entry only. The browser's
			// address is not trimmed, and no ranges or masks are read.
			if (ip.trim().equals(browserInfo.getIpAddress()))
				return true;
		}
		return false;
	}
}
