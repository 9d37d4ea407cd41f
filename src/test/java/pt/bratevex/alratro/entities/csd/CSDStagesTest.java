/*
 * Initializes the framework before each test and stops the scheduler after it, and drives the
 * teachers' records stages directly through the dispatcher. Each call runs as a csd_users member
 * with a cd_funcionario attribute and 202324 as the session's current year. One helper turns
 * alternating name and value pairs into a request with a REST action. It returns grid answers as
 * plain JSON and leaves server processes and other results as they are. Tests seed tables over
 * JDBC, count rows afterwards and poll processes to their end. Flows that span calls, such as
 * choosing classes and then creating the rows, pass one session to every call.
 */
package pt.bratevex.alratro.entities.csd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 023's teachers' records back office, run behind the licence check by a csd_users member. */
class CSDStagesTest {

    @BeforeEach
    void startProgram() throws Exception {
        // Runs before each test, and each test's calls find the framework started.
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    private static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /**
     * A GET on a new session object per call, named from the stage and the Arrays.hashCode of its
     * parameters. A single call keeps nothing from earlier ones.
     */
    private static Object run(String stage, Object... values) throws Exception {
        return run(RESTAction.GET, new DIFSession(stage + "-" + java.util.Arrays.hashCode(values)), stage, values);
    }

    /**
     * Parameters are alternating name and value pairs, with String names. The user and the
     * current-year attribute are set again on every call, so a reused session keeps its other
     * attributes between calls. ServerProcessResult is also a JSON response, but it is returned as
     * is so that finished can poll it.
     */
    private static Object run(RESTAction action, DIFSession session, String stage, Object... values) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        for (int i = 0; i < values.length; i += 2)
            parameters.put((String) values[i], values[i + 1]);
        DIFUserImpl user = new DIFUserImpl("csd.2301", "Funcionário", "func@escola.pt", null);
        user.setAttribute("cd_funcionario", "2301");
        user.addToGroup("csd_users");
        session.setUser(user);
        session.addAttribute("currentCodeAnoLetivo", "202324");
        DIFRequest request = new DIFRequest(stage, parameters);
        request.setRestAction(action);
        DIFContext context = new DIFContext(request, session);
        Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result;
        return result instanceof IJSONResponse && !(result instanceof ServerProcessResult) ? ((IJSONResponse) result).getJSON(context) : result;
    }

    /**
     * Asserts that the query gives a row and returns its first column as an int, meant for
     * count(*) queries.
     */
    private static int count(String select) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet rows = connection.createStatement().executeQuery(select)) {
            assertTrue(rows.next());
            return rows.getInt(1);
        }
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, before asserting that the process ended.
     */
    private static ServerProcessResult finished(Object result) throws InterruptedException {
        ServerProcessResult process = (ServerProcessResult) result;
        for (int i = 0; i < 100 && !process.isHasEnded(); i++)
            Thread.sleep(50);
        assertTrue(process.isHasEnded());
        return process;
    }

    @Test
    void dsdGridListsTheChosenTeachersRowsOfTheYear() throws Exception {
        // Teacher 2301 in 202324, another teacher in the same year, and 2301 in an earlier year.
        // Only the first row is expected, the one of the chosen teacher in the session's year.
        sql("insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2301, 2311, 'T1', 'S1', '202324')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2302, 2311, 'T1', 'S1', '202324')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2301, 2311, 'T1', 'S1', '202223')");
        JSONArray rows = ((JSONObject) run("docenteatividadesletivasdsd", "_event", "dsd", "globalDocente", "2301")).getJSONArray("records");
        assertEquals(1, rows.length(), rows.toString());
    }

    @Test
    void newGroupingTakesTheNextNumberAndAnExistingDescriptionItsOwn() throws Exception {
        // Teacher 2303 already has grouping 2, described 'Teóricas', plus an ungrouped row. The
        // ids read doc_turma:year:period:teacher:UC:class. A new description gets the next number,
        // 3. A description already in use answers null.
        sql("insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo, agrupamento, ds_agrupamento) values (1, 2303, 2311, 'T1', 'S1', '202324', 2, 'Teóricas')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2303, 2311, 'T2', 'S1', '202324')");
        assertEquals(3L, run("docenteatividadesletivasdsd", "_event", "adicionarAgrupamento", "novoagrupamentodesc", "Práticas",
                "novoagrupamentousdid", "1:202324:S1:2303:2311:T2"));
        assertEquals(null, run("docenteatividadesletivasdsd", "_event", "adicionarAgrupamento", "novoagrupamentodesc", "Teóricas",
                "novoagrupamentousdid", "1:202324:S1:2303:2311:T2"));
    }

    @Test
    void aNewGroupingKeepsTheRowsOtherColumns() throws Exception {
        sql("insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo, cd_curso, nr_hora_semnl) values (1, 2391, 2311, 'T1', 'S1', '202324', 9, 4)");
        // With no grouping yet the new number is 1. The count checks that the grouped row still
        // has its course 9 and its 4 weekly hours.
        assertEquals(1L, run("docenteatividadesletivasdsd", "_event", "adicionarAgrupamento", "novoagrupamentodesc", "Práticas",
                "novoagrupamentousdid", "1:202324:S1:2391:2311:T1"));
        assertEquals(1, count("select count(*) from csd.t_doc_turma where cd_docente = 2391 and agrupamento = 1 and cd_curso = 9 and nr_hora_semnl = 4"));
    }

    @Test
    void copyingAssociationsOntoTheSameYearOrOntoExistingOnesIsRefused() throws Exception {
        // Both years exist, and one association of employee 2304 sits in 202122.
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('202122')", "insert into cse.t_tblectivo (cd_lectivo) values ('202223')",
                "insert into csd.t_docente_uc (cd_funcionario, cd_discip, cd_lectivo) values (2304, 2311, '202122')");
        Object[] copy = {"_event", "processCopiarAssocsDoAnoLetivo", "inputPrimeiroAnoLetivo", "202122", "inputSegundoAnoLetivo", "202223"};
        // The clone differs only at index 5, the second year, which is set equal to the first and
        // must be refused as equal years. The first real copy ends without error, and a repeat is
        // refused as existing data. Only one row is left in 202223.
        Object[] same = copy.clone();
        same[5] = "202122";
        assertEquals("Anos letivos iguais", finished(run("docenteatividadesletivasassociacaouc", same)).getProps().get("erro_title"));
        assertEquals(null, finished(run("docenteatividadesletivasassociacaouc", copy)).getProps().get("erro_title"));
        assertEquals("Dados existentes", finished(run("docenteatividadesletivasassociacaouc", copy)).getProps().get("erro_title"));
        assertEquals(1, count("select count(*) from csd.t_docente_uc where cd_funcionario = 2304 and cd_discip = 2311 and cd_lectivo = '202223'"));
    }

    @Test
    void projectsLinkFollowsTheUsersAccessToTheProjectsStage() throws Exception {
        // This user has no cd_funcionario attribute. The stage's projects flag must equal whatever
        // canAccess answers for the edicaoprojeto stage.
        DIFSession session = new DIFSession("naoletivas");
        DIFUserImpl user = new DIFUserImpl("csd.2305", "Funcionário", "func@escola.pt", null);
        user.addToGroup("csd_users");
        session.setUser(user);
        StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("docenteatividadesnaoletivas"),
                new DIFContext(new DIFRequest("docenteatividadesnaoletivas", new HashMap<>()), session));
        assertEquals(user.canAccess(DEMRegistryImpl.getRegistry().getStage("edicaoprojeto")),
                ((pt.bratevex.alratro.entities.csd.naoletivas.DocenteAtividadesNaoLetivas) run.instance.getStageObject()).getHasAccessToProjetos());
    }

    @Test
    void creatingDSDMakesOneRowPerSelectedClassAndReportsTheFailingOne() throws Exception {
        DIFSession session = new DIFSession("criardsd");
        // the classes ticked in the listaUC grid, as it posts them (ids year:period:UC:class); the last one lacks its UC
        run(RESTAction.GET, session, "docenteatividadesletivasdsd", "_event", "listaUC", "_selectedIDs", "202324:S1:2311:T1,202324:S1:2311:T2,202324:S1::T3");
        // the dates typed into the chosen classes' grid (its in-memory columns) for T1
        sql("insert into cse.t_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma) values ('202324', 'S1', 2311, 'T1')");
        // A PUT of the edited row. Its id is the year:period:UC:class key with the colons
        // URL-encoded as %3A, and its dates are in day-month-year form.
        run(RESTAction.PUT, session, "docenteatividadesletivasdsd", "_event", "listaUCEscolhidas", "records",
                "{\"id\":\"202324%3AS1%3A2311%3AT1\",\"dataInicio\":\"02-10-2023\",\"dataFim\":\"31-01-2024\"}");
        org.json.JSONArray escolhidas = ((org.json.JSONObject) run(RESTAction.GET, session, "docenteatividadesletivasdsd", "_event", "listaUCEscolhidas")).getJSONArray("records");
        assertTrue(escolhidas.toString().contains("\"dataInicio\":\"02-10-2023\""), escolhidas.toString()); // the grid shows the dates kept
        // The third selection has no UC, so the process must fail with a message naming
        // getCodeDiscip(). The two valid classes still get their rows, and T1's row carries the
        // dates from the PUT.
        ServerProcessResult created = finished(run(RESTAction.GET, session, "docenteatividadesletivasdsd", "_event", "serverProcessCriarDSD", "codeDocente", "2306"));
        assertTrue(created.isHasFailed() && created.getJSON(null).getString("currentActionDescription").contains("getCodeDiscip()"), created.getJSON(null).toString());
        assertEquals(2, count("select count(*) from csd.t_doc_turma where cd_docente = 2306 and cd_lectivo = '202324' and cd_discip = 2311"));
        assertEquals(1, count("select count(*) from csd.t_doc_turma where cd_docente = 2306 and cd_turma = 'T1' and data_inicial_associacao = date '2023-10-02'"
                + " and data_final_associacao = date '2024-01-31'"));
    }

    @Test
    void dsdCopiedToANewYearGivesItsAssociationsWhichTheGridListsAndDeletes() throws Exception {
        // Teacher 2307 has one DSD row in 202021. Both years, the matching class in 202324, the
        // individual, the employee and the UC are seeded for the copy and the grid that follows.
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('202021')", "insert into cse.t_tblectivo (cd_lectivo) values ('202324')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2307, 2312, 'T1', 'S1', '202021')",
                "insert into cse.t_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma) values ('202324', 'S1', 2312, 'T1')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2307, 'Rui Manuel Sousa', 'Rui Sousa')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2307, 2307, 'S', 'S')",
                "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (2312, 'Álgebra')");
        // Copying 202021 onto 202324 must report a count of 1 at the start of the process
        // description and leave one row in the new year.
        assertTrue(finished(run("docenteatividadesletivasdsd", "_event", "serverProcessCopiarDSD", "copiarDSDAnoLetivoOrigem", "202021",
                "copiarDSDAnoLetivoDestino", "202324")).getJSON(null).getString("currentActionDescription").startsWith("1 "));
        assertEquals(1, count("select count(*) from csd.t_doc_turma where cd_docente = 2307 and cd_lectivo = '202324'"));
        // Imports the associations of 202324 from its DSD rows. Both year inputs name the same
        // year, and only the process's end is checked.
        assertTrue(finished(run("docenteatividadesletivasassociacaouc", "_event", "processImportarDeDSD", "inputPrimeiroAnoLetivo", "202324",
                "inputSegundoAnoLetivo", "202324")).isHasEnded());
        // The association grid for teacher 2307 in 202324, with -1 as the institution filter. Its
        // row id is teacher:UC:year with the colons URL-encoded.
        Object[] grid = {"_event", "ucsAssociadasDocenteAjax", "globalDocente", "2307", "filtroCodeInstituic", "-1", "filtroAnoLectivo", "202324"};
        JSONArray rows = ((JSONObject) run("docenteatividadesletivasassociacaouc", grid)).getJSONArray("records");
        assertEquals("2307%3A2312%3A202324", rows.getJSONObject(0).getString("id"), rows.toString());
        // The delete sends the grid's parameters plus an id in plain colon form, on a new session.
        // Afterwards no association of 2307 must remain.
        Object[] delete = java.util.Arrays.copyOf(grid, grid.length + 2);
        delete[grid.length] = "id";
        delete[grid.length + 1] = "2307:2312:202324";
        run(RESTAction.DELETE, new DIFSession("apagar"), "docenteatividadesletivasassociacaouc", delete);
        assertEquals(0, count("select count(*) from csd.t_docente_uc where cd_funcionario = 2307"));
    }

    @Test
    void languagesOfTheChosenTeacherOnly() throws Exception {
        // Two language rows of the same language: one of teacher 2308's individual and one of
        // individual 2307. Only row 2308 must be listed.
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2308, 'Ana Sousa', 'Ana Sousa')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2308, 2308, 'S', 'S')",
                "insert into alratro.t_idiomas_dic (id_unico, sigla, idioma) values (2308, 'PT', 'Português')",
                "insert into alratro.t_idiomas_individuo (id, idioma, id_individuo) values (2308, 'PT', 2308)",
                "insert into alratro.t_idiomas_individuo (id, idioma, id_individuo) values (2309, 'PT', 2307)");
        JSONArray rows = ((JSONObject) run("docenteatividadesnaoletivasidioma", "_event", "idiomas", "globalDocente", "2308")).getJSONArray("records");
        assertEquals(1, rows.length(), rows.toString());
        assertEquals(2308, rows.getJSONObject(0).getInt("id"));
    }

    @Test
    void anAssociationPostedInTheGridIsKeyedByItsTeacherUnitAndYear() throws Exception {
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('202526')", "insert into cse.t_tbdiscip (cd_discip, ds_discip) values (2313, 'Geometria')",
                "insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2310, 'Rui Sá', 'Rui Sá')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2310, 2310, 'S', 'S')");
        // The POST's record is keyed by the grid's dotted property paths. The answer's data must
        // carry the encoded teacher:UC:year id and the full name reached through the employee's
        // individual, and the table must gain the row.
        JSONObject posted = (JSONObject) run(RESTAction.POST, new DIFSession("novo"), "docenteatividadesletivasassociacaouc", "_event", "ucsAssociadasDocenteAjax",
                "records", "{\"funcionarios.codeFuncionario\":\"2310\",\"tableDiscip.codeDiscip\":\"2313\",\"tableLectivo.codeLectivo\":\"202526\"}");
        assertEquals("2310%3A2313%3A202526 Rui Sá", posted.getJSONObject("data").getString("id") + " " + posted.getJSONObject("data").getString("funcionarios.individuo.nameCompleto"));
        assertEquals(1, count("select count(*) from csd.t_docente_uc where cd_funcionario = 2310 and cd_discip = 2313 and cd_lectivo = '202526'"));
    }

    @Test
    void theOtherStagesOpenAndAnswerTheirGridsForTheChosenTeacher() throws Exception {
        // Employees 2311 and 2301, the latter the session user's cd_funcionario, are both linked
        // to individual 2311.
        sql("insert into alratro.t_individuo (id_individuo, nm_completo, nome) values (2311, 'Rita Sá', 'Rita Sá')",
                "insert into csp.t_funcionarios (cd_funcionario, id_individuo, activo, docente) values (2311, 2311, 'S', 'S'), (2301, 2311, 'S', 'S')");
        pt.bratevex.alratro.model.data.alratro.ConfigAlratro.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.alratro.ConfigAlratro(2311L));
        StringBuilder failed = new StringBuilder();
        // For each listed stage, the event list starts with "" and gains the value of every
        // @OnAJAX method declared on its original class or any superclass. Each stage is then run
        // once per event for teacher 2311.
        for (String id : ("csdhome listadocentesatividadesletivas listadocentesatividadesnaoletivas listadocentesedicaodocente docenteatividadesletivas docenteatividadesletivashistorico "
                + "docenteatividadesletivasregencia docenteatividadesletivashorascontratadas docenteatividadesletivasdsd docenteatividadesnaoletivasoutrasatividades docenteatividadesnaoletivaspremioslouvores "
                + "docenteatividadesnaoletivasunidadeinvestigacao docenteatividadesnaoletivasrelacoesjuridicasemprego docenteatividadesnaoletivasorientacaoteses docenteatividadesnaoletivaslistaprojetos "
                + "docenteatividadesnaoletivasexperienciaprofissional docenteatividadesnaoletivascargosgestao docenteatividadesnaoletivascursosformacao docenteatividadesnaoletivasparticipacaojuriteses "
                + "docenteatividadesnaoletivashabilitacoesliterarias").split(" ")) {
            java.util.List<String> events = new java.util.ArrayList<String>(java.util.Arrays.asList(""));
            for (Class<?> c = Class.forName(DEMRegistryImpl.getRegistry().getStage(id).getOriginalClassName()); c != null; c = c.getSuperclass())
                for (java.lang.reflect.Method method : c.getDeclaredMethods())
                    if (method.isAnnotationPresent(pt.bratevex.dif.dem.annotations.presentation.OnAJAX.class))
                        events.add(method.getAnnotation(pt.bratevex.dif.dem.annotations.presentation.OnAJAX.class).value());
            events.remove("projetos"); // 015's every project (ProjetosNetTest)
            // Failures are collected instead of thrown, so one run reports every failing
            // stage#event pair. The final assertion prints them all.
            for (String event : events)
                try {
                    run(id, "_event", event, "globalDocente", "2311", "codeDocente", "2311", "filtroHoras", "T");
                } catch (Exception e) {
                    failed.append(id).append('#').append(event).append(' ').append(e).append('\n');
                }
        }
        assertEquals("", failed.toString());
    }
}
