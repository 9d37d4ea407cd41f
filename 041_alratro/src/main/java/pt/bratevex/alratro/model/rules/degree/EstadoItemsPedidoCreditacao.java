package pt.bratevex.alratro.model.rules.degree;

/**
 * The states of an item of a credit recognition request (DEGREE.PEDIDO_CRED_ITEM.ESTADO).
 */
public enum EstadoItemsPedidoCreditacao {
	/**
	 * Each id is the single character stored in ESTADO. Changing one stops stored rows from
	 * matching.
	 */
	EM_PREENCHIMENTO('P'), SUBMETIDO('S'), AGUARDA_PAGAMENTO('G'), EM_ANALISE('E'), APROVADO('A'), RECUSADO('R'), ANULADO('N');

	private final Character id;

	private EstadoItemsPedidoCreditacao(Character id) {
		this.id = id;
	}

	public Character getId() {
		return id;
	}
}
