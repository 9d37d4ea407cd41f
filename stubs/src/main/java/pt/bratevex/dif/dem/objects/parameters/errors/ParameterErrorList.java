/* Stand-in for the maker's web framework (pt.bratevex.dif): the errors of one parameter. */
package pt.bratevex.dif.dem.objects.parameters.errors;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.objects.parameters.IParameter;

public class ParameterErrorList {

    private final IParameter<?>        parameter;
    private final List<ParameterError> errorList = new ArrayList<ParameterError>();

    public ParameterErrorList(IParameter<?> parameter) {
        this.parameter = parameter;
    }

    public ParameterErrorList(IParameter<?> parameter, ParameterError error) {
        this(parameter);
        addError(error);
    }

    public IParameter<?> getParameter() {
        return parameter;
    }

    public void addError(ParameterError error) {
        errorList.add(error);
    }

    public List<ParameterError> getErrorList() {
        return errorList;
    }

    @Override
    public String toString() {
        return errorList.toString();
    }
}
