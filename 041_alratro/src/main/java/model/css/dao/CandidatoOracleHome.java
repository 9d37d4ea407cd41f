package model.css.dao;

import java.io.InputStream;
import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the photographs (alratro.t_fotografias) of the persons of the candidates of a school year
 * (css.t_candidatos).
 */
public class CandidatoOracleHome extends QueryHome<Object> {

	/** The photograph of the candidate's person, in the state asked for (pending or not). */
	private static final String Q_FOTOGRAFIA = "select f.fotografia from alratro.t_fotografias f, css.t_candidatos c where f.id = c.id_individuo "
			+ "and c.cd_lectivo = ? and c.cd_candidato = ? and decode(f.estado, 'P', 'S', 'N') = ?";

	/**
	 * Built eagerly at class load; the private constructor makes this the only instance.
	 */
	private static final CandidatoOracleHome home = new CandidatoOracleHome();

	private CandidatoOracleHome() {
		super(Object.class);
	}

	public static CandidatoOracleHome getHome() {
		return home;
	}

	public InputStream findFotografia(String cdLectivo, Long cdCandidato, boolean pendente) throws SQLException {
		// The query's decode maps state 'P' to 'S' and any other state, null included, to 'N'; so
		// true finds only 'P' photographs, false all the others.
		return stream(Q_FOTOGRAFIA, cdLectivo, cdCandidato, pendente ? "S" : "N");
	}
}
