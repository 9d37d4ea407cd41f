/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a SQL condition whose {NAME} placeholders are bound to attribute paths, given as pairs { "NAME", "attribute.path", ... }. */
package pt.bratevex.dif.model.dataset;

public class FilterExtendedSQL extends Filter {

	private String[] bindings;

	public FilterExtendedSQL(String sql) {
		this(sql, null);
	}

	public FilterExtendedSQL(String sql, String[] bindings) {
		super(FilterType.EXTENDED_SQL, sql);
		this.bindings = bindings;
	}

	/** The SQL with its {NAME} placeholders followed by the pairs NAME, attribute path. */
	public FilterExtendedSQL(String sql, String name, String attributePath, String... morePairs) {
		this(sql, pairs(name, attributePath, morePairs));
	}

	private static String[] pairs(String name, String attributePath, String[] morePairs) {
		String[] all = new String[2 + (morePairs == null ? 0 : morePairs.length)];
		all[0] = name;
		all[1] = attributePath;
		for (int i = 2; i < all.length; i++)
			all[i] = morePairs[i - 2];
		return all;
	}

	@Override
	String[] getSqlAttributeBindings() {
		return bindings;
	}
}
