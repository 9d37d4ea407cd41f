/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a condition of a query over an attribute (path) of its records, or a SQL condition. */
package pt.bratevex.dif.model.dataset;

public class Filter {

	private String attributeName;
	private FilterType type;
	private Object value;
	private Object value2;
	private String sql;

	/** A filter with no value (IS_NULL, IS_NOT_NULL). */
	public Filter(String attributeName, FilterType type) {
		this.attributeName = attributeName;
		this.type = type;
	}

	public Filter(String attributeName, FilterType type, Object value) {
		this.attributeName = attributeName;
		this.type = type;
		this.value = value;
		if ((type == FilterType.SQL || type == FilterType.EXTENDED_SQL) && value instanceof String)
			this.sql = (String) value; // a SQL condition named by an attribute
	}

	/** A BETWEEN filter: value &lt;= attribute &lt;= value2. */
	public Filter(String attributeName, FilterType type, Object value, Object value2) {
		this.attributeName = attributeName;
		this.type = type;
		this.value = value;
		this.value2 = value2;
	}

	/** A SQL (or EXTENDED_SQL) condition. */
	public Filter(FilterType type, String sql) {
		this.type = type;
		this.sql = sql;
	}

	/** A SQL condition over the bean at a relation path: {alias} in the SQL names that relation's table; the path is kept as the attribute name. */
	public Filter(FilterType type, String sql, pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations relation) {
		this(type, sql);
		this.attributeName = relation == null ? null : relation.getPath();
	}

	/** A SQL condition over the bean at a relation path (given by name): the path is kept as the attribute name. */
	public Filter(FilterType type, String sql, String relationPath) {
		this(type, sql);
		this.attributeName = relationPath;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public FilterType getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

	public Object getValue2() {
		return value2;
	}

	/** The condition as SQL text over the attribute's column (see the three-argument form). */
	public String getSQLExpresionRepresentation(pt.bratevex.utils.common.AttributeDefinition definition,
			pt.bratevex.dif.model.sql.SQLDialect dialect) {
		return getSQLExpresionRepresentation(definition, dialect, null);
	}

	/**
	 * The condition as SQL text: the column is the definition's database id, else the filter's attribute name
	 * (prefixed with the table alias, if given); text values are quoted ('' for a quote), numbers are written as is.
	 */
	public String getSQLExpresionRepresentation(pt.bratevex.utils.common.AttributeDefinition definition,
			pt.bratevex.dif.model.sql.SQLDialect dialect, String tableAlias) {
		if (type == FilterType.SQL || type == FilterType.EXTENDED_SQL)
			return sql;
		String column = definition != null && definition.getDatabaseId() != null ? definition.getDatabaseId() : attributeName;
		if (tableAlias != null && !tableAlias.isEmpty())
			column = tableAlias + "." + column;
		switch (type) {
		case EQUALS:
			return column + " = " + literal(value);
		case EQUALS_INSENSITIVE:
			return "UPPER(" + column + ") = UPPER(" + literal(value) + ")";
		case NOT_EQUALS:
			return column + " <> " + literal(value);
		case LIKE:
			return column + " LIKE " + literal(value);
		case IN:
		case NOT_IN:
			StringBuilder list = new StringBuilder();
			for (String item : String.valueOf(value).split(",")) {
				if (list.length() > 0)
					list.append(", ");
				list.append(literal(item.trim()));
			}
			return column + (type == FilterType.IN ? " IN (" : " NOT IN (") + list + ")";
		case BETWEEN:
			return column + " BETWEEN " + literal(value) + " AND " + literal(value2);
		case GRATER_THAN:
			return column + " > " + literal(value);
		case GRATER_OR_EQUALS_THAN:
			return column + " >= " + literal(value);
		case LESSER_THAN:
			return column + " < " + literal(value);
		case LESSER_OR_EQUALS_THAN:
			return column + " <= " + literal(value);
		case IS_NULL:
			return column + " IS NULL";
		case IS_NOT_NULL:
			return column + " IS NOT NULL";
		default:
			return column + " = " + literal(value);
		}
	}

	private static String literal(Object value) {
		if (value == null)
			return "NULL";
		if (value instanceof Number)
			return value.toString();
		String text = value.toString();
		if (text.matches("-?\\d+(\\.\\d+)?"))
			return text;
		return "'" + text.replace("'", "''") + "'";
	}

	public String getSql() {
		return sql;
	}

	/** The attribute paths bound to the {placeholders} of an EXTENDED_SQL condition (none here). */
	String[] getSqlAttributeBindings() {
		return null;
	}

	@Override
	public String toString() {
		if (sql != null)
			return type + "(" + sql + ")";
		return attributeName + " " + type + (value != null ? " " + value : "") + (value2 != null ? " " + value2 : "");
	}
}
