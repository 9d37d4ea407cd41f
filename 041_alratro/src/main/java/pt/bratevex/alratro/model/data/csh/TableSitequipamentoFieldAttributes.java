/*
 * Defines the two optional String attributes of TableSitequipamento as static
 * DataSetAttributeDefinition objects, created when the class is initialized. On request it
 * collects them into a map keyed by name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableSitequipamento}.
 */
public class TableSitequipamentoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codesitequip;
    public static DataSetAttributeDefinition descsitequip;

    public TableSitequipamentoFieldAttributes() {
    }

    /**
     * Returns null, so TableSitequipamento names no description attribute.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // A fresh map is built on each call, but both entries are the shared static definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codesitequip.getName(), codesitequip);
        definitions.put(descsitequip.getName(), descsitequip);
        return definitions;
    }

    static {
        // Runs at class initialization, before any instance can exist, so the fields are set
        // before createDefinitionsMap reads them.
        codesitequip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitequipamento.class, "codesitequip")
            .setMandatory(false)
            .setType(String.class);
        descsitequip = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableSitequipamento.class, "descsitequip")
            .setMandatory(false)
            .setType(String.class);
    }
}
