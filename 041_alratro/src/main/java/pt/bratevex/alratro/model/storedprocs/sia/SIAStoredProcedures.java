package pt.bratevex.alratro.model.storedprocs.sia;

import java.sql.SQLException;

import org.hibernate.Session;

import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;

/**
 * The stored functions and procedures of the online enrolments schema (SIA), called over the given database session.
 */
public class SIAStoredProcedures {

	/**
	 * Prepares the student's enrolment in the school year and period (his enrolment record, fees and current account),
	 * for the student types given.
	 *
	 * @param tiposAluno the student types to give him (e.g. the scholarship one), or null
	 * @return null when it was prepared, else the error message
	 */
	public static String preparaInscricao(Session session, String codeLectivo, String codePeriodo, Long codeAluno, Long codeCurso,
			String tiposAluno) throws SQLException {
		// Success comes back as null, not as "S" as in the flag functions of the other schemas.
		// Any non-null answer is the message.
		return StoredProceduresUtil.callStringFunction(session, "MANU_SIA.PREPARA_INSCRICAO", codeLectivo, codePeriodo, codeAluno,
				codeCurso, tiposAluno);
	}
}
