/*
 * Defines the metadata of the two EmolumesId key properties, both mandatory Longs. They are built
 * once in the static initializer and collected by createDefinitionsMap into a case-insensitive map
 * keyed by name.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EmolumesId}.
 */
public class EmolumesIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEmolume;
    public static DataSetAttributeDefinition codePreco;

    public EmolumesIdFieldAttributes() {
    }

    /**
     * Returns null, so the key bean has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeEmolume.getName(), codeEmolume);
        definitions.put(codePreco.getName(), codePreco);
        return definitions;
    }

    static {
        // Both parts are marked mandatory and typed Long, matching the Long fields that EmolumesId
        // parses and stores.
        codeEmolume = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolumesId.class, "codeEmolume")
            .setMandatory(true)
            .setType(Long.class);
        codePreco = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EmolumesId.class, "codePreco")
            .setMandatory(true)
            .setType(Long.class);
    }
}
