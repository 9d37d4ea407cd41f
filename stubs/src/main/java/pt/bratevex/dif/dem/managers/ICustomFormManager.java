/* Stand-in for the maker's web framework (pt.bratevex.dif): keeps the form customizations by stage, form and business configuration id. */
package pt.bratevex.dif.dem.managers;

import pt.bratevex.dif.dem.interfaces.ICustomFormDefinition;
import pt.bratevex.dif.dem.objects.CustomFormDefinition;

public interface ICustomFormManager {

    /** The customization of the form (an empty one - nothing excluded or required - when none was kept). */
    ICustomFormDefinition getConfiguration(String stageID, String formID, String businessConfigurationID);

    /** Keeps the customization under its stage, form and business configuration id. */
    void updateConfiguration(CustomFormDefinition definition);
}
