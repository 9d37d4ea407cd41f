package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the enrolments of the students in the subjects (cse.t_inscri) and to the
 * classes of the subjects (cse.t_turmas_turdis).
 */
public class InscricaoOracleHome extends QueryHome<InscricaoData> {

	/**
	 * Rows come ordered by duration, then by subject.
	 */
	private static final String Q_BY_ALUNO = "select i.cd_lectivo as CdLectivo, i.cd_duracao as CdDuracao, i.cd_curso as CdCurso, i.cd_aluno as CdAluno, "
			+ "i.cd_discip as CdDiscip, manu_cse.devolve_ds_discip(i.cd_discip) as DsDiscip, i.cd_status as CdStatus, i.cd_tip_ins as CdTipIns "
			+ "from cse.t_inscri i where i.cd_curso = ? and i.cd_aluno = ? and i.cd_lectivo = ? order by i.cd_duracao, i.cd_discip";

	/** The classes of the subject in the course, in the years of the current periods when asked. */
	private static final String Q_TURMAS = "select distinct t.turma from cse.t_turmas_turdis t where t.cd_discip = ? and t.cd_curso = ? ";
	/**
	 * Has no table alias so it fits both Q_TURMAS and the inner select of Q_TURMAS_ALUNO. It
	 * starts with "and", so it can only follow a where clause. Several current periods can match
	 * several years.
	 */
	private static final String WHERE_ANO_CORRENTE = "and cd_lectivo in (select cd_lectivo from cse.t_tbperiodolectivo where sysdate between dt_inicio and dt_fim) ";

	/** The classes of the student's enrolment in the subject, of any type. */
	private static final String Q_TURMAS_ALUNO = "select distinct turma from (select cd_lectivo, cd_curso, cd_aluno, cd_discip, "
			+ "cd_turma_t, cd_turma_p, cd_turma_l, cd_turma_tp, cd_turma_e, cd_turma_o, cd_turma_c, cd_turma_s from cse.t_inscri "
			+ "where cd_discip = ? and cd_curso = ? and cd_aluno = ? ";
	/**
	 * Unpivot turns the eight class columns into one row each and, by default, drops the null
	 * ones. Distinct then removes a class repeated across types.
	 */
	private static final String Q_TURMAS_ALUNO_END = ") unpivot (turma for tipo in (cd_turma_t, cd_turma_p, cd_turma_l, cd_turma_tp, cd_turma_e, "
			+ "cd_turma_o, cd_turma_c, cd_turma_s)) order by turma";

	private static final InscricaoOracleHome home = new InscricaoOracleHome();

	private InscricaoOracleHome() {
		super(InscricaoData.class);
	}

	public static InscricaoOracleHome getHome() {
		return home;
	}

	public ArrayList<InscricaoData> findByAluno(Integer cdCurso, Long cdAluno, String cdLectivo) throws SQLException {
		return list(Q_BY_ALUNO, cdCurso, cdAluno, cdLectivo);
	}

	public ArrayList<String> findTurmas(Long cdDiscip, Integer cdCurso, boolean apenasAnoCorrente) throws SQLException {
		// The optional filter must come before "order by"; only subject and course are bound.
		return values(Q_TURMAS + (apenasAnoCorrente ? WHERE_ANO_CORRENTE : "") + "order by t.turma", cdDiscip, cdCurso);
	}

	/** The student's classes in the subject, in the year given, else in the current periods' years when asked, else in any. */
	public ArrayList<String> findTurmasAluno(Long cdDiscip, Integer cdCurso, Long cdAluno, String cdLectivo, boolean apenasAnoCorrente)
			throws SQLException {
		// An empty year counts as absent. A given year takes precedence, and apenasAnoCorrente is
		// then ignored.
		if (cdLectivo != null && cdLectivo.length() > 0)
			return values(Q_TURMAS_ALUNO + "and cd_lectivo = ? " + Q_TURMAS_ALUNO_END, cdDiscip, cdCurso, cdAluno, cdLectivo);
		return values(Q_TURMAS_ALUNO + (apenasAnoCorrente ? WHERE_ANO_CORRENTE : "") + Q_TURMAS_ALUNO_END, cdDiscip, cdCurso,
				cdAluno);
	}
}
