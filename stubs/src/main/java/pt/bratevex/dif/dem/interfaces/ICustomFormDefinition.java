/* Stand-in for the maker's web framework (pt.bratevex.dif): the customization of a form (for a stage, form and business
 * configuration): which fields are left out and which are required. */
package pt.bratevex.dif.dem.interfaces;

import java.util.List;

public interface ICustomFormDefinition {

    String getStageID();

    String getFormID();

    String getBusinessConfigurationID();

    List<String> getExcludedParameters();

    List<String> getMandatoryParameters();

    boolean isFieldRequired(String fieldID);
}
