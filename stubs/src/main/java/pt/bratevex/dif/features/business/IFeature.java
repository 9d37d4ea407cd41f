/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.features.business.IFeature. */
package pt.bratevex.dif.features.business;

public interface IFeature {
}
