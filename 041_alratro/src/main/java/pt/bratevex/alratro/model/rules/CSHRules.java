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
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.data.csh.DetalheHorarioRef;
import pt.bratevex.alratro.model.data.csh.DetalheHorarioRefId;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeDoc;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeDocId;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSala;
import pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId;
import pt.bratevex.alratro.model.data.csh.HorarioReferencia;
import pt.bratevex.alratro.model.data.csh.HorarioReferenciaId;
import pt.bratevex.alratro.model.data.csh.Ocupacoes;
import pt.bratevex.alratro.model.data.csh.OcupacoesId;
import pt.bratevex.alratro.model.data.csh.TablePeriodoHorario;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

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

	/**
	 * A timetable clash the user may override: a failed result whose exception (an SQLException, as the callers expect)
	 * tells it and whose value is its id: 1 room taken, 2 teacher taken (errosPermitemSobreposicao), 3 room not available,
	 * 4 teacher not available (errosPermitemSemTestes).
	 */
	private static RuleResult<Long> conflito(long id, String mensagem) {
		RuleResult<Long> result = new RuleResult<Long>(new SQLException(mensagem));
		result.setResult(id);
		return result;
	}

	/** The minutes of a lesson length kept as text (0 when blank). */
	private static long minutos(String duracao) {
		return duracao == null || duracao.trim().isEmpty() ? 0L : new BigDecimal(duracao.trim()).longValue();
	}

	/** The day of a date, at midnight. */
	private static Date dia(Date data) {
		return data == null ? null : new Date(momento(data, 0).getTime());
	}

	/** Saves the changes of a record of the data model. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void gravar(IBeanAttributesDataSet bean) throws DataSetException {
		bean.getDataSet().update(bean);
	}

	/** Deletes a record of the data model (nothing for null). */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void apagar(IBeanAttributesDataSet bean) throws DataSetException {
		if (bean != null)
			bean.getDataSet().delete(bean);
	}

	/** The cell of the institution's timetable configuration in the school year at the day (2 Monday .. 8 Sunday) and minute. */
	private ConfiguracaoHorario celula(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio) throws DataSetException {
		return alratro.getCSH().getConfiguracaoHorarioDataSet().query().equals("id.codeInstituicao", codeInstituicao)
				.equals("id.codeLectivo", codeLectivo).equals("id.diaSemana", diaSemana).equals("id.horaInicio", horaInicio).singleValue();
	}

	/** The cells of the institution's timetable configuration in the school year (of one day when given). */
	private List<ConfiguracaoHorario> celulas(Long codeInstituicao, String codeLectivo, Long diaSemana) throws DataSetException {
		Query<ConfiguracaoHorario> query = alratro.getCSH().getConfiguracaoHorarioDataSet().query().equals("id.codeInstituicao", codeInstituicao)
				.equals("id.codeLectivo", codeLectivo);
		if (diaSemana != null)
			query.equals("id.diaSemana", diaSemana);
		return query.sortBy("id.horaInicio").asList();
	}

	/** The references of the cells, comma separated ("-1" for none, which matches no cell). */
	private static String referencias(List<ConfiguracaoHorario> celulas) {
		StringBuilder result = new StringBuilder();
		for (ConfiguracaoHorario celula : celulas)
			result.append(result.length() == 0 ? "" : ",").append(celula.getCampoReferencia());
		return result.length() == 0 ? "-1" : result.toString();
	}

	/** The reference for a new cell: one above the highest in use. */
	private long novaReferencia() throws DataSetException {
		ConfiguracaoHorario ultima = alratro.getCSH().getConfiguracaoHorarioDataSet().query().isNotNull("campoReferencia")
				.sortBy("campoReferencia", SortMode.DESCENDING).filterResults(0, 1).singleValue();
		return ultima == null ? 1L : ultima.getCampoReferencia() + 1;
	}

	/** Adds a cell to the institution's timetable configuration. */
	private void novaCelula(ConfigInstituicao configuracao, ConfigInstituicaoId id, long diaSemana, long horaInicio, long duracao,
			String disponivel, long referencia) throws DataSetException {
		ConfiguracaoHorario celula = new ConfiguracaoHorario(
				new ConfiguracaoHorarioId(id.getCodeInstituicao(), id.getCodeLectivo(), diaSemana, horaInicio));
		celula.setConfigInstituicao(configuracao);
		celula.setConfigInstituicaoId(id);
		celula.setCampoReferencia(referencia);
		celula.setCelulaDisponivel(disponivel);
		celula.setDuracaoCelula(String.valueOf(duracao));
		alratro.getCSH().getConfiguracaoHorarioDataSet().insert(celula);
	}

	/** Sets the teacher of a lesson detail (of either timetable). */
	private void docente(IBeanAttributes detalhe, Long codeDocente) throws DataSetException {
		detalhe.setAttribute("funcionarios", codeDocente == null ? null : alratro.getCSP().getFuncionariosDataSet().get(codeDocente));
		detalhe.setAttribute("funcionariosId", codeDocente);
	}

	/** Sets the room of a lesson detail (of either timetable). */
	private void sala(IBeanAttributes detalhe, Long codeSala) throws DataSetException {
		detalhe.setAttribute("tableSala", codeSala == null ? null : alratro.getCSH().getTableSalaDataSet().get(codeSala));
		detalhe.setAttribute("tableSalaId", codeSala);
	}

	/** Sets the length (minutes), occupation type and notes of a lesson (reference lesson or occupation). */
	private void aula(IBeanAttributes aula, long duracao, Long codeTipoOcupacao, String observacoes) throws DataSetException {
		aula.setAttribute("duracaoAula", String.valueOf(duracao));
		aula.setAttribute("tableTiposOcupacao",
				codeTipoOcupacao == null ? null : alratro.getCSH().getTableTiposOcupacaoDataSet().get(codeTipoOcupacao));
		aula.setAttribute("tableTiposOcupacaoId", codeTipoOcupacao);
		aula.setAttribute("observacoes", observacoes);
	}

	/**
	 * A lesson detail: of the reference timetable (cell reference, lesson, detail) when the date is null, else of the working
	 * timetable (cell reference, day, occupation, detail); null when there is none.
	 */
	private static IBeanAttributesDataSet<?> detalhe(Long campoReferencia, Long numero, Long numeroDetalhe, Date data) {
		return data == null ? DetalheHorarioRef.getInstance(new DetalheHorarioRefId(campoReferencia, numero, numeroDetalhe))
				: DetalheAula.getInstance(new DetalheAulaId(campoReferencia, data, numero, numeroDetalhe));
	}

	/**
	 * The clash (see conflito) the lesson of the room and teacher from the minute for the length would meet on the day of the
	 * cell, null when none: a cell it covers lacking the availability of the room or teacher, or another lesson of that room or
	 * teacher at the same time in the reference timetable (of the timetable period, when given) when the date is null, else in
	 * the working timetable of that day. The lesson "reference:number" given as proprio does not count.
	 */
	private RuleResult<Long> testarSobreposicoes(ConfiguracaoHorario celula, long inicio, long duracao, Date data, Long periodoHorario,
			Long codeSala, Long codeDocente, String proprio) throws DataSetException {
		List<ConfiguracaoHorario> doDia = celulas(celula.getId().getCodeInstituicao(), celula.getId().getCodeLectivo(),
				celula.getId().getDiaSemana());
		Map<String, Long> horas = new HashMap<String, Long>();
		for (ConfiguracaoHorario outra : doDia) {
			horas.put(String.valueOf(outra.getCampoReferencia()), outra.getId().getHoraInicio());
			long hora = outra.getId().getHoraInicio();
			if (hora < inicio || hora >= inicio + duracao)
				continue;
			if (codeSala != null && DisponibilidadeSala.getInstance(new DisponibilidadeSalaId(outra.getCampoReferencia(), codeSala)) == null)
				return conflito(3, "A sala " + codeSala + " não está disponível às " + minutesToHoursString(hora));
			if (codeDocente != null
					&& DisponibilidadeDoc.getInstance(new DisponibilidadeDocId(outra.getCampoReferencia(), codeDocente)) == null)
				return conflito(4, "O docente " + codeDocente + " não está disponível às " + minutesToHoursString(hora));
		}
		List<? extends AbstractBeanRelationsAttributes> outras;
		if (data == null) {
			Query<DetalheHorarioRef> query = DetalheHorarioRef.getDataSetInstance().query().in("id.campoReferencia", referencias(doDia));
			if (periodoHorario != null)
				query.equals("horarioReferencia.tablePeriodoHorario.id", periodoHorario);
			outras = query.asList();
		} else
			outras = alratro.getCSH().getDetalheAulaDataSet().query().in("id.campoReferencia", referencias(doDia))
					.equals("id.dateOcupacao", data).asList();
		for (AbstractBeanRelationsAttributes outra : outras) {
			String referencia = outra.getAttributeAsString("id.campoReferencia");
			String numero = outra.getAttributeAsString(data == null ? "id.numberAula" : "id.numberOcupacao");
			Long hora = horas.get(referencia);
			long fim = hora == null ? 0 : hora + minutos(outra.getAttributeAsString(data == null ? "horarioReferencia.duracaoAula" : "ocupacoes.duracaoAula"));
			if (hora == null || (referencia + ":" + numero).equals(proprio) || hora >= inicio + duracao || fim <= inicio)
				continue;
			if (codeSala != null && codeSala.equals(outra.getAttribute("tableSalaId")))
				return conflito(1, "A sala " + codeSala + " já está ocupada das " + minutesToHoursString(hora) + " às " + minutesToHoursString(fim));
			if (codeDocente != null && codeDocente.equals(outra.getAttribute("funcionariosId")))
				return conflito(2, "O docente " + codeDocente + " já tem aula das " + minutesToHoursString(hora) + " às " + minutesToHoursString(fim));
		}
		return null;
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

	/**
	 * Marks a lesson of the class with its teacher and room, from the cell at the day and minute for the given length: a lesson
	 * (with the occupation type and notes) and its first detail, in the reference timetable (of the timetable period) when
	 * horarioReferencia, else in the working timetable of the given day. Unless efetuarTestes is false the clashes are tested
	 * first (see testarSobreposicoes); the model has no column to mark a kept clash, so marcarSobreposicao changes nothing.
	 * Gives the calendar id of the new detail (reference, lesson and detail numbers run together; the day as ddMMyyyy after
	 * the reference, and the lesson number's digit count before it, in the working timetable).
	 */
	@RuleExecution(name = "horarioMarcarAula", description = "Marca uma aula no horário (de referência ou de trabalho)")
	public RuleResult<Long> horarioMarcarAula(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio, Long codeDiscip,
			String codeTurma, String codeDuracao, Long codeDocente, Long codeSala, Long totalCelulas, Long duracaoAula, Date dataOcupacao,
			boolean horarioReferencia, Long periodoHorario, Long codeTipoOcupacao, String observacoes, boolean efetuarTestes,
			boolean marcarSobreposicao) {
		try {
			ConfiguracaoHorario celula = celula(codeInstituicao, codeLectivo, diaSemana, horaInicio);
			if (celula == null || "N".equalsIgnoreCase(celula.getCelulaDisponivel()))
				return failure(new DataSetException("Não há célula disponível no horário às " + minutesToHoursString(horaInicio)));
			if (!horarioReferencia && dataOcupacao == null)
				return failure(new DataSetException("Falta o dia da aula no horário de trabalho"));
			Date data = horarioReferencia ? null : dia(dataOcupacao);
			long duracao = duracaoAula == null ? 0L : duracaoAula;
			if (efetuarTestes) {
				RuleResult<Long> conflito = testarSobreposicoes(celula, horaInicio, duracao, data, periodoHorario, codeSala, codeDocente, null);
				if (conflito != null)
					return conflito;
			}
			Long referencia = celula.getCampoReferencia();
			Turma turma = codeDiscip == null ? null : Turma.getInstance(new TurmaId(codeDiscip, codeDuracao, codeLectivo, codeTurma));
			if (data == null) {
				HorarioReferencia ultima = HorarioReferencia.getDataSetInstance().query().equals("id.campoReferencia", referencia)
						.sortBy("id.numberAula", SortMode.DESCENDING).filterResults(0, 1).singleValue();
				HorarioReferencia nova = new HorarioReferencia(
						new HorarioReferenciaId(referencia, ultima == null ? 1L : ultima.getId().getNumberAula() + 1));
				nova.setTablePeriodoHorario(periodoHorario == null ? null : alratro.getCSH().getTablePeriodoHorarioDataSet().get(periodoHorario));
				aula(nova, duracao, codeTipoOcupacao, observacoes);
				nova = HorarioReferencia.getDataSetInstance().insert(nova);
				DetalheHorarioRef detalhe = new DetalheHorarioRef(new DetalheHorarioRefId(referencia, nova.getId().getNumberAula(), 1L));
				detalhe.setHorarioReferencia(nova);
				detalhe.setTurma(turma);
				docente(detalhe, codeDocente);
				sala(detalhe, codeSala);
				DetalheHorarioRef.getDataSetInstance().insert(detalhe);
				return new RuleResult<Long>(true, Long.valueOf("" + referencia + nova.getId().getNumberAula() + 1));
			}
			Ocupacoes ocupacao = novaOcupacao(referencia, data);
			aula(ocupacao, duracao, codeTipoOcupacao, observacoes);
			ocupacao = Ocupacoes.getDataSetInstance().insert(ocupacao);
			DetalheAula detalhe = new DetalheAula(new DetalheAulaId(referencia, data, ocupacao.getId().getNumberOcupacao(), 1L));
			detalhe.setOcupacoes(ocupacao);
			detalhe.setTurma(turma);
			docente(detalhe, codeDocente);
			sala(detalhe, codeSala);
			alratro.getCSH().getDetalheAulaDataSet().insert(detalhe);
			return new RuleResult<Long>(true,
					Long.valueOf("" + referencia + new SimpleDateFormat("ddMMyyyy").format(data) + ocupacao.getId().getNumberOcupacao().toString().length()
							+ ocupacao.getId().getNumberOcupacao() + 1));
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** A new occupation of the cell on the day, numbered one above the highest there (not yet saved). */
	private static Ocupacoes novaOcupacao(Long referencia, Date data) throws DataSetException {
		Ocupacoes ultima = Ocupacoes.getDataSetInstance().query().equals("id.campoReferencia", referencia).equals("id.dateOcupacao", data)
				.sortBy("id.numberOcupacao", SortMode.DESCENDING).filterResults(0, 1).singleValue();
		return new Ocupacoes(new OcupacoesId(referencia, data, ultima == null ? 1L : ultima.getId().getNumberOcupacao() + 1));
	}

	/**
	 * Unmarks a lesson detail (of the reference timetable when the date is null, else of the working one on that day), and its
	 * lesson when no other detail is left.
	 */
	@RuleExecution(name = "horarioDesmarcarAula", description = "Desmarca uma aula do horário")
	public RuleResult<Long> horarioDesmarcarAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao) {
		try {
			apagar(detalhe(campoReferencia, numeroAula, numeroDetalhe, dataOcupacao));
			if (dataOcupacao == null) {
				if (DetalheHorarioRef.getDataSetInstance().query().equals("id.campoReferencia", campoReferencia)
						.equals("id.numberAula", numeroAula).count() == 0)
					apagar(HorarioReferencia.getInstance(new HorarioReferenciaId(campoReferencia, numeroAula)));
			} else if (alratro.getCSH().getDetalheAulaDataSet().query().equals("id.campoReferencia", campoReferencia)
					.equals("id.dateOcupacao", dataOcupacao).equals("id.numberOcupacao", numeroAula).count() == 0)
				apagar(Ocupacoes.getInstance(new OcupacoesId(campoReferencia, dataOcupacao, numeroAula)));
			return new RuleResult<Long>(true, 0L);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/**
	 * Sets the teacher and/or room of a lesson detail (of the reference timetable when the date is null, else of the working one on
	 * that day); only those flagged change.
	 */
	private RuleResult<Long> alterarDetalhe(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao, boolean mudaDocente,
			Long codeDocente, boolean mudaSala, Long codeSala) {
		try {
			IBeanAttributesDataSet<?> detalhe = detalhe(campoReferencia, numeroAula, numeroDetalhe, dataOcupacao);
			if (detalhe == null)
				return failure(new DataSetException("Aula " + campoReferencia + "/" + numeroAula + "/" + numeroDetalhe + " inexistente"));
			if (mudaDocente)
				docente(detalhe, codeDocente);
			if (mudaSala)
				sala(detalhe, codeSala);
			gravar(detalhe);
			return new RuleResult<Long>(true, 0L);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** Changes the teacher of a lesson detail (no clash test: the callers offer no override). */
	@RuleExecution(name = "horarioAlterarDocenteAula", description = "Altera o docente de uma aula do horário")
	public RuleResult<Long> horarioAlterarDocenteAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao,
			Long codeDocente, Long periodoHorario) {
		return alterarDetalhe(campoReferencia, numeroAula, numeroDetalhe, dataOcupacao, true, codeDocente, false, null);
	}

	/** Changes the room of a lesson detail (no clash test: the callers offer no override). */
	@RuleExecution(name = "horarioAlterarSalaAula", description = "Altera a sala de uma aula do horário")
	public RuleResult<Long> horarioAlterarSalaAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao,
			Long codeSala, Long periodoHorario) {
		return alterarDetalhe(campoReferencia, numeroAula, numeroDetalhe, dataOcupacao, false, null, true, codeSala);
	}

	/** Removes the room from a lesson detail. */
	@RuleExecution(name = "horarioDesassociarSalaAula", description = "Retira a sala de uma aula do horário")
	public RuleResult<Long> horarioDesassociarSalaAula(Long campoReferencia, Long numeroAula, Long numeroDetalhe, Date dataOcupacao) {
		return alterarDetalhe(campoReferencia, numeroAula, numeroDetalhe, dataOcupacao, false, null, true, null);
	}

	/**
	 * Changes the length of a lesson (of the reference timetable when horarioReferencia, else of the working one on the day) and
	 * the teacher and room of its detail, after testing the clashes of the new length (the lesson itself left out).
	 */
	@RuleExecution(name = "horarioAlterarDuracaoAula", description = "Altera a duração de uma aula do horário")
	public RuleResult<Long> horarioAlterarDuracaoAula(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio,
			Long codeDiscip, String codeTurma, String codeDuracao, Long codeDocente, Long codeSala, Long totalCelulas, Long duracaoAula,
			Date dataOcupacao, boolean horarioReferencia, Long periodoHorario, Long campoReferencia, Long numeroAula,
			Long numeroDetalhe) {
		try {
			Date data = horarioReferencia ? null : dataOcupacao;
			IBeanAttributesDataSet<?> detalhe = detalhe(campoReferencia, numeroAula, numeroDetalhe, data);
			IBeanAttributesDataSet<?> aula = data == null ? HorarioReferencia.getInstance(new HorarioReferenciaId(campoReferencia, numeroAula))
					: Ocupacoes.getInstance(new OcupacoesId(campoReferencia, data, numeroAula));
			ConfiguracaoHorario celula = celula(codeInstituicao, codeLectivo, diaSemana, horaInicio);
			if (detalhe == null || aula == null || celula == null)
				return failure(new DataSetException("Aula " + campoReferencia + "/" + numeroAula + "/" + numeroDetalhe + " inexistente"));
			long duracao = duracaoAula == null ? 0L : duracaoAula;
			RuleResult<Long> conflito = testarSobreposicoes(celula, horaInicio, duracao, data, periodoHorario, codeSala, codeDocente,
					campoReferencia + ":" + numeroAula);
			if (conflito != null)
				return conflito;
			aula.setAttribute("duracaoAula", String.valueOf(duracao));
			gravar(aula);
			docente(detalhe, codeDocente);
			sala(detalhe, codeSala);
			gravar(detalhe);
			return new RuleResult<Long>(true, 0L);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/**
	 * The teacher's weekly minutes still to mark in the reference timetable, as "HH:MM": the weekly minutes of the teacher's
	 * classes in the school year less the lengths of the teacher's lessons at the institution's cells (of the timetable period,
	 * when given).
	 */
	@RuleExecution(name = "horarioDocenteHorasPorMarcar", description = "Obtém as horas do docente ainda por marcar no horário")
	public RuleResult<String> horarioDocenteHorasPorMarcar(Long codeInstituicao, String codeLectivo, Long codeDocente,
			Long periodoHorario) {
		try {
			long minutos = 0;
			if (codeDocente != null) {
				for (DocTurma servico : alratro.getCSD().getDocTurmaDataSet().query().equals("id.codeDocente", codeDocente)
						.equals("id.codeLectivo", codeLectivo).asList())
					minutos += servico.getNumberHoraSemnl() == null ? 0L : servico.getNumberHoraSemnl();
				Query<DetalheHorarioRef> query = DetalheHorarioRef.getDataSetInstance().query()
						.in("id.campoReferencia", referencias(celulas(codeInstituicao, codeLectivo, null))).equals("funcionariosId", codeDocente);
				if (periodoHorario != null)
					query.equals("horarioReferencia.tablePeriodoHorario.id", periodoHorario);
				for (DetalheHorarioRef aula : query.asList())
					minutos -= aula.getHorarioReferencia() == null ? 0L : minutos(aula.getHorarioReferencia().getDuracaoAula());
			}
			return new RuleResult<String>(true, minutesToHoursString(minutos));
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/**
	 * Joins cells of the institution's timetable configuration: the cell at the day and minute grows to the given number of cells
	 * of the base length, and the cells it now covers are removed.
	 */
	@RuleExecution(name = "associarHorasConfiguracaoHorarioInstituicao", description = "Associa horas à configuração de horário da instituição")
	public RuleResult<Boolean> associarHorasConfiguracaoHorarioInstituicao(Long codeInstituicao, String codeLectivo, Long diaSemana,
			Long horaInicio, Long duracaoMinima, Long celulas) {
		try {
			ConfiguracaoHorario celula = celula(codeInstituicao, codeLectivo, diaSemana, horaInicio);
			if (celula == null)
				return failure(new DataSetException("Célula de horário inexistente às " + minutesToHoursString(horaInicio)));
			for (long i = 1; i < celulas; i++)
				apagar(celula(codeInstituicao, codeLectivo, diaSemana, horaInicio + i * duracaoMinima));
			celula.setDuracaoCelula(String.valueOf(celulas * duracaoMinima));
			gravar(celula);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/**
	 * Splits a joined cell of the institution's timetable configuration back into cells of the base length (the new ones with
	 * new references and the cell's availability); nothing when there is no longer cell at the day and minute.
	 */
	@RuleExecution(name = "desassociarHorasConfiguracaoHorarioInstituicao", description = "Retira horas da configuração de horário da instituição")
	public RuleResult<Boolean> desassociarHorasConfiguracaoHorarioInstituicao(Long codeInstituicao, String codeLectivo, Long diaSemana,
			Long horaInicio, Long duracaoMinima) {
		try {
			ConfiguracaoHorario celula = celula(codeInstituicao, codeLectivo, diaSemana, horaInicio);
			long duracao = celula == null ? 0L : minutos(celula.getDuracaoCelula());
			if (celula != null && duracaoMinima != null && duracaoMinima > 0 && duracao > duracaoMinima) {
				celula.setDuracaoCelula(String.valueOf(duracaoMinima));
				gravar(celula);
				long referencia = novaReferencia();
				for (long hora = horaInicio + duracaoMinima; hora + duracaoMinima <= horaInicio + duracao; hora += duracaoMinima)
					if (celula(codeInstituicao, codeLectivo, diaSemana, hora) == null)
						novaCelula(celula.getConfigInstituicao(), new ConfigInstituicaoId(codeInstituicao, codeLectivo), diaSemana, hora,
								duracaoMinima, celula.getCelulaDisponivel(), referencia++);
			}
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** The availability of a teacher (type "D") or room (else) at a cell, or null. */
	private static IBeanAttributesDataSet<?> disponibilidade(String tipo, Long campoReferencia, Long codigo) {
		return "D".equalsIgnoreCase(tipo) ? DisponibilidadeDoc.getInstance(new DisponibilidadeDocId(campoReferencia, codigo))
				: DisponibilidadeSala.getInstance(new DisponibilidadeSalaId(campoReferencia, codigo));
	}

	/** Records the availability of a teacher (type "D") or room (else) at a cell, or sets its notes when recorded already. */
	private void disponibilizar(String tipo, Long campoReferencia, Long codigo, String observacoes) throws DataSetException {
		IBeanAttributesDataSet<?> existente = disponibilidade(tipo, campoReferencia, codigo);
		if (existente != null) {
			if (observacoes != null) {
				existente.setAttribute("observacoes", observacoes);
				gravar(existente);
			}
		} else if ("D".equalsIgnoreCase(tipo))
			DisponibilidadeDoc.getDataSetInstance()
					.insert(new DisponibilidadeDoc(new DisponibilidadeDocId(campoReferencia, codigo)).setObservacoes(observacoes));
		else
			DisponibilidadeSala.getDataSetInstance()
					.insert(new DisponibilidadeSala(new DisponibilidadeSalaId(campoReferencia, codigo)).setObservacoes(observacoes));
	}

	/**
	 * Makes the teacher (type "D") or room ("S") available at the cell of the day and minute, with the notes. The preference
	 * (0-100) has no column in the model and is not kept.
	 */
	@RuleExecution(name = "inserirDisponibilidade", description = "Insere uma disponibilidade (de docente ou sala)")
	public RuleResult<Boolean> inserirDisponibilidade(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio,
			String tipo, Long codigo, Long preferencia, String observacoes) {
		try {
			ConfiguracaoHorario celula = celula(codeInstituicao, codeLectivo, diaSemana, horaInicio);
			if (celula == null || "N".equalsIgnoreCase(celula.getCelulaDisponivel()))
				return failure(new DataSetException("Não há célula disponível no horário às " + minutesToHoursString(horaInicio)));
			disponibilizar(tipo, celula.getCampoReferencia(), codigo, observacoes);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** Removes the availability of the teacher (type "D") or room ("S") at the cell of the day and minute. */
	@RuleExecution(name = "eliminarDisponibilidade", description = "Elimina uma disponibilidade (de docente ou sala)")
	public RuleResult<Boolean> eliminarDisponibilidade(Long codeInstituicao, String codeLectivo, Long diaSemana, Long horaInicio,
			String tipo, Long codigo) {
		try {
			ConfiguracaoHorario celula = celula(codeInstituicao, codeLectivo, diaSemana, horaInicio);
			if (celula != null)
				apagar(disponibilidade(tipo, celula.getCampoReferencia(), codigo));
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** Makes the teacher (type "D") or room ("S") available at every available cell of the institution in the school year. */
	@RuleExecution(name = "inserirTodasDisponibilidades", description = "Marca todas as horas como disponíveis")
	public RuleResult<Boolean> inserirTodasDisponibilidades(Long codeInstituicao, String codeLectivo, String tipo, Long codigo) {
		try {
			for (ConfiguracaoHorario celula : celulas(codeInstituicao, codeLectivo, null))
				if (!"N".equalsIgnoreCase(celula.getCelulaDisponivel()))
					disponibilizar(tipo, celula.getCampoReferencia(), codigo, null);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/** Removes the availabilities of the teacher (type "D") or room ("S") at every cell of the institution in the school year. */
	@RuleExecution(name = "eliminarTodasDisponibilidades", description = "Elimina todas as disponibilidades")
	public RuleResult<Boolean> eliminarTodasDisponibilidades(Long codeInstituicao, String codeLectivo, String tipo, Long codigo) {
		try {
			for (ConfiguracaoHorario celula : celulas(codeInstituicao, codeLectivo, null))
				apagar(disponibilidade(tipo, celula.getCampoReferencia(), codigo));
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return failure(e);
		}
	}

	/**
	 * Builds the working timetable of a day (text dd-MM-yyyy, as DateUtils writes it) from the reference timetable of the
	 * timetable period, when the day is in that period: each reference lesson detail at the institution's cells of that weekday
	 * becomes an occupation of the day (one per reference lesson) with its detail, those with a class when marcarAulas and those
	 * without one (allocations) when alocacoes. Only details matching the filters given are taken: class periods (quoted, comma
	 * separated codes), single class ("course:year:class") or its course, teacher, subject and course of the class. A detail
	 * already built that day (same cell, class, teacher and room) is not built again. The count built is logged under the process.
	 */
	@RuleExecution(name = "construirHorarioParaData", description = "Constrói o horário de trabalho a partir do de referência para uma data")
	public RuleResult<Boolean> construirHorarioParaData(Long codeInstituicao, String codeLectivo, String data, long periodoHorario,
			String periodos, String turmaUnica, Long codeCursoTurmaUnica, Long codeDocente, Long codeDiscip, Long codeCurso,
			Boolean marcarAulas, Boolean alocacoes, String idProcesso) {
		try {
			Date dia = DateUtils.stringToSimpleDate(data.replace('/', '-'));
			TablePeriodoHorario periodo = alratro.getCSH().getTablePeriodoHorarioDataSet().get(periodoHorario);
			int criadas = 0;
			if (periodo != null && (periodo.getDateInicio() == null || !dia.before(dia(periodo.getDateInicio())))
					&& (periodo.getDateFim() == null || !dia.after(periodo.getDateFim()))) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(dia);
				long diaSemana = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 8 : calendar.get(Calendar.DAY_OF_WEEK);
				for (ConfiguracaoHorario celula : celulas(codeInstituicao, codeLectivo, diaSemana)) {
					Long referencia = celula.getCampoReferencia();
					Query<DetalheHorarioRef> query = DetalheHorarioRef.getDataSetInstance().query().equals("id.campoReferencia", referencia.toString())
							.equals("horarioReferencia.tablePeriodoHorario.id", periodoHorario).sortBy("id.numberAula").sortBy("id.numberDetalhe");
					if (periodos != null && !periodos.trim().isEmpty())
						query.in("turma.id.codeDuracao", periodos.replace("'", ""));
					if (turmaUnica != null && !turmaUnica.trim().isEmpty())
						query.equals("turma.turmasTurdises.turmasCurso.id", turmaUnica);
					else if (codeCursoTurmaUnica != null)
						query.equals("turma.turmasTurdises.turmasCurso.id.codeCurso", codeCursoTurmaUnica);
					if (codeDocente != null)
						query.equals("funcionariosId", codeDocente);
					if (codeDiscip != null)
						query.equals("turma.id.codeDiscip", codeDiscip);
					if (codeCurso != null)
						query.equals("turma.cursosId", codeCurso);
					List<String> feitas = new ArrayList<String>();
					for (DetalheAula existente : alratro.getCSH().getDetalheAulaDataSet().query().equals("id.campoReferencia", referencia)
							.equals("id.dateOcupacao", dia).asList())
						feitas.add(existente.getAttributeAsString("turma.id") + "|" + existente.getFuncionariosId() + "|" + existente.getTableSalaId());
					Map<Long, Ocupacoes> ocupacoes = new HashMap<Long, Ocupacoes>();
					for (DetalheHorarioRef detalhe : query.asList()) {
						boolean aula = detalhe.getTurma() != null;
						String chave = detalhe.getAttributeAsString("turma.id") + "|" + detalhe.getFuncionariosId() + "|" + detalhe.getTableSalaId();
						if (!Boolean.TRUE.equals(aula ? marcarAulas : alocacoes) || feitas.contains(chave))
							continue;
						Ocupacoes ocupacao = ocupacoes.get(detalhe.getId().getNumberAula());
						if (ocupacao == null) {
							HorarioReferencia licao = detalhe.getHorarioReferencia();
							ocupacao = novaOcupacao(referencia, dia);
							aula(ocupacao, minutos(licao.getDuracaoAula()), licao.getTableTiposOcupacaoId(), licao.getObservacoes());
							ocupacao.setTableModoAula(licao.getTableModoAula());
							ocupacao.setTableTipoAulaSum(licao.getTableTipoAulaSum());
							ocupacao = Ocupacoes.getDataSetInstance().insert(ocupacao);
							ocupacoes.put(detalhe.getId().getNumberAula(), ocupacao);
						}
						DetalheAula nova = new DetalheAula(new DetalheAulaId(referencia, dia, ocupacao.getId().getNumberOcupacao(),
								detalhe.getId().getNumberDetalhe()));
						nova.setOcupacoes(ocupacao);
						nova.setTurma(detalhe.getTurma());
						docente(nova, detalhe.getFuncionariosId());
						sala(nova, detalhe.getTableSalaId());
						alratro.getCSH().getDetalheAulaDataSet().insert(nova);
						feitas.add(chave);
						criadas++;
					}
				}
			}
			registarLog(idProcesso, data + ": " + criadas + " aula(s)/ocupação(ões) criada(s) no horário de trabalho");
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException | ParseException | SQLException e) {
			return failure(e);
		}
	}

	/** Adds a line to the log of a process (LOG_TEMP_PROC, read back by the caller in ORDEM order). */
	private void registarLog(String idProcesso, String mensagem) throws SQLException {
		alratro.getSession().doWork(connection -> {
			java.sql.PreparedStatement statement = connection.prepareStatement("INSERT INTO LOG_TEMP_PROC (PROCESSO, ORDEM, LOG_MSG)"
					+ " SELECT ?, NVL(MAX(ORDEM), 0) + 1, ? FROM LOG_TEMP_PROC WHERE PROCESSO = ?");
			try {
				statement.setString(1, idProcesso);
				statement.setString(2, mensagem);
				statement.setString(3, idProcesso);
				statement.executeUpdate();
			} finally {
				statement.close();
			}
		});
	}

	/** Removes the log lines of a timetable building process. */
	public void eliminarLogProcessamento(String idProcesso) throws SQLException {
		alratro.getSession().doWork(connection -> {
			java.sql.PreparedStatement statement = connection.prepareStatement("DELETE FROM LOG_TEMP_PROC WHERE PROCESSO = ?");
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
		return new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql, SQLDialect.ORACLE, parameters)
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
				+ " I.CD_TURMA_C, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_TC) AND TRUNC(DA.DT_INICIO) = TRUNC(CAST(? AS TIMESTAMP))"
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
	 * row and its cells, every day of the week (2 Monday to 8 Sunday, as the calendars number them) from the base's first to
	 * its last hour in steps of the base's shortest length, all available, each with a new reference. The timetable period and
	 * the separator have no column here.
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
			long referencia = novaReferencia();
			for (long dia = 2; dia <= 8; dia++)
				for (long hora = inicio; hora + passo <= fim; hora += passo)
					novaCelula(configuracao, id, dia, hora, passo, "S", referencia++);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}
}
