/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.http.WebBrowserInfo. */
package pt.bratevex.dif.controller.http;

/** What the request tells of the browser: here, the address it comes from. */
public class WebBrowserInfo {

    private String ipAddress;

    public WebBrowserInfo() {
    }

    public WebBrowserInfo(javax.servlet.http.HttpServletRequest request) {
        if (request != null)
            this.ipAddress = request.getRemoteAddr();
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
