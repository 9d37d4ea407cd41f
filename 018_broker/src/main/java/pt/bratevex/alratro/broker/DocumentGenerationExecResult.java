/*
 * Specialises ExecutionResult for document generation by storing the generated document ID and an
 * optional warning as two named entries in the inherited return-value map.
 * DocumentCreationRequestJob reads both, and a non-blank warning makes it record the warning
 * instead of the ID.
 */
package pt.bratevex.alratro.broker;

import java.util.HashMap;
import java.util.Map;

public class DocumentGenerationExecResult extends ExecutionResult {
	
	/**
	 * Map keys shared by the getters and setters, so a value a handler sets is found when the job
	 * reads it.
	 */
	private final static String DOCUMENT_ID = "DOCUMENT_ID";
	private final static String WARNING_MESSAGE = "WARNING";
	
	public DocumentGenerationExecResult(boolean success) {
		super(success, new HashMap<String, String>());
	}

	public DocumentGenerationExecResult(boolean success, Map<String, String> returnValues) {
		super(success, returnValues);
	}
	
	public DocumentGenerationExecResult(boolean success, Map<String, String> returnValues, Exception exception) {
		super(success, returnValues, exception);
	}
	
	/**
	 * A result built from an exception alone is unsuccessful and starts with an empty map.
	 */
	public DocumentGenerationExecResult(Exception exception) {
		super(false, new HashMap<String, String>(), exception);
	}
	
	/**
	 * The single-argument constructors start with an empty return-value map, so unset entries read as null.
	 */
	public String getDocumentID()  { return getReturnValues().get(DOCUMENT_ID); }
	public String getWarningMessage() {return getReturnValues().get(WARNING_MESSAGE); }
	
	public void setDocumentID(String documentID) { getReturnValues().put(DOCUMENT_ID, documentID); }
	public void setWarningMessage(String warningMessage) { getReturnValues().put(WARNING_MESSAGE, warningMessage); }

}
