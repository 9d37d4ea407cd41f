/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.cache.IBusinessCache. */
package pt.bratevex.dif.utils.cache;

public interface IBusinessCache {
}
