/*
 * Serializable key wrapping one String program id. It is compared by content, so two keys with
 * equal ids are equal and share a hash.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class ProgramPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private String programId;

	public ProgramPK() {
	}

	public ProgramPK(String programId) {
		this.programId = programId;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ProgramPK))
			return false;
		ProgramPK pk = (ProgramPK) other;
		// Two keys whose ids are both null compare equal, because Objects.equals treats a null
		// pair as equal.
		return java.util.Objects.equals(programId, pk.programId);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(programId);
	}

	@Override
	public String toString() {
		return "ProgramPK[" + "programId=" + programId + "]";
	}

}
