/*
 * Starts the framework, checks that PelrevanGerfipCreateClientsJob is registered but inactive, and
 * then runs it by hand. Candidates and entities are switched off, so only the seeded student
 * account is offered. The test reads the CreateClient request recorded by
 * BasicFinancialServices_Service and the T_PROCESSOS_INT row the job wrote for it.
 */
package pt.bratevex.alratro.entities.cxais.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import financialservices.integration.gerap.BasicFinancialServices_Service;
import pt.bratevex.alratro.integracao.pelrevan.gerfip.financialservices.ws.PelrevanGerfipFinancialServicesConfiguration;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import v1.clients.gerfip.pelrevan.CreateClient;

/** 009's GERFIP create-clients job, added at the program's start, asking the stand-in GERFIP for a student's external number. */
class PelrevanGerfipCreateClientsJobTest {

    @Test
    void studentWithoutExternalNumberIsSentToGerfipAndAwaitsItsAnswer() throws Exception {
        DIFInitializer.initialize(true, true);
        // get() fails the test with NoSuchElementException if the job was not registered at start.
        RecurrentJob job = DIFJobsManager.getJobs().stream().filter(PelrevanGerfipCreateClientsJob.class::isInstance).findFirst().get();
        assertFalse(DIFJobsManager.isActive(job)); // off by its flag's default
        // Both GERFIP jobs are expected among those registered at start.
        assertTrue(DIFJobsManager.getJobs().stream().anyMatch(ESPAPGERFIPIFCRProcessJob.class::isInstance));

        PelrevanGerfipFinancialServicesConfiguration configuration = PelrevanGerfipFinancialServicesConfiguration.getInstance();
        // The configuration is a singleton; these settings stay in place after this test.
        configuration.setActive(true);
        configuration.setPelrevanGerfipCreateClientsJobCandidatos(false);
        configuration.setPelrevanGerfipCreateClientsJobEntidades(false);
        try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), "sa", ""); Statement sql = connection.createStatement()) {
            // Configuration row 3 is the one the created process row must reference, as the query
            // below filters on it.
            sql.execute("INSERT INTO CXA.T_CONFIG_PROC_INT (ID) VALUES (3)");
            sql.execute("INSERT INTO ALRATRO.T_TBNACIONA (CD_NACIONA, ISO) VALUES (8801, 'PT')");
            sql.execute("INSERT INTO ALRATRO.T_TBPOSTAIS (CD_POSTAL, CD_SUBCOD, DS_POSTAL) VALUES (1000, 1, 'LISBOA')");
            // The individual has NIF 234567890, marked valid ('S'), with fiscal and address
            // country 8801, which the nationality row above maps to ISO 'PT'.
            sql.execute("INSERT INTO ALRATRO.T_INDIVIDUO (ID_INDIVIDUO, NOME, NR_CONTRIBUINTE, NIF_VALIDO, CD_PAIS_FISCAL, CD_PAIS_MORADA, CD_POSTAL, CD_SUBPOS)"
                    + " VALUES (8801, 'Ana Sousa', '234567890', 'S', 8801, 8801, 1000, 1)");
            sql.execute("INSERT INTO CSE.T_ALUNOS (CD_CURSO, CD_ALUNO, ID_ALUNO, ID_INDIVIDUO) VALUES (88, 8801, 8801, 8801)");
            // The account ties student 8801 of course 88 to individual 8801 with type 'A' and
            // state 'A'.
            sql.execute("INSERT INTO CXA.T_CONTASCORRENTES (NR_CONTA, CD_CURSO, CD_ALUNO, CC_TYPE, CD_ESTADO, ID_INDIVIDUO) VALUES (8801, 88, 8801, 'A', 'A', 8801)");
            sql.execute("INSERT INTO FACTURAS (NR_CONTA, ID_IFINANCEIRA, ID_SERIE, NR_FACTURA, DT_CRIACAO) VALUES (8801, 1, 1, 8801, CURRENT_TIMESTAMP)"); // a recent invoice

            // execute() is called directly; the inactive flag checked above does not stop a manual
            // run.
            assertTrue(job.execute(), job.getCurrentExecutionLog().toString());

            // The service keeps the requests it was sent. The first CreateClient among them is
            // taken, and get() fails if none was sent.
            CreateClient sent = (CreateClient) BasicFinancialServices_Service.getRequests().stream().filter(CreateClient.class::isInstance).findFirst().get();
            assertEquals("A8801", sent.getCorrelationId());
            // The VAT number is the fiscal country's ISO code followed by the NIF: "PT" +
            // "234567890".
            assertEquals("PT234567890", sent.getCentralData().getVatNumber());
            assertEquals("ZD02", sent.getCentralData().getClientAccountGroup());
            // The process row is found by the request's correlation id and configuration 3. It is
            // expected in state "AR" with the bare NIF, without the country prefix.
            ResultSet process = sql.executeQuery("SELECT ESTADO, NIF FROM CXA.T_PROCESSOS_INT WHERE REFERENCE_ID = 'A8801' AND ID_CONFIG_PROC_INT = 3");
            assertTrue(process.next());
            assertEquals("AR", process.getString(1));
            assertEquals("234567890", process.getString(2));
        }
    }
}
