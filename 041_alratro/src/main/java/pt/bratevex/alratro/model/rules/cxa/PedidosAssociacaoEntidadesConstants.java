package pt.bratevex.alratro.model.rules.cxa;

/**
 * The codes of the states of the requests to associate a paying entity.
 */
public class PedidosAssociacaoEntidadesConstants {

	/** Waiting for a decision */
	public static final Long ESTADO_PENDENTE = 1L;

	/** Approved */
	public static final Long ESTADO_APROVADO = 2L;

	/** Refused */
	public static final Long ESTADO_RECUSADO = 3L;
}
