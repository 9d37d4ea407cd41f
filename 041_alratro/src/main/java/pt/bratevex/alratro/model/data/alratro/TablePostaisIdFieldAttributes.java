/*
 * Holds the attribute definitions for the TablePostaisId key type: two mandatory Long parts,
 * codePostal and codeSubcod. The static initializer creates them once, and createDefinitionsMap
 * gathers them into a map that is looked up by name without regard to case.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TablePostaisId}.
 */
public class TablePostaisIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codePostal;
    public static DataSetAttributeDefinition codeSubcod;

    public TablePostaisIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map, and each entry is keyed by the name its definition reports.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codePostal.getName(), codePostal);
        definitions.put(codeSubcod.getName(), codeSubcod);
        return definitions;
    }

    static {
        // Runs once when the class is initialised, so both fields are already set when
        // createDefinitionsMap reads them.
        codePostal = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostaisId.class, "codePostal")
            .setMandatory(true)
            .setType(Long.class);
        codeSubcod = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TablePostaisId.class, "codeSubcod")
            .setMandatory(true)
            .setType(Long.class);
    }
}
