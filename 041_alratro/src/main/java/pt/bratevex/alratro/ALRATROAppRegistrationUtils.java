package pt.bratevex.alratro;

import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.managers.impl.RegistrationManagerImpl;
import pt.bratevex.dif.exception.manager.RegistrationManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.logging.DIFLogger;

/**
 * Registration of the ALRATRO web applications that depend on a back office module: a web application is only
 * registered when the back office module it belongs to is registered. The registration itself is the framework's
 * registration (licence) manager's: this class makes no key and registers nothing on its own.
 */
public class ALRATROAppRegistrationUtils {

    /**
     * @param moduleCode
     *            the code of the back office module (e.g. "CSD")
     * @return true when the framework's registration manager has the back office module registered
     */
    public static boolean isAppBORegistada(String moduleCode) {
        IRegistrationManager registrationManager = DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class);
        // With no manager bound in the IoC registry a new RegistrationManagerImpl answers, so the
        // check still works.
        if (registrationManager == null)
            registrationManager = new RegistrationManagerImpl();

        // The answer rests wholly on the registration manager; this class keeps no state.
        return registrationManager.isApplicationRegistered(moduleCode);
    }

    /**
     * Checks the web application against the registration of its back office module. When the module is not
     * registered nothing is done (the application stays unregistered). When it is registered and the application is
     * not, the application must be registered with its own key in the registration manager, which is logged.
     *
     * @param moduleCode
     *            the code of the back office module (e.g. "CSD")
     * @param applicationID
     *            the id of the web application that depends on the module (e.g. "csdnet")
     * @throws RegistrationManagerException
     */
    public static void autoRegistoSeAppBORegistada(String moduleCode, String applicationID) throws RegistrationManagerException {
        // Return early: with the module unregistered nothing is checked or logged.
        if (!isAppBORegistada(moduleCode))
            return;

        IRegistrationManager registrationManager = DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class);
        // Here no fallback manager is made: with none bound nothing is checked or logged. This
        // method only warns; it registers nothing.
        if (registrationManager != null && !registrationManager.isApplicationRegistered(applicationID))
            DIFLogger.getLogger().warn("[ALRATRO] The back office module " + moduleCode + " is registered but the application "
                    + applicationID + " is not: register it in the registration manager");
    }
}
