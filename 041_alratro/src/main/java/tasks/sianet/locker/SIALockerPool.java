package tasks.sianet.locker;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The enrolments being made now (by SIALockerData code), so that a second session of the same
 * student sees the enrolment as locked.
 */
public class SIALockerPool {

	private static final SIALockerPool pool = new SIALockerPool();

	private final ConcurrentHashMap<String, SIALockerData> locks = new ConcurrentHashMap<String, SIALockerData>();

	public static SIALockerPool getLockerPool() {
		return pool;
	}

	public boolean isActive(String code) {
		return locks.containsKey(code);
	}

	/** Whether the lock on the code is held by the given session. */
	public boolean isSameSession(String code, String session) {
		SIALockerData data = locks.get(code);
		return data != null && data.getSession() != null && data.getSession().equals(session);
	}

	/** Locks the code for the session unless another session holds it; true when the session holds it. */
	public boolean lock(String code, String session) {
		// putIfAbsent takes the lock in one atomic step. A session locking again keeps its first
		// lock and gets true.
		SIALockerData data = locks.putIfAbsent(code, new SIALockerData(session));
		return data == null || isSameSession(code, session);
	}

	public void unlock(String code) {
		// Removes the lock whichever session holds it.
		locks.remove(code);
	}
}
