package model.news.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;

/**
 * Base of the homes of the news repository (PostgreSQL, see RepositoryFactoryPostgresql). Not known:
 * the tables of the news repository and the fields of its data classes, so every operation fails
 * with an SQLException saying so.
 */
abstract class NewsRepositoryHome<P> {

	/**
	 * Set once by each singleton subclass and shown in every failure message.
	 */
	private final String entity;

	NewsRepositoryHome(String entity) {
		this.entity = entity;
	}

	/**
	 * Returns the exception instead of throwing it, so callers write "throw unknown()" and the
	 * compiler treats that as the method's end. It is protected so subclasses can add operations
	 * that fail the same way.
	 */
	protected SQLException unknown() {
		return new SQLException("The news repository table of " + entity + " is not known");
	}

	public void insert(P data) throws SQLException {
		throw unknown();
	}

	public void update(P data) throws SQLException {
		throw unknown();
	}

	public void insertOrUpdate(P data) throws SQLException {
		throw unknown();
	}

	public P findByID(Integer id) throws SQLException {
		throw unknown();
	}

	public ArrayList<P> findAll(OrderByClause orderBy) throws SQLException {
		throw unknown();
	}

	public ArrayList<P> findByFilter(P filter, OrderByClause orderBy) throws SQLException {
		throw unknown();
	}

	public void deleteRecord(Integer id) throws SQLException {
		throw unknown();
	}

	public long countAll() throws SQLException {
		throw unknown();
	}
}
