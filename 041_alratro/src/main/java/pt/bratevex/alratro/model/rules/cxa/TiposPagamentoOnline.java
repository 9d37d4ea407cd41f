package pt.bratevex.alratro.model.rules.cxa;

/**
 * The kinds of online payment a shopping cart can be paid with.
 */
public enum TiposPagamentoOnline {

	/**
	 * Adding or reordering constants changes their ordinal() and their position in values().
	 */
	REFERENCIAS_MB,

	MBWAY,

	PAYPAL,

	REDUNICRE,

	TPA_VIRTUAL,

	SIBS_OPP;
}
