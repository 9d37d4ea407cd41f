/* Stand-in for the maker's web framework (pt.bratevex.dif): WebServiceCallLoggerImpl. */
package pt.bratevex.dif.utils.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Log of web service calls kept in memory and written to the framework's log. */
public class WebServiceCallLoggerImpl implements IWebServiceCallLogger {

    private final List<String> entries = Collections.synchronizedList(new ArrayList<String>());

    public void registerWebServiceCallLogSuccess(String webService, String request) {
        String entry = "[" + webService + "] success: " + request;
        entries.add(entry);
        DIFLogger.getLogger().info(entry);
    }

    public void registerWebServiceCallLogFailure(String webService, String request, String error) {
        String entry = "[" + webService + "] failure: " + request + ": " + error;
        entries.add(entry);
        DIFLogger.getLogger().warn(entry);
    }

    /** The calls logged so far. */
    public List<String> getEntries() {
        return new ArrayList<String>(entries);
    }
}
