package pt.bratevex.alratro.model.rules.csd;

/**
 * The codes of the states of the teaching service distribution change requests and sets (TABLE_ESTADO_ALT_PEDIDO).
 */
public class CSDConstants {

	/** Being prepared */
	public static final Long ESTADO_EM_ELABORACAO = 1L;

	/** Prepared, waiting for approval */
	public static final Long ESTADO_ELABORADO = 2L;

	/** Approved */
	public static final Long ESTADO_APROVADO = 3L;
}
