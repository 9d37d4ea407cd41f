/*
 * Boots the framework in-process through DIFIoCRegistry and DIFInitializer and runs stages with
 * StageDispatcherServlet.runStage on hand-built requests, then checks payment status in the
 * EcommercePayments data set. Before each test a business that accepts every payment is bound
 * under "TESTBUSINESS" and the user "pagamentos" is logged into a session. Payment ids, tokens and
 * business ids come from one static counter, so payments created in one JVM never share an id. The
 * gateway tests start an embedded Jetty host running TPAVirtualHostServlet and set its state per
 * token to steer the result; the last test seeds accounting tables through JDBC and follows a
 * student's cart from checkout to the staff screens.
 */
package pt.bratevex.dif.ecommerce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.json.JSONArray;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.cxa.TiposPagamentoOnline;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFClient;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.impl.IdentityManagerStaticImpl;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.controller.security.objects.DIFGroupImpl;
import pt.bratevex.dif.controller.security.objects.DIFUserImpl;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.impl.model.IECommerceService;
import pt.bratevex.dif.dem.managers.impl.model.data.EcommercePayments;
import pt.bratevex.dif.ecommerce.dorlevio.DorleVioConfigurations;
import pt.bratevex.dif.ecommerce.jobs.AutoRevoverPayment;
import pt.bratevex.dif.ecommerce.tpavirtual.ECommerceTPAVirtualImpl;
import pt.bratevex.dif.ecommerce.tpavirtual.TPAVirtualConfigurations;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.model.rules.PaymentFlow;
import pt.bratevex.model.rules.PaymentRules;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.sibs.tpavirtual.TPAVirtualHostServlet;

/** 002's online payments: the module at start, the payments grid, the token sequence, the DorleVio callback, the recovery job, TPA Virtual and its page. */
class ECommercePaymentsTest {

    /** The business the payments of these tests are for: it takes every payment handed to it. */
    public static class TestBusiness implements IECommerceBusiness {
        /**
         * Returning true accepts every payment, so status changes in these tests depend only on
         * the gateway, the rules and the jobs.
         */
        public boolean processPayment(EcommercePayments payment) {
            return true;
        }
    }

    /**
     * Shared by payment ids, tokens, business ids and session ids; it only increases.
     */
    private static long nextId = 9_002_000;
    /**
     * Fetched again on every start, since start rebuilds the IoC registry that the service comes
     * from.
     */
    private IDataSet<EcommercePayments> payments;
    private DIFSession session;
    /**
     * Replaced by each run call; tests read the redirection stage and stage results from it after
     * the call.
     */
    private DIFContext context;

    @BeforeEach
    void startWithABusiness() throws Exception {
        start(true);
        // The identity manager is static, so the user may already exist from an earlier test.
        if (!IdentityManagerStaticImpl.getInstance().userExists("pagamentos"))
            IdentityManagerStaticImpl.getInstance().addUser(new DIFUserImpl("pagamentos", "Pagamentos", "pagamentos@escola.pt", "pw"));
        session = (DIFSession) SessionManagerImpl.getInstance().getSession("ecommerce-" + nextId);
        SessionManagerImpl.getInstance().logIn(session.getSessionID(), "pagamentos", "pw");
    }

    @AfterEach
    void stopJobs() {
        // Stops the jobs scheduler after each test, so jobs from one test do not keep running into
        // the next.
        DIFJobsManager.stopScheduler();
    }

    private void start(boolean withBusiness) {
        List<IIoCModule> modules = DIFIoCRegistry.loadModules();
        // Binds the test business under "TESTBUSINESS", the creator name the payments use;
        // start(false) leaves it out, and then the recovery job leaves such payments waiting.
        if (withBusiness)
            modules.add(binder -> binder.bind(IECommerceBusiness.class, TestBusiness.class).withId("TESTBUSINESS"));
        DIFIoCRegistry.initialize(modules);
        DIFInitializer.initialize(false, true);
        payments = DIFIoCRegistry.get(IECommerceService.class).getEcommercePaymentsDataSet();
    }

    /**
     * The token is the id as text and the business id is "T-" plus the id: with id 9002000 they
     * are "9002000" and "T-9002000". The creation time goes back minutesAgo minutes, e.g. 10 gives
     * 600000 ms, computed as a long.
     */
    private EcommercePayments payment(String processor, String status, String creator, int minutesAgo) throws Exception {
        long id = nextId++;
        EcommercePayments payment = new EcommercePayments();
        payment.setId(id);
        payment.setBusinessId("T-" + id);
        payment.setSecurityToken(String.valueOf(id));
        payment.setEcommerceProcessor(processor);
        payment.setStatus(status);
        payment.setCreator(creator);
        payment.setPaymentValue(new BigDecimal("12.50"));
        payment.setDateCreation(new Timestamp(System.currentTimeMillis() - minutesAgo * 60_000L));
        return payments.insert(payment);
    }

    /**
     * Reads the stored row again, so the result reflects updates the stages made rather than the
     * local object.
     */
    private String status(EcommercePayments payment) {
        return payments.get(payment.getId().toString()).getStatus();
    }

    /**
     * The parameters are name/value pairs: run(id, ip, GET, "a", "1") sends a=1. The client
     * address is set on the request so address checks see it; the stage's result is returned.
     */
    private Object run(String stageId, String clientAddress, RESTAction action, Object... parameters) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        DIFRequest request = new DIFRequest(stageId, values);
        request.setSession(session);
        request.setRestAction(action);
        ((DIFClient) request.getClient()).addAttribute("ClientRemoteAddress", clientAddress);
        context = new DIFContext(request, session);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stageId), context).result;
    }

    /**
     * Prepends _event=payments to the given pairs and reads the records of the explorer's grid
     * answer.
     */
    private JSONArray grid(RESTAction action, Object... parameters) throws Exception {
        Object[] all = new Object[parameters.length + 2];
        all[0] = "_event";
        all[1] = "payments";
        System.arraycopy(parameters, 0, all, 2, parameters.length);
        JSONResponseDataSetGrid<?> grid = (JSONResponseDataSetGrid<?>) run("ecommerceexplorer", "127.0.0.1", action, all);
        return grid.getJSON(null).getJSONArray("records");
    }

    @Test
    void startBindsTheGatewaysAndTheRules() {
        assertInstanceOf(ECommerceTPAVirtualImpl.class, DIFIoCRegistry.getRegistry().getImplementation(IECommerce.class, "ECOMMERCE_TPAVIRTUAL"));
        assertTrue(DIFInitializer.getRulesClasses().contains(PaymentRules.class));
        assertTrue(DIFInitializer.getFlowClasses().contains(PaymentFlow.class));
    }

    @Test
    void theGridListsTheBoundBusinessPaymentsAndCancelsOne() throws Exception {
        // Two waiting payments of the bound business on different processors, one of another
        // business, and one already processed.
        EcommercePayments tpa = payment("ECOMMERCE_TPAVIRTUAL", "W", "TESTBUSINESS", 0);
        EcommercePayments dorleVio = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 0);
        EcommercePayments other = payment("ECOMMERCE_DORLEVIO", "W", "OTHERBUSINESS", 0);
        EcommercePayments processed = payment("ECOMMERCE_DORLEVIO", "P", "TESTBUSINESS", 0);

        String ids = grid(RESTAction.GET).toString();
        // The unfiltered grid lists only payments of the bound business; the id list is the
        // failure message.
        assertTrue(ids.contains(tpa.getBusinessId()) && ids.contains(dorleVio.getBusinessId()) && !ids.contains(other.getBusinessId()), ids);
        String dorleVioIds = grid(RESTAction.GET, "filterGateway", "ECOMMERCE_DORLEVIO").toString();
        assertTrue(dorleVioIds.contains(dorleVio.getBusinessId()) && !dorleVioIds.contains(tpa.getBusinessId()), dorleVioIds);

        // A PUT with action "F" cancels a waiting payment, while the processed one keeps "P".
        grid(RESTAction.PUT, "id", tpa.getId().toString(), "action", "F");
        assertEquals("F", status(tpa));
        grid(RESTAction.PUT, "id", processed.getId().toString(), "action", "F");
        assertEquals("P", status(processed));
    }

    @Test
    void theTokenIdsAreSuccessiveValuesOfThePaymentsSequence() throws Exception {
        long first = PaymentRules.getInstance().getNextGeneratedTokenID().getResult();
        // Two calls in a row return consecutive values.
        assertEquals(first + 1, PaymentRules.getInstance().getNextGeneratedTokenID().getResult());
    }

    @Test
    void theDorleVioCallbackTakesThePaymentOnlyFromTheAllowedAddress() throws Exception {
        // Only calls from the local address are accepted by the callback stage.
        DorleVioConfigurations.getInstance(null).setCallerIPSecurityRestriction("127.0.0.1");
        EcommercePayments allowed = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 0);
        EcommercePayments refused = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 0);

        for (EcommercePayments payment : new EcommercePayments[] { allowed, refused })
            run("dorlevioPaymentCallBack", payment == allowed ? "127.0.0.1" : "192.0.2.7", RESTAction.POST, "amount", "12,50",
                    "authorizationNumber", "A1", "orderReference", payment.getBusinessId(), "returnCode", "00000",
                    "token", payment.getSecurityToken(), "transactionDate", "01/02/2024 10:30", "transactionID", "X" + payment.getId());

        // The allowed call marks the payment processed and stores its transaction id; the refused
        // one stays waiting.
        assertEquals("P", status(allowed));
        assertEquals("X" + allowed.getId(), payments.get(allowed.getId().toString()).getTransactionId());
        assertEquals("W", status(refused));
    }

    @Test
    void theDorleVioCallbackStoresTheTransactionTimeAsGiven() throws Exception {
        DorleVioConfigurations.getInstance(null).setCallerIPSecurityRestriction("127.0.0.1");
        EcommercePayments payment = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 0);
        run("dorlevioPaymentCallBack", "127.0.0.1", RESTAction.POST, "amount", "12,50", "authorizationNumber", "A1",
                "orderReference", payment.getBusinessId(), "returnCode", "00000", "token", payment.getSecurityToken(),
                "transactionDate", "01/02/2024 12:30", "transactionID", "X" + payment.getId());
        // The day-first text is read as that same wall-clock time, with no zone shift.
        assertEquals(Timestamp.valueOf("2024-02-01 12:30:00"), payments.get(payment.getId().toString()).getTransactionDate());
    }

    @Test
    void theRecoveryJobApprovesOnlyOlderWaitingPaymentsOfABoundBusiness() throws Exception {
        // A payment ten minutes old and a new one; only the old one is approved, so the job's age
        // limit lies above zero and at most ten minutes.
        EcommercePayments old = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 10);
        EcommercePayments recent = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 0);
        assertTrue(new AutoRevoverPayment("ECOMMERCE_DORLEVIO").execute());
        assertEquals("P", status(old));
        assertEquals("W", status(recent));

        // Restarting without the business binding: an equally old payment of that creator now
        // stays waiting.
        start(false);
        EcommercePayments unbound = payment("ECOMMERCE_DORLEVIO", "W", "TESTBUSINESS", 10);
        assertTrue(new AutoRevoverPayment("ECOMMERCE_DORLEVIO").execute());
        assertEquals("W", status(unbound));
    }

    @Test
    void aTPAVirtualPaymentFollowsTheHostState() throws Exception {
        Server host = new Server(0);
        ServletContextHandler handler = new ServletContextHandler();
        // The gateway's request path under the base URL set below.
        handler.addServlet(TPAVirtualHostServlet.class, "/servlet/pvtn");
        host.setHandler(handler);
        host.start();
        try {
            TPAVirtualConfigurations configurations = TPAVirtualConfigurations.getInstance(null);
            configurations.setHomologationModeBaseURL("http://localhost:" + ((ServerConnector) host.getConnectors()[0]).getLocalPort());
            configurations.setTpaVirtualNumber(123L);
            configurations.setMerchantCardNumber("merchant");
            List<EcommercePayments> byState = new ArrayList<>();
            // State 1 ends in "P", state 4 in "F", and a token with no state set leaves the
            // payment at "W".
            for (int state : new int[] { 1, 4, 0 }) {
                EcommercePayments payment = payment("ECOMMERCE_TPAVIRTUAL", "W", "TESTBUSINESS", 0);
                if (state > 0)
                    TPAVirtualHostServlet.setState(payment.getSecurityToken(), state);
                // Approving asks the host for the token's state, which decides the new status.
                PaymentFlow.getInstance().approvePayment(payment.getId(), null, "pagamentos");
                byState.add(payment);
            }
            assertEquals("P", status(byState.get(0)));
            assertEquals("F", status(byState.get(1)));
            assertEquals("W", status(byState.get(2)));
        } finally {
            // Stops the host even when an assertion fails.
            host.stop();
        }
    }

    private static void sql(String... statements) throws Exception {
        // Uses the same database URL as Hibernate; the statements run in order and
        // try-with-resources closes the statement and the connection.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /** Signs a student of the course in, in a session of his own. */
    private void student(long curso, long aluno) throws Exception {
        DIFUserImpl user = new DIFUserImpl("aluno" + aluno, "Aluno " + aluno, aluno + "@escola.pt", "pw");
        // Course and student numbers go on the user as attributes, and the same numbers key the
        // rows inserted below.
        user.setAttribute("cd_curso", String.valueOf(curso));
        user.setAttribute("cd_aluno", String.valueOf(aluno));
        IdentityManagerStaticImpl.getInstance().addUser(user);
        for (String group : new String[] { "alunos", "alunosLeccionamento" }) {
            // Each group is created only when it is missing, since the identity manager keeps
            // groups between tests.
            if (!IdentityManagerStaticImpl.getInstance().groupExists(group))
                IdentityManagerStaticImpl.getInstance().addGroup(new DIFGroupImpl(group, "Alunos", "Alunos", null));
            IdentityManagerStaticImpl.getInstance().addUserToGroup(user.getID(), group);
        }
        // Replaces the session field, so later runs act as this student; nextId++ makes each
        // session id unique.
        session = (DIFSession) SessionManagerImpl.getInstance().getSession("ecommerce-" + user.getID() + "-" + nextId++);
        SessionManagerImpl.getInstance().logIn(session.getSessionID(), user.getID(), "pw");
        // The account number equals the student number, and its two items of 120 and 30 belong to
        // institution 9773.
        sql("insert into individuo (id_individuo, nm_completo) values (" + aluno + ", 'Aluno')",
            "insert into alunos (cd_curso, cd_aluno, id_aluno, id_individuo, suspenso) values (" + curso + ", " + aluno + ", " + aluno + ", " + aluno + ", 'N')",
            "insert into cxa.t_contascorrentes (nr_conta, cd_curso, cd_aluno, cd_estado) values (" + aluno + ", " + curso + ", " + aluno + ", 'A')",
            "insert into cxa.t_itemscc (nr_conta, item_conta, ds_item, vl_total, cd_anulado, id_ifinanceira, item_facturado) values (" + aluno + ", 1, 'Propina', 120, 'N', 9773, 'N')",
            "insert into cxa.t_itemscc (nr_conta, item_conta, ds_item, vl_total, cd_anulado, id_ifinanceira, item_facturado) values (" + aluno + ", 2, 'Seguro', 30, 'N', 9773, 'N')");
    }

    /** The student pays his two items by TPA Virtual from the app: the step page it ends on, and the payment it started. */
    private EcommercePayments payFromTheApp(long curso, long aluno) throws Exception {
        // Sets the student's course and the cart (items 1 and 2, paid once) and asks for a
        // redirect to stepconfirmarpagamento; the test then runs that stage itself.
        run("alterarperfil", "127.0.0.1", RESTAction.GET, "redirectStage", "stepconfirmarpagamento", "codeCurso", String.valueOf(curso), "codeAluno",
                String.valueOf(aluno), "leccionamento", "true", "shoppingCartItens", "1,2", "shoppingCartPaymentType", "TPA_VIRTUAL", "shoppingCartOneShot", "true");
        assertEquals("stepconfirmarpagamento", context.getRedirectionStage());
        run("stepconfirmarpagamento", "127.0.0.1", RESTAction.GET);
        Map<?, ?> resultados = (Map<?, ?>) context.getStageResults().get("resultadosPagamento");
        assertEquals(null, resultados.get("exception"));
        assertEquals(2, ((List<?>) context.getStageResults().get("itensEscolhidos")).size());
        // The two items, 120 + 30, make 150; setScale(2) writes it as "150.00" whatever scale the
        // text had.
        assertEquals("150.00", new BigDecimal((String) resultados.get("valor")).setScale(2).toPlainString());
        assertEquals(TiposPagamentoOnline.TPA_VIRTUAL, context.getStageResults().get("tipoPagamento"));
        return (EcommercePayments) context.getStageResults().get("pagamento");
    }

    /**
     * The amount paid on one item of an account, from CXARules; the tests compare it with
     * compareTo because BigDecimal.equals also compares scale.
     */
    private BigDecimal pago(long conta, long item) throws Exception {
        Itemscc itemscc = Itemscc.getDataSetInstance().query().equals("id.numberConta", conta).equals("id.itemConta", item).singleValue();
        return CXARules.getInstance(new ALRATRODirectoryImpl(null)).getValorPago(itemscc).getResult();
    }

    @Test
    @SuppressWarnings("unchecked")
    void aStudentsCartPaidWithTPAVirtualIsRecordedOnHisAccountOnceTheBankPays() throws Exception {
        Server host = new Server(0);
        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(TPAVirtualHostServlet.class, "/servlet/pvtn");
        host.setHandler(handler);
        host.start();
        TPAVirtualConfigurations configurations = TPAVirtualConfigurations.getInstance(null);
        configurations.setHomologationModeBaseURL("http://localhost:" + ((ServerConnector) host.getConnectors()[0]).getLocalPort());
        configurations.setTpaVirtualNumber(123L);
        configurations.setMerchantCardNumber("merchant");
        // Numbering series, the institution, its entity, a payment type and a currency; the ids
        // match the items the students' accounts get.
        sql("insert into cxa.t_numeracao_doc (id_ifinanceira, id_serie, tipo_doc, lim_inferior) values (9773, 1, 'F', 1)",
            "insert into cxa.t_numeracao_doc (id_ifinanceira, id_serie, tipo_doc, lim_inferior) values (9773, 2, 'R', 1)",
            "insert into cxa.t_ifinanceira (id_ifinanceira, nome) values (9773, 'Escola')", "insert into cxa.t_entidade_sibs (entidade, id_ifinanceira) values (9776, 9773)",
            "insert into cxa.t_tbtippag (cd_tippag, ds_tippag) values (9774, 'Pagamento online')", "insert into cxa.t_tbmoedas (cd_moeda, ds_sigla) values (9775, 'EUR')");
        // the institution's SIBS entity gets its payment type and currency (027's listainstituicoesfin)
        run("listainstituicoesfin", "127.0.0.1", RESTAction.POST, "_formsubmitname", "entidadeSIBSForm", "entidadesibsformid_idifinanceira", "9773",
                "entidadesibsformid_entidade", "9776", "tableTippag", "9774", "tableMoedas", "9775");

        // behind the licence check: the tpavirtual application answers registered while the students pay
        Field field = DEMRegistryImpl.getRegistry().getClass().getDeclaredField("applications");
        field.setAccessible(true);
        Map<String, Object> applications = (Map<String, Object>) field.get(DEMRegistryImpl.getRegistry());
        Object tpaVirtual = applications.get(TPAVirtualConfigurations.TPAVirtualAppID);
        applications.put(TPAVirtualConfigurations.TPAVirtualAppID, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IApplication.class },
                (proxy, method, arguments) -> method.getName().equals("isRegistered") ? Boolean.TRUE : method.invoke(tpaVirtual, arguments)));
        // Kept because student() replaces the session field; the staff checks below switch back to
        // it.
        DIFSession staff = session;
        try {
            student(9771, 977101);
            EcommercePayments paid = payFromTheApp(9771, 977101);
            // the provider's page, opened from the step page's link, signs a request that returns to the step page
            java.util.regex.Matcher returnURL = java.util.regex.Pattern.compile("returnURL=([^&]*)")
                    .matcher((String) ((Map<?, ?>) context.getStageResults().get("resultadosPagamento")).get("redirectURL"));
            assertTrue(returnURL.find());
            run("epaymentdetails", "127.0.0.1", RESTAction.GET, "returnURL", returnURL.group(1));
            Map<?, ?> fields = (Map<?, ?>) context.getStageResults().get("requestMapValues");
            // The stage result fields carry the step page's URL with processPayment=true, the
            // token, the amount "150.00" and a 40-character value; the target is the host's
            // servlet path.
            assertEquals(pt.bratevex.dif.utils.http.HttpUtils.getBaseURL() + "/page?stage=stepconfirmarpagamento&processPayment=true", fields.get("C012"));
            assertEquals(configurations.getHomologationModeBaseURL() + "/servlet/pvtn", context.getStageResults().get("targetURL"));
            assertEquals(paid.getSecurityToken(), fields.get("C007"));
            assertEquals("150.00", fields.get("A061"));
            assertEquals(40, fields.get("C013").toString().length());
            // the bank pays, and returns
            TPAVirtualHostServlet.setState(paid.getSecurityToken(), 1);
            run("stepconfirmarpagamento", "127.0.0.1", RESTAction.GET, "processPayment", "true");
            assertEquals("P", ((EcommercePayments) context.getStageResults().get("pagamento")).getStatus());
            assertEquals(0, pago(977101, 1).compareTo(new BigDecimal("120")));
            assertEquals(0, pago(977101, 2).compareTo(new BigDecimal("30")));
            assertEquals(1, Recibos.getDataSetInstance().query().equals("contascorrentesId", 977101L).count()); // the invoice's receipt

            // a second student cancels at the bank: the payment fails and his items stay owed
            student(9772, 977201);
            EcommercePayments cancelled = payFromTheApp(9772, 977201);
            // State 4 fails the payment and the first item stays unpaid.
            TPAVirtualHostServlet.setState(cancelled.getSecurityToken(), 4);
            run("stepconfirmarpagamento", "127.0.0.1", RESTAction.GET, "processPayment", "true");
            assertEquals("F", status(cancelled));
            assertEquals(0, pago(977201, 1).signum());

            // he pays again, the bank pays but he never returns: the recovery job records it once the payment is old enough
            EcommercePayments notReturned = payFromTheApp(9772, 977201);
            TPAVirtualHostServlet.setState(notReturned.getSecurityToken(), 1);
            // Re-read, backdated ten minutes and saved, so the recovery job finds it old enough
            // without the student returning.
            notReturned = payments.get(notReturned.getId().toString());
            notReturned.setDateCreation(new Timestamp(System.currentTimeMillis() - 10 * 60_000L));
            payments.update(notReturned);
            assertTrue(new AutoRevoverPayment("ECOMMERCE_TPAVIRTUAL").execute());
            assertEquals("P", status(notReturned));
            assertEquals(0, pago(977201, 2).compareTo(new BigDecimal("30")));

            // the staff's payments screen lists the cart's payments
            session = staff;
            // The staff screen, filtered to the gateway, lists all three payments of the cart.
            String ids = grid(RESTAction.GET, "filterGateway", "ECOMMERCE_TPAVIRTUAL").toString();
            assertTrue(ids.contains(paid.getBusinessId()) && ids.contains(cancelled.getBusinessId()) && ids.contains(notReturned.getBusinessId()), ids);
            // the account's payments grid lists each with its type, and its details form opens
            for (long conta : new long[] { 977101, 977201 }) {
                JSONArray recebimentos = ((JSONResponseDataSetGrid<?>) run("detalhescontacorrente", "127.0.0.1", RESTAction.GET, "_event", "recebimentos",
                        "globalNumberConta", conta)).getJSON(context).getJSONArray("records");
                // The first payment of each account shows the seeded payment type's description,
                // proving that the entity form bound that type.
                assertEquals("Pagamento online", recebimentos.getJSONObject(0).getString("descRecebimento"), recebimentos.toString());
                // The details form is opened with the id "account:1", e.g. "977101:1", and its
                // extra field must say it can be rectified.
                Recebimentos recebimento = (Recebimentos) run("listadetalhesrecebimentos", "127.0.0.1", RESTAction.GET, "_event", "detalheRecebimentosForm",
                        "globalNumberConta", conta, "id", conta + ":1");
                assertEquals("true", recebimento.getAdditionalFields().get("__podeRetificarRecebimento"));
            }
        } finally {
            // Puts the original application object back and stops the host, whatever the outcome.
            applications.put(TPAVirtualConfigurations.TPAVirtualAppID, tpaVirtual);
            host.stop();
        }
    }
}
