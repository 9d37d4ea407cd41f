/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): reads and writes the rows of an entity bean class's table (EntityTable) for its data sets. A row read is merged into the bean its class's store keeps for that key (a new bean if none; as a session keeps a managed entity's changes not yet written, an attribute changed since it was last read or written keeps its value), its many-to-one relations set to the stored beans of their foreign keys (read from their tables once in the thread's session, which a request or a transaction's end begins anew; a bean with just the key if no row has it); at commit the session's beans changed since read or written are written. A column held by a relation and by its key beside it takes the one changed since read or written (a relation set to null clears it). */
package pt.bratevex.dif.model.dataset;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;

import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;

final class TableRows {

	private TableRows() {
	}

	/** Per stored bean, its columns' values (by attribute path) as last read or written. */
	private static final Map<Object, Map<String, Object>> SYNCED = java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<Object, Map<String, Object>>());

	/**
	 * Per thread, the beans read or written in its current session (since its request began or its last transaction
	 * ended), with their row's values then: one is not read again in the session, and at commit those changed since are
	 * written (as a session flushes its managed records).
	 */
	private static final ThreadLocal<Map<Object, Map<String, Object>>> SESSION = ThreadLocal.withInitial(java.util.IdentityHashMap::new);

	static boolean inSession(Object bean) {
		return SESSION.get().containsKey(bean);
	}

	/** The thread's session ends (its request or transaction): its beans are read again when next used. */
	static void endSession() {
		SESSION.remove();
	}

	/** Writes the session's beans whose row values changed since they were read or written (at commit). */
	static void flush() throws DataSetException {
		for (Map.Entry<Object, Map<String, Object>> managed : new ArrayList<Map.Entry<Object, Map<String, Object>>>(SESSION.get().entrySet())) {
			EntityTable table = managed.getValue() == null ? null : EntityTable.of(managed.getKey().getClass());
			if (table == null || rowOf(table, managed.getKey()).equals(managed.getValue()))
				continue;
			List<String> key = new ArrayList<String>();
			for (String column : table.keyColumns) {
				Object value = managed.getValue().get(column);
				key.add(value instanceof java.util.Date ? String.valueOf(((java.util.Date) value).getTime()) : QueryRunner.asText(value));
			}
			write(managed.getKey().getClass(), HibernateDataSet.sessionFactoryOf(managed.getKey().getClass()), managed.getKey(), key, false);
		}
	}

	/** Records the bean's columns' values as held in its table. */
	private static void synced(EntityTable table, Object bean) {
		Map<String, Object> values = new java.util.HashMap<String, Object>();
		for (EntityTable.Column column : table.columns)
			values.put(column.path, columnValue(bean, column));
		SYNCED.put(bean, values);
	}

	private static String quoted(String name) {
		return "\"" + name.replace(".", "\".\"") + "\"";
	}

	/** The distinct column names of a table, in order. */
	private static List<String> columnNames(EntityTable table) {
		List<String> names = new ArrayList<String>();
		for (EntityTable.Column column : table.columns)
			if (!names.contains(column.name))
				names.add(column.name);
		return names;
	}

	private static String keyCondition(EntityTable table) {
		StringBuilder where = new StringBuilder();
		for (String column : table.keyColumns)
			where.append(where.length() == 0 ? "" : " AND ").append(quoted(column)).append(" = ?");
		return where.toString();
	}

	/** A key's value (as text in the stores) bound as the key column's type. */
	private static Object keyValue(EntityTable table, int i, String text) {
		Class<?> type = table.keyTypes.get(i);
		if (type != null && java.util.Date.class.isAssignableFrom(type) && text.matches("-?\\d+"))
			return new java.sql.Timestamp(Long.parseLong(text));
		return text;
	}

	/** The rows of the class's table (with a key: that row) as stored beans. */
	static List<Object> select(Class<?> beanClass, SessionFactory sessionFactory, List<String> key) throws DataSetException {
		EntityTable table = EntityTable.of(beanClass);
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; key != null && i < key.size(); i++)
			values.add(keyValue(table, i, key.get(i)));
		return select(beanClass, sessionFactory, key == null ? null : keyCondition(table), values);
	}

	/** The rows of the class's table (alias this_) that meet a condition (null: all), followed by its ORDER BY, if any. */
	static List<Object> select(Class<?> beanClass, SessionFactory sessionFactory, String where, List<Object> values) throws DataSetException {
		EntityTable table = EntityTable.of(beanClass);
		List<String> names = columnNames(table);
		StringBuilder sql = new StringBuilder("SELECT ");
		for (int i = 0; i < names.size(); i++)
			sql.append(i == 0 ? "" : ", ").append("this_.").append(quoted(names.get(i)));
		sql.append(" FROM ").append(quoted(table.table)).append(" this_");
		if (where != null)
			sql.append(where.trim().toUpperCase().startsWith("ORDER BY") ? " " : " WHERE ").append(where);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		try {
			Connection connection = HibernateUtil.getDataSetConnection(sessionFactory);
			try (PreparedStatement statement = connection.prepareStatement(sql.toString())) {
				for (int i = 0; i < values.size(); i++)
					statement.setObject(i + 1, jdbcValue(values.get(i)));
				try (ResultSet result = statement.executeQuery()) {
					while (result.next()) {
						Map<String, Object> row = new LinkedHashMap<String, Object>();
						for (int i = 0; i < names.size(); i++)
							row.put(names.get(i), result.getObject(i + 1));
						rows.add(row);
					}
				}
			}
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage(), e);
		}
		List<Object> beans = new ArrayList<Object>();
		for (Map<String, Object> row : rows)
			beans.add(merge(beanClass, table, row, sessionFactory));
		return beans;
	}

	/** The stored bean of the row with this key, or null if no row has it. */
	static Object selectByKey(Class<?> beanClass, SessionFactory sessionFactory, List<String> key) throws DataSetException {
		List<Object> beans = select(beanClass, sessionFactory, key);
		if (beans.isEmpty()) {
			LinkedHashMap<List<String>, Object> store = HibernateDataSet.storeOf(beanClass);
			synchronized (store) {
				store.remove(key);
			}
			return null;
		}
		return beans.get(0);
	}

	/** The row's values set on the bean the store keeps for its key (a new one if none). */
	private static Object merge(Class<?> beanClass, EntityTable table, Map<String, Object> row, SessionFactory sessionFactory)
			throws DataSetException {
		List<String> key = new ArrayList<String>();
		for (int i = 0; i < table.keyColumns.size(); i++) {
			Object value = convert(row.get(table.keyColumns.get(i)), table.keyTypes.get(i));
			key.add(value instanceof java.util.Date ? String.valueOf(((java.util.Date) value).getTime()) : QueryRunner.asText(value));
		}
		LinkedHashMap<List<String>, Object> store = HibernateDataSet.storeOf(beanClass);
		Object bean;
		synchronized (store) {
			bean = store.get(key);
			if (bean == null) {
				try {
					bean = beanClass.getDeclaredConstructor().newInstance();
				} catch (Exception e) {
					throw new DataSetException("Cannot create a " + beanClass.getName(), e);
				}
				store.put(key, bean);
			}
		}
		boolean read = !SESSION.get().containsKey(bean);
		if (read)
			SESSION.get().put(bean, null);
		Map<String, List<EntityTable.Column>> relations = new LinkedHashMap<String, List<EntityTable.Column>>();
		Map<String, Object> synced = SYNCED.get(bean);
		for (EntityTable.Column column : table.columns) {
			if (column.relation == null) {
				if (synced == null || java.util.Objects.equals(synced.get(column.path), jdbcValue(valueAt(bean, column.path)))) {
					setPath(bean, column.path, convert(row.get(column.name), column.type));
					if (synced != null)
						synced.put(column.path, jdbcValue(valueAt(bean, column.path)));
				}
			}
			else {
				if (!relations.containsKey(column.relation))
					relations.put(column.relation, new ArrayList<EntityTable.Column>());
				relations.get(column.relation).add(column);
			}
		}
		for (Map.Entry<String, List<EntityTable.Column>> relation : relations.entrySet()) {
			List<String> foreignKey = new ArrayList<String>();
			for (EntityTable.Column column : relation.getValue()) {
				Object value = convert(row.get(column.name), column.type);
				if (value == null) {
					foreignKey = null;
					break;
				}
				foreignKey.add(value instanceof java.util.Date ? String.valueOf(((java.util.Date) value).getTime()) : QueryRunner.asText(value));
			}
			Object current = QueryRunner.attribute(bean, relation.getKey());
			if (foreignKey == null)
				((IBeanAttributes) bean).setAttribute(relation.getKey(), null);
			else if (current == null || !foreignKey.equals(keyOf(current, relation.getValue())))
				((IBeanAttributes) bean).setAttribute(relation.getKey(), related(relation.getValue().get(0).target, foreignKey, sessionFactory));
			else if (current != HibernateDataSet.storeOf(relation.getValue().get(0).target).get(foreignKey) || !inSession(current)) { // a bean given just the key, or not read in this session: the stored row's, if any
				Object stored = related(relation.getValue().get(0).target, foreignKey, sessionFactory);
				if (stored == HibernateDataSet.storeOf(relation.getValue().get(0).target).get(foreignKey))
					((IBeanAttributes) bean).setAttribute(relation.getKey(), stored);
			}
			for (EntityTable.Column column : synced == null ? new ArrayList<EntityTable.Column>() : relation.getValue())
				synced.put(column.path, columnValue(bean, column));
		}
		for (Map.Entry<String, Class<?>> collection : table.collections.entrySet())
			((IBeanAttributes) bean).setAttribute(collection.getKey(), new ChildRows(bean, table, collection.getValue()));
		if (synced == null)
			synced(table, bean);
		if (read)
			SESSION.get().put(bean, rowOf(table, bean));
		return bean;
	}

	/**
	 * A one-to-many collection of a row: the rows of the child table whose foreign key holds the row's key, read when
	 * the collection is first used (as a session's lazy collection). A child table with no such key gives none.
	 */
	private static final class ChildRows extends java.util.AbstractSet<Object> {
		private final Object parent;
		private final EntityTable parentTable;
		private final Class<?> childClass;
		private java.util.Set<Object> rows;

		ChildRows(Object parent, EntityTable parentTable, Class<?> childClass) {
			this.parent = parent;
			this.parentTable = parentTable;
			this.childClass = childClass;
		}

		private java.util.Set<Object> rows() {
			if (rows == null) {
				rows = new java.util.LinkedHashSet<Object>();
				EntityTable childTable = EntityTable.of(childClass);
				List<String> foreignKey = childTable == null ? null : childTable.foreignKeyTo(parentTable);
				if (foreignKey != null) {
					StringBuilder where = new StringBuilder();
					List<Object> values = new ArrayList<Object>();
					for (int i = 0; i < foreignKey.size(); i++) {
						where.append(i == 0 ? "" : " AND ").append("this_.").append(quoted(foreignKey.get(i))).append(" = ?");
						values.add(valueAt(parent, parentTable.keyPaths.get(i)));
					}
					try {
						rows.addAll(select(childClass, HibernateDataSet.sessionFactoryOf(childClass), where.toString(), values));
					} catch (DataSetException e) {
						rows = null;
						throw new IllegalStateException(e.getMessage(), e);
					}
				}
			}
			return rows;
		}

		@Override
		public java.util.Iterator<Object> iterator() {
			return rows().iterator();
		}

		@Override
		public int size() {
			return rows().size();
		}

		@Override
		public boolean add(Object child) {
			return rows().add(child);
		}
	}

	private static List<String> keyOf(Object bean, List<EntityTable.Column> columns) {
		List<String> key = new ArrayList<String>();
		for (EntityTable.Column column : columns) {
			Object value = valueAt(bean, column.targetPath);
			key.add(value instanceof java.util.Date ? String.valueOf(((java.util.Date) value).getTime()) : QueryRunner.asText(value));
		}
		return key;
	}

	/** The stored bean of a related class with this key: kept and read in this session, else read from its table, else kept, else one holding just the key. */
	private static Object related(Class<?> target, List<String> key, SessionFactory sessionFactory) throws DataSetException {
		LinkedHashMap<List<String>, Object> store = HibernateDataSet.storeOf(target);
		synchronized (store) {
			if (store.containsKey(key) && inSession(store.get(key)))
				return store.get(key);
		}
		EntityTable table = EntityTable.of(target);
		if (table != null && !table.keyColumns.isEmpty()) {
			List<Object> beans = select(target, sessionFactory, key);
			if (!beans.isEmpty())
				return beans.get(0);
		}
		synchronized (store) {
			if (store.containsKey(key))
				return store.get(key);
		}
		try {
			Object bean = target.getDeclaredConstructor().newInstance();
			EntityTable keys = table;
			for (int i = 0; keys != null && i < keys.keyPaths.size() && i < key.size(); i++)
				setPath(bean, keys.keyPaths.get(i), convert(keyValue(keys, i, key.get(i)), keys.keyTypes.get(i)));
			return bean;
		} catch (Exception e) {
			return null;
		}
	}

	/** The value at a path of a bean ("a.b"), stepping through related beans as they are held. */
	private static Object valueAt(Object bean, String path) {
		Object value = bean;
		for (String step : path.split("\\.")) {
			value = QueryRunner.attribute(value, step);
			if (value == null)
				return null;
		}
		return value;
	}

	/** Sets the value at a path, creating the beans on the way (a composite id). */
	private static void setPath(Object bean, String path, Object value) throws DataSetException {
		String[] steps = path.split("\\.");
		Object target = bean;
		for (int i = 0; i < steps.length - 1; i++) {
			Object next = QueryRunner.attribute(target, steps[i]);
			if (next == null) {
				if (value == null)
					return;
				AttributeDefinition definition = ((IBeanAttributes) target).getDefinitions().getDefinitions().get(steps[i]);
				try {
					next = definition.getType().getDeclaredConstructor().newInstance();
				} catch (Exception e) {
					throw new DataSetException("Cannot create the " + steps[i] + " of a " + bean.getClass().getName(), e);
				}
				((IBeanAttributes) target).setAttribute(steps[i], next);
			}
			target = next;
		}
		((IBeanAttributes) target).setAttribute(steps[steps.length - 1], value);
	}

	/** A column's value as the attribute's type. */
	static Object convert(Object value, Class<?> type) {
		try {
			if (value == null || type == null)
				return value;
			if (value instanceof java.sql.Clob)
				value = ((java.sql.Clob) value).getSubString(1, (int) ((java.sql.Clob) value).length());
			if (type == String.class)
				return value.toString();
			if (type == Long.class)
				return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
			if (type == Integer.class)
				return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(value.toString().trim());
			if (type == Short.class)
				return value instanceof Number ? Short.valueOf(((Number) value).shortValue()) : Short.valueOf(value.toString().trim());
			if (type == Double.class)
				return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(value.toString().trim());
			if (type == BigDecimal.class) // plainly (H2's unsized NUMBER gives 350 as 3.5E+2)
				return new BigDecimal(new BigDecimal(value.toString().trim()).toPlainString());
			if (type == Character.class)
				return value.toString().isEmpty() ? null : Character.valueOf(value.toString().charAt(0));
			if (type == Boolean.class)
				return value instanceof Boolean ? value : Boolean.valueOf("S".equals(value) || "1".equals(value) || "true".equalsIgnoreCase(value.toString()));
			if (type == java.sql.Timestamp.class)
				return value instanceof java.util.Date ? new java.sql.Timestamp(((java.util.Date) value).getTime()) : QueryRunner.asDate(value);
			if (type == java.util.Date.class)
				return value instanceof java.util.Date ? new java.util.Date(((java.util.Date) value).getTime()) : QueryRunner.asDate(value);
			if (type == java.sql.Blob.class && value instanceof java.sql.Blob)
				return new javax.sql.rowset.serial.SerialBlob(((java.sql.Blob) value).getBytes(1, (int) ((java.sql.Blob) value).length()));
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	/** A bean's row: of a relation and its key kept beside it on a column, the one changed since read or written (set to null too), else the first with a value. */
	private static Map<String, Object> rowOf(EntityTable table, Object bean) {
		Map<String, Object> row = new LinkedHashMap<String, Object>(), synced = SYNCED.get(bean);
		java.util.Set<String> changed = new java.util.HashSet<String>();
		for (EntityTable.Column column : table.columns) {
			Object value = columnValue(bean, column);
			if (synced != null && !java.util.Objects.equals(synced.get(column.path), value) ? changed.add(column.name) : row.get(column.name) == null && !changed.contains(column.name))
				row.put(column.name, value);
		}
		return row;
	}

	/** A bean's value for a column: its attribute's, else (for a relation's key) the related bean's key or the key it was given. */
	private static Object columnValue(Object bean, EntityTable.Column column) {
		Object value = column.relation == null ? valueAt(bean, column.path) : valueAt(QueryRunner.attribute(bean, column.relation), column.targetPath);
		if (value == null && column.relation != null && !column.targetPath.contains(".")) // a relation set by its key (setXProxyFromId)
			value = QueryRunner.attribute(bean, column.relation + "ProxyFromId");
		return jdbcValue(value);
	}

	static Object jdbcValue(Object value) {
		if (value instanceof java.util.Date && !(value instanceof java.sql.Timestamp))
			return new java.sql.Timestamp(((java.util.Date) value).getTime());
		if (value instanceof Character)
			return value.toString();
		return value;
	}

	/** Inserts the bean's row (0: a row has its key) or updates it (0: no row has its key). */
	static int write(Class<?> beanClass, SessionFactory sessionFactory, Object bean, List<String> key, boolean insert) throws DataSetException {
		EntityTable table = EntityTable.of(beanClass);
		Map<String, Object> row = rowOf(table, bean);
		List<Object> values = new ArrayList<Object>(row.values());
		StringBuilder sql = new StringBuilder();
		if (insert) {
			sql.append("INSERT INTO ").append(quoted(table.table)).append(" (");
			StringBuilder marks = new StringBuilder();
			for (String column : row.keySet()) {
				sql.append(marks.length() == 0 ? "" : ", ").append(quoted(column));
				marks.append(marks.length() == 0 ? "?" : ", ?");
			}
			sql.append(") SELECT ").append(marks).append(" FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM ").append(quoted(table.table))
					.append(" WHERE ").append(keyCondition(table)).append(")");
		} else {
			sql.append("UPDATE ").append(quoted(table.table)).append(" SET ");
			boolean first = true;
			for (String column : row.keySet()) {
				sql.append(first ? "" : ", ").append(quoted(column)).append(" = ?");
				first = false;
			}
			sql.append(" WHERE ").append(keyCondition(table));
		}
		for (int i = 0; i < key.size(); i++)
			values.add(keyValue(table, i, key.get(i)));
		int count = execute(sessionFactory, sql.toString(), values);
		for (EntityTable.Column column : table.columns) // a relation or key beside the other written in its place: the stored bean, or the key, written (as read back)
			if (column.relation == null && !java.util.Objects.equals(row.get(column.name), columnValue(bean, column)))
				setPath(bean, column.path, convert(row.get(column.name), column.type));
			else if (column.relation != null && valueAt(bean, column.path) != null
					&& !QueryRunner.asText(row.get(column.name)).equals(QueryRunner.asText(jdbcValue(valueAt(bean, column.path))))) {
				List<String> foreignKey = new ArrayList<String>();
				for (EntityTable.Column part : table.columns)
					if (column.relation.equals(part.relation))
						foreignKey.add(row.get(part.name) == null ? null : row.get(part.name) instanceof java.util.Date ? String.valueOf(((java.util.Date) row.get(part.name)).getTime()) : QueryRunner.asText(row.get(part.name)));
				((IBeanAttributes) bean).setAttribute(column.relation, foreignKey.contains(null) ? null : related(column.target, foreignKey, sessionFactory));
			}
		synced(table, bean);
		if (count > 0)
			SESSION.get().put(bean, row);
		return count;
	}

	static int delete(Class<?> beanClass, SessionFactory sessionFactory, List<String> key) throws DataSetException {
		EntityTable table = EntityTable.of(beanClass);
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < key.size(); i++)
			values.add(keyValue(table, i, key.get(i)));
		return execute(sessionFactory, "DELETE FROM " + quoted(table.table) + " WHERE " + keyCondition(table), values);
	}

	/** The highest value of the (single) key column. */
	static Object maxKey(Class<?> beanClass, SessionFactory sessionFactory) throws DataSetException {
		EntityTable table = EntityTable.of(beanClass);
		try {
			Connection connection = HibernateUtil.getDataSetConnection(sessionFactory);
			try (PreparedStatement statement = connection.prepareStatement("SELECT MAX(" + quoted(table.keyColumns.get(0)) + ") FROM " + quoted(table.table));
					ResultSet result = statement.executeQuery()) {
				return result.next() ? result.getObject(1) : null;
			}
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage(), e);
		}
	}

	private static int execute(SessionFactory sessionFactory, String sql, List<Object> values) throws DataSetException {
		try {
			Connection connection = HibernateUtil.getDataSetConnection(sessionFactory);
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				for (int i = 0; i < values.size(); i++)
					statement.setObject(i + 1, values.get(i));
				return statement.executeUpdate();
			}
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage(), e);
		}
	}
}
