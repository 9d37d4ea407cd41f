/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.logging.performance.IProcessExecutionLogger. */
package pt.bratevex.dif.utils.logging.performance;

public interface IProcessExecutionLogger {
}
