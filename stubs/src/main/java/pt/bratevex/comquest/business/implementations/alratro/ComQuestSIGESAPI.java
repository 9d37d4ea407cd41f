/* Stand-in for the maker's ComQuest survey product (pt.bratevex.comquest.business.implementations.alratro): the ALRATRO side of ComQuest, the surveys pending for students and teachers and the ComQuest accounts of the applications. No ComQuest server or database is reached: accounts are kept in memory (one id per account name) and no survey is held, so none is pending. */
package pt.bratevex.comquest.business.implementations.alratro;

import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;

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

	/** Whether the student (course, student code) has surveys of the account to answer: none are held. */
	public static boolean hasPendingSurveys(Long accountID, Long codeCurso, Long codeAluno) throws DataSetException, ComQuestException,
			RuleGroupException, MissingContextException {
		return false;
	}

	/** Whether the student has mandatory surveys of the account to answer: none are held. */
	public static boolean hasPendingMandatorySurveys(Long accountID, Long codeCurso, Long codeAluno) throws DataSetException, ComQuestException,
			RuleGroupException, MissingContextException {
		return false;
	}

	/** Whether the teacher (employee code) has surveys of the account to answer: none are held. */
	public static boolean hasPendingSurveys(Long accountID, Long codeFuncionario) throws DataSetException, ComQuestException, RuleGroupException {
		return false;
	}

	/** Whether the teacher has mandatory surveys of the account to answer: none are held. */
	public static boolean hasPendingMandatorySurveys(Long accountID, Long codeFuncionario) throws DataSetException, ComQuestException,
			RuleGroupException {
		return false;
	}

	/** The links (survey title to URL on the ComQuest site) of the student's pending surveys: none are held. */
	public static Map<String, String> getPendingSurveyLinks(Long accountID, Long codeCurso, Long codeAluno, String comQuestURL, Boolean useSSOLinks)
			throws DataSetException, ComQuestException, RuleGroupException {
		return new LinkedHashMap<String, String>();
	}
}
