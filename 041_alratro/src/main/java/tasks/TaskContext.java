package tasks;

import tasks.taglibs.transferobjects.InformationHeader;
import java.util.HashMap;

public class TaskContext {

	private DIFTrace dIFTrace;
	private DIFSession dIFSession;
	private Boolean stage;
	private final HashMap<String, Object> response = new HashMap<String, Object>();

	public DIFTrace getDIFTrace() {
		return dIFTrace;
	}

	public DIFSession getDIFSession() {
		return dIFSession;
	}

	public void putResponse(String name, Object value) {
		response.put(name, value);
	}

	public Object getResponse(String name) {
		return response.get(name);
	}

	public Boolean getStage() {
		return stage;
	}

}
