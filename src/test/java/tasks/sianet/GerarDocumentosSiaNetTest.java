/*
 * Starts the framework and seeds the shared database over plain JDBC with one active configuration
 * year. The seed also adds a finished first enrolment with one subject, plus its course,
 * institution, nationality, person and student. The document-generation stage is then run as its
 * application would run it, and the stored receipt PDF and the counts the stage reports are
 * checked. Propinas requirements are built from a string context to see which enrolment kinds they
 * apply to, and to show that an open current-account item fails validation. The ComQuest
 * requirement runs against a local HTTP server, and the global settings it changes are restored in
 * finally.
 */
package tasks.sianet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import modules.requirements.implementation.sianet.propinas.RequirementImpl;
import modules.requirements.interfaces.RequirementModule;
import pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 005's enrolment documents, as 017's gerardocumentossianet (application sianet, behind the licence check) runs them, and its propinas and ComQuest requirements. */
class GerarDocumentosSiaNetTest {

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        // The configuration row active for year 202324 decides which enrolments the stage looks
        // at. The two parameters set how many subjects fit on the receipt's first page (10) and on
        // each later page (20). Enrolment 5001 has state D and REINSCRICAO N, so it is counted as
        // a first enrolment rather than a re-enrolment. Its single T_PRE_INSCRI row becomes the
        // receipt's "1 inscrições".
        sql("INSERT INTO CONFIG_SIA_OPTICO (ATIVO, CD_LECTIVO, ECTS_MODULAR, GRAUS_CURSO) VALUES ('S', '202324', 'F', '1')",
                "INSERT INTO DIFPUBLIC.PARAMETERS (PROVIDERID, PARAMETERGROUPID, KEY, VALUE) VALUES (1, 1, 'TOTAL_DISCIPLINAS_COMPROVATIVO_PRIMEIRA_PAGINA', '10'),"
                        + " (1, 1, 'TOTAL_DISCIPLINAS_COMPROVATIVO_RESTANTES_PAGINAS', '20')",
                "INSERT INTO SIA_OPTICO.T_MATRICULAS_SIA_OPT (CD_LECTIVO, NR_MATRICULA, CD_CURSO, CD_ALUNO, CD_ESTADO, REINSCRICAO)"
                        + " VALUES ('202324', 5001, 9001, 77001, 'D', 'N')",
                "INSERT INTO SIA_OPTICO.T_PRE_HISTALUN (CD_LECTIVO, NR_MATRICULA, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, CD_A_S_CUR)"
                        + " VALUES ('202324', 5001, 9001, 77001, 1, 1, 1)",
                "INSERT INTO SIA_OPTICO.T_PRE_INSCRI (CD_LECTIVO, NR_MATRICULA, CD_DISCIP, CD_DURACAO, CD_A_S_CUR) VALUES ('202324', 5001, 90011, 'S1', 1)",
                "INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC, DS_INSTITUIC, DS_INST_ABR) VALUES (901, 'Escola Superior', 'ES')",
                "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_INSTITUIC) VALUES (9001, 'Gestão', 901)",
                "INSERT INTO ALRATRO.T_TBNACIONA (CD_NACIONA, DS_PAIS) VALUES (1, 'Portugal')",
                "INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, CD_TIPO_ID, IDENTIFICACAO, CD_PAIS_MORADA) VALUES (88001, 'Ana Lopes', 1, '12345678', 1)",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO) VALUES (9001, 77001, 66001, 88001)");
    }

    @AfterAll
    static void stop() throws Exception {
        // The scheduler is stopped before the seeded rows are deleted.
        DIFJobsManager.stopScheduler();
        // the shared database's student and course lists of other tests stay as they were
        sql("DELETE FROM CSE.T_ALUNOS WHERE CD_CURSO = 9001", "DELETE FROM CSE.T_CURSOS WHERE CD_CURSO = 9001",
                "DELETE FROM ALRATRO.T_INDIVIDUO WHERE ID_INDIVIDUO = 88001");
    }

    private static Connection connection() throws Exception {
        // A new connection is opened on each call, using the same URL Hibernate uses, with user sa
        // and an empty password; the caller must close it.
        return java.sql.DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
    }

    private static void sql(String... statements) throws Exception {
        // Statements run in order on one JDBC statement with the default auto-commit. The first
        // failure throws and skips the rest, while the statements before it stay applied.
        try (Connection c = connection(); Statement s = c.createStatement()) {
            for (String statement : statements)
                s.execute(statement);
        }
    }

    /**
     * Runs the stage as the dispatcher servlet would, with no request parameters and a session for
     * application sianet. It returns the text of the first result message, which holds the
     * re-enrolment and enrolment receipt counts.
     */
    private String run() {
        IStage stage = DEMRegistryImpl.getRegistry().getStage("gerardocumentossianet");
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of()), new DIFSession("sianet"));
        StageDispatcherServlet.runStage(stage, context);
        // get(0) throws if the stage added no result message.
        return context.getResultMessages().get(0).getDescription();
    }

    @Test
    void finishedEnrolmentGetsItsReceiptStoredOnce() throws Exception {
        // the finished first enrolment (D, N) of the active configuration's year: its receipt is built and stored
        assertTrue(run().contains(" 0 comprovativos de reinscri&ccedil;&atilde;o e 1 comprovativos"));
        // The stored receipt is found by year, enrolment number and the document id
        // JOINED_DOCUMENTS. Its bytes are parsed as a PDF, and only the text of page 1 is checked.
        try (Connection c = connection(); Statement s = c.createStatement();
                java.sql.ResultSet r = s.executeQuery("SELECT DOCUMENTO FROM SIA_OPTICO.T_DOCUMENTOS_MAT WHERE CD_LECTIVO = '202324'"
                        + " AND NR_MATRICULA = 5001 AND ID_DOCUMENTO = 'JOINED_DOCUMENTS'")) {
            assertTrue(r.next());
            String receipt = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(r.getBytes(1))).getTextFromPage(1);
            assertTrue(receipt.contains("Comprovativo de matrícula") && receipt.contains("77001 - Ana Lopes") && receipt.contains(", 1 inscrições"), receipt);
        }
        // A second run counts 0 receipts, which shows that a stored receipt keeps its enrolment
        // from being built again.
        assertTrue(run().contains(" 0 comprovativos de reinscri&ccedil;&atilde;o e 0 comprovativos"));
    }

    /**
     * Every requirement built here uses course 9101 and an empty module map, so only the enrolment
     * type, the configuration and the student change between calls.
     */
    private static RequirementImpl propinas(String tpMatricula, String configuracaoSIA, String aluno) {
        Hashtable<String, String> context = new Hashtable<String, String>();
        context.put("tpMatricula", tpMatricula);
        context.put("configuracaoSIA", configuracaoSIA);
        context.put("codigoAluno", aluno);
        context.put("codigoCurso", "9101");
        RequirementImpl requirement = new RequirementImpl();
        requirement.inicialization(context, new HashMap<String, RequirementModule>());
        return requirement;
    }

    @Test
    void propinasAppliesToEnrolmentsOfTheRConfigurationAndPassesWithNoDebt() throws Exception {
        assertTrue(propinas("M", "R", "1").isRequirementToProcess());
        assertTrue(propinas("I", "R", "1").isRequirementToProcess());
        assertFalse(propinas("R", "R", "1").isRequirementToProcess());
        assertFalse(propinas("M", "A", "1").isRequirementToProcess());
        // Student 77102 gets a current account in course 9101 holding one item of 120 with
        // CD_ANULADO N. Student 77101 gets no account at all, so only 77102 has a debt.
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO) VALUES (910201, 9101, 77102)",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, VL_TOTAL, CD_ANULADO) VALUES (910201, 1, 120, 'N')");
        RequirementImpl semDivida = propinas("M", "R", "77101"), comDivida = propinas("M", "R", "77102");
        semDivida.processRequirementValidations();
        comDivida.processRequirementValidations();
        assertTrue(semDivida.isValid());
        assertFalse(comDivida.isValid());
    }

    /** The ComQuest site answers; a student whose surveys cannot be asked for (no course code) does not pass as one with none pending. */
    @Test
    void comQuestRequirementPassesWithNoPendingSurveysAndFailsWhenTheyCannotBeAsked() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through
        // getAddress().getPort(). The handler answers 200 with length -1, meaning no response
        // body.
        com.sun.net.httpserver.HttpServer site = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        site.start();
        // These configuration objects are shared singletons, so their four current values are
        // saved here and put back in finally, even when an assertion fails.
        HTTPControllerConfiguration http = HTTPControllerConfiguration.getInstance();
        NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
        String baseURL = http.getServerBaseURL(), url = conf.getComQuestURL();
        Boolean activa = conf.getIntegracaoActiva();
        Long conta = conf.getCodigoContaComQuest();
        try {
            http.setServerBaseURL("http://localhost");
            conf.setComQuestURL("http://localhost:" + site.getAddress().getPort() + "/comquest/");
            conf.setIntegracaoActiva(true);
            conf.setCodigoContaComQuest(9741L);
            // A new requirement is built on each pass. With course 9741 the server's empty answer
            // means no pending surveys, so it is valid. With null, codigoCurso is left out of the
            // context and the requirement must be invalid.
            for (String curso : new String[] { "9741", null }) {
                Hashtable<String, String> context = new Hashtable<String, String>();
                context.put("codigoAluno", "9741");
                if (curso != null)
                    context.put("codigoCurso", curso);
                modules.requirements.implementation.sianet.comquest.RequirementImpl requirement = new modules.requirements.implementation.sianet.comquest.RequirementImpl();
                requirement.inicialization(context, new HashMap<String, RequirementModule>());
                requirement.processRequirementValidations();
                assertEquals(curso != null, requirement.isValid(), "course " + curso);
            }
        } finally {
            http.setServerBaseURL(baseURL);
            conf.setComQuestURL(url);
            conf.setIntegracaoActiva(activa);
            conf.setCodigoContaComQuest(conta);
            // stop(0) closes the server without waiting for exchanges in progress.
            site.stop(0);
        }
    }
}
