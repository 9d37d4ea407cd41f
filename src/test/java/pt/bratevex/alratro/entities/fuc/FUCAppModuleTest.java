/*
 * Starts the framework before each test and stops the job scheduler after it, so no scheduled job
 * outlives its test. One test looks up, in the IoC registry, the bindings made at start. The other
 * logs a teacher in, creates FUC and LND locks for that teacher and for someone else, and logs out
 * with a logout parameter. It then checks which locks the sign-out interceptors removed.
 */
package pt.bratevex.alratro.entities.fuc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.fuc.authentication.FUCAuthenticationSSOImpl;
import pt.bratevex.alratro.entities.lnd.authentication.LNDAuthenticationSSOImpl;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerData;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerPool;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerData;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.dif.controller.interfaces.IAuthenticationPlugin;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.alratro.sanitycheck.tests.fuc.CheckFUCTemplatesGeradores;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.utils.ioc.IIoCRegistry;

/** 011's FUCAppModule and 014's LNDAppModule as the started program installs them: their sign-out interceptors free the user's locks. */
class FUCAppModuleTest {

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // initialize starts the scheduler on every run, so it is stopped here after each test.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void startBindsThePluginAndTheSanityChecksWhichFindTheTemplates() {
        IIoCRegistry registry = DIFIoCRegistry.getRegistry();
        // Each implementation is looked up by its interface and binding id, and the assertions
        // check the concrete class bound under it.
        assertInstanceOf(FUCAuthenticationSSOImpl.class, registry.getImplementation(IAuthenticationPlugin.class, "FUCAuthenticationSSO"));
        // LNDAuthenticationSSOImpl is expected as an interceptor dispatcher, not as an
        // authentication plugin.
        assertInstanceOf(LNDAuthenticationSSOImpl.class, registry.getImplementation(IDIFInterceptorDispatcher.class, "LNDAuthenticationSSO"));
        assertNotNull(registry.getImplementation(ISanityCheckTestSuite.class, "FUCContentManager"));
        // the four generator templates are on the class path
        assertEquals(ExecutionResult.PASSED, ((CheckFUCTemplatesGeradores) registry.getImplementation(ISanityCheckTestSuite.class,
                "FUCTemplatesGeradores")).testExistenciaTemplatesGeradores().getExecutionResult());
    }

    @Test
    void signOutWithLogoutParamFreesThatTeachersLocksOnly() throws Exception {
        DIFUserImpl user = new DIFUserImpl("fuc.docente", "Docente", "docente@escola.pt", "pw");
        // Attribute cd_funcionario "501" is the number that matches the teacher's locks below.
        user.setAttribute("cd_funcionario", "501");
        user.addToGroup(NetpaGroups.DOCENTES);
        IdentityManagerStaticImpl.getInstance().addUser(user);
        // The request carries "logoutparam" = "true", and the session id "fuc-signout" matches the
        // session stored in this teacher's locks.
        DIFContext context = new DIFContext(new DIFRequest("listafucs", Map.<String, Object>of("logoutparam", "true")),
                SessionManagerImpl.getInstance().getSession("fuc-signout"));
        SessionManagerImpl.getInstance().logIn(context, "fuc.docente", "pw");

        // Lock 71 belongs to employee 501 in session "fuc-signout"; lock 72 belongs to employee
        // 502 in session "other" and must survive.
        FUCLockerPool.createOrUpdateLocker(new FUCLockerData("201920", 1L, 71L, 501L, "fuc-signout", "Docente"));
        FUCLockerPool.createOrUpdateLocker(new FUCLockerData("201920", 1L, 72L, 502L, "other", "Outro"));
        LNDLockerPool.createOrUpdateLocker(new LNDLockerData(9501L, 501L, "fuc-signout", "Docente"));
        // Logging out runs the sign-out interceptors, which are expected to drop both the FUC lock
        // and the LND lock of employee 501.
        SessionManagerImpl.getInstance().logOut(context);

        assertNull(FUCLockerPool.getLockerData("201920", 1L, 71L));
        assertNotNull(FUCLockerPool.getLockerData("201920", 1L, 72L));
        assertNull(LNDLockerPool.getLockerData(9501L));
    }
}
