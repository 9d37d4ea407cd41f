package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import model.dao.QueryHome;
import pt.bratevex.alratro.model.rules.sie.SIERules;
import util.sql.OrderByClause;

/**
 * Oracle access to the students' enrolments in the exam seasons of the course units (web_sie.t_inscri_exames_discip),
 * with the names of the unit (cse.t_tbdiscip), season (cse.t_tbepoava) and state (web_sie.t_tbstatus_exame). An
 * enrolment is keyed by course, student, school year, unit, period and season.
 */
public class InscricaoExamesDiscipOracleHome extends QueryHome<InscricaoExamesDiscipData> {

	/**
	 * Ends with a space so that FROM can follow directly. DsDiscip and DsAvalia come from scalar
	 * subqueries and are null when there is no name row.
	 */
	private static final String COLUMNS = "select i.cd_curso as CdCurso, i.cd_aluno as CdAluno, i.cd_lectivo as CdLectivo, i.cd_duracao as CdDuracao, "
			+ "i.cd_discip as CdDiscip, (select d.ds_discip from cse.t_tbdiscip d where d.cd_discip = i.cd_discip) as DsDiscip, "
			+ "i.cd_gru_ava as CdGruAva, i.cd_avalia as CdAvalia, (select e.ds_avalia from cse.t_tbepoava e where e.cd_gru_ava = i.cd_gru_ava "
			+ "and e.cd_avalia = i.cd_avalia) as DsAvalia, i.cd_turma as CdTurma, i.config_id as ConfigId, to_char(i.dt_inscricao, 'dd-mm-yyyy') "
			+ "as DtInscricao, i.cd_sta_insc_exam as CdStaInscExam, s.ds_sta_insc_exam as DsStaInscExam, s.cd_tipo as CdTipoStatus, "
			+ "i.cd_lect_insc as CdLectInsc, i.cd_dur_insc as CdDurInsc, i.justificacao as Justificacao ";
	/**
	 * The join with the state table drops enrolments whose state code has no row there. The three
	 * placeholders are cd_lectivo, cd_curso and cd_aluno, in the order inscricoes binds them
	 * first.
	 */
	private static final String FROM = "from web_sie.t_inscri_exames_discip i, web_sie.t_tbstatus_exame s where s.cd_sta_insc_exam = i.cd_sta_insc_exam "
			+ "and i.cd_lectivo = ? and i.cd_curso = ? and i.cd_aluno = ? ";
	/**
	 * Seven placeholders in the order key() returns them. The clause starts with where, so it must
	 * follow the table name directly. It ends with a space for the and clauses after it.
	 */
	private static final String KEY = "where cd_curso = ? and cd_aluno = ? and cd_lectivo = ? and cd_discip = ? and cd_duracao = ? "
			+ "and cd_gru_ava = ? and cd_avalia = ? ";
	/**
	 * cd_lect_insc and cd_dur_insc get the same year and period as the key. dt_inscricao is the
	 * database time.
	 */
	private static final String I_INSCRICAO = "insert into web_sie.t_inscri_exames_discip (cd_curso, cd_aluno, cd_lectivo, cd_discip, cd_duracao, "
			+ "cd_gru_ava, cd_avalia, dt_inscricao, cd_sta_insc_exam, cd_lect_insc, cd_dur_insc) values (?, ?, ?, ?, ?, ?, ?, sysdate, ?, ?, ?)";
	/** The student has an evaluation of the season in the unit (cse.t_avaluno). */
	private static final String COM_AVALIACAO = "and exists (select 1 from cse.t_avaluno a where a.cd_curso = ? and a.cd_aluno = ? "
			+ "and a.cd_lectivo = ? and a.cd_discip = ? and a.cd_duracao = ? and a.cd_gru_ava = ? and a.cd_avalia = ?)";

	private static final InscricaoExamesDiscipOracleHome home = new InscricaoExamesDiscipOracleHome();

	private InscricaoExamesDiscipOracleHome() {
		super(InscricaoExamesDiscipData.class);
	}

	public static InscricaoExamesDiscipOracleHome getHome() {
		return home;
	}

	/**
	 * Adds one placeholder per value, and adds the values to p in the same order, so q and p stay
	 * in step. Null or empty adds nothing, meaning no filter. Example: values 1 and 2 give "and
	 * i.cd_duracao in (?, ?) ", and p gains 1 and 2.
	 */
	private static void in(StringBuilder q, List<Object> p, String column, Collection<String> values) {
		if (values == null || values.isEmpty())
			return;
		q.append("and ").append(column).append(" in (");
		String sep = "";
		for (String v : values) {
			q.append(sep).append('?');
			p.add(v);
			sep = ", ";
		}
		q.append(") ");
	}

	private static StringBuilder inscricoes(List<Object> p, String cdLectivo, HashMap<String, String> periodos, Long cdAluno, Integer cdCurso,
			Integer cdGruAva, Integer cdAvalia) {
		// The parameters go in FROM's placeholder order. Every later clause appends to both q and
		// p after them.
		StringBuilder q = new StringBuilder(COLUMNS).append(FROM);
		p.add(cdLectivo);
		p.add(cdCurso);
		p.add(cdAluno);
		// Only the map's keys are used; its values are ignored.
		in(q, p, "i.cd_duracao", periodos == null ? null : periodos.keySet());
		and(q, p, "and i.cd_gru_ava = ? ", cdGruAva);
		and(q, p, "and i.cd_avalia = ? ", cdAvalia);
		return q;
	}

	/**
	 * The student's enrolments of the year in the periods (the keys; none: every period), of the season and in the
	 * states (codes) when given.
	 */
	public ArrayList<InscricaoExamesDiscipData> findInscricaoExames(String cdLectivo, HashMap<String, String> periodos, Long cdAluno,
			Integer cdCurso, Integer cdGruAva, Integer cdAvalia, ArrayList<String> status, OrderByClause orderBy) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = inscricoes(p, cdLectivo, periodos, cdAluno, cdCurso, cdGruAva, cdAvalia);
		in(q, p, "i.cd_sta_insc_exam", status);
		// The default order is appended only when orderBy is null. Otherwise orderBy is handed to
		// list.
		return list(orderBy == null ? q.append("order by i.cd_discip, i.cd_gru_ava, i.cd_avalia") : q, p, orderBy);
	}

	/** The student's validated enrolments of the year in the periods (the keys; none: every period), of the season when given. */
	public ArrayList<InscricaoExamesDiscipData> findAllInscricaoExameFinais(String codLectivo, HashMap<String, String> periodos, Integer codCurso,
			Long codAluno, Integer codGruAva, Integer codAvalia) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The state placeholder comes after those of inscricoes, so its value must be added to p
		// after them.
		StringBuilder q = inscricoes(p, codLectivo, periodos, codAluno, codCurso, codGruAva, codAvalia).append("and i.cd_sta_insc_exam = ? ");
		p.add(SIERules.ESTADO_VALIDADO);
		return list(q.append("order by i.cd_discip, i.cd_gru_ava, i.cd_avalia"), p, null);
	}

	/** Whether the student is enrolled in the season of the unit in the year and period. */
	public boolean findDisciplinaInscritaExame(String cdLectivo, String periodo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia,
			Integer cdDiscip) throws SQLException {
		return count("select count(*) from web_sie.t_inscri_exames_discip " + KEY, cdCurso, cdAluno, cdLectivo, cdDiscip, periodo, cdGruAva,
				cdAvalia) > 0;
	}

	/** Enrols the student in the season of the unit, made now in the year and period given, in the state given. */
	public void insertInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip,
			String cdDuracao, Integer cdStaInsExam) throws SQLException {
		// cdLectivo and cdDuracao are bound twice: once for the key and once for cd_lect_insc and
		// cd_dur_insc.
		execute(I_INSCRICAO, cdCurso, cdAluno, cdLectivo, cdDiscip, cdDuracao, cdGruAva, cdAvalia, cdStaInsExam, cdLectivo, cdDuracao);
	}

	/** Deletes the enrolment, of the day given when one is. */
	public void deleteInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip,
			String cdDuracao, Date dtInscricao) throws SQLException {
		// dtInscricao is bound twice, once for each placeholder. When it is null, the first test
		// is true and the enrolment is deleted whatever its day. Otherwise it is deleted only when
		// made on that day, with the time ignored.
		execute("delete from web_sie.t_inscri_exames_discip " + KEY + "and (? is null or trunc(dt_inscricao) = trunc(?))", cdCurso, cdAluno,
				cdLectivo, cdDiscip, cdDuracao, cdGruAva, cdAvalia, dtInscricao, dtInscricao);
	}

	/**
	 * Same order as the placeholders of KEY and COM_AVALIACAO.
	 */
	private static Object[] key(InscricaoExamesDiscipData d) {
		return new Object[] {d.getCdCurso(), d.getCdAluno(), d.getCdLectivo(), d.getCdDiscip(), d.getCdDuracao(), d.getCdGruAva(), d.getCdAvalia()};
	}

	private static Object[] join(Object[] first, Object[]... rest) {
		List<Object> all = new ArrayList<Object>(Arrays.asList(first));
		for (Object[] r : rest)
			all.addAll(Arrays.asList(r));
		return all.toArray();
	}

	/** Moves the enrolment from the old state to the new one (nothing changes when it is in another state). */
	public void updateInscricaoExamesStatus(InscricaoExamesDiscipData d, Integer newCdStatus, Integer oldCdStatus) throws SQLException {
		updateInscricaoExamesStatus(d, newCdStatus, oldCdStatus, false);
	}

	/** As above; with contemAvaliacao, only when the student has an evaluation of the season in the unit. */
	public void updateInscricaoExamesStatus(InscricaoExamesDiscipData d, Integer newCdStatus, Integer oldCdStatus, boolean contemAvaliacao)
			throws SQLException {
		// The old-state test makes the change conditional. An enrolment in another state is left
		// as it is, and no error is raised.
		String q = "update web_sie.t_inscri_exames_discip set cd_sta_insc_exam = ? " + KEY + "and cd_sta_insc_exam = ? ";
		Object[] k = key(d);
		// Parameters are the new state, the key for KEY, the old state, and with COM_AVALIACAO the
		// key again for its seven placeholders. That makes 16 values, otherwise 9.
		if (contemAvaliacao)
			execute(q + COM_AVALIACAO, join(new Object[] {newCdStatus}, k, new Object[] {oldCdStatus}, k));
		else
			execute(q, join(new Object[] {newCdStatus}, k, new Object[] {oldCdStatus}));
	}

	/**
	 * Writes the state and exam class of each of the student's enrolments of the year listed; returns the units
	 * (codes) of those listed that the student has no enrolment of.
	 */
	public String[] actualizaInscricaoExames(List<InscricaoExamesDiscipData> updateData, String anoLectivo, Integer cdCurso, Long cdAluno)
			throws SQLException {
		List<String> semInscricao = new ArrayList<String>();
		for (InscricaoExamesDiscipData d : updateData) {
			// Course, student and year come from the arguments, not from d. An update count of 0
			// means there is no enrolment with that key, and the unit goes to the list. Each
			// element is updated on its own, so an empty list gives an empty array.
			if (execute("update web_sie.t_inscri_exames_discip set cd_sta_insc_exam = ?, cd_turma = ? " + KEY, d.getCdStaInscExam(), d.getCdTurma(),
					cdCurso, cdAluno, anoLectivo, d.getCdDiscip(), d.getCdDuracao(), d.getCdGruAva(), d.getCdAvalia()) == 0)
				semInscricao.add(d.getCdDiscip());
		}
		return semInscricao.toArray(new String[semInscricao.size()]);
	}
}
