/*
 * Holds the attribute metadata for the CfgStaEpoId composite key: two mandatory Long parts,
 * idConfig and staepoVald, built once in a static block and copied into a new map by each
 * createDefinitionsMap call.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgStaEpoId}.
 */
public class CfgStaEpoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idConfig;
    public static DataSetAttributeDefinition staepoVald;

    public CfgStaEpoIdFieldAttributes() {
    }

    /**
     * Null means the key bean has no description attribute; CfgStaEpoId.getDescriptionField
     * forwards to this.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idConfig.getName(), idConfig);
        definitions.put(staepoVald.getName(), staepoVald);
        return definitions;
    }

    static {
        // Both parts are flagged mandatory, so a key needs both values to identify one CfgStaEpo.
        idConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaEpoId.class, "idConfig")
            .setMandatory(true)
            .setType(Long.class);
        staepoVald = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaEpoId.class, "staepoVald")
            .setMandatory(true)
            .setType(Long.class);
    }
}
