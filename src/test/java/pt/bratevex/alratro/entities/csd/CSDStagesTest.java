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

    private static Object run(String stage, Object... values) throws Exception {
        Map<String, Object> parameters = new HashMap<>();
        for (int i = 0; i < values.length; i += 2)
            parameters.put((String) values[i], values[i + 1]);
        DIFSession session = new DIFSession(stage + "-" + parameters.hashCode());
        DIFUserImpl user = new DIFUserImpl("csd.2301", "Funcionário", "func@escola.pt", null);
        user.setAttribute("cd_funcionario", "2301");
        user.addToGroup("csd_users");
        session.setUser(user);
        session.addAttribute("currentCodeAnoLetivo", "202324");
        DIFContext context = new DIFContext(new DIFRequest(stage, parameters), session);
        Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result;
        return result instanceof IJSONResponse && !(result instanceof ServerProcessResult) ? ((IJSONResponse) result).getJSON(context) : result;
    }

    private static ServerProcessResult finished(Object result) throws InterruptedException {
        ServerProcessResult process = (ServerProcessResult) result;
        for (int i = 0; i < 100 && !process.isHasEnded(); i++)
            Thread.sleep(50);
        assertTrue(process.isHasEnded());
        return process;
    }

    @Test
    void dsdGridListsTheChosenTeachersRowsOfTheYear() throws Exception {
        sql("insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2301, 2311, 'T1', 'S1', '202324')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2302, 2311, 'T1', 'S1', '202324')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2301, 2311, 'T1', 'S1', '202223')");
        JSONArray rows = ((JSONObject) run("docenteatividadesletivasdsd", "_event", "dsd", "globalDocente", "2301")).getJSONArray("records");
        assertEquals(1, rows.length(), rows.toString());
    }

    @Test
    void newGroupingTakesTheNextNumberAndAnExistingDescriptionItsOwn() throws Exception {
        sql("insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo, agrupamento, ds_agrupamento) values (1, 2303, 2311, 'T1', 'S1', '202324', 2, 'Teóricas')",
                "insert into csd.t_doc_turma (cd_doc_turma, cd_docente, cd_discip, cd_turma, cd_duracao, cd_lectivo) values (1, 2303, 2311, 'T2', 'S1', '202324')");
        assertEquals(3L, run("docenteatividadesletivasdsd", "_event", "adicionarAgrupamento", "novoagrupamentodesc", "Práticas",
                "novoagrupamentousdid", "1:202324:S1:2303:2311:T2"));
        assertEquals(null, run("docenteatividadesletivasdsd", "_event", "adicionarAgrupamento", "novoagrupamentodesc", "Teóricas",
                "novoagrupamentousdid", "1:202324:S1:2303:2311:T2"));
    }

    @Test
    void copyingAssociationsOntoTheSameYearOrOntoExistingOnesIsRefused() throws Exception {
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('202122')", "insert into cse.t_tblectivo (cd_lectivo) values ('202223')",
                "insert into csd.t_docente_uc (cd_funcionario, cd_discip, cd_lectivo) values (2304, 2311, '202122')");
        Object[] copy = {"_event", "processCopiarAssocsDoAnoLetivo", "inputPrimeiroAnoLetivo", "202122", "inputSegundoAnoLetivo", "202223"};
        Object[] same = copy.clone();
        same[5] = "202122";
        assertEquals("Anos letivos iguais", finished(run("docenteatividadesletivasassociacaouc", same)).getProps().get("erro_title"));
        assertEquals(null, finished(run("docenteatividadesletivasassociacaouc", copy)).getProps().get("erro_title"));
        assertEquals("Dados existentes", finished(run("docenteatividadesletivasassociacaouc", copy)).getProps().get("erro_title"));
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet copied = connection.createStatement().executeQuery(
                        "select count(*) from csd.t_docente_uc where cd_funcionario = 2304 and cd_discip = 2311 and cd_lectivo = '202223'")) {
            assertTrue(copied.next());
            assertEquals(1, copied.getInt(1));
        }
    }

    @Test
    void projectsLinkFollowsTheUsersAccessToTheProjectsStage() throws Exception {
        DIFSession session = new DIFSession("naoletivas");
        DIFUserImpl user = new DIFUserImpl("csd.2305", "Funcionário", "func@escola.pt", null);
        user.addToGroup("csd_users");
        session.setUser(user);
        StageDispatcherServlet.StageRun run = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("docenteatividadesnaoletivas"),
                new DIFContext(new DIFRequest("docenteatividadesnaoletivas", new HashMap<>()), session));
        assertEquals(user.canAccess(DEMRegistryImpl.getRegistry().getStage("edicaoprojeto")),
                ((pt.bratevex.alratro.entities.csd.naoletivas.DocenteAtividadesNaoLetivas) run.instance.getStageObject()).getHasAccessToProjetos());
    }
}
