/* Stand-in for the maker's web framework (pt.bratevex.dif): HttpUtils. */
package pt.bratevex.dif.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpSession;

import pt.bratevex.dif.controller.http.HTTPControllerConfiguration;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.utils.HttpRequestResult;

/** Links to stages and plain HTTP requests. */
public class HttpUtils {

    public static final String VERSION = "1.0";

    /** The server's base URL (from the HTTP controller's configuration). */
    public static String getBaseURL() {
        return HTTPControllerConfiguration.getInstance().getServerBaseURL();
    }

    public static String getBaseURL(IDIFContext context) {
        return getBaseURL();
    }

    /** The relative link to a stage. */
    public static String getStageLink(String stageID) {
        return "page?stage=" + stageID;
    }

    /** The relative link to a stage with parameters ("a=1&b=2"). */
    public static String getStageLinkWithParameters(String stageID, String parameters) {
        return getStageLink(stageID) + (parameters == null || parameters.isEmpty() ? "" : "&" + parameters);
    }

    public static String getVersion() {
        return VERSION;
    }

    /** The framework's session id for an HTTP session. */
    public static String buildSessionId(HttpSession session) {
        return session == null ? null : session.getId();
    }

    /** Makes an HTTP request (timeout in seconds) and returns its status and body. */
    public static HttpRequestResult makeHttpRequest(String url, String method, String body, int timeoutSeconds) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method == null ? "GET" : method);
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;)
                    out.write(buffer, 0, n);
                in.close();
            }
            return new HttpRequestResult(status, out.toString("UTF-8"));
        } catch (Exception e) {
            return new HttpRequestResult(-1, String.valueOf(e));
        }
    }
}
