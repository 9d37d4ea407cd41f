/* Stand-in for the maker's web framework (pt.bratevex.dif): an error of a parameter - its message, type and (optionally) the ids of
 * the form fields it concerns. */
package pt.bratevex.dif.dem.objects.parameters.errors;

import java.util.ArrayList;
import java.util.List;

public class ParameterError {

    private String       message;
    private ParameterErrorType type;
    private List<String> errorIDs = new ArrayList<String>();

    public ParameterError(String message, ParameterErrorType type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ParameterErrorType getType() {
        return type;
    }

    public List<String> getErrorIDs() {
        return errorIDs;
    }

    public void setErrorIDs(List<String> errorIDs) {
        this.errorIDs = errorIDs == null ? new ArrayList<String>() : errorIDs;
    }

    @Override
    public String toString() {
        return type + ": " + message;
    }
}
