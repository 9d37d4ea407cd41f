/*
 * Sanity check that passes only if the getEstadoFichaAzul query on the factory returns without a
 * NumberFormatException or SQLException. Any other exception propagates out of the test.
 */
package pt.bratevex.alratro.entities.sanitycheck.tests.sia.requirements;

import java.sql.SQLException;

import model.alratro.dao.ALRATROFactoryHome;

import pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.TestResult;
import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;
import pt.bratevex.dif.sanitycheck.exceptions.SanityCheckException;

public class FichaAzulRequirement extends AbstractSanityCheckTestSuite {
	
	@SanityCheckTest
	public TestResult testFichaAzulValidation() throws SanityCheckException{
		// Starts as FAILED so that either caught exception leaves the check failed, and the result
		// is replaced only once the call returns.
		TestResult testResult = new TestResult(ExecutionResult.FAILED);
		
		try {
			ALRATROFactoryHome.getFactory().getEstadoFichaAzul("",-1L,-1L);
			testResult = new TestResult(ExecutionResult.PASSED);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		
		return testResult;
		
	}

}
