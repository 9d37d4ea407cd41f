/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): evaluates the SQL conditions of queries on the configured database: for a record of an entity table, on its row (alias this_; when it names a column its row has not, beside it the rows of the relations the query joins or filters; a filter of a relation path runs on the related bean's row, {alias}, beside the record's, this_; one named by a plain attribute on the record's row; rowid is the row's _ROWID_, Oracle's trunc(date, 'DD') H2's trunc(date), trunc(date, 'IW') DATE_TRUNC('ISO_WEEK', date)); for other records, with the record's columns bound as parameters. A condition the database cannot evaluate fails as it does there. */
package pt.bratevex.dif.model.dataset;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

class SQLConditionEvaluator {

	private static Connection connection;

	/** The relation paths the query joins (its joins and its filters' relations): their rows are beside the record's. */
	java.util.Set<String> joins = new java.util.LinkedHashSet<String>();

	/** Column name (upper case) to attribute path, from the data set's attribute definitions. */
	private final Map<String, String> columns = new HashMap<String, String>();

	SQLConditionEvaluator(HibernateDataSet<?> dataSet) {
		if (dataSet != null)
			addColumns(dataSet.getAttributesDefinition());
	}

	SQLConditionEvaluator(CaseInsensitiveHashMap<AttributeDefinition> definitions) {
		addColumns(definitions);
	}

	private void addColumns(CaseInsensitiveHashMap<AttributeDefinition> definitions) {
		if (definitions == null)
			return;
		for (AttributeDefinition definition : definitions.values())
			if (definition.getDatabaseId() != null)
				columns.put(definition.getDatabaseId().toUpperCase(), definition.getName());
	}

	private static synchronized Connection connection() throws SQLException {
		if (connection == null || connection.isClosed())
			connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null),
					System.getProperty("alratro.db.user", "sa"), System.getProperty("alratro.db.password", ""));
		return connection;
	}

	/** Whether the record (the bean at the relation path, if given) satisfies the condition. */
	boolean evaluate(Object record, String path, String sql, String[] bindings) throws DataSetException {
		if (sql == null || sql.trim().isEmpty())
			return true;
		Object row = path == null || path.isEmpty() ? record : QueryRunner.value(record, path);
		if (row != null && !(row instanceof IBeanAttributes))
			row = record; // a filter named by a plain attribute: on the record's own row
		EntityTable table = row == null ? null : EntityTable.of(row.getClass());
		if (table != null && !table.keyColumns.isEmpty())
			return evaluateOnRow(record, row, table, sql, bindings);
		return evaluate(record, sql, bindings);
	}

	/** The condition on the record's row: SELECT 1 FROM its table this_ WHERE its key AND the condition. */
	private boolean evaluateOnRow(Object record, Object row, EntityTable table, String sql, String[] bindings) throws DataSetException {
		try {
			return onRow(record, row, table, null, sql, bindings, false) != null;
		} catch (DataSetException e) { // a column of a joined relation's row: the condition beside those rows
			if (joins.isEmpty())
				throw e;
			return onRow(record, row, table, null, sql, bindings, true) != null;
		}
	}

	/**
	 * The value of a SQL expression (null: 1) on the row of the record (the bean at 'row') that meets the condition
	 * (null: none): SELECT it FROM its table this_ WHERE its key; null if no such row.
	 */
	private Object onRow(Object record, Object row, EntityTable table, String expression, String condition, String[] bindings, boolean joined) throws DataSetException {
		List<Object> values = new ArrayList<Object>();
		// a relation's row ({alias}) beside the record's own (this_), as Hibernate aliases a criteria's root and its relation
		EntityTable root = row != record ? EntityTable.of(record.getClass()) : null;
		String alias = root != null && !root.keyColumns.isEmpty() ? "alias_" : "this_";
		StringBuilder query = new StringBuilder("SELECT ").append(expression == null ? "1" : onRow(record, table, expression, bindings, values, alias));
		query.append(" FROM \"" + table.table.replace(".", "\".\"") + "\" " + alias + (alias.equals("this_") ? "" : ", \"" + root.table.replace(".", "\".\"") + "\" this_"));
		int j = 0; // the rows the query joins, beside the record's (their columns named in the condition): left joined, as a relation may have none
		for (String path : alias.equals("this_") && joined ? joins : java.util.Collections.<String>emptySet()) {
			Object bean = QueryRunner.value(record, path);
			EntityTable beanTable = bean instanceof IBeanAttributes && bean != record ? EntityTable.of(bean.getClass()) : null;
			StringBuilder on = new StringBuilder();
			List<Object> onValues = new ArrayList<Object>();
			if (beanTable != null && !beanTable.keyColumns.isEmpty() && keys(on, onValues, bean, beanTable, "j" + j + "_")) {
				query.append(" LEFT JOIN \"" + beanTable.table.replace(".", "\".\"") + "\" j" + j++ + "_ ON 1 = 1").append(on);
				values.addAll(onValues);
			}
		}
		query.append(" WHERE 1 = 1");
		if (!keys(query, values, row, table, alias) || !alias.equals("this_") && !keys(query, values, record, root, "this_"))
			return null; // a record with no row
		if (condition != null)
			query.append(" AND (").append(onRow(record, table, condition, bindings, values, alias)).append(')');
		try {
			Connection db = pt.bratevex.dif.model.hibernate.HibernateUtil.getDataSetConnection(sessionFactory(row));
			try (PreparedStatement statement = db.prepareStatement(query.toString())) {
				for (int i = 0; i < values.size(); i++)
					statement.setObject(i + 1, values.get(i));
				try (ResultSet result = statement.executeQuery()) {
					return !result.next() ? null : expression == null ? Boolean.TRUE : result.getObject(1);
				}
			}
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage() + ": " + (expression == null ? condition : expression), e);
		}
	}

	/** Appends the condition on the row's key (as alias), false if the record has none. */
	private static boolean keys(StringBuilder query, List<Object> values, Object row, EntityTable table, String alias) {
		for (int i = 0; i < table.keyColumns.size(); i++) {
			Object value = QueryRunner.value(row, table.keyPaths.get(i));
			if (value == null)
				return false;
			query.append(" AND ").append(alias).append(".\"").append(table.keyColumns.get(i)).append("\" = ?");
			values.add(TableRows.jdbcValue(value));
		}
		return true;
	}

	/**
	 * SQL on a row (as alias): {alias} as the alias, {name} ({path}) as the value of the path bound to it (unbound: the column of that
	 * name, else the attribute), rowid as _ROWID_, Oracle's trunc(date, 'DD') as H2's trunc(date), trunc(date, 'IW') (the week's Monday) as DATE_TRUNC('ISO_WEEK', date).
	 */
	private static String onRow(Object record, EntityTable table, String sql, String[] bindings, List<Object> values, String alias) {
		Map<String, String> placeholders = new HashMap<String, String>();
		if (bindings != null)
			for (int i = 0; i + 1 < bindings.length; i += 2)
				placeholders.put(bindings[i].toUpperCase(), bindings[i + 1]);
		StringBuilder result = new StringBuilder();
		java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\{([\\w.]+)\\}|(?i)\\btrunc\\(([\\w.]+),\\s*'DD'\\)|(?i)\\btrunc\\(([\\w.]+),\\s*'IW'\\)|'(?:[^']|'')*'|\\browid\\b").matcher(sql);
		while (matcher.find()) {
			String word = matcher.group();
			String replacement = word;
			if (word.startsWith("{")) {
				String name = matcher.group(1);
				String bound = placeholders.get(name.toUpperCase());
				if (name.equalsIgnoreCase("alias"))
					replacement = alias;
				else if (bound == null && hasColumn(table, name))
					replacement = alias + ".\"" + name.toUpperCase() + "\"";
				else {
					values.add(TableRows.jdbcValue(QueryRunner.value(record, bound == null ? name : bound)));
					replacement = "?";
				}
			} else if (matcher.group(2) != null)
				replacement = "trunc(" + matcher.group(2) + ")";
			else if (matcher.group(3) != null)
				replacement = "DATE_TRUNC('ISO_WEEK', " + matcher.group(3) + ")";
			else if (!word.startsWith("'"))
				replacement = "_ROWID_";
			matcher.appendReplacement(result, java.util.regex.Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	private static boolean hasColumn(EntityTable table, String name) {
		for (EntityTable.Column column : table.columns)
			if (column.name.equalsIgnoreCase(name))
				return true;
		return false;
	}

	/**
	 * The value of a SQL expression field of a record: computed on its row (see onRow), else with its columns bound
	 * as parameters; as the given Hibernate type's class.
	 */
	Object compute(Object record, String expression, org.hibernate.type.Type type, String[] bindings) throws DataSetException {
		EntityTable table = record == null ? null : EntityTable.of(record.getClass());
		Object value;
		if (table != null && !table.keyColumns.isEmpty())
			value = onRow(record, record, table, expression, null, bindings, false);
		else {
			Map<String, String> placeholders = new HashMap<String, String>();
			for (int i = 0; bindings != null && i + 1 < bindings.length; i += 2)
				placeholders.put(bindings[i].toUpperCase(), bindings[i + 1]);
			List<Object> values = new ArrayList<Object>();
			value = select(rewrite(record, expression, placeholders, values) + " FROM DUAL", values, expression)[0];
		}
		return type == null ? value : TableRows.convert(value, type.getReturnedClass());
	}

	private static final java.util.regex.Pattern AGGREGATE = java.util.regex.Pattern.compile("(?i)\\b(MAX|MIN|SUM|COUNT|AVG)\\s*\\(");

	/** Whether the query's fields are all SQL expressions, one of them an aggregate (outside any subquery). */
	static boolean isAggregate(Query<?> query) {
		boolean aggregate = false;
		for (String field : query.getFields()) {
			Object[] expression = query.getSQLExpressionFields().get(field);
			if (expression == null)
				return false;
			String sql = (String) expression[0];
			aggregate |= AGGREGATE.matcher(sql).find() && !sql.toUpperCase().contains("SELECT");
		}
		return aggregate;
	}

	/** One record holding each expression over the records' rows: SELECT it FROM their table this_ WHERE their keys ({name}: the column of the path bound to it). */
	<T> List<T> aggregate(Class<T> beanClass, List<T> records, Map<String, Object[]> expressions) throws DataSetException {
		EntityTable table = EntityTable.of(beanClass);
		List<Object> values = new ArrayList<Object>();
		StringBuilder where = new StringBuilder(records.isEmpty() ? "1 = 0" : "");
		for (T record : records) {
			where.append(where.length() == 0 ? "(" : " OR (");
			for (int i = 0; i < table.keyColumns.size(); i++) {
				where.append(i == 0 ? "" : " AND ").append("this_.\"").append(table.keyColumns.get(i)).append("\" = ?");
				values.add(TableRows.jdbcValue(QueryRunner.value(record, table.keyPaths.get(i))));
			}
			where.append(')');
		}
		try {
			T bean = beanClass.getDeclaredConstructor().newInstance();
			for (Map.Entry<String, Object[]> field : expressions.entrySet()) {
				String sql = (String) field.getValue()[0];
				String[] bindings = (String[]) field.getValue()[2];
				for (int i = 0; bindings != null && i + 1 < bindings.length; i += 2)
					for (EntityTable.Column column : table.columns)
						if (column.path.equalsIgnoreCase(bindings[i + 1]))
							sql = sql.replace("{" + bindings[i] + "}", "this_.\"" + column.name + "\"");
				Connection db = HibernateUtil.getDataSetConnection(records.isEmpty() ? null : sessionFactory(records.get(0)));
				try (PreparedStatement statement = db.prepareStatement("SELECT " + sql + " FROM \"" + table.table.replace(".", "\".\"") + "\" this_ WHERE " + where)) {
					for (int i = 0; i < values.size(); i++)
						statement.setObject(i + 1, values.get(i));
					try (ResultSet result = statement.executeQuery()) {
						result.next();
						org.hibernate.type.Type type = (org.hibernate.type.Type) field.getValue()[1];
						Object value = result.getObject(1);
						((pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes) bean).addAdditionalField(field.getKey(),
								type == null ? value : TableRows.convert(value, type.getReturnedClass()));
					}
				}
			}
			return new ArrayList<T>(java.util.Collections.singletonList(bean));
		} catch (SQLException | ReflectiveOperationException e) {
			throw new DataSetException(e.getMessage() + ": " + expressions.keySet(), e);
		}
	}

	private static org.hibernate.SessionFactory sessionFactory(Object row) {
		if (row instanceof pt.bratevex.dif.model.utils.IBeanAttributesDataSet
				&& ((pt.bratevex.dif.model.utils.IBeanAttributesDataSet<?>) row).getDataSet() instanceof HibernateDataSet)
			return ((HibernateDataSet<?>) ((pt.bratevex.dif.model.utils.IBeanAttributesDataSet<?>) row).getDataSet()).getSessionFactory();
		return null;
	}

	/** Whether the record satisfies the condition, its columns bound as parameters. */
	boolean evaluate(Object record, String sql, String[] bindings) throws DataSetException {
		if (sql == null || sql.trim().isEmpty())
			return true;
		Map<String, String> placeholders = new HashMap<String, String>();
		if (bindings != null)
			for (int i = 0; i + 1 < bindings.length; i += 2)
				placeholders.put(bindings[i].toUpperCase(), bindings[i + 1]);

		List<Object> values = new ArrayList<Object>();
		return select("1 FROM DUAL WHERE " + rewrite(record, sql, placeholders, values), values, sql) != null;
	}

	/** The first row of SELECT 'query' (null if none) as its first column's value, its values bound. */
	private static Object[] select(String query, List<Object> values, String sql) throws DataSetException {
		try {
			Connection db = connection();
			synchronized (db) {
				try (PreparedStatement statement = db.prepareStatement("SELECT " + query)) {
					for (int i = 0; i < values.size(); i++)
						statement.setObject(i + 1, jdbcValue(values.get(i)));
					try (ResultSet result = statement.executeQuery()) {
						return result.next() ? new Object[] { result.getObject(1) } : null;
					}
				}
			}
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage() + ": " + sql, e);
		}
	}

	private static Object jdbcValue(Object value) {
		if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp) && !(value instanceof java.sql.Date))
			return new java.sql.Timestamp(((java.util.Date) value).getTime());
		if (value instanceof Character)
			return value.toString();
		if (value instanceof Boolean)
			return ((Boolean) value) ? "S" : "N";
		if (value != null && !(value instanceof Number) && !(value instanceof String) && !(value instanceof java.util.Date))
			return value.toString();
		return value;
	}

	/** The condition with each {placeholder} and each column of the record (alias.COLUMN or COLUMN) as a parameter. */
	private String rewrite(Object record, String sql, Map<String, String> placeholders, List<Object> values) {
		StringBuilder out = new StringBuilder();
		int i = 0, n = sql.length();
		while (i < n) {
			char c = sql.charAt(i);
			if (c == '\'') {
				int end = i + 1;
				while (end < n) {
					if (sql.charAt(end) == '\'') {
						if (end + 1 < n && sql.charAt(end + 1) == '\'') {
							end += 2;
							continue;
						}
						break;
					}
					end++;
				}
				end = Math.min(end + 1, n);
				out.append(sql, i, end);
				i = end;
			} else if (c == '{') {
				int end = sql.indexOf('}', i);
				if (end < 0) {
					out.append(sql.substring(i));
					break;
				}
				String name = sql.substring(i + 1, end).trim();
				String path = placeholders.get(name.toUpperCase());
				if (path == null)
					path = columns.containsKey(name.toUpperCase()) ? columns.get(name.toUpperCase()) : name;
				out.append('?');
				values.add(QueryRunner.value(record, path));
				i = end + 1;
			} else if (Character.isLetter(c) || c == '_') {
				int end = i;
				while (end < n && (Character.isLetterOrDigit(sql.charAt(end)) || sql.charAt(end) == '_' || sql.charAt(end) == '$'
						|| sql.charAt(end) == '#' || sql.charAt(end) == '.'))
					end++;
				String word = sql.substring(i, end);
				boolean previousIsDot = out.length() > 0 && out.charAt(out.length() - 1) == '.';
				String column = word.contains(".") ? word.substring(word.lastIndexOf('.') + 1) : word;
				String qualifier = word.contains(".") ? word.substring(0, word.indexOf('.')) : null;
				boolean ownColumn = !previousIsDot && (qualifier == null || qualifier.equalsIgnoreCase("this_"))
						&& (end >= n || sql.charAt(end) != '(');
				String path = ownColumn ? columns.get(column.toUpperCase()) : null;
				if (path == null && ownColumn && columns.isEmpty() && record instanceof IBeanAttributes && qualifier != null)
					path = column;
				if (path != null) {
					out.append('?');
					values.add(QueryRunner.value(record, path));
				} else
					out.append(word);
				i = end;
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}
}
