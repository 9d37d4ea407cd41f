/*
 * Initializes the framework once, starts a local A3ESISServer with client id "escola" and secret
 * "segredo", and points the A3ESISConfiguration singleton's URL and credentials at it, so handler
 * calls reach that server. Tests script the answer to each operation with server.answer and count
 * token requests to see when the handler fetches a new token. The token is held statically by
 * A3ESISHandler and cleared before each test, so each test's first call asks for one. The handler,
 * the model service and the call logger come from DIFIoCRegistry, as the program obtains them.
 */
package webservices.a3es.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.a3es.sia3es.A3ESISServer;
import pt.bratevex.alratro.a3esis.model.IA3ES_ISService;
import pt.bratevex.alratro.a3esis.model.config.A3ESISConfiguration;
import pt.bratevex.alratro.a3esis.model.data.MapTipoDuracaoUc;
import pt.bratevex.alratro.a3esis.model.impl.A3ES_ISServiceImpl;
import pt.bratevex.alratro.entities.a3esis.IA3ESISHandler;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.logging.IWebServiceCallLogger;
import pt.bratevex.dif.utils.logging.WebServiceCallLoggerImpl;
import webservices.a3es.exceptions.A3ESISException;

/** 003's A3ES-IS client and mapping model, from the program's start, against the stand-in A3ES-IS server. */
class A3ESISHandlerTest {

    /**
     * One server serves every test, so an answer scripted by one test stays in place for the ones
     * after it.
     */
    private static A3ESISServer server;

    @BeforeAll
    static void start() throws Exception {
        DIFInitializer.initialize(true, true);
        server = new A3ESISServer(0, "escola", "segredo");
        A3ESISConfiguration configuration = A3ESISConfiguration.getInstance();
        configuration.setActive(true);
        // getURL depends on the free port chosen when the server was created, so it can only be
        // read after construction.
        configuration.setHomologationModeURL(server.getURL());
        configuration.setClientID("escola");
        configuration.setSecret("segredo");
    }

    @AfterAll
    static void stop() {
        server.stop();
        // Stops the framework's job scheduler so its threads do not outlive the run.
        DIFJobsManager.stopScheduler();
    }

    @BeforeEach
    void noToken() {
        // Without this, the test order would decide whether a test's first call fetches a token.
        A3ESISHandler.clearToken();
    }

    private static A3ESISHandler handler() {
        // The cast to the concrete class fails if the registry binds another implementation of
        // IA3ESISHandler.
        return (A3ESISHandler) DIFIoCRegistry.getRegistry().getImplementation(IA3ESISHandler.class);
    }

    @Test
    void modelServiceReadsTheMappingTable() throws Exception {
        IA3ES_ISService service = DIFIoCRegistry.getRegistry().getImplementation(IA3ES_ISService.class);
        assertInstanceOf(A3ES_ISServiceImpl.class, service);
        // Writes straight to the framework's own database as user sa with an empty password,
        // bypassing the model service that is then read.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute("INSERT INTO A3ES_IS.T_MAP_TIPO_DURACAO_UC (CD_PERIODO, TIPO_DURACAO_UC) VALUES ('S9', 4)");
        }
        // The data set is queried by the attribute codePeriodo, which maps CD_PERIODO. The row
        // inserted above gives 'S9' to 4, read back as a long.
        MapTipoDuracaoUc mapping = (MapTipoDuracaoUc) service.getDataSet("MapTipoDuracaoUc").query().equals("codePeriodo", "S9").singleValue();
        assertEquals(4L, mapping.getTipoDuracaoUc());
        // A name with no data set registered answers null rather than throwing.
        assertNull(service.getDataSet("MapTipoCurso"));
    }

    @Test
    void firstCallTakesAValidatedTokenAndIsLogged() throws Exception {
        server.answer(A3ESISHandler.FCD_OBTEM_LISTA_CATEGORIAS, 200, "[{\"id\":7,\"name_categoria\":\"Professor Adjunto\"}]");
        // The count is taken before the calls because earlier tests may already have fetched
        // tokens.
        int tokens = server.getTokenRequests();
        Map<String, Object> result = handler().obtemListaCategorias();
        // A 200 answer comes back as the raw body string under the key "result".
        assertEquals("[{\"id\":7,\"name_categoria\":\"Professor Adjunto\"}]", result.get("result"));
        handler().obtemListaCategorias();
        // Two calls cost one token: the second call reuses the token held by the handler.
        assertEquals(tokens + 1, server.getTokenRequests());
        WebServiceCallLoggerImpl logger = (WebServiceCallLoggerImpl) DIFIoCRegistry.getRegistry().getImplementation(IWebServiceCallLogger.class);
        // Log entries are strings; a successful call's entry contains "success" and ends with the
        // operation name.
        assertTrue(logger.getEntries().stream().anyMatch(entry -> entry.contains("success") && entry.endsWith(A3ESISHandler.FCD_OBTEM_LISTA_CATEGORIAS)));
    }

    @Test
    void statusesGiveExceptionsReadableErrorsOrTheNewId() throws Exception {
        server.answer(A3ESISHandler.FCD_OBTEM_VINCULOS_DOCENTE, 403, "{}");
        // A 403 answer throws instead of returning a map.
        A3ESISException refused = assertThrows(A3ESISException.class, () -> handler().obtemVinculosDocente());
        assertTrue(refused.getMessage().startsWith("Error: code: 403 - reason:"), refused.getMessage());

        server.answer(A3ESISHandler.FUC_OBTEM_LISTA_TIPOS_DURACAO, 422,
                "{\"message\":\"Dados inválidos\",\"group\":\"UC\",\"errors\":{\"ects\":[\"O campo ects é obrigatório\"]}}");
        // A 422 answer does not throw. Its JSON message, group and per-field errors are joined
        // into one HTML-marked text under READABLE_ERROR_MESSAGE.
        String readable = (String) handler().obtemListaTiposDuracao().get(A3ESISHandler.READABLE_ERROR_MESSAGE);
        assertTrue(readable.contains("Dados inválidos") && readable.contains("<b>Group: </b>UC") && readable.contains("<b>ects: </b>O campo ects é obrigatório"), readable);

        server.answer(A3ESISHandler.FUC_OBTEM_LISTA_TIPOS_PERCURSO, 500, "falhou");
        // A 500 answer with a non-JSON body still gives a readable message, with the whole body
        // shown as the Message.
        assertTrue(((String) handler().obtemListaTiposPercurso().get(A3ESISHandler.READABLE_ERROR_MESSAGE)).contains("<b>Message: </b>falhou"));

        server.answer(A3ESISHandler.PROCESSO_OBTEM_LISTA_PROCESSOS, 201, "\"42");
        // A 201 body of a quote followed by 42 gives the id "42", with the leading quote dropped.
        assertEquals("42", handler().obtemListaProcessos().get("id"));
    }

    @Test
    void revokedTokenIsClearedByTheTestAndReplaced() throws Exception {
        // The first call takes the token, and the count is read only after it.
        handler().obtemListaTiposUInvestigacao();
        int tokens = server.getTokenRequests();
        server.revokeTokens();
        handler().obtemListaTiposUInvestigacao();
        // After the server revokes its tokens, the next call costs exactly one new token.
        assertEquals(tokens + 1, server.getTokenRequests());
        A3ESISHandler.clearToken();
        handler().obtemListaUInvestigacao();
        // Clearing the held token forces one more fetch, even though the previous token is still
        // valid on the server.
        assertEquals(tokens + 2, server.getTokenRequests());
    }

    @Test
    void mappingsStageListsTheAgencysCategories() throws Exception {
        // 013's mapeamentosa3esis (application a3esis, behind the licence check), as the framework runs its AJAX event
        server.answer(A3ESISHandler.FCD_OBTEM_LISTA_CATEGORIAS, 200, "[{\"id\":7,\"name_categoria\":\"Professor Adjunto\"}]");
        IStage stage = DEMRegistryImpl.getRegistry().getStage("mapeamentosa3esis");
        // The request carries the _event parameter "categoriasA3ES" and runs in a session named
        // "a3es", as the framework would dispatch the stage's AJAX event.
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("_event", "categoriasA3ES")), new DIFSession("a3es"));
        JSONObject grid = ((IJSONResponse) StageDispatcherServlet.runStage(stage, context).result).getJSON(context);
        // The stage maps the agency's name_categoria to descricao and keeps id as the integer 7.
        assertEquals("Professor Adjunto", grid.getJSONArray("records").getJSONObject(0).get("descricao"));
        assertEquals(7, grid.getJSONArray("records").getJSONObject(0).get("id"));
    }
}
