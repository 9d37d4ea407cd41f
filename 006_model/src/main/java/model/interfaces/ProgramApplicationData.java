package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ProgramApplicationData implements Serializable {

	private String applicationId;
	private String programId;
	private String providerId;

	private static final long serialVersionUID = 1L;

	public ProgramApplicationData() {
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getProgramId() {
		return programId;
	}

	public String getProviderId() {
		return providerId;
	}

}
