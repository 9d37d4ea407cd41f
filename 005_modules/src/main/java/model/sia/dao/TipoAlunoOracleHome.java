/*
 * Lists the student types recorded for one enrolment, found by school year and enrolment number.
 * It works through one shared instance got from getHome, and its rows come back as TipoAlunoData.
 */
package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the student types chosen in the enrolments (sia_optico.t_pre_tipaluno), with
 * their descriptions (cse.t_tbtipalu).
 */
public class TipoAlunoOracleHome extends QueryHome<TipoAlunoData> {

	/**
	 * The inner join on year and enrolment number supplies the student code, so types of an
	 * enrolment missing from t_matriculas_sia_opt are not returned. Rows are sorted by period,
	 * then type.
	 */
	private static final String Q_MATRICULA = "select m.cd_aluno as CdAluno, t.cd_tip_alu as CdTipoAluno, t.cd_duracao as CdDuracao, "
			+ "tb.ds_tip_alu as DescTipoAluno from sia_optico.t_pre_tipaluno t join sia_optico.t_matriculas_sia_opt m on m.cd_lectivo = t.cd_lectivo "
			+ "and m.nr_matricula = t.nr_matricula left join cse.t_tbtipalu tb on tb.cd_tip_alu = t.cd_tip_alu "
			+ "where t.cd_lectivo = ? and t.nr_matricula = ? order by t.cd_duracao, t.cd_tip_alu";

	/**
	 * Eager singleton; the private constructor prevents other instances.
	 */
	private static final TipoAlunoOracleHome home = new TipoAlunoOracleHome();

	private TipoAlunoOracleHome() {
		super(TipoAlunoData.class);
	}

	public static TipoAlunoOracleHome getHome() {
		return home;
	}

	/**
	 * Binds cdLectivo, then nrMatricula, to the query's two placeholders in that order.
	 */
	public ArrayList<TipoAlunoData> findByMatricula(String cdLectivo, Long nrMatricula) throws SQLException {
		return list(Q_MATRICULA, cdLectivo, nrMatricula);
	}
}
