package model.cse.menu;

import java.sql.SQLException;
import java.util.Hashtable;

public class DisciplinaMenuOracleHome {

	private static final DisciplinaMenuOracleHome home = new DisciplinaMenuOracleHome();

	public static DisciplinaMenuOracleHome getHome() throws SQLException {
		return home;
	}

}
