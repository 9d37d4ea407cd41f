/*
 * Sanity check that passes when no mail account id is configured, or when the configured id finds
 * an account through MailNetAPI, and fails otherwise. The id comes from the configuration
 * singleton. The lookup result or a DataSetException decides the outcome, and on an exception its
 * message and cause are copied into the failure message.
 */
package pt.bratevex.alratro.entities.sanitycheck.tests.mailnet;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.sanitycheck.exceptions.SanityCheckException;
import pt.bratevex.mailnet.api.MailNetAPI;
import pt.bratevex.mailnet.model.data.Account;
import pt.bratevex.alratro.entities.config.NetpaMailNetConfiguration;
import pt.bratevex.utils.config.ConfigurationException;

public class CheckMailnetAccount extends AbstractSanityCheckTestSuite {

	@SanityCheckTest
	public TestResult testMailNetAccount() throws SanityCheckException, ConfigurationException {

		NetpaMailNetConfiguration netpaConf = NetpaMailNetConfiguration.getInstance();

		TestResult testResult;

		// An unset id counts as a pass and no lookup is made.
		if (netpaConf.getMailNetAccountId() == null) {
			testResult = new TestResult(ExecutionResult.PASSED);
		} else {
			try {
				// The id is passed in its string form, and a null result means no account matched
				// it.
				Account account = MailNetAPI.getAccountByID(netpaConf.getMailNetAccountId().toString());

				if (account == null) {
					testResult = new TestResult(ExecutionResult.FAILED);
					testResult.setErrorMessage(
							"WARNING:The MAILNet account id configured  in property \"mailNetAccountId\" under the node \"Config/Integracao/MailNet\" doensn't correspond to value in table \"MAILNET.ACCOUNT\"  ");
				} else {
					testResult = new TestResult(ExecutionResult.PASSED);
				}
			} catch (DataSetException e) {
				testResult = new TestResult(ExecutionResult.FAILED);
				// Message and cause are joined with no separator, so the cause's string form, or
				// "null", follows the message directly.
				testResult.setErrorMessage(e.getMessage() + e.getCause());
			}
		}

		return testResult;
	}
}
