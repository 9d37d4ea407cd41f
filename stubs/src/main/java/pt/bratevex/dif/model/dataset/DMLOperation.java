/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the kind of change tracked on a record of a list data set. */
package pt.bratevex.dif.model.dataset;

public enum DMLOperation {
	INSERT,
	UPDATE,
	DELETE
}
