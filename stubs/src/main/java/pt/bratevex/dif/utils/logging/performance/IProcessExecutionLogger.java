/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.logging.performance.IProcessExecutionLogger, keeps a log of
 * the executions of the application's processes (who ran what, whether it went well, with what context and details). */
package pt.bratevex.dif.utils.logging.performance;

import com.google.inject.ImplementedBy;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

@ImplementedBy(ProcessExecutionLoggerImpl.class)
public interface IProcessExecutionLogger {

	/**
	 * Logs an execution of a process.
	 *
	 * @param context the context of the request that ran the process
	 * @param processName the process's name
	 * @param success whether the process ended well
	 * @param executionContext the execution's context (HTML)
	 * @param details the execution's details (HTML)
	 */
	void logExecution(IDIFContext context, String processName, boolean success, String executionContext, String details);
}
