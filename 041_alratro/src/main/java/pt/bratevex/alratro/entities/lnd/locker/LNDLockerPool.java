package pt.bratevex.alratro.entities.lnd.locker;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The locks on the marks entry of the marks sheets (pautas), so that only one teacher (in one session) enters the
 * marks of a sheet at a time. Kept in memory for the whole application.
 */
public class LNDLockerPool {

	/**
	 * One map per class loader, keyed by the sheet's code, with at most one lock per sheet. It is
	 * concurrent because many requests read and write it at once.
	 */
	private static final Map<Long, LNDLockerData> lockers = new ConcurrentHashMap<Long, LNDLockerData>();

	/**
	 * Takes the lock on the sheet for the teacher and session of the data, or renews it when they already hold it.
	 * The lock of another teacher or session is replaced.
	 */
	public static void createOrUpdateLocker(LNDLockerData lockerData) {
		// Without a sheet code nothing is stored.
		if (lockerData == null || lockerData.getCodePauta() == null)
			return;
		LNDLockerData current = lockers.get(lockerData.getCodePauta());
		// On a renewal the data passed in is dropped. Only the existing lock's date changes, so a
		// new teacher name is not picked up.
		if (current != null && current.isHeldBy(lockerData.getCodeFuncionario(), lockerData.getSessionID()))
			current.setLockDate(new Date());
		else
			lockers.put(lockerData.getCodePauta(), lockerData);
	}

	/** The lock on the sheet, or null when it is free */
	public static LNDLockerData getLockerData(Long codePauta) {
		return codePauta == null ? null : lockers.get(codePauta);
	}

	/** Releases the lock on the sheet, whoever holds it */
	public static void removeLocker(Long codePauta) {
		if (codePauta != null)
			lockers.remove(codePauta);
	}

	/** Releases every lock the teacher holds (in any session) */
	public static void removeLockersByUser(Long codeFuncionario)
			throws pt.bratevex.dif.exception.security.IdentityManagerException, pt.bratevex.dif.exception.InternalFrameworkException, pt.bratevex.alratro.ALRATROException {
		// Removing through the iterator of the concurrent map's values drops the entry and does
		// not throw while other threads change the map. A null code removes nothing.
		for (Iterator<LNDLockerData> it = lockers.values().iterator(); it.hasNext();) {
			LNDLockerData data = it.next();
			if (data.getCodeFuncionario() != null && data.getCodeFuncionario().equals(codeFuncionario))
				it.remove();
		}
	}

	/**
	 * Whether the teacher, in the session, may enter the marks of the sheet: null when the sheet is free or locked by
	 * him in that session, otherwise the name of the teacher that holds the lock (his code when the name is unknown).
	 */
	public static String validateLockPauta(Long codePauta, Long codeFuncionario, String sessionID) {
		// A null sheet code counts as a free sheet.
		LNDLockerData current = getLockerData(codePauta);
		if (current == null || current.isHeldBy(codeFuncionario, sessionID))
			return null;
		// For example, with no name and code 123 this gives "123". With neither name nor code it
		// gives the text "null".
		return current.getNomeFuncionario() != null ? current.getNomeFuncionario() : String.valueOf(current.getCodeFuncionario());
	}
}
