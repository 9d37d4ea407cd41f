package model.alratro.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Data access of the places (districts, municipalities and parishes) and countries; the
 * database-specific subclass holds the SQL.
 */
public abstract class DistritoConcelhoFreguesiaHome extends QueryHome<DistritoConcelhoFreguesiaData> {

	protected DistritoConcelhoFreguesiaHome() {
		super(DistritoConcelhoFreguesiaData.class);
	}

	/**
	 * Counts parishes that match the district, municipality and parish text given, the rows
	 * findFreguesia lists.
	 */
	public abstract long countNatural(String distrito, String concelho, String freguesia) throws SQLException;
}
