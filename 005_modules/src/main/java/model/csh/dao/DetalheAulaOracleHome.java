package model.csh.dao;

import pt.bratevex.alratro.model.data.csh.ConfigCsh;

import java.sql.SQLException;

public class DetalheAulaOracleHome {

	private static final DetalheAulaOracleHome home = new DetalheAulaOracleHome();

	public static DetalheAulaOracleHome getHome() throws SQLException {
		return home;
	}

}
