/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.home.DIFProxyForServicesAJAXRequests. */
package pt.bratevex.dif.presentation.entities.system.home;

public class DIFProxyForServicesAJAXRequests {
}
