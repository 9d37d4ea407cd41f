/*
 * Holds the metadata for TableCarreira's two attributes. The static block creates them once, and
 * createDefinitionsMap indexes them by name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCarreira}.
 */
public class TableCarreiraFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCarreira;
    public static DataSetAttributeDefinition descCarreira;

    public TableCarreiraFieldAttributes() {
    }

    /**
     * No description field is set for TableCarreira, so null is returned.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // New map on each call, keyed by each definition's getName().
        definitions.put(codeCarreira.getName(), codeCarreira);
        definitions.put(descCarreira.getName(), descCarreira);
        return definitions;
    }

    static {
        // codeCarreira is marked mandatory, the only such attribute in this class; descCarreira is
        // optional.
        codeCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCarreira.class, "codeCarreira")
            .setMandatory(true)
            .setType(Long.class);
        descCarreira = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCarreira.class, "descCarreira")
            .setMandatory(false)
            .setType(String.class);
    }
}
