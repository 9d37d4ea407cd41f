package tasks.sianet;

/**
 * Id of the proof of the turmas chosen after the enrolment, stored among the student's documents
 * of the year (documentos do aluno).
 */
public class GeraComprovativoTurmasInscricao {

	/**
	 * This proof is stored and found among the student's documents under this id.
	 */
	public static final String JOINED_TURMAS_DOCUMENT = "JOINED_TURMAS";
}
