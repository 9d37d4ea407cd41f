/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.jobs.SingleRunJob, a job of a user's session run once
 * on its own thread (start()); the run's log keeps its feedback and how it ended. */
package pt.bratevex.dif.utils.jobs;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

public abstract class SingleRunJob extends Thread {

    private final IDIFSession session;

    private final boolean keepInSession;

    private JobExecutionLog currentExecutionLog = new JobExecutionLog();

    private Boolean result;

    /** keepInSession: the job is kept in the session's attributes (under its class name) while it is known. */
    public SingleRunJob(IDIFSession session, boolean keepInSession) {
        this.session = session;
        this.keepInSession = keepInSession;
        setName(getClass().getSimpleName());
        setDaemon(true);
        if (keepInSession && session != null)
            session.addAttribute(getClass().getName(), this);
    }

    /** The job's work; true when done. */
    protected abstract boolean executeEachTime() throws Exception;

    @Override
    public void run() {
        currentExecutionLog = new JobExecutionLog();
        try {
            result = executeEachTime();
            currentExecutionLog.end(result, null);
        } catch (Exception e) {
            result = false;
            currentExecutionLog.end(false, e.toString());
        }
    }

    public IDIFSession getSession() {
        return session;
    }

    public boolean isKeepInSession() {
        return keepInSession;
    }

    public JobExecutionLog getCurrentExecutionLog() {
        return currentExecutionLog;
    }

    /** The run's result; null while it has not ended. */
    public Boolean getResult() {
        return result;
    }
}
