/*
 * Runs the postgraduate application end to end: each test starts the framework, seeds rows through
 * the data sets (or plain JDBC where no data set is used here), and then drives stages by id
 * through the private run helper, as a browser request would. Calls that carry "_event" come back
 * as JSON from the stage's grid or action handler. Form submissions and plain GETs come back as
 * the stage object, which tests cast to read its state. Helpers build students, staff sessions,
 * thesis records bound to a new workflow instance, and reference data. Tests that change the
 * configuration singleton put the value back in a finally block.
 */
package pt.bratevex.alratro.entities.postgrad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.alertas.INetpaAlertaExecutor;
import pt.bratevex.alratro.entities.postgrad.config.CSEPostGradConfig;
import pt.bratevex.alratro.entities.postgrad.ethesis.EThesisSubscriber;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstEstrg;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.RamosId;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;
import pt.bratevex.alratro.model.data.cse_mestrados.Coorientador;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceria;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.Prorrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.SumarioFavancada;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.css.TableDocCand;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FormacaoAvancadaDoutoramentoWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.events.api.IEventSubscriber;
import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;

/** 012's postgrad application: its start, the e-thesis subscriber, the student's records, its configuration and extensions. */
class PostGradTest {

    /**
     * Runs before every test, so each test gets a freshly initialised registry, event manager and
     * workflow manager.
     */
    @BeforeEach
    void startProgram() throws Exception {
        // Both flags are passed as true. Tests rely on the registries filled here: stages,
        // applications and IoC bindings are looked up by id right after.
        DIFInitializer.initialize(true, true);
    }

    /**
     * Pairs with startProgram: each initialisation is followed by a scheduler stop, so no
     * scheduled job keeps running into the next test.
     */
    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Dispatches one request to a stage and returns what the test asserts on. With "_event" in the
     * parameters, the JSON of the IJSONResponse handler is returned. Without it, the stage object
     * is returned, which tests cast to the concrete stage class or to IStageInstance. Throws
     * whatever the dispatch throws; several tests expect IllegalStateException when access is
     * refused.
     */
    private static Object run(String stageID, DIFSession session, RESTAction action, Map<String, Object> parameters) throws Exception {
        // Stage ids are lower-case registry keys, such as "minhasformacoesavancadas". An unknown
        // id leaves stage as whatever the registry returns for it, and that is passed straight on.
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        // Callers pass immutable Map.of maps, so the request gets its own LinkedHashMap copy
        // rather than the caller's map.
        DIFRequest request = new DIFRequest(stageID, new LinkedHashMap<String, Object>(parameters));
        request.setSession(session);
        request.setRestAction(action);
        // Ajax mode is switched on exactly when an "_event" parameter is present. That choice
        // decides whether the stage answers through an event handler or renders as a form.
        request.setAjaxMode(parameters.containsKey("_event"));
        DIFContext context = new DIFContext(request, session);
        StageDispatcherServlet.StageRun result = StageDispatcherServlet.runStage(stage, context);
        // The result is JSON only when the handler returned an IJSONResponse; otherwise it is the
        // stage instance, even for an Ajax call whose handler returned something else.
        return result.result instanceof IJSONResponse ? ((IJSONResponse) result.result).getJSON(context) : result.instance.getStageObject();
    }

    /**
     * Inserts a course, an individual and a student, all keyed by the same id. The student's
     * course code and student code are therefore both id; for 9274101 the pair is 9274101/9274101,
     * which the extension list test expects in its tooltip.
     */
    private static Alunos aluno(long id) throws Exception {
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(id).setNameCurso("Mestrado"));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(id).setNome("Ana"));
        // The student is linked to the course and individual just inserted, so later lookups
        // through getCursos() or getAlunos() reach these rows.
        return Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(id, id)).setCursos(curso).setIndividuo(individuo));
    }

    /**
     * Get-or-insert for a thesis situation. Calling it again with a code that already exists
     * returns the stored row instead of inserting a duplicate key.
     */
    private static TableSitTese situacao(String code) throws Exception {
        TableSitTese situacao = TableSitTese.getDataSetInstance().get(code);
        // A new situation uses its code as its description too.
        return situacao != null ? situacao : TableSitTese.getDataSetInstance().insert(new TableSitTese(code).setDescSitTese(code));
    }

    /**
     * Shorthand for the master's workflow, the one most tests use.
     */
    private static Mestrados mestrado(Alunos aluno, String situacao, Date inicio, String titulo) throws Exception {
        return mestrado(aluno, situacao, inicio, titulo, FAMestradoWorkflow.class);
    }

    /**
     * Creates a thesis record first, because the workflow instance is keyed by the record's
     * generated id. It then stores that instance id back on the record with a second write. Every
     * record built here has doctorate type "P", is active, and starts in whatever first state the
     * given workflow class defines.
     */
    private static Mestrados mestrado(Alunos aluno, String situacao, Date inicio, String titulo, Class<? extends IWorkflow> workflow)
            throws Exception {
        Mestrados mestrado = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTableSitTese(situacao(situacao))
                .setDateInicio(inicio).setTitulo(titulo).setTipoDoutor("P").setAtivo("S"));
        // The instance is created under a "funcionario" execution context, and the record id as a
        // string is its business key.
        mestrado.setWorkflowInstanceId(WorkflowManager.getInstance().newWorkflowInstance(workflow,
                new WorkflowExecutionContext("funcionario", "PT"), mestrado.getId().toString(), false).getWorkflowInstanceID());
        // The update persists the workflow instance id. Tests read getWorkflowInstanceId() from
        // the returned object to address the workflow stages.
        return Mestrados.getDataSetInstance().update(mestrado);
    }

    /**
     * Checks that start-up wires the application: the e-thesis event subscriber, an alert
     * executor, the application, the migration service, a stage's class, and the refusal of a
     * postgrad stage over a plain session.
     */
    @Test
    void startRegistersThePostGradApplicationAndCSEModulesBindings() throws Exception {
        // The subscriber is looked up by interface plus the binding id "EThesisSubscriber", and
        // must be that concrete class.
        assertInstanceOf(EThesisSubscriber.class, DIFIoCRegistry.getRegistry().getImplementation(IEventSubscriber.class, "EThesisSubscriber"));
        assertNotNull(DIFIoCRegistry.getRegistry().getImplementation(INetpaAlertaExecutor.class, "NotificacaoAlteracaoMetodoAvaliacao"));
        assertNotNull(DEMRegistryImpl.getRegistry().getApplication("postgrad"));
        assertNotNull(DEMRegistryImpl.getRegistry().getService("migracaoformacaoavancadaparaworkflowservice"));
        // The stage id "lancarsumariofavancada" must resolve to the LancarSumarioFAvancada class
        // under the csepostgrad package.
        assertEquals("pt.bratevex.alratro.entities.csepostgrad.LancarSumarioFAvancada",
                DEMRegistryImpl.getRegistry().getStage("lancarsumariofavancada").getOriginalClassName());
        // the licence check holds: over HTTP a postgrad stage is refused
        assertTrue(StageDispatcherServlet.getRefusal(DEMRegistryImpl.getRegistry().getStage("minhasformacoesavancadas"),
                new DIFSession("postgrad-http")).contains("not registered"));
    }

    /**
     * Publishes an INSERT event on CSE.T_INSCRI through the publisher registered under the simple
     * name of ALRATROEventPublisherImpl. The payload is the enrolment's register id as text. The
     * returned Event lets the test read the state the subscribers left it in.
     */
    private static Event inscricao(long registerId) throws Exception {
        return EventsManager.getInstance().publishEvent(EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()),
                SIGESDMLEventsCategory.getSIGESDMLCategoryId("CSE", "T_INSCRI", "INSERT"), String.valueOf(registerId));
    }

    /**
     * An enrolment event creates one thesis record only when the unit of that enrolment is flagged
     * for it. Publishing the same event again creates no second record.
     */
    @Test
    void anEnrolmentInAProjectUnitCreatesOneAdvancedTrainingRecord() throws Exception {
        // The first unit and the first enrolment's register id both reuse this value, so the query
        // on "idInscri" below finds the record made from that enrolment.
        long id = 9271001L;
        Alunos aluno = aluno(id);
        // Two units are set up: uc = 9271001, flagged "S", register id 9271001; and uc = 9271002,
        // not flagged, register id 9271002. Both belong to the same course, plan 1 and branch 0.
        for (long uc = id; uc <= id + 1; uc++) {
            // setInscricaoCriaFa is "S" for the first unit only; the second gets null, which the
            // last assertions use as the unflagged case.
            TableDiscip discip = TableDiscip.getDataSetInstance().insert(new TableDiscip(uc).setDescDiscip("Dissertação")
                    .setInscricaoCriaFa(uc == id ? "S" : null));
            Inscri.getDataSetInstance().insert(new Inscri().setId(new InscriId(id, id, uc, "A", "202324")).setRegisterId(uc)
                    .setTableDiscip(discip).setRamosId(new RamosId(id, 1L, 0L)).setDateInscri(new Date()));
            // The study-plan row is written with plain JDBC on the database URL the Hibernate
            // layer reports, as user "sa" with an empty password. The try-with-resources closes
            // the connection on every iteration.
            try (java.sql.Connection c = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
                c.createStatement().execute("INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_PROJECTO) VALUES (" + id + ", 1, 0, " + uc + ", 'S')");
            }
        }
        // Makes sure situation Z exists before any event is handled.
        situacao("Z");

        // Each publication must come back with state "S", whatever the subscriber decides about
        // creating a record.
        assertEquals("S", inscricao(id).getState());
        assertEquals(1, Mestrados.getDataSetInstance().query().equals("idInscri", String.valueOf(id)).count());
        // The second publication of the same register id still leaves the count at 1, so handling
        // the event twice creates no duplicate.
        assertEquals("S", inscricao(id).getState());
        assertEquals(1, Mestrados.getDataSetInstance().query().equals("idInscri", String.valueOf(id)).count());
        // the unit not flagged to create records
        assertEquals("S", inscricao(id + 1).getState());
        // The unflagged enrolment creates nothing under its own register id.
        assertEquals(0, Mestrados.getDataSetInstance().query().equals("idInscri", String.valueOf(id + 1)).count());
    }

    /**
     * Builds a logged-in student session: a user in group "alunos", with cd_aluno and cd_curso
     * attributes taken from the student key. The stages identify the caller's records from these
     * attributes.
     */
    private static DIFSession aluno(Alunos aluno) {
        DIFUserImpl user = new DIFUserImpl("aluno" + aluno.getId().getCodeAluno(), "Ana", "ana@escola.pt", null);
        user.addToGroup("alunos");
        user.setAttribute("cd_aluno", aluno.getId().getCodeAluno().toString());
        user.setAttribute("cd_curso", aluno.getId().getCodeCurso().toString());
        // The session id embeds the user id ("postgrad-aluno" plus the student code), so two
        // students get distinct sessions.
        DIFSession session = new DIFSession("postgrad-" + user.getID());
        session.setUser(user);
        return session;
    }

    /**
     * The student's list shows only that student's records, newest start first. A delete is
     * refused for the record in situation A and carried out for the one in situation P.
     */
    @Test
    void theStudentListsTheirRecordsNewestFirstAndDeletesOnlyThoseBeingFilledIn() throws Exception {
        Alunos aluno = aluno(9272001L);
        // The older record starts at the smaller instant and is in situation P, so it is the one
        // that can be deleted.
        Mestrados antigo = mestrado(aluno, "P", new Date(1_600_000_000_000L), "Antigo");
        Mestrados novo = mestrado(aluno, "A", new Date(1_700_000_000_000L), "Novo");
        // This record belongs to a second student. The expected count of 2 shows that the list
        // filters by the session's student.
        mestrado(aluno(9272002L), "P", new Date(), "De outro aluno");
        DIFSession session = aluno(aluno);

        // A GET with the "formacaoavancada" event returns the grid JSON, whose "records" array is
        // checked for size and order.
        JSONArray records = ((JSONObject) run("minhasformacoesavancadas", session, RESTAction.GET,
                Map.of("_event", "formacaoavancada"))).getJSONArray("records");
        assertEquals(2, records.length());
        assertEquals(novo.getId().toString(), records.getJSONObject(0).get("id").toString());

        // A refused delete answers with success false and leaves the record in place, as the get
        // right after shows.
        JSONObject refused = (JSONObject) run("minhasformacoesavancadas", session, RESTAction.DELETE,
                Map.of("_event", "formacaoavancada", "id", novo.getId().toString()));
        assertFalse(refused.getBoolean("success"));
        assertNotNull(Mestrados.getDataSetInstance().get(novo.getId().toString()));
        // Deleting the record in situation P removes it, so get returns null.
        run("minhasformacoesavancadas", session, RESTAction.DELETE, Map.of("_event", "formacaoavancada", "id", antigo.getId().toString()));
        assertNull(Mestrados.getDataSetInstance().get(antigo.getId().toString()));
    }

    /**
     * A configuration form posted through the stage updates the CSEPostGradConfiguration
     * singleton. A later load of the stage in another session shows the same value.
     */
    @Test
    void aSubmittedConfigurationFormIsReadBackByTheStage() throws Exception {
        DIFSession session = new DIFSession("postgrad-config");
        // "_formsubmitname" selects the form that is processed; only the "configAvaliacao" form
        // and its one field are sent.
        run("csepostgradconfig", session, RESTAction.POST,
                Map.of("_formsubmitname", "configAvaliacao", "epocaAvaliacaoParaNotaFinalUC", "92731"));
        assertEquals("92731", CSEPostGradConfiguration.getInstance().getEpocaAvaliacaoParaNotaFinalUC());
        // A new session id makes the stage load fresh instead of reusing state from the first
        // session.
        CSEPostGradConfig stage = (CSEPostGradConfig) run("csepostgradconfig", new DIFSession("postgrad-config-2"), RESTAction.GET, Map.of());
        // The stage keeps the value in a private field with no getter used here, so reflection
        // reads what the stage loaded.
        java.lang.reflect.Field field = CSEPostGradConfig.class.getDeclaredField("epocaAvaliacaoParaNotaFinalUC");
        field.setAccessible(true);
        assertEquals("92731", field.get(stage));
    }

    /**
     * The configuration stage's season list shows, for evaluation type 99, only seasons marked
     * public and not marked as improvement.
     */
    @Test
    void theConfigurationOffersThePublicSeasonsOfEvaluation99ThatAreNoImprovement() throws Exception {
        // Each row is code, description, codeMelhoria, codePublica. 927 (N, S) should appear. 928
        // (N, N) is left out for not being public, and 929 (S, S) for being an improvement.
        for (Object[] epoca : new Object[][] { { 927L, "Final 927", "N", "S" }, { 928L, "Interna 928", "N", "N" }, { 929L, "Melhoria 929", "S", "S" } }) {
            pt.bratevex.alratro.model.data.cse.TableEpoava record = new pt.bratevex.alratro.model.data.cse.TableEpoava()
                    .setId(new pt.bratevex.alratro.model.data.cse.TableEpoavaId(99L, (Long) epoca[0])).setDescAvalia((String) epoca[1]);
            // These two flags are set as named attributes and not through typed setters, so the
            // names must match the attribute names the data set maps.
            record.setAttribute("codeMelhoria", epoca[2]);
            record.setAttribute("codePublica", epoca[3]);
            pt.bratevex.alratro.model.data.cse.TableEpoava.getDataSetInstance().insert(record);
        }
        // A plain GET without "_event" returns the stage object, whose combo data is then read.
        CSEPostGradConfig stage = (CSEPostGradConfig) run("csepostgradconfig", new DIFSession("postgrad-epocas"), RESTAction.GET, Map.of());
        String epocas = stage.getEpocasAvaliacaoCombo().toString();
        // One assertion checks all three seasons; the combo text is passed as the message so a
        // failure shows what was offered.
        assertTrue(epocas.contains("Final 927") && !epocas.contains("Interna 928") && !epocas.contains("Melhoria 929"), epocas);
    }

    /**
     * Copying one course year's settings to another year creates the copy with its period and its
     * extension definition.
     */
    @Test
    void copyingACourseYearCopiesItsPeriodsAndExtensionDefinitions() throws Exception {
        Cursos curso = aluno(9279101L).getCursos();
        // Both academic years are get-or-insert, because the copy targets an existing year row and
        // another run may already have inserted them.
        for (String ano : new String[] {"927576", "927677"})
            if (pt.bratevex.alratro.model.data.cse.TableLectivo.getDataSetInstance().get(ano) == null)
                pt.bratevex.alratro.model.data.cse.TableLectivo.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.cse.TableLectivo(ano));
        // The source course year links course 9279101 to year 927576. Its generated id is what the
        // copy form receives.
        pt.bratevex.alratro.model.data.cse.CursoAnoLetivo origem = pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.getDataSetInstance()
                .insert(new pt.bratevex.alratro.model.data.cse.CursoAnoLetivo().setCursosId(9279101L).setTableLectivoId("927576").setCursos(curso));
        // One period and one extension definition hang off the source; each grid of the copy is
        // then expected to hold exactly one row.
        pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.cse.CursoAnoLetivoPeriodo()
                .setCursoAnoLetivo(origem).setCodeLectivo("927576"));
        pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao.getDataSetInstance().insert(
                new pt.bratevex.alratro.model.data.cse_mestrados.DefProrrogacao().setCursoAnoLetivo(origem).setNumero(1L).setTipoTaxa("E"));

        DIFSession session = new DIFSession("postgrad-copia");
        // The copy form names the source course year, the target courses and the target years.
        // Here the course stays the same and only the year changes, from 927576 to 927677.
        run("csepostgradconfig", session, RESTAction.POST, Map.of("_event", "copyConfigForm", "_formsubmitname", "copyConfigForm",
                "cursoLetivoIdToCopy", origem.getId().toString(), "cursosParaCopiar", "9279101", "anosLetivosParaCopiar", "927677"));
        // singleValue expects exactly one course-year row for year 927677 and course 9279101, so
        // the copy must not have created duplicates.
        pt.bratevex.alratro.model.data.cse.CursoAnoLetivo copia = pt.bratevex.alratro.model.data.cse.CursoAnoLetivo.getDataSetInstance().query()
                .equals("tableLectivo.codeLectivo", "927677").equals("cursos.codeCurso", "9279101").singleValue();
        // Both grids are read for the copy's id. The grid name is the assertion message, so a
        // failure says which one was empty or duplicated.
        for (String grid : new String[] {"cursosAnoLetivoPeriodo", "cursosAnoLetivoProrrogacao"})
            assertEquals(1, ((JSONObject) run("csepostgradconfig", session, RESTAction.GET, Map.of("_event", grid,
                    "cursosAnoLetivoId", copia.getId().toString()))).getJSONArray("records").length(), grid);
    }

    /**
     * Five configuration grids each keep two added rows. After one delete, they keep exactly the
     * other row.
     */
    @Test
    void theConfigurationGridsKeepTheRowsAddedAndDeleted() throws Exception {
        // Seeds jury functions 1, 2 and 5 used by the composition grids, plus an external member
        // and an institution for code 9295.
        refdata(9295);
        pt.bratevex.alratro.model.data.cse.TableGrausCurso.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.cse.TableGrausCurso(9295L));
        // Degree 9295 and this course are the keys the grids are filed under. funcao is the shared
        // JSON prefix for a row that names a jury function.
        String curso = aluno(9295001L).getCursos().getCodeCurso().toString(), funcao = "{\"tableFuncJuri.codeFuncJuri\":";
        // Each entry is a grid event followed by the two row JSONs posted to it. For the
        // composition grids these expand to rows with function 1 and function 2, or function 1 and
        // function 5.
        String[][] grids = { { "composicaoCatGrau", funcao + "1}", funcao + "2}" }, { "composicaoJuriGrau", funcao + "1}", funcao + "5}" },
                { "opcoesEmbargoFA", "{\"nome\":\"Parcial\",\"obrigaJustificacao\":\"S\"}", "{\"nome\":\"Total\",\"descricao\":\"5 anos\"}" },
                { "periodosProrrogacao", "{\"cursosId\":" + curso + "}", "{\"cursosId\":" + curso + "}" },
                { "motivoProrrogacaoGrid", "{\"codeMotProrrogacao\":9295,\"descMotProrrogacao\":\"Saúde\"}", "{\"codeMotProrrogacao\":9296}" } };
        DIFSession session = new DIFSession("postgrad-config-grids");
        // For each grid: post two rows, expect 2, delete the first listed, and expect the second
        // listed to be the only one left.
        for (String[] grid : grids) {
            for (int i = 1; i <= 2; i++)
                run("csepostgradconfig", session, RESTAction.POST, Map.of("_event", grid[0], "codeGrau", "9295", "records", grid[i]));
            // The list is read back, not taken from the POST answers, so the ids come from what
            // was stored.
            JSONArray records = ((JSONObject) run("csepostgradconfig", session, RESTAction.GET, Map.of("_event", grid[0], "codeGrau", "9295")))
                    .getJSONArray("records");
            assertEquals(2, records.length(), grid[0]);
            // The delete is addressed by id, with the same codeGrau as the POSTs.
            run("csepostgradconfig", session, RESTAction.DELETE, Map.of("_event", grid[0], "codeGrau", "9295", "id",
                    records.getJSONObject(0).get("id").toString()));
            JSONArray left = ((JSONObject) run("csepostgradconfig", session, RESTAction.GET, Map.of("_event", grid[0], "codeGrau", "9295")))
                    .getJSONArray("records");
            assertEquals(1, left.length(), grid[0]);
            // Comparing ids shows that the delete removed the targeted row and not just any row.
            assertEquals(records.getJSONObject(1).get("id").toString(), left.getJSONObject(0).get("id").toString(), grid[0]);
        }
    }

    /**
     * Deleting an extension request through the management stage also deletes the workflow
     * instance the request points to.
     */
    @Test
    void deletingAnExtensionRemovesItsWorkflowInstance() throws Exception {
        Mestrados mestrado = mestrado(aluno(9274001L), "A", new Date(), "Tese");
        // The extension reuses the thesis record's workflow instance id, so after the delete that
        // instance must be gone.
        Long workflow = mestrado.getWorkflowInstanceId();
        Prorrogacao prorrogacao = Prorrogacao.getDataSetInstance().insert(new Prorrogacao().setMestradosByOriginalMestradoId(mestrado)
                .setNumero(1L).setWorkflowInstanceId(workflow));

        // The extension is deleted through the "pedidosProrrogacao" grid by its id; the answer
        // must report success.
        JSONObject answer = (JSONObject) run("gestaoprorrogacoes", new DIFSession("postgrad-prorrogacoes"), RESTAction.DELETE,
                Map.of("_event", "pedidosProrrogacao", "id", prorrogacao.getId().toString()));
        assertTrue(answer.getBoolean("success"));
        // A lookup of the instance id returning null shows the workflow instance was removed with
        // the extension.
        assertNull(WorkflowManager.getInstance().getWorkflowInstance(workflow));
    }

    /**
     * The staff list of extension requests shows each request's student as a span whose title is
     * course code/student code.
     */
    @Test
    void theStaffListTheExtensionRequestsWithTheirStudent() throws Exception {
        Mestrados mestrado = mestrado(aluno(9274101L), "A", new Date(), "Tese");
        // Both the original and the current thesis record links point at the same record here.
        Prorrogacao.getDataSetInstance().insert(new Prorrogacao().setMestradosByOriginalMestradoId(mestrado)
                .setMestradosByMestradoId(mestrado).setNumero(1L).setWorkflowInstanceId(mestrado.getWorkflowInstanceId()));
        JSONObject answer = (JSONObject) run("gestaoprorrogacoes", new DIFSession("postgrad-prorrogacoes-lista"), RESTAction.GET,
                Map.of("_event", "pedidosProrrogacao"));
        // All rows' "aluno" cells are joined, so the check does not depend on row order or on rows
        // from other tests.
        String alunos = "";
        for (Object record : answer.getJSONArray("records"))
            alunos += ((JSONObject) record).getString("aluno");
        // Course and student code are both 9274101, because the helper keys the student that way;
        // the text is passed as the failure message.
        assertTrue(alunos.contains("title=\"9274101/9274101\">Ana</span>"), alunos);
    }

    /**
     * Both the master's and the doctoral workflow stage save the proposal form into the record.
     * Both report the keyword limit when it is 0.
     */
    @Test
    void theStudentSavesTheProposalInTheWorkflowStagesAndIsToldTheKeywordLimit() throws Exception {
        Mestrados mestrado = mestrado(aluno(9275001L), "P", new Date(), "Título", FAMestradoWorkflow.class);
        Mestrados doutoramento = mestrado(aluno(9275002L), "P", new Date(), "Título", FormacaoAvancadaDoutoramentoWorkflow.class);
        // Sets the keyword limit on the singleton to 0, so any keyword request is over it. The
        // finally block clears it again for the other tests.
        CSEPostGradConfiguration.getInstance().setMaximoPalavrasChave(0L);
        try {
            for (Mestrados record : new Mestrados[] { mestrado, doutoramento }) {
                // The master's record uses the proposal stage, the doctoral one uses the doctoral
                // process stage, and both get the same form.
                String stage = record == mestrado ? "propostaformacaoavancada" : "processodoutoramento";
                DIFSession session = aluno(record.getAlunos());
                String workflow = record.getWorkflowInstanceId().toString();
                run(stage, session, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "formacao", "submitAction",
                        "Gravar", "caractTitulo", "Novo título", "caractTema", "Tema", "caractTipoProjeto", "D", "caractSupervisorNome", "Rui",
                        "caractSupervisorEmail", "rui@escola.pt", "caractSupervisorEntidade", "Escola"));
                assertEquals("Novo título", Mestrados.getDataSetInstance().get(record.getId().toString()).getTitulo());
                // The "palavrasChave" event is sent with the record id as "mestradoid"; the
                // answer's message quotes the configured limit.
                JSONObject refused = (JSONObject) run(stage, session, RESTAction.POST,
                        Map.of("workflowinstanceid", workflow, "mestradoid", record.getId().toString(), "_event", "palavrasChave"));
                assertEquals("Só pode indicar até 0 palavras-chave.", refused.getString("message"));
            }
        } finally {
            // Resets the limit to null.
            CSEPostGradConfiguration.getInstance().setMaximoPalavrasChave(null);
        }
    }

    /**
     * Only the record's own student can submit the proposal. The submit moves the workflow to the
     * supervisor-validation state.
     */
    @Test
    void theStudentSubmitsTheProposalThroughItsWorkflowAction() throws Exception {
        Mestrados mestrado = mestrado(aluno(9276001L), "P", new Date(), "Título");
        String workflow = mestrado.getWorkflowInstanceId().toString();
        // The submit is a workflow state action named by "_formsubmitworkflowstateactionid", not a
        // plain form save.
        Map<String, Object> submit = Map.of("workflowinstanceid", workflow, "_formsubmitworkflowstateactionid", "PROPOSTA_EM_ELABORACAO_SUBMETER");
        // A different student (9276002) sending the same submit for this workflow instance makes
        // the dispatch throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run("propostaformacaoavancada", aluno(aluno(9276002L)), RESTAction.POST, submit));
        // The owner's submit then goes through.
        run("propostaformacaoavancada", aluno(mestrado.getAlunos()), RESTAction.POST, submit);
        assertEquals("PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR",
                WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId()).getState().getStateRecord().getKeyword());
    }

    /**
     * The extension editing form saves its number, justification and days and keeps the workflow
     * id. A value that does not parse is rejected without changing the stored row.
     */
    @Test
    void editingAnExtensionSavesTheFormsValuesAndKeepsItsWorkflow() throws Exception {
        Mestrados mestrado = mestrado(aluno(9277001L), "A", new Date(), "Tese");
        Prorrogacao prorrogacao = Prorrogacao.getDataSetInstance().insert(new Prorrogacao().setMestradosByOriginalMestradoId(mestrado)
                .setMestradosByMestradoId(mestrado).setNumero(1L).setWorkflowInstanceId(mestrado.getWorkflowInstanceId()));
        // The form fields are the form name plus an underscore plus the field name, for example
        // "edicaoProrrogacao_numeroDias".
        run("edicaoprorrogacao", new DIFSession("postgrad-edicao-prorrogacao"), RESTAction.POST, Map.of("workflowInstanceId",
                mestrado.getWorkflowInstanceId().toString(), "_formsubmitname", "edicaoProrrogacao", "edicaoProrrogacao_numero", "2", "edicaoProrrogacao_titulo", "Prorrogação",
                "edicaoProrrogacao_justificacao", "Trabalho de campo", "edicaoProrrogacao_numeroDias", "90"));
        prorrogacao = Prorrogacao.getDataSetInstance().get(prorrogacao.getId().toString());
        assertEquals(2L, prorrogacao.getNumero());
        assertEquals("Trabalho de campo", prorrogacao.getJustificacao());
        assertEquals(90L, prorrogacao.getNumeroDias());
        assertEquals(mestrado.getWorkflowInstanceId(), prorrogacao.getWorkflowInstanceId());
        // Same form, with "abc" as the number of days and without the number field.
        Object refused = run("edicaoprorrogacao", new DIFSession("postgrad-edicao-prorrogacao"), RESTAction.POST, Map.of("workflowInstanceId",
                mestrado.getWorkflowInstanceId().toString(), "_formsubmitname", "edicaoProrrogacao", "edicaoProrrogacao_titulo", "Prorrogação",
                "edicaoProrrogacao_justificacao", "Trabalho de campo", "edicaoProrrogacao_numeroDias", "abc"));
        // The error map is keyed by the lower-cased field name with its underscore removed, and
        // its value is "[OTHER: invalid]".
        assertEquals("{edicaoprorrogacaonumerodias=[OTHER: invalid]}", ((pt.bratevex.dif.dem.interfaces.IStageInstance) refused).getParameterErrors().toString());
        assertEquals(90L, Prorrogacao.getDataSetInstance().get(prorrogacao.getId().toString()).getNumeroDias());
    }

    /**
     * The migration stage lists thesis situations to a staff user in the administrative group and
     * refuses the same user once that group is removed.
     */
    @Test
    void theStaffOfTheMigrationsServiceMapTheThesisSituations() throws Exception {
        // Ensures situation Z8 exists, so its code can be looked for in the list.
        situacao("Z8");
        DIFUserImpl user = new DIFUserImpl("migracao", "Rui", "rui@escola.pt", null);
        user.addToGroup("funcionarios");
        user.addToGroup("funcionariosAdministrativos");
        user.setAttribute("cd_funcionario", "9278");
        DIFSession session = new DIFSession("postgrad-migracao");
        session.setUser(user);
        // The "estadosMapeamento" event lists the thesis situations to map; the check looks for
        // the quoted code "Z8".
        JSONObject estados = (JSONObject) run("migracaoformacaoavancadaparaworkflow", session, RESTAction.GET, Map.of("_event", "estadosMapeamento"));
        assertTrue(estados.getJSONArray("records").toString().contains("\"Z8\""), estados.toString());
        // staff without access to the stage are refused
        user.removeFromGroup("funcionariosAdministrativos");
        // The refusal shows up as an IllegalStateException from the dispatch.
        assertThrows(IllegalStateException.class, () -> run("migracaoformacaoavancadaparaworkflow", session, RESTAction.GET,
                Map.of("_event", "estadosMapeamento")));
    }

    /**
     * Staff add an external jury member to a record through the staff editing grid, and then
     * delete that member.
     */
    @Test
    void theStaffAddAndRemoveAJuryMember() throws Exception {
        Mestrados mestrado = mestrado(aluno(9279001L), "A", new Date(), "Tese");
        // The external member's code 9279 is the same value posted as codeJuri below, with
        // codeJuriInt "N".
        DocjuriExt externo = DocjuriExt.getDataSetInstance().insert(new DocjuriExt(9279L).setNameDocjuriExt("Rui"));
        DIFSession session = funcionario("9279");
        String id = mestrado.getId().toString();
        // The grid row is JSON text in the "records" parameter, and "mestradoid" names the thesis
        // record.
        run("edicaoformacaoavancadafuncionario", session, RESTAction.POST,
                Map.of("_event", "juris", "mestradoid", id, "records", "{\"codeJuri\":9279,\"codeJuriInt\":\"N\"}"));
        // singleValue expects exactly one jury row for the record, found through the foreign key
        // to the thesis record.
        Juri juri = Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), id).singleValue();
        assertEquals(externo.getCodeDocjuriExt(), juri.getDocjuriExt().getCodeDocjuriExt());
        run("edicaoformacaoavancadafuncionario", session, RESTAction.DELETE,
                Map.of("_event", "juris", "mestradoid", id, "id", juri.getId().toString()));
        assertEquals(0, Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), id).count());
    }

    /**
     * The staff editing stage lists every extension request of a record, the plain editing stage
     * fewer, and each can delete them.
     */
    @Test
    void theStaffListAndDeleteARecordsExtensionRequests() throws Exception {
        String id = mestrado(aluno(9296001L), "A", new Date(), "Tese").getId().toString();
        // Two requests, 92961 and 92962, are written with plain JDBC against the record id.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            c.createStatement().execute("INSERT INTO CSE_MESTRADOS.T_PEDIDO_PRORROG (ID, ID_MESTRADOS) VALUES (92961, " + id + "), (92962, " + id + ")");
        }
        DIFSession session = funcionario("9296");
        // The first pass, the staff stage, sees 2 rows and deletes one. The second pass, the plain
        // editing stage, sees the 1 row left and deletes it.
        for (String st : new String[] { "edicaoformacaoavancadafuncionario", "edicaoformacaoavancada" }) {
            JSONArray records = new JSONObject(grid(st, session, RESTAction.GET, "prorrogacoes", id, "{}")).getJSONArray("records");
            // The expected count is chosen from the stage name, which matches the trace above.
            assertEquals(st.endsWith("funcionario") ? 2 : 1, records.length(), st);
            run(st, session, RESTAction.DELETE, Map.of("_event", "prorrogacoes", "mestradoid", id, "id", records.getJSONObject(0).get("id").toString()));
        }
        // After both deletes, the plain editing stage lists none.
        assertEquals(0, new JSONObject(grid("edicaoformacaoavancada", session, RESTAction.GET, "prorrogacoes", id, "{}")).getJSONArray("records").length());
    }

    /**
     * Builds a staff session: a user in "funcionarios" and "funcionariosAdministrativos" with
     * cd_funcionario set to code. The session id is "postgrad-funcionario" plus code.
     */
    private static DIFSession funcionario(String code) {
        DIFUserImpl user = new DIFUserImpl("funcionario" + code, "Rui", "rui@escola.pt", null);
        user.addToGroup("funcionarios");
        user.addToGroup("funcionariosAdministrativos");
        user.setAttribute("cd_funcionario", code);
        DIFSession session = new DIFSession("postgrad-" + user.getID());
        session.setUser(user);
        return session;
    }

    /**
     * Sends a grid event for a thesis record and returns the result as text, which callers parse
     * again with new JSONObject. Extra parameters come as key, value pairs; an odd count makes
     * more[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static String grid(String stage, DIFSession session, RESTAction action, String event, String id, String record, String... more)
            throws Exception {
        // Keys "_event", "mestradoid" and "records" are always present; "{}" stands for no row.
        Map<String, Object> parameters = new LinkedHashMap<String, Object>(Map.of("_event", event, "mestradoid", id, "records", record));
        // Pairs are added after the base keys, so a pair with one of those keys replaces its
        // value.
        for (int i = 0; i < more.length; i += 2)
            parameters.put(more[i], more[i + 1]);
        // When the stage answers with the stage object, toString of that object is returned
        // instead of JSON.
        return run(stage, session, action, parameters).toString();
    }

    /**
     * Inserts an active external member and a foreign institution for code. It also makes sure
     * jury functions 1, 2 and 5 exist. The two inserts are unconditional, so each code can be
     * passed only once against the same database.
     */
    private static void refdata(long code) throws Exception {
        DocjuriExt.getDataSetInstance().insert(new DocjuriExt(code).setNameDocjuriExt("Externo " + code).setCodeActivo("S"));
        TableInstEstrg.getDataSetInstance().insert(new TableInstEstrg().setCodeInstEstrg(code).setDescInstEstrg("Universidade " + code));
        // Jury functions are get-or-insert because several tests call this with different codes.
        for (long f : new long[] { 1, 2, 5 })
            if (TableFuncJuri.getDataSetInstance().get(String.valueOf(f)) == null)
                TableFuncJuri.getDataSetInstance().insert(new TableFuncJuri().setCodeFuncJuri(f).setDescFuncJuri("Função " + f));
    }

    /**
     * Staff add supervisors, co-supervisors, committee, partners and jury. They then change
     * functions and move rows up one place in their order.
     */
    @Test
    void theStaffAddSupervisorsCommitteeAndPartnersAndReorderThem() throws Exception {
        String id = mestrado(aluno(9281001L), "A", new Date(), "Tese").getId().toString(), st = "edicaoformacaoavancadafuncionario";
        DIFSession session = funcionario("9281");
        // Two rounds, codes 9281 and 9282, each seeding its reference data and posting one row to
        // every grid.
        for (long code = 9281; code <= 9282; code++) {
            refdata(code);
            grid(st, session, RESTAction.POST, "orientadores", id, "{\"id.codeOrientador\":" + code + ",\"id.interno\":\"N\"}");
            grid(st, session, RESTAction.POST, "coorientadores", id, "{\"id.codeOrientador\":" + code + ",\"id.interno\":\"N\"}");
            grid(st, session, RESTAction.POST, "cat", id, "{\"codeMembro\":" + code + ",\"interno\":\"N\"}");
            grid(st, session, RESTAction.POST, "instituicoesparceiras", id, "{\"id.codeInstituicao\":" + code + ",\"id.nacional\":\"N\"}");
            grid(st, session, RESTAction.POST, "juris", id, "{\"codeJuri\":" + code + ",\"codeJuriInt\":\"N\"}");
        }
        // Two co-supervisor rows show both rounds were stored.
        assertEquals(2, Coorientador.getDataSetInstance().query().equals(Coorientador.FK().mestrados().ID(), id).count());
        // the order the editing stage's save gives them
        long ordem = 1;
        // ordem runs on across the three loops. Supervisors sorted by code get 1 and 2. Partners
        // get 3-2 = 1 and 4-2 = 2. Committee members by id get 5-4 = 1 and 6-4 = 2.
        for (Orientador o : Orientador.getDataSetInstance().query().equals(Orientador.FK().mestrados().ID(), id).sortBy("id.codeOrientador").asList())
            Orientador.getDataSetInstance().update(o.setOrdem(ordem++));
        // Partners are ordered by institution code, so 9281 gets 1 and 9282 gets 2.
        for (InstParceria i : InstParceria.getDataSetInstance().query().equals(InstParceria.FK().mestrados().ID(), id).sortBy("id.codeInstituicao").asList())
            InstParceria.getDataSetInstance().update(i.setOrdem(ordem++ - 2));
        // The list is kept, because cat.get(1) below is the member with order 2.
        List<ComissaoAcmptoTese> cat = ComissaoAcmptoTese.getDataSetInstance().query().equals(ComissaoAcmptoTese.FK().mestrados().ID(), id).sortBy("id").asList();
        for (ComissaoAcmptoTese c : cat)
            ComissaoAcmptoTese.getDataSetInstance().update(c.setOrdem(ordem++ - 4));
        // The first jury row by id is the one for code 9281.
        Juri juri = Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), id).sortBy("id").asList().get(0);

        // A PUT with only the id and the new function changes the jury member's function to 2.
        grid(st, session, RESTAction.PUT, "juris", id, "{\"id\":" + juri.getId() + ",\"tableFuncJuri.codeFuncJuri\":2}");
        // "ordenar_cat" "+1" moves the second committee member up, from order 2 to 1, while its
        // function is changed to 2.
        grid(st, session, RESTAction.PUT, "cat", id, "{\"id\":" + cat.get(1).getId() + ",\"tableFuncJuri.codeFuncJuri\":2}", "ordenar_cat", "+1");
        // Supervisor and partner ids are composite text: record id, code and the internal or
        // national flag, joined by colons.
        grid(st, session, RESTAction.PUT, "orientadores", id, "{\"id\":\"" + id + ":9282:N\"}", "ordenar_orientador", "+1");
        grid(st, session, RESTAction.PUT, "instituicoesparceiras", id, "{\"id\":\"" + id + ":9282:N\"}", "ordenar_instituicao", "+1");
        assertEquals(2L, Juri.getDataSetInstance().get(juri.getId().toString()).getTableFuncJuri().getCodeFuncJuri());
        ComissaoAcmptoTese moved = ComissaoAcmptoTese.getDataSetInstance().get(cat.get(1).getId().toString());
        assertEquals(List.of(2L, 1L), List.of(moved.getTableFuncJuri().getCodeFuncJuri(), moved.getOrdem()));
        // In the grid JSON the composite id appears with colons as %3A. The regex wants order "1"
        // before the 9282 row's id, so that row moved to the top.
        assertTrue(grid(st, session, RESTAction.GET, "orientadores", id, "{}").matches(".*\"ordenarOrientadorCalc\":\"1\".*\"id\":\"" + id + "%3A9282%3AN\".*"));
        assertTrue(grid(st, session, RESTAction.GET, "instituicoesparceiras", id, "{}").matches(".*\"ordenarInstituicaoCalc\":\"1\".*\"id\":\"" + id + "%3A9282%3AN\".*"));
    }

    /**
     * In the plain editing stage, grid rows posted before the form save are not written. The form
     * save writes them together with the record.
     */
    @Test
    void theEditingStageSavesItsGridsWithTheForm() throws Exception {
        String id = mestrado(aluno(9283001L), "A", new Date(), "Tese").getId().toString(), st = "edicaoformacaoavancada";
        DIFSession session = funcionario("9283");
        refdata(9283);
        // Opens the stage for this record before any grid event is sent.
        run(st, session, RESTAction.GET, Map.of("mestradoid", id));
        grid(st, session, RESTAction.POST, "orientadores", id, "{\"id.codeOrientador\":9283,\"id.interno\":\"N\"}");
        grid(st, session, RESTAction.POST, "instituicoesparceiras", id, "{\"id.codeInstituicao\":9283,\"id.nacional\":\"N\"}");
        grid(st, session, RESTAction.POST, "juris", id, "{\"codeJuri\":9283,\"codeJuriInt\":\"N\"}");
        // The supervisor posted above is not in the database yet.
        assertEquals(0, Orientador.getDataSetInstance().query().equals(Orientador.FK().mestrados().ID(), id).count());
        // Saving the "formacao" form stores the title and the held grid rows.
        run(st, session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "formacao", "caractTitulo", "Novo", "caractTema", "Tema",
                "orientaSituacao", "A"));
        assertEquals("Novo", Mestrados.getDataSetInstance().get(id).getTitulo());
        // After the save the single supervisor and the single partner each have order 1.
        assertEquals(1L, Orientador.getDataSetInstance().query().equals(Orientador.FK().mestrados().ID(), id).singleValue().getOrdem());
        assertEquals(1L, InstParceria.getDataSetInstance().query().equals(InstParceria.FK().mestrados().ID(), id).singleValue().getOrdem());
        // The jury row was posted without a function and ends with function 5 after the save.
        assertEquals(5L, Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), id).singleValue().getTableFuncJuri().getCodeFuncJuri());
    }

    /**
     * The editing stage offers only the qualitative grades whose dispEthesis attribute is "S".
     */
    @Test
    void theEditingStageOffersTheQualitativeGradesAvailableToEThesis() throws Exception {
        String id = mestrado(aluno(9283101L), "A", new Date(), "Tese").getId().toString();
        // Two grades: 92831 with "S" should be offered, 92832 with "N" should not.
        for (Object[] nota : new Object[][] { { 92831L, "Muito Bom 92831", "S" }, { 92832L, "Suficiente 92832", "N" } }) {
            pt.bratevex.alratro.model.data.cse.TableQualita qualita = new pt.bratevex.alratro.model.data.cse.TableQualita((Long) nota[0]).setDescQualita((String) nota[1]);
            qualita.setAttribute("dispEthesis", nota[2]);
            pt.bratevex.alratro.model.data.cse.TableQualita.getDataSetInstance().insert(qualita);
        }
        // Reuses the staff code 9283, for which a session is built again here.
        Object stage = run("edicaoformacaoavancada", funcionario("9283"), RESTAction.GET, Map.of("mestradoid", id));
        String notas = ((pt.bratevex.alratro.entities.postgrad.AbstractEdicaoFormacaoAvancada) stage).getNotasQualitativas().toString();
        assertTrue(notas.contains("Muito Bom 92831") && !notas.contains("Suficiente 92832"), notas);
    }

    /**
     * Student and staff keep supervisors, external collaborators, jury and committee through the
     * workflow stages, each in the workflow state where that part is open.
     */
    @Test
    void theWorkflowStagesKeepSupervisorsJuryAndCommittee() throws Exception {
        Mestrados mestrado = mestrado(aluno(9285001L), "P", new Date(), "Tese");
        Mestrados doutoramento = mestrado(aluno(9285002L), "A", new Date(), "Tese", FormacaoAvancadaDoutoramentoWorkflow.class);
        refdata(9285);
        String id = mestrado.getId().toString(), workflow = mestrado.getWorkflowInstanceId().toString();
        DIFSession aluno = aluno(mestrado.getAlunos()), staff = funcionario("9285");
        // The student posts a supervisor row through the proposal stage; the workflow instance id
        // rides along as an extra pair.
        grid("propostaformacaoavancada", aluno, RESTAction.POST, "orientadores", id, "{\"id.codeOrientador\":9285,\"id.interno\":\"N\"}",
                "workflowinstanceid", workflow);
        run("propostaformacaoavancada", aluno, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "formacao", "caractTitulo",
                "Tese", "caractTema", "Tema", "caractTipoProjeto", "D", "caractSupervisorNome", "Rui", "caractSupervisorEmail", "rui@escola.pt",
                "caractSupervisorEntidade", "Escola"));
        // The form save that follows writes the posted supervisor, so one row exists.
        assertEquals(1, Orientador.getDataSetInstance().query().equals(Orientador.FK().mestrados().ID(), id).count());
        // external collaborators, kept once by e-mail (inactive)
        for (String form : new String[] { "camposDocExternoForm", "camposJuriExternoForm", "camposDocExternoForm" })
            run("propostaformacaoavancada", aluno, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_event", form,
                    "novoDocExternoEmail", "eva@uni.pt", "novoDocExternoNome", "Eva", "novoJuriExternoEmail", "ana@uni.pt", "novoJuriExternoNome", "Ana"));
        // Three posts were sent, with the supervisor form twice, and each e-mail still maps to
        // exactly one external row with active flag "N".
        for (String email : new String[] { "eva@uni.pt", "ana@uni.pt" })
            assertEquals(List.of("N"), DocjuriExt.getDataSetInstance().query().equals("descEmail", email).asList().stream().map(DocjuriExt::getCodeActivo).toList());

        // the jury, while it waits for its nomination
        WorkflowAPIInstance instance = WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId());
        // Jumps the master's workflow straight into the jury-nomination state with changeState,
        // with no action run to get there.
        instance.changeState(null, instance.getWorkflow().getState("TF_AGUARDA_NOMEACAO_JURI").getStateRecord());
        // Staff add an external jury member (code 9285, function 1). The answer's "data" carries
        // the new row's id for the PUT.
        JSONObject added = new JSONObject(grid("propostaformacaoavancada", staff, RESTAction.POST, "juri", id,
                "{\"codeJuriInt\":\"N\",\"docjuriExt.codeDocjuriExt\":9285,\"tableFuncJuri.codeFuncJuri\":1}", "workflowinstanceid", workflow));
        grid("propostaformacaoavancada", staff, RESTAction.PUT, "juri", id, "{\"id\":" + added.getJSONObject("data").get("id")
                + ",\"codeJuriInt\":\"N\",\"tableFuncJuri.codeFuncJuri\":2}", "workflowinstanceid", workflow);
        JSONObject juri = new JSONObject(grid("propostaformacaoavancada", staff, RESTAction.GET, "juri", id, "{}", "workflowinstanceid", workflow))
                .getJSONArray("records").getJSONObject(0);
        // The jury row's codeJuri takes the external member's code 9285, and its function is now
        // 2.
        assertEquals(List.of(9285, 2), List.of(juri.getInt("codeJuri"), juri.getInt("tableFuncJuri.codeFuncJuri")));

        // the committee, while it is being nominated, up to its configured size
        instance = WorkflowManager.getInstance().getWorkflowInstance(doutoramento.getWorkflowInstanceId());
        // instance now points at the doctoral workflow, which is put in the committee-nomination
        // state.
        instance.changeState(null, instance.getWorkflow().getState("NOMEACAO_CAT_EM_ELABORACAO").getStateRecord());
        // The committee cap is 1: the first member is accepted and the second gets the cap
        // message. The finally block clears the cap.
        CSEPostGradConfiguration.getInstance().setComissaoAcompanhamentoComposicaoMax(1L);
        try {
            String record = "{\"interno\":\"N\",\"docjuriExt.codeDocjuriExt\":9285,\"tableFuncJuri.codeFuncJuri\":1}";
            String dout = doutoramento.getId().toString(), wf = doutoramento.getWorkflowInstanceId().toString();
            assertTrue(new JSONObject(grid("processodoutoramento", staff, RESTAction.POST, "comissaoAcompanhamento", dout, record, "workflowinstanceid", wf))
                    .getBoolean("success"));
            // The message quotes the configured maximum.
            assertEquals("A comissão de acompanhamento tem no máximo 1 elementos.", new JSONObject(grid("processodoutoramento", staff,
                    RESTAction.POST, "comissaoAcompanhamento", dout, record, "workflowinstanceid", wf)).getString("message"));
        } finally {
            CSEPostGradConfiguration.getInstance().setComissaoAcompanhamentoComposicaoMax(null);
        }
        // the date of the committee's presentation
        instance.changeState(null, instance.getWorkflow().getState("PA_AGUARDA_DATA_APRESENTACAO").getStateRecord());
        // The committee presentation form is sent in the state set just above; the start hour
        // field is sent as "540".
        run("processodoutoramento", staff, RESTAction.POST, Map.of("workflowinstanceid", doutoramento.getWorkflowInstanceId().toString(),
                "_formsubmitname", "formacaoPriReuniaoCat", "datePriReuniaoCat", "05-06-2099", "horaInicialriReuniaoCat", "540"));
        assertEquals(540L, Mestrados.getDataSetInstance().get(doutoramento.getId().toString()).getHourInicioPriReuniaoCat());
    }

    /**
     * Student and staff can each create a record. A staff-created record starts its workflow in
     * the proposal state, which the migration stage lists first.
     */
    @Test
    void newRecordsOfTheStudentAndOfStaffWhoseWorkflowStatesTheMigrationOffers() throws Exception {
        Alunos aluno = aluno(9286001L);
        situacao("P");
        CSEPostGradConfiguration config = CSEPostGradConfiguration.getInstance();
        // Both creation switches are opened only for the student's POST and closed again in
        // finally, even if the POST throws.
        config.setPermiteCriacaoPosGraduacao(true);
        config.setPermiteCriacaoPosGraduacaoSemInscricaoADisciplina(true);
        try {
            // The "novaFormacao" event creates the record from the title alone; the second switch
            // allows it without a unit enrolment.
            run("minhasformacoesavancadas", aluno(aluno), RESTAction.POST, Map.of("_event", "novaFormacao", "insertTitulo", "Do aluno"));
        } finally {
            // Resets both switches to false.
            config.setPermiteCriacaoPosGraduacao(false);
            config.setPermiteCriacaoPosGraduacaoSemInscricaoADisciplina(false);
        }
        // singleValue expects exactly one record for student 9286001.
        Mestrados doAluno = Mestrados.getDataSetInstance().query().equals("alunos.id.codeAluno", "9286001").singleValue();
        assertEquals(List.of("Do aluno", "P"), List.of(doAluno.getTitulo(), doAluno.getTableSitTese().getCodeSitTese()));

        DIFSession staff = funcionario("9286");
        aluno(9286002L);
        // Staff name the student by course and student code, both 9286002 because of how the
        // helper keys students.
        run("listaformacaoavancadafuncionario", staff, RESTAction.POST, Map.of("_event", "novaFormacao", "insertCodeCurso", "9286002",
                "insertCodeAluno", "9286002", "insertTitulo", "Dos serviços"));
        Mestrados mestrado = Mestrados.getDataSetInstance().query().equals("alunos.id.codeAluno", "9286002").singleValue();
        assertEquals("Dos serviços", mestrado.getTitulo());
        // The new record's workflow instance is in PROPOSTA_EM_ELABORACAO.
        assertEquals("PROPOSTA_EM_ELABORACAO",
                WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId()).getState().getStateRecord().getKeyword());
        // The migration stage's "estadosWorkflow" list has PROPOSTA_EM_ELABORACAO as its first id.
        JSONObject estados = (JSONObject) run("migracaoformacaoavancadaparaworkflow", staff, RESTAction.GET, Map.of("_event", "estadosWorkflow"));
        assertEquals("PROPOSTA_EM_ELABORACAO", estados.getJSONArray("records").getJSONObject(0).getString("id"));
    }

    /**
     * Each of the staff editing stage's five forms saves its own fields into a record created
     * without a workflow.
     */
    @Test
    void theStaffSaveTheEditingStagesForms() throws Exception {
        // Inserted directly, so this record has no workflow instance id.
        Mestrados mestrado = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno(9287001L)).setTableSitTese(situacao("P"))
                .setTitulo("Tese").setTipoDoutor("P").setAtivo("S"));
        // Situation A must exist before the situation form sets it.
        situacao("A");
        // Staff member 9287 has an individual, and its code matches the session's cd_funcionario.
        Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9287L)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(9287L).setNameCompleto("Rui Sá"))));
        String id = mestrado.getId().toString(), st = "edicaoformacaoavancadafuncionario";
        DIFSession session = funcionario("9287");
        // Each POST names one form; only that form's fields are sent.
        run(st, session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "caracterizacaoForm", "caractTitulo", "Título",
                "caractTema", "Tema", "caractTipoProjeto", "D"));
        run(st, session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "observacoesForm", "observacoesInternas", "Interna"));
        run(st, session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "juriForm", "orientaJuriNrDespacho", "D-12"));
        run(st, session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "avaliacaoForm", "avalNota", "16"));
        run(st, session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "situacaoForm", "orientaSituacao", "A"));
        mestrado = Mestrados.getDataSetInstance().get(id);
        assertEquals(List.of("Título", "Tema", "D", "Interna", "D-12", "A"), List.of(mestrado.getTitulo(), mestrado.getTema(),
                mestrado.getTipoProjeto(), mestrado.getObsInternas(), mestrado.getNumberDefesaDespachoReitoral(), mestrado.getTableSitTese().getCodeSitTese()));
        // The grade "16" is stored as the record's numeric final grade.
        assertEquals(16, mestrado.getNumberMestrado().intValue());
        // The evaluation save records the staff code 9287, the cd_funcionario of the session's
        // user.
        assertEquals(9287L, mestrado.getFuncionariosId());
        assertNotNull(mestrado.getDateAvaliacaoFinal());
    }

    /**
     * Saving the staff evaluation form keeps the record's doctorate type. The editing stage's form
     * sets the type when one is chosen.
     */
    @Test
    void savingTheEvaluationKeepsTheRecordsDoctorateTypeOrTakesTheChosenOne() throws Exception {
        Mestrados mestrado = mestrado(aluno(9287101L), "A", new Date(), "Tese");
        // The type is changed from the helper's "P" to "E" before any save.
        Mestrados.getDataSetInstance().update(mestrado.setTipoDoutor("E"));
        Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(92871L)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(92871L).setNameCompleto("Rui Sá"))));
        String id = mestrado.getId().toString();
        DIFSession session = funcionario("92871");
        // The evaluation form sends no type, and the stored "E" stays.
        run("edicaoformacaoavancadafuncionario", session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "avaliacaoForm", "avalNota", "16"));
        assertEquals("E", Mestrados.getDataSetInstance().get(id).getTipoDoutor());
        // "avalTipoDoutoramento" "M" changes it.
        run("edicaoformacaoavancada", session, RESTAction.POST, Map.of("mestradoid", id, "_formsubmitname", "formacao", "caractTitulo", "Tese",
                "caractTema", "Tema", "orientaSituacao", "A", "avalTipoDoutoramento", "M"));
        assertEquals("M", Mestrados.getDataSetInstance().get(id).getTipoDoutor());
    }

    /**
     * Staff schedule a summary for several records at once. A past date creates nothing, while a
     * far-future date creates one summary per record.
     */
    @Test
    void theStaffScheduleSummariesOfRecordsButNotInThePast() throws Exception {
        String a = mestrado(aluno(9288001L), "A", new Date(), "Tese").getId().toString(), b = mestrado(aluno(9288002L), "A", new Date(), "Tese").getId().toString();
        Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9288L));
        DIFSession session = funcionario("9288");
        // Two bulk requests: the first with a past date, the second with a far-future one. Both
        // name the two records, teacher 9288 and hour "10".
        for (String date : new String[] { "01-01-2000", "01-01-2099" })
            run("listaformacaoavancadafuncionario", session, RESTAction.POST, Map.of("_formsubmitname", "novoAgendamentoForm", "idfavancadabulk",
                    a + "," + b, "dataAgendamento", date, "docenteAgendamento", "9288", "horaAgendamento", "10"));
        // Each record must end with exactly one summary, hour 10 and teacher 9288.
        for (String id : new String[] { a, b }) {
            List<SumarioFavancada> sumarios = SumarioFavancada.getDataSetInstance().query().equals(SumarioFavancada.FK().mestrados().ID(), id).asList();
            // Maps each summary to a list of hour and teacher code, so a count or value mismatch
            // fails in one comparison.
            assertEquals(List.of(List.of(10L, 9288L)), sumarios.stream().map(x -> List.of(x.getHora(), x.getFuncionarios().getCodeFuncionario())).toList());
        }
    }

    /**
     * In the first-meeting state, staff save the meeting data and one jury member's evaluation in
     * the proposal stage.
     */
    @Test
    void theStaffSetTheFirstMeetingAndAJuryMembersEvaluationInTheWorkflowStage() throws Exception {
        Mestrados mestrado = mestrado(aluno(9289001L), "A", new Date(), "Tese");
        refdata(9289);
        // One external jury member with function 1, built from the reference data for 9289.
        Juri juri = Juri.getDataSetInstance().insert(new Juri().setMestrados(mestrado).setCodeJuri(9289L).setCodeJuriInt("N")
                .setDocjuriExt(DocjuriExt.getDataSetInstance().get("9289")).setTableFuncJuri(TableFuncJuri.getDataSetInstance().get("1")));
        // The final grade 15 is set before the jury evaluation, so the test can check that it is
        // cleared afterwards.
        Mestrados.getDataSetInstance().update(mestrado.setNumberMestrado(new java.math.BigDecimal(15)));
        WorkflowAPIInstance instance = WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId());
        // Moves the workflow to TF_AGUARDA_DATA_1_REUNIAO, the state the two forms are sent in.
        instance.changeState(null, instance.getWorkflow().getState("TF_AGUARDA_DATA_1_REUNIAO").getStateRecord());
        DIFSession session = funcionario("9289");
        String workflow = mestrado.getWorkflowInstanceId().toString(), id = mestrado.getId().toString();
        // Meeting form: a far-future date, start hour "600", defence type "O" and a meeting link.
        run("propostaformacaoavancada", session, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "formacaoDados1Reuniao",
                "datePriReuniao", "02-03-2099", "horaInicialPriReuniao", "600", "tipoDefesaReuniao1", "O", "linkReuniao1", "https://reuniao"));
        // Jury evaluation form: names the jury row and sends grade "18" and approval "A".
        run("propostaformacaoavancada", session, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "avaliacaoJuriForm",
                "idElementoJuri", juri.getId().toString(), "notaAvaliacaoJuri", "18", "provaPublicaAprovadaJuri", "A"));
        mestrado = Mestrados.getDataSetInstance().get(id);
        assertEquals(List.of("https://reuniao", 600L), List.of(mestrado.getLinkPriReuniao(), mestrado.getHourInicialPriReuniao()));
        assertNotNull(mestrado.getDatePriReuniao());
        juri = Juri.getDataSetInstance().get(juri.getId().toString());
        // The jury row holds grade 18, and the approval is stored as true.
        assertEquals(List.of(18L, true), List.of(juri.getNumberAvaliacaoProvaPublica(), juri.getProvaPublicaAprovada()));
        // a changed jury grade clears the final grade
        assertNull(mestrado.getNumberMestrado());
    }
    /**
     * A teacher whose code equals an external committee member's code cannot act for that member.
     * With no membership of his own he gets no edit flag. Once he is an internal member, only his
     * own evaluation is written.
     */
    @Test
    void aTeacherWhoseIndividualIdIsAnExternalMembersCodeNeitherActsNorEvaluatesForThatMember() throws Exception {
        Mestrados mestrado = mestrado(aluno(9298001L), "A", new Date(), "Tese", FormacaoAvancadaDoutoramentoWorkflow.class);
        Funcionarios funcionario = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(92981L)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(92981L).setNameCompleto("Rui Sá"))));
        // The external member's code and its external row's code are both 92981, the same number
        // as the teacher's code.
        ComissaoAcmptoTese externo = ComissaoAcmptoTese.getDataSetInstance().insert(new ComissaoAcmptoTese().setMestrados(mestrado).setInterno("N")
                .setDocjuriExt(DocjuriExt.getDataSetInstance().insert(new DocjuriExt(92981L).setNameDocjuriExt("Eva"))).setCodeMembro(92981L).setOrdem(1L));
        WorkflowAPIInstance instance = WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId());
        instance.changeState(null, instance.getWorkflow().getState("PA_AGUARDA_AVALIACAO").getStateRecord());
        // The presentation instant is epoch zero, so it counts as already past.
        Mestrados.getDataSetInstance().update(mestrado.setDatePriReuniaoCat(new Date(0)));
        DIFUserImpl user = new DIFUserImpl("docente92981", "Rui", "rui@escola.pt", null);
        user.addToGroup("docentes");
        user.setAttribute("cd_funcionario", "92981");
        DIFSession docente = new DIFSession("postgrad-docente92981");
        docente.setUser(user);
        // One mandatory question with id "q1". The form field for a member is "q1_" plus that
        // member's id. The finally block clears the questions.
        CSEPostGradConfiguration.getInstance().setQuestoesInqueritoCAT("[{\"id\":\"q1\",\"mandatory\":\"true\"}]");
        try {
            // not a member, he has no action and does not write the external member's evaluation; once a member too, only his own
            ComissaoAcmptoTese proprio = null;
            // vez 0: not a member. vez 1: an internal membership row for the teacher is added
            // first.
            for (int vez = 0; vez < 2; vez++) {
                if (vez == 1)
                    proprio = ComissaoAcmptoTese.getDataSetInstance().insert(new ComissaoAcmptoTese().setMestrados(mestrado).setFuncionarios(funcionario)
                            .setInterno("S").setCodeMembro(92981L).setOrdem(2L));
                // isPodeEditarAvaliacaoCAT is false on the first pass and true on the second.
                assertEquals(vez == 1, ((pt.bratevex.alratro.entities.postgrad.ethesis.ProcessoDoutoramento) run("processodoutoramento", docente,
                        RESTAction.GET, Map.of("workflowinstanceid", mestrado.getWorkflowInstanceId().toString()))).isPodeEditarAvaliacaoCAT());
                // The first pass tries only the external member. The second tries both, so the
                // external member's row is targeted while the teacher is a member.
                for (ComissaoAcmptoTese cat : vez == 0 ? List.of(externo) : List.of(externo, proprio))
                    run("processodoutoramento", docente, RESTAction.POST, Map.of("workflowinstanceid", mestrado.getWorkflowInstanceId().toString(),
                            "_formsubmitname", "inqueritoCATForm", "idElementoCAT", cat.getId().toString(), "q1_" + cat.getId(), "Bom"));
                // On both passes the external member's evaluation stays null.
                assertNull(ComissaoAcmptoTese.getDataSetInstance().get(externo.getId().toString()).getAvaliacaoCat());
            }
            // After the second pass the teacher's own row has an evaluation.
            assertNotNull(ComissaoAcmptoTese.getDataSetInstance().get(proprio.getId().toString()).getAvaliacaoCat());
        } finally {
            CSEPostGradConfiguration.getInstance().setQuestoesInqueritoCAT(null);
        }
    }

    /**
     * Through the doctoral process states, a committee member evaluates, staff record the meeting
     * length, and the student uploads a requested committee document.
     */
    @Test
    void theCommitteeMembersAndTheStudentFillTheDoctoralCommitteesForms() throws Exception {
        Mestrados mestrado = mestrado(aluno(9290001L), "A", new Date(), "Tese", FormacaoAvancadaDoutoramentoWorkflow.class);
        Funcionarios membro = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9290L)
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(9290L).setNameCompleto("Rui Sá"))));
        ComissaoAcmptoTese cat = ComissaoAcmptoTese.getDataSetInstance().insert(new ComissaoAcmptoTese().setMestrados(mestrado)
                .setFuncionarios(membro).setInterno("S").setCodeMembro(9290L).setOrdem(1L));
        // Document type "9290" is linked to candidate document 9290. The upload field name below
        // is built from the document row's id.
        TableDocMestrado tipo = TableDocMestrado.getDataSetInstance().insert(new TableDocMestrado("9290").setTipo("C").setObrigatorio("N").setPerfilVerValido("A")
                .setTableDocCand(TableDocCand.getDataSetInstance().insert(new TableDocCand().setCodeDocumento(9290L).setDescDocumento("Plano"))));
        // The document row starts without a stored file, so a non-null document id after the
        // upload shows it was saved.
        MestradosDoc doc = MestradosDoc.getDataSetInstance().insert(new MestradosDoc().setId("9290").setMestrados(mestrado).setTableDocMestrado(tipo).setValidado("N"));
        DIFSession staff = funcionario("9290");
        // q is the answer field for question q1 of this committee member.
        String workflow = mestrado.getWorkflowInstanceId().toString(), q = "q1_" + cat.getId();
        // the committee evaluates once its presentation has taken place
        WorkflowAPIInstance instance = WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId());
        // Evaluation is open in PA_AGUARDA_AVALIACAO once the presentation instant, set to epoch
        // zero next, is past.
        instance.changeState(null, instance.getWorkflow().getState("PA_AGUARDA_AVALIACAO").getStateRecord());
        Mestrados.getDataSetInstance().update(mestrado.setDatePriReuniaoCat(new Date(0)));
        CSEPostGradConfiguration.getInstance().setQuestoesInqueritoCAT("[{\"id\":\"q1\",\"mandatory\":\"true\"}]");
        try {
            // Here staff user 9290 is also the internal committee member, so the evaluation goes
            // through.
            run("processodoutoramento", staff, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "inqueritoCATForm",
                    "idElementoCAT", cat.getId().toString(), q, "Bom"));
        } finally {
            CSEPostGradConfiguration.getInstance().setQuestoesInqueritoCAT(null);
        }
        // The evaluation is stored as a JSON array of answers; the first holds "value" "Bom".
        assertEquals("Bom", new JSONArray(ComissaoAcmptoTese.getDataSetInstance().get(cat.getId().toString()).getAvaliacaoCat()).getJSONObject(0).getString("value"));
        // PA_AVALIADO opens the final committee form, which stores the meeting length.
        instance.changeState(null, instance.getWorkflow().getState("PA_AVALIADO").getStateRecord());
        run("processodoutoramento", staff, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "formacaoAvaliacaoFinalCATForm",
                "numberDuracaoPriReuniaoCat", "90"));
        assertEquals(90L, Mestrados.getDataSetInstance().get(mestrado.getId().toString()).getNumberDuracaoPriReuniaoCat());
        // DOCUMENTACAO_SOLICITADA opens the student's document form.
        instance.changeState(null, instance.getWorkflow().getState("DOCUMENTACAO_SOLICITADA").getStateRecord());
        // A one-byte file entry is enough for the upload to be stored.
        DocumentRepositoryEntry plano = new DocumentRepositoryEntry();
        plano.setFileName("plano.pdf");
        plano.setBytes(new byte[] { 1 });
        // The file goes under "documentCAT" plus the document row id "9290", sent from the
        // student's session.
        run("processodoutoramento", aluno(mestrado.getAlunos()), RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "formacaoDocsCAT",
                "documentCAT9290", plano));
        assertNotNull(MestradosDoc.getDataSetInstance().get(doc.getId()).getIdDocumento());
    }

    /**
     * On the last day of the delivery period, the unit list for creating a record still offers the
     * unit with no remark.
     */
    @Test
    void theStaffMayCreateAnAdvancedTrainingOnTheLastDayOfTheDeliveryPeriod() throws Exception {
        long id = 9297001L;
        aluno(id);
        // Discipline, plan, enrolment and course year are written with plain JDBC, all keyed by
        // 9297001, with year 202324, plan 1 and branch 0.
        try (java.sql.Connection c = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            for (String sql : new String[] { "INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP, ATIVO_FA) VALUES (" + id + ", 'Projeto', 'S')",
                    "INSERT INTO CSE.T_PLANDISC (CD_CURSO, CD_PLANO, CD_RAMO, CD_DISCIP, CD_PROJECTO) VALUES (" + id + ", 1, 0, " + id + ", 'S')",
                    "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_CURSO, CD_ALUNO, CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, REGISTER_ID) VALUES ('202324', 'A', "
                            + id + ", " + id + ", " + id + ", " + id + ", 1, 0, " + id + ")",
                    // the delivery period ends today, stored as a date (midnight)
                    "INSERT INTO CSE.T_CURSO_ANO_LETIVO (ID, CD_CURSO, CD_LECTIVO, ATIVO_FA, DT_LIM_ENT_FA) VALUES (" + id + ", " + id + ", '202324', 'S', CURRENT_DATE)" })
                c.createStatement().execute(sql);
        }
        // The "unicadesCurricularesParaformacaoAvancada" event lists the units of this course and
        // student that can start a record.
        JSONArray ucs = ((JSONObject) run("listaformacaoavancadafuncionario", funcionario("9297"), RESTAction.GET, Map.of("_event",
                "unicadesCurricularesParaformacaoAvancada", "insertCodeCurso", String.valueOf(id), "insertCodeAluno", String.valueOf(id)))).getJSONArray("records");
        // Exactly one unit, and an empty "actionsObs", shows the deadline today still counts as
        // open; the list text is the failure message.
        assertEquals(List.of(1, ""), List.of(ucs.length(), ucs.getJSONObject(0).getString("actionsObs")), ucs.toString());
    }
}
