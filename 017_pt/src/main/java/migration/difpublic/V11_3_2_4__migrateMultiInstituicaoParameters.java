/*
 * Moves the MultiInstituicaoActiva flag out of the CSDnet and FUC property sets and into the netpa
 * configuration, as Flyway migration 11.3.2.4. It reads both old property sets and keeps the flag
 * from each, then writes both sets back without it. Finally it sets the netpa flag from the kept
 * values and the flag's current value. The old values have to be captured before the removal, or
 * they would be lost.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_3_2_4__migrateMultiInstituicaoParameters implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {
    @Override
    public String getDescription() {
        return "Migrate Multi-Instituição parameters from fuc and csd to netpa";
    }

    @Override
    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.3.2.4");
    }

    @Override
    public void migrate(Connection connection) throws Exception {
        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        // The same interface is looked up twice: through the DIF registry for writing, and through
        // the Guice registry, cast to the abstract implementation, to get readConfiguration by
        // module and section name.
        AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry().getImplementation(IConfigurations.class);

        // Read the old configurations
        Properties propsCSD =  configs.readConfiguration("CSDnet", "Config/General");
        Properties propsFUC = configs.readConfiguration("FUC", "General");
        NetpaConfiguration configuration = NetpaConfiguration.getInstance();

        String valueCSD = propsCSD.getProperty("MultiInstituicaoActiva");
        String valueFuc = propsFUC.getProperty("MultiInstituicaoActiva");

        // remove from the old configurations the parameter
        propsCSD.remove("MultiInstituicaoActiva");
        propsFUC.remove("MultiInstituicaoActiva");

        // These writes happen before the netpa value is saved, so from here on the two captured
        // strings are the only copy of the old flags.
        config.writeConfiguration("CSDnet", "Config/General", propsCSD);
        config.writeConfiguration("FUC", "General", propsFUC);




        // The result is an OR of three sources. Only the exact lowercase "true" counts for the old
        // strings ("TRUE" gives false), and a null netpa value counts as false. For example, CSD
        // "false", FUC "true" and netpa null give true. A netpa flag that is already true always
        // stays true.
        Boolean finalValue = (StringUtils.isNotEmpty(valueCSD) && "true".equals(valueCSD))  ||
                        (StringUtils.isNotEmpty(valueFuc) && "true".equals(valueFuc))  ||
                        (configuration.getMultiInstituicaoActiva() != null && configuration.getMultiInstituicaoActiva());

        configuration.setMultiInstituicaoActiva(finalValue);
        config.writeConfiguration(configuration);


    }
}
