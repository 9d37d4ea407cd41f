/*
 * Integration tests of the teachers' service distribution and tutoring stages. Each test seeds
 * rows straight into the database over JDBC, runs a stage's event through the stage dispatcher in
 * a signed-in session built here, and checks what comes back: JSON records and totals, plain
 * values, the header of a PDF, or the rows left in the tables. Each test seeds rows under codes of
 * its own, and rows that several tests need are merged on their keys so seeding them again does
 * not clash. Long-running server processes are followed by polling one session until they report
 * an end.
 */
package pt.bratevex.alratro.entities.csdnet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.users.NetpaGroups;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 016's second half: teachers' service distribution and tutoring, run behind the licence check as the program joins them. */
class DistribuicaoServicoTutoriaTest {

    /**
     * Initializes the program before every test, so each test runs its stages against a started
     * registry and database.
     */
    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    /**
     * Stops the jobs scheduler after every test, pairing the initialization done before it.
     */
    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Executes the statements in the given order on one connection as user sa with an empty
     * password. A failing statement throws at once and the later ones are not run, while the
     * earlier ones stay applied because the connection is left in the JDBC default auto-commit
     * mode. The connection and statement are closed even on failure.
     */
    private static void sql(String... statements) throws Exception {
        // The URL comes from HibernateUtil, so the rows land in the database the stages read.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /**
     * Runs a stage's event as staff member 1601 in the staff group; most staff-side checks go
     * through here.
     */
    private static Object run(String stage, Map<String, Object> parameters) throws Exception {
        return run(stage, parameters, "1601", NetpaGroups.FUNCIONARIOS);
    }

    /** The stage's event run by the staff member, signed in, of the group. */
    private static Object run(String stage, Map<String, Object> parameters, String funcionario, String group) throws Exception {
        // The session id joins the stage name and the parameters' hash code. A new session object
        // is built on every call, so nothing a stage keeps in the session carries over to the next
        // call.
        DIFSession session = sessao(stage + "-" + parameters.hashCode(), funcionario, group);
        DIFRequest request = new DIFRequest(stage, parameters);
        // A "REST" entry in the parameters picks the grid action (POST, PUT, DELETE), and without
        // one the request is a GET. The entry also stays among the parameters the stage sees. The
        // cast throws ClassCastException if the entry is not a RESTAction.
        request.setRestAction((pt.bratevex.dif.controller.objects.RESTAction) parameters.getOrDefault("REST", pt.bratevex.dif.controller.objects.RESTAction.GET));
        DIFContext context = new DIFContext(request, session);
        // The registry's stage is run in the context, and only its result is kept.
        Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result;
        // JSON responses become their JSONObject so tests can read records and totals directly.
        // Any other result, such as the string success, a number, a map or a document, comes back
        // exactly as the stage gave it.
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context) : result;
    }

    /** A session of the staff member, signed in, of the group. */
    private static DIFSession sessao(String id, String funcionario, String group) {
        DIFSession session = new DIFSession(id);
        // The user carries the staff code as its cd_funcionario attribute and belongs only to the
        // one group passed in. Tests change that group to act as teacher, staff, student or set
        // manager.
        DIFUserImpl user = new DIFUserImpl("csd." + funcionario, "Funcionário", "func@escola.pt", null);
        user.setAttribute("cd_funcionario", funcionario);
        user.addToGroup(group);
        session.setUser(user);
        return session;
    }

    /** The server process the event starts, followed in the staff member's session until it ends. */
    private static JSONObject process(String stage, Map<String, Object> parameters, String funcionario, String group) throws Exception {
        // System.nanoTime makes the session id unique, and that one session is used for every
        // poll. The process the first poll starts is therefore the one the later polls report on.
        DIFSession session = sessao(stage + "-process-" + System.nanoTime(), funcionario, group);
        // Allows up to 100 polls with a 100 ms sleep after each, about ten seconds in all. The
        // sleep sits in the loop's update part, so it runs between attempts and not before the
        // first one.
        for (int espera = 0; espera < 100; espera++, Thread.sleep(100)) {
            // Each poll is a fresh request with the same parameters in the same session.
            DIFContext context = new DIFContext(new DIFRequest(stage, parameters), session);
            // The stage's result must be a ServerProcessResult; any other result makes the cast
            // throw.
            pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult result = (pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult) StageDispatcherServlet
                    .runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result;
            if (result.isHasEnded()) {
                Thread.sleep(200); // what the process gives back after it says it ended
                // The final JSON of the process, whose props and log the tests inspect.
                return result.getJSON(context);
            }
        }
        // Reached only when all 100 polls found the process still running.
        throw new AssertionError(stage + " did not end");
    }

    /** A set of the unit (none when null) of the year and period with its version in the state, asked by 2801, and a request on class T1 of the unit. */
    private static void conjunto(int id, String lectivo, String periodo, Integer disciplina, int estado) throws Exception {
        // Writes one set, its version and one request, all three under the id passed in. The set
        // points at version id, the version points back at set id, and the request hangs off the
        // version. A null unit is concatenated as the word null, which SQL reads as NULL, so the
        // set has no unit, while the request falls back to unit 2842. Example: conjunto(2801,
        // year, "S1", null, 2) gives a set with no unit, version 1 in state 2, and a request on
        // class T1 in state 1.
        sql("insert into web_csd.t_conjunto_dsd (id, descricao, periodos, cd_instituic, cd_lectivo, cd_disciplina, id_versao_conjunto_dsd, criado_auto) values (" + id
                + ", 'Conjunto " + id + "', '" + periodo + "', 2811, '" + lectivo + "', " + disciplina + ", " + id + ", 'N')",
                "insert into web_csd.t_versao_conjunto_dsd (id, id_conjunto_dsd, versao, cd_estado, user_pedido, user_estado, data_pedido) values (" + id + ", " + id + ", 1, " + estado
                        + ", 2801, 2801, current_timestamp)",
                "insert into web_csd.t_pedido_alt_usd (id, cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_estado, id_versao_conjunto_dsd, user_pedido) values (" + id + ", '" + lectivo
                        + "', '" + periodo + "', " + (disciplina == null ? 2842 : disciplina) + ", 'T1', 1, " + id + ", 2801)");
    }

    /** Institution 2811 with its unit 2842 (classes T1, T2 in the first semester of the year), its manager 2801 and the states of the requests and sets. */
    private static void gestaoConjuntos(String lectivo) throws Exception {
        // Merging on the codes lets several tests seed the same institution, unit, manager and
        // period without duplicate-key errors. The year code passed in is the year that both the
        // period row and the classes use.
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('" + lectivo + "')",
                "merge into alratro.t_tbinstituic (cd_instituic, ds_instituic) key (cd_instituic) values (2811, 'Escola')",
                "merge into alratro.t_individuo (id_individuo, nm_completo, nome) key (id_individuo) values (2801, 'Rosa Gestora', 'Rosa')",
                "merge into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) key (cd_funcionario) values (2801, 2801, 'S', 'N')",
                "merge into cse.t_tbdiscip (cd_discip, ds_discip, cd_instituic) key (cd_discip) values (2842, 'Óptica', 2811)",
                "merge into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo) key (cd_lectivo, cd_duracao) values ('" + lectivo + "', 'S1', 'S1')",
                "merge into alratro.t_tbperiodos (cd_periodo, ds_periodo) key (cd_periodo) values ('S1', '1.º Semestre')");
        // Classes T1 and T2 of unit 2842 in S1. Tests that count a unit's classes expect exactly
        // these two.
        for (String turma : new String[] { "T1", "T2" })
            sql("merge into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) key (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (2842, 'S1', '" + lectivo + "', '" + turma + "')");
        // Each string is the code and description of one state, spliced into the values clause.
        // The set tests compare version states with these codes: 2 after concluding, 3 after
        // approving and 4 after homologating.
        for (String estado : new String[] { "1, 'Em elaboração'", "2, 'Elaborado'", "3, 'Aprovado'", "4, 'Homologado'", "5, 'Não homologado'" })
            sql("merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (" + estado + ")");
    }

    /**
     * Group of the distribution-set managers. Sessions in it can approve, homologate and copy
     * sets, while a plain staff session in the tests lists no set and approves none.
     */
    private static final String GESTAO = "gestao_distribuicao_servico_docente";

    /**
     * Returns the first four characters of the document a stage produced, so a test can compare
     * them with %PDF, the header every PDF file starts with.
     */
    private static String pdf(Object document) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ((IDocumentResponse) document).writeData(bytes);
        // ISO-8859-1 maps each byte to one character, so the first four characters are exactly the
        // first four bytes of the binary output. Output shorter than four bytes makes substring
        // throw.
        return bytes.toString("ISO-8859-1").substring(0, 4);
    }

    /**
     * One tutor with two tutored pupils is seen from several places: the staff list of tutors, the
     * tutor's and the staff's pupil lists, the staff's list of tutorings, and the course
     * coordinator's panel.
     */
    @Test
    void tutorsListCountsTheirTutoredPupils() throws Exception {
        // Seeds the year, the course, teacher 1601 and the tutor record 1621 of that course and
        // year.
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('201617')",
                "insert into cse.t_cursos (cd_curso, nm_curso) values (1611, 'Gestão')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (1601, 'Rui Tutor', 'Rui')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1601, 1601, 'S', 'S')",
                "insert into csd.t_tutores (id, cd_curso, cd_funcionario, cd_lectivo) values (1621, 1611, 1601, '201617')");
        // The tutoring ids of pupils 1 and 2 are 1631 and 1632, made by appending the pupil number
        // to 163.
        for (int aluno = 1; aluno <= 2; aluno++)
            sql("insert into cse.t_alunos (cd_curso, cd_aluno) values (1611, " + aluno + ")",
                    "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('201617', 1611, " + aluno + ")",
                    "insert into csd.t_tutoria (id, cd_lectivo, cd_curso, cd_aluno, id_tutor) values (163" + aluno + ", '201617', 1611, " + aluno + ", 1621)");
        // The staff list may also hold tutors seeded by other tests, so the one with id 1621 is
        // picked out. If it is missing, tutor stays null and the assertion below fails with a
        // NullPointerException.
        JSONArray tutores = ((JSONObject) run("tutoriasfuncionario", Map.of("_event", "tutores"))).getJSONArray("records");
        JSONObject tutor = null;
        for (int i = 0; i < tutores.length(); i++)
            if ("1621".equals(tutores.getJSONObject(i).get("id").toString()))
                tutor = tutores.getJSONObject(i);
        // totalTutorados comes back as the string 2, not a number, and counts both tutorings.
        assertEquals("2", tutor.get("totalTutorados"));
        // the tutor's pupils, to the tutor and to the staff, and the staff's list of tutorings
        assertEquals(2, ((JSONObject) run("tutoriasdocente", Map.of("_event", "alunos", "tutorid", "1621"), "1601", NetpaGroups.DOCENTES)).getJSONArray("records").length());
        // The staff stage lists the same two pupils for tutor 1621.
        assertEquals(2, ((JSONObject) run("tutoriasfuncionario", Map.of("_event", "alunos", "tutorid", "1621"))).getJSONArray("records").length());
        // The staff's list of tutorings names the tutor in the
        // tutores.funcionarios.codeFuncionario column.
        assertTrue(((JSONObject) run("tutoriasfuncionario", Map.of("_event", "listaTutorias"))).toString().contains("\"tutores.funcionarios.codeFuncionario\":1601"));
        // the course coordinator's panels list the tutors of the analysis' year in the courses he coordinates
        sql("insert into csd.t_tbtipo_regencia (id, descricao, tipo) values (1691, 'Coordenador', 'C')",
                "insert into csd.t_reg_docente (cd_lectivo, cd_curso, cd_docente, id_tipo_reg) values ('201617', 1611, 1601, 1691)",
                "insert into previna.t_analise (id, ativa, cd_lectivo) values (1691, 1, '201617')");
        // The coordinator is known by a regency of type C on the course in the year of active
        // analysis 1691, which is named here by analiseID.
        String painel = run("tutoriascoordenadorcursopanels", Map.of("_event", "tutores", "isInsidePrevina", "false", "analiseID", "1691"), "1601",
                NetpaGroups.DOCENTES).toString();
        // total 1 is the one tutor of the coordinated course, and totalTutorados again counts its
        // two pupils.
        assertTrue(painel.contains("\"total\":1") && painel.contains("\"totalTutorados\":\"2\""), painel);
    }

    /**
     * Asks for the same coordinator panel with no analiseID. The only analysis seeded here is
     * active and belongs to the year of the course's tutor, and that tutor is listed.
     */
    @Test
    void courseCoordinatorsPanelsWithNoAnalysisChosenTakeTheLatestActiveOne() throws Exception {
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202829')", "insert into cse.t_cursos (cd_curso, nm_curso) values (2911, 'Turismo')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2901, 'Rita Tutora', 'Rita')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2901, 2901, 'S', 'S')",
                "insert into csd.t_tutores (id, cd_curso, cd_funcionario, cd_lectivo) values (2921, 2911, 2901, '202829')",
                "insert into csd.t_tbtipo_regencia (id, descricao, tipo) values (2991, 'Coordenador', 'C')",
                "insert into csd.t_reg_docente (cd_lectivo, cd_curso, cd_docente, id_tipo_reg) values ('202829', 2911, 2901, 2991)",
                "insert into previna.t_analise (id, ativa, cd_lectivo) values (2991, 1, '202829')");
        // Asked as teacher 2901 in the teachers' group, with only the event.
        String painel = run("tutoriascoordenadorcursopanels", Map.of("_event", "tutores"), "2901", NetpaGroups.DOCENTES).toString();
        assertTrue(painel.contains("\"total\":1") && painel.contains("Rita Tutora"), painel);
    }

    /**
     * Three print events, two from the teacher history stage and one from the sets stage, each
     * return a document whose bytes start as a PDF. The seeded class row and request give the
     * reports something of year 201617 to print for teacher 1601.
     */
    @Test
    void serviceDistributionReportsArePdfsOfTheShippedTemplates() throws Exception {
        sql("insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_lectivo, nr_hora_semnl) values (1641, 1601, 1642, 'T1', '201617', 4)",
                "insert into web_csd.t_pedido_alt_usd (id, cd_docente, cd_discip, cd_turma, cd_lectivo, cd_estado) values (1643, 1601, 1642, 'T1', '201617', 1)");
        assertEquals("%PDF", pdf(run("historicoleccionacaodocente", Map.of("_event", "imprimeDSDDocente", "filtroAnoLectivo", "201617"))));
        assertEquals("%PDF", pdf(run("historicoleccionacaodocente", Map.of("_event", "imprimeElaboracaoDSDDocente", "filtroAnoLectivo", "201617"))));
        assertEquals("%PDF", pdf(run("gestaoconjuntosdsd", Map.of("_event", "imprimeDSDUnidadeCurricular", "filtroAnoLectivo", "201617"))));
    }

    /**
     * A teacher's own request for class T1 is stored. The same request for class T9, which unit
     * 1651 does not have, is answered with failure and adds no row.
     */
    @Test
    void teacherRequestsAClassAndAnUnknownClassRecordsNothing() throws Exception {
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (1602, 'Rui Docente', 'Rui')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1602, 1602, 'S', 'S')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (1651, 'S1', '201617', 'T1')",
                "insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo) values ('201617', 'S1', 'S1')",
                "merge into alratro.t_tbperiodos (cd_periodo, ds_periodo) key (cd_periodo) values ('S1', '1.º Semestre')",
                "merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (2, 'Elaborado')");
        // A mutable copy, because the map is changed for the second call and Map.of maps are
        // immutable.
        Map<String, Object> pedido = new java.util.HashMap<>(Map.of("_event", "adicionarDSD", "addDSDAnoLectivo", "201617", "addDSDPeriodo", "S1",
                "addDSDDisciplina", "1651", "addDSDTurma", "T1", "addDSDHorasSemanais", "3", "addDSDConfirmaPedido", "S"));
        // gestaodsd answers with the plain strings success or failure rather than JSON.
        assertEquals("success", run("gestaodsd", pedido, "1602", NetpaGroups.DOCENTES));
        pedido.put("addDSDTurma", "T9");
        assertEquals("failure", run("gestaodsd", pedido, "1602", NetpaGroups.DOCENTES));
        // Teacher 1602 has exactly one request: class T1, state 2 and 3 weekly hours. Sent with
        // addDSDConfirmaPedido S, as here, the request is stored in state 2, the state whose
        // description is merged above.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet pedidos = connection.createStatement().executeQuery(
                        "select cd_turma, cd_estado, nr_hora_semnl from web_csd.t_pedido_alt_usd where cd_docente = 1602")) {
            assertTrue(pedidos.next());
            assertEquals("T1 2 3", pedidos.getString(1) + " " + pedidos.getInt(2) + " " + pedidos.getInt(3));
            assertFalse(pedidos.next());
        }
        // The teacher's list of requests shows the class and the teacher's full name.
        String listed = ((JSONObject) run("gestaodsd", Map.of("_event", "pedidosalteracao"), "1602", NetpaGroups.DOCENTES)).getJSONArray("records").toString();
        assertTrue(listed.contains("\"T1\"") && listed.contains("Rui Docente"), listed);
    }

    /**
     * A teacher makes a request and cancels it through the grid's PUT with a reason. His own
     * history view and the staff one then each show a single state entry: the cancellation, made
     * by him.
     */
    @Test
    void aRequestCancelledByTheTeacherIsInItsStateHistoryForHimAndTheStaff() throws Exception {
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (1603, 'Ana Docente', 'Ana')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1603, 1603, 'S', 'S')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (1652, 'S1', '201617', 'T1')",
                "merge into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo) key (cd_lectivo, cd_duracao) values ('201617', 'S1', 'S1')",
                "merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (2, 'Elaborado'), (6, 'Cancelado')");
        assertEquals("success", run("gestaodsd", Map.of("_event", "adicionarDSD", "addDSDAnoLectivo", "201617", "addDSDPeriodo", "S1",
                "addDSDDisciplina", "1652", "addDSDTurma", "T1", "addDSDHorasSemanais", "3", "addDSDConfirmaPedido", "S"), "1603", NetpaGroups.DOCENTES));
        // The new request's id is read straight from the table, because the add event returns only
        // success.
        String id;
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet pedido = connection.createStatement().executeQuery("select id from web_csd.t_pedido_alt_usd where cd_docente = 1603")) {
            assertTrue(pedido.next());
            id = pedido.getString(1);
        }
        // PUT with operacao cancelar and a motivo; the JSON reply carries a success flag.
        assertTrue(((JSONObject) run("gestaodsd", Map.of("_event", "pedidosalteracao", "REST", pt.bratevex.dif.controller.objects.RESTAction.PUT, "id", id,
                "operacao", "cancelar", "motivo", "Engano"), "1603", NetpaGroups.DOCENTES)).getBoolean("success"));
        // The same history is asked for through the teacher's stage and through the staff stage as
        // staff 1601, and each must hold exactly one entry.
        for (Object historico : new Object[] { run("gestaodsd", Map.of("_event", "historicoEstadosPedido", "idPedido", id), "1603", NetpaGroups.DOCENTES),
                run("gestaopedidosusd", Map.of("_event", "historicoEstadosPedido", "idPedido", id)) }) {
            JSONArray estados = ((JSONObject) historico).getJSONArray("records");
            assertTrue(estados.length() == 1 && estados.toString().contains("Cancelado") && estados.toString().contains("Ana Docente"), estados.toString());
        }
    }

    /**
     * Two extra year codes are seeded. Years from other tests may also be listed, so only the
     * relative order of these two is checked.
     */
    @Test
    void schoolYearsAreOfferedNewestFirst() throws Exception {
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('201415')", "insert into cse.t_tblectivo (cd_lectivo) values ('201920')");
        // The year list is asked for as a teacher in the teachers' group.
        JSONArray anos = ((JSONObject) run("consultadsd", Map.of("_event", "listaAnosLectivos"), "1601", NetpaGroups.DOCENTES)).getJSONArray("records");
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < anos.length(); i++)
            ids.add(anos.getJSONObject(i).getString("id"));
        // indexOf gives -1 for a missing year. The first half therefore rejects a missing 201920,
        // and if 201415 is missing the comparison with -1 fails.
        assertTrue(ids.indexOf("201920") >= 0 && ids.indexOf("201920") < ids.indexOf("201415"), ids.toString());
        // The year's description is the code written as its first four digits, a slash and its
        // last two; for example, 201920 is listed as 2019/20.
        assertEquals("2019/20", anos.getJSONObject(ids.indexOf("201920")).get("description"));
    }

    /**
     * A tutoring already has one recorded summary. The summary prints as a PDF, the teacher and
     * the staff each record another, the lists show them, and a student who opens the entry stage
     * gets it read-only.
     */
    @Test
    void tutoringSummaryLaunchedIsListedAndPrintsAsAPdf() throws Exception {
        sql("insert into alratro.t_tbinstituic (cd_instituic, ds_instituic) values (1711, 'Escola Superior')",
                "insert into cse.t_cursos (cd_curso, nm_curso, cd_instituic) values (1711, 'Gestão', 1711)",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (1711, 'Rita Aluna', 'Rita')",
                "insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo) values (1711, 17, 1711, 1711)",
                "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('201819', 1711, 17)",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1701, 1711, 'S', 'S')",
                "insert into csd.t_tutores (id, cd_curso, cd_funcionario, cd_lectivo) values (1711, 1711, 1701, '201819')",
                "insert into csd.t_tutoria (id, cd_lectivo, cd_curso, cd_aluno, id_tutor) values (1711, '201819', 1711, 17, 1711)",
                "insert into csd.t_tbtipo_aula_sum (cd_tipo, ds_tipo) values (1711, 'Tutoria')",
                "insert into csd.t_sumarios_aulas (cd_sumario, titulo, descricao, dt_criacao, hora_inicial, hora_final, cd_tipo)"
                        + " values (1711, 'Plano de estudo', 'Revisão do plano', date '2018-10-02', 900, 1000, 1711)",
                "insert into alratro.t_sumarios_apoio (id, data, cd_funcionario, hora, cd_sumario, id_tutoria) values (1711, date '2018-10-02', 1701, 900, 1711, 1711)");
        // imprimirSumario prints summary 1711 together with its schedule record, also numbered
        // 1711.
        assertEquals("%PDF", pdf(run("lancarsumariotutoriadocente", Map.of("_event", "imprimirSumario", "tutoriaid", "1711", "idsumario", "1711",
                "idagendamento", "1711"), "1701", NetpaGroups.DOCENTES)));
        // Mutable, because the description is added afterwards and changed again before the staff
        // submission. The form is chosen by _formsubmitname rather than by an _event.
        Map<String, Object> sumario = new java.util.HashMap<>(Map.of("_formsubmitname", "sumarioForm", "tutoriaid", "1711", "dataSumario", "09-10-2018",
                "horaInicioSumario", "900", "horaFimSumario", "1000", "docenteSumario", "1701", "tipoAula", "1711", "resumoSumario", "Exames"));
        sumario.put("descricaoSumario", "Preparação dos exames");
        // Submitted by teacher 1701 for the same tutoring.
        run("lancarsumariotutoriadocente", sumario, "1701", NetpaGroups.DOCENTES);
        // The list holds both the seeded summary and the new one.
        String listed = ((JSONObject) run("listasumariostutoriadocente", Map.of("_event", "listaSumarios", "tutoriaid", "1711"), "1701", NetpaGroups.DOCENTES)).toString();
        assertTrue(listed.contains("Revisão do plano") && listed.contains("Preparação dos exames"), listed);
        // the staff's variant records a summary too; the student's and the staff's lists link each to its own entry stage, the student's read-only
        sumario.put("descricaoSumario", "Entrevista");
        // The staff stage runs as staff 1601 with the same fields, and docenteSumario still names
        // teacher 1701.
        run("lancarsumariotutoriafuncionario", sumario);
        // The student and staff lists are asked for as 1701 in the students' and the staff groups.
        // Each must show the staff's summary and a link to its own entry stage,
        // stage=LancarSumarioTutoriaAluno& or stage=LancarSumarioTutoriaFuncionario&.
        for (String quem : new String[] { "Aluno", "Funcionario" }) {
            listed = ((JSONObject) run("listasumariostutoria" + quem.toLowerCase(), Map.of("_event", "listaSumarios", "tutoriaid", "1711"), "1701",
                    quem.equals("Aluno") ? NetpaGroups.ALUNOS : NetpaGroups.FUNCIONARIOS)).toString();
            assertTrue(listed.contains("Entrevista") && listed.contains("stage=LancarSumarioTutoria" + quem + "&"), listed);
        }
        // A student session whose cd_aluno 17 and cd_curso 1711 are those of the tutoring's pupil.
        DIFSession aluno = new DIFSession("aluno-1711");
        DIFUserImpl user = new DIFUserImpl("a17", "Rita", "rita@escola.pt", null);
        user.setAttribute("cd_aluno", "17");
        user.setAttribute("cd_curso", "1711");
        user.addToGroup(NetpaGroups.ALUNOS);
        aluno.setUser(user);
        // The entry stage is run directly. The request's own stage name x plays no part, since the
        // registry's stage is passed in. The stage object is cast to AbstractLancarSumarioTutoria
        // to read its read-only flag.
        assertTrue(((pt.bratevex.alratro.entities.csdnet.tutoria.AbstractLancarSumarioTutoria) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry()
                .getStage("lancarsumariotutoriaaluno"), new DIFContext(new DIFRequest("x", Map.of("tutoriaid", "1711", "idsumario", "1711")), aluno))
                .instance.getStageObject()).getReadOnly());
    }

    /**
     * The summary's day has three digits, so the date cannot be converted. The stage reports the
     * parameter error invalid for dataSumario and writes neither the schedule record nor the
     * summary.
     */
    @Test
    void aTutoringSummaryWhoseDateDoesNotConvertIsRefusedAndNotStored() throws Exception {
        sql("insert into cse.t_cursos (cd_curso, nm_curso) values (1721, 'Gestão')", "insert into alratro.t_individuo (id_individuo, nome) values (1721, 'Rui')",
                "insert into cse.t_alunos (cd_curso, cd_aluno, id_aluno, id_individuo) values (1721, 17, 1721, 1721)",
                "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('201819', 1721, 17)",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1721, 1721, 'S', 'S')",
                "insert into csd.t_tutores (id, cd_curso, cd_funcionario, cd_lectivo) values (1721, 1721, 1721, '201819')",
                "insert into csd.t_tutoria (id, cd_lectivo, cd_curso, cd_aluno, id_tutor) values (1721, '201819', 1721, 17, 1721)",
                "insert into csd.t_tbtipo_aula_sum (cd_tipo, ds_tipo) values (1721, 'Tutoria')");
        Map<String, Object> sumario = new java.util.HashMap<>(Map.of("_formsubmitname", "sumarioForm", "tutoriaid", "1721", "dataSumario", "111-12-2026",
                "horaInicioSumario", "900", "horaFimSumario", "1000", "docenteSumario", "1721", "tipoAula", "1721", "resumoSumario", "Exames"));
        sumario.put("descricaoSumario", "Sem data");
        // The stage is run directly rather than through run, so the stage instance and its
        // parameter errors can be read.
        DIFContext context = new DIFContext(new DIFRequest("lancarsumariotutoriadocente", sumario), sessao("sumario-sem-data", "1721", NetpaGroups.DOCENTES));
        // The check reads the first error recorded for dataSumario.
        assertEquals("invalid", StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarsumariotutoriadocente"), context).instance
                .getParameterErrors().getErrorsForParameter("dataSumario").getErrorList().get(0).getMessage());
        // rows gives an empty string when there are no rows, so both queries must come back empty
        // for the joined result to be empty.
        assertEquals("", rows("select id from alratro.t_sumarios_apoio where id_tutoria = 1721") + rows("select cd_sumario from csd.t_sumarios_aulas where descricao = 'Sem data'"));
    }

    /**
     * Staff record one request per class by giving the classes as a comma-separated list. A list
     * that includes a class the unit lacks is refused with -1 and stores nothing. The grid then
     * lists, changes and deletes the requests.
     */
    @Test
    void staffRecordsARequestForEachClassGiven() throws Exception {
        // Teacher 1802 is person 1801. The last statement makes staff 1601 a non-teaching member
        // of that same person.
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1802, 1801, 'S', 'S')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (1851, 'S1', '201718', 'T1')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (1851, 'S1', '201718', 'T2')",
                "insert into csd.t_tbfuncao_doc (cd_funcao_doc, ds_funcao_doc) values (1801, 'Regente')",
                "merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (2, 'Elaborado')",
                "update cse.t_turma set id_tipologia = 1801 where cd_discip = 1851",
                "insert into cse.t_tbtipologia_turma (id, sigla, tipologia) values (1801, 'T', 'Teórica')",
                "insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo) values ('201718', 'S1', 'S1')",
                "merge into alratro.t_tbperiodos (cd_periodo, ds_periodo) key (cd_periodo) values ('S1', '1.º Semestre')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (1801, 'Ana Serviços', 'Ana')",
                "merge into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) key (cd_funcionario) values (1601, 1801, 'S', 'N')");
        // A mutable copy: Map.of takes at most ten pairs, so the remaining fields are put in
        // afterwards.
        Map<String, Object> pedido = new java.util.HashMap<>(Map.of("_event", "adicionarDSD", "addDSDAnoLectivo", "201718", "addDSDPeriodo", "S1",
                "addDSDDisciplina", "1851", "addDSDTurma", "T1,T2", "addDSDHorasSemanais", "3", "addDSDHorasPeriodo", "45", "addDSDDocente", "1802",
                "addDSDFuncaoDocente", "1801"));
        pedido.put("addDSDTipoTurma", "T");
        pedido.put("addDSDFactorServico", "1,5"); // the service factor, stored and listed
        pedido.putAll(Map.of("addDSDMotivo", "Reforço", "addDSDDataInicial", "18-09-2017", "addDSDDataFinal", "26-01-2018", "addDSDRequisitos", "Laboratório"));
        // Class T9 is not among the unit's classes, so the whole call is refused with -1L.
        pedido.put("addDSDTurma", "T9");
        assertEquals(-1L, run("gestaopedidosusd", pedido));
        pedido.put("addDSDTurma", "T1,T2");
        // With T1,T2, two requests are stored, one per class, with the same fields.
        run("gestaopedidosusd", pedido);
        // listagg folds both requests into one string ordered by class. Each is in state 2 with
        // its reason, its start and end dates stored as timestamps at midnight, and its
        // requirements.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet pedidos = connection.createStatement().executeQuery(
                        "select listagg(cd_turma || ':' || cd_estado || ':' || motivo || ':' || data_inicio || ':' || data_fim || ':' || requisitos, ',') within group (order by cd_turma)"
                                + " from web_csd.t_pedido_alt_usd where cd_docente = 1802")) {
            assertTrue(pedidos.next());
            assertEquals("T1:2:Reforço:2017-09-18 00:00:00:2018-01-26 00:00:00:Laboratório,T2:2:Reforço:2017-09-18 00:00:00:2018-01-26 00:00:00:Laboratório", pedidos.getString(1));
        }
        // The year's listing shows both classes, the class type taken from the class's typology,
        // and the service factor, sent with a decimal comma, as the number 1.5.
        JSONArray listed = ((JSONObject) run("gestaopedidosusd", Map.of("_event", "pedidosalteracao", "filtroAnoLectivo", "201718"))).getJSONArray("records");
        assertTrue(listed.toString().contains("\"T1\"") && listed.toString().contains("\"T2\"") && listed.toString().contains("\"tipologiaCalc\":\"Teórica\"")
                && listed.toString().contains("\"factorPond\":1.5"), listed.toString());
        String hoje = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()); // each request listed with the date it was made
        assertTrue(listed.getJSONObject(0).getString("dataPedido").startsWith(hoje) && listed.getJSONObject(1).getString("dataPedido").startsWith(hoje), listed.toString());
        assertTrue(listed.getJSONObject(0).getString("dataInicio").startsWith("18-09-2017") && listed.getJSONObject(0).getString("dataFim").startsWith("26-01-2018")
                && "Laboratório".equals(listed.getJSONObject(0).get("requisitos")), listed.toString()); // with its dates and requirements
        // the grid's PUT changes a request (operacao alterar); its DELETE refuses a request no longer being drafted, deletes one being drafted
        Map<String, String> ids = new java.util.HashMap<>();
        // Maps each class code to its request id, so the PUT and DELETE below address the right
        // request whatever order the list comes in.
        for (int i = 0; i < listed.length(); i++)
            ids.put(listed.getJSONObject(i).get("turma.id.codeTurma").toString(), listed.getJSONObject(i).get("id").toString());
        // alterar sets new weekly and period hours, role, reason and end date on the T1 request.
        assertTrue(run("gestaopedidosusd", Map.of("_event", "pedidosalteracao", "REST", pt.bratevex.dif.controller.objects.RESTAction.PUT, "id", ids.get("T1"), "operacao", "alterar",
                "horasSemanaisNovas", "4", "horasPeriodoNovas", "60", "funcaoDocenteNova", "1801", "motivo", "Turma maior", "dataFinalNova", "09-02-2018")).toString().contains("\"success\":true"));
        // T2 is in state 2, so the DELETE answers with a refusal message and does not remove it.
        assertTrue(run("gestaopedidosusd", Map.of("_event", "pedidosalteracao", "REST", pt.bratevex.dif.controller.objects.RESTAction.DELETE, "id", ids.get("T2")))
                .toString().contains("não pode ser eliminado"));
        // Putting T2 back to state 1 directly in the table lets the second DELETE succeed.
        sql("update web_csd.t_pedido_alt_usd set cd_estado = 1 where cd_docente = 1802 and cd_turma = 'T2'");
        assertTrue(run("gestaopedidosusd", Map.of("_event", "pedidosalteracao", "REST", pt.bratevex.dif.controller.objects.RESTAction.DELETE, "id", ids.get("T2")))
                .toString().contains("\"success\":true"));
        // Only T1 is left, still in state 2, with the 4 weekly hours, the reason and the end date
        // of the change.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet pedidos = connection.createStatement().executeQuery(
                        "select listagg(cd_turma || ':' || cd_estado || ':' || nr_hora_semnl || ':' || motivo || ':' || data_fim, ',') within group (order by cd_turma) from web_csd.t_pedido_alt_usd where cd_docente = 1802")) {
            assertTrue(pedidos.next());
            assertEquals("T1:2:4:Turma maior:2018-02-09 00:00:00", pedidos.getString(1));
        }
    }

    /**
     * The requests page redirects to the sets stage. Its user has no cd_funcionario attribute,
     * since only the redirection is checked.
     */
    @Test
    void requestsPageOpensTheDistributionSets() throws Exception {
        DIFSession session = new DIFSession("gestaopedidos");
        DIFUserImpl user = new DIFUserImpl("csd.1601", "Funcionário", "func@escola.pt", null);
        user.addToGroup(NetpaGroups.FUNCIONARIOS);
        session.setUser(user);
        // The redirection is read from the context after the stage has run.
        DIFContext context = new DIFContext(new DIFRequest("gestaopedidos", Map.of()), session);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaopedidos"), context);
        assertEquals("GestaoConjuntosDSD", context.getRedirectionStage());
    }

    /**
     * Joins the first column of every row, each followed by a semicolon. No rows give an empty
     * string, and a NULL shows as null. Example: rows 2801 and 2803 give 2801;2803;.
     */
    private static String rows(String select) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet rows = connection.createStatement().executeQuery(select)) {
            String all = "";
            while (rows.next())
                all += rows.getString(1) + ";";
            return all;
        }
    }

    /**
     * A teacher asks through his service list to change a unit's weekly hours. Staff then approve
     * that request and ask to delete the unit.
     */
    @Test
    void teacherAsksToChangeAServiceUnitAndStaffApproveItFromTheServiceList() throws Exception {
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (1901, 'Eva Docente', 'Eva')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (1901, 1901, 'S', 'S')",
                "merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202021')", "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (1942, 'Álgebra')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (1942, 'S1', '202021', 'T1')",
                "insert into cse.t_tbperiodolectivo (cd_lectivo, cd_duracao, cd_periodo) values ('202021', 'S1', 'S1')",
                "merge into alratro.t_tbperiodos (cd_periodo, ds_periodo) key (cd_periodo) values ('S1', '1.º Semestre')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_lectivo, cd_duracao, nr_hora_semnl, nr_hora_anual) values (1941, 1901, 1942, 'T1', '202021', 'S1', 4, 60)");
        for (String estado : new String[] { "1, 'Em elaboração'", "2, 'Elaborado'", "3, 'Aprovado'" })
            sql("merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (" + estado + ")");
        // The unit's id in the service list joins year, period, teacher, unit, class and the
        // t_doc_turma row code with hyphens.
        String usd = "202021-S1-1901-1942-T1-1941";
        assertTrue(run("consultadsd", Map.of("_event", "distribuicaoservicodocente", "filtroAnoLectivo", "202021"), "1901", NetpaGroups.DOCENTES).toString()
                .contains("\"id\":\"" + usd + "\""));
        // PUT alterar with 5 new weekly hours, confirmed, creates a request about the unit and
        // does not change the unit itself.
        assertTrue(run("consultadsd", Map.of("_event", "distribuicaoservicodocente", "REST", pt.bratevex.dif.controller.objects.RESTAction.PUT, "id", usd,
                "operacao", "alterar", "horasSemanaisNovas", "5", "confirmaPedido", "S"), "1901", NetpaGroups.DOCENTES).toString().contains("\"success\":true"));
        // After the request, the unit's planned weekly hours are still the 4 of its t_doc_turma
        // row.
        assertEquals("4", ((Map<?, ?>) run("listadistribuicaoservicodocente", Map.of("_event", "calcFieldsDSD", "idDSD", usd))).get("horaSemanalPrevisto"));
        // the staff approve the teacher's request of that unit (found by the unit it is about), and ask to delete the unit
        run("listadistribuicaoservicodocente", Map.of("_event", "distribuicaoservicodocente", "REST", pt.bratevex.dif.controller.objects.RESTAction.PUT, "id", usd, "operacao", "aprovar"));
        run("listadistribuicaoservicodocente", Map.of("_event", "distribuicaoservicodocente", "REST", pt.bratevex.dif.controller.objects.RESTAction.PUT, "id", usd, "operacao", "eliminar"));
        // Ordered by id: the change request (objective A) is now approved in state 3 with its 5
        // hours, and the deletion request (objective E) is in state 2 with no hours.
        assertEquals("A:3:5;E:2:null;", rows("select objectivo || ':' || cd_estado || ':' || nvl(to_char(nr_hora_semnl), 'null') from web_csd.t_pedido_alt_usd where cd_doc_turma = 1941 order by id"));
    }

    /**
     * A manager creates a set through the grid's POST, lists it, and concludes it with PUT
     * concluir, after which its version history shows Elaborado. Plain staff list no set of that
     * year.
     */
    @Test
    void distributionSetIsCreatedAndConcludedByItsManagersOnly() throws Exception {
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202122')", "insert into alratro.t_tbinstituic (cd_instituic, ds_instituic) values (2011, 'Escola')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2001, 'Ana Gestora', 'Ana')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2001, 2001, 'S', 'N')");
        for (String estado : new String[] { "1, 'Em elaboração'", "2, 'Elaborado'" })
            sql("merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (" + estado + ")");
        String gestao = "gestao_distribuicao_servico_docente";
        // periodos is sent as a string holding a JSON array of period codes.
        run("gestaoconjuntosdsd", Map.of("_event", "conjuntos", "REST", pt.bratevex.dif.controller.objects.RESTAction.POST, "descricao", "Conjunto 2021",
                "tableInstituic.codeInstituic", "2011", "tableLectivo.codeLectivo", "202122", "periodos", "[\"S1\"]"), "2001", gestao);
        // Listed by year filter, as the same manager.
        JSONArray conjuntos = ((JSONObject) run("gestaoconjuntosdsd", Map.of("_event", "conjuntos", "filtroAnoLectivo", "202122"), "2001", gestao)).getJSONArray("records");
        assertTrue(conjuntos.toString().contains("Conjunto 2021"), conjuntos.toString());
        // The set's id and current version id are read from the first record, the only set seeded
        // for this year.
        String id = conjuntos.getJSONObject(0).get("id").toString(), versao = conjuntos.getJSONObject(0).get("versaoConjuntoDsd.id").toString();
        run("gestaoconjuntosdsd", Map.of("_event", "conjuntos", "REST", pt.bratevex.dif.controller.objects.RESTAction.PUT, "id", id, "versaoConjuntoDsd.id", versao,
                "operacao", "concluir"), "2001", gestao);
        // After concluir, the set's version history shows the state Elaborado.
        assertTrue(run("gestaoconjuntosdsd", Map.of("_event", "historicoversoes", "idConjunto", id), "2001", gestao).toString().contains("Elaborado"));
        // other staff see only the sets of the units they are regents of (none here)
        assertEquals(0, ((JSONObject) run("gestaoconjuntosdsd", Map.of("_event", "conjuntos", "filtroAnoLectivo", "202122"))).getJSONArray("records").length());
    }

    /**
     * A student sees only his own tutoring, books a session with his tutor, and the details stage
     * names the year and the tutor.
     */
    @Test
    void studentListsHisTutoringAndSchedulesASession() throws Exception {
        sql("insert into cse.t_cursos (cd_curso, nm_curso) values (2111, 'Gestão')", "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2101, 'Rui Tutor', 'Rui')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2102, 'Rita Aluna', 'Rita')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2101, 2101, 'S', 'S')",
                "insert into csd.t_tutores (id, cd_curso, cd_funcionario, cd_lectivo) values (2121, 2111, 2101, '201617')");
        // Pupils 21 and 22 are the same person, each with a tutoring, ids 2121 and 2122. The
        // student session is pupil 21 only.
        for (int aluno = 21; aluno <= 22; aluno++)
            sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (2111, " + aluno + ", 2102)",
                    "insert into cse.t_histalun (cd_lectivo, cd_curso, cd_aluno) values ('201617', 2111, " + aluno + ")",
                    "insert into csd.t_tutoria (id, cd_lectivo, cd_curso, cd_aluno, id_tutor) values (21" + aluno + ", '201617', 2111, " + aluno + ", 2121)");
        DIFSession session = new DIFSession("aluno-21");
        DIFUserImpl user = new DIFUserImpl("a21", "Rita", "rita@escola.pt", null);
        user.setAttribute("cd_aluno", "21");
        user.setAttribute("cd_curso", "2111");
        user.addToGroup(NetpaGroups.ALUNOS);
        session.setUser(user);
        DIFContext lista = new DIFContext(new DIFRequest("tutoriasaluno", Map.of("_event", "listaTutorias")), session);
        JSONArray tutorias = ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("tutoriasaluno"), lista).result).getJSON(lista)
                .getJSONArray("records");
        // One record, 2121: the tutoring of pupil 22 is left out even though it belongs to the
        // same person.
        assertEquals("2121 1", tutorias.getJSONObject(0).get("id") + " " + tutorias.length());
        // Books a session through the novoAgendamentoTutoriaForm form, not through an event.
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("tutoriasaluno"), new DIFContext(new DIFRequest("tutoriasaluno", Map.of("_formsubmitname",
                "novoAgendamentoTutoriaForm", "tutoriaid", "2121", "dataNovoAgendamentoTutoria", "10-10-2016", "docenteNovoAgendamentoTutoria", "2101",
                "horaNovoAgendamentoTutoria", "900")), session));
        // The booking is a support record holding the teacher's code, with no pendente value.
        assertEquals("2101:null;", rows("select cd_funcionario || ':' || nvl(pendente, 'null') from alratro.t_sumarios_apoio where id_tutoria = 2121 and hora = 900"));
        DIFContext detalhes = new DIFContext(new DIFRequest("detalhes", Map.of("tutoriaid", "2121")), session);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("detalhes"), detalhes);
        // The details show the year code as its first four digits, a hyphen and its last two,
        // along with the tutor's short-name column.
        assertEquals("2016-17 Rui", detalhes.getStageResults().get("anoLetivo") + " " + detalhes.getStageResults().get("nomeDocente"));
    }

    /**
     * Person 2201 has three staff rows: an active teacher, an inactive teacher and an active
     * non-teacher.
     */
    @Test
    void publicDirectoriesListActiveTeachersAndStaffOfTheKindChosen() throws Exception {
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2201, 'Zé Docente', 'Zé')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2201, 2201, 'S', 'S')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2202, 2201, 'N', 'S')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2203, 2201, 'S', 'N')");
        String docentes = run("docentediretoriopublico", Map.of("_event", "docentes")).toString();
        // The teachers' directory lists only the active teacher row.
        assertTrue(docentes.contains("\"codeFuncionario\":2201") && !docentes.contains("2202") && !docentes.contains("2203"), docentes);
        assertTrue(run("docentediretoriopublico", Map.of("_event", "detalhesDocente", "filterDocenteSelecionar", "2201")).toString().contains("\"total\":1"));
        // filterTipoFuncSelecionar ND lists non-teachers, which here is only the active
        // non-teacher row.
        String naoDocentes = run("funcionariodiretoriopublico", Map.of("_event", "detalhesFuncionario", "filterTipoFuncSelecionar", "ND")).toString();
        assertTrue(naoDocentes.contains("\"codeFuncionario\":2203") && !naoDocentes.contains("2201") && !naoDocentes.contains("2202"), naoDocentes);
    }

    /**
     * Two staff codes of one person each hold a regency. The teacher's list for code 2301 returns
     * only the row whose cd_docente is 2301, not the one under the same person's other code.
     */
    @Test
    void teachersRegenciesAreThoseOfHisRegDocenteRows() throws Exception {
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2301, 'Luís Regente', 'Luís')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2301, 2301, 'S', 'S')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2302, 2301, 'S', 'S')",
                "insert into csd.t_tbtipo_regencia (id, descricao, tipo) values (2391, 'Regente UC', 'D')", "merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202223')",
                "insert into csd.t_reg_docente (id_reg_doc, cd_lectivo, cd_discip, cd_regencia, cd_docente, id_tipo_reg) values (2391, '202223', 2342, 2342, 2301, 2391)",
                "insert into csd.t_reg_docente (id_reg_doc, cd_lectivo, cd_discip, cd_regencia, cd_docente, id_tipo_reg) values (2392, '202223', 2342, 2342, 2302, 2391)");
        JSONArray regencias = ((JSONObject) run("regenciasdocente", Map.of("_event", "regencias", "codeDocente", "2301"), "2301", NetpaGroups.DOCENTES)).getJSONArray("records");
        assertEquals("1 2391 Regente UC", regencias.length() + " " + regencias.getJSONObject(0).get("idRegDoc") + " "
                + regencias.getJSONObject(0).get("tableTipoRegencia.descricao"));
    }

    /**
     * Staff add a supervision of kind E and a jury of kind O through POST. Both kinds are stored,
     * and both show on the teacher's own lists.
     */
    @Test
    void thesisSupervisionsAndJuriesAddedByStaffKeepTheirKind() throws Exception {
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2401, 'Teresa Orientadora', 'Teresa')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2401, 2401, 'S', 'S')",
                "insert into csd.t_tborientacao (cd_orientacao, ds_orientacao) values (2491, 'Coorientadora')");
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        run("orientacaoteses", Map.of("_event", "orientacaoTeses", "REST", post, "codeDocente", "2401", "codeTipo", "E", "cursoExterno", "Matemática",
                "alunoExterno", "Zé", "descTese", "Grafos", "tableOrientacao.codeOrientacao", "2491"));
        run("participacaojuriteses", Map.of("_event", "participacaoJuriTeses", "REST", post, "codeDocente", "2401", "tipoCalc", "O", "descTese", "Redes"));
        // union all over both tables. The supervision's cd_tipo comes from codeTipo and the jury's
        // from tipoCalc.
        assertEquals("E Grafos;O Redes;", rows("select cd_tipo || ' ' || ds_tese from csd.t_orienta_tese where cd_funcionario = 2401"
                + " union all select cd_tipo || ' ' || ds_tese from csd.t_juri_tese where cd_docente = 2401"));
        String orientacoes = run("orientacaotesesdocente", Map.of("_event", "orientacaoTeses"), "2401", NetpaGroups.DOCENTES).toString();
        String juris = run("participacaojuritesesdocente", Map.of("_event", "participacaoJuriTeses"), "2401", NetpaGroups.DOCENTES).toString();
        assertTrue(orientacoes.contains("\"codeTipo\":\"E\"") && orientacoes.contains("Coorientadora") && juris.contains("\"tipoCalc\":\"O\""), orientacoes + juris);
    }

    /**
     * Creation per unit is started as a server process through run and is not followed. The table
     * is polled instead until both requests appear.
     */
    @Test
    void setsAreCreatedPerUnitWithARequestForEachOfItsClasses() throws Exception {
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('202324')", "insert into alratro.t_tbinstituic (cd_instituic, ds_instituic) values (2511, 'Escola')",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_instituic) values (2542, 'Cálculo', 2511)",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (2542, 'S1', '202324', 'T1')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (2542, 'S1', '202324', 'T2')",
                "merge into web_csd.t_tbestado_alt_pedido (cd_estado, ds_estado) key (cd_estado) values (1, 'Em elaboração')");
        // The result is not read; the process carries on after run returns.
        run("gestaoconjuntosdsd", Map.of("_event", "criarConjuntosPorUCProcess", "criarConjInstituicao", "2511", "criarConjAnoLectivo", "202324", "criarConjPeriodo", "S1"));
        String pedidos = "";
        // Allows up to 50 polls of 100 ms. Splitting an empty string still gives one element, so
        // the loop keeps polling until at least two rows are there.
        for (int espera = 0; espera < 50 && pedidos.split(";").length < 2; espera++, Thread.sleep(100))
            pedidos = rows("select c.descricao || ':' || p.cd_turma || ':' || p.cd_estado from web_csd.t_conjunto_dsd c join web_csd.t_pedido_alt_usd p"
                    + " on p.id_versao_conjunto_dsd = c.id_versao_conjunto_dsd where c.cd_disciplina = 2542 order by p.cd_turma");
        // One set per unit, named by the unit's name and its code in parentheses, with a request
        // in state 1 for each of its two classes.
        assertEquals("Cálculo  (2542):T1:1;Cálculo  (2542):T2:1;", pedidos);
    }

    /**
     * The current school year's code is derived from today's date, so the seeded history rows
     * belong to the year the stage lists.
     */
    @Test
    void teachingHistoryListsTheTeachersRowsAndHoursOfTheCurrentYear() throws Exception {
        String ano = pt.bratevex.alratro.model.rules.CSERules.getCodeLectivo(java.util.Calendar.getInstance());
        // Two staff codes of the same person, each with a history row in the year.
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('" + ano + "')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2601, 'Eva Histórico', 'Eva')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2601, 2601, 'S', 'S')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2602, 2601, 'S', 'S')",
                "insert into csd.t_historico_docente (cd_lectivo, codehistoricodocente, cd_docente, horas_contratadas, horas_cont_periodo) values ('" + ano + "', '2611', 2601, '01:30', '12:00')",
                "insert into csd.t_historico_docente (cd_lectivo, codehistoricodocente, cd_docente, horas_contratadas) values ('" + ano + "', '2612', 2602, '09:00')");
        // Only teacher 2601's row is listed, not the row of the same person's other code.
        JSONArray rows = ((JSONObject) run("historicoleccionacaodocente", Map.of("_event", "historicosLeccionacao", "codeDocente", "2601"), "2601", NetpaGroups.DOCENTES)).getJSONArray("records");
        assertEquals(1, rows.length(), rows.toString());
        JSONObject row = rows.getJSONObject(0);
        // Contracted hours stored as HH:MM become decimal hours: 01:30 gives 1.5 and 12:00 gives
        // 12.0.
        assertEquals("2611 2601 1.5 12.0", row.get("historicoDocente.id.codehistoricodocente") + " " + row.get("historicoDocente.funcionarios.codeFuncionario") + " "
                + row.get("horasContSemCalc") + " " + row.get("horasContPerCalc"));
    }

    /**
     * A history row added through the grid's POST in the current year is then listed.
     */
    @Test
    void staffAddAHistoryRowThroughTheGridAndItIsListed() throws Exception {
        String ano = pt.bratevex.alratro.model.rules.CSERules.getCodeLectivo(java.util.Calendar.getInstance());
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('" + ano + "')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2621, 'Ana Nova', 'Ana')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2621, 2621, 'S', 'S')");
        // The new row arrives as a JSON string in records, with the hours written with a decimal
        // comma.
        JSONObject added = (JSONObject) run("historicoleccionacao", Map.of("_event", "historicosLeccionacao", "filtroAnoLectivo", ano,
                "REST", pt.bratevex.dif.controller.objects.RESTAction.POST, "records",
                "{\"historicoDocente.funcionarios.codeFuncionario\": \"2621\", \"dateInicial\": \"01-09-2026\", \"horasContSemCalc\": \"2,5\"}"));
        assertTrue(added.getBoolean("success") && added.has("data"), added.toString());
        JSONArray rows = ((JSONObject) run("historicoleccionacao", Map.of("_event", "historicosLeccionacao", "filtroAnoLectivo", ano, "filtroDocente", "2621")))
                .getJSONArray("records");
        // 2,5 is listed as 2.5 and the start date with a midnight time. dateFinalCalc shows - when
        // no end date was given.
        assertEquals("1 2621 2.5 01-09-2026 00:00:00 -", rows.length() + " " + rows.getJSONObject(0).get("historicoDocente.funcionarios.codeFuncionario") + " "
                + rows.getJSONObject(0).get("horasContSemCalc") + " " + rows.getJSONObject(0).get("dateInicial") + " " + rows.getJSONObject(0).get("dateFinalCalc"), rows.toString());
    }

    /**
     * Two sets of one year: 2801 is elaborated (state 2) and 2803 is still being drafted (state
     * 1). The manager's bulk approval moves only the elaborated set to 3, and the bulk
     * homologation moves only the approved set to 4.
     */
    @Test
    void elaboratedSetsAreApprovedThenHomologatedInBulkByTheManagersOnly() throws Exception {
        gestaoConjuntos("203031");
        // 2802 is a second staff code of the manager's person, without the managers' group.
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2802, 2801, 'S', 'N')");
        conjunto(2801, "203031", "S1", null, 2);
        conjunto(2803, "203031", "S1", null, 1);
        Map<String, Object> doAno = Map.of("_event", "aprovarConjuntosProcess", "filtroAnoLectivo", "203031");
        // other staff see no set of the year (they rule none of its units): they approve none
        process("gestaoconjuntosdsd", doAno, "2802", NetpaGroups.FUNCIONARIOS);
        // Both states are unchanged after the non-manager's run.
        assertEquals("2801:2;2803:1;", rows("select id || ':' || cd_estado from web_csd.t_versao_conjunto_dsd where id in (2801, 2803) order by id"));
        JSONObject aprovados = process("gestaoconjuntosdsd", doAno, "2801", GESTAO);
        // The process log names each set it approved by its description followed by its id in
        // parentheses.
        assertTrue(aprovados.getJSONObject("props").getString("log").contains("Conjunto 2801 (2801)"), aprovados.toString());
        // user_estado records manager 2801 as the one who changed the state.
        assertEquals("2801:3:2801;2803:1:2801;", rows("select id || ':' || cd_estado || ':' || user_estado from web_csd.t_versao_conjunto_dsd where id in (2801, 2803) order by id"));
        process("gestaoconjuntosdsd", Map.of("_event", "homologarConjuntosProcess", "filtroAnoLectivo", "203031"), "2801", GESTAO);
        // Homologation sets reshomologacao S on set 2801 only; 2803 stays in state 1 with no
        // value.
        assertEquals("2801:4:S;2803:1:null;", rows("select id || ':' || cd_estado || ':' || nvl(reshomologacao, 'null') from web_csd.t_versao_conjunto_dsd where id in (2801, 2803) order by id"));
        // the set keeps its request; its versions' history shows the homologation
        assertEquals("2801;", rows("select id from web_csd.t_pedido_alt_usd where id_versao_conjunto_dsd = 2801"));
        assertTrue(run("gestaoconjuntosdsd", Map.of("_event", "historicoversoes", "idConjunto", "2801"), "2801", GESTAO).toString().contains("\"tableEstadoAltPedido.descEstado\":\"Homologado\""));
    }

    /**
     * An approved set (state 3) cannot be deleted, since only a set being drafted can. Opening a
     * new version creates version 2 in drafting with the given reason, points the set at it and
     * copies the request over.
     */
    @Test
    void performActionOpensANewVersionOfAnApprovedSetAndRefusesToDeleteIt() throws Exception {
        gestaoConjuntos("203132");
        conjunto(2811, "203132", "S1", null, 3);
        // performAction runs as a server process, and the refusal is read from its log.
        JSONObject recusa = process("gestaoconjuntosdsd", Map.of("_event", "performAction", "idVersao", "2811", "operacao", "eliminar"), "2801", GESTAO);
        assertEquals("[\"Só um conjunto em elaboração pode ser eliminado\"]", recusa.getJSONArray("log").toString());
        process("gestaoconjuntosdsd", Map.of("_event", "performAction", "idVersao", "2811", "operacao", "abrirVersao", "motivoNew", "Correcção"), "2801", GESTAO);
        // The set's current version id, with the semicolon that rows appends taken off.
        String versao = rows("select id_versao_conjunto_dsd from web_csd.t_conjunto_dsd where id = 2811").replace(";", "");
        assertEquals("2:1:Correcção;", rows("select versao || ':' || cd_estado || ':' || motivo from web_csd.t_versao_conjunto_dsd where id = " + versao));
        // The T1 request is copied onto the new version in state 1.
        assertEquals("T1:1;", rows("select cd_turma || ':' || cd_estado from web_csd.t_pedido_alt_usd where id_versao_conjunto_dsd = " + versao));
    }

    /**
     * Set 2821 of unit 2842 has a version but no request. The unit has classes T1 and T2, so two
     * requests are to be added, and the automatic process creates them. Copying the version to a
     * new set carries over the requests' reasons, requirements and end dates.
     */
    @Test
    void aUnitsSetGetsARequestForEachOfItsClassesAndIsCopiedWithThem() throws Exception {
        gestaoConjuntos("203233");
        sql("insert into web_csd.t_conjunto_dsd (id, descricao, periodos, cd_instituic, cd_lectivo, cd_disciplina, id_versao_conjunto_dsd, criado_auto) values (2821, 'Óptica', 'S1', 2811, '203233', 2842, 2821, 'N')",
                "insert into web_csd.t_versao_conjunto_dsd (id, id_conjunto_dsd, versao, cd_estado, user_pedido, data_pedido) values (2821, 2821, 1, 1, 2801, current_timestamp)");
        // getNumberUSDToAdd answers with the count as a string.
        assertEquals("2", run("gestaoconjuntosdsd", Map.of("_event", "getNumberUSDToAdd", "idConjunto", "2821"), "2801", GESTAO));
        // Run as manager, naming the set and the staff code to record as requester.
        JSONObject criadas = process("gestaoconjuntosdsd", Map.of("_event", "criarUSDAutometicamenteProcess", "idConjunto", "2821", "codeFuncionario", "2801"), "2801", GESTAO);
        // The process reports the version it filled and an empty error log, hence the trailing
        // space.
        assertEquals("2821 ", criadas.getJSONObject("props").getString("idVersao") + " " + criadas.getJSONObject("props").getString("errorLog"));
        assertEquals("T1:1:2801;T2:1:2801;", rows("select cd_turma || ':' || cd_estado || ':' || user_pedido from web_csd.t_pedido_alt_usd where id_versao_conjunto_dsd = 2821 order by cd_turma"));
        // The set is marked as created automatically (S) and as not having its requests filled in
        // (N).
        assertEquals("S:N;", rows("select criado_auto || ':' || usd_preenchidas from web_csd.t_conjunto_dsd where id = 2821"));
        Map<String, Object> copia = new java.util.HashMap<>(Map.of("_formsubmitname", "copiarNovoConjunto", "destConjDescricao", "Óptica (cópia)", "destConjInstituicao", "2811",
                "destConjAnoLectivo", "203233", "destConjPeriodo", "S1", "idVersaoConjuntoCopiar", "2821"));
        // The source requests get a reason, requirements and an end date first, so the copy can be
        // seen to carry them.
        sql("update web_csd.t_pedido_alt_usd set motivo = 'Reforço', requisitos = 'Laboratório', data_fim = date '2034-01-26' where id_versao_conjunto_dsd = 2821");
        run("gestaoconjuntosdsd", copia, "2801", GESTAO);
        // Joined on the copy's current version, the new set has both requests, still in state 1,
        // with the copied reason, requirements and end date.
        assertEquals("T1:1:Reforço:Laboratório:2034-01-26 00:00:00;T2:1:Reforço:Laboratório:2034-01-26 00:00:00;", rows("select p.cd_turma || ':' || p.cd_estado || ':' || p.motivo || ':' || p.requisitos || ':' || p.data_fim from web_csd.t_conjunto_dsd c join web_csd.t_pedido_alt_usd p on p.id_versao_conjunto_dsd = c.id_versao_conjunto_dsd"
                + " where c.descricao = 'Óptica (cópia)' order by p.cd_turma"));
        // a copy of a version that does not exist is refused
        copia.put("idVersaoConjuntoCopiar", "99999");
        copia.put("destConjDescricao", "Sem origem");
        // The copy names version 99999, which does not exist, and no set with the new description
        // is created.
        run("gestaoconjuntosdsd", copia, "2801", GESTAO);
        assertEquals("", rows("select id from web_csd.t_conjunto_dsd where descricao = 'Sem origem'"));
    }

    /**
     * Submitting the change form with no motivoNew flags a missing reason only for the refusals
     * and the cancellation, not for approval or homologation.
     */
    @Test
    void aReasonIsAskedOnlyToRefuseOrCancelASet() throws Exception {
        String pedidos = "";
        for (String operacao : new String[] { "aprovar", "homologar", "naoAprovar", "naoHomologar", "cancelar" }) {
            // Each operation runs in its own session. No set is named, because only the reason
            // check is read.
            DIFContext context = new DIFContext(new DIFRequest("gestaoconjuntosdsd", Map.of("_formsubmitname", "alterarPedido", "operacao", operacao)),
                    sessao("motivo-" + operacao, "2801", GESTAO));
            pedidos += operacao + ":" + StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaoconjuntosdsd"), context).instance.getParameterErrors()
                    .hasErrorsForParameter("motivoNew") + ";";
        }
        // The operations appear in the order they were sent, each with whether motivoNew had an
        // error.
        assertEquals("aprovar:false;homologar:false;naoAprovar:true;naoHomologar:true;cancelar:true;", pedidos);
    }

    /**
     * Two sets of unit 2842, 2831 in S1 and 2833 in S2. Deleting by unit for S1 removes set,
     * request and version 2831 and keeps everything of 2833.
     */
    @Test
    void deletingByUnitRemovesTheSetsOfThePeriodsChosenWithTheirRequests() throws Exception {
        gestaoConjuntos("203334");
        conjunto(2831, "203334", "S1", 2842, 1);
        conjunto(2833, "203334", "S2", 2842, 1);
        // Deletion for institution 2811, the year and period S1, run as a server process and
        // followed to its end.
        process("gestaoconjuntosdsd", Map.of("_event", "apagarConjuntosPorUCProcess", "apagarConjInstituicao", "2811", "apagarConjAnoLectivo", "203334", "apagarConjPeriodo", "S1"),
                "2801", GESTAO);
        assertEquals("2833;", rows("select id from web_csd.t_conjunto_dsd where cd_lectivo = '203334'"));
        assertEquals("2833;", rows("select id from web_csd.t_pedido_alt_usd where cd_lectivo = '203334'"));
        assertEquals("2833;", rows("select id from web_csd.t_versao_conjunto_dsd where id in (2831, 2833)"));
    }

    /**
     * Checks the areas, courses and departments offered for institution 2851 in the new-set form.
     * Areas of that institution or of no institution are offered, but not those of another.
     * Courses appear only if public, shown with their code in parentheses, and departments only
     * when tied to the institution.
     */
    @Test
    void newSetFormOffersTheInstitutionsAreasCoursesAndDepartments() throws Exception {
        sql("insert into cse.t_tbareas (cd_area, ds_area, cd_instituic) values (2851, 'Ciências', 2851)", "insert into cse.t_tbareas (cd_area, ds_area) values (2852, 'Artes')",
                "insert into cse.t_tbareas (cd_area, ds_area, cd_instituic) values (2853, 'Letras', 2859)",
                "insert into cse.t_cursos (cd_curso, nm_curso, nm_cur_abr, cd_instituic, cd_publico) values (2851, 'Física', 'FIS', 2851, 'S')",
                "insert into cse.t_cursos (cd_curso, nm_curso, nm_cur_abr, cd_instituic, cd_publico) values (2852, 'Química', 'QUI', 2851, 'N')",
                "insert into alratro.t_tbdepart (cd_depart, ds_depart, cd_publico) values (2851, 'Física', 'S')",
                "insert into alratro.t_tbdepart (cd_depart, ds_depart, cd_publico) values (2852, 'Letras', 'S')",
                "insert into alratro.t_assoc_depart_inst (cd_depart, cd_instituic) values (2851, 2851)", "insert into alratro.t_assoc_depart_inst (cd_depart, cd_instituic) values (2852, 2859)");
        String lista = "";
        for (String evento : new String[] { "listaAreasAdd", "listaCursosAdd", "listaDepartamentosAdd" }) {
            // Records seeded by other tests may be listed too, so only ids starting with 285 are
            // kept.
            JSONArray records = ((JSONObject) run("gestaoconjuntosdsd", Map.of("_event", evento, "addConjInstituicao", "2851"), "2801", GESTAO)).getJSONArray("records");
            for (int i = 0; i < records.length(); i++)
                if (records.getJSONObject(i).getString("id").startsWith("285"))
                    lista += records.getJSONObject(i).getString("id") + ":" + records.getJSONObject(i).getString("description") + ";";
        }
        // The expected order is the two areas, then the course with its code, then the department.
        assertEquals("2852:Artes;2851:Ciências;2851:Física (2851);2851:Física;", lista);
    }

    /**
     * Unit and teacher searches for staff requests. A course filter keeps the unit in that
     * course's plan, and a name filter matches part of the name.
     */
    @Test
    void requestsSearchesFindTheUnitsAndTeachersAskedForWithTheHoursTheyHaveLeft() throws Exception {
        sql("merge into cse.t_tblectivo (cd_lectivo) key (cd_lectivo) values ('203435')",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_publico, activa) values (2861, 'Mecânica', 'S', 'S')",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip, cd_publico, activa) values (2862, 'Termodinâmica', 'S', 'S')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (2861, 'S1', '203435', 'T1')",
                "insert into cse.t_turma (cd_discip, cd_duracao, cd_lectivo, cd_turma) values (2862, 'S1', '203435', 'T1')",
                "insert into cse.t_plandisc (cd_curso, cd_discip) values (2869, 2862)",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2861, 'Vasco Docente', 'Vasco')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2862, 'Inês Docente', 'Inês')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2861, 2861, 'S', 'S')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2862, 2862, 'S', 'S')",
                "insert into csd.t_historico_docente (cd_lectivo, codehistoricodocente, cd_docente, horas_contratadas, horas_cont_periodo) values ('203435', '2861', 2861, '10:30', '150:00')",
                "insert into csd.t_historico_docente (cd_lectivo, codehistoricodocente, cd_docente, horas_contratadas, horas_cont_periodo) values ('203435', '2862', 2862, '6', '90')",
                "insert into web_csd.t_pedido_alt_usd (id, cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente, cd_estado, nr_hora_semnl, nr_hora_anual) values (2861, '203435', 'S1', 2861, 'T1', 2861, 1, 4, 60)");
        // Both public active units with a class in the year and in S1, 2861 and 2862, are found.
        Map<String, Object> disciplinas = Map.of("_event", "pesquisaDisciplinas", "addDSDAnoLectivo", "203435", "addDSDPeriodo", "S1");
        assertEquals(2, ((JSONObject) run("gestaopedidosusd", disciplinas)).getInt("total"));
        Map<String, Object> doCurso = new java.util.HashMap<>(disciplinas);
        doCurso.put("filtroCursoDiscip", "2869");
        assertEquals("Termodinâmica (2862)", ((JSONObject) run("gestaopedidosusd", doCurso)).getJSONArray("records").getJSONObject(0).get("DS_DISCIP"));
        Map<String, Object> porNome = new java.util.HashMap<>(disciplinas);
        porNome.put("filtroDescDiscip", "Mec");
        // The search runs twice, once for the total and once for the first record's unit code.
        assertEquals("1 2861", ((JSONObject) run("gestaopedidosusd", porNome)).getInt("total") + " "
                + ((JSONObject) run("gestaopedidosusd", porNome)).getJSONArray("records").getJSONObject(0).get("CD_DISCIP"));
        // the teachers of the year with their contract (HH:MM or hours) less the service being elaborated
        JSONArray docentes = ((JSONObject) run("gestaopedidosusd", Map.of("_event", "pesquisaDocentes", "addDSDAnoLectivo", "203435", "filtroNomeDocente", "Vasco")))
                .getJSONArray("records");
        // Worked numbers: the contract 10:30 is 10.5 weekly hours, and taking away the 4 weekly
        // hours of the request being drafted leaves 6.5. The period's 150:00 less 60 leaves 90.
        JSONObject vasco = docentes.getJSONObject(0);
        assertEquals("1 2861 4 6.5 90", docentes.length() + " " + vasco.get("CODEDOCENTE") + " " + vasco.get("DESCTOTALSEMANALELAB") + " "
                + vasco.get("DESCHORASDISPONIVEISSEM") + " " + vasco.get("DESCHORASDISPONIVEISPER"));
        // A teacher can be found by code too. A contract given as plain hours, 6, with nothing
        // being elaborated, leaves 6.
        assertEquals("6", ((JSONObject) run("gestaopedidosusd", Map.of("_event", "pesquisaDocentes", "addDSDAnoLectivo", "203435", "filtroNomeDocente", "2862")))
                .getJSONArray("records").getJSONObject(0).get("DESCHORASDISPONIVEISSEM").toString());
    }

    /**
     * Grouping names may not repeat here. A name already used by teacher 2801 is accepted for him
     * whatever its case, and refused for 2802. A set's request with a teacher but no role or hours
     * counts as unfilled until both are set.
     */
    @Test
    void aGroupingNameOfAnotherTeacherIsRefusedAndASetTellsItsUnfilledRequests() throws Exception {
        gestaoConjuntos("203536");
        conjunto(2871, "203536", "S1", null, 1);
        // The request gets teacher 2801 and the grouping name, and the configuration forbids
        // repeating a grouping name.
        sql("update web_csd.t_pedido_alt_usd set cd_docente = 2801, ds_agrupamento = 'Grupo Norte' where id = 2871",
                "insert into csd.t_config_csd (id_configuracao, permite_agrup_mesmo_nome) values (2871, 'N')");
        try {
            Map<String, Object> agrupamento = new java.util.HashMap<>(Map.of("_event", "validaAgrupamento", "adddsdanolectivo", "203536", "descagrupamento", "grupo norte"));
            agrupamento.put("adddsddocente", "2801");
            // For the same teacher the name is accepted although it differs in case.
            assertEquals(true, run("gestaopedidosusd", agrupamento));
            agrupamento.put("adddsddocente", "2802");
            assertEquals(false, run("gestaopedidosusd", agrupamento));
        } finally {
            // The configuration row is removed even when an assertion fails, so other tests do not
            // run with it.
            sql("delete from csd.t_config_csd where id_configuracao = 2871");
        }
        // the set's request has a teacher but neither role nor hours
        assertEquals("true", run("gestaopedidosusd", Map.of("_event", "verificaUSDPorPreencher", "filtroConjunto", "2871")));
        sql("merge into csd.t_tbfuncao_doc (cd_funcao_doc, ds_funcao_doc) key (cd_funcao_doc) values (2871, 'Regente')",
                "update web_csd.t_pedido_alt_usd set cd_funcao_doc = 2871, nr_hora_semnl = 2 where id = 2871");
        // Once it has a role and 2 weekly hours, the request counts as filled.
        assertEquals("false", run("gestaopedidosusd", Map.of("_event", "verificaUSDPorPreencher", "filtroConjunto", "2871")));
    }

    /**
     * Fills a request from the unit's plan and then validates the hours asked for against what the
     * unit's classes plan.
     */
    @Test
    void aUnitsClassesFillTheirPlannedHoursAndPeriodDatesAndBoundTheHoursAsked() throws Exception {
        gestaoConjuntos("203637");
        conjunto(2881, "203637", "S1", null, 1);
        // The period gets its start and end dates, the classes get the theoretical typology, and
        // unit 2842 gets a course plan row with 2 theoretical and 3 practical hours.
        sql("update web_csd.t_pedido_alt_usd set cd_docente = 2801, nr_hora_semnl = 1, nr_hora_anual = 15 where id = 2881",
                "update cse.t_tbperiodolectivo set dt_inicio = date '2036-09-15', dt_fim = date '2036-12-26' where cd_lectivo = '203637'",
                "merge into cse.t_tbtipologia_turma (id, sigla, tipologia) key (id) values (2881, 'T', 'Teórica')",
                "update cse.t_turma set id_tipologia = 2881 where cd_lectivo = '203637'",
                "insert into cse.t_cursos (cd_curso, cd_activo) values (2889, 'S')", "insert into cse.t_planos (cd_curso, cd_plano, cd_activo) values (2889, 1, 'S')",
                "insert into cse.t_plandisc (cd_curso, cd_plano, cd_ramo, cd_discip, cd_activa, hr_teorica, hr_pratica) values (2889, 1, 0, 2842, 'S', 2, 3)");
        Map<String, Object> usd = new java.util.HashMap<>(Map.of("_event", "dadosAutoPreenchimento", "addDSDAnoLectivo", "203637", "addDSDPeriodo", "S1",
                "addDSDDisciplina", "2842", "addDSDTurma", "T1", "addDSDDocente", "2801"));
        // The weekly hours of 2 match the plan's theoretical hours. The dates are the period's in
        // dd-MM-yyyy, and the teacher asked for is echoed back as codeDocente.
        assertEquals(Map.of("horasSemanais", "2", "horasPeriodo", "30", "dataInicio", "15-09-2036", "dataFim", "26-12-2036", "codeDocente", "2801"),
                run("gestaopedidosusd", usd));
        // both classes plan 4 weekly and 60 period hours: the request already there (1, 15) and 1 and 15 more for each fit, 2 weekly do not
        usd.putAll(Map.of("_event", "validarHorasDSD", "addDSDTurma", "T1,T2", "addDSDHorasSemanais", "1", "addDSDHorasPeriodo", "15"));
        // Worked numbers: planned 2 weekly and 30 period hours per class give 4 and 60 for T1 and
        // T2. Allocated hours are the 1 and 15 already requested plus 1 and 15 for each class, 3
        // and 45, which fit the plan, so valido is true.
        Map<?, ?> horas = (Map<?, ?>) run("gestaopedidosusd", usd);
        assertEquals("4 60 3 45 true", horas.get("totalHorasSemanais") + " " + horas.get("totalHorasPeriodo") + " " + horas.get("totalAlocadoSemanais") + " "
                + horas.get("totalAlocadoPeriodo") + " " + horas.get("valido"));
        // Asking 2 weekly hours per class gives 1 + 2 + 2 = 5, which is over 4, so valido becomes
        // false.
        usd.put("addDSDHorasSemanais", "2");
        assertEquals(false, ((Map<?, ?>) run("gestaopedidosusd", usd)).get("valido"));
    }

    /**
     * With a configuration that restricts dates, teaching dates must lie within both the period
     * and the teacher's history record.
     */
    @Test
    void teachingDatesMustLieWithinThePeriodAndTheTeachersRecord() throws Exception {
        gestaoConjuntos("203738");
        // Any active configuration is parked under a marker value, so the one inserted is the only
        // active one; the finally block restores the parked rows.
        sql("update cse.t_tbperiodolectivo set dt_inicio = date '2037-09-15', dt_fim = date '2037-12-26' where cd_lectivo = '203738'",
                "insert into csd.t_historico_docente (cd_lectivo, codehistoricodocente, cd_docente, dt_inicial, dt_final) values ('203738', '2891', 2801, date '2037-09-01', date '2037-11-30')",
                "update csd.t_config_csd set ativo = 'N2891' where ativo = 'S'", // the configuration in use is the active one
                "insert into csd.t_config_csd (id_configuracao, restringe_datas, ativo) values (2891, 'S', 'S')");
        try {
            Map<String, Object> datas = new java.util.HashMap<>(Map.of("_event", "validaDatasLeccionacao", "addDSDAnoLectivo", "203738", "addDSDPeriodo", "S1",
                    "addDSDDisciplina", "2842", "addDSDTurma", "T1", "addDSDDocente", "2801", "addDSDDataInicial", "15-09-2037", "addDSDDataFinal", "30-11-2037"));
            // Dates inside both the period and the history record pass.
            assertEquals(Map.of("result", "true"), run("gestaopedidosusd", datas));
            datas.put("addDSDDataFinal", "20-12-2037");
            // An end date past the end of the history record is refused with a message about the
            // teacher's teaching history.
            Map<?, ?> fora = (Map<?, ?>) run("gestaopedidosusd", datas);
            assertTrue("false".equals(fora.get("result")) && fora.get("erro").toString().contains("histórico de leccionação do docente"), fora.toString());
            datas.put("addDSDDataInicial", "01-09-2037");
            // A start before the period's start is refused with a message showing the period's
            // range.
            assertTrue(run("gestaopedidosusd", datas).toString().contains("período lectivo (15-09-2037 a 26-12-2037)"));
        } finally {
            // Removes the test configuration and reactivates the parked ones, even when an
            // assertion has failed.
            sql("delete from csd.t_config_csd where id_configuracao = 2891", "update csd.t_config_csd set ativo = 'S' where ativo = 'N2891'");
        }
    }
}
