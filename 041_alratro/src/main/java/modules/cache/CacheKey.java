package modules.cache;

/**
 * Typed key of a cache region: T is the type of the values stored under the key.
 */
public class CacheKey<T> {

	private final String name;

	/**
	 * The name alone picks the region: equal names share values.
	 */
	public CacheKey(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
