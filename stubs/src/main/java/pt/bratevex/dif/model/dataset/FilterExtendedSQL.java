/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a SQL condition whose {NAME} placeholders are bound to attribute paths, given as pairs { "NAME", "attribute.path", ... }. */
package pt.bratevex.dif.model.dataset;

public class FilterExtendedSQL extends Filter {

	private String[] bindings;

	public FilterExtendedSQL(String sql) {
		this(sql, (String[]) null);
	}

	public FilterExtendedSQL(String sql, String[] bindings) {
		super(FilterType.EXTENDED_SQL, sql);
		this.bindings = bindings;
	}

	/** The SQL with its {NAME} placeholders followed by the pairs NAME, attribute path. */
	public FilterExtendedSQL(String sql, String name, String attributePath, String... morePairs) {
		this(sql, pairs(name, attributePath, morePairs));
	}

	/** The SQL with its {NAME} placeholders and, by NAME, the attribute path each stands for. */
	public FilterExtendedSQL(String sql, java.util.Map<String, String> bindings) {
		this(sql, pairs(bindings));
	}

	private static String[] pairs(java.util.Map<String, String> bindings) {
		if (bindings == null)
			return null;
		String[] all = new String[bindings.size() * 2];
		int i = 0;
		for (java.util.Map.Entry<String, String> binding : bindings.entrySet()) {
			all[i++] = binding.getKey();
			all[i++] = binding.getValue();
		}
		return all;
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
