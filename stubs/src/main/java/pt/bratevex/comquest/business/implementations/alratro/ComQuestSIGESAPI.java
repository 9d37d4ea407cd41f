/* Stand-in for the maker's ComQuest survey product (pt.bratevex.comquest.business.implementations.alratro): the ALRATRO side of ComQuest, the surveys pending for students and teachers and the ComQuest accounts of the applications. No ComQuest server or database is reached: accounts are kept in memory (one id per account name), and so are the surveys it is given (addSurvey), each pending for its person until answered (setAnswered). */
package pt.bratevex.comquest.business.implementations.alratro;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.hibernate.Session;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.entities.system.difsso.SSORequester;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.http.HttpUtils;

public class ComQuestSIGESAPI {

	private static final Map<String, Long> accounts = new LinkedHashMap<String, Long>();

	/** The ComQuest account of the application (by account name): the one already registered, else a new one. */
	public static synchronized Long registerAccountForApplication(Session session, String accountName, String applicationName) {
		Long id = accounts.get(accountName);
		if (id == null) {
			id = Long.valueOf(accounts.size() + 1);
			accounts.put(accountName, id);
		}
		return id;
	}

	/** A survey of the account for a student (course and student code) or a teacher (employee code), pending until answered. */
	public static class Survey {
		private final Long accountID, id, codeCurso, codeAluno, codeFuncionario;
		private final String title;
		private final boolean mandatory;
		private boolean answered;

		Survey(Long accountID, Long id, String title, boolean mandatory, Long codeCurso, Long codeAluno, Long codeFuncionario) {
			this.accountID = accountID;
			this.id = id;
			this.title = title;
			this.mandatory = mandatory;
			this.codeCurso = codeCurso;
			this.codeAluno = codeAluno;
			this.codeFuncionario = codeFuncionario;
		}

		public void setAnswered(boolean answered) {
			this.answered = answered;
		}
	}

	private static final List<Survey> surveys = new ArrayList<Survey>();

	/** Keeps a survey of the account for the person (a student's course and code, or a teacher's employee code). */
	public static synchronized Survey addSurvey(Long accountID, Long id, String title, boolean mandatory, Long codeCurso, Long codeAluno,
			Long codeFuncionario) {
		Survey survey = new Survey(accountID, id, title, mandatory, codeCurso, codeAluno, codeFuncionario);
		surveys.add(survey);
		return survey;
	}

	/** The account's surveys the person has not answered (mandatory ones only when asked). */
	private static synchronized List<Survey> pending(Long accountID, Long codeCurso, Long codeAluno, Long codeFuncionario, boolean mandatoryOnly) {
		List<Survey> result = new ArrayList<Survey>();
		for (Survey survey : surveys)
			if (!survey.answered && (survey.mandatory || !mandatoryOnly) && Objects.equals(survey.accountID, accountID)
					&& Objects.equals(survey.codeCurso, codeCurso) && Objects.equals(survey.codeAluno, codeAluno)
					&& Objects.equals(survey.codeFuncionario, codeFuncionario))
				result.add(survey);
		return result;
	}

	/** Whether the student (course, student code) has surveys of the account to answer. */
	public static boolean hasPendingSurveys(Long accountID, Long codeCurso, Long codeAluno) throws DataSetException, ComQuestException,
			RuleGroupException, MissingContextException {
		return !pending(accountID, codeCurso, codeAluno, null, false).isEmpty();
	}

	/** Whether the student has mandatory surveys of the account to answer. */
	public static boolean hasPendingMandatorySurveys(Long accountID, Long codeCurso, Long codeAluno) throws DataSetException, ComQuestException,
			RuleGroupException, MissingContextException {
		return !pending(accountID, codeCurso, codeAluno, null, true).isEmpty();
	}

	/** Whether the teacher (employee code) has surveys of the account to answer. */
	public static boolean hasPendingSurveys(Long accountID, Long codeFuncionario) throws DataSetException, ComQuestException, RuleGroupException {
		return !pending(accountID, null, null, codeFuncionario, false).isEmpty();
	}

	/** Whether the teacher has mandatory surveys of the account to answer. */
	public static boolean hasPendingMandatorySurveys(Long accountID, Long codeFuncionario) throws DataSetException, ComQuestException,
			RuleGroupException {
		return !pending(accountID, null, null, codeFuncionario, true).isEmpty();
	}

	/**
	 * The links (survey title to URL) of the student's pending surveys: the ComQuest site's page of the survey at comQuestURL, or
	 * through the single sign-on requester stage when useSSOLinks.
	 */
	public static Map<String, String> getPendingSurveyLinks(Long accountID, Long codeCurso, Long codeAluno, String comQuestURL, Boolean useSSOLinks)
			throws DataSetException, ComQuestException, RuleGroupException {
		Map<String, String> links = new LinkedHashMap<String, String>();
		String site = comQuestURL == null ? "" : (comQuestURL.startsWith("http") ? "" : "http://") + comQuestURL + (comQuestURL.endsWith("/") ? "" : "/");
		for (Survey survey : pending(accountID, codeCurso, codeAluno, null, false))
			links.put(survey.title, Boolean.TRUE.equals(useSSOLinks)
					? HttpUtils.getStageLinkWithParameters(SSORequester.class.getSimpleName(), "serverURL=" + comQuestURL + "&stageID=survey&surveyID=" + survey.id)
					: site + "page?stage=survey&surveyID=" + survey.id);
		return links;
	}
}
