/* Stand-in for the maker's web framework (pt.bratevex.dif): the parameter errors of a request, by parameter id (its case ignored). The dispatcher
 * fills it while reading the parameters; stages add, look at and discard errors. */
package pt.bratevex.dif.dem.objects.parameters.errors;

import java.util.Map;

import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

public class ParameterErrors {

    private final Map<String, ParameterErrorList> errors = new CaseInsensitiveHashMap<ParameterErrorList>();

    /** Adds the error to those of the parameter; an error with no parameter id is refused. */
    public void addParameterError(String parameterID, ParameterError error) throws ParameterException {
        if (parameterID == null)
            throw new ParameterException("A parameter error needs the id of its parameter");
        addError(parameterID, error);
    }

    private void addError(String parameterID, ParameterError error) {
        ParameterErrorList list = errors.get(parameterID);
        if (list == null) {
            list = new ParameterErrorList(null);
            errors.put(parameterID, list);
        }
        list.addError(error);
    }

    public void addParameterErrors(String parameterID, ParameterErrorList errorList) {
        if (errorList == null || errorList.getErrorList().isEmpty())
            return;
        for (ParameterError error: errorList.getErrorList())
            addError(parameterID, error);
    }

    public Map<String, ParameterErrorList> getAllParameterErrors() {
        return errors;
    }

    public ParameterErrorList getErrorsForParameter(String parameterID) {
        return errors.get(parameterID);
    }

    public boolean hasErrors() {
        for (ParameterErrorList list: errors.values())
            if (!list.getErrorList().isEmpty())
                return true;
        return false;
    }

    public boolean hasErrorsForParameter(String parameterID) {
        ParameterErrorList list = errors.get(parameterID);
        return list != null && !list.getErrorList().isEmpty();
    }

    public void discardErrors(String parameterID) {
        errors.remove(parameterID);
    }

    public void discardAllErrors() {
        errors.clear();
    }

    /** Checks the parameter's current value again and replaces its errors by those found. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void refreshParameter(IParameter parameter, IStageInstance stageInstance) {
        discardErrors(parameter.getId());
        Object value = parameter.getValue(stageInstance == null ? null : stageInstance.getContext());
        addParameterErrors(parameter.getId(), parameter.setValue(value, stageInstance));
    }

    @Override
    public String toString() {
        return errors.toString();
    }
}
