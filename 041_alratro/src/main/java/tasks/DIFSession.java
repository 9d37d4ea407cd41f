/*
 * Stores the named values of one session and links it to the request currently being served. The
 * overloads that take an AlratroNetSessionKeys reduce it to its string key, so the string form and
 * the enum form reach the same entry. Passing a null key object to those overloads throws
 * NullPointerException.
 */
package tasks;

import java.util.HashMap;
import tasks.sianet.data.SessionConfigurations;
import viewhelper.util.navigationbar.NavbarBuilder;

public class DIFSession {

	private String session;
	/**
	 * A plain unsynchronised HashMap, so null keys and null values are accepted.
	 */
	private final HashMap<String, Object> values = new HashMap<String, Object>();

	private DIFRequest dIFRequest;

	/** The request being served for this session. */
	public DIFRequest getDIFRequest() {
		return dIFRequest;
	}

	public void setDIFRequest(DIFRequest dIFRequest) {
		this.dIFRequest = dIFRequest;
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

	public Object getValue(AlratroNetSessionKeys key) {
		return getValue(key.getKey());
	}

	public void putValue(AlratroNetSessionKeys key, Object value) {
		putValue(key.getKey(), value);
	}

	public void removeValue(AlratroNetSessionKeys key) {
		removeValue(key.getKey());
	}

	public String getSession() {
		return session;
	}

}
