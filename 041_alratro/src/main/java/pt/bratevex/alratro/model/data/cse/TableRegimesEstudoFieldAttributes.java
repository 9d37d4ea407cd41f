/*
 * Defines the two attributes of TableRegimesEstudo as static entries, the code as Long and the
 * description as String, both optional and with no schema or table set, and returns them in a
 * case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableRegimesEstudo}.
 */
public class TableRegimesEstudoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeRegimeEstudo;
    public static DataSetAttributeDefinition descRegimeEstudo;

    public TableRegimesEstudoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // No attribute is named as the description, so this always returns null.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keying by getName() means the map keys follow the names given to the definitions in the
        // static block below.
        definitions.put(codeRegimeEstudo.getName(), codeRegimeEstudo);
        definitions.put(descRegimeEstudo.getName(), descRegimeEstudo);
        return definitions;
    }

    static {
        // Filled during class initialisation, so createDefinitionsMap, an instance method, always
        // finds both entries set.
        codeRegimeEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegimesEstudo.class, "codeRegimeEstudo")
            .setMandatory(false)
            .setType(Long.class);
        descRegimeEstudo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableRegimesEstudo.class, "descRegimeEstudo")
            .setMandatory(false)
            .setType(String.class);
    }
}
