/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList, a set of filters (AND/OR) that an AJAX grid adds to its query. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.FilterSet;

public class FilterSetList<T> extends FilterSet<T> {

	public FilterSetList(ConditionOperator operator) {
		super(operator);
	}
}
