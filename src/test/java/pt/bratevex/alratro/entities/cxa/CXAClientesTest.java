/*
 * Drives the current-account stages end to end, calling each one as the dispatcher would. Each
 * test seeds rows through the data sets or raw SQL, calls stage events through the same runStage
 * entry the servlet uses, and checks either the rows stored afterwards or the JSON the event
 * answers. The helpers build every request from name/value pairs on one shared session, so grid
 * selections and RAM column values set on that session before a call are what the stage reads
 * during the call. Events that start a server process are polled by process until they end. The
 * CONTA account seeded once in startProgram, with three items and one payment, is used by more
 * than one test, while most tests open accounts under numbers of their own.
 */
package pt.bratevex.alratro.entities.cxa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cxa.ItemsccNotifica;
import pt.bratevex.alratro.model.data.cse.Estagios;
import pt.bratevex.alratro.model.data.cse.EstagiosLocal;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Prestacoes;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.FacturasId;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.data.cxa.NotaCredDet;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDocId;
import pt.bratevex.alratro.model.data.cxa.PedidosSuspensao;
import pt.bratevex.alratro.model.data.cxa.PedidosSuspensaoId;
import pt.bratevex.alratro.model.data.cxa.PlanoPagto;
import pt.bratevex.alratro.model.data.cxa.PlanoPagtoPrest;
import pt.bratevex.alratro.model.data.cxa.RecebItems;
import pt.bratevex.alratro.model.data.cxa.Reembolso;
import pt.bratevex.alratro.model.data.cxa.ReembolsoId;
import pt.bratevex.alratro.model.data.cxa.RecebItemsId;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.RecebimentosId;
import pt.bratevex.alratro.model.data.cxa.Recibos;
import pt.bratevex.alratro.model.data.cxa.RecibosId;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.cxa.TableTippag;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 027's current accounts (cxaclientesservice), run behind the licence check as the dispatcher runs their stages. */
class CXAClientesTest {

    /**
     * CONTA is the account number seeded once for the class. IF is the ifinanceira id given to the
     * seeded items, to the document numberings and to the document keys the tests compose, so the
     * keys the tests build line up with the documents the stages create.
     */
    private static final long CONTA = 9271L, IF = 9272L;

    /**
     * JUnit's default lifecycle creates a new test instance for each test method, so each test
     * gets a fresh session. The grid selection and RAM column handlers are looked up by this
     * session, and context() attaches it to every request, so a selection made before an event
     * call is visible to that event.
     */
    private final DIFSession session = new DIFSession("cxa-clientes");

    /**
     * Copied into each new context as the stage's read-only access flag. Only the item-edit test
     * sets it, so in every other test it keeps its default of false.
     */
    private boolean readOnly;

    /**
     * Runs once before any test. It starts the framework and then seeds CONTA as an active entity
     * account with an entity name, its cash configuration, three open items of 100, 50 and 30, an
     * invoice numbering, and a payment of 40, of which 30 is linked to item 3.
     */
    @BeforeAll
    static void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        // The entity row is inserted inside the chained setter so that the account points at a
        // stored entity. The account listing later answers that entity's name as nomecalc.
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(CONTA).setCcType('E').setCodeEstado('A')
                .setTableEntidades(TableEntidades.getDataSetInstance().insert(new TableEntidades(CONTA).setNameEntidad("Câmara"))));
        // Configuration row keyed by CONTA with currency 1. Later tests change every configuration
        // row by SQL (LIMITE_DIAS_ALTER_RECEB, RECALCULO_TOTAL), and the currency test copies this
        // currency id into the currency table.
        ConfigCxa.getDataSetInstance().insert(new ConfigCxa(CONTA).setAtivo("S").setTableMoedasByCdMoedaId(1L).setDateAnulacao(new Date(0)).setJustifAnulacao('N'));
        item(1L, "100");
        item(2L, "50");
        item(3L, "30");
        // Invoice numbering ("F") for series 1 under IF, starting at 1. The invoice keys the tests
        // build pass series 1 to match it.
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 1L, "F")).setLimInferior(1L));
        // Payment 1 of CONTA for 40. Against 100 + 50 + 30 = 180 of items, the listing shows a
        // balance of 40 − 180 = −140.
        Recebimentos.getDataSetInstance().insert(new Recebimentos(new RecebimentosId(CONTA, 1L)).setVlRecebido(new BigDecimal("40"))
                .setDateRecebimento(new Date()));
        // Links 30 of payment 1 to item 3, which settles that 30 item. This is why the debt is 180
        // − 30 = 150 and why anulaItemConta refuses item 3.
        RecebItems.getDataSetInstance().insert(new RecebItems(new RecebItemsId(3L, CONTA, 1L)).setVlRecebido(new BigDecimal("30")));
    }

    /**
     * Runs once after the last test and stops the jobs scheduler.
     */
    @AfterAll
    static void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    /**
     * Adds an open item to the shared CONTA account.
     */
    private static void item(Long n, String valor) throws Exception {
        item(CONTA, n, valor);
    }

    /**
     * Inserts an open item that is unpaid ("N"), not invoiced and not cancelled, of type 'E',
     * under IF, with the description "Item n". The value arrives as a string so the BigDecimal
     * keeps it exact. Tests later check these flags as the stages flip them, and the
     * cancelled-item test compares against the "Item n" description.
     */
    private static void item(Long conta, Long n, String valor) throws Exception {
        Itemscc.getDataSetInstance().insert(new Itemscc().setId(new ItemsccId(n, conta)).setContascorrentesId(conta).setPagoRecDev("N").setIfinanceiraId(IF)
                .setCodeTipoItem('E').setDescItem("Item " + n).setVlTotal(new BigDecimal(valor)).setItemFacturado('N').setCodeAnulado('N'));
    }

    @Test
    void contasCorrentesListsTheAccountWithItsBalanceAndDebt() throws Exception {
        // json() renders the listing event's response, and its records hold one row per account
        // found for globalNumberConta.
        JSONArray records = json("contacorrente", "contasCorrentes", "globalNumberConta", CONTA).getJSONArray("records");
        JSONObject conta = records.getJSONObject(0);
        assertEquals(1, records.length());
        assertEquals("Câmara", conta.getString("nomecalc"));
        assertEquals(-140, conta.getBigDecimal("saldo").intValue()); // 40 received less 180 of items
        assertEquals(-150, conta.getBigDecimal("divida").intValue()); // item 3 paid
        // anulaItemConta is called directly on the rules, outside any stage, with a null third
        // argument.
        assertFalse(CXARules.getInstance(new ALRATRODirectoryImpl(null)).anulaItemConta(CONTA, 3L, null).isSuccess()); // a paid item stays
    }

    @Test
    void criarFaturaInvoicesTheSelectedOpenItemsOnceAndAnularFaturaCancelsIt() throws Exception {
        // Selection rows are keyed "account:item", so items 1 and 2 of CONTA are chosen and item 3
        // is left out. The selection must sit on the shared session before the wizard's steps read
        // it.
        GridSelectionHandler.getSelectionHandler(session, "criarfaturawizard", "itensContaAFaturar").addToSelection(CONTA + ":1", CONTA + ":2");
        // The selection step runs before the process event, in the order the wizard's pages call
        // them; its answer is not checked.
        run("criarfaturawizard", "itensSelecionados", "globalNumberConta", CONTA);
        // process() keeps polling until the server process ends. If it failed, the current action
        // description is shown as the assertion message.
        ServerProcessResult result = process("criarfaturawizard", "criarFaturaWizardProcess", "globalNumberConta", CONTA);
        assertFalse(result.isHasFailed(), result.getCurrentActionDescription());

        // The test expects exactly one invoice for CONTA, created from the two selected items.
        Facturas fatura = Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", CONTA).singleValue();
        // The invoice's lines are looked up by invoice number and IF. One line per selected item
        // gives 2.
        List<DetalhesFactura> linhas = DetalhesFactura.getDataSetInstance().query().equals("facturas.id.numberFactura", fatura.getId().getNumberFactura())
                .equals("id.idifinanceira", IF).asList();
        assertEquals(2, linhas.size());
        // Item 1 is now flagged as invoiced ('S').
        assertEquals('S', Itemscc.getDataSetInstance().query().equals("id.numberConta", CONTA).equals("id.itemConta", 1L).singleValue().getItemFacturado());

        // The invoice key as the cancel stage reads it: IF, series 1, the new invoice's number,
        // and the account.
        Object[] documento = { "idIFinanceira", IF, "idSerie", 1L, "numDocumento", fatura.getId().getNumberFactura(), "globalNumberConta", CONTA };
        // podeAnularDocumento answers a podeAnular key only while the document may be cancelled.
        // The test checks only that the key is present, not its value.
        assertTrue(json("anularfatura", "podeAnularDocumento", documento).has("podeAnular"));
        run("anularfatura", "anularDocumento", documento);
        assertFalse(json("anularfatura", "podeAnularDocumento", documento).has("podeAnular")); // a second cancel is refused
        // After the cancel, the invoice's state is 'A'.
        assertEquals('A', Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", CONTA).singleValue().getCodeEstado().charValue());
    }

    @Test
    void theCancelActionsRefuseADocumentOfAClosedAccountAsTheirCheckDoes() throws Exception {
        // An account in state 'F', holding one document of each kind, all in state 'N'. Each
        // document is keyed by IF, the account number as its series, and number 1, so one document
        // key fits all four stages.
        Long conta = 9561L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('F'));
        Facturas.getDataSetInstance().insert(new Facturas(new FacturasId(IF, conta, 1L)).setContascorrentesId(conta).setCodeEstado('N').setDateCriacao(new Date()));
        Recibos.getDataSetInstance().insert(new Recibos(new RecibosId(IF, conta, 1L)).setContascorrentesId(conta).setCodeEstado('N'));
        pt.bratevex.alratro.model.data.cxa.NotaCred.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.cxa.NotaCred(
                new pt.bratevex.alratro.model.data.cxa.NotaCredId(IF, conta, 1L)).setContascorrentesId(conta).setEstado("N"));
        Reembolso.getDataSetInstance().insert(new Reembolso(new ReembolsoId(IF, conta, 1L)).setContascorrentesId(conta).setEstado("N"));
        Object[] documento = { "idIFinanceira", IF, "idSerie", conta, "numDocumento", 1L, "globalNumberConta", conta };
        // Each pair is a cancel stage and its cancel event.
        for (String[] anular : new String[][] { { "anularfatura", "anularDocumento" }, { "anularrecibo", "anularRecibo" },
                { "anularnotacredito", "anularNotaCredito" }, { "anularreembolso", "anularReembolso" } }) {
            // The check refuses each document, so no podeAnular key comes back.
            assertFalse(json(anular[0], "podeAnularDocumento", documento).has("podeAnular"), anular[0]);
            assertThrows(IllegalStateException.class, () -> run(anular[0], anular[1], documento), anular[0]); // called without the check, refused alike
        }
        // The refused calls left the invoice and the receipt in state 'N'.
        assertEquals('N', Facturas.getInstance(new FacturasId(IF, conta, 1L)).getCodeEstado());
        assertEquals('N', Recibos.getInstance(new RecibosId(IF, conta, 1L)).getCodeEstado());
    }

    @Test
    void criarContaCorrenteAlunoOpensOneAccountWhoseOpenItemAloneMayBeCancelled() throws Exception {
        // A student of course 9281, whose individual is stored first inside the chained setter.
        Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(9281L, 9282L)).setCursos(Cursos.getDataSetInstance().insert(new Cursos(9281L)))
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9283L).setNameCompleto("Rui Lopes"))));
        // Form values: radio 'A' picks the student kind, followed by the course and student codes.
        Object[] aluno = { "escolherTipoCCRadio", "A", "codeCurso", 9281L, "codeAluno", 9282L };
        // run() returns the event's own result, which here is the number of the account it opened.
        Long conta = (Long) run("criarcontacorrente", "criarContaCorrenteAluno", aluno);
        // A second call for the same student answers the same number instead of opening another
        // account.
        assertEquals(conta, run("criarcontacorrente", "criarContaCorrenteAluno", aluno));
        assertEquals(1, Contascorrentes.getDataSetInstance().query().equals("alunos.id.codeAluno", 9282L).count());

        // Two open items of 20 on the new account.
        item(conta, 1L, "20");
        item(conta, 2L, "20");
        CXARules rules = CXARules.getInstance(new ALRATRODirectoryImpl(null));
        // Invoices item 2 alone, with null as the third argument.
        assertTrue(rules.criarFatura(conta, List.of(2L), null, false).isSuccess());
        assertFalse(rules.anulaItemConta(conta, 2L, null).isSuccess()); // invoiced
        // Invoicing item 2 again still reports success; the count after it shows that no second
        // invoice was made.
        assertTrue(rules.criarFatura(conta, List.of(2L), null, false).isSuccess());
        assertEquals(1, Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", conta).count()); // invoiced once

        // Tells the cancel wizard which item it is working on; the JSON answer is not checked.
        json("anularitemcontawizard", "itemContaSelecionado", "numberConta", conta, "itemConta", 1L, "globalNumberConta", conta);
        ServerProcessResult result = process("anularitemcontawizard", "anularItemContaWizardProcess", "globalNumberConta", conta);
        assertFalse(result.isHasFailed(), result.getCurrentActionDescription());
        // The wizard flagged item 1 as cancelled ('S').
        assertEquals('S', Itemscc.getDataSetInstance().query().equals("id.numberConta", conta).equals("id.itemConta", 1L).singleValue().getCodeAnulado());
        assertFalse(rules.anulaItemConta(conta, 1L, null).isSuccess()); // already cancelled
        // Invoicing the cancelled item reports success but creates nothing, as the count that
        // follows shows.
        assertTrue(rules.criarFatura(conta, List.of(1L), null, false).isSuccess());
        assertEquals(1, Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", conta).count()); // a cancelled item is not invoiced
    }

    @Test
    void criarContaCorrenteEntidadeOpensOneAccountForTheEntity() throws Exception {
        TableEntidades.getDataSetInstance().insert(new TableEntidades(9461L).setNameEntidad("Museu"));
        // Radio 'E' picks the entity kind.
        Object[] entidade = { "escolherTipoCCRadio", "E", "codeEntidade", 9461L };
        Long conta = (Long) run("criarcontacorrente", "criarContaCorrenteEntidade", entidade);
        assertEquals(conta, run("criarcontacorrente", "criarContaCorrenteEntidade", entidade));
        assertEquals(1, Contascorrentes.getDataSetInstance().query().equals("tableEntidades.codeEntidad", 9461L).count()); // once, the entity's
        // The single account found for the entity is the number the event answered.
        assertEquals(conta, Contascorrentes.getDataSetInstance().query().equals("tableEntidades.codeEntidad", 9461L).singleValue().getNumberConta());
    }

    @Test
    void criarContaCorrenteCandidatoOpensTheCandidatesAccountAndReportsAFailure() throws Exception {
        // The candidate is keyed by a school-year code and the candidate number, with its
        // individual stored first.
        Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("202324", 9601L))
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9601L).setNameCompleto("Rita Sá"))));
        // Radio 'C' picks the candidate kind.
        Long conta = (Long) run("criarcontacorrente", "criarContaCorrenteCandidato", "escolherTipoCCRadio", "C", "codeLetivo", "202324", "codeCandidato", 9601L);
        assertEquals(conta, Contascorrentes.getDataSetInstance().query().equals("candidatos.id.codeCandidato", 9601L).singleValue().getNumberConta());
        assertThrows(IllegalStateException.class, () -> run("criarcontacorrente", "criarContaCorrenteCandidato", "escolherTipoCCRadio", "C",
                "codeLetivo", "202324", "codeCandidato", 9602L)); // no such candidate: the rule's failure, not a null account
    }

    @Test
    void registoAdesaoDebitoContaSavesTheSubmittedBankAccountAndDatesOnTheHolder() throws Exception {
        // The holder already has a stored IBAN, different from the one submitted, so the test can
        // tell which of the two the stage used.
        Individuo.getDataSetInstance().insert(new Individuo(92780L).setNameCompleto("Eva").setIban("PT50999999999999999999999"));
        // An account of type 'I' that belongs to that individual.
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(92781L).setCcType('I').setCodeEstado('A').setIndividuoId(92780L));
        Ifinanceira.getDataSetInstance().insert(new Ifinanceira().setIdIfinanceira(92782L).setNome("Banco").setIdCredorDd("PT12ZZZ"));
        // A form submission: _formsubmitname names the form, and each field is prefixed with the
        // form name. The date is day-month-year, so 05-03-2024 is the 5th of March.
        DIFContext context = context("registoadesaodebitocontacorrente", "_formsubmitname", "registoAdesaoDebitoContaForm", "globalNumberConta", 92781L,
                "registoAdesaoDebitoContaForm_iban", "PT50000201231234567890154", "registoAdesaoDebitoContaForm_bicSwift", "CGDIPTPL",
                "registoAdesaoDebitoContaForm_ifinanceiraId", 92782L, "registoAdesaoDebitoContaForm_dateAdesaoAdc", "05-03-2024");
        // Runs the stage with no _event, as a plain form submission.
        StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage("registoadesaodebitocontacorrente"), context);
        Individuo eva = Individuo.getDataSetInstance().query().equals("idIndividuo", 92780L).singleValue();
        // The expected NIB is the submitted IBAN with its first four characters dropped.
        assertEquals("000201231234567890154", eva.getNib()); // from the submitted IBAN, not the stored one
        assertEquals(92782L, eva.getIfinanceiraId());
        // The stored date is formatted back as year-month-day, which checks that the day and month
        // were not swapped: 2024-03-05.
        assertEquals("2024-03-05", new java.text.SimpleDateFormat("yyyy-MM-dd").format(eva.getDateAdesaoAdc()));
    }

    @Test
    void criarNotaCreditoCreditsAnInvoicedItemUpToItsValueNoMore() throws Exception {
        Long conta = 9301L;
        // An active entity account with one item of 20.
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setTableEntidades(TableEntidades.getDataSetInstance().insert(new TableEntidades(conta).setNameEntidad("Junta"))));
        item(conta, 1L, "20");
        // Credit-note numbering for series 2 under IF. The idseriencselecionada value of 2 in the
        // document picks it.
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 2L, "NC")).setSerie("NC2"));
        // Invoices item 1 with 1 as the third argument, the same 1 that the document key below
        // passes as idSerie.
        assertTrue(CXARules.getInstance(new ALRATRODirectoryImpl(null)).criarFatura(conta, List.of(1L), 1L, false).isSuccess());
        Long fatura = Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", conta).singleValue().getId().getNumberFactura();
        // Grid row id of the invoice line: IF, series 1, the invoice number and 1, joined by
        // colons.
        String linha = IF + ":1:" + fatura + ":1";
        Object[] documento = { "idIFinanceira", IF, "idSerie", 1L, "nrFatura", fatura, "idseriencselecionada", 2L, "globalNumberConta", conta };

        GridSelectionHandler.getSelectionHandler(session, "criarnotacreditowizard", "itensACreditar").addToSelection(linha);
        // The RAM column handler is keyed by the wizard name in its own capitalisation, not by the
        // stage id.
        GridRAMColumnsHandler ram = GridRAMColumnsHandler.getHandler(session, "CriarNotaCreditoWizard", "itensACreditar");
        // 25 is more than the line's 20, so validation answers a valorInvalido key.
        ram.updateValue(linha, "valorACreditarRAM", "25");
        assertTrue(((Map<?, ?>) run("criarnotacreditowizard", "validarItensACreditar", documento)).containsKey("valorInvalido"));
        // 20, the line's full value, is accepted, and validation answers itensSelecionados "S".
        ram.updateValue(linha, "valorACreditarRAM", "20");
        assertEquals("S", ((Map<?, ?>) run("criarnotacreditowizard", "validarItensACreditar", documento)).get("itensSelecionados"));
        ServerProcessResult result = process("criarnotacreditowizard", "criarNotaCreditoWizardProcess", documento);
        // On failure the process log is shown as the assertion message.
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));

        NotaCredDet credito = NotaCredDet.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue();
        // The note credits exactly the 20 entered, and the credit is of type "DES".
        assertEquals(20, credito.getVlCredito().intValue());
        assertEquals("DES", credito.getTipoCred());
        assertTrue(((Map<?, ?>) run("criarnotacreditowizard", "validarItensACreditar", documento)).containsKey("valorInvalido")); // nothing left
        assertEquals("N", json("listafaturas", "faturas", "globalNumberConta", conta).getJSONArray("records").getJSONObject(0).get("podeCreditar")); // the invoice's list offers no more credit
        pt.bratevex.alratro.model.data.cxa.NotaCredId nota = pt.bratevex.alratro.model.data.cxa.NotaCred.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getId();
        CXARules regras = CXARules.getInstance(new ALRATRODirectoryImpl(null));
        assertTrue(regras.getItemPago(conta.toString(), "1").getResult()); // the discount settles the item
        // anular() checks that the note may be cancelled, cancels it, and checks it is refused
        // afterwards.
        anular("anularnotacredito", "anularNotaCredito", conta, nota.getIdIfinanceira(), nota.getIdSerie(), nota.getNumberNotaCred());
        assertFalse(regras.getItemPago(conta.toString(), "1").getResult()); // cancelled, the item is owed again
        // With the note cancelled, the account owes the 20 again, so the debt is −20.
        assertEquals(-20, json("contacorrente", "contasCorrentes", "globalNumberConta", conta).getJSONArray("records").getJSONObject(0).getBigDecimal("divida").intValue());
    }

    @Test
    void retificarNotaCreditoMovesThePartRectifiedToANewInvoice() throws Exception {
        Long conta = 9421L;
        // An individual account whose holder has a postal code row.
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9421L).setNameCompleto("Ana").setTablePostaisByIndividuoCodPostalFk(
                        TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(9421L, 1L)).setDescPostal("Braga"))))));
        item(conta, 1L, "20");
        sql("UPDATE CXA.T_ITEMSCC SET CD_MOEDA = 1 WHERE NR_CONTA = " + conta); // the item's currency
        assertTrue(CXARules.getInstance(new ALRATRODirectoryImpl(null)).criarFatura(conta, List.of(1L), 1L, false).isSuccess());
        Long fatura = Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", conta).singleValue().getId().getNumberFactura();
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 1L, "NC")).setSerie("NC1")); // the invoice's series
        Object[] documento = { "idIFinanceira", IF, "idSerie", 1L, "nrFatura", fatura, "idseriencselecionada", 1L, "globalNumberConta", conta };
        // Selects the invoice's only line in full, so the note credits 20.
        GridSelectionHandler.getSelectionHandler(session, "criarnotacreditowizard", "itensACreditar").addToSelection(IF + ":1:" + fatura + ":1");
        assertEquals("S", ((Map<?, ?>) run("criarnotacreditowizard", "validarItensACreditar", documento)).get("itensSelecionados"));
        assertFalse(process("criarnotacreditowizard", "criarNotaCreditoWizardProcess", documento).isHasFailed()); // the program's own credit line
        Long numero = pt.bratevex.alratro.model.data.cxa.NotaCred.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getId().getNumberNotaCred();
        // Row id of the note line to rectify: IF, series 1, note number, invoice number, account,
        // then 0 and 1. The listing below must answer exactly this id.
        String id = IF + ":1:" + numero + ":" + fatura + ":" + conta + ":0:1";
        GridSelectionHandler.getSelectionHandler(session, "retificarnotacreditowizard", "itensNotaCreditoARetificarAJAX").addToSelection(id);
        // Rectifies 5 of the 20 credited.
        GridRAMColumnsHandler.getHandler(session, "RetificarNotaCreditoWizard", "itensNotaCreditoARetificarAJAX").updateValue(id, "valorARetificarRAM", "5");
        Object[] nota = { "globalNumberConta", conta, "idIFinanceira", IF, "idSerie", 1L, "numberNotaCredito", numero, "retificarValorNomeAluno", false,
                "retificarValorNomeEntidade", false };
        JSONArray linhas = json("retificarnotacreditowizard", "itensNotaCreditoARetificarAJAX", nota).getJSONArray("records");
        // With one row, its ID is compared to the id. With any other count, the whole array is
        // compared, so the failure message shows what came back.
        assertEquals(id, linhas.length() == 1 ? linhas.getJSONObject(0).get("ID") : linhas.toString());
        // Validation answers exactly {"success":true} and nothing else.
        assertEquals("{\"success\":true}", json("retificarnotacreditowizard", "validarItensARetificarAJAX", nota).toString());
        ServerProcessResult result = process("retificarnotacreditowizard", "retificarNotaCreditoWizardProcess", nota);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        // 20 − 5 = 15 stays credited on the note line.
        assertEquals(15, NotaCredDet.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getVlCredito().intValue());
        // The original invoice plus the new one that carries the rectified 5.
        assertEquals(2, Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", conta).count()); // the new invoice
        CXARules regras = CXARules.getInstance(new ALRATRODirectoryImpl(null));
        assertFalse(regras.getItemPago(conta.toString(), "1").getResult()); // its 5 owed again,
        assertFalse(regras.validaSeFaturaPodeSerRecibada(IF, 1L, fatura).isSuccess()); // the credit counted once (not as a payment too)
    }

    @Test
    void retificarNotaCreditoChecksTheSelectedLineOfANoteWithSeveral() throws Exception {
        Long conta = 9581L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setTableEntidades(TableEntidades.getDataSetInstance().insert(new TableEntidades(conta).setNameEntidad("Coro"))));
        // Two items of 10 and 20, both with currency 1.
        item(conta, 1L, "10");
        item(conta, 2L, "20");
        sql("UPDATE CXA.T_ITEMSCC SET CD_MOEDA = 1 WHERE NR_CONTA = " + conta);
        // Credit-note numbering for series 5, which idseriencselecionada 5 picks.
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 5L, "NC")).setSerie("NC5"));
        assertTrue(CXARules.getInstance(new ALRATRODirectoryImpl(null)).criarFatura(conta, List.of(1L, 2L), 1L, false).isSuccess());
        Long fatura = Facturas.getDataSetInstance().query().equals("contascorrentes.numberConta", conta).singleValue().getId().getNumberFactura();
        Object[] documento = { "idIFinanceira", IF, "idSerie", 1L, "nrFatura", fatura, "idseriencselecionada", 5L, "globalNumberConta", conta };
        // Both invoice lines are selected, so the note gets two lines, credited 10 and 20.
        GridSelectionHandler.getSelectionHandler(session, "criarnotacreditowizard", "itensACreditar").addToSelection(IF + ":1:" + fatura + ":1",
                IF + ":1:" + fatura + ":2");
        assertEquals("S", ((Map<?, ?>) run("criarnotacreditowizard", "validarItensACreditar", documento)).get("itensSelecionados"));
        assertFalse(process("criarnotacreditowizard", "criarNotaCreditoWizardProcess", documento).isHasFailed());
        Long numero = pt.bratevex.alratro.model.data.cxa.NotaCred.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getId().getNumberNotaCred();
        Object[] nota = { "globalNumberConta", conta, "idIFinanceira", IF, "idSerie", 5L, "numberNotaCredito", numero, "retificarValorNomeAluno", false,
                "retificarValorNomeEntidade", false };
        JSONArray linhas = json("retificarnotacreditowizard", "itensNotaCreditoARetificarAJAX", nota).getJSONArray("records");
        // The listing answers two rows with distinct IDs; the array is printed if either check
        // fails.
        assertEquals(2, linhas.length(), linhas.toString());
        assertFalse(linhas.getJSONObject(0).get("ID").equals(linhas.getJSONObject(1).get("ID")), linhas.toString());
        // Picks the row credited 20, whichever order the listing returns them in.
        String id = linhas.getJSONObject(linhas.getJSONObject(0).getBigDecimal("VL_CREDITO").intValue() == 20 ? 0 : 1).getString("ID");
        GridSelectionHandler.getSelectionHandler(session, "retificarnotacreditowizard", "itensNotaCreditoARetificarAJAX").addToSelection(id);
        // 15 is below that line's 20 but above the other line's 10. Success therefore shows that
        // the check compares against the selected line's credit.
        GridRAMColumnsHandler.getHandler(session, "RetificarNotaCreditoWizard", "itensNotaCreditoARetificarAJAX").updateValue(id, "valorARetificarRAM", "15");
        assertEquals("{\"success\":true}", json("retificarnotacreditowizard", "validarItensARetificarAJAX", nota).toString()); // 15 of the line's 20
    }

    @Test
    void liquidarItensPaysTheSelectedItemWithANewReceipt() throws Exception {
        Long conta = 9311L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setTableEntidades(TableEntidades.getDataSetInstance().insert(new TableEntidades(conta).setNameEntidad("Clube"))));
        // An active entity account with one item of 60.
        item(conta, 1L, "60");
        // Allows a payment to be altered up to 30 days after it was made. The SQL updates every
        // configuration row, not only this account's.
        sql("UPDATE CXA.T_CONFIG_CXA SET LIMITE_DIAS_ALTER_RECEB = 30");
        // Payment type 1, marked for manual entry ('S').
        TableTippag.getDataSetInstance().insert(new TableTippag(1L).setDescTippag("Numerário").setCodeLancManual("S"));
        // Receipt numbering ("R") for series 3 under IF, starting at 1.
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 3L, "R")).setLimInferior(1L));
        GridSelectionHandler.getSelectionHandler(session, "liquidaritenswizard", "itensContaParaLiquidar").addToSelection(conta + ":1");
        // The total to settle is the item's 60, answered as the string "60.0".
        assertEquals("60.0", json("liquidaritenswizard", "reqValidaItensSelecionados", "globalNumberConta", conta).get("totalParaLiquidar"));
        // A new payment row as the grid posts it: type 1, currency 1, value 60, and dates in
        // day-month-year form.
        String recebimento = new JSONObject().put("tableTippag.codeTippag", 1).put("tableMoedas.codeMoeda", 1).put("vlRecebido", 60)
                .put("dateRecebimento", "01-02-2024").put("dateDataValor", "01-02-2024").toString();
        // grid() sets the POST action on the request, so the grid adds the row; the answer's
        // success flag is checked next.
        JSONObject novo = grid(RESTAction.POST, "liquidaritenswizard", "recebimentosParaLiquidarItens", "globalNumberConta", conta, "records", recebimento);
        assertTrue(novo.getBoolean("success"), novo.toString());
        // One association between the new payment and item 1.
        assertEquals(1, json("liquidaritenswizard", "associacoesRecebimentosItens", "globalNumberConta", conta).getInt("total"));
        // The finishing call answers successMsg once the settlement is done.
        assertTrue(json("liquidaritenswizard", "finalizarLiquidacaoItens", "globalNumberConta", conta).has("successMsg"));
        // The link row for the account carries the full 60.
        assertEquals(60, RecebItems.getDataSetInstance().query().equals("id.numberConta", conta).singleValue().getVlRecebido().intValue());
        // The details form is opened for the payment with id "account:1", the account's first
        // payment.
        Recebimentos pago = (Recebimentos) run("listadetalhesrecebimentos", "detalheRecebimentosForm", "globalNumberConta", conta, "id", conta + ":1");
        assertEquals("true", pago.getAdditionalFields().get("__podeRetificarRecebimento")); // its details open: neither printed, refunded, exported nor returned
        assertEquals("true", pago.getAdditionalFields().get("__podeAlterarRecebimento")); // made today, within the 30 days
        assertEquals(1, Recibos.getDataSetInstance().query().equals("contascorrentesId", conta).count()); // the invoice's receipt
        RecibosId recibo = Recibos.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getId();
        // The receipt the settlement produced can be cancelled once and no more.
        anular("anularrecibo", "anularRecibo", conta, recibo.getIdIfinanceira(), recibo.getIdSerie(), recibo.getNumberRecibo());
    }

    @Test
    void liquidarItensGivesANewReceiptANumberOfItsOwnAfterAnEarlierOneIsRemoved() throws Exception {
        Long conta = 9471L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setTableEntidades(TableEntidades.getDataSetInstance().insert(new TableEntidades(conta).setNameEntidad("Teatro"))));
        item(conta, 1L, "90");
        // Payment type 9471, marked for manual entry.
        TableTippag.getDataSetInstance().insert(new TableTippag(9471L).setDescTippag("Numerário").setCodeLancManual("S"));
        GridSelectionHandler.getSelectionHandler(session, "liquidaritenswizard", "itensContaParaLiquidar").addToSelection(conta + ":1");
        // Called as the wizard does before payments are added; its answer is not checked.
        json("liquidaritenswizard", "reqValidaItensSelecionados", "globalNumberConta", conta);
        // Each payment is 30, a part of the 90 owed.
        String recebimento = new JSONObject().put("tableTippag.codeTippag", 9471).put("tableMoedas.codeMoeda", 1).put("vlRecebido", 30)
                .put("dateRecebimento", "01-02-2024").put("dateDataValor", "01-02-2024").toString();
        // Posts two payments.
        for (int i = 0; i < 2; i++)
            assertTrue(grid(RESTAction.POST, "liquidaritenswizard", "recebimentosParaLiquidarItens", "globalNumberConta", conta, "records", recebimento).getBoolean("success"));
        // Removes one of the two posted rows, addressed by the id "account:-1".
        grid(RESTAction.DELETE, "liquidaritenswizard", "recebimentosParaLiquidarItens", "globalNumberConta", conta, "records", new JSONObject().put("id", conta + ":-1"));
        // Posts a third payment after the removal.
        assertTrue(grid(RESTAction.POST, "liquidaritenswizard", "recebimentosParaLiquidarItens", "globalNumberConta", conta, "records", recebimento).getBoolean("success"));
        // A grid call with no REST action lists the current rows.
        JSONArray recebimentos = grid(null, "liquidaritenswizard", "recebimentosParaLiquidarItens", "globalNumberConta", conta).getJSONArray("records");
        assertEquals(2, recebimentos.length(), recebimentos.toString());
        // The row added after the removal must not reuse the id of a row still listed.
        assertFalse(recebimentos.getJSONObject(0).get("id").equals(recebimentos.getJSONObject(1).get("id")), recebimentos.toString());
    }

    @Test
    void liquidarItemFormPaysTheItemInTheReferenceCurrencySoItsPageFindsThePayment() throws Exception {
        Long conta = 9431L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setTableEntidades(TableEntidades.getDataSetInstance().insert(new TableEntidades(conta).setNameEntidad("Escola"))));
        item(conta, 1L, "60");
        // Payment type 9431, with no manual-entry flag.
        TableTippag.getDataSetInstance().insert(new TableTippag(9431L).setDescTippag("Numerário"));
        // Copies each configuration currency missing from the currency table, with "EUR" as its
        // code, so currency 1 from startProgram exists there.
        sql("INSERT INTO CXA.T_TBMOEDAS (CD_MOEDA, DS_SIGLA) SELECT DISTINCT CD_MOEDA, 'EUR' FROM CXA.T_CONFIG_CXA C" // the reference currency
                + " WHERE CD_MOEDA IS NOT NULL AND NOT EXISTS (SELECT 1 FROM CXA.T_TBMOEDAS M WHERE M.CD_MOEDA = C.CD_MOEDA)");
        // The event answers true on success. Fields use the form's lowercase names; the date is
        // day-month-year and the value 60 is a string.
        assertEquals(true, run("detalhescontacorrente", "liquidarItemForm", "globalNumberConta", conta, "liquidaritemformtabletippag_codetippag", 9431,
                "liquidaritemformdaterecebimento", "05-02-2024", "liquidaritemformitemconta", 1, "liquidaritemformvalor", "60", "liquidaritemformifinanceira", IF));
        // A null event runs the details stage's default action for payment 1 of the account. The
        // test passes only if this call does not throw.
        run("listadetalhesrecebimentos", null, "numberConta", conta, "numberRecebimento", 1); // found, not "Documento não encontrado."
    }

    @Test
    void atribuirReferenciaMBRecordsOneReferencePerOwedItem() throws Exception {
        Long conta = 9321L;
        // An individual account with a postal code, holding items of 10, 20 and 30.
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9321L).setNameCompleto("Ana").setTablePostaisByIndividuoCodPostalFk(
                        TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(9321L, 1L)).setDescPostal("Lisboa"))))));
        item(conta, 1L, "10");
        item(conta, 2L, "20");
        item(conta, 3L, "30");
        // Payment 1 settles item 3 for its full 30, so only items 1 and 2 are still owed.
        RecebItems.getDataSetInstance().insert(new RecebItems(new RecebItemsId(3L, conta, 1L)).setVlRecebido(new BigDecimal("30")));
        Recebimentos.getDataSetInstance().insert(new Recebimentos(new RecebimentosId(conta, 1L)).setVlRecebido(new BigDecimal("30")));
        // Inserts a receipt only when the receipts table is empty at this point.
        if (Recibos.getDataSetInstance().query().count() == 0)
            Recibos.getDataSetInstance().insert(new Recibos(new RecibosId(IF, 3L, 9321L)).setContascorrentesId(conta));
        ServerProcessResult result = process("atribuirreferenciambwizard", "atribuirReferenciaMBWizardProcess", "globalNumberConta", conta);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        // count() counts only references in state 'A' for the account.
        assertEquals(2, count(conta)); // item 3 is paid
        assertTrue(CXARules.getInstance(new ALRATRODirectoryImpl(null)).criaReferenciasMB(conta, null).getResult().isEmpty()); // none twice
    }

    @Test
    void atribuirReferenciaMBGivesNoReferenceTwiceAfterOneIsRemoved() throws Exception {
        Long conta = 9481L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9481L).setNameCompleto("Rui").setTablePostaisByIndividuoCodPostalFk(
                        TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(9481L, 1L)).setDescPostal("Porto"))))));
        item(conta, 1L, "10");
        item(conta, 2L, "20");
        Object[] wizard = { "globalNumberConta", conta };
        assertFalse(process("atribuirreferenciambwizard", "atribuirReferenciaMBWizardProcess", wizard).isHasFailed());
        // Deletes item 1's reference straight from the table, so the next run sees item 1 with
        // none.
        sql("DELETE FROM REFERENCIAS WHERE NR_CONTA = " + conta + " AND ITEM_CONTA = 1");
        assertFalse(process("atribuirreferenciambwizard", "atribuirReferenciaMBWizardProcess", wizard).isHasFailed()); // item 1's again
        // Item 1 gets a new reference and item 2's is not repeated, so 2 are active.
        assertEquals(2, count(conta));
        // The two references hold distinct values, so item 1's new one does not repeat item 2's.
        assertEquals(2, total("SELECT COUNT(DISTINCT REFERENCIA) AS TOTAL FROM REFERENCIAS WHERE NR_CONTA = " + conta));
    }

    @Test
    void atribuirReferenciaMBReportsAReceiptOfTheAccountOrNone() throws Exception {
        Recibos.getDataSetInstance().insert(new Recibos(new RecibosId(IF, 9562L, 1L)).setContascorrentesId(9562L)); // another account's
        // Two accounts, each with an individual, a postal code and one open item of 10.
        for (Long conta : new Long[] { 9563L, 9564L }) {
            Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                    .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(conta).setNameCompleto("Eva").setTablePostaisByIndividuoCodPostalFk(
                            TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(conta, 1L)).setDescPostal("Évora"))))));
            item(conta, 1L, "10");
        }
        // Receipt 7 belongs to the first of the two accounts.
        Recibos.getDataSetInstance().insert(new Recibos(new RecibosId(IF, 9563L, 7L)).setContascorrentesId(9563L));
        ServerProcessResult result = process("atribuirreferenciambwizard", "atribuirReferenciaMBWizardProcess", "globalNumberConta", 9563L);
        assertTrue(result.getResultItems().toString().contains("Recibo N.º: 7 "), result.getResultItems().toString()); // its own
        result = process("atribuirreferenciambwizard", "atribuirReferenciaMBWizardProcess", "globalNumberConta", 9564L);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        assertFalse(result.getResultItems().toString().contains("Recibo N.º"), result.getResultItems().toString()); // it has none
        // The account with no receipt still gets its one reference.
        assertEquals(1, count(9564L));
    }

    @Test
    void planosPagamentosRecordsOneReferencePerOwedInstalmentAndReassignsThem() throws Exception {
        Long conta = 9351L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        // A plan with a total of 60 on the account, split by the loop into instalments 1 and 2 of
        // 30 each.
        PlanoPagto.getDataSetInstance().insert(new PlanoPagto(9351L).setContascorrentesProxyFromId(conta).setVlTotal(new BigDecimal("60")));
        for (long n = 1; n <= 2; n++)
            PlanoPagtoPrest.getDataSetInstance().insert(new PlanoPagtoPrest(9351L + n).setPlanoPagtoProxyFromId(9351L).setNumberPrestacao(n)
                    .setVlPrestacao(new BigDecimal("30")));
        // reatribuirReferenciaMB "N" asks only for missing references. Index 5 of this array holds
        // that value.
        Object[] plano = { "globalNumberConta", conta, "planoPagamentoID", 9351L, "reatribuirReferenciaMB", "N" };
        // The first call answers a message string, which is kept so it can be compared with the
        // one answered on reassignment.
        String primeira = (String) run("planospagamentos", "criarReferenciaMBAJAX", plano);
        assertEquals(2, count(conta));
        assertEquals("Não foram geradas referências MB.", run("planospagamentos", "criarReferenciaMBAJAX", plano)); // none twice
        // Changes the value after reatribuirReferenciaMB to "S", which asks for the references to
        // be reassigned.
        plano[5] = "S";
        assertFalse(primeira.equals(run("planospagamentos", "criarReferenciaMBAJAX", plano))); // reassigned
        // Reassigning replaces the references; it does not add to them, so 2 are still active.
        assertEquals(2, count(conta));
    }

    @Test
    void atribuirReferenciaMBFindsThePendingReferencesOfThePlan() throws Exception {
        Long conta = 9571L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        // A plan with a single instalment of 30.
        PlanoPagto.getDataSetInstance().insert(new PlanoPagto(9571L).setContascorrentesProxyFromId(conta).setVlTotal(new BigDecimal("30")));
        PlanoPagtoPrest.getDataSetInstance().insert(new PlanoPagtoPrest(9572L).setPlanoPagtoProxyFromId(9571L).setNumberPrestacao(1L)
                .setVlPrestacao(new BigDecimal("30")));
        Object[] plano = { "globalNumberConta", conta, "planoPagamentoID", 9571L, "reatribuirReferenciaMB", "N" };
        // Before any reference exists, the check answers false.
        assertEquals(false, run("atribuirreferenciambwizard", "pedidosReferenciaMBAJAX", plano));
        run("planospagamentos", "criarReferenciaMBAJAX", plano);
        assertEquals(true, run("atribuirreferenciambwizard", "pedidosReferenciaMBAJAX", plano)); // its instalment's reference
    }

    @Test
    void calculosJurosMoraIncorporatesTheItemsPendingInterestInANewItem() throws Exception {
        Long conta = 9331L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        item(conta, 1L, "100");
        // Inserts straight into VWMULTAS_ITEM over JDBC, using the sa login with an empty
        // password: two pending calculations of 2.5 and 1.5, and one of 9 marked as annulled.
        try (java.sql.Connection db = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            db.createStatement().execute("INSERT INTO VWMULTAS_ITEM (NR_CONTA, ITEM_CONTA, VL_MULTA, CD_INCORPORADO, CD_ANULADO) VALUES"
                    + " (9331, 1, 2.5, 'N', 'N'), (9331, 1, 1.5, 'N', 'N'), (9331, 1, 9, 'N', 'S')");
        }
        // Item key plus the item type label and the valorPorLiquidar value of 0, as the form sends
        // them.
        Object[] item = { "numberConta", conta, "numberItemConta", 1L, "tipoitemconta", "Propina", "valorPorLiquidar", 0 };
        // Answers true when it incorporated something into a new item.
        assertEquals(true, run("calculosjurosmoraitemconta", "calculosJurosMoraItemContaForm", item));
        // The new item is number 2, following the account's item 1.
        Itemscc juros = Itemscc.getDataSetInstance().query().equals("id.numberConta", conta).equals("id.itemConta", 2L).singleValue();
        // 2.5 + 1.5 = 4.
        assertEquals(4, juros.getVlTotal().intValue()); // the annulled calculation left out
        assertEquals(false, run("calculosjurosmoraitemconta", "calculosJurosMoraItemContaForm", item)); // all incorporated
        // Listing the calculations for the new item 2 answers the two that went into it.
        JSONArray calculos = json("calculosjurosmoraitemconta", "calculosJurosMoraItemContaAJAX", "numberConta", conta, "numberItemMulta", 2L).getJSONArray("records");
        assertEquals(2, calculos.length());
    }

    @Test
    void criarNotaReembolsoRefundsTheSelectedReceiptOnce() throws Exception {
        Long conta = 9341L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        // Payment 1 of 50 under IF, marked 'N' for printing.
        Recebimentos.getDataSetInstance().insert(new Recebimentos(new RecebimentosId(conta, 1L)).setVlRecebido(new BigDecimal("50"))
                .setIfinanceiraProxyFromId(IF).setCodeImpresso('N').setDateRecebimento(new Date()));
        // Refund numbering ("NR") for series 4, starting at 1.
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 4L, "NR")).setLimInferior(1L));
        JSONArray recebimentos = json("criarnotareembolsowizard", "recebimentosParaReembolso", "globalNumberConta", conta).getJSONArray("records");
        // Row IDs here are "account:payment".
        assertEquals(conta + ":1", recebimentos.getJSONObject(0).getString("ID"));
        GridSelectionHandler.getSelectionHandler(session, "criarnotareembolsowizard", "recebimentosParaReembolso").addToSelection(conta + ":1");
        // Stores refund payment type 1 with an empty bank account before the process runs.
        json("criarnotareembolsowizard", "guardarTipoPagamento", "tipopagamentoreembolso", 1, "contabancariareembolso", "");
        ServerProcessResult result = process("criarnotareembolsowizard", "criarNotaReembolsoWizardProcess", "globalNumberConta", conta);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        assertEquals(1, Reembolso.getDataSetInstance().query().equals("contascorrentesId", conta).count());
        // Once refunded, the payment is no longer offered for a refund.
        assertEquals(0, json("criarnotareembolsowizard", "recebimentosParaReembolso", "globalNumberConta", conta).getJSONArray("records").length());
        pt.bratevex.alratro.model.data.cxa.ReembolsoId reembolso = Reembolso.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getId();
        anular("anularreembolso", "anularReembolso", conta, reembolso.getIdIfinanceira(), reembolso.getIdSerie(), reembolso.getNumberReembolso());
    }

    @Test
    void criarNotaReembolsoFailsWithItsMessageWhenTheSelectedReceiptNoLongerQualifies() throws Exception {
        Long conta = 9451L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        Recebimentos.getDataSetInstance().insert(new Recebimentos(new RecebimentosId(conta, 1L)).setVlRecebido(new BigDecimal("50"))
                .setIfinanceiraProxyFromId(IF).setCodeImpresso('A').setDateRecebimento(new Date())); // annulled
        GridSelectionHandler.getSelectionHandler(session, "criarnotareembolsowizard", "recebimentosParaReembolso").addToSelection(conta + ":1");
        json("criarnotareembolsowizard", "guardarTipoPagamento", "tipopagamentoreembolso", 1, "contabancariareembolso", "");
        ServerProcessResult result = process("criarnotareembolsowizard", "criarNotaReembolsoWizardProcess", "globalNumberConta", conta);
        // The process ends as failed, and its log carries the stage's own message.
        assertTrue(result.isHasFailed());
        assertTrue(String.valueOf(result.getLog()).contains("O recebimento não é válido."), String.valueOf(result.getLog()));
    }

    @Test
    void calcularPropinasCreatesAnItemPerInstalmentOfTheTicked() throws Exception {
        // Seeds by SQL a student of course 9361, whose price table is 9361, and an account for
        // that student. It adds the 202324 history with CD_ACT_CXA "S" and one enrolment. It
        // creates two fees, 9363 and 9362, under modality 9364; only 9363 has instalments (300 and
        // 200), and 9362 has an item row tied to course 1. It also sets RECALCULO_TOTAL "N" on
        // every configuration row.
        sql("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO) VALUES (9361, 1)", "INSERT INTO CXA.T_TBPRECOS (CD_PRECO, DS_PRECO) VALUES (9361, 'Geral')",
                "INSERT INTO CSE.T_CURSOS (CD_CURSO, CD_PRECO) VALUES (9361, 9361)", "UPDATE CXA.T_CONFIG_CXA SET RECALCULO_TOTAL = 'N'",
                "INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO, CC_TYPE, CD_ESTADO) VALUES (9361, 9361, 1, 'A', 'A')",
                "INSERT INTO CSE.T_HISTALUN (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_ACT_CXA, CD_PLANO) VALUES ('202324', 9361, 1, 'S', 1)",
                "INSERT INTO CSE.T_INSCRI (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DISCIP) VALUES ('202324', 9361, 1, 10)",
                "INSERT INTO CXA.T_TBPROPINAS (CD_PROPINA, DS_PROPINA) VALUES (9363, 'Propina'), (9362, 'Outra')", "INSERT INTO CXA.T_TBMODALIDADES (CD_MODALIDADE, DS_MODALIDADE) VALUES (9364, 'Anual')",
                "INSERT INTO CXA.T_MODTABPS (CD_LECTIVO, CD_MODALIDADE, CD_PRECO, CD_PROPINA, CD_DEFAULT) VALUES ('202324', 9364, 9361, 9363, 1), ('202324', 9364, 9361, 9362, 1)",
                "INSERT INTO CXA.T_ITEMSPROPS (CD_LECTIVO, CD_MODALIDADE, CD_PRECO, CD_PROPINA, NR_ITEM, CD_CURSO) VALUES ('202324', 9364, 9361, 9362, 1, 1)",
                "INSERT INTO CXA.T_PRESTACOES (CD_LECTIVO, CD_MODALIDADE, CD_PRECO, CD_PROPINA, NR_ITEM, NR_PRESTACAO, DS_PRESTACAO, VL_VALOR) VALUES"
                        + " ('202324', 9364, 9361, 9363, 1, 1, 'Propina 1/2', 300), ('202324', 9364, 9361, 9363, 1, 2, 'Propina 2/2', 200)");
        // Sets the current school year on the session to the same 202324 as the filter.
        session.addAttribute("currentCodeAnoLetivo", "202324");
        // Invoicing is off for the whole calculation and for each instalment.
        Object[] conta = { "nrContaCorrente", 9361L, "anoLetivoPropinasFilter", "202324", "codePreco", 9361L, "gerarFatura", false, "gerarFaturaPrest", false, "utilizaDadosEntd", false };
        // Runs the stage's default action first, as opening the page does; its result is not
        // checked.
        run("calcularpropinascontacorrente", null, conta);
        assertEquals("S", run("calcularpropinascontacorrente", "podeCalcularPropinas", conta));
        JSONArray propinas = json("calcularpropinascontacorrente", "modTabps", conta).getJSONArray("records");
        assertEquals(1, propinas.length()); // the other is for another course
        // Ticks fee 9363 through the RAM column "calcular". The row id is year:price:fee:modality.
        GridRAMColumnsHandler.getHandler(session, "CalcularPropinasContaCorrente", "modTabps").updateValue("202324:9361:9363:9364", "calcular", "S");
        ServerProcessResult result = process("calcularpropinascontacorrente", "wizCalcPropinasForm", conta);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        // The two instalments of fee 9363 give two items.
        assertEquals(2, Itemscc.getDataSetInstance().query().equals("id.numberConta", 9361L).count());
        // The details stage's recalculation also finishes without failing; its description and log
        // are shown if it does fail.
        ServerProcessResult detalhe = process("detalhescontacorrente", "executarCalculoPropinas", "globalNumberConta", 9361L);
        assertFalse(detalhe.isHasFailed(), detalhe.getCurrentActionDescription() + detalhe.getLog());
    }

    @Test
    void anItemIsEditedOnlyByAUserOfCxaWithoutReadOnlyAccess() throws Exception {
        Long conta = 9371L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        item(conta, 1L, "10");
        // A user in the cxa_users group, set on the shared session.
        pt.bratevex.dif.controller.security.objects.DIFUserImpl user = new pt.bratevex.dif.controller.security.objects.DIFUserImpl("eva", "Eva", null, null);
        user.addToGroup("cxa_users");
        session.setUser(user);
        String edicao = new JSONObject().put("id", conta + ":1").put("descItem", "Novo").toString();
        // The edit is tried first with read-only stage access, then without. Only the second
        // attempt succeeds, and the description checked afterwards is the one it saved.
        for (boolean readOnly : new boolean[] { true, false }) {
            // context() reads this field for every request made in this pass of the loop.
            this.readOnly = readOnly;
            JSONObject resposta = grid(RESTAction.PUT, "detalhescontacorrente", "itensConta", "globalNumberConta", conta, "records", edicao);
            assertEquals(!readOnly, resposta.getBoolean("success"), resposta.toString());
        }
        assertEquals("Novo", Itemscc.getDataSetInstance().query().equals("id.numberConta", conta).singleValue().getDescItem());
    }

    @Test
    void aCancelledItemIsNotEdited() throws Exception {
        Long conta = 9491L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        item(conta, 1L, "10");
        // Cancels the item before the edit is tried.
        Itemscc.getDataSetInstance().update(Itemscc.getDataSetInstance().query().equals("id.numberConta", conta).singleValue().setCodeAnulado('S'));
        pt.bratevex.dif.controller.security.objects.DIFUserImpl user = new pt.bratevex.dif.controller.security.objects.DIFUserImpl("eva", "Eva", null, null);
        user.addToGroup("cxa_users");
        session.setUser(user);
        String edicao = new JSONObject().put("id", conta + ":1").put("descItem", "Novo").toString();
        JSONObject resposta = grid(RESTAction.PUT, "detalhescontacorrente", "itensConta", "globalNumberConta", conta, "records", edicao);
        assertFalse(resposta.getBoolean("success"), resposta.toString());
        // "Item 1" is still the description that item() gave it.
        assertEquals("Item 1", Itemscc.getDataSetInstance().query().equals("id.numberConta", conta).singleValue().getDescItem());
    }

    @Test
    void theAccountsItemsGridDescribesEachItemsType() throws Exception {
        Long conta = 9372L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        item(conta, 1L, "10");
        // Item 2 is of type 'M', while item 1 from item() is of type 'E'.
        Itemscc.getDataSetInstance().insert(new Itemscc().setId(new ItemsccId(2L, conta)).setContascorrentesId(conta).setCodeTipoItem('M').setVlTotal(BigDecimal.ONE)
                .setCodeAnulado('N').setItemFacturado('N'));
        JSONArray itens = json("detalhescontacorrente", "itensConta", "globalNumberConta", conta).getJSONArray("records");
        // The first two records of the details grid must carry these two labels, in this order.
        assertEquals(List.of("Juros de mora", "Emolumento"), List.of(itens.getJSONObject(0).get("descTipoItem"), itens.getJSONObject(1).get("descTipoItem")));
        String aFaturar = json("criarfaturawizard", "itensContaAFaturar", "globalNumberConta", conta).getJSONArray("records").toString(); // the invoice wizard's
        // The invoice wizard's grid must carry both labels, in any order.
        assertTrue(aFaturar.contains("\"descTipoItem\":\"Emolumento\"") && aFaturar.contains("\"descTipoItem\":\"Juros de mora\""), aFaturar);
    }

    @Test
    void criarPlanoPagamentoSplitsTheOwedItemsInInstalments() throws Exception {
        Long conta = 9381L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        item(conta, 1L, "40");
        item(conta, 2L, "20");
        // Runs the wizard's default action first; its result is not checked.
        run("criarplanopagamentowizard", null, "globalNumberConta", conta);
        // Both owed items (40 and 20) are offered to the plan.
        assertEquals(2, json("criarplanopagamentowizard", "itensPlanoPagamentoAJAX", "globalNumberConta", conta).getJSONArray("records").length());
        // planoPagamentoRawData is the free text the wizard parses: two instalments of 30 with
        // their due dates, then each item with the value it puts on an instalment. The plan's
        // total is 60 = 40 + 20.
        Object[] plano = { "globalNumberConta", conta, "valorPlano", "60.00", "numeroPrestacoes", 2, "valorPrestacao", "30", "percentagemDescontoAplicada", 0,
                "planoPagamentoRawData", "Prestação n.º: 1 Valor prestação: 30 Data vencimento: 01/02/2030 Prestação n.º: 2 Valor prestação: 30"
                        + " Data vencimento: 01/03/2030 Id Item: 1 Valor associado à prestação: 20 Id Item: 2 Valor associado à prestação: 10" };
        // Validating the text answers 2 records.
        assertEquals(2, json("criarplanopagamentowizard", "validarDadosListDataSetAJAX", plano).getJSONArray("records").length());
        ServerProcessResult result = process("criarplanopagamentowizard", "criarPlanoPagamentoWizardProcess", plano);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        PlanoPagto criado = PlanoPagto.getDataSetInstance().query().equals("contascorrentesProxyFromId", conta).singleValue();
        assertEquals(2, PlanoPagtoPrest.getDataSetInstance().query().equals("planoPagtoProxyFromId", criado.getId()).count());
        // 4 = 2 items × 2 instalments, which fits item 1 showing once per instalment below.
        assertEquals(4, pt.bratevex.alratro.model.data.cxa.PlanoPagtoItem.getDataSetInstance().query().equals("planoPagto.id", criado.getId()).count());
        assertEquals(2, json("planospagamentositemassociado", "planosPagamentosItemAssociadoAJAX", "numberConta", conta, "numberItemConta", 1L)
                .getJSONArray("records").length()); // the plan once per instalment
    }

    @Test
    void criarPlanoPagamentoKeepsTheDiscountsMotive() throws Exception {
        Long conta = 9611L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A'));
        item(conta, 1L, "40");
        // 10% off the item's 40 gives 36 for the single instalment. aplicarDescontoTotalPlano "S"
        // applies the discount to the plan's total, and motivoNotaDeCredito 1 is the motive
        // expected in MOTIVO_DESCONTO.
        Object[] plano = { "globalNumberConta", conta, "valorPlano", "36.00", "numeroPrestacoes", 1, "valorPrestacao", "36", "aplicarDescontoTotalPlano", "S",
                "percentagemDescontoAplicada", 10, "motivoNotaDeCredito", 1, "planoPagamentoRawData",
                "Prestação n.º: 1 Valor prestação: 36 Data vencimento: 01/02/2030 Id Item: 1 Valor associado à prestação: 36" };
        ServerProcessResult result = process("criarplanopagamentowizard", "criarPlanoPagamentoWizardProcess", plano);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        // One plan row for the account carries both the percentage and the motive.
        assertEquals(1, total("SELECT COUNT(*) AS TOTAL FROM PLANO_PAGTO WHERE NR_CONTA = 9611 AND PERC_DESCONTO = 10 AND MOTIVO_DESCONTO = 1"));
    }

    @Test
    void retificarReciboReversesTheReceiptOnce() throws Exception {
        Long conta = 9391L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9391L).setNameCompleto("Rita").setTablePostaisByIndividuoCodPostalFk(
                        TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(9391L, 1L)).setDescPostal("Porto"))))));
        // Receipt (IF, series 5, 1) in state 'N' on the account.
        Recibos.getDataSetInstance().insert(new Recibos(new RecibosId(IF, 5L, 1L)).setContascorrentesId(conta).setCodeEstado('N'));
        // Reversal numbering ("RE") for series 6, starting at 1.
        NumeracaoDoc.getDataSetInstance().insert(new NumeracaoDoc().setId(new NumeracaoDocId(IF, 6L, "RE")).setLimInferior(1L));
        // The receipt to rectify, the series 6 used for its reversal, and reversal motive 1.
        Object[] recibo = { "globalNumberConta", conta, "idIFinanceiraReciboRetificar", IF, "idSerieReciboRetificar", 5L, "numeroReciboRetificar", 1L,
                "idIFinanceiraReciboEstorno", IF, "idSerieReciboEstorno", 6L, "motivoReciboEstorno", 1L };
        ServerProcessResult result = process("retificarrecibowizard", "retificarReciboWizardProcess", recibo);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        // The original receipt ends in state 'A'.
        assertEquals('A', Recibos.getDataSetInstance().query().equals("contascorrentesId", conta).singleValue().getCodeEstado().charValue());
        assertTrue(process("retificarrecibowizard", "retificarReciboWizardProcess", recibo).isHasFailed()); // already reversed
    }

    @Test
    void retificarRecebimentoFreesItsItemsAndAnnulsItOnce() throws Exception {
        Long conta = 9395L;
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(conta).setCcType('E').setCodeEstado('A')
                .setIndividuo(Individuo.getDataSetInstance().insert(new Individuo(9395L).setNameCompleto("Rui").setTablePostaisByIndividuoCodPostalFk(
                        TablePostais.getDataSetInstance().insert(new TablePostais(new TablePostaisId(9395L, 1L)).setDescPostal("Faro"))))));
        item(conta, 1L, "30");
        // Payment 1 of 30 made today, linked in full to item 1.
        Recebimentos.getDataSetInstance().insert(new Recebimentos(new RecebimentosId(conta, 1L)).setVlRecebido(new BigDecimal("30")).setDateRecebimento(new Date()));
        RecebItems.getDataSetInstance().insert(new RecebItems(new RecebItemsId(1L, conta, 1L)).setVlRecebido(new BigDecimal("30")));
        // "on" is the value a checked HTML checkbox sends when it has no value of its own.
        Object[] recebimento = { "globalNumberConta", conta, "numberRecebimento", 1L, "retificarRecebimentoJustificacao", 1L, "opcaoAnular", "on" };
        ServerProcessResult result = process("retificarrecebimentowizard", "retificarRecebimentoWizardProcess", recebimento);
        assertFalse(result.isHasFailed(), String.valueOf(result.getLog()));
        // The payment's links to items are removed, which frees item 1.
        assertEquals(0, RecebItems.getDataSetInstance().query().equals("id.numberConta", conta).count());
        assertTrue(process("retificarrecebimentowizard", "retificarRecebimentoWizardProcess", recebimento).isHasFailed()); // annulled
    }

    @Test
    void validarDadosFiscaisStoresTheTaxNumberAndCountry() throws Exception {
        Individuo.getDataSetInstance().insert(new Individuo(9401L).setNameCompleto("Zé"));
        TableEntidades.getDataSetInstance().insert(new TableEntidades(9402L).setNameEntidad("Junta"));
        // The first submission lacks dadosFiscaisForm_descMorada.
        Object[] dados = { "_formsubmitname", "dadosFiscaisForm", "idIndividuo", 9401L, "dadosFiscaisForm_idIndividuo", 9401L,
                "codPostMoradaPrincipal", 4000L, "subPostMoradaPrincipal", 100L, "paisFiscal", 1L, "paisMorada", 1L,
                "identificacaoFiscal_numeroIdentificacaoFiscal", "123456789", "identificacaoFiscal_paisFiscalId", 1L };
        // the bean's additionalRequiredFields: no address, refused and answered
        assertTrue(((JSONObject) run("validardadosfiscaiscxa", null, dados)).getJSONObject("parameterErrors").has("dadosfiscaisformdescmorada"));
        // The submission was refused, so no tax number was stored.
        assertNull(Individuo.getInstance(9401L).getNumberContribuinte());
        // The same fields with the address added; this time the event answers true.
        assertEquals(true, run("validardadosfiscaiscxa", null, "_formsubmitname", "dadosFiscaisForm", "idIndividuo", 9401L, "dadosFiscaisForm_idIndividuo", 9401L,
                "dadosFiscaisForm_descMorada", "Rua A", "codPostMoradaPrincipal", 4000L, "subPostMoradaPrincipal", 100L, "paisFiscal", 1L, "paisMorada", 1L,
                "identificacaoFiscal_numeroIdentificacaoFiscal", "123456789", "identificacaoFiscal_paisFiscalId", 1L));
        assertEquals("123456789", Individuo.getInstance(9401L).getNumberContribuinte());
        // The entity's fiscal form, using its own field prefixes and postal field names.
        assertEquals(true, run("validardadosfiscaisentidade", null, "_formsubmitname", "dadosFiscaisEntidadeForm", "codeEntidad", 9402L,
                "dadosFiscaisEntidadeForm_codeEntidad", 9402L, "dadosFiscaisEntidadeForm_nameEntidad", "Junta", "dadosFiscaisEntidadeForm_descMorada", "Rua B",
                "dadosFiscaisEntidadeForm_numberContrib", "987654321", "codePostalEntidade", 4000L, "codeSubCodEntidade", 100L,
                "identificacaoFiscalEntidade_numeroIdentificacaoFiscal", "987654321", "identificacaoFiscalEntidade_paisFiscalId", 1L));
        // The entity's country is stored as the paisFiscalId 1 that was submitted.
        assertEquals(1L, TableEntidades.getInstance(9402L).getTableNacionaId());
    }

    @Test
    void entityAndAccountListsAnswerTheirRows() throws Exception {
        Long code = 9411L;
        // One code, 9411, serves as the entity, the individual, the student (course and number),
        // the candidate and the account, so a single set of parameters fits every list.
        TableEntidades entidade = TableEntidades.getDataSetInstance().insert(new TableEntidades(code).setNameEntidad("Escola"));
        Individuo pessoa = Individuo.getDataSetInstance().insert(new Individuo(code).setNameCompleto("Lia Reis"));
        Alunos aluno = Alunos.getDataSetInstance().insert(new Alunos().setId(new AlunosId(code, code)).setIndividuo(pessoa));
        Histalun.getDataSetInstance().insert(new Histalun(new HistalunId("202324", code, code)).setAlunos(aluno));
        Candidatos.getDataSetInstance().insert(new Candidatos(new CandidatosId("202324", code)).setIndividuo(pessoa));
        // the entity's and the account's links, as another program writes them
        sql("INSERT INTO CSE.T_HIST_ENTIDADES (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_ENTIDAD) VALUES ('202324', 9411, 9411, 9411)",
                "INSERT INTO CSS.T_CAND_ENTIDADE (CD_LECTIVO, CD_CANDIDATO, CD_ENTIDAD) VALUES ('202324', 9411, 9411)",
                "INSERT INTO CXA.T_ENTIDADE_INDIVIDUO (CD_ENTIDAD, ID_INDIVIDUO) VALUES (9411, 9411)",
                "INSERT INTO CXA.T_NOTIFICACOES_CONTA (NR_CONTA, NOTIFICACAO, ATIVA) VALUES (9411, 'Aviso', NULL), (9411, 'Ativa', 'S')");
        // An internship place that links the entity to an internship for student 9411.
        EstagiosLocal.getDataSetInstance().insert(new EstagiosLocal().setTableEntidades(entidade).setEstagios(
                Estagios.getDataSetInstance().insert(new Estagios(code).setIdAluno(code))));
        Contascorrentes.getDataSetInstance().insert(new Contascorrentes(code).setCcType('E').setCodeEstado('A'));
        Itemscc coerciva = new Itemscc().setId(new ItemsccId(1L, code)).setContascorrentesId(code).setDescItem("Coerciva");
        // cobrancaCoerciva is set through the generic attribute setter before the item is
        // inserted.
        coerciva.setAttribute("cobrancaCoerciva", "S");
        Itemscc.getDataSetInstance().insert(coerciva);
        // A suspension request keyed by account and the current time, in state 'A'.
        PedidosSuspensao pedido = new PedidosSuspensao(new PedidosSuspensaoId(code, new Date())).setContascorrentes(new Contascorrentes(code));
        pedido.setAttribute("estado", "A");
        PedidosSuspensao.getDataSetInstance().insert(pedido);
        PlanoPagto.getDataSetInstance().insert(new PlanoPagto(code).setContascorrentesProxyFromId(code).setEstado(1L).setNumberPrestacoes(3L));
        // The item notification's fields are set only through the generic attribute setter.
        ItemsccNotifica notifica = new ItemsccNotifica();
        notifica.setAttribute("numberConta", code);
        notifica.setAttribute("itemConta", 1L);
        notifica.setAttribute("notificacao", "Aviso do item");
        ItemsccNotifica.getDataSetInstance().insert(notifica);
        // Each row holds a stage, an event, and a text its records must contain. Some texts are
        // plain values and some are JSON fragments; the suspension id is matched URL-encoded,
        // where '%3A' stands for ':'.
        String[][] lists = { { "gestaoalunosentidadecxa", "alunosEntidade", "Lia Reis" }, { "gestaocandidatosentidadecxa", "candidatosEntidade", "Lia Reis" },
                { "gestaocolaboradoresentidadecxa", "colaboradoresEntidade", "Lia Reis" }, { "gestaoestagiosentidadecxa", "estagiosEntidade", "\"estagios.idAluno\":9411" },
                { "entidadescontacorrente", "entidades", "\"nameEntidad\":\"Escola\"" }, { "individuoscontacorrente", "individuos", "\"idIndividuo\":9411" },
                { "notificacoescontacorrente", "notificacoesContaCorrenteAJAX", "Aviso" }, { "infocontacorrente", "obterNotificacoesContaCorrenteAJAX", "Ativa" },
                { "infocontacorrente", "obterCobrancaCoercivaAJAX", "Coerciva" }, { "infocontacorrente", "obterPedidosSuspensaoAceitesAJAX", "\"id\":\"9411%3A" },
                { "infocontacorrente", "obterPlanosPagamentosFaseadosAJAX", "\"numberPrestacoes\":3" },
                { "notificacoesitemconta", "notificacoesItemContaAJAX", "\"numberConta\":9411" } };
        // Every event gets the same set of parameters; the stage's name is the assertion message.
        for (String[] list : lists)
            assertTrue(json(list[0], list[1], "codeEntidade", code, "codEntidadeIndividuo", code, "globalNumberConta", code, "numberConta", code, "numberItemConta", 1L)
                    .getJSONArray("records").toString().contains(list[2]), list[0]);
    }

    @Test
    void criarPrestacoesReplacesTheStoredInstalmentsByThePastedOnes() throws Exception {
        // A stored instalment of 50 for price 9272, which the pasted instalments must replace.
        sql("insert into cxa.t_prestacoes (cd_lectivo, cd_modalidade, cd_preco, cd_propina, nr_item, nr_prestacao, vl_valor) values ('202425', 9271, 9272, 9273, 1, 1, 50)");
        try {
            // Raw pasted text for two instalments, with values written the Portuguese way:
            // "100,50" uses a comma for the decimals.
            String raw = "Prestação: 1 Descrição: a Ano letivo de 2024-25 Data: 01/10/2024 Valor: 100,50 Moeda: EUR Acumulativos: Não"
                    + " Prestação: 2 Descrição: b Ano letivo de 2024-25 Data: 01/11/2024 Valor: 200 Moeda: EUR Acumulativos: Sim";
            // assertTimeoutPreemptively runs the call on another thread and fails the test if it
            // takes longer than 30 seconds.
            assertEquals(true, org.junit.jupiter.api.Assertions.assertTimeoutPreemptively(java.time.Duration.ofSeconds(30), () -> run("criarprestacoespropinawizard",
                    "criarPrestacoesPropinaAJAX", "prestacaoPropinaRawData", raw, "codigoPreco", 9272, "codigoPropina", 9273, "codigoModalidade", 9271, "numeroItem", 1)));
            // 100,50 is read as 100.5, followed by 200, in instalment order; the stored 50 is
            // gone. The price code is queried as a string.
            assertEquals(List.of("100.5", "200"), Prestacoes.getDataSetInstance().query().equals("id.codePreco", "9272").sortBy("id.numberPrestacao").asList()
                    .stream().map(p -> p.getVlValor().stripTrailingZeros().toPlainString()).toList());
        } finally {
            // Deletes the rows even on failure, so other tests and reruns do not find them.
            sql("delete from cxa.t_prestacoes where cd_preco = 9272");
        }
    }

    @Test
    void criarPrestacoesReadsAPastedValueWithThousandsSeparator() throws Exception {
        try {
            // In "4.138,45" the dot groups thousands and the comma marks the decimals, so it is
            // read as 4138.45.
            String raw = "Prestação: 1 Descrição: a Ano letivo de 2024-25 Data: 01/10/2024 Valor: 4.138,45 Moeda: EUR Acumulativos: Não";
            assertEquals(true, run("criarprestacoespropinawizard", "criarPrestacoesPropinaAJAX", "prestacaoPropinaRawData", raw, "codigoPreco", 9282,
                    "codigoPropina", 9283, "codigoModalidade", 9281, "numeroItem", 1));
            assertEquals("4138.45", Prestacoes.getDataSetInstance().query().equals("id.codePreco", "9282").singleValue().getVlValor().toPlainString());
        } finally {
            sql("delete from cxa.t_prestacoes where cd_preco = 9282");
        }
    }

    /** Cancels the document through the stage: allowed once, refused after. */
    private void anular(String stage, String event, Long conta, Long ifinanceira, Long serie, Long numero) throws Exception {
        // The document key in the form every cancel stage reads.
        Object[] documento = { "idIFinanceira", ifinanceira, "idSerie", serie, "numDocumento", numero, "globalNumberConta", conta };
        assertTrue(json(stage, "podeAnularDocumento", documento).has("podeAnular"));
        // The cancel event answers true on success.
        assertEquals(true, run(stage, event, documento));
        assertFalse(json(stage, "podeAnularDocumento", documento).has("podeAnular"));
    }

    /**
     * Runs each statement in order on one new JDBC connection to the persistence layer's database
     * URL, as sa with an empty password, and closes it at the end. With JDBC's default
     * auto-commit, each statement commits on its own.
     */
    private static void sql(String... statements) throws Exception {
        try (java.sql.Connection db = java.sql.DriverManager.getConnection(pt.bratevex.dif.model.hibernate.HibernateUtil.getDatabaseURL(null), "sa", "")) {
            for (String statement : statements)
                db.createStatement().execute(statement);
        }
    }

    /**
     * Counts the account's references in state 'A'; references in any other state are not counted.
     */
    private static long count(Long conta) throws Exception {
        return total("SELECT COUNT(*) AS TOTAL FROM REFERENCIAS WHERE CD_ESTADO = 'A' AND NR_CONTA = " + conta);
    }

    /**
     * Runs the query through an SQLDataSet and reads the TOTAL column of its single row as a long,
     * so the query must alias its value as TOTAL.
     */
    private static long total(String sql) throws Exception {
        return ((Number) new pt.bratevex.dif.model.sql.SQLDataSet(pt.bratevex.alratro.model.ALRATROFactory.getSession(null),
                sql, pt.bratevex.dif.model.sql.SQLDialect.ORACLE).query().singleValue().getAttribute("TOTAL")).longValue();
    }

    /**
     * Turns name/value pairs into request parameters. Even positions are names and odd positions
     * are values, each passed through String.valueOf, so numbers, booleans and null arrive as
     * text, as they would from a form. An odd-length array throws ArrayIndexOutOfBoundsException
     * on its last name. The LinkedHashMap keeps the order given. The request gets the shared
     * session and the current read-only flag.
     */
    private DIFContext context(String stage, Object... parameters) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], String.valueOf(parameters[i + 1]));
        DIFRequest request = new DIFRequest(stage, values);
        request.setSession(session);
        DIFContext context = new DIFContext(request, session);
        context.setStageAccessReadonly(readOnly);
        return context;
    }

    /**
     * A plain event call, with no REST action.
     */
    private Object run(String stage, String event, Object... parameters) throws Exception {
        return run(null, stage, event, parameters);
    }

    /**
     * Builds a fresh context, sets the REST action (null for a plain call) and the _event
     * parameter, then runs the stage through the dispatcher and returns its result field. The type
     * of that result depends on the event; in these tests it is a Long, Boolean, String, Map, JSON
     * response or server-process result.
     */
    private Object run(RESTAction action, String stage, String event, Object... parameters) throws Exception {
        DIFContext context = context(stage, parameters);
        context.getRequest().setRestAction(action);
        // _event is added after context() has filled the map, so it replaces any _event passed
        // among the pairs.
        context.getRequest().getParameters().put("_event", event);
        return StageDispatcherServlet.runStage(DEMRegistryImpl.getRegistry().getStage(stage), context).result;
    }

    private JSONObject json(String stage, String event, Object... parameters) throws Exception {
        // Renders the response with a second context built from the same parameters, which has no
        // REST action set.
        return ((IJSONResponse) run(stage, event, parameters)).getJSON(context(stage, parameters));
    }

    /**
     * Unlike json(), the context used to render the response carries the same REST action as the
     * call, so rendering sees the action that the call ran with.
     */
    private JSONObject grid(RESTAction action, String stage, String event, Object... parameters) throws Exception {
        DIFContext context = context(stage, parameters);
        context.getRequest().setRestAction(action);
        return ((IJSONResponse) run(action, stage, event, parameters)).getJSON(context);
    }

    /** The stage's server process for the event, awaited until it ends. */
    private ServerProcessResult process(String stage, String event, Object... parameters) throws Exception {
        // Re-sends the event every 50 ms until the result reports that it has ended; there is no
        // limit on the number of polls.
        while (true) {
            ServerProcessResult result = (ServerProcessResult) run(stage, event, parameters);
            if (result.isHasEnded())
                return result;
            Thread.sleep(50);
        }
    }

    @Test
    void entityServicesAndItemNotificationsGridsKeepTheRowsTheyAdd() throws Exception {
        // Entity 9421 is inserted by SQL, so the services grid has an entity to add rows to.
        sql("INSERT INTO CXA.T_TBENTIDADES (CD_ENTIDAD, NM_ENTIDAD) VALUES (9421, 'Serviços')");
        // Opening of a notification record for item 1 of account 9421; each record closes it with
        // its own text.
        String item = "{\"numberConta\":\"9421\",\"itemConta\":\"1\",\"notificacao\":";
        // Each row holds a stage, an event, two records to post, and then the filter pairs that
        // grid needs.
        Object[][] grids = { { "entidadescontacorrente", "servicos", "{}", "{}", "codeentidade", "9421" },
                { "notificacoesitemconta", "notificacoesItemContaAJAX", item + "\"Aviso\"}", item + "\"Lembrete\"}", "numberConta", 9421, "numberItemConta", 1 } };
        for (Object[] g : grids) {
            // The elements from index 4 on are the filter pairs.
            Object[] filter = java.util.Arrays.copyOfRange(g, 4, g.length);
            for (Object record : new Object[] { g[2], g[3] })
                assertTrue(grid(RESTAction.POST, (String) g[0], (String) g[1], concat(filter, "records", record)).getBoolean("success"), g[1] + " " + record);
            JSONArray listed = grid(null, (String) g[0], (String) g[1], filter).getJSONArray("records");
            assertEquals(2, listed.length(), listed.toString());
            // Ids come URL-encoded in the listing, so the first one is decoded before it is sent
            // back for deletion.
            String id = java.net.URLDecoder.decode(listed.getJSONObject(0).get("id").toString(), "UTF-8");
            assertTrue(grid(RESTAction.DELETE, (String) g[0], (String) g[1], concat(filter, "records", new JSONObject(Map.of("id", id)))).getBoolean("success"), id);
            // One row is left after the delete.
            assertEquals(1, grid(null, (String) g[0], (String) g[1], filter).getJSONArray("records").length(), (String) g[1]);
        }
    }

    @Test
    void anAccountNotificationAddedActiveInItsGridShowsInTheAccountInfo() throws Exception {
        // Record for account 9445, posted active ("S") and valid until 31-12-2099.
        String aviso = "{\"contascorrentes.numberConta\":\"9445\",\"notificacao\":\"Aviso ativo\",\"ativa\":\"S\",\"dataValidade\":\"31-12-2099\"}";
        assertTrue(grid(RESTAction.POST, "notificacoescontacorrente", "notificacoesContaCorrenteAJAX", "globalNumberConta", 9445, "records", aviso).getBoolean("success"));
        // The info stage is asked for notifications valid on that same date.
        String listed = json("infocontacorrente", "obterNotificacoesContaCorrenteAJAX", "globalNumberConta", 9445, "dataValidade", "31-12-2099").getJSONArray("records").toString();
        assertTrue(listed.contains("Aviso ativo"), listed);
    }

    /**
     * Returns a new array holding values followed by more; neither input is changed.
     */
    private static Object[] concat(Object[] values, Object... more) {
        Object[] all = java.util.Arrays.copyOf(values, values.length + more.length);
        System.arraycopy(more, 0, all, values.length, more.length);
        return all;
    }
}
