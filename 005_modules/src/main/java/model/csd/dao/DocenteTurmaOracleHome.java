package model.csd.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import model.cse.dao.PeriodoData;
import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import util.sql.OrderByClause;

/**
 * Oracle access to the teachers of the classes of the subjects (csd.t_doc_turma), with the subject
 * (cse.t_tbdiscip), the teacher (csp.t_funcionarios, with the person's name from alratro.t_individuo) and, for the
 * subjects to evaluate, the evaluation seasons of the classes (cse.t_avaturma, cse.t_tbepoava).
 */
public class DocenteTurmaOracleHome extends DocenteTurmaHome {

	/**
	 * This subquery refers to alias f, so any query that uses it needs csp.t_funcionarios f in its
	 * from clause.
	 */
	private static final String NOME = "(select i.nm_completo from alratro.t_individuo i where i.id_individuo = f.id_individuo)";
	/**
	 * Ends inside the where clause, so every following filter must start with "and".
	 */
	private static final String FROM = "from csd.t_doc_turma dt, csp.t_funcionarios f, cse.t_tbdiscip d "
			+ "where f.cd_funcionario = dt.cd_docente and d.cd_discip = dt.cd_discip ";
	private static final String TURMAS = "select distinct dt.cd_lectivo as CdLectivo, dt.cd_duracao as CdDuracao, dt.cd_discip as CdDiscip, "
			+ "d.ds_discip as DsDiscip, dt.cd_turma as CdTurma, dt.cd_curso as CdCurso, dt.cd_docente as CdDocente, " + NOME + " as NmDocente ";
	private static final String DOCENTES = "select distinct dt.cd_docente as CdDocente, " + NOME + " as NmDocente, f.cd_depart as CdDepart ";
	/**
	 * Binds the year and then the period. Unlike the optional filters, both are always required.
	 */
	private static final String ANO_PERIODO = "and dt.cd_lectivo = ? and dt.cd_duracao = ? ";
	/** Values: single class, regime (of the course's single class; null: any). */
	private static final String WHERE_TURMA_UNICA = "and exists (select 1 from cse.t_turmas_turdis td where td.cd_lectivo = dt.cd_lectivo "
			+ "and td.cd_discip = dt.cd_discip and td.turma = dt.cd_turma and td.turma_unica = ? and (? is null or exists (select 1 "
			+ "from cse.t_turmas_curso tc where tc.cd_lectivo = td.cd_lectivo and tc.cd_curso = td.cd_curso and tc.turma_unica = td.turma_unica "
			+ "and tc.cd_reg_freq = ?))) ";
	private static final String DISCIPLINAS = "select distinct dt.cd_lectivo as CdLectivo, dt.cd_duracao as CdDuracao, dt.cd_discip as CdDiscip, "
			+ "d.ds_discip as DsDiscip, dt.cd_turma as CdTurma, dt.cd_docente as CdDocente, d.cd_depart as CdDepart, at.cd_gru_ava as CdGruAva, "
			+ "at.cd_avalia as CdAvalia, (select e.ds_avalia from cse.t_tbepoava e where e.cd_gru_ava = at.cd_gru_ava and e.cd_avalia = at.cd_avalia) "
			+ "as DsAvalia ";
	/**
	 * An inner join with cse.t_avaturma. Classes without an evaluation row are left out, and a
	 * class with several seasons gives one row per season.
	 */
	private static final String FROM_DISCIPLINAS = "from csd.t_doc_turma dt, cse.t_tbdiscip d, cse.t_avaturma at where d.cd_discip = dt.cd_discip "
			+ "and at.cd_lectivo = dt.cd_lectivo and at.cd_duracao = dt.cd_duracao and at.cd_discip = dt.cd_discip and at.cd_turma = dt.cd_turma ";

	/** The filters of the dynamic groups of teachers, by name. */
	private static final Map<String, String> GRUPOS = new HashMap<String, String>();
	static {
		GRUPOS.put("cd_docente", "dt.cd_docente");
		GRUPOS.put("cd_discip", "dt.cd_discip");
		GRUPOS.put("cd_turma", "dt.cd_turma");
		GRUPOS.put("cd_curso", "dt.cd_curso");
		GRUPOS.put("cd_depart", "f.cd_depart");
		GRUPOS.put("cd_instituic", "f.cd_instituic");
		GRUPOS.put("cd_depart_discip", "d.cd_depart");
	}

	private static final DocenteTurmaOracleHome home = new DocenteTurmaOracleHome();

	public static DocenteTurmaOracleHome getHome() {
		return home;
	}

	/** The teacher's classes in the year and period, of the subject when given. */
	public ArrayList<DocenteTurmaData> getTurmas(Integer cdDocente, String anoLect, String cdDuracao, Long cdDiscip) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The teacher and the year are always bound. The period and the subject are filtered only
		// when given.
		StringBuilder q = new StringBuilder(TURMAS).append(FROM).append("and dt.cd_docente = ? and dt.cd_lectivo = ? ");
		p.add(cdDocente);
		p.add(anoLect);
		and(q, p, "and dt.cd_duracao = ? ", cdDuracao);
		and(q, p, "and dt.cd_discip = ? ", cdDiscip);
		// Positions 4 and 5 in TURMAS are the subject name and then the class.
		return list(q.append("order by 4, 5"), p, null);
	}

	private static StringBuilder docentes(String select, List<Object> p, String anoLect, String cdDuracao, Integer cdDepart, Integer cdDocente,
			String nome) {
		StringBuilder q = new StringBuilder(select).append(FROM).append("and dt.cd_lectivo = ? ");
		p.add(anoLect);
		and(q, p, "and dt.cd_duracao = ? ", cdDuracao);
		and(q, p, "and f.cd_depart = ? ", cdDepart);
		and(q, p, "and dt.cd_docente = ? ", cdDocente);
		// Upper-cases both sides, so the name match ignores case.
		and(q, p, "and upper(" + NOME + ") like upper(?) ", like(nome));
		return q;
	}

	/** The teachers with classes in the year, of the period and department (the teacher's) when given. */
	public ArrayList<DocenteTurmaData> getAllDocentes(String anoLect, String cdDuracao, Integer cdDepart, OrderByClause orderBy) throws SQLException {
		return getAllDocentes(anoLect, cdDuracao, cdDepart, null, null, orderBy);
	}

	/** As above, of the teacher's code and with the text in the name when given. */
	public ArrayList<DocenteTurmaData> getAllDocentes(String anoLect, String cdDuracao, Integer cdDepart, Integer cdDocente, String nome,
			OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(docentes(DOCENTES, p, anoLect, cdDuracao, cdDepart, cdDocente, nome), p, orderBy);
	}

	public long countAllDocentes(String anoLect, String cdDuracao, Integer cdDepart, Integer cdDocente, String nome) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// Counts distinct teachers rather than rows, so the count matches the distinct list.
		StringBuilder q = docentes("select count(distinct dt.cd_docente) ", p, anoLect, cdDuracao, cdDepart, cdDocente, nome);
		return count(q, p);
	}

	/**
	 * The codes of the teachers with classes in the year and period that belong to the dynamic groups (see
	 * DynamicItemInfo; the filters are the keys of GRUPOS), of the code when given.
	 */
	public ArrayList<String> processDocentes(String cdLectivo, String cdDuracao, Integer codDocente,
			HashMap<String, HashSet<DynamicItemInfo>> dynamicGroupSet) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// Here the period is required, unlike in docentes().
		StringBuilder q = new StringBuilder("select distinct dt.cd_docente ").append(FROM).append(ANO_PERIODO);
		p.add(cdLectivo);
		p.add(cdDuracao);
		and(q, p, "and dt.cd_docente = ? ", codDocente);
		// Adds the dynamic group filters using the columns from GRUPOS.
		grupos(q, p, dynamicGroupSet, GRUPOS);
		return values(q.append("order by dt.cd_docente").toString(), p.toArray());
	}

	/** The teachers of the classes of the single class in the year and period, of the regime when given. tipoTurma is not a filter. */
	public ArrayList<DocenteTurmaData> findByTurmaUnica(String cdLectivo, String cdDuracao, String tipoTurma, String turmaUnica, String cdRegime)
			throws SQLException {
		// cdRegime appears twice because WHERE_TURMA_UNICA tests it for null and then compares it.
		return list(TURMAS + FROM + ANO_PERIODO + WHERE_TURMA_UNICA + "order by 4, 5", cdLectivo, cdDuracao, turmaUnica, cdRegime, cdRegime);
	}

	/** The teachers of the class of the subject in the year and period. */
	public ArrayList<DocenteTurmaData> findByDiscipTurma(String cdLectivo, String cdDuracao, Long cdDiscip, String cdTurma) throws SQLException {
		// Position 8 is NmDocente, so the teachers come out by name.
		return list(TURMAS + FROM + ANO_PERIODO + "and dt.cd_discip = ? and dt.cd_turma = ? order by 8", cdLectivo, cdDuracao, cdDiscip, cdTurma);
	}

	/** The teachers (the one given, or all) with classes in any of the periods, once per teacher, year and period. */
	public ArrayList<DocenteTurmaData> findDocentesPeriodosLectivos(ArrayList<PeriodoData> periodos, Integer cdDocente) throws SQLException {
		// Returns before building SQL, since an empty list would leave "and ()" in the query.
		if (periodos == null || periodos.isEmpty())
			return new ArrayList<DocenteTurmaData>();
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder("select distinct dt.cd_lectivo as CdLectivo, dt.cd_duracao as CdDuracao, dt.cd_docente as CdDocente, ")
				.append(NOME).append(" as NmDocente, f.cd_depart as CdDepart ").append(FROM).append("and (");
		String sep = "";
		for (PeriodoData periodo : periodos) {
			// Each period adds two parameters, year then period. For example, two periods give
			// "and ((..) or (..))" with four values.
			q.append(sep).append("(dt.cd_lectivo = ? and dt.cd_duracao = ?)");
			p.add(periodo.getCdLectivo());
			p.add(periodo.getCdDuracao());
			sep = " or ";
		}
		q.append(") ");
		and(q, p, "and dt.cd_docente = ? ", cdDocente);
		// Sorted by year, then period, then teacher name.
		return list(q.append("order by 1, 2, 4"), p, null);
	}

	private static StringBuilder disciplinas(String select, List<Object> p, Integer codDocente, String codAnoLectivo, String codDuracao,
			Integer codGruAva, Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso) {
		// The teacher is always bound. The other filters are added only when given.
		StringBuilder q = new StringBuilder(select).append(FROM_DISCIPLINAS).append("and dt.cd_docente = ? ");
		p.add(codDocente);
		and(q, p, "and dt.cd_lectivo = ? ", codAnoLectivo);
		and(q, p, "and dt.cd_duracao = ? ", codDuracao);
		and(q, p, "and at.cd_gru_ava = ? ", codGruAva);
		and(q, p, "and at.cd_avalia = ? ", codAvalia);
		and(q, p, "and d.cd_depart = ? ", codDepart);
		and(q, p, "and dt.cd_turma = ? ", codTurma);
		and(q, p, "and dt.cd_curso = ? ", cdCurso);
		return q;
	}

	/** The teacher's subjects and classes with their evaluation seasons, of the filters given (the department is the subject's). */
	@Override
	public ArrayList<DocenteTurmaData> findByDocente(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codGruAva,
			Integer codAvalia, Integer codDepart, String codTurma, Integer cdCurso, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(disciplinas(DISCIPLINAS, p, codDocente, codAnoLectivo, codDuracao, codGruAva, codAvalia, codDepart, codTurma, cdCurso), p,
				orderBy);
	}

	@Override
	public long countDisciplinas(Integer codDocente, String codAnoLectivo, String codDuracao, Integer codGruAva, Integer codAvalia,
			Integer codDepart, String codTurma, Integer cdCurso) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// Counts over the distinct subquery, so the number equals the rows findByDocente returns.
		// The closing parenthesis is added at the end.
		StringBuilder q = disciplinas("select count(*) from (" + DISCIPLINAS, p, codDocente, codAnoLectivo, codDuracao, codGruAva, codAvalia,
				codDepart, codTurma, cdCurso);
		return count(q.append(")"), p);
	}
}
