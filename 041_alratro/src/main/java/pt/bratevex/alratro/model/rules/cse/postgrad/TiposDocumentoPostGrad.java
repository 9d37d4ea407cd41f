package pt.bratevex.alratro.model.rules.cse.postgrad;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The kinds of document of an advanced formation process (the TIPO of its document table keeps their ids, comma
 * separated).
 */
public enum TiposDocumentoPostGrad {

	PROPOSTA("P", "Proposta"),

	CAT("C", "Comissão de Acompanhamento de Tese"),

	DEFESA_TESE("D", "Defesa da tese");

	/**
	 * The kinds by id, with their descriptions, in order.
	 */
	public static Map<String, String> getDescriptions() {
		// A new map is built on each call, in declaration order, so a caller may change it without
		// affecting other callers.
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (TiposDocumentoPostGrad tipo : values())
			result.put(tipo.getID(), tipo.getDescription());
		return result;
	}

	private final String id;

	private final String description;

	private TiposDocumentoPostGrad(String id, String description) {
		this.id = id;
		this.description = description;
	}

	public String getID() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Gives the id, for example "D" for DEFESA_TESE, not the constant's name, so the constant
	 * prints as the code kept in TIPO.
	 */
	@Override
	public String toString() {
		return id;
	}
}
