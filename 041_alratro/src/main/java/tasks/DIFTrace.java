package tasks;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Execution trace of a task: messages are written to the "tasks.DIFTrace" log, level 1 being the
 * most important and higher levels more detailed.
 */
public class DIFTrace {

	private static final Logger LOG = Logger.getLogger(DIFTrace.class.getName());

	public void doTrace(String message, int level) {
		// Level 1 or less maps to INFO, 2 to FINE, and 3 or more to FINER. For example, level 0 is
		// INFO.
		LOG.log(level <= 1 ? Level.INFO : level == 2 ? Level.FINE : Level.FINER, message);
	}

	public void doTrace(String message) {
		doTrace(message, 1);
	}

}
