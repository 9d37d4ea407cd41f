package tasks.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The values the DIF1 framework keeps for a user (by name), shared by all of the user's sessions until cleaned.
 */
public class DIFUserCache {

	/**
	 * Static, so the values outlive any single instance and are shared by every DIFUserCache with
	 * the same user id.
	 */
	private static final Map<String, Map<String, Object>> CACHE = new ConcurrentHashMap<String, Map<String, Object>>();

	private final String userId;

	public DIFUserCache(String userId) {
		// A null id is keyed as "", so a null id and "" reach the same values.
		this.userId = userId == null ? "" : userId;
	}

	public Object get(String name) {
		Map<String, Object> values = CACHE.get(userId);
		return values == null ? null : values.get(name);
	}

	public void put(String name, Object value) {
		Map<String, Object> values = CACHE.computeIfAbsent(userId, id -> new ConcurrentHashMap<String, Object>());
		// ConcurrentHashMap rejects null values, so putting null removes the name instead.
		if (value == null)
			values.remove(name);
		else
			values.put(name, value);
	}

	/** Forgets all the user's values. */
	public void cleanUserCache() {
		CACHE.remove(userId);
	}
}
