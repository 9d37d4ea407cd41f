/* Stand-in for the maker's web framework (pt.bratevex.dif): the kind of a parameter error. */
package pt.bratevex.dif.dem.objects.parameters.errors;

public enum ParameterErrorType {
    MISSING,
    CONSTRAINT,
    VALIDATOR,
    OTHER
}
