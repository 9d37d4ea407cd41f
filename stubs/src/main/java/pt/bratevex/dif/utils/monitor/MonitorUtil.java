/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.monitor.MonitorUtil. */
package pt.bratevex.dif.utils.monitor;

public class MonitorUtil {
}
