package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the branches of the study plans (cse.t_ramos). The name comes in the language
 * asked for when it is translated, and in the original otherwise.
 */
public class RamoOracleHome extends QueryHome<RamoData> {

	/**
	 * The language is the first placeholder, then course and plan; every call binds them in that
	 * order.
	 */
	private static final String Q_SELECT = "select r.cd_ramo as CdRamo, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_RAMOS', 'NM_RAMO', ?, r.cd_curso, r.cd_plano, r.cd_ramo, null, null), r.nm_ramo) as NmRamo "
			+ "from cse.t_ramos r where r.cd_curso = ? and r.cd_plano = ? ";

	/** The branch of the student's most recent year in the course and plan. */
	private static final String WHERE_ALUNO = "and r.cd_ramo = (select h.cd_ramo from cse.t_histalun h where h.cd_curso = r.cd_curso "
			+ "and h.cd_plano = r.cd_plano and h.cd_aluno = ? and h.cd_lectivo = (select max(h2.cd_lectivo) from cse.t_histalun h2 "
			+ "where h2.cd_curso = h.cd_curso and h2.cd_aluno = h.cd_aluno and h2.cd_plano = h.cd_plano))";

	/**
	 * Counts every branch of the plan, active or not.
	 */
	private static final String Q_COUNT = "select count(*) from cse.t_ramos where cd_curso = ? and cd_plano = ?";

	private static final RamoOracleHome home = new RamoOracleHome();

	private RamoOracleHome() {
		super(RamoData.class);
	}

	public static RamoOracleHome getHome() {
		return home;
	}

	public RamoData findRamo(Integer cdCurso, Integer cdPlano, Integer cdRamo, String language) throws SQLException {
		return first(Q_SELECT + "and r.cd_ramo = ?", language, cdCurso, cdPlano, cdRamo);
	}

	public ArrayList<RamoData> findRamos(Integer cdCurso, Integer cdPlano, String language) throws SQLException {
		return list(Q_SELECT + "order by r.cd_ramo", language, cdCurso, cdPlano);
	}

	public RamoData findAlunoRamo(Integer cdCurso, Integer cdPlano, Long cdAluno) throws SQLException {
		// Binds null as the language, then course, plan, student. No history in this plan means no
		// row.
		return first(Q_SELECT + WHERE_ALUNO, null, cdCurso, cdPlano, cdAluno);
	}

	/** The first active branch of the plan (the common branch 0 when there is one). */
	public RamoData findDefault(Integer cdCurso, Integer cdPlano) throws SQLException {
		// The lowest active code comes first.
		return first(Q_SELECT + "and r.cd_activo = 'S' order by r.cd_ramo", null, cdCurso, cdPlano);
	}

	public long countRamos(Integer cdCurso, Integer cdPlano) throws SQLException {
		return count(Q_COUNT, cdCurso, cdPlano);
	}
}
