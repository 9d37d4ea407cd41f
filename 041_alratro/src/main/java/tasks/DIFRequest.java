package tasks;

import java.util.List;
import org.w3c.dom.Document;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taglibs.transferobjects.SelectInputValues;
import tasks.taglibs.transferobjects.datatable.Datatable;
import viewhelper.util.navigationbar.NavbarBuilder;

import java.util.Iterator;
import java.util.HashMap;

public class DIFRequest {

	private String dIF2LanguageISO;
	private String defaultRedirector;
	private DIFRedirection redirection;

	private DIFRequest dIFRequest;
	private DIFSession dIFSession;
	private DIFUserInterface dIFUser;
	private Document xMLDocument;
	private String hTTPRequest;
	private List stageMessages;
	private DIFTrace dIFTrace;

	private String attributeNamesAsArray;
	private String provider;
	private String application;
	private String media;
	private String service;
	private String config;
	private String languageId;
	private Iterator<String> attributeNames;
	private String stage;
	private final HashMap<String, Object> attributes = new HashMap<String, Object>();
	private final HashMap<String, Object> response = new HashMap<String, Object>();

	public String getAttributeNamesAsArray() {
		return attributeNamesAsArray;
	}

	public String getStringAttribute(String name) {
		Object value = attributes.get(name);
		return value == null ? null : value.toString();
	}

	public String getProvider() {
		return provider;
	}

	public String getApplication() {
		return application;
	}

	public String getMedia() {
		return media;
	}

	public String getService() {
		return service;
	}

	public String getConfig() {
		return config;
	}

	public Short getShortAttribute(String name, Short defaultValue) {
		Object value = attributes.get(name);
		if (value == null || "".equals(value.toString().trim()))
			return defaultValue;
		return value instanceof Number ? Short.valueOf(((Number) value).shortValue()) : Short.valueOf(value.toString().trim());
	}

	public String getLanguageId() {
		return languageId;
	}

	public Long getLongAttribute(String name) {
		Object value = attributes.get(name);
		if (value == null || "".equals(value.toString().trim()))
			return null;
		return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
	}

	public Integer getIntegerAttribute(String name) {
		Object value = attributes.get(name);
		if (value == null || "".equals(value.toString().trim()))
			return null;
		return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
	}

	public Boolean getBooleanAttribute(String name) {
		Object value = attributes.get(name);
		if (value == null)
			return null;
		return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(value.toString().trim());
	}

	public String getStringAttribute(String name, String defaultValue) {
		String value = getStringAttribute(name);
		return value == null ? defaultValue : value;
	}

	public Iterator<String> getAttributeNames() {
		return attributeNames;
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

	public void putResponse(String name, Object value) {
		response.put(name, value);
	}

	public Object getResponse(String name) {
		return response.get(name);
	}

	public String getHTTPRequest() {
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

	public String getDefaultRedirector() {
		return defaultRedirector;
	}

	public void setRedirection(DIFRedirection redirection) {
		this.redirection = redirection;
	}

}
