/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.cache.AbstractBusinessCache. */
package pt.bratevex.dif.utils.cache;

public class AbstractBusinessCache {
}
