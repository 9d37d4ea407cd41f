package pt.bratevex.alratro.model.storedprocs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cse.config.Arredondamento;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * The general stored functions and procedures of the ALRATRO database (the end-of-course averages and approval dates,
 * the registration numbers, the people behind the codes...), called over the given database session; and the
 * descriptions of the school year, period and curricular year codes.
 */
public class ALRATROStoredProcedures {

	/** The code of Portugal in ALRATRO.TABLE_NACIONA */
	public static final Long PAIS_PORTUGAL = 1L;

	/**
	 * The approved enrolments (status 2 or 7, as the end of course counts them) with their plan entry (the plan the given
	 * SQL reads, else the model's); the student's course and student follow.
	 */
	public static final String APROVACOES = " FROM CSE.T_INSCRI I LEFT JOIN CSE.T_PLANDISC PD ON PD.CD_CURSO = NVL(I.CD_CUR_DIS, I.CD_CURSO)"
			+ " AND PD.CD_PLANO = NVL(I.CD_PLA_DIS, I.CD_PLANO) AND PD.CD_RAMO = NVL(I.CD_RAM_DIS, I.CD_RAMO)"
			+ " AND PD.CD_DISCIP = NVL(I.CD_DIS_MAE, I.CD_DISCIP)"
			+ " WHERE I.CD_STATUS IN (2, 7) AND I.CD_CURSO = ";

	/**
	 * The approvals of each average: the partial one those of the plan's first cycle, the internship one the plan's
	 * internships, the final one all (each three without improvement enrolments), the improvement one the best of each UC.
	 */
	private static final String PARCIAL = " AND PD.CICLO = '1' AND NVL(I.CD_TIP_INS, 0) <> 3",
			ESTAGIO = " AND TO_CHAR(PD.CD_ESTAGIO) = 'S' AND NVL(I.CD_TIP_INS, 0) <> 3", FINAL = " AND NVL(I.CD_TIP_INS, 0) <> 3",
			MELHORIA = " AND NOT EXISTS (SELECT 1 FROM CSE.T_INSCRI M WHERE M.CD_CURSO = I.CD_CURSO AND M.CD_ALUNO = I.CD_ALUNO"
					+ " AND M.CD_STATUS IN (2, 7) AND NVL(M.CD_DIS_MAE, M.CD_DISCIP) = NVL(I.CD_DIS_MAE, I.CD_DISCIP) AND (M.NR_NOT_FIN > I.NR_NOT_FIN"
					+ " OR M.NR_NOT_FIN = I.NR_NOT_FIN AND M.CD_LECTIVO || M.CD_DURACAO > I.CD_LECTIVO || I.CD_DURACAO))";

	/** The value of the graded approvals of the student that the expression gives. */
	private static Object aprovacoes(Session session, String expressao, String aprovacoes, String codeCurso, String codeAluno)
			throws SQLException {
		return StoredProceduresUtil.query(session, "SELECT " + expressao + APROVACOES + "? AND I.CD_ALUNO = ? AND I.NR_NOT_FIN IS NOT NULL"
				+ aprovacoes, codeCurso, codeAluno).get(0)[0];
	}

	/**
	 * The approvals' grades averaged, weighted by their ECTS (the enrolment's, else the plan's), rounded by the code:
	 * "T3" truncates and "A3" rounds to three decimal places, else an Arredondamento id (none: not rounded).
	 */
	private static BigDecimal media(Session session, String aprovacoes, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		Object media = aprovacoes(session, "SUM(I.NR_NOT_FIN * NVL(I.NR_CRE_EUR, PD.NR_CRE_EUR)) / NULLIF(SUM(NVL(I.NR_CRE_EUR, PD.NR_CRE_EUR)), 0)",
				aprovacoes, codeCurso, codeAluno);
		BigDecimal result = media == null ? null : new BigDecimal(media.toString());
		if (result != null && arredondamento != null && arredondamento.matches("[TA]\\d"))
			return result.setScale(arredondamento.charAt(1) - '0', arredondamento.charAt(0) == 'T' ? RoundingMode.DOWN : RoundingMode.HALF_UP);
		Arredondamento modo = Arredondamento.getById(arredondamento);
		return modo == null ? result : modo.arredondar(result);
	}

	/** The date of the approvals' last end (DT_FIM_INS). */
	private static java.sql.Date ultimaAprovacao(Session session, String aprovacoes, String codeCurso, String codeAluno) throws SQLException {
		Object data = aprovacoes(session, "MAX(I.DT_FIM_INS)", aprovacoes, codeCurso, codeAluno);
		return data == null ? null : new java.sql.Date(((Date) data).getTime());
	}

	/**
	 * Deletes the temporary approvals of the student's end-of-course processing ("S": final, "N": partial): the averages
	 * here read the enrolments themselves and keep none.
	 */
	public static void apagarAprovacoesTemp(Session session, String codeCurso, String codeAluno, String finalizado) {
	}

	/** The description of the institution, as the database gives it. */
	public static String devolveDescricaoInstituic(Session session, Long codeInstituic) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "ALRATRO.F_DEVOLVE_DESCRICAO_INSTITUIC", codeInstituic);
	}

	/**
	 * The registration number of the student's grade of the given type ("P": partial, "F": final) approved on the given
	 * date: the one he has, else the one after the highest of that grade's register (numbered from 1).
	 */
	public static String devolveNrRegisto(Session session, String codeCurso, String codeAluno, String tipoNota,
			Date dataAprovacao, String tipoRegisto) throws SQLException {
		String coluna = "P".equals(tipoNota) ? "NR_REG_NOT_PAR" : "NR_REG_NOT_FIN";
		Object[] row = StoredProceduresUtil.query(session, "SELECT MAX(CASE WHEN CD_CURSO = ? AND CD_ALUNO = ? THEN " + coluna
				+ " END), COALESCE(MAX(CAST(" + coluna + " AS INTEGER)), 0) + 1 FROM CSE.T_ALUNOS", codeCurso, codeAluno).get(0);
		return String.valueOf(row[0] != null ? row[0] : row[1]);
	}

	/**
	 * The description of a curricular year code ("1" gives "1º ano").
	 */
	public static String getAnoCurricularDescription(String codeAnoCurricular) {
		if (codeAnoCurricular == null || codeAnoCurricular.trim().length() == 0 || "null".equals(codeAnoCurricular))
			return "";
		return codeAnoCurricular.trim() + "º ano";
	}

	/**
	 * The description of a school year code ("201920" or "20192020" gives "2019/20" or "2019/2020").
	 */
	public static String getAnoLectivoDescription(Long codeLectivo) {
		return codeLectivo == null ? "" : getAnoLectivoDescription(codeLectivo.toString());
	}

	/**
	 * The description of a school year code ("201920" or "20192020" gives "2019/20" or "2019/2020").
	 */
	public static String getAnoLectivoDescription(String codeLectivo) {
		if (codeLectivo == null)
			return "";
		String code = codeLectivo.trim();
		if (code.length() <= 4)
			return code;
		return code.substring(0, 4) + "/" + code.substring(4);
	}

	public static BigDecimal getCalcMediaEstagio(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return media(session, ESTAGIO, codeCurso, codeAluno, arredondamento);
	}

	public static BigDecimal getCalcMediaFinal(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return media(session, FINAL, codeCurso, codeAluno, arredondamento);
	}

	public static BigDecimal getCalcMediaMelhoria(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return media(session, MELHORIA, codeCurso, codeAluno, arredondamento);
	}

	/** The partial average; the rounding is a code ("T3" truncates, "A3" rounds to three decimal places...). */
	public static BigDecimal getCalcMediaParcial(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return media(session, PARCIAL, codeCurso, codeAluno, arredondamento);
	}

	/** The qualitative average, partial ("N") or final ("S"). */
	public static BigDecimal getCalcMediaQualitativa(Session session, String codeCurso, String codeAluno, String finalizado)
			throws SQLException {
		return StoredProceduresUtil.callNumberFunction(session, "CSE.F_CALC_MEDIA_QUALITATIVA", codeCurso, codeAluno, finalizado);
	}

	public static java.sql.Date getDataUltAprovacaoEstagio(Session session, String codeCurso, String codeAluno) throws SQLException {
		return ultimaAprovacao(session, ESTAGIO, codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoFinal(Session session, String codeCurso, String codeAluno) throws SQLException {
		return ultimaAprovacao(session, FINAL, codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoMelhoria(Session session, String codeCurso, String codeAluno) throws SQLException {
		return ultimaAprovacao(session, MELHORIA, codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoParcial(Session session, String codeCurso, String codeAluno) throws SQLException {
		return ultimaAprovacao(session, PARCIAL, codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoQualitativaFinal(Session session, String codeCurso, String codeAluno)
			throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "CSE.F_DATA_ULT_APROVACAO_QUALIT", codeCurso, codeAluno, "S");
	}

	public static java.sql.Date getDataUltAprovacaoQualitativaParcial(Session session, String codeCurso, String codeAluno)
			throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "CSE.F_DATA_ULT_APROVACAO_QUALIT", codeCurso, codeAluno, "N");
	}

	/**
	 * The description of a period code, from ALRATRO.TABLE_PERIODOS; the code itself when it has none.
	 */
	public static String getDescricaoPeriodo(String codePeriodo) {
		if (codePeriodo == null)
			return "";
		TablePeriodos periodo = TablePeriodos.getDataSetInstance().get(codePeriodo);
		// Without a description the code is shown as it is
		return periodo != null && periodo.getDescPeriodo() != null ? periodo.getDescPeriodo() : codePeriodo;
	}

	/**
	 * The people matching the given codes (each may be null), one row per profile: the profile ("ALUNO_LECCIONAMENTO",
	 * "ALUMNI", "FUNCIONARIO", "CANDIDATO"...), the person's id, then the codes that identify them in that profile.
	 */
	public static List<Object[]> getIndviduos(Session session, String codeCurso, String codeAluno, String codeFuncionario,
			String codeLectivo, String codeCandidato, String codeIndividuo) throws DataSetException {
		return getIndviduos(session, codeCurso, codeAluno, codeFuncionario, codeLectivo, codeCandidato, codeIndividuo, null);
	}

	/**
	 * The people matching the given codes, restricted to an institution (when given).
	 */
	public static List<Object[]> getIndviduos(Session session, String codeCurso, String codeAluno, String codeFuncionario,
			String codeLectivo, String codeCandidato, String codeIndividuo, String codeInstituic) throws DataSetException {
		// the callers (jobs syncing users) handle the model's DataSetException, not SQLException
		try {
			return StoredProceduresUtil.callRowsFunction(session, "ALRATRO.P_DEVOLVE_INDIVIDUOS", codeCurso, codeAluno,
					codeFuncionario, codeLectivo, codeCandidato, codeIndividuo, codeInstituic);
		} catch (SQLException e) {
			throw new DataSetException(e.getMessage(), e);
		}
	}

	/** The last school year in which the student has an enrolment record. */
	public static String getLastLectivoAluno(Session session, String codeCurso, String codeAluno) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_ULTIMO_LECTIVO_ALUNO", codeCurso, codeAluno);
	}

	/** "S" when end-of-course rules are defined for the course, plan and branch; "N" otherwise. */
	public static String getRegrasTermCursoDefinidas(Session session, String codeCurso, String codePlano, String codeRamo)
			throws SQLException {
		return StoredProceduresUtil.query(session, "SELECT 1 FROM CSE.T_CONTROLO_FCUR WHERE CD_CURSO = ? AND CD_PLANO = ? AND CD_RAMO = ?",
				codeCurso, codePlano, codeRamo).isEmpty() ? "N" : "S";
	}

	/** Validates the student's curricular items for the end of course: "N" when one of its rules fails, else "S". */
	public static String getValidarItensContFcur(Session session, String codeAluno, String codeCurso, String codePlano,
			String codeRamo, String origem, String tipo, String codeAnoCurricular, String codeLectivo) throws SQLException {
		return StoredProceduresUtil.query(session, CSERules.regrasFinalCurso(codeCurso, codeAluno, codePlano, codeRamo)
				+ " WHERE VALIDO = 'N'").isEmpty() ? "S" : "N";
	}

	/**
	 * Whether the tax number is valid for the country: a Portuguese one has nine digits, the last a check digit (modulo
	 * 11); the numbers of other countries are not checked.
	 */
	public static Boolean validateContribuinte(String numeroContribuinte, Long codePais) {
		if (numeroContribuinte == null)
			return false;
		String nif = numeroContribuinte.trim();
		if (codePais != null && !PAIS_PORTUGAL.equals(codePais))
			return nif.length() > 0;
		if (!nif.matches("[0-9]{9}"))
			return false;
		int sum = 0;
		for (int i = 0; i < 8; i++)
			sum += (nif.charAt(i) - '0') * (9 - i);
		int check = 11 - (sum % 11);
		if (check >= 10)
			check = 0;
		return check == nif.charAt(8) - '0';
	}
}
