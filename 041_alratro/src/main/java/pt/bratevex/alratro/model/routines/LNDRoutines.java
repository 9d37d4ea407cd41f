package pt.bratevex.alratro.model.routines;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The grade sheets' package (LND), as 035's flow calls it through LNDStoredProcedures. */
public class LNDRoutines {

	/**
	 * Creates a grade sheet "Em lançamento" for the keys (the creating teacher last) with its students: the evaluations of its
	 * year, period, unit and season (as F_DEVOLVE_SQL_ALUNOS_PAUTA selects them), of its class (in any of the enrolment's class
	 * slots) when it has one, neither imported, exported nor protected (N, as the grid reads them); returns its code.
	 */
	public static Long criarPauta(Connection c, String lectivo, String periodo, Long docente, Long epoca, Long momento, Long discip,
			String turma, Long idConfig, Long funcionario) throws SQLException {
		Long pauta = ((Number) Routines.value(c, "SELECT NVL(MAX(CD_PAUTA), 0) + 1 FROM LND.T_PAUTAS")).longValue();
		update(c, "INSERT INTO LND.T_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_PERIODO, CD_DOCENTE, CD_GRU_AVA, CD_AVALIA, CD_DISCIP,"
				+ " CD_TURMA, CD_FUNC_CRIOU, CD_SITUACAO, DT_ALTERACAO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, CURRENT_TIMESTAMP)", pauta,
				lectivo, periodo, docente, epoca, momento, discip, turma, funcionario);
		String alunos = "INSERT INTO LND.T_ALUNOS_PAUTAS (CD_PAUTA, CD_CURSO, CD_ALUNO, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_GRU_AVA, CD_AVALIA,"
				+ " CD_IMPORTAR_ALUNO, EXPORTADO, PROTEGIDO)"
				+ " SELECT ?, A.CD_CURSO, A.CD_ALUNO, A.CD_LECTIVO, A.CD_DURACAO, A.CD_DISCIP, A.CD_GRU_AVA, A.CD_AVALIA, 'N', 'N', 'N' FROM CSE.T_AVALUNO A"
				+ " WHERE A.CD_LECTIVO = ? AND A.CD_DURACAO = ? AND A.CD_DISCIP = ? AND A.CD_GRU_AVA = ? AND A.CD_AVALIA = ?";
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
		update(c, "DELETE FROM LND.T_ALUNOS_PAUTAS WHERE CD_PAUTA = ?", pauta);
		update(c, "DELETE FROM LND.T_PAUTAS WHERE CD_PAUTA = ?", pauta);
	}

	/** The SQL of the students the sheet may hold (CD_CURSO, CD_ALUNO, NIA, CD_DURACAO): the evaluations of its year, period, unit and season. */
	public static String devolveSqlAlunosPauta(Connection c, Long pauta) {
		return "SELECT A.CD_CURSO, A.CD_ALUNO, A.NIA, A.CD_DURACAO FROM CSE.T_AVALUNO A, LND.T_PAUTAS P WHERE P.CD_PAUTA = " + pauta
				+ " AND A.CD_LECTIVO = P.CD_LECTIVO AND A.CD_DURACAO = P.CD_PERIODO AND A.CD_DISCIP = P.CD_DISCIP"
				+ " AND A.CD_GRU_AVA = P.CD_GRU_AVA AND A.CD_AVALIA = P.CD_AVALIA";
	}

	/** S when the teacher holds the subject's regency in the school year (the period aside). */
	public static String docenteResponsavelDiscip(Connection c, String lectivo, String periodo, Long discip, Long docente)
			throws SQLException {
		return Routines.value(c, "SELECT 1 FROM VWDISCIPLINA_REGENCIA WHERE CD_LECTIVO = ? AND CD_DISCIP = ? AND CD_DOCENTE = ?", lectivo,
				discip, docente) == null ? "N" : "S";
	}

	/** S when the teacher teaches the class of the subject in the school year and period (MANU_LND.DOCENTE_LECCIONA_TURMA's, in this order). */
	public static String docenteLeccionaTurma(Connection c, String lectivo, String periodo, Long discip, String turma, Long docente)
			throws SQLException {
		return CSERoutines.docenteLeccionaTurma(c, lectivo, periodo, discip, docente, turma, null);
	}

	/**
	 * The statuses a grade of the evaluation may not take (comma-separated): with 'S' the season statuses (STATUS_EPOCA), else
	 * the grade statuses (STATUS_INSCR) of the epoch settings of the evaluation (T_CFG_EPOCA_INST, as sigesbo's LND dialog stores them; the sheet aside).
	 */
	public static String devolveStatusIndisp(Connection c, Long gruAva, Long avalia, Long pauta, String epoca) throws SQLException {
		return indisp(c, "S".equals(epoca) ? "I.STATUS_EPOCA" : "I.STATUS_INSCR", gruAva, avalia);
	}

	/** MANU_LND.DEVOLVE_NOTAS_QUALI_INDISP: the qualitative grades a grade of the evaluation may not take (NOTAS_QUALIT), read as the statuses are. */
	public static String devolveNotasQualiIndisp(Connection c, Long gruAva, Long avalia, Long pauta) throws SQLException {
		return indisp(c, "I.NOTAS_QUALIT", gruAva, avalia);
	}

	private static String indisp(Connection c, String column, Long gruAva, Long avalia) throws SQLException {
		List<String> codes = new ArrayList<String>();
		for (Object list : Routines.column(c, "SELECT " + column + " FROM LND.T_CFG_STA_INDISP I"
				+ " JOIN LND.T_CFG_EPOCA_INST E ON E.ID_CONFIG = I.ID_CONFIG WHERE E.CD_EPOCA = ? AND E.CD_MOMENTO = ?", gruAva, avalia))
			if (list != null)
				codes.add(list.toString());
		return String.join(",", codes);
	}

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
		for (List<Object> r : rows(c, "SELECT AP.CD_LECTIVO, AP.CD_DURACAO, AP.CD_CURSO, AP.CD_ALUNO, AP.CD_DISCIP, AP.CD_GRU_AVA, AP.CD_AVALIA,"
				+ " AP.NR_NOTA, AP.CD_QUALITA, AP.CD_STA_EPO, AP.DT_NOTA, AP.CD_STATUS FROM LND.T_ALUNOS_PAUTAS AP WHERE AP.CD_PAUTA = ? AND "
				+ AVALIADO, pauta)) {
			Object[] k = r.subList(0, 7).toArray();
			if (updated(c, "UPDATE CSE.T_AVALUNO SET NR_AVALIA = ?, CD_QUALITA = ?, CD_STA_EPO = ?, DT_AVALIA = NVL(?, DT_AVALIA) WHERE" + chave
					+ " AND CD_GRU_AVA = ? AND CD_AVALIA = ? AND (PROTEGIDO IS NULL OR PROTEGIDO <> 'S')", concat(r.subList(7, 11).toArray(), k)) == 0) {
				erros.append("Curso ").append(r.get(2)).append(", aluno ").append(r.get(3)).append(": a avaliação não existe ou está protegida.\n");
				continue;
			}
			if (r.get(11) != null)
				update(c, "UPDATE CSE.T_INSCRI SET CD_STATUS = ? WHERE" + chave, concat(new Object[] { r.get(11) }, r.subList(0, 5).toArray()));
			update(c, "UPDATE LND.T_ALUNOS_PAUTAS SET EXPORTADO = 'S' WHERE CD_PAUTA = ? AND" + chave + " AND CD_GRU_AVA = ? AND CD_AVALIA = ?",
					concat(new Object[] { pauta }, k));
		}
		if (erros.length() > 0)
			return erros.toString();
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

	private static Object[] concat(Object[] a, Object[] b) {
		Object[] result = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}
}
