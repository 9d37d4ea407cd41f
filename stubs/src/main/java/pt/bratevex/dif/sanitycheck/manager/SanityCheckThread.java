/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.manager.SanityCheckThread, runs every sanity
 * check suite bound in the IoC registry on its own thread, keeps the results (suite ID -> test -> result) and puts in the context's
 * session "SANITY_CHECK_RESULT": true when no test FAILED. */
package pt.bratevex.dif.sanitycheck.manager;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.sanitycheck.ExecutionResult;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.dif.sanitycheck.TestResult;

public class SanityCheckThread extends Thread {

    public static final String SANITY_CHECK_RESULT = "SANITY_CHECK_RESULT";

    private final IDIFContext context;

    private final Map<String, Map<String, TestResult>> results = new LinkedHashMap<String, Map<String, TestResult>>();

    private volatile Boolean passed;

    public SanityCheckThread(IDIFContext context) {
        super("SanityCheckThread");
        this.context = context;
        setDaemon(true);
    }

    @Override
    public void run() {
        boolean ok = true;
        Map<String, ISanityCheckTestSuite> suites = DIFIoCRegistry.getRegistry().getImplementationsMap(ISanityCheckTestSuite.class);
        for (Map.Entry<String, ISanityCheckTestSuite> suite : suites.entrySet()) {
            Map<String, TestResult> suiteResults;
            try {
                suiteResults = suite.getValue().run();
            } catch (RuntimeException e) {
                TestResult failed = new TestResult(ExecutionResult.FAILED);
                failed.setErrorMessage(e.toString());
                suiteResults = new LinkedHashMap<String, TestResult>();
                suiteResults.put("run", failed);
            }
            synchronized (results) {
                results.put(suite.getKey(), suiteResults);
            }
            for (TestResult result : suiteResults.values())
                if (result.getExecutionResult() == ExecutionResult.FAILED)
                    ok = false;
        }
        passed = ok;
        if (context != null && context.getSession() != null)
            context.getSession().addAttribute(SANITY_CHECK_RESULT, ok);
    }

    /** Suite ID -> test name -> result, for the suites run so far. */
    public Map<String, Map<String, TestResult>> getResults() {
        synchronized (results) {
            return new LinkedHashMap<String, Map<String, TestResult>>(results);
        }
    }

    /** Whether no test failed; null until the run ends. */
    public Boolean getPassed() {
        return passed;
    }
}
