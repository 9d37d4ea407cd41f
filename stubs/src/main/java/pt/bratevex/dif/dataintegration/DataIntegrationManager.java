/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.dataintegration.DataIntegrationManager. */
package pt.bratevex.dif.dataintegration;

public class DataIntegrationManager {
}
