package tasks;

import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * The netpa properties kept from DIF1, in the "netpa" configuration, section "Config/General".
 */
public class AlratroNetProperties {

	/** The property; null when it is not set or the configuration cannot be read (the error is logged). */
	private static String getProperty(String name) {
		try {
			IConfigurations configurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			Properties properties = configurations.readConfiguration("netpa", "Config/General");
			return properties == null ? null : properties.getProperty(name);
		} catch (ConfigurationException e) {
			DIFLogger.getLogger().error(e);
			return null;
		}
	}

	/** Whether the date of the tetanus vaccine must be given in the student's record ("true"; not by default). */
	public static boolean getDataVacinaTetanicaObrigatoria() {
		// Compared ignoring case, so "TRUE" also counts. A missing property, a missing section or
		// a read error (all null here) gives false.
		return "true".equalsIgnoreCase(getProperty("DataVacinaTetanicaObrigatoria"));
	}

}
