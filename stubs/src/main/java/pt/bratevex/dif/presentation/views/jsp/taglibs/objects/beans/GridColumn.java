/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.GridColumn. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans;

public class GridColumn {
}
