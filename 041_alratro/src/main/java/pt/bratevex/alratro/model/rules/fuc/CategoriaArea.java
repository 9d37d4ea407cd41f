package pt.bratevex.alratro.model.rules.fuc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The categories of a FUC area (FUC.TABLE_AREAS_FUC.CATEGORIA).
 */
public enum CategoriaArea {
	/**
	 * The id is the code stored in CATEGORIA and used in AREAS_DEFAULT of ConfiguracaoRules ("G",
	 * "O"...). The message key names the description.
	 */
	GERAL("G", "categoriaGeral"), OBJECTIVOS("O", "categoriaObjectivos"), CONTEUDOS("C", "categoriaConteudos"), AVALIACAO("A",
			"categoriaAvaliacao"), BIBLIOGRAFIA("B", "categoriaBibliografia"), METODOLOGIAS("M", "categoriaMetodologias");

	/**
	 * Each category's code and its description in the given messages (the message key when there is none).
	 */
	public static Map<String, String> getAllWithDescription(Map<String, String> messages) {
		// A linked map, so the codes come in declaration order.
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (CategoriaArea categoria : values()) {
			// A null messages map or a missing key falls back to the key itself.
			String description = messages == null ? null : messages.get(categoria.messageKey);
			result.put(categoria.id, description == null ? categoria.messageKey : description);
		}
		return result;
	}

	private final String id;

	private final String messageKey;

	private CategoriaArea(String id, String messageKey) {
		this.id = id;
		this.messageKey = messageKey;
	}

	public String getId() {
		return id;
	}
}
