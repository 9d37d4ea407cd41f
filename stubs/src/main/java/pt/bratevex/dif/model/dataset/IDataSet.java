/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): a data set of beans of one class: get by id, insert, update, delete, refresh and queries. */
package pt.bratevex.dif.model.dataset;

import java.util.List;

public interface IDataSet<T> {

	/** A new query over this data set. */
	public Query<T> query();

	/** The record with this id (for a composite id, the key fields joined with ':'), or null (the parts read it unchecked). */
	public T get(String id);

	/** The record with this id given as a number (or any value whose text is the id), or null. */
	public default T get(Object id) {
		return get(id == null ? null : id.toString());
	}

	public T insert(T value) throws DataSetException;

	public T update(T value) throws DataSetException;

	/** Deletes the record with this id; true if one was deleted. */
	public boolean delete(String id) throws DataSetException;

	/** Deletes the given record (found by its primary key fields); true if one was deleted. */
	public default boolean delete(T value) throws DataSetException {
		if (!(value instanceof pt.bratevex.dif.model.utils.IBeanAttributesDataSet))
			return false;
		pt.bratevex.dif.model.utils.IBeanAttributesDataSet<?> bean = (pt.bratevex.dif.model.utils.IBeanAttributesDataSet<?>) value;
		StringBuilder id = new StringBuilder();
		for (String field : bean.getPKFields()) {
			if (id.length() > 0)
				id.append(':');
			id.append(bean.getAttributeAsString(field));
		}
		return delete(id.toString());
	}

	/** The stored state of the given record. */
	public T refresh(T value) throws DataSetException;

	/** Runs the query, giving the matching records. */
	public List<T> executeQuery(Query<T> query) throws DataSetException;

	public Class<T> getBeanClass();

	/** The id field names, comma separated. */
	public String getIDFieldName();

	public boolean isCompositeID();

	/** A new, empty record of the data set's bean class. */
	public default T newDataInstance() throws DataSetException {
		try {
			return getBeanClass().getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new DataSetException("Cannot create a " + getBeanClass().getName(), e);
		}
	}

	/** The Hibernate session of the data set (null when it has none). */
	public default org.hibernate.Session getSession() {
		return null;
	}

	/** The number of records. */
	public default int size() throws DataSetException {
		return (int) query().count();
	}

	/** The attribute definitions of the records by attribute name (null when unknown). */
	public default pt.bratevex.utils.common.collections.CaseInsensitiveHashMap<pt.bratevex.utils.common.AttributeDefinition> getAttributesDefinition() {
		return null;
	}

	public default pt.bratevex.utils.common.AttributeDefinition getAttributeDefinition(String attributeName) {
		return getAttributesDefinition() == null ? null : getAttributesDefinition().get(attributeName);
	}

	/** Forgets the changes tracked so far (data sets that track changes). */
	public default void resetTrackChanges() {
	}
}
