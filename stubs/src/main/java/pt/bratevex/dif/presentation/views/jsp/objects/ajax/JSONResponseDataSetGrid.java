/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid, the JSON records of an AJAX grid read from a data set (filters, joins, sorts, paging, calculated fields) and its REST actions. */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.FilteredResults;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.PinnedFilter;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ICalcField;
import pt.bratevex.utils.config.ConfigurationException;

public class JSONResponseDataSetGrid<T> extends JSONResponseGrid {

	private IDataSet<T> dataSet;
	private Query<T> query;
	private Map<Object, JoinType> joins = new LinkedHashMap<Object, JoinType>();
	private List<Filter> filters = new ArrayList<Filter>();
	private List<FilterSetList<T>> filterSets = new ArrayList<FilterSetList<T>>();
	private List<Sort> defaultSorts = new ArrayList<Sort>();
	private List<Sort> mandatorySorts = new ArrayList<Sort>();
	private Map<String, Object> defaultValuesForNewRecords = new LinkedHashMap<String, Object>();
	private Map<String, PinnedFilter> pinnedFilters = new LinkedHashMap<String, PinnedFilter>();
	private Map<String, Object[]> sqlExpressionFields = new LinkedHashMap<String, Object[]>();
	private List<String> fieldsToExcludeFromExport = new ArrayList<String>();
	private List<String[]> excelHeaders = new ArrayList<String[]>();
	private List<String> ramFields = new ArrayList<String>();
	private boolean distinct = false;
	private IJSONResponseAfterRecordChangeTrigger<T> afterInsertTrigger;
	private List<String> updatableRelations = new ArrayList<String>();
	private Map<String, FilterType> pinnedFilterTypes = new LinkedHashMap<String, FilterType>();
	private String[] groupByFields;
	private String workflowInstanceField;
	private org.hibernate.Session session;

	/** A grid over the data set; callers may hand it as a data set of unknown record type. */
	@SuppressWarnings("unchecked")
	public JSONResponseDataSetGrid(IDataSet<?> dataSet) {
		this((IDataSet<T>) dataSet, (String[]) null);
	}

	public JSONResponseDataSetGrid(IDataSet<T> dataSet, String... fields) {
		this.dataSet = dataSet;
		this.keyField = "id";
		this.handlePOST = false;
		this.handlePUT = false;
		this.handleDELETE = false;
		if (fields != null)
			setFields(fields);
	}

	/** A grid over the data set, read within the given Hibernate session. */
	public JSONResponseDataSetGrid(IDataSet<T> dataSet, org.hibernate.Session session) {
		this(dataSet);
		this.session = session;
	}

	/** The Hibernate session the grid was given (null if none). */
	public org.hibernate.Session getSession() {
		return session;
	}

	public JSONResponseDataSetGrid(IDIFContext context, IDataSet<T> dataSet, String... fields) {
		this(dataSet, fields);
		this.context = context;
	}

	public IDataSet<T> getDataSet() {
		return dataSet;
	}

	/** The query to list the records with (instead of all the records of the data set). */
	public void setQuery(Query<T> query) {
		this.query = query;
		if (getFields().isEmpty()) { // a grid given no fields answers the query's, its SQL expression fields too
			addFields(query.getFields().toArray());
			addFields(query.getSQLExpressionFields().keySet().toArray());
		}
	}

	public void addJoin(Object relation, JoinType joinType) {
		joins.put(relation, joinType);
	}

	/** Adds the field, joining the relation it is read through with the given join type. */
	public void addField(String field, JoinType joinType) {
		addField(field);
		if (field != null && field.lastIndexOf('.') > 0)
			addJoin(field.substring(0, field.lastIndexOf('.')), joinType);
	}

	/** Sorts the records by the attribute (ascending) unless the request asks for another sort. */
	public void sortBy(String attributeName) {
		sortBy(attributeName, SortMode.ASCENDING);
	}

	public void sortBy(String attributeName, SortMode mode) {
		addDefaultSort(new Sort(mode, attributeName));
	}

	/** A sort by the attribute (ascending) always applied, before the one the user asks for. */
	public void sortByMandatory(String attributeName) {
		addMandatorySort(new Sort(SortMode.ASCENDING, attributeName));
	}

	/** Groups the records by the given fields. */
	public void groupBy(String... fieldNames) {
		this.groupByFields = fieldNames;
	}

	/** Whether the record ids are sent encoded (URL encoded, as by default) or as they are. */
	public void setEncodeID(boolean encodeID) {
		this.encodeID = encodeID;
	}

	/**
	 * Filters the records by the workflow state the request asks for (parameter "workflowState", a state id): only those whose
	 * workflow instance (its id in the given attribute) is in that state.
	 */
	public void applyWorkflowStateFilter(IDIFContext context, String workflowInstanceIdAttribute) {
		if (context != null)
			this.context = context;
		this.workflowInstanceField = workflowInstanceIdAttribute;
	}

	public void addFilter(Filter filter) {
		filters.add(filter);
	}

	public FilterSetList<T> addFilterSet(ConditionOperator operator) {
		FilterSetList<T> filterSet = new FilterSetList<T>(operator);
		filterSets.add(filterSet);
		return filterSet;
	}

	public void addDefaultSort(Sort sort) {
		defaultSorts.add(sort);
	}

	public List<Sort> getDefaultSorts() {
		return defaultSorts;
	}

	/** A sort always applied, before the one the user asks for. */
	public void addMandatorySort(Sort sort) {
		mandatorySorts.add(sort);
	}

	public void addDefaultValueForNewRecords(String attributeName, Object value) {
		defaultValuesForNewRecords.put(attributeName, value);
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public void setDistinctEntities(boolean distinct) {
		this.distinct = distinct;
	}

	public void setDistinctEntities(boolean distinct, boolean fetchRelations) {
		this.distinct = distinct;
	}

	/** A field calculated by a SQL expression over the record's columns ({column}). */
	public void addSQLExpressionField(String fieldName, String sqlExpression, Object type) {
		addSQLExpressionField(fieldName, sqlExpression, type, (String[]) null);
	}

	public void addSQLExpressionField(String fieldName, String sqlExpression, Object type, String... fields) {
		sqlExpressionFields.put(fieldName, new Object[] {sqlExpression, type, fields});
		addField(fieldName);
	}

	public PinnedFilter addPinnedFilter(String attributeName) {
		PinnedFilter pinnedFilter = new PinnedFilter(attributeName);
		pinnedFilters.put(attributeName, pinnedFilter);
		return pinnedFilter;
	}

	/** A pinned filter comparing the attribute with the chosen value by the given filter type. */
	public PinnedFilter addPinnedFilter(String attributeName, FilterType filterType) {
		pinnedFilterTypes.put(attributeName, filterType);
		return addPinnedFilter(attributeName);
	}

	public void addPinnedFilters(String... attributeNames) {
		for (String attributeName : attributeNames)
			addPinnedFilter(attributeName);
	}

	public List<String> getFieldsToExcludeFromExport() {
		return fieldsToExcludeFromExport;
	}

	public void setFieldsToExcludeFromExport(List<String> fieldsToExcludeFromExport) {
		this.fieldsToExcludeFromExport = fieldsToExcludeFromExport;
	}

	/** A line (title and value) written above the records in an export to Excel. */
	public void addExcelHeader(String title, String value) {
		excelHeaders.add(new String[] {title, value});
	}

	public void addNewExcelHeaderEmptyLine() {
		excelHeaders.add(new String[] {"", ""});
	}

	/** A column whose values are kept in the session (edited in the grid, not saved in the data set). */
	public void addRAMField(IDIFContext context, String fieldName) {
		this.context = context;
		ramFields.add(fieldName);
		addField(fieldName);
	}

	/** An in-memory column without a calculated field shows the value kept in the session for its record. */
	@Override
	protected JSONArray buildRecords(List<?> page, String keyField) throws ConfigurationException {
		JSONArray records = super.buildRecords(page, keyField);
		if (ramFields.isEmpty() || context == null)
			return records;
		GridRAMColumnsHandler ram = GridRAMColumnsHandler.getHandler(context.getSession(), context.getStage(), JSONRequests.getParameter(context, "_event"));
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			GenericBeanAttributes kept = ram.getAllValues(DataSetRESTfulExecutor.decodeValue(record.optString("id")));
			for (String field : ramFields)
				if (!calculatedFields.containsKey(field) && kept.getAttribute(field) != null)
					record.put(field, JSONValues.toJSONValue(kept.getAttribute(field)));
		}
		return records;
	}

	/** A column kept in the session (as addRAMField) whose shown value the calculated field gives. */
	public void addRAMField(IDIFContext context, String fieldName, ICalcField calcField) {
		addRAMField(context, fieldName);
		addCalculatedField(fieldName, calcField);
	}

	/** The data set the records are read from (instead of the one given at construction). */
	public void setDataSet(IDataSet<T> dataSet) {
		this.dataSet = dataSet;
	}

	/** An update (PUT) may also change the fields of the related record ("relation.field" values), saved in the relation's data set. */
	public void allowUpdateOfRelationFields(Object relation) {
		updatableRelations.add(relation.toString());
	}

	/** Takes out of the values those of the updatable relations, by relation. */
	private Map<String, Map<String, String>> takeRelationValues(Map<String, String> values) {
		Map<String, Map<String, String>> result = new LinkedHashMap<String, Map<String, String>>();
		for (String relation : updatableRelations)
			for (java.util.Iterator<Map.Entry<String, String>> it = values.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				String field = entry.getKey();
				if (field.startsWith(relation + ".") && field.indexOf('.', relation.length() + 1) < 0) {
					if (!result.containsKey(relation))
						result.put(relation, new LinkedHashMap<String, String>());
					result.get(relation).put(field.substring(relation.length() + 1), entry.getValue());
					it.remove();
				}
			}
		return result;
	}

	/** Sets the values on the related records of the record and saves them. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void updateRelations(T record, Map<String, Map<String, String>> relationValues) throws DataSetException {
		for (Map.Entry<String, Map<String, String>> relation : relationValues.entrySet()) {
			Object related = RecordValues.get(record, relation.getKey());
			if (!(related instanceof pt.bratevex.dif.model.utils.IBeanAttributesDataSet))
				continue;
			pt.bratevex.dif.model.utils.IBeanAttributesDataSet bean = (pt.bratevex.dif.model.utils.IBeanAttributesDataSet) related;
			for (Map.Entry<String, String> value : relation.getValue().entrySet())
				bean.setAttributeFromString(value.getKey(), value.getValue());
			bean.getDataSet().update(bean);
		}
	}

	public void setAfterInsertTrigger(IJSONResponseAfterRecordChangeTrigger<T> afterInsertTrigger) {
		this.afterInsertTrigger = afterInsertTrigger;
	}

	public DataSetRESTfulExecutor<T> getRESTfulExecutor() {
		return new DataSetRESTfulExecutor<T>(dataSet, buildQuery(context, false));
	}

	/** The query of the grid with the request's context: filters, joins, pinned filters and sorts. */
	public Query<T> getQuery(IDIFContext context) {
		return buildQuery(context, true);
	}

	/** All the records the grid shows for the request (every page). */
	public FilteredResults getRawData(IDIFContext context) throws DataSetException {
		List<T> results = buildQuery(context, true).asList();
		return new FilteredResults(results, results.size());
	}

	public long getRawDataCount(IDIFContext context) throws DataSetException {
		return buildQuery(context, false).count();
	}

	@Override
	public JSONObject getJSON(IDIFContext context) throws Exception {
		if (context != null)
			this.context = context;
		if (actionResponse != null)
			return actionResponse.getJSON(context);

		RESTAction action = JSONRequests.getRestAction(context);
		if (action == RESTAction.POST && handlePOST) {
			Map<String, String> values = new LinkedHashMap<String, String>();
			for (Map.Entry<String, Object> entry : defaultValuesForNewRecords.entrySet())
				values.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue() instanceof java.util.Date
						? new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(entry.getValue()) : entry.getValue().toString());
			values.putAll(getBeanAttributesFromJSONRequestBody(context));
			RESTfullResponse<T> response = getRESTfulExecutor().insert(values);
			if (response.isSuccess() && afterInsertTrigger != null)
				afterInsertTrigger.doAfterAction(response.getData());
			return recordResponse(response);
		}
		if (action == RESTAction.PUT && handlePUT) {
			Map<String, String> values = getBeanAttributesFromJSONRequestBody(context);
			String id = values.containsKey("id") ? values.get("id") : JSONRequests.getParameter(context, "id");
			for (String field : ramFields) // an in-memory column is kept in the session, by record id, not in the data set
				if (values.containsKey(field))
					GridRAMColumnsHandler.getHandler(context.getSession(), context.getStage(), JSONRequests.getParameter(context, "_event"))
							.updateValue(DataSetRESTfulExecutor.decodeValue(id), field, values.remove(field));
			if (updatableFields != null)
				values.keySet().retainAll(updatableFields);
			values.remove("id");
			Map<String, Map<String, String>> relationValues = takeRelationValues(values);
			RESTfullResponse<T> response = getRESTfulExecutor().update(id, values);
			if (response.isSuccess() && !relationValues.isEmpty())
				updateRelations(response.getData(), relationValues);
			return recordResponse(response);
		}
		if (action == RESTAction.DELETE && handleDELETE) {
			Map<String, String> values = getBeanAttributesFromJSONRequestBody(context);
			String id = values.containsKey("id") ? values.get("id") : JSONRequests.getParameter(context, "id");
			return getRESTfulExecutor().delete(id).getJSON(context);
		}

		Query<T> listQuery = buildQuery(context, true);
		long total = buildQuery(context, false).count();
		Integer start = JSONRequests.getInteger(context, "start");
		Integer limit = JSONRequests.getInteger(context, "limit");
		if (limit != null && limit > 0)
			listQuery.filterResults(start == null ? 0 : start, limit);
		JSONObject json = buildGridJSON(listQuery.asList(), total, dataSet instanceof pt.bratevex.dif.model.dataset.ListDataSet ? dataSet.getIDFieldName() : keyField);
		String event = JSONRequests.getParameter(context, "_event");
		if (event != null && context.getSession() != null) { // the records the grid listed: those its selection's selectAll selects
			List<String> ids = new ArrayList<String>();
			for (int i = 0; i < json.getJSONArray("records").length(); i++)
				ids.add(java.net.URLDecoder.decode(String.valueOf(json.getJSONArray("records").getJSONObject(i).opt("id")), "UTF-8"));
			pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler selection =
					pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), event);
			selection.setRecordIDs(ids);
			// the selection the grid posts: the ids of the records ticked ("_selectedIDs", comma-separated or repeated), or all it lists ("_selectAll")
			Object selected = JSONRequests.getParameters(context).get("_selectedIDs");
			if (selected != null) {
				selection.clearSelection(context);
				for (String id : (selected instanceof String[] ? String.join(",", (String[]) selected) : selected.toString()).split(","))
					selection.addToSelection(java.net.URLDecoder.decode(id, "UTF-8"));
			}
			if ("true".equals(JSONRequests.getParameter(context, "_selectAll")))
				selection.selectAll(context);
		}
		return json;
	}

	/** The answer to an insert or update: the saved record as the grid shows it. */
	private JSONObject recordResponse(RESTfullResponse<T> response) throws Exception {
		JSONObject json = response.getJSON(context);
		if (response.isSuccess() && response.getData() != null) {
			List<T> record = new ArrayList<T>();
			record.add(response.getData());
			JSONArray records = buildRecords(record, "id");
			json.put("data", records.getJSONObject(0));
		}
		return json;
	}

	private Query<T> buildQuery(IDIFContext context, boolean sorted) {
		Query<T> result = query != null ? query : dataSet.query();
		for (Map.Entry<Object, JoinType> join : joins.entrySet())
			result.addJoin(join.getKey(), join.getValue());
		for (Filter filter : filters)
			result.addFilter(filter);
		for (FilterSetList<T> filterSet : filterSets)
			if (!filterSet.isEmpty()) {
				FilterSet<T> target = result.filterSet(filterSet.getOperator());
				for (Object item : filterSet.getItems())
					if (item instanceof Filter)
						target.addFilter((Filter) item);
			}
		for (PinnedFilter pinnedFilter : pinnedFilters.values()) {
			// The default is the choice the page shows first (the stages' "A", all): only a chosen value filters.
			String value = JSONRequests.getParameter(context, pinnedFilter.getAttributeName());
			if (value == null)
				continue;
			if (pinnedFilter.getCustomLogic() != null) {
				try {
					pinnedFilter.getCustomLogic().applyDatasetFilters(pinnedFilter, value, result, context);
				} catch (DataSetException e) {
					throw new IllegalStateException(e);
				}
			} else
				result.addFilter(new Filter(pinnedFilter.getAttributeName(),
						pinnedFilterTypes.containsKey(pinnedFilter.getAttributeName()) ? pinnedFilterTypes.get(pinnedFilter.getAttributeName())
								: FilterType.EQUALS, value));
		}
		if (workflowInstanceField != null) {
			String state = JSONRequests.getParameter(context, "workflowState");
			if (state != null && !state.isEmpty()) {
				List<String> instanceIds = new ArrayList<String>();
				try {
					for (pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance instance : pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance
							.getDataSetInstance().query().equals(pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance.FK().workflowState().ID(), state)
							.asList())
						instanceIds.add(String.valueOf(instance.getId()));
				} catch (DataSetException e) {
					throw new IllegalStateException(e);
				}
				result.addFilter(new Filter(workflowInstanceField, FilterType.IN, String.join(",", instanceIds)));
			}
		}
		for (Map.Entry<String, Object[]> field : sqlExpressionFields.entrySet())
			result.addSQLExpressionField(field.getKey(), (String) field.getValue()[0],
					field.getValue()[1] instanceof org.hibernate.type.Type ? (org.hibernate.type.Type) field.getValue()[1] : null, (String[]) field.getValue()[2]);
		if (groupByFields != null && groupByFields.length > 0)
			result.groupBy(groupByFields);
		if (distinct)
			result.setDistinctEntities(true); // the grid's records (entities) once each
		if (sorted) {
			for (Sort sort : mandatorySorts)
				result.addSort(sort);
			List<Sort> requested = noSort ? new ArrayList<Sort>() : getRequestedSorts(context);
			for (Sort sort : requested.isEmpty() ? defaultSorts : requested)
				result.addSort(sort);
		}
		return result;
	}

	/** The sorts the request asks for: ExtJS "sort"/"dir" or a JSON list of property/direction. */
	private List<Sort> getRequestedSorts(IDIFContext context) {
		List<Sort> sorts = new ArrayList<Sort>();
		String sort = JSONRequests.getParameter(context, "sort");
		if (sort == null)
			return sorts;
		if (sort.trim().startsWith("[")) {
			JSONArray array = new JSONArray(sort.trim());
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				addRequestedSort(sorts, item.optString("property", null), item.optString("direction", "ASC"));
			}
		} else
			addRequestedSort(sorts, sort, JSONRequests.getParameter(context, "dir"));
		return sorts;
	}

	private void addRequestedSort(List<Sort> sorts, String property, String direction) {
		if (property == null)
			return;
		ICalcField calcField = calculatedFields.get(property);
		if (calcField != null)
			property = calcField.getOrderByField();
		if (property == null)
			return;
		sorts.add(new Sort("DESC".equalsIgnoreCase(direction) ? SortMode.DESCENDING : SortMode.ASCENDING, property));
	}
}
