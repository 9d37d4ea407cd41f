/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.DIFFeatures. */
package pt.bratevex.dif.features;

public class DIFFeatures {
}
