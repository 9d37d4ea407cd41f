/*
 * Clears the CGD institution mappings in the CGDIS configuration and saves it, as Flyway migration
 * 11.3.3; the JDBC connection passed in is not used.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;

public class V11_3_3__resetMapeamentosInstituicoesCGD implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {

  @Override
  public String getDescription() {
    return "Reset do IES e mapeamentos de instituições da CGD";
  }

  @Override
  public MigrationVersion getVersion() {
    return MigrationVersion.fromVersion("11.3.3");
  }

  @Override
  public void migrate(Connection connection) throws Exception {
    IConfigurations configurationsManager = (IConfigurations) DIFIoCRegistry
        .getRegistry()
        .getImplementation(IConfigurations.class);

    // An empty string, not null, becomes the mapping value. The same singleton is then passed to
    // the write, so the change made on it is what gets saved.
    CGDISConfigurations.getInstance().setMappingInstitutions("");
    configurationsManager.writeConfiguration(CGDISConfigurations.getInstance());
  }
}
