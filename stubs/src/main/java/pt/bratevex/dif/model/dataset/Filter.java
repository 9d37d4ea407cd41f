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
