package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

public class PeriodoOracleHome {

	private static final PeriodoOracleHome home = new PeriodoOracleHome();

	public static PeriodoOracleHome getHome() throws SQLException {
		return home;
	}

}
