/*
 * Defines the two attributes of TableCcustos, an optional Long code and an optional String
 * description. They are built once in the static block and gathered by createDefinitionsMap into a
 * map keyed by name.
 */
package pt.bratevex.alratro.model.data.csp;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableCcustos}.
 */
public class TableCcustosFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeCcusto;
    public static DataSetAttributeDefinition descCcusto;

    public TableCcustosFieldAttributes() {
    }

    /**
     * No description attribute is defined, so TableCcustos.getDescriptionField returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block sets both fields when the class initializes, so each put here receives
        // a non-null definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeCcusto.getName(), codeCcusto);
        definitions.put(descCcusto.getName(), descCcusto);
        return definitions;
    }

    static {
        codeCcusto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCcustos.class, "codeCcusto")
            .setMandatory(false)
            .setType(Long.class);
        descCcusto = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableCcustos.class, "descCcusto")
            .setMandatory(false)
            .setType(String.class);
    }
}
