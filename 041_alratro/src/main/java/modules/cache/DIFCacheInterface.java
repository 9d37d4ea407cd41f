package modules.cache;

/**
 * Shared cache: each typed key names a region holding values of the key's type by id.
 */
public interface DIFCacheInterface {

	/**
	 * In DIFCacheModule, a null value given to put removes the entry.
	 */
	public <T> T get(CacheKey<T> key, Object id);

	public <T> void put(CacheKey<T> key, Object id, T value);

	public void remove(CacheKey<?> key, Object id);

	public void clear(CacheKey<?> key);
}
