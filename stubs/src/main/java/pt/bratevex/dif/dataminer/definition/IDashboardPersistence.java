/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataminer.definition.IDashboardPersistence, where the dashboards'
 * saved setup (the configurations a catalog offers and its default one) is read from. */
package pt.bratevex.dif.dataminer.definition;

import pt.bratevex.utils.config.ConfigurationException;

public interface IDashboardPersistence {

	/** Sets on the catalog the dashboard setup saved for it. */
	public void loadConfigurations(DashboardManager dashboardManager) throws ConfigurationException;
}
