/*
 * Serializable holder for a program's id, release, client and description. It is filled through
 * setters only and has no getters of its own.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class ProgramData implements Serializable {

	private String programId;
	private String release;
	private String client;
	private String description;

	private static final long serialVersionUID = 1L;

	public ProgramData() {
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
