/*
 * Moves the Ies property of the netpa CGDIS property set into the schoolCode field of the CGDIS
 * configuration, as Flyway migration 11.3.5.16. The raw property set is read through the Guice
 * registry implementation, the value is copied onto the configuration singleton, and both the
 * trimmed set and the singleton are saved.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.Properties;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_3_5_16__migrateIEStoSchoolCodeInstituicoesCGD implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {

  @Override
  public String getDescription() {
    return "Migração do parâmetro IES para schoolCode da configuração CGD";
  }

  @Override
  public MigrationVersion getVersion() {
    return MigrationVersion.fromVersion("11.3.5.16");
  }

  @Override
  public void migrate(Connection connection) throws Exception {
    IConfigurations configurationsManager = (IConfigurations) DIFIoCRegistry
        .getRegistry()
        .getImplementation(IConfigurations.class);
    AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl
        .getRegistry().getImplementation(IConfigurations.class);

    Properties cgdISProps = configs.readConfiguration("netpa", "CGDIS");
    // If Ies is absent, null is passed on to setSchoolCode.
    String ies = cgdISProps.getProperty("Ies");

    CGDISConfigurations.getInstance().setSchoolCode(ies);
    cgdISProps.remove("Ies");

    // The property set without Ies is saved through the abstract implementation. After that, the
    // singleton holding the new schoolCode is saved through the IoC writer.
    configs.writeConfiguration("netpa", "CGDIS", cgdISProps);
    configurationsManager.writeConfiguration(CGDISConfigurations.getInstance());
  }
}
