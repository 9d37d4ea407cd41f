package pt.bratevex.alratro.entities.csepostgrad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;

/** 019's advanced training back office (csepostgrad, behind the licence check): the course's trainings. */
class ListaPostGradTest {

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void theTrainingsListGivesTheCoursesTrainingsOfItsWorkflowMode() throws Exception {
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(9901L).setNameCurso("Doutoramento"));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(9901L).setNameCompleto("Eva Lopes"));
        Alunos aluno = Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9901L, 9911L)).setCursos(curso).setIndividuo(individuo));
        TableSitTese situacao = TableSitTese.getDataSetInstance().insert(new TableSitTese("Z9").setDescSitTese("Em curso"));
        for (String titulo : new String[] { "Com fluxo", "Sem fluxo" }) {
            Mestrados mestrado = Mestrados.getDataSetInstance().insert(new Mestrados().setAlunos(aluno).setTableSitTese(situacao).setTitulo(titulo).setTipoDoutor("P").setAtivo("S"));
            if (titulo.equals("Com fluxo"))
                Mestrados.getDataSetInstance().update(mestrado.setWorkflowInstanceId(WorkflowManager.getInstance().newWorkflowInstance(FAMestradoWorkflow.class,
                        new WorkflowExecutionContext("funcionario", "PT"), mestrado.getId().toString(), false).getWorkflowInstanceID()));
        }

        IStage stage = DEMRegistryImpl.getRegistry().getStage("listapostgrad");
        DIFSession session = new DIFSession("postgrad-bo");
        DIFRequest request = new DIFRequest(stage.getID(), new LinkedHashMap<String, Object>(Map.of("_event", "formacoes", "globalCurso", "9901")));
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        JSONArray records = ((IJSONResponse) StageDispatcherServlet.runStage(stage, context).result).getJSON(context).getJSONArray("records");

        // out of legacy mode only the trainings run by a workflow are listed
        assertEquals(1, records.length(), records.toString());
        assertEquals(Boolean.TRUE.equals(CSEPostGradConfiguration.getInstance().getLegacyMode()) ? "Sem fluxo" : "Com fluxo", records.getJSONObject(0).getString("titulo"));
    }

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
        run("edicaopostgrad", Map.of("mestradoid", id, "_formsubmitname", "formacao", "caractTitulo", "Novo", "caractTema", "Tema", "orientaSituacao", "Z8"));
        assertEquals("Novo", Mestrados.getDataSetInstance().get(id).getTitulo());

        run("lancarsumariofavancada", Map.of("_formsubmitname", "sumarioFAvancadaForm", "idfavancada", id, "dataSumario", "03-02-2025", "descricaoSumario", "Aula 1"));
        JSONArray records = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records");
        assertEquals("Aula 1", records.getJSONObject(0).getString("descricao"), records.toString());
        String sumario = String.valueOf(records.getJSONObject(0).get("id"));
        run("lancarsumariofavancada", Map.of("_formsubmitname", "sumarioFAvancadaForm", "idfavancada", id, "idsumario", sumario, "dataSumario", "03-02-2025", "descricaoSumario", "Aula 2"));
        records = ((JSONObject) run("listasumariosfavancada", Map.of("_event", "listaSumarios", "idfavancada", id))).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        assertEquals("Aula 2", records.getJSONObject(0).getString("descricao"));
    }
}
