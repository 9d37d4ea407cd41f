/* Stand-in for the maker's web framework (pt.bratevex.dif): the "dependent" parameter rule - when its parameter has one of the
 * given values (or a number within first..last) the named parameters are hidden or disabled. */
package pt.bratevex.dif.dem.objects.parameters.rules;

import java.util.ArrayList;
import java.util.List;

public class ParameterRuleDependent<T> implements IParameterRule<T> {

    private String              parameterID;
    private final List<String>  parameters = new ArrayList<String>();
    private ParameterRuleAction action     = ParameterRuleAction.DISABLE;
    private final List<String>  values     = new ArrayList<String>();
    private String              first;
    private String              last;

    public ParameterRuleDependent<T> init(String parameterID, String parameters, ParameterRuleAction action, String value,
            String first, String last) {
        this.parameterID = parameterID;
        this.parameters.clear();
        this.parameters.addAll(split(parameters));
        this.action = action == null ? ParameterRuleAction.DISABLE : action;
        this.values.clear();
        this.values.addAll(split(value));
        this.first = first;
        this.last = last;
        return this;
    }

    private static List<String> split(String commaSeparated) {
        List<String> result = new ArrayList<String>();
        if (commaSeparated != null)
            for (String s: commaSeparated.split(","))
                if (!s.trim().isEmpty())
                    result.add(s.trim());
        return result;
    }

    public String getParameterID() {
        return parameterID;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public ParameterRuleAction getAction() {
        return action;
    }

    public List<String> getValues() {
        return values;
    }

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }

    public boolean isActive(String value) {
        if (value == null)
            return false;
        if (values.contains(value.trim()))
            return true;
        if (first != null && last != null) {
            try {
                double v = Double.parseDouble(value.trim());
                return v >= Double.parseDouble(first) && v <= Double.parseDouble(last);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}
