/*
 * Each test starts the framework, picks the registered ESPAPGERFIPIFCRProcessJob, switches the
 * shared GERFIP configuration singleton on, and calls execute() directly. The first two tests then
 * write rows over plain JDBC to the database at HibernateUtil's URL and read back the resulting
 * process state. Each finally block puts the singleton back, because later tests see the same
 * instance. The first two tests also leave their rows in the database, so each uses its own
 * account and process numbers.
 */
package pt.bratevex.alratro.entities.cxais.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.data.cxa.HistProcessosInt;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesConfiguration;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;

/** 009's GERFIP IFCR job, added at the program's start: a payment whose invoice was never sent fails with its history. */
class ESPAPGERFIPIFCRProcessJobTest {

    @Test
    void paymentWithoutItsInvoiceProcessIsMarkedFailed() throws Exception {
        DIFInitializer.initialize(true, true);
        // findFirst().get() throws NoSuchElementException if initialization registered no such
        // job, which fails the test before any data is written.
        RecurrentJob job = DIFJobsManager.getJobs().stream().filter(ESPAPGERFIPIFCRProcessJob.class::isInstance).findFirst().get();
        PelrevanGerfipFinancialServicesConfiguration.getInstance().setActive(true);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            // MERGE with KEY (ID) creates configuration row 2 or leaves the existing one, so both
            // tests that need it can run against the same database without a duplicate key.
            sql.execute("MERGE INTO CXA.T_CONFIG_PROC_INT (ID) KEY (ID) VALUES (2)");
            sql.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, NR_EXTERNO) VALUES (88, 8802, 500123)");
            sql.execute("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO, CC_TYPE, CD_ESTADO) VALUES (8802, 88, 8802, 'A', 'A')");
            // Process 8802 is pending ('PE') for document 8802 of institution 1, series 1, yet no
            // T_FACTURAS row with that number is inserted.
            sql.execute("INSERT INTO CXA.T_PROCESSOS_INT (ID, ID_CONFIG_PROC_INT, NR_CONTA, ESTADO, TIPO_DOC, AMBITO, ID_IFINANCEIRA, ID_SERIE, NR_DOCUMENTO)"
                    + " VALUES (8802, 2, 8802, 'PE', 'F', 'P', 1, 1, 8802)");

            // The message argument is only shown on failure, with the job's logged error
            // explaining why execute() returned false.
            assertTrue(job.execute(), job.getCurrentExecutionLog().getErrorMessage());

            ResultSet process = sql.executeQuery("SELECT ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID = 8802");
            assertTrue(process.next());
            assertEquals("F", process.getString(1), job.getCurrentExecutionLog().getFeedback());
            // The history row must have estado "F" and point at process 8802. Long.valueOf is
            // needed because a bare 8802 would box to Integer, and Integer.equals(Long) is always
            // false.
            assertTrue(HistProcessosInt.getDataSetInstance().query().equals("estado", "F").asList().stream()
                    .anyMatch(h -> Long.valueOf(8802).equals(h.getProcessosInt().getId())));
        } finally {
            PelrevanGerfipFinancialServicesConfiguration.getInstance().setActive(false);
        }
    }

    /** An invoice with no lines has nothing to send: it is cancelled, whatever the lines of other invoices (whose classification no table holds). */
    @Test
    void invoiceWithoutLinesIsCancelled() throws Exception {
        DIFInitializer.initialize(true, true);
        RecurrentJob job = DIFJobsManager.getJobs().stream().filter(ESPAPGERFIPIFCRProcessJob.class::isInstance).findFirst().get();
        PelrevanGerfipFinancialServicesConfiguration.getInstance().setActive(true);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            sql.execute("MERGE INTO CXA.T_CONFIG_PROC_INT (ID) KEY (ID) VALUES (2)");
            sql.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, NR_EXTERNO) VALUES (88, 8803, 500124)");
            sql.execute("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO, CC_TYPE, CD_ESTADO) VALUES (8803, 88, 8803, 'A', 'A')");
            // Two invoices share account 8803: 8803 is the one the process sends, and 8804 is
            // there only to own a line.
            sql.execute("INSERT INTO CXA.T_FACTURAS (ID_IFINANCEIRA, ID_SERIE, NR_FACTURA, NR_CONTA, DT_CRIACAO) VALUES (1, 1, 8803, 8803, CURRENT_TIMESTAMP), (1, 1, 8804, 8803, CURRENT_TIMESTAMP)");
            sql.execute("INSERT INTO CXA.T_ITEMSCC (NR_CONTA, ITEM_CONTA, VL_TOTAL) VALUES (8803, 1, 10)");
            // The single detail line belongs to invoice 8804, so invoice 8803 has none, even
            // though both use account item 1.
            sql.execute("INSERT INTO CXA.T_DETALHES_FACTURA (IDIFINANCEIRA, IDSERIE, NR_FACTURA, NR_ITEM, NR_CONTA, ITEM_CONTA, VL_TOTAL) VALUES (1, 1, 8804, 1, 8803, 1, 10)");
            sql.execute("INSERT INTO CXA.T_PROCESSOS_INT (ID, ID_CONFIG_PROC_INT, NR_CONTA, ESTADO, TIPO_DOC, AMBITO, ID_IFINANCEIRA, ID_SERIE, NR_DOCUMENTO)"
                    + " VALUES (8803, 2, 8803, 'PE', 'F', 'C', 1, 1, 8803)");

            assertTrue(job.execute(), job.getCurrentExecutionLog().getErrorMessage());

            ResultSet process = sql.executeQuery("SELECT ESTADO FROM CXA.T_PROCESSOS_INT WHERE ID = 8803");
            assertTrue(process.next());
            // "C" is the expected state for process 8803, since its document has no detail lines.
            assertEquals("C", process.getString(1), job.getCurrentExecutionLog().getFeedback());
        } finally {
            PelrevanGerfipFinancialServicesConfiguration.getInstance().setActive(false);
        }
    }

    /** A batch size left empty runs the job with 500 documents a run. */
    @Test
    void emptyBatchSizeTakesTheDefault() throws Exception {
        DIFInitializer.initialize(true, true);
        RecurrentJob job = DIFJobsManager.getJobs().stream().filter(ESPAPGERFIPIFCRProcessJob.class::isInstance).findFirst().get();
        PelrevanGerfipFinancialServicesConfiguration config = PelrevanGerfipFinancialServicesConfiguration.getInstance();
        // The current batch size is saved so the finally block can restore it on the shared
        // configuration.
        Long batchSize = config.getNumberOfDocumentsProcessRecurrentJob();
        config.setActive(true);
        // With null, the job must fall back to its default batch size; the test only checks that
        // execute() still succeeds.
        config.setNumberOfDocumentsProcessRecurrentJob(null);
        try {
            assertTrue(job.execute(), job.getCurrentExecutionLog().getErrorMessage());
        } finally {
            config.setNumberOfDocumentsProcessRecurrentJob(batchSize);
            config.setActive(false);
        }
    }
}
