package pt.bratevex.alratro.model.rules.fuc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The states of a FUC (FUC.FUC.ESTADO): in edition, finished by the teacher, validated, published.
 */
public enum EstadoFUC {
	/**
	 * Each code is the character stored in ESTADO. getId gives it as a one-character String.
	 */
	EDICAO('E', "estadoEdicao"), FINALIZADA('F', "estadoFinalizada"), VALIDA('V', "estadoValida"), PUBLICADA('P', "estadoPublicada");

	/**
	 * The codes of every state.
	 */
	public static List<String> getAll() {
		// The codes come in declaration order: "E", "F", "V", "P".
		List<String> result = new ArrayList<String>();
		for (EstadoFUC estado : values())
			result.add(estado.getId());
		return result;
	}

	/**
	 * Each state's code and its description in the given messages (the message key when there is none).
	 */
	public static Map<Character, String> getAllWithDescriptions(Map<String, String> messages) {
		// Keyed by the Character code, unlike getAll's Strings, and kept in declaration order.
		Map<Character, String> result = new LinkedHashMap<Character, String>();
		for (EstadoFUC estado : values())
			result.put(estado.code, estado.getDescription(messages));
		return result;
	}

	private final Character code;

	private final String messageKey;

	private EstadoFUC(Character code, String messageKey) {
		this.code = code;
		this.messageKey = messageKey;
	}

	public String getDescription(Map<String, String> messages) {
		// A null messages map or a missing key falls back to the key itself.
		String description = messages == null ? null : messages.get(messageKey);
		return description == null ? messageKey : description;
	}

	public String getId() {
		return code.toString();
	}
}
