/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.sanitycheck.AbstractSanityCheckTestSuite, a suite whose
 * tests are its public methods annotated @SanityCheckTest returning a TestResult; a test that throws is FAILED with the
 * exception's message. */
package pt.bratevex.dif.sanitycheck;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.sanitycheck.annotations.SanityCheckTest;

public abstract class AbstractSanityCheckTestSuite implements ISanityCheckTestSuite {

    public Map<String, TestResult> run() {
        Map<String, TestResult> results = new LinkedHashMap<String, TestResult>();
        Method[] methods = getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (!method.isAnnotationPresent(SanityCheckTest.class) || method.getParameterCount() != 0)
                continue;
            TestResult result;
            try {
                Object value = method.invoke(this);
                result = value instanceof TestResult ? (TestResult) value : new TestResult(ExecutionResult.PASSED);
            } catch (InvocationTargetException e) {
                result = new TestResult(ExecutionResult.FAILED);
                result.setErrorMessage(String.valueOf(e.getCause()));
            } catch (ReflectiveOperationException | RuntimeException e) {
                result = new TestResult(ExecutionResult.FAILED);
                result.setErrorMessage(e.toString());
            }
            results.put(method.getName(), result);
        }
        return results;
    }
}
