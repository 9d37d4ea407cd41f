/*
 * Supplies the attribute metadata for EquipamentoSalaId. The static block defines codeEquipamento
 * and codeSala as mandatory Long attributes, and createDefinitionsMap places both in a
 * case-insensitive map keyed by name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link EquipamentoSalaId}.
 */
public class EquipamentoSalaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeEquipamento;
    public static DataSetAttributeDefinition codeSala;

    public EquipamentoSalaIdFieldAttributes() {
    }

    /**
     * No description attribute is defined for the key, so this returns null.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // The static block runs when the class is initialized, before any instance can call this
        // method, so neither definition is null here.
        definitions.put(codeEquipamento.getName(), codeEquipamento);
        definitions.put(codeSala.getName(), codeSala);
        return definitions;
    }

    static {
        codeEquipamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EquipamentoSalaId.class, "codeEquipamento")
            .setMandatory(true)
            .setType(Long.class);
        codeSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(EquipamentoSalaId.class, "codeSala")
            .setMandatory(true)
            .setType(Long.class);
    }
}
