/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the kinds of query filter. */
package pt.bratevex.dif.model.dataset;

public enum FilterType {
	EQUALS,
	EQUALS_INSENSITIVE,
	NOT_EQUALS,
	LIKE,
	IN,
	NOT_IN,
	BETWEEN,
	GRATER_THAN,
	GRATER_OR_EQUALS_THAN,
	LESSER_THAN,
	LESSER_OR_EQUALS_THAN,
	IS_NULL,
	IS_NOT_NULL,
	/** A plain SQL condition over the table's columns. */
	SQL,
	/** A SQL condition whose {column} placeholders are bound to attribute paths (see FilterExtendedSQL). */
	EXTENDED_SQL
}
