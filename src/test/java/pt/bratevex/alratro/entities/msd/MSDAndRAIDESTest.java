/*
 * Integration tests that start the framework before each test, stop its job scheduler after, and
 * drive registered stages by their ID through the dispatcher with a hand-built request, session
 * and REST action. Data is seeded through the entities' dataset API or through plain JDBC on the
 * database URL the Hibernate utility gives. Results are read back as JSON records, document
 * responses or stored rows. The shared settings record comes from config(), and tests that need
 * state across several calls pass one session to each call. Where the effect of a call appears
 * later, the test polls up to 100 times at 50 ms, about five seconds.
 */
package pt.bratevex.alratro.entities.msd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipInputStream;

import javax.sql.rowset.serial.SerialBlob;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.raides.processos.RAIDES0;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TableEstCivil;
import pt.bratevex.alratro.model.data.cse.ActCurrAlu;
import pt.bratevex.alratro.model.data.cse.ActCurrAluId;
import pt.bratevex.alratro.model.data.cse.ActExtraAlu;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.raides.CodigosRaides;
import pt.bratevex.alratro.model.data.raides.CodigosRaidesId;
import pt.bratevex.alratro.model.data.raides.ConfigRaides;
import pt.bratevex.alratro.model.data.raides.Raides0;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.data.raides.Mapeamentos;
import pt.bratevex.alratro.model.data.raides.MatrizCesRamos;
import pt.bratevex.alratro.model.data.raides.MapeamentosId;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.alratro.entities.msd.aluno.ListaAlunosMSD;

/** 019's diploma supplement (msd) and statistics export (raides) stages, run behind the licence check. */
class MSDAndRAIDESTest {

    /**
     * Runs before every test so the stage registry and the database that run(), sql() and column()
     * use are initialized.
     */
    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    /**
     * Stopping the scheduler after each test ends the jobs it started, so they cannot run on into
     * the next test's data.
     */
    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Gives every call a new session named after the stage, for example "msd-raides-raides0", so
     * nothing is kept in a session between calls; tests that need that use the overload below.
     */
    private static Object run(String stageID, Map<String, Object> parameters) throws Exception {
        return run(stageID, parameters, new DIFSession("msd-raides-" + stageID));
    }

    /**
     * Looks the stage up by ID, wraps the parameters in a request bound to the given session, runs
     * it through the dispatcher and returns its result. The parameters are copied into a
     * LinkedHashMap, so the request gets a modifiable map of its own even when the caller passes
     * an immutable Map.of.
     */
    private static Object run(String stageID, Map<String, Object> parameters, DIFSession session) throws Exception {
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        DIFRequest request = new DIFRequest(stageID, new LinkedHashMap<String, Object>(parameters));
        request.setSession(session);
        // The "_method" parameter picks the REST action and defaults to GET; a name that
        // RESTAction lacks makes valueOf throw IllegalArgumentException. The key also stays among
        // the request parameters.
        request.setRestAction(RESTAction.valueOf((String) parameters.getOrDefault("_method", "GET")));
        DIFContext context = new DIFContext(request, session);
        Object result = StageDispatcherServlet.runStage(stage, context).result;
        // JSON responses are rendered with the same context, so callers can cast to JSONObject;
        // any other result, such as a map, a document response or a form's error object, is
        // returned as is.
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context) : result;
    }

    /**
     * Opens a single connection for all the statements and runs them in the given order; the first
     * one that throws stops the rest, and the connection is still closed.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            for (String statement : statements)
                sql.createStatement().execute(statement);
        }
    }

    /** The values of a query's first column, joined by spaces. */
    private static String column(String query) throws Exception {
        // A query with no rows gives "", and an SQL NULL is appended as "null" because getString
        // returns null. Two rows with Coro and Teatro give "Coro Teatro".
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                java.sql.ResultSet rows = sql.createStatement().executeQuery(query)) {
            StringBuilder values = new StringBuilder();
            while (rows.next())
                values.append(values.length() > 0 ? " " : "").append(rows.getString(1));
            return values.toString();
        }
    }

    private static ConfigRaides config() throws Exception { // the one export setting record the tests share
        ConfigRaides config = ALRATROConfigs.getConfigRaides();
        // Returns the record ALRATROConfigs already gives, or inserts one with ID 1 and returns
        // that; the tests then change it through setters and update().
        return config != null ? config : ConfigRaides.getDataSetInstance().insert(new ConfigRaides(1L));
    }

    /**
     * The individual and the course are inserted only when absent, so several students can share
     * them. The student row is inserted on every call, so each (course, student) pair is used once
     * across the tests.
     */
    private static void aluno(long curso, long aluno) throws Exception {
        if (Individuo.getDataSetInstance().get("9701") == null)
            Individuo.getDataSetInstance().insert(new Individuo(9701L).setNome("Rita"));
        if (Cursos.getDataSetInstance().get(String.valueOf(curso)) == null)
            Cursos.getDataSetInstance().insert(new Cursos(curso));
        // The individual and the course are referenced by new objects that carry only their IDs.
        Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(curso, aluno)).setIndividuo(new Individuo(9701L)).setCursos(new Cursos(curso)));
    }

    @Test
    void theSupplementStudentListServesItsIdAndFiltersOnGeneratedSupplements() throws Exception {
        // Checks that the stage ID resolves to ListaAlunosMSD before the list is exercised.
        assertEquals(ListaAlunosMSD.class.getName(), DEMRegistryImpl.getRegistry().getStage("listaalunosmsd").getOriginalClassName());
        aluno(9711L, 9721L);
        aluno(9711L, 9722L);
        // Only student 9722 gets a document row; this ID takes the student before the course.
        AlunosSdDoc.getDataSetInstance().insert(new AlunosSdDoc(new AlunosSdDocId(9722L, 9711L, 1L, 1L, "202324", 1L, 1L)));

        // With hasDocGerado set to "S", 9721, which has no document, must be filtered out of
        // course 9711.
        JSONArray records = ((JSONObject) run("listaalunosmsd", Map.of("_event", "listarAlunosMSD", "globalCurso", "9711", "hasDocGerado", "S"))).getJSONArray("records");

        assertEquals(1, records.length(), records.toString());
        assertEquals("9722", String.valueOf(records.getJSONObject(0).get("id.codeAluno")));
    }

    /** An activities file with the rows (course, student) from its fourth row, each with the activity "Tutoria <index>". */
    private static DocumentRepositoryEntry ficheiroAtividades(long[]... rows) throws Exception {
        // Rows are created from index 3, the fourth row, which is why the import forms give "4" as
        // their first line. For two rows the activities are "Tutoria 0" and "Tutoria 1".
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        for (int i = 0; i < rows.length; i++) {
            // Column 0 holds the course, column 1 the student, both as numeric cells, and column 2
            // the activity text.
            Row row = sheet.createRow(3 + i);
            row.createCell(0).setCellValue(rows[i][0]);
            row.createCell(1).setCellValue(rows[i][1]);
            row.createCell(2).setCellValue("Tutoria " + i);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        book.write(bytes);
        DocumentRepositoryEntry file = new DocumentRepositoryEntry();
        file.setFileName("atividades.xlsx");
        file.setMimeType("xlsx");
        file.setBytes(bytes.toByteArray());
        return file;
    }

    @Test
    void importingActivitiesCountsTheFileThenCreatesTheValidStudentsActivities() throws Exception {
        // Only student 9731 exists, so of the file's two rows, 9739 is the one that cannot be
        // matched.
        aluno(9712L, 9731L);
        // With isReadFile set to "true", the submit only reads the file and reports its counts.
        Map<String, Object> form = new LinkedHashMap<String, Object>(Map.of("_formsubmitname", "importarAtivCurrForm",
                "atividadesCurrFileUpload", ficheiroAtividades(new long[] { 9712L, 9731L }, new long[] { 9712L, 9739L }),
                "linhaInicioAtivCurr", "4", "opcaoAtivCurrExistente", "A", "isReadFile", "true"));

        DIFSession session = new DIFSession("msd-raides-atividades");
        // The read uses a named session because the later import must run in that same session.
        JSONObject read = (JSONObject) run("importaratividadecurricular", form, session);
        // Two rows with one known student give a valid count of "1".
        assertEquals("1", read.getJSONObject("props").getString("numAlunosValidos"), read.toString());
        // another user reads a file of the unknown student only before this one imports
        Map<String, Object> outro = new LinkedHashMap<String, Object>(form);
        outro.put("atividadesCurrFileUpload", ficheiroAtividades(new long[] { 9712L, 9739L }));
        // This read runs in its own session and must see only its own file, so its count is "0".
        assertEquals("0", ((JSONObject) run("importaratividadecurricular", outro)).getJSONObject("props").getString("numAlunosValidos"));

        // The same form in the same session, now with isReadFile set to "false", performs the
        // import.
        form.put("isReadFile", "false");
        run("importaratividadecurricular", form, session);
        // The row for 9731 appears after the call returns, so the test waits up to about five
        // seconds.
        for (int wait = 0; wait < 100 && ActCurrAlu.getDataSetInstance().query().equals("id.codeAluno", "9731").count() == 0; wait++)
            Thread.sleep(50);
        // The first file row carries "Tutoria 0", and exactly one activity must be stored for
        // 9731.
        assertEquals("Tutoria 0", ActCurrAlu.getDataSetInstance().query().equals("id.codeAluno", "9731").singleValue().getDescActCurr());
        // Rows for unknown students are skipped rather than stored.
        assertEquals(0, ActCurrAlu.getDataSetInstance().query().equals("id.codeAluno", "9739").count());
    }

    @Test
    void importingActivitiesWithNoFileAnswersTheFormsErrors() throws Exception {
        // A submit without the file returns the form's error object rather than an IJSONResponse,
        // so run() hands it back unconverted.
        Object errors = run("importaratividadecurricular", Map.of("_formsubmitname", "importarAtivCurrForm", "linhaInicioAtivCurr", "4"));
        // the AJAX answer as the dispatcher writes it
        JSONObject answer = (JSONObject) pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues.toJSONValue(errors);
        // The first error listed for the upload field must be "required".
        assertEquals("required", answer.getJSONObject("parameterErrors").getJSONArray("atividadesCurrFileUpload").getString(0), answer.toString());
    }

    @Test
    void aCodeTableGridShowsEachRowsRAIDESMapping() throws Exception {
        // Two marital-status codes are inserted, but only 97 is mapped below, so one row must show
        // the mapping and the other must not.
        for (long code : new long[] { 97L, 98L })
            TableEstCivil.getDataSetInstance().insert(new TableEstCivil().setIdEstCivil(code).setDescEstCivil("Estado " + code));
        CodigosRaides codigo = new CodigosRaides(new CodigosRaidesId(5L, "TBEST_CIVIL")).setDescricao("Casado");
        CodigosRaides.getDataSetInstance().insert(codigo);
        // Maps code-table value "97" of TBEST_CIVIL to RAIDES code 5, described as "Casado".
        Mapeamentos.getDataSetInstance().insert(new Mapeamentos(new MapeamentosId("97", "TBEST_CIVIL")).setCodigosRaides(codigo));

        JSONArray records = ((JSONObject) run("configuracoesgerais", Map.of("_event", "estadoscivis"))).getJSONArray("records");

        // the mapping column reads the code table's own name (T_TBEST_CIVIL less "T_") in MAPEAMENTOS
        assertEquals(2, records.length(), records.toString());
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
        // number of matches; exactly one row may carry "5 - Casado".
        assertEquals(1, records.toString().split("\"5 - Casado\"", -1).length - 1, records.toString());
    }

    @Test
    void theRAIDESCollectionOffersTheUsersSchoolsAndListsTheStoredCountsThenStoresTheStudentsCounts() throws Exception {
        // The exclusions set here match the seeded students: tipaluExcluir "7" is the type given
        // to 9785, mobilidadeExcluir "3" the programme given to 9786, and formaIngRga "1" the
        // entry code given only to 9783.
        ConfigRaides.getDataSetInstance().update(config().setAnoLectMatIns("202324").setAnosAntHistAct("N").setAlunosActivosCse("S")
                .setDataRefInicial(java.sql.Date.valueOf("2023-09-01")).setDataRefFinal(java.sql.Date.valueOf("2023-12-31"))
                .setFormaIngRga("1").setSitDiplomado("9").setTipaluExcluir("7").setMobilidadeExcluir("3"));
        // The institution carries school code "0975", the key the collection filters and offers
        // by.
        TableInstituic.getDataSetInstance().insert(new TableInstituic(9751L, "Escola").setCodeEstEnsino("0975"));
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Links institution 9751 to the database's current USER, which lets the collection
            // page offer this school.
            sql.createStatement().execute("INSERT INTO VWINSTUSERS (CD_INSTITUIC, USERNAME) VALUES (9751, USER)");
            // Maps school '975' to its code '0975' in the export settings table.
            sql.createStatement().execute("INSERT INTO CFG_BD_RAIDES (ESTAB_ENSINO, COD_EST_ENS_INST) VALUES ('975', '0975')");
            sql.createStatement().execute("INSERT INTO CSE.T_TBGRAUS_CURSO (CD_GRAU, CICLO, TIPO_GRAU) VALUES (9781, '1', 'L')");
            // The course belongs to institution 9751 and has degree 9781, which is in cycle '1'.
            sql.createStatement().execute("INSERT INTO CSE.T_CURSOS (CD_CURSO, NM_CURSO, CD_INSTITUIC, CD_GRAU1) VALUES (9782, 'Gestao', 9751, 9781)");
            sql.createStatement().execute("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO) VALUES (9780, 'Rui')");
            // 9783 enrols for the first time by the general access, 9784 re-enrols; 9785 is of an excluded type, 9786 in an excluded mobility
            for (long aluno = 9783; aluno <= 9786; aluno++) {
                sql.createStatement().execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO) VALUES (9782, " + aluno + ", " + aluno + ", 9780)");
                // Entry code 1 is given only to 9783; the others get 2.
                sql.createStatement().execute("INSERT INTO CSE.T_HIST_INGRESSO (ID_ALUNO, ACTUAL, CD_INGRESSO) VALUES (" + aluno + ", 'S', " + (aluno == 9783 ? 1 : 2) + ")");
                // Every student gets an active record for the configured year, with an enrolment
                // date inside the configured reference period.
                sql.createStatement().execute("INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_PLANO, CD_RAMO, CD_A_S_CUR, CICLO, DT_MATRIC, CD_ACT_CSE)"
                        + " VALUES ('202324', 9782, " + aluno + ", 1, 0, 1, '1', DATE '2023-10-02', 'S')");
            }
            // A record for the year before is what makes 9784 a re-enrolment.
            sql.createStatement().execute("INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, DT_MATRIC) VALUES ('202223', 9782, 9784, DATE '2022-10-03')");
            sql.createStatement().execute("INSERT INTO CSE.T_TIPALUNO (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_TIP_ALU) VALUES ('202324', 9782, 9785, 7)");
            sql.createStatement().execute("INSERT INTO CSE.T_MOBILIDADE (ID_ALUNO, CD_LECTIVO, CD_PROG_MOBILIDADE) VALUES (9786, '202324', 3)");
        }
        // This stored row has no save date, so it is told apart from the one written by
        // gravarDadosRaides below.
        Raides0 saved = Raides0.getDataSetInstance().insert(new Raides0().setIdEstEnsino("0975").setAnoLetivo("202324"));

        // Runs the stage with no event and reads the stage object itself, to check the schools it
        // offers.
        RAIDES0 page = (RAIDES0) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("raides0"),
                new DIFContext(new DIFRequest("raides0", new LinkedHashMap<String, Object>()), new DIFSession("raides0"))).instance.getStageObject();
        // The school linked to the user must come first, with its code as the key.
        assertEquals("0975", page.getInstituicoes().get(0).getKey());
        JSONArray records = ((JSONObject) run("raides0", Map.of("_event", "obterDadosGravados"))).getJSONArray("records");
        // The stored rows are listed by ID only.
        assertEquals("[{\"id\":\"" + saved.getRegisterId() + "\"}]", records.toString()); // numbered on insert

        JSONArray counts = ((JSONObject) run("raides0", Map.of("_event", "countdadosporinstituicao", "instituicaoFilter", "0975"))).getJSONArray("records");
        assertTrue(counts.toString().contains("refreshGrid("), counts.toString()); // the enrolled students' count links to them
        // Stores the counts for school 0975 as a new row.
        run("raides0", Map.of("_event", "gravarDadosRaides", "instituicaoFilter", "0975"));
        // The row with a save date is the one gravarDadosRaides wrote, not the one inserted above.
        Raides0 stored = Raides0.getDataSetInstance().query().asList().stream().filter(r -> r.getDataGravacao() != null).findFirst().get();
        // 9785 and 9786 are excluded, leaving 9783 and 9784: 2 enrolled, both in the first cycle,
        // and only 9783 counted in the first year, hence "2 2 1 1".
        assertEquals("2 2 1 1", stored.getTotaisInsc() + " " + stored.getTotaisInsc1ciclo() + " " + stored.getTotais1ano() + " " + stored.getTotais1ano1ciclo());
    }

    @Test
    void theRAIDESCollectionStoresZeroCountsForASchoolWithNoStudents() throws Exception {
        ConfigRaides.getDataSetInstance().update(config().setAnoLectMatIns("202324").setDataRefInicial(java.sql.Date.valueOf("2023-09-01"))
                .setDataRefFinal(java.sql.Date.valueOf("2023-12-31")));
        // School 0977 has no institution, course or student rows, yet a row must still be stored.
        run("raides0", Map.of("_event", "gravarDadosRaides", "instituicaoFilter", "0977"));
        // singleValue requires exactly one stored row for 0977.
        Raides0 stored = Raides0.getDataSetInstance().query().equals("idEstEnsino", "0977").singleValue();
        // With no matching students, each total must be 0 rather than missing.
        assertEquals("0 0", stored.getTotaisInsc() + " " + stored.getTotais1ano());
    }

    @Test
    void aSchoolPickedOnceAndAddedThroughTheSettingsGridIsListedAndOfferedByTheCollection() throws Exception {
        config();
        // Both institutions share school code 0985, but only 9851 is linked to the user below.
        TableInstituic.getDataSetInstance().insert(new TableInstituic(9851L, "Escola Norte").setCodeEstEnsino("0985"));
        TableInstituic.getDataSetInstance().insert(new TableInstituic(9852L, "Escola Sul").setCodeEstEnsino("0985"));
        sql("INSERT INTO VWINSTUSERS (CD_INSTITUIC, USERNAME) VALUES (9851, USER)");
        try {
            // the institutions sharing the school code are one choice, their names joined
            String offered = run("configuracoesgerais", Map.of("_event", "estabelecimentoEnsinoListPicker")).toString();
            // Counting matches as above, the shared code may appear only once in the list.
            assertEquals(1, offered.split("\"0985\"", -1).length - 1, offered);
            assertTrue(offered.contains("Escola Norte, Escola Sul"), offered);

            // A POST adds the school's row to the settings grid; the finally block removes it from
            // CFG_BD_RAIDES.
            JSONObject added = (JSONObject) run("configuracoesgerais", Map.of("_event", "estabelecimentos", "_method", "POST",
                    "records", "{\"estabEnsino\":\"0985\",\"codEstEnsInst\":\"0985\"}"));
            assertTrue(added.getBoolean("success"), added.toString());

            String listed = run("configuracoesgerais", Map.of("_event", "estabelecimentos")).toString();
            assertTrue(listed.contains("\"desc\":\"Escola Norte, Escola Sul\""), listed);
            // Once added, the school is no longer offered for picking.
            assertTrue(!run("configuracoesgerais", Map.of("_event", "estabelecimentoEnsinoListPicker")).toString().contains("0985"));
            RAIDES0 page = (RAIDES0) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("raides0"),
                    new DIFContext(new DIFRequest("raides0", new LinkedHashMap<String, Object>()), new DIFSession("raides0-escolas"))).instance.getStageObject();
            // The collection labels the school with the linked institution's name and its code.
            assertTrue(page.getInstituicoes().stream().anyMatch(o -> o.getKey().equals("0985") && o.getValue().contains("Escola Norte (cód. inst.0985)")),
                    page.getInstituicoes().toString());
        } finally { // the collection's other test takes the user's first school
            // Both rows are removed even when an assertion fails, so the user's first school stays
            // the one the collection test expects.
            sql("DELETE FROM VWINSTUSERS WHERE CD_INSTITUIC = 9851", "DELETE FROM CFG_BD_RAIDES WHERE ESTAB_ENSINO = '0985'");
        }
    }

    @Test
    void theActivitiesListGivesTheValidActivitiesOfTheCoursesStudents() throws Exception {
        aluno(9713L, 9741L);
        aluno(9713L, 9743L);
        aluno(9714L, 9742L);
        for (long aluno : new long[] { 9741L, 9743L, 9742L }) { // 9743's is not valid, 9742 is of another course
            // 9742 is the only one of the three in course 9714.
            long curso = aluno == 9742L ? 9714L : 9713L;
            ActCurrAlu.getDataSetInstance().insert(new ActCurrAlu(new ActCurrAluId(curso, aluno, 1L)).setCodeOrdem(1L)
                    .setDescActCurr("Monitoria " + aluno).setValido(aluno == 9743L ? "N" : "S").setAlunos(new Alunos(new AlunosId(curso, aluno))));
        }
        // The filter on course 9713 with valido "S" leaves only 9741's activity.
        JSONArray records = ((JSONObject) run("atividadecurricularaluno", Map.of("_event", "atividadeCurricularAluno", "globalCurso", "9713", "valido", "S"))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("Monitoria 9741", records.getJSONObject(0).get("descActCurr"));
        for (long aluno : new long[] { 9741L, 9743L })
            ActExtraAlu.getDataSetInstance().insert(new ActExtraAlu().setDescActExtra("Coro " + aluno).setValido(aluno == 9743L ? "N" : "S").setAlunos(new Alunos(new AlunosId(9713L, aluno))));
        // This list gets no course filter, only the validity one.
        records = ((JSONObject) run("atividadeextracurricularaluno", Map.of("_event", "atividadeExtracurricularAluno", "valido", "S"))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("Coro 9741", records.getJSONObject(0).get("descActExtra"));
    }

    @Test
    void addedExtracurricularActivitiesAreRowsOfTheirOwnTakenOutOneByOne() throws Exception {
        aluno(9715L, 9744L);
        for (String atividade : new String[] { "Coro", "Teatro" })
            run("adicionaratividadeextracurricular", Map.of("_event", "atividadeExtracurrForm", "codealunopickerfield", "9715:9744", "textolivreativextracurr", atividade));
        // Ordering by ID returns the rows in insertion order.
        assertEquals("Coro Teatro", column("SELECT DS_ACT_EXTRA FROM CSE.T_ACT_EXTRA_ALU WHERE CD_CURSO = 9715 AND CD_ALUNO = 9744 ORDER BY ID"));
        String coro = column("SELECT ID FROM CSE.T_ACT_EXTRA_ALU WHERE CD_ALUNO = 9744 AND DS_ACT_EXTRA = 'Coro'");
        // A DELETE removes the row whose ID is given in the records JSON.
        JSONObject deleted = (JSONObject) run("atividadeextracurricularaluno", Map.of("_event", "atividadeExtracurricularAluno", "_method", "DELETE",
                "records", "{\"id\":\"" + coro + "\"}"));
        assertTrue(deleted.getBoolean("success"), deleted.toString());
        // Only the row for the other activity may remain.
        assertEquals("Teatro", column("SELECT DS_ACT_EXTRA FROM CSE.T_ACT_EXTRA_ALU WHERE CD_ALUNO = 9744"));
    }

    @Test
    void theCourseDataListsActiveCoursesAndLoadsACourseDegreesData() throws Exception {
        // Degree 9761 is in cycle '1', and its conferred-degree text is what the course data form
        // must return.
        TableGrausCurso grau = TableGrausCurso.getDataSetInstance().insert(new TableGrausCurso(9761L).setCiclo('1').setDescGrauConf("Grau de licenciado"));
        TableInstituic escola = TableInstituic.getDataSetInstance().insert(new TableInstituic(9762L, "Escola MSD"));
        // Course 9763 is active ("S") and 9764 is not, so only the first may be listed.
        for (long curso : new long[] { 9763L, 9764L })
            Cursos.getDataSetInstance().insert(new Cursos(curso).setNameCurso("Curso " + curso).setCodeActivo(curso == 9763L ? "S" : "N").setTableInstituic(escola).setTableGrausCursoByCdGrau1(grau));
        DIFSession session = new DIFSession("msd-cursos");
        DIFUserImpl user = new DIFUserImpl("msdfunc", "Func", "f@escola.pt", null);
        // The user carries a cd_funcionario attribute, and the request runs in the session that
        // holds this user.
        user.setAttribute("cd_funcionario", "9765");
        session.setUser(user);
        DIFRequest request = new DIFRequest("gestaodadoscurso", new LinkedHashMap<String, Object>(Map.of("_event", "cursosmsd")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        String records = ((IJSONResponse) StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("gestaodadoscurso"), context).result).getJSON(context).getJSONArray("records").toString();
        assertTrue(records.contains("Curso 9763") && !records.contains("Curso 9764"), records);

        // Source 9766 is marked 'N' and 9767 'S'.
        sql("INSERT INTO SUPLEMENTO.T_FONTES (CD_FONTE, CD_DISPONIVEL) VALUES (9766, 'N'), (9767, 'S')");
        // The colon-separated ID holds course 9763 and degree 9761 among its parts.
        Map<?, ?> dados = (Map<?, ?>) run("dadoscursomsd", Map.of("_event", "dadosCursoForm", "id", "9763:1:0:9761:1"));
        assertTrue(dados.containsValue("Grau de licenciado"), dados.toString());
        Object arvore = run("dadoscursomsd", Map.of("_event", "planosRamosItems", "globalCurso", "9763"));
        // The tree must carry 9767, the source marked 'S'.
        assertEquals("9767", String.valueOf(((org.json.JSONObject) arvore).opt("codeFonte")), arvore.toString());
    }

    @Test
    void theStudentsSupplementDataListsAndServesItsStoredDocuments() throws Exception {
        aluno(9771L, 9772L);
        // The stored document holds the two bytes "SD", which the zip entry must reproduce.
        AlunosSdDoc.getDataSetInstance().insert(new AlunosSdDoc(new AlunosSdDocId(9772L, 9771L, 1L, 1L, "202324", 1L, 1L)).setDocumento(new SerialBlob("SD".getBytes())));
        JSONArray records = ((JSONObject) run("editardadosalunosupl", Map.of("_event", "getSdDocAluno", "codeCursoFilterTree", "9771", "codeAlunoFilterTree", "9772"))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        // The record ID is URL-encoded in the JSON, so it is decoded before it is passed back as a
        // parameter.
        String id = URLDecoder.decode(records.getJSONObject(0).getString("id"), StandardCharsets.UTF_8);
        IDocumentResponse doc = (IDocumentResponse) run("editardadosalunosupl", Map.of("_event", "descarregarSupDiploma", "alunosSdDocID", id));
        // The file name is built from the document's key values.
        assertEquals("SupDip_1_9771_9772_1_1.doc", doc.getFileName());

        DIFSession session = new DIFSession("msd-zip"); // the selected documents zipped, then downloaded in the same session
        // Selects the document in the grid's selection handler for this session, which the zip
        // step reads from.
        GridSelectionHandler.getSelectionHandler(session, GridSelectionHandler.getSelectionHandlerSessionID("EditarDadosAlunoSupl", "getSdDocAluno")).addToSelection(id);
        // The sleep sits in the loop's update clause, so createZipFile is called again after each
        // 50 ms wait until the session holds the zip, up to 100 tries.
        for (int wait = 0; wait < 100 && session.getAttribute("zipAquivosImpressos") == null; wait++, Thread.sleep(50))
            run("editardadosalunosupl", Map.of("_event", "createZipFile"), session);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ((IDocumentResponse) run("editardadosalunosupl", Map.of("_event", "descarregarSupDiploma"), session)).writeData(bytes);
        ZipInputStream entries = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // The zip's first entry must carry the single document's file name and its bytes.
        assertEquals("SupDip_1_9771_9772_1_1.doc", entries.getNextEntry().getName());
        assertEquals("SD", new String(entries.readAllBytes()));
    }

    @Test
    void theExportHistoryListsTheYearsStudentsWithTheirSentDataAndTheLastExportsErrors() throws Exception {
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Two students are seeded: 9791 with type 'M' and 9793 with type 'D'.
            sql.createStatement().execute("INSERT INTO ALUNO_RAIDES (ID_ALUNO, CURSO, ALUNO, TIPO_ALUNO) VALUES (9791, '9790', '9792', 'M'), (9793, '9790', '9794', 'D')");
            // Only 9791 gets a row for moment '1' under school 0975.
            sql.createStatement().execute("INSERT INTO ALUNO_MAT_INSC (ANO, ID_ALUNO, MOMENTO, ID_EST_ENSINO, ESTADO_CIVIL) VALUES (2024, 9791, '1', '0975', '2')");
            sql.createStatement().execute("INSERT INTO ALUNO_DIPLOMADO (ANO, ID_ALUNO, MOMENTO) VALUES (2022, 9793, '1')"); // another year
            sql.createStatement().execute("INSERT INTO DADOS_ALUNO (ID_ALUNO, ID_EST_ENSINO, NOME) VALUES (9791, '0975', 'Rita Sousa')");
            // 9792's log entry is in state 'TE' with an error text, and 9794's, one day older, in
            // state 'ES' with none.
            sql.createStatement().execute("INSERT INTO DADOS_LOG (CURSO, ALUNO, ESTADO, DESC_ERRO, DT_ESTADO, TIPO_ALUNO) VALUES ('9790', '9792', 'TE', 'Sem sexo', CURRENT_TIMESTAMP, 'M'),"
                    + " ('9790', '9794', 'ES', NULL, CURRENT_TIMESTAMP - 1, 'D')");
        }
        // Filtering by year, moment and scope leaves one student, 9792.
        JSONArray records = ((JSONObject) run("consultarhistorico", Map.of("_event", "historicoexportacoes", "anoFilter", "2023", "momentoFilter", "1", "ambitoFilter", "1"))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("9792", String.valueOf(records.getJSONObject(0).get("CD_ALUNO")));
        // The translated history gives the name stored in DADOS_ALUNO for 9791.
        records = ((JSONObject) run("consultarhistorico", Map.of("_event", "traduzirhistoricoexportacao", "codCurso", "9790", "codAluno", "9792", "anoFilter", "2023", "momentoFilter", "1"))).getJSONArray("records");
        assertEquals("Rita Sousa", records.getJSONObject(0).get("NOME"), records.toString());
        // With detalheEstadoFilter "EE", only the log entry with an error text must be listed.
        records = ((JSONObject) run("consultarultimaexportacao", Map.of("_event", "dadosprocessadosultimaexport", "detalheEstadoFilter", "EE"))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("Sem sexo", records.getJSONObject(0).get("DESC_ERRO"));
    }

    @Test
    void theExportSettingsStoreTheChosenExclusions() throws Exception {
        config();
        // Exclusions are passed as comma-separated codes and stored as given.
        run("parametrosraides", Map.of("_formsubmitname", "formParamExclusaoRaides", "alunosExclusao", "7,8", "progMobilidadeExclusao", "3"));
        ConfigRaides config = ALRATROConfigs.getConfigRaides();
        // A field the form does not send keeps its value; a null here concatenates as "null".
        assertEquals("7,8 3 null", config.getTipaluExcluir() + " " + config.getMobilidadeExcluir() + " " + config.getCursosExcluir());
    }

    @Test
    void theExportSettingsOfAChosenConfigurationAreSavedOnIt() throws Exception {
        Long standard = config().getId();
        // A second settings record, 9591, is added next to the shared one.
        ConfigRaides.getDataSetInstance().insert(new ConfigRaides(9591L));
        // idConfiguracao directs the save to record 9591.
        run("parametrosraides", Map.of("_formsubmitname", "formParamAdicionais", "idConfiguracao", "9591", "formParamAdicionais_tipoEstabSecDef", "3"));
        assertEquals("3", String.valueOf(ALRATROConfigs.getConfigRaidesById(9591L).getTipoEstabSecDef()));
        // Long.valueOf(3).equals() is also false when the shared record's value is null, so the
        // check cannot throw.
        assertTrue(!Long.valueOf(3).equals(ALRATROConfigs.getConfigRaidesById(standard).getTipoEstabSecDef()));
    }

    @Test
    void theSchoolsAndCoursesOfOriginCheckListsThoseTheOfficialMatrixLacks() throws Exception {
        config();
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Institution 9801 has official code '0801' and 9803 has '0802'.
            sql.createStatement().execute("INSERT INTO TBINST_PROV (CD_INSTITUICAO, DS_INSTITUICAO, CD_OFICIAL, TIPO) VALUES (9801, 'Escola X', '0801', '2'), (9803, 'Escola Y', '0802', '2')");
            sql.createStatement().execute("INSERT INTO TBCURSOS_PROV (CD_CURSO, DS_CURSO, CD_OFICIAL) VALUES (9802, 'Curso X', 'C02'), (9804, 'Curso Y', 'C03')");
            sql.createStatement().execute("INSERT INTO ASSOC_CURSO_INST_PROV (CD_CURSO, CD_INSTITUICAO) VALUES (9802, 9801), (9804, 9803)");
            // The matrix holds only school '0802' with course 'C03', which covers 9803 and its
            // course 9804.
            sql.createStatement().execute("INSERT INTO MATRIZ_CES_RAMOS (COD_ESTABELECIMENTO, COD_CURSO) VALUES ('0802', 'C03')");
        }
        JSONArray records = ((JSONObject) run("validarinstituicoescursos", Map.of("_event", "cursosproveniencia"))).getJSONArray("records");
        // 9801's code is not in the matrix, nor its pair with 9802; 9803 and its course are
        assertEquals(2, records.length(), records.toString());
        // The listed rows concern C02 and 9801 only.
        assertTrue(records.toString().contains("\"COD_CURSO\":\"C02\"") && !records.toString().contains("9803"), records.toString());
    }

    @Test
    void importingTheOfficialMatrixStoresItsRowsSoTheOriginCheckFindsTheirCourses() throws Exception {
        config();
        try (Connection sql = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            sql.createStatement().execute("INSERT INTO TBINST_PROV (CD_INSTITUICAO, DS_INSTITUICAO, CD_OFICIAL, TIPO) VALUES (9811, 'Escola Z', '0811', '2')");
            sql.createStatement().execute("INSERT INTO TBCURSOS_PROV (CD_CURSO, DS_CURSO, CD_OFICIAL) VALUES (9812, 'Curso Z', 'C12')");
            sql.createStatement().execute("INSERT INTO ASSOC_CURSO_INST_PROV (CD_CURSO, CD_INSTITUICAO) VALUES (9812, 9811)");
        }
        // Before the import, C12 is missing from the matrix and so is listed.
        assertTrue(run("validarinstituicoescursos", Map.of("_event", "cursosproveniencia")).toString().contains("C12"));
        XSSFWorkbook book = new XSSFWorkbook();
        Sheet sheet = book.createSheet();
        // A single data row of 22 columns; splitting on commas means no value may contain one.
        // Columns 0, 2, 3, 5 and 17 hold '0811', 'C12', 'Curso Z', '1' and '180', the values
        // checked after the import.
        String[] matrix = "0811,Escola Z,C12,Curso Z,Course Z,1,Geral,General,L1,Licenciatura,S,Ativo,3,A,Anos,N,D,180,N,0,0613,TIC".split(",");
        // Row 0 is a header row, and the data is in row 1.
        Row header = sheet.createRow(0), row = sheet.createRow(1);
        for (int c = 0; c < matrix.length; c++) {
            header.createCell(c).setCellValue("Coluna " + c);
            row.createCell(c).setCellValue(matrix[c]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        book.write(bytes);
        DocumentRepositoryEntry file = new DocumentRepositoryEntry();
        file.setMimeType("xlsx");
        file.setBytes(bytes.toByteArray());
        DIFSession session = new DIFSession("msd-raides-dgecc");
        // The upload and the processing event must use the same session, because the processing
        // call sends no file.
        run("validarinstituicoescursos", Map.of("_formsubmitname", "importDGECCForm", "importDGECCFileUpload", file), session);
        run("validarinstituicoescursos", Map.of("_event", "importDGECCServerProcess"), session);
        // The stored row appears after the call returns, so the test waits up to about five
        // seconds.
        for (int wait = 0; wait < 100 && MatrizCesRamos.getDataSetInstance().query().equals("id.row2", "C12").count() == 0; wait++)
            Thread.sleep(50);
        MatrizCesRamos stored = MatrizCesRamos.getDataSetInstance().query().equals("id.row2", "C12").singleValue();
        // The stored row keeps the school code, course name, column-5 value and ECTS from the
        // sheet, giving "0811 Curso Z 1 180".
        assertEquals("0811 Curso Z 1 180", stored.getId().getRow() + " " + stored.getNomeCurso() + " " + stored.getId().getRow3() + " " + stored.getEcts().intValue());
        // Once the matrix holds C12, the check no longer lists it.
        assertTrue(!run("validarinstituicoescursos", Map.of("_event", "cursosproveniencia")).toString().contains("C12"));
    }
    @Test
    void aCoursesAccessRequirementsAreRowsOfTheirYearsOneOfWhichIsTakenOut() throws Exception {
        // Seeds the course data row whose values, in insert order, form the start of the
        // requirement IDs.
        sql("INSERT INTO SUPLEMENTO.T_DADOS_CURSO (CD_CURSO, CD_PLANO, CD_RAMO, CD_FONTE, NR_CICLO) VALUES (9761, 1, 0, 1, '1')");
        // The base parameters identify the course row, and sent alone they make a GET that lists
        // its requirements.
        Map<String, Object> curso = Map.of("_event", "getRequisitosAcessoLetivo", "codeCurso", "9761", "codePlano", "1", "codeRamo", "0", "numberCiclo", "1");
        for (String ano : new String[] { "209697", "209798" }) {
            Map<String, Object> post = new LinkedHashMap<String, Object>(curso);
            // Each POST stores a row for its year with the text "Exame" followed by that year.
            post.putAll(Map.of("_method", "POST", "records", "{\"codeLectivo\":\"" + ano + "\",\"reqAcesso\":\"Exame " + ano + "\"}"));
            assertTrue(((JSONObject) run("requisitosacessoletivo", post)).getBoolean("success"), ano);
        }
        Map<String, Object> delete = new LinkedHashMap<String, Object>(curso);
        // The ID joins the course row's values with the year, so only the first year's row is
        // removed.
        delete.putAll(Map.of("_method", "DELETE", "records", "{\"id\":\"9761:1:0:1:1:209697\"}"));
        assertTrue(((JSONObject) run("requisitosacessoletivo", delete)).getBoolean("success"));
        JSONArray records = ((JSONObject) run("requisitosacessoletivo", curso)).getJSONArray("records");
        // One row, that of the second year, must remain.
        assertEquals(1, records.length(), records.toString());
        assertEquals("Exame 209798", records.getJSONObject(0).getString("reqAcesso"));
    }
}
