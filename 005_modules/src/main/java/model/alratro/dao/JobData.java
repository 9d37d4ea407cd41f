/*
 * Holds one scheduled-job row: its number, two text fields that JobOracleHome fills from the same
 * column, and its failure count.
 */
package model.alratro.dao;

import java.io.Serializable;

/**
 * A scheduled database job (user_jobs).
 */
public class JobData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long job;
	private String description;
	private String command;
	private Long failures;

	public Long getJob() {
		return job;
	}

	/**
	 * Parses the text: null or empty gives null, "12" gives 12, and text that is not a number
	 * makes Long.valueOf throw NumberFormatException; setFailures parses the same way.
	 */
	public void setJob(String v) {
		this.job = v == null || v.length() == 0 ? null : Long.valueOf(v);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String v) {
		this.description = v;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String v) {
		this.command = v;
	}

	public Long getFailures() {
		return failures;
	}

	public void setFailures(String v) {
		this.failures = v == null || v.length() == 0 ? null : Long.valueOf(v);
	}

}
