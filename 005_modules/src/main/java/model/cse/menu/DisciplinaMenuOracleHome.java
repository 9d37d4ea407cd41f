package model.cse.menu;

import java.sql.SQLException;
import java.util.Hashtable;

import model.dao.QueryHome;

/**
 * Oracle checks behind the subject menu: whether the subject of the course plan and branch has
 * equivalences (DISEQUIV), precedences (DISPRECE), a timetable (csh.t_detalhe_aula or the reference
 * one, csh.t_detalhe_horario_ref) and evaluations (cse.t_avaturma).
 */
public class DisciplinaMenuOracleHome extends QueryHome<DisciplinaMenuData> {

	/**
	 * Matches the exact branch only; there is no branch 0 fallback as in the course menu.
	 */
	private static final String Q_EQUIVALENCIAS = "select 1 from disequiv e where e.cd_curso = ? and e.cd_plano = ? and e.cd_ramo = ? and e.cd_discip = ?";

	private static final String Q_PRECEDENCIAS = "select 1 from disprece p where p.cd_curso = ? and p.cd_plano = ? and p.cd_ramo = ? and p.cd_discip = ?";

	/**
	 * Has two placeholders, both bound to the same subject code. union all is enough because only
	 * existence is asked.
	 */
	private static final String Q_HORARIO = "select 1 from csh.t_detalhe_aula da where da.cd_discip = ? "
			+ "union all select 1 from csh.t_detalhe_horario_ref dr where dr.cd_discip = ?";

	/**
	 * Counts any class in any course. The year condition is appended after this where clause, so
	 * the query must keep ending there.
	 */
	private static final String Q_AVALIACOES = "select 1 from cse.t_avaturma avt where avt.cd_discip = ?";

	private static final DisciplinaMenuOracleHome home = new DisciplinaMenuOracleHome();

	private DisciplinaMenuOracleHome() {
		super(DisciplinaMenuData.class);
	}

	/** Whether the query (a "select 1 from ...") finds a row. */
	private boolean exists(String query, Object... params) throws SQLException {
		// Wrapping the query in exists lets the database stop at the first row.
		return count("select count(*) from dual where exists (" + query + ")", params) > 0;
	}

	public static DisciplinaMenuOracleHome getHome() throws SQLException {
		return home;
	}

	public boolean checkEquivalencias(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException {
		return exists(Q_EQUIVALENCIAS, cdCurso, cdPlano, cdRamo, cdDiscip);
	}

	public boolean checkPrecedencias(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException {
		return exists(Q_PRECEDENCIAS, cdCurso, cdPlano, cdRamo, cdDiscip);
	}

	public boolean checkHorarioDisciplina(Long cdDiscip) throws SQLException {
		return exists(Q_HORARIO, cdDiscip, cdDiscip);
	}

	/** Whether the subject has evaluations, only of the latest year when asked. */
	public boolean checkAvaliacaoDisciplina(Long cdDiscip, boolean lastYear) throws SQLException {
		// Shares LAST_YEAR with CursosMenuOracleHome, so both menus agree on which year is the
		// latest.
		return exists(lastYear ? Q_AVALIACOES + " and avt.cd_lectivo = " + CursosMenuOracleHome.LAST_YEAR : Q_AVALIACOES, cdDiscip);
	}

	/**
	 * The subject menu for the filters put by MenuFactoryOracle (codCurso, codPlano, codRamo,
	 * codDiscip, onlyLastYear; an absent one is not given, so its checks find nothing).
	 */
	public Object processMenu(Hashtable<String, Object> params) throws SQLException {
		Integer curso = (Integer) params.get("codCurso");
		Integer plano = (Integer) params.get("codPlano");
		Integer ramo = (Integer) params.get("codRamo");
		// codDiscip must be a Long; an Integer under that key throws ClassCastException.
		Long discip = (Long) params.get("codDiscip");
		DisciplinaMenuData menu = new DisciplinaMenuData();
		menu.setEquivalencias(checkEquivalencias(curso, plano, ramo, discip));
		menu.setPrecedencias(checkPrecedencias(curso, plano, ramo, discip));
		menu.setHorario(checkHorarioDisciplina(discip));
		// A null or absent onlyLastYear means all years are included.
		menu.setAvaliacoes(checkAvaliacaoDisciplina(discip, Boolean.TRUE.equals(params.get("onlyLastYear"))));
		return menu;
	}
}
