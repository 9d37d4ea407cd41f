/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.cache.AbstractBusinessCache. */
package pt.bratevex.dif.utils.cache;

public abstract class AbstractBusinessCache implements IBusinessCache {

    private final String id;
    private final String name;
    private final String description;

    protected AbstractBusinessCache(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public abstract long getExpirationTime();

    /** Hands on to the subclass' own clearing. */
    public boolean clearCache() {
        return internalClearCache();
    }

    protected abstract boolean internalClearCache();
}
