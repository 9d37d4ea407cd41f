package model.sia.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the enrolments of the students (sia_optico.t_matriculas_sia_opt) and their
 * attempts (sia_optico.t_tentativas_sia_opt; a definitive one has state D), to the years without
 * history between enrolments (cse.t_histalun) and to the student's debt (manu_cxa).
 */
public class MatriculaOracleHome extends QueryHome<MatriculaData> {

	/**
	 * Binds the language first, then the student, course and year. The period is bound twice so
	 * that a null period matches every period. Rows come newest enrolment number first, so the
	 * first row is the latest enrolment.
	 */
	private static final String Q_MATRICULA = "select m.cd_lectivo as CdLectivo, m.nr_matricula as CdMatricula, m.cd_curso as CdCurso, m.cd_aluno as CdAluno, "
			+ "m.cd_estado as CdEstado, manu_sia_optico.devolve_estado_matricula(m.cd_estado) as DescEstado, m.reinscricao as Reinscricao, "
			+ "(select to_char(max(t.dt_matricula), 'dd-mm-yyyy hh24:mi:ss') from sia_optico.t_tentativas_sia_opt t where t.cd_lectivo = m.cd_lectivo "
			+ "and t.nr_matricula = m.nr_matricula and t.cd_estado = 'D') as DataFimInscricao, "
			+ "(select max(t.nr_tentativa) from sia_optico.t_tentativas_sia_opt t where t.cd_lectivo = m.cd_lectivo and t.nr_matricula = m.nr_matricula) as NrTentativa, "
			+ "cse.p_manu_cse.devolve_nm_aluno(m.cd_curso, m.cd_aluno) as NmAluno, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_CURSOS', 'NM_CURSO', ?, m.cd_curso, null, null, null, null), manu_cse.devolve_nm_curso(m.cd_curso)) as DescCurso, "
			+ "(select a.id_individuo from cse.t_alunos a where a.cd_curso = m.cd_curso and a.cd_aluno = m.cd_aluno) as IdIndividuo "
			+ "from sia_optico.t_matriculas_sia_opt m where m.cd_aluno = ? and m.cd_curso = ? and m.cd_lectivo = ? and (? is null or m.periodo = ?) "
			+ "order by m.nr_matricula desc";
	/**
	 * Only attempts in state D are counted, across the enrolment's whole year.
	 */
	private static final String Q_COUNT_DEFINITIVAS = "select count(*) from sia_optico.t_tentativas_sia_opt where nr_matricula = ? and cd_lectivo = ? and cd_estado = 'D'";
	/** The school years between the student's last year before the one given and that one. */
	private static final String Q_ANOS_INTERRUPCAO = "select nvl(max(to_number(substr(?, 1, 4)) - to_number(substr(h.cd_lectivo, 1, 4)) - 1), 0) "
			+ "from cse.t_histalun h where h.cd_curso = ? and h.cd_aluno = ? and h.cd_lectivo = (select max(h2.cd_lectivo) from cse.t_histalun h2 "
			+ "where h2.cd_curso = h.cd_curso and h2.cd_aluno = h.cd_aluno and h2.cd_lectivo < ?)";
	/**
	 * There is debt only when the account balance is above zero, and a null balance counts as
	 * none. The course is bound before the student.
	 */
	private static final String Q_DIVIDA = "select case when nvl(manu_cxa.calc_divida_conta(manu_cxa.cc_aluno(?, ?)), 0) > 0 then 'S' else 'N' end from dual";

	/** A new enrolment, in progress (E), numbered after the year's last one. */
	private static final String INS_MATRICULA = "insert into sia_optico.t_matriculas_sia_opt (cd_lectivo, nr_matricula, cd_curso, cd_aluno, periodo, cd_estado, "
			+ "reinscricao) select ?, nvl(max(nr_matricula), 0) + 1, ?, ?, ?, 'E', ? from sia_optico.t_matriculas_sia_opt where cd_lectivo = ?";

	/**
	 * There is a single shared instance; the private constructor keeps others from being made.
	 */
	private static final MatriculaOracleHome home = new MatriculaOracleHome();

	private MatriculaOracleHome() {
		super(MatriculaData.class);
	}

	public static MatriculaOracleHome getHome() {
		return home;
	}

	/** The student's latest enrolment in the year, of the period when given; null when there is none. */
	public MatriculaData findMatricula(Long cdAluno, Integer cdCurso, String cdLectivo, String periodo, String language) throws SQLException {
		// The period is passed twice to fill both placeholders of "(? is null or m.periodo = ?)".
		return first(Q_MATRICULA, language, cdAluno, cdCurso, cdLectivo, periodo, periodo);
	}

	/** The definitive attempts of the enrolment. */
	public Integer countTentativasDefinitivas(String nrMatricula, String cdLectivo) throws SQLException {
		// The count is narrowed to int.
		return (int) count(Q_COUNT_DEFINITIVAS, nrMatricula, cdLectivo);
	}

	/**
	 * The year is bound twice: once for the subtraction and once as the upper bound of the earlier
	 * year. Only the first four characters of each year are compared as numbers. With 202324 given
	 * and 202021 as the last earlier history year, 2023 - 2020 - 1 = 2. It is 0 with no earlier
	 * history or for consecutive years.
	 */
	public Integer countAnosInterrupcao(String cdLectivo, Integer cdCurso, Long cdAluno) throws SQLException {
		return (int) count(Q_ANOS_INTERRUPCAO, cdLectivo, cdCurso, cdAluno, cdLectivo);
	}

	/** S when the student's account has debt, else N. */
	public String findDivida(Long cdAluno, Integer cdCurso) throws SQLException {
		// The order of the binds follows cc_aluno(course, student).
		return value(Q_DIVIDA, cdCurso, cdAluno);
	}

	public void insertMatricula(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, boolean reinscricao) throws SQLException {
		// The new number is the highest of the year plus one, or 1 for the year's first enrolment.
		// It is computed inside the insert over the year's enrolments of every course and student.
		// reinscricao is stored as S or N.
		execute(INS_MATRICULA, cdLectivo, cdCurso, cdAluno, periodo, reinscricao ? "S" : "N", cdLectivo);
	}
}
