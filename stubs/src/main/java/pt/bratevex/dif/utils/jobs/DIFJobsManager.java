/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.jobs.DIFJobsManager, keeps the recurrent jobs added
 * (active or not); startScheduler() runs the active ones on one scheduler thread, each every getRunIntervalInSeconds, until
 * stopScheduler(). Nothing runs until asked. */
package pt.bratevex.dif.utils.jobs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DIFJobsManager {

    /** Job -> active. */
    private static final Map<RecurrentJob, Boolean> JOBS = new LinkedHashMap<RecurrentJob, Boolean>();

    private static ScheduledExecutorService scheduler;

    private DIFJobsManager() {
    }

    /** Adds the job, active unless it was set inactive (RecurrentJob.setActive). */
    public static void addJob(RecurrentJob job) {
        addJob(job, job == null || job.isActive());
    }

    /** Adds the job; an inactive one is kept but not run by the scheduler. */
    public static synchronized void addJob(RecurrentJob job, Boolean active) {
        if (job == null)
            return;
        boolean isActive = Boolean.TRUE.equals(active);
        JOBS.put(job, isActive);
        if (isActive && scheduler != null)
            schedule(job);
    }

    public static synchronized List<RecurrentJob> getJobs() {
        return new ArrayList<RecurrentJob>(JOBS.keySet());
    }

    public static synchronized boolean isActive(RecurrentJob job) {
        return Boolean.TRUE.equals(JOBS.get(job));
    }

    /** The job with the name; null when there is none. */
    public static synchronized RecurrentJob getJob(String name) {
        for (RecurrentJob job : JOBS.keySet())
            if (job.getName() != null && job.getName().equals(name))
                return job;
        return null;
    }

    /** Starts running the active jobs, each at its interval. */
    public static synchronized void startScheduler() {
        if (scheduler != null)
            return;
        scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "DIFJobsManager");
            thread.setDaemon(true);
            return thread;
        });
        for (Map.Entry<RecurrentJob, Boolean> job : JOBS.entrySet())
            if (job.getValue())
                schedule(job.getKey());
    }

    public static synchronized void stopScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public static synchronized boolean isSchedulerRunning() {
        return scheduler != null;
    }

    private static void schedule(RecurrentJob job) {
        long interval = job.getRunIntervalInSeconds();
        scheduler.scheduleWithFixedDelay(job::execute, interval, interval, TimeUnit.SECONDS);
    }
}
