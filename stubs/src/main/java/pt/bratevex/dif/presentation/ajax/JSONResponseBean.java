/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.ajax.JSONResponseBean. */
package pt.bratevex.dif.presentation.ajax;

public class JSONResponseBean<T> {
}
