/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): base of plain beans (POJOs) whose attribute definitions are read by reflection from their getters. */
package pt.bratevex.dif.model.utils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributesDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public abstract class AbstractBeanAttributesFromPOJO extends AbstractBeanRelationsAttributes {

	private static final Map<Class<?>, IBeanAttributesDefinition> definitionsByClass = new HashMap<Class<?>, IBeanAttributesDefinition>();

	/** One definition per readable property of the class (name and type from its getter), built once per class. */
	public static synchronized IBeanAttributesDefinition getDefinitionsFromPOJO(final Class<?> pojoClass) {
		IBeanAttributesDefinition definitions = definitionsByClass.get(pojoClass);
		if (definitions == null) {
			definitions = new AbstractBeanAttributesDefinition() {
				protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
					CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
					try {
						BeanInfo info = Introspector.getBeanInfo(pojoClass, Object.class);
						for (PropertyDescriptor property : info.getPropertyDescriptors()) {
							if (property.getReadMethod() == null || "definitions".equals(property.getName()))
								continue;
							map.put(property.getName(), new AttributeDefinition(property.getName()).setType(property.getPropertyType()));
						}
					} catch (IntrospectionException e) {
						throw new IllegalStateException(e);
					}
					return map;
				}
			};
			definitionsByClass.put(pojoClass, definitions);
		}
		return definitions;
	}

	public IBeanAttributesDefinition getDefinitions() {
		return getDefinitionsFromPOJO(getClass());
	}

	/** A dotted name is resolved through related beans; otherwise null becomes "" and the text is trimmed. */
	public String getAttributeAsString(String attributeName) {
		if (attributeName != null && attributeName.contains("."))
			return getAttributeAsStringParseBeanPath(attributeName);
		Object value = getAttribute(attributeName);
		return value == null ? "" : value.toString().trim();
	}
}
