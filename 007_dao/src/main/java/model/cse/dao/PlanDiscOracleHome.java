/*
 * Looks up one subject of a course plan and branch. It joins the plan row to the subject table to
 * get the public page, and database functions turn the codes into course name, duration and type
 * descriptions. A single shared instance serves all callers through getHome.
 */
package model.cse.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the subjects of the course plans and branches (cse.t_plandisc).
 */
public class PlanDiscOracleHome extends QueryHome<PlanDiscData> {

	/**
	 * The four placeholders take course, plan, branch and subject in that order.
	 */
	private static final String Q_FIND = "select pd.cd_curso as CdCurso, manu_cse.devolve_nm_curso(pd.cd_curso) as DsCurso, pd.cd_discip as CdDiscip, "
			+ "calc.devolve_ds_periodo(pd.cd_dur_inscricao) as DsDuracao, manu_cse.devolve_ds_tipdis(pd.cd_tipdis) as DsTipDis, "
			+ "pd.cd_grupo as CdGrupo, pd.cd_estrutura_discip as EstruturaDisciplina, d.pag_discip_pub as HomePage "
			+ "from cse.t_plandisc pd, cse.t_tbdiscip d where d.cd_discip = pd.cd_discip "
			+ "and pd.cd_curso = ? and pd.cd_plano = ? and pd.cd_ramo = ? and pd.cd_discip = ?";

	private static final PlanDiscOracleHome home = new PlanDiscOracleHome();

	private PlanDiscOracleHome() {
		super(PlanDiscData.class);
	}

	public static PlanDiscOracleHome getHome() {
		return home;
	}

	public PlanDiscData findPlanDisc(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException {
		// The arguments are bound in the placeholder order of Q_FIND.
		return first(Q_FIND, cdCurso, cdPlano, cdRamo, cdDiscip);
	}
}
