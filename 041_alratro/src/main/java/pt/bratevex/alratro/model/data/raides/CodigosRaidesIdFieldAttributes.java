/*
 * Describes the two mandatory attributes of CodigosRaidesId, codigo as a Long and tabela as a
 * String, and puts them in a case-insensitive map keyed by each definition's name. The static
 * block fills both definitions when the class is initialized, which comes before any instance can
 * run createDefinitionsMap.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link CodigosRaidesId}.
 */
public class CodigosRaidesIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigo;
    public static DataSetAttributeDefinition tabela;

    public CodigosRaidesIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(codigo.getName(), codigo);
        definitions.put(tabela.getName(), tabela);
        return definitions;
    }

    static {
        // Both definitions are shared statics, so every instance's map refers to the same two
        // objects.
        codigo = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigosRaidesId.class, "codigo")
            .setMandatory(true)
            .setType(Long.class);
        tabela = (DataSetAttributeDefinition) new DataSetAttributeDefinition(CodigosRaidesId.class, "tabela")
            .setMandatory(true)
            .setType(String.class);
    }
}
