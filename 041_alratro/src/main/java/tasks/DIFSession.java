package tasks;

import java.util.HashMap;
import tasks.sianet.data.SessionConfigurations;
import viewhelper.util.navigationbar.NavbarBuilder;

public class DIFSession {

	private String session;
	private final HashMap<String, Object> values = new HashMap<String, Object>();

	private String dIFRequest;

	public String getDIFRequest() {
		return dIFRequest;
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	public void removeValue(String key) {
		values.remove(key);
	}

	public String getSession() {
		return session;
	}

}
