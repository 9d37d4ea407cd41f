/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse, a plain JSON answer: success and named values. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues;

public class JSONResponse implements IJSONResponse {

	private boolean success;
	private Map<String, Object> items = new LinkedHashMap<String, Object>();

	public JSONResponse() {
		this(true);
	}

	public JSONResponse(boolean success) {
		this.success = success;
	}

	/** An answer with its success and message (the "message" item). */
	public JSONResponse(boolean success, String message) {
		this(success);
		items.put("message", message);
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public JSONResponse addItem(String name, Object value) {
		items.put(name, value);
		return this;
	}

	public Map<String, Object> getItems() {
		return items;
	}

	public JSONObject getJSON(IDIFContext context) {
		JSONObject json = new JSONObject();
		json.put("success", success);
		for (Map.Entry<String, Object> item : items.entrySet())
			json.put(item.getKey(), JSONValues.toJSONValue(item.getValue()));
		return json;
	}
}
