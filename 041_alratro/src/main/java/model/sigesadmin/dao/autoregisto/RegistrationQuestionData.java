/*
 * Serializable bean holding a registration question's id and its priority, both strings exposed
 * only through getters.
 */
package model.sigesadmin.dao.autoregisto;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class RegistrationQuestionData implements Serializable {

	private String priority;
	private String questionId;

	private static final long serialVersionUID = 1L;

	public RegistrationQuestionData() {
	}

	public String getPriority() {
		return priority;
	}

	public String getQuestionId() {
		return questionId;
	}

}
