/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): runs a Query over records held in memory (filters, joins, SQL expression fields, sorts, group functions, paging). */
package pt.bratevex.dif.model.dataset;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import pt.bratevex.dif.model.utils.AbstractBeanAttributes;
import pt.bratevex.utils.common.IBeanAttributes;

public final class QueryRunner {

	private QueryRunner() {
	}

	/**
	 * Runs the query over the given records. SQL conditions are handed to the given evaluator (may be null: then a
	 * SQL condition keeps every record).
	 */
	static <T> List<T> run(Collection<T> source, Query<T> query, Class<T> beanClass, SQLConditionEvaluator sqlEvaluator)
			throws DataSetException {
		List<T> result = new ArrayList<T>();
		boolean aggregate = sqlEvaluator != null && SQLConditionEvaluator.isAggregate(query);
		if (sqlEvaluator != null)
			joins(query.getJoins().keySet(), query.getFilterSet(), sqlEvaluator.joins);
		boolean computed = !aggregate && sqlEvaluator != null && !query.getSQLExpressionFields().isEmpty();
		// SQL expression fields a filter tests (a where clause on the expression) are computed before the filters, else for the rows they keep
		boolean tested = computed && !Collections.disjoint(query.getSQLExpressionFields().keySet(), attributeNames(query.getFilterSet()));
		for (T record : source) {
			if (!joinsMatch(record, query))
				continue;
			T row = tested ? withExpressions(record, query, sqlEvaluator) : record;
			if (matches(row, query.getFilterSet(), sqlEvaluator))
				result.add(computed && !tested ? withExpressions(record, query, sqlEvaluator) : row);
		}

		if (aggregate) // a query of aggregate SQL expressions only answers one record of their values over the rows
			result = sqlEvaluator.aggregate(beanClass, result, query.getSQLExpressionFields());

		if (query.getGroupByFields().length > 0 && query.getGroupFunctions().isEmpty() && !query.getSQLExpressionFields().isEmpty() && sqlEvaluator != null)
			result = groupExpressions(result, query, beanClass, sqlEvaluator);

		if (query.isDistinct() && !query.isDistinctEntities() && !query.getFields().isEmpty()) { // over the selected fields' values (a projection's distinct)
			Map<List<String>, T> byFields = new LinkedHashMap<List<String>, T>();
			for (T record : result) {
				List<String> values = new ArrayList<String>();
				for (String field : query.getFields())
					values.add(asText(value(record, field)));
				byFields.putIfAbsent(values, record);
			}
			result = new ArrayList<T>(byFields.values());
		} else if (query.isDistinct())
			result = new ArrayList<T>(new LinkedHashSet<T>(result));

		if (!query.getGroupFunctions().isEmpty())
			result = group(result, query, beanClass);

		if (!query.getSorts().isEmpty())
			sort(result, query.getSorts());

		Integer first = query.getFirstRecord();
		Integer max = query.getRecords();
		if (first != null || max != null) {
			int from = first == null ? 0 : Math.max(0, first);
			int to = max == null ? result.size() : Math.min(result.size(), from + Math.max(0, max));
			result = from >= result.size() ? new ArrayList<T>() : new ArrayList<T>(result.subList(from, to));
		}
		return result;
	}

	// ---------------------------------------------------------------- joins and filters

	/** The relation paths a query joins: its joins and the relations of its filters' paths (as a criteria's aliases). */
	private static void joins(java.util.Collection<String> joined, FilterSet<?> set, Set<String> paths) {
		paths.addAll(joined);
		for (Object item : set.getItems())
			if (item instanceof FilterSet)
				joins(Collections.<String>emptyList(), (FilterSet<?>) item, paths);
			else if (((Filter) item).getAttributeName() != null && ((Filter) item).getAttributeName().contains("."))
				for (int dot = ((Filter) item).getAttributeName().indexOf('.'); dot > 0; dot = ((Filter) item).getAttributeName().indexOf('.', dot + 1))
					paths.add(((Filter) item).getAttributeName().substring(0, dot));
	}

	/** The attribute names the filters of a set (and of its nested sets) test. */
	private static Set<String> attributeNames(FilterSet<?> set) {
		Set<String> names = new LinkedHashSet<String>();
		for (Object item : set.getItems())
			if (item instanceof FilterSet)
				names.addAll(attributeNames((FilterSet<?>) item));
			else
				names.add(((Filter) item).getAttributeName());
		return names;
	}

	/**
	 * A copy of the record holding the query's SQL expression fields, computed on its row: the stored record keeps its own
	 * attributes (as the framework's query answers new beans of its projections). A record of no table is answered itself.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T withExpressions(T record, Query<T> query, SQLConditionEvaluator sqlEvaluator) throws DataSetException {
		if (!(record instanceof pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes))
			return record;
		pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes copy;
		try {
			java.lang.reflect.Constructor<?> constructor = record.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			copy = (pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes) constructor.newInstance();
			for (Class<?> type = record.getClass(); type != pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.class; type = type.getSuperclass())
				for (Field field : type.getDeclaredFields())
					if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						field.set(copy, field.get(record));
					}
		} catch (ReflectiveOperationException e) {
			throw new DataSetException("Cannot copy a " + record.getClass().getName(), e);
		}
		copy.getAdditionalFields().putAll(((pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes) record).getAdditionalFields());
		for (Map.Entry<String, Object[]> field : query.getSQLExpressionFields().entrySet())
			copy.addAdditionalField(field.getKey(), sqlEvaluator.compute(record, (String) field.getValue()[0], (org.hibernate.type.Type) field.getValue()[1],
					(String[]) field.getValue()[2]));
		return (T) copy;
	}

	/** A NORMAL (inner) join drops records that have nothing at the joined relation. */
	private static boolean joinsMatch(Object record, Query<?> query) {
		for (Map.Entry<String, JoinType> join : query.getJoins().entrySet()) {
			if (join.getValue() != JoinType.NORMAL)
				continue;
			boolean found = false;
			for (Object value : values(record, join.getKey()))
				if (value != null)
					found = true;
			if (!found)
				return false;
		}
		return true;
	}

	static boolean matches(Object record, FilterSet<?> set, SQLConditionEvaluator sqlEvaluator) throws DataSetException {
		boolean or = set.getOperator() == ConditionOperator.OR;
		boolean any = false;
		for (Object item : set.getItems()) {
			boolean ok;
			if (item instanceof FilterSet) {
				FilterSet<?> nested = (FilterSet<?>) item;
				if (nested.isEmpty())
					continue;
				ok = matches(record, nested, sqlEvaluator);
			} else
				ok = matches(record, (Filter) item, sqlEvaluator);
			any = true;
			if (or && ok)
				return true;
			if (!or && !ok)
				return false;
		}
		return !or || !any;
	}

	static boolean matches(Object record, Filter filter, SQLConditionEvaluator sqlEvaluator) throws DataSetException {
		FilterType type = filter.getType();
		if (type == FilterType.SQL || type == FilterType.EXTENDED_SQL) {
			if (sqlEvaluator == null)
				return true;
			return sqlEvaluator.evaluate(record, filter.getAttributeName(), filter.getSql(), filter.getSqlAttributeBindings());
		}
		for (Object value : values(record, filter.getAttributeName()))
			if (test(value, filter))
				return true;
		return false;
	}

	private static boolean test(Object value, Filter filter) {
		Object expected = filter.getValue();
		switch (filter.getType()) {
		case IS_NULL:
			return value == null || "".equals(value);
		case IS_NOT_NULL:
			return value != null && !"".equals(value);
		case EQUALS:
			return value != null && compare(value, expected) == 0;
		case EQUALS_INSENSITIVE:
			return value != null && expected != null && asText(value).equalsIgnoreCase(asText(expected));
		case NOT_EQUALS:
			return value != null && compare(value, expected) != 0;
		case LIKE:
			return value != null && expected != null && likePattern("%" + asText(expected) + "%").matcher(asText(value)).matches(); // within the text (the framework's LIKE matches anywhere)
		case IN:
			return value != null && inList(value, expected);
		case NOT_IN:
			return value != null && !inList(value, expected);
		case GRATER_THAN:
			return value != null && expected != null && compare(value, expected) > 0;
		case GRATER_OR_EQUALS_THAN:
			return value != null && expected != null && compare(value, expected) >= 0;
		case LESSER_THAN:
			return value != null && expected != null && compare(value, expected) < 0;
		case LESSER_OR_EQUALS_THAN:
			return value != null && expected != null && compare(value, expected) <= 0;
		case BETWEEN:
			return value != null && expected != null && filter.getValue2() != null && compare(value, expected) >= 0
					&& compare(value, filter.getValue2()) <= 0;
		default:
			return true;
		}
	}

	private static boolean inList(Object value, Object list) {
		for (Object element : listValues(list))
			if (compare(value, element) == 0)
				return true;
		return false;
	}

	/** The values of an IN filter: a collection, an array or a comma separated text (quotes stripped). */
	static List<Object> listValues(Object list) {
		List<Object> result = new ArrayList<Object>();
		if (list == null)
			return result;
		if (list instanceof Collection)
			result.addAll((Collection<?>) list);
		else if (list instanceof Object[])
			result.addAll(Arrays.asList((Object[]) list));
		else {
			for (String part : list.toString().split(",")) {
				String text = part.trim();
				if (text.length() >= 2 && text.startsWith("'") && text.endsWith("'"))
					text = text.substring(1, text.length() - 1);
				result.add(text);
			}
		}
		return result;
	}

	private static Pattern likePattern(String like) {
		StringBuilder regex = new StringBuilder();
		for (char c : like.toCharArray()) {
			if (c == '%')
				regex.append(".*");
			else if (c == '_')
				regex.append('.');
			else
				regex.append(Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(regex.toString(), Pattern.DOTALL);
	}

	// ---------------------------------------------------------------- values

	static String asText(Object value) {
		if (value == null)
			return "";
		if (value instanceof BigDecimal)
			return ((BigDecimal) value).stripTrailingZeros().toPlainString();
		return value.toString().trim();
	}

	private static final String[] DATE_FORMATS = { "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss.S",
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy" };

	static Date asDate(Object value) {
		if (value instanceof Date)
			return (Date) value;
		if (value instanceof java.util.Calendar)
			return ((java.util.Calendar) value).getTime();
		if (value instanceof Number)
			return new Date(((Number) value).longValue());
		String text = asText(value);
		for (String format : DATE_FORMATS) {
			SimpleDateFormat parser = new SimpleDateFormat(format);
			parser.setLenient(false);
			try {
				if (text.length() == format.replace("'", "").length() || format.endsWith(".S"))
					return parser.parse(text);
			} catch (ParseException e) {
				// try the next format
			}
		}
		return null;
	}

	static BigDecimal asNumber(Object value) {
		if (value instanceof BigDecimal)
			return (BigDecimal) value;
		if (value instanceof Number)
			return new BigDecimal(value.toString());
		if (value instanceof Boolean)
			return ((Boolean) value) ? BigDecimal.ONE : BigDecimal.ZERO;
		try {
			return new BigDecimal(asText(value));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Compares two values of possibly different kinds (number, date, text); null sorts last. */
	static int compare(Object a, Object b) {
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : 1) : -1;
		if (a instanceof Number || b instanceof Number) {
			BigDecimal x = asNumber(a), y = asNumber(b);
			if (x != null && y != null)
				return x.compareTo(y);
		}
		if (a instanceof Date || b instanceof Date || a instanceof java.util.Calendar || b instanceof java.util.Calendar) {
			Date x = asDate(a), y = asDate(b);
			if (x != null && y != null)
				return x.compareTo(y);
		}
		if (a instanceof String != b instanceof String && idText(a instanceof String ? b : a) != null)
			return a instanceof String ? a.toString().trim().compareTo(idText(b)) : idText(a).compareTo(b.toString().trim());
		if (a instanceof Boolean || b instanceof Boolean) {
			String x = asText(a), y = asText(b);
			if (x.equalsIgnoreCase(y))
				return 0;
			if (a instanceof Boolean)
				return booleanText((Boolean) a, y) ? 0 : x.compareTo(y);
			return booleanText((Boolean) b, x) ? 0 : x.compareTo(y);
		}
		return asText(a).compareTo(asText(b));
	}

	/** The text of a composite id bean ("a:b", as ids are given in requests), null for any other value. */
	public static String idText(Object value) {
		try {
			return value instanceof IBeanAttributes ? (String) value.getClass().getMethod("getIdAsString").invoke(value) : null;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static boolean booleanText(Boolean value, String text) {
		if (value)
			return "S".equalsIgnoreCase(text) || "1".equals(text) || "Y".equalsIgnoreCase(text);
		return "N".equalsIgnoreCase(text) || "0".equals(text);
	}

	// ---------------------------------------------------------------- paths

	/**
	 * The values at a path ("a.b.c") of a record. A step through a collection gives the values of all its elements;
	 * a related entity is taken from its stored state when its data set holds it. An empty result is [null].
	 */
	static List<Object> values(Object record, String path) {
		List<Object> current = new ArrayList<Object>();
		current.add(record);
		if (path == null || path.isEmpty())
			return current;
		if (record instanceof IBeanAttributes && !(record instanceof pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes)) {
			// flat records (SQL rows, generic beans) may have dotted names of their own
			Object value = ((IBeanAttributes) record).getAttribute(path);
			if (value != null)
				return Collections.singletonList(value);
		}
		String[] steps = path.split("\\.");
		for (int i = 0; i < steps.length; i++) {
			List<Object> next = new ArrayList<Object>();
			for (Object object : current) {
				if (object == null)
					continue;
				Object value = attribute(object, steps[i]);
				if (value instanceof Collection) {
					for (Object element : (Collection<?>) value)
						next.add(i < steps.length - 1 ? HibernateDataSet.storedState(element) : element);
				} else
					next.add(i < steps.length - 1 ? HibernateDataSet.storedState(value) : value);
			}
			current = next;
		}
		if (current.isEmpty())
			current.add(null);
		return current;
	}

	/** The first value at a path, or null. */
	static Object value(Object record, String path) {
		for (Object value : values(record, path))
			if (value != null)
				return value;
		return null;
	}

	/** One attribute of an object: by name for a bean with attributes, else through its getter or field. */
	static Object attribute(Object object, String name) {
		if (object == null)
			return null;
		if (object instanceof IBeanAttributes)
			return ((IBeanAttributes) object).getAttribute(name);
		if (object instanceof Map)
			return ((Map<?, ?>) object).get(name);
		String suffix = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method method : object.getClass().getMethods()) {
			if (method.getParameterCount() == 0
					&& (method.getName().equalsIgnoreCase("get" + suffix) || method.getName().equalsIgnoreCase("is" + suffix))) {
				try {
					return method.invoke(object);
				} catch (Exception e) {
					return null;
				}
			}
		}
		for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (field.getName().equalsIgnoreCase(name)) {
					try {
						field.setAccessible(true);
						return field.get(object);
					} catch (Exception e) {
						return null;
					}
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- sorting and grouping

	static <T> void sort(List<T> records, final List<Sort> sorts) {
		Collections.sort(records, new Comparator<T>() {
			public int compare(T a, T b) {
				for (Sort sort : sorts) {
					Object x = value(a, sort.getAttribute()), y = value(b, sort.getAttribute());
					int result = QueryRunner.compare(x, y);
					if (result != 0) {
						if (x == null || y == null)
							return result; // nulls last in both directions
						return sort.getMode() == SortMode.DESCENDING ? -result : result;
					}
				}
				return 0;
			}
		});
	}

	/** Groups by the query's fields (none: one group) and computes the group functions for each group. */
	private static <T> List<T> group(List<T> records, Query<T> query, Class<T> beanClass) throws DataSetException {
		Map<List<String>, List<T>> groups = new LinkedHashMap<List<String>, List<T>>();
		List<String> groupFields = new ArrayList<String>(query.getFields());
		groupFields.removeAll(query.getGroupFunctions().keySet());
		if (groupFields.isEmpty())
			groups.put(new ArrayList<String>(), records);
		else {
			for (T record : records) {
				List<String> key = new ArrayList<String>();
				for (String field : groupFields)
					key.add(asText(value(record, field)));
				List<T> group = groups.get(key);
				if (group == null)
					groups.put(key, group = new ArrayList<T>());
				group.add(record);
			}
		}

		List<T> result = new ArrayList<T>();
		for (List<T> group : groups.values()) {
			T bean;
			try {
				bean = beanClass.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new DataSetException("Cannot create a " + beanClass.getName() + " for the group results", e);
			}
			if (!group.isEmpty() && bean instanceof IBeanAttributes) {
				for (String field : groupFields) // a path (id.code, relation.field) fills the id or related bean
					((IBeanAttributes) bean).setAttribute(field, value(group.get(0), field));
			}
			for (Map.Entry<String, GroupFunction> function : query.getGroupFunctions().entrySet()) {
				Object groupValue = groupValue(group, function.getKey(), function.getValue());
				if (bean instanceof AbstractBeanAttributes)
					((AbstractBeanAttributes) bean).setGroupValue(function.getValue(), function.getKey(), groupValue);
			}
			result.add(bean);
		}
		return result;
	}

	/** One record per value of the grouped fields (the group's first), its SQL expression fields computed over the group's rows. */
	private static <T> List<T> groupExpressions(List<T> records, Query<T> query, Class<T> beanClass, SQLConditionEvaluator sqlEvaluator)
			throws DataSetException {
		Map<List<String>, List<T>> groups = new LinkedHashMap<List<String>, List<T>>();
		for (T record : records) {
			List<String> key = new ArrayList<String>();
			for (String field : query.getGroupByFields())
				key.add(asText(value(record, field)));
			groups.computeIfAbsent(key, k -> new ArrayList<T>()).add(record);
		}
		List<T> result = new ArrayList<T>();
		for (List<T> group : groups.values()) {
			T over = sqlEvaluator.aggregate(beanClass, group, query.getSQLExpressionFields()).get(0);
			((pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes) group.get(0)).getAdditionalFields()
					.putAll(((pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes) over).getAdditionalFields());
			result.add(group.get(0));
		}
		return result;
	}

	private static Object groupValue(List<?> records, String attribute, GroupFunction function) {
		if (function == GroupFunction.COUNT) {
			long count = 0;
			for (Object record : records)
				if (value(record, attribute) != null)
					count++;
			return Long.valueOf(count);
		}
		Object best = null;
		for (Object record : records) {
			for (Object value : values(record, attribute)) {
				if (value == null)
					continue;
				int comparison = best == null ? 0 : compare(value, best);
				if (best == null || (function == GroupFunction.MAX ? comparison > 0 : comparison < 0))
					best = value;
			}
		}
		return best;
	}
}
