/*
 * Holds the per-request state of a legacy task: the request, stage, session, user, trace, HTTP
 * request and XML document, plus alerts, stage messages and response values. It implements
 * TaskContext, so logic helpers see only the trace, session, stage and response. Whoever builds
 * the context must call the setters before the task reads it, because each getter returns null
 * until its field is set. The response map here is separate from the one in DIFRequest, so a value
 * put in one is not seen through the other.
 */
package tasks;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;

import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class DIFContext implements TaskContext {

	/**
	 * The list is final and getAlertList hands out this same instance, so callers add alerts by
	 * mutating it rather than through a setter.
	 */
	private final ArrayList<String> alertList = new ArrayList<String>();
	private DIFRequest dIFRequest;
	private DIFStage stage;
	/**
	 * Starts as an empty map rather than null, though setStageMessages can later replace it with
	 * any map, including null.
	 */
	private CaseInsensitiveHashMap<String> stageMessages = new CaseInsensitiveHashMap<String>();
	private DIFSession dIFSession;
	private DIFUser dIFUser;
	private DIFTrace dIFTrace;
	private HttpServletRequest hTTPRequest;
	private Document xMLDocument;
	/**
	 * A plain HashMap: putting the same name twice keeps only the last value, null names and
	 * values are accepted, and there is no synchronisation.
	 */
	private final HashMap<String, Object> response = new HashMap<String, Object>();

	/** Whether the framework runs in developer mode (its startup configuration). */
	public static boolean isInDevelopementMode() {
		return DIFStartupConfiguration.getDeveloperMode();
	}

	public DIFRequest getDIFRequest() {
		return dIFRequest;
	}

	public DIFStage getStage() {
		return stage;
	}

	public void setStage(DIFStage stage) {
		this.stage = stage;
	}

	public CaseInsensitiveHashMap<String> getStageMessages() {
		return stageMessages;
	}

	public void setStageMessages(CaseInsensitiveHashMap<String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	public void setDIFRequest(DIFRequest dIFRequest) {
		this.dIFRequest = dIFRequest;
	}

	public DIFSession getDIFSession() {
		return dIFSession;
	}

	public void setDIFSession(DIFSession dIFSession) {
		this.dIFSession = dIFSession;
	}

	public DIFUser getDIFUser() {
		return dIFUser;
	}

	public void setDIFUser(DIFUser dIFUser) {
		this.dIFUser = dIFUser;
	}

	public DIFTrace getDIFTrace() {
		return dIFTrace;
	}

	public void setDIFTrace(DIFTrace dIFTrace) {
		this.dIFTrace = dIFTrace;
	}

	public HttpServletRequest getHTTPRequest() {
		return hTTPRequest;
	}

	public void setHTTPRequest(HttpServletRequest hTTPRequest) {
		this.hTTPRequest = hTTPRequest;
	}

	/** The XML document the stage's response is written to. */
	public Document getXMLDocument() {
		return xMLDocument;
	}

	public void setXMLDocument(Document xMLDocument) {
		this.xMLDocument = xMLDocument;
	}

	/** Keeps a value of the stage's response under the given name. */
	public void putResponse(String name, Object value) {
		response.put(name, value);
	}

	/**
	 * Returns null both when the name was never put and when null was put under it.
	 */
	public Object getResponse(String name) {
		return response.get(name);
	}

	/** The alerts to show the user on the page (empty when none). */
	public ArrayList<String> getAlertList() {
		return alertList;
	}

}
