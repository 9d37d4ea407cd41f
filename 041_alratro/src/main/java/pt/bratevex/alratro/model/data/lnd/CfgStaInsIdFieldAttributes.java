/*
 * Defines the key metadata for CfgStaInsId. The static initializer makes idConfig and stainsVald
 * mandatory Long attributes, and createDefinitionsMap puts both into a case-insensitive map keyed
 * by name.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgStaInsId}.
 */
public class CfgStaInsIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idConfig;
    public static DataSetAttributeDefinition stainsVald;

    public CfgStaInsIdFieldAttributes() {
    }

    /**
     * No description field is defined, so callers get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idConfig.getName(), idConfig);
        definitions.put(stainsVald.getName(), stainsVald);
        return definitions;
    }

    static {
        // Assigned once during class initialization, so both static fields are set before
        // createDefinitionsMap reads them from any instance.
        idConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaInsId.class, "idConfig")
            .setMandatory(true)
            .setType(Long.class);
        stainsVald = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaInsId.class, "stainsVald")
            .setMandatory(true)
            .setType(Long.class);
    }
}
