/* Stand-in for the maker's web framework (pt.bratevex.dif): FlowActionResult. */
package pt.bratevex.dif.rules.objects.flow;

/** The result of a flow action: how it ended, the value it produced and the exception it met. */
public class FlowActionResult<T> {

    private FlowActionResults result;

    private T value;

    private Exception exception;

    public FlowActionResult() {
        this(FlowActionResults.SUCCESS);
    }

    public FlowActionResult(FlowActionResults result) {
        this.result = result;
    }

    public FlowActionResult(FlowActionResults result, T value) {
        this.result = result;
        this.value = value;
    }

    public FlowActionResult(FlowActionResults result, T value, Exception exception) {
        this.result = result;
        this.value = value;
        this.exception = exception;
    }

    public FlowActionResults getResult() {
        return result;
    }

    public void setResult(FlowActionResults result) {
        this.result = result;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "FlowActionResult[" + result + (value == null ? "" : ", " + value) + (exception == null ? "" : ", " + exception) + "]";
    }
}
