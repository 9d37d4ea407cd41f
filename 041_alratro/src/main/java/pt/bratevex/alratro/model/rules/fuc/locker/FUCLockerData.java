package pt.bratevex.alratro.model.rules.fuc.locker;

import java.io.Serializable;
import java.util.Date;

/**
 * The lock a user holds on the edition of a FUC (course unit, institution and school year): who holds it, in which
 * session, since when.
 */
public class FUCLockerData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The key of the FUC of the school year, institution and course unit */
	public static String getKey(String codeLectivo, Long codeInstituic, Long codeDiscip) {
		// For example getKey("A", 1L, 42L) gives "A:1:42". A null part becomes "null" in the key,
		// so null values still form a key.
		return codeLectivo + ":" + codeInstituic + ":" + codeDiscip;
	}

	private final Long codeDiscip;

	private final Long codeFuncionario;

	private final Long codeInstituic;

	private final String codeLectivo;

	/**
	 * A new lock starts at its construction time. Renewals move the date forward through
	 * setLockDate.
	 */
	private Date lockDate = new Date();

	private final String nomeFuncionario;

	private final String sessionID;

	public FUCLockerData(String codeLectivo, Long codeInstituic, Long codeDiscip, Long codeFuncionario, String sessionID,
			String nomeFuncionario) {
		this.codeLectivo = codeLectivo;
		this.codeInstituic = codeInstituic;
		this.codeDiscip = codeDiscip;
		this.codeFuncionario = codeFuncionario;
		this.sessionID = sessionID;
		this.nomeFuncionario = nomeFuncionario;
	}

	public Long getCodeDiscip() {
		return codeDiscip;
	}

	public Long getCodeFuncionario() {
		return codeFuncionario;
	}

	public Long getCodeInstituic() {
		return codeInstituic;
	}

	public String getCodeLectivo() {
		return codeLectivo;
	}

	public String getKey() {
		return getKey(codeLectivo, codeInstituic, codeDiscip);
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

	/** Whether the lock is held by the user in the session */
	public boolean isHeldBy(Long codeFuncionario, String sessionID) {
		// A lock with a null user or session is never held by anyone, so it can only be replaced
		// or removed by user.
		return this.codeFuncionario != null && this.codeFuncionario.equals(codeFuncionario) && this.sessionID != null
				&& this.sessionID.equals(sessionID);
	}

	public void setLockDate(Date lockDate) {
		this.lockDate = lockDate;
	}
}
