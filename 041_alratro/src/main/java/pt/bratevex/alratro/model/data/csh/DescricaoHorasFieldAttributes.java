/*
 * Declares the only attribute of DescricaoHoras for the attribute framework: a mandatory id whose
 * type is the composite key class DescricaoHorasId, from which the definitions map is built.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DescricaoHoras}.
 */
public class DescricaoHorasFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;

    public DescricaoHorasFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Java runs the static block before any instance exists, so id is already set when this
        // map is built; each entry is keyed by the definition's own name.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DescricaoHoras.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.DescricaoHorasId.class);
    }
}
