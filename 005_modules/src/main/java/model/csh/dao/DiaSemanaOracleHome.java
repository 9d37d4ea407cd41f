/*
 * Builds the seven week days inside the database, from dual, and reads them through one shared
 * instance.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * The week days, 1 (Sunday) to 7 (Saturday), with their Portuguese names from the database.
 */
public class DiaSemanaOracleHome extends QueryHome<DiaSemanaData> {

	/**
	 * connect by level <= 7 yields 1 to 7. trunc(sysdate, 'iw') is this ISO week's Monday, so
	 * level 1 gives Monday - 1, a Sunday, and level 7 gives a Saturday. trim drops the padding of
	 * 'Day', and the outer select lets CdDiaSemana be used in where and order by.
	 */
	private static final String Q_DIAS = "select * from (select level as CdDiaSemana, "
			+ "trim(to_char(trunc(sysdate, 'iw') + level - 2, 'Day', 'NLS_DATE_LANGUAGE=PORTUGUESE')) as DsDiaSemana from dual connect by level <= 7) ";

	private static final DiaSemanaOracleHome home = new DiaSemanaOracleHome();

	private DiaSemanaOracleHome() {
		super(DiaSemanaData.class);
	}

	public static DiaSemanaOracleHome getHome() {
		return home;
	}

	public ArrayList<DiaSemanaData> findAll() throws SQLException {
		return list(Q_DIAS + "order by CdDiaSemana");
	}

	public DiaSemanaData findById(int cdDiaSemana) throws SQLException {
		return first(Q_DIAS + "where CdDiaSemana = ?", cdDiaSemana);
	}
}
