/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's IDashboardPersistence, reading a catalog's saved dashboard setup
 * from the framework's configurations ("dif2", section "DataMiner/<catalog id>"): "configurations" (a comma separated list of id=description)
 * and "defaultConfiguration". Nothing saved, nothing changed. */
package pt.bratevex.dif.dataminer.definition;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

public class DashboardPersistenceImpl implements IDashboardPersistence {

	public void loadConfigurations(DashboardManager dashboardManager) throws ConfigurationException {
		IConfigurations configurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		if (configurations == null)
			return;
		Properties saved = configurations.readConfiguration("dif2", "DataMiner/" + dashboardManager.getId());
		if (saved == null)
			return;
		String list = saved.getProperty("configurations");
		if (list != null && !list.trim().isEmpty()) {
			Map<String, String> visible = new LinkedHashMap<String, String>();
			for (String item : list.split(",")) {
				int equals = item.indexOf('=');
				if (equals > 0)
					visible.put(item.substring(0, equals).trim(), item.substring(equals + 1).trim());
				else if (!item.trim().isEmpty())
					visible.put(item.trim(), item.trim());
			}
			dashboardManager.setVisibleConfigurationsAvailable(visible);
		}
		String defaultConfiguration = saved.getProperty("defaultConfiguration");
		if (defaultConfiguration != null && !defaultConfiguration.trim().isEmpty())
			dashboardManager.setDefaultConfiguration(defaultConfiguration.trim());
	}
}
