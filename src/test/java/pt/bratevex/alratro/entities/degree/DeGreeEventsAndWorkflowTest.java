/*
 * Checks how credit requests react to published data-change events and to workflow actions, and
 * what the request stages return when run as users of given groups. Each test builds its own rows
 * through pedido, keyed by a numeric id that no other test uses, so tests sharing one database
 * don't see each other's requests. Tests then drive one of three entry points:
 * EventsManager.publishEvent, the workflow instance's actions and state changes, or
 * StageDispatcherServlet.runStage through runAs. Tables with no data set used here are written
 * with plain JDBC statements. State is read back through the data sets, the workflow instance and
 * the stage results.
 */
package pt.bratevex.alratro.entities.degree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoWorkflow;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csd.TableTipoRegencia;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PedidoCredItemUc;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.sigesevents.publisher.ALRATROEventPublisherImpl;
import pt.bratevex.alratro.sigesevents.publisher.SIGESDMLEventsCategory;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.http.StageDispatcherServlet.StageRun;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.impl.model.IEventsService;
import pt.bratevex.dif.dem.managers.impl.model.data.Event;
import pt.bratevex.dif.dem.managers.impl.model.data.EventLogProcess;
import pt.bratevex.dif.events.impl.EventsManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;

/** 028's credit requests: the fee events reach its subscriber, its workflow actions run their flow steps. */
class DeGreeEventsAndWorkflowTest {

    /**
     * Runs before every test rather than once per class, so each test starts from an initialised
     * framework whatever order the tests run in.
     */
    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Initialisation starts the job scheduler, and each test starts it again. Stopping it
        // after each test keeps scheduled jobs from running on into the next test.
        DIFJobsManager.stopScheduler();
    }

    @Test
    void aFeeItemEventReachesTheCreditRequestSubscriberSubscribedAtStart() throws Exception {
        // The category id is built from schema, table and operation. The same category is used for
        // both publications in this test.
        String category = SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_ITEMSCC", "UPDATE");
        // The first publication uses register id 9131001, which has no Itemscc row. The subscriber
        // is expected to refuse it with a logged message rather than fail.
        Event event = EventsManager.getInstance().publishEvent(
                EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()), category, "9131001");

        // The process logs are looked up by the event's id as a string. Exactly one entry is
        // expected, meaning one subscriber handled this category.
        List<EventLogProcess> logs = DIFIoCRegistry.getRegistry().getImplementation(IEventsService.class).getEventLogProcessDataSet()
                .query().equals(EventLogProcess.FK().event().ID(), event.getId().toString()).asList();
        assertEquals(1, logs.size());
        assertEquals("O ItemCC com o registerId 9131001 não se encontra anulado, não corresponse ao tipo certo, ou não tem um idOrigem preenchido", logs.get(0).getResultMessage());
        assertEquals("S", event.getState());
        // Zero from processEvents means nothing was left pending. The event was already handled
        // when it was published.
        assertEquals(0, EventsManager.getInstance().processEvents());

        // The second half meets the three conditions named in the first message: the item is
        // cancelled ('S'), its origin type is 7, and its idOrigem equals the request id. With all
        // three met, the request is expected to be cancelled and its item set to "N".
        WorkflowAPIInstance workflow = pedido(9131002L, true);
        Itemscc.getDataSetInstance().insert(new Itemscc().setId(new ItemsccId(1L, 9131002L)).setRegisterId(9131002L)
                .setTipoIdOrigem(7L).setIdOrigem(9131002L).setCodeAnulado('S'));
        EventsManager.getInstance().publishEvent(
                EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()), category, "9131002");
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_ANULADO, workflow.getState().getStateRecord().getKeyword());
        assertEquals("N", PedidoCredItem.getDataSetInstance().get("9131002").getEstado());
    }

    @Test
    void aDeletedFeeItemAndAReceiptLineFindTheirRowsByRegisterId() throws Exception {
        // The first request is resolved through a deleted fee item. The second is resolved through
        // a receipt line.
        WorkflowAPIInstance anulado = pedido(9131003L, true);
        WorkflowAPIInstance pago = pedido(9131004L, true);
        // The state is picked by its index in getWorkflowStates. The receipt is then expected to
        // move it to index 4, so reordering the state list changes both steps.
        pago.changeState(new WorkflowExecutionContext("«System»", "PT"), PedidoCreditacaoWorkflow.getWorkflowStates().get(3));
        // This fee item row stays in place for the receipt case. It carries origin type 7 and the
        // request id 9131004 as its origin, which is what links the receipt back to the request.
        Itemscc.getDataSetInstance().insert(new Itemscc().setId(new ItemsccId(1L, 9131004L)).setTipoIdOrigem(7L).setIdOrigem(9131004L));
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // A deleted row can't be read back. Its old field values are therefore supplied
            // through an operation row for register id 9131003 and detail rows holding the old
            // TIPO_ID_ORIGEM (7) and ID_ORIGEM (9131003).
            connection.createStatement().execute("INSERT INTO ALRATRO.T_OPERACOES (OPER_ID, REGISTER_ID, OPERACAO) VALUES (9131003, 9131003, 'DELETE')");
            connection.createStatement().execute("INSERT INTO ALRATRO.T_DET_OPERACAO (OPER_ID, CAMPO, VL_ANTIGO) VALUES (9131003, 'TIPO_ID_ORIGEM', '7'), (9131003, 'ID_ORIGEM', '9131003')");
            // The receipt line's account and item numbers (9131004 and 1) line up with the key
            // values of the fee item inserted above.
            connection.createStatement().execute("INSERT INTO CXA.T_RECEB_ITEMS (NR_CONTA, ITEM_CONTA, NR_RECEBIMENTO, REGISTER_ID) VALUES (9131004, 1, 1, 9131004)");
        }
        EventsManager.getInstance().publishEvent(EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()),
                SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_ITEMSCC", "DELETE"), "9131003");
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_ANULADO, anulado.getState().getStateRecord().getKeyword());
        EventsManager.getInstance().publishEvent(EventsManager.getInstance().getPublisherByID(ALRATROEventPublisherImpl.class.getSimpleName()),
                SIGESDMLEventsCategory.getSIGESDMLCategoryId("CXA", "T_RECEB_ITEMS", "INSERT"), "9131004");
        assertEquals(PedidoCreditacaoWorkflow.getWorkflowStates().get(4).getKeyword(), pago.getState().getStateRecord().getKeyword());
    }

    /**
     * Builds the whole chain a request needs: its type, an institution, a course in that
     * institution, a person, a student of that course, and a school year. All of them are keyed by
     * the same id, so id 9130002 gives course 9130002 and year "9130002". When comItem is true,
     * one item in state "P" is added, with the same id as the request. The workflow instance is
     * created as a student and returned so callers can read or change its state.
     */
    private WorkflowAPIInstance pedido(long id, boolean comItem) throws Exception {
        TipoPedidoCreditacao tipo = new TipoPedidoCreditacao();
        tipo.setId(id);
        TipoPedidoCreditacao.getDataSetInstance().insert(tipo);
        TableInstituic instituicao = TableInstituic.getDataSetInstance().insert(new TableInstituic().setCodeInstituic(id).setDescInstituic("Escola"));
        Cursos curso = Cursos.getDataSetInstance().insert(new Cursos().setCodeCurso(id).setNameCurso("Curso").setTableInstituic(instituicao));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(id).setNome("Ana"));
        Alunos aluno = Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(id, id)).setCursos(curso).setIndividuo(individuo));
        TableLectivo lectivo = TableLectivo.getDataSetInstance().insert(new TableLectivo().setCodeLectivo(String.valueOf(id)));
        // The name is set on the type object after its insert. The request created next is what
        // references the type.
        tipo.setNome("Creditação");
        PedidoCreditacao pedido = new PedidoCreditacao().setId(id).setAlunos(aluno).setTableLectivo(lectivo).setIndividuo(individuo)
                .setDataPedido(new java.sql.Timestamp(System.currentTimeMillis()));
        pedido.setTipoPedidoCreditacao(tipo);
        // The request row must exist before the workflow instance is created, because the instance
        // is keyed by the request id as a string.
        PedidoCreditacao.getDataSetInstance().insert(pedido);
        if (comItem) {
            PedidoCredItem item = new PedidoCredItem();
            item.setId(id);
            item.setEstado("P");
            item.setPedidoCreditacao(pedido);
            PedidoCredItem.getDataSetInstance().insert(item);
        }
        WorkflowAPIInstance workflow = WorkflowManager.getInstance().newWorkflowInstance(PedidoCreditacaoWorkflow.class,
                new WorkflowExecutionContext("aluno", "PT"), String.valueOf(id), false);
        // The workflow instance id exists only after the instance is created. That is why the
        // request is updated afterwards rather than inserted with it.
        PedidoCreditacao.getDataSetInstance().update(pedido.setWorkflowInstanceId(workflow.getWorkflowInstanceID()));
        return workflow;
    }

    @Test
    void aRequestsFeeIsChargedOnceOnTheStudentsAccount() throws Exception {
        pedido(9130001L, true);
        // The fee needs a price table on the course, a fee code on the request type, a value on
        // the request (25), and a current account for course and student 9130001.
        pt.bratevex.alratro.model.data.cxa.TablePrecos precos = pt.bratevex.alratro.model.data.cxa.TablePrecos.getDataSetInstance()
                .insert(new pt.bratevex.alratro.model.data.cxa.TablePrecos().setCodePreco(9130001L));
        Cursos.getDataSetInstance().update(Cursos.getDataSetInstance().get("9130001").setTablePrecos(precos).setTablePrecosId(9130001L));
        TipoPedidoCreditacao.getDataSetInstance().update(TipoPedidoCreditacao.getDataSetInstance().get("9130001").setTableEmolume(
                pt.bratevex.alratro.model.data.cxa.TableEmolume.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.cxa.TableEmolume().setCodeEmolume(9130001L).setDescEmolume("Creditação"))));
        PedidoCreditacao.getDataSetInstance().update(PedidoCreditacao.getDataSetInstance().get("9130001").setValor(new java.math.BigDecimal(25)));
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // This account row has account number 9130001. The count below queries charges by that
            // same account number.
            connection.createStatement().execute("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO, CD_CURSO, CD_ALUNO) VALUES (9130001, 'A', 'A', 9130001, 9130001)");
        }
        // the request accepted, then its fee item's event: the second charge finds the first
        for (int vez = 0; vez < 2; vez++)
            assertEquals(pt.bratevex.dif.rules.objects.flow.FlowActionResults.SUCCESS, pt.bratevex.alratro.entities.degree.rules.PedidoCreditacaoUCProcessFlow.getInstance()
                    .gerarEmolumento(PedidoCreditacao.getDataSetInstance().get("9130001")).getResult());
        // Both calls above must succeed, yet only one charge row may exist. The second call has to
        // find the charge made by the first instead of adding another.
        assertEquals(1, Itemscc.getDataSetInstance().query().equals("id.numberConta", "9130001").count());
    }

    @Test
    void aRequestWhoseTypeCountsOnlyTheGeneralCostIsValuedAtThatCost() throws Exception {
        pedido(9130002L, true);
        // Calculation type "F" with value 30 on the request type is meant to count the type's
        // general cost alone. The item type's "U" calculation with value 10 must then not be added
        // to it.
        TipoPedidoCreditacao.getDataSetInstance().update(TipoPedidoCreditacao.getDataSetInstance().get("9130002").setTipoCalculo("F")
                .setValor(new java.math.BigDecimal(30)).setTableEmolume(pt.bratevex.alratro.model.data.cxa.TableEmolume.getDataSetInstance()
                        .insert(new pt.bratevex.alratro.model.data.cxa.TableEmolume().setCodeEmolume(9130002L).setDescEmolume("Creditação"))));
        pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem tipoItem = pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem.getDataSetInstance()
                .insert(new pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem().setId(9130002L).setNome("UC").setTipoCalculo("U").setValor(new java.math.BigDecimal(10)));
        PedidoCredItem.getDataSetInstance().update(PedidoCredItem.getDataSetInstance().get("9130002").setTipoPedidoCredItem(tipoItem));
        StageRun calculo = runAsStudent(9130002L, "edicaopedidocreditacaouc", "pedidoID", "9130002", "_event", "obterCalculoValor");
        // The value is compared with compareTo rather than equals, so 30 and 30.00 count as the
        // same.
        assertEquals(0, new java.math.BigDecimal(30).compareTo(((pt.bratevex.alratro.entities.degree.rules.DetalheCalculo) calculo.result).getValor()));
    }

    @Test
    void submittingARequestRunsTheSubmissionFlowAndARequestWithNoItemsStaysBeingFilledIn() throws Exception {
        WorkflowAPIInstance comItem = pedido(9132001L, true);
        comItem.executeAction(new WorkflowExecutionContext("aluno", "PT"), PedidoCreditacaoWorkflow.ACTION_SUBMETER_PEDIDO);
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_SUBMETIDO, comItem.getState().getStateRecord().getKeyword());
        // A successful submission is expected to change the state and also mark the request's
        // single item "S".
        assertEquals("S", PedidoCredItem.getDataSetInstance().get("9132001").getEstado());

        WorkflowAPIInstance semItens = pedido(9132002L, false);
        // Without items the submit action throws. The state check that follows shows a failed
        // action leaves the workflow where it was.
        assertThrows(WorkflowException.class,
                () -> semItens.executeAction(new WorkflowExecutionContext("aluno", "PT"), PedidoCreditacaoWorkflow.ACTION_SUBMETER_PEDIDO));
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_EM_PREENCHIMENTO, semItens.getState().getStateRecord().getKeyword());
    }

    @Test
    void aZeroValueRequestAcceptedByStaffGoesOnByItselfToTheCommitteeWhichIsOfferedOneOfTheTwoLaunchActions() throws Exception {
        WorkflowAPIInstance workflow = pedido(9138001L, true);
        // An email address is given to the request's person so the notification sent at the end
        // can be found in the mail pool.
        Individuo.getDataSetInstance().update(Individuo.getDataSetInstance().get("9138001").setEmail("ana9138@escola.pt"));
        WorkflowExecutionContext contexto = new WorkflowExecutionContext("funcionario", "PT");
        // The request has no value set. After staff accept it, it is expected to skip any payment
        // wait and go straight to committee analysis.
        workflow.executeAction(new WorkflowExecutionContext("aluno", "PT"), PedidoCreditacaoWorkflow.ACTION_SUBMETER_PEDIDO);
        workflow.executeAction(contexto, PedidoCreditacaoWorkflow.ACTION_ACEITAR_ENVIAR_COMISSAO);
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_EM_ANALISE_COMISSAO, workflow.getState().getStateRecord().getKeyword());
        List<String> lancamentos = new java.util.ArrayList<String>();
        // The actions offered to staff in the new state are collected by keyword. retainAll then
        // keeps only the two launch actions, and exactly one of them must be offered.
        for (pt.bratevex.dif.workflow.definition.AvailableStateAction action : workflow.getAvailableActions(contexto, false))
            lancamentos.add(action.getStateActionDefinition().getStateActionRecord().getKeyword());
        lancamentos.retainAll(List.of(PedidoCreditacaoWorkflow.ACTION_LANCAMENTO_CREDITACOES, PedidoCreditacaoWorkflow.ACTION_LANCAMENTO_CREDITACOES_S_ATA));
        assertEquals(1, lancamentos.size());
        // The bodies of every pooled mail to that address are joined into one string, so both
        // expected sentences may come from any of the messages.
        String mail = MailPersistentPool.getPool().getActions().stream().filter(m -> "ana9138@escola.pt".equals(m.getAddressTo()))
                .map(m -> m.getBody()).reduce("", String::concat);
        assertTrue(mail.contains("O pedido de Creditação de [9138001] Ana ([9138001] Curso, [9138001] Escola)"), mail);
        assertTrue(mail.contains("tem o pagamento concluído e está em análise pela Comissão."), mail);
    }

    /** Runs a stage of degreesiges (@Registrable) behind the licence check, as a signed-in student of the given individual. */
    private static StageRun runAsStudent(long individuo, String stageID, String... parameters) {
        // alunosLeccionamento is the group a signed-in student belongs to in these tests.
        return runAs("alunosLeccionamento", individuo, stageID, parameters);
    }

    /**
     * Sessions are kept per group and individual, so two runs by the same user share one session.
     * The CTC tests need this: a first run turns CTC mode on, and a second run lists requests in
     * that mode. The map is static and so lasts across tests.
     */
    private static final Map<String, DIFSession> SESSIONS = new HashMap<String, DIFSession>();

    private static StageRun runAs(String group, long individuo, String stageID, String... parameters) {
        // computeIfAbsent passes the key, for example "docentes9136001", to the DIFSession
        // constructor.
        DIFSession session = SESSIONS.computeIfAbsent(group + individuo, DIFSession::new);
        DIFUserImpl user = new DIFUserImpl("aluno" + individuo, "Ana", "ana@escola.pt", null);
        user.addToGroup(group);
        // Both cd_individuo and cd_funcionario are set to the same id. One user can therefore act
        // as the request's person and as a staff member.
        user.setAttribute("cd_individuo", String.valueOf(individuo));
        user.setAttribute("cd_funcionario", String.valueOf(individuo));
        // The user is replaced on every call, so a reused session always carries the group of the
        // latest run.
        session.setUser(user);
        Map<String, Object> values = new HashMap<String, Object>();
        // Parameters come in name/value pairs. For example, ("pedidoID", "9130002", "_event",
        // "obterCalculoValor") gives {pedidoID=9130002, _event=obterCalculoValor}. An odd count
        // throws ArrayIndexOutOfBoundsException when reading parameters[i + 1].
        for (int i = 0; i < parameters.length; i += 2)
            values.put(parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageID);
        return StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), values), session));
    }

    @Test
    void aNewRequestOfAStudentTakesTheLastYearOfHisHistoryWhenTheSettingsNameNone() throws Exception {
        pedido(9137001L, false);
        // The history row ties a school year to the student. With no year named in the settings,
        // the new request is expected to take this one.
        Histalun.getDataSetInstance().insert(new Histalun(new HistalunId("9137001", 9137001L, 9137001L)).setAlunos(Alunos.getInstance(new AlunosId(9137001L, 9137001L))));
        // The session is built by hand because this stage also needs cd_curso and cd_aluno, which
        // runAs doesn't set.
        DIFSession session = new DIFSession("degree-novo");
        DIFUserImpl user = new DIFUserImpl("aluno9137001", "Ana", "ana@escola.pt", null);
        user.addToGroup("alunosLeccionamento");
        for (String attribute : new String[] {"cd_individuo", "cd_curso", "cd_aluno"})
            user.setAttribute(attribute, "9137001");
        session.setUser(user);
        IStage stage = DEMRegistryImpl.getRegistry().getStage("listapedidoscreditacaouc");
        // Map.of is immutable, so the parameters are copied into a HashMap before being passed as
        // the request's parameters.
        StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<>(Map.of("newRecordTipoID", "9137001"))), session));
        List<PedidoCreditacao> pedidos = PedidoCreditacao.getDataSetInstance().query().equals("alunos.id.codeAluno", "9137001").asList();
        // Two requests are expected: the one pedido created and the new one. Both carry year
        // "9137001".
        assertEquals(2, pedidos.size());
        assertEquals(List.of("9137001", "9137001"), pedidos.stream().map(p -> p.getTableLectivo().getCodeLectivo()).toList());
    }

    @Test
    void aCandidateWhoseRegimeAllowsCreditRequestsStartsOne() throws Exception {
        TipoPedidoCreditacao.getDataSetInstance().insert(new TipoPedidoCreditacao().setId(9137002L).setNome("Creditação"));
        pt.bratevex.alratro.model.data.css.TableRegCand regime = pt.bratevex.alratro.model.data.css.TableRegCand.getDataSetInstance()
                .insert(new pt.bratevex.alratro.model.data.css.TableRegCand(9137002L).setPerPedCredUc("S"));
        Individuo individuo = Individuo.getDataSetInstance().insert(new Individuo().setIdIndividuo(9137002L).setNome("Rita"));
        pt.bratevex.alratro.model.data.css.Candidatos.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.css.Candidatos(
                new pt.bratevex.alratro.model.data.css.CandidatosId("9137002", 9137002L)).setTableRegCand(regime).setIndividuo(individuo));
        DIFSession session = new DIFSession("degree-candidato");
        DIFUserImpl user = new DIFUserImpl("candidato9137002", "Rita", "rita@escola.pt", null);
        user.addToGroup("candidatos");
        for (String attribute : new String[] {"cd_individuo", "cd_lectivo", "cd_candidato"})
            user.setAttribute(attribute, "9137002");
        session.setUser(user);
        IStage stage = DEMRegistryImpl.getRegistry().getStage("edicaopedidocreditacaouc");
        StageDispatcherServlet.runStage(stage, new DIFContext(new DIFRequest(stage.getID(), new HashMap<>(Map.of("newRecordTipoID", "9137002"))), session));
        // One request is expected under this candidate's code, created for the newly signed-in
        // candidate.
        assertEquals(1, PedidoCreditacao.getDataSetInstance().query().equals("candidatos.id.codeCandidato", "9137002").count());
    }

    @Test
    void staffAskingANewRequestWithNoStudentAreToldSo() throws Exception {
        // Staff ask for a new request without giving a course or student. The stage is expected to
        // report the error in its results rather than throw.
        StageRun novo = runAs("GestaoCreditacaoUC", 9136001L, "gestaopedidoscreditacaouc", "newRecordTipoID", "9136001");
        Map<String, Object> resultados = novo.instance.getContext().getStageResults();
        // The error text is stored under the error heading as its key. All results are printed on
        // failure, to show what came back instead.
        assertEquals("Não foi encontrado o aluno do pedido: indique o curso e o aluno.", resultados.get("Ocorreu um erro no processo"), resultados.toString());
    }

    @Test
    void aStudentListsOnlyTheirOwnRequestsAndGetsTheRequestsProof() throws Exception {
        pedido(9133001L, true);
        // A second request belonging to another individual must not appear in the first student's
        // list.
        pedido(9133002L, false);
        StageRun lista = runAsStudent(9133001L, "listapedidoscreditacaouc", "_event", "pedidos");
        JSONArray rows = ((IJSONResponse) lista.result).getJSON(lista.instance.getContext()).getJSONArray("records");
        assertEquals(1, rows.length());
        assertEquals("9133001", rows.getJSONObject(0).get("id").toString());

        // The proof event returns a document response. Producing it is also expected to store the
        // proof's document id on the request.
        StageRun comprovativo = runAsStudent(9133001L, "edicaopedidocreditacaouc", "pedidoID", "9133001", "_event", "comprovativo");
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        ((IDocumentResponse) comprovativo.result).writeData(pdf);
        // ISO-8859-1 maps each byte to one character, so the first four characters are the file's
        // first four bytes.
        assertEquals("%PDF", pdf.toString("ISO-8859-1").substring(0, 4));
        assertNotNull(PedidoCreditacao.getDataSetInstance().get("9133001").getIdDocComprovativo());
    }

    @Test
    void theOnlyPeriodHavingEndedClosesTheStudentsNewRequests() throws Exception {
        pedido(9139001L, true);
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // The active period started 10 days ago and ended yesterday. If it is the only active
            // period, the stage must report that no period is in force.
            connection.createStatement().execute("insert into degree.t_periodo_creditacao (id, ativo, data_inicio, data_fim) values (9139001, 'S', dateadd('DAY', -10, current_date), dateadd('DAY', -1, current_date))");
            StageRun lista = runAsStudent(9139001L, "listapedidoscreditacaouc", "_event", "pedidos");
            assertEquals(false, ((pt.bratevex.alratro.entities.degree.creditacaouc.AbstractListaPedidosCreditacaoUC) lista.instance.getStageObject()).getIsPeriodoEmVigor());
        } finally {
            // The period row is deleted in finally, whatever the assertion's outcome. Otherwise an
            // ended active period would stay in the table and close requests for later tests.
            try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
                connection.createStatement().execute("delete from degree.t_periodo_creditacao where id = 9139001");
            }
        }
    }

    @Test
    void aStudentIsOfferedTheActiveRequestTypesAndTheRequestsActiveItemTypes() throws Exception {
        pedido(9140001L, false);
        try (java.sql.Connection connection = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            // The request's type is made active and lists two item types as available. One of them
            // is inactive, so the listing alone doesn't make an item type available.
            connection.createStatement().execute("update degree.t_tipo_pedido_creditacao set ativo = 'S', itens_disponiveis = '9140001,9140002' where id = 9140001");
            connection.createStatement().execute("insert into degree.t_tipo_pedido_creditacao (id, nome, ativo) values (9140002, 'Inativo', 'N')");
            connection.createStatement().execute("insert into degree.t_tipo_pedido_cred_item (id, nome, ativo) values (9140001, 'Item', 'S'), (9140002, 'Item', 'N')");
        }
        // The first stage lists request types and the second lists available item types. Each must
        // return only the active entry with id 9140001.
        for (StageRun run : new StageRun[] {
                runAsStudent(9140001L, "listapedidoscreditacaouc", "_event", "tiposPedido", "insertCodeCurso", "9140001", "insertCodeAluno", "9140001"),
                runAsStudent(9140001L, "pedidocreditacaoworkflowstage", "_event", "itensDisponiveis", "pedidoID", "9140001") }) {
            JSONArray rows = ((IJSONResponse) run.result).getJSON(run.instance.getContext()).getJSONArray("records");
            assertEquals(1, rows.length(), rows.toString());
            assertEquals("9140001", rows.getJSONObject(0).get("id").toString());
        }
    }

    @Test
    void staffApproveTheRequestsItemsWithUnitsAndSaveTheSettings() throws Exception {
        pedido(9134001L, true);
        // A unit attached to the request's item is what lets the item be approved.
        PedidoCredItemUc uc = new PedidoCredItemUc().setId(9134001L);
        PedidoCredItemUc.getDataSetInstance().insert(uc.setPedidoCredItem(PedidoCredItem.getDataSetInstance().get("9134001")));
        StageRun aprovar = runAs("GestaoCreditacaoUC", 9134001L, "gestaopedidocreditacaouc", "pedidoID", "9134001", "_event", "aprovarItemsPedido");
        // The approval event returns the string "true", and the item moves to "A".
        assertEquals("true", aprovar.result);
        assertEquals("A", PedidoCredItem.getDataSetInstance().get("9134001").getEstado());
        StageRun lista = runAs("GestaoCreditacaoUC", 9134001L, "gestaopedidoscreditacaouc", "filterTipoCurso", "9134001", "_event", "pedidos");
        JSONArray rows = ((IJSONResponse) lista.result).getJSON(lista.instance.getContext()).getJSONArray("records");
        assertEquals(1, rows.length());
        assertEquals("9134001", rows.getJSONObject(0).get("id").toString());

        // The configuration form is posted with the number of days as a string. It is read back as
        // 12L. ativaPedidosCreditacao is expected to set the permission flag in the NetPA
        // configuration.
        String[] config = {"_formsubmitname", "config", "verificaDiasPagamento", "true", "numeroDiasPagamento", "12",
            "emailServicosAcademicos", "sa@escola.pt", "ativaPedidosCreditacao", "true"};
        String[] flags = {"impedePedidosCreditacao", "permiteAceitarPedidoCreditacao", "permiteAceitarParcialmentePedidoCreditacao",
            "permiteAssociarMaisQueUmaUCOrigem", "validacoesImpedemPedido", "limitaNumeroUCs", "itensTemValidacao", "mostraUCsAprovadas",
            "permiteEscolhaUnidadesCurricularesDestino", "funcionarioValidaAposAprovacaoCTC", "situacaoAtribuirExecutada",
            "carregamentoAtaComissao", "funcPodeApagarPedidos", "carregamentoAtaCTC"};
        List<String> values = new java.util.ArrayList<String>(List.of(config));
        // Each flag is sent as a name/"false" pair, so the form gets an explicit value for every
        // flag.
        for (String flag : flags)
            values.addAll(List.of(flag, "false"));
        runAs("GestaoCreditacaoUC", 9134001L, "configuracaodegree", values.toArray(new String[0]));
        DeGreeCreditacaoUCAlunosConfiguration saved = DeGreeCreditacaoUCAlunosConfiguration.getInstance();
        assertEquals(12L, saved.getDiasEsperaEmPagamento());
        assertEquals("sa@escola.pt", saved.getEmailServicosAcademicos());
        assertEquals(true, NetpaConfiguration.getInstance().getPermitePedidosCreditacao());
    }

    @Test
    void candidatesAndTeachersReachTheTwoListServicesTheirGroupsName() throws Exception {
        pedido(9135001L, true);
        // Each pair names a group and the list stage that group uses. Both are expected to find
        // the one request of course type 9135001.
        for (String[] access : new String[][] {{"candidatos", "listapedidoscreditacaouc"}, {"docentes", "gestaopedidoscreditacaouc"}}) {
            StageRun lista = runAs(access[0], 9135001L, access[1], "filterTipoCurso", "9135001", "_event", "pedidos");
            assertEquals(1, ((IJSONResponse) lista.result).getJSON(lista.instance.getContext()).getJSONArray("records").length());
        }
    }

    @Test
    void aCTCMemberByRegencyRefusesTheRequestWithItsMinutesAndListsItInCTCMode() throws Exception {
        WorkflowAPIInstance workflow = pedido(9136001L, true);
        WorkflowAPIInstance outraInstituicao = pedido(9136002L, true);
        // The second request is moved straight into CTC analysis with a null context. It lets the
        // list below show that a request of another institution is left out.
        outraInstituicao.changeState(null, workflow.getWorkflow().getState(PedidoCreditacaoWorkflow.PEDIDO_EM_ANALISE_CTC).getStateRecord());
        NetpaConfiguration.getInstance().setCodigoCTC(9136001L);
        TableTipoRegencia.getDataSetInstance().insert(new TableTipoRegencia().setId(9136001L).setTipo("I"));
        Funcionarios funcionario = Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9136001L)
                .setIndividuo(Individuo.getDataSetInstance().get("9136001")));
        // The regency ties staff member 9136001 to institution 9136001 and year "9136001", the
        // same as the first request. The CTC code was set to the regency type's id just above.
        RegDocente.getDataSetInstance().insert(new RegDocente().setIdRegDoc(9136001L).setFuncionarios(funcionario)
                .setTableTipoRegenciaId(9136001L).setTableInstituicId(9136001L).setTableLectivoId("9136001"));
        workflow.changeState(null, workflow.getWorkflow().getState(PedidoCreditacaoWorkflow.PEDIDO_EM_ANALISE_CTC).getStateRecord());

        String[] recusar = {"pedidoID", "9136001", "workflowinstanceid", workflow.getWorkflowInstanceID().toString(),
            "_formsubmitworkflowstateactionid", PedidoCreditacaoWorkflow.ACTION_RECUSAR_CTC};
        // Individual 9136002 has no regency, so the refusal throws IllegalStateException. The same
        // form is then accepted from 9136001.
        assertThrows(IllegalStateException.class, () -> runAs("docentes", 9136002L, "pedidocreditacaoworkflowstage", recusar));
        runAs("docentes", 9136001L, "pedidocreditacaoworkflowstage", recusar);
        assertEquals(PedidoCreditacaoWorkflow.PEDIDO_RECUSADO, workflow.getState().getStateRecord().getKeyword());
        PedidoCreditacao pedido = PedidoCreditacao.getDataSetInstance().get("9136001");
        // Refusing the request is expected to mark its item "R" and to store a generated minutes
        // document, which must be a PDF.
        assertEquals("R", PedidoCredItem.getDataSetInstance().get("9136001").getEstado());
        byte[] ata = DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class).getDocument(pedido.getIdDocAtaGerada()).getBytes();
        assertEquals("%PDF", new String(ata, 0, 4, "ISO-8859-1"));

        // The first run turns CTC mode on. The second run reuses the same session through SESSIONS
        // and lists only the request in this member's institution.
        runAs("docentes", 9136001L, "gestaopedidoscreditacaouc", "isCTC", "true");
        StageRun lista = runAs("docentes", 9136001L, "gestaopedidoscreditacaouc", "_event", "pedidos");
        JSONArray rows = ((IJSONResponse) lista.result).getJSON(lista.instance.getContext()).getJSONArray("records");
        assertEquals(1, rows.length());
        assertEquals("9136001", rows.getJSONObject(0).get("id").toString());
    }

    @Test
    void aCTCUserWithNoCTCRegencyListsNoRequestInCTCMode() throws Exception {
        WorkflowAPIInstance workflow = pedido(9141001L, true);
        workflow.changeState(null, workflow.getWorkflow().getState(PedidoCreditacaoWorkflow.PEDIDO_EM_ANALISE_CTC).getStateRecord());
        // The staff row exists but has no regency. Even with CTC mode on and a request in CTC
        // analysis, the list must come back empty.
        Funcionarios.getDataSetInstance().insert(new Funcionarios().setCodeFuncionario(9141001L).setIndividuo(Individuo.getDataSetInstance().get("9141001")));
        runAs("docentes", 9141001L, "gestaopedidoscreditacaouc", "isCTC", "true");
        StageRun lista = runAs("docentes", 9141001L, "gestaopedidoscreditacaouc", "_event", "pedidos");
        assertEquals(0, ((IJSONResponse) lista.result).getJSON(lista.instance.getContext()).getJSONArray("records").length());
    }
}
