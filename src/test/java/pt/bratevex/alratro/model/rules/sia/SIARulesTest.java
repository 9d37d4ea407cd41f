/*
 * Checks that SIARules reports the enrolments mode as on only while the stored SIA configuration
 * is marked "S" and the current time lies between its start and end dates. The test starts the
 * framework and inserts one configuration. It then changes that row through updates, checking the
 * mode after each, and the row is deleted after the test so a later run can insert the same id
 * again.
 */
package pt.bratevex.alratro.model.rules.sia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.sia_optico.ConfigSiaOptico;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** 041's SIA enrolments mode, which 012's student record asks before offering its lists. */
class SIARulesTest {

    /**
     * One day in milliseconds (86 400 000); the halves used below put dates twelve hours away from
     * now.
     */
    private static final long DIA = TimeUnit.DAYS.toMillis(1);

    private final ConfigSiaOptico configuracao = new ConfigSiaOptico(9901L);

    @BeforeEach
    void startProgram() throws Exception {
        DIFInitializer.initialize(true, true);
    }

    @AfterEach
    void stopJobs() throws Exception {
        ConfigSiaOptico.getDataSetInstance().delete(configuracao);
        DIFJobsManager.stopScheduler();
    }

    @Test
    void modoInscricoesIsOnOnlyInsideTheActiveConfigurationsPeriod() throws Exception {
        SIARules sia = SIARules.getInstance(DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class));
        long agora = System.currentTimeMillis();
        ConfigSiaOptico.getDataSetInstance()
                .insert(configuracao.setAtivo("S").setDataInicial(new Date(agora - DIA)).setDataFinal(new Date(agora + DIA)));
        assertTrue(sia.isModoInscricoesAtivo());

        ConfigSiaOptico.getDataSetInstance().update(configuracao.setAtivo("N"));
        assertFalse(sia.isModoInscricoesAtivo(), "an inactive configuration");

        // The start stays a day ago while the end moves to twelve hours ago, so only the end date
        // makes the period over.
        ConfigSiaOptico.getDataSetInstance().update(configuracao.setAtivo("S").setDataFinal(new Date(agora - DIA / 2)));
        assertFalse(sia.isModoInscricoesAtivo(), "a period that has ended");
        ConfigSiaOptico.getDataSetInstance().update(configuracao.setDataInicial(new Date(agora + DIA / 2)).setDataFinal(new Date(agora + DIA)));
        assertFalse(sia.isModoInscricoesAtivo(), "a period not yet begun");
    }
}
