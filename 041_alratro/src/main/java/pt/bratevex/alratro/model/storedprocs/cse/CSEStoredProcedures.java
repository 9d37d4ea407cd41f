package pt.bratevex.alratro.model.storedprocs.cse;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;

/**
 * The stored functions and procedures of the academic schema (CSE), called over the given database session.
 */
public class CSEStoredProcedures {

	/** Updates the academic data sent to SASIS for the processing, school year and institutions. */
	public static void autalizaDadosAcademicosSASIS(Session session, String codeLectivo, Long processoId, String instituicoes)
			throws SQLException {
		// Arguments go to the procedure by position, so their order here must match its parameter
		// list.
		StoredProceduresUtil.callProcedure(session, "CSE.P_ACTUALIZA_DADOS_ACAD_SASIS", codeLectivo, processoId, instituicoes);
	}

	/** The name of the course of the student's last enrolment record. */
	public static String getNomeCursoUltimoHistorico(Session session, Long codeCurso, Long codeAluno) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_NOME_CURSO_ULT_HISTORICO", codeCurso, codeAluno);
	}

	/** The kind of enrolment of the student in the school year. */
	public static String getTipoInscAluno(Session session, String codeLectivo, Long codeCurso, Long codeAluno, String codeDiscip)
			throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_TIPO_INSC_ALUNO", codeLectivo, codeCurso, codeAluno, codeDiscip);
	}

	/** The kind (typology) of the class. */
	public static String getTipologiaTurma(Session session, String codeTurma) throws SQLException {
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_TIPOLOGIA_TURMA", codeTurma);
	}

	/** The practical classes of the student's enrolment in the subject. */
	public static String getTurmasPraticas(Session session, String codeLectivo, String codeDuracao, Long codeDiscip,
			String codeCurso, String codeAluno, String codeTurma) throws SQLException {
		// Here the subject is a Long while the course, student and class are Strings. Each value
		// is passed by position with the Java type it has.
		return StoredProceduresUtil.callStringFunction(session, "CSE.F_TURMAS_PRATICAS", codeLectivo, codeDuracao, codeDiscip,
				codeCurso, codeAluno, codeTurma);
	}

	/** Creates the student's enrolment record (histórico) for the school year. */
	public static void insereHistorico(Session session, String codeLectivo, Long codeCurso, Long codeAluno, String observacoes,
			boolean matricula, boolean inscricao) throws SQLException {
		// The two flags are separate here. The overload below sends one flag for both.
		StoredProceduresUtil.callProcedure(session, "CSE.P_INSERE_HISTORICO", codeLectivo, codeCurso, codeAluno, observacoes,
				matricula, inscricao);
	}

	/** Creates the student's enrolment record for the school year, its matrícula and inscrição both marked as given. */
	public static void insereHistorico(Session session, String codeLectivo, Long codeCurso, Long codeAluno, String observacoes,
			boolean efectuada) throws SQLException {
		// One flag stands for both matrícula and inscrição: true marks both as done, false marks
		// neither.
		insereHistorico(session, codeLectivo, codeCurso, codeAluno, observacoes, efectuada, efectuada);
	}
}
