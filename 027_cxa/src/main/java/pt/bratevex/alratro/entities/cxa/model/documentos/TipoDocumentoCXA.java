/*
 * Six document kinds, each paired with a one- or two-letter code.
 */
package pt.bratevex.alratro.entities.cxa.model.documentos;

public enum TipoDocumentoCXA {

	FATURA("F"),
	RECIBO("R"),
	NOTA_CREDITO("NC"),
	NOTA_REEMBOLSO("NR"),	
	RECIBO_ESTORNO("RE"),
	RECIBO_NOTA_CREDITO("RN");

	/**
	 * Public and final, so readable directly as well as through getValue.
	 */
	public final String value;

	private TipoDocumentoCXA(String value) {
		this.value = value;
	}

	
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
}
