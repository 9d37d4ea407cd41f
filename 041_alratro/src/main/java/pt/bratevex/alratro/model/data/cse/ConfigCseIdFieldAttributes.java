/*
 * Declares two mandatory String attribute definitions for ConfigCseId, insMelCorresp and
 * mostraNotaNaoValdList, builds them once in the static initializer, and collects them through
 * createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link ConfigCseId}.
 */
public class ConfigCseIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition insMelCorresp;
    public static DataSetAttributeDefinition mostraNotaNaoValdList;

    public ConfigCseIdFieldAttributes() {
    }

    /**
     * Always returns null, so no ConfigCseId attribute is named as the description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call, with each definition keyed by its own getName().
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(insMelCorresp.getName(), insMelCorresp);
        definitions.put(mostraNotaNaoValdList.getName(), mostraNotaNaoValdList);
        return definitions;
    }

    static {
        // Runs once at class initialization, so both static fields are set before any instance can
        // call createDefinitionsMap.
        insMelCorresp = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCseId.class, "insMelCorresp")
            .setMandatory(true)
            .setType(String.class);
        mostraNotaNaoValdList = (DataSetAttributeDefinition) new DataSetAttributeDefinition(ConfigCseId.class, "mostraNotaNaoValdList")
            .setMandatory(true)
            .setType(String.class);
    }
}
