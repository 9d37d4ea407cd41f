package model.alratro.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class JobData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The scheduled database job's number. */
	private Long job;

	private String description;

	/** What the job runs. */
	private String command;

	/** How many times its runs failed. */
	private Long failures;

	public JobData() {
	}

	public Long getJob() {
		return job;
	}

	public void setJob(Long job) {
		this.job = job;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public Long getFailures() {
		return failures;
	}

	public void setFailures(Long failures) {
		this.failures = failures;
	}

}
