/*
 * Starts the webapp in an embedded Jetty server and drives stages through its page and ajax paths,
 * checking status, content type and the HTML or JSON body. Other tests call
 * StageDispatcherServlet.runStage and getRefusal directly with hand-built DIFRequest, DIFContext
 * and DIFSession objects, so lifecycle and access rules are checked without HTTP. The nested
 * stage, service and application classes are added to the shared DEM registry inside the tests
 * that use them. Each test gets a new server and a new default CookieManager, so requests within
 * one test share a session but separate tests do not; the module settings and the static users are
 * put back afterwards.
 */
package pt.bratevex.dif.controller.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.lnd.lancamentonotas.AbstractPautas;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.entities.system.CSSPasswordRecoveryStage;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.objects.StageInstance;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;

/** Stages run through the dispatcher of the started program (page/ajax?stage=...). */
class StageDispatcherServletTest {

    /** A stage with a constrained parameter. */
    @StageDefinition(id = "dispatcherconstraintstest", name = "Constraints test", service = "dispatchertestservice")
    public static class ConstraintsStage {
        /**
         * Injected by the framework; execute writes its results through it, and they come back
         * under "results" in the JSON body.
         */
        @Context
        IDIFContext context;

        /**
         * Gets this request's constraint failures; the test sees the same errors both here and in
         * the response's "parameterErrors" object.
         */
        @InjectParameterErrors
        ParameterErrors errors;

        /**
         * One error name per case, as the test shows: "max=10" for 25, "numeric" for "x", and
         * "required" when quantityForm is submitted without a value; 7 gives no errors.
         */
        @Parameter(constraints = "required,numeric,max=10", linkToForm = "quantityForm")
        Long quantity;

        @Execute
        public void execute() {
            context.addStageResult("quantity", quantity);
            // Records whether the check flagged quantity, proving that the errors reach the stage
            // itself and not only the response.
            context.addStageResult("quantityRefused", errors.hasErrorsForParameter("quantity"));
        }
    }

    /**
     * Has no members; only its group rule matters. A session with no user, or a user outside
     * "docentes", is refused, which is a 403 over HTTP.
     */
    @StageDefinition(id = "dispatcherteacherstest", name = "Teachers test", service = "dispatchertestservice")
    @AccessControl(groups = "docentes")
    public static class TeachersStage {
    }

    @Registrable
    @ApplicationDefinition(id = "dispatcherlicensedtestapp", name = "Licensed test application", provider = "bratevex")
    public static class LicensedApplication {
    }

    /**
     * Ties the licensed stage to the registrable application through the application id.
     */
    @ServiceDefinition(id = "dispatcherlicensedtestservice", name = "Licensed test service", application = "dispatcherlicensedtestapp")
    public static class LicensedService {
    }

    /** A stage of a @Registrable application. */
    @StageDefinition(id = "dispatcherlicensedtest", name = "Licensed test stage", service = "dispatcherlicensedtestservice")
    @AccessControl(groups = "docentes")
    public static class LicensedStage {
        @Context
        IDIFContext context;

        /**
         * With no "step" value in the request the default 3 is used; a fresh session given step=5
         * ends with total 5.
         */
        @Parameter(defaultValue = "3")
        Long step;

        /**
         * Stored in the session under "dispatcherlicensedtest.total" between runs of the same
         * session, so each run starts from the stored value.
         */
        @Persist
        Long total;

        boolean initialized;

        @Init
        public void init() {
            initialized = true;
            // First run: total is null, giving 3; second run in the same session: 3 + 3 = 6,
            // matching the test's 3 * run.
            total = total == null ? step : total + step;
        }

        @OnAJAX("total")
        public IJSONResponse getTotal() {
            // The lambda reads the fields when getJSON is called, after the handler returned, so
            // it reports what init set in that run.
            return ctx -> new JSONObject().put("initialized", initialized).put("total", total);
        }
    }

    private Server server;
    private String baseURL;
    /**
     * The "dif2"/"Modules" settings as they were before the webapp started; stopProgram writes
     * them back.
     */
    private Properties modulesBefore;
    /**
     * The JVM-wide cookie handler before the test, restored in stopProgram.
     */
    private CookieHandler cookiesBefore;

    @BeforeEach
    void startProgram() throws Exception {
        // the listener writes the ("dif2", "Modules") settings: kept as they were before the test
        AbstractConfigurationsImpl.setGeneralPrefix("");
        // The prefix is set to empty first, so this read and the write in stopProgram use the same
        // keys.
        modulesBefore = new ConfigurationsPreferencesImpl().readConfiguration("dif2", "Modules");
        cookiesBefore = CookieHandler.getDefault();
        // With a CookieManager installed, HttpURLConnection sends the session cookie back on later
        // requests; without it the AJAX call in the password recovery test would not see the
        // page's session.
        CookieHandler.setDefault(new CookieManager());

        // Port 0 lets the system pick a free port; the real port is read back from the first
        // connector below.
        server = new Server(0);
        // The webapp path is relative to the working directory, so the tests must run from the
        // directory that contains it.
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // Parent-first loading makes the webapp use the test's own classes, so the static
        // registries and identity manager changed by the tests are the ones the servlets use.
        webApp.setParentLoaderPriority(true);
        // Makes a webapp startup failure surface as an exception from server.start, so setup fails
        // instead of later requests.
        webApp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webApp);
        server.start();
        // Ends in a slash so that tests can append "page?..." or "ajax?...".
        baseURL = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/cssnet/";
    }

    @AfterEach
    void stopProgram() throws Exception {
        server.stop();
        CookieHandler.setDefault(cookiesBefore);
        // Removes every user id the tests may add, including ids the current test never added.
        for (String id: new String[] { "ana", "ana.silva", "rui" })
            IdentityManagerStaticImpl.getInstance().removeUser(id);
        AbstractConfigurationsImpl.setGeneralPrefix("");
        new ConfigurationsPreferencesImpl().writeConfiguration("dif2", "Modules", modulesBefore);
    }

    private static Map<String, Object> get(String url) throws Exception {
        return call("GET", url);
    }

    /**
     * Asks for JSON, which makes stages without a view file answer with their data as JSON;
     * returns status, body and content type.
     */
    private static Map<String, Object> call(String method, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestMethod(method);
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("status", connection.getResponseCode());
        // getInputStream throws for statuses of 400 and above, so the error stream is read
        // instead; it can be null when there is no body, hence the check below.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null)
            in.transferTo(body);
        answer.put("body", body.toString(StandardCharsets.UTF_8));
        answer.put("type", connection.getContentType());
        return answer;
    }

    /** The page as a browser gets it (posting the form data when given). */
    private static String browse(String url, String formData) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A browser-like Accept header, so the dispatcher renders HTML rather than JSON.
        connection.setRequestProperty("Accept", "text/html,application/xhtml+xml,*/*;q=0.8");
        // Writing a body after setDoOutput turns the request into a POST.
        if (formData != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(formData.getBytes(StandardCharsets.UTF_8));
        }
        // Fails the test unless the answer is 200 and HTML.
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void stageWithoutItsViewFileOpensAsAPageWhoseFormPostsToTheStage() throws Exception {
        // the public grades look-up (its netpa/notas/consultapublicanotasaluno.jsp is not in the webapp)
        String page = browse(baseURL + "page?stage=consultapublicanotasaluno", null);
        assertTrue(page.contains("<h1>Consulta de Notas do Aluno</h1>"));
        // The page links to the stage's anosLectivos AJAX event, with the ampersand escaped as
        // &amp; in the markup.
        assertTrue(page.contains("<a href=\"ajax?stage=consultapublicanotasaluno&amp;_event=anosLectivos"));
        // Group 1 is the form's action and group 2 its inner HTML; DOTALL lets the lazy match span
        // lines and stop at the first </form>.
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\">(.*?)</form>", Pattern.DOTALL).matcher(page);
        assertTrue(form.find());
        assertTrue(form.group(2).contains("<input type=\"submit\""));
        // filled in as a person would, all but the required "disciplina"
        Map<String, String> filled = Map.of("cdLectivo", "201920", "epocaAvaliacao", "1", "turma", "T<1>");
        StringBuilder data = new StringBuilder();
        // Collects only hidden and text inputs written with type, name and value in that exact
        // order; each keeps its page value unless a typed value replaces it.
        Matcher input = Pattern.compile("<input type=\"(hidden|text)\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(form.group(2));
        // Builds a URL-encoded body, with "&" before every pair but the first; for example "T<1>"
        // is encoded as "T%3C1%3E".
        while (input.find())
            data.append(data.length() == 0 ? "" : "&").append(input.group(2)).append("=")
                    .append(URLEncoder.encode(filled.getOrDefault(input.group(2), input.group(3)), StandardCharsets.UTF_8));
        // The hidden _formsubmitname comes first and names the form, so the form's constraints are
        // the ones applied.
        assertTrue(data.toString().contains("_formsubmitname=filtrarinscricoesform&cdLectivo="));
        assertTrue(data.toString().contains("&disciplina=&"));

        // The action is relative and is resolved against baseURL.
        String answer = browse(baseURL + form.group(1), data.toString());
        // Refused parameters come back as dt/dd pairs; epocaAvaliacao was given, so it is absent,
        // and turma is echoed back HTML-escaped.
        assertTrue(answer.contains("<dt>disciplina</dt><dd>required</dd>"));
        assertFalse(answer.contains("<dt>epocaAvaliacao</dt>"));
        assertTrue(answer.contains("name=\"turma\" value=\"T&lt;1&gt;\""));
    }

    @Test
    void ajaxEventOfAProjectStageAnswersJSONOfTheDataPutIn() throws Exception {
        IdentityManagerStaticImpl identities = IdentityManagerStaticImpl.getInstance();
        // The first two users share an e-mail that differs only in case; the third has another
        // e-mail.
        identities.addUser(new DIFUserImpl("ana", "Ana Silva", "ana@escola.pt", null));
        identities.addUser(new DIFUserImpl("ana.silva", "Ana M. Silva", "ANA@escola.pt", null));
        identities.addUser(new DIFUserImpl("rui", "Rui Sousa", "rui@escola.pt", null));

        // An unknown stage id answers 404.
        assertEquals(HttpURLConnection.HTTP_NOT_FOUND, get(baseURL + "page?stage=nosuchstage").get("status"));

        // the page finds the accounts of the e-mail (no view file in the webapp: its results come as JSON to a request asking for JSON)
        Map<String, Object> page = get(baseURL + "page?stage=passwordrecoverystage&passwordRecoveryEmail=ana@escola.pt");
        assertEquals(HttpURLConnection.HTTP_OK, page.get("status"));
        // The answer names the stage csspasswordrecoverystage although the request used
        // passwordrecoverystage; the last assertion ties that id to CSSPasswordRecoveryStage.
        assertEquals("csspasswordrecoverystage", new JSONObject((String) page.get("body")).getString("stage"));

        // the AJAX event of CSSPasswordRecoveryStage, in the same session
        Map<String, Object> ajax = get(baseURL + "ajax?stage=passwordrecoverystage&_event=userUserAccountsForEmail");
        assertEquals(HttpURLConnection.HTTP_OK, ajax.get("status"));
        assertTrue(((String) ajax.get("type")).startsWith("application/json"));
        JSONObject grid = new JSONObject((String) ajax.get("body"));
        // Two records: both accounts whose e-mail matches without regard to case, and not the
        // third user.
        assertEquals(2, grid.getInt("total"));
        JSONArray records = grid.getJSONArray("records");
        assertEquals("ana", records.getJSONObject(0).getString("userNameCalcField"));
        assertEquals("Ana Silva", records.getJSONObject(0).getString("nameCalcField"));
        assertEquals("ana.silva", records.getJSONObject(1).getString("ID"));
        assertEquals("Ana M. Silva", records.getJSONObject(1).getString("name"));
        assertEquals(CSSPasswordRecoveryStage.class.getName(), DEMRegistryImpl.getRegistry().getStage("passwordrecoverystage").getOriginalClassName());
    }

    @Test
    void violatedConstraintLandsInTheParameterErrorsTheStageSees() throws Exception {
        // Registers into the same static registry the running webapp dispatches from.
        DEMRegistryImpl.getRegistry().registerEntity(ConstraintsStage.class);

        JSONObject tooMany = new JSONObject((String) get(baseURL + "page?stage=dispatcherconstraintstest&quantity=25").get("body"));
        assertEquals("max=10", tooMany.getJSONObject("parameterErrors").getJSONArray("quantity").getString(0));
        assertTrue(tooMany.getJSONObject("results").getBoolean("quantityRefused"));

        JSONObject notNumber = new JSONObject((String) get(baseURL + "page?stage=dispatcherconstraintstest&quantity=x").get("body"));
        assertEquals("numeric", notNumber.getJSONObject("parameterErrors").getJSONArray("quantity").getString(0));

        JSONObject missing = new JSONObject((String) get(baseURL + "page?stage=dispatcherconstraintstest&_formsubmitname=quantityForm").get("body"));
        assertEquals("required", missing.getJSONObject("parameterErrors").getJSONArray("quantity").getString(0));

        JSONObject kept = new JSONObject((String) get(baseURL + "page?stage=dispatcherconstraintstest&quantity=7").get("body"));
        // A value that passes every constraint leaves the errors object empty and reaches the
        // stage as the number 7.
        assertTrue(kept.getJSONObject("parameterErrors").isEmpty());
        assertEquals(7, kept.getJSONObject("results").getInt("quantity"));
        assertFalse(kept.getJSONObject("results").getBoolean("quantityRefused"));
    }

    @Test
    void registrableApplicationsStageIsRefusedWhileItsLifecycleRunsBehindTheCheck() throws Exception {
        IDEMManager registry = DEMRegistryImpl.getRegistry();
        registry.registerEntity(LicensedApplication.class);
        registry.registerEntity(LicensedService.class);
        registry.registerEntity(LicensedStage.class);
        IStage stage = registry.getStage("dispatcherlicensedtest");

        Map<String, Object> refused = get(baseURL + "ajax?stage=dispatcherlicensedtest&_event=total");
        assertEquals(HttpURLConnection.HTTP_FORBIDDEN, refused.get("status"));
        // The refusal body says the application is not registered, before any group check could
        // matter.
        assertTrue(((String) refused.get("body")).contains("not registered"));
        DIFSession session = new DIFSession("licensed-test");
        DIFUserImpl teacher = new DIFUserImpl("rui", "Rui Sousa", "rui@escola.pt", null);
        teacher.addToGroup("docentes");
        session.setUser(teacher);
        // Even a session whose user is in "docentes" gets a refusal text, so registration is
        // checked independently of the group rule.
        assertTrue(StageDispatcherServlet.getRefusal(stage, session).contains("not registered"));

        // behind the check, as the framework runs it once the stage may run: @Init, then the AJAX event, @Persist kept in the session
        for (int run = 1; run <= 2; run++) {
            // Each run has a new request and context but the same session, which is what carries
            // the @Persist total from one run to the next.
            DIFRequest request = new DIFRequest(stage.getID(), Map.<String, Object>of("_event", "total"));
            // runStage runs the stage without asking getRefusal, which is how the lifecycle is
            // reached here while HTTP requests are refused.
            StageDispatcherServlet.StageRun result = StageDispatcherServlet.runStage(stage, new DIFContext(request, session));
            assertEquals(StageDispatcherServlet.StageRun.Kind.AJAX, result.kind);
            // The response lambda ignores its argument, so null is enough here.
            JSONObject json = ((IJSONResponse) result.result).getJSON(null);
            assertTrue(json.getBoolean("initialized"));
            assertEquals(3 * run, json.getLong("total"));
        }
        assertEquals(6L, session.getAttribute("dispatcherlicensedtest.total"));

        // A new session with step=5 has no stored total, so init sets total to 5; the assertions
        // also check that the context was injected.
        LicensedStage direct = (LicensedStage) StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), Map.<String, Object>of("step", "5")),
                new DIFSession("other"))).instance.getStageObject();
        assertEquals(5L, direct.total);
        assertNotNull(direct.context);
        // Null means allowed: the password recovery stage is refused to no one, not even a session
        // without a user.
        assertNull(StageDispatcherServlet.getRefusal(registry.getStage("passwordrecoverystage"), new DIFSession("anyone")));

        // @AccessControl: no one is signed in unless the test signs someone in
        registry.registerEntity(TeachersStage.class);
        IStage teachers = registry.getStage("dispatcherteacherstest");
        assertEquals(HttpURLConnection.HTTP_FORBIDDEN, get(baseURL + "page?stage=dispatcherteacherstest").get("status"));
        // A session with no user is refused, a user outside "docentes" is refused, and the teacher
        // session from above is let through.
        assertNotNull(StageDispatcherServlet.getRefusal(teachers, new DIFSession("anyone")));
        DIFSession student = new DIFSession("student");
        student.setUser(new DIFUserImpl("ana", "Ana Silva", "ana@escola.pt", null));
        assertNotNull(StageDispatcherServlet.getRefusal(teachers, student));
        assertNull(StageDispatcherServlet.getRefusal(teachers, session));
    }

    @Test
    void newStageInstanceHasItsMembersInjectedFromTheRegistry() throws Exception {
        // 014's ListaPautas (behind the licence check) reads its flows through the injected flow manager
        Object listaPautas = ((StageInstance) DEMRegistryImpl.getRegistry().getStage("listapautas").getInstance()).getStageObject();
        Field flowManager = AbstractPautas.class.getDeclaredField("flowManager");
        flowManager.setAccessible(true);
        assertSame(DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class), flowManager.get(listaPautas));
    }

    @Test
    void homePageGetsTheHTTPRequestAndAGridDeleteReachesItsDeleteBranch() throws Exception {
        // NetpaHome marks the home page on the HTTP request it reads under "originalRequest"
        Map<String, Object> home = get(baseURL + "page?stage=netpahome");
        assertEquals(HttpURLConnection.HTTP_OK, home.get("status"));

        // the notifications grid of 017's ConfiguracaoNotificacoesNetpa: a GET lists, an HTTP DELETE takes the grid's delete branch
        String grid = "ajax?stage=configuracaonotificacoesnetpa&_event=notificacoes&id=991";
        // A GET of the grid event lists records; a DELETE of the same URL answers with "success"
        // and no "records".
        assertTrue(new JSONObject((String) get(baseURL + grid).get("body")).has("records"));
        JSONObject deleted = new JSONObject((String) call("DELETE", baseURL + grid).get("body"));
        assertTrue(deleted.has("success"));
        assertFalse(deleted.has("records"));
    }

    @Test
    void absentParameterLeavesTheFieldsOwnValue() throws Exception {
        // 011's ListaFUCs starts with eliminarAction = false: run with no input, it lists rather than deletes
        IStage stage = DEMRegistryImpl.getRegistry().getStage("listafucs");
        DIFSession session = new DIFSession("fucs");
        session.setUser(new DIFUserImpl("rui", "Rui Sousa", "rui@escola.pt", null));
        // An empty parameter map, so nothing overwrites eliminarAction and the field keeps its
        // initial value.
        Object listaFUCs = StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), Map.of()), session))
                .instance.getStageObject();
        Field eliminarAction = Class.forName(stage.getOriginalClassName()).getDeclaredField("eliminarAction");
        eliminarAction.setAccessible(true);
        assertEquals(Boolean.FALSE, eliminarAction.get(listaFUCs));
    }

    @Test
    void customParametersOfAStageTakeEffect() throws Exception {
        // 019's ListaFuncionarios, cast to IStageInstance in its @CustomParameters method: the tax number is required only when
        // the configuration says so, the birth date of the bean's person always; the default id type is a stage result
        ConfigAlratro config = ConfigAlratro.getDataSetInstance().insert(new ConfigAlratro(9901L).setNifObrigatorio("N"));
        try {
            IStage stage = DEMRegistryImpl.getRegistry().getStage("listafuncionarios");
            // Only the form name is sent, with no field values, so every requirement the form
            // declares fails.
            DIFContext context = new DIFContext(new DIFRequest(stage.getID(), Map.of("_formsubmitname", "inserirFuncionarioForm")),
                    new DIFSession("staff"));
            ParameterErrors errors = StageDispatcherServlet.runStage(stage, context).instance.getParameterErrors();
            assertTrue(errors.hasErrorsForParameter("inserirfuncionarioformindividuo_datenascimento"));
            assertTrue(errors.hasErrorsForParameter("identificacao"));
            // The tax number is not flagged, because the inserted configuration says it is not
            // required.
            assertFalse(errors.hasErrorsForParameter("identificacaoFiscal"));
            assertEquals("1", context.getStageResults().get("tipoIdDefault"));
        } finally {
            ConfigAlratro.getDataSetInstance().delete(config.getId().toString());
        }
    }

    @Test
    void accessControlGroupListIsSplitOnCommas() {
        // 017's pautasfotograficas: groups "alunosLeccionamento,alumni,docentes"
        IStage stage = DEMRegistryImpl.getRegistry().getStage("pautasfotograficas");
        DIFSession session = new DIFSession("teacher");
        DIFUserImpl teacher = new DIFUserImpl("rui", "Rui Sousa", "rui@escola.pt", null);
        session.setUser(teacher);
        // A user with no groups is refused; adding "docentes", one entry of the comma-separated
        // list, is enough to be let through.
        assertNotNull(StageDispatcherServlet.getRefusal(stage, session));
        teacher.addToGroup("docentes");
        assertNull(StageDispatcherServlet.getRefusal(stage, session));
    }
}
