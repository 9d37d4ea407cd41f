/*
 * Builds and runs the reference-timetable lesson queries through one shared instance. Each finder
 * starts from query(), which binds the language, year and institution values of Q_SELECT in
 * placeholder order and returns the builder. The finder then appends its own clause, adds that
 * clause's values to the same list in the same order, and closes with ORDER. tuplos() reads a text
 * list of SQL tuples, and andTuplos() turns it into bound placeholders. PeriodoHorarioOracleHome
 * reuses these two and the WHERE_ALUNO and WHERE_TURMA_UNICA clauses.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.dao.QueryHome;

/**
 * Oracle access to the lessons of the reference timetable (csh.t_detalhe_horario_ref, with the
 * lesson of csh.t_horario_referencia and the cell of csh.t_configuracao_horario). The subject name
 * comes in the language asked for when translated. The institution filter takes the institution
 * and, with configBaseInstituicao, also those of the comma separated list instituicoes (the ones
 * sharing its base configuration).
 */
public class DetalheHorarioRefOracleHome extends QueryHome<DetalheHorarioRefData> {

	/**
	 * Five placeholders, bound by query() in this order: language, language, year, institution,
	 * list. The list test wraps the list, spaces removed, in commas and looks for the code wrapped
	 * the same way: "12, 15" becomes ",12,15,", which holds ",15," but not ",1,". The outer join
	 * keeps lessons whose subject has no cse.t_tbdiscip row.
	 */
	private static final String Q_SELECT = "select da.campo_referencia as CampoReferencia, da.nr_aula as NrAula, da.nr_detalhe as NrDetalhe, "
			+ "da.cd_lectivo as CdLectivo, da.cd_periodo as CdPeriodo, da.cd_discip as CdDiscip, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_TBDISCIP', 'DS_DISCIP', ?, da.cd_discip, null, null, null, null), d.ds_discip) as DsDiscip, "
			+ "da.cd_turma as CdTurma, da.cd_docente as CdDocente, csp.p_manu_csp.devolve_nm_func_int(da.cd_docente) as NmDocente, "
			+ "da.cd_sala as CdSala, manu_csh.devolve_ds_tbsala(da.cd_sala) as DescSala, calc.periodos(da.cd_periodo) as DescPeriodo, "
			+ "ch.dia_semana as DiaSemana, ch.hora_inicio as HoraInicio, o.total_celulas as TotalCelulas, d.cd_cor as CdCor, "
			+ "o.observacoes as Observacoes, csh.p_manu_csh.devolve_ds_tbtipos_ocupacao(o.cd_tipo_aula) as DescTipoAula, "
			+ "csh.p_manu_csh.descricao_celula(da.cd_discip, da.cd_turma, da.cd_periodo, da.cd_docente, da.cd_sala, o.cd_tipo_aula, null, null, null, "
			+ "csh.p_manu_csh.devolve_formato_celula_net('S'), null, null, da.cd_lectivo, ?) as DescricaoAula "
			+ "from csh.t_detalhe_horario_ref da, csh.t_horario_referencia o, csh.t_configuracao_horario ch, cse.t_tbdiscip d "
			+ "where o.campo_referencia = da.campo_referencia and o.nr_aula = da.nr_aula and ch.campo_referencia = da.campo_referencia "
			+ "and d.cd_discip (+) = da.cd_discip and ch.cd_lectivo = ? "
			+ "and (ch.cd_instituicao = ? or instr(',' || replace(?, ' ') || ',', ',' || ch.cd_instituicao || ',') > 0) ";

	/**
	 * Values: course, then student. A lesson counts when the student is enrolled in its year,
	 * period and subject and its class is any one of the eight class columns. Package access lets
	 * PeriodoHorarioOracleHome reuse it, so the lesson table must be called da in both places.
	 */
	static final String WHERE_ALUNO = "and exists (select 1 from cse.t_inscri ins where ins.cd_curso = ? and ins.cd_aluno = ? "
			+ "and ins.cd_lectivo = da.cd_lectivo and ins.cd_duracao = da.cd_periodo and ins.cd_discip = da.cd_discip and da.cd_turma in "
			+ "(ins.cd_turma_t, ins.cd_turma_p, ins.cd_turma_l, ins.cd_turma_tp, ins.cd_turma_e, ins.cd_turma_o, ins.cd_turma_c, ins.cd_turma_s)) ";
	/**
	 * Values: course, then the single class code; the lesson's class must be listed for that
	 * course, year and subject.
	 */
	static final String WHERE_TURMA_UNICA = "and exists (select 1 from cse.t_turmas_turdis t where t.cd_curso = ? and t.turma_unica = ? "
			+ "and t.cd_lectivo = da.cd_lectivo and t.cd_discip = da.cd_discip and t.turma = da.cd_turma) ";
	private static final String ORDER = "order by ch.dia_semana, ch.hora_inicio, da.cd_discip, da.cd_turma";

	/**
	 * Finds each innermost parenthesised group, and group 1 is its inside, so ('S1',123,'T1')
	 * yields 'S1',123,'T1'.
	 */
	private static final Pattern TUPLO = Pattern.compile("\\(([^()]*)\\)");
	/**
	 * Matches one value and its separator. Group 2 is the inside of a quoted text, where '' stands
	 * for one quote; otherwise group 1 is the raw text. Group 3 is the comma, or empty at the
	 * tuple's end.
	 */
	private static final Pattern VALOR = Pattern.compile("\\s*('((?:[^']|'')*)'|[^,]*?)\\s*(,|$)");

	private static final DetalheHorarioRefOracleHome home = new DetalheHorarioRefOracleHome();

	private DetalheHorarioRefOracleHome() {
		super(DetalheHorarioRefData.class);
	}

	public static DetalheHorarioRefOracleHome getHome() {
		return home;
	}

	/**
	 * The values of a list of SQL tuples such as ('S1',123,'T1'),('S1',124,'P2'): quoted texts
	 * unquoted, NULL as null.
	 */
	static List<List<String>> tuplos(String lista) {
		List<List<String>> res = new ArrayList<List<String>>();
		// A null list reads as no tuples.
		Matcher t = TUPLO.matcher(lista == null ? "" : lista);
		while (t.find()) {
			List<String> valores = new ArrayList<String>();
			Matcher v = VALOR.matcher(t.group(1));
			// The length check stops on a zero-width match, so () gives a tuple with no values.
			while (v.find() && v.end() > v.start()) {
				// Trace for 'O''Neil', 12 , NULL: 'O''Neil' gives O'Neil, then 12 is trimmed, then
				// the unquoted NULL becomes null. A quoted 'NULL' stays the text NULL.
				String valor = v.group(2) != null ? v.group(2).replace("''", "'") : v.group(1).trim();
				valores.add(v.group(2) == null && "NULL".equalsIgnoreCase(valor) ? null : valor);
				if (v.group(3).length() == 0)
					break;
			}
			res.add(valores);
		}
		return res;
	}

	/** Adds "and (columns) in ((?, ?...), ...)" for the tuples of the list, or a false condition when it has none. */
	static void andTuplos(StringBuilder q, List<Object> p, String colunas, String lista) {
		List<List<String>> tuplos = tuplos(lista);
		// An empty list would otherwise add no filter and return every lesson; 1 = 0 returns none
		// instead.
		if (tuplos.isEmpty()) {
			q.append("and 1 = 0 ");
			return;
		}
		// Trace for ('S1',123,'T1'),('S1',124,'P2') on three columns: this appends "in ((?, ?, ?),
		// (?, ?, ?))" and adds S1, 123, T1, S1, 124, P2 to p, all as text. Each tuple must hold as
		// many values as colunas names columns.
		q.append("and ").append(colunas).append(" in (");
		for (int i = 0; i < tuplos.size(); i++) {
			q.append(i > 0 ? ", (" : "(");
			for (int j = 0; j < tuplos.get(i).size(); j++) {
				q.append(j > 0 ? ", ?" : "?");
				p.add(tuplos.get(i).get(j));
			}
			q.append(")");
		}
		q.append(") ");
	}

	private static StringBuilder query(List<Object> p, Integer codInstituicao, String anoLectivo, String idioma, Boolean configBaseInstituicao,
			String instituicoes, String periodoId) {
		// A null language means PT; any other is upper-cased, so en becomes EN.
		String lingua = idioma == null ? "PT" : idioma.toUpperCase();
		// These adds must keep the placeholder order of Q_SELECT, and finders add their own values
		// only after this returns.
		p.add(lingua);
		p.add(lingua);
		p.add(anoLectivo);
		p.add(codInstituicao);
		// Unless configBaseInstituicao is TRUE, null is bound for the list. Oracle treats null as
		// empty in concatenation, so only the institution itself matches.
		p.add(Boolean.TRUE.equals(configBaseInstituicao) ? instituicoes : null);
		StringBuilder q = new StringBuilder(Q_SELECT);
		and(q, p, "and o.id_periodo = ? ", periodoId);
		return q;
	}

	public ArrayList<DetalheHorarioRefData> findByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno,
			String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// WHERE_ALUNO follows everything query() wrote, so its course and student values are added
		// after query()'s.
		StringBuilder q = query(p, codInstituicao, anoLectivo, idioma, configBaseInstituicao, instituicoes, periodoId).append(WHERE_ALUNO);
		p.add(codCurso);
		p.add(codAluno);
		return list(q.append(ORDER), p, null);
	}

	/** The lessons of the subject, of the classes of the course when one is given. */
	public ArrayList<DetalheHorarioRefData> findByDisciplina(Integer codInstituicao, String anoLectivo, Long codDiscip, Integer codCurso,
			String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, codInstituicao, anoLectivo, idioma, configBaseInstituicao, instituicoes, periodoId);
		and(q, p, "and da.cd_discip = ? ", codDiscip);
		and(q, p, "and exists (select 1 from cse.t_turmas_turdis t where t.cd_curso = ? and t.cd_lectivo = da.cd_lectivo "
				+ "and t.cd_discip = da.cd_discip and t.turma = da.cd_turma) ", codCurso);
		return list(q.append(ORDER), p, null);
	}

	public ArrayList<DetalheHorarioRefData> findByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, String idPeriodo,
			String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, codInstituicao, anoLectivo, idioma, configBaseInstituicao, instituicoes, idPeriodo).append("and da.cd_docente = ? ");
		p.add(codDocente);
		return list(q.append(ORDER), p, null);
	}

	public ArrayList<DetalheHorarioRefData> findByTurmaUnica(Integer codInstituicao, String anoLectivo, Integer codCurso, String turmaUnica,
			String periodoId, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, codInstituicao, anoLectivo, idioma, configBaseInstituicao, instituicoes, periodoId).append(WHERE_TURMA_UNICA);
		p.add(codCurso);
		p.add(turmaUnica);
		return list(q.append(ORDER), p, null);
	}

	/**
	 * The lessons of the (period, subject, class) tuples of turmasDisciplinas, or else of the
	 * (period, class) tuples of turmasSemDisciplinas, both lists of SQL tuples.
	 */
	public ArrayList<DetalheHorarioRefData> findByDisciplinasTurmas(Integer codInstituicao, String anoLectivo, String turmasDisciplinas,
			String turmasSemDisciplinas, Integer idPeriodo, String idioma, Boolean configBaseInstituicao, String instituicoes) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The period id is bound as text, or null when not given.
		StringBuilder q = query(p, codInstituicao, anoLectivo, idioma, configBaseInstituicao, instituicoes, idPeriodo == null ? null : idPeriodo.toString());
		// A non-blank turmasDisciplinas wins. Otherwise turmasSemDisciplinas is used, and if it
		// holds no tuples the result is empty.
		if (turmasDisciplinas != null && turmasDisciplinas.trim().length() > 0)
			andTuplos(q, p, "(da.cd_periodo, da.cd_discip, da.cd_turma)", turmasDisciplinas);
		else
			andTuplos(q, p, "(da.cd_periodo, da.cd_turma)", turmasSemDisciplinas);
		return list(q.append(ORDER), p, null);
	}
}
