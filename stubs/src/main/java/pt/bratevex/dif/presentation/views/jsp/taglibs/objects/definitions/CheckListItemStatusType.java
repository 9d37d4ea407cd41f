/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.CheckListItemStatusType, the state of an item of a check list. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

public enum CheckListItemStatusType {
	VALID,
	INVALID
}
