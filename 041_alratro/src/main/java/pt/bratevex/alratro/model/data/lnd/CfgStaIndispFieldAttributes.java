/*
 * Declares the attribute metadata of CfgStaIndisp once, at class initialization: idConfig as Long
 * and notasQualit, statusEpoca and statusInscr as String, all four flagged not mandatory.
 * createDefinitionsMap copies these four shared definitions into a new map on every call.
 */
package pt.bratevex.alratro.model.data.lnd;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CfgStaIndisp}.
 */
public class CfgStaIndispFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition idConfig;
    public static DataSetAttributeDefinition notasQualit;
    public static DataSetAttributeDefinition statusEpoca;
    public static DataSetAttributeDefinition statusInscr;

    public CfgStaIndispFieldAttributes() {
    }

    /**
     * Null tells callers, through CfgStaIndisp.getDescriptionField, that no attribute serves as
     * the description.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keyed by each definition's getName(), giving four entries; because a new map is built
        // per call, edits to it leave the static fields untouched.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(idConfig.getName(), idConfig);
        definitions.put(notasQualit.getName(), notasQualit);
        definitions.put(statusEpoca.getName(), statusEpoca);
        definitions.put(statusInscr.getName(), statusInscr);
        return definitions;
    }

    static {
        // Each definition records CfgStaIndisp as owner, its attribute name and its value type;
        // setMandatory(false) leaves all four optional.
        idConfig = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIndisp.class, "idConfig")
            .setMandatory(false)
            .setType(Long.class);
        notasQualit = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIndisp.class, "notasQualit")
            .setMandatory(false)
            .setType(String.class);
        statusEpoca = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIndisp.class, "statusEpoca")
            .setMandatory(false)
            .setType(String.class);
        statusInscr = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CfgStaIndisp.class, "statusInscr")
            .setMandatory(false)
            .setType(String.class);
    }
}
