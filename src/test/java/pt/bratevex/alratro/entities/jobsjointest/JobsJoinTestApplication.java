package pt.bratevex.alratro.entities.jobsjointest;

import java.util.concurrent.CountDownLatch;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;

/** An application (in a registered entity package) that adds a job in its @Init, as the project's applications do. */
@ApplicationDefinition(id = "jobsjointest", name = "Jobs join test", provider = "bratevex")
public class JobsJoinTestApplication {

    /** Counted down by each run of the job. */
    static volatile CountDownLatch runs = new CountDownLatch(1);

    /**
     * Runs every second; each run counts down whatever latch runs holds at that moment.
     */
    public static class TickJob extends RecurrentJob {
        @Override
        protected boolean executeEachTime() {
            runs.countDown();
            return true;
        }

        @Override
        protected Long getDefaultRunIntervalInSeconds() {
            // One second, so two runs fit well within the test's ten-second wait.
            return 1L;
        }
    }

    @Init
    public void init() {
        DIFJobsManager.addJob(new TickJob());
    }
}
