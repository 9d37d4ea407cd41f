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

    private final DIFSession session = new DIFSession("cxa-b" + System.nanoTime());

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    private static void sql(String... statements) throws Exception {
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            for (String statement : statements)
                sql.execute(statement);
        }
    }

    private Object run(RESTAction action, String stageId, Object... parameters) throws Exception {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < parameters.length; i += 2)
            values.put((String) parameters[i], parameters[i + 1]);
        IStage stage = DEMRegistryImpl.getRegistry().getStage(stageId);
        DIFContext context = new DIFContext(new DIFRequest(stage.getID(), values), session);
        context.getRequest().setRestAction(action);
        Object result = StageDispatcherServlet.runStage(stage, context).result;
        return result instanceof IJSONResponse && !(result instanceof ServerProcessResult) ? ((IJSONResponse) result).getJSON(context) : result;
    }

    @Test
    void cxaStagesAreRefusedWhileUnregisteredAndCxaisHomeHasItsApplication() {
        IStage lista = DEMRegistryImpl.getRegistry().getStage("listafaturas");
        assertEquals("cxa", lista.getService().getApplication().getID());
        assertEquals("The application cxa is not registered", StageDispatcherServlet.getRefusal(lista, session));
        assertEquals("cxais", DEMRegistryImpl.getRegistry().getStage("cxaishome").getService().getApplication().getID());
    }

    @Test
    void listaFaturasListsTheInvoicesWithNumberStateTotalAndDebt() throws Exception {
        Contascorrentes conta = Contascorrentes.getDataSetInstance().insert(new Contascorrentes(92701L).setCcType('A').setCodeEstado('A'));
        Ifinanceira escola = Ifinanceira.getDataSetInstance().insert(new Ifinanceira().setIdIfinanceira(927L).setNome("Escola"));
        Facturas.getDataSetInstance().insert(new Facturas(new FacturasId(927L, 1L, 5L)).setContascorrentes(conta).setIfinanceira(escola).setCodeEstado('A'));
        sql("INSERT INTO VWDETALHES_FACT_TOT (ID_IFINANCEIRA, ID_SERIE, NR_FACTURA, NR_CONTA, ITEM_CONTA, TOTAL_REF, RECEBIDO_FACT_REF) VALUES (927, 1, 5, 92701, '1', 100, '40')",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE) VALUES (927, 1, 'F', 'FT1')");
        JSONArray records = ((JSONObject) run(null, "listafaturas", "_event", "faturas", "globalNumberConta", "92701")).getJSONArray("records");
        assertEquals(1, records.length(), records.toString());
        JSONObject fatura = records.getJSONObject(0);
        assertEquals(100, fatura.getInt("total"));
        assertEquals(60, fatura.getInt("totalDivida"));
        assertEquals("Escola", fatura.getString("instFin"));
        assertEquals("Anulado", fatura.getString("estadoDocumento"));
        assertEquals("F FT1/5", fatura.getString("nrDocumento"));
    }

    @Test
    void listaTabelaPrecosDeleteUnlinksTheCourseFromThePriceTable() throws Exception {
        TablePrecos tabela = TablePrecos.getDataSetInstance().insert(new TablePrecos().setCodePreco(927L).setDescPreco("Normal"));
        TableInstituic escola = TableInstituic.getDataSetInstance().insert(new TableInstituic(927L, "Escola"));
        Cursos.getDataSetInstance().insert(new Cursos(9271L).setNameCurso("Gestão").setTablePrecos(tabela).setTableInstituic(escola));
        JSONObject listed = (JSONObject) run(null, "listatabelaprecos", "_event", "cursosAjax", "codeTabelasPrecosParam", "927");
        assertEquals(1, listed.getJSONArray("records").length(), listed.toString());
        run(RESTAction.DELETE, "listatabelaprecos", "_event", "cursosAjax", "codeTabelasPrecosParam", "927", "id", "9271");
        assertNull(Cursos.getDataSetInstance().get("9271").getTablePrecos());
    }

    @Test
    void cxaisHomeExportsTheLogFileAndNothingForAnUnknownLog() throws Exception {
        CxaisLog.getDataSetInstance().insert(new CxaisLog(927L).setFicheiro(new SerialBlob("<log/>".getBytes())));
        DocumentResponseGenericImpl document = (DocumentResponseGenericImpl) run(null, "cxaishome", "_event", "exporLOG", "logID", "927");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        document.writeData(bytes);
        assertEquals("<log/>", bytes.toString());
        assertNull(run(null, "cxaishome", "_event", "exporLOG", "logID", "928"));
    }

    @Test
    void gerarDocDigitalFaturaKeepsTheInvoicePdfInTheRepository() throws Exception {
        Contascorrentes conta = Contascorrentes.getDataSetInstance().insert(new Contascorrentes(92702L).setCcType('A').setCodeEstado('A'));
        Facturas.getDataSetInstance().insert(new Facturas(new FacturasId(927L, 2L, 6L)).setContascorrentes(conta).setCodeEstado('N'));
        JSONObject answer = (JSONObject) run(null, "listadetalhesfaturas", "_event", "gerarDocDigitalFatura", "geraridfinanceira", "927",
                "geraridserie", "2", "gerarnrdocumento", "6");
        Long id = Long.valueOf(answer.getString("codFicheiro"));
        assertEquals(id, Facturas.getInstance(new FacturasId(927L, 2L, 6L)).getIdDocDigital());
        DocumentRepositoryEntry pdf = DIFIoCRegistry.get(IDocumentRepositoryManager.class).getDocument(id, true);
        assertEquals("%PDF", new String(pdf.getBytes(), 0, 4));
        // asked again, the stored document is answered as existing
        assertTrue(((JSONObject) run(null, "listadetalhesfaturas", "_event", "gerarDocDigitalFatura", "geraridfinanceira", "927",
                "geraridserie", "2", "gerarnrdocumento", "6")).getBoolean("docExists"));
    }

    @Test
    void processamentoEmissaoFaturasInvoicesTheChosenAccountsOpenItemsOnce() throws Exception {
        sql("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO) VALUES (92711, 'A', 'A')",
                "INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_ESTADO) VALUES (92712, 'F', 'A')",
                "INSERT INTO CXA.T_NUMERACAO_DOC (ID_IFINANCEIRA, ID_SERIE, TIPO_DOC, SERIE) VALUES (9271, 3, 'F', 'FT27')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92711, 1, 'P', 50, 9271, 'Propina 1')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92711, 2, 'E', 20, 9271, 'Certidão')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92711, 3, 'P', 30, 9271, 'Propina 2')",
                "INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, CD_TIPO_ITEM, VL_TOTAL, ID_IFINANCEIRA, DS_ITEM) VALUES (92712, 1, 'P', 40, 9271, 'Propina')");
        for (int vez = 0; vez < 2; vez++) {
            ServerProcessResult result = emitirFaturas();
            assertFalse(result.isHasFailed(), result.getCurrentActionDescription());
        }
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

    private ServerProcessResult emitirFaturas() throws Exception {
        Object[] form = { "_formsubmitname", "emissaoFaturasWizardForm", "tpContaAluno", "true", "tpContaCand", "false", "tpContaFunc", "false",
                "tpContaEntdExterna", "false", "tpItemProp", "true", "tpItemEmol", "false", "tpItemJurosMora", "false", "inscUnidadeCurricular", "false",
                "semDadosFiscais", "false", "dadosFiscaisInvalidos", "false", "entidadePagadora", "false", "atribRefMB", "false",
                "semAtosCurriculares", "false", "anoLetivoPosterior", "false", "itensAssocPlanoFaseado", "false", "itensValorZero", "false",
                "agrupamentoItensPorFaturar", "L", "instituicaoFiltro", "9271" };
        while (true) {
            ServerProcessResult result = (ServerProcessResult) run(null, "processamentoemissaofaturas", form);
            if (result.isHasEnded())
                return result;
            Thread.sleep(50);
        }
    }

    @Test
    void processamentoSAFTOpensOnTheFiscalSpaceOfTheLastExport() throws Exception {
        sql("INSERT INTO CXA.T_LOG_EMISSAO_SAFT (ID, DT_EMISSAO_SAFT, NOME_FICHEIRO, ESPACO_FISCAL, CD_ESTADO) VALUES (9273, TIMESTAMP '2099-01-01 10:00:00', 'SAFT-9273', 'PT-MA', 'S')");
        try {
            run(null, "processamentosaft");
        } finally {
            sql("DELETE FROM CXA.T_LOG_EMISSAO_SAFT WHERE ID = 9273");
        }
    }

    @Test
    void processamentoSAFTExportsTheInvoicesOfTheYearAndLogsIt() throws Exception {
        sql("INSERT INTO VWSAFT_ALUNOS (ID_IFINANCEIRA, CUSTOMERID, ACCOUNTID, CUSTOMERTAXID, COMPANYNAME, ADDRESSDETAIL, CITY, POSTALCODE, COUNTRY, TIPO_SERIE)"
                + " VALUES (9272, 'A1', 'Desconhecido', '234567890', 'Ana Sousa', 'Rua A', 'Lisboa', '1000-001', 'PT', 'P')",
                "INSERT INTO VWSAFT_SALES_INVOICES (ID_IFINANCEIRA, ID_SERIE, NR_DOCUMENTO, INVOICENO, ATCUD, INVOICESTATUS, INVOICESTATUSDATE, INVOICESTATUSSOURCEID,"
                        + " INVOICESTATUSSOURCEBILLING, HASH, HASHCONTROL, PERIOD, INVOICEDATE, INVOICETYPE, SOURCEID, SYSTEMENTRYDATE, CUSTOMERID,"
                        + " CASHVATSCHEMEINDICATOR, THIRDPARTIESBILLINGINDICATOR, DT_CRIACAO, TIPO_SERIE) VALUES (9272, 1, 7, 'FT A/7', 'ABCD-7', 'N',"
                        + " '2026-03-01T10:00:00', 'cxabo', 'P', 'hash', '1', '3', '2026-03-01', 'FT', 'cxabo', '2026-03-01T10:00:00', 'A1', '0', '0',"
                        + " TIMESTAMP '2026-03-01 10:00:00', 'P')",
                "INSERT INTO VWSAFT_SALES_INVOICES_DET (ID_IFINANCEIRA, ID_SERIE, NR_DOCUMENTO, INVOICETYPE, LINENUMBER, PRODUCTCODE, PRODUCTDESCRIPTION, QUANTITY,"
                        + " UNITPRICE, DESCRIPTION, CREDITAMOUNT, TAXPERCENTAGE, TAXCODE, TAXPAYABLE, NETTOTAL, GROSSTOTAL) VALUES (9272, 1, 7, 'FT', '1', 'P1',"
                        + " 'Propina', '1', 120, 'Propina março', 120, '0', 'ISE', 0, 120, 120)");
        Object[] form = { "_formsubmitname", "processForm", "modo", "A302", "ano", "2026", "periodoFaturacao", "A", "dataInicial", "01-01-2026", "dataFinal", "31-12-2026", "idIFinanceira", "9272", "espacoFiscal", "PT",
                "nomeFicheiro", "SAFT-2026", "instituicaoNome", "Escola", "instituicaoNIF", "500000000", "instituicaoMorada", "Rua B",
                "instituicaoLocalidade", "Lisboa", "instituicaoCodigoPostal", "1000-002", "instituicaoPais", "PT", "opcaoCancelarCamposInvalidos", "false",
                "opcaoIncluirSeriesIntegracao", "false", "opcaoIncluirCodigoProduto", "false" };
        ServerProcessResult result;
        while (true) {
            Object answer = run(null, "processamentosaft", form);
            assertTrue(answer instanceof ServerProcessResult, String.valueOf(answer));
            if ((result = (ServerProcessResult) answer).isHasEnded())
                break;
            Thread.sleep(50);
        }
        assertFalse(result.isHasFailed(), String.join("\n", result.getLogLines()));
        assertEquals("S", LogEmissaoSaft.getDataSetInstance().query().equals("nomeFicheiro", "SAFT-2026").singleValue().getCodeEstado());
        java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
        ((DocumentResponseGenericImpl) run(null, "processamentosaft", "_event", "documentosaft", "nomeficheiroexportado", "SAFT-2026")).writeData(xml);
        String auditFile = xml.toString("ISO-8859-1");
        assertTrue(auditFile.contains("xmlns=\"urn:OECD:StandardAuditFile-Tax:PT_1.04_01\""), auditFile);
        assertTrue(auditFile.contains("<InvoiceNo>FT A/7</InvoiceNo>"), auditFile);
        assertTrue(auditFile.contains("<GrossTotal>120"), auditFile);
    }
}
