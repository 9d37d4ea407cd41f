/*
 * Lists the document types, each with a display description and a template id; the template id is
 * null for ND and NA. findByDesc looks a type up by constant name ignoring case, so "nc" gives NC.
 * It does not compare descriptions, and it returns null for an unknown or null code.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

public enum TipoDocEnum {
	F("Factura", "FACTURA"), NC("Nota de crédito", "NOTA_CREDITO"), ND(
			"Nota de débito", null), NR("Nota de reembolso",
			"NOTA_REEMBOLSO"), NA("Nota de adiantamento", null), R("Recibo",
			"RECIBO"), RE("Recibo de estorno", "RECIBO_ESTORNO"), RN(
			"Recibo de nota de crédito", "RECIBO_NOTA_CREDITO"), CAFE(
			"Comprovativo adesão faturação eletrónica",
			"COMP_ADESAO_FACT_ELECT"), LTD("Livro de termos digitais",
			"LIVRO_TERMOS");

	private String dsTipoDoc;
	private String templateID;

	private TipoDocEnum(String dsTipoDoc, String templateID) {
		this.dsTipoDoc = dsTipoDoc;
		this.templateID = templateID;
	}

	public static TipoDocEnum findByDesc(String dsTipoDoc) {
		for (TipoDocEnum tipoDoc : values()) {
			if (tipoDoc.name().equalsIgnoreCase(dsTipoDoc)) {
				return tipoDoc;
			}
		}

		return null;
	}

	/**
	 * @return the dsTipoDoc
	 */
	public String getDsTipoDoc() {
		return dsTipoDoc;
	}

	/**
	 * @return the templateID
	 */
	public String getTemplateID() {
		return templateID;
	}
}
