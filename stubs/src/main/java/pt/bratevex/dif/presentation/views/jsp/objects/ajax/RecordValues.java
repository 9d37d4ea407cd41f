/* Stand-in for the maker's web framework (pt.bratevex.dif): reading of record values by attribute path (a.b.c; a step through a one-to-many collection reads its first element's row, as does its "toArray[0]" step) for the JSON responses and calculated fields of pt.bratevex.dif.presentation. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.lang.reflect.Method;
import java.util.Map;

import pt.bratevex.utils.common.IBeanAttributes;

public final class RecordValues {

	private RecordValues() {
	}

	/** The value at the attribute path of the record (a bean, an IBeanAttributes or a map); null if any step is null. */
	public static Object get(Object record, String path) {
		if (record == null || path == null)
			return null;
		if (record instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) record;
			if (map.containsKey(path))
				return map.get(path);
		}
		if (record instanceof IBeanAttributes) {
			Object value = ((IBeanAttributes) record).getAttribute(path);
			if (value != null || path.indexOf('.') < 0)
				return value;
		}
		Object current = record;
		boolean joined = false;
		for (String step : path.split("\\.")) {
			boolean first = current instanceof java.util.Collection;
			if (first) { // a one-to-many relation joined in: its first element's row
				java.util.Collection<?> elements = (java.util.Collection<?>) current;
				current = elements.isEmpty() ? null : elements.iterator().next();
				joined = true;
			}
			if (joined)
				current = pt.bratevex.dif.model.dataset.HibernateDataSet.storedState(current);
			if (current == null)
				return null;
			if (!first || !"toArray[0]".equals(step)) // "toArray[0]" names that first element itself
				current = getStep(current, step);
		}
		return current;
	}

	/**
	 * The value at the attribute path as text ("" for null; a composite id bean as its "a:b" text, as ids are given in
	 * requests; the "id" of a bean keyed by one field of another name is that field's value, by several such fields their
	 * values as "a:b", as a grid gives its records' ids).
	 */
	public static String getAsString(Object record, String path) {
		Object value = get(record, path);
		if (value == null && "id".equals(path) && record instanceof IBeanAttributes && ((IBeanAttributes) record).getPKFields().size() == 1)
			value = get(record, ((IBeanAttributes) record).getPKFields().get(0));
		else if (value == null && "id".equals(path) && record instanceof IBeanAttributes && !((IBeanAttributes) record).getPKFields().isEmpty()) {
			java.util.List<String> values = new java.util.ArrayList<String>();
			for (String field : ((IBeanAttributes) record).getPKFields())
				values.add(getAsString(record, field));
			return String.join(":", values);
		}
		if (value instanceof IBeanAttributes)
			try {
				return (String) value.getClass().getMethod("getIdAsString").invoke(value);
			} catch (ReflectiveOperationException e) {
				// not a composite id: its text below
			}
		return value == null ? "" : value.toString();
	}

	private static Object getStep(Object object, String name) {
		if (object instanceof Map)
			return ((Map<?, ?>) object).get(name);
		if (object instanceof IBeanAttributes)
			return ((IBeanAttributes) object).getAttribute(name);
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String prefix : new String[] {"get", "is"}) {
			try {
				Method method = object.getClass().getMethod(prefix + suffix);
				return method.invoke(object);
			} catch (NoSuchMethodException e) {
				// try the next accessor form
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
}
