package pt.bratevex.alratro.entities.degree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoWorkflow;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.dif.dem.managers.impl.model.IEventsService;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;

/** 028's credit requests: the fee events reach its subscriber, its workflow actions run their flow steps. */
class DeGreeEventsAndWorkflowTest {

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void aFeeItemEventReachesTheCreditRequestSubscriberSubscribedAtStart() throws Exception {
        String category = SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_ITEMSCC", "UPDATE");
        Event event = EventsManager.getInstance().publishEvent(
                EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()), category, "9131001");

        List<EventLogProcess> logs = DIFIoCRegistry.getRegistry().getImplementation(IEventsService.class).getEventLogProcessDataSet()
                .query().equals(EventLogProcess.FK().event().ID(), event.getId().toString()).asList();
        assertEquals(1, logs.size());
        assertEquals("O ItemCC com o registerId 9131001 não se encontra anulado, não corresponse ao tipo certo, ou não tem um idOrigem preenchido", logs.get(0).getResultMessage());
        assertEquals("S", event.getState());
        assertEquals(0, EventsManager.getInstance().processEvents());
    }

    private WorkflowAPIInstance pedido(long id, boolean comItem) throws Exception {
        TipoPedidoCreditacao tipo = new TipoPedidoCreditacao();
        tipo.setId(id);
        TipoPedidoCreditacao.getDataSetInstance().insert(tipo);
        TableInstituic instituicao = TableInstituic.getDataSetInstance().insert(new TableInstituic().setCodeInstituic(id).setDescInstituic("Escola"));
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(id).setNameCurso("Curso").setTableInstituic(instituicao));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(id).setNome("Ana"));
        Alunos aluno = Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(id, id)).setCursos(curso).setIndividuo(individuo));
        TableLectivo lectivo = TableLectivo.getDataSetInstance().insert(new TableLectivo().setCodeLectivo(String.valueOf(id)));
        tipo.setNome("Creditação");
        PedidoCreditacao pedido = new PedidoCreditacao().setId(id).setAlunos(aluno).setTableLectivo(lectivo)
                .setDataPedido(new java.sql.Timestamp(System.currentTimeMillis()));
        pedido.setTipoPedidoCreditacao(tipo);
        PedidoCreditacao.getDataSetInstance().insert(pedido);
        if (comItem) {
            PedidoCredItem item = new PedidoCredItem();
            item.setId(id);
            item.setEstado("P");
            item.setPedidoCreditacao(pedido);
            PedidoCredItem.getDataSetInstance().insert(item);
        }
        return WorkflowManager.getInstance().newWorkflowInstance(PedidoCreditacaoWorkflow.class,
                new WorkflowExecutionContext("aluno", "PT"), String.valueOf(id), false);
    }

    @Test
    void submittingARequestRunsTheSubmissionFlowAndARequestWithNoItemsStaysBeingFilledIn() throws Exception {
        WorkflowAPIInstance comItem = pedido(9132001L, true);
        comItem.executeAction(new WorkflowExecutionContext("aluno", "PT"), PedidoCreditacaoWorkflow.ACTION_SUBMETER_PEDIDO);
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_SUBMETIDO, comItem.getState().getStateRecord().getKeyword());
        assertEquals("S", PedidoCredItem.getDataSetInstance().get("9132001").getEstado());

        WorkflowAPIInstance semItens = pedido(9132002L, false);
        assertThrows(WorkflowException.class,
                () -> semItens.executeAction(new WorkflowExecutionContext("aluno", "PT"), PedidoCreditacaoWorkflow.ACTION_SUBMETER_PEDIDO));
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_EM_PREENCHIMENTO, semItens.getState().getStateRecord().getKeyword());
    }
}
