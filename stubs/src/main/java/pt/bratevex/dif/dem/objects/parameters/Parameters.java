/* Stand-in for the maker's web framework (pt.bratevex.dif): the parameters of a stage instance, kept in parameter lists. */
package pt.bratevex.dif.dem.objects.parameters;

import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;

public class Parameters implements IParameters {

    private final String        stageID;
    private final ParameterList stageParameters = new ParameterList();
    private final ParameterList globalParameters;

    /**
     * @param stageID          the stage owning these parameters
     * @param globalParameters the global parameters of other stages it can also see (may be null)
     */
    public Parameters(String stageID, ParameterList globalParameters) {
        this.stageID = stageID;
        this.globalParameters = globalParameters;
    }

    public ParameterList getStageParameters() {
        return stageParameters;
    }

    public ParameterList getAllAvailableParameters() {
        ParameterList all = new ParameterList();
        if (globalParameters != null)
            all.getParameters().putAll(globalParameters.getParameters());
        all.getParameters().putAll(stageParameters.getParameters());
        return all;
    }

    /** constraints: comma-separated, as in @Parameter ("required", "max=10"...): those the IoC registry binds are checked. */
    public <P extends IParameter> P addStageParameter(Class<P> parameterType, String id, ParameterScope scope,
            String defaultValue, String constraints) throws ParameterException {
        P parameter;
        try {
            parameter = parameterType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ParameterException("Cannot create parameter of type " + parameterType.getName(), e);
        }
        if (parameter instanceof AbstractParameter)
            ((AbstractParameter<?>) parameter).initialize(id, stageID, scope, defaultValue, null);
        for (String constraint: constraints == null ? new String[0] : constraints.split(",")) {
            String[] parts = constraint.trim().split("=", 2);
            IParameterConstraint bound = parts[0].isEmpty() ? null
                    : DIFIoCRegistry.getRegistry().getImplementation(IParameterConstraint.class, parts[0].toLowerCase());
            if (parts[0].equalsIgnoreCase("required") && parameter instanceof IEditableParameter)
                ((IEditableParameter<?>) parameter).setRequired(true);
            else if (bound != null) {
                bound.configureConstraint(parts.length > 1 ? parts[1] : null);
                parameter.getConstraints().put(parts[0].toLowerCase(), bound);
            }
        }
        stageParameters.addParameter(parameter);
        return parameter;
    }
}
