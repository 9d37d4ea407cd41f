package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the yearly history of the students in the courses (cse.t_histalun).
 */
public class HistAlunoOracleHome extends QueryHome<HistAlunoData> {

	/**
	 * The join with cse.t_alunos only adds the protected flag, yet a history row without a
	 * matching student row is left out. The text ends with a space so callers can append "and ..."
	 * or "order by".
	 */
	private static final String Q_SELECT = "select h.cd_lectivo as CdLectivo, calc.lect_formatado(h.cd_lectivo) as CdLectivoFmt, "
			+ "h.cd_curso as CdCurso, h.cd_aluno as CdAluno, h.cd_plano as CdPlano, h.cd_ramo as CdRamo, h.ciclo as CdCiclo, "
			+ "h.cd_pespecial as CdPespecial, h.cd_a_s_cur as CdASCur, a.protegido as CdProtegido "
			+ "from cse.t_histalun h, cse.t_alunos a where a.cd_curso = h.cd_curso and a.cd_aluno = h.cd_aluno "
			+ "and h.cd_curso = ? and h.cd_aluno = ? ";

	private static final String Q_EXISTS = "select count(*) from cse.t_histalun where cd_lectivo = ? and cd_curso = ? and cd_aluno = ?";

	/**
	 * Only the first six characters of the year code reach the function; the two 'S' arguments are
	 * fixed.
	 */
	private static final String Q_TIPO_INSCRICAO = "select manu_cse.tipo_insc_aluno(substr(?, 1, 6), ?, ?, ?, 'S', 'S') from dual";

	private static final HistAlunoOracleHome home = new HistAlunoOracleHome();

	private HistAlunoOracleHome() {
		super(HistAlunoData.class);
	}

	public static HistAlunoOracleHome getHome() {
		return home;
	}

	public HistAlunoData findHistAluno(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		// The year is appended after the course and student placeholders, so it is bound third
		// though it is the first parameter.
		return first(Q_SELECT + "and h.cd_lectivo = ?", cdCurso, cdAluno, cdLectivo);
	}

	/** Every year of the student in the course, the oldest first. */
	public ArrayList<HistAlunoData> findByCursoAluno(Integer cdCurso, Long cdAluno) throws SQLException {
		return list(Q_SELECT + "order by h.cd_lectivo", cdCurso, cdAluno);
	}

	public boolean exists(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return count(Q_EXISTS, cdLectivo, cdCurso, cdAluno) > 0;
	}

	/** The enrolment type of the student in the year, for the cycle when given. */
	public String findTipoInscricao(String cdLectivo, Long cdCurso, Long cdAluno, String ciclo) throws SQLException {
		return value(Q_TIPO_INSCRICAO, cdLectivo, cdCurso, cdAluno, ciclo);
	}
}
