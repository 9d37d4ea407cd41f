/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.IPinnedFilterDataSetFilter, the stage's own way of filtering a grid query by the value chosen in a pinned filter. */
package pt.bratevex.dif.presentation.views.jsp.objects;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;

public interface IPinnedFilterDataSetFilter {

	public void applyDatasetFilters(PinnedFilter pinnedFilter, String filterValue, Query<?> query, IDIFContext context)
			throws DataSetException;
}
