/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.restfull.RESTfullResponse, the answer to a REST action (insert, update, delete) of an AJAX grid: success, message and the record. */
package pt.bratevex.dif.presentation.restfull;

import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues;

public class RESTfullResponse<T> implements IJSONResponse {

	private boolean success;
	private String message;
	private T data;

	public RESTfullResponse(boolean success, T data) {
		this(null, success, data);
	}

	public RESTfullResponse(String message, boolean success, T data) {
		this.message = message;
		this.success = success;
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public JSONObject getJSON(IDIFContext context) {
		JSONObject json = new JSONObject();
		json.put("success", success);
		if (message != null)
			json.put("message", message);
		if (data != null)
			json.put("data", data instanceof Map ? new JSONObject((Map<?, ?>) data) : JSONValues.toJSONValue(data));
		return json;
	}
}
