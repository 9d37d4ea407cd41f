package pt.bratevex.alratro.model.rules.smd.util;

/**
 * The codes of the states of a summary (CSD.TABLE_STASUMARIOS).
 */
public class SMDConstants {

	/** Summary still to be written */
	public static final Long STATUS_SUMARIO_PENDENTE = 1L;

	/** Summary written, not yet launched */
	public static final Long STATUS_SUMARIO_PRE_LANCADO = 2L;

	/** Summary launched */
	public static final Long STATUS_SUMARIO_LANCADO = 3L;

	/** The teacher missed the class */
	public static final Long STATUS_SUMARIO_FALTOU = 4L;

	/** The deadline to write the summary passed */
	public static final Long STATUS_SUMARIO_EXPIRADO = 5L;

	/** The class was cancelled (not given); the listing counts these apart. The code is not shown in the parts: check
	 * it against CSD.TABLE_STASUMARIOS. */
	public static final Long STATUS_SUMARIO_CANCELADO = 6L;
}
