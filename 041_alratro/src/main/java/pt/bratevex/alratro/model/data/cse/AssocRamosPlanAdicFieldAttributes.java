/*
 * Defines, once when the class is initialized, the two relation attributes of AssocRamosPlanAdic
 * as optional and typed by the related bean classes, and collects them in a case-insensitive map
 * keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AssocRamosPlanAdic}.
 */
public class AssocRamosPlanAdicFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition planoAdic;
    public static DataSetAttributeDefinition ramos;

    public AssocRamosPlanAdicFieldAttributes() {
    }

    /**
     * Null means the bean has no description attribute; AssocRamosPlanAdic.getDescriptionField
     * forwards it.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The map ignores case, so "RAMOS" or "Ramos" finds the ramos definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(planoAdic.getName(), planoAdic);
        definitions.put(ramos.getName(), ramos);
        return definitions;
    }

    static {
        // Sets no schema, table or column, only optionality and the target bean type.
        planoAdic = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocRamosPlanAdic.class, "planoAdic")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.PlanoAdic.class);
        ramos = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AssocRamosPlanAdic.class, "ramos")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.cse.Ramos.class);
    }
}
