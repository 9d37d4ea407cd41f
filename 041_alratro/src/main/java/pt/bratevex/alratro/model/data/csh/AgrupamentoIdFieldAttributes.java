/*
 * Holds the single attribute definition of AgrupamentoId: numberAgrupamento, a mandatory Long
 * created in the static block. It is exposed through a map keyed by its name, which
 * AgrupamentoId.FieldAttributes serves to its data sets.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link AgrupamentoId}.
 */
public class AgrupamentoIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition numberAgrupamento;

    public AgrupamentoIdFieldAttributes() {
    }

    /**
     * Returns null, which AgrupamentoId.getDescriptionField passes on unchanged.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Built fresh on each call from the static definition, which class initialisation has set
        // before this can run.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(numberAgrupamento.getName(), numberAgrupamento);
        return definitions;
    }

    static {
        numberAgrupamento = (DataSetAttributeDefinition) new DataSetAttributeDefinition(AgrupamentoId.class, "numberAgrupamento")
            .setMandatory(true)
            .setType(Long.class);
    }
}
