/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.DIFTagExecutionContext. */
package pt.bratevex.dif.presentation.views.jsp.taglibs;

public class DIFTagExecutionContext {
}
