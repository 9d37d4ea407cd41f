package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the enrolment statuses (cse.t_tbstatus).
 */
public class StatusInscricaoOracleHome extends QueryHome<StatusInscricaoData> {

	/**
	 * Both sides are upper-cased so the match ignores case. There is no "order by", so with
	 * descriptions equal but for case, which row comes first is not fixed.
	 */
	private static final String Q_BY_DESCRICAO = "select cd_status as CdStatus, ds_status as DsStatus from cse.t_tbstatus where upper(ds_status) = upper(?)";

	private static final StatusInscricaoOracleHome home = new StatusInscricaoOracleHome();

	private StatusInscricaoOracleHome() {
		super(StatusInscricaoData.class);
	}

	public static StatusInscricaoOracleHome getHome() {
		return home;
	}

	/** The status with the description, whatever its case; null when there is none. */
	public StatusInscricaoData findByDescricao(String descricao) throws SQLException {
		return first(Q_BY_DESCRICAO, descricao);
	}
}
