/*
 * Supplies the database properties for the application model. All settings come from the ALRATRO
 * factory's configuration. Custom ones are read from the "dif2" configuration under the model's
 * session factory name, and a fixed Oracle connection URL is added when none is given.
 */
package pt.bratevex.alratro.config;

import java.util.Properties;

import pt.bratevex.dif.utils.configurations.AbstractApplicationModelConfigurations;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.utils.config.ConfigurationException;

public class netPAAppModelConfigurations extends AbstractApplicationModelConfigurations {

	public netPAAppModelConfigurations() {
	}

	@Override
	public Properties getAllDatabaseConfigurations() {
		return ALRATROFactory.getConfiguration().getProperties();
	}

	@Override
	public Properties getCustomDatabaseConfigurations() throws ConfigurationException {
		Properties props = getConfigurations().readConfiguration("dif2", "Model/" + ALRATROFactory.SESSION_FACTORY_NAME);

		// The default URL is used only when the key is missing, so a value that is present but
		// empty is kept as it is.
		if (!props.containsKey("hibernate.connection.url"))
			props.put("hibernate.connection.url", "jdbc:oracle:thin:@dbhost.example:1521:BT_UNST");

		return props;
	}

}
