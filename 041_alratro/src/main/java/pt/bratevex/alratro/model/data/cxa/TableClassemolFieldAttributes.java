/*
 * Builds the two String attribute definitions for TableClassemol once, in the static block at
 * class initialisation. Each call to createDefinitionsMap puts them into a case-insensitive map
 * keyed by their names. Because class initialisation comes first, the static fields are set before
 * any instance exists.
 */
package pt.bratevex.alratro.model.data.cxa;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableClassemol}.
 */
public class TableClassemolFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeclassif;
    public static DataSetAttributeDefinition descClassif;

    public TableClassemolFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Entries are keyed by each definition's own name.
        definitions.put(codeclassif.getName(), codeclassif);
        definitions.put(descClassif.getName(), descClassif);
        return definitions;
    }

    static {
        // Both definitions are optional String attributes, the key codeclassif included.
        codeclassif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassemol.class, "codeclassif")
            .setMandatory(false)
            .setType(String.class);
        descClassif = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableClassemol.class, "descClassif")
            .setMandatory(false)
            .setType(String.class);
    }
}
