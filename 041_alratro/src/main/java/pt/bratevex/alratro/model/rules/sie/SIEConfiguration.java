package pt.bratevex.alratro.model.rules.sie;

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
 * The configuration of the exam season enrolment application. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(SIEConfiguration.CONFIG_ID)
@ConfigSectionID(SIEConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("SIEnet/Gerais")
public class SIEConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "sienet";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * The kept configuration. It is null until the first getInstance reads it, and
	 * saveConfiguration replaces it.
	 */
	private static SIEConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static SIEConfiguration getInstance() throws ConfigurationException {
		// The store is read only on the first call. Later changes are seen only through
		// saveConfiguration.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(SIEConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(SIEConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		iConfigurations.writeConfiguration(newConfiguration);
		// The kept instance is replaced only after the write succeeds. A failed write leaves the
		// old one in use.
		configuration = newConfiguration;
	}

	private String comprovativoSIETemplate;

	public SIEConfiguration() {
		super();
	}

	/**
	 * This default applies when the store holds no value for the template.
	 */
	@ConfigDefault("templates/comprovativoSIE.jrxml")
	public String getComprovativoSIETemplate() {
		return comprovativoSIETemplate;
	}

	public void setComprovativoSIETemplate(String comprovativoSIETemplate) {
		this.comprovativoSIETemplate = comprovativoSIETemplate;
	}
}
