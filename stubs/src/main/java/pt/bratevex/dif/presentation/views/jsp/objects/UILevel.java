/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.UILevel. */
package pt.bratevex.dif.presentation.views.jsp.objects;

public enum UILevel {
}
