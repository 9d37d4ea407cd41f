package pt.bratevex.alratro.entities.netpa;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.utils.cache.IBusinessCache;
import pt.bratevex.dif.utils.logging.DIFLogger;

/**
 * The caches of the netPA applications: the business caches bound in the IoC registry (IBusinessCache), which the
 * home page clears when asked to (its invalidateCache parameter).
 */
public class NetpaCache {

	/**
	 * Only static use; never instantiated.
	 */
	private NetpaCache() {
	}

	/**
	 * Clears every registered business cache; one that fails to clear is logged and the others are still cleared.
	 *
	 * @return the number of caches cleared
	 */
	public static int invalidadeCache() {
		int cleared = 0;
		for (IBusinessCache cache : DIFIoCRegistry.getRegistry().getImplementations(IBusinessCache.class)) {
			try {
				// A cache whose clearCache returns false is not counted and is not logged. Only
				// runtime exceptions are caught.
				if (cache.clearCache())
					cleared++;
			} catch (RuntimeException e) {
				DIFLogger.getLogger().warn("[NETPA] Could not clear the cache " + cache.getId() + ": " + e.getMessage());
			}
		}
		return cleared;
	}
}
