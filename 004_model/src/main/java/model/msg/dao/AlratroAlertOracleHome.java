package model.msg.dao;

import java.sql.SQLException;

public class AlratroAlertOracleHome {

	private static final AlratroAlertOracleHome home = new AlratroAlertOracleHome();

	public static AlratroAlertOracleHome getHome() throws SQLException {
		return home;
	}

}
