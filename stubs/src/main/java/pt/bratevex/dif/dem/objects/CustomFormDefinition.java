/* Stand-in for the maker's web framework (pt.bratevex.dif): the customization of a form - the fields left out and the fields made
 * required, for a stage, form and business configuration id. */
package pt.bratevex.dif.dem.objects;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.interfaces.ICustomFormDefinition;

public class CustomFormDefinition implements ICustomFormDefinition {

    private String       stageID;
    private String       formID;
    private String       businessConfigurationID;
    private List<String> excludedParameters  = new ArrayList<String>();
    private List<String> mandatoryParameters = new ArrayList<String>();

    public CustomFormDefinition(String stageID, String formID, String businessConfigurationID) {
        this.stageID = stageID;
        this.formID = formID;
        this.businessConfigurationID = businessConfigurationID;
    }

    /** A copy of another definition (same fields, same ids). */
    public CustomFormDefinition(CustomFormDefinition other) {
        this(other.stageID, other.formID, other.businessConfigurationID);
        excludedParameters.addAll(other.excludedParameters);
        mandatoryParameters.addAll(other.mandatoryParameters);
    }

    public String getStageID() {
        return stageID;
    }

    public String getFormID() {
        return formID;
    }

    public String getBusinessConfigurationID() {
        return businessConfigurationID;
    }

    public void setBusinessConfigurationID(String businessConfigurationID) {
        this.businessConfigurationID = businessConfigurationID;
    }

    public List<String> getExcludedParameters() {
        return excludedParameters;
    }

    public void setExcludedParameters(List<String> excludedParameters) {
        this.excludedParameters = excludedParameters == null ? new ArrayList<String>() : excludedParameters;
    }

    public List<String> getMandatoryParameters() {
        return mandatoryParameters;
    }

    public void setMandatoryParameters(List<String> mandatoryParameters) {
        this.mandatoryParameters = mandatoryParameters == null ? new ArrayList<String>() : mandatoryParameters;
    }

    public boolean isFieldRequired(String fieldID) {
        return mandatoryParameters.contains(fieldID);
    }
}
