/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

public class JSONResponseTree {
}
