package pt.bratevex.alratro.model.rules.smd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.Ocupacoes;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;

/**
 * The rules of SMD (the class summaries), for a user (an employee, teacher or student); instances come from the rules
 * manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "SMDRules", parentGroup = "NETPA")
public abstract class SMDRules extends AbstractRuleGroup {

	/**
	 * Resolved once, when the class loads.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static SMDRules getInstance(ISIGESDirectory alratro, IFuncionarioUser funcionarioUser, Boolean isAluno,
			Boolean isDocente) throws MissingContextException, RuleGroupException {
		// The keys must match the names of the @ContextParameter fields below, which the manager
		// fills.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("funcionarioUser", funcionarioUser);
		parameters.put("isAluno", isAluno);
		parameters.put("isDocente", isDocente);
		return manager.getRuleGroupInstance(SMDRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The user as an employee (null for a student) */
	@ContextParameter
	protected IFuncionarioUser funcionarioUser;

	/** Whether the user is a student */
	@ContextParameter
	protected Boolean isAluno;

	/** Whether the user is a teacher */
	@ContextParameter
	protected Boolean isDocente;

	/** The summaries listing (getListaAulasDataSet / getListaAulasSQLQuery / counts): SQL text and its bound values */
	private static class ListaAulasSQL {

		private final StringBuffer sql = new StringBuffer();

		/**
		 * Holds one value per '?' in sql, in the order the marks appear. Code that appends raw
		 * text with a mark must add its value at that same point.
		 */
		private final List<Object> parameters = new ArrayList<Object>();

		/** Appends a condition with its bound value, only when the value is given */
		private void and(String condition, Object value) {
			// Null and the empty string both mean no filter. Neither the condition nor a value is
			// added, so the text and the values stay in step.
			if (value != null && !"".equals(value)) {
				sql.append(" AND ").append(condition).append("\n");
				parameters.add(value);
			}
		}

		/**
		 * The SQL text with the bound values written as literals, for a report template that runs the query itself
		 * (strings quoted with their quotes doubled, dates as TO_DATE).
		 */
		private String toInlineSQL() {
			StringBuffer result = new StringBuffer();
			String text = sql.toString();
			int index = 0;
			for (Object value : parameters) {
				// Each value replaces the next '?' after index, so the text must hold no '?' other
				// than the bound marks. If a value has no mark left, indexOf gives -1 and append
				// throws IndexOutOfBoundsException.
				int mark = text.indexOf('?', index);
				result.append(text, index, mark);
				// Dates keep only the day, written as TO_DATE. Quotes are doubled, so a'b becomes
				// 'a''b'; numbers are written bare.
				if (value instanceof Date)
					result.append("TO_DATE('").append(new SimpleDateFormat("dd-MM-yyyy").format((Date) value)).append("','DD-MM-YYYY')");
				else if (value instanceof Number)
					result.append(value.toString());
				else
					result.append("'").append(value.toString().replace("'", "''")).append("'");
				index = mark + 1;
			}
			result.append(text.substring(index));
			return result.toString();
		}
	}

	/**
	 * The listing of the classes (CSH.T_DETALHE_AULA) with their summaries (CSD.T_SUMARIOS_AULAS), for the filters
	 * given (null: no filter). Teachers see their own classes ("M") unless they ask for all ("T"); students see the
	 * classes of the course units they are enrolled in; the public consultation ("S") only the launched summaries.
	 */
	private static ListaAulasSQL buildListaAulas(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeEstado, Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica,
			Long codeTipoOcupacao, Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas,
			String isConsulta) {
		ListaAulasSQL lista = new ListaAulasSQL();
		StringBuffer sql = lista.sql;
		// ID joins reference, day, occupation and detail with ':'; the data set uses it as the row
		// id.
		sql.append("SELECT DA.CAMPO_REFERENCIA || ':' || TO_CHAR(DA.DT_OCUPACAO, 'DD-MM-YYYY') || ':' || DA.NR_OCUPACAO || ':' || DA.NR_DETALHE AS ID,\n");
		sql.append("       DA.CAMPO_REFERENCIA, TO_CHAR(DA.DT_OCUPACAO, 'DD-MM-YYYY') AS DT_OCUPACAO, DA.NR_OCUPACAO, DA.NR_DETALHE,\n");
		sql.append("       DA.CD_LECTIVO, DA.CD_PERIODO, DA.CD_DISCIP, DA.CD_TURMA, DA.CD_DOCENTE, DA.CD_SALA,\n");
		sql.append("       D.DS_DISCIP, D.DS_DISCIP || ' - ' || DA.CD_TURMA AS DS_DISCIP_TURMA,\n");
		sql.append("       F.ID_INDIVIDUO, IND.NM_COMPLETO AS NM_DOCENTE,\n");
		// Hours are minutes from midnight; dividing by 1440 makes them a fraction of a day. For
		// example, the day plus 510 / 1440 shows 08:30.
		sql.append("       CH.HORA_INICIO, CH.DURACAO_CELULA, O.DURACAO_AULA, O.CD_TIPO_OCUPACAO, TO_CHAR(DA.DT_OCUPACAO + CH.HORA_INICIO / 1440, 'HH24:MI') AS DS_HORA,\n");
		sql.append("       TO_CHAR(DA.DT_OCUPACAO + SA.HORA_INICIAL / 1440, 'HH24:MI') AS DS_HORA_INICIO, TO_CHAR(DA.DT_OCUPACAO + SA.HORA_FINAL / 1440, 'HH24:MI') AS DS_HORA_FINAL,\n");
		sql.append("       SA.CD_SUMARIO, SA.CD_STA_SUM AS FIELD_CD_ESTADO, ST.DS_STA_SUM AS FIELD_DS_STATUS_SUMARIO,\n");
		sql.append("       SA.HORA_INICIAL AS FIELD_HORA_INICIAL, SA.HORA_FINAL AS FIELD_HORA_FINAL,\n");
		sql.append("       TO_CHAR(SA.DT_LIMITE_LANC, 'DD-MM-YYYY') AS FIELD_DT_LIMITE_LANC, SA.TITULO AS FIELD_TITULO,\n");
		sql.append("       SA.NR_ALUNOS AS FIELD_NUMERO_ALUNOS, SA.NR_PRESENCAS AS FIELD_NUMERO_PRESENCAS, SA.DESCRICAO,\n");
		// A sortable key: the day as YYYYMMDD, then the start minutes padded to five digits (510
		// becomes 00510).
		sql.append("       TO_CHAR(DA.DT_OCUPACAO, 'YYYYMMDD') || LPAD(CH.HORA_INICIO, 5, '0') AS ORDER_FIELD\n");
		sql.append("  FROM CSH.T_DETALHE_AULA DA\n");
		sql.append("  JOIN CSE.T_TBDISCIP D ON D.CD_DISCIP = DA.CD_DISCIP\n");
		sql.append("  JOIN CSH.T_OCUPACOES O ON O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND O.DT_OCUPACAO = DA.DT_OCUPACAO AND O.NR_OCUPACAO = DA.NR_OCUPACAO\n");
		sql.append("  JOIN CSH.T_CONFIGURACAO_HORARIO CH ON CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n");
		sql.append("  LEFT OUTER JOIN CSP.T_FUNCIONARIOS F ON F.CD_FUNCIONARIO = DA.CD_DOCENTE\n");
		sql.append("  LEFT OUTER JOIN ALRATRO.T_INDIVIDUO IND ON IND.ID_INDIVIDUO = F.ID_INDIVIDUO\n");
		// Left joins keep the classes with no summary; their SA and ST columns are null.
		sql.append("  LEFT OUTER JOIN CSD.T_SUMARIOS_AULAS SA ON SA.CD_SUMARIO = DA.CD_SUMARIO\n");
		sql.append("  LEFT OUTER JOIN CSD.T_TBSTASUMARIOS ST ON ST.CD_STA_SUM = SA.CD_STA_SUM\n");
		// Only course units with CD_PUBLICO 'S' are listed, and every later condition is appended
		// with AND.
		sql.append(" WHERE D.CD_PUBLICO = 'S'\n");
		lista.and("DA.CD_LECTIVO = ?", codeLectivo);
		lista.and("CH.CD_INSTITUICAO = ?", codeInstituicao);
		lista.and("DA.CD_PERIODO = ?", codePeriodo);
		lista.and("D.CD_DEPART = ?", codeDepartamento);
		// "T" widens both the teacher filter and the student's class-group filter below.
		boolean todasTurmas = "T".equals(filtroOutrasTurmas);
		// Only a teacher who asks for all classes and gives a teacher code gets the course-unit
		// subquery. Otherwise codeDocente filters the class's own teacher.
		if (Boolean.TRUE.equals(isDocente) && todasTurmas && codeDocente != null) {
			// the teacher's classes and the other classes of the course units he teaches
			sql.append(" AND DA.CD_DISCIP IN (SELECT DA2.CD_DISCIP FROM CSH.T_DETALHE_AULA DA2 WHERE DA2.CD_DOCENTE = ? AND DA2.CD_LECTIVO = DA.CD_LECTIVO)\n");
			lista.parameters.add(codeDocente);
		} else
			lista.and("DA.CD_DOCENTE = ?", codeDocente);
		lista.and("DA.CD_DISCIP = ?", codeDiscip);
		lista.and("DA.DT_OCUPACAO >= ?", dataInicio);
		lista.and("DA.DT_OCUPACAO <= ?", dataFim);
		// This LIKE condition has two marks, so the same pattern is added once by and() and once
		// more below. Both must stay under the same test, or the values shift against the marks.
		if (pesquisaLivre != null && !"".equals(pesquisaLivre.trim()))
			lista.and("(UPPER(SA.TITULO) LIKE ? OR UPPER(SA.DESCRICAO) LIKE ?)", "%" + pesquisaLivre.trim().toUpperCase() + "%");
		if (pesquisaLivre != null && !"".equals(pesquisaLivre.trim()))
			lista.parameters.add("%" + pesquisaLivre.trim().toUpperCase() + "%");
		// Pending also matches the classes with no summary, whose SA.CD_SUMARIO the left join
		// leaves null.
		if (codeEstado != null && codeEstado.equals(SMDConstants.STATUS_SUMARIO_PENDENTE)) {
			sql.append(" AND (SA.CD_SUMARIO IS NULL OR SA.CD_STA_SUM = ?)\n");
			lista.parameters.add(codeEstado);
		} else
			lista.and("SA.CD_STA_SUM = ?", codeEstado);
		// The two marks take the student code and then the course code, in that order.
		if (codeAluno != null) {
			// the classes of the course units the student is enrolled in (his class only, unless he asks for all)
			sql.append(" AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I WHERE I.CD_ALUNO = ? AND I.CD_CURSO = ? AND I.CD_LECTIVO = DA.CD_LECTIVO");
			sql.append(" AND I.CD_DURACAO = DA.CD_PERIODO AND I.CD_DISCIP = DA.CD_DISCIP AND I.CD_STATUS = 1");
			// Without "T", the student sees only the classes whose group is one of his T, P, TP or
			// L groups.
			sql.append(todasTurmas ? ")\n" : " AND (I.CD_TURMA_T = DA.CD_TURMA OR I.CD_TURMA_P = DA.CD_TURMA OR I.CD_TURMA_TP = DA.CD_TURMA OR I.CD_TURMA_L = DA.CD_TURMA))\n");
			lista.parameters.add(codeAluno);
			lista.parameters.add(codeCurso);
		} else if (codeCurso != null) {
			sql.append(" AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I WHERE I.CD_CURSO = ? AND I.CD_LECTIVO = DA.CD_LECTIVO AND I.CD_DISCIP = DA.CD_DISCIP)\n");
			lista.parameters.add(codeCurso);
		}
		lista.and("DA.CD_TURMA = ?", codeTurma);
		// codeTurma and codeTurmaUnica each add the same column test, so two different values
		// match no row.
		lista.and("DA.CD_TURMA = ?", codeTurmaUnica);
		lista.and("O.CD_TIPO_OCUPACAO = ?", codeTipoOcupacao);
		if (descricaoDisciplina != null && !"".equals(descricaoDisciplina.trim()))
			lista.and("UPPER(D.DS_DISCIP) LIKE ?", "%" + descricaoDisciplina.trim().toUpperCase() + "%");
		// The public consultation adds launched on top of any state filter, so a different
		// codeEstado matches no row.
		if ("S".equals(isConsulta)) {
			sql.append(" AND SA.CD_STA_SUM = ?\n");
			lista.parameters.add(SMDConstants.STATUS_SUMARIO_LANCADO);
		}
		return lista;
	}

	/** The ALRATRO directory, for the static listings */
	private static ISIGESDirectory getDirectory() {
		return DIFIoCRegistry.getRegistry().getImplementation(ISIGESDirectory.class);
	}

	/**
	 * The data set of the classes and their summaries for the filters (null: no filter), ordered by date and hour; a
	 * row's id (ID) is "reference:day:occupation:detail", as ListarAulas reads it.
	 */
	public static RuleResult<SQLDataSet> getListaAulasDataSet(String codeLectivo, Long codeInstituicao,
			String codePeriodo, Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim,
			String pesquisaLivre, Long codeEstado, Long codeCurso, Long codeAluno, String codeTurma,
			String codeTurmaUnica, Long codeTipoOcupacao, Boolean isDocente, String descricaoDisciplina,
			String filtroOutrasTurmas, String isConsulta) {
		ListaAulasSQL lista = buildListaAulas(codeLectivo, codeInstituicao, codePeriodo, codeDepartamento, codeDocente,
				codeDiscip, dataInicio, dataFim, pesquisaLivre, codeEstado, codeCurso, codeAluno, codeTurma, codeTurmaUnica,
				codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
		// ORDER BY is added here, outside buildListaAulas, so countSumarios can wrap the text in
		// COUNT(*) without it.
		lista.sql.append(" ORDER BY DA.DT_OCUPACAO, CH.HORA_INICIO");
		SQLDataSet dataSet = new SQLDataSet(getDirectory().getSession(), lista.sql.toString(), SQLDialect.ORACLE,
				lista.parameters);
		dataSet.setIdAttribute("ID");
		return new RuleResult<SQLDataSet>(true, dataSet);
	}

	/**
	 * The students of a class (the occurrences of the schedule cell on the day, day as dd-MM-yyyy): the students
	 * enrolled (status 1 to 4, not excluded from absences) in the class's course unit and class group on the day,
	 * with their absence on the day (FALTA / FALTA_ID) and the class's room, hour, duration and the enrolment type.
	 * PRESENCA is the presence as the absences show it (no absence marked).
	 *
	 * @param paresOcupacaoDetalhe the SQL list of the class occurrences, "nr_detalhe_nr_ocupacao" literals
	 *            quoted by the caller (as MarcarFaltasAlunos writes them)
	 */
	public static RuleResult<SQLDataSet> getAlunosAulaDataset(String dateOcupacao, Long campoReferencia,
			String paresOcupacaoDetalhe) {
		List<Object> parameters = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT ID, ID_INDIVIDUO, ID_INSCRI, ID_DETALHE, NM_COMPLETO, CD_ALUNO, CD_CURSO, CD_DURACAO, CD_LECTIVO, FALTA_ID,\n");
		// FALTA and PRESENCA are the strings 'true' and 'false', always opposite, set by whether
		// an absence row exists.
		sql.append("       DECODE(FALTA_ID, NULL, 'false', 'true') AS FALTA, DECODE(FALTA_ID, NULL, 'true', 'false') AS PRESENCA,\n");
		sql.append("       NOMECODIGOALUNO, TURMA, CD_DISCIP, DS_DISCIP, CD_SALA, HORA_INICIO, DURACAO_AULA, CD_TIP_INS, DT_OCUPACAO\n");
		sql.append("  FROM (SELECT I.CD_LECTIVO || ':' || I.CD_DURACAO || ':' || I.CD_DISCIP || ':' || I.CD_CURSO || ':' || I.CD_ALUNO || ':' || DA.CAMPO_REFERENCIA || ':' || DA.NR_OCUPACAO || ':' || TO_CHAR(DA.DT_OCUPACAO, 'DD-MM-YYYY') AS ID,\n");
		sql.append("               IND.NM_COMPLETO || ' (' || I.CD_ALUNO || ')' AS NOMECODIGOALUNO,\n");
		sql.append("               I.CD_LECTIVO || ':' || I.CD_DURACAO || ':' || I.CD_DISCIP || ':' || I.CD_CURSO || ':' || I.CD_ALUNO AS ID_INSCRI,\n");
		sql.append("               DA.CAMPO_REFERENCIA || ':' || DA.NR_DETALHE || ':' || DA.NR_OCUPACAO || ':' || TO_CHAR(DA.DT_OCUPACAO, 'DD-MM-YYYY') AS ID_DETALHE,\n");
		sql.append("               ALU.ID_INDIVIDUO, IND.NM_COMPLETO AS NM_COMPLETO, ALU.CD_ALUNO AS CD_ALUNO, ALU.CD_CURSO AS CD_CURSO,\n");
		sql.append("               I.CD_DURACAO AS CD_DURACAO, I.CD_LECTIVO AS CD_LECTIVO, I.CD_TIP_INS AS CD_TIP_INS,\n");
		sql.append("               (SELECT ID FROM FALTASALU WHERE CD_LECTIVO = I.CD_LECTIVO AND CD_CURSO = I.CD_CURSO AND CD_ALUNO = I.CD_ALUNO\n");
		sql.append("                   AND CD_DISCIP = I.CD_DISCIP AND CD_DURACAO = I.CD_DURACAO AND CD_TURMA = DA.CD_TURMA\n");
		sql.append("                   AND TRUNC(DT_FALTA) = TO_DATE(?, 'dd-MM-yyyy') AND CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n");
		sql.append("                   AND TRUNC(DT_OCUPACAO) = TO_DATE(?, 'dd-MM-yyyy')) AS FALTA_ID,\n");
		sql.append("               DA.CD_TURMA AS TURMA, I.CD_DISCIP AS CD_DISCIP,\n");
		sql.append("               CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(I.CD_DISCIP) || ' (' || I.CD_DISCIP || ')' AS DS_DISCIP,\n");
		sql.append("               DA.CD_SALA AS CD_SALA, CH.HORA_INICIO AS HORA_INICIO, O.DURACAO_AULA AS DURACAO_AULA,\n");
		sql.append("               TO_CHAR(DA.DT_OCUPACAO, 'DD-MM-YYYY') AS DT_OCUPACAO\n");
		sql.append("          FROM INSCRI I, INDIVIDUO IND, ALUNOS ALU, DETALHE_AULA DA, CONFIGURACAO_HORARIO CH, CURSOS C, TBSTATUS S, OCUPACOES O\n");
		sql.append("         WHERE I.CD_ALUNO = ALU.CD_ALUNO AND I.CD_CURSO = ALU.CD_CURSO AND IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO\n");
		sql.append("           AND ALU.CD_CURSO = C.CD_CURSO AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n");
		sql.append("           AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA AND O.DT_OCUPACAO = DA.DT_OCUPACAO AND O.NR_OCUPACAO = DA.NR_OCUPACAO\n");
		sql.append("           AND DA.CD_LECTIVO = I.CD_LECTIVO AND DA.CD_PERIODO = I.CD_DURACAO AND DA.CD_DISCIP = I.CD_DISCIP\n");
		sql.append("           AND S.CD_STATUS = I.CD_STATUS AND S.EXCLUI_FALTAS = 'N'\n");
		// Counts an enrolment before the day, or on the day itself; TRUNC lets one made later that
		// same day still count.
		sql.append("           AND (TO_DATE(?, 'dd-MM-yyyy') > I.DT_INSCRI OR TRUNC(I.DT_INSCRI) = TO_DATE(?, 'dd-MM-yyyy'))\n");
		sql.append("           AND I.CD_STATUS IN (1, 2, 3, 4)\n");
		sql.append("           AND DA.CD_TURMA IN (I.CD_TURMA_T, I.CD_TURMA_P, I.CD_TURMA_L, I.CD_TURMA_TP, I.CD_TURMA_E, I.CD_TURMA_O, I.CD_TURMA_C, I.CD_TURMA_S)\n");
		sql.append("           AND DA.CAMPO_REFERENCIA = ?\n");
		sql.append("           AND TRUNC(DA.DT_OCUPACAO) = TO_DATE(?, 'dd-MM-yyyy')\n");
		// paresOcupacaoDetalhe goes into the text as given, not as a bound value. Each pair is
		// detail then occupation, e.g. '3_12'.
		sql.append("           AND DA.NR_DETALHE || '_' || DA.NR_OCUPACAO IN (").append(paresOcupacaoDetalhe).append("))\n");
		sql.append(" ORDER BY CD_DISCIP ASC, TURMA ASC, CD_CURSO ASC, NM_COMPLETO ASC");
		// One value per mark, in text order: the two dates of the absence subquery, the two
		// enrolment dates, the reference, then the class day.
		parameters.add(dateOcupacao);
		parameters.add(dateOcupacao);
		parameters.add(dateOcupacao);
		parameters.add(dateOcupacao);
		parameters.add(campoReferencia);
		parameters.add(dateOcupacao);
		return new RuleResult<SQLDataSet>(true, new SQLDataSet(getDirectory().getSession(), sql.toString(),
				SQLDialect.ORACLE, parameters));
	}

	/**
	 * The SQL of the listing of getListaAulasDataSet, as text a report runs itself (the values are written in it).
	 */
	public static String getListaAulasSQLQuery(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeEstado, Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica,
			Long codeTipoOcupacao, Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas,
			String isConsulta) {
		ListaAulasSQL lista = buildListaAulas(codeLectivo, codeInstituicao, codePeriodo, codeDepartamento, codeDocente,
				codeDiscip, dataInicio, dataFim, pesquisaLivre, codeEstado, codeCurso, codeAluno, codeTurma, codeTurmaUnica,
				codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
		lista.sql.append(" ORDER BY DA.DT_OCUPACAO, CH.HORA_INICIO");
		return lista.toInlineSQL();
	}

	/** The number of classes of the listing in the summary state (PENDENTE also counts the classes with no summary) */
	private Long countSumarios(Long codeEstado, String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		ListaAulasSQL lista = buildListaAulas(codeLectivo, codeInstituicao, codePeriodo, codeDepartamento, codeDocente,
				codeDiscip, dataInicio, dataFim, pesquisaLivre, codeEstado, codeCurso, codeAluno, codeTurma, codeTurmaUnica,
				codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
		// The listing, without ORDER BY, is wrapped so the database counts its rows.
		org.hibernate.SQLQuery query = alratro.getSession().createSQLQuery("SELECT COUNT(*) FROM (" + lista.sql + ") LISTA");
		// Positions start at 0 and follow lista.parameters, which match the marks in order.
		for (int i = 0; i < lista.parameters.size(); i++)
			query.setParameter(i, lista.parameters.get(i));
		Object count = query.uniqueResult();
		// No row gives 0.
		return count == null ? 0L : ((Number) count).longValue();
	}

	/**
	 * Each count runs the listing with the state fixed, so its filters are the listing's filters
	 * except codeEstado.
	 */
	@RuleExecution(name = "countSumariosCancelados", description = "Número de sumários cancelados da listagem")
	public Long countSumariosCancelados(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		return countSumarios(SMDConstants.STATUS_SUMARIO_CANCELADO, codeLectivo, codeInstituicao, codePeriodo,
				codeDepartamento, codeDocente, codeDiscip, dataInicio, dataFim, pesquisaLivre, codeCurso, codeAluno,
				codeTurma, codeTurmaUnica, codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
	}

	@RuleExecution(name = "countSumariosExpirados", description = "Número de sumários expirados da listagem")
	public Long countSumariosExpirados(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		return countSumarios(SMDConstants.STATUS_SUMARIO_EXPIRADO, codeLectivo, codeInstituicao, codePeriodo,
				codeDepartamento, codeDocente, codeDiscip, dataInicio, dataFim, pesquisaLivre, codeCurso, codeAluno,
				codeTurma, codeTurmaUnica, codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
	}

	@RuleExecution(name = "countSumariosFaltou", description = "Número de aulas com falta do docente da listagem")
	public Long countSumariosFaltou(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		return countSumarios(SMDConstants.STATUS_SUMARIO_FALTOU, codeLectivo, codeInstituicao, codePeriodo,
				codeDepartamento, codeDocente, codeDiscip, dataInicio, dataFim, pesquisaLivre, codeCurso, codeAluno,
				codeTurma, codeTurmaUnica, codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
	}

	@RuleExecution(name = "countSumariosLancados", description = "Número de sumários lançados da listagem")
	public Long countSumariosLancados(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		return countSumarios(SMDConstants.STATUS_SUMARIO_LANCADO, codeLectivo, codeInstituicao, codePeriodo,
				codeDepartamento, codeDocente, codeDiscip, dataInicio, dataFim, pesquisaLivre, codeCurso, codeAluno,
				codeTurma, codeTurmaUnica, codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
	}

	@RuleExecution(name = "countSumariosPorLancar", description = "Número de aulas com sumário por lançar da listagem")
	public Long countSumariosPorLancar(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		return countSumarios(SMDConstants.STATUS_SUMARIO_PENDENTE, codeLectivo, codeInstituicao, codePeriodo,
				codeDepartamento, codeDocente, codeDiscip, dataInicio, dataFim, pesquisaLivre, codeCurso, codeAluno,
				codeTurma, codeTurmaUnica, codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
	}

	@RuleExecution(name = "countSumariosPreLancados", description = "Número de sumários pré-lançados da listagem")
	public Long countSumariosPreLancados(String codeLectivo, Long codeInstituicao, String codePeriodo,
			Long codeDepartamento, Long codeDocente, Long codeDiscip, Date dataInicio, Date dataFim, String pesquisaLivre,
			Long codeCurso, Long codeAluno, String codeTurma, String codeTurmaUnica, Long codeTipoOcupacao,
			Boolean isDocente, String descricaoDisciplina, String filtroOutrasTurmas, String isConsulta) {
		return countSumarios(SMDConstants.STATUS_SUMARIO_PRE_LANCADO, codeLectivo, codeInstituicao, codePeriodo,
				codeDepartamento, codeDocente, codeDiscip, dataInicio, dataFim, pesquisaLivre, codeCurso, codeAluno,
				codeTurma, codeTurmaUnica, codeTipoOcupacao, isDocente, descricaoDisciplina, filtroOutrasTurmas, isConsulta);
	}

	/** The moment of the class: its day plus the minutes from midnight */
	private static Date momento(Date dateOcupacao, Long minutos) {
		// The day is cut to midnight in the default time zone, then the minutes are added. For
		// example, 510 gives 08:30 and null gives midnight; more than 1440 minutes rolls into the
		// next day.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateOcupacao);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.MINUTE, minutos == null ? 0 : minutos.intValue());
		return calendar.getTime();
	}

	/** Whether the class already began (its day and start hour, minutes from midnight, are past) */
	private static boolean aulaIniciada(Date dateOcupacao, Long horaInicio) {
		// The class counts as begun from its exact start minute; with no day it never counts as
		// begun.
		return dateOcupacao != null && !new Date().before(momento(dateOcupacao, horaInicio));
	}

	/** Whether the deadline to write the summary (none: no deadline) is not past */
	private static boolean dentroPrazo(Date dataLimiteLancamento) {
		// The deadline instant itself is still within the deadline.
		return dataLimiteLancamento == null || !new Date().after(dataLimiteLancamento);
	}

	/** Whether the class has no summary yet (no state, or pending) */
	private static boolean semSumario(Long codeEstado) {
		return codeEstado == null || SMDConstants.STATUS_SUMARIO_PENDENTE.equals(codeEstado);
	}

	/** Whether the class has a written summary (pre-launched or launched) */
	private static boolean comSumario(Long codeEstado) {
		return SMDConstants.STATUS_SUMARIO_PRE_LANCADO.equals(codeEstado) || SMDConstants.STATUS_SUMARIO_LANCADO.equals(codeEstado);
	}

	/** Whether the user manages summaries (a teacher or an employee, not a student) */
	private boolean isGestor() {
		// A student is never a manager, even with an employee user.
		return !Boolean.TRUE.equals(isAluno) && (Boolean.TRUE.equals(isDocente) || funcionarioUser != null);
	}

	/** Whether the user is from the services (an employee who is not acting as teacher) */
	private boolean isServicos() {
		// A teacher who also has an employee user acts as a teacher, not as services.
		return !Boolean.TRUE.equals(isAluno) && !Boolean.TRUE.equals(isDocente) && funcionarioUser != null;
	}

	/** The state of the session's summary (null: none) */
	private static Long getEstado(SumarioSession sumarioSession) {
		// Same precedence as SMDFlow.getSumario: the session's summary, else the main class's.
		SumariosAulas sumario = sumarioSession.getSumario() != null ? sumarioSession.getSumario()
				: sumarioSession.getMainDetalheAula().getSumariosAulas();
		return sumario == null || sumario.getTableStasumarios() == null ? null : sumario.getTableStasumarios().getCodeStaSum();
	}

	/** The deadline of the session's summary (null: none) */
	private static Date getDataLimite(SumarioSession sumarioSession) {
		SumariosAulas sumario = sumarioSession.getSumario() != null ? sumarioSession.getSumario()
				: sumarioSession.getMainDetalheAula().getSumariosAulas();
		return sumario == null ? null : sumario.getDataLimiteLanc();
	}

	/** The start hour of the session's class (minutes from midnight) */
	static Long getHoraInicio(SumarioSession sumarioSession) {
		// The session's hour wins over the schedule configuration. With both missing the result is
		// null, and aulaIniciada counts from midnight.
		if (sumarioSession.getHoraInicio() != null)
			return sumarioSession.getHoraInicio();
		ConfiguracaoHorario configuracao = sumarioSession.getConfiguracaoHorario();
		return configuracao == null || configuracao.getId() == null ? null : configuracao.getId().getHoraInicio();
	}

	/** The end hour of the session's class: the start plus the lesson's length */
	static Long getHoraFim(SumarioSession sumarioSession) {
		Long horaInicio = getHoraInicio(sumarioSession);
		Ocupacoes ocupacao = sumarioSession.getMainDetalheAula().getOcupacoes();
		if (horaInicio == null || ocupacao == null || ocupacao.getDuracaoAula() == null)
			return horaInicio;
		// DURACAO_AULA holds minutes as text and is trimmed first, so 510 + " 90" gives 600
		// (10:00). Text that is not a number throws NumberFormatException.
		return horaInicio + Long.valueOf(ocupacao.getDuracaoAula().trim());
	}

	private static Date getDateOcupacao(SumarioSession sumarioSession) {
		return sumarioSession.getMainDetalheAula().getId().getDateOcupacao();
	}

	private static String getCodeLectivo(SumarioSession sumarioSession) {
		DetalheAula aula = sumarioSession.getMainDetalheAula();
		return aula.getTurma() == null ? null : aula.getTurma().getId().getCodeLectivo();
	}

	private static Long getCodeDiscip(SumarioSession sumarioSession) {
		DetalheAula aula = sumarioSession.getMainDetalheAula();
		return aula.getTurma() == null ? null : aula.getTurma().getId().getCodeDiscip();
	}

	/** A class with no summary yet may be cancelled (it was not given), within the deadline */
	@RuleEvaluation(name = "canCancelarSumario", description = "A aula pode ser cancelada")
	public boolean canCancelarSumario(Long codeEstado, Date dataLimiteLancamento, Long horaInicio, Long horaFim,
			Date dateOcupacao) {
		// The hours and the day are not read here, so cancelling does not wait for the class to
		// start.
		return isGestor() && semSumario(codeEstado) && dentroPrazo(dataLimiteLancamento);
	}

	@RuleEvaluation(name = "canCancelarSumarioObj", description = "A aula da sessão pode ser cancelada")
	public boolean canCancelarSumarioObj(SumarioSession sumarioSession) {
		return canCancelarSumario(getEstado(sumarioSession), getDataLimite(sumarioSession), getHoraInicio(sumarioSession),
				getHoraFim(sumarioSession), getDateOcupacao(sumarioSession));
	}

	/** A written summary may be removed (the class goes back to pending), within the deadline */
	@RuleEvaluation(name = "canEliminarSumario", description = "O sumário pode ser eliminado")
	public boolean canEliminarSumario(Long codeEstado, Date dataLimiteLancamento, Long horaInicio, Long horaFim,
			Date dateOcupacao) {
		// Cancelled counts too, so removing undoes a cancel; a missed or expired class cannot be
		// removed.
		return isGestor() && (comSumario(codeEstado) || SMDConstants.STATUS_SUMARIO_CANCELADO.equals(codeEstado))
				&& dentroPrazo(dataLimiteLancamento);
	}

	@RuleEvaluation(name = "canEliminarSumarioObj", description = "O sumário da sessão pode ser eliminado")
	public boolean canEliminarSumarioObj(SumarioSession sumarioSession) {
		return canEliminarSumario(getEstado(sumarioSession), getDataLimite(sumarioSession), getHoraInicio(sumarioSession),
				getHoraFim(sumarioSession), getDateOcupacao(sumarioSession));
	}

	/** The services may extend the deadline of a class with no summary whose deadline passed (or expired) */
	@RuleEvaluation(name = "canExtenderDataLimiteLancamento", description = "Os serviços podem extender a data limite de lançamento")
	public boolean canExtenderDataLimiteLancamento(Long codeEstado, Date dataLimiteLancamento, Long horaInicio,
			Long horaFim, Date dateOcupacao) {
		// Expired needs no date test. No state or pending needs the deadline past, and a null
		// deadline never passes.
		return isServicos()
				&& (SMDConstants.STATUS_SUMARIO_EXPIRADO.equals(codeEstado) || (semSumario(codeEstado) && !dentroPrazo(dataLimiteLancamento)));
	}

	@RuleEvaluation(name = "canExtenderDataLimiteLancamentoObj", description = "Os serviços podem extender a data limite de lançamento da aula da sessão")
	public boolean canExtenderDataLimiteLancamentoObj(SumarioSession sumarioSession) {
		return canExtenderDataLimiteLancamento(getEstado(sumarioSession), getDataLimite(sumarioSession),
				getHoraInicio(sumarioSession), getHoraFim(sumarioSession), getDateOcupacao(sumarioSession));
	}

	/** A class that began, with no summary or only pre-launched, may have its summary launched within the deadline */
	@RuleEvaluation(name = "canLancarSumario", description = "O sumário da aula pode ser lançado")
	public boolean canLancarSumario(Long codeEstado, Date dataLimiteLancamento, Long horaInicio, Long horaFim,
			Date dateOcupacao, String codeLectivo, Long codeDiscip) {
		// codeLectivo and codeDiscip are not read. An already launched summary cannot be launched
		// again.
		return isGestor() && (semSumario(codeEstado) || SMDConstants.STATUS_SUMARIO_PRE_LANCADO.equals(codeEstado))
				&& aulaIniciada(dateOcupacao, horaInicio)
				&& dentroPrazo(dataLimiteLancamento);
	}

	@RuleEvaluation(name = "canLancarSumarioObj", description = "O sumário da aula da sessão pode ser lançado")
	public boolean canLancarSumarioObj(SumarioSession sumarioSession) {
		return canLancarSumario(getEstado(sumarioSession), getDataLimite(sumarioSession), getHoraInicio(sumarioSession),
				getHoraFim(sumarioSession), getDateOcupacao(sumarioSession), getCodeLectivo(sumarioSession),
				getCodeDiscip(sumarioSession));
	}

	/** The services may mark that the teacher missed a class that began and has no summary */
	@RuleEvaluation(name = "canMarcarFaltaSumario", description = "Os serviços podem marcar falta ao docente na aula")
	public boolean canMarcarFaltaSumario(Long codeEstado, Date dataLimiteLancamento, Long horaInicio, Long horaFim,
			Date dateOcupacao) {
		// There is no deadline test, so the services can mark the absence after the deadline.
		return isServicos() && (semSumario(codeEstado) || SMDConstants.STATUS_SUMARIO_EXPIRADO.equals(codeEstado))
				&& aulaIniciada(dateOcupacao, horaInicio);
	}

	@RuleEvaluation(name = "canMarcarFaltaSumarioObj", description = "Os serviços podem marcar falta ao docente na aula da sessão")
	public boolean canMarcarFaltaSumarioObj(SumarioSession sumarioSession) {
		return canMarcarFaltaSumario(getEstado(sumarioSession), getDataLimite(sumarioSession),
				getHoraInicio(sumarioSession), getHoraFim(sumarioSession), getDateOcupacao(sumarioSession));
	}

	/** The students' absences may be marked in a class that began and was given (not missed, cancelled or expired) */
	@RuleEvaluation(name = "canMarcarFaltasAlunos", description = "Podem ser marcadas as faltas dos alunos na aula")
	public boolean canMarcarFaltasAlunos(Long codeEstado, Date dataLimiteLancamento, Long horaInicio, Long horaFim,
			Date dateOcupacao, String codeLectivo, Long codeDiscip) {
		// Missed, cancelled and expired classes are left out.
		return isGestor() && (semSumario(codeEstado) || comSumario(codeEstado)) && aulaIniciada(dateOcupacao, horaInicio)
				&& dentroPrazo(dataLimiteLancamento);
	}

	@RuleEvaluation(name = "canMarcarFaltasAlunosObj", description = "Podem ser marcadas as faltas dos alunos na aula da sessão")
	public boolean canMarcarFaltasAlunosObj(SumarioSession sumarioSession) {
		return canMarcarFaltasAlunos(getEstado(sumarioSession), getDataLimite(sumarioSession),
				getHoraInicio(sumarioSession), getHoraFim(sumarioSession), getDateOcupacao(sumarioSession),
				getCodeLectivo(sumarioSession), getCodeDiscip(sumarioSession));
	}

	/** A written summary, or that of a class that began with none yet (being launched), may be changed within the deadline */
	@RuleEvaluation(name = "canModificarSumario", description = "O sumário da aula pode ser modificado")
	public boolean canModificarSumario(Long codeEstado, Date dataLimiteLancamento, Long horaInicio, Long horaFim,
			Date dateOcupacao, String codeLectivo, Long codeDiscip) {
		// && binds tighter than ||, so a written summary needs no start. Only the case with no
		// summary waits for the class to begin.
		return isGestor() && (comSumario(codeEstado) || semSumario(codeEstado) && aulaIniciada(dateOcupacao, horaInicio))
				&& dentroPrazo(dataLimiteLancamento);
	}

	@RuleEvaluation(name = "canModificarSumarioObj", description = "O sumário da aula da sessão pode ser modificado")
	public boolean canModificarSumarioObj(SumarioSession sumarioSession) {
		return canModificarSumario(getEstado(sumarioSession), getDataLimite(sumarioSession), getHoraInicio(sumarioSession),
				getHoraFim(sumarioSession), getDateOcupacao(sumarioSession), getCodeLectivo(sumarioSession),
				getCodeDiscip(sumarioSession));
	}

	/**
	 * The classes given together with the class (co-teaching): the other teachers' classes in the same time cell and
	 * day, of the active course units.
	 *
	 * @param detalheAula         the class
	 * @param disciplinasActivas  the classes whose course units count (null or empty: the class's own)
	 * @param apenasSemSumario    only the classes that still have no summary
	 * @return the query of those classes
	 */
	@RuleExecution(name = "getAulasCodocencia", description = "As aulas em codocência com a aula")
	public RuleResult<Query<DetalheAula>> getAulasCodocencia(DetalheAula detalheAula, List<DetalheAula> disciplinasActivas,
			boolean apenasSemSumario) {
		Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query()
				.equals(DetalheAula.FK().id().CAMPOREFERENCIA(), detalheAula.getId().getCampoReferencia().toString())
				.equals(DetalheAula.FK().id().DATEOCUPACAO(), detalheAula.getId().getDateOcupacao());
		// The class's own teacher is left out. A class with no teacher can appear in its own
		// result.
		if (detalheAula.getFuncionarios() != null)
			query.notEquals(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), detalheAula.getFuncionarios().getCodeFuncionario().toString());
		List<String> discips = new ArrayList<String>();
		// The course units come from the given classes, each only once. A class with no group adds
		// none.
		for (DetalheAula aula : disciplinasActivas == null || disciplinasActivas.isEmpty() ? java.util.Collections.singletonList(detalheAula)
				: disciplinasActivas)
			if (aula.getTurma() != null && !discips.contains(aula.getTurma().getId().getCodeDiscip().toString()))
				discips.add(aula.getTurma().getId().getCodeDiscip().toString());
		// When no course unit is found there is no course-unit filter, so every other teacher's
		// class in the cell counts.
		if (!discips.isEmpty())
			query.in(DetalheAula.FK().turma().id().CODEDISCIP(), String.join(",", discips));
		if (apenasSemSumario)
			query.isNull(DetalheAula.FK().sumariosAulas().CODESUMARIO());
		return new RuleResult<Query<DetalheAula>>(true, query);
	}

	/**
	 * The teacher's classes at the same time cell and day as the class (the class and those overlapping it).
	 */
	@RuleExecution(name = "getAulasSobreposicao", description = "As aulas do docente sobrepostas à aula")
	public RuleResult<List<DetalheAula>> getAulasSobreposicao(DetalheAula detalheAula) throws DataSetException {
		// Unlike getAulasCodocencia, this keeps the teacher's own classes. With no teacher, every
		// class in the cell is returned.
		Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query()
				.equals(DetalheAula.FK().id().CAMPOREFERENCIA(), detalheAula.getId().getCampoReferencia().toString())
				.equals(DetalheAula.FK().id().DATEOCUPACAO(), detalheAula.getId().getDateOcupacao());
		if (detalheAula.getFuncionarios() != null)
			query.equals(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), detalheAula.getFuncionarios().getCodeFuncionario().toString());
		return new RuleResult<List<DetalheAula>>(true, query.asList());
	}

	/**
	 * The number the next summary of the teacher's class gets: one more than the highest number of the summaries of
	 * the class (school year, period, course unit and class) written for classes before the day and hour given.
	 */
	@RuleExecution(name = "getProximoNumeroAula", description = "O número da próxima aula do docente na turma")
	public RuleResult<Long> getProximoNumeroAula(Long codeFuncionario, String codeLectivo, String codeDuracao,
			String codeTurma, Long codeDiscip, Date dateOcupacao, Long horaInicio) throws DataSetException {
		Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query()
				.equals(DetalheAula.FK().turma().id().CODELECTIVO(), codeLectivo)
				.equals(DetalheAula.FK().turma().id().CODEDURACAO(), codeDuracao)
				.equals(DetalheAula.FK().turma().id().CODETURMA(), codeTurma)
				.equals(DetalheAula.FK().turma().id().CODEDISCIP(), codeDiscip.toString())
				.isNotNull(DetalheAula.FK().sumariosAulas().CODESUMARIO());
		// With no teacher code, the summaries of every teacher in the group count.
		if (codeFuncionario != null)
			query.equals(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), codeFuncionario.toString());
		long maximo = 0;
		// With no day given, every numbered summary of the group counts.
		Date limite = dateOcupacao == null ? null : momento(dateOcupacao, horaInicio);
		for (DetalheAula aula : query.asList()) {
			SumariosAulas sumario = aula.getSumariosAulas();
			if (sumario == null || sumario.getNumeroAula() == null)
				continue;
			// A summary with no start hour counts at the class's stored day value, taken as is.
			Date inicio = sumario.getHoraInicial() == null ? aula.getId().getDateOcupacao()
					: momento(aula.getId().getDateOcupacao(), sumario.getHoraInicial());
			// Only summaries strictly before the moment count, so one at that very moment is left
			// out. Earlier numbers 1, 2 and 3 give 4; none gives 1.
			if (limite == null || inicio.before(limite))
				maximo = Math.max(maximo, sumario.getNumeroAula());
		}
		return new RuleResult<Long>(true, maximo + 1);
	}
}
