/* Stand-in for the maker's web framework (pt.bratevex.dif.model.sql): a data set over the rows of a given SQL query, run over JDBC (the session's connection, or the given one); the rows are GenericBeanAttributes keyed by column, and the query's filters, sorts and paging apply to them. The rows are always GenericBeanAttributes (the type parameter is kept for callers that name it), so that a raw SQLDataSet's query() still gives GenericBeanAttributes rows. */
package pt.bratevex.dif.model.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class SQLDataSet<T> implements IDataSet<GenericBeanAttributes> {

	private Session session;
	private Connection connection;
	private String sql;
	private SQLDialect dialect;
	private String idAttribute;
	private List<Object> parameters;
	private CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
	private boolean useCache;

	/** The rows (and column definitions) of the SQL read with the cache on, by SQL, each held by a data set of no session. */
	private static final Map<String, SQLDataSet<?>> CACHE = new ConcurrentHashMap<String, SQLDataSet<?>>();
	private List<GenericBeanAttributes> cachedRows;

	public SQLDataSet(Session session, String sql, SQLDialect dialect) {
		this.session = session;
		this.sql = sql;
		this.dialect = dialect;
	}

	/** The SQL is Oracle's (the product's database). */
	public SQLDataSet(Session session, String sql) {
		this(session, sql, SQLDialect.ORACLE);
	}

	/** The SQL with "?" placeholders, bound in order to the given values each time it runs. */
	public SQLDataSet(Session session, String sql, SQLDialect dialect, List<Object> parameters) {
		this(session, sql, dialect);
		this.parameters = parameters;
	}

	/** useCache: the rows are read once and then kept for every data set over the same SQL (lists that seldom change). */
	public SQLDataSet(Session session, String sql, SQLDialect dialect, boolean useCache) {
		this(session, sql, dialect);
		this.useCache = useCache;
	}

	public SQLDataSet(Connection connection, String sql, SQLDialect dialect) {
		this.connection = connection;
		this.sql = sql;
		this.dialect = dialect;
	}

	public Session getSession() {
		return session;
	}

	public String getSql() {
		return sql;
	}

	public SQLDialect getDialect() {
		return dialect;
	}

	/** The JDBC connection: the given one, else the session's, else one to the configured database. */
	@SuppressWarnings("deprecation")
	public Connection getConnection() throws SQLException {
		if (connection != null)
			return connection;
		if (session != null) {
			try {
				return session.connection();
			} catch (HibernateException e) {
				// no transaction on the session: use a connection of our own
			}
		}
		connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null), System.getProperty("alratro.db.user", "sa"),
				System.getProperty("alratro.db.password", ""));
		return connection;
	}

	/** The rows of the SQL: read now, or with the cache on (and no parameters) as first read for the SQL. */
	private List<GenericBeanAttributes> rows() throws DataSetException {
		if (!useCache || parameters != null)
			return readRows();
		SQLDataSet<?> kept = CACHE.get(sql);
		if (kept == null) {
			kept = new SQLDataSet<Object>((Session) null, sql, dialect);
			kept.cachedRows = readRows();
			kept.definitions = definitions;
			CACHE.put(sql, kept);
		}
		definitions = kept.definitions;
		return new ArrayList<GenericBeanAttributes>(kept.cachedRows);
	}

	/** Runs the SQL, giving its rows. */
	private List<GenericBeanAttributes> readRows() throws DataSetException {
		List<GenericBeanAttributes> rows = new ArrayList<GenericBeanAttributes>();
		try {
			PreparedStatement statement = getConnection().prepareStatement(sql);
			try {
				if (parameters != null)
					for (int i = 0; i < parameters.size(); i++)
						statement.setObject(i + 1, parameters.get(i));
				ResultSet result = statement.executeQuery();
				try {
					ResultSetMetaData metaData = result.getMetaData();
					int columns = metaData.getColumnCount();
					for (int i = 1; i <= columns; i++) {
						String name = metaData.getColumnLabel(i);
						if (!definitions.containsKey(name))
							definitions.put(name, new AttributeDefinition(name).setDatabaseId(name));
					}
					while (result.next()) {
						GenericBeanAttributes row = new GenericBeanAttributes();
						for (int i = 1; i <= columns; i++) {
							Object value = result.getObject(i);
							if (value instanceof java.sql.Clob)
								value = ((java.sql.Clob) value).getSubString(1, (int) ((java.sql.Clob) value).length());
							else if (value instanceof java.math.BigDecimal) // H2's unsized NUMBER (DECFLOAT) gives 91210 as 9.121E+4
								value = new java.math.BigDecimal(((java.math.BigDecimal) value).toPlainString());
							else if (value instanceof Long || value instanceof Integer || value instanceof Short) // a whole number (H2's COUNT, SUM of integers) as Oracle's NUMBER reads
								value = java.math.BigDecimal.valueOf(((Number) value).longValue());
							row.setAttribute(metaData.getColumnLabel(i), value);
						}
						rows.add(row);
					}
				} finally {
					result.close();
				}
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage(), e);
		}
		return rows;
	}

	public SQLDataSetQuery query() {
		return new SQLDataSetQuery(this);
	}

	public List<GenericBeanAttributes> executeQuery(Query<GenericBeanAttributes> query) throws DataSetException {
		return listDataSet().executeQuery(query);
	}

	/** The row whose id column has this value. */
	public GenericBeanAttributes get(String id) {
		try {
			return listDataSet().get(id);
		} catch (DataSetException e) {
			throw new IllegalStateException("Could not run " + sql, e);
		}
	}

	private ListDataSet<GenericBeanAttributes> listDataSet() throws DataSetException {
		return new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, idAttribute, rows(), getAttributesDefinition());
	}

	/** A SQL query's rows cannot be inserted into. */
	public GenericBeanAttributes insert(GenericBeanAttributes value) throws DataSetException {
		throw new DataSetException("A SQL query's rows cannot be inserted into");
	}

	/** A SQL query's rows cannot be updated. */
	public GenericBeanAttributes update(GenericBeanAttributes value) throws DataSetException {
		throw new DataSetException("A SQL query's rows cannot be updated");
	}

	/** A SQL query's rows cannot be deleted. */
	public boolean delete(String id) throws DataSetException {
		throw new DataSetException("A SQL query's rows cannot be deleted");
	}

	public GenericBeanAttributes refresh(GenericBeanAttributes value) throws DataSetException {
		GenericBeanAttributes row = idAttribute == null ? null : get(value.getAttributeAsString(idAttribute));
		return row == null ? value : row;
	}

	public Class<GenericBeanAttributes> getBeanClass() {
		return GenericBeanAttributes.class;
	}

	public void setIdAttribute(String idAttribute) {
		this.idAttribute = idAttribute;
	}

	public String getIDFieldName() {
		return idAttribute;
	}

	public boolean isCompositeID() {
		return idAttribute != null && idAttribute.contains(",");
	}

	/** The columns of the query (known once it has run). */
	public CaseInsensitiveHashMap<AttributeDefinition> getAttributesDefinition() {
		return definitions;
	}

	@Override
	public String toString() {
		return "SQLDataSet[" + sql + "]";
	}
}
