/*
 * Holds the metadata for the two MapeamentosId parts, codigoini and tabela, both mandatory
 * Strings. They are built once in the static block, and each createDefinitionsMap call gathers
 * them by name into a new map.
 */
package pt.bratevex.alratro.model.data.raides;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link MapeamentosId}.
 */
public class MapeamentosIdFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition codigoini;
    public static DataSetAttributeDefinition tabela;

    public MapeamentosIdFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, so neither part is marked as the description.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        // Both statics are set during class initialization, before any instance can reach this
        // method.
        definitions.put(codigoini.getName(), codigoini);
        definitions.put(tabela.getName(), tabela);
        return definitions;
    }

    static {
        codigoini = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentosId.class, "codigoini")
            .setMandatory(true)
            .setType(String.class);
        tabela = (DataSetAttributeDefinition) new DataSetAttributeDefinition(MapeamentosId.class, "tabela")
            .setMandatory(true)
            .setType(String.class);
    }
}
