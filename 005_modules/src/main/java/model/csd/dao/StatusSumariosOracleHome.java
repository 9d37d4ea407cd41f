/*
 * Reads the summary states through one shared instance whose row type is StatusSumariosData; both
 * finders reuse the same select and append a where clause or an order by to it.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the states of the lessons' summaries (csd.t_tbstasumarios).
 */
public class StatusSumariosOracleHome extends QueryHome<StatusSumariosData> {

	/**
	 * The trailing space keeps the appended where or order by clause apart from the table name.
	 */
	private static final String Q_SELECT = "select cd_sta_sum as CdStaSum, ds_sta_sum as DsStaSum from csd.t_tbstasumarios ";

	private static final StatusSumariosOracleHome home = new StatusSumariosOracleHome();

	private StatusSumariosOracleHome() {
		super(StatusSumariosData.class);
	}

	public static StatusSumariosOracleHome getHome() {
		return home;
	}

	public StatusSumariosData findStatusSumariosById(Integer cdStaSum) throws SQLException {
		return first(Q_SELECT + "where cd_sta_sum = ?", cdStaSum);
	}

	public ArrayList<StatusSumariosData> findAllStatusSumarios() throws SQLException {
		return list(Q_SELECT + "order by cd_sta_sum");
	}
}
