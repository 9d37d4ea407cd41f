package pt.bratevex.alratro.model.rules.revisaonotas;

/**
 * The codes of the grade review states (WEB_CSE.TABLE_EST_REVISAO) and of the review type for a grade review.
 */
public class RevisaoNotasConstants {

	/** The review type "revisão de nota" */
	public static final Long CODE_TIPO_REVISAO_NOTA = 1L;

	/** Waiting for the student's review request */
	public static final Long CODE_ESTADO_AGUARDA_PEDIDO_REVISAO = 1L;

	/** Waiting for the copy of the exam */
	public static final Long CODE_ESTADO_AGUARDA_PROVA = 2L;

	/** Under appreciation by the services */
	public static final Long CODE_ESTADO_EM_APRECIACAO = 3L;

	/** Under evaluation by the teacher */
	public static final Long CODE_ESTADO_EM_AVALIACAO = 4L;

	/** Concluded by the teacher */
	public static final Long CODE_ESTADO_CONCLUIDO = 5L;

	/** Processed (the grade recorded) */
	public static final Long CODE_ESTADO_PROCESSADO = 6L;

	/** Rejected */
	public static final Long CODE_ESTADO_REJEITADO = 7L;

	/** Expired */
	public static final Long CODE_ESTADO_EXPIRADO = 8L;
}
