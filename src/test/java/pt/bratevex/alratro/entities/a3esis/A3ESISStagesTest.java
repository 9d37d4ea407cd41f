/*
 * Exercises the a3esis screens through the dispatcher with one shared static session. Its user is
 * in the export group, as the stages require. start saves the default configuration and replaces
 * the test courses, plans, degrees and degree mapping. run turns name/value pairs into a request,
 * and finished re-runs an export event until its server process ends. stop writes the saved
 * defaults back, removes the nodes of institutions 5 and 6, deactivates the integration and stops
 * the scheduler. Plans 9301:1 (mapped degree 93) and 9302:1 (unmapped degree 94) are shared by the
 * export tests, which change their rows in place.
 */
package pt.bratevex.alratro.entities.a3esis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.prefs.Preferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.a3es.sia3es.A3ESISServer;
import pt.bratevex.alratro.a3esis.model.config.A3ESISConfiguration;
import pt.bratevex.alratro.entities.a3esis.configuracoes.MapeamentosCache;
import pt.bratevex.alratro.entities.a3esis.processos.ExportacaoA3ESIS;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.cache.IBusinessCache;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import webservices.a3es.client.A3ESISHandlerImpl;

/** 013's A3ES-IS screens (application a3esis, @Registrable: run behind the licence check as the dispatcher runs them). */
class A3ESISStagesTest {

    /**
     * Used both as the configuration id and as the default node key; each institution's settings
     * live under CONFIG + "/" + id.
     */
    private static final String CONFIG = A3ESISConfiguration.CONFIG_ID;
    /**
     * The default settings as read before any test; stop writes them back because one test saves
     * institution 0 into the default node.
     */
    private static Properties defaultBefore;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        DIFUserImpl user = new DIFUserImpl("a3es", "Ana Reis", "ana@escola.pt", null);
        user.addToGroup("a3es_export_users");
        // SESSION is declared further down but, as a static field, it is built when the class
        // initializes, before @BeforeAll runs.
        SESSION.setUser(user);
        defaultBefore = new ConfigurationsPreferencesImpl().readConfiguration(CONFIG, CONFIG);
        // Deletes come first so that a rerun on a kept database starts from the same rows: degree
        // 93 is mapped, degree 94 is not.
        sql("DELETE FROM CSE.T_PLANOS WHERE CD_CURSO IN (9301, 9302)",
                "DELETE FROM CSE.T_CURSOS WHERE CD_CURSO IN (9301, 9302)",
                "DELETE FROM A3ES_IS.T_MAP_TIPO_CURSO WHERE CD_GRAU = 93",
                "DELETE FROM A3ES_IS.T_HIST_EXP_PLANO_A3ES WHERE PLANO_ID LIKE '930%'",
                "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_ACTIVO, CD_GRAU1) VALUES (9301, 'Informática', 'S', 93), (9302, 'Gestão', 'S', 94)",
                "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, NM_PLANO, CD_ACTIVO, CD_PUBLICO) VALUES (9301, 1, 'Plano 2024', 'S', 'S'), (9302, 1, 'Plano G', 'S', 'S')",
                "INSERT INTO CSE.T_TBGRAUS_CURSO (CD_GRAU, DS_GRAU) VALUES (93, 'Licenciatura'), (94, 'Mestrado')",
                "INSERT INTO A3ES_IS.T_MAP_TIPO_CURSO (CD_GRAU, ID_TIPO_CURSO_A3ES) VALUES (93, 1)");
    }

    @AfterAll
    static void stop() throws Exception {
        new ConfigurationsPreferencesImpl().writeConfiguration(CONFIG, CONFIG, defaultBefore);
        for (String id: new String[] { "5", "6" })
            Preferences.userRoot().node(ConfigurationsPreferencesImpl.getNodePath(CONFIG, CONFIG + "/" + id)).removeNode();
        A3ESISConfiguration.getInstance().setActive(false);
        DIFJobsManager.stopScheduler();
    }

    private static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement: statements)
                sql.execute(statement);
        }
    }

    private static String value(String query) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet row = connection.createStatement().executeQuery(query)) {
            // Returns the first column of the first row, or null when the query returns no rows.
            return row.next() ? row.getString(1) : null;
        }
    }

    private static final DIFSession SESSION = new DIFSession("a3esis-test");

    private static StageRun run(String stageID, String... parameters) {
        Map<String, Object> values = new HashMap<String, Object>();
        // Parameters come as name, value pairs: run(id, "a", "1", "b", "2") gives {a=1, b=2}. An
        // odd count throws on the last name.
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        // Every call builds a new context on the same SESSION, so anything the stages keep in the
        // session carries from one call to the next.
        return StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), values), SESSION));
    }

    private static JSONObject json(StageRun run) throws Exception {
        // Renders the AJAX answer with the context of the stage instance that produced it.
        return ((IJSONResponse) run.result).getJSON(run.instance.getContext());
    }

    /** The export screen's server process, asked for again (as its page polls it) until it ends. */
    private static ServerProcessResult finished(String event, String planoId) throws InterruptedException {
        // The first call asks for the process, and each later call reads its current state, as the
        // page's polling does.
        ServerProcessResult process = (ServerProcessResult) run("exportacaoa3esis", "_event", event, "planoSelecionado", planoId).result;
        // Up to 100 repeats, 50 ms apart (about 5 s); the assert fails if the process has still
        // not ended.
        for (int i = 0; i < 100 && !process.isHasEnded(); i++) {
            Thread.sleep(50);
            process = (ServerProcessResult) run("exportacaoa3esis", "_event", event, "planoSelecionado", planoId).result;
        }
        assertTrue(process.isHasEnded());
        return process;
    }

    @Test
    void startServesTheA3esisScreensAndBindsTheModule() {
        for (String id: new String[] { "a3esishome", "mapeamentosa3esis", "configuracoesgeraisa3esis", "exportacaoa3esis", "consultarhistoricoa3esis" })
            assertTrue(DEMRegistryImpl.getRegistry().getStage(id).getOriginalClassName().startsWith("pt.bratevex.alratro.entities.a3esis."), id);
        // Two lookups give the same instance, so the cache is registered once and shared.
        assertSame(DIFIoCRegistry.getRegistry().getImplementation(IBusinessCache.class, "MapeamentosCacheEntry"),
                DIFIoCRegistry.getRegistry().getImplementation(IBusinessCache.class, "MapeamentosCacheEntry"));
        assertInstanceOf(A3ESISHandlerImpl.class, DIFIoCRegistry.getRegistry().getImplementation(IA3ESISHandler.class));
    }

    @Test
    void settingsAreSavedPerInstitutionAndReadBack() throws Exception {
        // Saving for institution 5 writes under the node CONFIG/5, and loadFormParametros reads
        // the same values back.
        run("configuracoesgeraisa3esis", "_formsubmitname", "formParametros", "configurationIdFilter", "5", "clientID", "escola5",
                "active", "true", "tokenTimeOutTime", "30", "anoLetivo", "202425");
        Properties saved = new ConfigurationsPreferencesImpl().readConfiguration(CONFIG, CONFIG + "/5");
        assertEquals("escola5", saved.getProperty("clientID"));
        A3ESISConfiguration loaded = (A3ESISConfiguration) run("configuracoesgeraisa3esis", "_event", "loadFormParametros",
                "configurationIdFilter", "5").result;
        assertEquals("202425", loaded.getAnoLetivo());
        assertEquals(30L, loaded.getTokenTimeOutTime());

        // Institution 0 is saved into the default node itself, not into a sub-node.
        run("configuracoesgeraisa3esis", "_formsubmitname", "formParametros", "configurationIdFilter", "0", "clientID", "escola0", "tokenTimeOutTime", "20");
        assertEquals("escola0", new ConfigurationsPreferencesImpl().readConfiguration(CONFIG, CONFIG).getProperty("clientID"));

        // Without tokenTimeOutTime, institution 6 is refused with a parameter error and nothing is
        // written to its node.
        StageRun refused = run("configuracoesgeraisa3esis", "_formsubmitname", "formParametros", "configurationIdFilter", "6", "clientID", "escola6");
        assertTrue(refused.instance.getParameterErrors().hasErrorsForParameter("tokenTimeOutTime"));
        assertTrue(new ConfigurationsPreferencesImpl().readConfiguration(CONFIG, CONFIG + "/6").isEmpty());
    }

    @Test
    void historyListsExportsWithTheirPlan() throws Exception {
        sql("INSERT INTO A3ES_IS.T_HIST_EXP_PLANO_A3ES (ID, PLANO_ID, DATA) VALUES (9301, '9301:1', TIMESTAMP '2024-05-02 10:00:00')");
        JSONArray records = json(run("consultarhistoricoa3esis", "_event", "historicoExportacoes")).getJSONArray("records");
        JSONObject record = null;
        for (int i = 0; i < records.length(); i++)
            if ("9301:1".equals(records.getJSONObject(i).getString("planoId")))
                record = records.getJSONObject(i);
        // planoCodeDesc joins the plan id with the plan name from CSE.T_PLANOS.
        assertEquals("[9301:1] Plano 2024", record.getString("planoCodeDesc"));
    }

    @Test
    void planIsAssociatedValidatedAndExported() throws Exception {
        // With no process chosen the association answers "false" under the key "sucess", spelled
        // as the stage writes it.
        assertEquals("false", ((Map<?, ?>) run("exportacaoa3esis", "_event", "associarProcessoRequest", "planoSelecionado", "9301:1").result).get("sucess"));
        run("exportacaoa3esis", "_event", "associarProcessoRequest", "planoSelecionado", "9301:1", "processoSelecionado", "77");
        // The chosen process code 77 is stored on the plan's row.
        assertEquals("77", value("SELECT CODIGO_PROCESSO_A3ES FROM CSE.T_PLANOS WHERE CD_CURSO = 9301"));

        ServerProcessResult validated = finished("validarPlanoServerProcess", "9301:1");
        assertFalse(validated.isHasFailed(), String.valueOf(validated.getLog()));

        String count = "SELECT COUNT(*) FROM A3ES_IS.T_HIST_EXP_PLANO_A3ES WHERE PLANO_ID = '9301:1'";
        // Counted before the export, so history rows left by other tests or runs do not affect the
        // +1 check.
        int before = Integer.parseInt(value(count));
        ServerProcessResult exported = finished("exportarPlanoServerProcess", "9301:1");
        assertFalse(exported.isHasFailed(), String.valueOf(exported.getLog()));
        assertEquals(before + 1, Integer.parseInt(value(count)));
        JSONArray planos = json(run("exportacaoa3esis", "_event", "planos", "exported", "exportados")).getJSONArray("records");
        assertEquals(1, planos.length(), planos.toString()); // 9302:1 is not exported
        assertEquals("[9301] Informática", planos.getJSONObject(0).getString("codeNameCurso"));
        assertTrue(planos.getJSONObject(0).toString().contains("javascript:exportar('9301:1')"));
    }

    @Test
    void unmappedDegreeStopsTheExport() throws Exception {
        sql("UPDATE CSE.T_PLANOS SET CODIGO_PROCESSO_A3ES = 78 WHERE CD_CURSO = 9302");
        ServerProcessResult exported = finished("exportarPlanoServerProcess", "9302:1");
        assertTrue(exported.isHasFailed());
        // The log names the unmapped degree 94 and its course 9302, and no history row is written.
        assertTrue(exported.getLog().toString().contains("O grau 94 do curso 9302 não está mapeado"), String.valueOf(exported.getLog()));
        assertEquals("0", value("SELECT COUNT(*) FROM A3ES_IS.T_HIST_EXP_PLANO_A3ES WHERE PLANO_ID = '9302:1'"));
    }

    @Test
    void aPlanExportedAgainInTheSessionRunsAnew() throws Exception {
        sql("UPDATE CSE.T_PLANOS SET CODIGO_PROCESSO_A3ES = 77, CD_ACTIVO = 'N' WHERE CD_CURSO = 9301");
        // The inactive plan's export ends with a "não está ativo" log. After reactivation, the
        // same session must run the export again rather than return the process that already
        // ended.
        assertTrue(finished("exportarPlanoServerProcess", "9301:1").getLog().toString().contains("não está ativo"));
        sql("UPDATE CSE.T_PLANOS SET CD_ACTIVO = 'S' WHERE CD_CURSO = 9301");
        ServerProcessResult again = finished("exportarPlanoServerProcess", "9301:1");
        assertFalse(again.isHasFailed(), String.valueOf(again.getLog()));
    }

    @Test
    void integrationOnListsTheAgencysProcessesAndShowsARefusedToken() throws Exception {
        // Local server on a port the system picks (0), with the client id and secret the
        // configuration sends to it.
        A3ESISServer server = new A3ESISServer(0, "escola", "segredo");
        A3ESISConfiguration configuration = A3ESISConfiguration.getInstance();
        try {
            configuration.setActive(true);
            configuration.setProductionMode(false);
            configuration.setHomologationModeURL(server.getURL());
            configuration.setClientID("escola");
            configuration.setSecret("segredo");
            // Clearing the token and the mappings cache makes the next call fetch a new token and
            // the process list from the local server.
            A3ESISHandlerImpl.clearToken();
            MapeamentosCache.getInstance().invalidateCache();
            // Canned answer for the process list: process 77 with its course name and one organic
            // unit.
            server.answer(A3ESISHandlerImpl.PROCESSO_OBTEM_LISTA_PROCESSOS, 200, "[{\"processo_id\":\"77\",\"designacao_curso\":\"Informática\","
                    + "\"unidades_organicas\":[{\"descricao\":\"Escola de Tecnologia\"}]}]");
            JSONObject processo = json(run("exportacaoa3esis", "_event", "processos")).getJSONArray("records").getJSONObject(0);
            assertEquals("Informática", processo.getString("designacaoCurso"));
            assertEquals("Escola de Tecnologia", processo.getString("uos"));

            // A wrong secret and a cleared token make the next token request fail. The screen
            // shows the failure in its subtitle after the web service error line.
            configuration.setSecret("errado");
            A3ESISHandlerImpl.clearToken();
            Object stage = run("exportacaoa3esis").instance.getStageObject();
            // messages is a private field of the stage, read through reflection.
            Field messages = ExportacaoA3ESIS.class.getDeclaredField("messages");
            messages.setAccessible(true);
            String subtitle = ((Map<?, ?>) messages.get(stage)).get("subtitle").toString();
            assertTrue(subtitle.contains("<br/>") && subtitle.contains("401"), subtitle); // erroWS, then the refusal
        } finally {
            // Runs even when an assert fails, so later tests find the integration inactive and the
            // server stopped.
            configuration.setActive(false);
            server.stop();
        }
    }
}
