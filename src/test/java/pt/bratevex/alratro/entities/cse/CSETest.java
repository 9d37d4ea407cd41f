/*
 * Exercises the cse application's stages end to end against the database that DIFInitializer
 * starts. Each test seeds rows with plain JDBC and runs a stage through
 * StageDispatcherServlet.runStage with a hand-built DIFContext. It then checks the stage's answer
 * (JSON grid records, form parameter errors, a result map or Boolean) or the rows the stage wrote.
 * Long stages answer a ServerProcessResult at once and work on. The tests poll that result every
 * 100 ms, at most 100 times, until it has ended or failed. The helpers sql and query open a new
 * connection per call. run, event and grid build requests under named sessions, sheet builds an
 * xlsx upload, and addTwoDeleteOne drives a grid through add, list and delete. Rows a test inserts
 * are not removed unless that test deletes them, so they stay visible to the tests that run after
 * it.
 */
package pt.bratevex.alratro.entities.cse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;

/** 024's academic back office (application cse), its stages run behind the licence check. */
class CSETest {

    /**
     * Runs once before every test in the class. It starts the framework and seeds the rows several
     * tests share. These are period S1 and status 3 (which later shows as 'Aprovado' on student
     * records). They also include two configurations, of which only row 2 is marked active with
     * 'S', and two ungraded enrolments in UC 7101 for students 7001 and 7002, which the first
     * import test fills from its spreadsheet.
     */
    @BeforeAll
    static void start() throws Exception {
        // The same initializer is called again in initTellsWhetherASpecialPlanExists. There each
        // call makes CSEApplication.PLANO_ESPECIAL_ATIVO follow the rows in T_PLANO_ESPECIAL at
        // that moment, so the flag stays as the last call left it.
        DIFInitializer.initialize(true, true);
        // The statements run in the order given, so the DELETE empties T_CONFIG_CSE before the two
        // configurations are inserted. Configuration 1 has ATIVO 'N' and DESCONTA_MELHORIA 'N';
        // configuration 2 has 'S' for both. The stage result checked in
        // atualizacaoTotaisReadsTheActiveConfiguration can therefore tell which row was read.
        sql("INSERT INTO ALRATRO.T_TBPERIODOS (CD_PERIODO, DS_PERIODO) VALUES ('S1', '1.º semestre')",
                "INSERT INTO CSE.T_TBSTATUS (CD_STATUS, DS_STATUS) VALUES (3, 'Aprovado')",
                "DELETE FROM CSE.T_CONFIG_CSE", // only this test's configurations, whichever test ran before
                "INSERT INTO CSE.T_CONFIG_CSE (ID_CONFIGURACAO, ATIVO, DESCONTA_MELHORIA) VALUES (1, 'N', 'N'), (2, 'S', 'S')",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO) VALUES ('202425', 'S1', 7101, 71, 7001), ('202425', 'S1', 7101, 71, 7002)");
    }

    /**
     * Runs each statement on one new JDBC connection to the URL HibernateUtil gives for a null
     * argument. JDBC connections start in auto-commit mode, so each statement is committed as it
     * runs. If one statement fails, the SQLException ends the call: earlier statements stay
     * applied and later ones never run.
     */
    private static void sql(String... statements) throws Exception {
        // Try-with-resources closes the statement and then the connection, even when a statement
        // throws.
        try (Connection c = java.sql.DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement s = c.createStatement()) {
            // Order matters to callers: several seed lists insert parent rows such as plans and
            // branches before the rows that name them.
            for (String statement : statements)
                s.execute(statement);
        }
    }

    /**
     * Answers the first column of the first row, or null when the select returns no row. Because
     * getObject also gives null for an SQL NULL, null means either "no row" or "empty column".
     * Callers cast the result to whatever type the column has: BigDecimal for grades, Number for
     * counts, String for concatenations.
     */
    private static Object query(String select) throws Exception {
        try (Connection c = java.sql.DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement s = c.createStatement(); ResultSet rs = s.executeQuery(select)) {
            // Only the first row is read. Queries that could match several rows use MIN, LISTAGG
            // or a single-row subquery sum to fold them into one value.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /**
     * Looks up a stage by its id and runs it with the given parameters and no REST action. The
     * session is named "cse". It answers the whole StageRun, so callers can read kind, result, or
     * the instance's parameter errors. The request takes the id from the stage itself, not from
     * the argument.
     */
    private static StageDispatcherServlet.StageRun run(String stageID, Map<String, Object> parameters) {
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        return StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), parameters), new DIFSession("cse")));
    }

    private static DocumentRepositoryEntry sheet(Object[]... rows) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            // The header is written before the data rows so that data starts at row index 1. For
            // example, a single data array lands on row 1, the sheet's second line.
            sheet.createRow(0).createCell(0).setCellValue("curso");
            // Row r of the arguments goes to sheet row r + 1. Cell c goes to column c, so columns
            // A to E named in the import form map to indices 0 to 4.
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                // A Number becomes a numeric cell through doubleValue, so 7001 is stored as
                // 7001.0. Any other value is cast to String, so the text grade "quinze" becomes a
                // string cell in the grade column. A value that is neither a Number nor a String
                // would throw ClassCastException here.
                for (int c = 0; c < rows[r].length; c++)
                    if (rows[r][c] instanceof Number)
                        row.createCell(c).setCellValue(((Number) rows[r][c]).doubleValue());
                    else
                        row.createCell(c).setCellValue((String) rows[r][c]);
            }
            // The workbook is written only after every cell is set; the bytes taken next are the
            // finished file.
            workbook.write(out);
            // The entry carries file name notas.xlsx, MIME type "xlsx" and the workbook bytes.
            // Callers put it into the form under notasFileUpload.
            DocumentRepositoryEntry entry = new DocumentRepositoryEntry();
            entry.setFileName("notas.xlsx");
            entry.setMimeType("xlsx");
            entry.setBytes(out.toByteArray());
            return entry;
        }
    }

    /**
     * Runs one AJAX grid event of a stage and answers the JSON it renders. values are read as
     * name/value pairs, two at a time, so an odd count throws ArrayIndexOutOfBoundsException.
     * records is added only when given: adds and deletes pass a JSON row, listings pass null. The
     * result is cast to IJSONResponse, so a stage answering anything else fails with
     * ClassCastException.
     */
    private static org.json.JSONObject grid(String stageID, pt.bratevex.dif.controller.objects.RESTAction action, String event, String records, String... values) throws Exception {
        // Map.of is immutable; copying it into a HashMap lets the pairs and records be added.
        Map<String, Object> parameters = new HashMap<String, Object>(Map.of("_event", event));
        for (int i = 0; i < values.length; i += 2)
            parameters.put(values[i], values[i + 1]);
        if (records != null)
            parameters.put("records", records);
        DIFRequest request = new DIFRequest(stageID, parameters);
        // Listings pass a null action and adds and deletes pass POST or DELETE; the action is what
        // separates them, since the event name stays the same.
        request.setRestAction(action);
        // Each call gets a new session named after the event. Nothing one call stores in its
        // session reaches the next: the add, list and delete of one grid share only what the
        // database holds.
        DIFContext context = new DIFContext(request, new DIFSession("cse-" + event));
        return ((pt.bratevex.dif.presentation.ajax.IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), context).result).getJSON(context);
    }

    /** Adds two records through a grid, lists them, deletes the first; answers the grid's records left. */
    private static org.json.JSONArray addTwoDeleteOne(String stageID, String event, String first, String second, String... values) throws Exception {
        // Both records are posted in order. Each answer must report success; the failure message
        // carries the event and the whole answer.
        for (String record : new String[] { first, second }) {
            org.json.JSONObject added = grid(stageID, pt.bratevex.dif.controller.objects.RESTAction.POST, event, record, values);
            assertTrue(added.getBoolean("success"), event + " " + added);
        }
        // The listing must hold exactly the two records just added. A grid that already had rows
        // for the same values would fail here.
        org.json.JSONArray listed = grid(stageID, null, event, null, values).getJSONArray("records");
        assertEquals(2, listed.length(), event + " " + listed);
        // The id of the first listed row is URL-decoded as UTF-8 before it goes back, inside the
        // records JSON, as the row to delete.
        String id = java.net.URLDecoder.decode(listed.getJSONObject(0).get("id").toString(), "UTF-8");
        org.json.JSONObject deleted = grid(stageID, pt.bratevex.dif.controller.objects.RESTAction.DELETE, event, new org.json.JSONObject(Map.of("id", id)).toString(), values);
        assertTrue(deleted.getBoolean("success"), event + " " + id + " " + deleted);
        // Lists again after the delete. Callers check that the one record left is the one that was
        // not first in the earlier listing.
        return grid(stageID, null, event, null, values).getJSONArray("records");
    }

    /**
     * Opens the import page, then submits the form with a two-row sheet. Student 7001 has a
     * numeric grade 15 and status 3; student 7002 has the text "quinze". It then checks the stored
     * grade, the log line for the failed row and the three summary counts.
     */
    @Test
    void importarNotasSetsTheMatchingEnrolmentsGradeAndCountsATextGradeAsAnError() throws Exception {
        // the form opens with the configured layout: course, student, grade, status, end date from line 2
        assertEquals(StageDispatcherServlet.StageRun.Kind.PAGE, run("importarnotas", new HashMap<String, Object>()).kind);

        // Year, period and UC pick the enrolments; codeCurso to dtFinal name the sheet columns A
        // to E holding course, student, grade, status and end date.
        Map<String, Object> form = new HashMap<String, Object>();
        form.put("_event", "importarNotasForm");
        form.put("codeLetivo", "202425");
        form.put("codeDuracao", "S1");
        form.put("codeDiscip", "7101");
        form.put("codeCurso", "A");
        form.put("codeAluno", "B");
        form.put("notaFinal", "C");
        form.put("codeStatus", "D");
        form.put("dtFinal", "E");
        form.put("inicioNotasAlunos", "2");
        // Neither data row has a fifth cell, so the end-date column E is empty on both.
        form.put("notasFileUpload", sheet(new Object[] {71, 7001, 15, 3}, new Object[] {71, 7002, "quinze", 3}));
        // The form answers a ServerProcessResult at once while the import goes on, so the
        // assertions must wait for it.
        ServerProcessResult result = (ServerProcessResult) run("importarnotas", form).result;
        // Polls at most 100 times 100 ms, about ten seconds, and stops early once the run has
        // ended or failed.
        for (int wait = 0; wait < 100 && !result.isHasEnded() && !result.isHasFailed(); wait++)
            Thread.sleep(100);

        // The run must have ended, not failed. A failing row such as 7002's is counted as an
        // error, not as a failure of the whole run.
        assertTrue(result.isHasEnded(), result.getJSON(null).toString());
        // compareTo ignores scale, so 15, 15.0 and 15.00 all match. Filtering on CD_STATUS = 3
        // also proves that the status from column D was stored along with the grade.
        assertEquals(0, new java.math.BigDecimal("15").compareTo((java.math.BigDecimal) query(
                "SELECT NR_NOT_FIN FROM CSE.T_INSCRI WHERE CD_ALUNO = 7001 AND CD_STATUS = 3")));
        // Student 7002's grade stays null because the row's text grade does not convert.
        assertEquals(null, query("SELECT NR_NOT_FIN FROM CSE.T_INSCRI WHERE CD_ALUNO = 7002"));
        // the text grade fails its row (logged under its row index) and the run goes on
        assertTrue(result.getJSON(null).getJSONArray("log").getString(4).startsWith("2 - Character q"), result.getJSON(null).toString());
        // the summary's three counts, each under its own text
        assertEquals(Map.of("Registos a processar: ", 2L, "Registos atualizados: ", 1L, "Registos com erro: ", 1L), result.getResultItems());
    }

    /**
     * Runs the stage with no parameters and reads the value it puts into the context's stage
     * results. Seeded configuration 1 is inactive and configuration 2 is active, so the expected
     * "VALID" depends on which row the stage reads.
     */
    @Test
    void atualizacaoTotaisReadsTheActiveConfiguration() {
        // the first row is not the active one: only the active one's improvements count against vacancies
        IStage stage = DEMRegistryImpl.getRegistry().getStage("atualizacaototais");
        // The context is kept in a variable because the stage results are read from it after the
        // run, not from the answer.
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>()), new DIFSession("cse"));
        StageDispatcherServlet.runStage(stage, context);
        // String.valueOf turns a missing entry into "null", so a stage that sets nothing fails
        // this assertion with a readable message.
        assertEquals("VALID", String.valueOf(context.getStageResults().get("inscricoesMelhoriaDescontamVagas")));
    }

    /**
     * Adds two lapse rules to plan 1 of course 9295 through the course dialog's prescricoesAjax
     * grid. It lists them, deletes the first listed one and checks which rule stays stored.
     */
    @Test
    void aPlansLapseRulesAreAddedListedAndDeleted() throws Exception {
        sql("INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, NM_PLANO) VALUES (9295, 1, 'Plano')");
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST;
        // The rule with maximum 5 is posted before the one with 3.
        for (String maximo : new String[] { "5", "3" })
            event("edicaocursodialogcursos", post, "_event", "prescricoesAjax", "codeCurso", "9295", "codePlanoAjax", "1", "records", "{\"numberMaxInsc\":" + maximo + "}");
        org.json.JSONArray rows = ((org.json.JSONObject) event("edicaocursodialogcursos", null, "_event", "prescricoesAjax", "codeCurso", "9295",
                "codePlanoAjax", "1")).getJSONArray("records");
        // The listing gives 3 before 5, the reverse of the posting order.
        assertEquals(java.util.List.of(3, 5), java.util.List.of(rows.getJSONObject(0).getInt("numberMaxInsc"), rows.getJSONObject(1).getInt("numberMaxInsc")));
        // Deletes the first listed row, the rule with maximum 3. Here the raw id is sent as an
        // "id" parameter, not decoded and not wrapped in records.
        event("edicaocursodialogcursos", pt.bratevex.dif.controller.objects.RESTAction.DELETE, "_event", "prescricoesAjax", "codeCurso", "9295",
                "codePlanoAjax", "1", "id", rows.getJSONObject(0).get("id").toString());
        // Only the rule with maximum 5 remains stored for the plan.
        assertEquals(5L, ((Number) query("SELECT NR_MAX_INSC FROM CSE.T_PRESC_PLANO WHERE CD_CURSO = 9295 AND CD_PLANO = 1")).longValue());
    }

    /**
     * Runs any stage event with name/value pairs given as Objects, "records" included. The REST
     * action may be null. The session is named after the stage. A ServerProcessResult is answered
     * as it is, so the caller can poll it. Any other result is cast to IJSONResponse and rendered,
     * which throws ClassCastException for a result of another type.
     */
    private static Object event(String stage, pt.bratevex.dif.controller.objects.RESTAction action, Object... values) throws Exception {
        Map<String, Object> parameters = new HashMap<String, Object>();
        for (int i = 0; i < values.length; i += 2)
            parameters.put((String) values[i], values[i + 1]);
        DIFRequest request = new DIFRequest(stage, parameters);
        request.setRestAction(action);
        DIFContext context = new DIFContext(request, new DIFSession("cse-" + stage));
        Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result;
        // A grid or option event answers JSON and a long process answers a ServerProcessResult;
        // the one helper serves both kinds of caller.
        return result instanceof ServerProcessResult ? result : ((pt.bratevex.dif.presentation.ajax.IJSONResponse) result).getJSON(context);
    }

    /**
     * First checks the registry's shape, then toggles the special-plan rows and re-initializes.
     * The flag must show whether any row exists at the time of the latest initialization.
     */
    @Test
    void initTellsWhetherASpecialPlanExists() throws Exception {
        pt.bratevex.dif.dem.interfaces.IApplication cse = DEMRegistryImpl.getRegistry().getApplication("cse");
        // Joins the service count and the total stage count of all services into one string, so a
        // failure shows both numbers at once: 6 services holding 41 stages.
        assertEquals("6 41", cse.getServices().size() + " " + cse.getServices().values().stream().mapToInt(service -> service.getStages().size()).sum());
        sql("INSERT INTO CSE.T_PLANO_ESPECIAL (CD_CURSO, CD_PLANO, CD_PESPECIAL) VALUES (71, 1, 1)");
        // The flag does not follow the table on its own: it changes only when the initializer runs
        // again after the insert.
        DIFInitializer.initialize(true, true);
        assertTrue(CSEApplication.PLANO_ESPECIAL_ATIVO);
        sql("DELETE FROM CSE.T_PLANO_ESPECIAL");
        DIFInitializer.initialize(true, true);
        // After the delete and another initialization the flag is false, and it stays false for
        // any test that runs later.
        assertEquals(false, CSEApplication.PLANO_ESPECIAL_ATIVO);
    }

    /**
     * Lists the enrolments of one UC through the gestaoNotas grid and updates one grade with PUT.
     */
    @Test
    void gestaoNotasListsTheUCsEnrolmentsAndAnUpdateChangesTheGrade() throws Exception {
        // UC 7102 gets a single enrolment, of student 7003 with status 3.
        sql("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (7102, 'Física')",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS) VALUES ('202425', 'S1', 7102, 71, 7003, 3)");
        // globalUC filters the listing to UC 7102, so the start's enrolments in UC 7101 must not
        // appear.
        org.json.JSONArray rows = ((org.json.JSONObject) event("gestaonotas", null, "_event", "gestaoNotas", "globalUC", "7102")).getJSONArray("records");
        assertEquals(1, rows.length(), rows.toString());
        // The listed id is URL-decoded before it goes back as the PUT's id.
        String id = java.net.URLDecoder.decode(rows.getJSONObject(0).getString("id"), "UTF-8");
        // The answer of the PUT is not checked; the stored grade read next is the proof.
        event("gestaonotas", pt.bratevex.dif.controller.objects.RESTAction.PUT, "_event", "gestaoNotas", "id", id, "numberNotFin", "14");
        assertEquals(0, new java.math.BigDecimal("14").compareTo((java.math.BigDecimal) query("SELECT NR_NOT_FIN FROM CSE.T_INSCRI WHERE CD_ALUNO = 7003")));
    }

    /**
     * Updates the totals of one student only and expects the count of history rows for that
     * student alone.
     */
    @Test
    void atualizacaoTotaisOfOneStudentCountsOnlyTheirHistory() throws Exception {
        // Student 7005 of course 72 has history in two years; student 7006 has one row in the same
        // course.
        sql("INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (72, 1)", "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (72, 1, 0)",
                "INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7005, 'Rita Sousa')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (72, 'Física')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (72, 7005, 7005)",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 72, 7005, 1, 0), ('202324', 72, 7005, 1, 0), ('202425', 72, 7006, 1, 0)");
        // alunoID joins course and student with a colon. Only the history update is switched on;
        // class, enrolment and curricular-year updates are off.
        ServerProcessResult run = (ServerProcessResult) event("atualizacaototais", null, "_event", "processForm", "alunoID", "72:7005",
                "atualizarHistorico", "true", "atualizarHistoricoASCur", "false", "atualizarTurmas", "false", "atualizarInscricoes", "false");
        for (int wait = 0; wait < 100 && !run.isHasEnded() && !run.isHasFailed(); wait++)
            Thread.sleep(100);
        // "Históricos: 2" counts 7005's two years; 7006's row would make it 3.
        assertTrue(run.getJSON(null).toString().contains("\"Históricos: 2\""), run.getJSON(null).toString());
    }

    /**
     * Opens the student data stage with an HTTP request object and checks that the stage allows
     * the photo by setting a session attribute.
     */
    @Test
    void studentRecordLetsStaffSeeThePhoto() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7008, 'Luís Sá')", "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (73, 7008, 7008)");
        // Collects every attribute the stage sets on the HTTP session.
        Map<String, Object> httpSession = new HashMap<String, Object>();
        ClassLoader loader = getClass().getClassLoader();
        // A dynamic proxy answers every call on the request with a new HttpSession proxy. On that
        // proxy, setAttribute stores the name and value in httpSession, and every other method
        // returns null.
        Object http = java.lang.reflect.Proxy.newProxyInstance(loader, new Class<?>[] {javax.servlet.http.HttpServletRequest.class}, (r, m, a) -> java.lang.reflect.Proxy.newProxyInstance(loader,
                new Class<?>[] {javax.servlet.http.HttpSession.class}, (h, n, b) -> n.getName().equals("setAttribute") ? httpSession.put((String) b[0], b[1]) : null));
        DIFRequest page = new DIFRequest("edicaofichaalunodados", new HashMap<String, Object>(Map.of("codeCurso", "73", "codeAluno", "7008")));
        // The stage reaches the HTTP request through the originalRequest attribute of the DIF
        // request.
        page.addAttribute("originalRequest", http);
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("edicaofichaalunodados"), new DIFContext(page, new DIFSession("cse-ficha")));
        // The stage must have stored Boolean.TRUE under podeVisualizarPhoto.
        assertEquals(Boolean.TRUE, httpSession.get("podeVisualizarPhoto"));
    }

    /** Runs the end of course to its end, then polls it once more, as the page does, so the next run starts anew. */
    private static ServerProcessResult fimCurso(Object... form) throws Exception {
        // The first call starts the batch end-of-course run and answers its ServerProcessResult.
        ServerProcessResult run = (ServerProcessResult) event("processamentofimcursoindividuallote", null, form);
        // Polls at most 100 times 100 ms until the run has ended or failed.
        for (int wait = 0; wait < 100 && !run.isHasEnded() && !run.isHasFailed(); wait++)
            Thread.sleep(100);
        // The answer of this second call is dropped; the method returns the result of the first
        // call.
        event("processamentofimcursoindividuallote", null, form);
        return run;
    }

    /**
     * The form chooses neither an average type nor a grade kind, so the run for student 7009
     * cannot compute anything.
     */
    @Test
    void endOfCourseRunCountsAStudentWithNoAverageChosenAsAnError() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7009, 'Rita Sá')", "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (73, 7009, 7009)");
        ServerProcessResult run = fimCurso("_event", "processForm", "anoLetivo", "202425", "idAluno", "73:7009");
        // Both checks sit in one assertion, so a failure prints the whole run as JSON: exactly one
        // error, and the log holding the message that asks for a choice.
        assertTrue(run.getErrorCount() == 1 && run.getLog().contains("Escolha pelo menos uma média e um tipo de nota a calcular"), run.getJSON(null).toString());
    }

    /**
     * The single-student stage, given only quantitativa and no average type, answers a map whose
     * resultMessage asks for the same choice as the batch run.
     */
    @Test
    void endOfCourseOfOneStudentWithNoAverageChosenAnswersWhatToChoose() throws Exception {
        Map<?, ?> calculo = (Map<?, ?>) run("processamentofimcurso", new HashMap<String, Object>(Map.of("_event", "efetuarCalculo", "codeCurso", "73", "codeAluno", "7009",
                "quantitativa", "true"))).result;
        assertEquals("Escolha pelo menos uma média e um tipo de nota a calcular", calculo.get("resultMessage"), calculo.toString());
    }

    /**
     * Student 7011 of course 75 has two approvals (status 2) and one failed enrolment (status 1).
     * The approvals are UC 7111 with 6 ECTS and grade 14, ended 2025-02-01, and UC 7112 with 3
     * ECTS and grade 16, ended 2025-07-10; the failed enrolment is UC 7113 with grade 5. A MIN
     * rule on approved ECTS first asks 180, then 9. Student 7010 of the same course already holds
     * registry number '2'.
     */
    @Test
    void endOfCourseRunLogsAFailedRuleThenStoresTheWeightedAverage() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7011, 'Vera Sá')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (75, 'Física')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (75, 7011, 7011)", "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, NR_REG_NOT_FIN) VALUES (75, 7010, '2')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (75, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (75, 1, 0)", "INSERT INTO CSE.T_PLANO_ESPECIAL (CD_CURSO, CD_PLANO, CD_PESPECIAL) VALUES (75, 1, 1)", "INSERT INTO CSE.T_REGIMES_ALUNO (CODEREGIMEALUNO) VALUES ('G')",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, CD_PESPECIAL, CODEREGIMEALUNO) VALUES ('202425', 75, 7011, 1, 0, 1, 'G')",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, NR_CRE_EUR) VALUES (75, 1, 0, 7111, 6), (75, 1, 0, 7112, 3)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS, NR_NOT_FIN, CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, DT_FIM_INS) VALUES "
                        + "('202425', 'S1', 7111, 75, 7011, 2, 14, 75, 1, 0, DATE '2025-02-01'), ('202425', 'S2', 7112, 75, 7011, 2, 16, 75, 1, 0, DATE '2025-07-10'), ('202425', 'S2', 7113, 75, 7011, 1, 5, 75, 1, 0, NULL)",
                "INSERT INTO CSE.T_TBITENS_FCUR (CD_ITEM, DS_ITEM, CD_TIPO) VALUES (7101, 'ECTS aprovados', 'MIN')",
                "INSERT INTO CSE.T_CONTROLO_FCUR (CD_CURSO, CD_PLANO, CD_RAMO, CD_CICLO, CD_ITEM, LIMITE) VALUES (75, 1, 0, 0, 7101, '180')");
        // Asks for the final average as a quantitative grade with rounding "D", and for a registry
        // number to be assigned.
        Object[] form = {"_event", "processForm", "anoLetivo", "202425", "idAluno", "75:7011", "tipoMediaF", "true", "quantitativa", "true", "arredondamento", "D", "atribuirRegistoNotaFinal", "true"};
        // 9 approved ECTS of the 180 the rule asks: the student is an error and the rule check is logged
        ServerProcessResult run = fimCurso(form);
        // The log holds the rule check as a table row: description, the 9 approved ECTS (6 + 3),
        // the limit 180 and N for not met.
        assertTrue(run.getErrorCount() == 1 && run.getLog().toString().contains("<td>ECTS aprovados</td><td>9</td><td>180</td><td>N</td>"), run.getJSON(null).toString());
        // The execution logger comes from the IoC registry and is cast to its implementation,
        // which exposes the recorded executions.
        pt.bratevex.dif.utils.logging.performance.ProcessExecutionLoggerImpl logger = (pt.bratevex.dif.utils.logging.performance.ProcessExecutionLoggerImpl)
                pt.bratevex.dif.ioc.DIFIoCRegistry.getRegistry().getImplementation(pt.bratevex.dif.utils.logging.performance.IProcessExecutionLogger.class);
        java.util.List<pt.bratevex.dif.utils.logging.performance.ProcessExecutionLoggerImpl.ProcessExecution> log = logger.getExecutions();
        // The latest execution recorded the failed rule: its details include the limit 180, and
        // its context includes the student as "(7011)".
        assertTrue(log.get(log.size() - 1).getDetails().contains("180") && log.get(log.size() - 1).getExecutionContext().contains("(7011)"));
        // the single student's stage gives the same average and logs the failed rule too
        Map<?, ?> calculo = (Map<?, ?>) run("processamentofimcurso", new HashMap<String, Object>(Map.of("_event", "efetuarCalculo", "codeCurso", "75", "codeAluno", "7011",
                "tipoMediaF", "true", "quantitativa", "true", "arredondamento", "D"))).result;
        // The single-student stage gives mediaFinal 14.7, which is 132 / 9 = 14.666… rounded to
        // one decimal. It also answers cursoIncompletoDesc because the rule fails, and it records
        // exactly one more execution.
        assertTrue("14.7".equals(String.valueOf(calculo.get("mediaFinal"))) && calculo.containsKey("cursoIncompletoDesc") && log.size() + 1 == logger.getExecutions().size(), calculo.toString());
        // with the rule met, the ECTS-weighted average of the approvals (14 x 6 + 16 x 3) / 9 is stored in tenths and thousandths
        sql("UPDATE CSE.T_CONTROLO_FCUR SET LIMITE = '9' WHERE CD_ITEM = 7101");
        // Runs the batch again with the rule lowered to 9, which the student's 9 approved ECTS now
        // meet.
        run = fimCurso(form);
        // The special-plan row is deleted before the assertions, so it is gone even when one of
        // them fails.
        sql("DELETE FROM CSE.T_PLANO_ESPECIAL");
        assertEquals(0, run.getErrorCount(), run.getJSON(null).toString());
        // The stored values are 14.7 in tenths and 14.667 in thousandths (132 / 9 = 14.6667). The
        // date is 2025-07-10, the later of the two approvals' end dates. The registry number is 3,
        // the next after the '2' already held by student 7010.
        assertEquals("14.7 14.667 2025-07-10 3", query("SELECT NR_NOT_FIN || ' ' || NR_NOT_FIN_MIL || ' ' || TO_CHAR(DT_NOT_FIN, 'YYYY-MM-DD') || ' ' || NR_REG_NOT_FIN FROM CSE.T_ALUNOS WHERE CD_ALUNO = 7011"));
    }

    /**
     * UC 9501, worth 6 ECTS, is approved in 202324 with 12 and again in 202425 with 15. If both
     * counted, the student would have 12 ECTS and meet the rule; counted once it is 6, short of
     * the 12 asked.
     */
    @Test
    void endOfCourseRuleCountsAUnitApprovedAgainInAnImprovementOnce() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7095, 'Eva Sá')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (95, 'Física')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (95, 7095, 7095)", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (95, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (95, 1, 0)", "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 95, 7095, 1, 0)",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, NR_CRE_EUR) VALUES (95, 1, 0, 9501, 6)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS, NR_NOT_FIN, CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS) VALUES "
                        + "('202324', 'S1', 9501, 95, 7095, 2, 12, 95, 1, 0), ('202425', 'S1', 9501, 95, 7095, 2, 15, 95, 1, 0)",
                "INSERT INTO CSE.T_TBITENS_FCUR (CD_ITEM, DS_ITEM, CD_TIPO) VALUES (9501, 'ECTS da UC', 'MIN')",
                "INSERT INTO CSE.T_CONTROLO_FCUR (CD_CURSO, CD_PLANO, CD_RAMO, CD_CICLO, CD_ITEM, LIMITE) VALUES (95, 1, 0, 0, 9501, '12')");
        // the unit approved, then approved again in an improvement: 6 ECTS of the 12 the rule asks
        ServerProcessResult run = fimCurso("_event", "processForm", "anoLetivo", "202425", "idAluno", "95:7095", "tipoMediaF", "true", "quantitativa", "true",
                "arredondamento", "D");
        // One error, and the rule row shows 6 of 12 as not met.
        assertTrue(run.getErrorCount() == 1 && run.getLog().toString().contains("<td>ECTS da UC</td><td>6</td><td>12</td><td>N</td>"), run.getJSON(null).toString());
    }

    /**
     * The plan of course 79 has three compulsory UCs and no end-of-course rule. UC 7901 is
     * approved directly. UC 7902 has a one-UC correspondence to 7911, which the student approved
     * in 202324. UC 7903 has neither.
     */
    @Test
    void endOfCourseWithNoRulesListsTheCompulsoryUCsNeitherApprovedNorMetByACorrespondence() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7016, 'Ivo Sá')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (79, 'Física')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (79, 7016, 7016)", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (79, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (79, 1, 0)", "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 79, 7016, 1, 0)",
                "INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (7901, 'Ótica'), (7902, 'Acústica'), (7903, 'Mecânica')",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_OBRIGAT) VALUES (79, 1, 0, 7901, 'S'), (79, 1, 0, 7902, 'S'), (79, 1, 0, 7903, 'S')",
                "INSERT INTO CSE.T_DISEQUIV (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, NR_CONJUNT, CD_NIVEL, CD_DIS_EQU, CORRESPONDE) VALUES (79, 1, 0, 7902, 1, 1, 7911, 'S')",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS) VALUES ('202425', 'S1', 7901, 79, 7016, 2), ('202324', 'S1', 7911, 79, 7016, 2)");
        // 7901 approved, 7902 met by its correspondence: only 7903 is missing
        DIFSession session = new DIFSession("cse-fimcurso");
        // The stage is run with a session kept in a variable because the missing UCs are read from
        // a session attribute after the run.
        IStage stage = DEMRegistryImpl.getRegistry().getStage("processamentofimcurso");
        Map<?, ?> calculo = (Map<?, ?>) StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(Map.of("_event", "efetuarCalculo",
                "codeCurso", "79", "codeAluno", "7016", "tipoMediaF", "true", "quantitativa", "true", "arredondamento", "D"))), session)).result;
        // detailsDiscip holds one bean per missing compulsory UC. Mapping each bean to its
        // CD_DISCIP must give exactly [7903]; the failure message shows the stage's answer.
        assertEquals("[7903]", String.valueOf(((java.util.List<?>) session.getAttribute("detailsDiscip")).stream()
                .map(d -> ((pt.bratevex.dif.model.sql.GenericBeanAttributes) d).getAttributeAsString("CD_DISCIP")).toList()), calculo.toString());
    }

    /**
     * Course 76 has two scientific areas: area 7601 holds UCs 7601 and 7602 and asks 12 ECTS, and
     * area 7602 holds UC 7603. The student's stored totals give area 7601 one UC and 6 ECTS.
     */
    @Test
    void studentRecordShowsTheScientificAreasWithTheirPlanUCsAndCompletion() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7012, 'Rui Sá')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, VALIDO) VALUES (76, 'Física', 'S')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (76, 7012, 7012)", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (76, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (76, 1, 0)", "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 76, 7012, 1, 0)");
        sql("INSERT INTO CSE.T_TBAREAS (CD_AREA, DS_AREA) VALUES (7601, 'Física'), (7602, 'Química')", "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP) VALUES (76, 1, 0, 7601), (76, 1, 0, 7602), (76, 1, 0, 7603)",
                "INSERT INTO CSE.T_DISAREA (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_AREA) VALUES (76, 1, 0, 7601, 7601), (76, 1, 0, 7602, 7601), (76, 1, 0, 7603, 7602)",
                "INSERT INTO CSE.T_PLANAREA (CD_CURSO, CD_PLANO, CD_RAMO, CD_AREA, NR_MIN_CRE_EUR) VALUES (76, 1, 0, 7601, 12)",
                "INSERT INTO TOT_ECTS_AREAS (CD_CURSO, CD_ALUNO, CD_AREA, CICLO, TOTAL, NUM_UC) VALUES (76, 7012, 7601, '1', 6, 1)");
        // the area's row: 1 of its 2 plan UCs done, 6 of the 12 ECTS it asks, so 50% complete
        org.json.JSONArray rows = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("edicaofichaaluno", new HashMap<String, Object>(Map.of("_event", "areasCientificas",
                "codeCurso", "76", "codeAluno", "7012"))).result).getJSON(null).getJSONArray("records");
        // Reads only the first row. AREA shows the code in brackets before the name, followed by
        // UCs done, plan UCs in the area and percentage complete: 6 / 12 gives 50.
        assertEquals("[7601] Física 1 2 50", rows.getJSONObject(0).getString("AREA") + " " + rows.getJSONObject(0).get("TOTAL_UC") + " "
                + rows.getJSONObject(0).get("TOTAL_UC_AREA") + " " + rows.getJSONObject(0).get("PERC_COMPLETO"), rows.toString());
    }

    /**
     * Two stored averages for course 83 and student 7021 are inserted with year 2 before year 1.
     */
    @Test
    void studentRecordListsTheAveragePerCurricularYear() throws Exception {
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (83, 'Física')", "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO) VALUES (83, 7021)",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 83, 7021, 1, 0)",
                "INSERT INTO CSE.T_MEDIA_ALUNO_ANO (ID, CD_CURSO, CD_ALUNO, CD_ASCUR, MEDIA) VALUES (83702, 83, 7021, 2, 15.5), (83701, 83, 7021, 1, 13)");
        org.json.JSONArray rows = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("edicaofichaaluno", new HashMap<String, Object>(Map.of("_event", "mediaPorAnoCurricular",
                "codeCurso", "83", "codeAluno", "7021"))).result).getJSON(null).getJSONArray("records");
        // Concatenates year and average of each row with a trailing space. The expected "1 13 2
        // 15.5 " shows the listing in curricular-year order, whatever the insertion order, and 13
        // rendered without decimals.
        assertEquals("1 13 2 15.5 ", java.util.stream.IntStream.range(0, rows.length()).mapToObj(rows::getJSONObject)
                .map(r -> r.get("codeASCur") + " " + r.get("media") + " ").reduce("", String::concat), rows.toString());
    }

    /**
     * Course 78 plan UCs 7801 and 7802 are both enrolled with status 3. A correspondence set for
     * 7801 needs only 7811. The set for 7802 needs 7811 at level 1 and 7812 at level 2. The
     * student approved 7811 (status 2) but never took 7812.
     */
    @Test
    void studentRecordsStudyPlanShowsAUCMetByACorrespondence() throws Exception {
        // MERGE with KEY inserts status 2 or updates it if it already exists, so the seed works
        // whichever test created that status first.
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, VALIDO) VALUES (78, 'Física', 'N')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (78, 1)",
                "INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (7015, 'Eva Sá')", "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (78, 7015, 7015)",
                "INSERT INTO CSE.T_PLANO_EDICAO (ID, NOME) VALUES (781, 'Edição')", "MERGE INTO CSE.T_TBSTATUS (CD_STATUS, DS_STATUS) KEY (CD_STATUS) VALUES (2, 'Aprovado')",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, CD_PESPECIAL, EDICAO_ID) VALUES ('202425', 78, 7015, 1, 0, 1, 781)",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_ACTIVA, PUBLICO) VALUES (78, 1, 0, 7801, 'S', 'S'), (78, 1, 0, 7802, 'S', 'S')",
                "INSERT INTO CSE.T_PLANDISC_ATRIB (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_PESPECIAL) VALUES (78, 1, 0, 7801, 1), (78, 1, 0, 7802, 1)",
                "INSERT INTO CSE.T_DISEQUIV (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, NR_CONJUNT, CD_NIVEL, CD_DIS_EQU, CORRESPONDE) VALUES (78, 1, 0, 7801, 1, 1, 7811, 'S'), "
                        + "(78, 1, 0, 7802, 1, 1, 7811, 'S'), (78, 1, 0, 7802, 1, 2, 7812, 'S')",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS, CD_CUR_DIS, CD_PLA_DIS, CD_PE_DIS, CD_RAM_DIS, EDICAO_ID) VALUES "
                        + "('202425', 'S1', 7801, 78, 7015, 3, 78, 1, 1, 0, 781), ('202425', 'S1', 7802, 78, 7015, 3, 78, 1, 1, 0, 781), ('202324', 'S1', 7811, 78, 7015, 2, 78, 1, 1, 0, 781)");
        // 7801's one-UC set is approved (7811); 7802's set also asks 7812, which the student has not approved
        org.json.JSONArray rows = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) run("edicaofichaaluno", new HashMap<String, Object>(Map.of("_event", "planoEstudos",
                "codeCurso", "78", "codeAluno", "7015"))).result).getJSON(null).getJSONArray("records");
        // Rows are sorted by CD_DISCIP as text so the check does not depend on the stage's order.
        // 7801 shows "Correspondida" with S. 7802 keeps its own status 3, seeded as 'Aprovado',
        // with N because its set is not complete.
        assertEquals("7801 Correspondida S 7802 Aprovado N ", java.util.stream.IntStream.range(0, rows.length()).mapToObj(rows::getJSONObject).sorted(java.util.Comparator.comparing(r -> r.get("CD_DISCIP").toString()))
                .map(r -> r.get("CD_DISCIP") + " " + r.get("DS_STATUS") + " " + r.get("CORRESPONDENCIA") + " ").reduce("", String::concat), rows.toString());
    }

    /**
     * Student 8001 of course 81 passed UCs 8001 and 8002 in S2 and 8004 in S1 of 202324. The plan
     * makes 8001 (S1,S2), 8003 (S2) and 8004 (S1) active, and 8002 (S2) inactive. 8003 was never
     * passed.
     */
    @Test
    void improvementEnrolmentListsThePassedActiveUCsOfThePeriod() throws Exception {
        String year = pt.bratevex.alratro.users.AbstractALRATROUser.getAnoLectivo(java.util.Calendar.getInstance()); // the stage's current year
        // The history row uses the current year so the stage finds the student as enrolled this
        // year.
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (81, 'Física')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (81, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (81, 1, 0)", "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('" + year + "', 81, 8001, 1, 0)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS, CD_CUR_DIS, CD_PLA_DIS, CD_PE_DIS, CD_RAM_DIS) VALUES "
                        + "('202324', 'S2', 8001, 81, 8001, 2, 81, 1, 1, 0), ('202324', 'S2', 8002, 81, 8001, 2, 81, 1, 1, 0), ('202324', 'S1', 8004, 81, 8001, 2, 81, 1, 1, 0)",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_DUR_INSCRICAO, CD_ACTIVA) VALUES "
                        + "(81, 1, 0, 8001, 'S1,S2', 'S'), (81, 1, 0, 8002, 'S2', 'N'), (81, 1, 0, 8003, 'S2', 'S'), (81, 1, 0, 8004, 'S1', 'S')",
                "INSERT INTO CSE.T_PLANDISC_ATRIB (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_PESPECIAL) VALUES (81, 1, 0, 8001, 1), (81, 1, 0, 8002, 1), (81, 1, 0, 8003, 1), (81, 1, 0, 8004, 1)");
        // of the passed UCs (8001, 8002, 8004), only the active one given in the second semester
        org.json.JSONArray rows = ((org.json.JSONObject) event("gestaoinscricoes", null, "_event", "listaCriarInscricaoEscolherTurmasMelhorias",
                "filtroCriarInscricaoCodeCurso", "81", "filtroCriarInscricaoCodeAluno", "8001", "filtroCriarInscricaoCodePeriodo", "S2")).getJSONArray("records");
        // One row only, UC 8001. Its id joins 81, 1, 1, 0 and 8001 with hyphens and ends with two
        // empty parts.
        assertEquals("1 81-1-1-0-8001--", rows.length() + " " + rows.getJSONObject(0).get("id"), rows.toString());
    }

    /**
     * Student 8201 of course 82 follows special plan 2. UC 8201 is in that special plan, enrolled
     * in S1, and has class T1 with room for 30 in the current year.
     */
    @Test
    void criarInscricoesPorUCEnrolsTheStudentInTheUnitOfHisSpecialPlan() throws Exception {
        String year = pt.bratevex.alratro.users.AbstractALRATROUser.getAnoLectivo(java.util.Calendar.getInstance()); // the stage's current year
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (82, 'Física')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (82, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (82, 1, 0)",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, CD_PESPECIAL) VALUES ('" + year + "', 82, 8201, 1, 0, 2)",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_DUR_INSCRICAO, CD_ACTIVA) VALUES (82, 1, 0, 8201, 'S1', 'S')",
                "INSERT INTO CSE.T_PLANDISC_ATRIB (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_PESPECIAL) VALUES (82, 1, 0, 8201, 2)",
                "INSERT INTO CSE.T_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, NR_MAX_ALU) VALUES ('" + year + "', 'S1', 8201, 'T1', 30)");
        // The same session carries the grid edit below into the stage run.
        DIFSession session = new DIFSession("cse-inscricoes-uc");
        // The class column turma1 of the grid row keyed "year:82:8201" is set to T1 before the
        // run. The process reads the chosen class from this session's grid handler.
        pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler.getHandler(session, "GestaoInscricoes", "listaCriarInscricaoEscolherTurmasAlunos")
                .updateValue(year + ":82:8201", "turma1", "T1");
        // The form names only the period and the UC; the students come from the grid state held in
        // the session.
        Map<String, Object> form = new HashMap<String, Object>(Map.of("_event", "serverProcessCriarInscricoesPorUC", "filtroCriarInscricaoCodePeriodo", "S1",
                "filtroCriarInscricaoCodeDiscip", "8201"));
        ServerProcessResult run = (ServerProcessResult) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaoinscricoes"),
                new DIFContext(new DIFRequest("gestaoinscricoes", form), session)).result;
        for (int wait = 0; wait < 100 && !run.isHasEnded() && !run.isHasFailed(); wait++)
            Thread.sleep(100);
        // The enrolment created for student 8201 in UC 8201 must carry class T1; the failure
        // message shows the run's JSON.
        assertEquals("T1", query("SELECT CD_TURMA_T FROM CSE.T_INSCRI WHERE CD_ALUNO = 8201 AND CD_DISCIP = 8201"), run.getJSON(null).toString());
    }

    /**
     * Students 7013 and 7014 of course 77 are in edition 771, and only 7013 has an enrolment, also
     * in edition 771. The stage should move both students, and 7013's enrolment, to edition 772.
     */
    @Test
    void alterarEdicaoAlunoMovesTheChosenStudentsAndTheirEnrolmentsToTheNewEdition() throws Exception {
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (77, 'Física')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, NM_PLANO) VALUES (77, 1, 'Plano')",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (77, 1, 0)", "INSERT INTO CSE.T_PLANO_EDICAO (ID, NOME) VALUES (771, 'Edição 1'), (772, 'Edição 2')",
                "INSERT INTO CSE.T_TBSTATUS (CD_STATUS, DS_STATUS) VALUES (1, 'Inscrito')", "INSERT INTO CSE.T_TBTIPINS (CD_TIP_INS, DS_TIP_INS) VALUES (1, 'Normal')",
                "INSERT INTO CSE.T_TBTIPOLOGIA_TURMA (ID, SIGLA) VALUES (771, 'T')", "INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (7701, 'Ótica')",
                "INSERT INTO CSE.T_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, ID_TIPOLOGIA) VALUES ('202425', 'S1', 7701, 'T1', 771)",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, ID_PLANO_EDICAO) VALUES ('202425', 77, 7013, 1, 0, 771), ('202425', 77, 7014, 1, 0, 771)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, CD_STATUS, CD_TIP_INS, CD_TURMA_T, ID_PLANO_EDICAO) "
                        + "VALUES ('202425', 'S1', 7701, 77, 7013, 1, 0, 1, 1, 'T1', 771)");
        DIFSession session = new DIFSession("cse-edicao");
        // The selection keys join year, course and student with colons. Both students are chosen
        // in the first session.
        pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler.getSelectionHandler(session, "ListaAlunosPorCurso", "listaAlunos")
                .addToSelection("202425:77:7013", "202425:77:7014");
        IStage stage = DEMRegistryImpl.getRegistry().getStage("alteraredicaoaluno");
        Map<String, Object> form = new HashMap<String, Object>(Map.of("anoLetivo", "202425", "curso", "77", "plano", "1", "edicao", "771", "novaEdicao", "772"));
        form.put("_event", "carregarInscricoesAlunos");
        // Each run gets its own copy of the form, because the form map is changed afterwards for
        // the processing event. With both students selected, loading answers TRUE.
        assertEquals(Boolean.TRUE, StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(form)), session)).result);
        // meanwhile another user loads the student with no enrolment alone
        DIFSession outro = new DIFSession("cse-edicao-outro");
        // A second session selects only 7014, the student with no enrolment.
        pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler.getSelectionHandler(outro, "ListaAlunosPorCurso", "listaAlunos").addToSelection("202425:77:7014");
        // Loading in the second session answers FALSE. The process then runs in the first session,
        // so it must still use the first session's load.
        assertEquals(Boolean.FALSE, StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(form)), outro)).result);
        form.put("_event", "edicaoAlunoForm");
        // The last use of the form needs no copy.
        ServerProcessResult run = (ServerProcessResult) StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), form), session)).result;
        for (int wait = 0; wait < 100 && !run.isHasEnded() && !run.isHasFailed(); wait++)
            Thread.sleep(100);
        // the enrolled student with his enrolment, and the one with none, are in the new edition
        assertEquals("772 772 772", query("SELECT LISTAGG(ID_PLANO_EDICAO, ' ') FROM (SELECT ID_PLANO_EDICAO FROM CSE.T_HISTALUN WHERE CD_CURSO = 77 UNION ALL "
                + "SELECT ID_PLANO_EDICAO FROM CSE.T_INSCRI WHERE CD_CURSO = 77)"), run.getJSON(null).toString());
    }

    @Test
    void theOtherStagesOpenAndAnswerTheirGridsForAStaffMemberAndAStudent() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, PROTEGIDO) VALUES (7010, 'Ana Sá', 'N')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (74, 'Química')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, ID_ALUNO, PROTEGIDO) VALUES (74, 7010, 7010, 7010, 'N')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (74, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (74, 1, 0)", "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 74, 7010, 1, 0)",
                "INSERT INTO ALRATRO.T_TBINSTITUIC (CD_INSTITUIC) VALUES (7010)");
        // A configuration with NIF not required is stored for institution 7010, which the entity
        // stages read.
        pt.bratevex.alratro.model.data.alratro.ConfigAlratro.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.alratro.ConfigAlratro(7010L).setNifObrigatorio("N"));
        StringBuilder failed = new StringBuilder();
        // The stage ids are one space-separated string split into an array.
        for (String id : ("gestaoavaliacoesaluno gestaoturmas gestaoinscricoes gestaoturmasunicas gestaoexamesturma processamentofimcurso geririndividuocse gerircolaboradorentidadecse "
                + "gestaocolaboradoresentidadecse estagiosgestaoentidades gestaoentidades candidatosgestaoentidades aprovarpedassocentidade alunosgestaoentidades rejeitarpedassocentid "
                + "cseprocessamentos csehome gestaofichaaluno fimcursolote edicaofichaalunodados2 historico gestaofichaalumni edicaofichaaluno alteraredicaoaluno gestaoalunosporcurso "
                + "gestaohistoricosaluno listaalunosporcurso edicaocursodialogucs edicaocursodialogcursos edicaocurso gestaounidadecurricular edicaoramo edicaogrupoopcaoucs listacursos gestaogrupoopcao").split(" ")) {
            IStage stage = DEMRegistryImpl.getRegistry().getStage(id);
            // The empty event opens the stage without an AJAX event, so every stage is also opened
            // plainly.
            java.util.List<String> events = new java.util.ArrayList<String>(java.util.Arrays.asList(""));
            // getMethods returns the public methods, inherited ones included, of the class behind
            // the stage. The value of each @OnAJAX annotation is an event to fire.
            for (java.lang.reflect.Method method : Class.forName(stage.getOriginalClassName()).getMethods())
                if (method.isAnnotationPresent(pt.bratevex.dif.dem.annotations.presentation.OnAJAX.class))
                    events.add(method.getAnnotation(pt.bratevex.dif.dem.annotations.presentation.OnAJAX.class).value());
            // left out: the events that act on a chosen record or a finished run, and those of routines not written (README)
            events.removeIf(event -> event.matches("serverProcess.*|formCfgRegInsc|limparMedia|tabelaFimCurso|cseIndividuoEntidadeForm|configuracaoRegrasFimCurso.*|emolumentoAjax"));
            for (String event : events) {
                // Every event gets the same parameters. Course 74, student 7010, UC 7102 and
                // global course 74 cover the filters the stages read, and parameters a stage does
                // not read are left unused.
                Map<String, Object> values = new HashMap<String, Object>(Map.of("codeCurso", "74", "codeAluno", "7010", "globalUC", "7102", "globalCurso", "74", "_event", event));
                // A new session for each stage and event, so the state one event leaves cannot
                // change the next.
                DIFSession session = new DIFSession("cse-" + id + event);
                pt.bratevex.dif.controller.security.objects.DIFUserImpl user = new pt.bratevex.dif.controller.security.objects.DIFUserImpl("cse.7010", "Funcionário", "f@escola.pt", null);
                // The employee code lets stages that read cd_funcionario find the staff member.
                user.setAttribute("cd_funcionario", "7010");
                session.setUser(user);
                DIFContext context = new DIFContext(new DIFRequest(id, values), session);
                try {
                    // A JSON answer is also rendered, since building the JSON can run queries that
                    // fail only at that point.
                    Object result = StageDispatcherServlet.runStage(stage, context).result;
                    if (result instanceof pt.bratevex.dif.presentation.ajax.IJSONResponse)
                        ((pt.bratevex.dif.presentation.ajax.IJSONResponse) result).getJSON(context);
                } catch (Exception e) {
                    // Each failure is recorded as stage#event followed by the exception, one per
                    // line.
                    failed.append(id).append('#').append(event).append(' ').append(e).append('\n');
                }
            }
        }
        // Comparing with an empty string prints every failed stage and event in the assertion
        // message.
        assertEquals("", failed.toString());
    }
    @Test
    void rejeitarPedAssocEntidRejectsTheRequestWithItsJustificationAndRefusesOneWithout() throws Exception {
        // Requests 8601 and 8602 are both in state 1; state 3 exists as a target.
        sql("INSERT INTO CXA.T_TBEST_PED_ASSOC_ENTD (ID) VALUES (1), (3)",
                "INSERT INTO CXA.T_PED_ASSOC_ENTD (ID, NIF, ID_EST_PED_ASSOC_ENTD) VALUES (8601, '501', 1), (8602, '502', 1)");
        // Submitting the rejection without a justification answers the form errors, which must
        // mark descjustestado as required.
        Object refused = run("rejeitarpedassocentid", Map.of("_formsubmitname", "rejeitarPedidoAssocForm", "rejeitarPedidoAssocForm_id", "8601")).result;
        assertTrue(refused.toString().contains("descjustestado\":[\"required\"]"), refused.toString());
        // With a justification, the submission answers true.
        assertEquals(true, run("rejeitarpedassocentid", Map.of("_formsubmitname", "rejeitarPedidoAssocForm", "rejeitarPedidoAssocForm_id", "8602",
                "rejeitarPedidoAssocForm_descJustEstado", "NIF inválido")).result);
        // Ordered by ID: 8601 keeps state 1 and no justification (shown as "-" by NVL), while 8602
        // moves to state 3 with its text.
        assertEquals("8601 1 - 8602 3 NIF inválido", query("SELECT LISTAGG(ID || ' ' || ID_EST_PED_ASSOC_ENTD || ' ' || NVL(DS_JUST_ESTADO, '-'), ' ') WITHIN GROUP (ORDER BY ID)"
                + " FROM CXA.T_PED_ASSOC_ENTD WHERE ID IN (8601, 8602)"));
    }

    /**
     * Adds two credentials of the same type, with grades 842 and 843, to student 7031. It deletes
     * the first and lists the rest. It then does the same with two mobility programmes, 844 and
     * 845, in 202425 S1.
     */
    @Test
    void studentRecordsCredentialsAndMobilityAreRowsAddedListedAndTakenOutOneByOne() throws Exception {
        pt.bratevex.dif.controller.objects.RESTAction post = pt.bratevex.dif.controller.objects.RESTAction.POST, get = pt.bratevex.dif.controller.objects.RESTAction.GET;
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, PROTEGIDO) VALUES (7031, 'Rita Sá', 'N')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, ID_ALUNO, PROTEGIDO) VALUES (84, 7031, 7031, 7031, 'N')",
                "INSERT INTO ALRATRO.T_TBTIPO_CREDENCIACAO (ID, DESCRICAO) VALUES (841, 'Ordem')",
                "INSERT INTO ALRATRO.T_TBGRAU_CREDENCIACAO (ID, DESCRICAO, ID_TIPO_CREDENCIACAO) VALUES (842, 'Membro', 841), (843, 'Senior', 841)",
                "INSERT INTO CSE.T_TBLECTIVO (CD_LECTIVO) VALUES ('202425')", "INSERT INTO CSE.T_TBPERIODOLECTIVO (CD_LECTIVO, CD_DURACAO, CD_PERIODO) VALUES ('202425', 'S1', 'S1')",
                "INSERT INTO CSE.T_TBTIPO_PROG_MOB (CODETIPOPROGMOB, DESCTIPOPROGMOB) VALUES ('E', 'Europa')",
                "INSERT INTO CSE.T_TBPROG_MOBILIDADE (CD_PROG_MOBILIDADE, DS_PROG_MOBILIDADE, CODETIPOPROGMOB) VALUES (844, 'Erasmus', 'E'), (845, 'Vasco da Gama', 'E')");
        for (String grau : new String[] { "842", "843" })
            event("edicaofichaaluno", post, "_event", "credenciacoes", "codeCurso", "84", "codeAluno", "7031", "records", "{\"tableGrauCredenciacao.id\":\"" + grau + "\"}");
        // MIN over the student's credentials is 842, so the first post was stored.
        assertEquals("842", String.valueOf(query("SELECT MIN(ID_GRAU_CREDENCIACAO) FROM ALRATRO.T_CREDENCIACAO WHERE ID_INDIVIDUO = 7031")));
        Object membro = query("SELECT ID FROM ALRATRO.T_CREDENCIACAO WHERE ID_GRAU_CREDENCIACAO = 842");
        // The delete sends the stored id inside the records JSON.
        event("edicaofichaaluno", pt.bratevex.dif.controller.objects.RESTAction.DELETE, "_event", "credenciacoes", "codeCurso", "84", "codeAluno", "7031", "records", "{\"id\":\"" + membro + "\"}");
        // The listing passes GET explicitly rather than a null action.
        String records = ((org.json.JSONObject) event("edicaofichaaluno", get, "_event", "credenciacoes", "codeCurso", "84", "codeAluno", "7031")).getJSONArray("records").toString();
        // The remaining credential shows its grade "Senior" and its type "Ordem", and the deleted
        // "Membro" is gone.
        assertTrue(records.contains("Senior") && records.contains("Ordem") && !records.contains("Membro"), records);
        // Each mobility record gives the year and period as "202425:S1", mode I, the programme and
        // the programme type E.
        for (String programa : new String[] { "844", "845" })
            event("edicaofichaalunodados2", post, "_event", "mobilidadeAjax", "codeCurso", "84", "codeAluno", "7031", "records", "{\"anoLetivoPeriodoID\":\"202425:S1\",\"modo\":\"I\","
                    + "\"tableProgMobilidade.codeProgMobilidade\":\"" + programa + "\",\"tableTipoProgMob.codeTipoProgMob\":\"E\"}");
        // The id of the 844 record is found by student, programme, year and period.
        Object erasmus = query("SELECT ID FROM CSE.T_MOBILIDADE WHERE ID_ALUNO = 7031 AND CD_PROG_MOBILIDADE = 844 AND CD_LECTIVO = '202425' AND CD_DURACAO = 'S1'");
        event("edicaofichaalunodados2", pt.bratevex.dif.controller.objects.RESTAction.DELETE, "_event", "mobilidadeAjax", "codeCurso", "84", "codeAluno", "7031", "records", "{\"id\":\"" + erasmus + "\"}");
        records = ((org.json.JSONObject) event("edicaofichaalunodados2", get, "_event", "mobilidadeAjax", "codeCurso", "84", "codeAluno", "7031")).getJSONArray("records").toString();
        // Only the 845 programme remains listed.
        assertTrue(records.contains("Vasco da Gama") && !records.contains("Erasmus"), records);
    }

    /**
     * Posts the new-student form with id "75:7501" and the person's fields under the
     * inserirAlunoFormindividuo_ prefix. It then checks that a student row exists and is linked to
     * a person with the posted name.
     */
    @Test
    void newStudentFormCreatesTheStudentAndHisPersonFromTheManagedRelation() throws Exception {
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (75, 'Física')");
        // A configuration is inserted only when none exists, so this works whether or not the
        // smoke test stored its own first.
        if (pt.bratevex.alratro.model.data.alratro.ConfigAlratro.getDataSetInstance().query().count() == 0)
            pt.bratevex.alratro.model.data.alratro.ConfigAlratro.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.alratro.ConfigAlratro(7011L).setNifObrigatorio("N"));
        // The birth date is given as dd-MM-yyyy.
        DIFRequest request = new DIFRequest("gestaofichaaluno", new HashMap<String, Object>(Map.of("_event", "gestaofichaaluno", "id", "75:7501",
                "inserirAlunoFormindividuo_nome", "Rui Mar", "inserirAlunoFormindividuo_dateNascimento", "02-03-2001", "inserirAlunoFormindividuo_sexo", "M",
                "inserirAlunoFormindividuo_tableTiposIdByCdTipoIdId", "1", "inserirAlunoFormindividuo_identificacao", "12345678")));
        request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.POST);
        DIFContext context = new DIFContext(request, new DIFSession("cse-novo-aluno"));
        org.json.JSONObject answer = ((pt.bratevex.dif.presentation.ajax.IJSONResponse) StageDispatcherServlet.runStage(
                DEMRegistryImpl.getRegistry().getStage("gestaofichaaluno"), context).result).getJSON(context);
        assertTrue(answer.getBoolean("success"), answer.toString());
        // The join on ID_INDIVIDUO proves that the student row points at the person the form
        // created.
        assertEquals("Rui Mar", query("SELECT I.NM_COMPLETO FROM CSE.T_ALUNOS A JOIN ALRATRO.T_INDIVIDUO I ON I.ID_INDIVIDUO = A.ID_INDIVIDUO"
                + " WHERE A.CD_CURSO = 75 AND A.CD_ALUNO = 7501"));
    }

    /**
     * Runs the four history grids through addTwoDeleteOne and checks which record stays in each.
     * It then checks the total rows left across their four tables.
     */
    @Test
    void historicoGridsKeepTheExemptionsClassOrdersScholarshipsAndResearchUnitsTheyAdd() throws Exception {
        sql("INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO) VALUES ('202425', 76, 7601)",
                "INSERT INTO CXA.T_TBTIPISES (CD_TIPISE, DS_TIPISE) VALUES (7601, 'Isenção A'), (7602, 'Isenção B')",
                "INSERT INTO CSE.T_TBPERIODOLECTIVO (CD_LECTIVO, CD_DURACAO, CD_PERIODO) VALUES ('202425', 'S1', 'S1')",
                "INSERT INTO CSE.T_TURMAS_CURSO (CD_CURSO, CD_LECTIVO, TURMA_UNICA, DS_TURMA_UNICA) VALUES (76, '202425', 'TA', 'Turma A'), (76, '202425', 'TB', 'Turma B')",
                "INSERT INTO CXA.T_TBMOEDAS (CD_MOEDA, DS_SIGLA) VALUES (7601, 'EUR')",
                "INSERT INTO CSD.T_TBUNID_INVESTIGACAO (ID, DESCRICAO) VALUES (7601, 'UI A'), (7602, 'UI B')", "INSERT INTO CSD.T_TBTIPO_LIGACAO_UI (ID, DESCRICAO) VALUES (7601, 'Membro')");
        // The history row is identified by year, course and student, and these pairs go with every
        // grid call.
        String[] aluno = { "codeLetivo", "202425", "codeCurso", "76", "codeAluno", "7601" };
        // Exemptions 7601 and 7602 are added with different start dates. After the first listed
        // one is deleted, "Isenção B" is left.
        assertEquals("Isenção B", addTwoDeleteOne("historico", "isencoes", "{\"tableTipises.codeTipise\":\"7601\",\"dateInicio\":\"01-10-2024\"}",
                "{\"tableTipises.codeTipise\":\"7602\",\"dateInicio\":\"02-10-2024\"}", aluno).getJSONObject(0).get("tableTipises.descTipise"));
        // Shared start of each class-order record; each record completes it with the class and its
        // priority.
        String turma = "{\"histalun.id.codeLectivo\":\"202425\",\"histalun.id.codeCurso\":\"76\",\"histalun.id.codeAluno\":\"7601\",\"tablePeriodolectivo.id.codeLectivo\":\"202425\","
                + "\"tablePeriodolectivo.id.codeDuracao\":\"S1\",\"turmasCurso.id.codeCurso\":\"76\",\"turmasCurso.id.codeLectivo\":\"202425\",";
        // Class TA has priority 1 and TB priority 2. After the first listed one is deleted, "Turma
        // B" is left.
        assertEquals("Turma B", addTwoDeleteOne("historico", "ordemTurmasUnicas", turma + "\"turmasCurso.id.turmaUnica\":\"TA\",\"prioridade\":\"1\"}",
                turma + "\"turmasCurso.id.turmaUnica\":\"TB\",\"prioridade\":\"2\"}", aluno).getJSONObject(0).get("turmasCurso.descTurmaUnica"));
        // The two scholarship records are identical, so only the count of rows left, 1, is
        // checked.
        assertEquals(1, addTwoDeleteOne("historico", "outrasBolsas", "{\"tableMoedas.codeMoeda\":\"7601\"}", "{\"tableMoedas.codeMoeda\":\"7601\"}", aluno).length());
        // Research units 7601 and 7602 have the same link type. "UI B" is left.
        assertEquals("UI B", addTwoDeleteOne("historico", "unidadesInvestigacao", "{\"tableUnidInvestigacao.id\":\"7601\",\"tableTipoLigacaoUi.id\":\"7601\",\"dateInicio\":\"01-10-2024\"}",
                "{\"tableUnidInvestigacao.id\":\"7602\",\"tableTipoLigacaoUi.id\":\"7601\",\"dateInicio\":\"02-10-2024\"}", aluno).getJSONObject(0).get("tableUnidInvestigacao.descricao"));
        // Four grids with one row left in each give 4, summed by scalar subqueries over DUAL.
        assertEquals(4L, ((Number) query("SELECT (SELECT COUNT(*) FROM CSE.T_HIST_ISENCAO) + (SELECT COUNT(*) FROM CSE.T_HIST_TUNICA_ORD) + (SELECT COUNT(*) FROM CSE.T_HIST_BOLSAS)"
                + " + (SELECT COUNT(*) FROM CSE.T_UNID_INVESTIGA_ALUNO) FROM DUAL")).longValue());
    }

    /**
     * Runs two grids of the course dialog for course 77, additional plans and evaluation epochs,
     * through add, list and delete.
     */
    @Test
    void edicaoCursoGridsKeepTheAdditionalPlansAndEvaluationEpochsTheyAdd() throws Exception {
        sql("INSERT INTO CSE.T_PLANO_ADIC (ID, NM_PLANO) VALUES (7701, 'Minor A'), (7702, 'Minor B')",
                "INSERT INTO CSE.T_TBPERIODOLECTIVO (CD_LECTIVO, CD_DURACAO, CD_PERIODO) VALUES ('202526', 'S1', 'S1')",
                "INSERT INTO CSE.T_TBEPOAVA (CD_GRU_AVA, CD_AVALIA, DS_AVALIA) VALUES (77, 1, 'Normal'), (77, 2, 'Recurso')");
        // Additional plans 7701 and 7702 are linked to plan 1 and branch 0. "Minor B" is left.
        assertEquals("Minor B", addTwoDeleteOne("edicaocursodialogcursos", "assocRamosPlanAdicAjax", "{\"planoAdic.id\":\"7701\"}", "{\"planoAdic.id\":\"7702\"}",
                "codeCurso", "77", "codePlanoAjax", "1", "codeRamoAjax", "0").getJSONObject(0).get("planoAdic.namePlano"));
        // Shared start of each epoch record, ending at the key whose value (1 or 2) each record
        // supplies.
        String epoca = "{\"ramos.id.codePlano\":\"1\",\"ramos.id.codeRamo\":\"0\",\"tablePeriodolectivo.id.codeLectivo\":\"202526\",\"tablePeriodolectivo.id.codeDuracao\":\"S1\","
                + "\"tableEpoava.id.codeGruAva\":\"77\",\"tableEpoava.id.codeAvalia\":";
        // Epochs 1 (Normal) and 2 (Recurso) are added. "Recurso" is left.
        assertEquals("Recurso", addTwoDeleteOne("edicaocursodialogcursos", "avaCursoAjax", epoca + "\"1\"}", epoca + "\"2\"}", "codeCurso", "77")
                .getJSONObject(0).get("tableEpoava.descAvalia"));
        // One row left in each of the two tables gives 2.
        assertEquals(2L, ((Number) query("SELECT (SELECT COUNT(*) FROM CSE.T_ASSOC_RAMOS_PLAN_ADIC) + (SELECT COUNT(*) FROM CSE.T_AVACURSO) FROM DUAL")).longValue());
    }

    /**
     * Rank 7801 (Cabo) has class 78011 (Infantaria), and rank 7802 (Sargento) has Artilharia. The
     * three person-record stages must offer only the classes of the rank given as filter.
     */
    @Test
    void personRecordPickersOfferTheMilitaryClassesOfTheRank() throws Exception {
        sql("INSERT INTO ALRATRO.T_TBPOSTO_MILITAR (ID, DESCRICAO) VALUES (7801, 'Cabo'), (7802, 'Sargento')",
                "INSERT INTO ALRATRO.T_TBCLAARM_SERESP (ID, DESCRICAO, ID_POSTO_MILITAR) VALUES (78011, 'Infantaria', 7801), (78021, 'Artilharia', 7802)");
        for (String stage : new String[] {"edicaofichaalunodados", "edicaofichacandidatodados", "fichafuncionario"}) {
            // toString of the JSON answer is searched as text.
            String options = event(stage, null, "_event", "classesMilitares", "postoMilitarFilter", "7801").toString();
            assertTrue(options.contains("78011") && options.contains("Infantaria") && !options.contains("Artilharia"), stage + ": " + options);
        }
    }

    /**
     * Course 86 has plan 1 with A3ES code 77 and active flag 'S', and branch 0 with acronym TC and
     * 180 ECTS.
     */
    @Test
    void courseEditorPlanAndBranchFormsStoreWhatTheyPost() throws Exception {
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (86, 'Física')",
                "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, NM_PLANO, CD_ACTIVO, CODIGO_PROCESSO_A3ES) VALUES (86, 1, 'Plano', 'S', 77)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO, NM_RAMO, SIGLA_RAMO, ECTS_RAMO) VALUES (86, 1, 0, 'Tronco', 'TC', 180)");
        // a value that does not convert is refused as invalid and stores nothing
        assertEquals("{formplanocodigoprocessoa3es=[OTHER: invalid]}", run("edicaocurso", Map.of("globalcurso", "86", "_formsubmitname", "formPlano", "formPlano_id", "86:1",
                "formPlano_codigoProcessoA3es", "abc")).instance.getParameterErrors().toString());
        // The error map's key is the form name and field in lower case.
        assertEquals("{formramoectsramo=[OTHER: invalid]}", run("edicaocurso", Map.of("globalcurso", "86", "_formsubmitname", "formRamo", "formRamo_id", "86:1:0",
                "formRamo_ectsRamo", "abc")).instance.getParameterErrors().toString());
        // 257 is 77 + 180: the plan's code and the branch's ECTS are unchanged by the two refused
        // submissions.
        assertEquals(257L, ((Number) query("SELECT P.CODIGO_PROCESSO_A3ES + R.ECTS_RAMO FROM CSE.T_PLANOS P JOIN CSE.T_RAMOS R ON R.CD_CURSO = P.CD_CURSO WHERE P.CD_CURSO = 86")).longValue());
        // Posting only the plan name answers true.
        assertEquals(true, run("edicaocurso", Map.of("globalcurso", "86", "_formsubmitname", "formPlano", "formPlano_id", "86:1", "formPlano_namePlano", "Plano 2026")).result);
        assertEquals(true, run("edicaocurso", Map.of("globalcurso", "86", "_formsubmitname", "formRamo", "formRamo_id", "86:1:0", "formRamo_nameRamo", "Geral")).result);
        // The fields not posted keep their stored values: the plan stays active 'S' and the branch
        // keeps acronym TC.
        assertEquals("Plano 2026 S Geral TC", query("SELECT P.NM_PLANO || ' ' || P.CD_ACTIVO || ' ' || R.NM_RAMO || ' ' || R.SIGLA_RAMO FROM CSE.T_PLANOS P JOIN CSE.T_RAMOS R ON R.CD_CURSO = P.CD_CURSO WHERE P.CD_CURSO = 86"));
    }

    @Test
    void courseEditorUCDialogRefusesARegistrationRuleValueThatDoesNotConvert() throws Exception {
        // Registration rule 9011 for UC 901 starts with OBRIGATRASO 'N'.
        sql("INSERT INTO CSE.T_CFG_REG_INSC (ID, CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, OBRIGATRASO) VALUES (9011, 90, 1, 0, 901, 'N')");
        // A valid value answers true.
        assertEquals(true, run("edicaocursodialogucs", Map.of("_formsubmitname", "formCfgRegInsc", "formCfgRegInsc_id", "9011", "formCfgRegInsc_obrigatraso", "S")).result);
        // "abc" for the UC code does not convert and is refused.
        assertEquals("{formcfgreginsccodediscip=[OTHER: invalid]}", run("edicaocursodialogucs", Map.of("_formsubmitname", "formCfgRegInsc", "formCfgRegInsc_id", "9011",
                "formCfgRegInsc_codeDiscip", "abc")).instance.getParameterErrors().toString());
        // S from the first submission is stored, and UC 901 is untouched by the refused one.
        assertEquals("S 901", query("SELECT OBRIGATRASO || ' ' || CD_DISCIP FROM CSE.T_CFG_REG_INSC WHERE ID = 9011"));
    }

    /**
     * Stores a grant date, then submits one that does not convert and checks the stored date.
     */
    @Test
    void historicoGrantFormRefusesADateThatDoesNotConvertAndKeepsTheStoredOne() throws Exception {
        sql("INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO) VALUES ('202425', 77, 7701)");
        Map<String, Object> form = new HashMap<String, Object>(Map.of("codeLetivo", "202425", "codeCurso", "77", "codeAluno", "7701", "_formsubmitname", "bolsaEstudosForm",
                "bolsaEstudosForm_id", "202425:77:7701", "bolsaEstudosForm_dateMatric", "01-10-2024"));
        // A valid dd-MM-yyyy date answers true.
        assertEquals(true, run("historico", form).result);
        // Day 32 and month 13 make the date invalid.
        form.put("bolsaEstudosForm_dateMatric", "32-13-2024");
        assertEquals("{bolsaestudosformdatematric=[OTHER: invalid]}", run("historico", form).instance.getParameterErrors().toString());
        // The stored date is still the first one.
        assertEquals("01-10-2024", query("SELECT TO_CHAR(DT_MATRIC, 'DD-MM-YYYY') FROM CSE.T_HISTALUN WHERE CD_CURSO = 77 AND CD_ALUNO = 7701"));
    }

    /**
     * The contacts form's person fields go under the contatosFormindividuo_ prefix. The e-mail
     * must replace the person's stored one.
     */
    @Test
    void studentRecordsContactsFormStoresThePersonsFieldsUnderTheManagedRelationsNames() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, PROTEGIDO, EMAIL) VALUES (7041, 'Rui Sá', 'N', 'rui@antigo.pt')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, ID_ALUNO, PROTEGIDO) VALUES (84, 7041, 7041, 7041, 'N')");
        assertEquals(true, run("edicaofichaalunodados", Map.of("codeCurso", "84", "codeAluno", "7041", "_formsubmitname", "contatosForm",
                "contatosFormindividuo_email", "rui@novo.pt")).result);
        assertEquals("rui@novo.pt", query("SELECT EMAIL FROM ALRATRO.T_INDIVIDUO WHERE ID_INDIVIDUO = 7041"));
    }

    @Test
    void courseEditorOffersTheUCStructures() throws Exception {
        // Two UC structures are seeded, O and P.
        sql("INSERT INTO CSE.T_TBESTRUTURA_DISCIP (ESTRUTURA_DISCIP, DESCRICAO) VALUES ('O', 'Obrigatória'), ('P', 'Opcional')");
        String options = event("edicaocurso", null, "_event", "estruturaDisciplinaList").toString();
        // The options carry the description and the quoted code "P".
        assertTrue(options.contains("Obrigatória") && options.contains("\"P\""), options);
    }

    /**
     * Course 83 has active plan 1 with UC 8301 (curricular year 2) and inactive plan 2 with UC
     * 8302 (year 1), both in S1. The test lists the UCs, chooses a class for 8301 and creates it.
     */
    @Test
    void gestaoTurmasListsTheUCsOfTheActivePlanAndCreatesTheirClasses() throws Exception {
        String year = pt.bratevex.alratro.users.AbstractALRATROUser.getAnoLectivo(java.util.Calendar.getInstance()); // the stage's current year
        sql("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_ACTIVO) VALUES (83, 'Física', 'S')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO, CD_ACTIVO) VALUES (83, 1, 'S'), (83, 2, 'N')",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO, CD_ACTIVO) VALUES (83, 1, 0, 'S'), (83, 2, 0, 'S')", "INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (8301, 'Ótica'), (8302, 'Som')",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_DUR_INSCRICAO, CD_ACTIVA) VALUES (83, 1, 0, 8301, 'S1', 'S'), (83, 2, 0, 8302, 'S1', 'S')",
                "INSERT INTO CSE.T_PLANDISC_ATRIB (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_PESPECIAL, CD_ASCUR) VALUES (83, 1, 0, 8301, 0, 2), (83, 2, 0, 8302, 0, 1)");
        // One session serves every call, so the selection and the grid edit reach the process.
        DIFSession session = new DIFSession("cse-turmas");
        // Each call gets the period "year:S1" and the "c" association filter, plus the name/value
        // pairs given. BiFunction cannot throw checked exceptions, so a failure while rendering
        // the JSON is wrapped in IllegalStateException.
        java.util.function.BiFunction<pt.bratevex.dif.controller.objects.RESTAction, String[], Object> turmas = (action, values) -> {
            Map<String, Object> parameters = new HashMap<String, Object>(Map.of("filtroCriarTurmaCodePeriodo", year + ":S1", "filtroCriarTurmaAssociarCurso", "c"));
            for (int i = 0; i < values.length; i += 2)
                parameters.put(values[i], values[i + 1]);
            DIFRequest request = new DIFRequest("gestaoturmas", parameters);
            request.setRestAction(action);
            DIFContext context = new DIFContext(request, session);
            Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaoturmas"), context).result;
            try {
                return result instanceof ServerProcessResult ? result : ((pt.bratevex.dif.presentation.ajax.IJSONResponse) result).getJSON(context);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        // the inactive plan's UC is not listed; the active one's is, and all its UCs are chosen
        org.json.JSONArray inactive = ((org.json.JSONObject) turmas.apply(null, new String[] { "_event", "listaTurmasCriarUCs", "filtroCriarTurmaCursoPlanoRamo", "83:2:0" })).getJSONArray("records");
        // _selectAll marks every listed UC as chosen in the session.
        org.json.JSONArray active = ((org.json.JSONObject) turmas.apply(null, new String[] { "_event", "listaTurmasCriarUCs", "filtroCriarTurmaCursoPlanoRamo", "83:1:0", "_selectAll", "true" }))
                .getJSONArray("records");
        // The inactive plan lists 0 UCs; the active plan lists 1, UC 8301.
        assertEquals("0 1 8301", inactive.length() + " " + active.length() + " " + active.getJSONObject(0).get("codeDiscip"), active.toString());
        // The class grid is listed once in the session before it is edited.
        turmas.apply(null, new String[] { "_event", "listaTurmasCriar" });
        // The PUT gives UC 8301 class T1 with a maximum of 30.
        turmas.apply(pt.bratevex.dif.controller.objects.RESTAction.PUT, new String[] { "_event", "listaTurmasCriar", "records", "{\"id\":\"8301\",\"turma1\":\"T1\",\"maxAlunos1\":\"30\"}" });
        // The creation process runs for course 83, plan 1, branch 0.
        ServerProcessResult run = (ServerProcessResult) turmas.apply(null, new String[] { "_event", "serverProcessCriarTurmas", "filtroCriarTurmaCursoPlanoRamo", "83:1:0" });
        for (int wait = 0; wait < 100 && !run.isHasEnded() && !run.isHasFailed(); wait++)
            Thread.sleep(100);
        // The class row carries UC 8301, class T1, curricular year 2 taken from the plan, course
        // 83 and maximum 30.
        assertEquals("8301 T1 2 83 30", query("SELECT CD_DISCIP || ' ' || CD_TURMA || ' ' || CD_ASCUR || ' ' || CD_CURSO || ' ' || TO_CHAR(NR_MAX_ALU) FROM CSE.T_TURMA WHERE CD_LECTIVO = '" + year + "' AND CD_DISCIP IN (8301, 8302)"),
                run.getJSON(null).toString());
    }

    /**
     * The batch run names a selection list, listaAlunos, but the new session behind it has nothing
     * selected.
     */
    @Test
    void endOfCourseRunOnAnEmptyGridSelectionProcessesNoStudent() throws Exception {
        // A student of course 87 exists, so the empty outcome comes from the selection, not from
        // an empty table.
        sql("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO) VALUES (87, 8701)");
        ServerProcessResult run = fimCurso("_event", "processForm", "anoLetivo", "202425", "idSelectionList", "listaAlunos", "tipoMediaF", "true", "quantitativa", "true");
        // No "Total de alunos" item and no error: no student was processed.
        assertTrue(!run.getResultItems().containsKey("Total de alunos") && run.getErrorCount() == 0, run.getJSON(null).toString());
    }

    /**
     * The form gives no UC code. Student 8801 has a single enrolment in 202425 S1, so the grade 12
     * must land on that enrolment.
     */
    @Test
    void importarNotasWithoutAUCCodeSetsTheGradeOfTheStudentsOneEnrolmentInThePeriod() throws Exception {
        // The enrolment starts with no grade.
        sql("INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO) VALUES ('202425', 'S1', 8801, 88, 8801)");
        Map<String, Object> form = new HashMap<String, Object>(Map.of("_event", "importarNotasForm", "codeLetivo", "202425", "codeDuracao", "S1", "codeCurso", "A",
                "codeAluno", "B", "notaFinal", "C", "codeStatus", "D", "dtFinal", "E", "inicioNotasAlunos", "2"));
        form.put("notasFileUpload", sheet(new Object[] {88, 8801, 12, 3}));
        // an earlier run of the stage is answered until it ended, then this one starts (its UC shown blank)
        ServerProcessResult result = (ServerProcessResult) run("importarnotas", form).result;
        // The stage is called again every 100 ms, at most 100 times, until it answers the run
        // started for this form. That run is told apart by the blank UC among its parameters. The
        // sleep sits in the update clause, so it follows each call.
        for (int call = 0; call < 100 && !result.getParameters().containsValue(""); call++, Thread.sleep(100))
            result = (ServerProcessResult) run("importarnotas", form).result;
        // Then the run found is polled until it has ended or failed.
        for (int wait = 0; wait < 100 && !result.isHasEnded() && !result.isHasFailed(); wait++)
            Thread.sleep(100);
        run("importarnotas", form); // polled once more, as the page does, so a next run starts anew
        // TO_CHAR renders the stored grade as "12".
        assertEquals("12", String.valueOf(query("SELECT TO_CHAR(NR_NOT_FIN) FROM CSE.T_INSCRI WHERE CD_ALUNO = 8801")), result.getJSON(null).toString());
    }

    /**
     * Student 8901 already holds registry number '7'. The run is made without
     * atribuirRegistoNotaFinal.
     */
    @Test
    void endOfCourseRunWithoutTheRegisterOptionKeepsTheStoredRegistryNumber() throws Exception {
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (8901, 'Ema Sá')", "INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO) VALUES (89, 'Física')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO, NR_REG_NOT_FIN) VALUES (89, 8901, 8901, '7')", "INSERT INTO CSE.T_PLANOS (CD_CURSO, CD_PLANO) VALUES (89, 1)",
                "INSERT INTO CSE.T_RAMOS (CD_CURSO, CD_PLANO, CD_RAMO) VALUES (89, 1, 0)", "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO) VALUES ('202425', 89, 8901, 1, 0)",
                "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, NR_CRE_EUR) VALUES (89, 1, 0, 8901, 6)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_STATUS, NR_NOT_FIN, CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, DT_FIM_INS) VALUES "
                        + "('202425', 'S1', 8901, 89, 8901, 2, 14, 89, 1, 0, DATE '2025-02-01')");
        ServerProcessResult run = fimCurso("_event", "processForm", "anoLetivo", "202425", "idAluno", "89:8901", "tipoMediaF", "true", "quantitativa", "true", "arredondamento", "D");
        // The single approval gives an average of 14, and registry number 7 is kept.
        assertEquals("14 7", query("SELECT NR_NOT_FIN || ' ' || NR_REG_NOT_FIN FROM CSE.T_ALUNOS WHERE CD_ALUNO = 8901"), run.getJSON(null).toString());
    }

    /**
     * Posts the first correspondence of a new set (number 1) for UC 9101 of option group 91,
     * without giving a level.
     */
    @Test
    void optionGroupsFirstCorrespondenceInANewSetTakesLevelOne() throws Exception {
        Object answer = event("edicaogrupoopcaoucs", pt.bratevex.dif.controller.objects.RESTAction.POST, "_event", "grupoUCCorrespondenciasAjax", "codeGrupo", "91",
                "codeDisciplinaAjax", "9101", "records", "{\"id.numberConjunt\":\"1\"}");
        // The stored row takes level 1 and CORRESPONDE 'S'. The failure message shows the post's
        // answer.
        assertEquals("91 9101 1 1 S", query("SELECT CD_GRUPO || ' ' || CD_DISCIP || ' ' || NR_CONJUNT || ' ' || CD_NIVEL || ' ' || CORRESPONDE FROM CSE.T_OPCEQUIV WHERE CD_GRUPO = 91"), answer.toString());
    }
}
