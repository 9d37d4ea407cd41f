/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.AbstractIndicator. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats;

public abstract class AbstractIndicator {
}
