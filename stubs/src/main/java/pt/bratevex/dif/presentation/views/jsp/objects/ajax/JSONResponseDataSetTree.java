/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetTree, a tree
 * read from a data set: the records (with the grid's joins, filters and sorts) are grouped by one key/description field pair per level. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.IDataSet;

public class JSONResponseDataSetTree<T> extends JSONResponseDataSetGrid<T> {

	/** Per level: the field giving the node's id and the field giving its text. */
	private final List<String[]> levels = new ArrayList<String[]>();
	private final boolean expanded;

	public JSONResponseDataSetTree(IDataSet<T> dataSet) {
		this(dataSet, false);
	}

	/** expanded: whether the nodes are shown opened. */
	public JSONResponseDataSetTree(IDataSet<T> dataSet, boolean expanded) {
		super(dataSet);
		this.expanded = expanded;
	}

	/** Adds a level to the tree: the nodes of the level are the distinct values of keyField, shown with descriptionField. */
	public void addChildren(String keyField, String descriptionField) {
		levels.add(new String[] {keyField, descriptionField});
	}

	@Override
	public JSONObject getJSON(IDIFContext context) throws Exception {
		if (context != null)
			this.context = context;
		Node root = new Node(null, null);
		for (T record : getQuery(this.context).asList()) {
			Node parent = root;
			String path = "";
			for (String[] level : levels) {
				String key = RecordValues.getAsString(record, level[0]);
				path = path.isEmpty() ? key : path + "|" + key;
				Node node = parent.children.get(key);
				if (node == null) {
					node = new Node(path, RecordValues.getAsString(record, level[1]));
					parent.children.put(key, node);
				}
				parent = node;
			}
		}
		JSONObject result = new JSONObject();
		result.put("success", true);
		result.put("children", toJSON(root));
		for (Map.Entry<String, Object> entry : extraData.entrySet())
			result.put(entry.getKey(), JSONValues.toJSONValue(entry.getValue()));
		return result;
	}

	private JSONArray toJSON(Node parent) {
		JSONArray result = new JSONArray();
		for (Node node : parent.children.values()) {
			JSONObject item = new JSONObject();
			item.put("id", node.id);
			item.put("text", node.text);
			boolean leaf = node.children.isEmpty();
			item.put("leaf", leaf);
			if (!leaf) {
				item.put("expanded", expanded);
				item.put("children", toJSON(node));
			}
			result.put(item);
		}
		return result;
	}

	private static class Node {
		private final String id;
		private final String text;
		private final Map<String, Node> children = new LinkedHashMap<String, Node>();

		Node(String id, String text) {
			this.id = id;
			this.text = text;
		}
	}
}
