/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition, an item (id, text, children) of a tree panel. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels;

import java.util.ArrayList;
import java.util.List;

public class TreeItemDefinition {

	private String id;
	private String text;
	private String cssClass;
	private String jsHandler;
	private String url;
	private List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

	public TreeItemDefinition(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getCssClass() {
		return cssClass;
	}

	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	/** The script run when the item is chosen. */
	public String getJSHandler() {
		return jsHandler;
	}

	public void setJSHandler(String jsHandler) {
		this.jsHandler = jsHandler;
	}

	/** The address opened when the item is chosen. */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<TreeItemDefinition> getItems() {
		return items;
	}

	public void setItems(List<TreeItemDefinition> items) {
		this.items = items;
	}
}
