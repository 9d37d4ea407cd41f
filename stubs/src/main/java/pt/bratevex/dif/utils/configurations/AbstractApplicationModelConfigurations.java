/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.configurations.AbstractApplicationModelConfigurations. */
package pt.bratevex.dif.utils.configurations;

public class AbstractApplicationModelConfigurations {
}
