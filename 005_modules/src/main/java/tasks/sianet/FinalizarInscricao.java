package tasks.sianet;

/**
 * Ids of the documents the finalisation of an enrolment stores for it (documentos imprimir): the
 * joined proof of the enrolment or of the re-enrolment, and the CGD proof of address.
 */
public class FinalizarInscricao {

	/**
	 * Takes its values from ComprovativoMatriculaProcessor, so both classes use the same document
	 * ids.
	 */
	public static final String JOINED_DOCUMENT_ID = ComprovativoMatriculaProcessor.JOINED_DOCUMENT_ID;

	public static final String JOINED_REINSC_ID = ComprovativoMatriculaProcessor.JOINED_REINSC_ID;

	public static final String COMPROVATIVO_MORADA_CGD_DOCUMENT_ID = "COMPROVATIVO_MORADA_CGD";
}
