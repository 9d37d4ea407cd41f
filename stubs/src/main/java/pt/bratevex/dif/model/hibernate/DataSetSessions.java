/* Stand-in for the maker's web framework (pt.bratevex.dif.model.hibernate): the Hibernate sessions' use of the entity beans, which have no mappings, handed on to their data sets' tables: a flush (a commit's) writes the records the thread's session read and changed, a transaction's end ends that session; save, update, saveOrUpdate, merge, persist and delete write the record through its data set; a criteria of an entity class is run as SQL on its table (its criteria rendered on the columns EntityTable names, this_ the table's alias); an HQL statement on an entity is run as SQL with its entity name as the table and each property path as its column. */
package pt.bratevex.dif.model.hibernate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.Criteria;
import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;
import org.hibernate.HibernateException;
import org.hibernate.QueryException;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Criterion;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.engine.TypedValue;
import org.hibernate.event.DeleteEvent;
import org.hibernate.event.DeleteEventListener;
import org.hibernate.event.EventListeners;
import org.hibernate.event.FlushEventListener;
import org.hibernate.event.MergeEvent;
import org.hibernate.event.MergeEventListener;
import org.hibernate.event.PersistEvent;
import org.hibernate.event.PersistEventListener;
import org.hibernate.event.SaveOrUpdateEvent;
import org.hibernate.event.SaveOrUpdateEventListener;
import org.hibernate.event.def.DefaultDeleteEventListener;
import org.hibernate.event.def.DefaultFlushEventListener;
import org.hibernate.event.def.DefaultMergeEventListener;
import org.hibernate.event.def.DefaultPersistEventListener;
import org.hibernate.event.def.DefaultSaveEventListener;
import org.hibernate.event.def.DefaultSaveOrUpdateEventListener;
import org.hibernate.event.def.DefaultUpdateEventListener;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.EntityTable;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 * Writes, deletes, criteria and HQL queries for beans whose class has a data set table with key
 * columns go to that table instead of Hibernate's mappings, and other objects go to Hibernate's
 * default listeners; configure must run on a Configuration before its session factory is built,
 * and then each Hibernate flush first flushes the data set session, and each transaction's end
 * ends it.
 */
public final class DataSetSessions {

	private DataSetSessions() {
	}

	/** Sets a configuration's listeners and current session context to these. */
	static void configure(Configuration configuration) {
		EventListeners listeners = configuration.getEventListeners();
		listeners.setSaveEventListeners(new SaveOrUpdateEventListener[] { new Listener(true, false, new DefaultSaveEventListener()) });
		listeners.setUpdateEventListeners(new SaveOrUpdateEventListener[] { new Listener(false, true, new DefaultUpdateEventListener()) });
		listeners.setSaveOrUpdateEventListeners(new SaveOrUpdateEventListener[] { new Listener(true, true, new DefaultSaveOrUpdateEventListener()) });
		listeners.setMergeEventListeners(new MergeEventListener[] { new Listener(true, true, null) });
		listeners.setPersistEventListeners(new PersistEventListener[] { new Listener(true, false, null) });
		listeners.setDeleteEventListeners(new DeleteEventListener[] { new Listener(false, false, null) });
		DefaultFlushEventListener flush = new DefaultFlushEventListener();
		listeners.setFlushEventListeners(new FlushEventListener[] { event -> { // a flush (at commit) writes the session's changed records
			try {
				HibernateDataSet.flushSession();
			} catch (DataSetException e) {
				throw new HibernateException(e.getMessage(), e);
			}
			flush.onFlush(event);
		} });
		configuration.setInterceptor(new EmptyInterceptor() {
			private static final long serialVersionUID = 1L;

			@Override
			public void afterTransactionCompletion(org.hibernate.Transaction transaction) {
				HibernateDataSet.endSession(); // the thread's session closes with its transaction
			}
		});
		configuration.setProperty("hibernate.current_session_context_class", Context.class.getName());
	}

	/** The entity bean class of a data set's table (null if the class is none). */
	private static Class<?> entityClass(String className) {
		Class<?> beanClass = className == null ? null : HibernateDataSet.getBeanClass(className);
		EntityTable table = beanClass == null ? null : EntityTable.of(beanClass);
		return table == null || table.keyColumns.isEmpty() ? null : beanClass;
	}

	private static boolean isRecord(Object object) {
		return object instanceof IBeanAttributesDataSet && entityClass(object.getClass().getName()) != null
				&& ((IBeanAttributesDataSet<?>) object).getDataSet() instanceof HibernateDataSet;
	}

	/** Writes a record handed to a session through its data set (save: insert; update; both: as its key has a row). */
	private static Object write(Object record, boolean insert, boolean update) {
		try {
			return HibernateDataSet.save(record, insert, update);
		} catch (DataSetException e) {
			throw new HibernateException(e.getMessage(), e);
		}
	}

	/** The listener of save, update, saveOrUpdate, merge, persist and delete; other objects go to Hibernate's own. */
	static class Listener implements SaveOrUpdateEventListener, MergeEventListener, PersistEventListener, DeleteEventListener {

		private static final long serialVersionUID = 1L;

		private final boolean insert, update;
		private final SaveOrUpdateEventListener defaultSave;

		Listener(boolean insert, boolean update, SaveOrUpdateEventListener defaultSave) {
			this.insert = insert;
			this.update = update;
			this.defaultSave = defaultSave;
		}

		public void onSaveOrUpdate(SaveOrUpdateEvent event) {
			if (!isRecord(event.getObject())) {
				defaultSave.onSaveOrUpdate(event);
				return;
			}
			IBeanAttributesDataSet<?> record = (IBeanAttributesDataSet<?>) write(event.getObject(), insert, update);
			List<String> keys = record.getDataSet() instanceof HibernateDataSet ? ((HibernateDataSet<?>) record.getDataSet()).getCompositeKeys() : null;
			Object id = record.getAttribute(keys != null && keys.size() == 1 ? keys.get(0) : "id");
			event.setResultId(id instanceof Serializable ? (Serializable) id : null);
		}

		public void onMerge(MergeEvent event) {
			if (isRecord(event.getOriginal()))
				event.setResult(write(event.getOriginal(), true, true));
			else
				new DefaultMergeEventListener().onMerge(event);
		}

		/**
		 * For a record, the copiedAlready map is not consulted and the record is written on every
		 * call, unlike Hibernate's DefaultMergeEventListener, which uses the map to merge each
		 * entity only once.
		 */
		@SuppressWarnings("rawtypes")
		public void onMerge(MergeEvent event, Map copiedAlready) {
			if (isRecord(event.getOriginal()))
				event.setResult(write(event.getOriginal(), true, true));
			else
				new DefaultMergeEventListener().onMerge(event, copiedAlready);
		}

		public void onPersist(PersistEvent event) {
			if (isRecord(event.getObject()))
				write(event.getObject(), true, false);
			else
				new DefaultPersistEventListener().onPersist(event);
		}

		/**
		 * For a record, createdAlready is ignored and the record is inserted on every call, unlike
		 * Hibernate's DefaultPersistEventListener, which uses the map to skip entities already
		 * handled.
		 */
		@SuppressWarnings("rawtypes")
		public void onPersist(PersistEvent event, Map createdAlready) {
			if (isRecord(event.getObject()))
				write(event.getObject(), true, false);
			else
				new DefaultPersistEventListener().onPersist(event, createdAlready);
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public void onDelete(DeleteEvent event) {
			if (!isRecord(event.getObject())) {
				new DefaultDeleteEventListener().onDelete(event);
				return;
			}
			try {
				((IBeanAttributesDataSet) event.getObject()).getDataSet().delete(event.getObject());
			} catch (DataSetException e) {
				throw new HibernateException(e.getMessage(), e);
			}
		}

		@SuppressWarnings("rawtypes")
		public void onDelete(DeleteEvent event, Set transientEntities) {
			// The transientEntities set is dropped and both forms delete alike, unlike Hibernate's
			// DefaultDeleteEventListener, which passes the set on to track transient entities a
			// cascade has already met.
			onDelete(event);
		}
	}

	/**
	 * The thread's current session (as DIFThreadSessionContext gives it), whose createCriteria of an entity
	 * class and createQuery of HQL on an entity run on the entity's table.
	 */
	public static class Context extends DIFThreadSessionContext {

		private static final long serialVersionUID = 1L;

		public Context(SessionFactoryImplementor factory) {
			super(factory);
		}

		@Override
		protected org.hibernate.classic.Session wrap(org.hibernate.classic.Session session) {
			final org.hibernate.classic.Session wrapped = super.wrap(session);
			return (org.hibernate.classic.Session) Proxy.newProxyInstance(Context.class.getClassLoader(), wrapped.getClass().getInterfaces(),
					(proxy, method, args) -> {
						if (method.getName().equals("createCriteria") && args.length == 1 && args[0] instanceof Class
								&& entityClass(((Class<?>) args[0]).getName()) != null)
							return new DataSetCriteria(entityClass(((Class<?>) args[0]).getName()), (SessionImplementor) proxy, factory);
						// HQL naming a data set entity comes back as a native SQLQuery, unlike
						// Hibernate's createQuery, which gives an HQL Query, so its list gives
						// column values (a scalar or an Object[] per row) rather than entity
						// beans.
						if (method.getName().equals("createQuery") && args.length == 1 && args[0] instanceof String) {
							String sql = toSQL((String) args[0]);
							if (sql != null)
								return wrapped.createSQLQuery(sql);
						}
						try {
							return method.invoke(wrapped, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					});
		}
	}

	private static final Pattern ENTITY = Pattern.compile("(?i)\\b(?:from|update)\\s+(\\w+)(?:\\s+(?:as\\s+)?(\\w+))?");
	private static final Pattern TOKEN = Pattern.compile("'(?:[^']|'')*'|:\\w+|[A-Za-z_][\\w$#.]*");
	private static final Set<String> KEYWORDS = Set.of("where", "set", "group", "order", "join", "left", "inner", "having", "union");

	/** The SQL of an HQL statement on an entity (null if it names none): its table and its properties' columns. */
	static String toSQL(String hql) {
		Matcher entity = ENTITY.matcher(hql);
		if (!entity.find())
			return null;
		Class<?> beanClass = entityClass(entity.group(1));
		if (beanClass == null)
			return null;
		EntityTable table = EntityTable.of(beanClass);
		String alias = entity.group(2) == null || KEYWORDS.contains(entity.group(2).toLowerCase(Locale.ROOT)) ? null : entity.group(2);
		StringBuilder sql = new StringBuilder();
		Matcher token = TOKEN.matcher(hql);
		int end = 0;
		while (token.find()) {
			String word = token.group(), replacement = word;
			if (token.start() == entity.start(1))
				replacement = quoted(table.table);
			else if (Character.isLetter(word.charAt(0)) || word.charAt(0) == '_') {
				String prefix = alias != null && word.startsWith(alias + ".") ? alias + "." : "";
				String column = column(table, word.substring(prefix.length()));
				if (column != null)
					replacement = prefix + quoted(column);
			}
			sql.append(hql, end, token.start()).append(replacement);
			end = token.end();
		}
		return sql.append(hql.substring(end)).toString();
	}

	private static String quoted(String name) {
		return "\"" + name.replace(".", "\".\"") + "\"";
	}

	/** The column of a property path of the table's entity (a relation's key: its foreign key), or null. */
	private static String column(EntityTable table, String path) {
		EntityTable.Column column = columnOf(table, path);
		return column == null ? null : column.name;
	}

	private static EntityTable.Column columnOf(EntityTable table, String path) {
		for (EntityTable.Column column : table.columns)
			if (column.path.equalsIgnoreCase(path))
				return column;
		return null;
	}

	/** A criteria of an entity class, run as SQL on its table (alias this_), its records read through its data set. */
	static class DataSetCriteria extends CriteriaImpl implements CriteriaQuery {

		private static final long serialVersionUID = 1L;

		private final Class<?> beanClass;
		private final EntityTable table;
		private final SessionFactoryImplementor factory;
		private int aliases;

		DataSetCriteria(Class<?> beanClass, SessionImplementor session, SessionFactoryImplementor factory) {
			super(beanClass.getName(), session);
			this.beanClass = beanClass;
			this.factory = factory;
			this.table = EntityTable.of(beanClass);
		}

		@SuppressWarnings("rawtypes")
		@Override
		public List list() {
			StringBuilder where = new StringBuilder();
			List<Object> values = new ArrayList<Object>();
			for (Iterator<?> entries = iterateExpressionEntries(); entries.hasNext();) {
				Criterion criterion = ((CriterionEntry) entries.next()).getCriterion();
				where.append(where.length() == 0 ? "" : " and ").append(criterion.toSqlString(this, this));
				for (TypedValue value : criterion.getTypedValues(this, this))
					values.add(value.getValue());
			}
			StringBuilder order = new StringBuilder();
			for (Iterator<?> orders = iterateOrderings(); orders.hasNext();)
				order.append(order.length() == 0 ? " order by " : ", ").append(((OrderEntry) orders.next()).getOrder().toSqlString(this, this));
			List<Object> result;
			try {
				if (getProjection() == null)
					result = HibernateDataSet.select(beanClass, where.length() == 0 && order.length() == 0 ? null : where.toString() + order, values);
				else
					result = project(getProjection().toSqlString(this, 0, this), where.length() == 0 ? "" : " where " + where + order, values);
			} catch (DataSetException | SQLException e) {
				throw new HibernateException(e.getMessage(), e);
			}
			// First and max results are applied in memory after every matching row is read, unlike
			// Hibernate's CriteriaImpl, which puts the limit into the SQL; with 8 rows,
			// firstResult 5 and maxResults 10, first is 5 and last is min(8, 15) = 8, giving 3
			// rows.
			int first = getFirstResult() == null ? 0 : Math.min(result.size(), getFirstResult());
			int last = getMaxResults() == null ? result.size() : Math.min(result.size(), first + getMaxResults());
			return new ArrayList<Object>(result.subList(first, last));
		}

		/** The rows of a projection (one column: its values; several: arrays). */
		private List<Object> project(String select, String where, List<Object> values) throws SQLException {
			Connection connection = HibernateUtil.getDataSetConnection(factory);
			List<Object> rows = new ArrayList<Object>();
			try (PreparedStatement statement = connection.prepareStatement("select " + select + " from " + quoted(table.table) + " this_" + where)) {
				for (int i = 0; i < values.size(); i++) {
					Object value = values.get(i);
					statement.setObject(i + 1, value instanceof Character ? value.toString()
							: value instanceof java.util.Date ? new java.sql.Timestamp(((java.util.Date) value).getTime()) : value);
				}
				try (ResultSet result = statement.executeQuery()) {
					int count = result.getMetaData().getColumnCount();
					while (result.next()) {
						Object[] row = new Object[count];
						for (int i = 0; i < count; i++)
							row[i] = result.getObject(i + 1);
						rows.add(count == 1 ? row[0] : row);
					}
				}
			}
			return rows;
		}

		private EntityTable.Column resolve(String propertyName) {
			EntityTable.Column column = columnOf(table, propertyName);
			if (column == null)
				throw new QueryException("could not resolve property: " + propertyName + " of: " + beanClass.getName());
			return column;
		}

		public SessionFactoryImplementor getFactory() {
			return factory;
		}

		public String getColumn(Criteria criteria, String propertyName) {
			return "this_." + quoted(resolve(propertyName).name);
		}

		public String[] getColumns(String propertyName, Criteria criteria) {
			return new String[] { getColumn(criteria, propertyName) };
		}

		public String[] findColumns(String propertyName, Criteria criteria) {
			return getColumns(propertyName, criteria);
		}

		public String[] getColumnsUsingProjection(Criteria criteria, String propertyName) {
			return getColumns(propertyName, criteria);
		}

		public Type getType(Criteria criteria, String propertyName) {
			return typeOf(resolve(propertyName).type);
		}

		private Type typeOf(Class<?> type) {
			Type hibernateType = type == null ? null : getFactory().getTypeResolver().heuristicType(type.getName());
			return hibernateType == null ? StandardBasicTypes.STRING : hibernateType;
		}

		public Type getTypeUsingProjection(Criteria criteria, String propertyName) {
			return getType(criteria, propertyName);
		}

		public TypedValue getTypedValue(Criteria criteria, String propertyName, Object value) {
			return new TypedValue(getType(criteria, propertyName), value, EntityMode.POJO);
		}

		public String getEntityName(Criteria criteria) {
			return beanClass.getName();
		}

		public String getEntityName(Criteria criteria, String propertyName) {
			return beanClass.getName();
		}

		public String getSQLAlias(Criteria criteria) {
			return "this_";
		}

		public String getSQLAlias(Criteria criteria, String propertyName) {
			return "this_";
		}

		public String getPropertyName(String propertyName) {
			return propertyName;
		}

		public String[] getIdentifierColumns(Criteria criteria) {
			String[] columns = new String[table.keyColumns.size()];
			for (int i = 0; i < columns.length; i++)
				columns[i] = "this_." + quoted(table.keyColumns.get(i));
			return columns;
		}

		public Type getIdentifierType(Criteria criteria) {
			return typeOf(table.keyTypes.get(0));
		}

		public TypedValue getTypedIdentifierValue(Criteria criteria, Object value) {
			return new TypedValue(getIdentifierType(criteria), value, EntityMode.POJO);
		}

		public String generateSQLAlias() {
			return "y" + aliases++ + "_";
		}
	}

}
