/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher. */
package pt.bratevex.dif.controller.interceptors;

public interface IDIFInterceptorDispatcher {
}
