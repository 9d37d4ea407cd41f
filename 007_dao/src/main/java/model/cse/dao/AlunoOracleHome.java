package model.cse.dao;

import java.io.InputStream;
import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the students of the courses (cse.t_alunos), with the person's data
 * (alratro.t_individuo), the previous studies of the current entry (cse.t_hist_ingresso), the
 * situation of the latest period (cse.t_sitaluno) and whether the latest year of the history is
 * not active in CSE (suspended); and to the photographs of their persons (alratro.t_fotografias).
 */
public class AlunoOracleHome extends QueryHome<AlunoData> {

	/**
	 * The course and student codes are bound twice: first for the latest-situation subquery and
	 * then for the outer where. The latest situation is chosen by year, then duration, then the
	 * highest code. Joining on 1 = 1 attaches that single row, so a student with no situation is
	 * still returned.
	 */
	private static final String Q_FIND = "select a.cd_curso as CdCurso, a.cd_aluno as CdAluno, a.id_individuo as IdIndividuo, "
			+ "i.nome as Nome, manu_cse.devolve_nm_aluno(a.cd_curso, a.cd_aluno) as NmAlunoInt, i.cd_tipo_id as CdTipoId, "
			+ "i.cd_pais_morada as CdPaisMorada, ing.cd_inst_hab_ant as CdInstHabilAnt, ing.cd_cur_hab_ant as CdCurHabilAnt, "
			+ "s.cd_sit_alu as CdSituacao, manu_cse.devolve_ds_sitalu(s.cd_sit_alu) as CdSituacaoForm, a.protegido as CdProtegido, "
			+ "(select decode(h.cd_act_cse, 'N', 'S', 'N') from cse.t_histalun h where h.cd_curso = a.cd_curso and h.cd_aluno = a.cd_aluno "
			+ "and h.cd_lectivo = (select max(h2.cd_lectivo) from cse.t_histalun h2 where h2.cd_curso = a.cd_curso and h2.cd_aluno = a.cd_aluno)) as CdSuspenso "
			+ "from cse.t_alunos a join alratro.t_individuo i on i.id_individuo = a.id_individuo "
			+ "left join cse.t_hist_ingresso ing on ing.id_aluno = a.id_aluno and ing.actual = 'S' "
			+ "left join (select cd_sit_alu from cse.t_sitaluno where cd_curso = ? and cd_aluno = ? "
			+ "order by cd_lectivo desc, cd_duracao desc, cd_sit_alu desc fetch first 1 rows only) s on 1 = 1 "
			+ "where a.cd_curso = ? and a.cd_aluno = ?";

	/** The photograph of the student's person, in the state asked for (pending or not). */
	private static final String Q_FOTOGRAFIA = "select f.fotografia from alratro.t_fotografias f, cse.t_alunos a where f.id = a.id_individuo "
			+ "and a.cd_curso = ? and a.cd_aluno = ? and decode(f.estado, 'P', 'S', 'N') = ?";

	/**
	 * Created eagerly; the private constructor keeps this the only instance.
	 */
	private static final AlunoOracleHome home = new AlunoOracleHome();

	private AlunoOracleHome() {
		super(AlunoData.class);
	}

	public static AlunoOracleHome getHome() {
		return home;
	}

	/** The student, or null when the course has no student with the code. */
	public AlunoData findAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		// Arguments follow the order of the ? marks in Q_FIND.
		return first(Q_FIND, cdCurso, cdAluno, cdCurso, cdAluno);
	}

	public InputStream findFotografia(Integer cdCurso, Long cdAluno, boolean pendente) throws SQLException {
		// true matches photographs in state 'P'; false matches every other state, null included,
		// since decode maps it to 'N'.
		return stream(Q_FOTOGRAFIA, cdCurso, cdAluno, pendente ? "S" : "N");
	}
}
