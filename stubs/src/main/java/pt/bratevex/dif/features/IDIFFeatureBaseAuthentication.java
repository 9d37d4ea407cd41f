/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.IDIFFeatureBaseAuthentication. */
package pt.bratevex.dif.features;

public interface IDIFFeatureBaseAuthentication {
}
