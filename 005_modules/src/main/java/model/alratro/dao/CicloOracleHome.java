package model.alratro.dao;

import java.sql.SQLException;
import java.util.List;

import model.dao.QueryHome;

/**
 * Oracle access to the study cycles: those of the degrees (cse.t_tbgraus_curso) and those of the
 * subjects of a course plan and branch (cse.t_plandisc). The description is alratro.p_calc.ciclo,
 * which has a single language, so the language asked for does not change it.
 */
public class CicloOracleHome extends QueryHome<CicloData> {

	/**
	 * Already ends in a where clause and a space, so callers append "and ..." or "order by"
	 * directly.
	 */
	private static final String Q_GRAUS = "select distinct g.ciclo as CdCiclo, alratro.p_calc.ciclo(g.ciclo) as DsCiclo from cse.t_tbgraus_curso g where g.ciclo is not null ";
	/** The cycles of the subjects of the plan and branch, of the curricular year when given. */
	private static final String Q_PLANO = "select distinct pd.ciclo as CdCiclo, alratro.p_calc.ciclo(pd.ciclo) as DsCiclo from cse.t_plandisc pd "
			+ "where pd.ciclo is not null and pd.cd_curso = ? and pd.cd_plano = ? and pd.cd_ramo = ? "
			+ "and (? is null or manu_cse.devolve_a_s_cur_discip(pd.cd_curso, pd.cd_plano, pd.cd_ramo, pd.cd_discip, 0) = ?) ";
	/** Only the cycles of the degrees in the comma separated list. */
	private static final String WHERE_GRAUS = "and pd.ciclo in (select g.ciclo from cse.t_tbgraus_curso g where instr(',' || replace(?, ' ') || ',', ',' || g.cd_grau || ',') > 0) ";

	/**
	 * Created eagerly; the private constructor keeps it the only instance.
	 */
	private static final CicloOracleHome home = new CicloOracleHome();

	private CicloOracleHome() {
		super(CicloData.class);
	}

	public static CicloOracleHome getHome() {
		return home;
	}

	public List<CicloData> findAllCiclos() throws SQLException {
		// order by 1 sorts by the cycle code.
		return list(Q_GRAUS + "order by 1");
	}

	public CicloData findCicloById(String cicloId, String language) throws SQLException {
		return first(Q_GRAUS + "and g.ciclo = ?", cicloId);
	}

	public List<CicloData> findCiclos(Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language)
			throws SQLException {
		// anoCurricular is bound twice: once for the "? is null" test and once for the comparison.
		// With null, every curricular year matches.
		return list(Q_PLANO + "order by 1", codeCurso, codePlano, codeRamo, anoCurricular, anoCurricular);
	}

	public List<CicloData> findCiclos(String graus, Integer codeCurso, Integer codePlano, Integer codeRamo, Integer anoCurricular, String language)
			throws SQLException {
		// A null or blank graus means no degree filter.
		if (graus == null || graus.trim().length() == 0)
			return findCiclos(codeCurso, codePlano, codeRamo, anoCurricular, language);
		// graus is bound last because WHERE_GRAUS follows Q_PLANO. Example: "1, 2" loses its
		// spaces and becomes ",1,2,"; a degree 2 matches because ",2," is found in it.
		return list(Q_PLANO + WHERE_GRAUS + "order by 1", codeCurso, codePlano, codeRamo, anoCurricular, anoCurricular, graus);
	}
}
