package pt.bratevex.alratro.model.rules.fuc;

/**
 * The kind of document generated for a FUC: the public one, or the private one (with the internal areas).
 */
public enum TipoFUC {
	/**
	 * PRIVADA includes the internal areas that PUBLICA leaves out.
	 */
	PUBLICA, PRIVADA;
}
