/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult, the progress and outcome of a server process (counts, current action, log, result values) answered as JSON. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;

public class ServerProcessResult implements IJSONResponse {

	private static final Map<String, GenericServerProcessWorker> RUNNING_STAGE_PROCESSES = new LinkedHashMap<String, GenericServerProcessWorker>();

	private boolean hasStarted = false;
	private boolean hasEnded = false;
	private boolean hasFailed = false;
	private long totalCount = 0;
	private long currentCount = 0;
	private long errorCount = 0;
	private String currentActionDescription;
	private Date startDate;
	private Date finishDate;
	private String parametersTitle;
	private Map<String, String> parameters = new LinkedHashMap<String, String>();
	private Map<String, String> props = new LinkedHashMap<String, String>();
	private Map<String, Object> resultItems = new LinkedHashMap<String, Object>();
	private List<String> log = new ArrayList<String>();

	/**
	 * The process of the stage: started on the first call (its parameters read, then run in the background), its
	 * progress on the next calls, until it ends.
	 */
	public static ServerProcessResult getRunningInstance(final IRunProcessStage stage) {
		String key = stage.getClass().getName();
		synchronized (RUNNING_STAGE_PROCESSES) {
			GenericServerProcessWorker running = RUNNING_STAGE_PROCESSES.get(key);
			if (running != null) {
				if (running.isHasEnded())
					RUNNING_STAGE_PROCESSES.remove(key);
				return running;
			}
			final GenericServerProcessWorker worker = new GenericServerProcessWorker(null, key, null);
			try {
				stage.executeProcessBuildAndParseParameters(worker);
			} catch (ServerProcessWrapperException e) {
				worker.addExceptionToLog(e);
				worker.setProcessFailed();
				return worker;
			}
			RUNNING_STAGE_PROCESSES.put(key, worker);
			worker.start(new IServerProcessExecutor() {
				public void execute(GenericServerProcessWorker w, Map<String, Object> params, String language) {
					try {
						stage.executeProcessRun(w);
					} catch (ServerProcessWrapperException e) {
						w.addExceptionToLog(e);
						w.setProcessFailed();
					}
				}
			});
			return worker;
		}
	}

	public synchronized boolean isHasStarted() {
		return hasStarted;
	}

	public synchronized void setHasStarted(boolean hasStarted) {
		this.hasStarted = hasStarted;
		if (hasStarted && startDate == null)
			startDate = new Date();
	}

	public synchronized boolean isHasEnded() {
		return hasEnded;
	}

	public synchronized void setHasEnded(boolean hasEnded) {
		this.hasEnded = hasEnded;
		if (hasEnded && finishDate == null)
			finishDate = new Date();
	}

	public synchronized boolean isHasFailed() {
		return hasFailed;
	}

	public synchronized void setHasFailed(boolean hasFailed) {
		this.hasFailed = hasFailed;
	}

	public synchronized int getTotalCount() {
		return (int) totalCount;
	}

	public synchronized void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public synchronized int getCurrentCount() {
		return (int) currentCount;
	}

	public synchronized void setCurrentCount(long currentCount) {
		this.currentCount = currentCount;
	}

	public synchronized void setCurrentCount(Integer currentCount) {
		this.currentCount = currentCount == null ? 0 : currentCount.longValue();
	}

	public synchronized long getErrorCount() {
		return errorCount;
	}

	synchronized void incrementErrorCount() {
		errorCount++;
	}

	synchronized void incrementCurrentCount() {
		currentCount++;
	}

	public synchronized String getCurrentActionDescription() {
		return currentActionDescription;
	}

	public synchronized void setCurrentActionDescription(String currentActionDescription) {
		this.currentActionDescription = currentActionDescription;
	}

	public synchronized Date getStartDate() {
		return startDate;
	}

	public synchronized void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public synchronized Date getFinishDate() {
		return finishDate;
	}

	public synchronized void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public synchronized String getParametersTitle() {
		return parametersTitle;
	}

	public synchronized void setParametersTitle(String parametersTitle) {
		this.parametersTitle = parametersTitle;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	/** Values the process gives back (read by the stage when it ends). */
	public Map<String, String> getProps() {
		return props;
	}

	public synchronized void setProps(Map<String, String> props) {
		this.props = props == null ? new LinkedHashMap<String, String>() : props;
	}

	public Map<String, Object> getResultItems() {
		return resultItems;
	}

	public synchronized List<String> getLog() {
		return new ArrayList<String>(log);
	}

	/** The process's log itself: lines added to it are part of the log answered. */
	public List<String> getLogLines() {
		return log;
	}

	synchronized void addLog(String line) {
		log.add(line);
	}

	public synchronized JSONObject getJSON(IDIFContext context) {
		JSONObject json = new JSONObject();
		json.put("success", !hasFailed);
		json.put("hasStarted", hasStarted);
		json.put("hasEnded", hasEnded);
		json.put("hasFailed", hasFailed);
		json.put("totalCount", totalCount);
		json.put("currentCount", currentCount);
		json.put("errorCount", errorCount);
		json.put("percentage", totalCount > 0 ? currentCount * 100 / totalCount : 0);
		json.put("currentActionDescription", currentActionDescription == null ? JSONObject.NULL : currentActionDescription);
		json.put("startDate", JSONValues.toJSONValue(startDate));
		json.put("finishDate", JSONValues.toJSONValue(finishDate));
		json.put("parametersTitle", parametersTitle == null ? JSONObject.NULL : parametersTitle);
		json.put("parameters", JSONValues.toJSONValue(parameters));
		json.put("props", JSONValues.toJSONValue(props));
		json.put("results", JSONValues.toJSONValue(resultItems));
		json.put("log", JSONValues.toJSONValue(log));
		return json;
	}
}
