/*
 * Checks the web application's startup listener in two ways. One test starts the webapp in an
 * embedded Jetty server, then inspects the IoC registry and the header and footer stages it
 * registered. The other calls contextInitialized directly with an identity manager already
 * configured. Startup writes the ("dif2", "Modules") settings, so each test runs between a
 * ModulesSettingsSnapshot taken before it and restored after it.
 */
package pt.bratevex.dif.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import javax.servlet.ServletContextEvent;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.business.RGPDCSSnetApplication;
import pt.bratevex.alratro.entities.system.CSSFooter;
import pt.bratevex.alratro.entities.system.CSSHeader;
import pt.bratevex.alratro.ioc.CSSnetApplicationConfigurations;
import pt.bratevex.dif.centralauth.impl.CSSnetCentralAuthenticationUserManagement;
import pt.bratevex.dif.centralauth.interfaces.ICentralAuthenticationUserManagement;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.features.IDIFFeatureAlternativeAuthentication;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.remoteauth.impl.NetpaAcademicPortalRemoteAuth;
import pt.bratevex.dif.rgpd.api.IRGPDApplicationSpecific;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.ioc.IIoCRegistry;

class DIFWebAppStartupCSSImplTest {

    /**
     * A fresh snapshot is taken for each test in keepSettings and put back in restoreSettings.
     */
    private ModulesSettingsSnapshot settings;

    @BeforeEach
    void keepSettings() throws Exception {
        settings = new ModulesSettingsSnapshot();
    }

    @AfterEach
    void restoreSettings() throws Exception {
        settings.restore();
    }

    @Test
    void containerStartsTheProgramThroughTheListener() throws Exception {
        // Port 0 lets the system choose a free port, so the server does not clash with a fixed
        // one.
        Server server = new Server(0);
        // The webapp directory is resolved relative to the working directory, and /cssnet is the
        // context path.
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // Parent-first loading makes the webapp use the test's own classes, so the static
        // DIFIoCRegistry read below is the one the listener filled.
        webApp.setParentLoaderPriority(true);
        // A failing listener then makes server.start() throw, so a startup error fails the test
        // with its cause instead of leaving the context unavailable.
        webApp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webApp);
        server.start();
        try {
            assertTrue(webApp.isAvailable());

            IIoCRegistry registry = DIFIoCRegistry.getRegistry();
            // The first check is the default implementation of the interface. The next ones look
            // up named implementations under Netpa, cssnet and the class's simple name.
            assertInstanceOf(CSSnetApplicationConfigurations.class, registry.getImplementation(IApplicationConfiguration.class));
            assertInstanceOf(NetpaAcademicPortalRemoteAuth.class, registry.getImplementation(IDIFFeatureAlternativeAuthentication.class, "Netpa"));
            assertInstanceOf(RGPDCSSnetApplication.class, registry.getImplementation(IRGPDApplicationSpecific.class, "cssnet"));
            assertInstanceOf(CSSnetCentralAuthenticationUserManagement.class, registry.getImplementation(
                    ICentralAuthenticationUserManagement.class, CSSnetCentralAuthenticationUserManagement.class.getSimpleName()));

            IDEMManager demManager = registry.getImplementation(IDEMManager.class);
            // The customheader and customfooter stage IDs must resolve to the CSS header and
            // footer classes, compared by name through getOriginalClassName.
            assertEquals(CSSHeader.class.getName(), demManager.getStage("customheader").getOriginalClassName());
            assertEquals(CSSFooter.class.getName(), demManager.getStage("customfooter").getOriginalClassName());
        } finally {
            // The stop sits in finally so the server stops and frees its port even when an
            // assertion fails.
            server.stop();
        }
    }

    @Test
    void configuredIdentityManagerIsNotOverwritten() throws Exception {
        ConfigurationsPreferencesImpl config = new ConfigurationsPreferencesImpl();
        // The test reads the current Modules properties, sets the identity manager key to Database
        // and writes them back before startup runs.
        Properties modules = config.readConfiguration("dif2", "Modules");
        modules.setProperty(IIdentityManager.class.getCanonicalName(), "Database");
        config.writeConfiguration("dif2", "Modules", modules);

        // A ServletContextHandler supplies a servlet context without any running server, which is
        // enough to call the listener directly.
        new DIFWebAppStartupCSSImpl().contextInitialized(new ServletContextEvent(new ServletContextHandler().getServletContext()));

        // Startup must leave the value already configured untouched, and the snapshot puts the
        // settings back afterwards.
        assertEquals("Database", config.readConfiguration("dif2", "Modules").getProperty(IIdentityManager.class.getCanonicalName()));
    }
}
