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
	 * slots) when it has one; returns its code.
	 */
	public static Long criarPauta(Connection c, String lectivo, String periodo, Long docente, Long epoca, Long momento, Long discip,
			String turma, Long idConfig, Long funcionario) throws SQLException {
		Long pauta = ((Number) Routines.value(c, "SELECT NVL(MAX(CD_PAUTA), 0) + 1 FROM LND.T_PAUTAS")).longValue();
		update(c, "INSERT INTO LND.T_PAUTAS (CD_PAUTA, CD_LECTIVO, CD_PERIODO, CD_DOCENTE, CD_GRU_AVA, CD_AVALIA, CD_DISCIP,"
				+ " CD_TURMA, CD_FUNC_CRIOU, CD_SITUACAO, DT_ALTERACAO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, CURRENT_TIMESTAMP)", pauta,
				lectivo, periodo, docente, epoca, momento, discip, turma, funcionario);
		String alunos = "INSERT INTO LND.T_ALUNOS_PAUTAS (CD_PAUTA, CD_CURSO, CD_ALUNO, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_GRU_AVA, CD_AVALIA)"
				+ " SELECT ?, A.CD_CURSO, A.CD_ALUNO, A.CD_LECTIVO, A.CD_DURACAO, A.CD_DISCIP, A.CD_GRU_AVA, A.CD_AVALIA FROM CSE.T_AVALUNO A"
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
}
