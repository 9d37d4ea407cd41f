package modules.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.ehcache.CacheException;

/**
 * Base of the shared caches: keeps one region per key name in memory. Subclasses expose their
 * single instance through the instance slot.
 */
public class DIFCacheModule implements DIFCacheInterface {

	/** The shared cache instance, filled lazily by the subclass's getInstance. */
	protected static DIFCacheInterface instance = null;

	private final Map<String, Map<Object, Object>> regions = new ConcurrentHashMap<String, Map<Object, Object>>();

	protected DIFCacheModule() throws CacheException {
	}

	private Map<Object, Object> region(CacheKey<?> key) {
		// computeIfAbsent is atomic, so concurrent first uses of a name share one region; keys
		// with the same name share it whatever their type.
		return regions.computeIfAbsent(key.getName(), k -> new ConcurrentHashMap<Object, Object>());
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T get(CacheKey<T> key, Object id) {
		// The unchecked cast holds only while every key of one name uses the same type.
		return (T) region(key).get(id);
	}

	@Override
	public <T> void put(CacheKey<T> key, Object id, T value) {
		// ConcurrentHashMap rejects null values, so putting null removes the entry instead; a null
		// id is rejected as well.
		if (value == null)
			region(key).remove(id);
		else
			region(key).put(id, value);
	}

	@Override
	public void remove(CacheKey<?> key, Object id) {
		region(key).remove(id);
	}

	@Override
	public void clear(CacheKey<?> key) {
		region(key).clear();
	}
}
