package model.alratro.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import model.AlratroNetDataUtil;

/**
 * Checks that the ALRATRO database answers.
 */
public class TouchAlratroOracleHome {

	private static final String Q_TOUCH = "select 1 from dual";

	private static final TouchAlratroOracleHome home = new TouchAlratroOracleHome();

	public static TouchAlratroOracleHome getHome() {
		return home;
	}

	/**
	 * True when an ALRATRO connection is opened and answers a query; false when that fails.
	 */
	public boolean touchAlratro() {
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = AlratroNetDataUtil.getAlratroConnection();
			prepStat = conn.prepareStatement(Q_TOUCH);
			// True only when the query returns a row.
			return prepStat.executeQuery().next();
		} catch (SQLException e) {
			// Only an SQLException becomes false. A runtime exception still propagates after the
			// closes.
			return false;
		} finally {
			// Each close is tried on its own and any Throwable is ignored. This also covers a null
			// variable when opening failed, so the connection close still runs.
			try { prepStat.close(); } catch ( Throwable t ) { }
			try { conn.close(); } catch ( Throwable t ) { }
		}
	}

}
