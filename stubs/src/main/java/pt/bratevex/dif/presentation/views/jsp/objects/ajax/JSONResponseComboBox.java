/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox, the JSON options (key and description) of an AJAX combo box, given by the stage. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;

public class JSONResponseComboBox implements IJSONResponseComboBox {

	private String id;
	private IDIFContext context;
	private Map<String, String> records = new LinkedHashMap<String, String>();
	private boolean noSort = true;
	private Map<String, String> details = new LinkedHashMap<String, String>();

	public JSONResponseComboBox() {
	}

	public JSONResponseComboBox(String id, IDIFContext context) {
		this.id = id;
		this.context = context;
	}

	public String getId() {
		return id;
	}

	/** The options as a map of key to description. */
	public void setRecords(Map<String, String> records) {
		this.records = new LinkedHashMap<String, String>();
		if (records != null)
			this.records.putAll(records);
	}

	/** The options read from records: key and description from the given attributes. */
	public void setRecords(List<?> records, String keyField, String descriptionField) {
		this.records = new LinkedHashMap<String, String>();
		if (records != null)
			for (Object record : records)
				this.records.put(RecordValues.getAsString(record, keyField), RecordValues.getAsString(record, descriptionField));
	}

	/** The options given as a list of options (of either framework Option class: their key and value). */
	public JSONResponseComboBox setRecords(List<?> options) {
		setRecords(options, "key", "value");
		return this;
	}

	/** The options read from beans: key and description from the given attributes. */
	public void setRecordsFromBeans(List<?> beans, String keyField, String descriptionField) {
		setRecords(beans, keyField, descriptionField);
	}

	/** The options read from beans: key and description from the given attributes; the detail attribute is kept per key. */
	public void setRecordsFromBeans(List<?> beans, String keyField, String descriptionField, String detailField) {
		setRecords(beans, keyField, descriptionField);
		details = new LinkedHashMap<String, String>();
		if (beans != null)
			for (Object bean : beans)
				details.put(RecordValues.getAsString(bean, keyField), RecordValues.getAsString(bean, detailField));
	}

	/** The detail text of each option's key, when given with the beans. */
	public Map<String, String> getDetails() {
		return details;
	}

	public void addItem(String key, String description) {
		records.put(key, description);
	}

	public Map<String, String> getRecords() {
		return records;
	}

	/** Whether the options keep their order (true) or are sorted by description. */
	public void setNoSort(boolean noSort) {
		this.noSort = noSort;
	}

	public JSONObject getJSON(IDIFContext context) {
		List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>(records.entrySet());
		if (!noSort)
			Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
				public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
					return String.valueOf(a.getValue()).compareTo(String.valueOf(b.getValue()));
				}
			});
		return buildComboJSON(entries);
	}

	/** The combo JSON of the options: success, total and each option's id and description. */
	static JSONObject buildComboJSON(List<Map.Entry<String, String>> entries) {
		JSONArray array = new JSONArray();
		for (Map.Entry<String, String> entry : entries) {
			JSONObject row = new JSONObject();
			row.put("id", entry.getKey() == null ? JSONObject.NULL : entry.getKey());
			row.put("description", entry.getValue() == null ? JSONObject.NULL : entry.getValue());
			array.put(row);
		}
		JSONObject json = new JSONObject();
		json.put("success", true);
		json.put("total", entries.size());
		json.put("records", array);
		return json;
	}
}
