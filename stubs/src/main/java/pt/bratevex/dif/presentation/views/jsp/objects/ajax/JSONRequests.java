/* Stand-in for the maker's web framework (pt.bratevex.dif): reading the request of an AJAX call (REST action, paging, sorting, posted values) for the JSON responses of pt.bratevex.dif.presentation. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;

public final class JSONRequests {

	private JSONRequests() {
	}

	/** The request parameters of the context (empty with no context or request). */
	public static Map<String, Object> getParameters(IDIFContext context) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (context != null && context.getRequest() != null && context.getRequest().getParameters() != null)
			for (Map.Entry<String, ?> entry : context.getRequest().getParameters().entrySet())
				result.put(entry.getKey(), entry.getValue());
		return result;
	}

	/** The request parameter as text (null if absent or blank). */
	public static String getParameter(IDIFContext context, String name) {
		Object value = getParameters(context).get(name);
		if (value == null || value.toString().trim().isEmpty())
			return null;
		return value.toString();
	}

	/** The request parameter as an integer (null if absent or not a number). */
	public static Integer getInteger(IDIFContext context, String name) {
		String value = getParameter(context, name);
		try {
			return value == null ? null : Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The REST action of the request (GET with no context). */
	public static RESTAction getRestAction(IDIFContext context) {
		if (context == null || context.getRequest() == null || context.getRequest().getRestAction() == null)
			return RESTAction.GET;
		return context.getRequest().getRestAction();
	}
}
