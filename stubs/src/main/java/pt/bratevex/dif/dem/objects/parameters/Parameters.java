/* Stand-in for the maker's web framework (pt.bratevex.dif): the parameters of a stage instance, kept in parameter lists. */
package pt.bratevex.dif.dem.objects.parameters;

import pt.bratevex.dif.exception.objects.ParameterException;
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

    public <P extends IParameter> P addStageParameter(Class<P> parameterType, String id, ParameterScope scope,
            String defaultValue, String formLinked) throws ParameterException {
        P parameter;
        try {
            parameter = parameterType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ParameterException("Cannot create parameter of type " + parameterType.getName(), e);
        }
        if (parameter instanceof AbstractParameter)
            ((AbstractParameter<?>) parameter).initialize(id, stageID, scope, defaultValue, formLinked);
        stageParameters.addParameter(parameter);
        return parameter;
    }
}
