/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite, a suite of sanity check
 * tests (bound in the IoC registry). */
package pt.bratevex.dif.sanitycheck;

import java.util.Map;

public interface ISanityCheckTestSuite {

    /** Runs the suite's tests: test name -> result. */
    Map<String, TestResult> run();
}
