/*
 * Starts the 041_alratro web application in an embedded Jetty server and checks over HTTP which
 * photo the PhotoLoader servlet answers to each kind of signed-in user. startProgram writes a
 * users file (a student, a staff member and a candidate) and inserts individuals, students, staff,
 * candidates and photos with ids 90381 to 90384; stopProgram puts all of it back. Each test signs
 * in through signIn, which logs out first, so a session never carries over between tests. A
 * granted photo is compared as text with the expected bytes, and a refusal must answer the
 * placeholder PNG.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import model.AlratroNetDataUtil;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.rgpd.api.RGPDManager;

/** 038's PhotoLoader, from the program's start: each user's photo by its access rules, else the placeholder. */
class PhotoLoaderTest {

    private static Server server;
    private static String baseURL;
    /**
     * Holds the default handler found at start. stopProgram restores it, so other tests in the
     * same JVM keep their own.
     */
    private static CookieHandler cookiesBefore;
    /**
     * Every refused or unresolved photo request is expected to answer exactly these bytes, with
     * status 200.
     */
    private static byte[] placeholder;

    @BeforeAll
    static void startProgram() throws Exception {
        Path users = Files.createTempFile("photo-users", ".properties");
        // Keys take the form user.<name>.<property>. ana is student 1 of course 9038, rui is staff
        // member 9038, and cat is candidate 9038 of lectivo 203839. These codes match the rows
        // inserted below.
        Files.writeString(users, "user.photo.ana.password=a\nuser.photo.ana.groups=alunos\nuser.photo.ana.cd_aluno=1\nuser.photo.ana.cd_curso=9038\n"
                + "user.photo.rui.password=r\nuser.photo.rui.groups=funcionarios\nuser.photo.rui.cd_funcionario=9038\n"
                + "user.photo.cat.password=c\nuser.photo.cat.groups=candidatos\nuser.photo.cat.cd_candidato=9038\nuser.photo.cat.cd_lectivo=203839\n");
        // Set before the server starts, so signing in inside the webapp reads this file.
        System.setProperty(IdentityManagerStaticImpl.FILE_PROPERTY, users.toString());
        try (Connection c = AlratroNetDataUtil.getAlratroConnection(); Statement s = c.createStatement()) {
            // 90382 is a second student of course 9038 who has no login. The tests use that record
            // as another person's photo.
            s.execute("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME) VALUES (90381, 'Ana'), (90382, 'Bruno'), (90383, 'Rui'), (90384, 'Cat')");
            s.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO) VALUES (9038, 1, 90381, 90381), (9038, 2, 90382, 90382)");
            s.execute("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) VALUES (9038, 90383)");
            s.execute("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_INDIVIDUO) VALUES ('203839', 9038, 90384)");
            // 90381 has two photos, in states 'V' and 'P'. The request with pending=1 must answer
            // the second one, and the plain request the first.
            s.execute("INSERT INTO ALRATRO.T_FOTOGRAFIAS (ID, ESTADO, FOTOGRAFIA) VALUES (90381, 'V', X'414E41'), (90381, 'P', X'504E44'), "
                    + "(90382, 'V', X'42524E'), (90383, 'V', X'525549'), (90384, 'V', X'434154')");
        }
        // The path is relative, so the run must start in the directory that holds 041_alratro.
        placeholder = Files.readAllBytes(Path.of("041_alratro/src/main/webapp/img/photo_perfil.png"));
        cookiesBefore = CookieHandler.getDefault();
        // HttpURLConnection uses the default CookieHandler. The session cookie set by login is
        // therefore sent on later requests; without it, every request would be anonymous.
        CookieHandler.setDefault(new CookieManager());
        // Port 0 takes any free port. The real port is read from the connector only after start.
        server = new Server(0);
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // Classes are looked up on the test class path first, so the webapp uses the same
        // IdentityManagerStaticImpl and RGPDManager that the tests call.
        webApp.setParentLoaderPriority(true);
        server.setHandler(webApp);
        server.start();
        baseURL = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/cssnet/";
    }

    @AfterAll
    static void stopProgram() throws Exception {
        server.stop();
        CookieHandler.setDefault(cookiesBefore);
        System.clearProperty(IdentityManagerStaticImpl.FILE_PROPERTY);
        IdentityManagerStaticImpl.getInstance().getUser("anyone"); // drops the file's users
        // Child rows are deleted before T_INDIVIDUO, the reverse of the insert order.
        try (Connection c = AlratroNetDataUtil.getAlratroConnection(); Statement s = c.createStatement()) {
            s.execute("DELETE FROM CSE.T_ALUNOS WHERE CD_CURSO = 9038");
            s.execute("DELETE FROM CSP.T_FUNCIONARIOS WHERE CD_FUNCIONARIO = 9038");
            s.execute("DELETE FROM CSS.T_CANDIDATOS WHERE CD_CANDIDATO = 9038");
            s.execute("DELETE FROM ALRATRO.T_FOTOGRAFIAS WHERE ID BETWEEN 90381 AND 90384");
            s.execute("DELETE FROM ALRATRO.T_INDIVIDUO WHERE ID_INDIVIDUO BETWEEN 90381 AND 90384");
        }
    }

    /**
     * The status must be 200 for every path, with the path as the failure message. A refusal is
     * therefore expected as a normal answer with the placeholder body, not as an error status.
     */
    private static byte[] get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + path).openConnection();
        // Makes the profile stage in signIn answer JSON that can be parsed.
        connection.setRequestProperty("Accept", "application/json");
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode(), path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    private static String text(String path) throws Exception {
        return new String(get(path), StandardCharsets.UTF_8);
    }

    /** Signs the user in and opens its profile (the page that links its photo and keeps its preferences); answers the profile. */
    private static JSONObject signIn(String user, String password) throws Exception {
        get("logout");
        get("login?username=" + user + "&password=" + password);
        // The profile's results. The candidate test reads photoUrl from them.
        return new JSONObject(text("page?stage=perfilhomedisplay")).getJSONObject("results");
    }

    @Test
    void studentSeesOwnPhotoAndPendingOnly() throws Exception {
        signIn("photo.ana", "a");
        assertEquals("ANA", text("PhotoLoader?codAluno=1&codCurso=9038"));
        // The pending=1 parameter switches to the photo in state 'P' of the same student.
        assertEquals("PND", text("PhotoLoader?codAluno=1&codCurso=9038&pending=1"));
        // Another student of the same course, 90382, stays hidden from a student.
        assertArrayEquals(placeholder, get("PhotoLoader?codAluno=2&codCurso=9038"));
        // Code 9038 belongs to staff member 90383, but a student asking by codFuncionario still
        // gets the placeholder.
        assertArrayEquals(placeholder, get("PhotoLoader?codFuncionario=9038"));
        // A file parameter with a parent-directory path gives the placeholder, not a file read.
        assertArrayEquals(placeholder, get("PhotoLoader?file=../x"));
    }

    @Test
    void staffSeesOwnPhotoAndAStudentsOnlyWithConsent() throws Exception {
        signIn("photo.rui", "r");
        assertEquals("RUI", text("PhotoLoader?codFuncionario=9038"));
        assertArrayEquals(placeholder, get("PhotoLoader?codAluno=2&codCurso=9038"));
        // Consent is stored for individual 90382 under alunosShowPersonalContactsToBO. Only after
        // it does the same request return that student's photo. The consent stays for the rest of
        // the run.
        RGPDManager.getInstance().setUserConsent("90382", "alunosShowPersonalContactsToBO", true);
        assertEquals("BRN", text("PhotoLoader?codAluno=2&codCurso=9038"));
    }

    @Test
    void staffIsRefusedAStudentsPhotoUnderAnotherPersonsConsent() throws Exception {
        signIn("photo.rui", "r");
        RGPDManager.getInstance().setUserConsent("90384", "alunosShowPersonalContactsToBO", true);
        // The consent belongs to 90384, the candidate, while student 1 of course 9038 is 90381.
        // Naming a consenting idIndividuo in the request must not unlock someone else's photo.
        assertArrayEquals(placeholder, get("PhotoLoader?codAluno=1&codCurso=9038&idIndividuo=90384"));
    }

    @Test
    void candidateSeesOwnPhotoThroughTheProfileLink() throws Exception {
        String photoUrl = signIn("photo.cat", "c").getString("photoUrl");
        // The profile builds the link from the candidate's cd_candidato and cd_lectivo, as given
        // in the users file.
        assertEquals("PhotoLoader?codCandidato=9038&codLectivo=203839", photoUrl);
        assertEquals("CAT", text(photoUrl));
    }
}
