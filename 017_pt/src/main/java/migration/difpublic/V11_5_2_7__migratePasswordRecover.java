/*
 * Switches the HTTP controller's password recovery setting from a URL to a recovery stage id, but
 * only when the stored URL contains the fixed DIFTasks fragment. Any other URL, or none at all,
 * leaves the configuration untouched.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.IConfigurations;

public class V11_5_2_7__migratePasswordRecover implements JdbcMigration {

    public String getDescription() {
        return "Migrate recuperação password parameter para DIF2 apenas se detetar DIF1";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.5.2.7");
    }
    
    @Override
    public void migrate(Connection conn) throws Exception {
        HTTPControllerConfiguration configuration = HTTPControllerConfiguration.getInstance();

        // isNotEmpty is checked first so that a null URL never reaches contains.
        if (StringUtils.isNotEmpty(configuration.getRecoveryPasswordURL()) && configuration.getRecoveryPasswordURL().contains("DIFTasks?_AP_=2&_MD_=1&_SR_=RCPWD&_ST_=1")) {
            IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
            
            // Both settings change together on the singleton and are persisted in one
            // writeConfiguration call.
            configuration.setRecoveryPasswordURL(null);
            configuration.setRecoveryPasswordID("passwordrecoverystage");
            
            config.writeConfiguration(configuration);
        }

    }

}
