/*
 * Lists the enrolment rules of one subject in a course plan and branch, joining each rule to its
 * description table for the text. One shared instance is handed out through getHome.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the enrolment rules of the subjects in the course plans and branches
 * (cse.t_regras_insc with the rule descriptions of cse.t_tbregras_insc).
 */
public class RegrasInscricaoDisciplinaOracleHome extends QueryHome<RegrasInscricaoDisciplinaData> {

	/**
	 * The language placeholder comes first because it sits in the select list; course, plan,
	 * branch and subject follow in where-clause order.
	 */
	private static final String Q_FIND = "select manu_cse.devolve_ds_grupo(r.cd_grupo) as DsConjunto, t.ds_regra as DsRegra, r.cd_opcao as ValorRef, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_TBREGRAS_INSC', 'DS_REGRA', ?, t.cd_regra, null, null, null, null), t.ds_regra) as DsRegraTraduzida "
			+ "from cse.t_regras_insc r, cse.t_tbregras_insc t where t.cd_regra = r.cd_regra "
			+ "and r.cd_curso = ? and r.cd_plano = ? and r.cd_ramo = ? and r.cd_discip = ?";

	private static final RegrasInscricaoDisciplinaOracleHome home = new RegrasInscricaoDisciplinaOracleHome();

	private RegrasInscricaoDisciplinaOracleHome() {
		super(RegrasInscricaoDisciplinaData.class);
	}

	public static RegrasInscricaoDisciplinaOracleHome getHome() {
		return home;
	}

	public ArrayList<RegrasInscricaoDisciplinaData> findAll(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, String language)
			throws SQLException {
		// The query has no order by, so rows come back in whatever order the database returns
		// them.
		return list(Q_FIND, language, cdCurso, cdPlano, cdRamo, cdDiscip);
	}
}
