/*
 * Starts the program once by calling the startup listener directly, then checks the entity tree
 * held by the DEM manager. Every service must have an application and every stage a service.
 * Stages of applications that are not registered must get a refusal message from the dispatcher.
 * The settings snapshot is taken before the listener runs and restored after all tests.
 */
package pt.bratevex.dif.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContextEvent;

import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

/** The applications and services the stages and services of the started program name are registered. */
class EntityParentsTest {

    private static ModulesSettingsSnapshot settings;
    private static IDEMManager demManager;

    @BeforeAll
    static void startProgram() throws Exception {
        settings = new ModulesSettingsSnapshot();
        // The snapshot is taken first so the settings the listener writes can be put back.
        new DIFWebAppStartupCSSImpl().contextInitialized(new ServletContextEvent(new ServletContextHandler().getServletContext()));
        demManager = DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
    }

    @AfterAll
    static void restoreSettings() throws Exception {
        settings.restore();
    }

    @Test
    void noEntityOfTheStartedProgramLacksItsParent() {
        // Every orphan is collected instead of failing on the first, so one failing run lists them
        // all.
        List<String> orphans = new ArrayList<String>();
        for (IService service : demManager.getServices().values())
            if (service.getApplication() == null)
                orphans.add("service " + service.getID());
        for (IStage stage : demManager.getStages().values())
            if (stage.getService() == null)
                orphans.add("stage " + stage.getID());
        // Comparing with an empty list shows every orphan name in the failure message.
        assertEquals(List.of(), orphans);
    }

    @Test
    void stageOfARegistrableApplicationThroughItsNewServiceIsRefusedWhileUnregistered() {
        IStage republicarFucs = demManager.getStage("republicarfucs");
        // The chain from stage to service to application is checked first, so the refusal below is
        // known to concern the fuc application.
        assertEquals("fuc", republicarFucs.getService().getApplication().getID());
        // getRefusal returns the message for a stage that may not run in the given session, and
        // csdhome is refused the same way under csd.
        assertEquals("The application fuc is not registered", StageDispatcherServlet.getRefusal(republicarFucs, new DIFSession("staff")));
        assertEquals("The application csd is not registered", StageDispatcherServlet.getRefusal(demManager.getStage("csdhome"), new DIFSession("staff")));
    }
}
