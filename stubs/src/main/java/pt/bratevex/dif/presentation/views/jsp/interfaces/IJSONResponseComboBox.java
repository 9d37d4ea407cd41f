/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox, the JSON answer that feeds an AJAX combo box. */
package pt.bratevex.dif.presentation.views.jsp.interfaces;

import pt.bratevex.dif.presentation.ajax.IJSONResponse;

public interface IJSONResponseComboBox extends IJSONResponse {
}
