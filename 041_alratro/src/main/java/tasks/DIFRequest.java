/*
 * Carries a legacy request: the ids of the stage it targets (provider, application, media,
 * service, config, language, stage), a map of named attributes and a map of response values. The
 * typed getters convert whatever object is stored. They accept both already-typed Numbers or
 * Booleans and strings, and they treat a missing or blank value as absent. A redirection is built
 * by filling the object from getDefaultRedirector and handing it to setRedirection.
 */
package tasks;

import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.w3c.dom.Document;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.datatable.Datatable;
import viewhelper.util.navigationbar.NavbarBuilder;

import java.util.Iterator;
import java.util.HashMap;

public class DIFRequest {

	private String dIF2LanguageISO;
	private DIFRedirection redirection;

	private DIFRequest dIFRequest;
	private DIFSession dIFSession;
	private DIFUserInterface dIFUser;
	private Document xMLDocument;
	private HttpServletRequest hTTPRequest;
	private List stageMessages;
	private DIFTrace dIFTrace;

	private Short provider;
	private Short application;
	private Short media;
	private String service;
	private Short config;
	private Short languageId;
	private String stage;
	/**
	 * Values may be strings or already-typed objects; the typed getters below handle both.
	 */
	private final HashMap<String, Object> attributes = new HashMap<String, Object>();
	private final HashMap<String, Object> response = new HashMap<String, Object>();

	/** The names of the request's attributes. */
	public String[] getAttributeNamesAsArray() {
		// Returns a snapshot array, so attributes set afterwards do not appear in it.
		return attributes.keySet().toArray(new String[0]);
	}

	/**
	 * Uses toString on any stored value, so an Integer 5 comes back as "5".
	 */
	public String getStringAttribute(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}

	public Short getProvider() {
		return provider;
	}

	public Short getApplication() {
		return application;
	}

	public Short getMedia() {
		return media;
	}

	public String getService() {
		return service;
	}

	public Short getConfig() {
		return config;
	}

	public Short getShortAttribute(String name, Short defaultValue) {
		Object value = attributes.get(name);
		// A whitespace-only string counts as missing, so "  " yields defaultValue just as null
		// does.
		if (value == null || "".equals(value.toString().trim()))
			return defaultValue;
		// A Number is narrowed with shortValue, which wraps (Integer 70000 gives 4464). A string
		// is trimmed and parsed, and a non-numeric or out-of-range one such as "70000" throws
		// NumberFormatException.
		return value instanceof Number ? Short.valueOf(((Number) value).shortValue()) : Short.valueOf(value.toString().trim());
	}

	public Short getLanguageId() {
		return languageId;
	}

	public Long getLongAttribute(String name) {
		Object value = attributes.get(name);
		if (value == null || "".equals(value.toString().trim()))
			return null;
		// A Number goes through longValue, so Double 3.9 gives 3. A string such as " 12 " is
		// trimmed to 12, and non-numeric text throws NumberFormatException.
		return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
	}

	public Integer getIntegerAttribute(String name) {
		Object value = attributes.get(name);
		if (value == null || "".equals(value.toString().trim()))
			return null;
		// Converts the same way as getLongAttribute, but a Long above the int range wraps under
		// intValue.
		return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
	}

	public Boolean getBooleanAttribute(String name) {
		Object value = attributes.get(name);
		if (value == null)
			return null;
		// Unlike the numeric getters, a blank string gives FALSE rather than null. Any text other
		// than "true" in any case, for example "yes", also gives FALSE.
		return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(value.toString().trim());
	}

	public String getStringAttribute(String name, String defaultValue) {
		String value = getStringAttribute(name);
		// Only null is replaced by the default; an empty string is returned as it is.
		return value == null ? defaultValue : value;
	}

	/** The attribute as a valid date (dd-MM-yyyy), or defaultValue when absent or not a valid date. */
	public String parseDateFromRequest(String name, String defaultValue) {
		String value = getStringAttribute(name);
		if (value == null || value.trim().length() == 0)
			return defaultValue;
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		// Non-lenient mode rejects impossible days such as day 31 in month 2, returning
		// defaultValue.
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd-MM-yyyy");
		format.setLenient(false);
		try {
			// Parsing and re-formatting normalises the text: a single-digit day or month comes
			// back zero-padded, and text after a valid date is dropped.
			return format.format(format.parse(value.trim()));
		} catch (java.text.ParseException e) {
			return defaultValue;
		}
	}

	/**
	 * The iterator runs over the live key set: removing through it deletes the attribute, and
	 * calling setAttribute with a new name while iterating makes the iteration fail.
	 */
	public Iterator<String> getAttributeNames() {
		return attributes.keySet().iterator();
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public String getStage() {
		return stage;
	}

	public DIFRequest getDIFRequest() {
		return dIFRequest;
	}

	public DIFSession getDIFSession() {
		return dIFSession;
	}

	public DIFUserInterface getDIFUser() {
		return dIFUser;
	}

	public Document getXMLDocument() {
		return xMLDocument;
	}

	/**
	 * Responses are kept apart from attributes, so getAttribute never returns a value put here.
	 */
	public void putResponse(String name, Object value) {
		response.put(name, value);
	}

	public Object getResponse(String name) {
		return response.get(name);
	}

	public HttpServletRequest getHTTPRequest() {
		return hTTPRequest;
	}

	public List getStageMessages() {
		return stageMessages;
	}

	public DIFTrace getDIFTrace() {
		return dIFTrace;
	}

	public String getDIF2LanguageISO() {
		return dIF2LanguageISO;
	}

	/** A new redirection, to be filled with the service to go to and set with setRedirection. */
	public DIFRedirection getDefaultRedirector() {
		// Each call returns a fresh, unfilled object; nothing takes effect until it is passed to
		// setRedirection.
		return new DIFRedirection();
	}

	public void setRedirection(DIFRedirection redirection) {
		// Replaces any earlier redirection, so the last call wins.
		this.redirection = redirection;
	}

}
