package pt.bratevex.alratro.model.routines;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.h2.tools.SimpleResultSet;
import org.json.JSONArray;
import org.json.JSONObject;

/** The grade sheets' package (LND), as 035's flow calls it through LNDStoredProcedures. */
public class LNDRoutines {

	/**
	 * The student's average of the sheet's evaluation: the weighted average (NR_PONDERA, equal weights when none) of the student's
	 * grades (CSE.T_AVALUNO) in the origin evaluations of the class's average (CSE.T_TURMA_MEDIA, of the sheet's class or, on a sheet
	 * of no class, of the student's enrolment classes; its first set), rounded to the evaluation's CASAS_DECIMAIS_NT_DOC decimals
	 * (none when not set). With gravar S the sheet's row takes the average, the launching method and the teacher. Answers as JSON:
	 * Resultado, the launching method (C all the origin grades were there, W some missing, R none or no average set), Media and
	 * Epocas, the origin evaluations with the student's grades.
	 */
	public static String calcularMediaAvaliacao(Connection c, Long pauta, String lectivo, String duracao, Long discip, Long gruAva,
			Long avalia, Long curso, Long aluno, String gravar, Long docente) throws SQLException {
		Map<String, List<Object>> origens = new LinkedHashMap<String, List<Object>>();
		Object conjunto = null;
		try (PreparedStatement s = statement(c, "SELECT TM.CD_GRU_AVA_ORI, TM.CD_AVALIA_ORI, TM.NR_PONDERA, TM.CONJUNTO"
				+ " FROM CSE.T_TURMA_MEDIA TM, LND.T_PAUTAS P WHERE P.CD_PAUTA = ? AND TM.CD_LECTIVO = ? AND TM.CD_DURACAO = ?"
				+ " AND TM.CD_DISCIP = ? AND TM.CD_GRU_AVA = ? AND TM.CD_AVALIA = ? AND (TM.CD_TURMA = P.CD_TURMA OR P.CD_TURMA IS NULL"
				+ " AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = TM.CD_LECTIVO AND I.CD_DURACAO = TM.CD_DURACAO"
				+ " AND I.CD_CURSO = ? AND I.CD_ALUNO = ? AND I.CD_DISCIP = TM.CD_DISCIP AND TM.CD_TURMA IN (I.CD_TURMA_T, I.CD_TURMA_TP,"
				+ " I.CD_TURMA_P, I.CD_TURMA_TC, I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_L)))"
				+ " ORDER BY TM.CONJUNTO, TM.CD_GRU_AVA_ORI, TM.CD_AVALIA_ORI", pauta, lectivo, duracao, discip, gruAva, avalia, curso, aluno);
				ResultSet rs = s.executeQuery()) {
			// Only the first CONJUNTO set is used: the ORDER BY puts it first, and the first row
			// fixes it. Objects.equals lets a null CONJUNTO match the other null rows.
			for (boolean first = true; rs.next(); first = false) {
				if (first)
					conjunto = rs.getObject(4);
				// On a sheet of no class, several of the student's enrolment classes may give the
				// same origin evaluation. putIfAbsent counts it once, with the weight of the first
				// row. A null NR_PONDERA weighs 1.
				if (Objects.equals(conjunto, rs.getObject(4)))
					origens.putIfAbsent(rs.getObject(1) + ":" + rs.getObject(2), List.of(rs.getObject(1), rs.getObject(2),
							rs.getBigDecimal(3) == null ? BigDecimal.ONE : rs.getBigDecimal(3)));
			}
		}
		JSONArray epocas = new JSONArray();
		BigDecimal soma = BigDecimal.ZERO, pesos = BigDecimal.ZERO;
		boolean falta = false;
		for (List<Object> origem : origens.values()) {
			List<Object> nota = Routines.row(c, "SELECT A.NR_AVALIA, A.DT_AVALIA, A.CD_STA_EPO, S.DS_STA_EPO FROM CSE.T_AVALUNO A"
					+ " LEFT JOIN CSE.T_TBSTAEPO S ON S.CD_STA_EPO = A.CD_STA_EPO WHERE A.CD_LECTIVO = ? AND A.CD_DURACAO = ? AND A.CD_CURSO = ?"
					+ " AND A.CD_ALUNO = ? AND A.CD_DISCIP = ? AND A.CD_GRU_AVA = ? AND A.CD_AVALIA = ?", lectivo, duracao, curso, aluno,
					discip, origem.get(0), origem.get(1));
			BigDecimal valor = nota == null || nota.get(0) == null ? null : new BigDecimal(nota.get(0).toString());
			BigDecimal peso = (BigDecimal) origem.get(2);
			// A missing grade is flagged and left out of both the sum and the weights, not counted
			// as zero. For example, 12 (weight 2) and 15 (weight 1) with a third missing give (24
			// + 15) / 3 = 13, method W.
			if (valor == null)
				falta = true;
			else {
				soma = soma.add(valor.multiply(peso));
				pesos = pesos.add(peso);
			}
			Object data = nota == null ? null : nota.get(1);
			epocas.put(new JSONObject().put("CD_GRU_AVA", origem.get(0)).put("CD_AVALIA", origem.get(1))
					.put("DS_AVALIA", orNull(Routines.describe(c, "CSE.T_TBEPOAVA", "DS_AVALIA", "CD_GRU_AVA,CD_AVALIA", origem.get(0), origem.get(1))))
					.put("NR_AVALIA", orNull(valor)).put("DT_AVALIA", data == null ? JSONObject.NULL : new SimpleDateFormat("dd-MM-yyyy").format(data))
					.put("CD_STA_EPO", orNull(nota == null ? null : nota.get(2))).put("DS_STA_EPO", orNull(nota == null ? null : nota.get(3)))
					.put("NR_PONDERA", peso));
		}
		BigDecimal media = null;
		if (pesos.signum() != 0) {
			Object casas = Routines.value(c, "SELECT CASAS_DECIMAIS_NT_DOC FROM CSE.T_TBEPOAVA WHERE CD_GRU_AVA = ? AND CD_AVALIA = ?", gruAva, avalia);
			// The scale is CASAS_DECIMAIS_NT_DOC, or 0 when it is null, rounded HALF_UP. For
			// example, 14 and 15 at equal weights give 29 / 2 = 14.5, which is 15 with 0 decimals
			// and 14.5 with 1.
			media = soma.divide(pesos, casas == null ? 0 : ((Number) casas).intValue(), RoundingMode.HALF_UP);
		}
		// R is tested before W, so a sheet with no origin grades at all gives R even though falta
		// is set.
		String metodo = media == null ? "R" : falta ? "W" : "C";
		// NVL keeps the stored grade when no average came out, but the method and the teacher are
		// written in every case.
		if ("S".equals(gravar))
			update(c, "UPDATE LND.T_ALUNOS_PAUTAS SET NR_NOTA = NVL(?, NR_NOTA), METODO_LANCAMENTO = ?, CD_FUNCIONARIO = ? WHERE CD_PAUTA = ?"
					+ " AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_DISCIP = ? AND CD_GRU_AVA = ? AND CD_AVALIA = ?",
					media, metodo, docente, pauta, curso, aluno, lectivo, duracao, discip, gruAva, avalia);
		// Media is "" when no average came out. toPlainString avoids exponent notation.
		return new JSONObject().put("Resultado", metodo).put("Media", media == null ? "" : media.toPlainString()).put("Epocas", epocas).toString();
	}

	/** The exam date of the class evaluation (the latest of the unit's classes when no class is given), as text. */
	public static String devolveDataExame(Connection c, String lectivo, String periodo, Long discip, String turma, Long gruAva, Long avalia)
			throws SQLException {
		// The class is bound twice, once for the IS NULL test and once for the comparison. Without
		// a class, MAX takes the latest date of the unit's classes.
		Object data = Routines.value(c, "SELECT MAX(DT_EXAME) FROM CSE.T_AVATURMA WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_DISCIP = ?"
				+ " AND (? IS NULL OR CD_TURMA = ?) AND CD_GRU_AVA = ? AND CD_AVALIA = ?", lectivo, periodo, discip, turma, turma, gruAva, avalia);
		// MAX over no rows is null, so an evaluation with no class evaluation gives null.
		return data == null ? null : data.toString();
	}

	/**
	 * The exam viewing rules of the class evaluation (CSE.T_AVATURMA; of all the unit's classes when no class is given), one row:
	 * from its exam date (DT_EXAME) to its viewing date (DATA_CONSULTA), between its viewing hours (HORA_INICIO_CONSULTA,
	 * HORA_FINAL_CONSULTA, minutes, as HH:mm), no minimum duration; no row when the evaluation has no class evaluation.
	 */
	public static ResultSet regrasConsultaProva(Connection c, String lectivo, String periodo, Long discip, Long avalia, Long gruAva,
			String turma) throws SQLException {
		SimpleResultSet result = new SimpleResultSet();
		result.addColumn("DATA_INICIO", Types.TIMESTAMP, 0, 0);
		result.addColumn("DATA_FIM", Types.TIMESTAMP, 0, 0);
		result.addColumn("HORA_INICIO", Types.VARCHAR, 5, 0);
		result.addColumn("HORA_FIM", Types.VARCHAR, 5, 0);
		result.addColumn("DURACAO_MINIMA", Types.NUMERIC, 10, 0);
		// H2 calls the function with this URL only to learn the result's columns. The bare shape
		// is returned before any query runs.
		if ("jdbc:columnlist:connection".equals(c.getMetaData().getURL()))
			return result;
		// MAX of the start values and MIN of the end values give the window shared by all the
		// matched classes. COUNT(*) tells no rows apart from rows with null values, because the
		// aggregates always return one row.
		List<Object> row = Routines.row(c, "SELECT MAX(DT_EXAME), MIN(DATA_CONSULTA), MAX(HORA_INICIO_CONSULTA), MIN(HORA_FINAL_CONSULTA),"
				+ " COUNT(*) FROM CSE.T_AVATURMA WHERE CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_DISCIP = ? AND (? IS NULL OR CD_TURMA = ?)"
				+ " AND CD_GRU_AVA = ? AND CD_AVALIA = ?", lectivo, periodo, discip, turma, turma, gruAva, avalia);
		if (((Number) row.get(4)).longValue() > 0)
			result.addRow(row.get(0), row.get(1), hora(row.get(2)), hora(row.get(3)), null);
		return result;
	}

	/**
	 * The security code of the sheet: a digest of its rows' current grades (keys, grade, qualitative grade, statuses), so a printed
	 * sheet's code stops matching once a grade changes; 16 hexadecimal digits.
	 */
	public static String codigoSegurancaPauta(Connection c, Long pauta) throws SQLException {
		if (pauta == null)
			return null;
		// The sheet code comes first, so two sheets with identical rows get different codes.
		StringBuilder dados = new StringBuilder(pauta.toString());
		try (PreparedStatement s = statement(c, "SELECT CD_CURSO, CD_ALUNO, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_GRU_AVA, CD_AVALIA, NR_NOTA,"
				+ " CD_QUALITA, CD_STATUS, CD_STA_EPO FROM LND.T_ALUNOS_PAUTAS WHERE CD_PAUTA = ?"
				+ " ORDER BY CD_CURSO, CD_ALUNO, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_GRU_AVA, CD_AVALIA", pauta); ResultSet rs = s.executeQuery()) {
			while (rs.next())
				for (int i = 1; i <= 11; i++) {
					Object v = rs.getObject(i);
					// BigDecimals have their trailing zeros stripped, so 12.50 and 12.5 hash
					// alike. A null appends as the text "null". A newline opens each row and '|'
					// separates its columns. Changing the separators, the column order or this
					// formatting changes every code, and printed sheets stop matching.
					dados.append(i == 1 ? '\n' : '|').append(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v);
				}
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(dados.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder code = new StringBuilder();
			// Only the first 8 bytes of the SHA-256 digest are kept, giving 16 uppercase
			// hexadecimal digits.
			for (int i = 0; i < 8; i++)
				code.append(String.format("%02X", digest[i]));
			return code.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256. The checked exception is only wrapped to
			// fit the SQLException signature.
			throw new SQLException(e);
		}
	}

	private static Object orNull(Object value) {
		return value == null ? JSONObject.NULL : value;
	}

	private static String hora(Object minutos) {
		// The value goes through BigDecimal so any numeric type is accepted. longValue drops any
		// fraction of a minute.
		return minutos == null ? null : CSERoutines.minToHora(null, new BigDecimal(minutos.toString()).longValue());
	}

	/**
	 * The caller closes the statement.
	 */
	private static PreparedStatement statement(Connection c, String sql, Object... args) throws SQLException {
		PreparedStatement s = c.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			s.setObject(i + 1, args[i]);
		return s;
	}

	/**
	 * Creates a grade sheet "Em lançamento" for the keys (the creating teacher last) with its students: the evaluations of its
	 * year, period, unit and season (as F_DEVOLVE_SQL_ALUNOS_PAUTA selects them), of its class (in any of the enrolment's class
	 * slots) when it has one, neither imported, exported nor protected (N, as the grid reads them); returns its code.
	 */
	public static Long criarPauta(Connection c, String lectivo, String periodo, Long docente, Long epoca, Long momento, Long discip,
			String turma, Long idConfig, Long funcionario) throws SQLException {
		// This is the next code after the highest, or 1 when the table is empty.
		Long pauta = ((Number) Routines.value(c, "SELECT NVL(MAX(CD_PAUTA), 0) + 1 FROM LND.T_PAUTAS")).longValue();
		// Situation 1 is "Em lançamento". lancarPauta moves it to 2 and exportarPauta to 4.
		update(c, "INSERT INTO LND.T_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_PERIODO, CD_DOCENTE, CD_GRU_AVA, CD_AVALIA, CD_DISCIP,"
				+ " CD_TURMA, CD_FUNC_CRIOU, CD_SITUACAO, DT_ALTERACAO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, CURRENT_TIMESTAMP)", pauta,
				lectivo, periodo, docente, epoca, momento, discip, turma, funcionario);
		String alunos = "INSERT INTO LND.T_ALUNOS_PAUTAS (CD_PAUTA, CD_CURSO, CD_ALUNO, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_GRU_AVA, CD_AVALIA,"
				+ " CD_IMPORTAR_ALUNO, EXPORTADO, PROTEGIDO)"
				+ " SELECT ?, A.CD_CURSO, A.CD_ALUNO, A.CD_LECTIVO, A.CD_DURACAO, A.CD_DISCIP, A.CD_GRU_AVA, A.CD_AVALIA, 'N', 'N', 'N' FROM CSE.T_AVALUNO A"
				+ " WHERE A.CD_LECTIVO = ? AND A.CD_DURACAO = ? AND A.CD_DISCIP = ? AND A.CD_GRU_AVA = ? AND A.CD_AVALIA = ?";
		// The class is bound last, matching its place after the five WHERE parameters of the
		// student query.
		if (turma == null)
			update(c, alunos, pauta, lectivo, periodo, discip, epoca, momento);
		else
			update(c, alunos + " AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I WHERE I.CD_LECTIVO = A.CD_LECTIVO AND I.CD_DURACAO = A.CD_DURACAO"
					+ " AND I.CD_CURSO = A.CD_CURSO AND I.CD_ALUNO = A.CD_ALUNO AND I.CD_DISCIP = A.CD_DISCIP AND ? IN (I.CD_TURMA_T,"
					+ " I.CD_TURMA_TP, I.CD_TURMA_P, I.CD_TURMA_TC, I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_L))",
					pauta, lectivo, periodo, discip, epoca, momento, turma);
		return pauta;
	}

	/** Deletes the grade sheet and its students' rows. */
	public static void eliminarPauta(Connection c, Long pauta) throws SQLException {
		// The students' rows go first, so no row is left pointing at a removed sheet.
		update(c, "DELETE FROM LND.T_ALUNOS_PAUTAS WHERE CD_PAUTA = ?", pauta);
		update(c, "DELETE FROM LND.T_PAUTAS WHERE CD_PAUTA = ?", pauta);
	}

	/** The SQL of the students the sheet may hold (CD_CURSO, CD_ALUNO, NIA, CD_DURACAO): the evaluations of its year, period, unit and season. */
	public static String devolveSqlAlunosPauta(Connection c, Long pauta) {
		// A null sheet gives "CD_PAUTA = null", which matches no row.
		return "SELECT A.CD_CURSO, A.CD_ALUNO, A.NIA, A.CD_DURACAO FROM CSE.T_AVALUNO A, LND.T_PAUTAS P WHERE P.CD_PAUTA = " + pauta
				+ " AND A.CD_LECTIVO = P.CD_LECTIVO AND A.CD_DURACAO = P.CD_PERIODO AND A.CD_DISCIP = P.CD_DISCIP"
				+ " AND A.CD_GRU_AVA = P.CD_GRU_AVA AND A.CD_AVALIA = P.CD_AVALIA";
	}

	/** S when the teacher holds the subject's regency in the school year (the period aside). */
	public static String docenteResponsavelDiscip(Connection c, String lectivo, String periodo, Long discip, Long docente)
			throws SQLException {
		// The period is not used. Any regency row of the year gives S.
		return Routines.value(c, "SELECT 1 FROM VWDISCIPLINA_REGENCIA WHERE CD_LECTIVO = ? AND CD_DISCIP = ? AND CD_DOCENTE = ?", lectivo,
				discip, docente) == null ? "N" : "S";
	}

	/**
	 * S when the teacher teaches the class of the subject in the school year and period (MANU_LND.DOCENTE_LECCIONA_TURMA's, in this
	 * order); with no class (a sheet of the whole unit), when he teaches any class of the subject (DOCENTE_LECCIONA_DISCIPLINA's).
	 */
	public static String docenteLeccionaTurma(Connection c, String lectivo, String periodo, Long discip, String turma, Long docente)
			throws SQLException {
		if (turma == null)
			return CSERoutines.docenteLeccionaDisciplina(c, lectivo, periodo, discip, docente, null, null);
		return CSERoutines.docenteLeccionaTurma(c, lectivo, periodo, discip, docente, turma, null);
	}

	/**
	 * The statuses a grade of the evaluation may not take (comma-separated): with 'S' the season statuses (STATUS_EPOCA), else
	 * the grade statuses (STATUS_INSCR) of the epoch settings of the evaluation (T_CFG_EPOCA_INST, as sigesbo's LND dialog stores them; the sheet aside).
	 */
	public static String devolveStatusIndisp(Connection c, Long gruAva, Long avalia, Long pauta, String epoca) throws SQLException {
		// The sheet is not used. Only an exact "S" selects the season statuses.
		return indisp(c, "S".equals(epoca) ? "I.STATUS_EPOCA" : "I.STATUS_INSCR", gruAva, avalia);
	}

	/** MANU_LND.DEVOLVE_NOTAS_QUALI_INDISP: the qualitative grades a grade of the evaluation may not take (NOTAS_QUALIT), read as the statuses are. */
	public static String devolveNotasQualiIndisp(Connection c, Long gruAva, Long avalia, Long pauta) throws SQLException {
		return indisp(c, "I.NOTAS_QUALIT", gruAva, avalia);
	}

	private static String indisp(Connection c, String column, Long gruAva, Long avalia) throws SQLException {
		List<String> codes = new ArrayList<String>();
		// The column comes from the callers' fixed names. Each joined configuration adds its list
		// and null lists are skipped, so codes may repeat. No rows gives an empty string.
		for (Object list : Routines.column(c, "SELECT " + column + " FROM LND.T_CFG_STA_INDISP I"
				+ " JOIN LND.T_CFG_EPOCA_INST E ON E.ID_CONFIG = I.ID_CONFIG WHERE E.CD_EPOCA = ? AND E.CD_MOMENTO = ?", gruAva, avalia))
			if (list != null)
				codes.add(list.toString());
		return String.join(",", codes);
	}

	/**
	 * The row count is dropped. Use updated when it matters.
	 */
	private static void update(Connection c, String sql, Object... args) throws SQLException {
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			s.executeUpdate();
		}
	}

	/** The sheet's row is of a student of a class the teacher (the one parameter) teaches (CSD.T_DOC_TURMA), in any of the enrolment's class slots. */
	private static final String ALUNO_DO_DOCENTE = " AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I JOIN CSD.T_DOC_TURMA D ON D.CD_LECTIVO = I.CD_LECTIVO"
			+ " AND D.CD_DURACAO = I.CD_DURACAO AND D.CD_DISCIP = I.CD_DISCIP AND D.CD_TURMA IN (I.CD_TURMA_T, I.CD_TURMA_TP, I.CD_TURMA_P,"
			+ " I.CD_TURMA_TC, I.CD_TURMA_S, I.CD_TURMA_E, I.CD_TURMA_OT, I.CD_TURMA_OU, I.CD_TURMA_L) WHERE I.CD_LECTIVO = AP.CD_LECTIVO"
			+ " AND I.CD_DURACAO = AP.CD_DURACAO AND I.CD_CURSO = AP.CD_CURSO AND I.CD_ALUNO = AP.CD_ALUNO AND I.CD_DISCIP = AP.CD_DISCIP"
			+ " AND D.CD_DOCENTE = ?)";

	/** The sheet's row holds a grade, a qualitative grade or a status (of the unit or the season). */
	private static final String AVALIADO = "(AP.NR_NOTA IS NOT NULL OR AP.CD_QUALITA IS NOT NULL OR AP.CD_STATUS IS NOT NULL OR AP.CD_STA_EPO IS NOT NULL)";

	/**
	 * The sheet's students left with neither a grade, a qualitative grade nor a status, one row each (key course:student,
	 * message); with a teacher (a partial launch), those of the classes he teaches only. None when the sheet may be launched.
	 */
	public static java.sql.ResultSet validarDadosPauta(Connection c, Long pauta, Long docente) throws SQLException {
		org.h2.tools.SimpleResultSet result = new org.h2.tools.SimpleResultSet();
		result.addColumn("CHAVE", java.sql.Types.VARCHAR, 100, 0);
		result.addColumn("MENSAGEM", java.sql.Types.VARCHAR, 400, 0);
		if ("jdbc:columnlist:connection".equals(c.getMetaData().getURL()))
			return result;
		String sql = "SELECT AP.CD_CURSO, AP.CD_ALUNO FROM LND.T_ALUNOS_PAUTAS AP WHERE AP.CD_PAUTA = ? AND NOT " + AVALIADO;
		// With a teacher, ALUNO_DO_DOCENTE adds the second parameter, bound below.
		try (PreparedStatement s = c.prepareStatement(docente == null ? sql + " ORDER BY 1, 2" : sql + ALUNO_DO_DOCENTE + " ORDER BY 1, 2")) {
			s.setObject(1, pauta);
			if (docente != null)
				s.setObject(2, docente);
			try (java.sql.ResultSet rs = s.executeQuery()) {
				while (rs.next())
					result.addRow(rs.getLong(1) + ":" + rs.getLong(2), "Curso " + rs.getLong(1) + ", aluno " + rs.getLong(2)
							+ ": sem nota, nota qualitativa nem status.");
			}
		}
		return result;
	}

	/**
	 * Launches the sheet: from "Em lançamento" to "Lançada", dated now unless a launch date was set (P_ALTERAR_DADOS_PAUTA),
	 * as 005's PautaOracleHome.updateLancarPauta. With a teacher (a partial launch), closes only his students' rows instead:
	 * exported (EXPORTADO S) by him (CD_FUNCIONARIO), as the grid reads a row no one may change (AlterarNotaCalcField).
	 */
	public static void lancarPauta(Connection c, Long pauta, Long docente) throws SQLException {
		// Only a sheet in situation 1 moves to 2, so a launched or exported sheet is left
		// unchanged. NVL keeps a launch date set earlier by alterarDadosPauta.
		if (docente == null)
			update(c, "UPDATE LND.T_PAUTAS SET CD_SITUACAO = 2, DT_LANC_NOTAS = NVL(DT_LANC_NOTAS, CURRENT_TIMESTAMP), DT_ALTERACAO = CURRENT_TIMESTAMP"
					+ " WHERE CD_PAUTA = ? AND CD_SITUACAO = 1", pauta);
		else
			update(c, "UPDATE LND.T_ALUNOS_PAUTAS AP SET EXPORTADO = 'S', CD_FUNCIONARIO = ? WHERE AP.CD_PAUTA = ?" + ALUNO_DO_DOCENTE, docente, pauta,
					docente);
	}

	/**
	 * Exports the sheet's graded rows into the students' evaluations (CSE.T_AVALUNO of the same keys, unless protected): the
	 * grade, qualitative grade, season status and the grade's date (the evaluation's own when the grade has none), the unit
	 * status into the enrolment (CSE.T_INSCRI); marks each row exported. When all went, the sheet is "Exportada" by the staff
	 * member (and takes the remarks given). Answers a line per row not exported, null when none. The teacher, date, season
	 * flag and security code do not change it.
	 */
	public static String exportarPauta(Connection c, Long pauta, Long docente, String data, String semEpoca, Long funcionario,
			String observacoes, String codigoSeguranca) throws SQLException {
		StringBuilder erros = new StringBuilder();
		String chave = " CD_LECTIVO = ? AND CD_DURACAO = ? AND CD_CURSO = ? AND CD_ALUNO = ? AND CD_DISCIP = ?";
		// Only rows holding a grade, a qualitative grade or a status are exported. Empty rows are
		// neither reported nor do they stop the sheet from becoming Exportada.
		for (List<Object> r : rows(c, "SELECT AP.CD_LECTIVO, AP.CD_DURACAO, AP.CD_CURSO, AP.CD_ALUNO, AP.CD_DISCIP, AP.CD_GRU_AVA, AP.CD_AVALIA,"
				+ " AP.NR_NOTA, AP.CD_QUALITA, AP.CD_STA_EPO, AP.DT_NOTA, AP.CD_STATUS FROM LND.T_ALUNOS_PAUTAS AP WHERE AP.CD_PAUTA = ? AND "
				+ AVALIADO, pauta)) {
			Object[] k = r.subList(0, 7).toArray();
			// Parameters are grade, qualitative grade, season status and date (r 7..10), then the
			// seven keys in the order of chave plus CD_GRU_AVA and CD_AVALIA. The first three
			// columns are overwritten even with null. Only the date keeps its old value. A
			// protected or missing row updates 0 rows.
			if (updated(c, "UPDATE CSE.T_AVALUNO SET NR_AVALIA = ?, CD_QUALITA = ?, CD_STA_EPO = ?, DT_AVALIA = NVL(?, DT_AVALIA) WHERE" + chave
					+ " AND CD_GRU_AVA = ? AND CD_AVALIA = ? AND (PROTEGIDO IS NULL OR PROTEGIDO <> 'S')", concat(r.subList(7, 11).toArray(), k)) == 0) {
				erros.append("Curso ").append(r.get(2)).append(", aluno ").append(r.get(3)).append(": a avaliação não existe ou está protegida.\n");
				// The enrolment and the row's EXPORTADO are left alone, so the row is tried again
				// on the next export.
				continue;
			}
			// A null unit status leaves the enrolment's status as it is.
			if (r.get(11) != null)
				update(c, "UPDATE CSE.T_INSCRI SET CD_STATUS = ? WHERE" + chave, concat(new Object[] { r.get(11) }, r.subList(0, 5).toArray()));
			update(c, "UPDATE LND.T_ALUNOS_PAUTAS SET EXPORTADO = 'S' WHERE CD_PAUTA = ? AND" + chave + " AND CD_GRU_AVA = ? AND CD_AVALIA = ?",
					concat(new Object[] { pauta }, k));
		}
		// Any failed row leaves the sheet's situation unchanged. Rows already exported stay
		// updated unless the caller rolls back.
		if (erros.length() > 0)
			return erros.toString();
		// Situation 4 is set whatever the sheet's situation was.
		update(c, "UPDATE LND.T_PAUTAS SET CD_SITUACAO = 4, CD_FUNC_EXPORT = ?, OBS_PAUTA = NVL(?, OBS_PAUTA), DT_ALTERACAO = CURRENT_TIMESTAMP"
				+ " WHERE CD_PAUTA = ?", funcionario, observacoes, pauta);
		return null;
	}

	/** Changes the sheet's launch date (when given: the teacher may change it) and launching teacher (when given). */
	public static void alterarDadosPauta(Connection c, Long pauta, java.sql.Timestamp data, Long docente) throws SQLException {
		update(c, "UPDATE LND.T_PAUTAS SET DT_LANC_NOTAS = NVL(?, DT_LANC_NOTAS), CD_FUNC_LANCA = NVL(?, CD_FUNC_LANCA),"
				+ " DT_ALTERACAO = CURRENT_TIMESTAMP WHERE CD_PAUTA = ?", data, docente, pauta);
	}

	/** The launch date offered by default: the sheet's own, else today. */
	public static java.sql.Date dataLancamentoDefeito(Connection c, Long pauta) throws SQLException {
		Object data = Routines.value(c, "SELECT DT_LANC_NOTAS FROM LND.T_PAUTAS WHERE CD_PAUTA = ?", pauta);
		// java.util.Date covers a Timestamp. "Today" is the current instant, not midnight.
		return new java.sql.Date(data == null ? System.currentTimeMillis() : ((java.util.Date) data).getTime());
	}

	private static List<List<Object>> rows(Connection c, String sql, Object... args) throws SQLException {
		List<List<Object>> result = new ArrayList<List<Object>>();
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			try (java.sql.ResultSet rs = s.executeQuery()) {
				while (rs.next()) {
					List<Object> row = new ArrayList<Object>();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
						row.add(rs.getObject(i));
					result.add(row);
				}
			}
		}
		return result;
	}

	private static int updated(Connection c, String sql, Object... args) throws SQLException {
		try (PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				s.setObject(i + 1, args[i]);
			return s.executeUpdate();
		}
	}

	/**
	 * The elements of a come first, then those of b.
	 */
	private static Object[] concat(Object[] a, Object[] b) {
		Object[] result = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}
}
