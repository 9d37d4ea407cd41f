/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.monitor.MonitorUtil, the page snippets of the
 * application performance monitor. No monitor agent runs with the stand-in, so the snippets are empty. */
package pt.bratevex.dif.utils.monitor;

public class MonitorUtil {

    private MonitorUtil() {
    }

    public static String getBrowserTimingHeader() {
        return "";
    }

    public static String getBrowserTimingFooter() {
        return "";
    }
}
