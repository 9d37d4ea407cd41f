/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox, the JSON options of an AJAX combo box read from a data set: key field and description field (or calculated field). */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;

public class JSONResponseDataSetComboBox<T> extends JSONResponseDataSetGrid<T> implements IJSONResponseComboBox {

	private String descriptionField;
	private String detailField;
	private String orderByField;
	private boolean orderByDescription;
	private boolean descendingSort;

	public JSONResponseDataSetComboBox(IDataSet<T> dataSet, String descriptionField) {
		this(dataSet, descriptionField, true);
	}

	/** A combo over the data set showing the description field, sorted by it when orderByDescription. */
	public JSONResponseDataSetComboBox(IDataSet<T> dataSet, String descriptionField, boolean orderByDescription) {
		super(dataSet, descriptionField);
		this.descriptionField = descriptionField;
		this.orderByDescription = orderByDescription;
	}

	/** As (dataSet, descriptionField, orderByDescription), each option reading "description (detail)" when it has a detail. */
	public JSONResponseDataSetComboBox(IDataSet<T> dataSet, String descriptionField, String detailField, boolean orderByDescription) {
		this(dataSet, descriptionField, orderByDescription);
		this.detailField = detailField;
		addField(detailField);
	}

	/** A combo over the data set showing the description field (the callers give it first, then a name of the options' own); the key is the record's id. */
	public JSONResponseDataSetComboBox(IDataSet<T> dataSet, String descriptionField, String name) {
		this(dataSet, descriptionField, true);
	}

	public JSONResponseDataSetComboBox(IDIFContext context, IDataSet<T> dataSet, String descriptionField) {
		this(dataSet, descriptionField, true);
		this.context = context;
	}

	public void setKeyField(String keyField) {
		this.keyField = keyField;
		addField(keyField);
	}

	public JSONResponseDataSetComboBox<T> setOrderByField(String orderByField) {
		this.orderByField = orderByField;
		return this;
	}

	/** Sorts the options in descending order (of the sort field or description). */
	public void setDescendingSort(boolean descendingSort) {
		this.descendingSort = descendingSort;
	}

	public boolean getDescendingSort() {
		return descendingSort;
	}

	@Override
	public JSONObject getJSON(IDIFContext context) throws Exception {
		if (context != null)
			this.context = context;
		if (actionResponse != null)
			return actionResponse.getJSON(context);
		if (orderByField != null)
			addDefaultSort(new Sort(descendingSort ? SortMode.DESCENDING : SortMode.ASCENDING, orderByField));
		else if (orderByDescription && descriptionField != null && !calculatedFields.containsKey(descriptionField))
			addDefaultSort(new Sort(descendingSort ? SortMode.DESCENDING : SortMode.ASCENDING, descriptionField));
		List<?> records = getRawData(this.context).getResults();
		ICalcField calcField = calculatedFields.isEmpty() ? null : calculatedFields.values().iterator().next();
		String calcFieldID = calculatedFields.isEmpty() ? null : calculatedFields.keySet().iterator().next();
		if (calculatedFields.containsKey(descriptionField)) {
			calcField = calculatedFields.get(descriptionField);
			calcFieldID = descriptionField;
		}
		List<Map.Entry<String, String>> entries = new ArrayList<Map.Entry<String, String>>();
		for (Object record : records) {
			// no key field given (the grid's default "id"): the record's own key (its single key field, else "id")
			List<String> pkFields = record instanceof IBeanAttributesDataSet ? ((IBeanAttributesDataSet<?>) record).getPKFields() : null;
			String key = RecordValues.getAsString(record, keyField != null && !keyField.isEmpty() && !"id".equals(keyField) ? keyField
					: pkFields != null && pkFields.size() == 1 ? pkFields.get(0) : "id");
			String description = calcField != null ? calcField.getValue(record, calcFieldID)
					: RecordValues.getAsString(record, descriptionField);
			String detail = detailField == null ? "" : RecordValues.getAsString(record, detailField);
			if (!detail.trim().isEmpty())
				description += " (" + detail + ")";
			entries.add(new AbstractMap.SimpleEntry<String, String>(key, description));
		}
		return JSONResponseComboBox.buildComboJSON(entries);
	}
}
