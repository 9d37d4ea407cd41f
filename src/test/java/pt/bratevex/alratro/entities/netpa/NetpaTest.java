/*
 * Drives the netPA web application's start, sanity checks and stages against a database reached
 * over plain JDBC, as user sa with an empty password, at the URL that HibernateUtil reports. A
 * typical test calls DIFInitializer.initialize(true, true), seeds rows with sql, and runs a stage
 * through StageDispatcherServlet.runStage with a DIFRequest bound to a DIFSession. It then asserts
 * on the event's result, the stage results or the stored rows, and deletes its seeds in a finally
 * block. Configuration singletons, the static identity manager, the session manager and the jobs
 * scheduler are shared across tests, so changed settings are saved first and put back in finally.
 */
package pt.bratevex.alratro.entities.netpa;

import tasks.AlratroNetSessionKeys;
import tasks.sianet.data.SessionConfigurations;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import pt.bratevex.alratro.entities.csenet.fichaaluno.AbstractFichaAluno;
import pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa.CheckJobs;
import pt.bratevex.alratro.jobs.ALRATROMailPoolCollector;
import pt.bratevex.alratro.jobs.config.JobsConfiguration;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration;
import pt.bratevex.comquest.business.implementations.alratro.ComQuestSIGESAPI;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.DIF1Integration;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFClient;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryServicesImpl;
import pt.bratevex.dif.dem.managers.impl.model.data.TemplateRepository;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;

/** 017's netPA: its start (modules, configuration, jobs), its sanity checks and its stages. */
class NetpaTest {

    /**
     * Runs after every test and stops the shared DIFJobsManager scheduler, so that jobs registered
     * during one test's start are not still scheduled when the next test starts again.
     */
    @AfterEach
    void cleanUp() throws Exception {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Opens a new connection on each call. The helpers here close it with try-with-resources.
     * Because a new JDBC connection starts in auto-commit mode, rows written through it are
     * committed before the stage code reads the database on its own connections.
     */
    static Connection connection() throws SQLException {
        return DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
    }

    /**
     * Runs one statement on its own connection and closes both the statement and the connection.
     * Seeds and cleanups are therefore committed one by one, and a failing statement throws
     * SQLException out of the calling test.
     */
    static void sql(String statement) throws SQLException {
        try (Connection connection = connection(); Statement sql = connection.createStatement()) {
            sql.execute(statement);
        }
    }

    /**
     * Sets the registration URL to empty and the change-UI flag to true before the start. The
     * asserts can then only pass if the start overwrote both: netPA's configuration supplies the
     * DIFTasks URL, and CSSnet's configuration turns the flag off. The sanity suite registered in
     * the IoC registry under ALRATROJobs must resolve to CheckJobs.
     */
    @Test
    void startRunsNetpasAndCssnetsConfigurationsAndServesTheSanitySuites() throws Exception {
        HTTPControllerConfiguration http = HTTPControllerConfiguration.getInstance();
        http.setRegistrationURL("");
        http.setShowChangeUIMode(true);

        DIFInitializer.initialize(true, true);

        assertEquals("/netpa/DIFTasks?_AP_=4&_MD_=1&_SR_=ATREG&_ST_=1", http.getRegistrationURL());
        assertFalse(http.getShowChangeUIMode(), "CSSnet's configuration ran too");
        assertInstanceOf(CheckJobs.class, DIFIoCRegistry.getRegistry().getImplementation(ISanityCheckTestSuite.class, "ALRATROJobs"));
    }

    /**
     * Walks the registered jobs in the order getJobs returns them and keeps the last
     * ALRATROMailPoolCollector, so after repeated starts the check looks at the latest collector
     * in that order. Returns null when there is none.
     */
    private static RecurrentJob lastMailCollector() {
        RecurrentJob last = null;
        for (RecurrentJob job : DIFJobsManager.getJobs())
            if (job instanceof ALRATROMailPoolCollector)
                last = job;
        return last;
    }

    /**
     * Starts once with a mail interval of 5 and once with 0, and checks the collector after each
     * start: active for 5, inactive for 0. The interval read first is written back in finally even
     * when an assert fails, because JobsConfiguration is a singleton shared with later tests.
     */
    @Test
    void mailCollectorIsActiveOnlyWithAMailInterval() throws Exception {
        JobsConfiguration jobs = JobsConfiguration.getInstance();
        Long interval = jobs.getAlratroMailInterval();
        try {
            // The interval must be set before initialize, because the collector's activity is
            // checked on the job found after that start.
            jobs.setAlratroMailInterval(5L);
            DIFInitializer.initialize(true, true);
            assertTrue(DIFJobsManager.isActive(lastMailCollector()));

            jobs.setAlratroMailInterval(0L);
            DIFInitializer.initialize(true, true);
            assertFalse(DIFJobsManager.isActive(lastMailCollector()));
        } finally {
            jobs.setAlratroMailInterval(interval);
        }
    }

    /**
     * Seeds one user_jobs row flagged broken (Y) with 3 failures. CheckJobs.testJobs must fail,
     * and its message must name the job's what text followed by its number in brackets. With the
     * row deleted, the same check must pass, so the outcome depends on the broken rows in that
     * table.
     */
    @Test
    void checkJobsFailsOnABrokenDatabaseJobAndPassesWithNone() throws Exception {
        sql("insert into user_jobs (job, what, broken, failures) values (9701, 'calc.refresh_pautas;', 'Y', 3)");
        try {
            TestResult result = new CheckJobs().testJobs();
            assertEquals(ExecutionResult.FAILED, result.getExecutionResult());
            // The error message is passed as the assert's message, so a failure shows the full
            // text that was produced.
            assertTrue(result.getErrorMessage().contains("calc.refresh_pautas; [9701]"), result.getErrorMessage());
        } finally {
            sql("delete from user_jobs where job = 9701");
        }
        // This check sits after the finally block, so it only runs once the seeded row has been
        // deleted.
        assertEquals(ExecutionResult.PASSED, new CheckJobs().testJobs().getExecutionResult());
    }

    /** Runs the stage's event with the request parameters from the client's address, as the dispatcher runs a request. */
    @Test
    void theEnrolmentDocumentsGridListsTheStudentsUploadedDocumentsOfTheirCourse() throws Exception {
        // Seeds a document type 9711, a requirement for school year 209711 whose courses column is
        // the comma-separated text 97,98, and one uploaded document for enrolment number 9711. The
        // event asks for course 97 in that year, so exactly one grid record is expected when
        // course 97 is matched inside that list.
        DIFInitializer.initialize(true, true);
        sql("insert into css.t_tbdoc_cand (cd_documento, ds_documento) values (9711, 'Cartão de cidadão')");
        sql("insert into sia_optico.t_doc_inscricao (cd_documento, cd_lectivo, cursos, obriga_matric) values (9711, '209711', '97,98', 'S')");
        sql("insert into sia_optico.t_documentos_mat (cd_lectivo, id_documento, nr_matricula, cd_documento) values ('209711', 'M_DOC_UPLOADED_1', 9711, 9711)");
        try {
            // Goes through run, which takes the session for key netpa-documentossianet and sets
            // the client's remote address attribute on the request, as a dispatched request would
            // have it.
            StageRun run = run("documentossianet", Map.of("_event", "documentos", "codeCurso", "97", "codeLectivo", "209711", "numberMatricula", "9711", "tipoInscricao", "M"), "127.0.0.1");
            // The JSON is built with the stage instance's own context, and the grid rows come out
            // under records.
            org.json.JSONArray records = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
            assertEquals(1, records.length(), records.toString());
        } finally {
            sql("delete from sia_optico.t_documentos_mat where nr_matricula = 9711");
            sql("delete from sia_optico.t_doc_inscricao where cd_documento = 9711");
            sql("delete from css.t_tbdoc_cand where cd_documento = 9711");
        }
    }

    /**
     * Seeds a pending (P) request of type ALTERACAO_DADOS_ALUNO with id 9712 and sends the grid's
     * rejection for it. The row is then read back and its state must be R.
     */
    @Test
    void rejectingAStudentsDataChangeRequestStoresItRejected() throws Exception {
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_pedido (id, id_pedido, tipo_pedido, estado, dt_pedido, ds_pedido) values (9712, '9712-1', 'ALTERACAO_DADOS_ALUNO', 'P', current_timestamp, 'Morada')");
        try {
            // Uses the same session key, netpa-pedidos, that aceitarPedidoPendente uses for the
            // same stage.
            DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("netpa-pedidos");
            // The records parameter is the grid row as JSON text: id 9712, operacao rejeitar and
            // the observations. The parameters are copied into a HashMap, which accepts later
            // puts, unlike a Map.of map, which throws on any put.
            DIFRequest request = new DIFRequest("pedidosgenericos", new java.util.HashMap<String, Object>(Map.of("_event", "pedidos",
                    "records", "{\"id\":\"9712\",\"operacao\":\"rejeitar\",\"observacoes\":\"Sem prova\"}")));
            request.setSession(session);
            // Marks the request as a PUT, as aceitarPedidoPendente does when it posts the same
            // kind of record.
            request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.PUT);
            StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("pedidosgenericos"), new DIFContext(request, session));
            // Reads on a new connection after the stage has returned, so the check sees only what
            // the stage committed.
            try (Connection connection = connection(); java.sql.ResultSet row = connection.createStatement().executeQuery("select estado from alratro.t_pedido where id = 9712")) {
                row.next();
                assertEquals("R", row.getString(1));
            }
        } finally {
            sql("delete from alratro.t_pedido where id = 9712");
        }
    }

    /**
     * Runs a stage the way the dispatcher runs a request. It looks the stage up by id and takes
     * the session the session manager returns for netpa- plus the stage id. Tests that first put
     * attributes into that session, such as preparacaoinscricao, gestaoacessosdocentes and
     * netpahome, rely on getting the same session back here. The returned StageRun carries the
     * event's answer in result, and the stage instance with its context and stage object.
     */
    static StageRun run(String stageID, Map<String, Object> parameters, String clientAddress) {
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("netpa-" + stageID);
        DIFRequest request = new DIFRequest(stageID, parameters);
        request.setSession(session);
        ((DIFClient) request.getClient()).addAttribute("ClientRemoteAddress", clientAddress);
        return StageDispatcherServlet.runStage(stage, new DIFContext(request, session));
    }

    /**
     * Shorthand that uses the loopback address and returns only the event's result.
     */
    static Object run(String stageID, Map<String, Object> parameters) {
        return run(stageID, parameters, "127.0.0.1").result;
    }

    /**
     * Adds a static user and limits the validation white list to two comma-separated entries, then
     * checks the auth event. The right password from a listed address answers valid true with the
     * userId, and a wrong password answers valid false. The right password from an unlisted
     * address answers exactly valid false with blacklisted true, with no user data. It then checks
     * portal users known only from database rows.
     */
    @Test
    @SuppressWarnings("unchecked")
    void externalValidationChecksThePasswordFromWhiteListedAddressesOnly() throws Exception {
        DIFInitializer.initialize(true, true);
        IdentityManagerStaticImpl.getInstance().addUser(new DIFUserImpl("validacao9701", "Ana Lopes", "ana@escola.pt", "segredo"));
        NetpaConfiguration netpa = NetpaConfiguration.getInstance();
        // The configured list is kept and written back in finally, because NetpaConfiguration is a
        // shared singleton.
        String whiteList = netpa.getValidationIPWhiteList();
        try {
            netpa.setValidationIPWhiteList("192.0.2.10,192.0.2.11");
            Map<String, String> right = (Map<String, String>) run("validation",
                    Map.of("_event", "auth", "username", "validacao9701", "password", "segredo"), "192.0.2.11").result;
            assertEquals("true", right.get("valid"), right.toString());
            assertEquals("validacao9701", right.get("userId"));
            Map<String, String> wrong = (Map<String, String>) run("validation",
                    Map.of("_event", "auth", "username", "validacao9701", "password", "outro"), "192.0.2.11").result;
            assertEquals("false", wrong.get("valid"));
            Map<String, String> outside = (Map<String, String>) run("validation",
                    Map.of("_event", "auth", "username", "validacao9701", "password", "segredo"), "198.51.100.7").result;
            // Compares the whole map, so no key beyond valid and blacklisted may appear in a
            // refusal.
            assertEquals(Map.of("valid", "false", "blacklisted", "true"), outside);
            // a student or staff member the identity manager does not know signs in with the portal credentials of their row
            sql("insert into alratro.t_individuo (id_individuo, nm_completo) values (9705, 'Rita Sá')");
            // A student row and a staff row both point at individual 9705. Each has its own portal
            // username and the same portal password, and neither is known to the identity manager.
            sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo, user_netpa, user_netpa_pass) values (9705, 9705, 9705, 'netpa9705', 'chave')");
            sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo, user_netpa, user_netpa_pass) values (9706, 9705, 'netpa9706', 'chave')");
            // Each triple holds the username, the answer key expected to hold the code, and that
            // code. The student's sign-in must answer codeAluno 9705, and the staff member's
            // codeFuncionario 9706.
            for (String[] credenciais : new String[][] { { "netpa9705", "codeAluno", "9705" }, { "netpa9706", "codeFuncionario", "9706" } }) {
                Map<String, String> netpa9705 = (Map<String, String>) run("validation",
                        Map.of("_event", "auth", "username", credenciais[0], "password", "chave"), "192.0.2.11").result;
                assertEquals("true", netpa9705.get("valid"), netpa9705.toString());
                assertEquals(credenciais[2], netpa9705.get(credenciais[1]));
            }
        } finally {
            // Restores the white list, then deletes the student and staff rows before the
            // individual they refer to.
            netpa.setValidationIPWhiteList(whiteList);
            sql("delete from cse.t_alunos where cd_aluno = 9705");
            sql("delete from csp.t_funcionarios where cd_funcionario = 9706");
            sql("delete from alratro.t_individuo where id_individuo = 9705");
        }
    }

    /**
     * The only listed entry begins with the whole text of the requesting address. The request must
     * still get the same refusal as an unlisted address, so entries are compared whole rather than
     * by leading text.
     */
    @Test
    @SuppressWarnings("unchecked")
    void externalValidationRefusesAnAddressThatIsOnlyPartOfAWhiteListedOne() throws Exception {
        DIFInitializer.initialize(true, true);
        IdentityManagerStaticImpl.getInstance().addUser(new DIFUserImpl("validacao9707", "Ana Lopes", "ana@escola.pt", "segredo"));
        String whiteList = NetpaConfiguration.getInstance().getValidationIPWhiteList();
        // Sets the list before the try, so the finally restores the saved value even when run
        // throws.
        NetpaConfiguration.getInstance().setValidationIPWhiteList("192.0.2.10");
        try {
            Map<String, String> outside = (Map<String, String>) run("validation",
                    Map.of("_event", "auth", "username", "validacao9707", "password", "segredo"), "192.0.2.1").result;
            assertEquals(Map.of("valid", "false", "blacklisted", "true"), outside);
        } finally {
            NetpaConfiguration.getInstance().setValidationIPWhiteList(whiteList);
        }
    }

    /**
     * Turns the ComQuest integration on for account 9731, with the pending-surveys warning off and
     * two group names. It registers one survey for that account with its boolean argument false,
     * which the test's name calls the optional survey, and logs the student in. The session's
     * temporary groups must then be exactly the pending-surveys group, without the mandatory one.
     */
    @Test
    void aStudentWhoseOnlyPendingSurveyIsOptionalGetsTheOptionalSurveysGroupAtLogin() throws Exception {
        DIFInitializer.initialize(true, true);
        NetpaComQuestIntegrationConfiguration conf = NetpaComQuestIntegrationConfiguration.getInstance();
        // All five settings are read before any are changed, so finally can put every one back on
        // the shared configuration.
        Boolean activa = conf.getIntegracaoActiva(), aviso = conf.getMostrarAvisoInqueritosPorPreencher();
        Long conta = conf.getCodigoContaComQuest();
        String porPreencher = conf.getGrupoAlunoInqueritosPorPreencher(), obrigatorios = conf.getGrupoAlunoInqueritosObrigatoriosPorPreencher();
        conf.setIntegracaoActiva(true);
        conf.setMostrarAvisoInqueritosPorPreencher(false);
        conf.setCodigoContaComQuest(9731L);
        conf.setGrupoAlunoInqueritosPorPreencher("inqueritosPorPreencher");
        conf.setGrupoAlunoInqueritosObrigatoriosPorPreencher("inqueritosObrigatorios");
        sql("insert into alratro.t_individuo (id_individuo, nm_completo) values (9731, 'Rita Sá')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (9731, 9731, 9731)");
        ComQuestSIGESAPI.addSurvey(9731L, 1L, "Satisfação", false, 9731L, 9731L, null);
        DIFUserImpl aluna = new DIFUserImpl("inqueritos9731", "Rita Sá", "rita@escola.pt", "segredo");
        // The course and student codes are given as text attributes matching the seeded
        // cse.t_alunos row, course 9731 and student 9731.
        aluna.setAttribute("cd_curso", "9731");
        aluna.setAttribute("cd_aluno", "9731");
        aluna.addToGroup("alunosLeccionamento");
        IdentityManagerStaticImpl.getInstance().addUser(aluna);
        try {
            // Signs in through the session manager with the password just given to the static
            // user, so the sign-in code that assigns groups runs under a session key used by no
            // other test.
            IDIFSession session = SessionManagerImpl.getInstance().logIn("netpa-inqueritos9731", "inqueritos9731", "segredo");
            // The temporary groups are read back from the session through DIF1Integration as a
            // set, so their order does not matter and no extra group is allowed.
            assertEquals(java.util.Set.of("inqueritosPorPreencher"), DIF1Integration.groups(session, DIF1Integration.TEMPORARY_GROUPS));
        } finally {
            conf.setIntegracaoActiva(activa);
            conf.setMostrarAvisoInqueritosPorPreencher(aviso);
            conf.setCodigoContaComQuest(conta);
            conf.setGrupoAlunoInqueritosPorPreencher(porPreencher);
            conf.setGrupoAlunoInqueritosObrigatoriosPorPreencher(obrigatorios);
            // Deletes the student row before the individual it refers to.
            sql("delete from cse.t_alunos where cd_curso = 9731");
            sql("delete from alratro.t_individuo where id_individuo = 9731");
        }
    }

    /**
     * For two staff members, one with docente S and one with N, adds a static user carrying
     * cd_funcionario and the matching Individuo and Funcionarios rows, then signs in through
     * validation. The perfil answered must be DOCENTE for S and FUNCIONARIO for N.
     */
    @Test
    @SuppressWarnings("unchecked")
    void aTeacherSigningInThroughTheValidationGetsTheTeachersProfile() throws Exception {
        DIFInitializer.initialize(true, true);
        String whiteList = NetpaConfiguration.getInstance().getValidationIPWhiteList();
        // The loopback address becomes the only listed entry, because the two-argument run sends
        // every request from it.
        NetpaConfiguration.getInstance().setValidationIPWhiteList("127.0.0.1");
        try {
            for (String[] staff : new String[][] { { "9702", "S", "DOCENTE" }, { "9703", "N", "FUNCIONARIO" } }) {
                DIFUserImpl user = new DIFUserImpl("validacao" + staff[0], "Rui", "rui@escola.pt", "segredo");
                user.setAttribute("cd_funcionario", staff[0]);
                IdentityManagerStaticImpl.getInstance().addUser(user);
                // Rows are written through the model's data sets rather than SQL. The individual
                // and staff codes equal the user's cd_funcionario, so the sign-in can reach them
                // from the user.
                Individuo.getDataSetInstance().insert(new Individuo(Long.valueOf(staff[0])).setNameCompleto("Rui"));
                Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(Long.valueOf(staff[0])).setIndividuoId(Long.valueOf(staff[0]))
                        .setDocente(staff[1].charAt(0)));
                Map<String, String> auth = (Map<String, String>) run("validation", Map.of("_event", "auth", "username", "validacao" + staff[0], "password", "segredo"));
                assertEquals(staff[2], auth.get("perfil"), auth.toString());
            }
        } finally {
            NetpaConfiguration.getInstance().setValidationIPWhiteList(whiteList);
        }
    }

    @Test
    void enrolmentPreparationShowsTheStoredStudyRegimeHelp() throws Exception {
        // Stores a template under key regimeEstudosAjuda9701 for language pt, points
        // SIAConfiguration at it, and opens preparacaoinscricao. The stage results must hold the
        // template's text, unchanged, under regimeHelp.
        DIFInitializer.initialize(true, true);
        SIAConfiguration sia = SIAConfiguration.getInstance();
        String template = sia.getRegimeEstudosHelpTemplate();
        // The insert returns the stored entry, which is kept so finally can delete that same
        // entry.
        TemplateRepository ajuda = new DIFRepositoryServicesImpl().getTemplateRepositoryDataSet()
                .insert(new TemplateRepository("regimeEstudosAjuda9701", "pt", "<p>Tempo parcial: até 30 ECTS por ano.</p>"));
        try {
            sia.setRegimeEstudosHelpTemplate("regimeEstudosAjuda9701");
            // the enrolment's settings, as the sign-in to the enrolment puts them in the session
            SessionManagerImpl.getInstance().getSession("netpa-preparacaoinscricao")
                    .addAttribute(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION.getKey(), new SessionConfigurations());
            // Runs under the same netpa-preparacaoinscricao session key as above, so the stage
            // finds the SessionConfigurations placed there.
            StageRun run = run("preparacaoinscricao", Map.of(), "127.0.0.1");
            assertEquals("<p>Tempo parcial: até 30 ECTS por ano.</p>", run.instance.getContext().getStageResults().get("regimeHelp"));
        } finally {
            // Restores the configured template key before deleting the test's template.
            sia.setRegimeEstudosHelpTemplate(template);
            new DIFRepositoryServicesImpl().getTemplateRepositoryDataSet().delete(ajuda);
        }
    }

    @Test
    void anEnrolmentPreparationReceiptThatCannotBeBuiltFailsWithItsCause() throws Exception {
        // Seeds only the individual and the student row for course 9752. The user has no password,
        // since the session is built by hand with the user set on it rather than signed in.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_individuo (id_individuo, nm_completo) values (9752, 'Rita Sá')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (9752, 9752, 9752)");
        DIFUserImpl aluna = new DIFUserImpl("netpa9752", "Rita Sá", "rita@escola.pt", null);
        aluna.addToGroup("alunos");
        aluna.setAttribute("cd_aluno", "9752");
        aluna.setAttribute("cd_curso", "9752");
        DIFSession session = new DIFSession("netpa-preparacao9752");
        session.setUser(aluna);
        // Gives the session enrolment settings, as the preparacaoinscricao test above does, so the
        // receipt event gets past reading them.
        session.addAttribute(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION.getKey(), new SessionConfigurations());
        // Asks for the receipt event imprimirComprovativoGera with no other parameters.
        DIFRequest request = new DIFRequest("preparacaoinscricao", new java.util.HashMap<String, Object>(Map.of("_event", "imprimirComprovativoGera")));
        request.setSession(session);
        try {
            // the receipt cannot be built (no course row, no receipt template): the request fails with that cause, not with no document
            IllegalStateException failure = org.junit.jupiter.api.Assertions.assertThrows(IllegalStateException.class,
                    () -> StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("preparacaoinscricao"), new DIFContext(request, session)));
            // The dispatch must throw an IllegalStateException whose cause is an ALRATROException,
            // so the caller gets the reason the receipt could not be built.
            assertInstanceOf(pt.bratevex.alratro.ALRATROException.class, failure.getCause());
        } finally {
            // Deletes the student row before the individual.
            sql("delete from cse.t_alunos where cd_curso = 9752");
            sql("delete from alratro.t_individuo where id_individuo = 9752");
        }
    }

    @Test
    void aGenericRequestsDetailListsItsChangedFields() throws Exception {
        // Seeds request 9703, a description that maps field code NM_9703 to Nome, and one detail
        // row changing that field. The detail event must answer JSON holding both the new value
        // and the field's description.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_pedido (id, tipo_pedido, estado) values (9703, 'X', 'P')");
        sql("insert into alratro.t_tbdesccampos (codecampo, ds_campo) values ('NM_9703', 'Nome')");
        sql("insert into alratro.t_pedido_det (id, id_pedido, tabela, campo, ds_actual, vl_novo, ds_novo) values (97031, 9703, 'T_INDIVIDUO', 'NM_9703', 'Ana', 'Ana Sá', 'Ana Sá')");
        try {
            // Goes through the two-argument run, so the session is the one for key
            // netpa-detalhepedidogenerico and no user is set on it here. The JSON is read with a
            // null context.
            String detalhes = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("detalhepedidogenerico", Map.of("_event", "detalhesPedido", "idPedido", "9703")))
                    .getJSON(null).toString();
            assertTrue(detalhes.contains("Ana Sá") && detalhes.contains("Nome"), detalhes);
        } finally {
            sql("delete from alratro.t_pedido where id = 9703");
            sql("delete from alratro.t_tbdesccampos where codecampo = 'NM_9703'");
            sql("delete from alratro.t_pedido_det where id_pedido = 9703");
        }
    }

    @Test
    void aStudentSeesTheDetailOfTheirOwnGenericRequestsOnly() throws Exception {
        // Two pending requests whose id_pedido texts share course 9706: 9706-9706 matches the
        // signed-in student's course and number, and 9706-9708 differs in its second part. Each
        // has one detail row changing the name.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_pedido (id, id_pedido, tipo_pedido, estado) values (97061, '9706-9706', 'ALTERACAO_DADOS_ALUNO', 'P'), (97062, '9706-9708', 'ALTERACAO_DADOS_ALUNO', 'P')");
        sql("insert into alratro.t_tbdesccampos (codecampo, ds_campo) values ('NM_9706', 'Nome')");
        sql("insert into alratro.t_pedido_det (id, id_pedido, tabela, campo, ds_actual, vl_novo, ds_novo) values"
                + " (970611, 97061, 'T_INDIVIDUO', 'NM_9706', 'Ana', 'Ana Sá', 'Ana Sá'), (970621, 97062, 'T_INDIVIDUO', 'NM_9706', 'Rui', 'Rui Reis', 'Rui Reis')");
        DIFUserImpl aluna = new DIFUserImpl("pedidos9706", "Ana Sá", "ana@escola.pt", "segredo");
        aluna.setAttribute("cd_curso", "9706");
        aluna.setAttribute("cd_aluno", "9706");
        aluna.addToGroup("alunos");
        IdentityManagerStaticImpl.getInstance().addUser(aluna);
        try {
            // Signs in through the session manager, so the session's user carries the group and
            // codes set above.
            IDIFSession session = SessionManagerImpl.getInstance().logIn("netpa-pedidos9706", "pedidos9706", "segredo");
            List<String> detalhes = new ArrayList<>();
            for (String pedido : new String[] { "97061", "97062" }) {
                // Sends the same event for each request id in turn, on the same session.
                DIFRequest request = new DIFRequest("detalhepedidogenerico", new java.util.HashMap<String, Object>(Map.of("_event", "detalhesPedido", "idPedido", pedido)));
                request.setSession(session);
                StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("detalhepedidogenerico"), new DIFContext(request, session));
                // Records the JSON text followed by the stage object's request. Java string
                // concatenation writes null as the word null, so a request that was not loaded
                // shows up as a trailing " null".
                detalhes.add(((pt.bratevex.dif.presentation.ajax.IJSONResponse) run.result).getJSON(run.instance.getContext()).toString()
                        + " " + ((pt.bratevex.alratro.entities.netpa.pedidosgenericos.DetalhePedidoGenerico) run.instance.getStageObject()).getPedido());
            }
            // The own request must come back with its changed name and a loaded request object.
            assertTrue(detalhes.get(0).contains("Ana Sá") && !detalhes.get(0).endsWith(" null"), detalhes.get(0));
            // The other student's request must give neither its changed name nor a loaded request
            // object.
            assertTrue(!detalhes.get(1).contains("Rui Reis") && detalhes.get(1).endsWith(" null"), detalhes.get(1));
        } finally {
            // Deletes both requests, the field description and their detail rows.
            sql("delete from alratro.t_pedido where id in (97061, 97062)");
            sql("delete from alratro.t_tbdesccampos where codecampo = 'NM_9706'");
            sql("delete from alratro.t_pedido_det where id_pedido in (97061, 97062)");
        }
    }

    @Test
    void theEnrolmentFormReadsTheStudentsCurrentEntry() throws Exception {
        // Seeds an individual with its civil-state and id-type lookups, and two entry-history rows
        // for student id 9704. The older row (actual N) has an entry type with rec_inst_cur N; the
        // current row (actual S) has S. Opening the form must give S under ingressoRecolheInst,
        // which is the value from the current row, not from the first-inserted one.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_tbest_civil (id_est_civil, ds_est_civil) values (9704, 'Solteiro')");
        sql("insert into alratro.t_tbtipos_id (cd_tipo_id, ds_tipo_id) values (9704, 'Passaporte')");
        sql("insert into alratro.t_individuo (id_individuo, nome, sexo, id_est_civil, cd_tipo_id, deslocado) values (9704, 'Ana Sá', 'F', 9704, 9704, 'N')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo, autoriza_pub) values (9704, 9704, 9704, 9704, 'S')");
        sql("insert into alratro.t_tbingress (cd_ingress, ds_ingress, rec_inst_cur) values (97041, 'Concurso', 'S'), (97042, 'Antigo', 'N')");
        sql("insert into cse.t_hist_ingresso (id_aluno, id_ingresso, cd_ingress, actual) values (9704, 1, 97042, 'N'), (9704, 2, 97041, 'S')");
        DIFUserImpl aluno = new DIFUserImpl("netpa9704", "Ana Sá", "ana@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9704");
        aluno.setAttribute("cd_curso", "9704");
        // A hand-built session with the student set on it stands in for a sign-in.
        DIFSession session = new DIFSession("netpa-boletim");
        session.setUser(aluno);
        // A request with no event opens the form.
        DIFRequest request = new DIFRequest("boletimmatricula", Map.of());
        request.setSession(session);
        try {
            StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), new DIFContext(request, session));
            assertEquals("S", run.instance.getContext().getStageResults().get("ingressoRecolheInst"));
        } finally {
            // Deletes the student row before the individual.
            sql("delete from cse.t_alunos where cd_aluno = 9704");
            sql("delete from alratro.t_individuo where id_individuo = 9704");
        }
    }

    @Test
    void theEnrolmentFormReadsAndOffersTheStudentsMilitaryClassAndCadre() throws Exception {
        // Seeds a military rank 9796, a class 97961 tied to that rank, a cadre 97962, and an
        // individual that refers to all three.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_tbposto_militar (id, descricao) values (9796, 'Cabo')");
        sql("insert into alratro.t_tbclaarm_seresp (id, descricao, id_posto_militar) values (97961, 'Infantaria', 9796)");
        sql("insert into alratro.t_tbquadro_militar (id, descricao) values (97962, 'Permanente')");
        sql("insert into alratro.t_tbest_civil (id_est_civil, ds_est_civil) values (9796, 'Solteiro')");
        sql("insert into alratro.t_tbtipos_id (cd_tipo_id, ds_tipo_id) values (9796, 'Passaporte')");
        sql("insert into alratro.t_individuo (id_individuo, nome, sexo, id_est_civil, cd_tipo_id, deslocado, id_posto_militar, id_case_militar, id_quadro_militar) "
                + "values (9796, 'Ana Sá', 'F', 9796, 9796, 'N', 9796, 97961, 97962)");
        sql("insert into alratro.t_tbingress (cd_ingress, ds_ingress, rec_inst_cur) values (97961, 'Concurso', 'S')");
        sql("insert into cse.t_hist_ingresso (id_aluno, id_ingresso, cd_ingress, actual) values (9796, 1, 97961, 'S')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo, autoriza_pub) values (9796, 9796, 9796, 9796, 'S')");
        DIFUserImpl aluno = new DIFUserImpl("netpa9796", "Ana Sá", "ana@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9796");
        aluno.setAttribute("cd_curso", "9796");
        DIFSession session = new DIFSession("netpa-militar");
        session.setUser(aluno);
        DIFRequest request = new DIFRequest("boletimmatricula", Map.of());
        request.setSession(session);
        // Opening the form fills the stage object, which is the form the next lines read.
        Object form = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), new DIFContext(request, session)).instance.getStageObject();
        // The class and cadre ids are read through reflection from fields declared on
        // AbstractFichaAluno. They must be 97961 and 97962.
        java.lang.reflect.Field caseMilitar = AbstractFichaAluno.class.getDeclaredField("idCaseMilitar"), quadro = AbstractFichaAluno.class.getDeclaredField("idQuadroMilitar");
        caseMilitar.setAccessible(true);
        quadro.setAccessible(true);
        assertEquals("97961 97962", caseMilitar.get(form) + " " + quadro.get(form));
        // A second request in the same session asks for the classesMilitares event, whose JSON
        // must list the class description seeded for the student's rank.
        request = new DIFRequest("boletimmatricula", Map.of("_event", "classesMilitares"));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        assertTrue(((pt.bratevex.dif.presentation.ajax.IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), context).result)
                .getJSON(context).toString().contains("Infantaria"));
    }

    /** Staff accept the pending request of the key in pedidosgenericos, as its grid's "Aceitar" does (posting its copy of the record): answered as done. */
    static void aceitarPedidoPendente(String idPedido) throws Exception {
        // Looks up the pending (P) row with the given id_pedido text and fails the test when there
        // is none. Only the first matching row is used. Its numeric id goes into the records JSON
        // with operacao aceitar and estado P, and is sent as a PUT to pedidosgenericos in the
        // shared netpa-pedidos session.
        try (Connection connection = connection(); ResultSet pedido = connection.createStatement().executeQuery("select id from alratro.t_pedido where id_pedido = '" + idPedido + "' and estado = 'P'")) {
            assertTrue(pedido.next());
            DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("netpa-pedidos");
            DIFRequest request = new DIFRequest("pedidosgenericos", new java.util.HashMap<String, Object>(Map.of("_event", "pedidos",
                    "records", "{\"id\":\"" + pedido.getLong(1) + "\",\"operacao\":\"aceitar\",\"estado\":\"P\"}")));
            request.setSession(session);
            request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.PUT);
            DIFContext context = new DIFContext(request, session);
            // The answer is built with the same context the stage ran with. The success flag in
            // the answer must be true.
            org.json.JSONObject answer = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("pedidosgenericos"), context).result).getJSON(context);
            assertTrue(answer.getBoolean("success"), answer.toString());
        }
    }

    @Test
    void theEnrolmentFormSubmittedWithTheBirthDateUnchangedAsksNoChangeOfItAndANewOneAcceptedIsStored() throws Exception {
        // Seeds a student individual with a stored birth date and mobile number, plus the lookups
        // and entry history the form reads when it opens.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_tbest_civil (id_est_civil, ds_est_civil) values (9797, 'Solteiro')");
        sql("insert into alratro.t_tbtipos_id (cd_tipo_id, ds_tipo_id) values (9797, 'Passaporte')");
        sql("insert into alratro.t_individuo (id_individuo, nome, sexo, id_est_civil, cd_tipo_id, deslocado, dt_nascimento, nr_telemovel) values (9797, 'Ana Sá', 'F', 9797, 9797, 'N', date '2005-03-04', '911111111')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo, autoriza_pub) values (9797, 9797, 9797, 9797, 'S')");
        sql("insert into alratro.t_tbingress (cd_ingress, ds_ingress, rec_inst_cur) values (9797, 'Concurso', 'S')");
        sql("insert into cse.t_hist_ingresso (id_aluno, id_ingresso, cd_ingress, actual) values (9797, 1, 9797, 'S')");
        DIFUserImpl aluno = new DIFUserImpl("netpa9797", "Ana Sá", "ana@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9797");
        aluno.setAttribute("cd_curso", "9797");
        DIFSession session = new DIFSession("netpa-nascimento");
        session.setUser(aluno);
        // opened, then submitted with the birth date it shows, a new mobile number and a tax number given
        for (Map<String, Object> form : List.<Map<String, Object>>of(Map.of(), Map.of("_formsubmitname", "boletimForm", "dataNascimento", "04-03-2005",
                "telemovel", "912345678", "fregMoradaPrincipal", "1", "identificacaoFiscal_paisFiscalId", "1", "identificacaoFiscal_numeroIdentificacaoFiscal", "200000003"))) {
            DIFRequest request = new DIFRequest("boletimmatricula", new java.util.HashMap<String, Object>(form));
            request.setSession(session);
            StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), new DIFContext(request, session));
        }
        // listagg joins one CAMPO=new-value pair per detail row, separated by spaces and sorted by
        // field name, for the request with key 9797-9797.
        try (Connection connection = connection(); ResultSet campos = connection.createStatement().executeQuery("select listagg(d.campo || '=' || d.vl_novo, ' ')"
                + " within group (order by d.campo) from alratro.t_pedido_det d join alratro.t_pedido p on p.id = d.id_pedido where p.id_pedido = '9797-9797'")) {
            assertTrue(campos.next());
            // The tax and mobile changes must be asked, and an unchanged birth date must add no
            // DT_NASCIMENTO row.
            assertTrue(campos.getString(1).contains("NR_CONTRIBUINTE=200000003") && campos.getString(1).contains("NR_TELEMOVEL=912345678")
                    && !campos.getString(1).contains("DT_NASCIMENTO"), campos.getString(1));
        }
        // staff accept it (pedidosgenericos); a new birth date then asked and accepted is stored as a date
        aceitarPedidoPendente("9797-9797");
        // Submits a birth date different from the stored one, again with a parish and the tax
        // number.
        DIFRequest request = new DIFRequest("boletimmatricula", new java.util.HashMap<String, Object>(Map.of("_formsubmitname", "boletimForm", "dataNascimento", "05-04-2005",
                "fregMoradaPrincipal", "1", "identificacaoFiscal_paisFiscalId", "1", "identificacaoFiscal_numeroIdentificacaoFiscal", "200000003")));
        request.setSession(session);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), new DIFContext(request, session));
        aceitarPedidoPendente("9797-9797");
        // After the second acceptance, the stored column must read back as a SQL date equal to the
        // new birth date.
        try (Connection connection = connection(); ResultSet individuo = connection.createStatement().executeQuery("select dt_nascimento from alratro.t_individuo where id_individuo = 9797")) {
            assertTrue(individuo.next());
            assertEquals(java.time.LocalDate.of(2005, 4, 5), individuo.getDate(1).toLocalDate());
        }
    }

    @Test
    void theEnrolmentFormAnswersItsDataChangeRequestSubmittedThenDuplicate() throws Exception {
        // Seeds a student as in the birth-date test, with its own codes 9798.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_tbest_civil (id_est_civil, ds_est_civil) values (9798, 'Solteiro')");
        sql("insert into alratro.t_tbtipos_id (cd_tipo_id, ds_tipo_id) values (9798, 'Passaporte')");
        sql("insert into alratro.t_individuo (id_individuo, nome, sexo, id_est_civil, cd_tipo_id, deslocado, dt_nascimento, nr_telemovel) values (9798, 'Ana Sá', 'F', 9798, 9798, 'N', date '2005-03-04', '911111111')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo, autoriza_pub) values (9798, 9798, 9798, 9798, 'S')");
        sql("insert into alratro.t_tbingress (cd_ingress, ds_ingress, rec_inst_cur) values (9798, 'Concurso', 'S')");
        sql("insert into cse.t_hist_ingresso (id_aluno, id_ingresso, cd_ingress, actual) values (9798, 1, 9798, 'S')");
        DIFUserImpl aluno = new DIFUserImpl("netpa9798", "Ana Sá", "ana@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9798");
        aluno.setAttribute("cd_curso", "9798");
        DIFSession session = new DIFSession("netpa-pedido");
        session.setUser(aluno);
        // opened, then the same change of mobile number submitted twice: the second finds the first pending, and shows the errors of its form (no main address)
        Map<String, Object> form = Map.of("_formsubmitname", "boletimForm", "dataNascimento", "04-03-2005", "telemovel", "912345678",
                "fregMoradaPrincipal", "1", "identificacaoFiscal_paisFiscalId", "1", "identificacaoFiscal_numeroIdentificacaoFiscal", "200000003");
        // Each request's first result message is collected, so the three answers can be compared
        // in order.
        List<String> answers = new ArrayList<String>();
        StageRun run = null;
        // Opens the form, then submits the same form twice in one session. The first submission
        // creates a pending request, and the second meets that pending request.
        for (Map<String, Object> parameters : List.of(Map.<String, Object>of(), form, form)) {
            DIFRequest request = new DIFRequest("boletimmatricula", new java.util.HashMap<String, Object>(parameters));
            request.setSession(session);
            DIFContext context = new DIFContext(request, session);
            run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), context);
            // Builds the page JSON from the context and the instance's parameter errors.
            // optJSONObject returns null when resultMessages has no first entry, and that is
            // recorded as an empty string.
            org.json.JSONObject message = StageDispatcherServlet.getPageJSON(context, run.instance.getParameterErrors()).getJSONArray("resultMessages").optJSONObject(0);
            answers.add(message == null ? "" : message.getString("type") + " " + message.getString("title") + ": " + message.getString("text"));
        }
        // Opening answers nothing, the first submission answers ok with its title and text, and
        // the second answers the duplicate error.
        assertEquals(List.of("", "ok Pedido submetido: O pedido foi submetido com sucesso.", "error Pedido duplicado: Já existe um pedido pendente com estes dados."), answers);
        // The last run also has a parameter error for moradaPrincipal.
        assertTrue(run.instance.getParameterErrors().getAllParameterErrors().containsKey("moradaPrincipal"));
    }

    @Test
    void theEnrolmentFormReadsBackAnAcceptedChangeOfTheMainSubCodeAndTheSecondAddress() throws Exception {
        // Seeds a country, two birthplaces, and two postal rows with the same code 9774 and
        // sub-codes 100 and 50. It also seeds an individual at sub-code 100 with a second-address
        // text, and the student rows.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_tbnaciona (cd_naciona, ds_pais) values (9774, 'Portugal')");
        sql("insert into alratro.t_tbnatural (cd_natural, ds_natural) values (9774, 'Lisboa'), (97741, 'Porto')");
        sql("insert into alratro.t_tbpostais (cd_postal, cd_subcod, ds_postal) values (9774, 100, 'Lisboa'), (9774, 50, 'Lisboa')");
        sql("insert into alratro.t_tbest_civil (id_est_civil, ds_est_civil) values (9774, 'Solteiro')");
        sql("insert into alratro.t_tbtipos_id (cd_tipo_id, ds_tipo_id) values (9774, 'Passaporte')");
        sql("insert into alratro.t_individuo (id_individuo, nome, sexo, id_est_civil, cd_tipo_id, deslocado, dt_nascimento, cd_postal, cd_subpos, ds_morada_2)"
                + " values (9774, 'Ana Sá', 'F', 9774, 9774, 'S', date '2005-03-04', 9774, 100, 'Rua Porto 2')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo, autoriza_pub) values (9774, 9774, 9774, 9774, 'S')");
        sql("insert into alratro.t_tbingress (cd_ingress, ds_ingress, rec_inst_cur) values (9774, 'Concurso', 'S')");
        sql("insert into cse.t_hist_ingresso (id_aluno, id_ingresso, cd_ingress, actual) values (9774, 1, 9774, 'S')");
        DIFUserImpl aluno = new DIFUserImpl("netpa9774", "Ana Sá", "ana@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9774");
        aluno.setAttribute("cd_curso", "9774");
        // opened, then a new main sub-code, second address, its country and parish, and second phone asked; staff accept them
        DIFSession session = new DIFSession("netpa-morada");
        session.setUser(aluno);
        // The submission asks for sub-code 50, a new second address, its country 9774 and parish
        // 97741, and a second phone 229774. It keeps the tax data the form needs.
        for (Map<String, Object> parameters : List.<Map<String, Object>>of(Map.of(), Map.of("_formsubmitname", "boletimForm", "dataNascimento", "04-03-2005",
                "fregMoradaPrincipal", "9774", "identificacaoFiscal_paisFiscalId", "9774", "identificacaoFiscal_numeroIdentificacaoFiscal", "200000003", "subPostMoradaPrincipal", "50",
                "moradaSecundaria", "Rua Nova 5", "paisMoradaSecundaria", "9774", "fregMoradaSecundaria", "97741", "telefoneSecundario", "229774"))) {
            DIFRequest request = new DIFRequest("boletimmatricula", new java.util.HashMap<String, Object>(parameters));
            request.setSession(session);
            StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), new DIFContext(request, session));
        }
        // Accepts the pending request with key 9774-9774, as staff would in pedidosgenericos.
        aceitarPedidoPendente("9774-9774");
        // opened again: the record reads the accepted values
        session = new DIFSession("netpa-morada-lida");
        session.setUser(aluno);
        DIFRequest request = new DIFRequest("boletimmatricula", Map.of());
        request.setSession(session);
        Object form = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), new DIFContext(request, session)).instance.getStageObject();
        StringBuilder lido = new StringBuilder();
        // Reads each field by reflection from AbstractFichaAluno, in a fixed order.
        for (String campo : new String[] { "codPostMoradaPrincipal", "subPostMoradaPrincipal", "moradaSecundaria", "paisMoradaSecundaria", "fregMoradaSecundaria", "telefoneSecundario" }) {
            java.lang.reflect.Field field = AbstractFichaAluno.class.getDeclaredField(campo);
            field.setAccessible(true);
            Object valor = field.get(form);
            // NaturalidadeALRATRO values are written as their code and other values through their
            // string form, each followed by a space.
            lido.append(valor instanceof pt.bratevex.alratro.parameters.NaturalidadeALRATRO ? ((pt.bratevex.alratro.parameters.NaturalidadeALRATRO) valor).getCodeNaturalidade() : valor).append(' ');
        }
        // Traced: code 9774, sub-code 50, the new street text, country 9774, parish 97741 and
        // phone 229774, with a trailing space after the last one.
        assertEquals("9774 50 Rua Nova 5 9774 97741 229774 ", lido.toString());
    }

    @Test
    void theEnrolmentFormListsTheStudentsCardHistory() throws Exception {
        // Seeds two card-history rows for course 9795 student 9795 and one for student 9796 of the
        // same course.
        DIFInitializer.initialize(true, true);
        sql("insert into alratro.t_individuo (id_individuo, nome) values (9795, 'Ana Sá')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo) values (9795, 9795, 9795, 9795)");
        sql("insert into cse.t_hist_mifare_cgd (id, cd_curso, cd_aluno, tipo, dt_inicio) values (97951, 9795, 9795, 'P', '2024-01-10'), "
                + "(97952, 9795, 9795, 'D', '2024-02-10'), (97953, 9795, 9796, 'D', '2024-03-10')");
        DIFUserImpl aluno = new DIFUserImpl("netpa9795", "Ana Sá", "ana@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9795");
        aluno.setAttribute("cd_curso", "9795");
        DIFSession session = new DIFSession("netpa-mifare");
        session.setUser(aluno);
        // The historicoMifareCGD event on the enrolment form answers a grid for the signed-in
        // student.
        DIFRequest request = new DIFRequest("boletimmatricula", Map.of("_event", "historicoMifareCGD"));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        org.json.JSONArray records = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) StageDispatcherServlet.runStage(
                DEMRegistryImpl.getRegistry().getStage("boletimmatricula"), context).result).getJSON(context).getJSONArray("records");
        // Only the student's two rows may be listed; the other student's row is left out.
        assertEquals(2, records.length());
        // The first record must be 97952, not the lower id 97951 that was inserted first.
        assertEquals(97952, records.getJSONObject(0).getInt("id"));
    }

    /** Runs an event of sienet's exam season enrolments page for student 9705 of course 9705, in the given session. */
    static Object sienet(DIFSession session, Map<String, Object> parameters) {
        // The parameters are copied into a mutable map, and only the event's result is returned.
        // The session passed in carries the student.
        DIFRequest request = new DIFRequest("consultainscricaoepocas", new java.util.HashMap<String, Object>(parameters));
        request.setSession(session);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("consultainscricaoepocas"), new DIFContext(request, session)).result;
    }

    @Test
    void examSeasonEnrolmentsListPrintAndAnnulTheValidatedOneWhileItsSeasonIsOpen() throws Exception {
        DIFInitializer.initialize(true, true);
        // The current school year comes from CSERules for today's calendar. l is that year quoted
        // and followed by a comma and space, so it can be spliced into the value lists below.
        String lectivo = pt.bratevex.alratro.model.rules.CSERules.getCodeLectivo(java.util.Calendar.getInstance()), l = "'" + lectivo + "', ";
        // the season 971/1 in the period E9 of this year, open (no dates): 97051 validated (5), 97052 pending (1)
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('" + lectivo + "')");
        sql("insert into alratro.t_tbperiodos (cd_periodo, ds_periodo) values ('E9', 'Época 9')");
        // The period runs from 30 days before now to 30 days after, so now falls inside it.
        sql("insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo, dt_inicio, dt_fim) values (" + l + "'E9', 'E9',"
                + " dateadd('DAY', -30, localtimestamp), dateadd('DAY', 30, localtimestamp))");
        sql("insert into individuo (id_individuo, nm_completo) values (9705, 'Rita Sá')");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (9705, 9705, 9705)");
        sql("insert into cse.t_tbdiscip (cd_discip, ds_discip) values (97051, 'Hidráulica'), (97052, 'Geotecnia')");
        sql("insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia) values (971, 1, 'Recurso')");
        sql("insert into web_sie.t_tbstatus_exame (cd_sta_insc_exam, ds_sta_insc_exam) values (5, 'Validada'), (1, 'Pendente')");
        // Both subjects are configured for group 971, evaluation 1, as active and validated on
        // sienet. Their config ids are 9705 and 9706.
        sql("insert into cse.t_config_epo_ava (config_id, cd_lectivo, cd_gru_ava, cd_avalia, cd_discip, activo, valida_inscricao_sienet) values"
                + " (9705, " + l + "971, 1, 97051, 'S', 'S'), (9706, " + l + "971, 1, 97052, 'S', 'S')");
        // Enrolment 97051 is in status 5 (Validada) and 97052 in status 1 (Pendente). Both are for
        // student 9705 in period E9 of this year.
        sql("insert into web_sie.t_inscri_exames_discip (cd_curso, cd_aluno, cd_lectivo, cd_discip, cd_duracao, cd_gru_ava, cd_avalia, config_id,"
                + " dt_inscricao, cd_sta_insc_exam, cd_lect_insc, cd_dur_insc) values (9705, 9705, " + l + "97051, 'E9', 971, 1, 9705, localtimestamp, 5, "
                + l + "'E9'), (9705, 9705, " + l + "97052, 'E9', 971, 1, 9706, localtimestamp, 1, " + l + "'E9')");
        // the evaluation the validation gave the student
        sql("insert into cse.t_tbstaepo (cd_sta_epo, ds_sta_epo) values (971, 'Inscrito')");
        sql("insert into cse.t_avaluno (cd_curso, cd_aluno, cd_lectivo, cd_discip, cd_duracao, cd_gru_ava, cd_avalia, cd_sta_epo) values (9705, 9705, "
                + l + "97051, 'E9', 971, 1, 971)");
        DIFUserImpl aluno = new DIFUserImpl("netpa9705", "Rita Sá", "rita@escola.pt", null);
        aluno.addToGroup("alunos");
        aluno.setAttribute("cd_aluno", "9705");
        aluno.setAttribute("cd_curso", "9705");
        DIFSession session = new DIFSession("netpa-sienet");
        session.setUser(aluno);
        try {
            // The validated list must show 97051 with the status text Validada / Inscrito and an
            // anular link, and must leave out the pending 97052.
            String validadas = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) sienet(session, Map.of("_event", "listaEpocasValidadas")))
                    .getJSON(null).toString();
            assertTrue(validadas.contains("97051") && validadas.contains("Validada / Inscrito") && validadas.contains("javascript:anular(")
                    && !validadas.contains("97052"), validadas);
            // The pending list must show 97052 with an apagar link.
            String pendentes = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) sienet(session, Map.of("_event", "listaInscricoesEpocas")))
                    .getJSON(null).toString();
            assertTrue(pendentes.contains("97052") && pendentes.contains("javascript:apagar("), pendentes);

            // The receipt is written into a byte stream, and page 1's text is extracted with the
            // com.lowagie PDF reader. It must name the validated subject as [97051] followed by
            // its name, and its status.
            IDocumentResponse comprovativo = (IDocumentResponse) sienet(session, Map.of("_event", "comprovativoSIE"));
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            comprovativo.writeData(pdf);
            String recibo = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(pdf.toByteArray())).getTextFromPage(1);
            assertTrue(recibo.contains("[97051] Hidráulica") && recibo.contains("Validada"), recibo);

            // The enrolment's id joins the year, the course and student codes, the period, the
            // subject, the group and the evaluation with colons.
            String id = lectivo + ":9705:9705:E9:97051:971:1";
            // its season's enrolment closed yesterday: it is not annulled
            sql("update cse.t_config_epo_ava set dt_fim_inscri = dateadd('DAY', -1, current_date) where config_id = 9705");
            assertEquals(Boolean.FALSE, sienet(session, Map.of("_event", "anulaInscricaoEpoca", "id", id)));
            // Clearing the end date reopens the season, and the annulment answers TRUE.
            sql("update cse.t_config_epo_ava set dt_fim_inscri = null where config_id = 9705");
            assertEquals(Boolean.TRUE, sienet(session, Map.of("_event", "anulaInscricaoEpoca", "id", id)));
            // Both the enrolment row and the student's evaluation row must be gone, so the two
            // counts add up to 0.
            assertEquals(0, count("select count(*) from web_sie.t_inscri_exames_discip where cd_curso = 9705 and cd_discip = 97051")
                    + count("select count(*) from cse.t_avaluno where cd_curso = 9705"));
            // A third request for the same id answers FALSE, since the row is no longer there to
            // annul.
            assertEquals(Boolean.FALSE, sienet(session, Map.of("_event", "anulaInscricaoEpoca", "id", id)), "no longer there to annul");
        } finally {
            // Deletes the rows that refer to others first, and the year and period lookups last.
            sql("delete from web_sie.t_inscri_exames_discip where cd_curso = 9705");
            sql("delete from cse.t_config_epo_ava where cd_gru_ava = 971");
            sql("delete from cse.t_avaluno where cd_curso = 9705");
            sql("delete from cse.t_tbstaepo where cd_sta_epo = 971");
            sql("delete from web_sie.t_tbstatus_exame where cd_sta_insc_exam in (1, 5)");
            sql("delete from cse.t_tbepoava where cd_gru_ava = 971");
            sql("delete from cse.t_tbdiscip where cd_discip in (97051, 97052)");
            sql("delete from cse.t_alunos where cd_curso = 9705");
            sql("delete from individuo where id_individuo = 9705");
            sql("delete from cse.t_tbperiodolectivo where cd_duracao = 'E9'");
            sql("delete from alratro.t_tbperiodos where cd_periodo = 'E9'");
            sql("delete from cse.t_tblectivo where cd_lectivo = '" + lectivo + "'");
        }
    }

    @Test
    void publicEvaluationsListThePlansClassesOfPublishedEpochs() throws Exception {
        // Plan rows put subject 97011 in course 9701 and 97021 in course 9702. Evaluation 1 of
        // group 97 is published (S) and evaluation 2 is not (N).
        DIFInitializer.initialize(true, true);
        sql("insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip) values (9701, 1, 0, 97011), (9702, 1, 0, 97021)");
        // Classes of 97011 for evaluation 1 are inserted as T2 then T1. TX belongs to evaluation
        // 2, and OUTRO to the other course's subject.
        sql("insert into cse.t_avaturma (cd_lectivo, cd_discip, cd_gru_ava, cd_avalia, cd_turma) values ('209091', 97011, 97, 1, 'T2'),"
                + " ('209091', 97011, 97, 1, 'T1'), ('209091', 97011, 97, 2, 'TX'), ('209091', 97021, 97, 1, 'OUTRO')");
        sql("insert into tbepoava (cd_gru_ava, cd_avalia, cd_publica) values (97, 1, 'S'), (97, 2, 'N')");
        try {
            JSONResponseComboBox turmas = (JSONResponseComboBox) run("consultapublicaavaliacoesepoca", Map.of("_event", "turmas",
                    "codeCurso", "9701", "codePlano", "1", "codeRamo", "0", "codeGruAva", "97", "codeAvalia", "1", "cdLectivo", "209091"));
            // Asked for course 9701, evaluation 1, the combo box must hold exactly T1 then T2,
            // even though T2 was inserted first. TX and OUTRO are left out.
            assertEquals(List.of("T1", "T2"), new ArrayList<String>(turmas.getRecords().keySet()));
        } finally {
            // Deletes the plan, class and evaluation rows by the test's course and group codes.
            sql("delete from cse.t_plandisc where cd_curso in (9701, 9702)");
            sql("delete from cse.t_avaturma where cd_gru_ava = 97");
            sql("delete from tbepoava where cd_gru_ava = 97");
        }
    }

    /** The profiles' grid comes from an Oracle PIVOT H2 cannot run: the test puts its rows in the session as that event lists them. */
    @Test
    void teachersAccessesStoreTheActionsAddedToAndRemovedFromAProfile() throws Exception {
        DIFInitializer.initialize(true, true);
        sql("insert into web_csd.t_accoes (id, aplicacao, accao, descricao) values (9721, 'FUC', 'EDITAR_9721', 'Editar'), (9722, 'FUC', 'VER_9722', 'Ver')");
        sql("insert into web_csd.t_perfis (id, perfil) values (9723, 'REGENCIA')");
        sql("insert into web_csd.t_accoes_perfis (id, id_perfil, id_accao) values (9724, 9723, 9721)");
        try {
            // One grid row per profile, keyed by ID_PERFIL: the application, the profile name and
            // id, and one column per action code. The value is 1 for action 9721, which the seeded
            // link gives to the profile, and 0 for action 9722, which it lacks.
            GenericBeanAttributes regencia = new GenericBeanAttributes();
            for (String[] column : new String[][] { { "APLICACAO", "FUC" }, { "PERFIL", "REGENCIA" }, { "ID_PERFIL", "9723" }, { "EDITAR_9721", "1" }, { "VER_9722", "0" } })
                regencia.setAttributeFromString(column[0], column[1]);
            ListDataSet<GenericBeanAttributes> grid = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "ID_PERFIL");
            grid.insert(regencia);
            // The grid goes under accoesPerfisPorAplicacao, in a map keyed by application FUC, in
            // the session that run uses for this stage.
            SessionManagerImpl.getInstance().getSession("netpa-gestaoacessosdocentes").addAttribute("accoesPerfisPorAplicacao", new java.util.HashMap<String, Object>(Map.of("FUC", grid)));
            // Removes EDITAR_9721 and adds VER_9722 for profile 9723 in the session grid, then the
            // gravarDados form stores the grid.
            for (String[] toggle : new String[][] { { "remover", "EDITAR_9721" }, { "inserir", "VER_9722" } })
                run("gestaoacessosdocentes", Map.of("_event", "trataAccao", "APLICACAOID", "FUC", "OPERACAO", toggle[0], "ACCAOID", toggle[1], "PERFILID", "9723"));
            run("gestaoacessosdocentes", Map.of("_formsubmitname", "gravarDados"));
            // Exactly one link is left for the profile, and it is the one to action 9722.
            assertEquals(1, count("select count(*) from web_csd.t_accoes_perfis where id_perfil = 9723"));
            assertEquals(1, count("select count(*) from web_csd.t_accoes_perfis where id_perfil = 9723 and id_accao = 9722"));
        } finally {
            sql("delete from web_csd.t_accoes_perfis where id_perfil = 9723");
            sql("delete from web_csd.t_perfis where id = 9723");
            sql("delete from web_csd.t_accoes where id in (9721, 9722)");
        }
    }

    @Test
    void theSummariesAccessMigrationGivesEachSummariesStaffMemberAnSmdProfileWithItsActions() throws Exception {
        DIFInitializer.initialize(true, true);
        // Seeds three SMD actions, one individual, and two staff rows. Each staff member becomes a
        // static user with cd_funcionario, one in gestaoSumarios and one in smdAdministrativos.
        sql("insert into web_csd.t_accoes (id, aplicacao, accao) values (9627, 'SMD', 'CRIAR'), (9628, 'SMD', 'EDITAR'), (9629, 'SMD', 'MARCAR_FALTAS_ALUNOS')");
        sql("insert into alratro.t_individuo (id_individuo, nm_completo) values (9626, 'Rui')");
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (9627, 9626), (9628, 9626)");
        for (String[] membro : new String[][] { { "9627", "gestaoSumarios" }, { "9628", "smdAdministrativos" } }) {
            DIFUserImpl user = new DIFUserImpl("sumarios" + membro[0], "Rui", "rui@escola.pt", null);
            user.setAttribute("cd_funcionario", membro[0]);
            user.addToGroup(membro[1]);
            IdentityManagerStaticImpl.getInstance().addUser(user);
        }
        try {
            // Runs the migration class directly on a new connection, without starting the
            // application.
            new migration.difpublic.V11_3_9_1__migrateAddAccoesPerfisSMD().migrate(connection());
            // One FUNC_SMD profile is expected per staff member, 2 in all, and 6 links in all
            // across the two profiles, which is two profiles times the three seeded actions.
            assertEquals(2, count("select count(*) from web_csd.t_perfis where perfil = 'FUNC_SMD' and cd_funcionario in (9627, 9628)"));
            assertEquals(6, count("select count(*) from web_csd.t_accoes_perfis a join web_csd.t_perfis p on p.id = a.id_perfil where p.cd_funcionario in (9627, 9628)"));
        } finally {
            // Deletes the links, then the profiles, the actions, the staff rows and the
            // individual.
            sql("delete from web_csd.t_accoes_perfis where id_accao in (9627, 9628, 9629)");
            sql("delete from web_csd.t_perfis where cd_funcionario in (9627, 9628)");
            sql("delete from web_csd.t_accoes where id in (9627, 9628, 9629)");
            sql("delete from csp.t_funcionarios where cd_funcionario in (9627, 9628)");
            sql("delete from alratro.t_individuo where id_individuo = 9626");
        }
    }

    @Test
    void theTeachersReferenceTimetableStageIsNamedApartFromTheWeeklyOne() throws Exception {
        // The two timetable stages must be registered with different names, checked by their ids.
        DIFInitializer.initialize(true, true);
        assertEquals("Horario Docente Referência", DEMRegistryImpl.getRegistry().getStage("mostrarhorariodocentereferenciamessages").getName());
        assertEquals("Horario Docente Semanal", DEMRegistryImpl.getRegistry().getStage("mostrarhorariodocentesemanalmessages").getName());
    }

    @Test
    void homeOfAnAdministratorLinksTheSanityCheck() throws Exception {
        DIFInitializer.initialize(true, true);
        // An administrator is set as the user of the session run uses for netpahome. The home
        // stage's sanityCheckMessage result must contain the clique aqui link text.
        DIFUserImpl admin = new DIFUserImpl("admin9701", "Rui Costa", "rui@escola.pt", null);
        admin.addToGroup("Administrators");
        ((DIFSession) SessionManagerImpl.getInstance().getSession("netpa-netpahome")).setUser(admin);
        StageRun run = run("netpahome", Map.of(), "127.0.0.1");
        assertTrue(((String) run.instance.getContext().getStageResults().get("sanityCheckMessage")).contains(">clique aqui<"));
    }

    /** Starts the web application in a container (which names the JNDI data sources) and stops it. */
    static void startAndStop() throws Exception {
        // Port 0 lets the server choose a free port. The webapp folder is a path relative to the
        // working directory. Parent loader priority makes the container load classes from the test
        // class path before the webapp's own, so the start runs the classes under test.
        Server server = new Server(0);
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/");
        webApp.setParentLoaderPriority(true);
        server.setHandler(webApp);
        server.start();
        server.stop();
    }

    /**
     * Returns column 1 of the first row, which is the count for the count queries used here. A
     * query that returns no row makes getInt throw SQLException.
     */
    static int count(String query) throws SQLException {
        try (Connection connection = connection(); ResultSet rows = connection.createStatement().executeQuery(query)) {
            rows.next();
            return rows.getInt(1);
        }
    }

    @Test
    void startMigratesDif1ParametersOnce() throws Exception {
        // Dropping the history table makes the start apply the migrations again. The DIF1
        // parameter is seeded for provider 1, group 97, with value 5.
        sql("drop table if exists difpublic.dbmodel_history");
        sql("insert into difpublic.parameters (providerid, parametergroupid, key, value) values (1, 97, 'DIAS_ANTECEDENCIA', '5')");
        CXAConfiguration cxa = CXAConfiguration.getInstance();
        String dias = cxa.getAvisoPropinasAVencerDiasAntecedencia();
        try {
            // The setting is set to 1, so the later 5 can only have come from the migrated
            // parameter.
            cxa.setAvisoPropinasAVencerDiasAntecedencia("1");
            startAndStop();
            assertEquals("5", CXAConfiguration.getInstance().getAvisoPropinasAVencerDiasAntecedencia());
            int versions = count("select count(*) from difpublic.dbmodel_history");
            assertEquals(1, count("select count(*) from difpublic.dbmodel_history where version = '11.2.19.23'"));

            // Changes the source value to 7 before a second start. The setting must stay 5, and
            // the number of history rows must not change.
            sql("update difpublic.parameters set value = '7' where key = 'DIAS_ANTECEDENCIA'");
            startAndStop();
            assertEquals("5", CXAConfiguration.getInstance().getAvisoPropinasAVencerDiasAntecedencia(), "a second start runs no applied migration");
            assertEquals(versions, count("select count(*) from difpublic.dbmodel_history"));
        } finally {
            // Deletes the parameter, then puts the saved value back and saves the configuration,
            // since the start wrote the migrated value into it.
            sql("delete from difpublic.parameters where key = 'DIAS_ANTECEDENCIA'");
            cxa.setAvisoPropinasAVencerDiasAntecedencia(dias);
            CXAConfiguration.saveConfiguration(cxa);
        }
    }

    @Test
    void stageMessagesExportToExcelAndTheirTranslationsImportBack(@TempDir Path folder) throws Exception {
        DIFInitializer.initialize(true, true);
        // The export must come back as an Excel document, and is read into a POI workbook.
        IDocumentResponse export = (IDocumentResponse) run("messageexportimport", Map.of("_event", "exportExcel"));
        assertEquals("application/vnd.ms-excel", export.getMimeType());
        ByteArrayOutputStream exported = new ByteArrayOutputStream();
        export.writeData(exported);
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(exported.toByteArray()));
        Sheet sheet = book.getSheetAt(0);
        // the message of this test's class path (MessageExportImport.messages) is exported; it alone is translated
        Row first = null;
        // Walks the sheet from the last row down to row 4 and keeps rows whose column 7 is the
        // stage id messageexportimport. Other rows are removed, and rows before 4 are not touched.
        // Walking downward leaves first set to the lowest matching row.
        for (int row = sheet.getLastRowNum(); row >= 4; row--)
            if ("messageexportimport".equals(sheet.getRow(row).getCell(7).getStringCellValue()))
                first = sheet.getRow(row);
            else
                sheet.removeRow(sheet.getRow(row));
        // Moves that row up to row 4. For example, a match at row 12 is shifted by 4 - 12 = -8.
        sheet.shiftRows(first.getRowNum(), first.getRowNum(), 4 - first.getRowNum());
        first = sheet.getRow(4);
        // Column 0 must be DIF2 and column 9 the Portuguese text. Column 10 gets the English
        // translation.
        assertEquals("DIF2", first.getCell(0).getStringCellValue());
        assertEquals("Ficheiro Excel", first.getCell(9).getStringCellValue());
        first.createCell(10).setCellValue("Excel file");
        ByteArrayOutputStream translated = new ByteArrayOutputStream();
        book.write(translated);
        // The edited workbook becomes an upload entry named messages.xls, as the import form
        // receives it.
        DocumentRepositoryEntry file = new DocumentRepositoryEntry();
        file.setName("messages.xls");
        file.setBytes(translated.toByteArray());

        // the output folder is one under the messages' folder (messageOutput in the user's home), not one beside it
        String home = System.getProperty("user.home");
        try {
            System.setProperty("user.home", folder.toString());
            // Imports the same file twice into English: once to an output folder under
            // messageOutput/pt, and once to a folder named other.
            for (String output: List.of("messageOutput/pt", "other"))
                run("messageexportimport", Map.of("_formsubmitname", "importarForm", "destinationLanguage", "en",
                        "outputFolterPath", folder.resolve(output).toString(), "ficheiroExcel", file));
        } finally {
            System.setProperty("user.home", home);
        }
        // The stage's original class name is split on dots, so its last part names the messages
        // file.
        String[] stageClass = DEMRegistryImpl.getRegistry().getStage(first.getCell(7).getStringCellValue()).getOriginalClassName().split("\\.");
        // The file path joins DIF2 with the values of columns 1, 3 and 5 of the row, ending in the
        // class name followed by .messages.en.
        Path messages = folder.resolve(Path.of("messageOutput", "pt", "DIF2", first.getCell(1).getStringCellValue(), first.getCell(3).getStringCellValue(),
                first.getCell(5).getStringCellValue(), stageClass[stageClass.length - 1] + ".messages.en"));
        // The file must hold exactly one line: the key from column 8, an equals sign and the
        // translation.
        assertEquals(first.getCell(8).getStringCellValue() + "=Excel file\n", Files.readString(messages));
        // The folder named other must not exist after its import, so that import writes nothing
        // there.
        assertFalse(Files.exists(folder.resolve("other")));
    }
}
