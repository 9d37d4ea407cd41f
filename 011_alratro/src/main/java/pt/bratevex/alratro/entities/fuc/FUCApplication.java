/*
 * At start-up of the fuc application, checks that the identity manager holds the docentes and
 * funcionariosAdministrativos groups, and only if both exist does it create the rule group
 * instances the application uses. The work runs only when the fuc application is registered. A
 * missing group is reported to standard error and stops initialization with an exception before
 * any rules are built.
 */
package pt.bratevex.alratro.entities.fuc;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.FUCCMSRules;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@ApplicationDefinition(id = "fuc", name = "FUC - Ficha de Unidade Curricular", provider = "bratevex")
@Registrable
public class FUCApplication {

    /**
     * Looked up once, when the class is initialized, so the IoC registry must already provide an
     * IIdentityManager at that point.
     */
    private static IIdentityManager identityManager = (IIdentityManager) DIFIoCRegistry.getRegistry()
            .getImplementation(IIdentityManager.class);

    @Init
    public void init() throws MissingContextException, RuleGroupException, TooManyContextParamsException,
            ALRATROException, IdentityManagerException, NetpaUserPreferencesException {

        StringBuffer message = new StringBuffer();
        // When fuc is not registered, init returns without checking groups or building rules.
        boolean fucRegistered = DEMRegistryImpl.getRegistry().getApplication("fuc").isRegistered();
        if (fucRegistered) {
            // Each missing group adds its own line, so a single failure can report both groups.
            if (identityManager.getGroup("docentes") == null) {
                message.append("Não foi possivel carregar o grupo docentes!\n");
            }

            if (identityManager.getGroup("funcionariosAdministrativos") == null) {
                message.append("Não foi possivel carregar o grupo funcionariosAdministrativos!\n");
            }

            if (message.length() > 0) {

                // The banner of hash lines goes only to the console copy, while the exception
                // carries the bare message.
                StringBuffer error = new StringBuffer(message.toString());
                error.insert(0, "\n#######################################################\n");
                error.append("#######################################################\n");
                System.err.print(error);
                throw new NetpaUserPreferencesException(message.toString());
            }

            // This one instance is passed to both the configuration and ficha rule getters below.
            ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
                    .getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
            IRulesManager rulesManager = (IRulesManager) DIFIoCRegistry.getRegistry()
                    .getImplementation(IRulesManager.class);
            // All three rule groups are obtained with docentes as their context parameter, and
            // their return values are discarded.
            rulesManager.getRuleGroupInstance(FUCCMSRules.class, new Object[] { "docentes" });
            ConfiguracaoRules.getInstance(alratroInstance, "docentes");
            FichaRules.getInstance(alratroInstance, "docentes");
            alratroInstance.getSession();

        }
    }
}
