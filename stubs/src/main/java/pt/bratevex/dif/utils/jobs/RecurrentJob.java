/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.jobs.RecurrentJob, a job run again and again (every
 * getDefaultRunIntervalInSeconds) by the DIFJobsManager's scheduler once started; execute() runs it once now. Each run keeps its
 * log (feedback, success, the exception's message). */
package pt.bratevex.dif.utils.jobs;

import java.util.ArrayList;
import java.util.List;

public abstract class RecurrentJob {

    private String applicationID;

    private String name;

    private String description;

    private JobExecutionLog currentExecutionLog;

    private final List<JobExecutionLog> executionLogs = new ArrayList<JobExecutionLog>();

    public RecurrentJob() {
        this(null, null);
    }

    public RecurrentJob(String applicationID, String name) {
        this.applicationID = applicationID;
        this.name = name == null ? getClass().getSimpleName() : name;
    }

    /** One run of the job; true when it did its work. */
    protected abstract boolean executeEachTime() throws Exception;

    /** Seconds between runs. */
    protected abstract Long getDefaultRunIntervalInSeconds() throws Exception;

    /** Runs the job once, keeping the run's log; an exception ends the run as failed. */
    public synchronized boolean execute() {
        currentExecutionLog = new JobExecutionLog();
        executionLogs.add(currentExecutionLog);
        try {
            boolean success = executeEachTime();
            currentExecutionLog.end(success, null);
            return success;
        } catch (Exception e) {
            currentExecutionLog.end(false, e.toString());
            return false;
        }
    }

    /** The run interval in seconds (at least one). */
    public long getRunIntervalInSeconds() {
        try {
            Long interval = getDefaultRunIntervalInSeconds();
            return interval == null || interval < 1 ? 1 : interval;
        } catch (Exception e) {
            return 1;
        }
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The log of the run in progress (or of the last run); a new one before the first run. */
    public JobExecutionLog getCurrentExecutionLog() {
        if (currentExecutionLog == null)
            currentExecutionLog = new JobExecutionLog();
        return currentExecutionLog;
    }

    public List<JobExecutionLog> getExecutionLogs() {
        return new ArrayList<JobExecutionLog>(executionLogs);
    }

    private static final java.util.concurrent.atomic.AtomicLong NEXT_JOB_ID = new java.util.concurrent.atomic.AtomicLong();

    /** The active state set for each job (application and name), kept while the application runs. */
    private static final java.util.Map<String, Boolean> ACTIVE_CONFIG = new java.util.concurrent.ConcurrentHashMap<String, Boolean>();

    private final Long jobID = NEXT_JOB_ID.incrementAndGet();

    /** This job instance's id (unique while the application runs). */
    public Long getJobID() {
        return jobID;
    }

    private String configKey() {
        return applicationID + "/" + name;
    }

    /** Whether an active state was set for this job (its application and name). */
    public boolean hasConfig() {
        return ACTIVE_CONFIG.containsKey(configKey());
    }

    /** Sets whether this job (its application and name) is to run. */
    public void setActive(boolean active) {
        ACTIVE_CONFIG.put(configKey(), active);
    }

    /** Whether this job is to run: the state set, active when none was set. */
    public boolean isActive() {
        Boolean active = ACTIVE_CONFIG.get(configKey());
        return active == null || active;
    }

    @Override
    public String toString() {
        return name;
    }
}
