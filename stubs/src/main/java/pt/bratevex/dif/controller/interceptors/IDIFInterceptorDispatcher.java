/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher, the
 * interceptors of the dispatcher; the authentication interceptors are among them (a module may bind one under this interface). */
package pt.bratevex.dif.controller.interceptors;

public interface IDIFInterceptorDispatcher {
}
