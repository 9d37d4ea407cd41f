/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interfaces.IAuthenticationPlugin. */
package pt.bratevex.dif.controller.interfaces;

public interface IAuthenticationPlugin {
}
