/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the direction of a sort. */
package pt.bratevex.dif.model.dataset;

public enum SortMode {
	ASCENDING,
	DESCENDING
}
