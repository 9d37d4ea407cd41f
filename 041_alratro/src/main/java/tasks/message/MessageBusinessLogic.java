package tasks.message;

/**
 * The handler of a query received by message (QueriesData.getQueryHandler, made by its no-argument constructor):
 * it reads the request from its context and puts the answer in the context's output ("body").
 */
public abstract class MessageBusinessLogic {

	/**
	 * Null until setContext is called; init and run read the request and write the answer through
	 * it.
	 */
	private MessageTaskContext context;

	public MessageTaskContext getContext() {
		return context;
	}

	public void setContext(MessageTaskContext context) {
		this.context = context;
	}

	/** Prepares the run; false: the query cannot be answered. */
	public abstract boolean init();

	/** Answers the query; false: it failed. */
	public abstract boolean run();

}
