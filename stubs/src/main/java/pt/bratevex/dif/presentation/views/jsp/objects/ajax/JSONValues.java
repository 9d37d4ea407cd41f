/* Stand-in for the maker's web framework (pt.bratevex.dif): turning record values into JSON values for the JSON responses of pt.bratevex.dif.presentation. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.utils.common.IBeanAttributes;

public final class JSONValues {

	/** The format dates are written in. */
	public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

	private JSONValues() {
	}

	/** The JSON form of a value: numbers, booleans and JSON values as they are, dates formatted, maps and lists as JSON, beans as their text, other objects by their getters. */
	public static Object toJSONValue(Object value) {
		if (value == null)
			return JSONObject.NULL;
		if (value instanceof Number || value instanceof Boolean || value instanceof String || value instanceof JSONObject || value instanceof JSONArray)
			return value;
		if (value instanceof Date)
			return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
		if (value instanceof Map) {
			JSONObject object = new JSONObject();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
				object.put(String.valueOf(entry.getKey()), toJSONValue(entry.getValue()));
			return object;
		}
		if (value instanceof Collection) {
			JSONArray array = new JSONArray();
			for (Object item : (Collection<?>) value)
				array.put(toJSONValue(item));
			return array;
		}
		if (value instanceof Object[]) {
			JSONArray array = new JSONArray();
			for (Object item : (Object[]) value)
				array.put(toJSONValue(item));
			return array;
		}
		if (pt.bratevex.dif.model.dataset.QueryRunner.idText(value) != null) // a composite key, as requests give it ("a:b")
			return pt.bratevex.dif.model.dataset.QueryRunner.idText(value);
		if (value instanceof IBeanAttributes) {
			Object id = ((IBeanAttributes) value).getAttribute("id");
			if (id != null && !(id instanceof IBeanAttributes))
				return toJSONValue(id);
		}
		// a plain object (a server's answer) as the JSON object of its properties; beans, enums, the JDK's values and an object its
		// properties cannot write (one whose getters lead back to itself) as their text
		if (value instanceof IBeanAttributes || value instanceof Enum || value.getClass().getName().startsWith("java"))
			return value.toString();
		try {
			return new JSONObject(value);
		} catch (org.json.JSONException e) {
			return value.toString();
		}
	}
}
