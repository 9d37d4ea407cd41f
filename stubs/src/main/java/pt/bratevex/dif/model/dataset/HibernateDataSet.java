/* Stand-in for the maker's web framework (pt.bratevex.dif.model.dataset): the data set of a Hibernate entity bean class. Its records are the rows of the class's table (EntityTable) in the session factory's database, read and written on the current transaction's connection (else an auto-commit one); each row is one bean, kept by key in one store per bean class (as a session keeps one instance per row), its many-to-one relations the stored beans of its foreign keys. */
package pt.bratevex.dif.model.dataset;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class HibernateDataSet<T> implements IDataSet<T> {

	/** The records of each bean class, by key (the primary key values as text). */
	private static final Map<Class<?>, LinkedHashMap<List<String>, Object>> STORES = new HashMap<Class<?>, LinkedHashMap<List<String>, Object>>();
	/** The primary key fields of each bean class with a store. */
	private static final Map<Class<?>, List<String>> PK_FIELDS = new HashMap<Class<?>, List<String>>();
	private static final Map<String, Class<?>> CLASSES_BY_NAME = new HashMap<String, Class<?>>();
	/** Per thread, the records (bean class and key) its current request saved; none kept by a thread that runs no request (a job's). */
	private static final ThreadLocal<java.util.Set<List<Object>>> SAVED_IN_REQUEST = new ThreadLocal<java.util.Set<List<Object>>>();

	private Class<T> beanClass;
	private SessionFactory sessionFactory;
	private List<String> pkFields;
	private AbstractBeanAttributesDefinition attributesDefinition;

	public HibernateDataSet(Class<T> beanClass, SessionFactory sessionFactory, String pkFields,
			AbstractBeanAttributesDefinition attributesDefinition) {
		this.beanClass = beanClass;
		this.sessionFactory = sessionFactory;
		this.attributesDefinition = attributesDefinition;
		this.pkFields = new ArrayList<String>();
		if (pkFields != null)
			for (String field : pkFields.split(","))
				if (!field.trim().isEmpty())
					this.pkFields.add(field.trim());
		register(beanClass, this.pkFields);
	}

	private static synchronized LinkedHashMap<List<String>, Object> register(Class<?> beanClass, List<String> pkFields) {
		LinkedHashMap<List<String>, Object> store = STORES.get(beanClass);
		if (store == null) {
			store = new LinkedHashMap<List<String>, Object>();
			STORES.put(beanClass, store);
			CLASSES_BY_NAME.put(beanClass.getName(), beanClass);
		}
		if (!PK_FIELDS.containsKey(beanClass) || (PK_FIELDS.get(beanClass).isEmpty() && !pkFields.isEmpty()))
			PK_FIELDS.put(beanClass, Collections.unmodifiableList(new ArrayList<String>(pkFields)));
		return store;
	}

	private LinkedHashMap<List<String>, Object> store() {
		return register(beanClass, pkFields);
	}

	/** The store of a bean class (its beans by key). */
	static LinkedHashMap<List<String>, Object> storeOf(Class<?> beanClass) {
		return register(beanClass, pkFieldsOf(beanClass));
	}

	/** The class's table, when it has a key to address its rows by. */
	private EntityTable table() {
		EntityTable table = EntityTable.of(beanClass);
		return table != null && !table.keyColumns.isEmpty() && table.keyColumns.size() == pkFields.size() ? table : null;
	}

	// ---------------------------------------------------------------- keys

	/** The value of a key field of a bean: the field itself, else the field of its composite "id". */
	private static Object keyValue(Object bean, String field) {
		Object value = QueryRunner.attribute(bean, field);
		if (value == null && bean instanceof IBeanAttributes && !field.startsWith("id."))
			value = ((IBeanAttributes) bean).getAttribute("id." + field);
		return value;
	}

	/** The key of a bean (null when a key field is not set). */
	private static List<String> keyOf(Object bean, List<String> pkFields) {
		List<String> key = new ArrayList<String>();
		if (pkFields.isEmpty()) {
			// a class without key fields (a composite id bean): all its defined fields
			if (bean instanceof IBeanAttributes && ((IBeanAttributes) bean).getDefinitions() != null) {
				for (String field : ((IBeanAttributes) bean).getDefinitions().getDefinitions().keySet())
					key.add(QueryRunner.asText(keyValue(bean, field)));
				return key;
			}
			key.add(String.valueOf(System.identityHashCode(bean)));
			return key;
		}
		for (String field : pkFields) {
			Object value = keyValue(bean, field);
			if (value == null)
				return null;
			key.add(keyText(value));
		}
		return key;
	}

	private static String keyText(Object value) {
		if (value instanceof java.util.Date)
			return String.valueOf(((java.util.Date) value).getTime());
		return QueryRunner.asText(value);
	}

	/** The key of an id given as text ("a:b" for a composite id), as a number, or as an id bean. */
	private static List<String> keyOfId(Object id, List<String> pkFields) {
		if (id == null)
			return null;
		if (id instanceof IBeanAttributes || (!(id instanceof String) && !(id instanceof Number) && !(id instanceof java.util.Date)
				&& !(id instanceof Character) && !(id instanceof Boolean) && pkFields.size() > 1))
			return keyOf(id, pkFields);
		List<String> key = new ArrayList<String>();
		if (pkFields.size() > 1) {
			String[] parts = id.toString().split(":", -1);
			if (parts.length != pkFields.size())
				return null;
			for (String part : parts)
				key.add(part.trim());
		} else
			key.add(keyText(id));
		return key;
	}

	// ---------------------------------------------------------------- lookups used by queries and sessions

	/** The stored bean of a table's row by key (null if none); a failure of the database is thrown. */
	private static Object selectByKey(Class<?> beanClass, SessionFactory sessionFactory, List<String> key) {
		try {
			return TableRows.selectByKey(beanClass, sessionFactory, key);
		} catch (DataSetException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** Whether the records of a bean class are the rows of its table. */
	private static boolean hasTable(Class<?> beanClass, List<String> pkFields) {
		EntityTable table = EntityTable.of(beanClass);
		return table != null && !table.keyColumns.isEmpty() && table.keyColumns.size() == pkFields.size();
	}

	static SessionFactory sessionFactoryOf(Class<?> beanClass) {
		try {
			Object bean = beanClass.getDeclaredConstructor().newInstance();
			return ((HibernateDataSet<?>) ((IBeanAttributesDataSet<?>) bean).getDataSet()).getSessionFactory();
		} catch (Exception | LinkageError e) {
			return null;
		}
	}

	/** The thread's session ends (a request begins, a transaction ends): the records it read are read again when next used. */
	public static void endSession() {
		TableRows.endSession();
	}

	/** Writes the records of the thread's session changed since they were read or written (a session's flush at commit). */
	public static void flushSession() throws DataSetException {
		TableRows.flush();
	}

	/** The stored state of a record of a class with a store (its row as read in this session; the record itself if it is not stored). */
	public static Object storedState(Object bean) {
		if (bean == null)
			return null;
		List<String> pkFields;
		LinkedHashMap<List<String>, Object> store;
		if (bean instanceof IBeanAttributesDataSet)
			pkFieldsOf(bean.getClass());
		synchronized (HibernateDataSet.class) {
			pkFields = PK_FIELDS.get(bean.getClass());
			store = STORES.get(bean.getClass());
		}
		if (store == null || pkFields == null || pkFields.isEmpty())
			return bean;
		List<String> key = keyOf(bean, pkFields);
		if (key == null)
			return bean;
		synchronized (store) {
			Object stored = store.get(key);
			if ((stored != null && TableRows.inSession(stored)) || !hasTable(bean.getClass(), pkFields))
				return stored == null ? bean : stored;
		}
		Object stored = selectByKey(bean.getClass(), sessionFactoryOf(bean.getClass()), key);
		return stored == null ? bean : stored;
	}

	/** The bean class of this name, if it is a class of the in-memory data sets. */
	public static synchronized Class<?> getBeanClass(String className) {
		Class<?> beanClass = CLASSES_BY_NAME.get(className);
		if (beanClass == null && className.indexOf('.') < 0) {
			// an entity name (HQL): a class of that simple name, in a package of the known entity classes
			java.util.Set<String> packages = new java.util.LinkedHashSet<String>();
			for (Class<?> known : CLASSES_BY_NAME.values()) {
				if (known.getSimpleName().equals(className))
					return known;
				packages.add(known.getPackage().getName());
			}
			for (String packageName : packages)
				if ((beanClass = getBeanClass(packageName + "." + className)) != null)
					return beanClass;
			return null;
		}
		if (beanClass == null) {
			try {
				Class<?> candidate = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
				if (IBeanAttributesDataSet.class.isAssignableFrom(candidate))
					beanClass = candidate;
			} catch (ClassNotFoundException | LinkageError e) {
				return null;
			}
		}
		return beanClass;
	}

	/** The records of a bean class's table (alias this_) meeting a SQL condition with its values (a Hibernate criteria). */
	public static List<Object> select(Class<?> beanClass, String where, List<Object> values) throws DataSetException {
		return TableRows.select(beanClass, sessionFactoryOf(beanClass), where, values);
	}

	/**
	 * A record handed to a Hibernate session: saved (insert), updated (update) or either as its key has a row
	 * (saveOrUpdate, merge, persist of a stored record). Gives the stored record.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object save(Object bean, boolean insert, boolean update) throws DataSetException {
		HibernateDataSet dataSet = (HibernateDataSet) ((IBeanAttributesDataSet<?>) bean).getDataSet();
		List<String> key = keyOf(bean, dataSet.pkFields);
		if (update && key != null) {
			LinkedHashMap<List<String>, Object> store = dataSet.store();
			synchronized (store) {
				if (dataSet.table() == null && store.containsKey(key))
					return dataSet.update(bean);
				if (dataSet.table() != null && TableRows.write(dataSet.beanClass, dataSet.sessionFactory, bean, key, false) > 0) {
					store.put(key, bean);
					return bean;
				}
			}
		}
		if (!insert)
			throw new DataSetException("No " + bean.getClass().getSimpleName() + " with id " + key + " to update");
		return dataSet.insert(bean);
	}

	/**
	 * The stored record of the class with this id (a Hibernate get/load). With 'proxy' a missing record gives a new
	 * bean with just its id set.
	 */
	public static Object loadStored(Class<?> beanClass, Serializable id, boolean proxy) {
		List<String> pkFields = pkFieldsOf(beanClass);
		LinkedHashMap<List<String>, Object> store;
		synchronized (HibernateDataSet.class) {
			store = STORES.get(beanClass);
		}
		List<String> key = keyOfId(id, pkFields);
		if (key != null && hasTable(beanClass, pkFields)) {
			Object stored = selectByKey(beanClass, sessionFactoryOf(beanClass), key);
			if (stored != null)
				return stored;
		} else if (store != null && key != null) {
			synchronized (store) {
				Object stored = store.get(key);
				if (stored != null)
					return stored;
			}
		}
		if (!proxy)
			return null;
		try {
			Object bean = beanClass.getDeclaredConstructor().newInstance();
			if (bean instanceof IBeanAttributes) {
				IBeanAttributes attributes = (IBeanAttributes) bean;
				if (pkFields.size() == 1)
					attributes.setAttribute(pkFields.get(0), id);
				else if (!(id instanceof String))
					attributes.setAttribute("id", id);
				else
					attributes.setAttributeFromString("id", (String) id);
			}
			return bean;
		} catch (Exception e) {
			return null;
		}
	}

	/** The key fields of a bean class: those its data set was built with, else those the bean declares. */
	private static List<String> pkFieldsOf(Class<?> beanClass) {
		synchronized (HibernateDataSet.class) {
			List<String> pkFields = PK_FIELDS.get(beanClass);
			if (pkFields != null)
				return pkFields;
		}
		try {
			Object bean = beanClass.getDeclaredConstructor().newInstance();
			if (bean instanceof IBeanAttributesDataSet) {
				List<String> pkFields = ((IBeanAttributesDataSet<?>) bean).getPKFields();
				register(beanClass, pkFields == null ? new ArrayList<String>() : pkFields);
				return pkFields;
			}
		} catch (Exception e) {
			// no usable bean: no key fields
		}
		return new ArrayList<String>();
	}

	// ---------------------------------------------------------------- IDataSet

	public Query<T> query() {
		return new Query<T>(this);
	}

	public List<T> executeQuery(Query<T> query) throws DataSetException {
		List<T> records = new ArrayList<T>();
		if (table() != null) {
			for (Object record : TableRows.select(beanClass, sessionFactory, null))
				records.add(beanClass.cast(record));
		} else {
			LinkedHashMap<List<String>, Object> store = store();
			synchronized (store) {
				for (Object record : store.values())
					records.add(beanClass.cast(record));
			}
		}
		return QueryRunner.run(records, query, beanClass, new SQLConditionEvaluator(this));
	}

	public T get(String id) {
		return getRecord(id);
	}

	/** Whether the thread's current request saved the record with this id (its stage changed it itself). */
	public boolean savedInRequest(String id) {
		List<String> key = keyOfId(id, pkFields);
		return key != null && SAVED_IN_REQUEST.get() != null && SAVED_IN_REQUEST.get().contains(List.of(beanClass, key));
	}

	/** The thread's request ends (its next begins): the records it saved are forgotten. */
	public static void endRequest() {
		SAVED_IN_REQUEST.set(new java.util.HashSet<List<Object>>());
	}

	private void saved(List<String> key) {
		if (SAVED_IN_REQUEST.get() != null)
			SAVED_IN_REQUEST.get().add(List.of(beanClass, key));
	}

	/** The record with this id given as a number or as a composite id bean. */
	@Override
	public T get(Object id) {
		return getRecord(id);
	}

	private T getRecord(Object id) {
		List<String> key = keyOfId(id, pkFields);
		if (key == null)
			return null;
		if (table() != null)
			return beanClass.cast(selectByKey(beanClass, sessionFactory, key));
		LinkedHashMap<List<String>, Object> store = store();
		synchronized (store) {
			return beanClass.cast(store.get(key));
		}
	}

	public T insert(T value) throws DataSetException {
		if (value == null)
			throw new DataSetException("No " + beanClass.getSimpleName() + " to insert");
		LinkedHashMap<List<String>, Object> store = store();
		synchronized (store) {
			List<String> key = keyOf(value, pkFields);
			if (key == null && pkFields.size() == 1) {
				assignNextId(value, store);
				key = keyOf(value, pkFields);
			}
			if (key == null)
				throw new DataSetException("ORA-01400: cannot insert NULL into the key of " + beanClass.getSimpleName() + " " + pkFields);
			if (table() != null) {
				if (TableRows.write(beanClass, sessionFactory, value, key, true) == 0
						&& (store.get(key) != value || TableRows.write(beanClass, sessionFactory, value, key, false) == 0)) // a stored record saved: its changes
					throw new DataSetException("ORA-00001: unique constraint violated: " + beanClass.getSimpleName() + " " + key);
				store.put(key, value);
				saved(key);
				return value;
			}
			if (store.containsKey(key) && store.get(key) != value)
				throw new DataSetException("ORA-00001: unique constraint violated: " + beanClass.getSimpleName() + " " + key);
			store.put(key, value);
			Transactions.recordPut(sessionFactory, store, key, null);
			saved(key);
		}
		return value;
	}

	/** Sets a single numeric key field to one more than the highest stored key (a sequence). */
	private void assignNextId(T value, LinkedHashMap<List<String>, Object> store) throws DataSetException {
		String field = pkFields.get(0);
		BigDecimal max = BigDecimal.ZERO;
		for (List<String> key : store.keySet()) {
			BigDecimal number = QueryRunner.asNumber(key.get(0));
			if (number != null && number.compareTo(max) > 0)
				max = number;
		}
		if (table() != null) {
			BigDecimal stored = QueryRunner.asNumber(TableRows.maxKey(beanClass, sessionFactory));
			if (stored != null && stored.compareTo(max) > 0)
				max = stored;
		}
		BigDecimal next = max.add(BigDecimal.ONE);
		Class<?> type = null;
		AttributeDefinition definition = attributesDefinition == null ? null : attributesDefinition.getDefinition(field);
		if (definition != null)
			type = definition.getType();
		if (!(value instanceof IBeanAttributes))
			return;
		IBeanAttributes bean = (IBeanAttributes) value;
		if (type == null || type == Long.class)
			bean.setAttribute(field, Long.valueOf(next.longValue()));
		else if (type == Integer.class)
			bean.setAttribute(field, Integer.valueOf(next.intValue()));
		else if (type == Short.class)
			bean.setAttribute(field, Short.valueOf(next.shortValue()));
		else if (type == BigDecimal.class)
			bean.setAttribute(field, next);
		else if (type == BigInteger.class)
			bean.setAttribute(field, next.toBigInteger());
		else if (type == String.class)
			bean.setAttribute(field, next.toPlainString());
	}

	public T update(T value) throws DataSetException {
		if (value == null)
			throw new DataSetException("No " + beanClass.getSimpleName() + " to update");
		LinkedHashMap<List<String>, Object> store = store();
		synchronized (store) {
			List<String> key = keyOf(value, pkFields);
			// a class without key fields, or a record whose generated key is not set yet: it is saved (Hibernate saveOrUpdate)
			if (table() != null) {
				if (key == null || TableRows.write(beanClass, sessionFactory, value, key, false) == 0) {
					if (pkFields.isEmpty() || key == null && pkFields.size() == 1)
						return insert(value);
					throw new DataSetException("No " + beanClass.getSimpleName() + " with id " + key + " to update");
				}
				store.put(key, value);
				saved(key);
				return value;
			}
			if (pkFields.isEmpty() && !store.containsKey(key))
				return insert(value);
			if (key == null || !store.containsKey(key))
				throw new DataSetException("No " + beanClass.getSimpleName() + " with id " + key + " to update");
			Object previous = store.put(key, value);
			Transactions.recordPut(sessionFactory, store, key, previous);
			saved(key);
		}
		return value;
	}

	public boolean delete(String id) throws DataSetException {
		return deleteKey(keyOfId(id, pkFields));
	}

	/** Deletes the given record. */
	public boolean delete(T value) throws DataSetException {
		if (value != null && !deleteKey(keyOf(value, pkFields)))
			throw new DataSetException("No " + beanClass.getSimpleName() + " " + keyOf(value, pkFields) + " to delete");
		return value != null;
	}

	private boolean deleteKey(List<String> key) throws DataSetException {
		if (key == null)
			return false;
		LinkedHashMap<List<String>, Object> store = store();
		synchronized (store) {
			if (table() != null) {
				store.remove(key);
				return TableRows.delete(beanClass, sessionFactory, key) > 0;
			}
			Object previous = store.remove(key);
			if (previous == null)
				return false;
			Transactions.recordRemove(sessionFactory, store, key, previous);
			return true;
		}
	}

	public T refresh(T value) throws DataSetException {
		if (value == null)
			return null;
		List<String> key = keyOf(value, pkFields);
		if (key == null)
			return value;
		if (table() != null) {
			Object stored = TableRows.selectByKey(beanClass, sessionFactory, key);
			return stored == null ? value : beanClass.cast(stored);
		}
		LinkedHashMap<List<String>, Object> store = store();
		synchronized (store) {
			Object stored = store.get(key);
			return stored == null ? value : beanClass.cast(stored);
		}
	}

	public Class<T> getBeanClass() {
		return beanClass;
	}

	public CaseInsensitiveHashMap<AttributeDefinition> getAttributesDefinition() {
		return attributesDefinition == null ? null : attributesDefinition.getDefinitions();
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/** The current session of the data set's session factory. */
	public Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	/** The JDBC connection of the current session. */
	@SuppressWarnings("deprecation")
	public Connection getConnection() {
		return getSession().connection();
	}

	/** The key field names, comma separated. */
	public String getIDFieldName() {
		StringBuilder names = new StringBuilder();
		for (String field : pkFields) {
			if (names.length() > 0)
				names.append(',');
			names.append(field);
		}
		return names.toString();
	}

	/** In memory every read is of the stored state: there is no cache to turn on or off. Gives this data set. */
	public HibernateDataSet<T> setUseCache(boolean useCache) {
		return this;
	}

	/** The key field names. */
	public List<String> getCompositeKeys() {
		return new ArrayList<String>(pkFields);
	}

	public boolean isCompositeID() {
		return pkFields.size() > 1;
	}

	public T newDataInstance() throws DataSetException {
		try {
			return beanClass.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new DataSetException("Cannot create a " + beanClass.getName(), e);
		}
	}

	@Override
	public String toString() {
		return "HibernateDataSet[" + beanClass.getSimpleName() + "]";
	}
}
