/*
 * Runs the grade-entry stages end to end against a database the tests seed themselves. The class
 * setup boots the framework once, registers a teacher user, and inserts the shared rows through
 * plain JDBC. The teardown stops the job scheduler and deletes the same rows, plus those some
 * tests leave behind. Each test drives a stage through the run helpers, which take a session by
 * ID, log it in when it has no user, and call the dispatcher's runStage directly. The test then
 * checks the returned JSON, document or stage object, or queries the tables. Tests that need extra
 * rows insert them and remove them in a finally block, so later tests still see the setup's rows.
 */
package pt.bratevex.alratro.entities.lnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.lnd.lancamentonotas.LancarNotas;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.ValidarPauta;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 014's grade entry (lndnet, behind the licence check): the sheet's teacher, its statuses, the proof's QR link. */
class LancamentoNotasTest {

    /**
     * Must finish before any test, because every session, login and JDBC URL used below comes from
     * the initialized framework.
     */
    @BeforeAll
    static void start() throws Exception {
        // Starts the framework first, since the identity manager, session manager and Hibernate
        // database URL are all used by the steps that follow.
        DIFInitializer.initialize(true, true);
        // The user's cd_funcionario attribute, 9714, matches the config id, the sheet's launching
        // employee and the employee row inserted below; the proof-link and export tests depend on
        // that match.
        DIFUserImpl teacher = new DIFUserImpl("lnd9714", "Rui Sousa", "rui@escola.pt", "pw");
        teacher.setAttribute("cd_funcionario", "9714");
        IdentityManagerStaticImpl.getInstance().addUser(teacher);
        // The grade-entry config row is keyed by the same 9714 code, so later tests switch
        // settings such as final_pauta or doc_alt_datas with an update on this id.
        sql("insert into lnd.t_config_lnd (id, criar_pauta, existe_nt_min_imp, mostrar_tipo_aluno) values (9714, 'S', 'N', 'N')");
        // Student 4243 has grade 14 on both sheets 97141 and 97142, so queries that filter only by
        // student see two rows.
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97141, 4243, 14, 97, '209714', 'S9', 97141, 1, 1), (97142, 4243, 14, 97, '209714', 'S9', 97141, 1, 1)");
        // Student 4244 is enrolled in the evaluation but is on no sheet yet, which the
        // reopen-request test relies on to tell new students from those already on the sheet.
        sql("insert into cse.t_avaluno (cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, nia)"
                + " values (4243, 97, '209714', 'S9', 97141, 1, 1, '43'), (4244, 97, '209714', 'S9', 97141, 1, 1, '44')");
        // Student 4244 has no individual, so only 4243 can show a name in the students grid.
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (97, 4243, 97143), (97, 4244, null)");
        sql("insert into alratro.t_individuo (id_individuo, nome) values (97143, 'Ana Lopes'), (97147, 'Rui Sousa')");
        sql("insert into cse.t_cursos (cd_curso, nm_curso) values (97, 'Matemática')");
        sql("insert into cse.t_tbepoava (cd_gru_ava, cd_avalia, ds_avalia) values (1, 1, 'Normal')");
        // Sheet 97141 names 9714 as its launching employee and has no evaluation group; most
        // single-sheet tests use it.
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_situacao)"
                + " values (97141, 9714, '209714', 'S9', 97141, 97141)");
        // Sheet 97142 has no launching employee and no class, but does carry evaluation group 1
        // and evaluation 1; the reopen and no-class exam-date tests use it.
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao, cd_gru_ava, cd_avalia) values (97142, '209714', 'S9', 97141, 97141, 1, 1)");
        sql("insert into cse.t_tblectivo (cd_lectivo) values ('209714')");
        sql("insert into alratro.t_tbperiodos (cd_periodo, ds_periodo) values ('S9', 'Semestre 9')");
        sql("insert into cse.t_tbdiscip (cd_discip, ds_discip, modo_avaliacao) values (97141, 'Álgebra', 0)");
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (97141, 'Em lançamento')");
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (9714, 97147)");
        // Of the two epoch statuses, only the first has cd_publica 'S'; the status-filter test
        // expects only that one to appear.
        sql("insert into cse.t_tbstaepo (cd_sta_epo, ds_sta_epo, cd_publica) values (97141, 'Aprovado', 'S'), (97142, 'Interno', 'N')");
    }

    /**
     * Deletes in roughly the reverse of the setup's order; it also clears the Excel-settings,
     * qualitative-grade and evaluation-config rows that some tests insert without removing them.
     */
    @AfterAll
    static void stop() throws Exception {
        // Stops the scheduler before the rows go, so no recurring job keeps running against the
        // cleared tables after the class ends.
        DIFJobsManager.stopScheduler();
        sql("delete from lnd.t_config_lnd where id = 9714");
        sql("delete from lnd.t_def_importar_excel where cd_docente = 9714");
        sql("delete from lnd.t_alunos_pautas where cd_pauta in (97141, 97142)");
        sql("delete from cse.t_avaluno where cd_aluno in (4243, 4244)");
        sql("delete from cse.t_alunos where cd_aluno in (4243, 4244)");
        sql("delete from alratro.t_individuo where id_individuo in (97143, 97147)");
        sql("delete from cse.t_cursos where cd_curso = 97");
        sql("delete from cse.t_tbepoava where cd_gru_ava = 1 and cd_avalia = 1");
        sql("delete from lnd.t_pautas where cd_pauta in (97141, 97142)");
        sql("delete from cse.t_tblectivo where cd_lectivo = '209714'");
        sql("delete from alratro.t_tbperiodos where cd_periodo = 'S9'");
        sql("delete from cse.t_tbdiscip where cd_discip = 97141");
        sql("delete from lnd.t_tbsit_pauta where cd_situacao = 97141");
        sql("delete from csp.t_funcionarios where cd_funcionario = 9714");
        sql("delete from cse.t_tbstaepo where cd_sta_epo in (97141, 97142)");
        sql("delete from cse.t_tbqualita where cd_qualita in (97141, 97142)");
        sql("delete from lnd.t_cfg_epoca_inst where id_config = 9714");
        sql("delete from lnd.t_cfg_sta_indisp where id_config = 9714");
    }

    /**
     * Opens a new connection per statement, as user sa with an empty password on the Hibernate
     * URL. JDBC connections start in auto-commit mode, so each statement is committed before the
     * stage code reads the tables. Failures are thrown to the test.
     */
    static void sql(String statement) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            sql.execute(statement);
        }
    }

    /** Runs the stage's event for the signed-in teacher, as the dispatcher runs a request. */
    static StageRun run(String stageID, Map<String, Object> parameters) throws Exception {
        // The session ID joins the stage ID with the parameter map's text, so calls with different
        // parameters usually get separate sessions. Tests that must share session state use the
        // overload with an explicit ID.
        return run("lnd-" + stageID + parameters, stageID, parameters);
    }

    /**
     * Takes a session by ID, logs it in as the teacher, and dispatches one request, returning the
     * StageRun whose result and stage instance the tests inspect.
     */
    static StageRun run(String sessionID, String stageID, Map<String, Object> parameters) throws Exception {
        // The tests rely on getSession handing back a usable session for an ID they have not used
        // before.
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession(sessionID);
        // Logs in only when the session has no user, so repeated calls with one ID keep the same
        // login and session attributes. The Excel upload, batch and result calls rely on this.
        if (session.getUser() == null)
            SessionManagerImpl.getInstance().logIn(session.getSessionID(), "lnd9714", "pw");
        DIFRequest request = new DIFRequest(stageID, parameters);
        // Binds the session before dispatch so the stage sees the logged-in teacher and can read
        // or store session attributes.
        request.setSession(session);
        // Runs the registered stage directly with a context built from the request and session,
        // bypassing HTTP.
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), new DIFContext(request, session));
    }

    /**
     * The epoch-status combo lists only statuses whose cd_publica is 'S': 97141 'Aprovado' passes,
     * and 97142 with 'N' is left out.
     */
    @Test
    void statusFilterListsThePublicEpochStatusesOnly() throws Exception {
        StageRun run = run("lancarnotas", Map.of("_event", "statusEpocaFiltroOptions", "codePauta", "97141"));
        JSONArray records = ((JSONResponseDataSetComboBox<?>) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(1, records.length());
        assertEquals("Aprovado", records.getJSONObject(0).getString("description"));
        // The combo returns the status code as a string id.
        assertEquals("97141", records.getJSONObject(0).getString("id"));
    }

    /**
     * Qualitative grades come back in ascending order of their top grade, without the codes the
     * evaluation settings withhold.
     */
    @Test
    void qualitativeGradesListLeavesOutThoseTheEvaluationsSettingsWithhold() throws Exception {
        // Inserts three grades with top grades 15, 20 and 13. The teardown deletes them and the
        // two config rows below, because this test does not.
        sql("insert into cse.t_tbqualita (cd_qualita, ds_qualita, nota_max) values (97141, 'Bom', 15), (97142, 'Excelente', 20), (97143, 'Suficiente', 13)");
        sql("insert into lnd.t_cfg_epoca_inst (id_config, cd_epoca, cd_momento) values (9714, 1, 1)");
        // Withholds code 97142, so the expected list is 13 then 15, that is Suficiente then Bom,
        // with Excelente dropped.
        sql("insert into lnd.t_cfg_sta_indisp (id_config, notas_qualit) values (9714, '97142')");
        StageRun run = run("lancarnotas", Map.of("_event", "notasQualitativas", "codePauta", "97141"));
        // The filter keeps only the three inserted descriptions, so other qualitative rows in the
        // table cannot change the result.
        JSONArray records = ((JSONResponseDataSetComboBox<?>) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        // by their top grade
        assertEquals(List.of("Suficiente", "Bom"), records.toList().stream().map(r -> ((Map<?, ?>) r).get("description")).filter(d -> List.of("Bom", "Excelente", "Suficiente").contains(d)).toList());
    }

    /**
     * Only 4243 is on sheet 97141, so the grid returns a single record, named through the
     * student's individual.
     */
    @Test
    void studentsGridListsTheSheetsStudentsAndDadosPautaSavesTheRoom() throws Exception {
        StageRun run = run("lancarnotas", Map.of("_event", "alunosPauta", "codePauta", "97141"));
        JSONArray records = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
        assertEquals(1, records.length());
        // The record's keys are attribute paths, so the name is read from the nested
        // alunos.individuo.nome column.
        assertEquals("Ana Lopes", records.getJSONObject(0).getString("alunos.individuo.nome"), records.toString());
        // A form submission rather than an event saves the room. The change is read back through
        // the Pautas dataset, not through the stage.
        run("lancarnotas", Map.of("_formsubmitname", "dadosPauta", "codePauta", "97141", "sala", "B12"));
        assertEquals("B12", Pautas.getDataSetInstance().get("97141").getSala());
    }

    /**
     * Sends a grid edit as a PUT and expects the date typed with slashes to come back with dashes
     * and a midnight time.
     */
    @Test
    void studentsGridKeepsAndShowsAGradesDate() throws Exception {
        // The row id is the colon-joined key made from the fixture values of student 4243's row on
        // sheet 97141. The grid matches the edit to its row by this id.
        String id = "4243:1:97:97141:S9:1:209714:97141";
        // Uses a session of its own, logged in by hand, because the request needs a REST action
        // that the run helpers do not set.
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("lnd-data-nota");
        SessionManagerImpl.getInstance().logIn(session.getSessionID(), "lnd9714", "pw");
        DIFRequest request = new DIFRequest("lancarnotas", Map.of("_event", "alunosPauta", "codePauta", "97141", "records",
                new org.json.JSONObject().put("id", id).put("dateNota", "05/02/2024").toString()));
        request.setSession(session);
        // With PUT, the alunosPauta event saves the posted records instead of listing them.
        request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.PUT);
        StageRun put = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarnotas"), new DIFContext(request, session));
        // The response carries the outcome in its success flag, so the save is only confirmed once
        // that flag is true.
        assertTrue(((IJSONResponse) put.result).getJSON(put.instance.getContext()).getBoolean("success")); // the grid's answer runs the change
        StageRun run = run("lancarnotas", Map.of("_event", "alunosPauta", "codePauta", "97141"));
        assertEquals("05-02-2024 00:00:00", ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records").getJSONObject(0).get("dateNota"));
    }

    /**
     * With two decimal places allowed for the evaluation, a grade whose first decimal is zero
     * keeps both digits.
     */
    @Test
    void aGradeWithAZeroAmongItsDecimalsIsSaved() throws Exception {
        // Allows two decimals on evaluation 1/1; the finally block restores null because other
        // tests read this evaluation.
        sql("update cse.t_tbepoava set casas_decimais_nt_doc = 2 where cd_gru_ava = 1 and cd_avalia = 1");
        try {
            DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("lnd-nota-decimal");
            SessionManagerImpl.getInstance().logIn(session.getSessionID(), "lnd9714", "pw");
            DIFRequest request = new DIFRequest("lancarnotas", Map.of("_event", "alunosPauta", "codePauta", "97141", "records",
                    new org.json.JSONObject().put("id", "4243:1:97:97141:S9:1:209714:97141").put("numberNota", "14.05").toString()));
            request.setSession(session);
            request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.PUT);
            StageRun put = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarnotas"), new DIFContext(request, session));
            assertTrue(((IJSONResponse) put.result).getJSON(put.instance.getContext()).getBoolean("success"));
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    java.sql.ResultSet row = connection.createStatement().executeQuery("select nr_nota from lnd.t_alunos_pautas where cd_pauta = 97141")) {
                row.next();
                // compareTo ignores scale, so 14.05 stored as 14.050 still counts as equal. A
                // result of 0 means the digits survived.
                assertEquals(0, new java.math.BigDecimal("14.05").compareTo(row.getBigDecimal(1)));
            }
        } finally {
            // Restores the grade to 14 as well, because the export, PDF and grid tests read
            // student 4243's row on this sheet.
            sql("update cse.t_tbepoava set casas_decimais_nt_doc = null where cd_gru_ava = 1 and cd_avalia = 1");
            sql("update lnd.t_alunos_pautas set nr_nota = 14 where cd_pauta = 97141");
        }
    }

    /**
     * Reverting an import must clear the grade, the import flag and the employee on the sheet's
     * imported rows.
     */
    @Test
    void revertingTheExcelImportClearsTheImportedGrades() throws Exception {
        // Uses a separate sheet, 97143, so clearing grades cannot touch the shared sheet 97141.
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_situacao) values (97143, 9714, '209714', 'S9', 97141, 97141)");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, importado_excel, cd_funcionario)"
                + " values (97143, 4243, 15, 97, '209714', 'S9', 97141, 1, 1, 'S', 9714)");
        try {
            // The revert event answers Boolean.TRUE rather than a JSON response.
            assertEquals(Boolean.TRUE, run("lancarnotas", Map.of("_event", "revertImportarNotas", "codePauta", "97143")).result);
            try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                    java.sql.ResultSet row = connection.createStatement().executeQuery("select nr_nota, importado_excel, cd_funcionario from lnd.t_alunos_pautas where cd_pauta = 97143")) {
                row.next();
                // String.valueOf turns a SQL NULL, returned as Java null, into the text null, so
                // three nulls mean all three columns were cleared.
                assertEquals(List.of("null", "null", "null"), List.of(String.valueOf(row.getObject(1)), String.valueOf(row.getObject(2)), String.valueOf(row.getObject(3))));
            }
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97143");
            sql("delete from lnd.t_pautas where cd_pauta = 97143");
        }
    }

    /**
     * The reopen request stores its student list in the session attribute, not in the result.
     */
    @Test
    void reopenRequestOffersTheSheetsStudentsAndTheOthersOfItsEvaluation() throws Exception {
        StageRun run = run("efectuarpedidoreaberturapauta", Map.of("codePauta", "97142"));
        ListDataSet<GenericBeanAttributes> students = (ListDataSet<GenericBeanAttributes>) run.instance.getContext().getSession().getAttribute("listaAlunosPedidoReabertura");
        // Each ID joins the student's nia with a tag. 4244, enrolled but not on sheet 97142, comes
        // first as NOVOS, and 4243, already on the sheet, follows as ORIGINAIS.
        assertEquals(List.of("44:NOVOS", "43:ORIGINAIS"), students.query().asList().stream().map(s -> s.getAttributeAsString("ID")).toList());
    }

    /**
     * Both exports put the student header and number one under the other in template rows 17 and
     * 18. They differ in column and in whether a picture is embedded.
     */
    @Test
    void excelExportsListTheSheetsStudentsUnderTheTemplatesHeader() throws Exception {
        // Each pair is the event and the zero-based column of the student cell: 3 for the plain
        // export and 4 for the photo export.
        for (String[] export : new String[][] { { "exportExcel", "3" }, { "exportFotograficaExcel", "4" } }) {
            ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
            ((pt.bratevex.dif.presentation.documents.IDocumentResponse) run("lancarnotas", Map.of("_event", export[0], "codePauta", "97141")).result).writeData(xlsx);
            // Reads the written workbook back with POI and checks its first sheet.
            Sheet sheet = org.apache.poi.ss.usermodel.WorkbookFactory.create(new java.io.ByteArrayInputStream(xlsx.toByteArray())).getSheetAt(0);
            int aluno = Integer.parseInt(export[1]);
            // Joins the header cell and the cell below it, so the expected text is the header
            // followed by student number 4243.
            assertEquals("Aluno 4243", sheet.getRow(17).getCell(aluno).getStringCellValue() + " " + sheet.getRow(18).getCell(aluno).getStringCellValue());
            // Only the photo export embeds a picture, the placeholder for the missing photo, so
            // its picture list must be non-empty and the plain one empty.
            assertEquals(export[0].equals("exportFotograficaExcel"), !sheet.getWorkbook().getAllPictures().isEmpty()); // the placeholder photo
        }
    }

    /**
     * The proof link's data is a Base64 query string naming the sheet and an employee, and
     * validation passes only for the sheet's launching employee.
     */
    @Test
    void proofLinkValidatesTheSheetsTeacherOnly() throws Exception {
        // 9714 is sheet 97141's cd_func_lanca, so validation holds.
        String own = Base64.getEncoder().encodeToString("codePauta=97141&codeFuncionario=9714".getBytes());
        assertTrue(((ValidarPauta) run("validarpauta", Map.of("data", own)).instance.getStageObject()).getValidaFuncionario());
        // 9715 is not the sheet's employee, so the same sheet fails validation.
        String other = Base64.getEncoder().encodeToString("codePauta=97141&codeFuncionario=9715".getBytes());
        assertFalse(((ValidarPauta) run("validarpauta", Map.of("data", other)).instance.getStageObject()).getValidaFuncionario());
    }

    /**
     * Saving the settings twice for one teacher keeps a single row, holding the last values.
     */
    @Test
    void theExcelImportSettingsAreKeptInTheDatabase() throws Exception {
        // Each save runs in its own session, lnd-defE then lnd-defD, and must answer true.
        for (String coluna : new String[] {"E", "D"})
            assertEquals(true, run("lnd-def" + coluna, "lancarnotas", Map.of("_event", "gravaDefinicoesImportarExcel", "codePauta", "97141",
                    "configuracao", "A", "linhaInicio", "3", "colunaNota", coluna)).result);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet row = connection.createStatement().executeQuery("SELECT COLUNA_NOTA, LINHA_INICIO FROM LND.T_DEF_IMPORTAR_EXCEL WHERE CD_DOCENTE = 9714")) {
            // Exactly one row must exist, so the second save replaced the first instead of adding
            // another.
            assertTrue(row.next());
            assertEquals("3 2", row.getLong(1) + " " + row.getLong(2)); // column D, line 3, as the import reads them
            assertFalse(row.next());
        }
    }

    /**
     * Builds a workbook in memory, uploads it, runs the import batch and checks both the report
     * and the saved grade.
     */
    @Test
    void excelImportSavesTheGradeOfTheSheetsStudentAndReportsAnUnknownOne() throws Exception {
        DocumentRepositoryEntry excel = new DocumentRepositoryEntry();
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            int[][] rows = { { 97, 4243, 17 }, { 97, 4299, 12 } }; // course, student, grade from line 2; 4299 is not on the sheet
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < 3; c++)
                    row.createCell(c).setCellValue(rows[r][c]);
            }
            book.write(out);
            // The workbook's bytes go into a repository entry, which the upload form receives as
            // its docEntry parameter.
            excel.setBytes(out.toByteArray());
        }
        // All three import calls share the session lnd-excel, because the batch and the result
        // read what the upload left there.
        run("lnd-excel", "lancarnotas", Map.of("_formsubmitname", "documentUpload", "codePauta", "97141", "docEntry", excel,
                "configuracao", "A", "linhaInicio", "2", "colunaCurso", "A", "colunaAluno", "B", "colunaNota", "C"));
        // The batch answer is a process object that keeps running after the call returns. The loop
        // polls it every 50 ms until it ends or fails.
        ServerProcessResult process = (ServerProcessResult) run("lnd-excel", "lancarnotas", Map.of("_event", "batchProcessImportacaoExcel")).result;
        while (!process.isHasEnded() && !process.isHasFailed())
            Thread.sleep(50);
        // The result text names both rows, the one saved and the unknown student 4299.
        String result = (String) run("lnd-excel", "lancarnotas", Map.of("_event", "resultadoImportacao", "codePauta", "97141")).result;
        assertTrue(result.contains("4299") && result.contains("4243"), result);
        // Student 4243's grade on sheet 97141 is now 17, the value in the workbook's first row.
        assertEquals(17, AlunosPautas.getDataSetInstance().query().equals(AlunosPautas.FK().pautas().CODEPAUTA(), "97141").singleValue().getNumberNota().intValue());
    }

    /**
     * The mean must use only the origin evaluations defined for the sheet's class, each weighted
     * by its percentage.
     */
    @Test
    void calcularMediaStoresTheWeightedAverageOfTheClasssOriginEvaluations() throws Exception {
        // Sheet 97144 belongs to class T1 and starts with no grade for student 4243.
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_turma, cd_situacao, cd_gru_ava, cd_avalia)"
                + " values (97144, 9714, '209714', 'S9', 97141, 'T1', 97141, 1, 1)");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97144, 4243, 97, '209714', 'S9', 97141, 1, 1)");
        // T1 weighs evaluation 2 at 40 and evaluation 3 at 60. The T2 row, weighing evaluation 4
        // at 100, must be ignored.
        sql("insert into cse.t_turma_media (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, cd_gru_ava_ori, cd_avalia_ori, nr_pondera, conjunto)"
                + " values ('209714', 'S9', 97141, 'T1', 1, 1, 1, 2, 40, 1), ('209714', 'S9', 97141, 'T1', 1, 1, 1, 3, 60, 1), ('209714', 'S9', 97141, 'T2', 1, 1, 1, 4, 100, 1)");
        // The student has 12 in evaluation 2, 15 in evaluation 3 and 3 in evaluation 4. If T2's
        // row were used, evaluation 4's 3 would enter the mean.
        sql("insert into cse.t_avaluno (cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia, nr_avalia)"
                + " values (4243, 97, '209714', 'S9', 97141, 1, 2, 12), (4243, 97, '209714', 'S9', 97141, 1, 3, 15), (4243, 97, '209714', 'S9', 97141, 1, 4, 3)");
        try {
            // The event takes the sheet and the row id, and answers a JSON string.
            String result = (String) run("lancarnotas", Map.of("_event", "calcularMedia", "codePauta", "97144", "alunosPautaId", "4243:1:97:97141:S9:1:209714:97144")).result;
            JSONObject media = new JSONObject(result);
            // 12 × 0.4 + 15 × 0.6 = 4.8 + 9 = 13.8, shown as 14, with result C and two epochs, one
            // for each T1 origin.
            assertEquals("C 14 2", media.getString("Resultado") + " " + media.getString("Media") + " " + media.getJSONArray("Epocas").length(), result); // 12 x 40% + 15 x 60%
            AlunosPautas row = AlunosPautas.getDataSetInstance().query().equals(AlunosPautas.FK().pautas().CODEPAUTA(), "97144").singleValue();
            // The stored grade reads 14 even through intValue, so 13.8 was rounded up before
            // saving, and the entry method is recorded as C.
            assertEquals("14 C", row.getNumberNota().intValue() + " " + row.getMetodoLancamento());
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97144");
            sql("delete from lnd.t_pautas where cd_pauta = 97144");
            sql("delete from cse.t_turma_media where cd_lectivo = '209714'");
            sql("delete from cse.t_avaluno where cd_aluno = 4243 and cd_avalia in (2, 3, 4)");
        }
    }

    /**
     * A sheet with no class takes the latest exam date of its evaluation's classes, and limits the
     * viewing window to what every class allows.
     */
    @Test
    void aSheetOfNoClassShowsTheLatestExamDateAndTheViewingRulesOfItsClasses() throws Exception {
        // Start and end hours are minutes: 540 and 600 start at 9:00 and 10:00, and 720 and 780
        // end at 12:00 and 13:00.
        sql("insert into cse.t_avaturma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, dt_exame, data_consulta, hora_inicio_consulta, hora_final_consulta)"
                + " values ('209714', 'S9', 97141, 'T1', 1, 1, DATE '2024-06-10', DATE '2024-06-20', 540, 720), ('209714', 'S9', 97141, 'T2', 1, 1, DATE '2024-06-12', DATE '2024-06-25', 600, 780)");
        try {
            // The event only serves to load the sheet; the checks read the stage object's
            // properties.
            LancarNotas stage = (LancarNotas) run("lancarnotas", Map.of("_event", "statusEpocaFiltroOptions", "codePauta", "97142")).instance.getStageObject();
            // T2's exam date is the later of the two, so it wins.
            assertEquals("2024-06-12 00:00:00.0", stage.getDataExame());
            // The date range runs from the latest exam date to the earliest viewing date, and the
            // hours from the latest start, 600, to the earliest end, 720.
            assertEquals("A data da consulta da prova tem de estar entre 12-06-2024 - 20-06-2024 A hora da consulta da prova tem de estar entre 10:00 - 12:00",
                    stage.getMessageRegrasPreenchimentoConsultaProva());
        } finally {
            sql("delete from cse.t_avaturma where cd_lectivo = '209714'");
        }
    }

    /**
     * A sheet of class T1 takes T1's exam date even though T2's is later.
     */
    @Test
    void aSheetOfAClassShowsItsClasssExamDate() throws Exception {
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_turma, cd_situacao, cd_gru_ava, cd_avalia)"
                + " values (97146, 9714, '209714', 'S9', 97141, 'T1', 97141, 1, 1)");
        sql("insert into cse.t_avaturma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_gru_ava, cd_avalia, dt_exame)"
                + " values ('209714', 'S9', 97141, 'T1', 1, 1, DATE '2024-06-10'), ('209714', 'S9', 97141, 'T2', 1, 1, DATE '2024-06-12')");
        try {
            LancarNotas stage = (LancarNotas) run("lancarnotas", Map.of("_event", "statusEpocaFiltroOptions", "codePauta", "97146")).instance.getStageObject();
            // The value is checked in the default date-string form, unlike the timestamp form of
            // the no-class case.
            assertTrue(stage.getDataExame().contains("Jun 10 00:00:00"), stage.getDataExame()); // T1's, not T2's
        } finally {
            sql("delete from cse.t_avaturma where cd_lectivo = '209714'");
            sql("delete from lnd.t_pautas where cd_pauta = 97146");
        }
    }

    /**
     * The PDF shows the integer grade 10 right after the student number, without added decimals.
     */
    @Test
    void thePrintedSheetShowsAGradeAsTyped() throws Exception {
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_situacao) values (97147, 9714, '209714', 'S9', 97141, 97141)");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97147, 4243, 10, 97, '209714', 'S9', 97141, 1, 1)");
        try {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            ((pt.bratevex.dif.presentation.documents.IDocumentResponse) run("lancarnotas", Map.of("_event", "exportPDF", "codePauta", "97147")).result).writeData(pdf);
            // Extracts the first page's text with the PDF library's parser so the test can search
            // it.
            String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(new com.lowagie.text.pdf.PdfReader(pdf.toByteArray())).getTextFromPage(1);
            assertTrue(text.contains("4243 10"), text);
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97147");
            sql("delete from lnd.t_pautas where cd_pauta = 97147");
        }
    }

    /**
     * The security code of a printed sheet matches only while its grades stay as printed.
     */
    @Test
    void aPrintedSheetsCodeStopsMatchingOnceAGradeChanges() throws Exception {
        // The sheet carries a document id, 97145, which is passed to the check together with the
        // code.
        sql("insert into lnd.t_pautas (cd_pauta, cd_func_lanca, cd_lectivo, cd_periodo, cd_discip, cd_situacao, id_documento) values (97145, 9714, '209714', 'S9', 97141, 97141, '97145')");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97145, 4243, 14, 97, '209714', 'S9', 97141, 1, 1), (97145, 4244, 11, 97, '209714', 'S9', 97141, 1, 1)");
        try {
            // Loading the sheet makes the stage compute its security code from the current grades.
            String printed = ((LancarNotas) run("lancarnotas", Map.of("_event", "statusEpocaFiltroOptions", "codePauta", "97145")).instance.getStageObject()).getCodigoSeguranca();
            // The rules come from the flow manager in the IoC registry, for the instance the
            // initializer returns.
            LNDRules rules = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class).getFlowInstance(LNDFlow.class,
                    DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null)).getPautasRules();
            // The check answers true while the sheet still matches the printed code.
            assertTrue(rules.hasPautaChanged(97145L, 9714L, printed, "97145"), printed); // true: the sheet is as printed
            sql("update lnd.t_alunos_pautas set nr_nota = 15 where cd_pauta = 97145 and cd_aluno = 4244");
            // After 4244's grade goes from 11 to 15, the same code no longer matches and the check
            // answers false.
            assertFalse(rules.hasPautaChanged(97145L, 9714L, printed, "97145"));
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97145");
            sql("delete from lnd.t_pautas where cd_pauta = 97145");
        }
    }

    /** Types a grade for the sheet's row of the student (listed by the grid, as the screen shows it), as the grid saves an edit. */
    static void grade(Long pauta, String aluno, String nota) throws Exception {
        // Lists the sheet's rows in the shared session lnd-flow so the edit can use the row id the
        // grid shows.
        StageRun list = run("lnd-flow", "lancarnotas", Map.of("_event", "alunosPauta", "codePauta", pauta.toString()));
        JSONArray records = ((IJSONResponse) list.result).getJSON(list.instance.getContext()).getJSONArray("records");
        // Finds the record whose id.codeAluno matches the student. If there is none, it fails with
        // the records listed.
        String id = records.toList().stream().map(r -> (Map<?, ?>) r).filter(r -> aluno.equals(String.valueOf(r.get("id.codeAluno"))))
                .findFirst().orElseThrow(() -> new AssertionError(records.toString())).get("id").toString();
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("lnd-flow");
        DIFRequest request = new DIFRequest("lancarnotas", Map.of("_event", "alunosPauta", "codePauta", pauta.toString(), "records",
                new org.json.JSONObject().put("id", id).put("numberNota", nota).toString()));
        request.setSession(session);
        // PUT makes the event save the posted records instead of listing them.
        request.setRestAction(pt.bratevex.dif.controller.objects.RESTAction.PUT);
        StageRun put = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarnotas"), new DIFContext(request, session));
        assertTrue(((IJSONResponse) put.result).getJSON(put.instance.getContext()).getBoolean("success"));
    }

    /**
     * Returns the first column of every row, joined by single spaces. No rows give an empty
     * string, and a SQL NULL gives the text null.
     */
    static String query(String select) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet rows = connection.createStatement().executeQuery(select)) {
            List<String> values = new java.util.ArrayList<String>();
            while (rows.next())
                values.add(rows.getString(1));
            return String.join(" ", values);
        }
    }

    /**
     * A sheet made from the screen is refused while a student lacks a grade. Once all are graded,
     * launching exports the grades and sets status 4.
     */
    @Test
    void aSheetMadeFromTheScreenIsLaunchedOnceAllItsStudentsAreGradedAndExportedToTheirEvaluations() throws Exception {
        // final_pauta 'S' changes the launch; the finally block resets it to null.
        sql("update lnd.t_config_lnd set final_pauta = 'S' where id = 9714");
        // Adds the sheet statuses the launch moves through, codes 1, 2, 4 and 5.
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (1, 'Em lançamento'), (2, 'Lançada'), (4, 'Exportada'), (5, 'Finalizada')");
        sql("insert into cse.t_tbdiscip (cd_discip, ds_discip, modo_avaliacao) values (97145, 'Análise', 0)");
        // Registers the teacher for discipline 97145 in the year, so the screen can create a sheet
        // for it.
        sql("insert into csd.t_reg_docente (cd_lectivo, cd_discip, cd_docente) values ('209714', 97145, 9714)");
        sql("insert into cse.t_avaluno (cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (4245, 97, '209714', 'S9', 97145, 1, 1), (4246, 97, '209714', 'S9', 97145, 1, 1)");
        sql("insert into cse.t_alunos (cd_curso, cd_aluno, id_individuo) values (97, 4245, 97145), (97, 4246, 97146)");
        sql("insert into alratro.t_individuo (id_individuo, nome) values (97145, 'Bruno Dias'), (97146, 'Carla Reis')");
        try {
            // Without a codePauta, these parameters make the stage create a sheet. Its new code is
            // read from the stage's public field.
            Long pauta = ((pt.bratevex.alratro.entities.lnd.lancamentonotas.LancarNotas) run("lnd-flow", "lancarnotas", Map.of("codeLectivo", "209714",
                    "codePeriodo", "S9", "codeEpoca", "1", "codeMomento", "1", "codeDisciplina", "97145")).instance.getStageObject()).codePauta;
            // Only 4245 gets a grade at this point.
            grade(pauta, "4245", "14");
            Map<?, ?> erros = (Map<?, ?>) run("lnd-flow", "lancarnotas", Map.of("_event", "validarDadosPauta", "codePauta", pauta.toString())).result;
            // Validation errors are keyed by course and student, so only 97:4246, still ungraded,
            // is listed.
            assertEquals(List.of("97:4246"), List.copyOf(erros.keySet()), erros.toString());
            run("lnd-flow", "lancarnotas", Map.of("codePauta", pauta.toString(), "pautaAction", "LANCAR_PAUTA"));
            // The launch was refused, so the status stays 1.
            assertEquals("1", query("select cd_situacao from lnd.t_pautas where cd_pauta = " + pauta)); // refused
            grade(pauta, "4246", "9");
            run("lnd-flow", "lancarnotas", Map.of("codePauta", pauta.toString(), "pautaAction", "LANCAR_PAUTA"));
            // After both grades, the launch sets status 4 and records 9714 as the exporting
            // employee.
            assertEquals("4 9714", query("select cd_situacao || ' ' || cd_func_export from lnd.t_pautas where cd_pauta = " + pauta));
            // The grades were copied to the students' evaluations; ordering by student gives 14
            // for 4245, then 9 for 4246.
            assertEquals("14 9", query("select nr_avalia from cse.t_avaluno where cd_discip = 97145 order by cd_aluno"));
            // Both sheet rows are flagged as exported.
            assertEquals("S S", query("select exportado from lnd.t_alunos_pautas where cd_pauta = " + pauta));
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_discip = 97145");
            sql("delete from lnd.t_pautas where cd_discip = 97145");
            sql("delete from lnd.t_tbsit_pauta where cd_situacao in (1, 2, 4, 5)");
            sql("delete from cse.t_tbdiscip where cd_discip = 97145");
            sql("delete from csd.t_reg_docente where cd_discip = 97145");
            sql("delete from cse.t_avaluno where cd_discip = 97145");
            sql("delete from cse.t_alunos where cd_aluno in (4245, 4246)");
            sql("delete from alratro.t_individuo where id_individuo in (97145, 97146)");
            sql("update lnd.t_config_lnd set final_pauta = null where id = 9714");
        }
    }

    /**
     * A class teacher's partial launch on a sheet with no class exports only the students enrolled
     * in that teacher's class and leaves the sheet in status 1.
     */
    @Test
    void aTeacherOfOneClassLaunchesHisStudentsOfASheetOfNoClass() throws Exception {
        // A second teacher, employee 9716, reuses individual 97147.
        DIFUserImpl doc2 = new DIFUserImpl("lnd9716", "Eva Matos", "eva@escola.pt", "pw");
        doc2.setAttribute("cd_funcionario", "9716");
        IdentityManagerStaticImpl.getInstance().addUser(doc2);
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (1, 'Em lançamento')");
        sql("insert into csp.t_funcionarios (cd_funcionario, id_individuo) values (9716, 97147)");
        // Teacher 9716 teaches class T4 of the discipline.
        sql("insert into csd.t_doc_turma (cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente) values ('209714', 'S9', 97141, 'T4', 9716)");
        // Student 4243 is enrolled in T4 and student 4244 in T1, so only 4243 belongs to the
        // teacher.
        sql("insert into cse.t_inscri (cd_lectivo, cd_duracao, cd_curso, cd_aluno, cd_discip, cd_turma_t) values ('209714', 'S9', 97, 4243, 97141, 'T4'), ('209714', 'S9', 97, 4244, 97141, 'T1')");
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao, cd_gru_ava, cd_avalia) values (97148, '209714', 'S9', 97141, 1, 1, 1)");
        // Student 4244 has no grade, so the sheet as a whole cannot be launched.
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, nr_nota, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia)"
                + " values (97148, 4243, 12, 97, '209714', 'S9', 97141, 1, 1), (97148, 4244, null, 97, '209714', 'S9', 97141, 1, 1)");
        try {
            DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("lnd-doc2");
            SessionManagerImpl.getInstance().logIn(session.getSessionID(), "lnd9716", "pw");
            // alunosParcial 'S' asks for a launch of only the teacher's students.
            DIFRequest request = new DIFRequest("lancarnotas", Map.of("codePauta", "97148", "pautaAction", "LANCAR_PAUTA", "alunosParcial", "S"));
            request.setSession(session);
            StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarnotas"), new DIFContext(request, session));
            // Only 4243 is exported, and it is stamped with the launching teacher's employee code,
            // 9716.
            assertEquals("4243", query("select cd_aluno from lnd.t_alunos_pautas where cd_pauta = 97148 and exportado = 'S' and cd_funcionario = 9716"));
            // The sheet stays in status 1 because 4244 was not launched.
            assertEquals("1", query("select cd_situacao from lnd.t_pautas where cd_pauta = 97148"));
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97148");
            sql("delete from lnd.t_pautas where cd_pauta = 97148");
            sql("delete from cse.t_inscri where cd_lectivo = '209714'");
            sql("delete from csd.t_doc_turma where cd_lectivo = '209714'");
            sql("delete from csp.t_funcionarios where cd_funcionario = 9716");
            sql("delete from lnd.t_tbsit_pauta where cd_situacao = 1");
        }
    }

    /**
     * With doc_alt_datas 'S', processing stores the launch date the teacher typed, and the screen
     * then offers that date as the default.
     */
    @Test
    void processingTheSheetStoresTheLaunchDateTheTeacherChoseAndOffersItAfter() throws Exception {
        sql("update lnd.t_config_lnd set doc_alt_datas = 'S' where id = 9714");
        sql("insert into lnd.t_tbsit_pauta (cd_situacao, ds_situacao) values (1, 'Em lançamento')");
        sql("insert into csd.t_reg_docente (cd_lectivo, cd_discip, cd_docente) values ('209714', 97141, 9714)");
        sql("insert into lnd.t_pautas (cd_pauta, cd_lectivo, cd_periodo, cd_discip, cd_situacao, cd_gru_ava, cd_avalia) values (97144, '209714', 'S9', 97141, 1, 1, 1)");
        sql("insert into lnd.t_alunos_pautas (cd_pauta, cd_aluno, cd_curso, cd_lectivo, cd_duracao, cd_discip, cd_gru_ava, cd_avalia) values (97144, 4243, 97, '209714', 'S9', 97141, 1, 1)");
        try {
            // The date is sent as day-month-year with dashes and stored as a timestamp at
            // midnight.
            run("lnd-data", "lancarnotas", Map.of("codePauta", "97144", "pautaAction", "PROCESSAR_PAUTA", "dataLancamento", "05-02-2024"));
            assertEquals("2024-02-05 00:00:00", query("select dt_lanc_notas from lnd.t_pautas where cd_pauta = 97144"));
            // Reloading the sheet in the same session, lnd-data, offers the stored date back in
            // the form the teacher typed it.
            StageRun run = run("lnd-data", "lancarnotas", Map.of("codePauta", "97144"));
            assertEquals("05-02-2024", ((pt.bratevex.alratro.entities.lnd.lancamentonotas.LancarNotas) run.instance.getStageObject()).getDataLancamentoPorDefeito());
        } finally {
            sql("delete from lnd.t_alunos_pautas where cd_pauta = 97144");
            sql("delete from lnd.t_pautas where cd_pauta = 97144");
            // Removes every registration for discipline 97141, including any the setup did not
            // insert.
            sql("delete from csd.t_reg_docente where cd_discip = 97141");
            sql("delete from lnd.t_tbsit_pauta where cd_situacao = 1");
            sql("update lnd.t_config_lnd set doc_alt_datas = null where id = 9714");
        }
    }
}
