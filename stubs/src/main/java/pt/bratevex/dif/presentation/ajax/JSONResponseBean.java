/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.ajax.JSONResponseBean, the
 * JSON answer holding one bean (a form's record): its attributes as "data", with any additional attributes. */
package pt.bratevex.dif.presentation.ajax;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues;

public class JSONResponseBean<T> implements IJSONResponse {

	private final T bean;
	private final Map<String, Object> additionalAttributes = new LinkedHashMap<String, Object>();

	public JSONResponseBean(T bean) {
		this.bean = bean;
	}

	/** Adds attributes (name, value, name, value...) written beside the bean's own when the bean is of the class. */
	public void addClassAdditionalAttributes(Class<?> beanClass, Object... namesAndValues) {
		if (beanClass.isInstance(bean))
			for (int i = 0; i + 1 < namesAndValues.length; i += 2)
				additionalAttributes.put(String.valueOf(namesAndValues[i]), namesAndValues[i + 1]);
	}

	public JSONObject getJSON(IDIFContext context) {
		JSONObject data = new JSONObject();
		if (bean instanceof AbstractBeanRelationsAttributes)
			for (Map.Entry<String, String> attribute : ((AbstractBeanRelationsAttributes) bean).getAttributesAsStringMap().entrySet())
				data.put(attribute.getKey(), JSONValues.toJSONValue(attribute.getValue()));
		for (Map.Entry<String, Object> attribute : additionalAttributes.entrySet())
			data.put(attribute.getKey(), JSONValues.toJSONValue(attribute.getValue()));
		JSONObject json = new JSONObject();
		json.put("success", bean != null);
		json.put("data", data);
		return json;
	}
}
