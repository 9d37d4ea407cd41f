/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.IDIFFeatureAlternativeAuthentication. */
package pt.bratevex.dif.features;

public interface IDIFFeatureAlternativeAuthentication {
}
