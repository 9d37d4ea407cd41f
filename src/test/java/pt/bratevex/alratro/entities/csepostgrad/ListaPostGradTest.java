package pt.bratevex.alratro.entities.csepostgrad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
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
}
