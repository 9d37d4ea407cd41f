/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;

public class JSONResponseTree implements IJSONResponse {

	private final Map<String, Object> extraData = new LinkedHashMap<String, Object>();
	private boolean firstLevelExpanded = false;
	private final List<TreeItemDefinition> items;

	public JSONResponseTree(List<TreeItemDefinition> items) {
		this.items = items == null ? new ArrayList<TreeItemDefinition>() : items;
	}

	/** A value handed to the page along with the tree. */
	public void addExtraData(String key, Object value) {
		extraData.put(key, value);
	}

	public Map<String, Object> getExtraData() {
		return extraData;
	}

	public List<TreeItemDefinition> getItems() {
		return items;
	}

	public boolean isFirstLevelExpanded() {
		return firstLevelExpanded;
	}

	/** Whether the top items are shown opened. */
	public void setFirstLevelExpanded(boolean firstLevelExpanded) {
		this.firstLevelExpanded = firstLevelExpanded;
	}

	@Override
	public JSONObject getJSON(IDIFContext context) throws Exception {
		JSONObject result = new JSONObject();
		result.put("success", true);
		result.put("children", toJSON(items, firstLevelExpanded));
		for (Map.Entry<String, Object> entry : extraData.entrySet())
			result.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
		return result;
	}

	private static JSONArray toJSON(List<TreeItemDefinition> items, boolean expanded) {
		JSONArray result = new JSONArray();
		for (TreeItemDefinition item : items) {
			JSONObject node = new JSONObject();
			node.put("id", item.getId());
			node.put("text", item.getText());
			if (item.getCssClass() != null)
				node.put("cls", item.getCssClass());
			if (item.getUrl() != null)
				node.put("url", item.getUrl());
			if (item.getJSHandler() != null)
				node.put("jsHandler", item.getJSHandler());
			boolean leaf = item.getItems() == null || item.getItems().isEmpty();
			node.put("leaf", leaf);
			if (!leaf) {
				node.put("expanded", expanded);
				node.put("children", toJSON(item.getItems(), false));
			}
			result.put(node);
		}
		return result;
	}
}
