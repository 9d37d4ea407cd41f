/*
 * Declares the attribute metadata for TableMapBolsasDges. Both properties are optional Strings,
 * defined once in the static block. createDefinitionsMap gathers them into a new map, keyed by
 * each definition's name, on each call.
 */
package pt.bratevex.alratro.model.data.cse;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableMapBolsasDges}.
 */
public class TableMapBolsasDgesFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition mapeamento;
    public static DataSetAttributeDefinition tipo;

    public TableMapBolsasDgesFieldAttributes() {
    }

    /**
     * Returns null, so no description field is declared.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(mapeamento.getName(), mapeamento);
        definitions.put(tipo.getName(), tipo);
        return definitions;
    }

    static {
        // Runs when the class is initialized, so both fields are set before createDefinitionsMap
        // can read them.
        mapeamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMapBolsasDges.class, "mapeamento")
            .setMandatory(false)
            .setType(String.class);
        tipo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableMapBolsasDges.class, "tipo")
            .setMandatory(false)
            .setType(String.class);
    }
}
