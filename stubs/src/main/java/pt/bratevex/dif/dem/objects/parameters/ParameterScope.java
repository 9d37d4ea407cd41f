/* Stand-in for the maker's web framework (pt.bratevex.dif): where a stage parameter's value lives - the request, the request of any stage (global), or the session. */
package pt.bratevex.dif.dem.objects.parameters;

public enum ParameterScope {
    REQUEST,
    GLOBAL_REQUEST,
    SESSION
}
