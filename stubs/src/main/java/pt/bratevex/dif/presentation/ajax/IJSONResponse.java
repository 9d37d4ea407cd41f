/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.ajax.IJSONResponse, the answer of a stage to an AJAX request, written as JSON. */
package pt.bratevex.dif.presentation.ajax;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

public interface IJSONResponse {

	/** The JSON answer to the AJAX request of the context. */
	public JSONObject getJSON(IDIFContext context) throws Exception;
}
