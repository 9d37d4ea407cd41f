package tasks;

/**
 * What the logic helpers of a legacy task see of its context (DIFContext): the trace, the session, the
 * stage it runs and the response it puts values in.
 */
public interface TaskContext {

	DIFTrace getDIFTrace();

	DIFSession getDIFSession();

	void putResponse(String name, Object value);

	Object getResponse(String name);

	/**
	 * DIFContext returns null here until its stage is set.
	 */
	DIFStage getStage();

}
