/* Stand-in for the maker's web framework (pt.bratevex.dif): a constraint of a parameter ("required", "numeric", "max"...), given
 * by the IoC registry by its id and configured with its argument (e.g. the maximum). */
package pt.bratevex.dif.dem.objects.parameters.constraints;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public interface IParameterConstraint {

    /** Sets the constraint's argument (the text after "=" in a constraint such as "max=10"). */
    void configureConstraint(String configurationString);

    /** Whether the value (in string form) keeps the constraint. */
    boolean validateConstraint(String value, IStageInstance stageInstance);

    /** The message of a value breaking the constraint, in the given language. */
    String validationErrorMessage(String language);
}
