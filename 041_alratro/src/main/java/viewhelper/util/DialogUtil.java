package viewhelper.util;

import java.util.ArrayList;
import java.util.List;

import viewhelper.DocumentTag;

/**
 * A dialog of the legacy pages: a hidden box (over a shaded page when modal) with a title, a body and
 * buttons. processDialog gives its HTML and adds to the page the script functions
 * &lt;identifier&gt;_show(), &lt;identifier&gt;_hide() and &lt;identifier&gt;_setBody(html).
 */
public class DialogUtil {

	/**
	 * Set this before addButton, which writes it into each button's hide call, and before
	 * processDialog, which builds every element id and function name from it.
	 */
	private String identifier;
	private String title = "";
	private boolean modal;
	private boolean autoShow;
	private String width = "400";
	private final List<String[]> buttons = new ArrayList<String[]>();

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	/** Whether the dialog shows itself once the page is loaded. */
	public void setAutoShow(boolean autoShow) {
		this.autoShow = autoShow;
	}

	/** The width in pixels. */
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * A button running the given script when clicked; unless keepOpen, the click also hides the dialog.
	 */
	public void addButton(String text, String script, boolean keepOpen) {
		// The hide call runs after the given script. Example: identifier d1 and script save();
		// give save();d1_hide(); while a null script gives just d1_hide();
		buttons.add(new String[] { text, (script == null ? "" : script) + (keepOpen ? "" : identifier + "_hide();") });
	}

	/** The dialog's HTML with the given body; its script functions are added to the end of the document's page. */
	public StringBuffer processDialog(DocumentTag document, String body) {
		String id = identifier;
		StringBuffer html = new StringBuffer();
		// The mask sits just below the box (z-index 9000 against 9001) and is written only for
		// modal dialogs.
		if (modal)
			html.append("<div id=\"").append(id).append("_mask\" style=\"display:none; position:fixed; top:0; left:0;")
					.append(" width:100%; height:100%; z-index:9000; background-color:#000000; opacity:0.3;\"></div>\n");
		html.append("<div id=\"").append(id).append("\" class=\"difdialog\" style=\"display:none; position:fixed; top:20%; left:50%; width:")
				.append(width).append("px; margin-left:-").append(width.trim().matches("\\d+") ? Integer.parseInt(width.trim()) / 2 : 0)
				.append("px; z-index:9001; background-color:#FFFFFF; border:1px solid #99BBE8;\">\n");
		html.append("<div class=\"difdialogtitle\">").append(title).append("</div>\n");
		html.append("<div id=\"").append(id).append("_body\" class=\"difdialogbody\">").append(body == null ? "" : body).append("</div>\n");
		html.append("<div class=\"difdialogbuttons\">");
		for (String[] button : buttons)
			html.append("<input type=\"button\" value=\"").append(button[0]).append("\" onclick=\"")
					.append(button[1].replace("\"", "&quot;")).append("\" />");
		html.append("</div>\n</div>\n");

		StringBuffer js = new StringBuffer();
		js.append("function ").append(id).append("_show(){")
				.append(modal ? "document.getElementById('" + id + "_mask').style.display='block';" : "")
				.append("document.getElementById('").append(id).append("').style.display='block';}\n");
		js.append("function ").append(id).append("_hide(){")
				.append(modal ? "document.getElementById('" + id + "_mask').style.display='none';" : "")
				.append("document.getElementById('").append(id).append("').style.display='none';}\n");
		js.append("function ").append(id).append("_setBody(html){document.getElementById('").append(id)
				.append("_body').innerHTML=html;}\n");
		// The show call comes after the function definitions in the same script, so _show exists
		// when it runs.
		if (autoShow)
			js.append(id).append("_show();\n");
		// Only the HTML is returned; the caller has to write it into the page.
		document.addScriptToExecuteOnEnd(js.toString());
		return html;
	}
}
