/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a sort over an attribute (path) of a query. */
package pt.bratevex.dif.model.dataset;

public class Sort {

	private SortMode mode;
	private String attribute;

	public Sort(SortMode mode, String attribute) {
		this.mode = mode;
		this.attribute = attribute;
	}

	public SortMode getMode() {
		return mode;
	}

	public String getAttribute() {
		return attribute;
	}

	@Override
	public String toString() {
		return attribute + (mode == SortMode.DESCENDING ? " desc" : " asc");
	}
}
