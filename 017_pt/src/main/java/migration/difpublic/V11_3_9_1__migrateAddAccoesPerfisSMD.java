/*
 * Grants the SMD application's access actions to existing profiles and to staff taken from two
 * identity groups, writing through the ALRATRO WEBCSD datasets. migrate first loads every action
 * whose aplicacao is the SMD id. It stops with the upgrade message unless the create, edit and
 * mark-student-absences actions are all among them. It then links every loaded SMD action, not
 * only those three, to each profile outside the excluded set. Finally it collects distinct
 * cd_funcionario values from the gestaoSumarios and smdAdministrativos groups and gives each
 * matching staff member a new FUNC_SMD profile with the same actions.
 */
package migration.difpublic;

import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.api.migration.jdbc.JdbcMigration;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_csd.Accoes;
import pt.bratevex.alratro.model.data.web_csd.AccoesPerfis;
import pt.bratevex.alratro.model.data.web_csd.Perfis;
import pt.bratevex.alratro.model.rules.csd.AcessosAplicationId;
import pt.bratevex.alratro.model.rules.smd.util.AccoesSMD;

public class V11_3_9_1__migrateAddAccoesPerfisSMD implements JdbcMigration {

    public String getDescription() {
        return "Migrate adiciona ações aos perfis do smd - Gestão de Acessos";
    }

    public MigrationVersion getVersion() {
        return MigrationVersion.fromVersion("11.3.9-1");
    }

    @Override
    public void migrate(Connection conn) throws Exception {
        // The ALRATRO instance comes from the IoC registry, not from the Flyway connection, so its
        // inserts do not go through conn.
        ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
                .getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
        Query<Accoes> queryAccoes = alratroInstance.getWEBCSD().getAccoesDataSet().query();
        queryAccoes.addFilter(new Filter("aplicacao", FilterType.EQUALS, AcessosAplicationId.SMD.getId()));
        List<Accoes> accoes = queryAccoes.asList();

        String textoError = "Migrate Accoes SMD - É necessário subir a versão do ALRATRO para a versão 11.3.9-3 ou superior.";

        // With no SMD actions at all there is nothing to grant, so the migration fails here
        // instead of completing with no links.
        if (accoes.isEmpty()) {
            throw new Exception(textoError);
        }

        Accoes accaoCriar = null;
        Accoes accaoModifica = null;
        Accoes accaoMarcarFalta = null;
        // Each action code is compared with the three required AccoesSMD ids. An action matching
        // none of them stays in accoes and is still granted later, and a repeated code overwrites
        // the earlier pick.
        for (Accoes accao : accoes) {
            if (accao.getAccao().equals(AccoesSMD.CRIAR.getId())) {
                accaoCriar = accao;
            } else if (accao.getAccao().equals(AccoesSMD.EDITAR.getId())) {
                accaoModifica = accao;
            } else if (accao.getAccao().equals(AccoesSMD.MARCAR_FALTAS_ALUNOS.getId())) {
                accaoMarcarFalta = accao;
            }
        }
        
        // Example: if the SMD actions include CRIAR and EDITAR but not MARCAR_FALTAS_ALUNOS,
        // accaoMarcarFalta stays null and this throws before any insert has been made.
        if (accaoCriar == null || accaoModifica == null || accaoMarcarFalta == null) {
            throw new Exception(textoError);
        }
        
        //Adiciona as acções a todos os perfis exceto FUNC_SMD, FUNC_FUC e FUNC_RUC.
        Query<Perfis> queryPerfis = alratroInstance.getWEBCSD().getPerfisDataSet().query();
        // The excluded names go to the NOT_IN filter as one comma-separated string.
        queryPerfis.addFilter(new Filter("perfil", FilterType.NOT_IN, "FUNC_SMD,FUNC_FUC,FUNC_RUC"));
        List<Perfis> listaPerfis = queryPerfis.asList();
        
        // One AccoesPerfis row is inserted per profile and action pair, so 4 profiles and 5 SMD
        // actions give 20 links.
        for (Perfis perfil : listaPerfis) {
            for (Accoes accao : accoes) {
                AccoesPerfis accaoPerfilSMD = new AccoesPerfis();
                accaoPerfilSMD.setAccoes(accao);
                accaoPerfilSMD.setPerfis(perfil);
                alratroInstance.getWEBCSD().getAccoesPerfisDataSet().insert(accaoPerfilSMD);
            }
            
        }

        // Codes are collected as strings in a list checked with contains, so a code found in both
        // groups, or on several users, yields one FUNC_SMD profile.
        List<String> funcionariosAdded = new ArrayList<>();
        IIdentityManager identityManager = (IIdentityManager) DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
        Map<String, IDIFUser> usersGestaoSumarios = identityManager.getGroupUsers("gestaoSumarios");
        Map<String, IDIFUser> usersAdminSumarios = identityManager.getGroupUsers("smdAdministrativos");
        
        for (Map.Entry<String, IDIFUser> difUser : usersGestaoSumarios.entrySet()) {
            // Users without a cd_funcionario attribute are skipped, and codes are compared through
            // toString.
            Object codFuncObj = difUser.getValue().getAttribute("cd_funcionario");
            if (codFuncObj != null && !funcionariosAdded.contains(codFuncObj.toString())) {
                funcionariosAdded.add(codFuncObj.toString());
            }
        }

        for (Map.Entry<String, IDIFUser> difUser : usersAdminSumarios.entrySet()) {
            Object codFuncObj = difUser.getValue().getAttribute("cd_funcionario");
            if (codFuncObj != null && !funcionariosAdded.contains(codFuncObj.toString())) {
                funcionariosAdded.add(codFuncObj.toString());
            }
        }

        // A code with no matching Funcionarios record gets no profile and no links.
        for (String codeFuncionario : funcionariosAdded) {
            Perfis perfil = new Perfis();
            Funcionarios funcionario = alratroInstance.getCSP().getFuncionariosDataSet().get(codeFuncionario);

            if (funcionario != null) {
                perfil = new Perfis();
                perfil.setFuncionarios(funcionario);
                perfil.setPerfil("FUNC_SMD");

                // The action links below point to the object returned by insert, not to the one
                // built above.
                perfil = alratroInstance.getWEBCSD().getPerfisDataSet().insert(perfil);

                for (Accoes accao : accoes) {
                    AccoesPerfis accaoPerfilSMD = new AccoesPerfis();
                    accaoPerfilSMD.setAccoes(accao);
                    accaoPerfilSMD.setPerfis(perfil);
                    alratroInstance.getWEBCSD().getAccoesPerfisDataSet().insert(accaoPerfilSMD);
                }
            }
        }

    }
}
