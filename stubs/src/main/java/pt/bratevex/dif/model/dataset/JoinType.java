/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the kind of join to a related entity (in memory both resolve the relation path; a NORMAL join also drops records whose relation is missing). */
package pt.bratevex.dif.model.dataset;

public enum JoinType {
	NORMAL,
	LEFT_OUTER_JOIN
}
