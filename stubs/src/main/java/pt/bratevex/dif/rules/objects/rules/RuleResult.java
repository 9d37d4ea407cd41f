/* Stand-in for the maker's web framework (pt.bratevex.dif): RuleResult. */
package pt.bratevex.dif.rules.objects.rules;

/** The result of a rule: whether it succeeded, the value it produced and the exception it met. */
public class RuleResult<T> {

    private boolean success;

    private T result;

    private Exception exception;

    private String errorMessage;

    public RuleResult() {
        this(false);
    }

    public RuleResult(boolean success) {
        this.success = success;
    }

    public RuleResult(boolean success, T result) {
        this.success = success;
        this.result = result;
    }

    /** A failed result caused by an exception. */
    public RuleResult(Exception exception) {
        this.success = false;
        this.exception = exception;
        this.errorMessage = exception == null ? null : exception.getMessage();
    }

    /** The value the rule produced. */
    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "RuleResult[" + success + (result == null ? "" : ", " + result) + (exception == null ? "" : ", " + exception) + "]";
    }
}
