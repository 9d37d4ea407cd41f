/*
 * Drives csenet stages end to end through the stage dispatcher. Each test signs in a seeded user
 * or none, sends a stage an event with its parameters, and checks the answer: a document, JSON
 * records, context messages or stage results, or the rows the stage wrote, read back over plain
 * JDBC. start initializes the framework, registers one student, one teacher and one staff user
 * with their groups and attributes, and inserts the rows most tests read. Tests add their own
 * extra rows and delete them either in a finally block or in stop's deletes. All helpers share the
 * static session counter and the one database behind HibernateUtil's URL.
 */
package pt.bratevex.alratro.entities.csenet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.alertas.INetpaAlertaExecutor;
import pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarCursosDadosGovAMAConfiguration;
import pt.bratevex.alratro.entities.mail.BulkMailPersistentPool;
import pt.bratevex.alratro.jobs.ALRATROMailPoolCollector;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Sigesalerts;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFGroupImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.mail.MailAction;

/** 012's csenet: its jobs run behind the licence check, as the dispatcher runs a request of a signed-in user. */
class CSENetTest {

    /**
     * Counter appended to "csenet-" to give each call of run, and the work-group test, a new
     * session id. It is pre-incremented, so the first id is csenet-1. Tests that run in any order
     * never reuse an id.
     */
    private static int sessions;

    /**
     * Runs once before any test. Initialization comes first, because every later step goes through
     * the identity manager, the stage registry or the database.
     */
    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        // The student's cd_curso and cd_aluno attributes are the course and student codes of the
        // first alunos row inserted below (9121, 912101). This ties the signed-in user to that
        // seeded student.
        DIFUserImpl aluno = new DIFUserImpl("aluno9121", "Rita Alves", "rita@escola.pt", "pw");
        aluno.setAttribute("cd_curso", "9121");
        aluno.setAttribute("cd_aluno", "912101");
        IdentityManagerStaticImpl.getInstance().addUser(aluno);
        // A group is added only when absent, so a group registered earlier is not added twice. The
        // staff loop below repeats the same check for each of its groups.
        if (!IdentityManagerStaticImpl.getInstance().groupExists("alunos"))
            IdentityManagerStaticImpl.getInstance().addGroup(new DIFGroupImpl("alunos", "Alunos", "Alunos", null));
        IdentityManagerStaticImpl.getInstance().addUserToGroup("aluno9121", "alunos");
        // Each pair is a user name and a comma-separated group list. The teacher joins docentes
        // only; the staff user joins both funcionarios and funcionariosAdministrativos.
        for (String[] user : new String[][] { { "docente9125", "docentes" }, { "funcionario9126", "funcionarios,funcionariosAdministrativos" } }) {
            DIFUserImpl funcionario = new DIFUserImpl(user[0], "Ana Lopes", "ana@escola.pt", "pw");
            // The employee code is the name's last four characters: "docente9125" gives "9125" and
            // "funcionario9126" gives "9126". Later tests use 9125 as the teacher's code in csd
            // and csp rows.
            funcionario.setAttribute("cd_funcionario", user[0].substring(user[0].length() - 4));
            IdentityManagerStaticImpl.getInstance().addUser(funcionario);
            for (String group : user[1].split(",")) {
                if (!IdentityManagerStaticImpl.getInstance().groupExists(group))
                    IdentityManagerStaticImpl.getInstance().addGroup(new DIFGroupImpl(group, group, group, null));
                IdentityManagerStaticImpl.getInstance().addUserToGroup(user[0], group);
            }
        }
        // The shared rows are two students, 912101 and 912102, of course 9121 with history in year
        // '202324', period 'S1', and the statuses 2, 1 and 5, of which only 1 has permiteanular
        // 'S'. Student 912101 is enrolled in unit 91210 with status 2 and unit 91211 with status
        // 1; student 912102 is enrolled in 91210 with status 1. Teacher 9125 has class T1 of unit
        // 91210 in both '291213' and '202324'. Several tests count on exactly these rows.
        sql("insert into individuo (id_individuo, nm_completo, email_inst) values (91211, 'Rita Alves', 'rita@escola.pt'), (91212, 'Bruno Costa', 'bruno@escola.pt')",
            "insert into alunos (cd_curso, cd_aluno, id_aluno, id_individuo, suspenso) values (9121, 912101, 912101, 91211, 'N'), (9121, 912102, 912102, 91212, 'N')",
            "insert into cse.t_hist_periodos (cd_aluno, cd_curso, cd_duracao, cd_lectivo) values (912101, 9121, 'S1', '202324'), (912102, 9121, 'S1', '202324')",
            "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('202324', 9121, 912101), ('202324', 9121, 912102)",
            "insert into cse.t_tbtipdis (cd_tipdis, ds_tipdis) values (91, 'Obrigatória')",
            "insert into cse.t_tbstatus (cd_status, ds_status, permiteanular) values (2, 'Aprovado', 'N'), (1, 'Inscrito', 'S'), (5, 'Anulado', 'N')",
            "insert into cse.t_inscri (cd_lectivo, cd_duracao, cd_discip, cd_curso, cd_aluno, cd_cur_dis, cd_status, cd_tipdis) values"
                + " ('202324', 'S1', 91210, 9121, 912101, 9121, 2, 91), ('202324', 'S1', 91210, 9121, 912102, 9121, 1, 91),"
                + " ('202324', 'S1', 91211, 9121, 912101, 9121, 1, 91)",
            "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (91210, 'Álgebra'), (91211, 'Análise')",
            "insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo) values ('202324', 'S1', '9S')",
            "insert into alratro.t_tbperiodos (cd_periodo, ds_periodo) values ('9S', '1º semestre')",
            "insert into csd.t_doc_turma (cd_docente, cd_discip, cd_lectivo, cd_duracao, cd_turma) values (9125, 91210, '291213', 'S1', 'T1'), (9125, 91210, '202324', 'S1', 'T1')");
    }

    @AfterAll
    static void stop() throws Exception {
        // The job scheduler is stopped before the deletes. The deletes remove start's rows and
        // those left by tests that clean up here instead of in a finally: course 9297,
        // internships, language rows, external units and method-change requests.
        DIFJobsManager.stopScheduler();
        sql("delete from individuo where id_individuo in (91211, 91212, 92971)", "delete from alunos where cd_curso in (9121, 9297)",
            "delete from cse.t_histalun where cd_curso = 9297", "delete from cse.t_presc_plano where cd_curso = 9297", "delete from cse.t_ramos where cd_curso = 9297",
            "delete from cse.t_planos where cd_curso = 9297", "delete from cse.t_cursos where cd_curso = 9297",
            "delete from cse.t_tbtipdis where cd_tipdis = 91", "delete from cse.t_tbstatus where cd_status in (1, 2, 5)",
            "delete from cse.t_inscri where cd_curso = 9121", "delete from cse.t_uc_externas where descricao like 'Física 9121%'",
            "delete from cse.t_tbdiscip where cd_discip in (91210, 91211)",
            "delete from cse.t_tbperiodolectivo where cd_lectivo = '202324'", "delete from alratro.t_tbperiodos where cd_periodo = '9S'",
            "delete from alratro.t_idiomas_individuo where id = 9121", "delete from alratro.t_tbnivel_idioma where id in (91, 92)",
            "delete from alratro.t_idiomas_dic where sigla = 'X9'", "delete from cse.t_estagios where id in (91201, 91202)",
            "delete from cse.t_hist_periodos where cd_curso = 9121", "delete from csd.t_doc_turma where cd_docente = 9125", "delete from cse.t_histalun where cd_curso = 9121",
            "delete from web_cse.t_tbest_alt_met_ava where cd_estado = '9'", "delete from web_cse.t_alt_metodo_ava where cd_curso = 9121");
    }

    /**
     * Opens a new JDBC connection per call, as user "sa" with an empty password, on the URL
     * HibernateUtil gives for a null argument. A new JDBC connection is in auto-commit mode, so
     * each statement commits on its own. try-with-resources closes the statement and the
     * connection even when a statement fails.
     */
    static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            // Statements run in the given order. The first one that throws stops the loop, so
            // later statements of the same call are not run.
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /** Runs the stage's event for the user (none: no one signed in), past the licence check. */
    static StageRun run(String stageID, String user, Object... parameters) throws Exception {
        // The session comes from the session manager under a new id and is cast to DIFSession, the
        // type DIFRequest and DIFContext take.
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("csenet-" + ++sessions);
        // A null user leaves the session anonymous. Otherwise the user logs in with "pw", the
        // password every user in start was created with.
        if (user != null)
            SessionManagerImpl.getInstance().logIn(session.getSessionID(), user, "pw");
        Map<String, Object> map = new HashMap<>();
        // Parameters are alternating name and value pairs. For example, ("_event", "obter", "uo",
        // "9121") becomes {_event=obter, uo=9121}. An odd count throws
        // ArrayIndexOutOfBoundsException on parameters[i + 1], and a name that is not a String
        // fails the cast.
        for (int i = 0; i < parameters.length; i += 2)
            map.put((String) parameters[i], parameters[i + 1]);
        DIFRequest request = new DIFRequest(stageID, map);
        request.setSession(session);
        // "_method" selects the REST action and defaults to GET; it also stays in the parameter
        // map. A name that is not a RESTAction constant makes valueOf throw
        // IllegalArgumentException.
        request.setRestAction(RESTAction.valueOf((String) map.getOrDefault("_method", "GET")));
        // The stage is looked up by the same id the request carries. The returned StageRun gives
        // tests both the stage's result and the instance whose context holds messages, results and
        // the session.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }

    /**
     * Student 912101 asks for the printable list of unit 91210 in year '202324', period 'S1'. The
     * test checks only the document's header bytes.
     */
    @Test
    void studentPrintsTheListOfTheUnitsEnrolledStudents() throws Exception {
        IDocumentResponse pdf = (IDocumentResponse) run("listaalunosinscritosforalunos", "aluno9121", "_event", "imprimiralunos",
                "codeLectivo", "202324", "codePeriodo", "S1", "codeDiscip", "91210").result;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        pdf.writeData(bytes);
        // The first five bytes are read as text and must begin with "%PDF", the signature that
        // opens a PDF file. Output shorter than five bytes makes the String constructor throw.
        assertTrue(new String(bytes.toByteArray(), 0, 5).startsWith("%PDF"));
    }

    /**
     * Asks anonymously for the guide of "uo" 9121 in language "pt". No guide file exists for it.
     */
    @Test
    void courseGuideOfAMissingFileWarnsAndGoesHome() throws Exception {
        StageRun run = run("guiacursos", null, "_event", "obter", "uo", "9121", "idioma", "pt");
        assertNull(run.result);
        // The message is checked for the file name with the language in capitals,
        // "_ou_9121_PT.xml". The messages are also passed as the failure text, so a mismatch shows
        // what was reported.
        assertTrue(run.instance.getContext().getResultMessages().toString().contains("_ou_9121_PT.xml não existe"),
                run.instance.getContext().getResultMessages().toString());
    }

    /**
     * Institution 913 gets two calendar rows for the same year '913132' and period 'S1' with the
     * same dates: 9131 has activo 'S' and 9132 has activo 'N'. The preview export must carry only
     * the first.
     */
    @Test
    void theCourseGuideExportGivesTheInstitutionsActiveCalendarPeriodsOnly() throws Exception {
        sql("insert into alratro.t_tbinstituic (cd_instituic, ds_instituic) values (913, 'Escola 913')",
            "insert into cse.t_cursos (cd_curso, nm_curso, cd_instituic, cd_activo, cd_publico) values (9131, 'Gestão', 913, 'S', 'S')",
            "insert into cse.t_curso_ano_letivo (id, cd_curso, cd_lectivo, exportar_guia_cursos) values (9131, 9131, '913132', 'S')",
            "insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, dt_inicio, dt_fim) values ('913132', 'S1', date '2031-09-15', date '2032-07-31')",
            "insert into cse.t_planos (cd_curso, cd_plano, nm_plano) values (9131, 1, 'Plano')", "insert into cse.t_tblectivo (cd_lectivo) values ('913132')",
            "insert into cse.t_calendario_escolar (id, cd_instituic, cd_lectivo, cd_duracao, descricao, descricao_en, dt_inicio, dt_fim, activo) values"
                + " (9131, 913, '913132', 'S1', 'Aulas 913', 'Classes 913', date '2031-09-15', date '2032-01-31', 'S'),"
                + " (9132, 913, '913132', 'S1', 'Antigo 913', 'Old 913', date '2031-09-15', date '2032-01-31', 'N')");
        // The export configuration is switched on for this test and switched off again in the
        // finally, so other tests see it inactive.
        pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarGuiaCursosConfiguration.getInstance().setActive(true);
        try {
            StageRun run = run("gestaoguiacursos", "funcionario9126", "_event", "exportGuiaCursos", "operation", "preview", "filtroAnoLetivo", "913132");
            // The stage answers at once with a process handle. The export itself completes later,
            // when the handle reports that it has ended.
            pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult process = (pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult) run.result;
            // Polls at most 300 times at 100 ms, about 30 seconds. If the process has not ended by
            // then, the test goes on and the missing zip fails the next assertion, which prints
            // the process's JSON.
            for (int i = 0; i < 300 && !process.isHasEnded(); i++)
                Thread.sleep(100);
            // The finished export is read from the session attribute
            // "GUIA_CURSOS_RESULT_SESSION_ID", not from the stage's result.
            pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl zip = (pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl) run.instance.getContext().getSession().getAttribute("GUIA_CURSOS_RESULT_SESSION_ID");
            assertTrue(zip != null, process.getJSON(run.instance.getContext()).toString());
            String guias = "";
            // Every entry of the zip is read as UTF-8 and appended, so the check below covers all
            // generated guides at once.
            try (java.util.zip.ZipInputStream entries = new java.util.zip.ZipInputStream(zip.getDocument())) {
                while (entries.getNextEntry() != null)
                    guias += new String(entries.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
            // All whitespace is removed before the positive check, so the XML's layout does not
            // matter; this is why the active row's description appears as "Aulas913". The negative
            // check runs on the unstripped text, where the inactive row's description "Antigo 913"
            // keeps its space.
            assertTrue(guias.replaceAll("\\s", "").contains("Aulas913\"><principio>2031-09-15</principio><fim>2032-01-31</fim>") && !guias.contains("Antigo 913"), guias);
        } finally {
            // Restores the configuration before deleting, and deletes every row the test inserted
            // for institution 913 and year '913132'.
            pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarGuiaCursosConfiguration.getInstance().setActive(false);
            sql("delete from alratro.t_tbinstituic where cd_instituic = 913", "delete from cse.t_cursos where cd_curso = 9131", "delete from cse.t_curso_ano_letivo where id = 9131",
                "delete from cse.t_tbperiodolectivo where cd_lectivo = '913132'", "delete from cse.t_planos where cd_curso = 9131", "delete from cse.t_tblectivo where cd_lectivo = '913132'", "delete from cse.t_calendario_escolar where cd_instituic = 913");
        }
    }

    /**
     * With the export configuration active, an anonymous exportData on gestaocursos must throw an
     * exception.
     */
    @Test
    void courseExportIsRefusedWhileItsApplicationIsNotRegistered() throws Exception {
        ExportarCursosDadosGovAMAConfiguration.getInstance().setActive(true);
        try {
            Exception refused = org.junit.jupiter.api.Assertions.assertThrows(Exception.class,
                    () -> run("gestaocursos", null, "_event", "exportData"));
            Throwable cause = refused;
            // Walks down to the innermost cause. For an exception wrapped twice, the loop stops at
            // the third throwable, the one that has no cause.
            while (cause.getCause() != null)
                cause = cause.getCause();
            // String.valueOf keeps a null message from throwing here, so such a root only fails
            // the assertion.
            assertTrue(String.valueOf(cause.getMessage()).contains("not registered or not active"), String.valueOf(cause));
        } finally {
            ExportarCursosDadosGovAMAConfiguration.getInstance().setActive(false);
        }
    }

    /**
     * Of student 912101's two enrolments seeded in start, only unit 91210 has status 2,
     * "Aprovado". The aprovacoes list must hold exactly that one row.
     */
    @Test
    void curricularTransitionListsOnlyTheStudentsPassedUnits() throws Exception {
        StageRun run = run("transicaocurricular", "aluno9121", "_event", "aprovacoes");
        org.json.JSONArray records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(1, records.length());
        assertEquals("Álgebra", records.getJSONObject(0).get("tableDiscip.descDiscip"));
    }

    /**
     * Seeds language 'X9', levels 91 (A1, Básico) and 92 (C2, Proficiente), and row 9121 for
     * individual 91211 with reading level 91. The test then checks the level choices, moves the
     * row to level 92 and reads it back. The rows are deleted in stop.
     */
    @Test
    void theStudentChangesALanguageCompetencesLevel() throws Exception {
        sql("insert into alratro.t_idiomas_dic (sigla, idioma) values ('X9', 'Inglês')",
            "insert into alratro.t_tbnivel_idioma (id, nivel, categoria) values (91, 'A1', 'Básico'), (92, 'C2', 'Proficiente')",
            "insert into alratro.t_idiomas_individuo (id, idioma, id_individuo, id_nvl_leitura) values (9121, 'X9', 91211, 91)");
        // The PUT is built by hand on its own session, "csenet-competencia", so the test holds the
        // DIFContext it later reads the answer through.
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("csenet-competencia");
        SessionManagerImpl.getInstance().logIn(session.getSessionID(), "aluno9121", "pw");
        boolean offered = false; // the level picker's options keyed by the level's id
        // The flag is ORed over all records, so it ends true when any record has id "92" and the
        // description "C2 - Proficiente". That description is the level and its category joined by
        // " - ".
        for (Object nivel : records(run("competenciaslinguisticasaluno", "aluno9121", "_event", "niveisLeitura")))
            offered |= "92".equals(((org.json.JSONObject) nivel).get("id")) && "C2 - Proficiente".equals(((org.json.JSONObject) nivel).get("description"));
        assertTrue(offered);
        // Map.of is immutable, so it is copied into a HashMap for the request. The records value
        // names row 9121 and its reading level through the nested key
        // tableNivelIdiomaByIdNvlLeitura.id, set to 92.
        DIFRequest request = new DIFRequest("competenciaslinguisticasaluno", new HashMap<>(Map.of("_event", "competenciaLinguistica",
                "records", "{\"id\":\"9121\",\"tableNivelIdiomaByIdNvlLeitura.id\":\"92\"}")));
        request.setSession(session);
        request.setRestAction(RESTAction.PUT);
        DIFContext context = new DIFContext(request, session);
        StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("competenciaslinguisticasaluno"), context);
        org.json.JSONObject answer = ((IJSONResponse) run.result).getJSON(context);
        assertTrue(answer.getBoolean("success"));
        // The answer's data holds the recalculated description of the new level, not its id.
        assertEquals("C2 - Proficiente", answer.getJSONObject("data").get("nivelLeituraCalc"));
        // Reads the stored column directly, so the check also covers the write having reached the
        // database, not just the answer.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("select id_nvl_leitura from alratro.t_idiomas_individuo where id = 9121")) {
            assertTrue(row.next());
            assertEquals(92, row.getInt(1));
        }
    }

    /**
     * Casts the stage's result to IJSONResponse, renders it with the run's own context and returns
     * its "records" array. A result of another type throws ClassCastException, and JSON without
     * "records" makes getJSONArray throw.
     */
    private static org.json.JSONArray records(StageRun run) throws Exception {
        return ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
    }

    /**
     * Two courses are both active and codebolonha 'S', but only 91231 has cd_publico 'S'. The
     * anonymous listing filtered by codebolonha must return that one alone.
     */
    @Test
    void thePublicDirectoryListsOnlyActivePublicCourses() throws Exception {
        sql("insert into cse.t_cursos (cd_curso, nm_curso, cd_activo, cd_publico, codebolonha) values"
            + " (91231, 'Física', 'S', 'S', 'S'), (91232, 'Química', 'S', 'N', 'S')");
        try {
            org.json.JSONArray records = records(run("cursosdiretoriopublico", null, "_event", "cursos", "codebolonha", "S"));
            assertEquals(1, records.length(), records.toString());
            assertEquals("Física", records.getJSONObject(0).get("nameCurso"));
        } finally {
            sql("delete from cse.t_cursos where cd_curso in (91231, 91232)");
        }
    }

    /**
     * Year '291213' matches the teacher's class of unit 91210 seeded in start. The period and both
     * units are given one lesson and the default duration '9S' so that a plan can be added in
     * either unit.
     */
    @Test
    void theTeacherAddsALessonPlanAndListsThoseOfTheirUnitsOnly() throws Exception {
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('291213')", "insert into csh.t_tbmodo_aula (id, descricao) values (9121, 'Teórica')", "update alratro.t_tbperiodos set nr_aulas = 1 where cd_periodo = '9S'",
            "update cse.t_tbdiscip set duracao_def = '9S' where cd_discip in (91210, 91211)");
        try {
            // A plan is added in both units, and both additions must report success.
            for (String uc : new String[] { "91210", "91211" }) {
                StageRun added = run("listaplanosaulas", "docente9125", "_event", "adicionarPlano", "filtroAnoLetivo", "291213",
                        "novoPlanoUC", uc, "novoPlanoFormaEnsino", "9121", "novoPlanoDuracao", "60", "novoPlanoTitulo", "Matrizes");
                // The stage results are compared with Boolean true. A missing "success" key gives
                // null and fails, printing the whole results map.
                assertEquals(true, added.instance.getContext().getStageResults().get("success"), String.valueOf(added.instance.getContext().getStageResults()));
            }
            // A second plan of unit 91210 is inserted directly in another year, '291214', to show
            // that the listing is not limited to the year the plans were added in.
            sql("insert into cse.t_tblectivo (cd_lectivo) values ('291214')", "insert into web_cse.t_plano_aula (cd_lectivo, cd_discip, aula) values ('291214', 91210, 'Aula 1')");
            org.json.JSONArray records = records(run("listaplanosaulas", "docente9125", "_event", "planosAulas"));
            assertEquals(2, records.length(), records.toString());
            // Both listed rows must belong to unit 91210, the only unit with rows in
            // csd.t_doc_turma for teacher 9125. The plan added for 91211 is left out, and the row
            // inserted for '291214' is counted.
            assertEquals("Álgebra Álgebra", records.getJSONObject(0).get("tableDiscip.descDiscip") + " " + records.getJSONObject(1).get("tableDiscip.descDiscip"));
        } finally {
            sql("delete from cse.t_tblectivo where cd_lectivo in ('291213', '291214')", "delete from csh.t_tbmodo_aula where id = 9121", "delete from web_cse.t_plano_aula where cd_discip in (91210, 91211)");
        }
    }

    /**
     * The student's list of unit 91210 is requested first and its records are discarded. A plan is
     * then added in year '291215' in the same test run.
     */
    @Test
    void aLessonPlanAddedAfterTheUnitsStudentListIsStored() throws Exception {
        records(run("listaalunosinscritosforalunos", "aluno9121", "_event", "alunos", "codeLectivo", "202324", "codePeriodo", "S1", "codeDiscip", "91210"));
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('291215')", "insert into csh.t_tbmodo_aula (id, descricao) values (9122, 'Prática')",
            "update alratro.t_tbperiodos set nr_aulas = 1 where cd_periodo = '9S'", "update cse.t_tbdiscip set duracao_def = '9S' where cd_discip = 91210");
        try {
            // The add's answer is not checked. Only the JDBC count below decides the test.
            run("listaplanosaulas", "docente9125", "_event", "adicionarPlano", "filtroAnoLetivo", "291215", "novoPlanoUC", "91210",
                    "novoPlanoFormaEnsino", "9122", "novoPlanoDuracao", "60", "novoPlanoTitulo", "Matrizes");
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    java.sql.ResultSet plans = connection.createStatement().executeQuery("select count(*) from web_cse.t_plano_aula where cd_lectivo = '291215'")) {
                // count(*) always yields one row, so next() is not asserted here.
                plans.next();
                assertEquals(1, plans.getInt(1));
            }
        } finally {
            sql("delete from web_cse.t_plano_aula where cd_lectivo = '291215'", "delete from cse.t_tblectivo where cd_lectivo = '291215'",
                "delete from csh.t_tbmodo_aula where id = 9122");
        }
    }

    /**
     * The institution prefix is set to "AB", and sheet 9121 of student 912101 carries paper number
     * '123'.
     */
    @Test
    void theStaffFindAPaperAuthenticOnlyOnItsSheetsYear() throws Exception {
        pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration.getInstance().setSiglasInstituicaoAutenticidadeDocumento("AB");
        sql("insert into cse.t_registo_folha (id, dt_emissao, estado, id_aluno, tipo_certificado) values (9121, DATE '2024-05-02', '1', 912101, '1')",
            "insert into cse.t_registo_papel (id, id_registo_folha, numberpapel) values (9121, 9121, '123')");
        try {
            // The two paper codes differ only in the two digits after "ABC". The first must give
            // resultado "1" and the second "3". The result is read as a Map, since that is what
            // this stage answers.
            for (String[] paper : new String[][] { { "ABC2400123", "1" }, { "ABC2500123", "3" } })
                assertEquals(paper[1], ((Map<?, ?>) run("verificacaoautenticidadedocumento", "funcionario9126", "_event", "doValidation", "numeroPapel", paper[0]).result).get("resultado"));
        } finally {
            sql("delete from cse.t_registo_folha where id = 9121", "delete from cse.t_registo_papel where id = 9121");
        }
    }

    /**
     * The staff user submits the tableDiscipForm of unit 91211 with new content and the page
     * marked public.
     */
    @Test
    void theStaffEditsACurricularUnitsPage() throws Exception {
        run("paginaunidadecurricular", "funcionario9126", "_formsubmitname", "tableDiscipForm", "codeDiscip", "91211", "editarConteudo", "true",
                "conteudo", "Limites", "pagDiscipPub", "S");
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("select conteudo, pag_discip_pub from cse.t_tbdiscip where cd_discip = 91211")) {
            assertTrue(row.next());
            // Both columns are joined with a space so that one assertion covers both.
            assertEquals("Limites S", row.getString(1) + " " + row.getString(2));
        }
    }

    /**
     * Teacher 9127 is registered as coordinator (tipo 'C') of course 9123 for the current year,
     * and teacher 9125 first tries to edit the course's page.
     */
    @Test
    void onlyTheCoursesCoordinatorOfTheYearEditsItsPage() throws Exception {
        // The year code is computed from today, so the registration row and the year row belong to
        // whichever year the test runs in.
        String lectivo = pt.bratevex.alratro.model.rules.CSERules.getCodeLectivo(java.util.Calendar.getInstance());
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('" + lectivo + "')", "insert into cse.t_cursos (cd_curso, nm_curso) values (9123, 'Física')",
            "insert into individuo (id_individuo, nm_completo) values (91251, 'Ana Lopes'), (91271, 'Luís Matos')",
            "insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (9125, 91251), (9127, 91271)",
            "insert into csd.t_tbtipo_regencia (id, descricao, tipo) values (9123, 'Coordenador', 'C')",
            "insert into csd.t_reg_docente (id_reg_doc, id_tipo_reg, cd_docente, cd_curso, cd_lectivo) values (91231, 9123, 9127, 9123, '" + lectivo + "')");
        try {
            // Each pair is the value sent and the value then expected in the column. The first
            // edit, made while 9127 holds the post, must leave vagas null. After the update at the
            // end of the first pass moves the post to 9125, the second edit must store "30".
            for (String[] edit : new String[][] { { "20", null }, { "30", "30" } }) {
                run("paginacurso", "docente9125", "_formsubmitname", "cursoForm", "codeCurso", "9123", "editarConteudo", "true", "vagas", edit[0]);
                try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                        ResultSet row = connection.createStatement().executeQuery("select vagas from cse.t_cursos where cd_curso = 9123")) {
                    assertTrue(row.next());
                    assertEquals(edit[1], row.getString(1));
                }
                // This also runs after the second pass, where it leaves the row unchanged.
                sql("update csd.t_reg_docente set cd_docente = 9125 where id_reg_doc = 91231");
            }
        } finally {
            sql("delete from cse.t_tblectivo where cd_lectivo = '" + lectivo + "'", "delete from csd.t_reg_docente where id_reg_doc = 91231",
                "delete from csd.t_tbtipo_regencia where id = 9123", "delete from cse.t_cursos where cd_curso = 9123",
                "delete from csp.t_funcionarios where cd_funcionario in (9125, 9127)", "delete from individuo where id_individuo in (91251, 91271)");
        }
    }

    /**
     * The same two-pass check as the coordinator test, for the regent (tipo 'D') of unit 91210 and
     * its bibliografia column.
     */
    @Test
    void onlyTheUnitsRegentOfTheYearEditsItsPage() throws Exception {
        String lectivo = pt.bratevex.alratro.model.rules.CSERules.getCodeLectivo(java.util.Calendar.getInstance());
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('" + lectivo + "')",
            "insert into individuo (id_individuo, nm_completo) values (91251, 'Ana Lopes'), (91271, 'Luís Matos')",
            "insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (9125, 91251), (9127, 91271)",
            "insert into csd.t_tbtipo_regencia (id, descricao, tipo) values (9124, 'Regente', 'D')",
            "insert into csd.t_reg_docente (id_reg_doc, id_tipo_reg, cd_docente, cd_discip, cd_lectivo) values (91241, 9124, 9127, 91210, '" + lectivo + "')");
        try {
            // "Manual" is sent while teacher 9127 is regent and must not be stored. "Apontamentos"
            // is sent after 9125 takes the post and must be stored.
            for (String[] edit : new String[][] { { "Manual", null }, { "Apontamentos", "Apontamentos" } }) {
                run("paginaunidadecurricular", "docente9125", "_formsubmitname", "tableDiscipForm", "codeDiscip", "91210", "editarConteudo", "true",
                        "bibliografia", edit[0]);
                try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                        ResultSet row = connection.createStatement().executeQuery("select bibliografia from cse.t_tbdiscip where cd_discip = 91210")) {
                    assertTrue(row.next());
                    assertEquals(edit[1], row.getString(1));
                }
                sql("update csd.t_reg_docente set cd_docente = 9125 where id_reg_doc = 91241");
            }
        } finally {
            sql("delete from cse.t_tblectivo where cd_lectivo = '" + lectivo + "'", "delete from csd.t_reg_docente where id_reg_doc = 91241",
                "delete from csd.t_tbtipo_regencia where id = 9124", "delete from csp.t_funcionarios where cd_funcionario in (9125, 9127)",
                "delete from individuo where id_individuo in (91251, 91271)");
        }
    }

    /**
     * The moment parameters identify class T1 of unit 91210 in year '291213', period 'S1', with
     * group 1 and evaluation 2. The teacher teaches that class according to start's rows.
     */
    @Test
    void theTeacherAddsAWorkToAnEvaluationMomentAndListsItsWorks() throws Exception {
        Object[] moment = { "codeLetivoTrabEpoca", "291213", "codeDuracaoTrabEpoca", "S1", "codeDiscipTrabEpoca", "91210", "codeTurmaTrabEpoca", "T1",
                "codeGruAvaTrabEpoca", "1", "codeAvaliaTrabEpoca", "2", "_event", "trabalhosepoca" };
        try {
            // Stream.concat appends the POST method and the record to the 14 moment values, giving
            // 18 elements, that is 9 name and value pairs. The resulting Object[] is passed as
            // run's varargs array.
            StageRun added = run("trabalhosepoca", "docente9125", java.util.stream.Stream.concat(java.util.Arrays.stream(moment),
                    java.util.stream.Stream.of("_method", "POST", "records", "{\"titulo\":\"Relatório\"}")).toArray());
            assertTrue(((IJSONResponse) added.result).getJSON(added.instance.getContext()).getBoolean("success"));
            // A second work is inserted directly for class T2 of the same moment. The listing must
            // exclude it.
            sql("insert into csd.t_uc_trabalho (id, cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, titulo) values (91299, '291213', 'S1', 91210, 'T2', 1, 2, 'Outro')");
            // The same array without "_method" runs as GET, so this call lists the moment's works.
            org.json.JSONArray records = records(run("trabalhosepoca", "docente9125", moment));
            assertEquals(1, records.length(), records.toString());
            assertEquals("Relatório", records.getJSONObject(0).get("titulo"));
        } finally {
            sql("delete from csd.t_uc_trabalho where cd_lectivo = '291213'");
        }
    }

    /**
     * Seeds work 91297 with instance 91298, the class evaluation and the class T1 of unit 91210 in
     * '202324'. The teacher then stores the selected student in the instance.
     */
    @Test
    void theStudentsChosenForAWorksGroupAreStoredInIt() throws Exception {
        sql("insert into csd.t_uc_trabalho (id, cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, titulo) values (91297, '202324', 'S1', 91210, 'T1', 1, 2, 'Grupos')",
            "insert into csd.t_uc_trabalho_instancia (id, id_uc_trabalho) values (91298, 91297)",
            "insert into cse.t_avaturma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia) values ('202324', 'S1', 91210, 'T1', 1, 2)",
            "insert into cse.t_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma) values ('202324', 'S1', 91210, 'T1')");
        try {
            // The session is built here rather than in run, because the grid selection has to be
            // on the session before the request runs.
            DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("csenet-" + ++sessions);
            SessionManagerImpl.getInstance().logIn(session.getSessionID(), "docente9125", "pw");
            // The selection key joins, with colons, values seeded for student 912101: course 9121,
            // student 912101, year '202324', unit 91210, period 'S1', group 1 and evaluation 2.
            GridSelectionHandler.getSelectionHandler(session, "gerirtrabalhoepoca", "alunosInstanciaTrabalho").addToSelection("9121:912101:202324:91210:S1:1:2");
            DIFRequest request = new DIFRequest("gerirtrabalhoepoca", new HashMap<>(Map.of("_event", "getAlunosManualAJAX", "idTrabalho", "91297", "idInstanciaTrabalho", "91298")));
            request.setSession(session);
            // The stage's result is not read. The row count below decides the test.
            StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gerirtrabalhoepoca"), new DIFContext(request, session));
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    ResultSet row = connection.createStatement().executeQuery("select count(*) from csd.t_uc_trabalho_aluno where id_uc_trabalho_instancia = 91298 and cd_aluno = 912101")) {
                assertTrue(row.next());
                assertEquals(1, row.getInt(1), "the student is in CSD.T_UC_TRABALHO_ALUNO");
            }
        } finally {
            sql("delete from csd.t_uc_trabalho_aluno where id_uc_trabalho_instancia = 91298", "delete from csd.t_uc_trabalho_instancia where id = 91298",
                "delete from csd.t_uc_trabalho where id = 91297", "delete from cse.t_avaturma where cd_discip = 91210 and cd_lectivo = '202324'",
                "delete from cse.t_turma where cd_discip = 91210 and cd_lectivo = '202324'");
        }
    }

    /** Books a slot or withdraws a booking; the answer's row is read by AbstractGerirTrabalho's (+) SQL, which only Oracle runs (README). */
    private static void book(String slot, String accao) {
        // Each booking runs on a new session. accao becomes the accaocalc parameter, the form
        // "DISPONIBILIZAR-<work id>" to book and "INDISPONIBILIZAR-<booking id>" to withdraw. The
        // call is expected to throw a RuntimeException.
        RuntimeException oracleOnly = org.junit.jupiter.api.Assertions.assertThrows(RuntimeException.class, () -> run("gerirtrabalhoepoca", "docente9125",
                "_event", "aulasFuturas", "idTrabalho", "91295", "_method", "PUT", "id", slot, "accaocalc", accao));
        // The message must name the schema "UTM", so an exception with any other cause fails the
        // test. The rows written before the exception are then checked by marcacoes.
        assertTrue(String.valueOf(oracleOnly.getMessage()).contains("Schema \"UTM\" not found"), oracleOnly.toString());
    }

    /** The numbered bookings of work 91295 (T_UC_TRABALHO_MARCACAO.ID), its work's id stored with each. */
    private static List<Long> marcacoes() throws Exception {
        List<Long> ids = new java.util.ArrayList<>();
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("select id from csd.t_uc_trabalho_marcacao where id_uc_trabalho = 91295 and id is not null order by id")) {
            while (row.next())
                ids.add(row.getLong(1));
        }
        return ids;
    }

    @Test
    void theTeacherBooksLessonSlotsForAWorkAndWithdrawsOneByItsId() throws Exception {
        // The day is seven days from now: 7 × 86,400,000 ms = 604,800,000 ms, formatted
        // dd-MM-yyyy.
        String dia = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(System.currentTimeMillis() + 7 * 86400000L));
        sql("insert into csd.t_uc_trabalho (id, cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, titulo) values (91295, '202324', 'S1', 91210, 'T1', 1, 2, 'Oral')",
            "insert into cse.t_avaturma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia) values ('202324', 'S1', 91210, 'T1', 1, 2)",
            "insert into cse.t_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma) values ('202324', 'S1', 91210, 'T1')");
        try {
            // The two slot keys differ only in their second field, 1 or 2. Both start with 91290,
            // the value the finally deletes by in campo_referencia.
            String[] slots = { "91290:1:1:" + dia, "91290:2:1:" + dia };
            for (String slot : slots)
                book(slot, "DISPONIBILIZAR-91295");
            List<Long> ids = marcacoes();
            // Putting the ids in a HashSet makes the check require two distinct ids, not just two
            // rows.
            assertEquals(2, new java.util.HashSet<>(ids).size(), "two numbered bookings of the work");
            // Called through run, not book, so no exception is expected. The action names work
            // 91294 while the request is for work 91295, and the bookings must stay as they were.
            run("gerirtrabalhoepoca", "docente9125", "_event", "aulasFuturas", "idTrabalho", "91295", "_method", "PUT", "id", slots[0], "accaocalc", "DISPONIBILIZAR-91294");
            assertEquals(ids, marcacoes(), "a booking for another work is refused");
            // Withdraws the booking whose id is first in the list. The remaining list must be
            // ids.subList(1, 2), that is, only the second id.
            book(slots[0], "INDISPONIBILIZAR-" + ids.get(0));
            assertEquals(ids.subList(1, 2), marcacoes(), "a booking is withdrawn by its id");
        } finally {
            sql("delete from csd.t_uc_trabalho_marcacao where campo_referencia = 91290", "delete from csd.t_uc_trabalho where id = 91295",
                "delete from cse.t_avaturma where cd_discip = 91210 and cd_lectivo = '202324'", "delete from cse.t_turma where cd_discip = 91210 and cd_lectivo = '202324'");
        }
    }

    /**
     * Shift '91P' has tipo 'P' and '91T' has tipo 'T'. The filter's options must contain the first
     * shift's description and not the second's.
     */
    @Test
    void theStudentsQueryOffersTheShiftsOfTypePOnly() throws Exception {
        sql("insert into cse.t_tbturnos (codeturno, descricao, tipo) values ('91P', 'Manhã 91', 'P'), ('91T', 'Tarde 91', 'T')");
        try {
            String turnos = records(run("consultadealunos", "funcionario9126", "_event", "filtroTurnos")).toString();
            assertTrue(turnos.contains("Manhã 91") && !turnos.contains("Tarde 91"), turnos);
        } finally {
            sql("delete from cse.t_tbturnos where codeturno in ('91P', '91T')");
        }
    }

    /**
     * Request 91291 is student 912101's, for unit 91211; request 91292 is student 912102's, for
     * unit 91210. Filtering by "9121:912101", course and student, must list only the first.
     */
    @Test
    void theStaffListTheCancellationRequestsOfTheStudentTheyFilterBy() throws Exception {
        sql("insert into cse.t_pedido_anula_insc_uc (id, cd_lectivo, cd_duracao, cd_discip, cd_curso, cd_aluno) values"
            + " (91291, '202324', 'S1', 91211, 9121, 912101), (91292, '202324', 'S1', 91210, 9121, 912102)");
        try {
            org.json.JSONArray records = records(run("pedidosanulacaoinscricaoucfuncionario", "funcionario9126", "_event", "pedidos",
                    "filtroAnoLetivo", "202324", "filtroAluno", "9121:912101"));
            assertEquals(1, records.length(), records.toString());
            assertEquals("Análise", records.getJSONObject(0).get("inscri.tableDiscip.descDiscip"));
        } finally {
            sql("delete from cse.t_pedido_anula_insc_uc where id in (91291, 91292)");
        }
    }

    /**
     * Both seeded students are enrolled in unit 91210 in '202324', period 'S1', so the teacher's
     * sheet must list two rows. The first row is expected to be student 912102's individual 91212.
     */
    @Test
    void theTeachersAttendanceSheetListsTheUnitsEnrolledStudents() throws Exception {
        org.json.JSONArray records = records(run("pautaassiduidade", "docente9125", "_event", "alunos", "codeLetivo", "202324",
                "codePeriodo", "S1", "codeDiscip", "91210"));
        assertEquals(2, records.length(), records.toString());
        assertEquals("Bruno Costa", records.getJSONObject(0).get("NM_COMPLETO"));
    }

    /**
     * The identifier is a JSON object naming the mapped class, the column "nome" and the row id
     * 91251, encoded with DIFEncryptator. Both the PUT and the later GET send this same string.
     */
    @Test
    void theStaffTranslateAFieldOfTheRecordsTheyAreGiven() throws Exception {
        sql("insert into css.t_curso_cand_edicao (id, nome) values (91251, 'Matemática')");
        String identifier = pt.bratevex.dif.utils.encryption.DIFEncryptator.encodeFromJSON(new org.json.JSONObject().put("tableClassName",
                pt.bratevex.alratro.model.data.css.CursoCandEdicao.class.getName()).put("columnList", "nome").put("idList", "91251"));
        try {
            // Stores "Mathematics" as the translation of column nome of row 91251.
            StageRun put = run("traducoesstage", "funcionario9126", "_event", "traducoesTable", "identifier", identifier, "_method", "PUT",
                    "records", "{\"id\":\"91251\",\"nomeTranslation\":\"Mathematics\"}");
            assertTrue(((IJSONResponse) put.result).getJSON(put.instance.getContext()).getBoolean("success"));
            org.json.JSONArray records = records(run("traducoesstage", "funcionario9126", "_event", "traducoesTable", "identifier", identifier));
            // The listing shows the stored translation with the prefix "(EN) ". The finally
            // deletes the alratro.t_dicionario rows of table T_CURSO_CAND_EDICAO along with the
            // source row.
            assertEquals("(EN) Mathematics", records.getJSONObject(0).get("nomeTranslation"), records.toString());
        } finally {
            sql("delete from css.t_curso_cand_edicao where id = 91251", "delete from alratro.t_dicionario where tabela = 'T_CURSO_CAND_EDICAO'");
        }
    }

    /**
     * A second student, aluno9297 of course 9297, is registered and joins the "alunos" group
     * created in start. Most of its rows are deleted in stop.
     */
    @Test
    void theStudentsSituationListsTheLapseRulesOfTheirPlan() throws Exception {
        DIFUserImpl aluno = new DIFUserImpl("aluno9297", "Eva Reis", "eva@escola.pt", "pw");
        aluno.setAttribute("cd_curso", "9297");
        aluno.setAttribute("cd_aluno", "929701");
        IdentityManagerStaticImpl.getInstance().addUser(aluno);
        IdentityManagerStaticImpl.getInstance().addUserToGroup("aluno9297", "alunos");
        // The student's history puts them in plan 1, branch 0, of year '202324'. Of the three
        // lapse rules, 92971 and 92972 are for plan 1 and 92973 is for plan 2.
        sql("insert into alratro.t_tbinstituic (cd_instituic) values (9297)", "insert into cse.t_cursos (cd_curso, nm_curso, cd_instituic) values (9297, 'Curso', 9297)",
            "insert into cse.t_tbsitalu (cd_sit_alu) values (9297)", "insert into individuo (id_individuo, nm_completo) values (92971, 'Eva Reis')",
            "insert into alunos (cd_curso, cd_aluno, id_aluno, id_individuo, cd_situa_fin) values (9297, 929701, 929701, 92971, 9297)",
            "insert into cse.t_planos (cd_curso, cd_plano, nm_plano) values (9297, 1, 'Plano')",
            "insert into cse.t_ramos (cd_curso, cd_plano, cd_ramo, nm_ramo) values (9297, 1, 0, 'Tronco comum')",
            "insert into cse.t_tbregime_freq (cd_regime) values (9297)", "insert into cse.t_tbregimes_estudo (cd_regime_estudo) values (9297)",
            "insert into cse.t_regimes_aluno (coderegimealuno) values ('9')",
            "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno, cd_plano, cd_ramo, cd_regime, cd_regime_estudo, coderegimealuno) values"
                + " ('202324', 9297, 929701, 1, 0, 9297, 9297, '9')",
            "insert into cse.t_presc_plano (id, cd_curso, cd_plano, nr_max_insc) values (92971, 9297, 1, 5), (92972, 9297, 1, 3), (92973, 9297, 2, 4)");
        org.json.JSONArray records = records(run("situacaodealuno", "aluno9297", "_event", "tabelaPrescricoes"));
        // Only the two plan 1 rules are expected, with 92972, the one of nr_max_insc 3, listed
        // first.
        assertEquals(2, records.length(), records.toString());
        assertEquals("92972", String.valueOf(records.getJSONObject(0).get("id")), records.toString());
    }

    /**
     * Internship 91201 is student 912101's and 91202 is student 912102's. The signed-in student
     * 912101 must see only 91201. Both rows are deleted in stop.
     */
    @Test
    void theStudentListsOnlyTheirOwnInternships() throws Exception {
        sql("insert into cse.t_estagios (id, id_aluno) values (91201, 912101), (91202, 912102)");
        org.json.JSONArray records = records(run("meusestagios", "aluno9121", "_event", "listaEstagios"));
        assertEquals(1, records.length(), records.toString());
        assertEquals("91201", String.valueOf(records.getJSONObject(0).get("id")));
    }

    /**
     * Student 912101's enrolments in '202324' are unit 91210 with status 2 (permiteanular 'N') and
     * unit 91211 with status 1 (permiteanular 'S'). Only Análise, unit 91211, is expected. Student
     * 912102's status 1 row must not appear.
     */
    @Test
    void theStudentListsOnlyTheirOwnEnrolmentsThatMayBeCancelled() throws Exception {
        org.json.JSONArray records = records(run("pedidosanulacaoinscricaoucaluno", "aluno9121", "_event", "inscricoesAnular",
                "filtroAnoLetivo", "202324"));
        assertEquals(1, records.length(), records.toString());
        assertEquals("Análise", records.getJSONObject(0).get("tableDiscip.descDiscip"));
    }

    /**
     * The first id is student 912101's own enrolment, given as student, course, unit, period and
     * year. The second is student 912102's enrolment in unit 91210.
     */
    @Test
    void theStudentRequestsTheCancellationOfTheirOwnEnrolmentOnly() throws Exception {
        try {
            run("pedidosanulacaoinscricaoucaluno", "aluno9121", "acaoAnular", "true", "inscricaoId", "912101:9121:91211:S1:202324");
            Exception refused = null;
            // A refusal may come back as an exception or as a normal answer. Either way, the
            // database decides the test.
            try {
                run("pedidosanulacaoinscricaoucaluno", "aluno9121", "acaoAnular", "true", "inscricaoId", "912102:9121:91210:S1:202324");
            } catch (RuntimeException e) {
                // The exception is kept only to be printed in the failure message.
                refused = e;
            }
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    ResultSet row = connection.createStatement().executeQuery("select listagg(cd_aluno) from cse.t_pedido_anula_insc_uc where cd_curso = 9121")) {
                assertTrue(row.next());
                assertEquals("912101", row.getString(1), "the request of the other student's enrolment is refused: " + refused);
            }
        } finally {
            sql("delete from cse.t_pedido_anula_insc_uc where cd_curso = 9121");
        }
    }

    @Test
    void theMethodChangeAlertMailsTheStudentOfTheRequestItsRowNamesOnceItsServiceIsRegistered() throws Exception {
        // State '9' has the mail body "Pedido ${numPedido} aprovado". Request 91201 is student
        // 912102's and request 91202 is student 912101's; the alert below points at request 91202.
        sql("insert into web_cse.t_tbest_alt_met_ava (cd_estado, ds_estado, email_corpo) values ('9', 'Aprovado', 'Pedido ${numPedido} aprovado')",
            "insert into web_cse.t_alt_metodo_ava (id, cd_aluno, cd_curso, cd_discip, cd_duracao, cd_lectivo, cd_estado) values"
                + " (91201, 912102, 9121, 91210, 'S1', '202324', '9'), (91202, 912101, 9121, 91210, 'S1', '202324', '9')");
        long rowid;
        // Reads the internal _rowid_ of request 91202, which the alert row references through
        // tablerowid.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("select _rowid_ from web_cse.t_alt_metodo_ava where id = 91202")) {
            row.next();
            rowid = row.getLong(1);
        }
        // Both the instance and the alert executor named "NotificacaoAlteracaoMetodoAvaliacao"
        // come from the IoC registry. The executor found here is the object whose field is swapped
        // below.
        ISIGESInstance alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class);
        INetpaAlertaExecutor alerta = DIFIoCRegistry.getRegistry().getImplementation(INetpaAlertaExecutor.class, "NotificacaoAlteracaoMetodoAvaliacao");
        // The pool may hold mails queued earlier, so the counts below are taken relative to this
        // one.
        int before = BulkMailPersistentPool.getPool().getActions().size();
        Sigesalerts.getDataSetInstance().insert(new Sigesalerts().setTablename("WEB_CSE.T_ALT_METODO_AVA").setTablerowid(rowid));
        // The collector must report success while queuing no mail for this alert.
        assertTrue(new ALRATROMailPoolCollector(alratro).execute());
        assertEquals(before, BulkMailPersistentPool.getPool().getActions().size(), "the service is not registered: no mail");

        // behind the licence check, as a registered service
        java.lang.reflect.Field manager = alerta.getClass().getDeclaredField("registrationManager");
        manager.setAccessible(true);
        // The original manager is kept so the finally can put it back, leaving the shared executor
        // as it was for later tests.
        Object original = manager.get(alerta);
        // The proxy answers true to every method whose return type is boolean, so the executor's
        // registration checks pass for this one call.
        manager.set(alerta, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IRegistrationManager.class },
                (proxy, method, arguments) -> method.getReturnType() == boolean.class));
        try {
            // A new alert row for the same table and row id is passed straight to the executor,
            // without going through the collector.
            alerta.execute(alratro, new Sigesalerts().setTablename("WEB_CSE.T_ALT_METODO_AVA").setTablerowid(rowid));
        } finally {
            manager.set(alerta, original);
        }
        List<MailAction> mails = BulkMailPersistentPool.getPool().getActions();
        assertEquals(before + 1, mails.size());
        // The mail is compared by position: the first mail queued after the count taken above must
        // go to the inst email of individual 91211, the student of request 91202.
        assertEquals("rita@escola.pt", mails.get(before).getAddressTo());
        // The body must have ${numPedido} replaced by 91202, the id of the referenced row, not
        // 91201.
        assertTrue(mails.get(before).getBody().contains("Pedido 91202 aprovado"), mails.get(before).getBody());
    }

    @Test
    void anExternalUnitAddedOnTheStudentsCreditsGridIsStoredAndEditedByItsId() throws Exception {
        // Removes external units left by an earlier run, since uniqueExternalUnit reads the first
        // row matching the same prefix.
        sql("delete from cse.t_uc_externas where descricao like 'Física 9121%'");
        org.hibernate.Transaction left = HibernateUtil.getSessionFactory("alratro").getCurrentSession().getTransaction();
        if (left.isActive()) // imprimiralunos leaves its report's transaction open on the thread, where a request's would have ended
            left.rollback();
        // Adds the external unit "Física 9121" to student 912101's enrolment in unit 91211 through
        // a POST on the credits grid.
        run("creditacoesalunos", "funcionario9126", "_event", "creditacoesAlunos", "_method", "POST", "cd_aluno", "912101", "cd_curso", "9121",
                "cd_discip_inscri", "91211", "cd_lectivo", "202324", "cd_duracao", "S1", "descricao_ue", "Física 9121");
        String id = uniqueExternalUnit("Física 9121");
        // Renames the unit by the id read back. The same id must then carry the new description,
        // showing the PUT edited the row instead of adding one.
        run("creditacoesalunos", "funcionario9126", "_event", "creditacoesAlunos", "_method", "PUT", "id", id, "descricao_ue", "Física 9121 II");
        assertEquals(id, uniqueExternalUnit("Física 9121 II"));
    }

    /**
     * Selects every external unit whose description starts with "Física 9121". It asserts that at
     * least one exists, checks that the first row's description equals the one given, and returns
     * that row's id as a string.
     */
    private static String uniqueExternalUnit(String descricao) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("select id, descricao from cse.t_uc_externas where descricao like 'Física 9121%'")) {
            assertTrue(row.next(), "the external unit is in the database");
            assertEquals(descricao, row.getString(2));
            return row.getString(1);
        }
    }

    @Test
    void theStaffAddEditAndDeleteAMomentOfAClassesSeasonTheyList() throws Exception {
        // Group 912 gets evaluation 1 (Normal) and evaluation 2 (Teste 1). Class T1 of unit 91210
        // holds only evaluation 1, with weight 50, which is the season.
        sql("insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia, doc_alt_epo, consulta_prova) values (912, 1, 'Normal', 'S', 'S'), (912, 2, 'Teste 1', 'S', 'S')",
            "insert into table_periodos (cd_periodo, ds_periodo) values ('S1', '1º semestre')",
            "insert into cse.t_avaturma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, nr_pondera) values ('202324', 'S1', 91210, 'T1', 912, 1, 50)");
        try {
            // The season parameters are reused both for listing, sent as GET, and for each action
            // through action().
            Object[] season = { "codeLectivo", "202324", "codePeriodo", "S1", "codeDiscip", "91210", "turma", "T1", "codeGruAva", "912", "codeAvalia", "1",
                    "_event", "avaliacoesTurma" };
            org.json.JSONObject added = action(season, "POST", "{\"CD_GRU_AVA\":\"912\",\"CD_AVALIA\":\"2\"}");
            assertTrue(added.getBoolean("success"), added.toString());
            org.json.JSONArray listed = records(run("detalheavaliacoesturma", "funcionario9126", season));
            // Only the evaluation added by the POST is listed, not the season's evaluation 1.
            assertEquals(1, listed.length(), "the season's moment, not the season: " + listed);
            String id = listed.getJSONObject(0).getString("id");
            // The POST answer's "data" must be the new row's id, the same one the listing shows.
            assertEquals(id, added.getString("data"), "the added moment is answered");
            assertTrue(action(season, "PUT", "{\"id\":\"" + id + "\",\"NR_PONDERA\":\"75\"}").getBoolean("success"));
            // The map is keyed by Long, so the key must be written as 2L; an int 2 would find
            // nothing.
            assertEquals("75", moments().get(2L));
            assertTrue(action(season, "DELETE", "{\"id\":\"" + id + "\"}").getBoolean("success"));
            // After the DELETE, only evaluation 1 with its weight 50 remains.
            assertEquals(Map.of(1L, "50"), moments(), "the moment deleted, the season kept");
        } finally {
            sql("delete from cse.t_avaturma where cd_gru_ava = 912", "delete from cse.t_tbepoava where cd_gru_ava = 912", "delete from table_periodos where cd_periodo = 'S1'");
        }
    }

    /**
     * Appends "_method" and the JSON record to the season's pairs, runs detalheavaliacoesturma as
     * the staff user, and returns the JSON answer rendered with the run's context.
     */
    private static org.json.JSONObject action(Object[] season, String method, String record) throws Exception {
        StageRun run = run("detalheavaliacoesturma", "funcionario9126", java.util.stream.Stream.concat(java.util.Arrays.stream(season),
                java.util.stream.Stream.of("_method", method, "records", record)).toArray());
        return ((IJSONResponse) run.result).getJSON(run.instance.getContext());
    }

    /** The class's evaluations of the season's group: weight by evaluation. */
    private static Map<Long, String> moments() throws Exception {
        // Maps cd_avalia to nr_pondera for group 912. getInt gives 0 for an SQL NULL, so a missing
        // weight appears as "0".
        Map<Long, String> moments = new HashMap<>();
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery("select cd_avalia, nr_pondera from cse.t_avaturma where cd_gru_ava = 912")) {
            while (row.next())
                moments.put(row.getLong(1), String.valueOf(row.getInt(2)));
        }
        return moments;
    }
}
