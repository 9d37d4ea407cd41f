package tasks.message;

import java.util.logging.Logger;

/** The log of one message request: a line when it starts and one with its outcome and duration. */
public class MessageDIFLog {

	private static final Logger LOG = Logger.getLogger(MessageDIFLog.class.getName());

	private final MessageDIFRequest request;
	private long start;

	public MessageDIFLog(MessageDIFRequest request) {
		this.request = request;
	}

	public void createLog(String status) {
		// updateLog measures from here, so it must come after createLog. Otherwise start is 0 and
		// the duration printed is the whole epoch time.
		start = System.currentTimeMillis();
		LOG.info("Message request " + describe() + " started: " + status);
	}

	public void updateLog(String status, String message) {
		// A null message adds nothing, e.g. "... ended: OK in 42 ms".
		LOG.info("Message request " + describe() + " ended: " + status + (message == null ? "" : " (" + message + ")") + " in "
				+ (System.currentTimeMillis() - start) + " ms");
	}

	private String describe() {
		return request.getMessageRequestCode() + " from " + request.getUserIdentifier() + " on " + request.getMessageManager();
	}

}
