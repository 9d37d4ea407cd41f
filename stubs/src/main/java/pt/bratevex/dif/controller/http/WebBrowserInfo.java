/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.http.WebBrowserInfo. */
package pt.bratevex.dif.controller.http;

public class WebBrowserInfo {
}
