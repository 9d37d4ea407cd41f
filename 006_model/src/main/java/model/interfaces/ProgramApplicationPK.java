/*
 * Serializable key of provider id, String program id and application id. Equality, hash and text
 * form all use these three fields, in that order.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Primary key of the matching entity bean.
 */
public class ProgramApplicationPK implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short providerId;
	private String programId;
	private Short applicationId;

	public ProgramApplicationPK() {
	}

	/**
	 * Argument order is provider, program, application, while ProgramApplicationData declares
	 * application first, so take care when copying values between them.
	 */
	public ProgramApplicationPK(Short providerId, String programId, Short applicationId) {
		this.providerId = providerId;
		this.programId = programId;
		this.applicationId = applicationId;
	}

	public Short getProviderId() {
		return providerId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public Short getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ProgramApplicationPK))
			return false;
		ProgramApplicationPK pk = (ProgramApplicationPK) other;
		// Program id is compared by String content, so keys built from separate but equal strings
		// still match. Null fields equal only null.
		return java.util.Objects.equals(providerId, pk.providerId)
				&& java.util.Objects.equals(programId, pk.programId)
				&& java.util.Objects.equals(applicationId, pk.applicationId);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields as equals so that equal keys hash alike.
		return java.util.Objects.hash(providerId, programId, applicationId);
	}

	@Override
	public String toString() {
		return "ProgramApplicationPK[" + "providerId=" + providerId + ", " + "programId=" + programId + ", " + "applicationId=" + applicationId + "]";
	}

}
