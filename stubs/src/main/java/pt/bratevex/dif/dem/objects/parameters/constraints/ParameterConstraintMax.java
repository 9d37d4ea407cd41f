/* Stand-in for the maker's web framework (pt.bratevex.dif): the "max" parameter constraint - a number no greater than the maximum
 * it is configured with. */
package pt.bratevex.dif.dem.objects.parameters.constraints;

import pt.bratevex.dif.dem.interfaces.IStageInstance;

public class ParameterConstraintMax implements IParameterConstraint {

    private Double max;

    public void configureConstraint(String configurationString) {
        max = configurationString == null ? null : Double.valueOf(configurationString.trim());
    }

    public boolean validateConstraint(String value, IStageInstance stageInstance) {
        try {
            return max == null || value == null || Double.parseDouble(value.trim().replace(',', '.')) <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String validationErrorMessage(String language) {
        return "max=" + (max == null ? "" : max.toString().replaceAll("\\.0$", ""));
    }
}
