package pt.bratevex.alratro.model.rules;

import java.util.List;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicao;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicaoId;
import pt.bratevex.alratro.model.data.csh.ConfigBaseHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorarioId;
import pt.bratevex.alratro.model.data.csh.PresencaAluno;
import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import java.util.Collections;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CSH; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CSH", parentGroup = "NETPA")
public abstract class CSHRules extends AbstractRuleGroup {

	private static IRulesManager manager = (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CSHRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CSHRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** Ids of the timetable clash errors under which the clash is kept and marked */
	public static final List<Long> errosPermitemSobreposicao = Collections.unmodifiableList(Arrays.asList(1L, 2L));

	/** Ids of the timetable clash errors under which the clash tests are skipped */
	public static final List<Long> errosPermitemSemTestes = Collections.unmodifiableList(Arrays.asList(3L, 4L));

	/**
	 * The whole hours of a number of minutes.
	 */
	public static long minutesToHours(long minutes) {
		return minutes / 60;
	}

	/**
	 * A number of minutes as "HH:MM" ("00:00" for null); negative values keep their sign.
	 */
	public static String minutesToHoursString(Long minutes) {
		long value = minutes == null ? 0 : minutes;
		String sign = value < 0 ? "-" : "";
		value = Math.abs(value);
		return sign + String.format("%02d:%02d", value / 60, value % 60);
	}

	public static String minutesToHoursString(long minutes) {
		return minutesToHoursString(Long.valueOf(minutes));
	}

	/**
	 * A number of minutes given as text as "HH:MM" ("00:00" when blank).
	 */
	public static String minutesToHoursString(String minutes) {
		if (minutes == null || minutes.trim().isEmpty())
			return minutesToHoursString(0L);
		return minutesToHoursString(Long.valueOf(new java.math.BigDecimal(minutes.trim()).longValue()));
	}

	/**
	 * The minutes of a duration written "HH:MM" (or "HH" or "HH.MM"/"HH,MM" with the minutes after the separator), null
	 * for blank text.
	 */
	public static Long stringToMinutes(String duration) {
		if (duration == null || duration.trim().isEmpty())
			return null;
		String[] parts = duration.trim().split("[:.,hH]");
		long hours = parts[0].isEmpty() ? 0 : Long.parseLong(parts[0].trim());
		long minutes = parts.length > 1 && !parts[1].trim().isEmpty() ? Long.parseLong(parts[1].trim()) : 0;
		return hours < 0 || duration.trim().startsWith("-") ? hours * 60 - minutes : hours * 60 + minutes;
	}

	/** A failed result with the exception met. */
	private static <T> RuleResult<T> failure(Exception e) {
		return new RuleResult<T>(e);
	}

	/** Runs a timetable procedure of the database, as a result with true or the exception met. */
	private RuleResult<Boolean> procedimento(String procedure, Object... args) {
		try {
			StoredProceduresUtil.callProcedure(alratro.getSession(), procedure, args);
			return new RuleResult<Boolean>(true, true);
		} catch (SQLException e) {
			return failure(e);
		}
	}

	/**
	 * Runs a timetable function of the database that gives a number: 0 when done, else the id of the clash or error met
	 * (the callers compare it with errosPermitemSobreposicao / errosPermitemSemTestes).
	 */
	private RuleResult<Long> funcao(String function, Object... args) {
		try {
			BigDecimal value = StoredProceduresUtil.callNumberFunction(alratro.getSession(), function, args);
			long result = value == null ? 0L : value.longValue();
			return new RuleResult<Long>(result == 0L, result);
		} catch (SQLException e) {
			return failure(e);
		}
	}

	/** The CSH configuration in use. */
	public ConfigCsh getConfigCSH() throws DataSetException {
		return ALRATROConfigs.getConfigCSH();
	}

	/**
	 * The codes (comma separated) of the institutions that share the timetable base configuration of the given institution
	 * in the school year; the institution alone when it has none.
	 */
	public String getInstituicoesConfigBaseSeparatedByComma(IDIFSession session, Integer codeInstituicao, String codeLectivo)
			throws DataSetException {
		if (codeInstituicao == null)
			return null;
		ConfigInstituicao config = alratro.getCSH().getConfigInstituicaoDataSet().query()
				.equals("tableInstituic.codeInstituic", codeInstituicao.toString()).equals("tableLectivo.codeLectivo", codeLectivo)
				.singleValue();
		if (config == null || config.getConfigBaseHorarioId() == null)
			return codeInstituicao.toString();
		StringBuilder result = new StringBuilder();
		for (ConfigInstituicao outra : alratro.getCSH().getConfigInstituicaoDataSet().query()
				.equals("configBaseHorarioId", config.getConfigBaseHorarioId()).equals("tableLectivo.codeLectivo", codeLectivo)
				.sortBy("tableInstituic.codeInstituic").asList())
			if (outra.getTableInstituic() != null)
				result.append(result.length() == 0 ? "" : ",").append(outra.getTableInstituic().getCodeInstituic());
		return result.length() == 0 ? codeInstituicao.toString() : result.toString();
	}

	@RuleExecution(name = "horarioMarcarAula", description = "Marca uma aula no horário (de referência ou de trabalho)")
	public RuleResult<Long> horarioMarcarAula(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio, Long codeDiscip,
			String codeTurma, String codeDuracao, Long codeDocente, Long codeSala, Long totalCelulas, Long duracaoAula, Date dataOcupacao,
			boolean testarSobreposicoes, Long periodoHorario, Long codeTipoOcupacao, String observacoes, boolean ignorarSobreposicaoSala,
			boolean ignorarSobreposicaoDocente) {
		return funcao("CSH.F_HORARIO_MARCAR_AULA", codeInstituicao, codeLectivo, diaSemana, horaInicio, codeDiscip, codeTurma, codeDuracao,
				codeDocente, codeSala, totalCelulas, duracaoAula, dataOcupacao, testarSobreposicoes, periodoHorario, codeTipoOcupacao,
				observacoes, ignorarSobreposicaoSala, ignorarSobreposicaoDocente);
	}

	@RuleExecution(name = "horarioDesmarcarAula", description = "Desmarca uma aula do horário")
	public RuleResult<Long> horarioDesmarcarAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao) {
		return funcao("CSH.F_HORARIO_DESMARCAR_AULA", campoReferencia, numeroAula, numeroDetalhe, dataOcupacao);
	}

	@RuleExecution(name = "horarioAlterarDocenteAula", description = "Altera o docente de uma aula do horário")
	public RuleResult<Long> horarioAlterarDocenteAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao,
			Long codeDocente, Long periodoHorario) {
		return funcao("CSH.F_HORARIO_ALTERAR_DOCENTE", campoReferencia, numeroAula, numeroDetalhe, dataOcupacao, codeDocente,
				periodoHorario);
	}

	@RuleExecution(name = "horarioAlterarSalaAula", description = "Altera a sala de uma aula do horário")
	public RuleResult<Long> horarioAlterarSalaAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao,
			Long codeSala, Long periodoHorario) {
		return funcao("CSH.F_HORARIO_ALTERAR_SALA", campoReferencia, numeroAula, numeroDetalhe, dataOcupacao, codeSala, periodoHorario);
	}

	@RuleExecution(name = "horarioDesassociarSalaAula", description = "Retira a sala de uma aula do horário")
	public RuleResult<Long> horarioDesassociarSalaAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao) {
		return funcao("CSH.F_HORARIO_DESASSOCIAR_SALA", campoReferencia, numeroAula, numeroDetalhe, dataOcupacao);
	}

	@RuleExecution(name = "horarioAlterarDuracaoAula", description = "Altera a duração de uma aula do horário")
	public RuleResult<Long> horarioAlterarDuracaoAula(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio,
			Long codeDiscip, String codeTurma, String codeDuracao, Long codeDocente, Long codeSala, Long totalCelulas, Long duracaoAula,
			Date dataOcupacao, boolean testarSobreposicoes, Long periodoHorario, Long campoReferencia, Long numeroAula,
			Long numeroDetalhe) {
		return funcao("CSH.F_HORARIO_ALTERAR_DURACAO", codeInstituicao, codeLectivo, diaSemana, horaInicio, codeDiscip, codeTurma,
				codeDuracao, codeDocente, codeSala, totalCelulas, duracaoAula, dataOcupacao, testarSobreposicoes, periodoHorario,
				campoReferencia, numeroAula, numeroDetalhe);
	}

	@RuleExecution(name = "horarioDocenteHorasPorMarcar", description = "Obtém as horas do docente ainda por marcar no horário")
	public RuleResult<String> horarioDocenteHorasPorMarcar(Long codeInstituicao, String codeLectivo, Long codeDocente,
			Long periodoHorario) {
		try {
			BigDecimal minutos = StoredProceduresUtil.callNumberFunction(alratro.getSession(), "CSH.F_DOCENTE_MINUTOS_POR_MARCAR",
					codeInstituicao, codeLectivo, codeDocente, periodoHorario);
			return new RuleResult<String>(true, minutesToHoursString(minutos == null ? 0L : minutos.longValue()));
		} catch (SQLException e) {
			return failure(e);
		}
	}

	@RuleExecution(name = "associarHorasConfiguracaoHorarioInstituicao", description = "Associa horas à configuração de horário da instituição")
	public RuleResult<Boolean> associarHorasConfiguracaoHorarioInstituicao(Long codeInstituicao, String codeLectivo, Long periodoHorario,
			Long diaSemana, Long horaInicio, Long horaFim) {
		return procedimento("CSH.P_ASSOCIAR_HORAS_CONFIG_INST", codeInstituicao, codeLectivo, periodoHorario, diaSemana, horaInicio,
				horaFim);
	}

	@RuleExecution(name = "desassociarHorasConfiguracaoHorarioInstituicao", description = "Retira horas da configuração de horário da instituição")
	public RuleResult<Boolean> desassociarHorasConfiguracaoHorarioInstituicao(Long codeInstituicao, String codeLectivo,
			Long periodoHorario, Long diaSemana, Long horaInicio) {
		return procedimento("CSH.P_DESASSOCIAR_HORAS_CONFIG_INST", codeInstituicao, codeLectivo, periodoHorario, diaSemana, horaInicio);
	}

	@RuleExecution(name = "inserirDisponibilidade", description = "Insere uma disponibilidade (de docente ou sala)")
	public RuleResult<Boolean> inserirDisponibilidade(Long codeInstituicao, String codeLectivo, Long periodoHorario, Long codigo,
			String tipo, Long diaSemana, Long horaInicio, String disponibilidade) {
		return procedimento("CSH.P_INSERIR_DISPONIBILIDADE", codeInstituicao, codeLectivo, periodoHorario, codigo, tipo, diaSemana,
				horaInicio, disponibilidade);
	}

	@RuleExecution(name = "eliminarDisponibilidade", description = "Elimina uma disponibilidade (de docente ou sala)")
	public RuleResult<Boolean> eliminarDisponibilidade(Long codeInstituicao, String codeLectivo, Long periodoHorario, Long codigo,
			String tipo, Long diaSemana) {
		return procedimento("CSH.P_ELIMINAR_DISPONIBILIDADE", codeInstituicao, codeLectivo, periodoHorario, codigo, tipo, diaSemana);
	}

	@RuleExecution(name = "inserirTodasDisponibilidades", description = "Marca todas as horas como disponíveis")
	public RuleResult<Boolean> inserirTodasDisponibilidades(Long codeInstituicao, String codeLectivo, String tipo, Long codigo) {
		return procedimento("CSH.P_INSERIR_TODAS_DISPONIB", codeInstituicao, codeLectivo, tipo, codigo);
	}

	@RuleExecution(name = "eliminarTodasDisponibilidades", description = "Elimina todas as disponibilidades")
	public RuleResult<Boolean> eliminarTodasDisponibilidades(Long codeInstituicao, String codeLectivo, String tipo, Long codigo) {
		return procedimento("CSH.P_ELIMINAR_TODAS_DISPONIB", codeInstituicao, codeLectivo, tipo, codigo);
	}

	@RuleExecution(name = "construirHorarioParaData", description = "Constrói o horário de trabalho a partir do de referência para uma data")
	public RuleResult<Boolean> construirHorarioParaData(Long codeInstituicao, String codeLectivo, String codeDuracao, long data,
			String codeTurma, String codeDiscip, Long codeDocente, Long codeSala, Long periodoHorario, Long idProcesso, Boolean substituir,
			Boolean apagar, String observacoes) {
		return procedimento("CSH.P_CONSTRUIR_HORARIO_DATA", codeInstituicao, codeLectivo, codeDuracao, new java.sql.Timestamp(data),
				codeTurma, codeDiscip, codeDocente, codeSala, periodoHorario, idProcesso, Boolean.TRUE.equals(substituir),
				Boolean.TRUE.equals(apagar), observacoes);
	}

	/** Removes the log lines of a timetable building process. */
	public void eliminarLogProcessamento(String idProcesso) throws SQLException {
		alratro.getSession().doWork(connection -> {
			java.sql.PreparedStatement statement = connection.prepareStatement("DELETE FROM CSH.T_LOG_PROCESSAMENTO WHERE ID_PROCESSO = ?");
			try {
				statement.setString(1, idProcesso);
				statement.executeUpdate();
			} finally {
				statement.close();
			}
		});
	}

	/** The rows of a query run with its values bound. */
	@SuppressWarnings("unchecked")
	private List<GenericBeanAttributes> linhas(String sql, List<Object> parameters) throws DataSetException {
		return (List<GenericBeanAttributes>) new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql, SQLDialect.ORACLE, parameters)
				.query().asList();
	}

	/** The lessons of the student's classes going on at the given date and time. */
	public List<GenericBeanAttributes> getAulasParaAlunoNomeData(Long codeCurso, Long codeAluno, Date data) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		java.sql.Timestamp momento = new java.sql.Timestamp(data.getTime());
		parameters.add(momento);
		parameters.add(momento);
		parameters.add(codeCurso);
		parameters.add(codeAluno);
		return linhas("SELECT DA.* FROM CSH.T_DETALHE_AULA DA, CSE.T_INSCRI I WHERE ? BETWEEN DA.DT_INICIO AND DA.DT_FIM"
				+ " AND I.CD_LECTIVO = DA.CD_LECTIVO AND I.CD_DURACAO = DA.CD_DURACAO AND I.CD_DISCIP = DA.CD_DISCIP"
				+ " AND DA.CD_TURMA IN (I.CD_TURMA_T, I.CD_TURMA_P, I.CD_TURMA_TP, I.CD_TURMA_L, I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_O,"
				+ " I.CD_TURMA_C, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_TC) AND TRUNC(DA.DT_INICIO) = TRUNC(?)"
				+ " AND I.CD_CURSO = ? AND I.CD_ALUNO = ?", parameters);
	}

	/** The occupations (other than lessons) the student takes part in going on at the given date and time. */
	public List<GenericBeanAttributes> getOcupacoesParaAlunoNomeData(Long codeCurso, Long codeAluno, Date data) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		java.sql.Timestamp momento = new java.sql.Timestamp(data.getTime());
		parameters.add(momento);
		parameters.add(codeCurso);
		parameters.add(codeAluno);
		return linhas("SELECT O.* FROM CSH.T_OCUPACOES O, CSH.T_OCUPACOES_ALUNO OA WHERE ? BETWEEN O.DT_INICIO AND O.DT_FIM"
				+ " AND OA.ID_OCUPACAO = O.ID_OCUPACAO AND OA.CD_CURSO = ? AND OA.CD_ALUNO = ?", parameters);
	}

	/** The attendance records of the room between the two days, from the start minute of the first to the end minute of the last. */
	public IJSONResponseGrid getPresencasSala(Long codeSala, Date dataInicio, Date dataFim, Long minutosInicio, Long minutosFim)
			throws DataSetException {
		Query<PresencaAluno> query = PresencaAluno.getDataSetInstance().query().equals("tableSala.codeSala", codeSala);
		if (dataInicio != null)
			query.graterOrEqualsThan("datePresenca", momento(dataInicio, minutosInicio == null ? 0L : minutosInicio));
		if (dataFim != null)
			query.lesserOrEqualsThan("datePresenca", momento(dataFim, minutosFim == null ? 24 * 60 - 1 : minutosFim));
		JSONResponseDataSetGrid<PresencaAluno> response = new JSONResponseDataSetGrid<PresencaAluno>(PresencaAluno.getDataSetInstance());
		response.setQuery(query.sortBy("datePresenca"));
		return response;
	}

	/** The day of the date at the given minute. */
	private static java.sql.Timestamp momento(Date dia, long minutos) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dia);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.MINUTE, (int) minutos);
		return new java.sql.Timestamp(calendar.getTimeInMillis());
	}

	/**
	 * Creates the timetable configuration of the institution for the school year on a base configuration: the configuration
	 * row and its cells, every day of the week (1 Sunday to 7 Saturday) from the base's first to its last hour in steps of
	 * the base's shortest length, all available, under the given timetable period. The separator has no column in the model.
	 */
	@RuleExecution(name = "inserirConfiguracaoHorarioInstituicao", description = "Cria a configuração de horário da instituição num ano lectivo")
	public RuleResult<Boolean> inserirConfiguracaoHorarioInstituicao(Long codeInstituicao, String codeLectivo, Long configBaseHorarioId,
			Long periodoHorario, String separador) {
		try {
			ConfigBaseHorario base = configBaseHorarioId == null ? null
					: alratro.getCSH().getConfigBaseHorarioDataSet().get(configBaseHorarioId.toString());
			if (base == null)
				return new RuleResult<Boolean>(new DataSetException("Configuração base de horário " + configBaseHorarioId + " inexistente"));
			ConfigInstituicaoId id = new ConfigInstituicaoId(codeInstituicao, codeLectivo);
			ConfigInstituicao configuracao = new ConfigInstituicao();
			configuracao.setId(id);
			configuracao.setConfigBaseHorario(base);
			configuracao.setConfigBaseHorarioId(configBaseHorarioId);
			alratro.getCSH().getConfigInstituicaoDataSet().insert(configuracao);

			long inicio = base.getHoraInicial() == null ? 0L : base.getHoraInicial();
			long fim = base.getHoraFinal() == null ? 24 * 60L : base.getHoraFinal();
			long passo = base.getDuracaoMinima() == null || base.getDuracaoMinima() <= 0 ? 30L : base.getDuracaoMinima();
			for (long dia = 1; dia <= 7; dia++)
				for (long hora = inicio; hora + passo <= fim; hora += passo) {
					ConfiguracaoHorario celula = new ConfiguracaoHorario(new ConfiguracaoHorarioId(codeInstituicao, codeLectivo, dia, hora));
					celula.setConfigInstituicao(configuracao);
					celula.setConfigInstituicaoId(id);
					celula.setCampoReferencia(periodoHorario);
					celula.setCelulaDisponivel("S");
					celula.setDuracaoCelula(String.valueOf(passo));
					alratro.getCSH().getConfiguracaoHorarioDataSet().insert(celula);
				}
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}
}
