package util.json;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON answers of the legacy AJAX combo boxes.
 */
public class JsonUtil {

	/**
	 * The page of options as {"total": total, "results": [{property: value, ...}, ...]}, each option
	 * giving the readable properties of the given bean class (e.g. value and description of ComboBoxData).
	 */
	public static String transformToJSONComboBox(Object[] data, long total, Class<?> beanClass) {
		JSONArray results = new JSONArray();
		try {
			// Stopping at Object leaves out getClass, so no "class" property appears in any
			// option.
			BeanInfo info = Introspector.getBeanInfo(beanClass, Object.class);
			// A null array gives an empty results list, with the given total still sent.
			for (Object bean : data == null ? new Object[0] : data) {
				JSONObject record = new JSONObject();
				for (PropertyDescriptor property : info.getPropertyDescriptors())
					if (property.getReadMethod() != null) {
						Object value = property.getReadMethod().invoke(bean);
						// org.json's put with a null value removes the key; JSONObject.NULL keeps
						// it as a JSON null.
						record.put(property.getName(), value == null ? JSONObject.NULL : JSONObject.wrap(value));
					}
				results.put(record);
			}
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			// A failing getter is rethrown as IllegalArgumentException that names the class and
			// keeps the cause.
			throw new IllegalArgumentException("The options cannot be read as " + beanClass.getName(), e);
		}
		return new JSONObject().put("total", total).put("results", results).toString();
	}

}
