/*
 * The checked failure of a MessageCollector's initialize, retreaveMessages or registerMessage
 * step, carrying a message, a cause, both or neither.
 */
package tasks.message.plugin;

public class MessageCollectorException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageCollectorException() {
		super();
	}

	public MessageCollectorException(String message) {
		super(message);
	}

	public MessageCollectorException(Throwable cause) {
		super(cause);
	}

	public MessageCollectorException(String message, Throwable cause) {
		super(message, cause);
	}
}
