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

import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.utils.logging.ErrorLogManagerImpl;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;

/** GERFIP's callbacks (client creation, income order), published by the web application (WEB-INF/sun-jaxws.xml) and answered by ClientCallbackImpl. */
class ClientCallbackImplTest {

    private Server server;
    private String endpoint;
    private Properties modulesBefore;

    @BeforeEach
    void startProgram() throws Exception {
        AbstractConfigurationsImpl.setGeneralPrefix("");
        modulesBefore = new ConfigurationsPreferencesImpl().readConfiguration("dif2", "Modules");
        server = new Server(0);
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        webApp.setParentLoaderPriority(true);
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
        HttpURLConnection wsdl = (HttpURLConnection) new URL(endpoint + "ClientCallback?wsdl").openConnection();
        assertEquals(200, wsdl.getResponseCode());
        String description = new String(wsdl.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(description.contains("SaveCreateClientResult"), description);

        // a failed creation for student 7 (the fields are unqualified: the package's @XmlSchema sets no elementFormDefault);
        // the implementation reports it in the error log
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:c=\"urn:pelrevan.gerfip.clients.v1\">"
                + "<soapenv:Body><c:CreateClientResult><CorrelationId>A7</CorrelationId><ResultStatus>0</ResultStatus>"
                + "</c:CreateClientResult></soapenv:Body></soapenv:Envelope>";
        assertEquals(202, post("ClientCallback", "SaveCreateClientResult", envelope));

        ErrorLogManagerImpl errors = (ErrorLogManagerImpl) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
        long until = System.currentTimeMillis() + 10000;
        while (errors.getEntries().stream().noneMatch(e -> e.contains("ClientCallbackImpl.saveCreateClientResult()")) && System.currentTimeMillis() < until)
            Thread.sleep(50);
        assertTrue(errors.getEntries().stream().anyMatch(e -> e.contains("ClientCallbackImpl.saveCreateClientResult()")), errors.getEntries().toString());
    }

    @Test
    void incomeOrderProcessedMarksTheProcessAndKeepsItsHistory() throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            sql.execute("INSERT INTO CXA.T_PROCESSOS_INT (ID, ID_CONFIG_PROC_INT, ESTADO, REFERENCE_ID, TIPO_DOC, AMBITO) VALUES (9901, 2, 'AR', 'ifcr-9901', 'F', 'C')");
            String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:i=\"urn:pelrevan.gerfip.ifcr.v2\">"
                    + "<soapenv:Body><i:IfcrCallbackInput><CorrelationId>ifcr-9901</CorrelationId><ResultStatus>1</ResultStatus>"
                    + "<IncomeOrdersResult/></i:IfcrCallbackInput></soapenv:Body></soapenv:Envelope>";
            assertEquals(202, post("FullIfcrCallback", "SaveIfcrProcessResult", envelope));
            long until = System.currentTimeMillis() + 10000;
            while (HistProcessosInt.getDataSetInstance().query().equals("estado", "P").asList().stream().noneMatch(h -> Long.valueOf(9901).equals(h.getProcessosInt().getId()))
                    && System.currentTimeMillis() < until)
                Thread.sleep(50);
            assertTrue(HistProcessosInt.getDataSetInstance().query().equals("estado", "P").asList().stream().anyMatch(h -> Long.valueOf(9901).equals(h.getProcessosInt().getId())));
            ResultSet row = sql.executeQuery("SELECT ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID = 9901");
            assertTrue(row.next());
            assertEquals("P", row.getString(1));
        }
    }

    private int post(String service, String action, String envelope) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(endpoint + service).openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        call.setRequestProperty("SOAPAction", "\"" + action + "\"");
        try (OutputStream out = call.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        return call.getResponseCode();
    }
}
