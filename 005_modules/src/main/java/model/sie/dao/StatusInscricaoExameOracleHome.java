package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the states of the enrolments in exam seasons (web_sie.t_tbstatus_exame).
 */
public class StatusInscricaoExameOracleHome extends QueryHome<StatusInscricaoExameData> {

	/**
	 * The type is bound to both placeholders, so a null type makes the first condition true and
	 * every state is returned.
	 */
	private static final String Q_SELECT = "select cd_sta_insc_exam as CdStaInscExam, ds_sta_insc_exam as DsStaInscExam, cd_tipo as CdTipo "
			+ "from web_sie.t_tbstatus_exame where (? is null or cd_tipo = ?) order by cd_sta_insc_exam";

	private static final StatusInscricaoExameOracleHome home = new StatusInscricaoExameOracleHome();

	private StatusInscricaoExameOracleHome() {
		super(StatusInscricaoExameData.class);
	}

	public static StatusInscricaoExameOracleHome getHome() {
		return home;
	}

	/** The states of the type, or all of them when no type is given. */
	public ArrayList<StatusInscricaoExameData> findStatusInscricaoExames(String cdTipo) throws SQLException {
		// Both placeholders take the type, in this order. A null type lists the states of all
		// types.
		return list(Q_SELECT, cdTipo, cdTipo);
	}
}
