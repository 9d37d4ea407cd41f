package pt.bratevex.alratro.model.rules.cse.metodoavaliacao;

/**
 * The codes of the evaluation methods and of the states of a request to change method.
 */
public class MetodoAvaliacaoConstants {

	/** Evaluation method A */
	public static final Long CODE_METODO_A = 1L;

	/** Evaluation method B */
	public static final Long CODE_METODO_B = 2L;

	/** Request waiting for a decision */
	public static final Long CODE_ESTADO_PENDENTE = 1L;

	/** Request approved */
	public static final Long CODE_ESTADO_APROVADO = 2L;

	/** Request refused */
	public static final Long CODE_ESTADO_RECUSADO = 3L;
}
