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
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.RamosId;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.Prorrogacao;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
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
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;

/** 012's postgrad application: its start, the e-thesis subscriber, the student's records, its configuration and extensions. */
class PostGradTest {

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    private static Object run(String stageID, DIFSession session, RESTAction action, Map<String, Object> parameters) throws Exception {
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        DIFRequest request = new DIFRequest(stageID, new LinkedHashMap<String, Object>(parameters));
        request.setSession(session);
        request.setRestAction(action);
        request.setAjaxMode(parameters.containsKey("_event"));
        DIFContext context = new DIFContext(request, session);
        StageDispatcherServlet.StageRun result = StageDispatcherServlet.runStage(stage, context);
        return result.result instanceof IJSONResponse ? ((IJSONResponse) result.result).getJSON(context) : result.instance.getStageObject();
    }

    private static Alunos aluno(long id) throws Exception {
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(id).setNameCurso("Mestrado"));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(id).setNome("Ana"));
        return Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(id, id)).setCursos(curso).setIndividuo(individuo));
    }

    private static TableSitTese situacao(String code) throws Exception {
        TableSitTese situacao = TableSitTese.getDataSetInstance().get(code);
        return situacao != null ? situacao : TableSitTese.getDataSetInstance().insert(new TableSitTese(code).setDescSitTese(code));
    }

    private static Mestrados mestrado(Alunos aluno, String situacao, Date inicio, String titulo) throws Exception {
        return mestrado(aluno, situacao, inicio, titulo, FAMestradoWorkflow.class);
    }

    private static Mestrados mestrado(Alunos aluno, String situacao, Date inicio, String titulo, Class<? extends IWorkflow> workflow)
            throws Exception {
        Mestrados mestrado = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTableSitTese(situacao(situacao))
                .setDateInicio(inicio).setTitulo(titulo).setTipoDoutor("P").setAtivo("S"));
        mestrado.setWorkflowInstanceId(WorkflowManager.getInstance().newWorkflowInstance(workflow,
                new WorkflowExecutionContext("funcionario", "PT"), mestrado.getId().toString(), false).getWorkflowInstanceID());
        return Mestrados.getDataSetInstance().update(mestrado);
    }

    @Test
    void startRegistersThePostGradApplicationAndCSEModulesBindings() throws Exception {
        assertInstanceOf(EThesisSubscriber.class, DIFIoCRegistry.getRegistry().getImplementation(IEventSubscriber.class, "EThesisSubscriber"));
        assertNotNull(DIFIoCRegistry.getRegistry().getImplementation(INetpaAlertaExecutor.class, "NotificacaoAlteracaoMetodoAvaliacao"));
        assertNotNull(DEMRegistryImpl.getRegistry().getApplication("postgrad"));
        assertNotNull(DEMRegistryImpl.getRegistry().getService("migracaoformacaoavancadaparaworkflowservice"));
        assertEquals("pt.bratevex.alratro.entities.csepostgrad.LancarSumarioFAvancada",
                DEMRegistryImpl.getRegistry().getStage("lancarsumariofavancada").getOriginalClassName());
        // the licence check holds: over HTTP a postgrad stage is refused
        assertTrue(StageDispatcherServlet.getRefusal(DEMRegistryImpl.getRegistry().getStage("minhasformacoesavancadas"),
                new DIFSession("postgrad-http")).contains("not registered"));
    }

    private static Event inscricao(long registerId) throws Exception {
        return EventsManager.getInstance().publishEvent(EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()),
                SIGESDMLEventsCategory.getSIGESDMLCategoryId("CSE", "T_INSCRI", "INSERT"), String.valueOf(registerId));
    }

    @Test
    void anEnrolmentInAThesisUnitCreatesOneAdvancedTrainingRecord() throws Exception {
        long id = 9271001L;
        Alunos aluno = aluno(id);
        for (long uc = id; uc <= id + 1; uc++) {
            TableDiscip discip = TableDiscip.getDataSetInstance().insert(new TableDiscip(uc).setDescDiscip("Dissertação")
                    .setInscricaoCriaFa(uc == id ? "S" : null));
            Inscri.getDataSetInstance().insert(new Inscri().setId(new InscriId(id, id, uc, "A", "202324")).setRegisterId(uc)
                    .setTableDiscip(discip).setRamosId(new RamosId(id, 1L, 0L)).setDateInscri(new Date()));
            ViewInsPlanodisciplinaTodas.getDataSetInstance().insert(new ViewInsPlanodisciplinaTodas(String.valueOf(uc))
                    .setCursos(aluno.getCursos()).setCodePlano(1L).setCodeRamo(0L).setTableDiscip(discip).setTeseDissertacao("S"));
        }
        situacao("Z");

        assertEquals("S", inscricao(id).getState());
        assertEquals(1, Mestrados.getDataSetInstance().query().equals("idInscri", String.valueOf(id)).count());
        assertEquals("S", inscricao(id).getState());
        assertEquals(1, Mestrados.getDataSetInstance().query().equals("idInscri", String.valueOf(id)).count());
        // the unit not flagged to create records
        assertEquals("S", inscricao(id + 1).getState());
        assertEquals(0, Mestrados.getDataSetInstance().query().equals("idInscri", String.valueOf(id + 1)).count());
    }

    private static DIFSession aluno(Alunos aluno) {
        DIFUserImpl user = new DIFUserImpl("aluno" + aluno.getId().getCodeAluno(), "Ana", "ana@escola.pt", null);
        user.addToGroup("alunos");
        user.setAttribute("cd_aluno", aluno.getId().getCodeAluno().toString());
        user.setAttribute("cd_curso", aluno.getId().getCodeCurso().toString());
        DIFSession session = new DIFSession("postgrad-" + user.getID());
        session.setUser(user);
        return session;
    }

    @Test
    void theStudentListsTheirRecordsNewestFirstAndDeletesOnlyThoseBeingFilledIn() throws Exception {
        Alunos aluno = aluno(9272001L);
        Mestrados antigo = mestrado(aluno, "P", new Date(1_600_000_000_000L), "Antigo");
        Mestrados novo = mestrado(aluno, "A", new Date(1_700_000_000_000L), "Novo");
        mestrado(aluno(9272002L), "P", new Date(), "De outro aluno");
        DIFSession session = aluno(aluno);

        JSONArray records = ((JSONObject) run("minhasformacoesavancadas", session, RESTAction.GET,
                Map.of("_event", "formacaoavancada"))).getJSONArray("records");
        assertEquals(2, records.length());
        assertEquals(novo.getId().toString(), records.getJSONObject(0).get("id").toString());

        JSONObject refused = (JSONObject) run("minhasformacoesavancadas", session, RESTAction.DELETE,
                Map.of("_event", "formacaoavancada", "id", novo.getId().toString()));
        assertFalse(refused.getBoolean("success"));
        assertNotNull(Mestrados.getDataSetInstance().get(novo.getId().toString()));
        run("minhasformacoesavancadas", session, RESTAction.DELETE, Map.of("_event", "formacaoavancada", "id", antigo.getId().toString()));
        assertNull(Mestrados.getDataSetInstance().get(antigo.getId().toString()));
    }

    @Test
    void aSubmittedConfigurationFormIsReadBackByTheStage() throws Exception {
        DIFSession session = new DIFSession("postgrad-config");
        run("csepostgradconfig", session, RESTAction.POST,
                Map.of("_formsubmitname", "configAvaliacao", "epocaAvaliacaoParaNotaFinalUC", "92731"));
        assertEquals("92731", CSEPostGradConfiguration.getInstance().getEpocaAvaliacaoParaNotaFinalUC());
        CSEPostGradConfig stage = (CSEPostGradConfig) run("csepostgradconfig", new DIFSession("postgrad-config-2"), RESTAction.GET, Map.of());
        java.lang.reflect.Field field = CSEPostGradConfig.class.getDeclaredField("epocaAvaliacaoParaNotaFinalUC");
        field.setAccessible(true);
        assertEquals("92731", field.get(stage));
    }

    @Test
    void deletingAnExtensionRemovesItsWorkflowInstance() throws Exception {
        Mestrados mestrado = mestrado(aluno(9274001L), "A", new Date(), "Tese");
        Long workflow = mestrado.getWorkflowInstanceId();
        Prorrogacao prorrogacao = Prorrogacao.getDataSetInstance().insert(new Prorrogacao().setMestradosByOriginalMestradoId(mestrado)
                .setNumero(1L).setWorkflowInstanceId(workflow));

        JSONObject answer = (JSONObject) run("gestaoprorrogacoes", new DIFSession("postgrad-prorrogacoes"), RESTAction.DELETE,
                Map.of("_event", "pedidosProrrogacao", "id", prorrogacao.getId().toString()));
        assertTrue(answer.getBoolean("success"));
        assertNull(WorkflowManager.getInstance().getWorkflowInstance(workflow));
    }

    @Test
    void theStudentSavesTheProposalInTheWorkflowStagesAndIsToldTheKeywordLimit() throws Exception {
        Mestrados mestrado = mestrado(aluno(9275001L), "P", new Date(), "Título", FAMestradoWorkflow.class);
        Mestrados doutoramento = mestrado(aluno(9275002L), "P", new Date(), "Título", FormacaoAvancadaDoutoramentoWorkflow.class);
        CSEPostGradConfiguration.getInstance().setMaximoPalavrasChave(0L);
        try {
            for (Mestrados record : new Mestrados[] { mestrado, doutoramento }) {
                String stage = record == mestrado ? "propostaformacaoavancada" : "processodoutoramento";
                DIFSession session = aluno(record.getAlunos());
                String workflow = record.getWorkflowInstanceId().toString();
                run(stage, session, RESTAction.POST, Map.of("workflowinstanceid", workflow, "_formsubmitname", "formacao", "submitAction",
                        "Gravar", "caractTitulo", "Novo título", "caractTema", "Tema", "caractTipoProjeto", "D", "caractSupervisorNome", "Rui",
                        "caractSupervisorEmail", "rui@escola.pt", "caractSupervisorEntidade", "Escola"));
                assertEquals("Novo título", Mestrados.getDataSetInstance().get(record.getId().toString()).getTitulo());
                JSONObject refused = (JSONObject) run(stage, session, RESTAction.POST,
                        Map.of("workflowinstanceid", workflow, "mestradoid", record.getId().toString(), "_event", "palavrasChave"));
                assertEquals("Só pode indicar até 0 palavras-chave.", refused.getString("message"));
            }
        } finally {
            CSEPostGradConfiguration.getInstance().setMaximoPalavrasChave(null);
        }
    }

    @Test
    void theStudentSubmitsTheProposalThroughItsWorkflowAction() throws Exception {
        Mestrados mestrado = mestrado(aluno(9276001L), "P", new Date(), "Título");
        String workflow = mestrado.getWorkflowInstanceId().toString();
        Map<String, Object> submit = Map.of("workflowinstanceid", workflow, "_formsubmitworkflowstateactionid", "PROPOSTA_EM_ELABORACAO_SUBMETER");
        assertThrows(IllegalStateException.class, () -> run("propostaformacaoavancada", aluno(aluno(9276002L)), RESTAction.POST, submit));
        run("propostaformacaoavancada", aluno(mestrado.getAlunos()), RESTAction.POST, submit);
        assertEquals("PROPOSTA_AGUARDA_VALIDACAO_ORIENTADOR",
                WorkflowManager.getInstance().getWorkflowInstance(mestrado.getWorkflowInstanceId()).getState().getStateRecord().getKeyword());
    }

    @Test
    void editingAnExtensionSavesTheFormsValuesAndKeepsItsWorkflow() throws Exception {
        Mestrados mestrado = mestrado(aluno(9277001L), "A", new Date(), "Tese");
        Prorrogacao prorrogacao = Prorrogacao.getDataSetInstance().insert(new Prorrogacao().setMestradosByOriginalMestradoId(mestrado)
                .setMestradosByMestradoId(mestrado).setNumero(1L).setWorkflowInstanceId(mestrado.getWorkflowInstanceId()));
        run("edicaoprorrogacao", new DIFSession("postgrad-edicao-prorrogacao"), RESTAction.POST, Map.of("workflowInstanceId",
                mestrado.getWorkflowInstanceId().toString(), "_formsubmitname", "edicaoProrrogacao", "edicaoProrrogacao_numero", "2", "edicaoProrrogacao_titulo", "Prorrogação",
                "edicaoProrrogacao_justificacao", "Trabalho de campo", "edicaoProrrogacao_numeroDias", "90"));
        prorrogacao = Prorrogacao.getDataSetInstance().get(prorrogacao.getId().toString());
        assertEquals(2L, prorrogacao.getNumero());
        assertEquals("Trabalho de campo", prorrogacao.getJustificacao());
        assertEquals(90L, prorrogacao.getNumeroDias());
        assertEquals(mestrado.getWorkflowInstanceId(), prorrogacao.getWorkflowInstanceId());
    }

    @Test
    void theStaffOfTheMigrationsServiceMapTheThesisSituations() throws Exception {
        situacao("Z8");
        DIFUserImpl user = new DIFUserImpl("migracao", "Rui", "rui@escola.pt", null);
        user.addToGroup("funcionarios");
        user.addToGroup("funcionariosAdministrativos");
        user.setAttribute("cd_funcionario", "9278");
        DIFSession session = new DIFSession("postgrad-migracao");
        session.setUser(user);
        JSONObject estados = (JSONObject) run("migracaoformacaoavancadaparaworkflow", session, RESTAction.GET, Map.of("_event", "estadosMapeamento"));
        assertTrue(estados.getJSONArray("records").toString().contains("\"Z8\""), estados.toString());
        // staff without access to the stage are refused
        user.removeFromGroup("funcionariosAdministrativos");
        assertThrows(IllegalStateException.class, () -> run("migracaoformacaoavancadaparaworkflow", session, RESTAction.GET,
                Map.of("_event", "estadosMapeamento")));
    }

    @Test
    void theStaffAddAndRemoveAJuryMember() throws Exception {
        Mestrados mestrado = mestrado(aluno(9279001L), "A", new Date(), "Tese");
        DocjuriExt externo = DocjuriExt.getDataSetInstance().insert(new DocjuriExt(9279L).setNameDocjuriExt("Rui"));
        DIFUserImpl user = new DIFUserImpl("juri", "Rui", "rui@escola.pt", null);
        user.addToGroup("funcionarios");
        user.setAttribute("cd_funcionario", "9279");
        DIFSession session = new DIFSession("postgrad-juri");
        session.setUser(user);
        String id = mestrado.getId().toString();
        run("edicaoformacaoavancadafuncionario", session, RESTAction.POST,
                Map.of("_event", "juris", "mestradoid", id, "records", "{\"codeJuri\":9279,\"codeJuriInt\":\"N\"}"));
        Juri juri = Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), id).singleValue();
        assertEquals(externo.getCodeDocjuriExt(), juri.getDocjuriExt().getCodeDocjuriExt());
        run("edicaoformacaoavancadafuncionario", session, RESTAction.DELETE,
                Map.of("_event", "juris", "mestradoid", id, "id", juri.getId().toString()));
        assertEquals(0, Juri.getDataSetInstance().query().equals(Juri.FK().mestrados().ID(), id).count());
    }
}
