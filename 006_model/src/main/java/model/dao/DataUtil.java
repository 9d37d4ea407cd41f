/*
 * Hands out JDBC connections from container DataSources found by JNDI name. The DIF and repository
 * connections go through getConnection, which stores each looked-up DataSource in a static map so
 * later calls skip the lookup. The portal and forum connections look the name up on every call. A
 * failed lookup is printed and null is returned, so callers must check for a null Connection,
 * while an SQLException from opening the connection propagates.
 */
package model.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/*
 * Classe utilitária para utilizar a nova forma de conexão do DIF, através de DataSource
 * */

public class DataUtil {

	// Name of the DataSource
	private static final String CMP_DIF_DATASOURCE = "java:/difDS";
	private static final String CMP_ORAPORTAL_DATASOURCE = "java:/oraportalDS";
	private static final String CMP_FORUM_DATASOURCE = "java:/forumDS";
	private static final String CMP_REPOSITORY_DATASOURCE = "java:/repositoryDS";
	/**
	 * Filled by getConnection and keyed by JNDI name; entries are never removed, so a DataSource
	 * found once is reused from then on.
	 */
	private static HashMap<String, DataSource> dataSources = new HashMap<String, DataSource>();

	public static Connection getDIFdbConnection() throws SQLException {
		try {
			return DataUtil.getConnection(CMP_DIF_DATASOURCE, false);
		} catch (NamingException exp) {
			exp.printStackTrace();
			return null;
		}
	}

	public static Connection getOraPortalConnection() throws SQLException {
		DataSource ds = null;
		try {
			Context ctx = new InitialContext();
			ds = (DataSource) ctx.lookup(CMP_ORAPORTAL_DATASOURCE);
		} catch (NamingException exp) {
			exp.printStackTrace();
			return null;
		}
		return ds.getConnection();
	}

	public static Connection getForumConnection() throws SQLException {
		DataSource ds = null;
		try {
			Context ctx = new InitialContext();
			ds = (DataSource) ctx.lookup(CMP_FORUM_DATASOURCE);
		} catch (NamingException exp) {
			exp.printStackTrace();
			return null;
		}
		return ds.getConnection();
	}

	public static Connection getRepositoryConnection() throws SQLException {
		try {
			return DataUtil.getConnection(CMP_REPOSITORY_DATASOURCE, false);
		} catch (NamingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Uncached lookup used when alwaysLookup is true; a naming failure gives null instead of an
	 * exception.
	 */
	private static Connection getGivenConnection(String connName)
			throws SQLException {
		DataSource ds = null;
		try {
			Context ctx = new InitialContext();
			ds = (DataSource) ctx.lookup(connName);
		} catch (NamingException exp) {
			exp.printStackTrace();
			return null;
		}
		return ds.getConnection();
	}

	protected static Connection getConnection(String connName,
			Boolean alwaysLookup) throws SQLException, NamingException {
		// True bypasses the map; a null Boolean would throw NullPointerException on unboxing.
		if (alwaysLookup)
			return DataUtil.getGivenConnection(connName);
		else {
			// A lookup happens only for a name not yet stored; a NamingException leaves the map
			// unchanged and propagates to the caller.
			if (!DataUtil.dataSources.containsKey(connName)) {
				DataSource ds = null;
				Context ctx = new InitialContext();
				ds = (DataSource) ctx.lookup(connName);
				DataUtil.dataSources.put(connName, ds);
			}
			return DataUtil.dataSources.get(connName).getConnection();
		}
	}
}
