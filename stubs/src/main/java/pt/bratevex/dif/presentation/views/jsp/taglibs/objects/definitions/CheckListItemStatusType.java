/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.CheckListItemStatusType. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

public enum CheckListItemStatusType {
}
