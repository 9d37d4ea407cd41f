/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): how the filters of a filter set are combined. */
package pt.bratevex.dif.model.dataset;

public enum ConditionOperator {
	AND,
	OR
}
