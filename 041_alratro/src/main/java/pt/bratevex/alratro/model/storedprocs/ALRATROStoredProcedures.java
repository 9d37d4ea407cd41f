package pt.bratevex.alratro.model.storedprocs;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.dif.model.dataset.DataSetException;

/**
 * The general stored functions and procedures of the ALRATRO database (the end-of-course averages and approval dates,
 * the registration numbers, the people behind the codes...), called over the given database session; and the
 * descriptions of the school year, period and curricular year codes.
 */
public class ALRATROStoredProcedures {

	/** The code of Portugal in ALRATRO.TABLE_NACIONA */
	public static final Long PAIS_PORTUGAL = 1L;

	/** Deletes the temporary approvals of the student's end-of-course processing ("S": final, "N": partial). */
	public static void apagarAprovacoesTemp(Session session, String codeCurso, String codeAluno, String finalizado)
			throws SQLException {
		StoredProceduresUtil.callProcedure(session, "CSE.P_APAGA_APROVACOES_TEMP", codeCurso, codeAluno, finalizado);
	}

	/** The description of the institution, as the database gives it. */
	public static String devolveDescricaoInstituic(Session session, Long codeInstituic) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "ALRATRO.F_DEVOLVE_DESCRICAO_INSTITUIC", codeInstituic);
	}

	/**
	 * The registration number of the student's grade of the given type ("P": partial, "F": final) approved on the given
	 * date.
	 */
	public static String devolveNrRegisto(Session session, String codeCurso, String codeAluno, String tipoNota,
			Date dataAprovacao, String tipoRegisto) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_DEVOLVE_NR_REGISTO", codeCurso, codeAluno, tipoNota,
				dataAprovacao, tipoRegisto);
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
		return StoredProceduresUtil.callNumberFunction(session, "CSE.F_CALC_MEDIA_ESTAGIO", codeCurso, codeAluno, arredondamento);
	}

	public static BigDecimal getCalcMediaFinal(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return StoredProceduresUtil.callNumberFunction(session, "CSE.F_CALC_MEDIA_FINAL", codeCurso, codeAluno, arredondamento);
	}

	public static BigDecimal getCalcMediaMelhoria(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return StoredProceduresUtil.callNumberFunction(session, "CSE.F_CALC_MEDIA_MELHORIA", codeCurso, codeAluno, arredondamento);
	}

	/** The partial average; the rounding is a code ("T3" truncates, "A3" rounds to three decimal places...). */
	public static BigDecimal getCalcMediaParcial(Session session, String codeCurso, String codeAluno, String arredondamento)
			throws SQLException {
		return StoredProceduresUtil.callNumberFunction(session, "CSE.F_CALC_MEDIA_PARCIAL", codeCurso, codeAluno, arredondamento);
	}

	/** The qualitative average, partial ("N") or final ("S"). */
	public static BigDecimal getCalcMediaQualitativa(Session session, String codeCurso, String codeAluno, String finalizado)
			throws SQLException {
		return StoredProceduresUtil.callNumberFunction(session, "CSE.F_CALC_MEDIA_QUALITATIVA", codeCurso, codeAluno, finalizado);
	}

	public static java.sql.Date getDataUltAprovacaoEstagio(Session session, String codeCurso, String codeAluno) throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "CSE.F_DATA_ULT_APROVACAO_ESTAGIO", codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoFinal(Session session, String codeCurso, String codeAluno) throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "CSE.F_DATA_ULT_APROVACAO_FINAL", codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoMelhoria(Session session, String codeCurso, String codeAluno) throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "CSE.F_DATA_ULT_APROVACAO_MELHORIA", codeCurso, codeAluno);
	}

	public static java.sql.Date getDataUltAprovacaoParcial(Session session, String codeCurso, String codeAluno) throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "CSE.F_DATA_ULT_APROVACAO_PARCIAL", codeCurso, codeAluno);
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
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_REGRAS_TERM_CURSO_DEFINIDAS", codeCurso, codePlano, codeRamo);
	}

	/** Validates the student's curricular items for the end of course; the result tells what is missing. */
	public static String getValidarItensContFcur(Session session, String codeAluno, String codeCurso, String codePlano,
			String codeRamo, String origem, String tipo, String codeAnoCurricular, String codeLectivo) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_VALIDAR_ITENS_CONT_FCUR", codeAluno, codeCurso, codePlano,
				codeRamo, origem, tipo, codeAnoCurricular, codeLectivo);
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
