/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils, helpers that write HTML links, stage links, icons and script snippets. */
package pt.bratevex.dif.presentation.views.jsp.taglibs;

public class TagLibUtils {

	/** The page that shows stages. */
	public static final String STAGE_PAGE = "page";

	/** The page that serves documents. */
	public static final String DOCUMENT_PAGE = "doc";

	/** The folder of the images. */
	public static final String IMAGE_FOLDER = "img/";

	/** An HTML link: address, element id, text, title, style class and extra attributes. */
	public static String getLink(String url, String id, String text, String title, String cssClass, String extraAttributes) {
		return getLink(url, id, text, title, cssClass, extraAttributes, null, false);
	}

	public static String getLink(String url, String id, String text, String title, String cssClass, String extraAttributes,
			boolean popup) {
		return getLink(url, id, text, title, cssClass, extraAttributes, null, popup);
	}

	/** An HTML link opened in the target (window name), in a popup window when popup. */
	public static String getLink(String url, String id, String text, String title, String cssClass, String extraAttributes,
			String target, boolean popup) {
		StringBuffer html = new StringBuffer("<a");
		if (popup)
			html.append(" href=\"javascript:window.open('").append(url == null ? "" : url.replace("'", "\\'"))
					.append("', '").append(target == null ? "_blank" : target).append("');\"");
		else
			html.append(" href=\"").append(url == null ? "" : url).append("\"");
		if (id != null)
			html.append(" id=\"").append(id).append("\"");
		if (title != null)
			html.append(" title=\"").append(title).append("\"");
		if (cssClass != null)
			html.append(" class=\"").append(cssClass).append("\"");
		if (target != null && !popup)
			html.append(" target=\"").append(target).append("\"");
		if (extraAttributes != null)
			html.append(" ").append(extraAttributes);
		html.append(">").append(text == null ? "" : text).append("</a>");
		return html.toString();
	}

	/** The address of a stage. */
	public static String getStageLink(String stageID) {
		return STAGE_PAGE + "?stage=" + stageID;
	}

	/** The address of a stage with an event and parameters ("a=1&b=2"). */
	public static String getStageLink(String stageID, String event, String parameters) {
		StringBuffer link = new StringBuffer(getStageLink(stageID));
		if (event != null && !event.isEmpty())
			link.append("&_event=").append(event);
		if (parameters != null && !parameters.isEmpty())
			link.append("&").append(parameters);
		return link.toString();
	}

	/** The user interface level of the session: the one kept in it, else the rich client. */
	public static pt.bratevex.dif.presentation.views.jsp.objects.UILevel getUILevel(
			pt.bratevex.dif.controller.interfaces.IDIFSession session) {
		Object level = session == null ? null
				: session.getAttribute(pt.bratevex.dif.presentation.views.jsp.objects.UILevel.SESSION_ATTRIBUTE);
		if (level instanceof pt.bratevex.dif.presentation.views.jsp.objects.UILevel)
			return (pt.bratevex.dif.presentation.views.jsp.objects.UILevel) level;
		if (level != null)
			return pt.bratevex.dif.presentation.views.jsp.objects.UILevel.valueOf(level.toString());
		return pt.bratevex.dif.presentation.views.jsp.objects.UILevel.RICH_CLIENT;
	}

	public static String getStageLinkWithParameters(String stageID, String parameters) {
		return getStageLink(stageID, null, parameters);
	}

	/** The address of a stage with parameters, in a page of its own (no template) when isolated. */
	public static String getStageLinkWithParameters(String stageID, String parameters, boolean isolated) {
		String link = getStageLinkWithParameters(stageID, parameters);
		return isolated ? link + "&_template=none" : link;
	}

	/** The address of a document served by a stage's event, with parameters. */
	public static String getDocLink(String stageID, String event, String parameters) {
		StringBuffer link = new StringBuffer(DOCUMENT_PAGE + "?stage=" + stageID);
		if (event != null && !event.isEmpty())
			link.append("&_event=").append(event);
		if (parameters != null && !parameters.isEmpty())
			link.append("&").append(parameters);
		return link.toString();
	}

	public static String getImageFolderPath() {
		return IMAGE_FOLDER;
	}

	/** An image of the image folder, of the given size, with the pointer cursor when clickable. */
	public static String getIconImage(String image, int size, boolean clickable) {
		return "<img src=\"" + IMAGE_FOLDER + image + "\" width=\"" + size + "\" height=\"" + size + "\""
				+ (clickable ? " class=\"pointerCursor\"" : "") + " />";
	}

	/** A script function of the name that opens the address it is given in a popup window of the given width and height. */
	public static String generatePopupFunction(String functionName, String width, String height) {
		String features = (width == null || width.isEmpty() ? "" : "width=" + width + ",")
				+ (height == null || height.isEmpty() ? "" : "height=" + height + ",") + "resizable=yes,scrollbars=yes";
		return "function " + functionName + "(url){\n    window.open(url, '" + functionName + "', '" + features + "');\n}\n";
	}
}
