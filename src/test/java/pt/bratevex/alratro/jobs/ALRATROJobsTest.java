/*
 * Starts the program before each test, takes the ISIGESInstance binding from the registry, and
 * checks the two jobs both as registered at start and when run directly through execute(). The
 * mail-pool test inserts a pending alert row and expects it gone after a successful run. The
 * automatism test builds three change requests against two enrolments. Only the approved request
 * that has an enrolment is applied and marked processed, while the failing one and the undecided
 * one stay unprocessed. The scheduler is stopped after every test.
 */
package pt.bratevex.alratro.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.alratro.Sigesalerts;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.TableMetodosCurso;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;
import pt.bratevex.alratro.model.data.web_cse.TableEstAltMetAva;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 041's ALRATRO jobs: 017's NetpaApplication adds them at start; each is run once as the jobs manager runs it (execute()). */
class ALRATROJobsTest {

    /**
     * Replaced in each startProgram and passed to each job's constructor.
     */
    private ISIGESInstance alratro;

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
        alratro = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstance.class);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void netpaApplicationAddsBothJobsAtStart() {
        // Only that an instance of each job class is registered is checked, not its schedule.
        assertTrue(DIFJobsManager.getJobs().stream().anyMatch(job -> job instanceof ALRATROMailPoolCollector));
        assertTrue(DIFJobsManager.getJobs().stream().anyMatch(job -> job instanceof AlteracaoMetodosAutomatismo));
    }

    @Test
    void mailPoolCollectorHandsThePendingAlertsOnAndRemovesThem() throws Exception {
        Sigesalerts alerta = Sigesalerts.getDataSetInstance().insert(new Sigesalerts().setTablename("WEB_CSE.T_ALT_METODO_AVA").setTablerowid(9701L));

        ALRATROMailPoolCollector job = new ALRATROMailPoolCollector(alratro);
        // The execution log text is the failure message, so a failed run shows what the job
        // reported.
        assertTrue(job.execute(), job.getCurrentExecutionLog().toString());
        // Removal is checked by equality against the inserted object across the full list of alert
        // rows.
        assertFalse(Sigesalerts.getDataSetInstance().query().asList().contains(alerta));
    }

    /**
     * Inserts an unprocessed request with turma P2 and destination method code 2; estado is the
     * state code, and inscri may be null for a request whose enrolment is missing.
     */
    private static AltMetodoAva pedido(Long id, char estado, Inscri inscri) throws Exception {
        return AltMetodoAva.getDataSetInstance().insert(new AltMetodoAva().setId(id).setInscri(inscri).setProcessado("N").setTurma("P2")
                .setTableEstAltMetAva(new TableEstAltMetAva().setCodeEstado(estado))
                .setTableMetodosCursoByCdMetodoDst(new TableMetodosCurso().setCodeMetodo(2L)));
    }

    @Test
    void automatismoCarriesEachApprovedRequestOverToItsEnrolmentPastOneThatFails() throws Exception {
        TableMetodosCurso metodoA = new TableMetodosCurso().setCodeMetodo(1L);
        // Both enrolments share the same method object, which lets the later assertSame prove the
        // pending enrolment was not touched.
        Inscri aprovada = Inscri.getDataSetInstance().insert(new Inscri(new InscriId(7L, 9701L, 9711L, "S1", "209091")).setTableMetodosCurso(metodoA));
        Inscri pendente = Inscri.getDataSetInstance().insert(new Inscri(new InscriId(7L, 9701L, 9712L, "S1", "209091")).setTableMetodosCurso(metodoA));
        pedido(9701L, '2', null); // approved, but its enrolment is gone: fails alone
        pedido(9702L, '2', aprovada);
        pedido(9703L, '1', pendente);

        AlteracaoMetodosAutomatismo job = new AlteracaoMetodosAutomatismo(alratro);
        // One failing request makes execute return false even though another was exported.
        assertFalse(job.execute(), "a failed request makes the run fail");
        // Exported and failed requests are counted separately: 9702 is exported, 9701 has errors,
        // and 9703 is counted in neither.
        assertEquals("1 pedidos exportados, 1 com erros", job.getCurrentExecutionLog().getFeedback());

        // The approved request copies its destination method code 2 and its turma P2 onto its
        // enrolment.
        assertEquals(2L, aprovada.getTableMetodosCurso().getCodeMetodo());
        assertEquals("P2", aprovada.getCodeTurmaP());
        // The processed flag goes from N to S only for the request that was carried over.
        assertEquals("S", AltMetodoAva.getDataSetInstance().get("9702").getProcessado());
        assertEquals("N", AltMetodoAva.getDataSetInstance().get("9701").getProcessado());
        // a request waiting for a decision is left as it is
        assertSame(metodoA, pendente.getTableMetodosCurso());
        assertNull(pendente.getCodeTurmaP());
        assertEquals("N", AltMetodoAva.getDataSetInstance().get("9703").getProcessado());
    }
}
