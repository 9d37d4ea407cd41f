package tasks.sianet.locker;

import java.io.Serializable;
import java.util.Date;

/**
 * A lock on the enrolment of a student in a course, held by one user session while it enrols.
 */
public class SIALockerData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String session;

	/**
	 * The time the lock was taken.
	 */
	private final Date since = new Date();

	public SIALockerData(String session) {
		this.session = session;
	}

	/** The key of the enrolment of the student in the course. */
	public static String getCode(Long cdAluno, Integer cdCurso) {
		// Course first. For example, course 5 and student 123 give "5.123".
		return cdCurso + "." + cdAluno;
	}

	public String getSession() {
		return session;
	}

	public Date getSince() {
		return since;
	}
}
