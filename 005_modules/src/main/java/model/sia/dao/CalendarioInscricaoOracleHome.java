package model.sia.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.QueryHome;

/**
 * Oracle access to the enrolment calendars of the courses (cal_insc_curso): the ones of the
 * student's course, institution and degrees, and among them the available ones (for the student's
 * scope, M or I, or both) whose period of each kind is running now. A calendar with no scope is
 * for both.
 */
public class CalendarioInscricaoOracleHome extends QueryHome<SIACalendarioInscricaoCursoData> {

	private static final String F = "'dd-mm-yyyy hh24:mi:ss'";

	/**
	 * A row whose cd_curso, cd_instituicao or cd_grau_curso is null matches any value, so general
	 * calendars come back with specific ones. The degree test wraps both sides in commas: "1,12"
	 * becomes ",1,12,", which holds ",12," but not ",2,".
	 */
	private static final String Q_CURSO = "select nvl(c.ambito, 'A') as Ambito, c.disponivel as Disponivel, c.tipos_aluno as TiposALuno, "
			+ "to_char(c.dt_inicio, " + F + ") as DtInicio, to_char(c.dt_fim, " + F + ") as DtFim, c.modo_esc_turmas as ModoEscolhaTurmas, "
			+ "nvl(c.disponivel_prep, 'N') as PreparacaoInscricoesActiva, "
			+ "case when sysdate between c.dt_ini_prep and c.dt_fim_prep then 'S' else 'N' end as PeriodoPreparacao, "
			+ "to_char(c.dt_ini_prep, " + F + ") as DtPreparacaoInicial, to_char(c.dt_fim_prep, " + F + ") as DtPreparacaoFinal, "
			+ "case when sysdate between c.dt_inicio_reinsc and c.dt_fim_reinsc then 'S' else 'N' end as PeriodoReinscricao, "
			+ "case when sysdate < c.dt_inicio_reinsc then 'S' else 'N' end as PeriodoAntesReinscricao, "
			+ "to_char(c.dt_inicio_reinsc, " + F + ") as DtReinscInicial, to_char(c.dt_fim_reinsc, " + F + ") as DtReinscFinal, "
			+ "nvl(c.modo_esc_tur_ins_def, 'N') as EscolhaTurmasIncrDef, "
			+ "case when sysdate between c.dt_inicio_turmas and c.dt_fim_turmas then 'S' else 'N' end as PeriodoIncricaoTurmas, "
			+ "case when sysdate > c.dt_fim and sysdate < c.dt_inicio_turmas then 'S' else 'N' end as PeriodoEntreIscrEscTurmas, "
			+ "to_char(c.dt_inicio_turmas, " + F + ") as DtInicioTurmas, to_char(c.dt_fim_turmas, " + F + ") as DtFimTurmas "
			+ "from cal_insc_curso c where (c.cd_curso is null or c.cd_curso = ?) and (c.cd_instituicao is null or c.cd_instituicao = ?) "
			+ "and (c.cd_grau_curso is null or instr(',' || ? || ',', ',' || c.cd_grau_curso || ',') > 0) ";

	/**
	 * nvl maps a null scope to 'A', which every requested scope accepts. The ? takes ambito, bound
	 * after the three placeholders of Q_CURSO.
	 */
	private static final String ATUAL = "and c.disponivel = 'S' and nvl(c.ambito, 'A') in ('A', ?) ";

	/**
	 * Each period suffix ends in its own order by, so exactly one of them goes after ATUAL.
	 */
	static final String INSCRICAO = "and sysdate between c.dt_inicio and c.dt_fim order by c.dt_inicio";

	static final String PREPARACAO = "and c.disponivel_prep = 'S' and sysdate between c.dt_ini_prep and c.dt_fim_prep order by c.dt_ini_prep";

	static final String REINSCRICAO = "and sysdate between c.dt_inicio_reinsc and c.dt_fim_reinsc order by c.dt_inicio_reinsc";

	static final String TURMAS = "and c.modo_esc_tur_ins_def = 'S' and sysdate between c.dt_inicio_turmas and c.dt_fim_turmas order by c.dt_inicio_turmas";

	private static final CalendarioInscricaoOracleHome home = new CalendarioInscricaoOracleHome();

	private CalendarioInscricaoOracleHome() {
		super(SIACalendarioInscricaoCursoData.class);
	}

	public static CalendarioInscricaoOracleHome getHome() {
		return home;
	}

	/** The calendars of the course (grausCurso: the course's degrees, comma separated). */
	public ArrayList<SIACalendarioInscricaoCursoData> findByCurso(Integer cdCurso, Integer cdInstituicao, String grausCurso) throws SQLException {
		// Without ATUAL, unavailable calendars and calendars of every scope are included.
		return list(Q_CURSO + "order by c.dt_inicio", cdCurso, cdInstituicao, grausCurso);
	}

	/** The available calendars of the course for the scope whose period (one of INSCRICAO, PREPARACAO, REINSCRICAO, TURMAS) runs now. */
	public ArrayList<SIACalendarioInscricaoCursoData> findAtuaisByCurso(Integer cdCurso, Integer cdInstituicao, String grausCurso, String ambito,
			String periodo) throws SQLException {
		// periodo is joined into the SQL text, not bound as a parameter, so it is one of the four
		// constants. The bind order is cdCurso, cdInstituicao, grausCurso, ambito.
		return list(Q_CURSO + ATUAL + periodo, cdCurso, cdInstituicao, grausCurso, ambito);
	}
}
