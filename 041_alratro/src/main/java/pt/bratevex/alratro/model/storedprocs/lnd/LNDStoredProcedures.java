package pt.bratevex.alratro.model.storedprocs.lnd;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;
import pt.bratevex.alratro.model.storedprocs.lnd.types.DadosValidacaoRegrasConsultaProva;

/**
 * The stored functions and procedures of the grade sheets schema (LND), called over the given database session.
 */
public class LNDStoredProcedures {

	/**
	 * Null stays null. longValue drops any fraction of the number the database returns.
	 */
	private static Long toLong(BigDecimal value) {
		return value == null ? null : value.longValue();
	}

	/** Changes the launching data of the grade sheet (the launching date when the teacher may change it, else null; the teacher). */
	public static void alterarDadosPauta(Session session, Long codePauta, Date dataLancamento, Long codeDocente)
			throws SQLException {
		// dataLancamento goes as null when the teacher may not change the date.
		StoredProceduresUtil.callProcedure(session, "LND.P_ALTERAR_DADOS_PAUTA", codePauta, dataLancamento, codeDocente);
	}

	/** Calculates the student's average of the evaluation on the grade sheet; returns the launching method code. */
	public static String calcularMediaAvaliacao(Session session, Long codePauta, String codeLectivo, String codeDuracao,
			Long codeDiscip, Long codeGrupoAvaliacao, Long codeAvaliacao, Long codeCurso, Long codeAluno, Boolean gravar,
			Long codeDocente) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "LND.F_CALCULAR_MEDIA_AVALIACAO", codePauta, codeLectivo,
				codeDuracao, codeDiscip, codeGrupoAvaliacao, codeAvaliacao, codeCurso, codeAluno, gravar, codeDocente);
	}

	/** Creates the grade sheet; returns its code. */
	public static Long criarPauta(Session session, String codeLectivo, String codePeriodo, Long codeDocente, Long codeEpoca,
			Long codeMomento, Long codeDiscip, String codeTurma, Long idConfig, Long codeFuncionario) throws SQLException {
		// The function's numeric result is the new sheet's code, narrowed to a Long.
		return toLong(StoredProceduresUtil.callNumberFunction(session, "LND.F_CRIAR_PAUTA", codeLectivo, codePeriodo, codeDocente,
				codeEpoca, codeMomento, codeDiscip, codeTurma, idConfig, codeFuncionario));
	}

	/** The date of the exam of the evaluation, as text. */
	public static String devolveDataExame(Session session, String codeLectivo, String codePeriodo, Long codeDiscip, String codeTurma,
			Long codeGrupoAvaliacao, Long codeAvaliacao) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "LND.F_DEVOLVE_DATA_EXAME", codeLectivo, codePeriodo, codeDiscip,
				codeTurma, codeGrupoAvaliacao, codeAvaliacao);
	}

	/** The SQL that lists the students of the grade sheet. */
	public static String devolveSQLAlunosPauta(Session session, Long codePauta) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "LND.F_DEVOLVE_SQL_ALUNOS_PAUTA", codePauta);
	}

	/** Whether the teacher teaches the class. */
	public static boolean docenteLeccionaTurma(Session session, String codeLectivo, String codePeriodo, Long codeDiscip,
			String codeTurma, Long codeDocente) throws SQLException {
		// Only "S" means the teacher teaches the class. Null or any other answer gives false.
		return "S".equals(StoredProceduresUtil.callStringFunction(session, "LND.F_DOCENTE_LECCIONA_TURMA", codeLectivo, codePeriodo,
				codeDiscip, codeTurma, codeDocente));
	}

	public static void eliminarPauta(Session session, Long codePauta) throws SQLException {
		StoredProceduresUtil.callProcedure(session, "LND.P_ELIMINAR_PAUTA", codePauta);
	}

	/**
	 * Exports the grade sheet to the academic records; returns the messages of the export (one per line of the
	 * result).
	 */
	public static List<String> exportarPauta(Session session, Long codePauta, Long codeDocente, String dataExportacao,
			boolean semEpoca, Long codeFuncionario, String observacoes, String codigoSeguranca) throws SQLException {
		String result = StoredProceduresUtil.callStringFunction(session, "LND.F_EXPORTAR_PAUTA", codePauta, codeDocente,
				dataExportacao, semEpoca, codeFuncionario, observacoes, codigoSeguranca);
		List<String> messages = new ArrayList<String>();
		if (result != null) {
			// Splitting on "\n" alone still handles "\r\n" endings, since trim removes the "\r".
			// Blank lines are dropped, and a null result gives an empty list, never null.
			for (String line : result.split("\n"))
				if (line.trim().length() > 0)
					messages.add(line.trim());
		}
		return messages;
	}

	/** The security code printed on the grade sheet. */
	public static String getCodigoSegurancaPauta(Session session, Long codePauta) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "LND.F_CODIGO_SEGURANCA_PAUTA", codePauta);
	}

	/** The default launching date of the grade sheet's grades. */
	public static Date getDataLancamentoPorDefeito(Session session, Long codePauta) throws SQLException {
		return StoredProceduresUtil.callDateFunction(session, "LND.F_DATA_LANCAMENTO_DEFEITO", codePauta);
	}

	/** Whether the teacher is responsible for the subject. */
	public static boolean isDocenteResponsavelDisciplina(Session session, String codeLectivo, String codePeriodo, Long codeDiscip,
			Long codeDocente) throws SQLException {
		// Only "S" means the teacher is responsible for the subject.
		return "S".equals(StoredProceduresUtil.callStringFunction(session, "LND.F_DOCENTE_RESPONSAVEL_DISCIP", codeLectivo,
				codePeriodo, codeDiscip, codeDocente));
	}

	/** Launches (submits) the grade sheet; with a teacher, only that teacher's part. */
	public static void lancarPauta(Session session, Long codePauta, Long codeDocente) throws SQLException {
		StoredProceduresUtil.callProcedure(session, "LND.P_LANCAR_PAUTA", codePauta, codeDocente);
	}

	/**
	 * The rules for the exam viewing session of the evaluation: the allowed dates and hours and the minimum duration (the
	 * row the database gives: date from, date to, hour from, hour to, minimum minutes).
	 */
	public static DadosValidacaoRegrasConsultaProva obtemDadosValidacaoRegrasConsultaProva(Session session, String codeLectivo,
			String codePeriodo, Long codeDiscip, Long codeAvaliacao, Long codeGrupoAvaliacao, String codeTurma) throws SQLException {
		List<Object[]> rows = StoredProceduresUtil.callRowsFunction(session, "LND.P_REGRAS_CONSULTA_PROVA", codeLectivo,
				codePeriodo, codeDiscip, codeAvaliacao, codeGrupoAvaliacao, codeTurma);
		// Only the first row is read. With no rows the rules object is built from a null row,
		// which means no restrictions.
		return new DadosValidacaoRegrasConsultaProva(rows.isEmpty() ? null : rows.get(0));
	}

	/**
	 * Validates the grade sheet's data (of the teacher's students only, when a teacher is given): the errors found,
	 * grouped by their key (each row the database gives is key, message); empty when valid.
	 */
	public static Map<String, ArrayList<String>> validarDadosPauta(Session session, Long codePauta, Long codeDocente)
			throws SQLException {
		// LinkedHashMap keeps the keys in the order the database first gives them.
		Map<String, ArrayList<String>> errors = new LinkedHashMap<String, ArrayList<String>>();
		for (Object[] row : StoredProceduresUtil.callRowsFunction(session, "LND.F_VALIDAR_DADOS_PAUTA", codePauta, codeDocente)) {
			// A row without a key is filed under "".
			String key = row.length > 0 && row[0] != null ? row[0].toString() : "";
			// A missing message is added as null, so a key's list may hold null entries.
			String message = row.length > 1 && row[1] != null ? row[1].toString() : null;
			// Rows sharing a key collect all their messages under it, in row order.
			errors.computeIfAbsent(key, k -> new ArrayList<String>()).add(message);
		}
		return errors;
	}
}
