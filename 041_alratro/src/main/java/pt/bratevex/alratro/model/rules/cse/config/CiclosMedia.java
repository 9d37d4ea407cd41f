package pt.bratevex.alratro.model.rules.cse.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which study cycles enter the course average: only the course's own cycle or all of them. The description is read
 * from the messages under "ciclosMedia." + id.
 */
public enum CiclosMedia {

	CICLO_CURSO("C"),

	TODOS_CICLOS("T");

	/**
	 * The options (id to description) of every choice, in order.
	 */
	public static Map<String, String> getAllWithDescriptions(Map<String, String> messages) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (CiclosMedia ciclos : values()) {
			String description = messages == null ? null : messages.get("ciclosMedia." + ciclos.getId());
			result.put(ciclos.getId(), description == null ? ciclos.name() : description);
		}
		return result;
	}

	private final String id;

	private CiclosMedia(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
