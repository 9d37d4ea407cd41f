/*
 * Copies the email addresses of the staff member named by the DIF1 parameter FUNC_FOTOGRAFIA into
 * the photographs validation notification setting. It opens a transaction on the DIF1 session and
 * reads the parameter from difpublic.parameters over that session's connection. It then resolves
 * the employee code through the ALRATRO CSP dataset with the individuo join and writes the joined
 * addresses to FotografiasConfiguration. The transaction is committed at the end, and the Flyway
 * connection passed in is not used.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif1.model.DIF1Factory;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.fotografias.FotografiasConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.IConfigurations;

public class V11_5_7__migrateFotografiaParameters implements JdbcMigration {

    public String getDescription() {
        return "Migrate CXAnet Parameters from DIF1 to DIF2";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.5.7");
    }
    
    @Override
    public void migrate(Connection conn) throws Exception {
        IConfigurations config = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        
        // The transaction is begun before the session's connection is taken. It is closed by the
        // commit at the end of migrate, which is reached only if nothing in the loop throws.
        DIF1Factory.getSession().beginTransaction();
        Connection connn = DIF1Factory.getSession().connection();
        
        PreparedStatement prepStat = connn.prepareStatement("select key, value from difpublic.parameters where key IN ('FUNC_FOTOGRAFIA')");
        
        ResultSet resSet = prepStat.executeQuery();
        
        // With no FUNC_FOTOGRAFIA row nothing is written and the method goes straight to the
        // commit. Each matching row repeats the lookup and the write.
        while (resSet != null && resSet.next()) {
            String key = resSet.getString("key");
            String value = resSet.getString("value");
            
            if ("FUNC_FOTOGRAFIA".equalsIgnoreCase(key)) {
                ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
                
                if (StringUtils.isNotEmpty(value)) {
                    // The parameter value is used as the employee code. The individuo join loads
                    // the linked individual so its email fields can be read below.
                    Funcionarios funcionario = alratroInstance.getCSP().getFuncionariosDataSet().query()
                            .addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
                            .addFilter(new Filter("codeFuncionario", FilterType.EQUALS, value))
                            .singleValue();
                    
                    // An unknown code, or an employee with neither a personal nor an institutional
                    // email, leaves the configuration unchanged.
                    if (funcionario != null && (StringUtils.isNotEmpty(funcionario.getIndividuo().getEmail()) || StringUtils.isNotEmpty(funcionario.getIndividuo().getEmailInst()))) {
                        String emails = "";
                        if (StringUtils.isNotEmpty(funcionario.getIndividuo().getEmail())) {
                            emails += funcionario.getIndividuo().getEmail() + ",";
                        }
                        if (StringUtils.isNotEmpty(funcionario.getIndividuo().getEmailInst())) {
                            emails += funcionario.getIndividuo().getEmailInst();
                        }
                        
                        if (StringUtils.isNotEmpty(emails)) {
                            // Only the personal address adds a trailing comma, which is removed
                            // here. Example: personal "a" with no institutional address gives "a,"
                            // and then "a"; both give "a,b" unchanged; institutional only gives
                            // "b".
                            if (emails.charAt(emails.length() - 1) == ',') {
                                emails = emails.substring(0, emails.length() - 1);
                            }
                         
                            FotografiasConfiguration configFoto = FotografiasConfiguration.getInstance();
                            configFoto.setEmailEnviarNotificacaoValidacao(emails);
                            
                            config.writeConfiguration(configFoto);
                        }
                    }
                   
                }
            }
        }
        
        DIF1Factory.getSession().getTransaction().commit();
    }

}
