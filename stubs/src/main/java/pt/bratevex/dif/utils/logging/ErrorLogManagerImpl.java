/* Stand-in for the maker's web framework (pt.bratevex.dif): ErrorLogManagerImpl. */
package pt.bratevex.dif.utils.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Error log kept in memory and written to the framework's log. */
public class ErrorLogManagerImpl implements IErrorLogManager {

    private final List<String> entries = Collections.synchronizedList(new ArrayList<String>());

    public void logError(String businessArea, String origin, String message) {
        String entry = "[" + businessArea + "] " + origin + ": " + message;
        entries.add(entry);
        DIFLogger.getLogger().error(entry);
    }

    public void logError(String businessArea, String origin, Exception exception) {
        logError(businessArea, origin, exception == null ? "null" : exception + "\n" + DIFLogger.getStackTrace(exception));
    }

    /** The errors logged so far. */
    public List<String> getEntries() {
        return new ArrayList<String>(entries);
    }
}
