/* Stand-in for the maker's web framework (pt.bratevex.dif): a rule of a parameter (given by the IoC registry by its id, e.g.
 * "dependent"): for some values of the parameter it acts (hide/disable) on other parameters. */
package pt.bratevex.dif.dem.objects.parameters.rules;

import java.util.List;

public interface IParameterRule<T> {

    /**
     * @param parameterID  the parameter the rule belongs to
     * @param parameters   the parameters it acts on (comma separated)
     * @param action       what it does to them
     * @param value        the values (comma separated) of the parameter for which it acts
     * @param first        the first value of a range for which it acts (or null)
     * @param last         the last value of a range for which it acts (or null)
     */
    IParameterRule<T> init(String parameterID, String parameters, ParameterRuleAction action, String value, String first, String last);

    String getParameterID();

    List<String> getParameters();

    ParameterRuleAction getAction();

    /** Whether the rule acts for this value of its parameter. */
    boolean isActive(String value);
}
