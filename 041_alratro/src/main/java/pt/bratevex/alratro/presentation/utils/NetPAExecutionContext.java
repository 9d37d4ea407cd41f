package pt.bratevex.alratro.presentation.utils;

/**
 * The execution contexts the NetPA pages may run under besides their own. A context is active for the current thread
 * (request) between {@link #activate()} and {@link #deactivate()}; none is active by default.
 */
public enum NetPAExecutionContext {

	/** Pages shown inside the NetQA (quality) application */
	NETQA_QUALIDADE;

	/** The context active on the current thread */
	private static final ThreadLocal<NetPAExecutionContext> ACTIVE = new ThreadLocal<NetPAExecutionContext>();

	/** Marks this context as the active one for the current thread. */
	public void activate() {
		// Replaces whatever context was active on this thread.
		ACTIVE.set(this);
	}

	/** Ends this context on the current thread (when it is the active one). */
	public void deactivate() {
		// Removes only when this context is active, so deactivating a replaced context leaves the
		// other one in place. Threads are reused across requests, so each activate needs a
		// matching deactivate.
		if (ACTIVE.get() == this)
			ACTIVE.remove();
	}

	/**
	 * @return T if this context is active on the current thread
	 */
	public boolean isActive() {
		return ACTIVE.get() == this;
	}
}
