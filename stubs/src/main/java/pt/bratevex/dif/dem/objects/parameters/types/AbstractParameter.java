/* Stand-in for the maker's web framework (pt.bratevex.dif): the base of the parameter types. Keeps for real the parameter's
 * definition (id, stage, scope, default value, linked form, required, constraints, rules) and its value: a value set by the code
 * wins, then the request's parameter, then (session scope) the session's value, then the default value. Setting a value checks
 * it against "required" and the constraints and answers the errors found. */
package pt.bratevex.dif.dem.objects.parameters.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.rules.IParameterRule;

public abstract class AbstractParameter<T> implements IParameter<T>, IEditableParameter<T> {

    private String                                  id;
    private String                                  stageID;
    private ParameterScope                          scope       = ParameterScope.REQUEST;
    private String                                  defaultValue;
    private String                                  formLinked;
    private boolean                                 required;
    private final Map<String, IParameterConstraint> constraints = new LinkedHashMap<String, IParameterConstraint>();
    private final List<IParameterRule<T>>           rules       = new ArrayList<IParameterRule<T>>();
    private T                                       value;
    private boolean                                 valueSet;

    /** Sets the definition of the parameter (used when a stage's parameters are built). */
    public void initialize(String id, String stageID, ParameterScope scope, String defaultValue, String formLinked) {
        this.id = id;
        this.stageID = stageID;
        this.scope = scope == null ? ParameterScope.REQUEST : scope;
        this.defaultValue = defaultValue;
        this.formLinked = formLinked;
    }

    /** Converts the string form of a value (as it comes in a request) to the parameter's type. */
    protected abstract T convertFromString(String value);

    /** Converts a value to its string form (as it goes in a request). */
    protected String convertToString(T value) {
        return value == null ? null : value.toString();
    }

    public String getId() {
        return id;
    }

    public String getStageID() {
        return stageID;
    }

    public ParameterScope getScope() {
        return scope;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getFormLinked() {
        return formLinked;
    }

    public void setFormLinked(String formLinked) {
        this.formLinked = formLinked;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Map<String, IParameterConstraint> getConstraints() {
        return constraints;
    }

    public List<IParameterRule<T>> getRules() {
        return rules;
    }

    public void addRule(IParameterRule<T> rule) {
        rules.add(rule);
    }

    /** The key of the parameter's value in the session. */
    protected String getSessionKey() {
        return (stageID == null ? "" : stageID + ".") + id;
    }

    @SuppressWarnings("unchecked")
    public T getValue(IDIFContext context) {
        if (valueSet)
            return value;
        if (context != null) {
            if (context.getRequest() != null && id != null) {
                Object requestValue = context.getRequest().getParameter(id);
                if (requestValue != null)
                    return convert(requestValue);
            }
            if (scope == ParameterScope.SESSION && context.getSession() != null) {
                Object sessionValue = context.getSession().getAttribute(getSessionKey());
                if (sessionValue != null)
                    return (T) sessionValue;
            }
        }
        return defaultValue == null ? null : convertFromString(defaultValue);
    }

    @SuppressWarnings("unchecked")
    private T convert(Object raw) {
        for (String className: getSupportedClasses())
            if (raw.getClass().getName().equals(className))
                return (T) raw;
        return convertFromString(raw.toString());
    }

    public String getValueAsString(IDIFContext context) {
        return convertToString(getValue(context));
    }

    public ParameterErrorList setValue(T value, IStageInstance stageInstance) {
        this.value = value;
        this.valueSet = true;
        IDIFContext context = stageInstance == null ? null : stageInstance.getContext();
        if (scope == ParameterScope.SESSION && context != null) {
            IDIFSession session = context.getSession();
            if (session != null)
                session.addAttribute(getSessionKey(), value);
        }
        return validate(value, stageInstance);
    }

    public ParameterErrorList setValueFromString(String value, IStageInstance stageInstance) {
        return setValue(value == null || value.isEmpty() ? null : convertFromString(value), stageInstance);
    }

    /** Checks a value against "required" and the constraints; answers the errors found. */
    public ParameterErrorList validate(T value, IStageInstance stageInstance) {
        ParameterErrorList errors = new ParameterErrorList(this);
        String valueAsString = convertToString(value);
        if (valueAsString == null || valueAsString.isEmpty()) {
            if (required)
                errors.addError(new ParameterError("required", ParameterErrorType.MISSING));
            return errors;
        }
        for (Map.Entry<String, IParameterConstraint> entry: constraints.entrySet())
            if (!entry.getValue().validateConstraint(valueAsString, stageInstance))
                errors.addError(new ParameterError(entry.getValue().validationErrorMessage(
                        stageInstance == null || stageInstance.getContext() == null ? null : stageInstance.getContext().getLanguage()),
                        ParameterErrorType.CONSTRAINT));
        return errors;
    }

    public void refreshParameterValue(IStageInstance stageInstance) {
        this.valueSet = false;
        this.value = null;
        IDIFContext context = stageInstance == null ? null : stageInstance.getContext();
        if (context != null && context.getRequest() != null && context.getRequest().getParameter(id) != null)
            setValue(convert(context.getRequest().getParameter(id)), stageInstance);
    }

    public boolean isStringSetterSupported() {
        return true;
    }

    public boolean isCompositeParameterValues() {
        return false;
    }

    public Map<String, String> getCompositeParameterValues(IDIFContext context) {
        return Collections.emptyMap();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + "]";
    }
}
