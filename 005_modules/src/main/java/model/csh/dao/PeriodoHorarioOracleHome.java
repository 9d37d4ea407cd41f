/*
 * Looks up timetable periods, returned as rows with dd-mm-yyyy dates, through one shared instance.
 * Most finders go through periods(), which always filters by year and institution. It can add a
 * lesson condition nested in WHERE_AULAS and the today test, and it binds values in placeholder
 * order. The Date finders keep only the first row via primeiro. Lesson conditions are borrowed
 * from DetalheHorarioRefOracleHome, so they are written against the aliases o and da.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.dao.QueryHome;

/**
 * Oracle access to the timetable periods (csh.t_tbperiodo_horario) of the institutions
 * (csh.t_periodo_horario), and to those with reference lessons (csh.t_horario_referencia with
 * csh.t_detalhe_horario_ref) of a subject, teacher, class or student. The institution filter takes
 * the institution and, with configBaseInstituicao, also those of the comma separated list
 * instituicoes. The "Date" finders give the period running today.
 */
public class PeriodoHorarioOracleHome extends QueryHome<PeriodoHorarioData> {

	private static final String COLUMNS = "select p.id as IdPeriodo, p.descricao as Descricao, to_char(p.dt_inicio, 'dd-mm-yyyy') as DtInicio, "
			+ "to_char(p.dt_fim, 'dd-mm-yyyy') as DtFim, p.cd_lectivo as CdLectivo from csh.t_tbperiodo_horario p ";
	/**
	 * Values: year, institution, list. With list "12, 15", code 15 matches inside ",12,15,"; a
	 * null list leaves only the institution itself.
	 */
	private static final String WHERE_INSTITUICAO = "where p.id in (select ph.idperhorario from csh.t_periodo_horario ph where ph.cd_lectivo = ? "
			+ "and (ph.cd_instituicao = ? or instr(',' || replace(?, ' ') || ',', ',' || ph.cd_instituicao || ',') > 0)) ";
	/** The periods with reference lessons matching the condition that follows. */
	private static final String WHERE_AULAS = "and exists (select 1 from csh.t_horario_referencia o, csh.t_detalhe_horario_ref da "
			+ "where o.id_periodo = p.id and da.campo_referencia = o.campo_referencia and da.nr_aula = o.nr_aula and da.cd_lectivo = p.cd_lectivo ";
	/**
	 * Compares today's date without its time part, inclusive at both ends, so a period ending
	 * today still counts.
	 */
	private static final String HOJE = "and trunc(sysdate) between p.dt_inicio and p.dt_fim ";
	/**
	 * Earliest start comes first, so a Date finder gets the earliest-starting of the periods
	 * running today.
	 */
	private static final String ORDER = "order by p.dt_inicio, p.id";

	private static final PeriodoHorarioOracleHome home = new PeriodoHorarioOracleHome();

	private PeriodoHorarioOracleHome() {
		super(PeriodoHorarioData.class);
	}

	public static PeriodoHorarioOracleHome getHome() {
		return home;
	}

	/** The periods of the institution in the year, with lessons of the condition when given, of today when asked. */
	private ArrayList<PeriodoHorarioData> periodos(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao, String instituicoes,
			String aulas, boolean hoje, Object... valores) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder(COLUMNS).append(WHERE_INSTITUICAO);
		// The three WHERE_INSTITUICAO values come first, then those of the lesson condition. HOJE
		// and ORDER hold no placeholders, so appending HOJE after the values does not shift them.
		p.add(cdLectivo);
		p.add(cdInstituicao);
		// Only TRUE brings in the list; null or false binds null.
		p.add(Boolean.TRUE.equals(configBaseInstituicao) ? instituicoes : null);
		// The condition is appended after WHERE_AULAS's own joins and must start with "and". The
		// closing parenthesis ends the exists.
		if (aulas != null)
			q.append(WHERE_AULAS).append(aulas).append(") ");
		for (Object v : valores)
			p.add(v);
		if (hoje)
			q.append(HOJE);
		return list(q.append(ORDER), p, null);
	}

	/**
	 * An empty list gives null, so a Date finder returns null when no period runs today.
	 */
	private static PeriodoHorarioData primeiro(ArrayList<PeriodoHorarioData> periodos) {
		return periodos.isEmpty() ? null : periodos.get(0);
	}

	/**
	 * No institution or year filter: every period.
	 */
	public ArrayList<PeriodoHorarioData> findAll() throws SQLException {
		return list(COLUMNS + ORDER);
	}

	public PeriodoHorarioData findPeriodo(Integer cdInstituicao, String cdLectivo, String periodoId) throws SQLException {
		// Null is bound for the list, so only the given institution counts. The values follow the
		// placeholder order: year, institution, list, id.
		return first(COLUMNS + WHERE_INSTITUICAO + "and p.id = ?", cdLectivo, cdInstituicao, null, periodoId);
	}

	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAno(Integer cdInstituicao, String cdLectivo) throws SQLException {
		// Passes false and no list, so institutions sharing the base configuration are left out.
		return periodos(cdInstituicao, cdLectivo, false, null, null, false);
	}

	public ArrayList<PeriodoHorarioData> findAllByInstituicaoCdLectivo(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao,
			String instituicoes) throws SQLException {
		return periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, null, false);
	}

	public PeriodoHorarioData findAllByInstituicaoCdLectivoDate(Integer cdInstituicao, String cdLectivo, Boolean configBaseInstituicao,
			String instituicoes) throws SQLException {
		return primeiro(periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, null, true));
	}

	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDisciplina(Integer cdInstituicao, String cdLectivo, String cdDisciplina,
			Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		return periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, "and da.cd_discip = ?", false, cdDisciplina);
	}

	public PeriodoHorarioData findAllByInstituicaoAnoDisciplinaDate(Integer cdInstituicao, String cdLectivo, String cdDisciplina,
			Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		return primeiro(periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, "and da.cd_discip = ?", true, cdDisciplina));
	}

	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoDocente(Integer cdInstituicao, String cdLectivo, String cdDocente,
			Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		return periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, "and da.cd_docente = ?", false, cdDocente);
	}

	public PeriodoHorarioData findAllByInstituicaoAnoDocenteDate(Integer cdInstituicao, String cdLectivo, String cdDocente,
			Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		return primeiro(periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, "and da.cd_docente = ?", true, cdDocente));
	}

	/** The periods with lessons of the single class codTurma of the course. */
	public ArrayList<PeriodoHorarioData> findAllByInstituicaoAnoTurma(Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma,
			Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		// WHERE_TURMA_UNICA fits inside WHERE_AULAS because both call the lesson table da.
		// codCurso and codTurma fill its two placeholders in that order.
		return periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, DetalheHorarioRefOracleHome.WHERE_TURMA_UNICA, false, codCurso, codTurma);
	}

	public PeriodoHorarioData findAllByInstituicaoAnoTurmaDate(Integer cdInstituicao, String cdLectivo, String codCurso, String codTurma,
			Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		return primeiro(periodos(cdInstituicao, cdLectivo, configBaseInstituicao, instituicoes, DetalheHorarioRefOracleHome.WHERE_TURMA_UNICA, true, codCurso, codTurma));
	}

	public ArrayList<PeriodoHorarioData> findByInscricoesAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno)
			throws SQLException {
		// Only the institution itself is searched, since false goes in for configBaseInstituicao.
		return periodos(codInstituicao, anoLectivo, false, null, DetalheHorarioRefOracleHome.WHERE_ALUNO, false, codCurso, codAluno);
	}

	/** The periods with lessons of the (period, subject, class) tuples of the list of SQL tuples. */
	public ArrayList<PeriodoHorarioData> findByInstituicaoAnoDisciplinasTurmas(Integer cdInstituicao, String cdLectivo, String turmasDisciplinas)
			throws SQLException {
		// andTuplos writes into a separate builder and list, which become the condition and values
		// passed to periods().
		StringBuilder aulas = new StringBuilder();
		List<Object> valores = new ArrayList<Object>();
		// With no tuples the condition is "and 1 = 0", so no period is returned.
		DetalheHorarioRefOracleHome.andTuplos(aulas, valores, "(da.cd_periodo, da.cd_discip, da.cd_turma)", turmasDisciplinas);
		// toArray gives an Object[], which Java passes as the varargs array itself, so each tuple
		// value is bound on its own.
		return periodos(cdInstituicao, cdLectivo, false, null, aulas.toString(), false, valores.toArray());
	}
}
