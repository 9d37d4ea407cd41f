/* Stand-in for the maker's web framework (pt.bratevex.dif): a parameter of a stage - its id, scope, linked form, constraints, rules
 * and its value read from / written to the request or session. */
package pt.bratevex.dif.dem.objects.parameters;

import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.rules.IParameterRule;

public interface IParameter<T> {

    String getId();

    ParameterScope getScope();

    String getFormLinked();

    void setFormLinked(String formLinked);

    Map<String, IParameterConstraint> getConstraints();

    List<IParameterRule<T>> getRules();

    /** The value of the parameter in this context (its stored value, or the request/session value converted). */
    T getValue(IDIFContext context);

    String getValueAsString(IDIFContext context);

    /** Sets (and validates against the constraints) the value; answers the errors found, empty when none. */
    ParameterErrorList setValue(T value, IStageInstance stageInstance);

    /** Sets the value from its string form; answers the errors found, empty when none. */
    ParameterErrorList setValueFromString(String value, IStageInstance stageInstance);

    /** Reads the value again from the stage's current request. */
    void refreshParameterValue(IStageInstance stageInstance);

    boolean isStringSetterSupported();

    boolean isCompositeParameterValues();

    Map<String, String> getCompositeParameterValues(IDIFContext context);

    /** The class names of the values this parameter type can hold. */
    List<String> getSupportedClasses();
}
