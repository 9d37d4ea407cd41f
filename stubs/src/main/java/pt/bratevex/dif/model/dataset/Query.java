/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a query over a data set: filters, joins, fields, sorts, group functions and paging. */
package pt.bratevex.dif.model.dataset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query<T> implements IQueryPart<T> {

	private IDataSet<T> dataSet;
	private FilterSet<T> filters = new FilterSet<T>(ConditionOperator.AND);
	private Map<String, JoinType> joins = new LinkedHashMap<String, JoinType>();
	private List<String> fields = new ArrayList<String>();
	private List<Sort> sorts = new ArrayList<Sort>();
	private Map<String, GroupFunction> groupFunctions = new LinkedHashMap<String, GroupFunction>();
	private Map<String, Object[]> sqlExpressionFields = new LinkedHashMap<String, Object[]>();
	private String[] groupByFields = {};
	private boolean distinct = false;
	private Integer firstRecord;
	private Integer records;

	public Query(IDataSet<T> dataSet) {
		this.dataSet = dataSet;
	}

	public IDataSet<T> getDataSet() {
		return dataSet;
	}

	/** The root filter set (AND) of this query. */
	public FilterSet<T> getFilterSet() {
		return filters;
	}

	public Map<String, JoinType> getJoins() {
		return joins;
	}

	public List<String> getFields() {
		return fields;
	}

	public List<Sort> getSorts() {
		return sorts;
	}

	/** The fields grouped by (their SQL expression fields are computed over each group). */
	public String[] getGroupByFields() {
		return groupByFields;
	}

	public Map<String, GroupFunction> getGroupFunctions() {
		return groupFunctions;
	}

	public boolean isDistinct() {
		return distinct;
	}

	public Integer getFirstRecord() {
		return firstRecord;
	}

	public Integer getRecords() {
		return records;
	}

	// ---------------------------------------------------------------- filters

	public Query<T> addFilter(Filter filter) {
		filters.addFilter(filter);
		return this;
	}

	/** Adds a set of filters combined with the given operator, and returns it. */
	public <F extends FilterSet<T>> F filterSet(ConditionOperator operator) {
		return filters.<F>filterSet(operator);
	}

	public Query<T> equals(String attributeName, Object value) {
		filters.equals(attributeName, value);
		return this;
	}

	public Query<T> equalsInsensitive(String attributeName, Object value) {
		filters.equalsInsensitive(attributeName, value);
		return this;
	}

	public Query<T> notEquals(String attributeName, Object value) {
		filters.notEquals(attributeName, value);
		return this;
	}

	public Query<T> like(String attributeName, Object value) {
		filters.like(attributeName, value);
		return this;
	}

	public Query<T> in(String attributeName, Object values) {
		filters.in(attributeName, values);
		return this;
	}

	public Query<T> notIn(String attributeName, Object values) {
		filters.notIn(attributeName, values);
		return this;
	}

	public Query<T> isNull(String attributeName) {
		filters.isNull(attributeName);
		return this;
	}

	public Query<T> isNotNull(String attributeName) {
		filters.isNotNull(attributeName);
		return this;
	}

	public Query<T> graterThan(String attributeName, Object value) {
		filters.graterThan(attributeName, value);
		return this;
	}

	public Query<T> graterOrEqualsThan(String attributeName, Object value) {
		filters.graterOrEqualsThan(attributeName, value);
		return this;
	}

	public Query<T> lesserThan(String attributeName, Object value) {
		filters.lesserThan(attributeName, value);
		return this;
	}

	public Query<T> lesserOrEqualsThan(String attributeName, Object value) {
		filters.lesserOrEqualsThan(attributeName, value);
		return this;
	}

	public Query<T> between(String attributeName, Object value, Object value2) {
		filters.between(attributeName, value, value2);
		return this;
	}

	// ---------------------------------------------------------------- joins, fields, sorts

	/** Joins the relation at this path (given as a path or a Relations object). */
	public Query<T> addJoin(Object relation, JoinType joinType) {
		if (relation != null)
			joins.put(relation.toString(), joinType == null ? JoinType.NORMAL : joinType);
		return this;
	}

	/** Joins the relation at this path; fetch: its records are loaded with the result (in memory they always are). */
	public Query<T> addJoin(Object relation, JoinType joinType, boolean fetch) {
		return addJoin(relation, joinType);
	}

	public Query<T> addField(String fieldName) {
		if (fieldName != null && !fields.contains(fieldName))
			fields.add(fieldName);
		return this;
	}

	public Query<T> addFields(String... fieldNames) {
		for (String fieldName : fieldNames)
			addField(fieldName);
		return this;
	}

	public Query<T> addFields(List<String> fieldNames) {
		for (String fieldName : fieldNames)
			addField(fieldName);
		return this;
	}

	/** Adds the given fields under the relation path (given as a path or a Relations object). */
	public Query<T> addFields(Object relation, List<String> fieldNames) {
		String path = relation == null ? null : relation.toString();
		for (String fieldName : fieldNames)
			addField(path == null || path.isEmpty() ? fieldName : path + "." + fieldName);
		return this;
	}

	public Query<T> addSort(Sort sort) {
		if (sort != null)
			sorts.add(sort);
		return this;
	}

	public Query<T> sortBy(String attributeName) {
		return sortBy(attributeName, SortMode.ASCENDING);
	}

	public Query<T> sortBy(String attributeName, SortMode mode) {
		return addSort(new Sort(mode, attributeName));
	}

	public Query<T> addGroupFunction(GroupFunction function, String attributeName) {
		groupFunctions.put(attributeName, function);
		return this;
	}

	private boolean distinctEntities;

	public Query<T> setDistinct(boolean distinct) {
		this.distinct = distinct;
		return this;
	}

	/** Keeps only records number firstRecord (from 0) onwards, at most 'records' of them. */
	public Query<T> filterResults(Integer firstRecord, Integer records) {
		this.firstRecord = firstRecord;
		this.records = records;
		return this;
	}

	// ---------------------------------------------------------------- selected columns, grouping, SQL expressions

	/** Groups by these fields (for the group functions). */
	public Query<T> groupBy(String... fieldNames) {
		groupByFields = fieldNames;
		return addFields(fieldNames);
	}

	/** Adds a COUNT of the records of each group (read with getGroupCount()). */
	public Query<T> addGroupCount() {
		groupFunctions.put(null, GroupFunction.COUNT);
		return this;
	}

	/** Adds the join of a relation path (alias and criteria names as the path's). */
	public Query<T> getOrAddJoin(String path, String alias, String criteriaPath, JoinType joinType) {
		return addJoin(path, joinType);
	}

	public Query<T> getQuery() {
		return this;
	}

	public Query<T> removeSorts() {
		sorts.clear();
		return this;
	}

	public Query<T> setDistinctEntities(boolean distinct) {
		distinctEntities = distinct;
		return setDistinct(distinct);
	}

	public Query<T> setDistinctEntities(boolean distinct, boolean keepOrder) {
		return setDistinctEntities(distinct);
	}

	/** Whether the distinct records are the entities (not the values of the fields added). */
	public boolean isDistinctEntities() {
		return distinctEntities;
	}

	/**
	 * Adds a field computed by a SQL expression on each record's row ({alias} the row, its {placeholders} bound to
	 * attribute paths, as pairs, else the row's columns of those names), read as an attribute of that name.
	 */
	public Query<T> addSQLExpressionField(String fieldName, String sqlExpression, org.hibernate.type.Type type, String... bindings) {
		sqlExpressionFields.put(fieldName, new Object[] { sqlExpression, type, bindings });
		return addField(fieldName);
	}

	/** Sorts by a SQL expression, computed on each record's row as a field of that name. */
	public Query<T> sortBySQLExpression(String name, String sqlExpression, org.hibernate.type.Type type, String... bindings) {
		sqlExpressionFields.put(name, new Object[] { sqlExpression, type, bindings });
		return sortBy(name);
	}

	/** The SQL expression fields: name to expression, type and bindings. */
	public Map<String, Object[]> getSQLExpressionFields() {
		return sqlExpressionFields;
	}

	/** The values of the selected fields of each record (one field: the value; several: an Object[]); a raw list, that callers take as a list of the column type. */
	@SuppressWarnings("rawtypes")
	public List asSelectedColumnsList() throws DataSetException {
		List<Object> result = new ArrayList<Object>();
		for (T record : asList()) {
			if (fields.size() == 1)
				result.add(QueryRunner.value(record, fields.get(0)));
			else {
				Object[] values = new Object[fields.size()];
				for (int i = 0; i < values.length; i++)
					values[i] = QueryRunner.value(record, fields.get(i));
				result.add(values);
			}
		}
		return result;
	}

	/** The selected fields of the first record (see asSelectedColumnsList), or null. */
	public <V> V singleValueSelectedColumns() throws DataSetException {
		@SuppressWarnings("unchecked")
		List<V> values = asSelectedColumnsList();
		return values.isEmpty() ? null : values.get(0);
	}

	/** Hands the records, page by page, to the processor. */
	public void processList(IListProcessor<?> processor) throws DataSetException {
		List<T> records = asList();
		Integer pageSize = processor.getFetchPageSize();
		int size = pageSize == null || pageSize <= 0 ? Math.max(1, records.size()) : pageSize;
		try {
			for (int from = 0; from < records.size(); from += size)
				processor.processAllRecords(new ArrayList<T>(records.subList(from, Math.min(records.size(), from + size))));
		} catch (DataSetException e) {
			throw e;
		} catch (Exception e) {
			throw new DataSetException(e.getMessage(), e);
		}
	}

	// ---------------------------------------------------------------- results

	public List<T> asList() throws DataSetException {
		return dataSet.executeQuery(this);
	}

	/** The first matching record, or null. */
	public T singleValue() throws DataSetException {
		List<T> result = asList();
		return result.isEmpty() ? null : result.get(0);
	}

	/** The number of matching records (ignoring paging). */
	public long count() throws DataSetException {
		Integer first = firstRecord, max = records;
		Map<String, GroupFunction> groups = groupFunctions;
		try {
			firstRecord = null;
			records = null;
			groupFunctions = new LinkedHashMap<String, GroupFunction>();
			return asList().size();
		} finally {
			firstRecord = first;
			records = max;
			groupFunctions = groups;
		}
	}

	@Override
	public String toString() {
		return "Query[" + (dataSet == null ? "" : dataSet.getBeanClass().getSimpleName()) + " filters=" + filters + " joins=" + joins
				+ " fields=" + fields + " sorts=" + sorts + " groups=" + groupFunctions + "]";
	}
}
