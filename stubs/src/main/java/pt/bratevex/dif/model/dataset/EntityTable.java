/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the table of an entity bean class and the column of each attribute, as the data model names them (its FieldAttributes' schema, table and column). A column the model does not name follows the model's naming of columns: codeX → CD_X, dateX → DT_X, numberX → NR_X, nameX → NM_X, hourX → HR_X, descX → DS_X, other words upper case joined by '_'. A many-to-one relation is stored as its foreign key: the column after its "By" (tableSitaluByCdSituaFin → CD_SITUA_FIN), else the related table's key columns. A relation kept by its key alone (xProxyFromId) is stored only where its definition names the column. */
package pt.bratevex.dif.model.dataset;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;

public final class EntityTable {

	/** A column and the attribute path it holds; for a relation's key, the relation and the path in the related bean. */
	public static final class Column {
		public final String name;
		public final String path;
		public final Class<?> type;
		public final String relation;
		public final Class<?> target;
		public final String targetPath;

		Column(String name, String path, Class<?> type, String relation, Class<?> target, String targetPath) {
			this.name = name;
			this.path = path;
			this.type = type;
			this.relation = relation;
			this.target = target;
			this.targetPath = targetPath;
		}
	}

	private static final Map<Class<?>, EntityTable> TABLES = new HashMap<Class<?>, EntityTable>();
	private static final Map<Class<?>, EntityTable> KEYS = new HashMap<Class<?>, EntityTable>();
	private static final String[][] PREFIXES = { { "code", "CD" }, { "date", "DT" }, { "number", "NR" }, { "name", "NM" }, { "hour", "HR" },
			{ "desc", "DS" } };

	/** SCHEMA.TABLE (null when the model names no table). */
	public final String table;
	public final List<Column> columns = new ArrayList<Column>();
	/** The columns of the key fields, and the key fields' paths. */
	public final List<String> keyColumns = new ArrayList<String>();
	public final List<String> keyPaths = new ArrayList<String>();
	public final List<Class<?>> keyTypes = new ArrayList<Class<?>>();
	/** The one-to-many collections (Set attributes) and the entity class of their elements. */
	public final Map<String, Class<?>> collections = new java.util.LinkedHashMap<String, Class<?>>();

	/** The table of a bean class (null if it is not an entity bean). */
	public static EntityTable of(Class<?> beanClass) {
		return of(beanClass, TABLES);
	}

	private static synchronized EntityTable of(Class<?> beanClass, Map<Class<?>, EntityTable> tables) {
		if (!tables.containsKey(beanClass)) {
			EntityTable table = null;
			try {
				Object bean = beanClass.getDeclaredConstructor().newInstance();
				if (bean instanceof IBeanAttributesDataSet && ((IBeanAttributes) bean).getDefinitions() != null)
					table = new EntityTable((IBeanAttributesDataSet<?>) bean, tables == KEYS);
			} catch (Exception | LinkageError e) {
				table = null;
			}
			tables.put(beanClass, table);
		}
		return tables.get(beanClass);
	}

	private EntityTable(IBeanAttributesDataSet<?> bean, boolean keysOnly) throws Exception {
		Map<String, AttributeDefinition> definitions = bean.getDefinitions().getDefinitions();
		String schema = null, name = null;
		for (AttributeDefinition definition : definitions.values()) {
			if (name == null && definition.getDatabaseTable() != null) {
				name = definition.getDatabaseTable();
				schema = definition.getDatabaseSchema();
			}
		}
		String className = bean.getClass().getSimpleName(), packageName = bean.getClass().getPackage().getName();
		if (schema == null) // not named: the schema of the package
			schema = packageName.substring(packageName.lastIndexOf('.') + 1);
		if (name == null) // not named: T_ and the class name (TableX: T_TBX)
			name = className.startsWith("Table") && className.length() > 5 ? "T_TB" + snake(className.substring(5)) : "T_" + snake(className);
		table = ((schema == null || schema.isEmpty() ? "" : schema + ".") + name).toUpperCase(Locale.ROOT);
		for (String field : bean.getPKFields()) {
			AttributeDefinition definition = definitions.get(field);
			String path = field, column = null;
			if (definition == null && field.contains(".")) { // a key part reached through a relation (its composite id's part)
				Map<String, AttributeDefinition> level = definitions;
				for (String part : field.split("\\."))
					if ((definition = level.get(part)) != null && IBeanAttributes.class.isAssignableFrom(definition.getType()))
						level = definitionsOf(definition.getType());
				AttributeDefinition relation = definitions.get(field.split("\\.")[0]);
				EntityTable target = field.split("\\.").length == 2 && relation != null && relation.getType() != null ? of(relation.getType(), KEYS) : null;
				if (target != null && target.keyColumns.size() == 1) // the key of a relation to a table of one key column: its foreign key column
					column = relation.getDatabaseId() != null ? columnName(relation) : foreignKey(relation.getName(), target).get(0);
			}
			if (definition == null && definitions.get("id") != null) {
				definition = definitionsOf(definitions.get("id").getType()).get(field);
				path = "id." + field;
			}
			if (definition == null)
				continue;
			keyColumns.add(column != null ? column : columnName(definition));
			keyPaths.add(path);
			keyTypes.add(definition.getType());
		}
		if (keysOnly)
			return;
		for (AttributeDefinition definition : definitions.values()) {
			String attribute = definition.getName();
			Class<?> type = definition.getType();
			if (type != null && Collection.class.isAssignableFrom(type) && elementType(bean.getClass(), attribute) != null)
				collections.put(attribute, elementType(bean.getClass(), attribute));
			if (attribute.endsWith("ProxyFromId") && definition.getDatabaseId() != null) // a relation kept by its key alone, in the column named
				columns.add(new Column(columnName(definition), attribute, type, null, null, null));
			if (type == null || Collection.class.isAssignableFrom(type) || attribute.endsWith("InstanceFromId") || attribute.endsWith("ProxyFromId"))
				continue;
			boolean compositeId = type.getSimpleName().equals(bean.getClass().getSimpleName() + "Id");
			if (IBeanAttributesDataSet.class.isAssignableFrom(type) && !compositeId) {
				if (attribute.endsWith("Id") && definitions.containsKey(attribute.substring(0, attribute.length() - 2))) {
					// the composite key of a relation, kept beside it: its parts on the relation's foreign key
					String relation = attribute.substring(0, attribute.length() - 2);
					EntityTable target = definitions.get(relation).getType() == null ? null : of(definitions.get(relation).getType(), KEYS);
					List<String> foreignKey = foreignKey(definitions.get(relation), target);
					for (int i = 0; i < foreignKey.size(); i++)
						if (foreignKey.size() > 1 && target.keyPaths.get(i).startsWith("id."))
							columns.add(new Column(foreignKey.get(i), attribute + target.keyPaths.get(i).substring(2), target.keyTypes.get(i), null, null, null));
					continue;
				}
				EntityTable target = of(type, KEYS);
				List<String> foreignKey = foreignKey(definition, target);
				for (int i = 0; i < foreignKey.size(); i++)
					columns.add(new Column(foreignKey.get(i), attribute + "." + target.keyPaths.get(i), target.keyTypes.get(i), attribute, type,
							target.keyPaths.get(i)));
			} else if (attribute.endsWith("Id") && definitions.get(attribute.substring(0, attribute.length() - 2)) != null
					&& definitions.get(attribute.substring(0, attribute.length() - 2)).getType() != null
					&& IBeanAttributesDataSet.class.isAssignableFrom(definitions.get(attribute.substring(0, attribute.length() - 2)).getType())
					&& !compositeId) {
				// the key of a relation, kept beside it: its foreign key column
				String relation = attribute.substring(0, attribute.length() - 2);
				List<String> foreignKey = definitions.get(relation).getDatabaseId() != null ? List.of(columnName(definitions.get(relation)))
						: foreignKey(relation, of(definitions.get(relation).getType(), KEYS));
				if (foreignKey.size() == 1)
					columns.add(new Column(foreignKey.get(0), attribute, type, null, null, null));
			} else if (IBeanAttributes.class.isAssignableFrom(type)) {
				for (AttributeDefinition part : definitionsOf(type).values())
					if (part.getType() != null && !IBeanAttributes.class.isAssignableFrom(part.getType()))
						columns.add(new Column(columnName(part), attribute + "." + part.getName(), part.getType(), null, null, null));
			} else if (type != Object.class)
				columns.add(new Column(columnName(definition), attribute, type, null, null, null));
		}
	}

	/** The entity class of a collection field's elements (its declared Set<X>), null if it is not one. */
	private static Class<?> elementType(Class<?> beanClass, String attribute) {
		for (Class<?> type = beanClass; type != null; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Type generic = type.getDeclaredField(attribute).getGenericType();
				if (generic instanceof java.lang.reflect.ParameterizedType) {
					java.lang.reflect.Type element = ((java.lang.reflect.ParameterizedType) generic).getActualTypeArguments()[0];
					return element instanceof Class && IBeanAttributesDataSet.class.isAssignableFrom((Class<?>) element) ? (Class<?>) element : null;
				}
				return null;
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
		return null;
	}

	/**
	 * The columns of this table holding the key of a row of the parent table (in the parent's key order): those of its
	 * relation to the parent's table, else columns named as the parent's key columns; null if it has none.
	 */
	List<String> foreignKeyTo(EntityTable parent) {
		for (Column column : columns) {
			EntityTable target = column.relation == null ? null : of(column.target);
			if (target != null && target.table.equals(parent.table)) {
				List<String> foreignKey = new ArrayList<String>();
				for (String keyPath : parent.keyPaths)
					for (Column part : columns)
						if (column.relation.equals(part.relation) && keyPath.equals(part.targetPath))
							foreignKey.add(part.name);
				if (foreignKey.size() == parent.keyPaths.size())
					return foreignKey;
			}
		}
		for (String key : parent.keyColumns) {
			boolean found = false;
			for (Column column : columns)
				found |= column.name.equals(key);
			if (!found)
				return null;
		}
		return parent.keyColumns.isEmpty() ? null : parent.keyColumns;
	}

	/** A relation's foreign key columns: those its definition names (comma-separated, in its key's order), else by the model's naming. */
	private static List<String> foreignKey(AttributeDefinition relation, EntityTable target) {
		String named = relation.getDatabaseId() != null ? columnName(relation) : null;
		return named != null && target != null && target.keyColumns.size() == named.split(",").length ? List.of(named.split(",")) : foreignKey(relation.getName(), target);
	}

	/** The foreign key columns of a many-to-one relation to the target table (none if the target has no key). */
	private static List<String> foreignKey(String relation, EntityTable target) {
		List<String> columns = new ArrayList<String>();
		if (target == null)
			return columns;
		int by = relation.indexOf("By");
		if (by > 0 && relation.length() > by + 2 && Character.isUpperCase(relation.charAt(by + 2)) && target.keyColumns.size() == 1)
			columns.add(snake(relation.substring(by + 2)));
		else if (target.keyColumns.size() == 1 && target.keyColumns.get(0).equals("ID"))
			columns.add("ID_" + snake(relation.startsWith("table") && relation.length() > 5 ? relation.substring(5) : relation)); // ID names no relation
		else
			columns.addAll(target.keyColumns);
		return columns;
	}

	private static Map<String, AttributeDefinition> definitionsOf(Class<?> type) throws Exception {
		Object bean = type.getDeclaredConstructor().newInstance();
		return ((IBeanAttributes) bean).getDefinitions().getDefinitions();
	}

	/** The column of an attribute: the one its definition names, else by the model's naming. */
	static String columnName(AttributeDefinition definition) {
		if (definition.getDatabaseId() != null && !definition.getDatabaseId().isEmpty())
			return definition.getDatabaseId().toUpperCase(Locale.ROOT);
		return columnOf(definition.getName());
	}

	/** The column an attribute's name gives (codeX: CD_X, dateX: DT_X..., else its snake case). */
	static String columnOf(String name) {
		for (String[] prefix : PREFIXES)
			if (name.startsWith(prefix[0]) && name.length() > prefix[0].length() && Character.isUpperCase(name.charAt(prefix[0].length())))
				return prefix[1] + "_" + snake(name.substring(prefix[0].length()));
		return snake(name);
	}

	/** camelCase → CAMEL_CASE. */
	private static String snake(String name) {
		StringBuilder column = new StringBuilder();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (i > 0 && Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1)))
				column.append('_');
			column.append(Character.toUpperCase(c));
		}
		return column.toString();
	}
}
