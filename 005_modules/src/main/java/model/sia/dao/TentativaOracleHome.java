/*
 * Reads one attempt by its number, school year and enrolment number, filling TentativaData through
 * the singleton home.
 */
package model.sia.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the attempts of the enrolments (sia_optico.t_tentativas_sia_opt).
 */
public class TentativaOracleHome extends QueryHome<TentativaData> {

	/**
	 * Each alias is spelled like a TentativaData property (CdLectivo, CdMatricula, and so on). The
	 * date is formatted in SQL, so the bean receives text.
	 */
	private static final String Q_FIND = "select cd_lectivo as CdLectivo, nr_matricula as CdMatricula, nr_tentativa as NrTentativa, "
			+ "to_char(dt_matricula, 'dd-mm-yyyy hh24:mi:ss') as DtMatricula, cd_estado as CdEstado from sia_optico.t_tentativas_sia_opt "
			+ "where nr_tentativa = ? and cd_lectivo = ? and nr_matricula = ?";

	private static final TentativaOracleHome home = new TentativaOracleHome();

	private TentativaOracleHome() {
		super(TentativaData.class);
	}

	public static TentativaOracleHome getHome() {
		return home;
	}

	/**
	 * The arguments bind to the three placeholders in order (attempt, year, enrolment), so they
	 * must follow the where clause.
	 */
	public TentativaData findById(Integer nrTentativa, String cdLectivo, Long nrMatricula) throws SQLException {
		return first(Q_FIND, nrTentativa, cdLectivo, nrMatricula);
	}
}
