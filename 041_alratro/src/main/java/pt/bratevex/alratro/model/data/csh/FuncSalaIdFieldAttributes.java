/*
 * Holds the attribute definitions for FuncSalaId, the two mandatory Long key parts codeFuncionario
 * and codeSala, built once in the static initializer and served through a case-insensitive map.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link FuncSalaId}.
 */
public class FuncSalaIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codeFuncionario;
    public static DataSetAttributeDefinition codeSala;

    public FuncSalaIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Keys are each definition's getName; because the map ignores case, "CODESALA" and
        // "codeSala" reach the same definition.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codeFuncionario.getName(), codeFuncionario);
        definitions.put(codeSala.getName(), codeSala);
        return definitions;
    }

    static {
        // Both parts are flagged mandatory and typed Long, the same type FuncSalaId stores them as
        // and parses them into.
        codeFuncionario = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncSalaId.class, "codeFuncionario")
            .setMandatory(true)
            .setType(Long.class);
        codeSala = (DataSetAttributeDefinition) new DataSetAttributeDefinition(FuncSalaId.class, "codeSala")
            .setMandatory(true)
            .setType(Long.class);
    }
}
