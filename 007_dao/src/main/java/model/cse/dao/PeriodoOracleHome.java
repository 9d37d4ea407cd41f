package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the teaching periods of the school years (cse.t_tbperiodolectivo), with the
 * description of the duration in CdDuracaoCalc.
 */
public class PeriodoOracleHome extends QueryHome<PeriodoData> {

	private static final String Q_CURRENT = "select p.cd_lectivo as CdLectivo, p.cd_duracao as CdDuracao, calc.devolve_ds_periodo(p.cd_duracao) as CdDuracaoCalc "
			+ "from cse.t_tbperiodolectivo p where sysdate between p.dt_inicio and p.dt_fim ";

	/**
	 * Reads a different table and only two columns, so cdLectivo stays unset.
	 */
	private static final String Q_BY_ID = "select p.cd_periodo as CdDuracao, p.ds_periodo as CdDuracaoCalc from alratro.t_tbperiodos p where p.cd_periodo = ?";

	private static final PeriodoOracleHome home = new PeriodoOracleHome();

	private PeriodoOracleHome() {
		super(PeriodoData.class);
	}

	public static PeriodoOracleHome getHome() throws SQLException {
		return home;
	}

	/**
	 * The periods running today, the shortest first; only the public ones when asked.
	 */
	public ArrayList<PeriodoData> findCurrentPeriodoLectivo(boolean apenasPublicos) throws SQLException {
		// Orders by length, so with several periods running the first one is the shortest. The
		// public filter goes before "order by".
		return list(Q_CURRENT + (apenasPublicos ? "and p.cd_publico = 'S' " : "") + "order by p.dt_fim - p.dt_inicio, p.cd_duracao");
	}

	/** The duration (period) with the code, without a school year. */
	public PeriodoData findById(String cdDuracao) throws SQLException {
		return first(Q_BY_ID, cdDuracao);
	}
}
