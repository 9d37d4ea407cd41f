/*
 * Starts the web application in an embedded Jetty server with a users file written for the test,
 * logs in as an administrator over HTTP, and checks the alert-channel grid's JSON and its edit
 * event against rows written and read straight over JDBC. Before changing anything, the setup
 * saves the Modules preferences and the default cookie handler. The teardown puts both back,
 * clears the users-file property and stops the server, so each test leaves the JVM's global state
 * as it found it. Every request goes through one helper, which posts form data when it is given
 * one and requires HTTP 200.
 */
package pt.bratevex.alratro.entities.alerts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;

/** 004's alert-channel DAO behind 017's stage alertchannelstatus, from the started program (java:/repositoryDS of the container). */
class AlertChannelStatusTest {

    private Server server;
    private String baseURL;
    /**
     * Snapshot of the Modules configuration taken before the program starts. The teardown writes
     * it back, so the stored preferences end as they began.
     */
    private Properties modulesBefore;
    private CookieHandler cookiesBefore;

    @BeforeEach
    void startProgram(@TempDir Path dir) throws Exception {
        // The teardown sets the same empty prefix before writing back, so the read here and that
        // write address the same configuration.
        AbstractConfigurationsImpl.setGeneralPrefix("");
        modulesBefore = new ConfigurationsPreferencesImpl().readConfiguration("dif2", "Modules");
        cookiesBefore = CookieHandler.getDefault();
        // HttpURLConnection stores and sends cookies through the default handler. A fresh manager
        // keeps the session cookie from the login request for the grid and edit requests that
        // follow, and keeps it apart from any earlier test.
        CookieHandler.setDefault(new CookieManager());
        Path users = dir.resolve("users.properties");
        // One group and one user. The user's password matches the login request below, and the
        // user belongs to that group.
        Files.writeString(users, "group.Administrators.name=Administrators\n"
                + "user.alerts.admin.password=certa\nuser.alerts.admin.groups=Administrators\n");
        // Set before the server starts so the static identity manager reads this file when the web
        // app authenticates.
        System.setProperty(IdentityManagerStaticImpl.FILE_PROPERTY, users.toString());

        // Port 0 lets the OS choose a free port. The real port is read back from the connector
        // after start to build the base URL.
        server = new Server(0);
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // With parent-first loading the web app uses the test classpath's classes, so the
        // HibernateUtil and identity manager it sees are the ones this test uses.
        webApp.setParentLoaderPriority(true);
        // A failing web-app startup then throws out of start(), so the test fails here rather than
        // at the first request.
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

    /**
     * Despite its name, this sends a POST when form data is given, because setDoOutput switches
     * HttpURLConnection to POST. Any status other than 200 fails the assertion before the body is
     * read, and the body is decoded as UTF-8.
     */
    private String get(String path, String formData) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseURL + path).openConnection();
        if (formData != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(formData.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Always targets alert 9401 on channel 94 with dates in day-month-year form. The JSON goes
     * URL-encoded as the single form field json to the same ajax event that answers the grid.
     */
    private String edit(String status) throws Exception {
        String json = new JSONObject().put("alertId", "9401").put("channelId", "94").put("status", status)
                .put("startDate", "01-02-2025").put("endDate", "28-02-2025").toString();
        return get("ajax?stage=alertchannelstatus&_event=alertChannels", "json=" + URLEncoder.encode(json, StandardCharsets.UTF_8));
    }

    @Test
    void administratorListsTheAlertChannelsAndEditsOne() throws Exception {
        // The JDBC URL is the one HibernateUtil gives the program, so the rows inserted here are
        // the ones the stage reads.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute("INSERT INTO MESSAGES.CHANNELS (CHANNELID, NAME, STATUS) VALUES ('94', 'SMS', TRUE)");
            // Alert 9402 goes in first, yet the grid is expected to list 9401 first.
            sql.execute("INSERT INTO MESSAGES.ALERTS (ALERTID, NAME) VALUES ('9402', 'Propina em atraso'), ('9401', 'Nota lançada')");
            sql.execute("INSERT INTO MESSAGES.ALERTSCHANNELS (ALERTID, CHANNELID, STARTDATE, ENDDATE, STATUS) VALUES"
                    + " ('9402', '94', TIMESTAMP '2024-01-05 10:30:00', TIMESTAMP '2024-12-31 00:00:00', TRUE),"
                    + " ('9401', '94', TIMESTAMP '2023-02-01 00:00:00', TIMESTAMP '2023-03-01 00:00:00', TRUE)");

            get("login?username=alerts.admin&password=certa", null);
            // Without form data this is a GET. It is answered as the logged-in administrator
            // because the cookie from the login call is sent with it.
            JSONObject grid = new JSONObject(get("ajax?stage=alertchannelstatus&_event=alertChannels", null));
            JSONArray records = grid.getJSONArray("records");
            assertEquals(2, grid.getInt("total"));
            assertEquals("9401", records.getJSONObject(0).getString("id"));
            assertEquals("Nota lançada", records.getJSONObject(0).getString("alertName"));
            assertEquals("SMS", records.getJSONObject(0).getString("channelName"));
            // The second record is alert 9402. Its timestamps are expected back as day-month-year
            // strings with the time of day dropped.
            assertEquals("05-01-2024", records.getJSONObject(1).getString("startDate"));
            assertEquals("31-12-2024", records.getJSONObject(1).getString("endDate"));

            edit("x"); // neither "true" nor "false": nothing changes
            // The status is still true after the edit with "x".
            ResultSet row = sql.executeQuery("SELECT STATUS, STARTDATE FROM MESSAGES.ALERTSCHANNELS WHERE ALERTID = '9401'");
            row.next();
            assertTrue(row.getBoolean(1));
            // A status of "false" clears the flag and also stores both dates from the JSON.
            // java.sql.Date.toString gives them back in year-month-day form.
            edit("false");
            row = sql.executeQuery("SELECT STATUS, STARTDATE, ENDDATE FROM MESSAGES.ALERTSCHANNELS WHERE ALERTID = '9401'");
            row.next();
            assertFalse(row.getBoolean(1));
            assertEquals("2025-02-01", row.getDate(2).toString());
            assertEquals("2025-02-28", row.getDate(3).toString());
        }
    }
}
