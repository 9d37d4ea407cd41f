/*
 * Declares the attribute metadata for EquipamentoSala beans. A static initializer builds one
 * definition for the mandatory id key, typed as EquipamentoSalaId, and one for the optional
 * tableSala relation, typed as TableSala. createDefinitionsMap then gathers both into a
 * case-insensitive map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EquipamentoSala}.
 */
public class EquipamentoSalaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition tableSala;

    public EquipamentoSalaFieldAttributes() {
    }

    /**
     * No attribute is marked as the description, so callers always get null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block has already set both definitions before any instance exists, so neither
        // is null here; keys come from getName, so 'ID' and 'id' find the same entry.
        definitions.put(id.getName(), id);
        definitions.put(tableSala.getName(), tableSala);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EquipamentoSala.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.EquipamentoSalaId.class);
        tableSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EquipamentoSala.class, "tableSala")
            .setMandatory(false)
            .setType(pt.bratevex.alratro.model.data.csh.TableSala.class);
    }
}
