/*
 * Converts the old netpa MostraConsultaPublicaNotas value into the new N or NA form on
 * NetpaConfiguration and persists it. The old value is read as a raw property from the netpa
 * Config/General store, which needs the concrete AbstractConfigurationsImpl. Writing goes through
 * the IConfigurations interface.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_5_3_6__migrateConsultaPublicaNotasParameter implements JdbcMigration{

    public String getDescription() {
        return "Migrate novo comportamento do parâmetro de consulta pública de notas";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.5.3.6");
    }

    @Override
    public void migrate(Connection conn) throws Exception {

        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry().getImplementation(IConfigurations.class);
        Properties propsSMD = configs.readConfiguration("netpa", "Config/General");

        String oldValue = propsSMD.getProperty("MostraConsultaPublicaNotas");

        NetpaConfiguration netpaConfig = NetpaConfiguration.getInstance();

        // "#DefaultValue#", or "false" in any letter case, gives "N". Anything else gives "NA",
        // including "true" or a missing property (null). Example: "FALSE" becomes "N" and null
        // becomes "NA".
        netpaConfig.setMostraConsultaPublicaNotas(
            (("#DefaultValue#".equals(oldValue) || "false".equalsIgnoreCase(oldValue)) ? "N" : "NA"));

        config.writeConfiguration(netpaConfig);
    }

}
