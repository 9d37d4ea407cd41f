package tasks;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;

import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class DIFContext {

	private ArrayList<String> alertList;

	private boolean inDevelopementMode;
	private DIFRequest dIFRequest;
	private String stage;
	private CaseInsensitiveHashMap<String> stageMessages = new CaseInsensitiveHashMap<String>();
	private DIFSession dIFSession;
	private DIFUserInterface dIFUser;
	private DIFTrace dIFTrace;
	private HttpServletRequest hTTPRequest;
	private Document xMLDocument;
	private final HashMap<String, Object> response = new HashMap<String, Object>();

	public boolean isInDevelopementMode() {
		return inDevelopementMode;
	}

	public DIFRequest getDIFRequest() {
		return dIFRequest;
	}

	public String getStage() {
		return stage;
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

	public DIFUserInterface getDIFUser() {
		return dIFUser;
	}

	public void setDIFUser(DIFUserInterface dIFUser) {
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

	public Object getResponse(String name) {
		return response.get(name);
	}

	public ArrayList<String> getAlertList() {
		return alertList;
	}

}
