package model.alratro.dao;

import java.sql.SQLException;

/**
 * Installation parameters of the programs. The database model of this installation has no table
 * with the client's name per program, so the lookup fails with an SQLException until its source is
 * known.
 */
public class ParametrosOracleHome {

	private static final ParametrosOracleHome home = new ParametrosOracleHome();

	public static ParametrosOracleHome getHome() {
		return home;
	}

	/**
	 * Never returns. Every call throws with the program's name in the message, so callers must
	 * handle the SQLException.
	 */
	public String getNomeCliente(String programName) throws SQLException {
		throw new SQLException("Nome do cliente indisponivel para " + programName + ": o modelo de dados nao tem a sua origem");
	}
}
