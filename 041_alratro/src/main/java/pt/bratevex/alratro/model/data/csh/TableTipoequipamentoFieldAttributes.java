/*
 * Creates the two optional String attribute definitions of TableTipoequipamento when the class
 * loads, and collects them into a map keyed by name whenever createDefinitionsMap is called.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoequipamento}.
 */
public class TableTipoequipamentoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codetipoequip;
    public static DataSetAttributeDefinition desctipoequip;

    public TableTipoequipamentoFieldAttributes() {
    }

    /**
     * Returns null, so TableTipoequipamento has no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Each call builds a new map holding the two shared static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codetipoequip.getName(), codetipoequip);
        definitions.put(desctipoequip.getName(), desctipoequip);
        return definitions;
    }

    static {
        // Class initialization runs this before any instance exists, so the map builder never
        // finds these fields unset.
        codetipoequip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoequipamento.class, "codetipoequip")
            .setMandatory(false)
            .setType(String.class);
        desctipoequip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoequipamento.class, "desctipoequip")
            .setMandatory(false)
            .setType(String.class);
    }
}
