/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.ajax.IJSONResponse, the answer of a stage to an AJAX request, written as JSON. */
package pt.bratevex.dif.presentation.ajax;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;

public interface IJSONResponse {

	/** The JSON answer to the AJAX request of the context. */
	public JSONObject getJSON(IDIFContext context) throws Exception;

	/** The records behind the answer for the context's request; an answer that is no record list has none. */
	public default FilteredResults getRawData(IDIFContext context) throws DataSetException {
		return new FilteredResults(null, 0);
	}
}
