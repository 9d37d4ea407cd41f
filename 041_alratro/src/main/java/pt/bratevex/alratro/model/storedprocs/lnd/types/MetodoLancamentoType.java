package pt.bratevex.alratro.model.storedprocs.lnd.types;

/**
 * How a grade was entered on a grade sheet (LND.ALUNOS_PAUTAS.METODO_LANCAMENTO): by hand, from an Excel file, or
 * calculated by the average calculation, with its outcome (ok, warning, error).
 */
public enum MetodoLancamentoType {
	/**
	 * The ids are the one-letter codes kept in the column. Changing one leaves existing rows
	 * matching no constant.
	 */
	MANUAL("M"), EXCEL("E"), CM_OK("C"), CM_WARN("W"), CM_ERROR("R");

	private final String id;

	private MetodoLancamentoType(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
