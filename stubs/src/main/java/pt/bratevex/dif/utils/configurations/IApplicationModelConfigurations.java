/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.configurations.IApplicationModelConfigurations. */
package pt.bratevex.dif.utils.configurations;

import java.util.Properties;

import pt.bratevex.utils.config.ConfigurationException;

/** The database configurations of an application's model. */
public interface IApplicationModelConfigurations {

    /** Every database property the model uses. */
    Properties getAllDatabaseConfigurations();

    /** The database properties set for this installation (from the configurations repository). */
    Properties getCustomDatabaseConfigurations() throws ConfigurationException;
}
