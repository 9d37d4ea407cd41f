/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid, the JSON answer that feeds an AJAX grid. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.presentation.ajax.IJSONResponse;

public interface IJSONResponseGrid extends IJSONResponse {
}
