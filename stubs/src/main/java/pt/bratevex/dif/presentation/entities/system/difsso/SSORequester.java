/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.entities.system.difsso.SSORequester. */
package pt.bratevex.dif.presentation.entities.system.difsso;

public class SSORequester {
}
