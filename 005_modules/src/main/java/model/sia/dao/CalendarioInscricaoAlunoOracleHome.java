/*
 * Looks up enrolment calendars by student number: one query finds the cal_insc_aluno rows whose
 * number range covers the student. It formats their dates as text and computes, against the
 * database clock, flags saying which periods are open now. The shared instance runs the query
 * through QueryHome into SIACalendarioInscricaoAlunoData objects.
 */
package model.sia.dao;

import java.sql.SQLException;

import model.dao.QueryHome;

/**
 * Oracle access to the enrolment calendars of ranges of student numbers (cal_insc_aluno).
 */
public class CalendarioInscricaoAlunoOracleHome extends QueryHome<SIACalendarioInscricaoAlunoData> {

	/**
	 * Oracle to_char mask for day-month-year with a 24-hour clock, already quoted for embedding in
	 * the SQL.
	 */
	private static final String F = "'dd-mm-yyyy hh24:mi:ss'";

	/**
	 * Each flag is S or N from sysdate at query time. If either bound date is null, between yields
	 * unknown and the flag is N. The descending sort uses dt_ini_prep where dt_inicio is null, and
	 * Oracle puts nulls first in a descending order.
	 */
	private static final String Q_ALUNO = "select to_char(dt_inicio, " + F + ") as DtInicio, to_char(dt_fim, " + F + ") as DtFim, "
			+ "to_char(dt_ini_prep, " + F + ") as DtInicioPreparacao, to_char(dt_fim_prep, " + F + ") as DtFimPreparacao, "
			+ "case when sysdate between dt_ini_prep and dt_fim_prep then 'S' else 'N' end as PeriodoPreparacao, "
			+ "to_char(dt_inicio_reinsc, " + F + ") as DtInicioReinsc, to_char(dt_fim_reinsc, " + F + ") as DtFimReinsc, "
			+ "case when sysdate between dt_inicio_reinsc and dt_fim_reinsc then 'S' else 'N' end as PeriodoReinscricao, "
			+ "case when sysdate < dt_inicio_reinsc then 'S' else 'N' end as PeriodoAntesReinscricao, "
			+ "to_char(dt_inicio_turmas, " + F + ") as DtInicioTurmas, to_char(dt_fim_turmas, " + F + ") as DtFimTurmas, "
			+ "case when sysdate between dt_inicio_turmas and dt_fim_turmas then 'S' else 'N' end as PeriodoIncricaoTurmas, "
			+ "case when sysdate > dt_fim and sysdate < dt_inicio_turmas then 'S' else 'N' end as PeriodoEntreIscrEscTurmas "
			+ "from cal_insc_aluno where ? between cd_aluno_ini and cd_aluno_fim order by nvl(dt_inicio, dt_ini_prep) desc";

	private static final CalendarioInscricaoAlunoOracleHome home = new CalendarioInscricaoAlunoOracleHome();

	private CalendarioInscricaoAlunoOracleHome() {
		// Hands QueryHome the class whose instances the query rows become.
		super(SIACalendarioInscricaoAlunoData.class);
	}

	public static CalendarioInscricaoAlunoOracleHome getHome() {
		return home;
	}

	/** The latest calendar of a range holding the student's number; null when there is none. */
	public SIACalendarioInscricaoAlunoData findByAluno(Long cdAluno) throws SQLException {
		return first(Q_ALUNO, cdAluno);
	}
}
