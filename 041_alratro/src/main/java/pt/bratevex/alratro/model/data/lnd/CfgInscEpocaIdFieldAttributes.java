/*
 * Defines the three mandatory Long key-part attributes of CfgInscEpocaId. They are built once in
 * the static initializer and collected into a new map keyed by name each time createDefinitionsMap
 * runs.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgInscEpocaId}.
 */
public class CfgInscEpocaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idConfig;
    public static DataSetAttributeDefinition codegruavains;
    public static DataSetAttributeDefinition codeavaliains;

    public CfgInscEpocaIdFieldAttributes() {
    }

    /**
     * Returns null, so no key part is named as the description field;
     * CfgInscEpocaId.getDescriptionField passes this value through unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idConfig.getName(), idConfig);
        definitions.put(codegruavains.getName(), codegruavains);
        definitions.put(codeavaliains.getName(), codeavaliains);
        return definitions;
    }

    static {
        // All three key parts are mandatory and typed Long, matching the fields and the Long casts
        // in CfgInscEpocaId's setAttribute.
        idConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpocaId.class, "idConfig")
            .setMandatory(true)
            .setType(Long.class);
        codegruavains = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpocaId.class, "codegruavains")
            .setMandatory(true)
            .setType(Long.class);
        codeavaliains = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgInscEpocaId.class, "codeavaliains")
            .setMandatory(true)
            .setType(Long.class);
    }
}
