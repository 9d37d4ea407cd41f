package pt.bratevex.alratro.entities.lnd.locker;

import java.io.Serializable;
import java.util.Date;

/**
 * The lock a teacher holds on the marks entry of a marks sheet (pauta): who holds it, in which session, since when.
 */
public class LNDLockerData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Long codeFuncionario;

	private final Long codePauta;

	/**
	 * This is set when the object is built. A renewal changes only this date; the holder, session
	 * and name stay.
	 */
	private Date lockDate = new Date();

	private final String nomeFuncionario;

	private final String sessionID;

	public LNDLockerData(Long codePauta, Long codeFuncionario, String sessionID, String nomeFuncionario) {
		this.codePauta = codePauta;
		this.codeFuncionario = codeFuncionario;
		this.sessionID = sessionID;
		this.nomeFuncionario = nomeFuncionario;
	}

	public Long getCodeFuncionario() {
		return codeFuncionario;
	}

	public Long getCodePauta() {
		return codePauta;
	}

	/** When the lock was taken or last renewed */
	public Date getLockDate() {
		return lockDate;
	}

	public String getNomeFuncionario() {
		return nomeFuncionario;
	}

	public String getSessionID() {
		return sessionID;
	}

	/** Whether the lock is held by the teacher in the session */
	public boolean isHeldBy(Long codeFuncionario, String sessionID) {
		// A lock with a null teacher code or session is never held by anyone, so every caller is
		// told it belongs to another.
		return this.codeFuncionario != null && this.codeFuncionario.equals(codeFuncionario) && this.sessionID != null
				&& this.sessionID.equals(sessionID);
	}

	public void setLockDate(Date lockDate) {
		this.lockDate = lockDate;
	}
}
