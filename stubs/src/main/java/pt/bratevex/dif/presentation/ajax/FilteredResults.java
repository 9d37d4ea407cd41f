/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.ajax.FilteredResults, the records a grid shows for a request, with their total. */
package pt.bratevex.dif.presentation.ajax;

import java.util.ArrayList;
import java.util.List;

public class FilteredResults {

	private List results;
	private long totalRecords;

	public FilteredResults(List results, long totalRecords) {
		this.results = results == null ? new ArrayList() : results;
		this.totalRecords = totalRecords;
	}

	public List getResults() {
		return results;
	}

	public long getTotalRecords() {
		return totalRecords;
	}
}
