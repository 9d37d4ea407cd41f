/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the part of a query that takes filters, so helpers can add conditions to any query. */
package pt.bratevex.dif.model.dataset;

public interface IQueryPart<T> {

	public IQueryPart<T> equals(String attributeName, Object value);

	public IQueryPart<T> like(String attributeName, Object value);
}
