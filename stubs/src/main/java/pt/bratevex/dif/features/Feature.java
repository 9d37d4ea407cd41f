/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.Feature. */
package pt.bratevex.dif.features;

public class Feature {
}
