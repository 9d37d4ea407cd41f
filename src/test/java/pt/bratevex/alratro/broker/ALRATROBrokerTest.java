/*
 * Starts the broker's Listener on a daemon thread against the embedded database, then sends it
 * requests as a client would. Before the start it stores a template row, writes a generated PKCS12
 * certificate into the settings and chooses a free port. It then waits until every handler has
 * reported a template state. Each test talks to the broker through call, which follows the
 * object-stream protocol: read the greeting, send one "ID=...;CALLER=...;KEY=VALUE" string, and
 * read answers until "end". The tests share the static port, the Configuration singleton and the
 * database rows. fromDatabaseHost switches the database IP that decides whether a caller is
 * served, so each socket test sets it first.
 */
package pt.bratevex.alratro.broker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsProvider;

/** 018's broker: started as its main starts it, answering the database's callers over its socket protocol. */
class ALRATROBrokerTest {

    /**
     * Set once in start from a socket opened and closed there; call uses it for every connection.
     */
    private static int port;

    private static Connection db() throws Exception {
        return DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
    }

    @BeforeAll
    static void start() throws Exception {
        // RECIBO is stored with a key that does not match its zip, so the recibo handler prepares
        // it as INVALID_SECURITY_KEY, which refusesATemplateStoredWithAnotherKey checks.
        try (Connection c = db(); PreparedStatement p = c.prepareStatement(
                "INSERT INTO ALRATRO.T_TEMPLATE_DOC_DIGITAL (TEMPLATE_ID, TEMPLATE_KEY, TEMPLATE_FILE) VALUES ('RECIBO', 'not its key', ?)")) {
            try (InputStream zip = ALRATROBrokerTest.class.getResourceAsStream("/recibo.zip")) {
                p.setBytes(1, zip.readAllBytes());
            }
            p.execute();
        }
        // a test certificate the broker signs with
        Path keyStore = Files.createTempDirectory("broker").resolve("test.p12");
        // Runs keytool from the running JRE to create an RSA key pair under alias t, with a
        // validity of 2 days, in a PKCS12 store protected by "secret". waitFor blocks until the
        // store file exists, before its path goes into the settings.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "t", "-keyalg", "RSA", "-dname", "CN=t",
                "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", "secret", "-validity", "2").inheritIO().start().waitFor();
        Properties certificate = new Properties();
        certificate.setProperty("path", keyStore.toString());
        certificate.setProperty("password", "secret");
        // Written before the listener starts, so the settings are in place when the broker first
        // reads them.
        certificate(certificate);
        // Binding port 0 lets the system pick a free port. The socket is closed at once so that
        // the broker can bind the same number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration.getInstance().setPortNumber(port);
        // The job runs every 200 ms, well inside the 10 s that jobMakesThePendingDocuments polls
        // for.
        Configuration.getInstance().setDocumentCreationJobInterval(200);
        Thread listener = new Thread(() -> {
            try {
                new Listener().run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        listener.setDaemon(true); // its job thread too
        listener.start();
        // the handlers prepare their templates as they start, in no set order
        for (int i = 0; i < 300 && !ReportTemplatesManager.getInstance().getTemplateStates().keySet().containsAll(
                List.of("factura", "nota_credito", "nota_reembolso", "recibo", "livro_termos", "comp_adesao_fact_elect")); i++) {
            // Polls every 100 ms, up to 300 times (30 s), until all six template ids have a state.
            // On timeout the loop simply ends, and the tests then fail on their own asserts.
            Thread.sleep(100);
        }
        Thread.sleep(300);
    }

    /** The settings under the web application's prefix, which the broker copies to its own at its first use, and under its own. */
    private static void certificate(Properties settings) throws Exception {
        // The array is built before the loop changes anything, so its second entry is the prefix
        // that was current on entry. The settings go first under netpa, then under that prefix,
        // and the general prefix ends as it started.
        for (String prefix : new String[] { "netpa", AbstractConfigurationsImpl.getGeneralPrefix() }) {
            AbstractConfigurationsImpl.setGeneralPrefix(prefix);
            ConfigurationsProvider.getConfigurations().writeConfiguration("dif2", "Security/DigitalCertificate", settings);
        }
    }

    @AfterAll
    static void stop() throws Exception {
        // Empty properties overwrite the test certificate under both prefixes.
        certificate(new Properties());
    }

    /**
     * Returns every string read on one connection: the greeting at index 0, the result at 1 and
     * "end" at 2. A broker that closes early yields a shorter list.
     */
    private static List<String> call(String message) throws Exception {
        List<String> answers = new ArrayList<String>();
        try (Socket socket = new Socket("127.0.0.1", port)) {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            // The output stream is created and flushed before the input stream is created.
            // ObjectInputStream's constructor blocks until it reads the peer's stream header, so
            // creating input first on both ends would deadlock.
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            // The broker greets before it reads any request, e.g. "MESSAGE=Connection successful".
            answers.add((String) in.readObject());
            out.writeObject(message);
            out.flush();
            // Stops at the first answer equal to "end". If the stream closes first, the
            // EOFException is caught below and the answers read so far are kept.
            while (!answers.contains("end")) {
                answers.add((String) in.readObject());
            }
        } catch (EOFException e) {
            // closed without "end"
        }
        return answers;
    }

    private static void fromDatabaseHost(boolean yes) {
        // The loopback address makes this test's own connections count as coming from the database
        // host; the empty string makes none of them count.
        Configuration.getInstance().setDatabaseIP(yes ? "127.0.0.1" : "");
    }

    @Test
    void answersOnlyTheDatabaseHost() throws Exception {
        // Pins the handler set at nine; adding or removing a handler changes this count.
        assertEquals(9, new RequestDispatcher(BrokerLogger.getInstance()).getHandlers().size());
        fromDatabaseHost(false); // the embedded database's URL names no host
        List<String> answers = call("ID=TemplateStateList;CALLER=t");
        assertEquals("MESSAGE=Connection successful", answers.get(0));
        // A caller that is not the database host is still greeted, but the request itself is
        // answered with an ERROR line.
        assertTrue(answers.get(1).startsWith("ERROR:"), answers.get(1));

        fromDatabaseHost(true);
        answers = call("ID=TemplateStateList;CALLER=t");
        assertTrue(answers.get(1).startsWith("SUCCESS:true;"), answers.get(1));
        for (String id : new String[] { "factura", "nota_credito", "nota_reembolso", "recibo", "livro_termos", "comp_adesao_fact_elect" }) {
            // All template states come back in the one SUCCESS line, each as ";id:state".
            assertTrue(answers.get(1).contains(";" + id + ":"), id);
        }
        assertEquals("end", answers.get(2));
        // An unknown request ID is greeted and then answered with ERROR.
        assertTrue(call("ID=Nada;CALLER=t").get(1).startsWith("ERROR:"));
    }

    @Test
    void generatesTheInvoiceAskedFor() throws Exception {
        fromDatabaseHost(true);
        // Requests invoice 345 of series 2 for financial institution 1. The answer is kept and
        // checked only after the next request, which leaves SERIE out.
        String answer = call("ID=GeracaoFactura;CALLER=cxa;INSTITUICAO_FINANCEIRA=1;SERIE=2;NUMERO_DOCUMENTO=345").get(1);
        // a request without SERIE does not take the one of the request before
        assertTrue(call("ID=GeracaoFactura;CALLER=cxa;INSTITUICAO_FINANCEIRA=1;NUMERO_DOCUMENTO=345").get(1).contains("Missing parameter list: \"serie\""));
        assertTrue(answer.matches("SUCCESS:true;DOCUMENT_ID:\\d+"), answer); // signed: no WARNING
        // Splitting "SUCCESS:true;DOCUMENT_ID:123" on ':' gives ["SUCCESS", "true;DOCUMENT_ID",
        // "123"], so index 2 is the id used to fetch the PDF from the document repository.
        byte[] pdf = DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class).getDocument(answer.split(":")[2]).getBytes();
        // ISO-8859-1 maps each byte to one char, so the /ByteRange entry of a PDF signature can be
        // found in the raw bytes.
        assertTrue(new String(pdf, "ISO-8859-1").contains("/ByteRange"));
    }

    @Test
    void refusesATemplateStoredWithAnotherKey() throws Exception {
        fromDatabaseHost(true);
        // This state was set when the handler prepared the RECIBO row stored in start.
        assertEquals(AbstractRequestHandler.TemplateState.INVALID_SECURITY_KEY, ReportTemplatesManager.getInstance().getTemplateStates().get("recibo"));
        assertTrue(call("ID=GeracaoRecibo;CALLER=cxa;INSTITUICAO_FINANCEIRA=1;SERIE=2;NUMERO_DOCUMENTO=3").get(1).startsWith("ERROR:"));

        ReportTemplatesManager templates = ReportTemplatesManager.getInstance();
        // A key made from a stream validates only the same bytes: "zip" passes, while "zap" and a
        // blank key fail.
        String key = templates.generateSecurityKey(new ByteArrayInputStream("zip".getBytes()));
        assertTrue(templates.isValidSecurityKey(new ByteArrayInputStream("zip".getBytes()), key));
        assertFalse(templates.isValidSecurityKey(new ByteArrayInputStream("zap".getBytes()), key));
        assertFalse(templates.isValidSecurityKey(new ByteArrayInputStream("zip".getBytes()), " "));
    }

    @Test
    void refreshesATemplateOnceFromItsWaitingChangeRequest() throws Exception {
        fromDatabaseHost(true);
        try (Connection c = db(); InputStream zip = ALRATROBrokerTest.class.getResourceAsStream("/livro_termos.zip"); PreparedStatement p = c.prepareStatement(
                "INSERT INTO ALRATRO.T_TEMPLATE_CHANGE_REQUEST (ID, CD_TEMPLATE_DOC_DIGITAL, STATUS, TEMPLATE_FILE) VALUES (7, 'LIVRO_TERMOS', 'W', ?)")) {
            // Adds the template row and a waiting ('W') change request 7 that carries a new zip
            // for it.
            c.createStatement().execute("INSERT INTO ALRATRO.T_TEMPLATE_DOC_DIGITAL (CD_TEMPLATE_DOC_DIGITAL, TEMPLATE_ID) VALUES ('LIVRO_TERMOS', 'LIVRO_TERMOS')");
            p.setBytes(1, zip.readAllBytes());
            p.execute();
        }
        java.nio.file.Path jrxml = java.nio.file.Paths.get("workDir/livro_termos/livro_termos.jrxml");
        // The file is deleted first, so its presence after the refresh shows that the refresh
        // unpacked it.
        Files.deleteIfExists(jrxml);
        assertEquals("SUCCESS:true", call("ID=RefreshTemplate;CALLER=t;REQUEST_ID=7").get(1));
        assertTrue(Files.exists(jrxml)); // where the report reads it
        try (Connection c = db(); ResultSet r = c.createStatement().executeQuery("SELECT STATUS FROM ALRATRO.T_TEMPLATE_CHANGE_REQUEST WHERE ID = 7")) {
            r.next();
            // Once processed, the request's status moves from W to P.
            assertEquals("P", r.getString(1));
        }
        // Asking again for the same request now gives ERROR, because it is no longer waiting.
        assertTrue(call("ID=RefreshTemplate;CALLER=t;REQUEST_ID=7").get(1).startsWith("ERROR:"));
    }

    @Test
    void jobMakesThePendingDocuments() throws Exception {
        try (Connection c = db(); Statement s = c.createStatement()) {
            // Adds invoice 77 and an unprocessed ('N') request for it. No socket call is made, so
            // only the broker's job can process it.
            s.execute("INSERT INTO FACTURAS (ID_IFINANCEIRA, ID_SERIE, NR_FACTURA) VALUES (1, 2, 77)");
            s.execute("INSERT INTO REQ_DOC_DIG (ID, TIPO_DOC, ID_IFINANCEIRA, ID_SERIE, ID_DOCUMENTO, PROCESSADO) VALUES (5, 'F', 1, 2, '77', 'N')");
        }
        String processed = null;
        // Polls up to 100 times at 100 ms (10 s) until PROCESSADO reads S.
        for (int i = 0; i < 100 && !"S".equals(processed); i++) {
            Thread.sleep(100);
            try (Connection c = db(); ResultSet r = c.createStatement().executeQuery("SELECT PROCESSADO FROM REQ_DOC_DIG WHERE ID = 5")) {
                r.next();
                processed = r.getString(1);
            }
        }
        assertEquals("S", processed);
        try (Connection c = db(); ResultSet r = c.createStatement().executeQuery("SELECT ID_DOC_DIGITAL, MTV_DOC_DIGITAL FROM FACTURAS WHERE NR_FACTURA = 77")) {
            r.next();
            // The document id column must be filled. The MTV column is passed as the failure
            // message, so a failure shows the reason stored with the invoice.
            assertTrue(r.getString(1) != null, r.getString(2));
        }
    }
}
