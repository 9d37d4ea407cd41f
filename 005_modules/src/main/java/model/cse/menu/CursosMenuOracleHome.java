package model.cse.menu;

import java.sql.SQLException;
import java.util.Hashtable;

import model.dao.QueryHome;

/**
 * Oracle checks behind the course menu: which of the course's pages (prescription rules, scientific
 * areas, end-of-course, year-progression and enrolment rules, tuition fees, evaluations) have data
 * for the course plan and branch. Tables as named by the student situation pages (PRESC_PLANO,
 * PLANAREA, CONTROLO_FCUR, VWCONT_ITEMS with TBITEMSCONT, TBPROPINAS, cse.t_avaturma).
 */
public class CursosMenuOracleHome extends QueryHome<CursosMenuData> {

	/** The latest school year of which a period has started. */
	static final String LAST_YEAR = "(select max(pl.cd_lectivo) from tbperiodolectivo pl where pl.dt_inicio <= sysdate)";

	/**
	 * Also needs the student's history in the plan. Without codAluno nothing matches, so this
	 * entry stays off.
	 */
	private static final String Q_PRESCRICOES = "select 1 from presc_plano pp, histalun his where pp.cd_curso = his.cd_curso "
			+ "and pp.cd_plano = his.cd_plano and his.cd_curso = ? and his.cd_plano = ? and his.cd_aluno = ?";

	/**
	 * Branch 0 rows count for every branch, so the common trunk's areas appear under each branch.
	 */
	private static final String Q_AREAS = "select 1 from planarea pa where pa.cd_curso = ? and pa.cd_plano = ? and pa.cd_ramo in (0, ?)";

	/**
	 * Matches the exact branch only; branch 0 rows are not picked up here, unlike for areas and
	 * evaluations.
	 */
	private static final String Q_FIM_CURSO = "select 1 from controlo_fcur t where t.cd_curso = ? and t.cd_plano = ? and t.cd_ramo = ?";

	/** Rules of contingency items of one type: 'I' enrolment, 'P' year progression. */
	private static final String Q_ITEMS = "select 1 from vwcont_items i, tbitemscont tb where i.cd_item = tb.cd_item "
			+ "and i.cd_curso = ? and i.cd_plano = ? and i.cd_ramo = ? and tb.cd_tipo = ?";

	/**
	 * There is no filter, so any row turns this entry on for every course.
	 */
	private static final String Q_PROPINAS = "select 1 from tbpropinas";

	/**
	 * Evaluations of any class of a subject in the plan. The year condition is appended after the
	 * exists clause, so this query must keep ending there.
	 */
	private static final String Q_AVALIACOES = "select 1 from cse.t_avaturma avt where exists (select 1 from cse.t_plandisc pd "
			+ "where pd.cd_discip = avt.cd_discip and pd.cd_curso = ? and pd.cd_plano = ? and pd.cd_ramo in (0, ?))";

	private static final CursosMenuOracleHome home = new CursosMenuOracleHome();

	private CursosMenuOracleHome() {
		super(CursosMenuData.class);
	}

	/** Whether the query (a "select 1 from ...") finds a row. */
	private boolean exists(String query, Object... params) throws SQLException {
		// Wrapping the query in exists lets the database stop at the first row, so the count is
		// only ever 0 or 1.
		return count("select count(*) from dual where exists (" + query + ")", params) > 0;
	}

	/**
	 * Declares SQLException but only returns the shared instance.
	 */
	public static CursosMenuOracleHome getHome() throws SQLException {
		return home;
	}

	/** Whether the course plan has prescription rules and the student has history in it. */
	public boolean checkPrescricoes(Integer cdCurso, Integer cdPlano, Long cdAluno) throws SQLException {
		return exists(Q_PRESCRICOES, cdCurso, cdPlano, cdAluno);
	}

	/** Whether the plan has scientific areas, of the branch or of the common trunk (branch 0). */
	public boolean checkAreas(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws SQLException {
		return exists(Q_AREAS, cdCurso, cdPlano, cdRamo);
	}

	public boolean checkRegrasTerminarCurso(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws SQLException {
		return exists(Q_FIM_CURSO, cdCurso, cdPlano, cdRamo);
	}

	public boolean checkRegrasPassagemAno(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws SQLException {
		return exists(Q_ITEMS, cdCurso, cdPlano, cdRamo, "P");
	}

	public boolean checkRegrasInscricao(Integer cdCurso, Integer cdPlano, Integer cdRamo) throws SQLException {
		return exists(Q_ITEMS, cdCurso, cdPlano, cdRamo, "I");
	}

	/** Whether any tuition fee is defined. */
	public boolean checkPropinas() throws SQLException {
		return exists(Q_PROPINAS);
	}

	/** Whether the subjects of the plan and branch have evaluations, only of the latest year when asked. */
	public boolean checkAvaliacoes(Integer cdCurso, Integer cdPlano, Integer cdRamo, Boolean onlyLastYear) throws SQLException {
		// A null onlyLastYear counts as false. LAST_YEAR is concatenated rather than bound,
		// because it is a fixed subquery with no parameters.
		String q = Boolean.TRUE.equals(onlyLastYear) ? Q_AVALIACOES + " and avt.cd_lectivo = " + LAST_YEAR : Q_AVALIACOES;
		return exists(q, cdCurso, cdPlano, cdRamo);
	}

	/**
	 * The course menu for the filters put by MenuFactoryOracle (codCurso, codPlano, codRamo, codAluno,
	 * onlyLastYear; an absent one is not given, so its checks find nothing).
	 */
	public Object processMenu(Hashtable<String, Object> params) throws SQLException {
		// A missing key gives null. A key holding another type throws ClassCastException, so
		// codAluno must be a Long and the others Integers.
		Integer curso = (Integer) params.get("codCurso");
		Integer plano = (Integer) params.get("codPlano");
		Integer ramo = (Integer) params.get("codRamo");
		CursosMenuData menu = new CursosMenuData();
		menu.setPrescricoes(checkPrescricoes(curso, plano, (Long) params.get("codAluno")));
		menu.setAreas(checkAreas(curso, plano, ramo));
		menu.setRegrasTerminarCurso(checkRegrasTerminarCurso(curso, plano, ramo));
		menu.setRegrasPassagemAno(checkRegrasPassagemAno(curso, plano, ramo));
		menu.setRegrasInscricao(checkRegrasInscricao(curso, plano, ramo));
		menu.setPropinas(checkPropinas());
		menu.setAvaliacoes(checkAvaliacoes(curso, plano, ramo, (Boolean) params.get("onlyLastYear")));
		return menu;
	}
}
