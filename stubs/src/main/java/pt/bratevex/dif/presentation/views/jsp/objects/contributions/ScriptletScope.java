/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope, where in the page a contribution goes. */
package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

public enum ScriptletScope {
	HEAD,
	ON_LOAD,
	PAGE_END
}
