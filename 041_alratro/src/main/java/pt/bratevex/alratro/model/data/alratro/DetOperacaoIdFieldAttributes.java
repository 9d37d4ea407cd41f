/*
 * Defines DetOperacaoId's two key attributes for the dataset layer, both mandatory: campo as
 * String and operId as Long, built in the static block and collected by createDefinitionsMap under
 * their names.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetOperacaoId}.
 */
public class DetOperacaoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition campo;
    public static DataSetAttributeDefinition operId;

    public DetOperacaoIdFieldAttributes() {
    }

    /**
     * Returns null, so the key bean has no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Reads the static fields, which the static block sets during class initialization before
        // any instance is made.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(campo.getName(), campo);
        definitions.put(operId.getName(), operId);
        return definitions;
    }

    static {
        campo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetOperacaoId.class, "campo")
            .setMandatory(true)
            .setType(String.class);
        operId = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetOperacaoId.class, "operId")
            .setMandatory(true)
            .setType(Long.class);
    }
}
