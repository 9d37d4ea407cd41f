package pt.bratevex.alratro.modules.boxnet.mail;

import java.util.logging.Logger;

import pt.bratevex.dif.utils.mail.MailAction;
import pt.bratevex.dif.utils.mail.MailType;

/**
 * Builds the mails the application sends to people, logging for whom each one is (individual, and student and course
 * when it is sent to a student), which application and which part of it sends it.
 */
public final class AlratroMailActionLoggerUtil {

	private static final Logger LOGGER = Logger.getLogger(AlratroMailActionLoggerUtil.class.getName());

	/**
	 * This is a static utility class and is not meant to be instantiated.
	 */
	private AlratroMailActionLoggerUtil() {
	}

	/**
	 * A mail to an individual.
	 *
	 * @param idIndividuo the individual the mail is for
	 * @param application the application that sends it
	 * @param source the part of the application (class) that sends it
	 * @param subject the subject
	 * @param email the address to send it to
	 * @param body the body
	 * @param type the body's kind (text or HTML)
	 * @return the mail
	 */
	public static MailAction buildNetpaMailAction(Long idIndividuo, String application, String source, String subject, String email,
			String body, MailType type) {
		// The recipient text only goes to the log line; it is not part of the mail.
		return buildMailAction("individuo=" + idIndividuo, application, source, subject, email, body, type);
	}

	/**
	 * A mail to a student (an individual, as the student of a course).
	 *
	 * @param idIndividuo the individual the mail is for
	 * @param codeAluno the student's code
	 * @param codeCurso the student's course
	 * @param application the application that sends it
	 * @param source the part of the application (class) that sends it
	 * @param subject the subject
	 * @param email the address to send it to
	 * @param body the body
	 * @param type the body's kind (text or HTML)
	 * @return the mail
	 */
	public static MailAction buildNetpaMailActionAluno(Long idIndividuo, Long codeAluno, Long codeCurso, String application, String source,
			String subject, String email, String body, MailType type) {
		return buildMailAction("individuo=" + idIndividuo + ", aluno=" + codeAluno + ", curso=" + codeCurso, application, source, subject,
				email, body, type);
	}

	private static MailAction buildMailAction(String recipient, String application, String source, String subject, String email,
			String body, MailType type) {
		MailAction mail = new MailAction();
		mail.setAddressTo(email);
		mail.setSubject(subject);
		mail.setBody(body);
		// A null type leaves whatever type MailAction already has.
		if (type != null)
			mail.setType(type);
		// The line is logged when the mail is built, not when it is sent. It records subject and
		// address at INFO level.
		LOGGER.info("Mail \"" + subject + "\" to " + email + " (" + recipient + ") from " + application + "/" + source);
		return mail;
	}
}
