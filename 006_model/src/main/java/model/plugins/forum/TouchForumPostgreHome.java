package model.plugins.forum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import model.dao.DataUtil;

/**
 * Checks that the forum database answers.
 */
public class TouchForumPostgreHome {

	private static final String Q_TOUCH = "select 1";

	private static final TouchForumPostgreHome home = new TouchForumPostgreHome();

	public static TouchForumPostgreHome getHome() {
		return home;
	}

	/**
	 * True when a forum connection is opened and answers a query; false when that fails.
	 */
	public boolean touchForum() {
		Connection conn = null;
		PreparedStatement prepStat = null;

		try {
			conn = DataUtil.getForumConnection();
			prepStat = conn.prepareStatement(Q_TOUCH);
			// select 1 always returns one row, so this is true whenever the query runs.
			return prepStat.executeQuery().next();
		} catch (SQLException e) {
			return false;
		} finally {
			try { prepStat.close(); } catch ( Throwable t ) { }
			try { conn.close(); } catch ( Throwable t ) { }
		}
	}

}
