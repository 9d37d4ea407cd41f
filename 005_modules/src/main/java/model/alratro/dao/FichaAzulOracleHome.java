package model.alratro.dao;

import java.sql.SQLException;

/**
 * State of a student's "ficha azul" in a school year. No table or routine of this installation's
 * database model holds that state, so the lookup fails with an SQLException (which the requirement
 * and the sanity check report as not met) until its source is known.
 */
public class FichaAzulOracleHome {

	private static final FichaAzulOracleHome home = new FichaAzulOracleHome();

	public static FichaAzulOracleHome getHome() {
		return home;
	}

	/**
	 * Always throws, whatever the arguments, so no caller ever receives a state string from here.
	 */
	public String findDevolveEstadoFichaAzul(String cdLectivo, Long cdCurso, Long cdAluno) throws SQLException {
		throw new SQLException("Estado da ficha azul indisponivel: o modelo de dados nao tem a sua origem");
	}
}
