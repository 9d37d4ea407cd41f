package tasks.job;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to a job: keeps the errors it logs and whether it has finished.
 */
public class DIFProcessListener {

	/**
	 * Guarded by this listener's lock, like finished.
	 */
	private final List<DIFJobErrorMessage> errors = new ArrayList<DIFJobErrorMessage>();

	private boolean finished = false;

	public synchronized void logProcessError(DIFJobErrorMessage error) {
		errors.add(error);
	}

	public synchronized void processFinished() {
		finished = true;
	}

	public synchronized boolean isFinished() {
		return finished;
	}

	/**
	 * This is a copy, so callers can iterate it while the job keeps logging errors.
	 */
	public synchronized List<DIFJobErrorMessage> getErrors() {
		return new ArrayList<DIFJobErrorMessage>(errors);
	}
}
