/*
 * Declares the one attribute definition for codeprogfrequencia, optional and String-typed, and
 * registers it in a case-insensitive map keyed by its own name when the base class calls
 * createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableProgFrequencia}.
 */
public class TableProgFrequenciaFieldAttributes extends AbstractBeanAttributesDefinition {

    /**
     * Assigned in the static block below, which runs when the class is initialized and therefore
     * before any instance can call createDefinitionsMap.
     */
    public static DataSetAttributeDefinition codeprogfrequencia;

    public TableProgFrequenciaFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Null means no attribute is designated as the description field.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeprogfrequencia.getName(), codeprogfrequencia);
        return definitions;
    }

    static {
        codeprogfrequencia = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableProgFrequencia.class, "codeprogfrequencia")
            .setMandatory(false)
            .setType(String.class);
    }
}
