package pt.bratevex.alratro.model.rules.csd;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.hibernate.JDBCException;
import org.hibernate.SQLQuery;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_csd.CurriculumDoc;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.reporting.ReportExportFormat;
import java.util.HashMap;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CSD; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CSD", parentGroup = "NETPA")
public abstract class CSDRules extends AbstractRuleGroup {

	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CSDRules getInstance(ISIGESDirectory alratro, IDIFContext context) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("context", context);
		return manager.getRuleGroupInstance(CSDRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	@ContextParameter
	protected IDIFContext context;

	/** Tipo (TBTIPO_REGENCIA.TIPO) of the regencies of a course unit. */
	private static final String TIPO_REGENCIA_DISCIPLINA = "D";

	/** Tipo (TBTIPO_REGENCIA.TIPO) of the regencies of a course. */
	private static final String TIPO_REGENCIA_CURSO = "C";

	/** Tipo (TBTIPO_REGENCIA.TIPO) of the regencies of an institution. */
	private static final String TIPO_REGENCIA_INSTITUICAO = "I";

	/** Quotes a text value for the SQL texts this group hands to callers that run them without parameters. */
	private static String literal(String value) {
		// Doubling each quote keeps the value one SQL string, so ab'c becomes 'ab''c'. A null
		// becomes the bare keyword NULL, and "= NULL" matches no row.
		return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
	}

	/** A number for the SQL texts handed to callers: parsed, so only digits reach the SQL. */
	private static String literal(Long value) {
		return value == null ? "NULL" : value.toString();
	}

	private static Long toLong(String value) {
		// A blank or null code gives null, which callers take as no teacher. The text is trimmed
		// first, so " 42 " gives 42, and a non-numeric code throws NumberFormatException.
		return StringUtils.isBlank(value) ? null : Long.valueOf(value.trim());
	}

	/**
	 * The SQL of the teacher service distribution (DOC_TURMA) with its descriptions: one row per teacher association
	 * to a class (id: year-period-teacher-course unit-class-association).
	 */
	private String sqlDistribuicaoServico(List<Object> parameters, Long codeDocente, boolean apenasDocentesActivos,
			boolean incluirAssociacoesTerminadas) {
		StringBuilder sql = new StringBuilder();
		// The id joins six columns with '-'. For example, year 202324, period S1, teacher 42, unit
		// 100, class T1 and association 7 give "202324-S1-42-100-T1-7". The id serves as a row key
		// as a whole; splitting it back is ambiguous when a part holds '-'.
		sql.append("SELECT DT.CD_LECTIVO || '-' || DT.CD_DURACAO || '-' || DT.CD_DOCENTE || '-' || DT.CD_DISCIP || '-' || DT.CD_TURMA || '-' || DT.CD_DOC_TURMA AS id,\n");
		sql.append("       DT.CD_LECTIVO AS codeLectivo, DT.CD_LECTIVO AS anoLectivo,\n");
		sql.append("       DT.CD_DURACAO AS codePeriodo, CALC.DEVOLVE_DS_PERIODO(DT.CD_DURACAO) AS periodo,\n");
		sql.append("       DT.CD_DOCENTE AS codeDocente, I.NM_COMPLETO AS nomeDocente, DT.CD_DISCIP AS codeDiscip, D.DS_DISCIP AS descDiscip,\n");
		sql.append("       DT.CD_TURMA AS turma, T.CD_TIPOLOGIA AS tipoTurma, DT.CD_DOC_TURMA AS idDSD,\n");
		sql.append("       DT.DT_INI_ASSOC AS dataInicial, DT.DT_FIM_ASSOC AS dataFinal,\n");
		// The planned and actual columns come from the same DOC_TURMA column, so each "Previsto"
		// alias equals its partner.
		sql.append("       DT.NR_HORA_SEMNL AS horaSemanal, DT.NR_HORA_SEMNL AS horaSemanalPrevisto,\n");
		sql.append("       DT.NR_HORA_ANUAL AS horaPeriodo, DT.NR_HORA_ANUAL AS horaPeriodoPrevisto,\n");
		// The hours are weighted by FACTOR_POND, taken as 1 when null. For example, 60 hours at
		// factor 1.5 give 90.
		sql.append("       DT.NR_HORA_ANUAL * NVL(DT.FACTOR_POND, 1) AS horaServico,\n");
		sql.append("       DT.AGRUPAMENTO AS codeAgrupamento, DT.DS_AGRUPAMENTO AS descAgrupamento,\n");
		sql.append("       DT.CD_FUNCAO_DOC AS codeFuncaoDoc, FD.DS_FUNCAO_DOC AS descFuncaoDoc,\n");
		sql.append("       DT.CD_TIPO_OCUPACAO AS codeTipoOcupacao, TOC.DS_TIPO_OCUPACAO AS descTipoOcupacao, NULL AS requisitos,\n");
		sql.append("       D.CD_INSTITUIC AS codeInstituicao, INS.DS_INSTITUIC AS nomeInstituicao,\n");
		sql.append("       DT.CD_CURSO AS codeCurso, C.NM_CURSO AS nomeCurso, DT.CD_REGIME AS codeRegime, RF.DS_REGIME AS descRegime\n");
		sql.append("FROM   DOC_TURMA DT\n");
		sql.append("JOIN   FUNCIONARIOS F ON F.CD_FUNCIONARIO = DT.CD_DOCENTE\n");
		sql.append("JOIN   INDIVIDUO I ON I.ID_INDIVIDUO = F.ID_INDIVIDUO\n");
		sql.append("JOIN   TBDISCIP D ON D.CD_DISCIP = DT.CD_DISCIP\n");
		// With these LEFT joins, an association keeps its row when its class, function,
		// occupation, institution, course or regime is missing. The inner joins above drop it when
		// the teacher, person or course unit is missing.
		sql.append("LEFT JOIN TURMA T ON T.CD_LECTIVO = DT.CD_LECTIVO AND T.CD_DURACAO = DT.CD_DURACAO AND T.CD_DISCIP = DT.CD_DISCIP AND T.CD_TURMA = DT.CD_TURMA\n");
		sql.append("LEFT JOIN TBFUNCAO_DOC FD ON FD.CD_FUNCAO_DOC = DT.CD_FUNCAO_DOC\n");
		sql.append("LEFT JOIN TBTIPOS_OCUPACAO TOC ON TOC.CD_TIPO_OCUPACAO = DT.CD_TIPO_OCUPACAO\n");
		sql.append("LEFT JOIN TBINSTITUIC INS ON INS.CD_INSTITUIC = D.CD_INSTITUIC\n");
		sql.append("LEFT JOIN CURSOS C ON C.CD_CURSO = DT.CD_CURSO\n");
		sql.append("LEFT JOIN TBREGIME_FREQ RF ON RF.CD_REGIME = DT.CD_REGIME\n");
		// This lets each optional filter below start with AND.
		sql.append("WHERE  1 = 1\n");
		// The '?' binds are added in the order they appear in the text, and this is the only one.
		if (codeDocente != null) {
			sql.append("AND    DT.CD_DOCENTE = ?\n");
			parameters.add(codeDocente);
		}
		if (apenasDocentesActivos)
			sql.append("AND    NVL(F.ACTIVO, 'S') = 'S'\n");
		if (!incluirAssociacoesTerminadas)
			sql.append("AND    (DT.DT_FIM_ASSOC IS NULL OR DT.DT_FIM_ASSOC >= TRUNC(SYSDATE))\n");
		return sql.toString();
	}

	/**
	 * The teacher service distribution (DOC_TURMA) of all teachers, with descriptions; only active teachers when asked,
	 * and the associations already ended when asked.
	 */
	@RuleExecution(name = "getDistribuicaoServico", description = "Obtém a distribuição de serviço docente")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getDistribuicaoServico(boolean apenasDocentesActivos, boolean incluirAssociacoesTerminadas) {
		List<Object> parameters = new ArrayList<Object>();
		String sql = sqlDistribuicaoServico(parameters, null, apenasDocentesActivos, incluirAssociacoesTerminadas);
		return new RuleResult<SQLDataSet<GenericBeanAttributes>>(true,
				new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql, SQLDialect.ORACLE, parameters));
	}

	/** The teacher service distribution (DOC_TURMA) of one teacher, with descriptions. */
	@RuleExecution(name = "getDistribuicaoServicoDocente", description = "Obtém a distribuição de serviço de um docente")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getDistribuicaoServicoDocente(String codeDocente, boolean incluirAssociacoesTerminadas) {
		List<Object> parameters = new ArrayList<Object>();
		// Inactive teachers are included here. A blank or null code gives null, which drops the
		// teacher filter, so the distribution of every teacher is listed.
		String sql = sqlDistribuicaoServico(parameters, toLong(codeDocente), false, incluirAssociacoesTerminadas);
		return new RuleResult<SQLDataSet<GenericBeanAttributes>>(true,
				new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql, SQLDialect.ORACLE, parameters));
	}

	/** The listing of the teachers' service in a school year (all years when null). */
	@RuleExecution(name = "getListagemServicoDocente", description = "Obtém a listagem de serviço docente de um ano letivo")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getListagemServicoDocente(String codeLectivo) {
		List<Object> parameters = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DT.CD_LECTIVO AS codeLectivo, DT.CD_LECTIVO AS anoLectivo,\n");
		sql.append("       DT.CD_DURACAO AS idPeriodoLectivo, CALC.DEVOLVE_DS_PERIODO(DT.CD_DURACAO) AS descPeriodoLectivo,\n");
		sql.append("       DT.CD_DISCIP AS codeDisciplina, D.DS_DISCIP AS descDisciplina,\n");
		sql.append("       D.CD_INSTITUIC AS codeInstDisciplina, ID.DS_INSTITUIC AS descInstDisciplina, ID.DS_ABREVIATURA AS abrevInstDisciplina,\n");
		sql.append("       D.CD_DEPART AS codeDepartDisciplina, DD.DS_DEPART AS descDepartDisciplina,\n");
		sql.append("       DT.CD_TURMA AS turma, DT.CD_CURSO AS codeCurso, C.NM_CURSO AS nomeCurso,\n");
		sql.append("       F.ID_INDIVIDUO AS idIndividuo, DT.CD_DOCENTE AS codeDocente, I.NM_COMPLETO AS nomeDocente,\n");
		sql.append("       DT.CD_FUNCAO_DOC AS codeFuncDocente, FD.DS_FUNCAO_DOC AS descFuncDocente,\n");
		sql.append("       F.CD_INSTITUIC AS codeInstDocente, IF2.DS_INSTITUIC AS descInstDocente, IF2.DS_ABREVIATURA AS abrevInstDocente,\n");
		sql.append("       F.CD_DEPART AS codeDepartDocente, DF.DS_DEPART AS descDepartDocente,\n");
		sql.append("       DT.NR_HORA_SEMNL AS horasSemanais, DT.NR_HORA_ANUAL AS horasPeriodo, NVL(DT.FACTOR_POND, 1) AS factor,\n");
		sql.append("       DT.NR_HORA_ANUAL * NVL(DT.FACTOR_POND, 1) AS horasServico,\n");
		sql.append("       DT.DT_INI_ASSOC AS dataInicio, DT.DT_FIM_ASSOC AS dataFinal, DT.DS_AGRUPAMENTO AS descAgrupamento\n");
		sql.append("FROM   DOC_TURMA DT\n");
		sql.append("JOIN   FUNCIONARIOS F ON F.CD_FUNCIONARIO = DT.CD_DOCENTE\n");
		sql.append("JOIN   INDIVIDUO I ON I.ID_INDIVIDUO = F.ID_INDIVIDUO\n");
		sql.append("JOIN   TBDISCIP D ON D.CD_DISCIP = DT.CD_DISCIP\n");
		sql.append("LEFT JOIN TBINSTITUIC ID ON ID.CD_INSTITUIC = D.CD_INSTITUIC\n");
		sql.append("LEFT JOIN TBDEPART DD ON DD.CD_DEPART = D.CD_DEPART\n");
		sql.append("LEFT JOIN TBINSTITUIC IF2 ON IF2.CD_INSTITUIC = F.CD_INSTITUIC\n");
		sql.append("LEFT JOIN TBDEPART DF ON DF.CD_DEPART = F.CD_DEPART\n");
		sql.append("LEFT JOIN TBFUNCAO_DOC FD ON FD.CD_FUNCAO_DOC = DT.CD_FUNCAO_DOC\n");
		sql.append("LEFT JOIN CURSOS C ON C.CD_CURSO = DT.CD_CURSO\n");
		// Without a year there is no WHERE at all, and the distribution of every year is listed.
		if (codeLectivo != null) {
			sql.append("WHERE  DT.CD_LECTIVO = ?\n");
			parameters.add(codeLectivo);
		}
		return new RuleResult<SQLDataSet<GenericBeanAttributes>>(true,
				new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters));
	}

	/** The contracted hours of the teachers in the school year (HISTORICO_DOCENTE) against their distributed service. */
	@RuleExecution(name = "getControloHorasContratadas", description = "Obtém o controlo das horas contratadas dos docentes")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getControloHorasContratadas(String codeLectivo) {
		// With no dates, every association in the year counts.
		return getControloHorasContratadas(codeLectivo, null, null);
	}

	/**
	 * The contracted hours of the teachers in the school year (HISTORICO_DOCENTE) against their distributed service
	 * (DOC_TURMA) and the service still being elaborated (PEDIDO_ALT_USD), with the hours still available; only the
	 * service associated within the dates, when given.
	 */
	@RuleExecution(name = "getControloHorasContratadas", description = "Obtém o controlo das horas contratadas dos docentes entre datas")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getControloHorasContratadas(String codeLectivo, Date dataInicio, Date dataFim) {
		List<Object> parameters = new ArrayList<Object>();
		StringBuilder datas = new StringBuilder();
		List<Object> parametrosDatas = new ArrayList<Object>();
		if (dataInicio != null) {
			// This is an overlap test: an association counts when it ends on or after the start
			// and begins on or before the end. An open (null) end always overlaps.
			datas.append(" AND (X.DT_FIM_ASSOC IS NULL OR X.DT_FIM_ASSOC >= ?)");
			parametrosDatas.add(new java.sql.Date(dataInicio.getTime()));
		}
		if (dataFim != null) {
			datas.append(" AND (X.DT_INI_ASSOC IS NULL OR X.DT_INI_ASSOC <= ?)");
			parametrosDatas.add(new java.sql.Date(dataFim.getTime()));
		}
		StringBuilder sql = new StringBuilder();
		// Available hours are contracted minus distributed minus being prepared. For example, 12
		// contracted, 8 distributed and 2 in preparation leave 2; the result is negative when more
		// is assigned than contracted.
		sql.append("SELECT R.*, R.horasContratadasSem - R.totalSemanal - R.totalSemanalElab AS horasDisponiveisSem,\n");
		sql.append("       R.horasContratadasPer - R.totalAnual - R.totalAnualElab AS horasDisponiveisPer,\n");
		sql.append("       TO_CHAR(R.horasContratadasSem) AS descHorasContratadasSem, TO_CHAR(R.horasContratadasPer) AS descHorasContratadasPer,\n");
		sql.append("       TO_CHAR(R.totalSemanal) AS descTotalSemanal, TO_CHAR(R.totalAnual) AS descTotalAnual,\n");
		sql.append("       TO_CHAR(R.totalSemanalElab) AS descTotalSemanalElab, TO_CHAR(R.totalAnualElab) AS descTotalAnualElab,\n");
		sql.append("       TO_CHAR(R.horasContratadasSem - R.totalSemanal - R.totalSemanalElab) AS descHorasDisponiveisSem,\n");
		sql.append("       TO_CHAR(R.horasContratadasPer - R.totalAnual - R.totalAnualElab) AS descHorasDisponiveisPer\n");
		sql.append("FROM (SELECT H.CD_LECTIVO AS anoLectivo, H.CD_DOCENTE AS codeDocente, I.NM_COMPLETO AS nome, I.NM_COMPLETO AS nomeDocente,\n");
		sql.append("             I.EMAIL AS email, F.ID_INDIVIDUO AS idIndividuo, F.CD_INSTITUIC AS codeInstituicao,\n");
		sql.append("             H.HORAS_CONTRATADAS AS horasContratadas,\n");
		// NVL turns a missing contract into 0, so the teacher's available hours are then minus the
		// assigned service.
		sql.append("             NVL(CALC.HORATOINT(H.HORAS_CONTRATADAS) / 60.0, 0) AS horasContratadasSem, NVL(CALC.HORATOINT(H.HORAS_CONT_PERIODO) / 60.0, 0) AS horasContratadasPer,\n");
		sql.append("             H.DT_INICIAL AS dataInicial, H.DT_FINAL AS dataFinal,\n");
		sql.append("             (SELECT NVL(SUM(X.NR_HORA_SEMNL), 0) FROM DOC_TURMA X WHERE X.CD_LECTIVO = H.CD_LECTIVO AND X.CD_DOCENTE = H.CD_DOCENTE").append(datas).append(") AS totalSemanal,\n");
		// The date binds are added right after each subquery that uses them, once per use. With
		// both dates and a year the list is: start, end, start, end, state, state, year.
		parameters.addAll(parametrosDatas);
		sql.append("             (SELECT NVL(SUM(X.NR_HORA_ANUAL), 0) FROM DOC_TURMA X WHERE X.CD_LECTIVO = H.CD_LECTIVO AND X.CD_DOCENTE = H.CD_DOCENTE").append(datas).append(") AS totalAnual,\n");
		parameters.addAll(parametrosDatas);
		// Only requests still being prepared (ESTADO_EM_ELABORACAO) count as elaborated service;
		// prepared or approved ones do not.
		sql.append("             (SELECT NVL(SUM(P.NR_HORA_SEMNL), 0) FROM PEDIDO_ALT_USD P WHERE P.CD_LECTIVO = H.CD_LECTIVO AND P.CD_DOCENTE = H.CD_DOCENTE AND P.CD_ESTADO = ?) AS totalSemanalElab,\n");
		parameters.add(CSDConstants.ESTADO_EM_ELABORACAO);
		sql.append("             (SELECT NVL(SUM(P.NR_HORA_ANUAL), 0) FROM PEDIDO_ALT_USD P WHERE P.CD_LECTIVO = H.CD_LECTIVO AND P.CD_DOCENTE = H.CD_DOCENTE AND P.CD_ESTADO = ?) AS totalAnualElab\n");
		parameters.add(CSDConstants.ESTADO_EM_ELABORACAO);
		sql.append("      FROM   HISTORICO_DOCENTE H\n");
		sql.append("      JOIN   FUNCIONARIOS F ON F.CD_FUNCIONARIO = H.CD_DOCENTE\n");
		sql.append("      JOIN   INDIVIDUO I ON I.ID_INDIVIDUO = F.ID_INDIVIDUO\n");
		sql.append("      WHERE  1 = 1\n");
		// Without a year, every year of HISTORICO_DOCENTE is listed. The subqueries always match
		// on the row's own year.
		if (codeLectivo != null) {
			sql.append("      AND    H.CD_LECTIVO = ?\n");
			parameters.add(codeLectivo);
		}
		sql.append(") R");
		return new RuleResult<SQLDataSet<GenericBeanAttributes>>(true,
				new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql.toString(), SQLDialect.ORACLE, parameters));
	}

	/** The regencies (REG_DOCENTE) of courses of the teacher, in the school year (all years when null). */
	@RuleExecution(name = "getCursosRegente", description = "Obtém os cursos de que o docente é regente")
	public Query<RegDocente> getCursosRegente(Long codeDocente, String codeLectivo) {
		Query<RegDocente> query = alratro.getCSD().getRegDocenteDataSet().query()
				.equals(RegDocente.FK().funcionarios().CODEFUNCIONARIO(), codeDocente)
				.equals(RegDocente.FK().tableTipoRegencia().TIPO(), TIPO_REGENCIA_CURSO)
				.isNotNull(RegDocente.FK().cursosByCdCurso().CODECURSO());
		if (codeLectivo != null)
			query.equals(RegDocente.Fields.TABLELECTIVOID, codeLectivo);
		return query;
	}

	/**
	 * The SQL of the courses of the course units the teacher teaches or rules (columns ID, CD_CURSO, nomeCurso) in the
	 * school year and period (any when null). The caller runs it as given, so the values are written as literals.
	 */
	@RuleExecution(name = "getCursosRegenteQuery", description = "Obtém o SQL dos cursos das UCs de docência/regência do docente")
	public String getCursosRegenteQuery(Long codeDocente, String codeLectivo, String codePeriodo) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT C.CD_CURSO AS ID, C.CD_CURSO, C.NM_CURSO || ' (' || C.CD_CURSO || ')' AS nomeCurso\n");
		sql.append("FROM   CURSOS C, PLANDISC PD\n");
		sql.append("WHERE  PD.CD_CURSO = C.CD_CURSO\n");
		// A null teacher becomes NULL inside the inner SQL, so the inner list is empty and no
		// course is returned. ORDER BY 3 sorts by the third column, the name with its code.
		sql.append("AND    PD.CD_DISCIP IN (").append(getQueryUCDocenciaRegencia(codeDocente == null ? null : codeDocente.toString(), codeLectivo, codePeriodo, false)).append(")\n");
		sql.append("ORDER  BY 3");
		return sql.toString();
	}

	/**
	 * The SQL of the school years (column CD_LECTIVO, latest first) in which the teacher teaches ("D"), rules ("R",
	 * "RD") or does both ("T", or null). The caller runs it as given, so the values are written as literals.
	 */
	@RuleExecution(name = "getAnosLetivosDocenciaRegenciaQuery", description = "Obtém o SQL dos anos letivos de docência/regência do docente")
	public String getAnosLetivosDocenciaRegenciaQuery(String tipoDocencia, Long codeDocente) {
		// A null type is taken as "T", both. Any other unknown value gives no year, through the 1
		// = 0 branch below.
		String tipo = tipoDocencia == null ? "T" : tipoDocencia;
		StringBuilder sql = new StringBuilder("SELECT DISTINCT CD_LECTIVO FROM (");
		boolean docencia = "T".equals(tipo) || "D".equals(tipo);
		boolean regencia = "T".equals(tipo) || "R".equals(tipo) || "RD".equals(tipo);
		if (docencia)
			sql.append("SELECT DT.CD_LECTIVO FROM DOC_TURMA DT WHERE DT.CD_DOCENTE = ").append(literal(codeDocente));
		// UNION also removes years found in both sources, and the outer DISTINCT covers the cases
		// with a single source.
		if (docencia && regencia)
			sql.append(" UNION ");
		if (regencia)
			sql.append("SELECT DR.CD_LECTIVO FROM VWDISCIPLINA_REGENCIA DR WHERE DR.CD_DOCENTE = ").append(literal(codeDocente));
		// This keeps the outer SELECT valid when the type asks for neither source.
		if (!docencia && !regencia)
			sql.append("SELECT CD_LECTIVO FROM DOC_TURMA WHERE 1 = 0");
		sql.append(") ORDER BY CD_LECTIVO DESC");
		return sql.toString();
	}

	/**
	 * The regencies (REG_DOCENTE) of institutions of the teacher, of the regency type (e.g. the technical-scientific
	 * council, NetpaConfiguration.getCodigoCTC()), in the school year and institution (any when null).
	 */
	@RuleExecution(name = "getInstituicoesRegente", description = "Obtém as regências de instituições do docente")
	public Query<RegDocente> getInstituicoesRegente(Long codeDocente, String codeLectivo, Long codeInstituicao, Long codeTipoRegencia) {
		Query<RegDocente> query = alratro.getCSD().getRegDocenteDataSet().query()
				.equals(RegDocente.FK().funcionarios().CODEFUNCIONARIO(), codeDocente)
				.isNotNull(RegDocente.Fields.TABLEINSTITUICID);
		// A given regency type replaces the TIPO "I" filter, so a regency of any type that has an
		// institution set is accepted.
		if (codeTipoRegencia != null)
			query.equals(RegDocente.Fields.TABLETIPOREGENCIAID, codeTipoRegencia);
		else
			query.equals(RegDocente.FK().tableTipoRegencia().TIPO(), TIPO_REGENCIA_INSTITUICAO);
		if (codeLectivo != null)
			query.equals(RegDocente.Fields.TABLELECTIVOID, codeLectivo);
		if (codeInstituicao != null)
			query.equals(RegDocente.Fields.TABLEINSTITUICID, codeInstituicao);
		return query;
	}

	/**
	 * The codes of the course units the teacher teaches (DOC_TURMA) or rules (REG_DOCENTE) in the school year and
	 * period (any when null).
	 */
	public static List<String> getUCDocenciaRegencia(ISIGESDirectory alratro, String codeDocente, String codeLectivo, String codePeriodo) {
		List<String> result = new ArrayList<String>();
		// A blank or null teacher gives an empty list without querying.
		Long docente = toLong(codeDocente);
		if (docente == null)
			return result;
		List<Object> parameters = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT DISTINCT CD_DISCIP FROM (");
		sql.append("SELECT DT.CD_DISCIP FROM DOC_TURMA DT WHERE DT.CD_DOCENTE = ?");
		parameters.add(docente);
		if (codeLectivo != null) {
			sql.append(" AND DT.CD_LECTIVO = ?");
			parameters.add(codeLectivo);
		}
		if (codePeriodo != null) {
			sql.append(" AND DT.CD_DURACAO = ?");
			parameters.add(codePeriodo);
		}
		// The period filter applies to DOC_TURMA only; regencies are matched by year alone. UNION
		// lists a unit that is both taught and ruled once.
		sql.append(" UNION SELECT R.CD_DISCIP FROM REG_DOCENTE R, TBTIPO_REGENCIA T WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = ?");
		sql.append(" AND R.CD_DOCENTE = ? AND R.CD_DISCIP IS NOT NULL");
		parameters.add(TIPO_REGENCIA_DISCIPLINA);
		parameters.add(docente);
		if (codeLectivo != null) {
			sql.append(" AND R.CD_LECTIVO = ?");
			parameters.add(codeLectivo);
		}
		sql.append(")");
		try {
			SQLDataSet<GenericBeanAttributes> dataSet = new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql.toString(),
					SQLDialect.ORACLE, parameters);
			for (GenericBeanAttributes row : dataSet.query().asList())
				if (row.getAttribute("CD_DISCIP") != null)
					result.add(row.getAttributeAsString("CD_DISCIP"));
		} catch (DataSetException e) {
			// The query failure is rethrown unchecked, since this static helper does not declare
			// DataSetException.
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * The SQL (one column, CD_DISCIP) of the course units the teacher rules (REG_DOCENTE) and, unless only the
	 * regencies are asked, teaches (DOC_TURMA) in the school year and period (any when null); for use inside
	 * "CD_DISCIP IN (...)". The caller writes it in its own SQL, so the values are written as literals.
	 */
	public static String getQueryUCDocenciaRegencia(String codeDocente, String codeLectivo, String codePeriodo, boolean apenasRegencia) {
		// A null or blank teacher becomes the keyword NULL, and "CD_DOCENTE = NULL" matches no
		// row, so the list is empty rather than every unit. A non-numeric code throws
		// NumberFormatException.
		String docente = literal(toLong(codeDocente));
		StringBuilder sql = new StringBuilder();
		if (!apenasRegencia) {
			sql.append("SELECT DT.CD_DISCIP FROM DOC_TURMA DT WHERE DT.CD_DOCENTE = ").append(docente);
			if (codeLectivo != null)
				sql.append(" AND DT.CD_LECTIVO = ").append(literal(codeLectivo));
			if (codePeriodo != null)
				sql.append(" AND DT.CD_DURACAO = ").append(literal(codePeriodo));
			// UNION goes only between the two parts, so with apenasRegencia the text starts at the
			// SELECT on REG_DOCENTE.
			sql.append(" UNION ");
		}
		sql.append("SELECT R.CD_DISCIP FROM REG_DOCENTE R, TBTIPO_REGENCIA T WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = ")
				.append(literal(TIPO_REGENCIA_DISCIPLINA)).append(" AND R.CD_DOCENTE = ").append(docente).append(" AND R.CD_DISCIP IS NOT NULL");
		if (codeLectivo != null)
			sql.append(" AND R.CD_LECTIVO = ").append(literal(codeLectivo));
		return sql.toString();
	}

	/**
	 * The SQL of the course units of the active study plans the teacher rules or teaches, with the school years and
	 * the periods (PERIODOS, comma separated descriptions) and years of the plan (ANOS) where they are given; a row per
	 * period (codePeriodo) when asked.
	 */
	private String sqlDisciplinasRegencia(List<Object> parameters, Long codeDocente, Long codeCurso, String codeLectivo, boolean comFuc,
			boolean apenasPlanosAtivos, List<TipoRegencia> tiposRegencia, Long codeInstituicao, boolean porPeriodo) {
		// No kinds given means both kinds, and an empty list behaves the same as null.
		boolean regenciaUC = tiposRegencia == null || tiposRegencia.isEmpty() || tiposRegencia.contains(TipoRegencia.UNIDADE_CURRICULAR);
		boolean regenciaCurso = tiposRegencia == null || tiposRegencia.isEmpty() || tiposRegencia.contains(TipoRegencia.CURSO);
		StringBuilder sql = new StringBuilder();
		// The ID is the year and the unit, for example "202324:100". With porPeriodo the same ID
		// appears once for each period.
		sql.append("SELECT X.CD_LECTIVO || ':' || X.CD_DISCIP AS ID, X.CD_DISCIP AS codeDiscip, X.CD_LECTIVO AS codeLectivo, D.DS_DISCIP AS descDiscip,\n");
		// MAX picks one teacher when several rule the same unit in the year; for example, 42 and
		// 57 give 57.
		sql.append("       MAX(X.CD_DOCENTE) AS codeFuncionario, D.CD_INSTITUIC AS codeInstituic,\n");
		// Periods come as comma-separated descriptions sorted as text. The by-period getter
		// searches this list.
		sql.append("       LISTAGG(DISTINCT CALC.DEVOLVE_DS_PERIODO(PA.CD_DURACAO), ',') WITHIN GROUP (ORDER BY CALC.DEVOLVE_DS_PERIODO(PA.CD_DURACAO)) AS PERIODOS,\n");
		// With porPeriodo, PA.CD_DURACAO is selected and also grouped, so each row's PERIODOS
		// holds that row's single period.
		sql.append("       LISTAGG(DISTINCT PA.CD_A_S_CUR, ',') WITHIN GROUP (ORDER BY PA.CD_A_S_CUR) AS ANOS" + (porPeriodo ? ", PA.CD_DURACAO AS codePeriodo" : "") + "\n");
		sql.append("FROM (");
		// This tracks whether a branch was written, so UNION goes only between two branches.
		boolean first = true;
		if (regenciaUC) {
			// NULL AS CD_CURSO marks a unit regency, which then matches the unit in the plan of
			// any course (see the CD_CURSO test below).
			sql.append("SELECT R.CD_LECTIVO, R.CD_DISCIP, R.CD_DOCENTE, NULL AS CD_CURSO FROM REG_DOCENTE R, TBTIPO_REGENCIA T");
			sql.append(" WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = ? AND R.CD_DISCIP IS NOT NULL");
			parameters.add(TIPO_REGENCIA_DISCIPLINA);
			if (codeDocente != null) {
				sql.append(" AND R.CD_DOCENTE = ?");
				parameters.add(codeDocente);
			}
			first = false;
		}
		if (regenciaCurso) {
			if (!first)
				sql.append(" UNION ");
			// A course regency expands to every unit of that course's plans (PLANDISC).
			sql.append("SELECT R.CD_LECTIVO, PD2.CD_DISCIP, R.CD_DOCENTE, R.CD_CURSO FROM REG_DOCENTE R, TBTIPO_REGENCIA T, PLANDISC PD2");
			sql.append(" WHERE R.ID_TIPO_REG = T.ID AND T.TIPO = ? AND PD2.CD_CURSO = R.CD_CURSO");
			parameters.add(TIPO_REGENCIA_CURSO);
			if (codeDocente != null) {
				sql.append(" AND R.CD_DOCENTE = ?");
				parameters.add(codeDocente);
			}
		}
		sql.append(") X, TBDISCIP D, PLANDISC PD, PLANDISC_ATRIB PA, PLANOS P\n");
		sql.append("WHERE  D.CD_DISCIP = X.CD_DISCIP AND PD.CD_DISCIP = X.CD_DISCIP AND P.CD_CURSO = PD.CD_CURSO AND P.CD_PLANO = PD.CD_PLANO\n");
		sql.append("AND    PA.CD_CURSO = PD.CD_CURSO AND PA.CD_PLANO = PD.CD_PLANO AND PA.CD_RAMO = PD.CD_RAMO AND PA.CD_DISCIP = PD.CD_DISCIP\n");
		// A course regency keeps only the plans of its own course, while a unit regency (null
		// course) keeps all of them.
		sql.append("AND    (X.CD_CURSO IS NULL OR X.CD_CURSO = PD.CD_CURSO)\n");
		if (apenasPlanosAtivos)
			sql.append("AND    P.CD_ACTIVO = 'S'\n");
		if (comFuc)
			sql.append("AND    EXISTS (SELECT 1 FROM FUC.T_FUC F WHERE F.CD_LECTIVO = X.CD_LECTIVO AND F.CD_DISCIP = X.CD_DISCIP)\n");
		if (codeCurso != null) {
			sql.append("AND    PD.CD_CURSO = ?\n");
			parameters.add(codeCurso);
		}
		if (codeLectivo != null) {
			sql.append("AND    X.CD_LECTIVO = ?\n");
			parameters.add(codeLectivo);
		}
		if (codeInstituicao != null) {
			sql.append("AND    D.CD_INSTITUIC = ?\n");
			parameters.add(codeInstituicao);
		}
		// Every selected column that is not aggregated must be grouped here, so adding one to the
		// SELECT means adding it to this list too.
		sql.append("GROUP  BY X.CD_LECTIVO, X.CD_DISCIP, D.DS_DISCIP, D.CD_INSTITUIC" + (porPeriodo ? ", PA.CD_DURACAO" : ""));
		return sql.toString();
	}

	/**
	 * The course units of the active study plans the teacher rules (of the course unit or of its course), with their
	 * school year, periods (PERIODOS) and plan years (ANOS); only those with a FUC when asked; of the course when given.
	 */
	@RuleExecution(name = "getDisciplinasRegenciaDocentePlanosAtivos", description = "Obtém as UCs de regência do docente nos planos ativos")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getDisciplinasRegenciaDocentePlanosAtivos(Long codeDocente, boolean comFuc,
			boolean apenasPlanosAtivos, Long codeCurso) {
		List<Object> parameters = new ArrayList<Object>();
		// With porPeriodo false there is one row per unit and year, with the periods aggregated
		// into PERIODOS.
		String sql = sqlDisciplinasRegencia(parameters, codeDocente, codeCurso, null, comFuc, apenasPlanosAtivos, null, null, false);
		return new RuleResult<SQLDataSet<GenericBeanAttributes>>(true,
				new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql, SQLDialect.ORACLE, parameters));
	}

	/**
	 * The course units by period (codePeriodo, PERIODOS) of the active study plans the teacher (any, when null) rules, of
	 * the course and school year when given.
	 */
	@RuleExecution(name = "getDisciplinasPeriodosRegenciaDocentePlanosAtivos", description = "Obtém as UCs e períodos de regência do docente nos planos ativos")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getDisciplinasPeriodosRegenciaDocentePlanosAtivos(Long codeDocente, Long codeCurso,
			String codeLectivo, boolean comFuc, boolean apenasPlanosAtivos, Long codeInstituicao) {
		// Null kinds means both regency kinds, and no period filter is applied.
		return getDisciplinasPeriodosRegenciaDocentePlanosAtivos(codeDocente, codeCurso, codeLectivo, comFuc, apenasPlanosAtivos, null,
				codeInstituicao, null);
	}

	/**
	 * The course units (with their periods, PERIODOS) of the active study plans the teacher rules, by the kinds of
	 * regency given (all when none), of the course, school year, institution and period when given.
	 */
	@RuleExecution(name = "getDisciplinasPeriodosRegenciaDocentePlanosAtivos", description = "Obtém as UCs e períodos de regência do docente nos planos ativos por tipo de regência")
	public RuleResult<SQLDataSet<GenericBeanAttributes>> getDisciplinasPeriodosRegenciaDocentePlanosAtivos(Long codeDocente, Long codeCurso,
			String codeLectivo, boolean comFuc, boolean apenasPlanosAtivos, List<TipoRegencia> tiposRegencia, Long codeInstituicao,
			String codePeriodo) {
		List<Object> parameters = new ArrayList<Object>();
		String sql = sqlDisciplinasRegencia(parameters, codeDocente, codeCurso, codeLectivo, comFuc, apenasPlanosAtivos, tiposRegencia,
				codeInstituicao, true);
		if (codePeriodo != null) {
			// Grouped by period, each row's PERIODOS is that row's one description, so this keeps
			// the rows of the given period. The comma after both sides makes the match end at a
			// list entry. The bind goes last because its '?' is last in the text.
			sql = "SELECT * FROM (" + sql + ") WHERE INSTR(PERIODOS || ',', CALC.DEVOLVE_DS_PERIODO(?) || ',') > 0";
			parameters.add(codePeriodo);
		}
		return new RuleResult<SQLDataSet<GenericBeanAttributes>>(true,
				new SQLDataSet<GenericBeanAttributes>(alratro.getSession(), sql, SQLDialect.ORACLE, parameters));
	}

	/** Runs a DML statement with its values bound in order, committed when it opened the transaction; gives the rows it changed. */
	private int executeUpdate(String sql, Object... values) throws java.sql.SQLException {
		org.hibernate.Session session = alratro.getSession();
		// Joins the caller's transaction when one is active, leaving the commit to the caller.
		// Otherwise it opens a transaction and commits it here.
		org.hibernate.Transaction transaction = session.getTransaction().isActive() ? null : session.beginTransaction();
		SQLQuery query = session.createSQLQuery(sql);
		// The parameters are positional from 0, in the order the '?' appear in the text.
		for (int i = 0; i < values.length; i++)
			query.setParameter(i, values[i]);
		try {
			int rows = query.executeUpdate();
			if (transaction != null)
				transaction.commit();
			return rows;
		} catch (JDBCException e) {
			// The database's own error, which names the key a row breaks (the stages match it, e.g. CSD.DOCENTE_UC_UK)
			throw e.getSQLException();
		} finally {
			// This is also reached after a commit, when the transaction is no longer active. It
			// rolls back only a transaction this call opened and did not commit.
			if (transaction != null && transaction.isActive())
				transaction.rollback();
		}
	}

	private boolean existeAnoLectivo(String codeLectivo) throws DataSetException {
		// A null year never exists.
		return codeLectivo != null && alratro.getCSE().getTableLectivoDataSet().get(codeLectivo) != null;
	}

	/**
	 * Copies the teacher service distribution (DOC_TURMA) of a school year to another, for the classes that exist in
	 * the target year, optionally of one period, teacher or course unit, without the rooms unless asked ("S");
	 * associations already in the target year are kept. Gives the description of what was copied.
	 */
	@RuleExecution(name = "copiarDSD", description = "Copia a distribuição de serviço docente entre anos letivos")
	public RuleResult<String> copiarDSD(String codeLectivoOrigem, String codeLectivoDestino, String codePeriodo, Long codeDocente, Long codeDiscip,
			String copiarSalas) {
		try {
			// A null origin, or the same year on both sides, gives "iguais". A null target passes
			// here and fails below as "destino".
			if (codeLectivoOrigem == null || codeLectivoOrigem.equals(codeLectivoDestino))
				return new RuleResult<String>(new BusinessException("iguais"));
			if (!existeAnoLectivo(codeLectivoOrigem))
				return new RuleResult<String>(new BusinessException("origem"));
			if (!existeAnoLectivo(codeLectivoDestino))
				return new RuleResult<String>(new BusinessException("destino"));
			List<Object> values = new ArrayList<Object>();
			StringBuilder sql = new StringBuilder();
			sql.append("INSERT INTO DOC_TURMA (CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, CD_DOCENTE, CD_DOC_TURMA, NR_HORA_SEMNL, NR_HORA_ANUAL,");
			sql.append(" FACTOR_POND, AGRUPAMENTO, DS_AGRUPAMENTO, CD_FUNCAO_DOC, CD_TIPO_OCUPACAO, CD_CURSO, CD_REGIME)\n");
			sql.append("SELECT ?, O.CD_DURACAO, O.CD_DISCIP, O.CD_TURMA, O.CD_DOCENTE, O.CD_DOC_TURMA, O.NR_HORA_SEMNL, O.NR_HORA_ANUAL,");
			sql.append(" O.FACTOR_POND, O.AGRUPAMENTO, O.DS_AGRUPAMENTO, O.CD_FUNCAO_DOC, ");
			// CD_TIPO_OCUPACAO is what the rooms option controls: it is copied with "S", and NULL
			// is written for any other value, null included.
			sql.append("S".equals(copiarSalas) ? "O.CD_TIPO_OCUPACAO" : "NULL");
			sql.append(", O.CD_CURSO, O.CD_REGIME\n");
			sql.append("FROM   DOC_TURMA O\n");
			sql.append("WHERE  O.CD_LECTIVO = ?\n");
			// The first '?' (the target year) is in the SELECT list, so it is bound before the
			// WHERE binds. The order is target, origin, target, target, then period, teacher and
			// unit when given.
			values.add(codeLectivoDestino);
			values.add(codeLectivoOrigem);
			// Only classes that exist in the target year with the same period, unit and class code
			// are copied.
			sql.append("AND    EXISTS (SELECT 1 FROM TURMA T WHERE T.CD_LECTIVO = ? AND T.CD_DURACAO = O.CD_DURACAO AND T.CD_DISCIP = O.CD_DISCIP AND T.CD_TURMA = O.CD_TURMA)\n");
			values.add(codeLectivoDestino);
			// A teacher already in the same class of the target year is skipped, so running the
			// copy twice adds nothing. The association code CD_DOC_TURMA is copied unchanged.
			sql.append("AND    NOT EXISTS (SELECT 1 FROM DOC_TURMA D WHERE D.CD_LECTIVO = ? AND D.CD_DURACAO = O.CD_DURACAO AND D.CD_DISCIP = O.CD_DISCIP");
			sql.append(" AND D.CD_TURMA = O.CD_TURMA AND D.CD_DOCENTE = O.CD_DOCENTE)\n");
			values.add(codeLectivoDestino);
			if (codePeriodo != null) {
				sql.append("AND    O.CD_DURACAO = ?\n");
				values.add(codePeriodo);
			}
			if (codeDocente != null) {
				sql.append("AND    O.CD_DOCENTE = ?\n");
				values.add(codeDocente);
			}
			if (codeDiscip != null) {
				sql.append("AND    O.CD_DISCIP = ?\n");
				values.add(codeDiscip);
			}
			int copiados = executeUpdate(sql.toString(), values.toArray());
			return new RuleResult<String>(true, copiados + " associações de docentes a turmas copiadas de " + codeLectivoOrigem + " para "
					+ codeLectivoDestino);
		} catch (Exception e) {
			// Failures, database key errors included, come back in the result instead of being
			// thrown.
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Copies the teacher to course unit associations (DOCENTE_UC) of a school year to another; the errors are given by
	 * key: "iguais" (same years), "origem" and "destino" (years that do not exist).
	 */
	@RuleExecution(name = "copiarAssocDocenteUcAnoLetivo", description = "Copia as associações docente/UC entre anos letivos")
	public RuleResult<String> copiarAssocDocenteUcAnoLetivo(String codeLectivoOrigem, String codeLectivoDestino) {
		try {
			if (codeLectivoOrigem == null || codeLectivoOrigem.equals(codeLectivoDestino))
				return new RuleResult<String>(new BusinessException("iguais"));
			if (!existeAnoLectivo(codeLectivoOrigem))
				return new RuleResult<String>(new BusinessException("origem"));
			if (!existeAnoLectivo(codeLectivoDestino))
				return new RuleResult<String>(new BusinessException("destino"));
			// Unlike copiarDSD, rows already in the target year are not skipped. A row breaking a
			// key, for example CSD.DOCENTE_UC_UK, makes the whole INSERT ... SELECT fail, and
			// nothing is copied.
			int copiados = executeUpdate("INSERT INTO DOCENTE_UC (CD_FUNCIONARIO, CD_DISCIP, CD_LECTIVO) SELECT O.CD_FUNCIONARIO, O.CD_DISCIP, ?"
					+ " FROM DOCENTE_UC O WHERE O.CD_LECTIVO = ?", codeLectivoDestino, codeLectivoOrigem);
			// The result text is just the number of rows copied.
			return new RuleResult<String>(true, String.valueOf(copiados));
		} catch (Exception e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Creates, in the target school year, the teacher to course unit associations (DOCENTE_UC) of the teacher service
	 * distribution (DOC_TURMA) of a school year, optionally of one teacher or course unit; the errors are given by
	 * key: "al_dsd" (DSD year that does not exist), "al_alvo" (target year that does not exist).
	 */
	@RuleExecution(name = "importarAssociacoesDocUcDeDSD", description = "Importa as associações docente/UC da distribuição de serviço docente")
	public RuleResult<String> importarAssociacoesDocUcDeDSD(String codeLectivoDSD, String codeLectivoDestino, Long codeDocente, Long codeDiscip) {
		try {
			if (!existeAnoLectivo(codeLectivoDSD))
				return new RuleResult<String>(new BusinessException("al_dsd"));
			if (!existeAnoLectivo(codeLectivoDestino))
				return new RuleResult<String>(new BusinessException("al_alvo"));
			List<Object> values = new ArrayList<Object>();
			StringBuilder sql = new StringBuilder("INSERT INTO DOCENTE_UC (CD_FUNCIONARIO, CD_DISCIP, CD_LECTIVO)"
					+ " SELECT DISTINCT DT.CD_DOCENTE, DT.CD_DISCIP, ? FROM DOC_TURMA DT WHERE DT.CD_LECTIVO = ?");
			values.add(codeLectivoDestino);
			values.add(codeLectivoDSD);
			if (codeDocente != null) {
				sql.append(" AND DT.CD_DOCENTE = ?");
				values.add(codeDocente);
			}
			if (codeDiscip != null) {
				sql.append(" AND DT.CD_DISCIP = ?");
				values.add(codeDiscip);
			}
			int copiados = executeUpdate(sql.toString(), values.toArray());
			return new RuleResult<String>(true, String.valueOf(copiados));
		} catch (Exception e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Gives the teacher a regency (REG_DOCENTE) in the school year: of the course unit, course, department, area or
	 * institution (by the type's TIPO: D, C, E, A, I) with the code given; refused when the teacher already has it.
	 */
	@RuleExecution(name = "adicionarRegenciaDocente", description = "Adiciona uma regência a um docente")
	public RuleResult<RegDocente> adicionarRegenciaDocente(String codeLectivo, Long codeDocente, Long codeTipoRegencia, Long codeRegencia) {
		try {
			pt.bratevex.alratro.model.data.csd.TableTipoRegencia tipo = codeTipoRegencia == null ? null
					: alratro.getCSD().getTableTipoRegenciaDataSet().get(codeTipoRegencia);
			Funcionarios docente = codeDocente == null ? null : alratro.getCSP().getFuncionariosDataSet().get(codeDocente);
			pt.bratevex.alratro.model.data.cse.TableLectivo lectivo = codeLectivo == null ? null
					: pt.bratevex.alratro.model.data.cse.TableLectivo.getDataSetInstance().get(codeLectivo);
			// Any missing input, or a code that is not found, gives this single message.
			if (tipo == null || docente == null || lectivo == null || codeRegencia == null)
				return new RuleResult<RegDocente>(new BusinessException("O ano letivo, o docente, o tipo de regência e a regência são obrigatórios"));
			String relacao;
			Object regencia;
			// The type's TIPO picks which relation of REG_DOCENTE holds the regency and which
			// table the code must exist in.
			if ("D".equals(tipo.getTipo())) {
				relacao = RegDocente.Fields.TABLEDISCIP;
				regencia = pt.bratevex.alratro.model.data.cse.TableDiscip.getDataSetInstance().get(codeRegencia);
			} else if ("C".equals(tipo.getTipo())) {
				relacao = RegDocente.Fields.CURSOSBYCDCURSO;
				regencia = pt.bratevex.alratro.model.data.cse.Cursos.getDataSetInstance().get(codeRegencia);
			} else if ("E".equals(tipo.getTipo())) {
				relacao = RegDocente.Fields.TABLEDEPART;
				regencia = pt.bratevex.alratro.model.data.alratro.TableDepart.getDataSetInstance().get(codeRegencia);
			} else if ("A".equals(tipo.getTipo())) {
				relacao = RegDocente.Fields.TABLEAREAS;
				regencia = pt.bratevex.alratro.model.data.cse.TableAreas.getDataSetInstance().get(codeRegencia);
			} else if ("I".equals(tipo.getTipo())) {
				relacao = RegDocente.Fields.TABLEINSTITUIC;
				regencia = pt.bratevex.alratro.model.data.alratro.TableInstituic.getDataSetInstance().get(codeRegencia);
			} else
				return new RuleResult<RegDocente>(new BusinessException("Tipo de regência desconhecido: " + tipo.getTipo()));
			if (regencia == null)
				return new RuleResult<RegDocente>(new BusinessException("Regência inexistente: " + codeRegencia));
			// The same year, teacher, type and code count as the same regency, and the codes are
			// compared as text.
			if (alratro.getCSD().getRegDocenteDataSet().query().equals(RegDocente.FK().tableLectivo().CODELECTIVO(), codeLectivo)
					.equals(RegDocente.FK().funcionarios().CODEFUNCIONARIO(), codeDocente.toString())
					.equals(RegDocente.FK().tableTipoRegencia().ID(), codeTipoRegencia.toString())
					.equals(RegDocente.Fields.CODEREGENCIA, codeRegencia.toString()).count() > 0)
				return new RuleResult<RegDocente>(new BusinessException("O docente já tem esta regência no ano letivo " + codeLectivo));
			// The new id is the highest IDREGDOC plus one, or 1 on an empty table; for example, a
			// highest of 41 gives 42.
			RegDocente last = alratro.getCSD().getRegDocenteDataSet().query().sortBy(RegDocente.Fields.IDREGDOC, SortMode.DESCENDING)
					.filterResults(0, 1).singleValue();
			RegDocente regDocente = new RegDocente();
			regDocente.setAttribute(RegDocente.Fields.IDREGDOC, last == null || last.getIdRegDoc() == null ? 1L : last.getIdRegDoc() + 1);
			regDocente.setAttribute(RegDocente.Fields.TABLELECTIVO, lectivo);
			regDocente.setAttribute(RegDocente.Fields.FUNCIONARIOS, docente);
			regDocente.setAttribute(RegDocente.Fields.TABLETIPOREGENCIA, tipo);
			regDocente.setAttribute(RegDocente.Fields.CODEREGENCIA, codeRegencia);
			// The relation picked above is set besides CODEREGENCIA, so both name the same
			// regency.
			regDocente.setAttribute(relacao, regencia);
			return new RuleResult<RegDocente>(true, alratro.getCSD().getRegDocenteDataSet().insert(regDocente));
		} catch (Exception e) {
			return new RuleResult<RegDocente>(e);
		}
	}

	/**
	 * Registers a teacher: the person (INDIVIDUO; created when it has no id, else its identification is updated) and
	 * the employee record (FUNCIONARIOS) with the code given, marked as an active teacher.
	 */
	@RuleExecution(name = "inserirDocente", description = "Insere um docente")
	public RuleResult<Boolean> inserirDocente(Long idIndividuo, Long codeFuncionario, String nome, Date dataNascimento, Character sexo,
			Long codeTipoIdentificacao, Long identificacao, Date dataEmissaoIdentificacao, Date dataValidadeIdentificacao, Long codeNacionalidade,
			String numeroContribuinte, Long codePaisFiscal, Long codeArquivoIdentificacao, String digitoControloCC) {
		try {
			if (codeFuncionario == null)
				return new RuleResult<Boolean>(new BusinessException("O código do docente é obrigatório"));
			// The employee code must be new, and an existing one is refused before anything is
			// written.
			if (alratro.getCSP().getFuncionariosDataSet().get(codeFuncionario.toString()) != null)
				return new RuleResult<Boolean>(new BusinessException("Já existe um funcionário com o código " + codeFuncionario));
			// An id that is given but not found creates the person with that id. Without an id,
			// the new id is the highest IDINDIVIDUO plus one, or 1 when there is none.
			Individuo individuo = idIndividuo == null ? null : alratro.getALRATRO().getIndividuoDataSet().get(idIndividuo.toString());
			boolean novo = individuo == null;
			if (novo) {
				individuo = alratro.getALRATRO().getIndividuoDataSet().newDataInstance();
				Individuo last = alratro.getALRATRO().getIndividuoDataSet().query().sortBy(Individuo.Fields.IDINDIVIDUO, SortMode.DESCENDING)
						.filterResults(0, 1).singleValue();
				individuo.setIdIndividuo(idIndividuo != null ? idIndividuo
						: last == null || last.getIdIndividuo() == null ? 1L : last.getIdIndividuo() + 1);
			}
			// For an existing person, every identification field is overwritten, nulls included.
			individuo.setNameCompleto(nome);
			individuo.setDateNascimento(dataNascimento);
			individuo.setSexo(sexo);
			individuo.setTableTiposIdByCdTipoIdId(codeTipoIdentificacao);
			individuo.setIdentificacao(identificacao);
			individuo.setDateEmisId(dataEmissaoIdentificacao);
			individuo.setDateValdId(dataValidadeIdentificacao);
			individuo.setTableNacionaByCdNacionaId(codeNacionalidade);
			individuo.setNumberContribuinte(numeroContribuinte);
			individuo.setTableNacionaByCdPaisFiscalId(codePaisFiscal);
			individuo.setTableArqbiId(codeArquivoIdentificacao);
			individuo.setDigConfCc(digitoControloCC);
			// The person is saved before the employee record that links to it, so if the employee
			// insert fails, the person stays saved.
			individuo = novo ? alratro.getALRATRO().getIndividuoDataSet().insert(individuo)
					: alratro.getALRATRO().getIndividuoDataSet().update(individuo);

			Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().newDataInstance();
			funcionario.setCodeFuncionario(codeFuncionario);
			funcionario.setIndividuo(individuo);
			// Both the relation and its id column are set.
			funcionario.setIndividuoId(individuo.getIdIndividuo());
			funcionario.setDocente('S');
			funcionario.setActivo('S');
			alratro.getCSP().getFuncionariosDataSet().insert(funcionario);
			return new RuleResult<Boolean>(true, true);
		} catch (Exception e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/**
	 * Generates the curriculum of the teacher from the model: its report template (in the document repository) filled
	 * with the teacher (cdDocente) and the options the teacher saved for the model (CURRICULUM_DOC areas), in the
	 * format given; the document is kept in the repository and recorded in the teacher's CURRICULUM_DOC.
	 */
	@RuleExecution(name = "generateCurriculumDocente", description = "Gera o curriculum do docente a partir de um modelo")
	public RuleResult<GeneratedCurriculum> generateCurriculumDocente(String codeDocente, CurriculumModelos modelo, ReportExportFormat format) {
		try {
			// Missing input here, or a missing template below, gives a plain false result with no
			// exception.
			if (codeDocente == null || modelo == null)
				return new RuleResult<GeneratedCurriculum>(false);
			IDocumentRepositoryManager repository = DIFIoCRegistry.getRegistry()
					.getImplementation(IDocumentRepositoryManager.class);
			DocumentRepositoryEntry template = modelo.getDocumentId() == null ? null : repository.getDocument(modelo.getDocumentId());
			if (template == null)
				return new RuleResult<GeneratedCurriculum>(false);

			CurriculumDoc config = alratro.getWEBCSD().getCurriculumDocDataSet().query()
					.equals(CurriculumDoc.FK().funcionarios().CODEFUNCIONARIO(), codeDocente)
					.equals(CurriculumDoc.FK().curriculumModelos().ID(), modelo.getId().toString()).singleValue();

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cdDocente", codeDocente);
			// An area the teacher did not choose is not passed at all, so the report sees no
			// parameter for it. A blank value the teacher saved falls back to the model's label.
			Map<String, String> paramsDef = CollectionUtils.keyValueStringToMap(modelo.getAreasConfig());
			Map<String, String> valores = config == null ? new HashMap<String, String>() : CollectionUtils.keyValueStringToMap(config.getAreasConf());
			// the teacher's choice is saved as the chosen area keys alone: a chosen area gets its label
			for (String paramKey : paramsDef.keySet())
				if (valores.containsKey(paramKey))
					params.put(paramKey, StringUtils.isNotBlank(valores.get(paramKey)) ? valores.get(paramKey) : paramsDef.get(paramKey));

			DocumentResponseReportImpl document = new DocumentResponseReportImpl("curriculum", format);
			// The template is compiled from its bytes on every call.
			document.getReport().setTemplateInputStream(new ByteArrayInputStream(template.getBytes()));
			document.getReport().setParameters(params);
			document.getReport().setExportFormat(format);
			document.getReport().compileReport();
			// the report is filled on the session's connection, inside a transaction (as the teacher's own curriculum page does)
			alratro.getSession().beginTransaction();
			document.getReport().fillReportFromConnection(alratro.getSession().connection());
			alratro.getSession().getTransaction().commit();

			DocumentRepositoryEntry entry = new DocumentRepositoryEntry();
			entry.setName("curriculum_" + codeDocente);
			entry.setFileName(document.getFileName());
			entry.setMimeType(document.getMimeType());
			entry.setBytes(document.getReport().getBytes());
			entry.setCreationDate(new Date());
			entry = repository.addDocument(entry);

			// Without a saved configuration, the document is stored in the repository but recorded
			// in no CURRICULUM_DOC.
			if (config != null) {
				config.setDocumentId(entry.getId());
				config.setDocumentDate(new Date());
				alratro.getWEBCSD().getCurriculumDocDataSet().update(config);
			}
			return new RuleResult<GeneratedCurriculum>(true, new GeneratedCurriculum(document));
		} catch (Exception e) {
			return new RuleResult<GeneratedCurriculum>(e);
		}
	}

}
