package model.csd.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.csh.dao.CSHFactoryHome;
import model.dao.QueryHome;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;

/**
 * Oracle access to the summaries of the lessons (csd.t_sumarios_aulas). A new summary takes the next code (the
 * highest plus one) when it has none. The hours are minutes from midnight and the dates dd-mm-yyyy.
 */
public class SumariosAulasOracleHome extends QueryHome<SumariosAulasData> {

	/**
	 * Ends with a space so that a where or order by clause can follow. DsStaSum comes from a
	 * scalar subquery, so a summary whose state has no row is still returned, with a null
	 * description.
	 */
	private static final String COLUMNS = "select s.cd_sumario as CdSumario, s.cd_sta_sum as CdStaSum, (select st.ds_sta_sum from csd.t_tbstasumarios st "
			+ "where st.cd_sta_sum = s.cd_sta_sum) as DsStaSum, s.titulo as Titulo, s.descricao as Descricao, s.bibliografia as Bibliografia, "
			+ "s.nr_aula as NumeroAula, s.hora_inicial as HoraInicial, s.hora_final as HoraFinal, s.nr_alunos as NrAlunos, "
			+ "s.nr_presencas as NrPresencas, to_char(s.dt_criacao, 'dd-mm-yyyy') as DtCriacao, to_char(s.dt_limite_lanc, 'dd-mm-yyyy') "
			+ "as DtLimiteLanc, s.obs_ext_dt_lim as ObsExtDtLim from csd.t_sumarios_aulas s ";
	/**
	 * dt_criacao is always the database's current date and obs_ext_dt_lim is left out. The limit
	 * is bound as dd-mm-yyyy text.
	 */
	private static final String I_SUMARIO = "insert into csd.t_sumarios_aulas (cd_sumario, cd_sta_sum, titulo, descricao, bibliografia, nr_aula, "
			+ "hora_inicial, hora_final, nr_alunos, nr_presencas, dt_criacao, dt_limite_lanc) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, sysdate, "
			+ "to_date(?, 'dd-mm-yyyy'))";
	/**
	 * Leaves dt_criacao and obs_ext_dt_lim untouched. The summary code is bound last, for the
	 * where clause.
	 */
	private static final String U_SUMARIO = "update csd.t_sumarios_aulas set cd_sta_sum = ?, titulo = ?, descricao = ?, bibliografia = ?, "
			+ "nr_aula = ?, hora_inicial = ?, hora_final = ?, nr_alunos = ?, nr_presencas = ?, dt_limite_lanc = to_date(?, 'dd-mm-yyyy') "
			+ "where cd_sumario = ?";
	/** The students enrolled (cd_status 1) in the subject in the year and period, in the class of any type. */
	private static final String Q_TOTAL_ALUNOS = "select count(distinct i.cd_curso || '-' || i.cd_aluno) from cse.t_inscri i where i.cd_lectivo = ? "
			+ "and i.cd_duracao = ? and i.cd_discip = ? and i.cd_status = 1 and ? in (i.cd_turma_t, i.cd_turma_p, i.cd_turma_l, i.cd_turma_tp, "
			+ "i.cd_turma_e, i.cd_turma_o, i.cd_turma_c, i.cd_turma_s)";
	/** The last day to register the summary of a lesson of the day (csd.t_config_csd.dias_lancamento_sum after it). */
	private static final String Q_LIMITE = "select to_char(to_date(?, 'dd-mm-yyyy') + nvl((select max(dias_lancamento_sum) from csd.t_config_csd), 0), "
			+ "'dd-mm-yyyy') from dual";

	/**
	 * A single shared instance; the constructor is private.
	 */
	private static final SumariosAulasOracleHome home = new SumariosAulasOracleHome();

	private SumariosAulasOracleHome() {
		super(SumariosAulasData.class);
	}

	public static SumariosAulasOracleHome getHome() {
		return home;
	}

	public SumariosAulasData findSumariosAulaById(Integer cdSumario) throws SQLException {
		return first(COLUMNS + "where s.cd_sumario = ?", cdSumario);
	}

	public ArrayList<SumariosAulasData> findAllSumariosAula() throws SQLException {
		return list(COLUMNS + "order by s.cd_sumario");
	}

	/**
	 * Counts distinct course-student pairs, so a student enrolled twice in the same course counts
	 * once. The count is narrowed to int.
	 */
	public int findTotalAlunos(String anoLect, String periodo, Integer cdDiscip, String cdTurma) throws SQLException {
		return (int) count(Q_TOTAL_ALUNOS, anoLect, periodo, cdDiscip, cdTurma);
	}

	/**
	 * The highest code plus one, or 1 when the table is empty.
	 */
	public Integer getNextSumarioCod() throws SQLException {
		return Integer.valueOf((int) count("select nvl(max(cd_sumario), 0) + 1 from csd.t_sumarios_aulas"));
	}

	/** Inserts the summary (with the next code when it has none) and returns its code. */
	public Integer insert(SumariosAulasData s) throws SQLException {
		// A null or blank code takes the next one. A non-numeric code throws NumberFormatException
		// before anything is written.
		Integer cd = s.getCdSumario() == null || s.getCdSumario().trim().length() == 0 ? getNextSumarioCod() : Integer.valueOf(s.getCdSumario().trim());
		execute(I_SUMARIO, cd, s.getCdStaSum(), s.getTitulo(), s.getDescricao(), s.getBibliografia(), s.getNumeroAula(), s.getHoraInicial(),
				s.getHoraFinal(), s.getNrAlunos(), s.getNrPresencas(), s.getDtLimiteLanc());
		// The caller's object receives the code only after the insert has run.
		s.setCdSumario(cd.toString());
		return cd;
	}

	public void update(SumariosAulasData s) throws SQLException {
		// The bind order follows U_SUMARIO, with the code last for the where clause.
		execute(U_SUMARIO, s.getCdStaSum(), s.getTitulo(), s.getDescricao(), s.getBibliografia(), s.getNumeroAula(), s.getHoraInicial(),
				s.getHoraFinal(), s.getNrAlunos(), s.getNrPresencas(), s.getDtLimiteLanc(), s.getCdSumario());
	}

	public void updateEstado(Integer cdSumario, Integer estado) throws SQLException {
		execute("update csd.t_sumarios_aulas set cd_sta_sum = ? where cd_sumario = ?", estado, cdSumario);
	}

	/** Moves the last day to register the summary, with the reason. The table keeps no author, so cdFuncionario is not stored. */
	public void extenderDataLimiteSumario(Integer cdSumario, Integer cdFuncionario, Timestamp dtLimite, String observacoes) throws SQLException {
		// Binds the Timestamp directly, whereas insert and update pass the limit as dd-mm-yyyy
		// text.
		execute("update csd.t_sumarios_aulas set dt_limite_lanc = ?, obs_ext_dt_lim = ? where cd_sumario = ?", dtLimite, observacoes, cdSumario);
	}

	/** Unlinks the summary from its lessons and deletes it. */
	public void removeSumario(Integer codSumario) throws SQLException {
		// Unlinks the summary first, so that no lesson is left linked to a deleted summary.
		CSHFactoryHome.getFactory().removeAssocSumario(codSumario);
		execute("delete from csd.t_sumarios_aulas where cd_sumario = ?", codSumario);
	}

	/**
	 * A new (pending) summary for the teacher's lesson of the class at the day and start time (HH:mm): the lesson's
	 * number, the start, the students of the class and the last day to register it. Nothing is stored; the
	 * institution is not needed.
	 */
	public SumariosAulasData preparaSumario(String anoLectivo, String periodo, Integer cdInstituic, String cdTurma, Long cdDiscip,
			Integer cdDocente, String dtOcupacao, String hrInit) throws SQLException {
		SumariosAulasData s = new SumariosAulasData();
		// A prepared summary always starts as pending.
		s.setCdStaSum(SMDConstants.STATUS_SUMARIO_PENDENTE.toString());
		s.setNumeroAula(String.valueOf(CSHFactoryHome.getFactory().getNumeroAula(cdDocente, anoLectivo, periodo, cdTurma, cdDiscip, dtOcupacao,
				hrInit)));
		// hrInit may be HH:mm or just HH. For example, "14:30" gives 870 and "9" gives 540. Any
		// part after the minutes is ignored, and a part that is not a number throws
		// NumberFormatException.
		String[] hm = hrInit.trim().split(":");
		s.setHoraInicial(String.valueOf(Integer.parseInt(hm[0]) * 60 + (hm.length > 1 ? Integer.parseInt(hm[1]) : 0)));
		// The same count as findTotalAlunos, but here it stays a long and the subject is bound as
		// a Long.
		s.setNrAlunos(String.valueOf(count(Q_TOTAL_ALUNOS, anoLectivo, periodo, cdDiscip, cdTurma)));
		// The lesson's day plus the configured number of days. When no configuration row exists,
		// the limit is the lesson's day itself.
		s.setDtLimiteLanc(value(Q_LIMITE, dtOcupacao));
		return s;
	}
}
