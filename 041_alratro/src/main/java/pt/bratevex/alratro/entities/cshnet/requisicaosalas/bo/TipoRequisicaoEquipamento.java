package pt.bratevex.alratro.entities.cshnet.requisicaosalas.bo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How a piece of equipment can be requested in the room requests (its codes are kept, comma separated, in the equipment's
 * TIPOS_REQUISICAO): together with the room it is in, or on its own.
 */
public enum TipoRequisicaoEquipamento {

	/** Requested with the room it belongs to */
	COM_SALA("S", "Com a sala"),

	/** Requested on its own, apart from any room */
	INDIVIDUAL("I", "Individualmente");

	/**
	 * The code stored, comma separated, in TIPOS_REQUISICAO. Changing it leaves the stored values
	 * unmatched.
	 */
	private final String code;

	private final String descricao;

	TipoRequisicaoEquipamento(String code, String descricao) {
		this.code = code;
		this.descricao = descricao;
	}

	public String getCode() {
		return code;
	}

	/** The description in the messages ("tipoRequisicaoEquipamento." and the code), else the default one. */
	public String getDescription(Map<String, String> messages) {
		// The messages may be null. The key is e.g. "tipoRequisicaoEquipamento.S".
		String description = messages == null ? null : messages.get("tipoRequisicaoEquipamento." + code);
		return description == null ? descricao : description;
	}

	/** The request types, code to description, in their order. */
	public static Map<String, String> getAllWithDescriptions(Map<String, String> messages) {
		// LinkedHashMap keeps declaration order, so COM_SALA is always listed first.
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (TipoRequisicaoEquipamento tipo : values())
			result.put(tipo.code, tipo.getDescription(messages));
		return result;
	}
}
