/*
 * Drives the summary stages end to end by calling the stage dispatcher directly. The one exception
 * is the public-page test, which serves the web application from an embedded Jetty server and
 * makes real HTTP requests. Each test first calls aula to create a lesson occupation for teacher
 * ID on the day held in ONTEM. It then runs stages through run or grid with a session built by
 * sessao. Finally it checks the stored DetalheAula through lancada, or the JSON, PDF or
 * spreadsheet the stage returned. Tests that change shared settings or rows put them back in a
 * finally block.
 */
package pt.bratevex.alratro.entities.smd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.data.csd.ConfigCsdId;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivoId;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicao;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.data.csh.Ocupacoes;
import pt.bratevex.alratro.model.data.csh.OcupacoesId;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 033's summary stages on a lesson of yesterday, run behind the licence check as the dispatcher runs them. */
class SumariosStagesTest {

    /**
     * One number serves as the institution, unit, teacher, individual and reference-field key. The
     * session attribute and the default request parameters must use this same number.
     */
    private static final long ID = 913302L;
    /**
     * Midnight at the start of the previous day, computed once when the class loads. It is the
     * occupation date of every lesson these tests create.
     */
    private static final Date ONTEM = java.sql.Timestamp.valueOf(java.time.LocalDate.now().minusDays(1).atStartOfDay());
    /**
     * ONTEM as text in day-month-year form. run sends it as dtocupacao, and the public listing
     * test expects it in each lesson's text, so it must be formatted from the same instant as the
     * keys.
     */
    private static final String DATA = new java.text.SimpleDateFormat("dd-MM-yyyy").format(ONTEM);

    /**
     * The framework is initialized again before every test, so each test runs stages against a
     * freshly started program.
     */
    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Stops the job scheduler that initialization starts, so its jobs do not outlive the test.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void createUpdateSumarioLaunchesTheLessonsSummary() throws Exception {
        // Occupation 1 matches run's default nrocupacao, so this test does not need to send one.
        aula(1L);
        StageDispatcherServlet.StageRun run = run("createeditsumario", sessao("docentes"), "_formsubmitname", "createUpdateSumario",
                "titulo", "Matrizes", "descricao", "Produto de matrizes", "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar");
        // A successful submit leaves the redirect target in the request parameters rather than
        // answering with a page.
        assertEquals("page?stage=listaraulas", run.instance.getContext().getRequest().getParameters().get("redirectToUrl"));
        DetalheAula lancada = lancada(1L);
        // After the submit with the launch action, the summary's state code is expected to be 3.
        assertEquals(3L, lancada.getSumariosAulas().getTableStasumarios().getCodeStaSum());
        assertEquals("Matrizes", lancada.getSumariosAulas().getTitulo());
        assertNotNull(lancada.getSumariosAulas().getDateAlteracaoEstado());

        // the teacher's list of lessons (SQL on the tables) shows it launched
        StageDispatcherServlet.StageRun lista = run("listaraulas", sessao("docentes"), "_event", "aulas", "codeLetivo", "209933");
        // The list stage answers this event with a JSON response, which is rendered here against
        // the same context it ran in.
        String aulas = String.valueOf(((IJSONResponse) lista.result).getJSON(lista.instance.getContext()));
        assertTrue(aulas.contains("Matrizes"), aulas);
        // The teacher's full name comes from the Individuo row that aula creates for the teacher.
        assertTrue(aulas.contains("\"NM_DOCENTE\":\"Rui Sousa\"") && aulas.contains("\"linkHorarioSalaActive\":\"false\""), aulas);
    }

    @Test
    void theSummaryPageAnswersItsResultsWithTheSummarySessionAsItsText() throws Exception {
        aula(10L);
        // Overrides run's default occupation 1 with 10, because the later insert of that key
        // replaces the default map entry.
        StageDispatcherServlet.StageRun run = run("createeditsumario", sessao("docentes"), "nrocupacao", "10");
        // Builds the page's JSON the way the dispatcher would, with the stage's parameter errors,
        // and takes its results object.
        org.json.JSONObject results = StageDispatcherServlet.getPageJSON(run.instance.getContext(), run.instance.getParameterErrors()).getJSONObject("results");
        assertEquals(String.valueOf(run.instance.getContext().getStageResults().get("sumarioSession")), results.getString("sumarioSession")); // its getters lead back to it
    }

    @Test
    void marcarFaltaExtenderDataFormMarksTheTeacherMissingWithTheNote() throws Exception {
        aula(2L);
        // Runs under the staff group instead of the teachers group. The form action and note go
        // through the same form-submit mechanism as the teacher's summary form.
        StageDispatcherServlet.StageRun run = run("marcarfaltaextenderdata", sessao("funcionarios"), "nrocupacao", "2",
                "_formsubmitname", "marcarFaltaExtenderDataForm", "accao", "MARCACAO_FALTA_SUMARIO", "observacoes", "Doença");
        assertEquals("page?stage=listaraulas", run.instance.getContext().getRequest().getParameters().get("redirectToUrl"));
        // The missed-lesson action leaves state code 4 and stores the note text on the summary.
        assertEquals(4L, lancada(2L).getSumariosAulas().getTableStasumarios().getCodeStaSum());
        assertEquals("Doença", lancada(2L).getSumariosAulas().getObsMarcFalt());
    }

    @Test
    void aMissedLessonOnALaunchedLessonIsRefusedWithItsText() throws Exception {
        aula(11L);
        // Launches the lesson first, so the missed-lesson action below meets a summary that is
        // already in state 3.
        run("createeditsumario", sessao("docentes"), "nrocupacao", "11", "_formsubmitname", "createUpdateSumario", "titulo", "Grafos",
                "descricao", "Caminhos", "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar");
        StageDispatcherServlet.StageRun run = run("marcarfaltaextenderdata", sessao("funcionarios"), "nrocupacao", "11",
                "_formsubmitname", "marcarFaltaExtenderDataForm", "accao", "MARCACAO_FALTA_SUMARIO", "observacoes", "Doença");
        // No redirect is set, which shows the refused form stayed on its page.
        assertNull(run.instance.getContext().getRequest().getParameters().get("redirectToUrl"));
        // Each result message is rendered as its type, a space and its description. The list's
        // toString then wraps the single expected message in brackets.
        assertEquals("[error Não pode ser marcada falta ao docente na aula]", String.valueOf(run.instance.getContext().getResultMessages().stream()
                .map(m -> m.getType() + " " + m.getDescription()).toList()));
        // The refused action left the state unchanged.
        assertEquals(3L, lancada(11L).getSumariosAulas().getTableStasumarios().getCodeStaSum());
    }

    @Test
    void aLaunchedSummaryPrintsAsPdfAndTheTeachersTotalsAsXls() throws Exception {
        aula(5L);
        run("createeditsumario", sessao("docentes"), "nrocupacao", "5", "_formsubmitname", "createUpdateSumario", "titulo", "Limites",
                "descricao", "Epsilon", "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar");
        // Both document responses are written into memory, so their bytes can be inspected without
        // a file.
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream(), xls = new java.io.ByteArrayOutputStream();
        ((IDocumentResponse) run("createeditsumario", sessao("docentes"), "nrocupacao", "5", "_event", "imprimirSumario").result).writeData(pdf);
        // A PDF document begins with the bytes of "%PDF". ISO-8859-1 maps each byte to one
        // character, so the check works on raw bytes.
        assertTrue(pdf.toString(StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        ((IDocumentResponse) run("listaraulas", sessao("docentes"), "_event", "totaisPorDocente", "codeLetivo", "209933").result).writeData(xls);
        // The spreadsheet is parsed with Apache POI. The first cell of the second row of the first
        // sheet is expected to hold the teacher's name followed by ID.
        assertEquals("Rui Sousa (913302)", org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.ByteArrayInputStream(xls.toByteArray()))
                .getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
    }

    @Test
    void thePublicPageListsLessonsToASignedOutRequestAndWithNRedirectsHome() throws Exception {
        aula(4L);
        run("createeditsumario", sessao("docentes"), "nrocupacao", "4", "_formsubmitname", "createUpdateSumario", "titulo", "Vetores",
                "descricao", "Soma", "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar");
        // Port 0 lets the operating system choose a free port. The real port is read back from the
        // connector once the server has started.
        Server server = new Server(0);
        WebAppContext webApp = new WebAppContext("041_alratro/src/main/webapp", "/cssnet");
        // The web application uses the test's class loader first, so it sees the same initialized
        // framework and data as the test.
        webApp.setParentLoaderPriority(true);
        server.setHandler(webApp);
        server.start();
        // The %s slot is filled with "ajax" for the JSON request and with "page" for the page
        // request.
        String page = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/cssnet/%s?stage=consultapublicasumarios";
        // The public-listing setting is global, so its current value is saved and restored in the
        // finally block.
        String before = NetpaConfiguration.getInstance().getMostraConsultaPublicaSumarios();
        try {
            NetpaConfiguration.getInstance().setMostraConsultaPublicaSumarios("S");
            // A plain request with no session, so the listing must be served to a signed-out
            // caller.
            String json = new String(new URL(String.format(page, "ajax") + "&_event=aulas&codeLetivo=209933&codeInstituicao=" + ID).openStream()
                    .readAllBytes(), StandardCharsets.UTF_8);
            // The lesson's text is expected to combine the occupation date with its time range.
            assertTrue(json.contains("Vetores") && json.contains(DATA + " - 10:00 - 11:00"), json);
            NetpaConfiguration.getInstance().setMostraConsultaPublicaSumarios("N");
            // With the setting switched off, the page request is expected to redirect.
            HttpURLConnection home = (HttpURLConnection) new URL(String.format(page, "page")).openConnection();
            // Redirects are not followed, so the 302 status and its Location header stay visible.
            home.setInstanceFollowRedirects(false);
            assertEquals(HttpURLConnection.HTTP_MOVED_TEMP, home.getResponseCode());
            assertTrue(home.getHeaderField("Location").contains("stage=difhomestage"));
        } finally {
            NetpaConfiguration.getInstance().setMostraConsultaPublicaSumarios(before);
            server.stop();
        }
    }

    @Test
    void aLessonOfAUnitAnotherProgramMadePrivateIsNotFound() throws Exception {
        aula(6L);
        // The update goes straight to the database through sql, not through the data set objects
        // that created the unit.
        sql("UPDATE CSE.T_TBDISCIP SET CD_PUBLICO = 'N' WHERE CD_DISCIP = " + ID); // the unit, read as public, made private since
        try {
            // The failure surfaces wrapped in an exception. Its root cause is found with
            // commons-lang and checked for the stage's message.
            RuntimeException e = org.junit.jupiter.api.Assertions.assertThrows(RuntimeException.class,
                    () -> run("createeditsumario", sessao("docentes"), "nrocupacao", "6"));
            assertTrue(String.valueOf(org.apache.commons.lang.exception.ExceptionUtils.getRootCause(e)).contains("A aula não existe!"), String.valueOf(e));
        } finally {
            // Makes the unit public again, so lessons of later tests can be found.
            sql("UPDATE CSE.T_TBDISCIP SET CD_PUBLICO = 'S' WHERE CD_DISCIP = " + ID);
        }
    }

    @Test
    void theCoTeachingActionsAndLessonTypesOfferedAreThePublicAndAvailableOnes() throws Exception {
        aula(7L);
        // Makes every state public, but leaves only state 5 available as an action. The offered
        // actions must then include 5 and exclude 3.
        sql("UPDATE CSD.T_TBSTASUMARIOS SET CD_PUBLICA = 'S', DISP_ACCAO = CASE WHEN CD_STA_SUM = 5 THEN 'S' ELSE 'N' END");
        // Marks lesson type 1, the only type aula seeds, as available.
        sql("UPDATE CSD.T_TBTIPO_AULA_SUM SET DISPONIVEL = 'S' WHERE CD_TIPO = 1");
        StageDispatcherServlet.StageRun run = run("createeditsumario", sessao("docentes"), "nrocupacao", "7", "_event", "accoesCodocencia");
        String accoes = String.valueOf(((IJSONResponse) run.result).getJSON(run.instance.getContext()));
        assertTrue(accoes.contains("\"5\"") && !accoes.contains("\"3\""), accoes);
        // Exactly one lesson type is offered, read from the stage object itself rather than from a
        // response.
        assertEquals(1, ((pt.bratevex.alratro.entities.smd.CreateEditSumario) run.instance.getStageObject()).getTiposAula().size());
    }

    @Test
    void aNewSummaryWithAnOverLimitDescriptionIsRefusedAndAValidOneStored() throws Exception {
        aula(8L);
        // In this array, index 7 holds the description value. The 3001-character value is meant to
        // exceed the description limit.
        String[] form = { "nrocupacao", "8", "_formsubmitname", "createUpdateSumario", "titulo", "Séries", "descricao", "x".repeat(3001),
                "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar" };
        // The refused submit reports its error against the descricao parameter.
        assertTrue(run("createeditsumario", sessao("docentes"), form).instance.getParameterErrors().hasErrorsForParameter("descricao"));
        // Nothing was stored for the lesson while the description was over the limit.
        assertNull(lancada(8L).getSumariosAulas());
        // Replaces only the description, so the second submit differs from the first in that value
        // alone.
        form[7] = "Convergência";
        run("createeditsumario", sessao("docentes"), form);
        assertEquals("Convergência", lancada(8L).getSumariosAulas().getDescricao());
    }

    @Test
    void theStatesGridListsAndSavesItsSettingsButRefusesToHideTheDefaultCoTeachingAction() throws Exception {
        aula(9L);
        // The default co-teaching action is a global setting, saved here and restored in the
        // finally block.
        Long before = pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito();
        // Makes state 5 the default action, so hiding it must be refused.
        pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration.getInstance().setAccaoCodocenciaPorDefeito(5L);
        try {
            // One row of the states grid as name/value pairs. Index 3 holds the value of
            // dispAccao.
            String[] row = { "_event", "statusSumarios", "dispAccao", "S", "codePublica", "S", "dispCoDocencia", "S", "protegido", "S",
                    "contabilizaHorasMarcadas", "S", "notificarAluno", "S", "notificarFuncionario", "N", "emailCorpo", "Aula lançada" };
            // A PUT with id 6 updates that state's row and is expected to succeed.
            assertTrue(grid(RESTAction.PUT, "6", row).contains("\"success\":true"));
            // Switches dispAccao to N, which would hide the action, for the PUT on state 5.
            row[3] = "N";
            assertTrue(grid(RESTAction.PUT, "5", row).contains("\"success\":false"));
            // A GET with no id lists all the grid's rows.
            String json = grid(RESTAction.GET, null, "_event", "statusSumarios");
            assertTrue(json.contains("\"emailCorpoCalc\":\"Aula lançada\"") && json.contains("\"dispCoDocencia\":\"S\""), json);
            // Reads both states back through the data set, to check what was actually stored.
            TableStasumarios seis = TableStasumarios.getDataSetInstance().get("6"), cinco = TableStasumarios.getDataSetInstance().get("5");
            assertEquals("S S S S N Aula lançada", seis.getDispCoDocencia() + " " + seis.getProtegido() + " " + seis.getContabilizaHorasMarcadas()
                    + " " + seis.getNotificarAluno() + " " + seis.getNotificarFuncionario() + " " + seis.getEmailCorpo());
            // State 5's mail body is still empty, so the refused PUT stored none of the row's
            // values.
            assertNull(cinco.getEmailCorpo());
        } finally {
            pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration.getInstance().setAccaoCodocenciaPorDefeito(before);
        }
    }

    @Test
    void theListCancelsALessonWithNoSummaryAndRefusesALaunchedOne() throws Exception {
        aula(12L);
        // Occupation 12 stays without a summary. Occupation 13 is launched below, so the same
        // action can be tried on both.
        aula(13L);
        run("createeditsumario", sessao("docentes"), "nrocupacao", "13", "_formsubmitname", "createUpdateSumario", "titulo", "Anéis",
                "descricao", "Ideais", "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar");
        String cancelada = naLista(12L, "cancelarSumario");
        assertTrue(cancelada.contains("\"success\":true"), cancelada);
        // Cancelling creates a summary in state 6 on a lesson that had none.
        assertEquals(6L, lancada(12L).getSumariosAulas().getTableStasumarios().getCodeStaSum());
        String recusada = naLista(13L, "cancelarSumario");
        // The refusal comes back in the JSON with success false and the stage's text, not as an
        // exception.
        assertTrue(recusada.contains("\"success\":false") && recusada.contains("A aula não pode ser cancelada"), recusada);
        assertEquals(3L, lancada(13L).getSumariosAulas().getTableStasumarios().getCodeStaSum());
    }

    @Test
    void theListPutsALaunchedLessonBackToPendingAndRefusesAPendingOne() throws Exception {
        aula(14L);
        run("createeditsumario", sessao("docentes"), "nrocupacao", "14", "_formsubmitname", "createUpdateSumario", "titulo", "Corpos",
                "descricao", "Extensões", "tipoAula", "1", "nrTotalAlunos", "20", "submitAction", "Lançar");
        String reposta = naLista(14L, "reporSituacaoPendente");
        assertTrue(reposta.contains("\"success\":true"), reposta);
        // Putting a lesson back to pending removes its summary entirely.
        assertNull(lancada(14L).getSumariosAulas());
        String recusada = naLista(14L, "reporSituacaoPendente");
        // A second attempt finds no summary to remove and is refused.
        assertTrue(recusada.contains("\"success\":false") && recusada.contains("O sumário não pode ser eliminado"), recusada);
    }

    private static String grid(RESTAction action, String id, String... parameters) throws Exception {
        // Shortcut for the summary configuration stage, run with a session in the management
        // group.
        return grid("configuracaosumarios", "gestaoSumarios", action, id, parameters);
    }

    private static String grid(String stageID, String grupo, RESTAction action, String id, String... parameters) throws Exception {
        // Insertion order is kept. Parameters come in name/value pairs, so an odd count would read
        // past the end of the array.
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        // Grid rows are addressed through the id parameter. A null id leaves it out, as for GET.
        if (id != null)
            values.put("id", id);
        DIFSession session = sessao(grupo);
        DIFRequest request = new DIFRequest(stageID, values);
        request.setSession(session);
        // The REST action chooses between listing and updating in the grid stage.
        request.setRestAction(action);
        DIFContext context = new DIFContext(request, session);
        // Unlike run, no default lesson parameters are added. The result must be a JSON response.
        return String.valueOf(((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), context).result)
                .getJSON(context));
    }

    /** The list's action on the lesson, by the id the teacher's list gives it (as its grid sends it back). */
    private static String naLista(long nrOcupacao, String actionToDo) throws Exception {
        // Lists the teacher's lessons for the school year used by aula. Each record carries the id
        // the grid expects back.
        org.json.JSONArray aulas = new org.json.JSONObject(grid("listaraulas", "docentes", RESTAction.GET, null, "_event", "aulas", "codeLetivo", "209933"))
                .getJSONArray("records");
        // Matches records on NR_OCUPACAO, compared as text. The first match is updated with a PUT
        // that names the action.
        for (int i = 0; i < aulas.length(); i++)
            if (String.valueOf(nrOcupacao).equals(aulas.getJSONObject(i).optString("NR_OCUPACAO")))
                return grid("listaraulas", "docentes", RESTAction.PUT, aulas.getJSONObject(i).getString("id"), "_event", "aulas", "codeLetivo", "209933",
                        "actionToDo", actionToDo);
        // No record matched. The failure carries the whole list to show what the stage returned.
        throw new AssertionError(aulas);
    }

    private static void sql(String update) throws Exception {
        // Opens its own JDBC connection to the database URL that Hibernate uses, so updates skip
        // the data set layer.
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            connection.createStatement().executeUpdate(update);
        }
    }

    private static DetalheAula lancada(long nrOcupacao) throws Exception {
        // Looks the lesson up by reference field and occupation number. singleValue expects at
        // most one match, as each test uses its own occupation number.
        return DetalheAula.getDataSetInstance().query().equals(DetalheAula.FK().id().CAMPOREFERENCIA(), String.valueOf(ID))
                .equals(DetalheAula.FK().id().NUMBEROCUPACAO(), String.valueOf(nrOcupacao)).singleValue();
    }

    /** A lesson of yesterday at 10:00 given by teacher ID, with no summary. */
    private static DetalheAula aula(long nrOcupacao) throws Exception {
        // Once any lesson exists for ID, the reference rows are already there. The existing class
        // and teacher are reused, and only a new occupation is added.
        if (DetalheAula.getDataSetInstance().query().equals(DetalheAula.FK().id().CAMPOREFERENCIA(), String.valueOf(ID)).count() > 0)
            return nova(nrOcupacao, Turma.getDataSetInstance().query().equals("tableDiscip.codeDiscip", ID).singleValue(),
                    Funcionarios.getDataSetInstance().get(String.valueOf(ID)));
        // The summary configuration row is created only if the table is empty, so an existing row
        // is left as it is.
        if (ConfigCsd.getDataSetInstance().query().count() == 0)
            ConfigCsd.getDataSetInstance().insert(new ConfigCsd().setId(new ConfigCsdId("N", "N", "N", "N")));
        // Seeds the state codes 1 to 7 one by one, skipping each code already present. Their
        // descriptions are just placeholder text.
        for (long estado = 1; estado <= 7; estado++)
            if (TableStasumarios.getDataSetInstance().get(String.valueOf(estado)) == null)
                TableStasumarios.getDataSetInstance().insert(new TableStasumarios().setCodeStaSum(estado).setDescStaSum("E" + estado));
        // Seeds lesson type 1, the type every submitted form in these tests uses.
        if (TableTipoAulaSum.getDataSetInstance().get("1") == null)
            TableTipoAulaSum.getDataSetInstance().insert(new TableTipoAulaSum().setCodeTipo(1L).setDescTipo("Teórica"));
        // From here each row is inserted unconditionally. This branch runs only when no lesson for
        // ID existed.
        TableLectivo lectivo = TableLectivo.getDataSetInstance().insert(new TableLectivo("209933"));
        TablePeriodolectivo periodo = TablePeriodolectivo.getDataSetInstance().insert(new TablePeriodolectivo(new TablePeriodolectivoId("S1", "209933"))
                .setTableLectivo(lectivo).setTablePeriodos(new TablePeriodos().setCodePeriodo("S1")));
        TableInstituic instituicao = TableInstituic.getDataSetInstance().insert(new TableInstituic(ID, "Escola"));
        ConfigInstituicao config = ConfigInstituicao.getDataSetInstance().insert(new ConfigInstituicao().setId(new ConfigInstituicaoId(ID, "209933"))
                .setTableInstituic(instituicao));
        ConfiguracaoHorario.getDataSetInstance().insert(new ConfiguracaoHorario().setId(new ConfiguracaoHorarioId(ID, "209933", 2L, 600L))
                .setCampoReferencia(ID).setDuracaoCelula("30").setConfigInstituicao(config));
        // The unit is created public. One test later switches this to private through sql and then
        // back.
        Turma turma = Turma.getDataSetInstance().insert(new Turma(new TurmaId(ID, "S1", "209933", "T1")).setTablePeriodolectivo(periodo)
                .setTableDiscip(TableDiscip.getDataSetInstance().insert(new TableDiscip(ID).setDescDiscip("Álgebra").setCodePublico("S"))));
        // The teacher's key equals ID, the same value sessao puts in cd_funcionario, which ties
        // the session to this teacher.
        Funcionarios docente = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(ID)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(ID).setNome("Rui").setNameCompleto("Rui Sousa"))));
        return nova(nrOcupacao, turma, docente);
    }

    private static DetalheAula nova(long nrOcupacao, Turma turma, Funcionarios docente) throws Exception {
        // The occupation key is ID, the day in ONTEM and the given number, so each number gives a
        // distinct lesson on the same day.
        Ocupacoes ocupacao = Ocupacoes.getDataSetInstance().insert(new Ocupacoes().setId(new OcupacoesId(ID, ONTEM, nrOcupacao)).setDuracaoAula("60"));
        // Detail number 1 matches run's default nrdetalhe.
        return DetalheAula.getDataSetInstance().insert(new DetalheAula().setId(new DetalheAulaId(ID, ONTEM, nrOcupacao, 1L))
                .setOcupacoes(ocupacao).setTurma(turma).setFuncionarios(docente));
    }

    private static DIFSession sessao(String grupo) {
        // The user name and session id are built from the group, so each group gets its own user
        // and session.
        DIFUserImpl user = new DIFUserImpl("smd" + grupo, "Rui", "rui@escola.pt", null);
        // Group membership is what the stages check for access. Tests use teachers, staff or
        // management.
        user.addToGroup(grupo);
        user.setAttribute("cd_funcionario", String.valueOf(ID));
        DIFSession session = new DIFSession("smd-" + grupo);
        session.setUser(user);
        return session;
    }

    private static StageDispatcherServlet.StageRun run(String stageID, DIFSession session, String... parameters) throws Exception {
        // Defaults address the lesson with ID, DATA and occupation and detail 1. Map.of is
        // immutable, so it is copied into a mutable map that later pairs can overwrite, for
        // example nrocupacao.
        Map<String, Object> values = new LinkedHashMap<String, Object>(Map.of("camporeferencia", String.valueOf(ID), "dtocupacao", DATA,
                "nrocupacao", "1", "nrdetalhe", "1"));
        // Parameters must come in name/value pairs. Values given here replace defaults with the
        // same name.
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        DIFRequest request = new DIFRequest(stageID, values);
        request.setSession(session);
        // Runs the registered stage directly with a fresh context. The StageRun result gives the
        // tests both the response and the stage instance.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }
}
