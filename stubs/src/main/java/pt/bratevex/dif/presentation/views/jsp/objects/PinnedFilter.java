/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.PinnedFilter, a filter shown pinned over an AJAX grid: the attribute it filters, its name, its list of values and default. */
package pt.bratevex.dif.presentation.views.jsp.objects;

public class PinnedFilter {

	private String attributeName;
	private String name;
	private Object lov;
	private String defaultValue;
	private IPinnedFilterDataSetFilter customLogic;

	public PinnedFilter(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public String getName() {
		return name;
	}

	public PinnedFilter named(String name) {
		this.name = name;
		return this;
	}

	/** The values to choose from (a list of options or a map of values), and the value chosen by default. */
	public PinnedFilter lov(Object lov, String defaultValue) {
		this.lov = lov;
		this.defaultValue = defaultValue;
		return this;
	}

	/** The values to choose from, given by the name of a list of values. */
	public PinnedFilter lov(String lovName) {
		this.lov = lovName;
		return this;
	}

	/** The values to choose from, given as a list of options, with no value chosen by default. */
	public PinnedFilter lov(java.util.List<?> options) {
		this.lov = options;
		return this;
	}

	public Object getLov() {
		return lov;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public PinnedFilter filterCustomLogic(IPinnedFilterDataSetFilter customLogic) {
		this.customLogic = customLogic;
		return this;
	}

	public IPinnedFilterDataSetFilter getCustomLogic() {
		return customLogic;
	}
}
