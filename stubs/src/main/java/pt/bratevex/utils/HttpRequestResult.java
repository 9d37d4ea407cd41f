/* Stand-in for the maker's utilities library (pt.bratevex.utils): the result of an HTTP request (status and body). */
package pt.bratevex.utils;

public class HttpRequestResult {

    private final int status;
    private final String response;

    public HttpRequestResult(int status, String response) {
        this.status = status;
        this.response = response;
    }

    /** The HTTP status code. */
    public int getStatus() {
        return status;
    }

    /** The response body. */
    public String getResponse() {
        return response;
    }
}
