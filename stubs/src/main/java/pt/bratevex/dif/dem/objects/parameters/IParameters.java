/* Stand-in for the maker's web framework (pt.bratevex.dif): the parameters of a stage instance - its own, and all it can see
 * (its own plus the global ones of other stages). */
package pt.bratevex.dif.dem.objects.parameters;

public interface IParameters {

    ParameterList getStageParameters();

    ParameterList getAllAvailableParameters();

    /** Creates a parameter of the given type, adds it to the stage's parameters and answers it. */
    <P extends IParameter> P addStageParameter(Class<P> parameterType, String id, ParameterScope scope, String defaultValue,
            String formLinked);
}
