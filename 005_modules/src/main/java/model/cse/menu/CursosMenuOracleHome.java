package model.cse.menu;

import java.sql.SQLException;
import java.util.Hashtable;

public class CursosMenuOracleHome {

	private static final CursosMenuOracleHome home = new CursosMenuOracleHome();

	public static CursosMenuOracleHome getHome() throws SQLException {
		return home;
	}

}
