/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats.IndicatorSQL. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.stats;

public class IndicatorSQL {
}
