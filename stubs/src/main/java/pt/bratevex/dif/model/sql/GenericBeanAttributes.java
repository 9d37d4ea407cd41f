/* Stand-in for the maker's web framework (pt.bratevex.dif.model.sql): a record with attributes by name (case insensitive), e.g. a row of a SQLDataSet. */
package pt.bratevex.dif.model.sql;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Map;

import pt.bratevex.dif.model.utils.AbstractBeanAttributes;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributesDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class GenericBeanAttributes extends AbstractBeanAttributes {

	private CaseInsensitiveHashMap<Object> attributes = new CaseInsensitiveHashMap<Object>();
	private IBeanAttributesDefinition definitions;

	public GenericBeanAttributes() {
	}

	public GenericBeanAttributes(Map<String, ?> attributes) {
		if (attributes != null)
			this.attributes.putAll(attributes);
	}

	public Object getAttribute(String attributeName) {
		return attributes.get(attributeName);
	}

	/** The text of the attribute: "" for null, dates as dd-MM-yyyy (with the time when it has one), numbers plain. */
	public String getAttributeAsString(String attributeName) {
		Object value = getAttribute(attributeName);
		if (value == null)
			return "";
		if (value instanceof java.util.Date) {
			SimpleDateFormat withTime = new SimpleDateFormat("HH:mm:ss");
			String time = withTime.format((java.util.Date) value);
			return new SimpleDateFormat("00:00:00".equals(time) ? "dd-MM-yyyy" : "dd-MM-yyyy HH:mm:ss").format((java.util.Date) value);
		}
		if (value instanceof BigDecimal)
			return ((BigDecimal) value).toPlainString();
		return value.toString().trim();
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		attributes.put(attributeName, attributeValue);
	}

	public void setAttributeFromString(String attributeName, String attributeValue) {
		attributes.put(attributeName, attributeValue);
	}

	/** The names and values of the attributes. */
	/** The names of the attributes this record holds. */
	public java.util.Set<String> getAttributeNames() {
		return attributes.keySet();
	}

	public CaseInsensitiveHashMap<Object> getAttributes() {
		return attributes;
	}

	public IBeanAttributesDefinition getDefinitions() {
		if (definitions == null) {
			final CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
			for (Map.Entry<String, Object> entry : attributes.entrySet())
				map.put(entry.getKey(), new AttributeDefinition(entry.getKey())
						.setType(entry.getValue() == null ? String.class : entry.getValue().getClass()).setDatabaseId(entry.getKey()));
			return new IBeanAttributesDefinition() {
				public CaseInsensitiveHashMap<AttributeDefinition> getDefinitions() {
					return map;
				}

				public AttributeDefinition getDefinition(String attributeName) {
					return map.get(attributeName);
				}
			};
		}
		return definitions;
	}

	public void setDefinitions(IBeanAttributesDefinition definitions) {
		this.definitions = definitions;
	}

	@Override
	public String toString() {
		return "GenericBeanAttributes" + attributes;
	}
}
