/*
 * Checks SMDRules' answers for launching a summary, marking the teacher missing and extending the
 * launch deadline, on instances built with different pairs of boolean flags. Each test starts the
 * framework and builds its instances from the IoC-registered directory and a staff user whose
 * request has no parameters. The dates passed in are fixed one day either side of the moment the
 * class loaded.
 */
package pt.bratevex.alratro.model.rules.smd;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** Who may launch a summary, mark the teacher missing or extend the deadline, by the class's state and deadline. */
class SMDRulesTest {

    /**
     * Computed once at class load, so they stay in the past and in the future for any run shorter
     * than a day.
     */
    private static final Date YESTERDAY = new Date(System.currentTimeMillis() - 86_400_000L);
    private static final Date TOMORROW = new Date(System.currentTimeMillis() + 86_400_000L);

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    private static ISIGESDirectory alratro() throws Exception {
        return DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
    }

    private static FuncionarioUser user() {
        return new FuncionarioUser(new DIFContext(new DIFRequest("listaraulas", Map.<String, Object>of()), new DIFSession("anyone")));
    }

    @Test
    void teacherLaunchesAGivenClassWithNoSummaryWithinTheDeadline() throws Exception {
        // With the flags false and true, a null first argument and a deadline of tomorrow allow
        // the launch; an expired or null deadline, a first argument of 3, or flags true and false
        // each refuse it.
        SMDRules docente = SMDRules.getInstance(alratro(), user(), false, true);
        assertTrue(docente.canLancarSumario(null, TOMORROW, 0L, 60L, YESTERDAY, "202425", 1L));
        assertFalse(docente.canLancarSumario(null, YESTERDAY, 0L, 60L, YESTERDAY, "202425", 1L));
        assertFalse(docente.canLancarSumario(null, null, 0L, 60L, TOMORROW, "202425", 1L));
        assertFalse(docente.canLancarSumario(3L, TOMORROW, 0L, 60L, YESTERDAY, "202425", 1L));
        assertFalse(SMDRules.getInstance(alratro(), user(), true, false).canLancarSumario(null, TOMORROW, 0L, 60L, YESTERDAY, "202425", 1L));
    }

    @Test
    void teacherLaunchesAPreLaunchedSummaryWithinTheDeadline() throws Exception {
        SMDRules docente = SMDRules.getInstance(alratro(), user(), false, true);
        // A first argument of 2 is allowed like null while the deadline is tomorrow and refused
        // once it has passed.
        assertTrue(docente.canLancarSumario(2L, TOMORROW, 0L, 60L, YESTERDAY, "202425", 1L));
        assertFalse(docente.canLancarSumario(2L, YESTERDAY, 0L, 60L, YESTERDAY, "202425", 1L));
    }

    @Test
    void servicesMarkTheTeacherMissingAndExtendOnlyAPastDeadline() throws Exception {
        // With both flags false, marking missing is allowed for first argument 1 with a fifth
        // argument of yesterday, and refused for 3 or for a fifth argument of tomorrow. Extending
        // is refused only here when the deadline is tomorrow and the first argument null. The
        // instance with flags false and true may not mark missing at all.
        SMDRules servicos = SMDRules.getInstance(alratro(), user(), false, false);
        assertTrue(servicos.canMarcarFaltaSumario(1L, null, 0L, 60L, YESTERDAY));
        assertFalse(servicos.canMarcarFaltaSumario(3L, null, 0L, 60L, YESTERDAY));
        assertFalse(servicos.canMarcarFaltaSumario(null, null, 0L, 60L, TOMORROW));
        assertTrue(servicos.canExtenderDataLimiteLancamento(null, YESTERDAY, 0L, 60L, YESTERDAY));
        assertTrue(servicos.canExtenderDataLimiteLancamento(5L, TOMORROW, 0L, 60L, YESTERDAY));
        assertFalse(servicos.canExtenderDataLimiteLancamento(null, TOMORROW, 0L, 60L, YESTERDAY));
        assertFalse(SMDRules.getInstance(alratro(), user(), false, true).canMarcarFaltaSumario(null, null, 0L, 60L, YESTERDAY));
    }
}
