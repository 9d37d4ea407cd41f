/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetCalendar, the events
 * of an AJAX calendar read from a data set as a grid's records are (fields, calculated fields, filters, REST actions), each event also
 * answering its start and end under "Start" and "End" from the columns mapped to them. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.IDataSet;

public class JSONResponseDataSetCalendar<T> extends JSONResponseDataSetGrid<T> {

	private String startDateColumn;
	private String endDateColumn;

	public JSONResponseDataSetCalendar(IDataSet<T> dataSet) {
		super(dataSet);
	}

	/** The column (field or calculated field) that gives each event's start. */
	public void setColumnMappingForStartDate(String column) {
		this.startDateColumn = column;
	}

	/** The column (field or calculated field) that gives each event's end. */
	public void setColumnMappingForEndDate(String column) {
		this.endDateColumn = column;
	}

	@Override
	public JSONObject getJSON(IDIFContext context) throws Exception {
		JSONObject json = super.getJSON(context);
		JSONArray records = json.optJSONArray("records");
		if (records != null)
			for (int i = 0; i < records.length(); i++) {
				JSONObject record = records.optJSONObject(i);
				if (record == null)
					continue;
				if (startDateColumn != null && record.has(startDateColumn))
					record.put("Start", record.get(startDateColumn));
				if (endDateColumn != null && record.has(endDateColumn))
					record.put("End", record.get(endDateColumn));
			}
		return json;
	}
}
