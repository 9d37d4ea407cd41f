package util.collection;

import java.util.Collection;

import util.Filter;

/**
 * Searches in collections.
 */
public class CollectionUtil {

	/** The first object of the collection (in its order) the filter accepts, null when none does. */
	public static <T> T filterFirst(Collection<? extends T> collection, Filter<? super T> filter) {
		// A null collection gives null, the same as no match. The filter is called only when there
		// are elements.
		if (collection != null)
			for (T object : collection)
				if (filter.accept(object))
					return object;
		return null;
	}

}
