/* Stand-in for the maker's web framework (pt.bratevex.dif): TestResult. */
package pt.bratevex.dif.sanitycheck;

/** The result of one sanity check test. */
public class TestResult {

    private ExecutionResult executionResult;

    private String errorMessage;

    public TestResult(ExecutionResult executionResult) {
        this.executionResult = executionResult;
    }

    public ExecutionResult getExecutionResult() {
        return executionResult;
    }

    public void setExecutionResult(ExecutionResult executionResult) {
        this.executionResult = executionResult;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return executionResult + (errorMessage == null ? "" : ": " + errorMessage);
    }
}
