/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.listings.ListingsManager. */
package pt.bratevex.dif.listings;

public class ListingsManager {
}
