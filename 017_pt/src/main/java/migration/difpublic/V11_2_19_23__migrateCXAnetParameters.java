/*
 * Copies two rows of the difpublic.parameters table into typed configuration objects, as Flyway
 * migration 11.2.19.23. migrate gets the configuration writer from the DIF IoC registry and opens
 * a transaction on the DIF1 session. It then queries through that session's own connection rather
 * than the one Flyway passes in. Each matching row updates a singleton configuration, which is
 * written at once, and the transaction is committed after the loop.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif1.model.DIF1Factory;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.utils.config.IConfigurations;

public class V11_2_19_23__migrateCXAnetParameters implements JdbcMigration, com.googlecode.flyway.core.api.migration.MigrationInfoProvider {

    @Override
    public String getDescription() {
        return "Migrate CXAnet Parameters from DIF1 to DIF2";
    }

    @Override
    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.2.19.23");
    }

    @Override
    public void migrate(Connection connection) throws Exception {

        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);

        DIF1Factory.getSession().beginTransaction();
        Connection conn = DIF1Factory.getSession().connection();

        // The IN list limits the result to the two keys handled below, so no other parameter
        // reaches the loop.
        PreparedStatement prepStat = conn.prepareStatement("select key, value from difpublic.parameters where key IN ('DIAS_ANTECEDENCIA','TIPO_INSTITUICAO')");
        ResultSet resSet = prepStat.executeQuery();

        while(resSet != null && resSet.next()){
            String key = resSet.getString("key");
            String value = resSet.getString("value");
            // The key is matched ignoring case, and the raw value string is stored without
            // conversion.
            if("DIAS_ANTECEDENCIA".equalsIgnoreCase(key)){
                CXAConfiguration configuration = CXAConfiguration.getInstance();
                configuration.setAvisoPropinasAVencerDiasAntecedencia(value);
                config.writeConfiguration(configuration);
            }
            if("TIPO_INSTITUICAO".equalsIgnoreCase(key)){
                CSEConfiguration configuration = CSEConfiguration.getInstance();
                // Only a value equal to "PUBLICO", ignoring case, gives true; any other text, such
                // as "PRIVADO", gives false. A null value would throw here.
                configuration.setInstituicaoPublica(value.equalsIgnoreCase("PUBLICO"));
                config.writeConfiguration(configuration);
            }

        }
        // The commit is reached only if every row was read and written without an exception.
        DIF1Factory.getSession().getTransaction().commit();

    }
}
