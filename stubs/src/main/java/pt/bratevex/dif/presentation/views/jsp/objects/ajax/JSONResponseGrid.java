/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid, the JSON records of an AJAX grid built from records (beans or maps) the stage gives, with calculated fields. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcFieldSimplified;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class JSONResponseGrid implements IJSONResponseGrid {

	protected IDIFContext context;
	protected List<String> fields = new ArrayList<String>();
	protected Map<String, ICalcField> calculatedFields = new LinkedHashMap<String, ICalcField>();

	protected java.util.Set<String> actionCalculatedFields = new java.util.HashSet<String>();
	protected Map<String, ICalcFieldSimplified<Object>> simplifiedCalculatedFields = new LinkedHashMap<String, ICalcFieldSimplified<Object>>();
	protected Map<String, Object> extraData = new LinkedHashMap<String, Object>();
	protected List<?> records = new ArrayList<Object>();
	protected String keyField = "id";
	protected Long totalRecords;
	protected boolean noSort = false;
	protected boolean handleGET = true;
	protected boolean handlePOST = false;
	protected boolean handlePUT = false;
	protected boolean handleDELETE = false;
	protected List<String> updatableFields;
	protected RESTfullResponse<?> actionResponse;
	protected boolean encodeID = true;

	public JSONResponseGrid() {
	}

	public JSONResponseGrid(IDIFContext context) {
		this.context = context;
	}

	/** The fields to answer, given by name (or by enum constants, whose text is the name, or in a list). */
	public void setFields(Object... fields) {
		this.fields = new ArrayList<String>();
		addFields(fields);
	}

	public void addField(String field) {
		if (field != null && !fields.contains(field))
			fields.add(field);
	}

	/** Adds fields given by name (or by enum constants, whose text is the name; a text may list them separated by commas). */
	public void addFields(Object... fields) {
		if (fields != null)
			for (Object field : fields)
				if (field instanceof Collection)
					addFields(((Collection<?>) field).toArray());
				else if (field != null)
					for (String name : field.toString().split(","))
						addField(name.trim());
	}

	/** Adds the given fields under the relation path (given as a path or a Relations object). */
	public void addFields(Object relation, List<String> fieldNames) {
		String path = relation == null ? null : relation.toString();
		for (String fieldName : fieldNames)
			addField(path == null || path.isEmpty() ? fieldName : path + "." + fieldName);
	}

	public List<String> getFields() {
		return fields;
	}

	public void addCalculatedField(String calcFieldID, ICalcField calcField) {
		calculatedFields.put(calcFieldID, calcField);
	}

	/** Adds the calculated column, telling whether it holds actions (links) rather than data. */
	public void addCalculatedField(String calcFieldID, ICalcField calcField, boolean actionsField) {
		addCalculatedField(calcFieldID, calcField);
		if (actionsField)
			actionCalculatedFields.add(calcFieldID);
		else
			actionCalculatedFields.remove(calcFieldID);
	}

	/** The IDs of the calculated columns that hold actions. */
	public java.util.Set<String> getActionCalculatedFields() {
		return actionCalculatedFields;
	}

	@SuppressWarnings("unchecked")
	public void addCalculatedFieldSimplified(String calcFieldID, ICalcFieldSimplified<?> calcField) {
		simplifiedCalculatedFields.put(calcFieldID, (ICalcFieldSimplified<Object>) calcField);
	}

	public Map<String, ICalcField> getCalculatedFields() {
		return calculatedFields;
	}

	/** Extra values answered next to the records. */
	public void addExtraData(String key, Object value) {
		extraData.put(key, value);
	}

	/** The records (beans or maps) of the grid, their key field and the fields to answer. */
	public void setRecords(List<?> records, String keyField, String... fields) {
		this.records = records == null ? new ArrayList<Object>() : records;
		this.keyField = keyField;
		if (fields != null && fields.length > 0)
			setFields(fields);
	}

	/** The records given as a map of key to description. */
	public void setRecords(Map<?, ?> records) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (records != null)
			for (Map.Entry<?, ?> entry : records.entrySet()) {
				Map<String, Object> record = new LinkedHashMap<String, Object>();
				record.put("id", entry.getKey());
				record.put("description", entry.getValue());
				list.add(record);
			}
		setRecords(list, "id", "id", "description");
	}

	public void setRecordsFromBeans(List<?> beans, String keyField, String... fields) {
		setRecords(beans, keyField, fields);
	}

	public List<?> getRecords() {
		return records;
	}

	public void setTotalRecords(long totalRecords) {
		this.totalRecords = totalRecords;
	}

	public void setNoSort(boolean noSort) {
		this.noSort = noSort;
	}

	public boolean isNoSort() {
		return noSort;
	}

	/** Which REST actions (GET, POST, PUT, DELETE) the grid handles itself. */
	public void setHandleRESTActions(boolean get, boolean post, boolean put, boolean delete) {
		setHandleRESTActions(get, post, put, delete, (String[]) null);
	}

	/** Which REST actions the grid handles itself, and the fields (each or comma separated, null for all) an update may change. */
	public void setHandleRESTActions(boolean get, boolean post, boolean put, boolean delete, String... updatableFieldList) {
		String updatableFields = updatableFieldList == null ? null : String.join(",", updatableFieldList);
		this.handleGET = get;
		this.handlePOST = post;
		this.handlePUT = put;
		this.handleDELETE = delete;
		this.updatableFields = updatableFields == null || updatableFields.trim().isEmpty() ? null
				: Arrays.asList(updatableFields.trim().split("\\s*,\\s*"));
	}

	/** The answer given to the current REST action instead of the records. */
	public void setActionResponse(RESTfullResponse<?> actionResponse) {
		this.actionResponse = actionResponse;
	}

	public RESTfullResponse<?> getActionResponse() {
		return actionResponse;
	}

	/** The attribute values posted in the request, read once: a value a stage puts in them is the one stored. */
	private Map<String, String> requestBodyAttributes;

	/** The attribute values posted in the request: the JSON body (in the "records"/"data"/"json" parameter) or the request parameters. */
	public Map<String, String> getBeanAttributesFromJSONRequestBody(IDIFContext context) {
		if (requestBodyAttributes != null)
			return requestBodyAttributes;
		Map<String, String> result = requestBodyAttributes = new LinkedHashMap<String, String>();
		Map<String, Object> parameters = JSONRequests.getParameters(context);
		Object body = null;
		for (String name : new String[] {"records", "data", "rows", "json"})
			if (parameters.get(name) != null) {
				body = parameters.get(name);
				break;
			}
		if (body != null) {
			String text = body.toString().trim();
			if (text.startsWith("[")) {
				JSONArray array = new JSONArray(text);
				text = array.length() > 0 ? array.get(0).toString() : "{}";
			}
			if (text.startsWith("{")) {
				JSONObject object = new JSONObject(text);
				for (String key : object.keySet())
					result.put(key, object.isNull(key) ? null : object.get(key).toString());
				return decodedID(result);
			}
		}
		for (Map.Entry<String, Object> entry : parameters.entrySet())
			if (!entry.getKey().startsWith("_"))
				result.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
		return decodedID(result);
	}

	/** The posted values with their record id decoded (the grid lists it encoded), as the REST executor reads it. */
	private static Map<String, String> decodedID(Map<String, String> values) {
		values.computeIfPresent("id", (key, id) -> DataSetRESTfulExecutor.decodeValue(id));
		return values;
	}

	/** The posted attribute values as they came, with no processing of their text. */
	public Map<String, String> getBeanAttributesFromJSONRawRequestBody(IDIFContext context) {
		return getBeanAttributesFromJSONRequestBody(context);
	}

	public JSONObject getJSON(IDIFContext context) throws Exception {
		if (actionResponse != null)
			return actionResponse.getJSON(context);
		List<?> page = records;
		long total = totalRecords != null ? totalRecords.longValue() : records.size();
		return buildGridJSON(page, total, keyField);
	}

	/** The grid JSON of the records: success, total and each record's key, fields and calculated fields. */
	protected JSONObject buildGridJSON(List<?> page, long total, String keyField) throws ConfigurationException {
		JSONObject json = new JSONObject();
		json.put("success", true);
		json.put("total", total);
		json.put("records", buildRecords(page, keyField));
		for (Map.Entry<String, Object> entry : extraData.entrySet())
			json.put(entry.getKey(), JSONValues.toJSONValue(entry.getValue()));
		return json;
	}

	/** The id a grid gives a record (as its REST actions take it back). */
	static String recordID(Object record, String keyField) {
		// a composite key as requests give it back ("a:b", its fields in order)
		String id = pt.bratevex.dif.model.dataset.QueryRunner.idText(RecordValues.get(record, keyField));
		// else its value as text (a bean keyed by other attributes than its "id": its key's values, as its data set's get(id) reads them)
		return id != null ? id : RecordValues.getAsString(record, keyField);
	}

	protected JSONArray buildRecords(List<?> page, String keyField) throws ConfigurationException {
		List<IBeanAttributes> beans = new ArrayList<IBeanAttributes>();
		for (Object record : page)
			if (record instanceof IBeanAttributes)
				beans.add((IBeanAttributes) record);
		for (ICalcField calcField : calculatedFields.values())
			calcField.prepareData(beans);

		JSONArray array = new JSONArray();
		for (Object record : page) {
			JSONObject row = new JSONObject();
			if (keyField != null && !keyField.isEmpty()) {
				String id = recordID(record, keyField);
				row.put("id", encodeID ? DataSetRESTfulExecutor.encodeValue(id) : id);
			}
			// a grid given no fields answers every column of an SQL row
			for (String field : fields.isEmpty() && record instanceof GenericBeanAttributes
					? ((GenericBeanAttributes) record).getAttributeNames() : fields)
				if (!"id".equals(field) || RecordValues.get(record, field) != null) // a record with no such attribute keeps its key as id
					row.put(field, JSONValues.toJSONValue(RecordValues.get(record, field)));
			for (Map.Entry<String, ICalcField> entry : calculatedFields.entrySet())
				row.put(entry.getKey(), JSONValues.toJSONValue(entry.getValue().getValue(record, entry.getKey())));
			for (Map.Entry<String, ICalcFieldSimplified<Object>> entry : simplifiedCalculatedFields.entrySet())
				row.put(entry.getKey(), JSONValues.toJSONValue(entry.getValue().getValue(record)));
			array.put(row);
		}
		return array;
	}

}
