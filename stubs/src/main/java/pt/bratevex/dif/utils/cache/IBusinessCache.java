/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.cache.IBusinessCache. */
package pt.bratevex.dif.utils.cache;

public interface IBusinessCache {

    /** The id of the cache, as registered. */
    String getId();

    /** The name shown to the administrator. */
    String getName();

    String getDescription();

    /** How long an entry lives; the unit is the cache manager's. */
    long getExpirationTime();

    /** Clears the cache; true when it was cleared. */
    boolean clearCache();
}
