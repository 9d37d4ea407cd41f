package model.alratro.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Data access of the postal codes; the database-specific subclass holds the SQL.
 */
public abstract class CodigoPostalHome extends QueryHome<CodigoPostalData> {

	protected CodigoPostalHome() {
		super(CodigoPostalData.class);
	}

	/**
	 * Counts the postal codes that the subclass search would list with the same three filters.
	 */
	public abstract long countCodPostais(String codPost, String codPostSub, String codPostDesc) throws SQLException;
}
