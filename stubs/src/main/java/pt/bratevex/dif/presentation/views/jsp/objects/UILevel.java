/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.UILevel. */
package pt.bratevex.dif.presentation.views.jsp.objects;

public enum UILevel {
	/** The full (script driven) user interface. */
	RICH_CLIENT;

	/** The session attribute that holds the session's level (a UILevel or its name). */
	public static final String SESSION_ATTRIBUTE = "UILevel";
}
