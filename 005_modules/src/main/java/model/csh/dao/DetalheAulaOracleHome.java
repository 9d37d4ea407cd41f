package model.csh.dao;

import pt.bratevex.alratro.model.data.csh.ConfigCsh;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.dao.QueryHome;

/**
 * Oracle access to the lessons of the working timetable (csh.t_detalhe_aula, with the occupation of
 * csh.t_ocupacoes and the cell of csh.t_configuracao_horario). Dates are dd-MM-yyyy. The subject
 * name comes in the language asked for when translated; with a ConfigCsh the colour is the one it
 * sets for lessons with (reg) or without (nreg) summary. The institution filter takes the
 * institution and, with configBaseInstituicao, also those of the comma separated list instituicoes.
 */
public class DetalheAulaOracleHome extends QueryHome<DetalheAulaData> {

	/**
	 * Four placeholders, bound by query in this order: language for the subject name, colour
	 * without summary, colour with summary, language for the cell description. A null colour falls
	 * back to the subject's d.cd_cor.
	 */
	private static final String COLUMNS = "select da.campo_referencia as CampoReferencia, to_char(da.dt_ocupacao, 'dd-mm-yyyy') as DtOcupacao, "
			+ "da.nr_ocupacao as NrOcupacao, da.nr_detalhe as NrDetalhe, da.cd_lectivo as CdLectivo, da.cd_periodo as CdPeriodo, da.cd_discip as CdDiscip, "
			+ "nvl(manu_alratro.devolve_traducao('CSE', 'T_TBDISCIP', 'DS_DISCIP', ?, da.cd_discip, null, null, null, null), d.ds_discip) as DsDiscip, "
			+ "da.cd_turma as CdTurma, da.cd_docente as CdDocente, csp.p_manu_csp.devolve_nm_func_int(da.cd_docente) as NmDocente, "
			+ "da.cd_sala as CdSala, manu_csh.devolve_ds_tbsala(da.cd_sala) as DescSala, calc.periodos(da.cd_periodo) as DescPeriodo, "
			+ "ch.dia_semana as DiaSemana, ch.hora_inicio as HoraInicio, o.total_celulas as TotalCelulas, "
			+ "nvl(case when da.cd_sumario is null then ? else ? end, d.cd_cor) as CdCor, o.observacoes as Observacoes, "
			+ "csh.p_manu_csh.devolve_ds_tbtipos_ocupacao(o.cd_tipo_ocupacao) as DescTipoOcupacao, da.cd_sumario as CdSumario, "
			+ "csh.p_manu_csh.descricao_celula(da.cd_discip, da.cd_turma, da.cd_periodo, da.cd_docente, da.cd_sala, o.cd_tipo_ocupacao, null, null, null, "
			+ "csh.p_manu_csh.devolve_formato_celula_net('S'), null, null, da.cd_lectivo, ?) as DescricaoAula ";
	/**
	 * The subject join is outer, so lessons whose subject is not in cse.t_tbdiscip are still
	 * listed; the occupation and the cell must exist.
	 */
	private static final String FROM = "from csh.t_detalhe_aula da, csh.t_ocupacoes o, csh.t_configuracao_horario ch, cse.t_tbdiscip d "
			+ "where o.campo_referencia = da.campo_referencia and o.dt_ocupacao = da.dt_ocupacao and o.nr_ocupacao = da.nr_ocupacao "
			+ "and ch.campo_referencia = da.campo_referencia and d.cd_discip (+) = da.cd_discip ";
	/**
	 * Two placeholders: the institution, then the list or null. Spaces are removed and the list is
	 * wrapped in commas so only whole codes match: "1, 12" becomes ",1,12," and finds 12 but not
	 * 2. A null list concatenates as ",," and matches nothing, leaving only the equality.
	 */
	private static final String WHERE_INSTITUICAO = "and (ch.cd_instituicao = ? or instr(',' || replace(?, ' ') || ',', ',' || ch.cd_instituicao || ',') > 0) ";
	private static final String WHERE_DIA = "and da.dt_ocupacao = to_date(?, 'dd-mm-yyyy') ";
	/**
	 * Day, start minute, subject and class; detalhe relies on this order to pick its single row.
	 */
	private static final String ORDER = "order by da.dt_ocupacao, ch.hora_inicio, da.cd_discip, da.cd_turma";
	/** Until the last day for registering the summary (csd.t_config_csd.dias_lancamento_sum after the lesson). */
	private static final String WHERE_NAO_EXPIRADA = "and trunc(sysdate) <= da.dt_ocupacao + nvl((select max(dias_lancamento_sum) from csd.t_config_csd), 0) ";
	/**
	 * Without group by, the aggregate yields one row even when nothing matches, with both dates
	 * null.
	 */
	private static final String Q_DATAS = "select to_char(min(da.dt_ocupacao), 'dd-mm-yyyy') as DtInicial, to_char(max(da.dt_ocupacao), 'dd-mm-yyyy') as DtFinal "
			+ "from csh.t_detalhe_aula da, csh.t_configuracao_horario ch where ch.campo_referencia = da.campo_referencia and ch.cd_lectivo = ? ";
	/**
	 * Distinct, so there is one row per subject, class, period and year the teacher has lessons
	 * of.
	 */
	private static final String Q_TURMAS = "select distinct da.cd_discip as CdDiscip, da.cd_turma as CdTurma, da.cd_periodo as CdPeriodo, da.cd_lectivo as CdLectivo "
			+ "from csh.t_detalhe_aula da, csh.t_configuracao_horario ch where ch.campo_referencia = da.campo_referencia "
			+ "and da.cd_docente = ? and da.cd_lectivo = ? ";
	/** The lessons of the teacher's class up to the day and start minute given. */
	private static final String Q_NUMERO_AULA = "select count(*) from csh.t_detalhe_aula da, csh.t_configuracao_horario ch "
			+ "where ch.campo_referencia = da.campo_referencia and da.cd_docente = ? and da.cd_lectivo = ? and da.cd_periodo = ? and da.cd_turma = ? "
			+ "and da.cd_discip = ? and (da.dt_ocupacao < to_date(?, 'dd-mm-yyyy') or (da.dt_ocupacao = to_date(?, 'dd-mm-yyyy') and ch.hora_inicio <= ?))";
	/**
	 * The four-part key; the updates bind its values last, in this order.
	 */
	private static final String KEY = "where campo_referencia = ? and dt_ocupacao = to_date(?, 'dd-mm-yyyy') and nr_ocupacao = ? and nr_detalhe = ?";
	private static final String U_DETALHE = "update csh.t_detalhe_aula set cd_sumario = ?, cd_docente = ?, cd_sala = ? " + KEY;
	private static final String U_DISCIPLINA_TURMA = "update csh.t_detalhe_aula set cd_lectivo = ?, cd_periodo = ?, cd_discip = ?, cd_turma = ? " + KEY;
	/**
	 * Detaches the summary from every lesson that has it, without deleting any lesson.
	 */
	private static final String U_REMOVE_SUMARIO = "update csh.t_detalhe_aula set cd_sumario = null where cd_sumario = ?";

	private static final DetalheAulaOracleHome home = new DetalheAulaOracleHome();

	private DetalheAulaOracleHome() {
		super(DetalheAulaData.class);
	}

	public static DetalheAulaOracleHome getHome() throws SQLException {
		return home;
	}

	/** The select with its language and colour values, for the count or the rows. */
	private static StringBuilder query(List<Object> p, boolean countOnly, String idioma, ConfigCsh configCsh) {
		// The count form has none of the four COLUMNS placeholders, so it must add no values;
		// filters appended later are shared by both forms.
		if (countOnly)
			return new StringBuilder("select count(*) ").append(FROM);
		// No language means Portuguese (PT).
		String lingua = idioma == null ? "PT" : idioma.toUpperCase();
		p.add(lingua);
		p.add(configCsh == null ? null : configCsh.getCorAulasNreg());
		p.add(configCsh == null ? null : configCsh.getCorAulasReg());
		p.add(lingua);
		return new StringBuilder(COLUMNS).append(FROM);
	}

	private static void instituicao(StringBuilder q, List<Object> p, Integer codInstituicao, Boolean configBaseInstituicao, String instituicoes) {
		q.append(WHERE_INSTITUICAO);
		p.add(codInstituicao);
		// The list is bound only when configBaseInstituicao is TRUE; otherwise it is null and only
		// the institution itself matches.
		p.add(Boolean.TRUE.equals(configBaseInstituicao) ? instituicoes : null);
	}

	private static void datas(StringBuilder q, List<Object> p, String dtInicial, String dtFinal) {
		and(q, p, "and da.dt_ocupacao >= to_date(?, 'dd-mm-yyyy') ", dtInicial);
		and(q, p, "and da.dt_ocupacao <= to_date(?, 'dd-mm-yyyy') ", dtFinal);
	}

	/** The lessons of the filter: all of them (null), those with a summary (S) or those already given (V). */
	private StringBuilder filtro(List<Object> p, boolean countOnly, SumariosDataFilter f, String tipo) {
		// Always the default language and no ConfigCsh colours, so the subject colour is used.
		StringBuilder q = query(p, countOnly, null, null);
		if (f != null) {
			and(q, p, "and da.cd_docente = ? ", f.getCodDocente());
			and(q, p, "and ch.cd_instituicao = ? ", f.getCodInstituicao());
			and(q, p, "and da.cd_lectivo = ? ", f.getCdLectivo());
			and(q, p, "and da.cd_discip = ? ", f.getCdDiscip());
			and(q, p, "and da.cd_turma = ? ", f.getCdTurma());
			datas(q, p, f.getDtInicial(), f.getDtFinal());
		}
		// "S" keeps lessons with a summary registered and "V" keeps lessons from today or earlier;
		// any other tipo adds no condition.
		if ("S".equals(tipo))
			q.append("and da.cd_sumario is not null ");
		else if ("V".equals(tipo))
			q.append("and da.dt_ocupacao <= trunc(sysdate) ");
		// Counts take no ORDER; row lists are sorted.
		return countOnly ? q : q.append(ORDER);
	}

	private long countFiltro(SumariosDataFilter f, String tipo) throws SQLException {
		// A fresh list per call, since query and the filters append to it in placeholder order.
		List<Object> p = new ArrayList<Object>();
		return count(filtro(p, true, f, tipo), p);
	}

	private ArrayList<DetalheAulaData> findFiltro(SumariosDataFilter f, String tipo) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		return list(filtro(p, false, f, tipo), p, null);
	}

	public int countDetalheAula(SumariosDataFilter sumFilter) throws SQLException {
		return (int) countFiltro(sumFilter, null);
	}

	public ArrayList<DetalheAulaData> findDetalheAula(SumariosDataFilter sumFilter) throws SQLException {
		return findFiltro(sumFilter, null);
	}

	/** The lessons with a summary registered. */
	public int countDetalheSumLancado(SumariosDataFilter sumFilter) throws SQLException {
		return (int) countFiltro(sumFilter, "S");
	}

	public ArrayList<DetalheAulaData> findDetalheSumLancado(SumariosDataFilter sumFilter) throws SQLException {
		return findFiltro(sumFilter, "S");
	}

	/** The summaries to print: those of the lessons with a summary registered. */
	public long countDetalheSumarioToPrint(SumariosDataFilter sumFilter) throws SQLException {
		return countFiltro(sumFilter, "S");
	}

	public ArrayList<DetalheAulaData> findDetalheSumarioToPrint(SumariosDataFilter sumFilter) throws SQLException {
		return findFiltro(sumFilter, "S");
	}

	/** The lessons to validate: those already given, with or without summary. */
	public long countDetalheSumariosValidacao(SumariosDataFilter sumFilter) throws SQLException {
		return countFiltro(sumFilter, "V");
	}

	public ArrayList<DetalheAulaData> findDetalheSumariosValidacao(SumariosDataFilter sumFilter) throws SQLException {
		return findFiltro(sumFilter, "V");
	}

	public ArrayList<DetalheAulaData> findByAluno(Integer codInstituicao, String anoLectivo, Integer codCurso, Long codAluno, String dtInicial,
			String dtFinal, String idioma, Boolean configBaseInstituicao, String instituicoes, ConfigCsh configCsh) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// Values are added in the order of the appended text: year, the two institution values,
		// dates, then course and student for WHERE_ALUNO.
		StringBuilder q = query(p, false, idioma, configCsh).append("and da.cd_lectivo = ? ");
		p.add(anoLectivo);
		instituicao(q, p, codInstituicao, configBaseInstituicao, instituicoes);
		datas(q, p, dtInicial, dtFinal);
		q.append(DetalheHorarioRefOracleHome.WHERE_ALUNO);
		p.add(codCurso);
		p.add(codAluno);
		return list(q.append(ORDER), p, null);
	}

	/** The teacher's lessons between the dates; only those with a summary registered when validarSumario. */
	public ArrayList<DetalheAulaData> findByDocente(Integer codInstituicao, String anoLectivo, Integer codDocente, String dtInicial,
			String dtFinal, Boolean validarSumario, String idioma, Boolean configBaseInstituicao, String instituicoes, ConfigCsh configCsh)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, false, idioma, configCsh).append("and da.cd_lectivo = ? and da.cd_docente = ? ");
		p.add(anoLectivo);
		p.add(codDocente);
		instituicao(q, p, codInstituicao, configBaseInstituicao, instituicoes);
		datas(q, p, dtInicial, dtFinal);
		if (Boolean.TRUE.equals(validarSumario))
			q.append("and da.cd_sumario is not null ");
		return list(q.append(ORDER), p, null);
	}

	/** The lessons of the single class between the dates, of the teacher when given; only those with a summary when validaSumario. */
	public ArrayList<DetalheAulaData> findByTurmaUnica(Integer codInstituicao, String anoLectivo, Integer codCurso, String turmaUnica,
			String dtInicial, String dtFinal, Boolean validaSumario, Long cdDocente, String idioma, Boolean configBaseInstituicao,
			String instituicoes, ConfigCsh configCsh) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, false, idioma, configCsh).append("and da.cd_lectivo = ? ");
		p.add(anoLectivo);
		instituicao(q, p, codInstituicao, configBaseInstituicao, instituicoes);
		datas(q, p, dtInicial, dtFinal);
		// Course and class are the values for WHERE_TURMA_UNICA, whose text is appended just
		// before them.
		q.append(DetalheHorarioRefOracleHome.WHERE_TURMA_UNICA);
		p.add(codCurso);
		p.add(turmaUnica);
		and(q, p, "and da.cd_docente = ? ", cdDocente);
		if (Boolean.TRUE.equals(validaSumario))
			q.append("and da.cd_sumario is not null ");
		return list(q.append(ORDER), p, null);
	}

	public ArrayList<DetalheAulaData> findBySumario(Integer codSumario) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, false, null, null).append("and da.cd_sumario = ? ");
		p.add(codSumario);
		return list(q.append(ORDER), p, null);
	}

	/** The first and last days with lessons in the year (in DtInicial and DtFinal), of the teacher when given. */
	public DetalheAulaData findDatasOcupacao(Integer codInstituicao, String anoLectivo, Integer codDocente, Boolean configBaseInstituicao,
			String instituicoes) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder(Q_DATAS);
		p.add(anoLectivo);
		instituicao(q, p, codInstituicao, configBaseInstituicao, instituicoes);
		and(q, p, "and da.cd_docente = ? ", codDocente);
		ArrayList<DetalheAulaData> res = list(q, p, null);
		// Q_DATAS always yields one row, so with no lessons this gives data with null dates rather
		// than null.
		return res.isEmpty() ? null : res.get(0);
	}

	/**
	 * Returns the first row in ORDER, or null when none match; extra holds the conditions for
	 * valores, in the same order.
	 */
	private DetalheAulaData detalhe(Integer campoReferencia, String dtOcupacao, String extra, Object... valores) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, false, null, null).append("and da.campo_referencia = ? ").append(WHERE_DIA).append(extra);
		p.add(campoReferencia);
		p.add(dtOcupacao);
		for (Object v : valores)
			p.add(v);
		ArrayList<DetalheAulaData> res = list(q.append(ORDER), p, null);
		return res.isEmpty() ? null : res.get(0);
	}

	public DetalheAulaData findDetalheAula(Integer codDocente, Integer campoReferencia, String dtOcupacao, Long cdDiscip, String turma)
			throws SQLException {
		return detalhe(campoReferencia, dtOcupacao, "and da.cd_docente = ? and da.cd_discip = ? and da.cd_turma = ? ", codDocente, cdDiscip, turma);
	}

	public DetalheAulaData findDetalheAula(Integer codDocente, Integer campoReferencia, String dtOcupacao, Long cdDiscip, String turma,
			Integer nrDetalhe, Integer nrOcupacao) throws SQLException {
		return detalhe(campoReferencia, dtOcupacao, "and da.cd_docente = ? and da.cd_discip = ? and da.cd_turma = ? and da.nr_detalhe = ? "
				+ "and da.nr_ocupacao = ? ", codDocente, cdDiscip, turma, nrDetalhe, nrOcupacao);
	}

	public DetalheAulaData findDetalheAula(Integer campoReferencia, String dtOcupacao, Integer nrOcupacao, Integer nrDetalhe) throws SQLException {
		return detalhe(campoReferencia, dtOcupacao, "and da.nr_ocupacao = ? and da.nr_detalhe = ? ", nrOcupacao, nrDetalhe);
	}

	/** The lesson while its summary can still be registered. */
	public DetalheAulaData findDetalheAulaWithExpiracao(Integer codDocente, Integer campoReferencia, String dtOcupacao, Long cdDiscip,
			String turma, Integer nrOcupacao) throws SQLException {
		// A lesson on day D with dias_lancamento_sum 5 is found through D + 5; with no
		// csd.t_config_csd row, the limit is the lesson day itself.
		return detalhe(campoReferencia, dtOcupacao, "and da.cd_docente = ? and da.cd_discip = ? and da.cd_turma = ? and da.nr_ocupacao = ? "
				+ WHERE_NAO_EXPIRADA, codDocente, cdDiscip, turma, nrOcupacao);
	}

	/** The lessons at the start minute of the day; period, teacher, occupation and cell are optional filters. */
	public ArrayList<DetalheAulaData> findDetalhesAula(String cdLectivo, Integer cdInstituicao, Integer horaInicio, String dtOcupacao,
			String cdDuracao, Long cdDocente, Integer nrOcupacao, Integer campoReferencia) throws SQLException {
		List<Object> p = new ArrayList<Object>();
		// The fixed values are added in placeholder order (year, institution, start minute, day),
		// and the remaining filters follow.
		StringBuilder q = query(p, false, null, null).append("and da.cd_lectivo = ? and ch.cd_instituicao = ? and ch.hora_inicio = ? ").append(WHERE_DIA);
		p.add(cdLectivo);
		p.add(cdInstituicao);
		p.add(horaInicio);
		p.add(dtOcupacao);
		and(q, p, "and da.cd_periodo = ? ", cdDuracao);
		and(q, p, "and da.cd_docente = ? ", cdDocente);
		and(q, p, "and da.nr_ocupacao = ? ", nrOcupacao);
		and(q, p, "and da.campo_referencia = ? ", campoReferencia);
		return list(q.append(ORDER), p, null);
	}

	/** The teacher's lessons of the cell on the day; only those without a summary when sumMustNotExist. */
	public ArrayList<DetalheAulaData> findDisciplinaTurma(Integer campoRef, String dtOcupacao, Integer codDocente, boolean sumMustNotExist)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, false, null, null).append("and da.campo_referencia = ? ").append(WHERE_DIA).append("and da.cd_docente = ? ");
		p.add(campoRef);
		p.add(dtOcupacao);
		p.add(codDocente);
		if (sumMustNotExist)
			q.append("and da.cd_sumario is null ");
		return list(q.append(ORDER), p, null);
	}

	/** The teacher's lessons of the cell on the day that have no summary or have the summary given. */
	public ArrayList<DetalheAulaData> findDisciplinaTurma(Integer campoRef, String dtOcupacao, Integer codSum, Integer codDocente)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = query(p, false, null, null).append("and da.campo_referencia = ? ").append(WHERE_DIA)
				.append("and da.cd_docente = ? and (da.cd_sumario is null or da.cd_sumario = ?) ");
		p.add(campoRef);
		p.add(dtOcupacao);
		p.add(codDocente);
		// codSum goes last, matching its placeholder after cd_docente.
		p.add(codSum);
		return list(q.append(ORDER), p, null);
	}

	/** The number of the teacher's lesson of the class at the day and start time (HH:mm). */
	public int getNumeroAula(Integer codDocente, String anoLect, String periodo, String cdTurma, Long cdDiscip, String dtOcupacao, String hrInicio)
			throws SQLException {
		// "09:30" gives 570 minutes and "9" gives 540; a null or non-numeric hrInicio throws.
		String[] hm = hrInicio.trim().split(":");
		int minutos = Integer.parseInt(hm[0]) * 60 + (hm.length > 1 ? Integer.parseInt(hm[1]) : 0);
		// The day is bound twice, once for the earlier days and once for the same day; the lesson
		// at that minute counts itself, so the class's first lesson is number 1.
		return (int) count(Q_NUMERO_AULA, codDocente, anoLect, periodo, cdTurma, cdDiscip, dtOcupacao, dtOcupacao, minutos);
	}

	/** The subjects and classes the teacher has lessons of in the year, of the period, subject and institution when given. */
	public ArrayList<DetalheAulaData> findTurmas(Integer cdDocente, String anoLect, String cdDuracao, Long cdDiscip, Integer cdInstituic)
			throws SQLException {
		List<Object> p = new ArrayList<Object>();
		StringBuilder q = new StringBuilder(Q_TURMAS);
		p.add(cdDocente);
		p.add(anoLect);
		and(q, p, "and da.cd_periodo = ? ", cdDuracao);
		and(q, p, "and da.cd_discip = ? ", cdDiscip);
		and(q, p, "and ch.cd_instituicao = ? ", cdInstituic);
		return list(q.append("order by da.cd_discip, da.cd_turma"), p, null);
	}

	public void removeAssocSumario(Integer codSumario) throws SQLException {
		execute(U_REMOVE_SUMARIO, codSumario);
	}

	/** Writes the summary, teacher and room of the lesson. */
	public void update(DetalheAulaData d) throws SQLException {
		// Only the first three columns change; the last four values are the key.
		execute(U_DETALHE, d.getCdSumario(), d.getCdDocente(), d.getCdSala(), d.getCampoReferencia(), d.getDtOcupacao(), d.getNrOcupacao(),
				d.getNrDetalhe());
	}

	/** Writes the year, period, subject and class of the lesson. */
	public void updateDisciplinaTurma(DetalheAulaData d) throws SQLException {
		// The key values come after the four new columns, as in U_DISCIPLINA_TURMA.
		execute(U_DISCIPLINA_TURMA, d.getCdLectivo(), d.getCdPeriodo(), d.getCdDiscip(), d.getCdTurma(), d.getCampoReferencia(), d.getDtOcupacao(),
				d.getNrOcupacao(), d.getNrDetalhe());
	}
}
