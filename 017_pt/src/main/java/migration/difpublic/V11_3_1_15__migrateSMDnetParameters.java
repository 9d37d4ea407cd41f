/*
 * Carries the CALC_NUM_AULA parameter from difpublic.parameters into the sumários configuration as
 * a boolean, as Flyway migration 11.3.1.15. Like the other DIF1 migrations, it opens a transaction
 * on the DIF1 session, queries through that session's connection, writes the configuration for
 * each row and commits at the end.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif1.model.DIF1Factory;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.utils.config.IConfigurations;

public class V11_3_1_15__migrateSMDnetParameters implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {

    @Override
    public String getDescription() {
        return "Migrate SMDnet Parameters from DIF1 to DIF2";
    }

    @Override
    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.3.1.15");
    }

    @Override
    public void migrate(Connection connection) throws Exception {

        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);

        DIF1Factory.getSession().beginTransaction();
        Connection conn = DIF1Factory.getSession().connection();

        // The WHERE clause already filters on the key, so the loop below needs no key check.
        PreparedStatement prepStat = conn.prepareStatement("select key, value from difpublic.parameters where key = 'CALC_NUM_AULA'");
        ResultSet resSet = prepStat.executeQuery();

        while(resSet != null && resSet.next()){
            String value = resSet.getString("value");
            CSHSumariosConfiguration configuration = CSHSumariosConfiguration.getInstance();
            // Because equalsIgnoreCase is called on the literal, a null value does not throw; "S"
            // or "s" gives true, and "N", null or any other text gives false.
            configuration.setCalcularNumeroAula("S".equalsIgnoreCase(value));
            // If more than one row comes back, each write replaces the previous one, so the last
            // row read decides the stored value.
            config.writeConfiguration(configuration);

        }
        DIF1Factory.getSession().getTransaction().commit();
    }
}
