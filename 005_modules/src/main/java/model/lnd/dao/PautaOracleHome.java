package model.lnd.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.lnd.PautaData;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;

/**
 * Oracle access to the grade sheets (lnd.t_pautas) with the names of the subject (cse.t_tbdiscip), evaluation season
 * (cse.t_tbepoava), teacher (csp.t_funcionarios, alratro.t_individuo) and situation (lnd.t_tbsit_pauta). In the
 * teacher's lists cdPautaLancada "S" keeps the sheets already launched (neither being launched nor cancelled), "N"
 * those being launched, and anything else all of them.
 */
public class PautaOracleHome extends PautaHome {

	/**
	 * Shared by the distinct selects, so a row stands for one subject in one year and period.
	 */
	private static final String DISCIPLINA = "p.cd_lectivo as CdLectivo, p.cd_duracao as CdDuracao, p.cd_discip as CdDiscip, d.ds_discip as DsDiscip ";
	/**
	 * Lookups are scalar subqueries, so a sheet whose season, teacher or situation is missing
	 * still shows, with a null name.
	 */
	private static final String COLUMNS = "select p.cd_pauta as CdPauta, " + DISCIPLINA + ", p.cd_gru_ava as CdGruAva, p.cd_avalia as CdAvalia, "
			+ "(select e.ds_avalia from cse.t_tbepoava e where e.cd_gru_ava = p.cd_gru_ava and e.cd_avalia = p.cd_avalia) as DsAvalia, "
			+ "p.cd_turma as CdTurma, p.cd_curso as CdCurso, p.cd_docente as CdDocente, (select i.nm_completo from csp.t_funcionarios f, "
			+ "alratro.t_individuo i where f.cd_funcionario = p.cd_docente and i.id_individuo = f.id_individuo) as NmDocente, "
			+ "p.cd_situacao as CdSituacao, (select s.ds_situacao from lnd.t_tbsit_pauta s where s.cd_situacao = p.cd_situacao) as DsSituacao, "
			+ "to_char(p.dt_avalia, 'dd-mm-yyyy') as DtAvalia, to_char(p.dt_lanc_notas, 'dd-mm-yyyy') as DtLancNotas, "
			+ "to_char(p.dt_expiracao, 'dd-mm-yyyy') as DtExpiracao, p.cd_local as CdLocal, p.sala as Sala, p.obs_pauta as ObsPauta ";
	/**
	 * FROM already opens the where clause, so every filter added after it starts with "and".
	 */
	private static final String FROM = "from lnd.t_pautas p, cse.t_tbdiscip d where d.cd_discip = p.cd_discip ";
	/**
	 * Binds the teacher, then the year.
	 */
	private static final String DOCENTE = "and p.cd_docente = ? and p.cd_lectivo = ? ";
	/** The sheet is being launched, launching has started and it has not expired. */
	private static final String Q_PODE_LANCAR = "select count(*) from lnd.t_pautas p where p.cd_pauta = ? and p.cd_situacao = ? "
			+ "and (p.dt_lanc_notas is null or p.dt_lanc_notas <= sysdate) and (p.dt_expiracao is null or trunc(sysdate) <= p.dt_expiracao)";
	/**
	 * Testing the current situation makes the change happen once: a second call, or one on a
	 * cancelled sheet, updates no row.
	 */
	private static final String U_LANCAR = "update lnd.t_pautas set cd_situacao = ? where cd_pauta = ? and cd_situacao = ?";

	private static final PautaOracleHome home = new PautaOracleHome();

	public static PautaOracleHome getHome() {
		return home;
	}

	@Override
	public PautaData findPautaByID(String codPauta) throws SQLException {
		return first(COLUMNS + FROM + "and p.cd_pauta = ?", codPauta);
	}

	/** The teacher's sheets of the year, of the period when given, with the launched filter. */
	private static StringBuilder docente(String select, List<Object> p, String codDocente, String codLectivo, String codDuracao, String lancada) {
		// The values in p must follow the order of the ? marks appended to q.
		StringBuilder q = new StringBuilder(select).append(FROM).append(DOCENTE);
		p.add(codDocente);
		p.add(codLectivo);
		and(q, p, "and p.cd_duracao = ? ", codDuracao);
		// "S" leaves out sheets being launched or cancelled, "N" keeps only those being launched;
		// null or any other value adds no filter.
		if ("S".equals(lancada)) {
			q.append("and p.cd_situacao not in (?, ?) ");
			p.add(LNDConstants.SITUACAO_EM_LANCAMENTO);
			p.add(LNDConstants.SITUACAO_CANCELADA);
		} else if ("N".equals(lancada)) {
			q.append("and p.cd_situacao = ? ");
			p.add(LNDConstants.SITUACAO_EM_LANCAMENTO);
		}
		return q;
	}

	/** The subjects the teacher has sheets of, of the subject's department when given. */
	@Override
	public ArrayList<PautaData> findPautaByDocente(String codDocente, String codLectivo, String codDuracao, String codDepartamento,
			String cdPautaLancada) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The department filter is appended after the teacher filter, so its value goes last in p.
		StringBuilder q = docente("select distinct " + DISCIPLINA, p, codDocente, codLectivo, codDuracao, cdPautaLancada);
		and(q, p, "and d.cd_depart = ? ", codDepartamento);
		return list(q.append("order by d.ds_discip"), p, null);
	}

	/** The classes of the subject the teacher has sheets of. */
	@Override
	public ArrayList<PautaData> findPautaByDocenteDiscip(String codDocente, String codLectivo, String codDuracao, String codDiscip,
			String cdPautaLancada) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The subject's code is bound after the teacher filter's values, matching the ? order.
		StringBuilder q = docente("select distinct " + DISCIPLINA + ", p.cd_turma as CdTurma, p.cd_curso as CdCurso ", p, codDocente, codLectivo,
				codDuracao, cdPautaLancada).append("and p.cd_discip = ? ");
		p.add(codDiscip);
		return list(q.append("order by p.cd_turma, p.cd_curso"), p, null);
	}

	/** The teacher's sheets (one per season) of the class of the subject, of the course when given. */
	@Override
	public ArrayList<PautaData> findPautaByDocenteDiscipTurma(String codDocente, String codLectivo, String codDuracao, String codDiscip,
			String codTurma, String codCursoPauta, String cdPautaLancada) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The full columns here, so each row is one sheet, ordered by season then sheet code.
		StringBuilder q = docente(COLUMNS, p, codDocente, codLectivo, codDuracao, cdPautaLancada).append("and p.cd_discip = ? ");
		p.add(codDiscip);
		and(q, p, "and p.cd_turma = ? ", codTurma);
		and(q, p, "and p.cd_curso = ? ", codCursoPauta);
		return list(q.append("order by p.cd_gru_ava, p.cd_avalia, p.cd_pauta"), p, null);
	}

	/** Marks the sheet being launched as launched. */
	@Override
	public void updateLancarPauta(String codPauta) throws SQLException {
		// The new situation, then the sheet, then the situation the sheet must still have.
		execute(U_LANCAR, LNDConstants.SITUACAO_LANCADA, codPauta, LNDConstants.SITUACAO_EM_LANCAMENTO);
	}

	@Override
	public boolean podeLancarPauta(Integer codPauta) throws SQLException {
		// Besides the situation, launching must have started (dt_lanc_notas null or past). The
		// expiry is compared with today's date without the time, so a sheet expiring today at
		// midnight still passes all day.
		return count(Q_PODE_LANCAR, codPauta, LNDConstants.SITUACAO_EM_LANCAMENTO) > 0;
	}

	@Override
	public String findDescLocalExame(Integer codLocalExame) throws SQLException {
		// No schema prefix: Oracle resolves vwlocalexame in the session's current schema.
		return value("select ds_local from vwlocalexame where cd_local = ?", codLocalExame);
	}
}
