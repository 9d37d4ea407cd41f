/* Stand-in for the maker's web framework (pt.bratevex.dif.model.utils): base of beans with attributes by name; also carries the group function results (max, min, count) of a grouped query. */
package pt.bratevex.dif.model.utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.utils.common.IBeanAttributes;

public abstract class AbstractBeanAttributes implements IBeanAttributes {

	private transient Map<String, Object> groupValues;

	private static String groupKey(GroupFunction function, String attributeName) {
		return function.name() + ":" + (attributeName == null ? "" : attributeName.replace('.', '_').toLowerCase());
	}

	/** Keeps a group function result computed by a grouped query. */
	public void setGroupValue(GroupFunction function, String attributeName, Object value) {
		if (groupValues == null)
			groupValues = new HashMap<String, Object>();
		groupValues.put(groupKey(function, attributeName), value);
		if (function == GroupFunction.COUNT)
			groupValues.put(groupKey(function, null), value);
	}

	private Object getGroupValue(GroupFunction function, String attributeName) {
		return groupValues == null ? null : groupValues.get(groupKey(function, attributeName));
	}

	private static BigDecimal toNumber(Object value) {
		if (value == null)
			return null;
		if (value instanceof BigDecimal)
			return (BigDecimal) value;
		if (value instanceof java.util.Date)
			return BigDecimal.valueOf(((java.util.Date) value).getTime());
		try {
			return new BigDecimal(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The MAX of the attribute computed by a grouped query (null if none). */
	public BigDecimal getGroupMax(String attributeName) {
		return toNumber(getGroupValue(GroupFunction.MAX, attributeName));
	}

	/** The MIN of the attribute computed by a grouped query (null if none). */
	public BigDecimal getGroupMin(String attributeName) {
		return toNumber(getGroupValue(GroupFunction.MIN, attributeName));
	}

	/** The COUNT of the attribute computed by a grouped query. */
	public Long getGroupCount(String attributeName) {
		Object value = getGroupValue(GroupFunction.COUNT, attributeName);
		return value == null ? null : Long.valueOf(value.toString());
	}

	/** The COUNT computed by a grouped query. */
	public Long getGroupCount() {
		return getGroupCount(null);
	}
}
