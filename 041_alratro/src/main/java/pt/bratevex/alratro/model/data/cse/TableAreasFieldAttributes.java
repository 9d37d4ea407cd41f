/*
 * Declares the attribute metadata for TableAreas beans. Four shared static definitions are built
 * once in the static initializer when the class is first loaded, and createDefinitionsMap gathers
 * them into a case-insensitive map keyed by each definition's name. Every attribute is optional.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableAreas}.
 */
public class TableAreasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition ativa;
    public static DataSetAttributeDefinition codeArea;
    public static DataSetAttributeDefinition descAbrevArea;
    public static DataSetAttributeDefinition descArea;

    public TableAreasFieldAttributes() {
    }

    /**
     * No attribute is marked as the description field, so callers always receive null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Keyed by getName(), so a lookup of "CODEAREA" or "codearea" finds the same definition.
        // The static fields are already set here, because the static block runs during class
        // initialization, before any instance exists.
        definitions.put(codeArea.getName(), codeArea);
        definitions.put(descAbrevArea.getName(), descAbrevArea);
        definitions.put(descArea.getName(), descArea);
        definitions.put(ativa.getName(), ativa);
        return definitions;
    }

    static {
        // Only codeArea is typed as Long; ativa, like the two descriptions, is held as a String.
        ativa = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreas.class, "ativa")
            .setMandatory(false)
            .setType(String.class);
        codeArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreas.class, "codeArea")
            .setMandatory(false)
            .setType(Long.class);
        descAbrevArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreas.class, "descAbrevArea")
            .setMandatory(false)
            .setType(String.class);
        descArea = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableAreas.class, "descArea")
            .setMandatory(false)
            .setType(String.class);
    }
}
