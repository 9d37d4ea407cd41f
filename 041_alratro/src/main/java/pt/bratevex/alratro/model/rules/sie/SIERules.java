package pt.bratevex.alratro.model.rules.sie;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.Disequiv;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.EmolLetivo;
import pt.bratevex.alratro.model.data.cxa.Emolumes;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of SIE (the enrolments in exam seasons); instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "SIERules", parentGroup = "NETPA")
public abstract class SIERules extends AbstractRuleGroup {

	/**
	 * The manager is resolved when the class loads, so the registry must be ready before SIERules
	 * is first used.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static SIERules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The key must match the name of the context parameter field alratro.
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(SIERules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The state of a validated enrolment in an exam season (WEB_SIE.T_INSCRI_EXAMES_DISCIP.CD_STA_INSC_EXAM) */
	public static final String ESTADO_VALIDADO = "5";

	/** The state of an enrolment in an exam season asked by the student and not yet validated */
	public static final String ESTADO_PENDENTE = "1";

	/**
	 * Whether the enrolment in the exam season can be removed: not yet validated and of the current school year.
	 *
	 * @param codeEstado the enrolment's state
	 * @param codeLectivo the enrolment's school year
	 * @param codeLectivoActual the current school year
	 */
	@RuleEvaluation(name = "canRemover", description = "A inscrição na época pode ser removida")
	public boolean canRemover(String codeEstado, String codeLectivo, String codeLectivoActual) throws DataSetException {
		// A null state or school year gives false. The school years are compared exactly.
		return codeEstado != null && !ESTADO_VALIDADO.equals(codeEstado) && codeLectivo != null
				&& codeLectivo.equals(codeLectivoActual);
	}

	/**
	 * Whether the enrolment in the exam season can be annulled: validated, and the season's rules allow it
	 * (CSE.P_REGRAS_INS_EPOCA.PODE_ANULAR_EPOCA answered "S").
	 *
	 * @param podeAnularEpoca the answer of PODE_ANULAR_EPOCA for the enrolment
	 * @param codeEstado the enrolment's state
	 */
	@RuleEvaluation(name = "canAnular", description = "A inscrição na época pode ser anulada")
	public boolean canAnular(String podeAnularEpoca, String codeEstado) throws DataSetException {
		// Only an exact "S" allows annulment, and a null answer gives false.
		return "S".equals(podeAnularEpoca) && ESTADO_VALIDADO.equals(codeEstado);
	}

	/**
	 * The season configurations (CSE.T_CONFIG_EPO_AVA) active, of enrolment through SIEnet and open now to the student
	 * (WEB_SIE.P_MANU_WEB_SIE.CONFIG_DISPONIVEL), as the exam season enrolment page asks them; the student's course and
	 * number are bound to the two placeholders.
	 */
	private static final String CONFIGURACOES_DISPONIVEIS = " FROM CSE.T_CONFIG_EPO_AVA WHERE VALIDA_INSCRICAO_SIENET = 'S' AND ACTIVO = 'S'"
			+ " AND WEB_SIE.P_MANU_WEB_SIE.CONFIG_DISPONIVEL(CD_LECTIVO, CD_GRU_AVA, CD_AVALIA, CD_DISCIP, ?, ?, DT_INICIO_INSCRI,"
			+ " DT_FIM_INSCRI, DIAS_ANTES_EXAME_INICIO, DIAS_ANTES_EXAME_FIM, CRIAR_INSCRI_ANO_LECTIVO, DIAS_APOS_FECHO_INSCRI,"
			+ " TIPO_DIAS_APOS_FECHO_INSCRI, TIPO_DIAS_ANTES_DT_EXAME) = 'S'"
			+ " AND ((DT_INICIO_INSCRI IS NULL) OR (SYSDATE BETWEEN"
			+ " DECODE(DT_INICIO_INSCRI, NULL, SYSDATE, DECODE(DT_INICIO_INSCRI, TRUNC(DT_INICIO_INSCRI),"
			+ " TO_DATE(TO_CHAR(DT_INICIO_INSCRI, 'DD-MM-YYYY') || ' 00:00', 'DD-MM-YYYY HH24:MI'), DT_INICIO_INSCRI))"
			+ " AND DECODE(DT_FIM_INSCRI, NULL, SYSDATE, DECODE(DT_FIM_INSCRI, TRUNC(DT_FIM_INSCRI),"
			+ " TO_DATE(TO_CHAR(DT_FIM_INSCRI, 'DD-MM-YYYY') || ' 23:59', 'DD-MM-YYYY HH24:MI'), DT_FIM_INSCRI))))";

	/**
	 * Numbers are truncated by longValue, for example 12.0 becomes 12. Other values are trimmed
	 * and parsed, for example " 7 " becomes 7. A non-numeric string throws NumberFormatException.
	 */
	private static Long toLong(Object value) {
		return value == null ? null : value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
	}

	/**
	 * The configurations (CONFIG_ID, CD_DISCIP, VALIDA_INSCRICAO_SIENET) of the season in the school year open now to the
	 * student (of the course unit only, when given).
	 */
	List<GenericBeanAttributes> getConfiguracoesDisponiveis(Long codeCurso, Long codeAluno, String codeLectivo, Long codeGruAva,
			Long codeAvalia, Long codeDiscip) throws DataSetException {
		// The order must follow the placeholders: course and student for
		// CONFIGURACOES_DISPONIVEIS, then school year, group and evaluation, then the unit when
		// given.
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(codeCurso);
		parameters.add(codeAluno);
		parameters.add(codeLectivo);
		parameters.add(codeGruAva);
		parameters.add(codeAvalia);
		String sql = "SELECT CONFIG_ID, CD_DISCIP, VALIDA_INSCRICAO_SIENET" + CONFIGURACOES_DISPONIVEIS
				+ " AND CD_LECTIVO = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ?";
		// A null codeDiscip returns the configurations of every unit.
		if (codeDiscip != null) {
			sql += " AND CD_DISCIP = ?";
			parameters.add(codeDiscip);
		}
		return new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE, parameters).query().asList();
	}

	/**
	 * The evaluation seasons in which the student can enrol now: those with a configuration open to him (any school
	 * year and course unit).
	 */
	@RuleExecution(name = "getEpocasDisponiveis", description = "Obtém as épocas de avaliação com inscrição disponível para o aluno")
	public Query<TableEpoava> getEpocasDisponiveis(Long codeCurso, Long codeAluno) throws DataSetException {
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(codeCurso);
		parameters.add(codeAluno);
		// There is no school year or unit filter here. DISTINCT gives each season once, however
		// many configurations it has open.
		List<GenericBeanAttributes> epocas = new SQLDataSet(alratro.getSession(), "SELECT DISTINCT CD_GRU_AVA, CD_AVALIA"
				+ CONFIGURACOES_DISPONIVEIS, SQLDialect.ORACLE, parameters).query().asList();
		Query<TableEpoava> query = alratro.getCSE().getTableEpoavaDataSet().query();
		// An explicit false filter makes an empty list return no seasons, instead of depending on
		// how an empty OR set is read.
		if (epocas.isEmpty())
			return query.addFilter(new Filter(FilterType.SQL, "1 = 0"));
		// This builds (group = g1 AND evaluation = e1) OR (group = g2 AND evaluation = e2) and so
		// on, one pair per season found.
		FilterSet<TableEpoava> algumaEpoca = query.filterSet(ConditionOperator.OR);
		for (GenericBeanAttributes epoca : epocas) {
			FilterSet<TableEpoava> estaEpoca = algumaEpoca.filterSet(ConditionOperator.AND);
			estaEpoca.equals("id.codeGruAva", toLong(epoca.getAttribute("CD_GRU_AVA")))
					.equals("id.codeAvalia", toLong(epoca.getAttribute("CD_AVALIA")));
		}
		return query.sortBy("id.codeGruAva").sortBy("id.codeAvalia");
	}

	/**
	 * The fee of the enrolment of the student (of the school year) in the season: its description ("descEmolumento"),
	 * amount for the student's account and price table ("valorAluno", MANU_CXA.VALOR_EMOLUMENTO) and currency
	 * ("descMoeda"); null when the season has no fee (CSE.T_TBEPOAVA.CD_EMOLUME) or it costs the student nothing.
	 */
	@RuleExecution(name = "getDadosEmolumentoEpoca", description = "Obtém o emolumento da inscrição do aluno na época de avaliação")
	public GenericBeanAttributes getDadosEmolumentoEpoca(TableLectivo tableLectivo, Histalun histalun, TableEpoava epoca)
			throws DataSetException, MissingContextException, RuleGroupException {
		// Without the season or the student history there is no fee.
		if (epoca == null || histalun == null)
			return null;
		List<Object> parameters = new ArrayList<Object>();
		parameters.add(epoca.getId().getCodeGruAva());
		parameters.add(epoca.getId().getCodeAvalia());
		GenericBeanAttributes row = new SQLDataSet(alratro.getSession(),
				"SELECT CD_EMOLUME FROM CSE.T_TBEPOAVA WHERE CD_GRU_AVA = ? AND CD_AVALIA = ?", SQLDialect.ORACLE, parameters).query()
						.singleValue();
		// A missing season row, a null CD_EMOLUME or an unknown fee code all give null.
		Long codeEmolume = row == null ? null : toLong(row.getAttribute("CD_EMOLUME"));
		TableEmolume emolumento = codeEmolume == null ? null : alratro.getCXA().getTableEmolumeDataSet().get(codeEmolume);
		if (emolumento == null)
			return null;
		CXARules cxaRules = CXARules.getInstance(alratro);
		Contascorrentes conta = cxaRules.getContaCorrenteAluno(histalun.getId().getCodeCurso(), histalun.getId().getCodeAluno()).getResult();
		Long numberConta = conta == null ? null : conta.getNumberConta();
		// the student's price table: his account's, else his course's
		Long codePreco = numberConta == null ? null : cxaRules.getTabelaPrecosPorContaCorrente(numberConta).getResult();
		if (codePreco == null && histalun.getCursos() != null)
			codePreco = histalun.getCursos().getTablePrecosId();
		BigDecimal valor;
		try {
			// numberConta and codePreco may be null when passed to the function.
			valor = StoredProceduresUtil.callNumberFunction(alratro.getSession(), "MANU_CXA.VALOR_EMOLUMENTO", numberConta, codePreco,
					codeEmolume, null);
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage(), e);
		}
		// A zero or negative amount counts as costing nothing, so the result is null.
		if (valor == null || valor.signum() <= 0)
			return null;
		// the currency of the fee's price in the school year, else of its price in the table
		TableMoedas moeda = null;
		if (codePreco != null) {
			// The school year price needs tableLectivo. Without it, or without a price for that
			// year, the table's own price supplies the currency.
			EmolLetivo precoLectivo = tableLectivo == null ? null : EmolLetivo.getDataSetInstance().query()
					.equals("id.codeLectivo", tableLectivo.getCodeLectivo()).equals("id.codePreco", codePreco)
					.equals("id.codeemolumento", codeEmolume.toString()).singleValue();
			moeda = precoLectivo != null ? precoLectivo.getTableMoedas() : null;
			if (moeda == null) {
				Emolumes preco = Emolumes.getDataSetInstance().query().equals("id.codePreco", codePreco)
						.equals("id.codeEmolume", codeEmolume).singleValue();
				moeda = preco == null ? null : preco.getTableMoedas();
			}
		}
		GenericBeanAttributes result = new GenericBeanAttributes();
		// Besides the documented keys, codeEmolumento carries the fee's code.
		result.setAttribute("codeEmolumento", codeEmolume);
		result.setAttribute("descEmolumento", emolumento.getDescEmolume());
		result.setAttribute("valorAluno", valor);
		result.setAttribute("descMoeda", moeda == null ? null : moeda.getDescMoeda());
		return result;
	}

	/**
	 * The course units in which the student can enrol in the season: those of his enrolments (of the school year; in an
	 * improvement season, those graded of that year or before, the latest of each unit, without the units had by
	 * correspondence in his plan unless inscricaoMelhoriasCorrespondencias) that have a configuration of the season in
	 * the school year open to him. Each row: CDDISCIP, DsDiscip, CDASCUR, CdLectivo, DsLectivo and CdDuracao of the
	 * enrolment, TipoDisciplina, InfoDiscip (the enrolment's state), ects, and CONFIGID: "configuration;S|N validated on
	 * the web;S|N the class can be chosen", then, after "-", the season's exam classes of the school year
	 * ("class|exam date|period", ";" separated).
	 */
	@RuleExecution(name = "getDisciplinasEpocaInscricao", description = "Obtém as unidades curriculares em que o aluno se pode inscrever na época")
	public List<GenericBeanAttributes> getDisciplinasEpocaInscricao(TableEpoava epoca, String codeLectivo,
			Boolean inscricaoMelhoriasCorrespondencias, Histalun histalun) throws DataSetException {
		List<GenericBeanAttributes> result = new ArrayList<GenericBeanAttributes>();
		// An empty list, never null, is returned when the season, school year or history is
		// missing.
		if (epoca == null || histalun == null || codeLectivo == null)
			return result;
		Long codeCurso = histalun.getId().getCodeCurso();
		Long codeAluno = histalun.getId().getCodeAluno();
		Long codeGruAva = epoca.getId().getCodeGruAva();
		Long codeAvalia = epoca.getId().getCodeAvalia();
		Map<Long, GenericBeanAttributes> configuracoes = new HashMap<Long, GenericBeanAttributes>();
		for (GenericBeanAttributes configuracao : getConfiguracoesDisponiveis(codeCurso, codeAluno, codeLectivo, codeGruAva, codeAvalia, null))
			configuracoes.put(toLong(configuracao.getAttribute("CD_DISCIP")), configuracao);
		if (configuracoes.isEmpty())
			return result;

		boolean melhoria = "S".equals(epoca.getCodeMelhoria());
		Query<Inscri> query = alratro.getCSE().getInscriDataSet().query().equals("id.codeCurso", codeCurso).equals("id.codeAluno", codeAluno);
		if (melhoria)
			query.lesserOrEqualsThan("id.codeLectivo", codeLectivo).isNotNull("numberNotFin");
		else
			query.equals("id.codeLectivo", codeLectivo);
		// Correspondence units are put here so they are skipped. The loop also adds each unit it
		// offers, which keeps only the first row met per unit.
		Set<Long> excluidas = new HashSet<Long>();
		// A null flag counts as false, so correspondence units are excluded unless the flag is
		// TRUE.
		if (melhoria && !Boolean.TRUE.equals(inscricaoMelhoriasCorrespondencias) && histalun.getRamosId() != null)
			for (Disequiv correspondencia : Disequiv.getDataSetInstance().query().equals("id.codeCurso", histalun.getRamosId().getCodeCurso())
					.equals("id.codePlano", histalun.getRamosId().getCodePlano()).equals("id.codeRamo", histalun.getRamosId().getCodeRamo())
					.equals("corresponde", "S").asList())
				excluidas.add(correspondencia.getId().getCodeDiscip());

		SimpleDateFormat formatoData = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		// The sort is newest year first, so the first row met for a unit is its latest enrolment.
		for (Inscri inscri : query.sortBy("id.codeLectivo", SortMode.DESCENDING).asList()) {
			Long codeDiscip = inscri.getId().getCodeDiscip();
			GenericBeanAttributes configuracao = configuracoes.get(codeDiscip);
			// the latest enrolment of each unit with a configuration open (a unit offered once is excluded from then on)
			if (configuracao == null || !excluidas.add(codeDiscip))
				continue;
			StringBuilder turmas = new StringBuilder();
			int numeroTurmas = 0;
			// Exam classes come from the season's school year, not from the enrolment's.
			for (Avaturma turma : alratro.getCSE().getAvaturmaDataSet().query().equals("id.codeLectivo", codeLectivo)
					.equals("id.codeDiscip", codeDiscip).equals("id.codeGruAva", codeGruAva).equals("id.codeAvalia", codeAvalia)
					.sortBy("id.codeTurma").asList()) {
				// Each class is written as class|date|period. For example, two classes give
				// "T1|15-01-2020 09:00|S1;T2||S1", where T2 has no exam date.
				turmas.append(numeroTurmas++ == 0 ? "" : ";").append(turma.getId().getCodeTurma()).append("|")
						.append(turma.getDateExame() == null ? "" : formatoData.format(turma.getDateExame())).append("|")
						.append(turma.getId().getCodeDuracao());
			}
			String validaWeb = "S".equals(configuracao.getAttributeAsString("VALIDA_INSCRICAO_SIENET")) ? "S" : "N";
			GenericBeanAttributes disciplina = new GenericBeanAttributes();
			// For example, configuration 12 validated on the web with two classes gives
			// "12;S;S-T1|...;T2|...". With one class it gives "12;S;N-T1|...", and with none
			// "12;S;N". The class can be chosen only when there is more than one.
			disciplina.setAttribute("CONFIGID", configuracao.getAttributeAsString("CONFIG_ID") + ";" + validaWeb + ";"
					+ (numeroTurmas > 1 ? "S" : "N") + (numeroTurmas > 0 ? "-" + turmas : ""));
			disciplina.setAttribute("CDASCUR", inscri.getCodeASCur());
			disciplina.setAttribute("CDDISCIP", codeDiscip);
			disciplina.setAttribute("DsDiscip", inscri.getTableDiscip() == null ? null : inscri.getTableDiscip().getDescDiscip());
			disciplina.setAttribute("CdDuracao", inscri.getId().getCodeDuracao());
			disciplina.setAttribute("CdLectivo", inscri.getId().getCodeLectivo());
			disciplina.setAttribute("DsLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()));
			disciplina.setAttribute("InfoDiscip", inscri.getTableStatus() == null ? null : inscri.getTableStatus().getDescStatus());
			disciplina.setAttribute("TipoDisciplina", inscri.getTableTipdis() == null ? null : inscri.getTableTipdis().getDescTipdis());
			disciplina.setAttribute("ects", inscri.getTableDiscip() == null ? null : inscri.getTableDiscip().getNumberCreEur());
			result.add(disciplina);
		}
		return result;
	}

}
