package pt.bratevex.alratro.model.rules.fuc.locker;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The locks on the edition of FUCs, so that only one user (in one session) edits a FUC at a time. Kept in memory for
 * the whole application.
 */
public class FUCLockerPool {

	/**
	 * The map is static and keyed by FUCLockerData.getKey, so locks are shared by every session
	 * and lost on restart.
	 */
	private static final Map<String, FUCLockerData> lockers = new ConcurrentHashMap<String, FUCLockerData>();

	/**
	 * Takes the lock on the FUC for the user and session of the data, or renews it when they already hold it. The lock
	 * of another user or session is replaced.
	 */
	public static void createOrUpdateLocker(FUCLockerData lockerData) {
		// A renewal only updates the date on the stored object. A lock of another user or session
		// is overwritten, not refused; refusing is left to validateLockFuc.
		FUCLockerData current = lockers.get(lockerData.getKey());
		if (current != null && current.isHeldBy(lockerData.getCodeFuncionario(), lockerData.getSessionID()))
			current.setLockDate(new Date());
		else
			lockers.put(lockerData.getKey(), lockerData);
	}

	/** The lock on the FUC, or null when it is free */
	public static FUCLockerData getLockerData(String codeLectivo, Long codeInstituic, Long codeDiscip) {
		return lockers.get(FUCLockerData.getKey(codeLectivo, codeInstituic, codeDiscip));
	}

	/** Releases the lock on the FUC when the user holds it (in any session) */
	public static void removeLocker(String codeLectivo, Long codeInstituic, Long codeDiscip, Long codeFuncionario) {
		String key = FUCLockerData.getKey(codeLectivo, codeInstituic, codeDiscip);
		FUCLockerData current = lockers.get(key);
		// Any session of the same user releases the lock. A lock with a null user is never
		// released here.
		if (current != null && current.getCodeFuncionario() != null && current.getCodeFuncionario().equals(codeFuncionario))
			lockers.remove(key);
	}

	/** Releases every lock the user holds in the session */
	public static void removeLockersByUser(Long codeFuncionario, String sessionID)
			throws pt.bratevex.dif.exception.security.IdentityManagerException, pt.bratevex.dif.exception.InternalFrameworkException, pt.bratevex.alratro.ALRATROException {
		// Removing through the iterator of a ConcurrentHashMap's values view is allowed while
		// other threads change the map.
		for (Iterator<FUCLockerData> it = lockers.values().iterator(); it.hasNext();)
			if (it.next().isHeldBy(codeFuncionario, sessionID))
				it.remove();
	}

	/**
	 * Whether the user, in the session, may edit the FUC: null when the FUC is free or locked by him in that session,
	 * "LOCKED_BY_ANOTHER_USER" when another user holds the lock, otherwise "LOCKED_BY_USER" (his own, in another
	 * session). The holder is read from {@link #getLockerData}.
	 */
	public static String validateLockFuc(String codeLectivo, Long codeInstituic, Long codeDiscip, Long codeFuncionario,
			String sessionID) {
		FUCLockerData current = getLockerData(codeLectivo, codeInstituic, codeDiscip);
		if (current == null || current.isHeldBy(codeFuncionario, sessionID))
			return null;
		// A null codeFuncionario is always reported as LOCKED_BY_ANOTHER_USER.
		return codeFuncionario != null && codeFuncionario.equals(current.getCodeFuncionario()) ? "LOCKED_BY_USER" : "LOCKED_BY_ANOTHER_USER";
	}
}
