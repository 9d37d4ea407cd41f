/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.passwordrecovery.PasswordRecoveryStage. */
package pt.bratevex.dif.presentation.entities.system.passwordrecovery;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class PasswordRecoveryStage implements IStageInstance {
    /** The context of the request being served, injected by the controller. */
    @Context
    protected IDIFContext context;

    /** The e-mail the password recovery was asked for. */
    @Parameter
    protected String passwordRecoveryEmail;

    /** The stage's messages, by id, in the user's language. */
    @InjectMessages
    protected Map<String, String> stageMessages;

    /** Keeps in the session ("UserAccountsForEmail") the accounts whose e-mail is the one the recovery was asked for. */
    @Execute
    public void findUserAccountsForEmail() throws IdentityManagerException {
        if (passwordRecoveryEmail == null || passwordRecoveryEmail.trim().isEmpty() || context.getSession() == null)
            return;
        IIdentityManager identityManager = DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
        if (identityManager == null)
            identityManager = IdentityManagerStaticImpl.getInstance();
        Set<IDIFUser> accounts = new LinkedHashSet<IDIFUser>();
        for (IDIFUser user : identityManager.getAllUsers())
            if (passwordRecoveryEmail.trim().equalsIgnoreCase(user.getEmail()))
                accounts.add(user);
        context.getSession().addAttribute("UserAccountsForEmail", accounts);
    }
}
