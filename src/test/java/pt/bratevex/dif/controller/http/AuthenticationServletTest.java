/*
 * Starts the web application in an embedded Jetty server on a free port, with a temporary users
 * file and an extra IoC module binding a recording authentication interceptor. It then drives
 * sign-in, a protected page and sign-out over real HTTP requests. Requests go through get and a
 * default cookie manager, so they share one HTTP session. Setup saves the stored modules
 * configuration and the default cookie handler; teardown stops the server, restores both, clears
 * the users file property and resets the configuration prefix.
 */
package pt.bratevex.dif.controller.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppClassLoader;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/** A user of the users file signs in over HTTP, reaches a netPA page and signs out. */
class AuthenticationServletTest {

    /** Records what the sign-out hands the interceptors (011's and 014's free the user's locks there). */
    public static class RecordingInterceptor implements IDIFInterceptorAuthentication {
        /**
         * Static so the test can read what the singleton bound by RecordingModule recorded; it is
         * cleared just before sign-out so only that call is counted.
         */
        static final List<String> logouts = new ArrayList<String>();

        public void doAfterLogin(IDIFContext context) {
        }

        public void doAfterLogout(IDIFContext context) {
        }

        public void doBeforeLogin(IDIFContext context) {
        }

        public void doBeforeLogout(IDIFContext context) {
            // Records the signed-in user's id and the request's logoutparam, which the test sends
            // as true.
            logouts.add(context.getSession().getUser().getID() + " logoutparam=" + context.getRequest().getParameter("logoutparam"));
        }

        /**
         * Accepts every user, so the refusal of the wrong password below does not come from here.
         */
        public boolean validateUser(IDIFContext context, String user, String password) {
            return true;
        }
    }

    public static class RecordingModule implements IIoCModule {
        public void configure(IoCBinder binder) {
            binder.bind(IDIFInterceptorAuthentication.class, RecordingInterceptor.class).withId("recording").asSingleton();
        }
    }

    private Server server;
    private WebAppContext webApp;
    private String baseURL;
    private Properties modulesBefore;
    private CookieHandler cookiesBefore;

    @BeforeEach
    void startProgram(@TempDir Path dir) throws Exception {
        AbstractConfigurationsImpl.setGeneralPrefix("");
        // Saved so teardown can write the modules configuration back as it was.
        modulesBefore = new ConfigurationsPreferencesImpl().readConfiguration("dif2", "Modules");
        cookiesBefore = CookieHandler.getDefault();
        // A fresh cookie manager makes HttpURLConnection keep the JSESSIONID cookie between get
        // calls, so the requests form one session.
        CookieHandler.setDefault(new CookieManager());

        Path users = dir.resolve("users.properties");
        // The file defines group docentes and user signin.teacher with password certa, that group
        // and employee code 42, which the preferences checks read back.
        Files.writeString(users, "group.docentes.name=Docentes\n"
                + "user.signin.teacher.password=certa\nuser.signin.teacher.name=Rui Sousa\n"
                + "user.signin.teacher.email=rui@escola.pt\nuser.signin.teacher.groups=docentes\nuser.signin.teacher.cd_funcionario=42\n");
        System.setProperty(IdentityManagerStaticImpl.FILE_PROPERTY, users.toString());
        // the program's modules and a module binding the recording interceptor
        Files.writeString(dir.resolve("ioc-modules.txt"), RecordingModule.class.getName() + "\n");

        // Port 0 lets the system pick a free port, read back from the connector once the server
        // has started.
        server = new Server(0);
        webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // Classes load from the test's loader first, so the web app and the test share
        // IdentityManagerStaticImpl and SessionManagerImpl.
        webApp.setParentLoaderPriority(true);
        webApp.setClassLoader(new WebAppClassLoader(new URLClassLoader(new URL[] { dir.toUri().toURL() }, getClass().getClassLoader()), webApp));
        // A failure to start the web app then makes server.start() throw instead of leaving the
        // context unavailable.
        webApp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webApp);
        server.start();
        baseURL = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/cssnet/";
    }

    @AfterEach
    void stopProgram() throws Exception {
        server.stop();
        CookieHandler.setDefault(cookiesBefore);
        System.clearProperty(IdentityManagerStaticImpl.FILE_PROPERTY);
        IdentityManagerStaticImpl.getInstance().getUser("anyone"); // drops the file's users
        AbstractConfigurationsImpl.setGeneralPrefix("");
        new ConfigurationsPreferencesImpl().writeConfiguration("dif2", "Modules", modulesBefore);
    }

    private String body;

    private int get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + path).openConnection();
        // Error statuses carry their body on the error stream, which may be null, hence the check
        // below.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null)
            in.transferTo(out);
        body = out.toString(StandardCharsets.UTF_8);
        return connection.getResponseCode();
    }

    @Test
    void userOfTheFileSignsInReachesANetpaPageAndSignsOut() throws Exception {
        // ConsultaFaltasAlunos: @AccessControl of netPA's faltas service (docentes) and of the stage ("docentes,alunosLeccionamento,alunos")
        String page = "page?stage=consultafaltasalunos";
        // Before sign-in the page is refused with 403.
        assertEquals(HttpURLConnection.HTTP_FORBIDDEN, get(page));

        // A wrong password gives 401 with logged false and still no access.
        assertEquals(HttpURLConnection.HTTP_UNAUTHORIZED, get("login?username=signin.teacher&password=errada"));
        assertFalse(new JSONObject(body).getBoolean("logged"));
        assertEquals(HttpURLConnection.HTTP_FORBIDDEN, get(page));

        assertEquals(HttpURLConnection.HTTP_OK, get("login?username=signin.teacher&password=certa"));
        assertEquals("signin.teacher", new JSONObject(body).getString("user"));
        assertEquals(HttpURLConnection.HTTP_OK, get(page));

        // one session: the preferences the page built in the DIF session are the HTTP session's (038's PhotoLoader reads them there)
        String id = null;
        // The session id is taken from the cookie, and anything from the first dot on is cut so
        // the session handler's lookup gets the plain id.
        for (HttpCookie cookie: ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies())
            if (cookie.getName().equals("JSESSIONID"))
                id = cookie.getValue().replaceAll("\\..*", "");
        HttpSession httpSession = webApp.getSessionHandler().getSession(id);
        // The DIF session is looked up by the HTTP session's id, so finding the same preferences
        // object in both shows they are one session.
        IDIFSession session = SessionManagerImpl.getInstance().getSession(httpSession.getId());
        NetpaPreferences preferences = (NetpaPreferences) httpSession.getAttribute(NetpaUserPreferences.SESSION_ID);
        assertNotNull(preferences);
        assertSame(preferences, session.getAttribute(NetpaUserPreferences.SESSION_ID));
        assertEquals("42", preferences.getCodeFuncionario());
        assertTrue(preferences.isDocente());

        // Cleared so only this sign-out is recorded.
        RecordingInterceptor.logouts.clear();
        assertEquals(HttpURLConnection.HTTP_OK, get("logout?logoutparam=true"));
        assertFalse(new JSONObject(body).getBoolean("logged"));
        // The interceptor saw the user still signed in and the request's parameter before
        // sign-out.
        assertEquals(List.of("signin.teacher logoutparam=true"), RecordingInterceptor.logouts);
        assertEquals(HttpURLConnection.HTTP_FORBIDDEN, get(page));
        // Sign-out removed the preferences from the HTTP session as well.
        assertEquals(null, httpSession.getAttribute(NetpaUserPreferences.SESSION_ID));
    }
}
