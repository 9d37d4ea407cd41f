package pt.bratevex.dif.ecommerce.tpavirtual;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of the SIBS virtual POS (TPA Virtual) to an operation: whether it succeeded, the values
 * it returned by field code (e.g. "C016" operation state, "C026" transaction id, "A037" date,
 * "A038" response code), and the error message when it did not succeed.
 */
public class TPAVirtualResponse {

	private String errorMessage;

	private Map<String, Object> responseValues = new HashMap<String, Object>();

	/**
	 * A response stays unsuccessful until it is set otherwise.
	 */
	private boolean success = false;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * This is the live map, not a copy, so callers that change it change this response. It starts
	 * empty and is null only if set to null.
	 */
	public Map<String, Object> getResponseValues() {
		return responseValues;
	}

	public void setResponseValues(Map<String, Object> responseValues) {
		this.responseValues = responseValues;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
