package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the study plans of the courses (cse.t_planos). The name comes in the language
 * asked for when it is translated, and in the original otherwise.
 */
public class PlanoOracleHome extends QueryHome<PlanoData> {

	/**
	 * The first placeholder is the language inside the translation call, so every query binds the
	 * language before the course. cd_plano is selected twice to fill both fields.
	 */
	private static final String Q_SELECT = "select p.cd_plano as CdPlano, p.cd_plano as CdPlanoInt, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_PLANOS', 'NM_PLANO', ?, p.cd_curso, p.cd_plano, null, null, null), p.nm_plano) as NmPlano "
			+ "from cse.t_planos p where p.cd_curso = ? ";

	/** The plan of the student's most recent year in the course. */
	private static final String WHERE_ALUNO = "and p.cd_plano = (select h.cd_plano from cse.t_histalun h where h.cd_curso = p.cd_curso "
			+ "and h.cd_aluno = ? and h.cd_lectivo = (select max(h2.cd_lectivo) from cse.t_histalun h2 where h2.cd_curso = h.cd_curso and h2.cd_aluno = h.cd_aluno))";

	private static final PlanoOracleHome home = new PlanoOracleHome();

	private PlanoOracleHome() {
		super(PlanoData.class);
	}

	public static PlanoOracleHome getHome() {
		return home;
	}

	public PlanoData findPlano(Integer cdCurso, Integer cdPlano, String language) throws SQLException {
		return first(Q_SELECT + "and p.cd_plano = ?", language, cdCurso, cdPlano);
	}

	/** The plans of the course, only those with the active flag given when there is one. */
	public ArrayList<PlanoData> findByCurso(Integer cdCurso, String cdActivo, String language) throws SQLException {
		// Only null skips the filter. In Oracle an empty string is null, so "" matches no plan.
		if (cdActivo == null)
			return list(Q_SELECT + "order by p.cd_plano", language, cdCurso);
		return list(Q_SELECT + "and p.cd_activo = ? order by p.cd_plano", language, cdCurso, cdActivo);
	}

	public PlanoData findAlunoPlano(Integer cdCurso, Long cdAluno) throws SQLException {
		// Binds null as the language. A student with no history in the course makes the subquery
		// null, so no plan is returned.
		return first(Q_SELECT + WHERE_ALUNO, null, cdCurso, cdAluno);
	}

	/** The most recent active plan of the course. */
	public PlanoData findDefault(Integer cdCurso) throws SQLException {
		// "Most recent" means the highest plan code among the active ones.
		return first(Q_SELECT + "and p.cd_activo = 'S' order by p.cd_plano desc", null, cdCurso);
	}
}
