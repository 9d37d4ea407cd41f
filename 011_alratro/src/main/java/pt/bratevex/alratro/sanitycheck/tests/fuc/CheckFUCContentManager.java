package pt.bratevex.alratro.sanitycheck.tests.fuc;

import org.hibernate.Session;

import pt.bratevex.dif.content.model.ContentManagerFactory;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.utils.logging.DIFLogger;

/**
 * Sanity checks that the content manager, where the FUC texts are kept, can be reached: a session opens and a
 * transaction can be started on it (and is rolled back, nothing is written).
 */
public class CheckFUCContentManager extends AbstractSanityCheckTestSuite {

	public CheckFUCContentManager() {

	}

	/**
	 * Passes once a session is obtained. When a transaction is already active on it, the session
	 * alone is checked and no transaction is begun.
	 */
	@SanityCheckTest
	public TestResult testSessaoContentManager() {
		TestResult testResult = null;
		try {
			Session session = ContentManagerFactory.getSession();
			if (session == null) {
				testResult = new TestResult(ExecutionResult.FAILED);
				testResult.setErrorMessage("N&atilde;o foi poss&iacute;vel obter uma sess&atilde;o do gestor de conte&uacute;dos.");
			} else {
				// A transaction already open by someone else is left alone; one opened here is
				// only rolled back.
				boolean alreadyActive = session.getTransaction().isActive();
				if (!alreadyActive) {
					session.beginTransaction();
					session.getTransaction().rollback();
				}
				testResult = new TestResult(ExecutionResult.PASSED);
			}
		} catch (Exception e) {
			// Any exception fails the test with the exception's message as the error, which may be
			// null. The exception is logged at debug level only.
			DIFLogger.getLogger().debug(e.getMessage());
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(e.getMessage());
		}
		return testResult;
	}
}
