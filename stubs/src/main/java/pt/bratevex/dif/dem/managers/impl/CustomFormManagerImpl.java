/* Stand-in for the maker's web framework (pt.bratevex.dif): keeps the form customizations in memory by stage, form and business
 * configuration id; answers copies so a change counts only once it is kept with updateConfiguration. */
package pt.bratevex.dif.dem.managers.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pt.bratevex.dif.dem.interfaces.ICustomFormDefinition;
import pt.bratevex.dif.dem.managers.ICustomFormManager;
import pt.bratevex.dif.dem.objects.CustomFormDefinition;

public class CustomFormManagerImpl implements ICustomFormManager {

    private final Map<String, CustomFormDefinition> definitions = new ConcurrentHashMap<String, CustomFormDefinition>();

    private static String key(String stageID, String formID, String businessConfigurationID) {
        return String.valueOf(stageID).toLowerCase() + "|" + String.valueOf(formID).toLowerCase() + "|" + businessConfigurationID;
    }

    public ICustomFormDefinition getConfiguration(String stageID, String formID, String businessConfigurationID) {
        CustomFormDefinition kept = definitions.get(key(stageID, formID, businessConfigurationID));
        return kept == null ? new CustomFormDefinition(stageID, formID, businessConfigurationID) : new CustomFormDefinition(kept);
    }

    public void updateConfiguration(CustomFormDefinition definition) {
        definitions.put(key(definition.getStageID(), definition.getFormID(), definition.getBusinessConfigurationID()),
                new CustomFormDefinition(definition));
    }
}
