/*
 * Holds one sanity test that asks the data factory for every job in a broken or failure state. It
 * reports those jobs as an HTML list in the failure message. An empty result passes.
 */
package pt.bratevex.alratro.entities.sanitycheck.tests.ldap.netpa;

import java.sql.SQLException;
import java.util.ArrayList;

import model.alratro.dao.JobData;
import model.alratro.dao.ALRATROFactoryHome;

import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.sanitycheck.exceptions.SanityCheckException;

/**
 * Check if some job is in "broken" or "failure" state
 */
public class CheckJobs extends AbstractSanityCheckTestSuite {
	
	@SanityCheckTest
	public TestResult testJobs() throws SanityCheckException {
		String errorMessage = "";
		try {
			// A database error is rethrown as a SanityCheckException instead of becoming a FAILED
			// result.
			ArrayList<JobData> jobsBroken = ALRATROFactoryHome.getFactory().findAllBrokenOrFailureJobs();
			for (JobData job : jobsBroken) {
				// Each job becomes one <li> entry. The entry holds its description, job
				// identifier, failure count and command, with the accent written as an HTML
				// entity.
				errorMessage = errorMessage + "<li>" + job.getDescription() 
					+ " [" + job.getJob() + "] ["
					+ "est&aacute; \"Broken\" | Tem " + job.getFailures() + " falhas!] "
					+ "(CMD:" + job.getCommand() + ")</li>";
			}
		} catch (SQLException e) {
			throw new SanityCheckException(e);
		}
		
		TestResult testResult;
		if (!"".equals(errorMessage)) {
			// The heading and the <ul> wrapper are added only when at least one job was listed.
			errorMessage = "<b>Jobs Broken:</b> <br /><ul>" + errorMessage + "</ul>";
			testResult = new TestResult(ExecutionResult.FAILED);
			testResult.setErrorMessage(errorMessage);
		}
		else {
			testResult = new TestResult(ExecutionResult.PASSED);
		}
		return testResult;
	}
}
