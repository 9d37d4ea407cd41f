/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.configurations.IApplicationModelConfigurations. */
package pt.bratevex.dif.utils.configurations;

public interface IApplicationModelConfigurations {
}
