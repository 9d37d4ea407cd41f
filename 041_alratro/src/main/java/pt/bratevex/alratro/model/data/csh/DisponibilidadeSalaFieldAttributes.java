/*
 * Declares the attribute metadata of DisponibilidadeSala: a mandatory id of type
 * DisponibilidadeSalaId and an optional String observacoes. The static initializer creates both
 * definitions when the class loads, and createDefinitionsMap gathers them into a case-insensitive
 * map keyed by each definition's name.
 */
package pt.bratevex.alratro.model.data.csh;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link DisponibilidadeSala}.
 */
public class DisponibilidadeSalaFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition observacoes;

    public DisponibilidadeSalaFieldAttributes() {
    }

    /**
     * Returns null because the bean has no description field, and
     * DisponibilidadeSala.getDescriptionField forwards this value.
     */
    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Because the map ignores case, a lookup such as "OBSERVACOES" finds the same definition.
        definitions.put(id.getName(), id);
        definitions.put(observacoes.getName(), observacoes);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeSala.class, "id")
            .setMandatory(true)
            .setType(pt.bratevex.alratro.model.data.csh.DisponibilidadeSalaId.class);
        observacoes = (DataSetAttributeDefinition) new DataSetAttributeDefinition(DisponibilidadeSala.class, "observacoes")
            .setMandatory(false)
            .setType(String.class);
    }
}
