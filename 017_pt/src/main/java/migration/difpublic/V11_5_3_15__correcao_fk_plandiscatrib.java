/*
 * Sets the FUC migracaoParaReportTemplates flag to false on the FUCConfiguration singleton and
 * persists it through the registry's IConfigurations. The Flyway connection is not used.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.utils.config.IConfigurations;

/**
 * Faz o reset ao paramêtro migracaoParaReportTemplates da FUC.
 */
public class V11_5_3_15__correcao_fk_plandiscatrib implements JdbcMigration {

    public String getDescription() {
        return "Correção dos conteudos Freemarker que utilizavam o campo cd_duracao da tabela plandisc_atrib";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.5.3.15");
    }

    @Override
    public void migrate(Connection conn) throws Exception {

        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);

        FUCConfiguration fucConfig = FUCConfiguration.getInstance();
        
        fucConfig.setMigracaoParaReportTemplates(false);//reset
        
        config.writeConfiguration(fucConfig);

    }

}
