/* Stand-in for the maker's common utilities library (pt.bratevex.utils.common.collections): a map with String keys compared ignoring case. */
package pt.bratevex.utils.common.collections;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys keep the case they were first put with; lookups ignore case.
 */
public class CaseInsensitiveHashMap<V> extends LinkedHashMap<String, V> {

	private static final long serialVersionUID = 1L;

	private final Map<String, String> keysByLowerCase = new HashMap<String, String>();

	public CaseInsensitiveHashMap() {
		super();
	}

	public CaseInsensitiveHashMap(Map<String, ? extends V> map) {
		super();
		putAll(map);
	}

	private static String lower(Object key) {
		return key == null ? null : key.toString().toLowerCase();
	}

	private Object originalKey(Object key) {
		String original = keysByLowerCase.get(lower(key));
		return original != null ? original : key;
	}

	@Override
	public V put(String key, V value) {
		String original = keysByLowerCase.get(lower(key));
		if (original == null) {
			keysByLowerCase.put(lower(key), key);
			original = key;
		}
		return super.put(original, value);
	}

	@Override
	public void putAll(Map<? extends String, ? extends V> map) {
		for (Map.Entry<? extends String, ? extends V> entry : map.entrySet())
			put(entry.getKey(), entry.getValue());
	}

	@Override
	public V get(Object key) {
		return super.get(originalKey(key));
	}

	@Override
	public boolean containsKey(Object key) {
		return super.containsKey(originalKey(key));
	}

	@Override
	public V remove(Object key) {
		Object original = originalKey(key);
		keysByLowerCase.remove(lower(key));
		return super.remove(original);
	}

	@Override
	public void clear() {
		keysByLowerCase.clear();
		super.clear();
	}
}
