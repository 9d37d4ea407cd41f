/*
 * Defines the dataset attribute metadata for TableTipoInformacao. The static initializer defines
 * "id" as a mandatory Long and "descricao" as an optional String. createDefinitionsMap gathers
 * both into a map keyed by each definition's getName(). The static block runs when the class is
 * first initialized, so both fields are set before createDefinitionsMap runs.
 */
package pt.bratevex.alratro.model.data.alratro;

import pt.bratevex.dif.model.dataset.DataSetAttributeDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

/**
 * Attribute definitions of {@link TableTipoInformacao}.
 */
public class TableTipoInformacaoFieldAttributes extends AbstractBeanAttributesDefinition {

    public static DataSetAttributeDefinition id;
    public static DataSetAttributeDefinition descricao;

    public TableTipoInformacaoFieldAttributes() {
    }

    public static String getDescriptionField() {
        // Returns null, leaving the table without a named description column.
        return null;
    }

    @Override
    protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
        // Creates a fresh map on each call, with just these two definitions.
        CaseInsensitiveHashMap<AttributeDefinition> definitions = new CaseInsensitiveHashMap<AttributeDefinition>();
        definitions.put(id.getName(), id);
        definitions.put(descricao.getName(), descricao);
        return definitions;
    }

    static {
        id = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoInformacao.class, "id")
            .setMandatory(true)
            .setType(Long.class);
        descricao = (DataSetAttributeDefinition) new DataSetAttributeDefinition(TableTipoInformacao.class, "descricao")
            .setMandatory(false)
            .setType(String.class);
    }
}
