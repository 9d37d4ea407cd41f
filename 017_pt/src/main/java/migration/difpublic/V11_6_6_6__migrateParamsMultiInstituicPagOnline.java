/*
 * Moves online payment settings from the raw CXA PagamentosOnline properties into the
 * CXAConfiguration and PedidosEntidadesPagadorasConfiguration objects. It derives one
 * pagamentosOnlineAtivo flag from the individual payment-type flags of
 * PagamentosOnlineConfiguration. It also copies the in-progress payment behaviour and turns the
 * payer association text into a boolean. The two configurations are written in separate calls, so
 * the CXA one is already persisted if the second write fails.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.Properties;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.PagamentosOnlineConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.PedidosEntidadesPagadorasConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

public class V11_6_6_6__migrateParamsMultiInstituicPagOnline implements JdbcMigration{

    public String getDescription() {
        return "Migrate novo comportamento do parâmetro de consulta pública de notas";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.6.6");
    }

    @Override
    public void migrate(Connection conn) throws Exception {

        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry()
                .getImplementation(IConfigurations.class);

        Properties props = configs.readConfiguration("CXA", "PagamentosOnline");

        PagamentosOnlineConfiguration pagamentosOnlineConfiguration = PagamentosOnlineConfiguration.getInstance(null);

        // The flag is true when any of the six payment types is active. For example, with only MB
        // WAY enabled it is true, and with all six disabled it is false.
        Boolean pagamentosOnlineAtivo = pagamentosOnlineConfiguration.getTipoPagamentoREDUNICREActiva()
                                        || pagamentosOnlineConfiguration.getTipoPagamentoMBWAYActiva()
                                        || pagamentosOnlineConfiguration.getTipoPagamentoPayPalActiva()
                                        || pagamentosOnlineConfiguration.getTipoPagamentoReferenciasMultiBancoActiva()
                                        || pagamentosOnlineConfiguration.getTipoPagamentoTPAVirtualActiva()
                                        || pagamentosOnlineConfiguration.getTipoPagamentoSIBSOPPActiva();

        CXAConfiguration cxaConfiguration = CXAConfiguration.getInstance();

        cxaConfiguration.setPagamentosOnlineAtivo(pagamentosOnlineAtivo);

        // "#DefaultValue#" becomes "IM", and any other stored value, null included, is copied
        // unchanged.
        String comportamentoPagamentosEmCurso = (props.getProperty("PagamentosEmCurso") != null) && props.getProperty("PagamentosEmCurso").equals("#DefaultValue#") ? "IM" : props.getProperty("PagamentosEmCurso");

        cxaConfiguration.setComportamentoPagamentosOnlineEmCurso(comportamentoPagamentosEmCurso);

        config.writeConfiguration(cxaConfiguration);

        String permiteAssociacaoEntidadePagador = props.getProperty("PermiteAssociacaoEntidadesPagadoras");

        PedidosEntidadesPagadorasConfiguration pedidosEntidadesPagadorasConfiguration = PedidosEntidadesPagadorasConfiguration.getInstance();

        // The stored text is compared with "true" through StringUtils.equals, and any other value
        // gives false.
        pedidosEntidadesPagadorasConfiguration.setPermiteAssociacaoEntidadesPagadoras(StringUtils.equals(permiteAssociacaoEntidadePagador, "true"));

        config.writeConfiguration(pedidosEntidadesPagadorasConfiguration);
    }

}
