/*
 * Runs the advanced training stages against seeded courses, students and trainings (Mestrados):
 * the course's list, editing, summaries, scheduled sessions, juries, supervisors and the form's
 * choices. Rows go in through the entities' data sets or, for other tables, as raw SQL through
 * sql; run executes any stage and gives back its JSON when it answers JSON, otherwise its raw
 * result. Expectations that depend on CSEPostGradConfiguration's legacy mode read that flag while
 * the test runs, so they hold in either mode. The program is initialized before each test and its
 * job scheduler stopped after it.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;

/** 019's advanced training back office (csepostgrad, behind the licence check): the course's trainings, their sessions, juries and supervisors. */
class ListaPostGradTest {

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Stops the job scheduler after each test so its jobs do not run on into the next test.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void theTrainingsListGivesTheCoursesTrainingsOfItsWorkflowMode() throws Exception {
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(9901L).setNameCurso("Doutoramento"));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(9901L).setNameCompleto("Eva Lopes"));
        Alunos aluno = Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9901L, 9911L)).setCursos(curso).setIndividuo(individuo));
        TableSitTese situacao = TableSitTese.getDataSetInstance().insert(new TableSitTese("Z9").setDescSitTese("Em curso"));
        for (String titulo : new String[] { "Com fluxo", "Sem fluxo" }) {
            // Two active trainings of the same student and course, both with situation Z9; they
            // differ only in whether a workflow runs them.
            Mestrados mestrado = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTableSitTese(situacao).setTitulo(titulo).setTipoDoutor("P").setAtivo("S"));
            if (titulo.equals("Com fluxo"))
                Mestrados.getDataSetInstance().update(mestrado.setWorkflowInstanceId(WorkflowManager.getInstance().newWorkflowInstance(FAMestradoWorkflow.class,
                        new WorkflowExecutionContext("funcionario", "PT"), mestrado.getId().toString(), false).getWorkflowInstanceID()));
        }

        IStage stage = DEMRegistryImpl.getRegistry().getStage("listapostgrad");
        DIFSession session = new DIFSession("postgrad-bo");
        // globalCurso picks course 9901, and the formacoes event answers that course's trainings.
        DIFRequest request = new DIFRequest(stage.getID(), new LinkedHashMap<String, Object>(Map.of("_event", "formacoes", "globalCurso", "9901")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        JSONArray records = ((IJSONResponse) StageDispatcherServlet.runStage(stage, context).result).getJSON(context).getJSONArray("records");

        // out of legacy mode only the trainings run by a workflow are listed
        assertEquals(1, records.length(), records.toString());
        // With legacy mode on the single record must be Sem fluxo, otherwise Com fluxo.
        assertEquals(Boolean.TRUE.equals(CSEPostGradConfiguration.getInstance().getLegacyMode()) ? "Sem fluxo" : "Com fluxo", records.getJSONObject(0).getString("titulo"));
    }

    /**
     * Runs a stage in a fresh session named after it; a JSON answer comes back as its rendered
     * JSONObject, which callers cast, while any other result, such as a form submission's, comes
     * back as it is.
     */
    private static Object run(String stageID, Map<String, Object> parameters) throws Exception {
        DIFSession session = new DIFSession("postgrad-bo-" + stageID);
        DIFRequest request = new DIFRequest(stageID, new LinkedHashMap<String, Object>(parameters));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        Object result = StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageID), context).result;
        return result instanceof IJSONResponse ? ((IJSONResponse) result).getJSON(context) : result;
    }

    @Test
    void aTrainingIsEditedAndItsSummariesLaunchedListedAndEdited() throws Exception {
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(9902L));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(9902L).setNameCompleto("Rui Paz"));
        Alunos aluno = Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9902L, 9912L)).setCursos(curso).setIndividuo(individuo));
        TableSitTese situacao = TableSitTese.getDataSetInstance().insert(new TableSitTese("Z8"));
        String id = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTableSitTese(situacao).setTitulo("Antigo")).getId().toString();
        // The edit form is addressed by mestradoid and named formacao; orientaSituacao names Z8,
        // the situation seeded above.
        run("edicaopostgrad", Map.of("mestradoid", id, "_formsubmitname", "formacao", "caractTitulo", "Novo", "caractTema", "Tema", "orientaSituacao", "Z8"));
        // Reading the training back by its id shows the new title was stored.
        assertEquals("Novo", Mestrados.getDataSetInstance().get(id).getTitulo());

        run("lancarsumariofavancada", Map.of("_formsubmitname", "sumarioFAvancadaForm", "idfavancada", id, "dataSumario", "03-02-2025", "descricaoSumario", "Aula 1"));
        JSONArray records = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records");
        assertEquals("Aula 1", records.getJSONObject(0).getString("descricao"), records.toString());
        // The summary's id is taken from the list, since the launch's result is not read.
        String sumario = String.valueOf(records.getJSONObject(0).get("id"));
        // Sending idsumario edits that summary instead of adding one, so the list below still
        // holds a single record, now Aula 2.
        run("lancarsumariofavancada", Map.of("_formsubmitname", "sumarioFAvancadaForm", "idfavancada", id, "idsumario", sumario, "dataSumario", "03-02-2025", "descricaoSumario", "Aula 2"));
        records = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("Aula 2", records.getJSONObject(0).getString("descricao"));
    }

    /**
     * Runs raw statements one after another on a single connection to the program's database; each
     * insert commits as it runs under JDBC's default auto-commit, and closing the connection
     * releases the statements, which are not closed one by one.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "")) {
            for (String statement : statements)
                connection.createStatement().execute(statement);
        }
    }

    /**
     * Seeds a course, an individual and a student from one number: course and individual take
     * codigo and the student is codigo:codigo+1, so 99311 gives student 99311:99312 on course
     * 99311.
     */
    private static Alunos aluno(long codigo, String nome) throws Exception {
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(codigo));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(codigo).setNameCompleto(nome));
        return Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(codigo, codigo + 1)).setCursos(curso).setIndividuo(individuo));
    }

    @Test
    void aStudentsEnrolmentsAreListedAndATrainingIsCreatedFromOneOrFromTheStudent() throws Exception {
        aluno(99311L, "Ivo Reis");
        sql("INSERT INTO CSE.T_TBDISCIP (CD_DISCIP, DS_DISCIP) VALUES (99313, 'Seminario')",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_DURACAO, CD_CURSO, CD_ALUNO, CD_DISCIP, DT_INSCRI) VALUES ('202324', 'A', 99311, 99312, 99313, DATE '2023-10-02')");

        JSONArray inscricoes = ((JSONObject) run("listapostgrad", Map.of("_event", "inscricoesAluno", "codeCurso", "99311", "codeAluno", "99312"))).getJSONArray("records");
        assertEquals(1, inscricoes.length(), inscricoes.toString());
        // The year code 202324 is shown as 2023/24.
        assertEquals("Seminario 2023/24", inscricoes.getJSONObject(0).getString("tableDiscip.descDiscip") + " " + inscricoes.getJSONObject(0).getString("letivo"));

        // insertInscriID names the enrolment as student:course:subject:duration:year, while
        // insertAlunoID below takes course:student; both point at student 99312 on course 99311.
        run("listapostgrad", Map.of("_event", "novaFormacao", "insertInscriID", "99312:99311:99313:A:202324", "insertTitulo", "Da inscricao", "insertTipo", "A"));
        run("listapostgrad", Map.of("_event", "novaFormacao", "insertAlunoID", "99311:99312", "insertTitulo", "Do aluno", "insertTipo", "A"));
        boolean legado = Boolean.TRUE.equals(CSEPostGradConfiguration.getInstance().getLegacyMode());
        for (Mestrados mestrado : Mestrados.getDataSetInstance().query().equals("alunos.id.codeCurso", "99311").asList()) {
            assertEquals("99312", String.valueOf(mestrado.getAlunos().getId().getCodeAluno()));
            // A training has a workflow instance exactly when legacy mode is off.
            assertEquals(legado, mestrado.getWorkflowInstanceId() == null, mestrado.getTitulo());
            if (mestrado.getTitulo().equals("Da inscricao")) // started when enrolled
                assertEquals(java.sql.Date.valueOf("2023-10-02").getTime(), mestrado.getDateInicio().getTime());
        }
        // Two trainings in all, one for each novaFormacao call.
        assertEquals(2, Mestrados.getDataSetInstance().query().equals("alunos.id.codeCurso", "99311").count());
    }

    @Test
    void aSessionIsScheduledForATrainingWithItsTeacherOnlyInTheFuture() throws Exception {
        Alunos aluno = aluno(99321L, "Rosa Melo");
        // Staff 99323 stands on the student's own individual and serves as the session's teacher.
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) VALUES (99323, 99321)");
        String id = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTitulo("Agendada")).getId().toString();

        // One date in the future and one in the past, both at hour 930; only the future one may be
        // stored.
        for (String data : new String[] { "01-01-2090", "01-01-2020" })
            run("listapostgrad", Map.of("_formsubmitname", "novoAgendamentoForm", "idfavancada", id, "docenteAgendamento", "99323", "dataAgendamento", data, "horaAgendamento", "930"));

        JSONArray sumarios = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records");
        assertEquals(1, sumarios.length(), sumarios.toString());
        JSONObject sumario = sumarios.getJSONObject(0);
        // The single stored summary has the date at midnight, the hour as sent and teacher 99323,
        // so the past date left nothing.
        assertEquals("01-01-2090 00:00:00 930 99323", sumario.get("data") + " " + sumario.get("hora") + " " + sumario.get("funcionarios.codeFuncionario"));
    }

    @Test
    void aSessionIsScheduledForToday() throws Exception {
        Alunos aluno = aluno(99325L, "Vera Cruz");
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) VALUES (99327, 99325)");
        String id = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTitulo("Hoje")).getId().toString();
        // Today is formatted dd-MM-yyyy, the form the other dates sent here take.
        String hoje = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());

        run("listapostgrad", Map.of("_formsubmitname", "novoAgendamentoForm", "idfavancada", id, "docenteAgendamento", "99327", "dataAgendamento", hoje, "horaAgendamento", "2330"));

        JSONArray sumarios = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records");
        assertEquals(1, sumarios.length(), sumarios.toString());
        // Only the start is compared, since the stored date carries a time after the day.
        assertTrue(sumarios.getJSONObject(0).get("data").toString().startsWith(hoje), sumarios.toString());
    }

    @Test
    void aTeacherCannotOverwriteASummaryRecordedUnderAnotherTeacher() throws Exception {
        Alunos aluno = aluno(99351L, "Nuno Sa");
        // Two staff rows, 99353 and 99354, on the same individual; the session is scheduled under
        // 99353.
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) VALUES (99353, 99351), (99354, 99351)");
        String id = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTitulo("Partilhada")).getId().toString();
        run("listapostgrad", Map.of("_formsubmitname", "novoAgendamentoForm", "idfavancada", id, "docenteAgendamento", "99353", "dataAgendamento", "01-01-2090", "horaAgendamento", "930"));
        String sumario = String.valueOf(((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records").getJSONObject(0).get("id"));

        DIFUserImpl docente = new DIFUserImpl("docente99354", "docente99354", "docente99354@escola.pt", "pw");
        docente.addToGroup("docentes");
        docente.setAttribute("cd_funcionario", "99354");
        IdentityManagerStaticImpl.getInstance().addUser(docente);
        // A user in group docentes whose cd_funcionario is 99354 is registered and logged in, so
        // the submit below runs in that teacher's session rather than an anonymous one.
        SessionManagerImpl.getInstance().logIn("docente99354", "docente99354", "pw");
        DIFSession session = (DIFSession) SessionManagerImpl.getInstance().getSession("docente99354");
        DIFRequest request = new DIFRequest("lancarsumariofavancada", new LinkedHashMap<String, Object>(Map.of("_formsubmitname", "sumarioFAvancadaForm",
                "idfavancada", id, "idsumario", sumario, "dataSumario", "03-02-2025", "descricaoSumario", "Alterado")));
        request.setSession(session);
        // The submit names the summary recorded under 99353; its result is ignored and the check
        // is on the stored row.
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("lancarsumariofavancada"), new DIFContext(request, session));

        JSONObject registo = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records").getJSONObject(0);
        // Date and teacher are still those of 99353, so the other teacher's submit left the record
        // unchanged.
        assertEquals("01-01-2090 00:00:00 99353", registo.get("data") + " " + registo.get("funcionarios.codeFuncionario"));
    }

    @Test
    void theJurysAndTheSupervisorsMembersAreListedEachWithTheTrainingsHeIsOn() throws Exception {
        Alunos aluno = aluno(99331L, "Luis Faria");
        sql("INSERT INTO CSP.T_FUNCIONARIOS (CD_FUNCIONARIO, ID_INDIVIDUO) VALUES (99333, 99331)");
        String id = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTitulo("Avaliada")).getId().toString();
        Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTitulo("Outra"));
        // JURI and ORIENTADOR rows make staff 99333 an internal jury member and internal
        // supervisor of Avaliada only; Outra, on the same student, has neither.
        sql("INSERT INTO JURI (ID, ID_MESTRADO, CD_JURI, CD_JURI_INT, CD_JURI_INTERNO) VALUES (99334, " + id + ", 99333, 'S', 99333)",
                "INSERT INTO ORIENTADOR (ID_MESTRADO, CD_ORIENTADOR, CD_ORIENTADOR_INTERNO, INTERNO) VALUES (" + id + ", 99333, 99333, 'S')");

        // Both lists key each member as code:internal code, here 99333:99333.
        assertTrue(run("listajuripostgrad", Map.of("_event", "listaJuriAJAX")).toString().contains("\"ID\":\"99333:99333\""));
        assertTrue(run("listaorientadorespostgrad", Map.of("_event", "listaOrientadoresAJAX")).toString().contains("\"ID\":\"99333:99333\""));
        // the trainings read as MESTRADOS are the model's
        for (Object[] lista : new Object[][] { { "listajuripostgrad", "formacaoAvancadaPorJuriAJAX" }, { "listaorientadorespostgrad", "alunosFormacaoAvancadaPorOrientadorAJAX" } }) {
            // Each per-member event takes the code as codeOrientador and must give Avaliada alone,
            // with its student's name.
            JSONArray records = ((JSONObject) run((String) lista[0], Map.of("_event", lista[1], "codeOrientador", "99333"))).getJSONArray("records");
            assertEquals(1, records.length(), records.toString());
            assertEquals("Avaliada Luis Faria", records.getJSONObject(0).get("TITULO") + " " + records.getJSONObject(0).get("NOME"));
        }
    }

    @Test
    void theTrainingFormOffersTheAreasByNameAndTheLanguagesAvailableForTheThesis() throws Exception {
        TableAreaIncid.getDataSetInstance().insert(new TableAreaIncid().setCodeAreaIncid(99341L).setDescAreaIncid("Engenharia"));
        IdiomasDic latim = IdiomasDic.getDataSetInstance().insert(new IdiomasDic().setSigla("Q1").setIdioma("Latim").setDispEthesis("S"));
        // Latim is marked available for the thesis and Grego is not, so the idiomas event must
        // list only Latim.
        IdiomasDic grego = IdiomasDic.getDataSetInstance().insert(new IdiomasDic().setSigla("Q2").setIdioma("Grego").setDispEthesis("N"));
        try {
            // Areas come as description and id pairs, the id as a string.
            assertTrue(run("edicaopostgrad", Map.of("_event", "areas")).toString().contains("{\"description\":\"Engenharia\",\"id\":\"99341\"}"));
            String idiomas = run("edicaopostgrad", Map.of("_event", "idiomas")).toString();
            assertTrue(idiomas.contains("\"Latim\"") && !idiomas.contains("\"Grego\""), idiomas);
        } finally { // the languages are shared by every stage listing them
            IdiomasDic.getDataSetInstance().delete(latim);
            IdiomasDic.getDataSetInstance().delete(grego);
        }
    }
}
