/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.objects.ajax.DataSetRESTfulExecutor, runs the REST actions (get, insert, update, delete) of an AJAX grid on its data set; an update or delete only of a record its query (its filters) holds, an update also of one the stage saved itself in the request (answered as saved). */
package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.utils.common.IBeanAttributes;

public class DataSetRESTfulExecutor<T> {

	private final IDataSet<T> dataSet;
	private final Query<T> query;

	public DataSetRESTfulExecutor(IDataSet<T> dataSet, Query<T> query) {
		this.dataSet = dataSet;
		this.query = query;
	}

	/** The value encoded to travel as a record id in a URL or a JSON record. */
	public static String encodeValue(String value) {
		if (value == null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/** The value of an id encoded by {@link #encodeValue(String)}. */
	public static String decodeValue(String value) {
		if (value == null)
			return null;
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/** The query the grid lists its records with. */
	public Query<T> getQuery() {
		return query;
	}

	/** The record with the (encoded) id, read from the data set. */
	public RESTfullResponse<T> get(String id) {
		try {
			T record = dataSet.get(decodeValue(id));
			return new RESTfullResponse<T>(record != null, record);
		} catch (RuntimeException e) {
			return new RESTfullResponse<T>(getErrorMessage(e), false, null);
		}
	}

	/** The record (as the grid's query reads it, with its joins) of the bean given; null if it is not among them. */
	public T getRecordFromQuery(IBeanAttributes bean) throws DataSetException {
		if (bean == null)
			return null;
		String id = RecordValues.getAsString(bean, "id");
		List<T> records = query == null ? null : query.asList();
		if (records != null)
			for (T record : records)
				if (id.equals(RecordValues.getAsString(record, "id")))
					return record;
		return null;
	}

	/** The record with the (encoded) id among those of the grid's query (null if it is not there). */
	public T getRecordFromQuery(String id) throws DataSetException {
		String decoded = decodeValue(id);
		List<T> records = query == null ? null : query.asList();
		if (records != null)
			for (T record : records)
				if (decoded != null && decoded.equals(RecordValues.getAsString(record, "id")))
					return record;
		return dataSet.get(decoded);
	}

	/** Whether the grid's query (with its filters) holds the record of the (decoded) id: its REST actions change only those. */
	private boolean held(String id) throws DataSetException {
		if (query != null)
			for (T record : query.asList())
				if (id != null && id.equals(JSONResponseGrid.recordID(record, dataSet instanceof pt.bratevex.dif.model.dataset.ListDataSet
						? dataSet.getIDFieldName() : "id"))) // the id the grid gives its records
					return true;
		return query == null;
	}

	/** Inserts a new record with the given attribute values. */
	public RESTfullResponse<T> insert(Map<String, String> values) {
		try {
			T record = dataSet.getBeanClass().getDeclaredConstructor().newInstance();
			setValues(record, values);
			record = dataSet.refresh(dataSet.insert(record)); // read again, as a new record is answered
			return new RESTfullResponse<T>(true, record);
		} catch (Exception e) {
			return new RESTfullResponse<T>(getErrorMessage(e), false, null);
		}
	}

	/**
	 * Sets the given attribute values on the record with the (encoded) id and saves it. A record the stage saved itself in this
	 * request (its own action on it) is answered as saved: the values posted, the grid's copy from before, are not written over it.
	 */
	public RESTfullResponse<T> update(String id, Map<String, String> values) {
		try {
			T record = dataSet.get(decodeValue(id));
			boolean saved = dataSet instanceof pt.bratevex.dif.model.dataset.HibernateDataSet
					&& ((pt.bratevex.dif.model.dataset.HibernateDataSet<T>) dataSet).savedInRequest(decodeValue(id));
			if (record == null || !saved && !held(decodeValue(id)))
				return new RESTfullResponse<T>("No record with id " + decodeValue(id), false, null);
			if (!saved) {
				setValues(record, values);
				record = dataSet.update(record);
			}
			return new RESTfullResponse<T>(true, record);
		} catch (Exception e) {
			return new RESTfullResponse<T>(getErrorMessage(e), false, null);
		}
	}

	/** Deletes the record with the (encoded) id. */
	public RESTfullResponse<T> delete(String id) {
		try {
			if (!held(decodeValue(id)))
				return new RESTfullResponse<T>("No record with id " + decodeValue(id), false, null);
			boolean deleted = dataSet.delete(decodeValue(id));
			return new RESTfullResponse<T>(deleted, null);
		} catch (Exception e) {
			return new RESTfullResponse<T>(getErrorMessage(e), false, null);
		}
	}

	/** The message of the error (and its causes) to show to the user. */
	public String getErrorMessage(Exception exception) {
		Throwable cause = exception;
		String message = null;
		while (cause != null) {
			if (cause.getMessage() != null)
				message = cause.getMessage();
			cause = cause.getCause() == cause ? null : cause.getCause();
		}
		return message != null ? message : String.valueOf(exception);
	}

	/** The message of the error in the language given (messages are kept as they are). */
	public String getErrorMessage(Exception exception, String language) {
		return getErrorMessage(exception);
	}

	private void setValues(T record, Map<String, String> values) {
		if (values == null || !(record instanceof IBeanAttributes))
			return;
		IBeanAttributes bean = (IBeanAttributes) record;
		for (Map.Entry<String, String> entry : values.entrySet())
			if (!"id".equals(entry.getKey()) || RecordValues.get(record, "id") == null) {
				// a relation's new key names another record: the relation is set to it, the old related record is not changed
				int dot = entry.getKey().lastIndexOf('.');
				Object related = dot < 0 ? null : RecordValues.get(record, entry.getKey().substring(0, dot));
				if (related instanceof IBeanAttributesDataSet && entry.getValue() != null
						&& ((IBeanAttributes) related).getPKFields().equals(List.of(entry.getKey().substring(dot + 1))))
					bean.setAttribute(entry.getKey().substring(0, dot), ((IBeanAttributesDataSet<?>) related).getDataSet().get(entry.getValue()));
				else
					bean.setAttributeFromString(entry.getKey(), "id".equals(entry.getKey()) ? decodeValue(entry.getValue()) : entry.getValue());
			}
	}

}
