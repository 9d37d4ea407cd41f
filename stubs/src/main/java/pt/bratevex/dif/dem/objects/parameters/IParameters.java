/* Stand-in for the maker's web framework (pt.bratevex.dif): the parameters of a stage instance - its own, and all it can see
 * (its own plus the global ones of other stages). */
package pt.bratevex.dif.dem.objects.parameters;

import pt.bratevex.dif.exception.objects.ParameterException;

public interface IParameters {

    ParameterList getStageParameters();

    ParameterList getAllAvailableParameters();

    /**
     * Creates a parameter of the given type with the constraints (comma-separated, "required,maxfilesize=10"), adds it to the stage's
     * parameters and answers it (fails when the type cannot be created).
     */
    <P extends IParameter> P addStageParameter(Class<P> parameterType, String id, ParameterScope scope, String defaultValue,
            String constraints) throws ParameterException;
}
