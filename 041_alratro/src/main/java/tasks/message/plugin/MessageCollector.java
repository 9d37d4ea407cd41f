package tasks.message.plugin;

import java.util.List;

import tasks.job.DIFJobErrorMessage;
import tasks.job.DIFProcessListener;

/**
 * Base of a job that collects messages of type T: a subclass initializes itself, retrieves the
 * pending messages and registers them so they can be processed. The job reports its state
 * (1 running, 4 finished) and its errors through its process listener.
 *
 * @param <T> the message data collected
 */
public abstract class MessageCollector<T> implements Runnable {

	/** State of the process: 0 not started, 1 running, 4 finished. */
	private byte processState = 0;

	/**
	 * Each collector starts with its own listener. setDifProcessListener replaces it, and with it
	 * the errors that getProcessErrors reports.
	 */
	private DIFProcessListener difProcessListener = new DIFProcessListener();

	public MessageCollector() {
		super();
	}

	/** Prepares the collector before a run. */
	protected abstract void initialize() throws MessageCollectorException;

	/** Gets the messages waiting to be processed. */
	protected abstract List<T> retreaveMessages() throws MessageCollectorException;

	/** Registers the data needed to process the messages. */
	protected abstract void registerMessage(List<T> msg) throws MessageCollectorException;

	public byte getProcessState() {
		return processState;
	}

	/**
	 * Any byte is accepted here; the meaningful states are the ones listed on processState.
	 */
	public void setProcessState(byte processState) {
		this.processState = processState;
	}

	public DIFProcessListener getDifProcessListener() {
		return difProcessListener;
	}

	public void setDifProcessListener(DIFProcessListener difProcessListener) {
		this.difProcessListener = difProcessListener;
	}

	/** Errors logged by the last runs, in order. */
	public List<DIFJobErrorMessage> getProcessErrors() {
		// A copy from the listener, so it does not change when later errors are logged.
		return difProcessListener.getErrors();
	}
}
