/*
 * Provides the single mandatory BigDecimal definition for vldSobHorInst of ConfigCshId, created in
 * the static initializer. createDefinitionsMap returns it in a new one-entry map keyed by its
 * name. getDescriptionField returns null, so no description attribute is named.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCshId}.
 */
public class ConfigCshIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition vldSobHorInst;

    public ConfigCshIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(vldSobHorInst.getName(), vldSobHorInst);
        return definitions;
    }

    static {
        // Mandatory, as the only value carried by the key object.
        vldSobHorInst = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCshId.class, "vldSobHorInst")
            .setMandatory(true)
            .setType(java.math.BigDecimal.class);
    }
}
