/* Stand-in for the maker's web framework (pt.bratevex.dif): what a parameter rule does to the parameters it names. */
package pt.bratevex.dif.dem.objects.parameters.rules;

public enum ParameterRuleAction {
    DISABLE,
    HIDE
}
