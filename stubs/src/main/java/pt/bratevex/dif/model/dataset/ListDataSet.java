/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a data set over a list of records held by the caller (queries, get by id, insert, update, delete on that list). */
package pt.bratevex.dif.model.dataset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.IBeanAttributesDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.common.AttributeDefinition;

public class ListDataSet<T> implements IDataSet<T> {

	private Class<T> beanClass;
	private String idAttribute;
	private List<T> list;
	private CaseInsensitiveHashMap<AttributeDefinition> attributesDefinition;
	private boolean trackChanges = false;
	private Map<String, ChangeDescriptor<T>> changes = new LinkedHashMap<String, ChangeDescriptor<T>>();
	private IDGeneratorSequencial<T> idGenerator;

	/** An empty list data set; records are inserted into it. */
	public ListDataSet(Class<T> beanClass, String idAttribute) {
		this(beanClass, idAttribute, null, (CaseInsensitiveHashMap<AttributeDefinition>) null);
	}

	public ListDataSet(Class<T> beanClass, String idAttribute, List<T> list) {
		this(beanClass, idAttribute, list, (CaseInsensitiveHashMap<AttributeDefinition>) null);
	}

	/** The records with the definitions of a bean class (its FieldAttributes). */
	public ListDataSet(Class<T> beanClass, String idAttribute, List<T> list, IBeanAttributesDefinition attributesDefinition) {
		this(beanClass, idAttribute, list, attributesDefinition == null ? null : attributesDefinition.getDefinitions());
	}

	/** The records with the attribute definitions by name (those of another data set: getAttributesDefinition()). */
	public ListDataSet(Class<T> beanClass, String idAttribute, List<T> list, CaseInsensitiveHashMap<AttributeDefinition> attributesDefinition) {
		this.beanClass = beanClass;
		this.idAttribute = idAttribute;
		this.list = list == null ? new ArrayList<T>() : list;
		this.attributesDefinition = attributesDefinition;
	}

	private List<String> idFields() {
		List<String> fields = new ArrayList<String>();
		if (idAttribute != null)
			for (String field : idAttribute.split(","))
				if (!field.trim().isEmpty())
					fields.add(field.trim());
		return fields;
	}

	/** The id of a record as text (composite: the fields joined by ':'). */
	private String idOf(Object record) {
		StringBuilder id = new StringBuilder();
		for (String field : idFields()) {
			if (id.length() > 0)
				id.append(':');
			Object value = QueryRunner.value(record, field);
			if (value == null && record instanceof IBeanAttributes && !field.startsWith("id."))
				value = ((IBeanAttributes) record).getAttribute("id." + field);
			id.append(QueryRunner.asText(value));
		}
		return id.toString();
	}

	private int indexOf(String id) {
		if (id == null)
			return -1;
		for (int i = 0; i < list.size(); i++)
			if (id.equals(idOf(list.get(i))))
				return i;
		return -1;
	}

	public Query<T> query() {
		return new Query<T>(this);
	}

	public List<T> executeQuery(Query<T> query) throws DataSetException {
		SQLConditionEvaluator evaluator = attributesDefinition != null ? new SQLConditionEvaluator(attributesDefinition)
				: new SQLConditionEvaluator((HibernateDataSet<?>) null);
		return QueryRunner.run(new ArrayList<T>(list), query, beanClass, evaluator);
	}

	public T get(String id) {
		int index = indexOf(id);
		return index < 0 ? null : list.get(index);
	}

	public T insert(T value) throws DataSetException {
		if (idGenerator != null && idFields().size() == 1 && QueryRunner.value(value, idFields().get(0)) == null
				&& value instanceof IBeanAttributes)
			((IBeanAttributes) value).setAttribute(idFields().get(0), idGenerator.nextId());
		list.add(value);
		track(DMLOperation.INSERT, value);
		return value;
	}

	private void track(DMLOperation operation, T value) {
		if (!trackChanges)
			return;
		String id = idOf(value);
		ChangeDescriptor<T> previous = changes.get(id);
		if (previous != null && previous.getOperation() == DMLOperation.INSERT) {
			if (operation == DMLOperation.DELETE)
				changes.remove(id);
			else
				changes.put(id, new ChangeDescriptor<T>(DMLOperation.INSERT, value));
			return;
		}
		changes.put(id, new ChangeDescriptor<T>(operation, value));
	}

	/** Whether inserts, updates and deletes are recorded (see getChanges). */
	public void setTrackChanges(boolean trackChanges) {
		this.trackChanges = trackChanges;
	}

	/** The tracked changes, by record id. */
	public Map<String, ChangeDescriptor<T>> getChanges() {
		return changes;
	}

	@Override
	public void resetTrackChanges() {
		changes.clear();
	}

	/** Applies the tracked changes to the given data set, then forgets them. */
	public void persistChanges(IDataSet<T> dataSet) throws DataSetException {
		for (Map.Entry<String, ChangeDescriptor<T>> change : changes.entrySet()) {
			switch (change.getValue().getOperation()) {
			case INSERT:
				dataSet.insert(change.getValue().getBean());
				break;
			case UPDATE:
				dataSet.update(change.getValue().getBean());
				break;
			case DELETE:
				dataSet.delete(change.getKey());
				break;
			}
		}
		changes.clear();
	}

	public void setIdGenerator(IDGeneratorSequencial<T> idGenerator) {
		this.idGenerator = idGenerator;
	}

	public List<T> getData() {
		return list;
	}

	public void setData(List<T> list) {
		this.list = list == null ? new ArrayList<T>() : list;
	}

	public void clear() {
		list.clear();
	}

	/** The number of records the query matches. */
	public long countQueryRecords(Query<T> query) throws DataSetException {
		return query.count();
	}

	public T update(T value) throws DataSetException {
		int index = indexOf(idOf(value));
		if (index < 0)
			throw new DataSetException("No record with id " + idOf(value) + " to update");
		list.set(index, value);
		track(DMLOperation.UPDATE, value);
		return value;
	}

	/** Deletes the given record (found by its id). */
	@Override
	public boolean delete(T value) throws DataSetException {
		return value != null && delete(idOf(value));
	}

	public boolean delete(String id) throws DataSetException {
		int index = indexOf(id);
		if (index < 0)
			return false;
		track(DMLOperation.DELETE, list.remove(index));
		return true;
	}

	public T refresh(T value) throws DataSetException {
		int index = indexOf(idOf(value));
		return index < 0 ? value : list.get(index);
	}

	public Class<T> getBeanClass() {
		return beanClass;
	}

	public String getIDFieldName() {
		return idAttribute;
	}

	public void setIdAttribute(String idAttribute) {
		this.idAttribute = idAttribute;
	}

	public boolean isCompositeID() {
		return idFields().size() > 1;
	}

	public CaseInsensitiveHashMap<AttributeDefinition> getAttributesDefinition() {
		return attributesDefinition;
	}

	/** The records of the list. */
	public List<T> getList() {
		return list;
	}

	public int size() {
		return list.size();
	}
}
