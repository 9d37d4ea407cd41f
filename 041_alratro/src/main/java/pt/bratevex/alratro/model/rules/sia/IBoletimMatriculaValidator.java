package pt.bratevex.alratro.model.rules.sia;

import pt.bratevex.dif.controller.interfaces.IDIFSession;

/**
 * Checks a student's enrolment form (boletim de matrícula) of an enrolment (bound in the IoC modules).
 */
public interface IBoletimMatriculaValidator {

	/**
	 * Whether the enrolment form of the student's enrolment holds valid data.
	 *
	 * @param session       the user session
	 * @param codeLetivo    the school year
	 * @param codeMatricula the enrolment
	 * @param codeCurso     the course
	 * @param codeAluno     the student
	 * @return true when the form is valid
	 */
	public boolean isValid(IDIFSession session, String codeLetivo, String codeMatricula, String codeCurso, String codeAluno);
}
