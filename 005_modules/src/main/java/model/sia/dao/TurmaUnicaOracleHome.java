package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the single turmas (turmas unicas) chosen in the enrolments
 * (sia_optico.t_pre_hist_tur_unica), and to the order of preference the student gave them
 * (sia_optico.t_pre_hist_tunica_ord).
 */
public class TurmaUnicaOracleHome extends QueryHome<TurmaUnicaPreHistData> {

	/**
	 * Ordered by period only, so the turmas of one period come in no fixed order.
	 * findOrdenadasByMatricula gives the student's order.
	 */
	private static final String Q_MATRICULA = "select cd_duracao as CdDuracao, turma_unica as TurmaUnica from sia_optico.t_pre_hist_tur_unica "
			+ "where cd_lectivo = ? and nr_matricula = ? order by cd_duracao";

	/**
	 * This is a separate table, where ordem sets the preference within each period.
	 */
	private static final String Q_ORDENADAS = "select cd_duracao as CdDuracao, turma_unica as TurmaUnica from sia_optico.t_pre_hist_tunica_ord "
			+ "where cd_lectivo = ? and nr_matricula = ? order by cd_duracao, ordem";

	private static final TurmaUnicaOracleHome home = new TurmaUnicaOracleHome();

	private TurmaUnicaOracleHome() {
		super(TurmaUnicaPreHistData.class);
	}

	public static TurmaUnicaOracleHome getHome() {
		return home;
	}

	public ArrayList<TurmaUnicaPreHistData> findByMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		return list(Q_MATRICULA, cdLectivo, nrMatricula);
	}

	/** The turmas unicas in the order of preference of the student. */
	public ArrayList<TurmaUnicaPreHistData> findOrdenadasByMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		return list(Q_ORDENADAS, cdLectivo, nrMatricula);
	}
}
