/*
 * Replaces the MarcacaoFaltasActiva flag in the CSH Sumarios property set with the absence-marking
 * mode of the sumários configuration, as Flyway migration 11.3.4.4. The raw properties are read,
 * the flag is captured, removed and written back, and then the typed configuration receives the
 * mapped mode and is saved.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_3_4_4__migrateSMDnetFaltasParameter implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {
  @Override
  public String getDescription() {
    return "Migrate Marcação de Faltas parameter of SMDnet";
  }

  @Override
  public MigrationVersion getVersion() {
    return MigrationVersion.fromVersion("11.3.4.4");
  }

  @Override
  public void migrate(Connection connection) throws Exception {
    IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry()
        .getImplementation(IConfigurations.class);
    // The Guice lookup is cast to the abstract implementation because readConfiguration by module
    // and section is used on it.
    AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry().getImplementation(IConfigurations.class);


    Properties propsSMD = configs.readConfiguration("CSH", "Sumarios");
    String oldValue = propsSMD.getProperty("MarcacaoFaltasActiva");
    propsSMD.remove("MarcacaoFaltasActiva");
    config.writeConfiguration("CSH", "Sumarios", propsSMD);

    CSHSumariosConfiguration configSumarios = CSHSumariosConfiguration.getInstance();
    // Only "false", in any case, maps to "aluno". A missing property (null), "true" or any other
    // text maps to "total", so absence marking defaults to the total mode.
    configSumarios.setModoMarcacaoFaltas("false".equalsIgnoreCase(oldValue) ? "aluno" : "total");
    config.writeConfiguration(configSumarios);
  }
}
