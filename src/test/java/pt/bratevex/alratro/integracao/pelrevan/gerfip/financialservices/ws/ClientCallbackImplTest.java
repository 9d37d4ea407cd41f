/*
 * Starts Jetty on a free port serving the web application from its source folder under /cssnet,
 * then drives the callback services two ways: SOAP envelopes posted over HTTP to the published
 * endpoints, and direct calls on ClientCallbackImpl and FullIfcrCallbackImpl. Effects are checked
 * in the process table, its history table, the external number columns of the client tables and
 * the framework's error log. Posted calls return at once, so their handling is awaited by polling
 * for up to ten seconds. Each test saves the "Modules" configuration before starting the server
 * and writes it back after stopping it.
 */
package pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pelrevan.gerfip.financialservices.callback.client.CreateClientResult;
import pelrevan.gerfip.financialservices.callback.ifcr.IfcrCallbackInput;
import pelrevan.gerfip.financialservices.callback.ifcr.Messages;
import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.utils.logging.ErrorLogManagerImpl;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;

/** GERFIP's callbacks (client creation, income order), published by the web application (WEB-INF/sun-jaxws.xml) and answered by ClientCallbackImpl. */
class ClientCallbackImplTest {

    /**
     * A new server per test, stopped in stopProgram().
     */
    private Server server;
    /**
     * Base address ending in "/ws/"; post() appends the service name to it.
     */
    private String endpoint;
    /**
     * Snapshot of the "Modules" configuration, written back after each test.
     */
    private Properties modulesBefore;

    @BeforeEach
    void startProgram() throws Exception {
        // The prefix is set before reading so the snapshot and the write in stopProgram() use the
        // same prefix.
        AbstractConfigurationsImpl.setGeneralPrefix("");
        modulesBefore = new ConfigurationsPreferencesImpl().readConfiguration("dif2", "Modules");
        // Port 0 lets the system choose a free port, read back from the connector below.
        server = new Server(0);
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // With parent-first class loading, the web application and the test share the same classes
        // and singletons, so the error log manager and configuration the tests read are the ones
        // the application uses.
        webApp.setParentLoaderPriority(true);
        // A failed web application startup makes start() throw, instead of the tests running
        // against an unavailable application.
        webApp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webApp);
        server.start();
        endpoint = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/cssnet/ws/";
    }

    @AfterEach
    void stopProgram() throws Exception {
        server.stop();
        AbstractConfigurationsImpl.setGeneralPrefix("");
        new ConfigurationsPreferencesImpl().writeConfiguration("dif2", "Modules", modulesBefore);
    }

    @Test
    void publishesTheCallbackAndHandsTheResultToTheImplementation() throws Exception {
        // Fetching the WSDL proves the service is published and that its description names the
        // operation.
        HttpURLConnection wsdl = (HttpURLConnection) new URL(endpoint + "ClientCallback?wsdl").openConnection();
        assertEquals(HttpURLConnection.HTTP_OK, wsdl.getResponseCode());
        String description = new String(wsdl.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(description.contains("SaveCreateClientResult"), description);

        // a failed creation for student 7 (the fields are unqualified: the package's @XmlSchema sets no elementFormDefault);
        // the implementation reports it in the error log
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:c=\"urn:pelrevan.gerfip.clients.v1\">"
                + "<soapenv:Body><c:CreateClientResult><CorrelationId>A7</CorrelationId><ResultStatus>0</ResultStatus>"
                + "</c:CreateClientResult></soapenv:Body></soapenv:Envelope>";
        // 202 means the one-way call was accepted; its handling may finish later, hence the
        // polling below.
        assertEquals(202, post("ClientCallback", "SaveCreateClientResult", envelope));

        ErrorLogManagerImpl errors = (ErrorLogManagerImpl) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
        // Polls every 50 ms until the entry appears or ten seconds pass; the assertion after the
        // loop then fails with the full log.
        long until = System.currentTimeMillis() + 10000;
        while (errors.getEntries().stream().noneMatch(e -> e.contains("ClientCallbackImpl.saveCreateClientResult()")) && System.currentTimeMillis() < until)
            Thread.sleep(50);
        assertTrue(errors.getEntries().stream().anyMatch(e -> e.contains("ClientCallbackImpl.saveCreateClientResult()")), errors.getEntries().toString());
    }

    @Test
    void incomeOrderProcessedMarksTheProcessAndKeepsItsHistory() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            // Process 9901 starts in state 'AR' with the REFERENCE_ID that the envelope sends as
            // its CorrelationId.
            sql.execute("INSERT INTO CXA.T_PROCESSOS_INT (ID, ID_CONFIG_PROC_INT, ESTADO, REFERENCE_ID, TIPO_DOC, AMBITO) VALUES (9901, 2, 'AR', 'ifcr-9901', 'F', 'C')");
            String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:i=\"urn:pelrevan.gerfip.ifcr.v2\">"
                    + "<soapenv:Body><i:IfcrCallbackInput><CorrelationId>ifcr-9901</CorrelationId><ResultStatus>1</ResultStatus>"
                    + "<IncomeOrdersResult/></i:IfcrCallbackInput></soapenv:Body></soapenv:Envelope>";
            assertEquals(202, post("FullIfcrCallback", "SaveIfcrProcessResult", envelope));
            long until = System.currentTimeMillis() + 10000;
            // Long.valueOf(9901).equals(...) compares Long with Long and stays false rather than
            // failing when a process id is null.
            while (HistProcessosInt.getDataSetInstance().query().equals("estado", "P").asList().stream().noneMatch(h -> Long.valueOf(9901).equals(h.getProcessosInt().getId()))
                    && System.currentTimeMillis() < until)
                Thread.sleep(50);
            assertTrue(HistProcessosInt.getDataSetInstance().query().equals("estado", "P").asList().stream().anyMatch(h -> Long.valueOf(9901).equals(h.getProcessosInt().getId())));
            // Besides the history row, the process row itself must now be in state 'P'.
            ResultSet row = sql.executeQuery("SELECT ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID = 9901");
            assertTrue(row.next());
            assertEquals("P", row.getString(1));
        }
    }

    @Test
    void callbacksApplyEachStatusToTheirProcessAndClient() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            // Three processes with configuration 2 receive the income order callbacks by i0, i2
            // and iu; three with configuration 3 receive the client callbacks by a letter prefix
            // and their number.
            sql.execute("INSERT INTO CXA.T_PROCESSOS_INT (ID, ID_CONFIG_PROC_INT, ESTADO, REFERENCE_ID) VALUES (9910, 2, 'AR', 'i0'), (9911, 2, 'AR', 'i2'),"
                    + " (9912, 2, 'AR', 'iu'), (9913, 3, 'AR', 'A9913'), (9914, 3, 'AR', 'C9914'), (9915, 3, 'AR', 'E9915')");
            // A student, a candidate and an entity whose ids match the digits after A, C and E,
            // each expected to receive the client id 77.
            sql.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO) VALUES (99, 9913, 9913)");
            sql.execute("INSERT INTO CSS.T_CANDIDATOS (CD_LECTIVO, CD_CANDIDATO, ID_CANDIDATO) VALUES ('209913', 9914, 9914)");
            sql.execute("INSERT INTO CXA.T_TBENTIDADES (CD_ENTIDAD) VALUES (9915)");
            // Direct calls, with no HTTP, so the results are asserted right after without polling.
            ifcr("i0", 0, null);
            ifcr("i2", 2, null);
            ifcr("iu", 0, "O campo de número de referência (AssignmentNumber) não é único"); // already sent: processed
            // No process has this reference; the error log entry checked at the end must name it.
            ifcr("unknown", 1, null);
            for (String id : new String[] { "A9913", "C9914", "E9915" }) {
                CreateClientResult result = new CreateClientResult();
                result.setCorrelationId(id);
                result.setResultStatus(1);
                result.setClientId("77");
                new ClientCallbackImpl().saveCreateClientResult(result);
            }
            // CAST to INT gives IDs such as "9910" without decimals; the expected states are
            // status 0 to F, status 2 left at AR, status 0 with the non-unique message to P, and
            // client status 1 to P.
            assertEquals("9910F 9911AR 9912P 9913P 9914P 9915P", text(sql, "SELECT CAST(ID AS INT) || ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID BETWEEN 9910 AND 9915"));
            // The history table holds the same states, including 'AR' for 9911.
            assertEquals("9910F 9911AR 9912P 9913P 9914P 9915P", text(sql, "SELECT CAST(ID_PROCESSOS_INT AS INT) || ESTADO FROM CXA.T_HIST_PROCESSOS_INT WHERE ID_PROCESSOS_INT BETWEEN 9910 AND 9915"));
            // UNION ALL keeps all three equal values, which a plain UNION would merge into one.
            assertEquals("77 77 77", text(sql, "SELECT NR_EXTERNO FROM CSE.T_ALUNOS WHERE ID_ALUNO = 9913 UNION ALL SELECT NR_EXTERNO FROM CSS.T_CANDIDATOS WHERE ID_CANDIDATO = 9914"
                    + " UNION ALL SELECT NR_EXTERNO FROM CXA.T_TBENTIDADES WHERE CD_ENTIDAD = 9915"));
            ErrorLogManagerImpl errors = (ErrorLogManagerImpl) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
            assertTrue(errors.getEntries().stream().anyMatch(e -> e.contains("referenceId:unknown")), errors.getEntries().toString());
        }
    }

    @Test
    void callbacksAreTakenOnlyFromTheConfiguredAddress() throws Exception {
        // A shared singleton, so the restriction is put back in finally even if an assertion
        // fails.
        PelrevanGerfipFinancialServicesConfiguration configuration = PelrevanGerfipFinancialServicesConfiguration.getInstance();
        ErrorLogManagerImpl errors = (ErrorLogManagerImpl) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            sql.execute("INSERT INTO CXA.T_PROCESSOS_INT (ID, ID_CONFIG_PROC_INT, ESTADO, REFERENCE_ID) VALUES (9920, 3, 'AR', 'A9920'), (9921, 2, 'AR', 'ifcr-9921')");
            sql.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO) VALUES (99, 9920, 9920)");
            String client = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:c=\"urn:pelrevan.gerfip.clients.v1\">"
                    + "<soapenv:Body><c:CreateClientResult><CorrelationId>A9920</CorrelationId><ResultStatus>1</ResultStatus><ClientId>77</ClientId>"
                    + "</c:CreateClientResult></soapenv:Body></soapenv:Envelope>";
            String income = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:i=\"urn:pelrevan.gerfip.ifcr.v2\">"
                    + "<soapenv:Body><i:IfcrCallbackInput><CorrelationId>ifcr-9921</CorrelationId><ResultStatus>1</ResultStatus>"
                    + "<IncomeOrdersResult/></i:IfcrCallbackInput></soapenv:Body></soapenv:Envelope>";

            // from another address than the configured one: both refused, nothing changed
            configuration.setCallerIPSecurityRestriction("192.0.2.7");
            // Entries are counted first so that only those logged by these two calls are examined.
            int logged = errors.getEntries().size();
            assertEquals(202, post("ClientCallback", "SaveCreateClientResult", client));
            assertEquals(202, post("FullIfcrCallback", "SaveIfcrProcessResult", income));
            long until = System.currentTimeMillis() + 10000;
            // Waits for two new entries, one per refused call.
            while (errors.getEntries().size() < logged + 2 && System.currentTimeMillis() < until)
                Thread.sleep(50);
            assertEquals(2, errors.getEntries().subList(logged, errors.getEntries().size()).stream().filter(e -> e.contains("Credentials are not ok")).count(),
                    errors.getEntries().toString());
            // Neither process has changed from 'AR'.
            assertEquals("9920AR 9921AR", text(sql, "SELECT CAST(ID AS INT) || ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID IN (9920, 9921)"));

            // from the configured address: both taken
            configuration.setCallerIPSecurityRestriction("127.0.0.1");
            assertEquals(202, post("ClientCallback", "SaveCreateClientResult", client));
            assertEquals(202, post("FullIfcrCallback", "SaveIfcrProcessResult", income));
            // Polls the database until both processes reach 'P' or ten seconds pass.
            until = System.currentTimeMillis() + 10000;
            while (!"9920P 9921P".equals(text(sql, "SELECT CAST(ID AS INT) || ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID IN (9920, 9921)")) && System.currentTimeMillis() < until)
                Thread.sleep(50);
            assertEquals("9920P 9921P", text(sql, "SELECT CAST(ID AS INT) || ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID IN (9920, 9921)"));
        } finally {
            configuration.setCallerIPSecurityRestriction("");
        }
    }

    /**
     * Builds a callback input with an empty IncomeOrdersResult and, when a message is given, nests
     * it as Documents, one Document and its Messages, then hands it straight to
     * FullIfcrCallbackImpl.
     */
    private static void ifcr(String correlationId, int status, String message) {
        IfcrCallbackInput input = new IfcrCallbackInput();
        input.setCorrelationId(correlationId);
        input.setResultStatus(status);
        input.setIncomeOrdersResult(new IfcrCallbackInput.IncomeOrdersResult());
        if (message != null) {
            Messages text = new Messages();
            text.setText(message);
            IfcrCallbackInput.IncomeOrdersResult.Documents.Document document = new IfcrCallbackInput.IncomeOrdersResult.Documents.Document();
            document.getMessages().add(text);
            input.getIncomeOrdersResult().setDocuments(new IfcrCallbackInput.IncomeOrdersResult.Documents());
            input.getIncomeOrdersResult().getDocuments().getDocument().add(document);
        }
        new FullIfcrCallbackImpl().saveIfcrProcessResult(input);
    }

    private static String text(Statement sql, String query) throws Exception {
        // ORDER BY 1 is appended, so the query must not bring its own ORDER BY; with UNION ALL it
        // sorts the combined rows.
        ResultSet rows = sql.executeQuery(query + " ORDER BY 1");
        StringBuilder text = new StringBuilder();
        while (rows.next())
            text.append(text.length() == 0 ? "" : " ").append(rows.getString(1));
        return text.toString();
    }

    private int post(String service, String action, String envelope) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(endpoint + service).openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        // SOAP 1.1 is sent as text/xml with a quoted SOAPAction header naming the operation.
        call.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        call.setRequestProperty("SOAPAction", "\"" + action + "\"");
        try (OutputStream out = call.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // Only the status code is read; the body is ignored.
        return call.getResponseCode();
    }
}
