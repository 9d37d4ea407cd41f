/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication. */
package pt.bratevex.dif.controller.interceptors;

public interface IDIFInterceptorAuthentication {
}
