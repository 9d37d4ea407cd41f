package model.alratro.dao;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Oracle access to the institutions of the school (alratro.t_tbinstituic) and to those with
 * timetables: configured ones (csh.t_configuracao_horario), or with lessons of a timetable type,
 * the reference one (R, csh.t_detalhe_horario_ref) or the working one (any other, csh.t_detalhe_aula).
 */
public class InstituicaoOracleHome extends InstituicaoHome {

	private static final String COLUMNS = "select i.cd_instituic as CdInstituic, i.ds_instituic as DsInstituic, i.ds_inst_abr as DsInstAbr ";
	private static final String FROM = "from alratro.t_tbinstituic i ";
	private static final String WITH_HORARIO = "where i.cd_instituic in (select ch.cd_instituicao from csh.t_configuracao_horario ch) ";
	private static final String ORDER = "order by i.ds_instituic";

	/** The lessons of the timetable type: institution, year, subject, class and teacher. */
	private static final String AULAS = "select ch.cd_instituicao, da.cd_lectivo, da.cd_discip, da.cd_turma, da.cd_docente "
			+ "from %s da, csh.t_configuracao_horario ch where ch.campo_referencia = da.campo_referencia";
	/**
	 * The %s is the lesson table, filled in by aulas(). The parenthesis opened here is closed
	 * there. "1 = 1" lets every filter start with "and".
	 */
	private static final String WHERE_AULAS = "where i.cd_instituic in (select h.cd_instituicao from (" + AULAS + ") h where 1 = 1 ";

	/**
	 * Binds the course and then the student. A lesson counts when its class is any of the
	 * enrolment's classes, of whatever type.
	 */
	private static final String WHERE_ALUNO = "and exists (select 1 from cse.t_inscri ins where ins.cd_curso = ? and ins.cd_aluno = ? "
			+ "and ins.cd_lectivo = h.cd_lectivo and ins.cd_discip = h.cd_discip and h.cd_turma in (ins.cd_turma_t, ins.cd_turma_p, "
			+ "ins.cd_turma_l, ins.cd_turma_tp, ins.cd_turma_e, ins.cd_turma_o, ins.cd_turma_c, ins.cd_turma_s)) ";
	/**
	 * Binds the course and then the single class. The lesson's class must be one of that single
	 * class's classes in the same year and subject.
	 */
	private static final String WHERE_TURMA_UNICA = "and exists (select 1 from cse.t_turmas_turdis t where t.cd_curso = ? and t.turma_unica = ? "
			+ "and t.cd_lectivo = h.cd_lectivo and t.cd_discip = h.cd_discip and t.turma = h.cd_turma) ";

	/** The institutions of the subjects of the single class in the year and period, of the regime when given. */
	private static final String Q_BY_TURMA = COLUMNS + FROM + "where i.cd_instituic in (select d.cd_instituic from cse.t_tbdiscip d, cse.t_turmas_turdis t, cse.t_turma tu "
			+ "where d.cd_discip = t.cd_discip and tu.cd_lectivo = t.cd_lectivo and tu.cd_discip = t.cd_discip and tu.cd_turma = t.turma "
			+ "and tu.cd_duracao = t.periodo and t.cd_lectivo = ? and t.periodo = ? and t.turma_unica = ? and (? is null or tu.cd_regime = ?)) " + ORDER;

	private static final InstituicaoOracleHome home = new InstituicaoOracleHome();

	public static InstituicaoOracleHome getHome() {
		return home;
	}

	/**
	 * "R" selects the reference lessons. Any other value, null included, selects the working
	 * lessons. The filter is appended after String.format, so a '%' in it is never read as a
	 * format sign.
	 */
	private static String aulas(String tipoHorario, String where) {
		return COLUMNS + FROM + String.format(WHERE_AULAS, "R".equals(tipoHorario) ? "csh.t_detalhe_horario_ref" : "csh.t_detalhe_aula") + where
				+ ") " + ORDER;
	}

	@Override
	public int countInstituicaoWithHorarios() throws SQLException {
		// count gives a long, which is narrowed to int here.
		return (int) count("select count(*) " + FROM + WITH_HORARIO);
	}

	@Override
	public ArrayList<InstituicaoData> findAll() throws SQLException {
		return list(COLUMNS + FROM + ORDER);
	}

	@Override
	public ArrayList<InstituicaoData> findAllByHorarios() throws SQLException {
		return list(COLUMNS + FROM + WITH_HORARIO + ORDER);
	}

	@Override
	public ArrayList<InstituicaoData> findInstituicoesComHorario() throws SQLException {
		// Same rows and order as findAllByHorarios.
		return findAllByHorarios();
	}

	/** The institution with timetables of the lowest code. */
	@Override
	public InstituicaoData findDefaultInstituicaoByHorarios() throws SQLException {
		// Ordering by code instead of name makes the first row the lowest code.
		return first(COLUMNS + FROM + WITH_HORARIO + "order by i.cd_instituic");
	}

	@Override
	public InstituicaoData findInstituicaoById(Integer codInstituic) throws SQLException {
		return first(COLUMNS + FROM + "where i.cd_instituic = ?", codInstituic);
	}

	/** The institutions with lessons of the student's enrolments in the year. */
	public ArrayList<InstituicaoData> findByHorarioAluno(Integer codCurso, Long codAluno, String tipoHorario, String codeLectivo)
			throws SQLException {
		// Parameters follow the placeholders as written: the year in the filter first, then the
		// course and student of WHERE_ALUNO.
		return list(aulas(tipoHorario, "and h.cd_lectivo = ? " + WHERE_ALUNO), codeLectivo, codCurso, codAluno);
	}

	public ArrayList<InstituicaoData> findByHorarioDisciplina(Long codDiscip, String tipoHorario) throws SQLException {
		return list(aulas(tipoHorario, "and h.cd_discip = ? "), codDiscip);
	}

	public ArrayList<InstituicaoData> findByHorarioDocente(Integer codDocente, String tipoHorario, String codeLectivo) throws SQLException {
		return list(aulas(tipoHorario, "and h.cd_docente = ? and h.cd_lectivo = ? "), codDocente, codeLectivo);
	}

	public ArrayList<InstituicaoData> findByHorarioTurmaUnica(Integer codCurso, String turmaUnica, String tipoHorario) throws SQLException {
		return list(aulas(tipoHorario, WHERE_TURMA_UNICA), codCurso, turmaUnica);
	}

	/** tipoTurma is not a filter: a single class joins classes of every type. */
	public ArrayList<InstituicaoData> findByTurma(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime)
			throws SQLException {
		// cdRegime appears twice because Q_BY_TURMA tests it for null and then compares it.
		return list(Q_BY_TURMA, cdLectivo, cdDuracao, turmaUnica, cdRegime, cdRegime);
	}
}
