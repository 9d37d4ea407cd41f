/*
 * Holds the dataset definitions of DetOperacao's two attributes, a mandatory id typed as
 * DetOperacaoId and an optional String vlAntigo, built once in the static block and gathered by
 * createDefinitionsMap into a map keyed by name.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DetOperacao}.
 */
public class DetOperacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition vlAntigo;

    public DetOperacaoFieldAttributes() {
    }

    /**
     * Returns null, so DetOperacao has no description field.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // The static block has run by the time any instance exists, so both definitions are set
        // when read here.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(vlAntigo.getName(), vlAntigo);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetOperacao.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.alratro.DetOperacaoId.class);
        vlAntigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DetOperacao.class, "vlAntigo")
            .setMandatory(false)
            .setType(String.class);
    }
}
