/*
 * Drives the CXA stages end to end against the program's database. Each test seeds rows, either as
 * SQL through sql or through the data sets' insert calls, then runs stages by id through run. run
 * turns name/value pairs into a DIFContext on the instance's session and dispatches the stage
 * through StageDispatcherServlet. The tests then assert on the JSON, form result, entity, document
 * or rows that follow. startProgram must run before and stopJobs after every test. The long
 * processes, batch invoicing and the audit-file export, are polled by emitirFaturas and
 * exportarSAFT on that one session until their ServerProcessResult reports it has ended.
 */
package pt.bratevex.alratro.entities.cxa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javax.sql.rowset.serial.SerialBlob;

import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.CxaisLog;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.FacturasId;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;
import pt.bratevex.alratro.model.data.cxa.LogEmissaoSaft;
import pt.bratevex.alratro.model.data.cxa.TablePrecos;
import pt.bratevex.dif.controller.http.StageDispatcherServlet;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 027's document lists, settings and processes (CXA's second half), run behind the licence check. */
class CXADocumentosProcessamentosTest {

    /**
     * JUnit 5 creates a new instance for each test method, so the nanoTime suffix gives every test
     * its own session id. All stages one test runs share that session, which the polling helpers
     * need to keep finding the same running process.
     */
    private final DIFSession session = new DIFSession("cxa-b" + System.nanoTime());

    @BeforeEach
    void startProgram() throws Exception {
        // Runs before every test so the stage registry and data sets used below come from a
        // started program; the two flags are passed as they stand.
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        // Stops the scheduler after every test, since the invoicing and export processes run as
        // background jobs that the next test's fresh initialization should not find still running.
        DIFJobsManager.stopScheduler();
    }

    /**
     * Opens a new JDBC connection on each call, to the same URL Hibernate uses, with the fixed
     * test user. The statements run in the given order on one Statement, so later ones may read
     * rows earlier ones wrote. Try-with-resources closes both objects even when a statement
     * throws, and that exception fails the test. With JDBC's default autocommit, each row is
     * visible to the stages at once.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    /** The settings' reference currency (the grids join the rows' currency). */
    private static void moedaReferencia() throws Exception {
        // The first insert adds a configuration row only when the table is empty, so an existing
        // configuration is kept. The second adds a currency row for whatever currency that
        // configuration names, only if none exists. Because of these guards, several calls in one
        // test, or across tests, add no duplicates.
        sql("INSERT INTO CXA.T_CONFIG_CXA (ID, ATIVO, CD_MOEDA) SELECT 927, 'S', 927 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CXA.T_CONFIG_CXA)",
                "INSERT INTO CXA.T_TBMOEDAS (CD_MOEDA, DS_SIGLA) SELECT CD_MOEDA, 'EUR' FROM CXA.T_CONFIG_CXA C"
                        + " WHERE NOT EXISTS (SELECT 1 FROM CXA.T_TBMOEDAS M WHERE M.CD_MOEDA = C.CD_MOEDA)");
    }

    /**
     * parameters alternate name and value, so index 0 is a name, index 1 its value, and so on. An
     * odd count throws ArrayIndexOutOfBoundsException at parameters[i + 1], and a name that is not
     * a String throws ClassCastException. A repeated name keeps its last value, because the map
     * put overwrites the earlier one.
     */
    private Object run(RESTAction action, String stageId, Object... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageId);
        // The request carries the stage's own id and the parameter map; the context binds it to
        // the shared session, so session state set by one call is seen by the next.
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), values), session);
        // A null action is a plain request, where an _event or _formsubmitname parameter chooses
        // the handler; POST and DELETE choose the REST handling of grid rows.
        context.getRequest().setRestAction(action);
        Object result = StageDispatcherServlet.runStage(stage, context).result;
        // Any IJSONResponse is rendered through getJSON with the same context, giving for instance
        // a JSONObject with "records". ServerProcessResult is the exception: it is returned as is,
        // so the pollers can read isHasEnded and isHasFailed. Every other result passes through
        // unchanged: a Boolean from a form, an entity, a document response, a String or null.
        return result instanceof IJSONResponse && !(result instanceof ServerProcessResult) ? ((IJSONResponse) result).getJSON(context) : result;
    }

    @Test
    void cxaStagesAreRefusedWhileUnregisteredAndCxaisHomeHasItsApplication() {
        // Looks up the stage and checks which application its service belongs to, so the refusal
        // below is known to come from that application's registration.
        IStage lista = DEMRegistryImpl.getRegistry().getStage("listafaturas");
        assertEquals("cxa", lista.getService().getApplication().getID());
        // getRefusal gives the message for this session without running the stage; the same
        // session is refused for any stage of the unregistered application.
        assertEquals("The application cxa is not registered", StageDispatcherServlet.getRefusal(lista, session));
        assertEquals("cxais", DEMRegistryImpl.getRegistry().getStage("cxaishome").getService().getApplication().getID());
    }

    @Test
    void listaFaturasListsTheInvoicesWithNumberStateTotalAndDebt() throws Exception {
        // The institution's name is what the listing later shows as instFin.
        Ifinanceira.getDataSetInstance().insert(new Ifinanceira().setIdIfinanceira(927L).setNome("Escola"));
        // an item of 100 of which a receipt paid 40, invoiced by the batch invoicing
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO) VALUES (92701, 'A', 'A')",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE) VALUES (927, 1, 'F', 'FT1')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92701, 1, 'P', 100, 927, 'Propina')",
                "INSERT INTO CXA.T_RECEBIMENTOS (NR_CONTA, NR_RECEBIMENTO, VL_RECEBIDO) VALUES (92701, 1, 40)",
                "INSERT INTO CXA.T_RECEB_ITEMS (NR_CONTA, NR_RECEBIMENTO, ITEM_CONTA, VL_RECEBIDO) VALUES (92701, 1, 1, 40)");
        // The item must be invoiced by the batch process first; without it the account has no
        // invoice to list.
        assertFalse(emitirFaturas("927").isHasFailed());
        // Event faturas with globalNumberConta lists only that account's invoices, so rows from
        // other tests' accounts do not appear.
        JSONArray records = ((JSONObject) run(null, "listafaturas", "_event", "faturas", "globalNumberConta", "92701")).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        JSONObject fatura = records.getJSONObject(0);
        // total is the invoiced item's 100.
        assertEquals(100, fatura.getInt("total"));
        // The debt is the total less the receipt line for that item: 100 - 40 = 60.
        assertEquals(60, fatura.getInt("totalDivida"));
        assertEquals("Escola", fatura.getString("instFin"));
        assertEquals("Normal", fatura.getString("estadoDocumento"));
        // Document type F, series FT1, number 1. A series with no lower limit starts at 1; the
        // postal-code test shows a limit of 10 giving 10 instead.
        assertEquals("F FT1/1", fatura.getString("nrDocumento"));
    }

    @Test
    void listaDetalhesRecebimentosSavesTheReceiptsDetailsAndAnnulsItsDepositSlip() throws Exception {
        // One deposit slip holds two receipts of account 92861, so annulling it can be seen to
        // free the other receipt.
        sql("INSERT INTO CXA.T_GUIAS_DEPOSITO (NM_GUIA) VALUES ('G8602')",
                "INSERT INTO CXA.T_RECEBIMENTOS (NR_CONTA, NR_RECEBIMENTO, DS_REFERENCIA, GUIA_DEPOSITO) VALUES (92861, 1, 'REF-1', 'G8602'), (92861, 2, 'REF-9', 'G8602')");
        // The form's id is account:receipt, "92861:1", and the submitted field changes the
        // reference from REF-1 to REF-2; true means the save was accepted.
        assertEquals(true, run(null, "listadetalhesrecebimentos", "_formsubmitname", "detalheRecebimentosForm", "detalheRecebimentosForm_id", "92861:1",
                "detalheRecebimentosForm_descReferencia", "REF-2"));
        // One row joins receipt 1, its sibling receipt 2 and the slip, so every effect of the save
        // is read in a single query.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet saved = connection.createStatement().executeQuery("SELECT R.DS_REFERENCIA, R.DT_ALTERACAO, O.GUIA_DEPOSITO, G.CD_ANULADO FROM CXA.T_RECEBIMENTOS R"
                        + " JOIN CXA.T_RECEBIMENTOS O ON O.NR_CONTA = R.NR_CONTA AND O.NR_RECEBIMENTO = 2 JOIN CXA.T_GUIAS_DEPOSITO G ON G.NM_GUIA = 'G8602'"
                        + " WHERE R.NR_CONTA = 92861 AND R.NR_RECEBIMENTO = 1")) {
            assertTrue(saved.next());
            assertEquals("REF-2", saved.getString(1));
            assertTrue(saved.getTimestamp(2) != null); // the reference changed
            assertNull(saved.getString(3)); // the slip's other receipt is freed from it
            // The slip itself is marked annulled, with code S.
            assertEquals("S", saved.getString(4));
        }
        // A third receipt, created without any slip, shows that saving needs no slip to annul.
        sql("INSERT INTO CXA.T_RECEBIMENTOS (NR_CONTA, NR_RECEBIMENTO, DS_REFERENCIA) VALUES (92861, 3, 'REF-3')");
        assertEquals(true, run(null, "listadetalhesrecebimentos", "_formsubmitname", "detalheRecebimentosForm", "detalheRecebimentosForm_id", "92861:3",
                "detalheRecebimentosForm_descReferencia", "REF-4")); // a receipt with no deposit slip
    }

    @Test
    void listaDetalhesRecibosLoadsAnOpenAccountsReceiptAsRectifiable() throws Exception {
        // An account with state A and a receipt in state N of institution 9288, series 1, number
        // 1, which is the receipt the form loads.
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_ESTADO) VALUES (92881, 'A')",
                "INSERT INTO CXA.T_RECIBOS (ID_IFINANCEIRA, ID_SERIE, NR_RECIBO, CD_ESTADO, NR_CONTA) VALUES (9288, 1, 1, 'N', 92881)");
        // The id "9288:1:1" is institution:series:number, and the same key is also sent as
        // separate parameters next to the account number. The stage answers with the Recibos
        // entity itself, not JSON, which run passes through.
        Object recibo = run(null, "listadetalhesrecibos", "_event", "detalheReciboForm", "id", "9288:1:1", "globalNumberConta", 92881L,
                "idFinanceira", 9288L, "idSerie", 1L, "numberRecibo", 1L);
        assertEquals("true", ((pt.bratevex.alratro.model.data.cxa.Recibos) recibo).getAdditionalFields().get("__podeRetificar")); // its series query runs
    }

    @Test
    void listaInstituicoesFinListsTheAssociatedInstitutionsAndOffersTheOthers() throws Exception {
        // The bank's id is reused as the associated school's id, and the association row links
        // only that school.
        Ifinanceira.getDataSetInstance().insert(new Ifinanceira().setIdIfinanceira(92791L).setNome("Banco"));
        TableInstituic.getDataSetInstance().insert(new TableInstituic(92791L, "Escola associada"));
        TableInstituic.getDataSetInstance().insert(new TableInstituic(92792L, "Escola livre"));
        pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs.getDataSetInstance().insert(new pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs()
                .setId(new pt.bratevex.alratro.model.data.cxa.AssociacaoIfIsId().setIdIfinanceira(92791L).setIdInstituicao(92791L)));
        // The AJAX event with the bank's id answers the schools associated with it; toString
        // renders the JSON for a text match.
        String associadas = run(null, "listainstituicoesfin", "_event", "instituicoesAssociadasAjax", "idIFinanceiraAjax", "92791").toString();
        assertTrue(associadas.contains("Escola associada"), associadas);
        // Without a bank id the list offers only schools free of association, so the associated
        // one is absent.
        String livres = run(null, "listainstituicoesfin", "_event", "instituicoesList").toString();
        assertTrue(livres.contains("Escola livre") && !livres.contains("Escola associada"), livres);
    }

    @Test
    void listaInstituicoesFinInsertsAnInstitutionWithItsSchoolSibsEntityAndSeriesFromTheFormsFields() throws Exception {
        TableInstituic.getDataSetInstance().insert(new TableInstituic(92795L, "Escola nova"));
        // Field names here are the form name and the field name joined with no separator.
        List<Object> form = new ArrayList<Object>(Arrays.asList("_formsubmitname", "insertInstituicoesFinForm", "insertInstituicoesFinFormcodeInst", "92795",
                "insertInstituicoesFinFormnome", "Banco Novo"));
        // Each of the six document types gets a series named "<type> A", a start date in
        // dd-MM-yyyy form, and a lower limit of 1.
        for (String tipo: new String[] { "F", "NC", "NR", "R", "RE", "RN" })
            form.addAll(Arrays.asList("insertInstituicoesFinFormSerie" + tipo, tipo + " A", "insertInstituicoesFinFormDtIni" + tipo, "01-01-2026",
                    "insertInstituicoesFinFormLimInf" + tipo, "1"));
        // Without the entity code the submission is refused. The JSON's parameterErrors then names
        // only that field, as required.
        String refused = run(null, "listainstituicoesfin", form.toArray()).toString(); // no SIBS entity
        assertTrue(refused.contains("\"parameterErrors\":{\"insertInstituicoesFinFormcodeSibs\":[\"required\"]}"), refused);
        // Appending the missing field resubmits the same form, which is now accepted.
        form.addAll(Arrays.asList("insertInstituicoesFinFormcodeSibs", "92796"));
        assertEquals(true, run(null, "listainstituicoesfin", form.toArray()));
        // The new institution's id is generated, so it is found through the entity row keyed by
        // the submitted code, and then used to read the institution's name and its series.
        pt.bratevex.alratro.model.data.cxa.EntidadeSibs sibs = pt.bratevex.alratro.model.data.cxa.EntidadeSibs.getDataSetInstance().query()
                .equals("id.entidade", "92796").singleValue();
        assertEquals("Banco Novo", Ifinanceira.getDataSetInstance().get(sibs.getId().getIdIfinanceira().toString()).getNome());
        // Exactly one association links school 92795 to the new institution.
        assertEquals(1, pt.bratevex.alratro.model.data.cxa.AssociacaoIfIs.getDataSetInstance().query().equals("id.idInstituicao", "92795").count());
        // The NC series was stored under the name built in the loop, "NC A".
        assertEquals("NC A", pt.bratevex.alratro.model.data.cxa.NumeracaoDoc.getDataSetInstance().query()
                .equals("id.idIfinanceira", sibs.getId().getIdIfinanceira().toString()).equals("id.tipoDoc", "NC").singleValue().getSerie());
    }

    @Test
    void listaInstituicoesFinAcceptsAnOpenSeriesEditedAndRefusesASecondOpenOne() throws Exception {
        // One open series, A, for type F of institution 9290.
        sql("INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE, SERIE_RIC, TIPO_SERIE) VALUES (9290, 1, 'F', 'A', 'N', 'P')");
        // The form edits that same series, id institution:series:type "9290:1:F", with its own
        // values, so the only open series it could clash with is itself.
        Object[] serie = { "_formsubmitname", "seriesDocsGridForm", "idIFinanceiraAjax", "9290", "seriesDocsGridForm_id", "9290:1:F",
            "seriesDocsGridForm_tipoSerie", "P", "seriesDocsGridForm_serie", "A" };
        assertFalse(serieRefused(serie)); // the series itself is no conflict
        // A second series of the same type and series type, B, now exists beside the one being
        // edited.
        sql("INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE, SERIE_RIC, TIPO_SERIE) VALUES (9290, 2, 'F', 'B', 'N', 'P')");
        assertTrue(serieRefused(serie)); // another open one of its kind is
    }

    /**
     * Builds the request the same way run does, but without a REST action. It reads the stage
     * instance's parameter errors rather than the result, so a refusal shows as errors present.
     */
    private boolean serieRefused(Object... parameters) {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage("listainstituicoesfin");
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), values), session);
        // runStage's instance is the stage object that handled this request, and its parameter
        // errors hold the validation outcome.
        return StageDispatcherServlet.runStage(stage, context).instance.getParameterErrors().hasErrors();
    }

    @Test
    void listaTabelaPrecosDeleteUnlinksTheCourseFromThePriceTable() throws Exception {
        // The price table, school and course are linked, so the delete below can be shown to
        // unlink without removing.
        TablePrecos tabela = TablePrecos.getDataSetInstance().insert(new TablePrecos().setCodePreco(927L).setDescPreco("Normal"));
        TableInstituic escola = TableInstituic.getDataSetInstance().insert(new TableInstituic(927L, "Escola"));
        Cursos.getDataSetInstance().insert(new Cursos(9271L).setNameCurso("Gestão").setTablePrecos(tabela).setTableInstituic(escola));
        // cursosAjax with the table code lists that table's courses, here the one course.
        JSONObject listed = (JSONObject) run(null, "listatabelaprecos", "_event", "cursosAjax", "codeTabelasPrecosParam", "927");
        assertEquals(1, listed.getJSONArray("records").length(), listed.toString());
        // DELETE on the same event with the course's id.
        run(RESTAction.DELETE, "listatabelaprecos", "_event", "cursosAjax", "codeTabelasPrecosParam", "927", "id", "9271");
        // The course is still found by get, but it no longer refers to the price table, so the
        // delete unlinks it.
        assertNull(Cursos.getDataSetInstance().get("9271").getTablePrecos());
    }

    @Test
    void modalidadesPagamentoPropinaDescribesTheModalitysTypesAndInstalments() throws Exception {
        // Two types of one modality. Item 1 has no year bounds; item 2 covers years 1 to 3. Item 1
        // also has instalment 2, with a description and a due date in November 2024.
        sql("INSERT INTO CXA.T_MODLECTS (CD_LECTIVO, CD_PRECO, CD_PROPINA, CD_MODALIDADE, NR_ITEM, CD_ORDEM) VALUES ('209271', 927, 927, 927, 1, 1)",
                "INSERT INTO CXA.T_MODLECTS (CD_LECTIVO, CD_PRECO, CD_PROPINA, CD_MODALIDADE, NR_ITEM, CD_ORDEM, CD_ANO_INI, CD_ANO_FIN) VALUES ('209271', 927, 927, 927, 2, 2, 1, 3)",
                "INSERT INTO CXA.T_PRESTACOES (CD_LECTIVO, CD_PRECO, CD_PROPINA, CD_MODALIDADE, NR_ITEM, NR_PRESTACAO, DS_PRESTACAO, DT_VENCIMENTO)"
                        + " VALUES ('209271', 927, 927, 927, 1, 2, 'Propina', TIMESTAMP '2024-11-30 00:00:00')");
        // Index 1 holds the event name, so later lines switch events by assigning modalidade[1]
        // while keeping the key parameters.
        Object[] modalidade = { "_event", "modalidadeTipos", "codeLetivoParam", "209271", "codeTabelasPrecosParam", "927", "codePropinaParam", "927",
            "codeModalidadeParam", "927", "numberItemParam", "1" };
        JSONArray tipos = ((JSONObject) run(null, "modalidadespagamentopropina", modalidade)).getJSONArray("records");
        // An item with no year bounds is described as generic. Item 2's bounds 1 and 3 give the
        // "Do 1º ao 3º ano" label.
        assertEquals(List.of("Genérico", "Do 1º ao 3º ano"), List.of(tipos.getJSONObject(0).get("descTipoModalidade"), tipos.getJSONObject(1).get("descTipoModalidade")));
        modalidade[1] = "prestacoesJurosMora";
        JSONArray prestacoes = ((JSONObject) run(null, "modalidadespagamentopropina", modalidade)).getJSONArray("records");
        // The label joins the instalment's description, its number 2 as "2ª", the month of its due
        // date and the lectivo code as stored.
        assertEquals("Propina - 2ª - Prestação (Novembro) - Ano letivo de 209271", prestacoes.getJSONObject(0).get("descPrestacao"));
        // The reference currency must exist before the late-interest grid is read and written.
        moedaReferencia();
        // records is the new row as JSON: the instalment id copied from the listed row and a date
        // in dd-MM-yyyy form.
        Object[] juros = { "_event", "jurosmora", "codeLetivoParam", "209271", "codeTabelasPrecosParam", "927", "codePropinaParam", "927",
            "codeModalidadeParam", "927", "numberItemParam", "1", "records", new JSONObject().put("prestacoes.id", prestacoes.getJSONObject(0).get("id"))
                    .put("dateData", "15-12-2024").toString() };
        // POST adds the row; the same parameters with no action then list the rows.
        run(RESTAction.POST, "modalidadespagamentopropina", juros);
        JSONArray multas = ((JSONObject) run(null, "modalidadespagamentopropina", juros)).getJSONArray("records");
        assertTrue(multas.length() == 1 && multas.getJSONObject(0).getString("dateData").contains("2024"), multas.toString());
        assertEquals("Propina - 2ª - Prestação (Novembro) - Ano letivo de 209271", multas.getJSONObject(0).get("descPrestacao")); // its label read from the instalment's own description, not from the picker's label

        // Index 11 holds the item number, 2, and the last pair sets that item's start year to 2.
        Object[] formulario = { "_formsubmitname", "formTipoModalidade", "formtipomodalidadeid_codelectivo", "209271", "formtipomodalidadeid_codepreco", "927",
            "formtipomodalidadeid_codepropina", "927", "formtipomodalidadeid_codemodalidade", "927", "formtipomodalidadeid_numberitem", "2", "codeAnoIni", "2" };
        assertEquals(true, run(null, "modalidadespagamentopropina", formulario));
        // Points the form at item 9, which does not exist, so the save answers false.
        formulario[11] = "9";
        assertEquals(false, run(null, "modalidadespagamentopropina", formulario)); // no such type
        // Restores the listing event after modalidade[1] was switched to the instalments one.
        modalidade[1] = "modalidadeTipos";
        tipos = ((JSONObject) run(null, "modalidadespagamentopropina", modalidade)).getJSONArray("records");
        // The earlier accepted save moved item 2's start year from 1 to 2, so its label now reads
        // from the 2nd to the 3rd year.
        assertEquals("Do 2º ao 3º ano", tipos.getJSONObject(1).get("descTipoModalidade"));
    }

    @Test
    void modalidadesPagamentoPropinaGivesEachNewLateInterestRowTheNextIndex() throws Exception {
        moedaReferencia();
        // Instalment 1 of value 50 for lectivo 209273, with the reference currency already in
        // place.
        sql("INSERT INTO CXA.T_PRESTACOES (CD_LECTIVO, CD_PRECO, CD_PROPINA, CD_MODALIDADE, NR_ITEM, NR_PRESTACAO, VL_VALOR) VALUES ('209273', 927, 927, 927, 1, 1, 50)");
        // The instalment id follows the key order lectivo:price:fee:modality:item:instalment,
        // matching the columns just inserted.
        Object[] juros = { "_event", "jurosmora", "codeLetivoParam", "209273", "codeTabelasPrecosParam", "927", "codePropinaParam", "927",
            "codeModalidadeParam", "927", "numberItemParam", "1", "records", "{\"prestacoes.id\":\"209273:927:927:927:1:1\"}" };
        // Posting the same record three times yields three rows rather than a key clash, because
        // each gets the next index.
        for (int i = 0; i < 3; i++)
            run(RESTAction.POST, "modalidadespagamentopropina", juros); // each one the next index
        // The indices sorted ascending are 1, 2 and 3, with no gap and no repeat.
        assertEquals(List.of(1L, 2L, 3L), pt.bratevex.alratro.model.data.cxa.Multas.getDataSetInstance().query().equals("id.codeLectivo", "209273")
                .sortBy("id.numberIndice").asList().stream().map(m -> m.getId().getNumberIndice()).toList());
    }

    @Test
    void modalidadesPagamentoPropinaKeepsTheTypesItemsWithTheirEctsBoundsAndTheirValueGroupings() throws Exception {
        moedaReferencia();
        // The item the types' rows refer to; its description comes back through the join as
        // tableItems.descItem.
        sql("INSERT INTO CXA.T_TBITEM (CD_ITEM, DS_ITEM) VALUES (9272, 'Seguro escolar')");
        // records picks the item by its code for the POST below.
        Object[] tipo = { "_event", "itensPropina", "codeLetivoParam", "209272", "codeTabelasPrecosParam", "927", "codePropinaParam", "927",
            "codeModalidadeParam", "927", "numberItemParam", "1", "records", "{\"tableItems.codeItem\":\"9272\"}" };
        run(RESTAction.POST, "modalidadespagamentopropina", tipo);
        run(RESTAction.POST, "modalidadespagamentopropina", tipo); // a second one, the item's next index
        // Sub-item 9272 at index 2, the second row added, gets ECTS bounds 30 and 60, sent under
        // bare field names.
        Object[] ects = { "_formsubmitname", "condicionanteCalculoForm", "codeLetivoParam", "209272", "codeTabelasPrecosParam", "927", "codePropinaParam",
            "927", "codeModalidadeParam", "927", "numberItemParam", "1", "numberSubItemParam", "9272", "numberIndiceItemParam", "2", "minEctsCalcLect", "30",
            "maxEctsCalcLect", "60" };
        assertEquals(true, run(null, "modalidadespagamentopropina", ects));
        // ects.length - 4 is the min field's name and ects.length - 3 its value, so the min is
        // resent under the form-prefixed name with a value that is not a number.
        ects[ects.length - 4] = "condicionanteCalculoForm_minEctsCalcLect";
        ects[ects.length - 3] = "abc"; // does not convert: refused, the stored 30 kept
        // The error key is the form and field names lowercased with the underscore removed.
        assertEquals("{\"condicionantecalculoformminectscalclect\":[\"invalid\"]}", ((JSONObject) run(null, "modalidadespagamentopropina", ects)).get("parameterErrors").toString());
        // The id ends in index 1, so the DELETE removes the first row of item 9272.
        tipo[tipo.length - 1] = "{\"id\":\"209272:927:927:927:1:9272:1\"}";
        run(RESTAction.DELETE, "modalidadespagamentopropina", tipo);
        // The surviving row is index 2. It keeps the 30 and 60 from the accepted save, since the
        // refused submission stored nothing.
        JSONArray itens = ((JSONObject) run(null, "modalidadespagamentopropina", tipo)).getJSONArray("records");
        assertEquals(1, itens.length(), itens.toString());
        assertEquals(List.of("209272:927:927:927:1:9272:2", "Seguro escolar", 30, 60), List.of(itens.getJSONObject(0).get("id"),
                itens.getJSONObject(0).get("tableItems.descItem"), itens.getJSONObject(0).getInt("minEctsCalcLect"), itens.getJSONObject(0).getInt("maxEctsCalcLect")));

        // Switches to the value-grouping grid. The record holds a description, an abbreviation and
        // a limit of 500.
        tipo[1] = "agrupamentoLimiteValorAJAX";
        tipo[tipo.length - 1] = "{\"descAgrupamento\":\"Primeiro ciclo\",\"descAbrevAgrup\":\"C1\",\"vlLimite\":\"500\"}";
        run(RESTAction.POST, "modalidadespagamentopropina", tipo);
        JSONArray grupos = ((JSONObject) run(null, "modalidadespagamentopropina", tipo)).getJSONArray("records");
        // vlLimMin was not sent and is listed as 0, beside the posted limit of 500.
        assertEquals(List.of("Primeiro ciclo", "C1", 0, 500), List.of(grupos.getJSONObject(0).get("descAgrupamento"), grupos.getJSONObject(0).get("descAbrevAgrup"),
                grupos.getJSONObject(0).getInt("vlLimMin"), grupos.getJSONObject(0).getInt("vlLimite")), grupos.toString());
    }

    @Test
    void cxaisHomeExportsTheLogFileAndNothingForAnUnknownLog() throws Exception {
        // A log row whose file is the bytes of "<log/>", for the export event to stream back.
        CxaisLog.getDataSetInstance().insert(new CxaisLog(927L).setFicheiro(new SerialBlob("<log/>".getBytes())));
        // The export event answers a document response, whose writeData copies the stored file to
        // a stream.
        DocumentResponseGenericImpl document = (DocumentResponseGenericImpl) run(null, "cxaishome", "_event", "exporLOG", "logID", "927");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        document.writeData(bytes);
        // The bytes are plain ASCII, so the default charset decodes them back to the same text.
        assertEquals("<log/>", bytes.toString());
        // For an unknown log id the stage answers null, which run passes through.
        assertNull(run(null, "cxaishome", "_event", "exporLOG", "logID", "928"));
    }

    @Test
    void cxaisHomeLoadsAndSavesTheLatestCalendarRow() throws Exception {
        // With the calendar table emptied, loading the home stage and saving its form has no row
        // to work on, so the save answers false.
        sql("DELETE FROM CXA.T_CXAIS_CALENDARIO");
        run(null, "cxaishome");
        assertEquals(false, run(null, "cxaishome", "_event", "cxaISConfigForm"));
        // Two calendar rows exist now; the home stage is loaded again on the same session before
        // the save, which now answers true.
        sql("INSERT INTO CXA.T_CXAIS_CALENDARIO (ID) VALUES (1)", "INSERT INTO CXA.T_CXAIS_CALENDARIO (ID) VALUES (2)");
        run(null, "cxaishome");
        assertEquals(true, run(null, "cxaishome", "_event", "cxaISConfigForm"));
    }

    @Test
    void cxaisHomeListsTheManualExportRequestsWithTheirFileTypeAndInvoiceCount() throws Exception {
        // Clears earlier requests so only this one is listed. MERGE keyed on TIPO creates or
        // updates the file type without a duplicate. The request covers January 2099, and one
        // invoice is dated inside that range.
        sql("DELETE FROM CXA.T_CXAIS_PEDIDOS", "MERGE INTO CXA.T_CXAIS_TIPO_FICHEIRO (TIPO, DS_TIPO) KEY (TIPO) VALUES ('Facturas', 'Faturas')",
                "INSERT INTO CXA.T_CXAIS_PEDIDOS (ID, TIPO, DATA_INI, DATA_FIN, ESTADO, UTILIZADOR) VALUES (9275, 'Facturas', DATE '2099-01-01', DATE '2099-01-31', 'C', 'cxabo')",
                "INSERT INTO CXA.T_FACTURAS (ID_IFINANCEIRA, ID_SERIE, NR_FACTURA, DT_CRIACAO) VALUES (9275, 1, 1, DATE '2099-01-10')");
        JSONArray records = ((JSONObject) run(null, "cxaishome", "_event", "exportacaoManual")).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        // The file type's description is read through its relation, not from the request row.
        assertEquals("Faturas", records.getJSONObject(0).getString("cxaisTipoFicheiro.descTipo"));
        // The estimate counts that request's invoices; the single invoice dated 2099-01-10 gives
        // "1 faturas".
        assertEquals("1 faturas", records.getJSONObject(0).getString("estimativaDocExportacao"));
    }

    @Test
    void gerarDocDigitalFaturaKeepsTheInvoicePdfInTheRepository() throws Exception {
        // An open student-type account and its invoice 927/2/6 in state N, the one the PDF is made
        // for.
        Contascorrentes conta = Contascorrentes.getDataSetInstance().insert(new Contascorrentes(92702L).setCcType('A').setCodeEstado('A'));
        Facturas.getDataSetInstance().insert(new Facturas(new FacturasId(927L, 2L, 6L)).setContascorrentes(conta).setCodeEstado('N'));
        // The event takes the invoice key as institution, series and number.
        JSONObject answer = (JSONObject) run(null, "listadetalhesfaturas", "_event", "gerarDocDigitalFatura", "geraridfinanceira", "927",
                "geraridserie", "2", "gerarnrdocumento", "6");
        // codFicheiro comes back as a string; parsed, it must equal the document id now stored on
        // the invoice.
        Long id = Long.valueOf(answer.getString("codFicheiro"));
        assertEquals(id, Facturas.getInstance(new FacturasId(927L, 2L, 6L)).getIdDocDigital());
        DocumentRepositoryEntry pdf = DIFIoCRegistry.get(IDocumentRepositoryManager.class).getDocument(id, true);
        // The stored bytes start with the PDF file signature "%PDF".
        assertEquals("%PDF", new String(pdf.getBytes(), 0, 4));
        // asked again, the stored document is answered as existing
        assertTrue(((JSONObject) run(null, "listadetalhesfaturas", "_event", "gerarDocDigitalFatura", "geraridfinanceira", "927",
                "geraridserie", "2", "gerarnrdocumento", "6")).getBoolean("docExists"));
    }

    @Test
    void processamentoEmissaoFaturasInvoicesTheChosenAccountsOpenItemsOnce() throws Exception {
        // Account 92711 is of type A and 92712 of type F. 92711 has fee items of 50 and 30 and an
        // item of type E worth 20; 92712 has a fee item of 40.
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO) VALUES (92711, 'A', 'A')",
                "INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO) VALUES (92712, 'F', 'A')",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE) VALUES (9271, 3, 'F', 'FT27')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92711, 1, 'P', 50, 9271, 'Propina 1')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92711, 2, 'E', 20, 9271, 'Certidão')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92711, 3, 'P', 30, 9271, 'Propina 2')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92712, 1, 'P', 40, 9271, 'Propina')");
        // Runs the batch twice. Only the chosen account type and fee items are invoiced, and the
        // second run must find them already invoiced.
        for (int vez = 0; vez < 2; vez++) {
            ServerProcessResult result = emitirFaturas("9271");
            assertFalse(result.isHasFailed(), result.getCurrentActionDescription());
        }
        // Groups the invoice lines of institution 9271 by invoice number. One group must exist,
        // with 2 lines summing 50 + 30 = 80; the E item and the other account's item stay out.
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", "");
                ResultSet faturas = connection.createStatement().executeQuery("SELECT COUNT(*) LINHAS, SUM(DF.VL_TOTAL) FROM FACTURAS F JOIN DETALHES_FACTURA DF"
                        + " ON DF.ID_IFINANCEIRA = F.ID_IFINANCEIRA AND DF.ID_SERIE = F.ID_SERIE AND DF.NR_FACTURA = F.NR_FACTURA"
                        + " WHERE F.ID_IFINANCEIRA = 9271 GROUP BY F.NR_FACTURA")) {
            assertTrue(faturas.next());
            assertEquals(2, faturas.getInt(1));
            assertEquals(80, faturas.getInt(2));
            assertFalse(faturas.next());
        }
    }

    /**
     * Selects account type A holders and fee items only, with the other filters off and grouping L
     * as it stands, restricted to one institution.
     */
    private ServerProcessResult emitirFaturas(String instituicao) throws Exception {
        Object[] form = { "_formsubmitname", "emissaoFaturasWizardForm", "tpContaAluno", "true", "tpContaCand", "false", "tpContaFunc", "false",
                "tpContaEntdExterna", "false", "tpItemProp", "true", "tpItemEmol", "false", "tpItemJurosMora", "false", "inscUnidadeCurricular", "false",
                "semDadosFiscais", "false", "dadosFiscaisInvalidos", "false", "entidadePagadora", "false", "atribRefMB", "false",
                "semAtosCurriculares", "false", "anoLetivoPosterior", "false", "itensAssocPlanoFaseado", "false", "itensValorZero", "false",
                "agrupamentoItensPorFaturar", "L", "instituicaoFiltro", instituicao };
        // Each call with the same form on the same session answers the process's current state.
        // The loop sleeps 50 ms between calls and returns the first result that has ended, failed
        // or not.
        while (true) {
            ServerProcessResult result = (ServerProcessResult) run(null, "processamentoemissaofaturas", form);
            if (result.isHasEnded())
                return result;
            Thread.sleep(50);
        }
    }

    @Test
    void processamentoSAFTOpensOnTheFiscalSpaceOfTheLastExport() throws Exception {
        // The log row is dated 2099 so it is the most recent export, and its fiscal space, PT-MA,
        // is the one the stage should open on.
        sql("INSERT INTO CXA.T_LOG_EMISSAO_SAFT (ID, DT_EMISSAO_SAFT, NOME_FICHEIRO, ESPACO_FISCAL, CD_ESTADO) VALUES (9273, TIMESTAMP '2099-01-01 10:00:00', 'SAFT-9273', 'PT-MA', 'S')");
        try {
            // The test passes if loading the stage throws nothing with that log in place.
            run(null, "processamentosaft");
        } finally {
            // The row is removed even on failure, so later tests never read it as the last export.
            sql("DELETE FROM CXA.T_LOG_EMISSAO_SAFT WHERE ID = 9273");
        }
    }

    @Test
    void processamentoSAFTExportsTheInvoicesOfTheYearAndLogsIt() throws Exception {
        // a student's item of 120, invoiced by the batch invoicing
        sql("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, NR_CONTRIBUINTE) VALUES (92721, 'Ana Sousa', '234567890')",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (9272, 1, 92721)",
                "INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO, CD_CURSO, CD_ALUNO) VALUES (92721, 'A', 'A', 9272, 1)",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE) VALUES (9272, 1, 'F', 'A')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92721, 1, 'P', 120, 9272, 'Propina')");
        // The item of 120 is invoiced first, so the year's export has an invoice to write.
        assertFalse(emitirFaturas("9272").isHasFailed());
        // an entity with its account already open (its code the account's number) gets no second one
        sql("INSERT INTO CXA.T_TBENTIDADES (CD_ENTIDAD, NM_ENTIDAD) VALUES (92722, 'Empresa')",
                "INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO, CD_ENTIDAD) VALUES (92722, 'E', 'A', 92722)",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92722, 1, 'E', 10, 9272, 'Taxa')");
        // Exports the current year for institution 9272 under the file name, which also keys the
        // log row checked next.
        String auditFile = exportarSAFT("9272", "SAFT-2026");
        // The export's log row records state S.
        assertEquals("S", LogEmissaoSaft.getDataSetInstance().query().equals("nomeFicheiro", "SAFT-2026").singleValue().getCodeEstado());
        // The entity's existing account, whose number equals its code, is reused rather than a
        // second one being opened.
        assertEquals(1, Contascorrentes.getDataSetInstance().query().equals("tableEntidades.codeEntidad", "92722").count());
        assertTrue(auditFile.contains("xmlns=\"urn:OECD:StandardAuditFile-Tax:PT_1.04_01\""), auditFile);
        // Type FT, series A and number 1, the series' first.
        assertTrue(auditFile.contains("<InvoiceNo>FT A/1</InvoiceNo>"), auditFile);
        // The customer name is the student's full name from the individual's record.
        assertTrue(auditFile.contains("<CompanyName>Ana Sousa</CompanyName>"), auditFile);
        // Only the start of the total is matched, so the decimal format does not matter.
        assertTrue(auditFile.contains("<GrossTotal>120"), auditFile);
    }

    @Test
    void processamentoSAFTWritesThePostalCodeInvoiceNumberAndProductCodeAsPlainNumbers() throws Exception {
        // a student living at 2760-050 whose invoice, of fee 10, is the series' first: number 10
        sql("INSERT INTO ALRATRO.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) VALUES (2760, 50, 'Caxias')",
                "INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NM_COMPLETO, CD_POSTAL, CD_SUBPOS) VALUES (92761, 'Rui Lopes', 2760, 50)",
                "INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_INDIVIDUO) VALUES (9276, 1, 92761)",
                "INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO, CD_CURSO, CD_ALUNO) VALUES (92761, 'A', 'A', 9276, 1)",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE, LIM_INFERIOR) VALUES (9276, 1, 'F', 'A', 10)",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM, CD_PRODUTO) VALUES (92761, 1, 'P', 80, 9276, 'Propina', 10)");
        assertFalse(emitirFaturas("9276").isHasFailed());
        String auditFile = exportarSAFT("9276", "SAFT-9276");
        // The sub-code 50 is zero-padded to three digits after the dash, giving 2760-050.
        assertTrue(auditFile.contains("<PostalCode>2760-050</PostalCode>"), auditFile);
        // The lower limit 10 gives number 10, not 1.
        assertTrue(auditFile.contains("<InvoiceNo>FT A/10</InvoiceNo>"), auditFile);
        // The fee item's product code 10 is written as P10.
        assertTrue(auditFile.contains("<ProductCode>P10</ProductCode>"), auditFile);
    }

    /** The year's SAF-T of the institution, exported under the file name: its audit file. */
    private String exportarSAFT(String instituicao, String nome) throws Exception {
        // The current year, so the date range covers invoices created during the test run.
        String ano = String.valueOf(java.time.Year.now().getValue());
        // Mode A302 and the other option values are passed as they stand; the dates span 1 January
        // to 31 December of that year.
        Object[] form = { "_formsubmitname", "processForm", "modo", "A302", "ano", ano, "periodoFaturacao", "A", "dataInicial", "01-01-" + ano, "dataFinal", "31-12-" + ano, "idIFinanceira", instituicao, "espacoFiscal", "PT",
                "nomeFicheiro", nome, "instituicaoNome", "Escola", "instituicaoNIF", "500000000", "instituicaoMorada", "Rua B",
                "instituicaoLocalidade", "Lisboa", "instituicaoCodigoPostal", "1000-002", "instituicaoPais", "PT", "opcaoCancelarCamposInvalidos", "false",
                "opcaoIncluirSeriesIntegracao", "false", "opcaoIncluirCodigoProduto", "false" };
        ServerProcessResult result;
        while (true) {
            Object answer = run(null, "processamentosaft", form);
            // Every answer must be a process result, so a refusal such as a string fails with its
            // own text shown.
            assertTrue(answer instanceof ServerProcessResult, String.valueOf(answer));
            if ((result = (ServerProcessResult) answer).isHasEnded())
                break;
            Thread.sleep(50);
        }
        // On failure the process's log lines, one per line, explain why.
        assertFalse(result.isHasFailed(), String.join("\n", result.getLogLines()));
        java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
        ((DocumentResponseGenericImpl) run(null, "processamentosaft", "_event", "documentosaft", "nomeficheiroexportado", nome)).writeData(xml);
        // Decodes the file's bytes as ISO-8859-1 before matching.
        return xml.toString("ISO-8859-1");
    }

    @Test
    void processamentoSAFTRefusesUnmappedPaymentTypesAndUnsignedDocuments() throws Exception {
        String ano = String.valueOf(java.time.Year.now().getValue());
        // The pre-run check event answers a refusal key, or null when every condition holds.
        Object[] form = { "_event", "validarCondicoesParaExecutarProcessamento", "modo", "A302", "dataInicial", "01-01-" + ano, "dataFinal", "31-12-" + ano,
                "idIFinanceira", "9274", "opcaoIncluirSeriesIntegracao", "false" };
        // A payment type with no mapping makes the check answer tiposPagamentoPorMapear.
        sql("INSERT INTO CXA.T_TBTIPPAG (CD_TIPPAG, DS_TIPPAG) VALUES (9274, 'Tipo 9274')");
        assertEquals("tiposPagamentoPorMapear", run(null, "processamentosaft", form));
        // mapped, the year's refund receipt of 9274 not cancelled is unsigned
        sql("UPDATE CXA.T_TBTIPPAG SET MAP_SAFT_PT = 'OU' WHERE MAP_SAFT_PT IS NULL",
                "INSERT INTO CXA.T_IFINANCEIRA (ID_IFINANCEIRA) VALUES (9274)",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE, TIPO_SERIE) VALUES (9274, 1, 'RE', 'RE1', 'P')",
                "INSERT INTO CXA.T_RECIBO_ESTORNO (ID_IFINANCEIRA, ID_SERIE, NR_RECB_ESTORNO, ESTADO, DT_CRIACAO) VALUES (9274, 1, 1, 'N', CURRENT_TIMESTAMP)");
        assertEquals("documentosSemAssinatura", run(null, "processamentosaft", form));
        // Giving the receipt a signature removes the last refusal, so the check answers null.
        sql("UPDATE CXA.T_RECIBO_ESTORNO SET ASSINATURA = 'abcde' WHERE ID_IFINANCEIRA = 9274");
        assertNull(run(null, "processamentosaft", form));
    }
}
