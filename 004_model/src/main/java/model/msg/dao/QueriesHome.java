/*
 * Declares the QueriesData lookups that a concrete home must supply: one query by code, one by id,
 * or all of them. QueryHome declares an overlapping set on the same row type.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.QueriesData;

/**
 * Data access of QueriesData rows; the database-specific subclass holds the SQL.
 */
public abstract class QueriesHome extends DaoHome<QueriesData> {

	protected static final Class<QueriesData> DATA_OBJECT_CLASS = QueriesData.class;

	public abstract QueriesData findQueryByCode(String queryCode) throws SQLException;

	public abstract ArrayList<QueriesData> getQueries() throws SQLException;

	public abstract QueriesData getQuery(String queryId) throws SQLException;

}
