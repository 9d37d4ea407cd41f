/*
 * Starts the framework with a fresh latch and checks that the scheduler is running, that the test
 * application's TickJob is registered, and that TickJob runs at least twice within ten seconds.
 */
package pt.bratevex.alratro.entities.jobsjointest;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pt.bratevex.dif.startup.DIFInitializer;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;

/** Starting the framework runs the applications' @Init, and the jobs they add are run by the jobs manager. */
class ApplicationJobsTest {

    @AfterEach
    void stopJobs() {
        DIFJobsManager.stopScheduler();
    }

    @Test
    void jobAddedByAnApplicationRunsAfterStart() throws Exception {
        // The latch is set before initialize so that runs made right after start are counted.
        JobsJoinTestApplication.runs = new CountDownLatch(2);
        DIFInitializer.initialize(true, true);

        assertTrue(DIFJobsManager.isSchedulerRunning());
        assertTrue(DIFJobsManager.getJobs().stream().anyMatch(job -> job instanceof JobsJoinTestApplication.TickJob));
        // await returns false if two runs have not counted down within ten seconds.
        assertTrue(JobsJoinTestApplication.runs.await(10, TimeUnit.SECONDS), "the job ran twice");
    }
}
