/* Stand-in for the maker's web framework (pt.bratevex.dif): the process execution logger, keeping the logged executions in memory and writing
 * them to the java.util.logging log. */
package pt.bratevex.dif.utils.logging.performance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.inject.Singleton;

import pt.bratevex.dif.controller.interfaces.IDIFContext;

@Singleton
public class ProcessExecutionLoggerImpl implements IProcessExecutionLogger {

	private static final Logger LOGGER = Logger.getLogger(ProcessExecutionLoggerImpl.class.getName());

	/** A logged execution. */
	public static class ProcessExecution {
		private final Date date = new Date();
		private final String userID;
		private final String processName;
		private final boolean success;
		private final String executionContext;
		private final String details;

		ProcessExecution(String userID, String processName, boolean success, String executionContext, String details) {
			this.userID = userID;
			this.processName = processName;
			this.success = success;
			this.executionContext = executionContext;
			this.details = details;
		}

		public Date getDate() {
			return date;
		}

		public String getUserID() {
			return userID;
		}

		public String getProcessName() {
			return processName;
		}

		public boolean isSuccess() {
			return success;
		}

		public String getExecutionContext() {
			return executionContext;
		}

		public String getDetails() {
			return details;
		}
	}

	private final List<ProcessExecution> executions = Collections.synchronizedList(new ArrayList<ProcessExecution>());

	public void logExecution(IDIFContext context, String processName, boolean success, String executionContext, String details) {
		String userID = context == null ? null : context.getUserID();
		executions.add(new ProcessExecution(userID, processName, success, executionContext, details));
		LOGGER.log(success ? Level.INFO : Level.WARNING, "Process \"" + processName + "\" run by " + userID
				+ (success ? " ended well" : " did not end well"));
	}

	/** The executions logged so far. */
	public List<ProcessExecution> getExecutions() {
		return new ArrayList<ProcessExecution>(executions);
	}
}
