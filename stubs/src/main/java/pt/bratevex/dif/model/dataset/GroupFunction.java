/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the aggregate functions a query can compute over a field. */
package pt.bratevex.dif.model.dataset;

public enum GroupFunction {
	COUNT,
	MAX,
	MIN
}
