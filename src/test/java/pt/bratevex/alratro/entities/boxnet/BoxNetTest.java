/*
 * Runs the BOXnet stages through the dispatcher as the started program registers them, checking
 * what they return and what they store. Before each test the framework is initialised, and if the
 * root category is missing, two categories and two students of course 921 are seeded. The run
 * helpers build a session, with or without the first student as its user, and put the parameters
 * into a request. They run the stage's event or REST action with StageDispatcherServlet.runStage
 * and unwrap the result. Rows stay in the database from one test to the next, so inserts are
 * guarded by existence checks.
 */
package pt.bratevex.alratro.entities.boxnet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import javax.sql.rowset.serial.SerialBlob;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.boxnet.frontoffice.BoxNetHome;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.comquest.business.implementations.alratro.ComQuestSIGESAPI;
import pt.bratevex.alratro.model.data.boxnet.BoxComunication;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;
import pt.bratevex.alratro.model.data.boxnet.TableCategories;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.DocAluno;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDoc;
import pt.bratevex.alratro.model.data.suplemento.AlunosSdDocId;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 021's BOXnet stages, run behind the licence check as the started program registers them. */
class BoxNetTest {

    /**
     * Runs before every test. The initialisation call is repeated each time, and seeding happens
     * only on the first run.
     */
    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        // Category 921001 stands for the whole seed. If it exists, the students were inserted with
        // it, so the method returns early and nothing is inserted twice.
        if (TableCategories.getDataSetInstance().get("921001") != null)
            return;
        // The root category has no parent. Category 921002 takes the root as its parent, and the
        // category tests check that link.
        TableCategories root = new TableCategories().setId(921001L).setDescription("Secretaria").setPubCategory("S");
        TableCategories.getDataSetInstance().insert(root);
        TableCategories.getDataSetInstance().insert(new TableCategories().setId(921002L).setDescription("Certidoes").setPubCategory("N").setTableCategories(root));
        // Student n becomes person 921000+n with course 921 and student code n. For example,
        // student 2 is person 921002. The session helper's student uses person 921001 and student
        // code 1.
        for (long aluno : new long[] { 1L, 2L }) {
            Individuo pessoa = new Individuo().setIdIndividuo(921000L + aluno).setNameCompleto(aluno == 1 ? "Zita Alves" : "Ana Brito");
            Individuo.getDataSetInstance().insert(pessoa);
            Alunos registo = new Alunos();
            registo.setId(new AlunosId().setCodeCurso(921L).setCodeAluno(aluno));
            registo.setIndividuo(pessoa);
            Alunos.getDataSetInstance().insert(registo);
        }
    }

    @AfterEach
    void stopJobs() {
        // The scheduler is stopped after each test, so no job started by a stage runs on into the
        // next test.
        DIFJobsManager.stopScheduler();
    }

    /** A session of student 1 of course 921 (group alunos), else of no one. */
    private static DIFSession session(boolean student) {
        // System.nanoTime makes each session id distinct, so nothing one call keeps in its session
        // reaches another.
        DIFSession session = new DIFSession("p021-" + student + System.nanoTime());
        if (student) {
            // These attributes match the seeded first student: course 921, student 1, person
            // 921001. The alunos group gives the session the student's view.
            DIFUserImpl user = new DIFUserImpl("zita", "Zita Alves", "zita@escola.pt", null);
            user.setAttribute("cd_curso", "921");
            user.setAttribute("cd_aluno", "1");
            user.setAttribute("id_individuo", "921001");
            user.addToGroup("alunos");
            session.setUser(user);
        }
        return session;
    }

    /**
     * This is the plain-event form of run: there is no REST action.
     */
    private static Object run(DIFSession session, String stageId, Object... parameters) throws Exception {
        return run(session, null, stageId, parameters);
    }

    /**
     * The parameters alternate key and value, for example "_event", "categories". The keys must be
     * strings. An odd-length array fails on the last index.
     */
    private static Object run(DIFSession session, RESTAction action, String stageId, Object... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageId);
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), values), session);
        // A null action runs the stage's event or page. POST and the other actions choose the
        // grid's operation instead.
        context.getRequest().setRestAction(action);
        Object result = StageDispatcherServlet.runStage(stage, context).result;
        // A JSON response is rendered with the same context. A stage that answers "executed" gives
        // back the context, so the test can read its stage results. Anything else, such as a
        // document response, is returned as it is.
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context) : "executed".equals(result) ? context : result;
    }

    @Test
    void aStudentsHomeLinksHisSurveysStillToAnswerAtTheConfiguredComQuestSite() throws Exception {
        // The survey site and account are saved to the integration configuration before the home
        // is run. With single sign-on links off, the plain page link is the one expected.
        pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration conf = pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration.getInstance();
        conf.setCodigoContaComQuest(921L);
        conf.setComQuestURL("inqueritos.escola.pt");
        conf.setUseSSOLinks(false);
        pt.bratevex.alratro.entities.config.NetpaComQuestIntegrationConfiguration.saveConfiguration(conf);
        // Only the first of these surveys is expected on the page. The second is marked answered.
        // The third ends with student 2 where the others end with student 1.
        ComQuestSIGESAPI.addSurvey(921L, 1L, "Avaliação das UCs", true, 921L, 1L, null);
        ComQuestSIGESAPI.addSurvey(921L, 2L, "Satisfação", false, 921L, 1L, null).setAnswered(true);
        ComQuestSIGESAPI.addSurvey(921L, 3L, "Outro aluno", false, 921L, 2L, null);
        DIFSession session = session(true);
        ((DIFUserImpl) session.getUser()).addToGroup("alunosLeccionamento");
        IStage stage = DEMRegistryImpl.getRegistry().getStage("boxnethome");
        // an event of the home (its page's totals run CONNECT BY, which H2 refuses: README), then the page's pending surveys
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), new HashMap<String, Object>(Map.of("_event", "docDownload"))), session);
        // The page's pending surveys are read from the stage object kept by the run, not from its
        // result.
        BoxNetHome home = (BoxNetHome) StageDispatcherServlet.runStage(stage, context).instance.getStageObject();
        // The map holds one entry: the pending survey's title mapped to its link on the configured
        // site.
        assertEquals("{Avaliação das UCs=http://inqueritos.escola.pt/page?stage=survey&surveyID=1}", home.getPendingComQuestSurveys().toString());
    }

    @Test
    void theStagesAreBOXnetsAndRefusedOverHTTPBehindTheLicenceCheck() {
        // Each of the four stages must belong to the boxnet application. getRefusal must turn a
        // student session away with the unregistered-application message.
        for (String stageId : new String[] { "boxnethome", "boxnetdetails", "gestaoboxnet", "configuracaoboxnet" }) {
            IStage stage = DEMRegistryImpl.getRegistry().getStage(stageId);
            assertEquals("boxnet", stage.getService().getApplication().getID());
            assertEquals("The application boxnet is not registered", StageDispatcherServlet.getRefusal(stage, session(true)));
        }
    }

    @Test
    void categoriesShowTheirParentAndAGridPostStoresANewCategoryAsNotFixed() throws Exception {
        // The grid is read without a user. Each record carries its parent's description under the
        // flattened key "tableCategories.description".
        JSONArray records = ((JSONObject) run(session(false), "configuracaoboxnet", "_event", "categories")).getJSONArray("records");
        assertEquals("{id=921001, parent=null, pub=S}", category(records, 921001L));
        assertEquals("{id=921002, parent=Secretaria, pub=N}", category(records, 921002L));

        // The posted row asks for fixCategory "S". The assertion below expects "N" to be stored.
        run(session(false), RESTAction.POST, "configuracaoboxnet", "_event", "categories",
                "records", "{\"id\":\"921003\",\"description\":\"Avisos\",\"pubCategory\":\"S\",\"fixCategory\":\"S\"}");
        TableCategories stored = TableCategories.getDataSetInstance().get("921003");
        assertEquals("Avisos S N", stored.getDescription() + " " + stored.getPubCategory() + " " + stored.getFixCategory());
    }

    /**
     * The method looks through the records for the given id and formats its parent and publication
     * flag. opt returns null for a missing key, which is why the root shows parent=null. An id
     * that is not found gives null.
     */
    private static String category(JSONArray records, Long id) {
        for (int i = 0; i < records.length(); i++)
            if (id.equals(records.getJSONObject(i).getLong("id"))) {
                JSONObject record = records.getJSONObject(i);
                return "{id=" + id + ", parent=" + record.opt("tableCategories.description") + ", pub=" + record.opt("pubCategory") + "}";
            }
        return null;
    }

    @Test
    void studentsOfACourseAreListedByNameAndNoneWithoutACourse() throws Exception {
        // With course 921 both students are listed as name and student code, ordered by name, so
        // student 2 comes first.
        JSONArray records = ((JSONObject) run(session(false), "gestaoboxnet", "_event", "students", "addDocCodeCurso", "921")).getJSONArray("records");
        assertEquals("Ana Brito (2),Zita Alves (1)", records.getJSONObject(0).get("description") + "," + records.getJSONObject(1).get("description"));
        // Without addDocCodeCurso no students are listed.
        assertEquals(0, ((JSONObject) run(session(false), "gestaoboxnet", "_event", "students")).getJSONArray("records").length());
    }

    @Test
    void addDocumentStoresAnUnreadUnapprovedDocumentForTheStudentAndFailsForAnUnknownOne() throws Exception {
        // The array holds key and value pairs. Index 7 is the value of addDocCodeAluno, and the
        // second run changes it.
        String[] document = { "_event", "addDocument", "addDocIdCategory", "921002", "addDocCodeCurso", "921", "addDocCodeAluno", "2",
                "addDocTitle", "Certidao 921", "addDocDescription", "Pedida", "addDocType", "PDF", "addDocAvailable", "true" };
        DIFContext context = (DIFContext) run(session(false), "gestaoboxnet", document);
        assertEquals(true, context.getStageResults().get("success"));
        BoxDocument stored = BoxDocument.getDataSetInstance().query().equals("title", "Certidao 921").singleValue();
        // The stored document takes category 921002 and person 921002 (student 2 of course 921).
        // It is available, and it is not uploadable, not read and not approved.
        assertEquals("921002 921002 S N N N", stored.getTableCategories().getId() + " " + stored.getIndividuo().getIdIndividuo() + " "
                + stored.getAvailable() + " " + stored.getCanUpload() + " " + stored.getRead() + " " + stored.getApproved());

        // Student 9 was never seeded, so the same request must report success false.
        document[7] = "9";
        context = (DIFContext) run(session(false), "gestaoboxnet", document);
        assertEquals(false, context.getStageResults().get("success"));
    }

    @Test
    void aStudentsGridsListOnlyTheirOwnAvailableDocumentsAndMessages() throws Exception {
        TableCategories category = TableCategories.getDataSetInstance().get("921002");
        // This guard keeps the five fixed-id rows from being inserted again.
        if (BoxDocument.getDataSetInstance().get("921101") == null) {
            // Of the five rows, student 1 owns one available document and one available message.
            // The others are either not available or belong to student 2.
            BoxDocument.getDataSetInstance().insert(new BoxDocument().setId(921101L).setTitle("Mine").setAvailable("S").setRead("N").setCodeCurso(921L).setCodeAluno(1L).setTableCategories(category));
            BoxDocument.getDataSetInstance().insert(new BoxDocument().setId(921102L).setTitle("Hidden").setAvailable("N").setRead("N").setCodeCurso(921L).setCodeAluno(1L).setTableCategories(category));
            BoxDocument.getDataSetInstance().insert(new BoxDocument().setId(921103L).setTitle("Theirs").setAvailable("S").setRead("N").setCodeCurso(921L).setCodeAluno(2L).setTableCategories(category));
            BoxComunication.getDataSetInstance().insert(new BoxComunication().setId(921201L).setTitle("Hello").setAvailable("S").setRead("N").setCodeCurso(921L).setCodeAluno(1L).setTableCategories(category));
            BoxComunication.getDataSetInstance().insert(new BoxComunication().setId(921202L).setTitle("Other").setAvailable("S").setRead("N").setCodeCurso(921L).setCodeAluno(2L).setTableCategories(category));
        }
        assertEquals("Mine", titles(run(session(true), "boxnetdetails", "_event", "boxdocuments")));
        assertEquals("Hello", titles(run(session(true), "boxnetdetails", "_event", "boxmessages")));
        // A session with no user gets an empty document list.
        assertEquals("", titles(run(session(false), "boxnetdetails", "_event", "boxdocuments")));
    }

    /**
     * The method joins the records' titles with commas. An empty list gives "", which is the value
     * the no-user case expects.
     */
    private static String titles(Object json) {
        JSONArray records = ((JSONObject) json).getJSONArray("records");
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < records.length(); i++)
            titles.append(i == 0 ? "" : ",").append(records.getJSONObject(i).get("title"));
        return titles.toString();
    }

    @Test
    void uploadAndDeleteActOnTheStudentsOwnDocumentOnly() throws Exception {
        // The document repository is the implementation registered for the interface. The test
        // stores files in it and reads them back.
        IDocumentRepositoryManager repository = DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
        TableCategories category = TableCategories.getDataSetInstance().get("921002");
        // Student 2's document is linked to a file already stored. Student 1's document starts
        // with no link.
        String theirs = repository.addDocument(file("theirs.pdf")).getId().toString();
        for (long aluno = 1; aluno <= 2; aluno++)
            BoxDocument.getDataSetInstance().insert(new BoxDocument().setId(921300L + aluno).setTitle("Trabalho").setAvailable("S")
                    .setCanUpload("S").setCodeCurso(921L).setCodeAluno(aluno).setLinkDoc(aluno == 1 ? null : theirs).setTableCategories(category));

        // Both uploads come from the first student's session, so only the first student's own
        // document 921301 must take the new file.
        for (String id : new String[] { "921301", "921302" })
            submit("uploadForm", "uploadDocumentId", id, "uploadDocFile", file("trabalho.pdf"));
        String mine = BoxDocument.getDataSetInstance().get("921301").getLinkDoc();
        assertEquals("trabalho.pdf", repository.getDocument(mine).getFileName());
        // Student 2's document must still point to its original file.
        assertEquals(theirs, BoxDocument.getDataSetInstance().get("921302").getLinkDoc());

        // Deletion is tried the same way on both documents. The first student's link becomes null.
        // Student 2's link and the stored file it names must stay.
        for (String id : new String[] { "921301", "921302" })
            submit("deleteForm", "deleteDocumentId", id);
        assertNull(BoxDocument.getDataSetInstance().get("921301").getLinkDoc());
        assertEquals(theirs, BoxDocument.getDataSetInstance().get("921302").getLinkDoc());
        assertNotNull(repository.getDocument(theirs));
    }

    /**
     * The method builds a one-byte file entry under the given name for the upload forms.
     */
    private static DocumentRepositoryEntry file(String name) {
        DocumentRepositoryEntry file = new DocumentRepositoryEntry();
        file.setFileName(name);
        file.setBytes(new byte[] { 1 });
        return file;
    }

    /** A form of the student's home; the totals shown after it run CONNECT BY, which H2 refuses (README). */
    private static void submit(String form, Object... parameters) throws Exception {
        // The form's name goes first, under _formsubmitname, followed by the caller's pairs. For
        // example, ("deleteForm", "deleteDocumentId", "921301") becomes a request of four values.
        Object[] request = new Object[parameters.length + 2];
        request[0] = "_formsubmitname";
        request[1] = form;
        System.arraycopy(parameters, 0, request, 2, parameters.length);
        try {
            run(session(true), "boxnethome", request);
        } catch (IllegalStateException totals) {
            // the form's own work is done before the totals
        }
    }

    @Test
    void docDownloadServesTheDiplomaSupplementTheRowidNames() throws Exception {
        // Two supplement rows of student 1 are added with printing ids 921001 and 921002. "92100"
        // + 1 is the string "921001", so the guard looks up the same id the insert uses. Each
        // row's document is the single byte of its printing number.
        for (long printing = 1; printing <= 2; printing++)
            if (AlunosSdDoc.getDataSetInstance().query().equals("id.idImpressao", "92100" + printing).singleValue() == null)
                AlunosSdDoc.getDataSetInstance().insert(new AlunosSdDoc().setId(new AlunosSdDocId().setCodeCurso(921L).setCodeAluno(1L)
                        .setCodeLectivo("202122").setCodeFonte(1L).setCodeIdioma(1L).setNumberCiclo(1L).setIdImpressao(921000L + printing))
                        .setDocumento(new SerialBlob(new byte[] { (byte) printing })));
        // The _ROWID_ of printing 921002 is the row reference the download link carries.
        String rowid = new SQLDataSet(new AlunosSdDoc().getSession(), "select _ROWID_ r from SUPLEMENTO.T_ALUNOS_SD_DOC where ID_IMPRESSAO = 921002",
                SQLDialect.ORACLE).query().singleValue().getAttributeAsString("r");
        // The student's BOXnet entry names that row, so the download is allowed.
        boxDocument(921401L, 1L, "ALUNOS_SD_DOC", rowid);

        DocumentResponseGenericImpl document = (DocumentResponseGenericImpl) run(session(true), "boxnethome", "_event", "docDownload",
                "originTable", "ALUNOS_SD_DOC", "originRowid", rowid);
        // Byte 2 shows that the row named was served, not the other printing.
        assertArrayEquals(new byte[] { 2 }, document.getDocument().readAllBytes());
    }

    @Test
    void docDownloadServesThePhotographTheRowidNames() throws Exception {
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // MERGE keyed on ID lets the photograph row be written again when the test runs a
            // second time.
            connection.createStatement().execute("MERGE INTO ALRATRO.T_FOTOGRAFIAS (ID, ESTADO, FOTOGRAFIA) KEY (ID) VALUES (921101, 'V', X'05')");
        }
        String rowid = new SQLDataSet(new AlunosSdDoc().getSession(), "select _ROWID_ r from ALRATRO.T_FOTOGRAFIAS where ID = 921101", SQLDialect.ORACLE)
                .query().singleValue().getAttributeAsString("r");
        boxDocument(921402L, 1L, "FOTOGRAFIAS", rowid);
        DocumentResponseGenericImpl document = (DocumentResponseGenericImpl) run(session(true), "boxnethome", "_event", "docDownload",
                "originTable", "FOTOGRAFIAS", "originRowid", rowid);
        // The photograph's stored byte is 5, and that byte must come back.
        assertArrayEquals(new byte[] { 5 }, document.getDocument().readAllBytes());
    }

    @Test
    void docDownloadServesTheStudentDocumentTheRowidNamesAndNoneOfAnotherStudent() throws Exception {
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // Student 1 owns documents 921-1 and 921-2, and student 2 owns 921-3. The bytes 7, 8
            // and 9 tell them apart.
            connection.createStatement().execute("MERGE INTO CSE.T_DOC_ALUNO (CD_LECTIVO, CD_CURSO, CD_ALUNO, ID_DOCUMENTO, DOCUMENTO) KEY (ID_DOCUMENTO)"
                    + " VALUES ('202122', 921, 1, '921-1', X'07'), ('202122', 921, 1, '921-2', X'08'), ('202122', 921, 2, '921-3', X'09')");
        }
        String rowid = new SQLDataSet(new DocAluno().getSession(), "select _ROWID_ r from CSE.T_DOC_ALUNO where ID_DOCUMENTO = '921-2'", SQLDialect.ORACLE)
                .query().singleValue().getAttributeAsString("r");
        boxDocument(921403L, 1L, "DOC_ALUNO", rowid);
        DocumentResponseGenericImpl document = (DocumentResponseGenericImpl) run(session(true), "boxnethome", "_event", "docDownload",
                "originTable", "DOC_ALUNO", "originRowid", rowid);
        // Byte 8 is document 921-2, the row the rowid names.
        assertArrayEquals(new byte[] { 8 }, document.getDocument().readAllBytes());

        // student 2's document, through its BOXnet entry: student 1 gets nothing
        String theirs = new SQLDataSet(new DocAluno().getSession(), "select _ROWID_ r from CSE.T_DOC_ALUNO where ID_DOCUMENTO = '921-3'", SQLDialect.ORACLE)
                .query().singleValue().getAttributeAsString("r");
        // This entry belongs to student 2, but the request still comes from the first student's
        // session.
        boxDocument(921404L, 2L, "DOC_ALUNO", theirs);
        document = (DocumentResponseGenericImpl) run(session(true), "boxnethome", "_event", "docDownload", "originTable", "DOC_ALUNO", "originRowid", theirs);
        // An empty stream is expected: the other student's bytes are not served.
        assertArrayEquals(new byte[0], document.getDocument().readAllBytes());
    }

    /** The student's BOXnet entry whose download link names the row (as its grid gives it). */
    private static void boxDocument(long id, long aluno, String table, String rowid) throws Exception {
        // The entry is inserted only when its id is missing. It uses category 921002 and, like the
        // grid, names the source table and rowid.
        if (BoxDocument.getDataSetInstance().get(String.valueOf(id)) == null)
            BoxDocument.getDataSetInstance().insert(new BoxDocument().setId(id).setTitle("Documento").setAvailable("S").setCodeCurso(921L).setCodeAluno(aluno)
                    .setOriginTable(table).setOriginRowid(rowid).setTableCategories(TableCategories.getDataSetInstance().get("921002")));
    }
}
