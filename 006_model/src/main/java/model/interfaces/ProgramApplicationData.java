/*
 * Serializable holder of application id, program id and provider id, the same three values as
 * ProgramApplicationPK. ProgramApplicationLocal.setData accepts it, and it has getters only.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ProgramApplicationData implements Serializable {

	private Short applicationId;
	private String programId;
	private Short providerId;

	private static final long serialVersionUID = 1L;

	public ProgramApplicationData() {
	}

	public Short getApplicationId() {
		return applicationId;
	}

	public String getProgramId() {
		return programId;
	}

	public Short getProviderId() {
		return providerId;
	}

}
