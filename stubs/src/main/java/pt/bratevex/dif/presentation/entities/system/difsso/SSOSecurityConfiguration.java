/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.difsso.SSOSecurityConfiguration. */
package pt.bratevex.dif.presentation.entities.system.difsso;

public class SSOSecurityConfiguration {
}
