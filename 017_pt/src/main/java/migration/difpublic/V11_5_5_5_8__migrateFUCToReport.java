/*
 * Sets migracaoParaReportTemplates to false in the FUC configuration and writes it back. Nothing
 * is done on the Flyway connection.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_5_5_5_8__migrateFUCToReport implements JdbcMigration {

    public String getDescription() {
        return "Reset do parametro MigracaoParaReportTemplates para recuperar os limites de area da FUC";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.5.5.8");
    }

    @Override
    public void migrate(Connection conn) throws Exception {

        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry()
                .getImplementation(IConfigurations.class);
        
        // The configuration is obtained with readConfiguration(Class) on the concrete
        // AbstractConfigurationsImpl rather than from FUCConfiguration.getInstance(), and only
        // this flag is changed before the write.
        FUCConfiguration fucConf = configs.readConfiguration(FUCConfiguration.class);
        fucConf.setMigracaoParaReportTemplates(false);
        config.writeConfiguration(fucConf);
    }

}
