/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a group of filters (and nested groups) combined with AND or OR. */
package pt.bratevex.dif.model.dataset;

import java.util.ArrayList;
import java.util.List;

public class FilterSet<T> {

	private ConditionOperator operator;
	/** Filter or FilterSet items, in the order they were added. */
	private List<Object> items = new ArrayList<Object>();

	public FilterSet(ConditionOperator operator) {
		this.operator = operator == null ? ConditionOperator.AND : operator;
	}

	public ConditionOperator getOperator() {
		return operator;
	}

	/** The Filter and FilterSet items of this set. */
	public List<Object> getItems() {
		return items;
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public FilterSet<T> addFilter(Filter filter) {
		if (filter != null)
			items.add(filter);
		return this;
	}

	/** Adds a nested set of filters, combined with the given operator, and returns it. */
	@SuppressWarnings("unchecked")
	public <F extends FilterSet<T>> F filterSet(ConditionOperator operator) {
		FilterSet<T> set = new FilterSet<T>(operator);
		items.add(set);
		return (F) set;
	}

	public FilterSet<T> equals(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.EQUALS, value));
	}

	public FilterSet<T> equalsInsensitive(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.EQUALS_INSENSITIVE, value));
	}

	public FilterSet<T> notEquals(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.NOT_EQUALS, value));
	}

	public FilterSet<T> like(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.LIKE, value));
	}

	public FilterSet<T> in(String attributeName, Object values) {
		return addFilter(new Filter(attributeName, FilterType.IN, values));
	}

	public FilterSet<T> notIn(String attributeName, Object values) {
		return addFilter(new Filter(attributeName, FilterType.NOT_IN, values));
	}

	public FilterSet<T> isNull(String attributeName) {
		return addFilter(new Filter(attributeName, FilterType.IS_NULL));
	}

	public FilterSet<T> isNotNull(String attributeName) {
		return addFilter(new Filter(attributeName, FilterType.IS_NOT_NULL));
	}

	public FilterSet<T> graterThan(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.GRATER_THAN, value));
	}

	public FilterSet<T> graterOrEqualsThan(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.GRATER_OR_EQUALS_THAN, value));
	}

	public FilterSet<T> lesserThan(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.LESSER_THAN, value));
	}

	public FilterSet<T> lesserOrEqualsThan(String attributeName, Object value) {
		return addFilter(new Filter(attributeName, FilterType.LESSER_OR_EQUALS_THAN, value));
	}

	public FilterSet<T> between(String attributeName, Object value, Object value2) {
		return addFilter(new Filter(attributeName, FilterType.BETWEEN, value, value2));
	}

	@Override
	public String toString() {
		return operator + items.toString();
	}
}
