/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker, runs a server process in a background thread, one per session and process id, keeping its progress. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

public class GenericServerProcessWorker extends ServerProcessResult {

	private static final String SESSION_KEY_PREFIX = "GenericServerProcessWorker:";

	private final IDIFSession session;
	private final String processID;
	private final Map<String, Object> params;
	private boolean cleanupAfterFinish = true;
	private StringBuffer currentLogLine = new StringBuffer();

	GenericServerProcessWorker(IDIFSession session, String processID, Map<String, Object> params) {
		this.session = session;
		this.processID = processID;
		this.params = params == null ? new HashMap<String, Object>() : params;
	}

	public static GenericServerProcessWorker getInstance(IServerProcessExecutor executor, IDIFSession session, String processID,
			Map<String, Object> params) {
		return getInstance(executor, session, processID, params, true);
	}

	/**
	 * The worker of the process in the session: started with the executor on the first call, the running (or ended)
	 * one on the next calls.
	 */
	public static GenericServerProcessWorker getInstance(IServerProcessExecutor executor, IDIFSession session, String processID,
			Map<String, Object> params, boolean cleanupAfterFinish) {
		String key = SESSION_KEY_PREFIX + processID;
		GenericServerProcessWorker worker = session == null ? null : (GenericServerProcessWorker) session.getAttribute(key);
		if (worker == null) {
			worker = new GenericServerProcessWorker(session, processID, params);
			worker.cleanupAfterFinish = cleanupAfterFinish;
			if (session != null)
				session.addAttribute(key, worker);
			worker.start(executor);
		}
		return worker;
	}

	/** Runs the executor in a background thread. */
	void start(final IServerProcessExecutor executor) {
		setHasStarted(true);
		final String language = session == null ? null : session.getLanguage();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					executor.execute(GenericServerProcessWorker.this, params, language);
				} catch (RuntimeException e) {
					addExceptionToLog(e);
					setHasFailed(true);
				} finally {
					setHasEnded(true);
				}
			}
		}, "ServerProcess-" + processID);
		thread.setDaemon(true);
		thread.start();
	}

	public String getProcessID() {
		return processID;
	}

	/** The progress and outcome of the process. */
	public ServerProcessResult getResult() {
		return this;
	}

	/** The progress of the process; once it ended, the worker is taken out of the session (a new call starts it again). */
	public ServerProcessResult getResultAndCleanupAfterFinish() {
		if (isHasEnded() && cleanupAfterFinish && session != null)
			session.getAttributes().remove(SESSION_KEY_PREFIX + processID);
		return this;
	}

	public void setTotal(long total) {
		setTotalCount(total);
	}

	/** The total number of items of the process. */
	public long getTotal() {
		return getTotalCount();
	}

	public void setCurrent(long current) {
		setCurrentCount(current);
	}

	public void incrementCurrent() {
		incrementCurrentCount();
	}

	public void incrementErrorCount() {
		super.incrementErrorCount();
	}

	/** Reports the progress: the action being done, the current item and the total. */
	public void notify(String actionDescription, long current, long total) {
		setCurrentActionDescription(actionDescription);
		setTotalCount(total);
		setCurrentCount(current);
	}

	/** Reports the progress: the action being done and the current item. */
	public void notify(String actionDescription, long current) {
		setCurrentActionDescription(actionDescription);
		setCurrentCount(current);
	}

	/** Reports the progress: the current item and the total. */
	public void notify(long current, long total) {
		setTotalCount(total);
		setCurrentCount(current);
	}

	public void setActionDescription(String description) {
		setCurrentActionDescription(description);
	}

	public void setProcessEnded() {
		setHasEnded(true);
	}

	public void setProcessFailed() {
		setHasFailed(true);
		setHasEnded(true);
	}

	/** A parameter of the process, shown with its results. */
	public void addParameter(String name, String value) {
		getParameters().put(name, value);
	}

	public void addResultItem(String name, String value) {
		getResultItems().put(name, value);
	}

	public void addResultItem(String name, long value) {
		getResultItems().put(name, value);
	}

	/** Adds text to the current log line. */
	public synchronized void addLogLine(String text) {
		currentLogLine.append(text);
		addLogNewLine();
	}

	/** Ends the current log line. */
	public synchronized void addLogNewLine() {
		addLog(currentLogLine.toString());
		currentLogLine = new StringBuffer();
	}

	public void addExceptionToLog(Exception exception) {
		addExceptionToLog((Throwable) exception);
	}

	void addExceptionToLog(Throwable exception) {
		StringWriter trace = new StringWriter();
		exception.printStackTrace(new PrintWriter(trace));
		addLogLine(trace.toString());
		incrementErrorCount();
	}
}
